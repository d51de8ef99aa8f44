package plm.vo.omd.attribpool.toOutside;

import java.util.ArrayList;

/**
 * 描述：外界对属性池的接口，由使用属性的模块实现，在classpath.properties的interAPImpl中配置
 * 
 *
 */
public interface InterAP {

	/**
	 * 描述：获取使用该属性的对象名列表
	 * @param abName 属性名
	 * @return
	 */
	public ArrayList<String> getUsedNameList(String abName);
}
