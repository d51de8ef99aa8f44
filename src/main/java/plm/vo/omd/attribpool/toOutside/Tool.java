/*
 * Holds the key names used inside an attribute's semicolon-separated other string, plus static
 * helpers to turn an array into a list and to read one value out of that string.
 */
package plm.vo.omd.attribpool.toOutside;

import java.util.ArrayList;

public class Tool {
	/*在other属性中使用的属性名常量*/
	public static final String ALLOWNULL = "allowNull";//非空属性
	public static final String BTM = "btm";//BTM模式
	public static final String ISFIXLEN = "isFixLen";//固定长度
	public static final String LENGTH = "length";//长度
	public static final String ENUMNAME = "enumName";//枚举名称
	public static final String ACCURACY = "accuracy";//精度
	public static final String LINKTYPENAME = "linkTypeName";//连接类型名称
	public static final String VERSION = "version";//版本
	
	/**
	 * 描述：将数组转换为字符串列表
	 * @param array
	 * @return
	 */
	public static ArrayList<String> convertArrayToList(String[] array) {
		ArrayList<String> list = new ArrayList<String>();
		// The array must be non-null, since its length is read directly.
		for (int i = 0; i < array.length; i++)
			list.add(array[i]);
		return list;
	}
	
	/**
	 * 描述：获取other中的相应属性的值
	 * @param other
	 * @param type
	 */
	public static String getOtherValueByType(String other,String type) {
		// The first segment that contains type anywhere wins, and two characters after its '=' are
		// skipped, so "length= 20" yields "20"; null is returned when no segment matches.
		String[] otherArray = other.split(";");
		for (int i = 0; i < otherArray.length; i++) {
			String otherValue = otherArray[i];
			if (otherValue.contains(type)) {
				return otherValue.substring(otherValue.indexOf("=") + 2, otherValue.length());
			}
		}
		return null;
	}
	
	

}
