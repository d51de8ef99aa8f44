/*
 * Asks the attribute pool service which attributes reference an enum, and pushes an enum's values
 * into those attributes. getUsedNameList fetches the attribute names and feeds isEnumItemUsed.
 * updateAtt builds a semicolon-joined range string and writes it into every attribute it finds.
 * Service errors are logged, not thrown.
 */
package plm.vo.omd.attribpool.toOutside;

import com.vci.base.common.log.ServerWithLog4j;
import com.vci.corba.common.VCIError;

import java.util.ArrayList;

import plm.corba.attribpool.AttribItem;
import plm.corba.enumManager.EnumChild;
import plm.corba.enumManager.EnumItem;
import plm.vo.omd.attribpool.ui.APClient;
import plm.vo.omd.enumManager.toOutside.InterEM;

/**
 * 描述：外界枚举管理中的实现
 * 
 *
 */
public class InterEMImpl implements InterEM {

	@Override
	public ArrayList<String> getUsedNameList(String emName){
		// Stays null if the lookup throws, so the caller gets null rather than an empty list.
		String[] apNameArray = null;
		try {
			// 通过枚举名查找属性池中属性名数组
			apNameArray = APClient.getService().getAPNamesByEMName(emName);
		} catch (VCIError e) {
			ServerWithLog4j.logger.error(e);
		}
		return convertArrayToList(apNameArray);
	}

	@Override
	public boolean isEnumItemUsed(String enumItemName) {

		ArrayList<String> list = getUsedNameList(enumItemName);
		
		// A null list from a failed lookup counts as used, so the enum is not deleted unchecked.
		if (list == null || list.size() > 0) {
			return true;
		}

		return false;
	}

	@Override
	public boolean isEnumChildUsed(String enumItemName, String enumChildName) {
		return false;
	}
	
	private ArrayList<String> convertArrayToList(String[] objArray){
		if(objArray == null){
			return null;
		}
		ArrayList<String> objList = new ArrayList<String>();
		for(int i=0;i<objArray.length;i++){
			objList.add(objArray[i]);
		}
		return objList;
	}
	
	/**
	 * 描述：更新关联的属性池
	 * @param ei
	 */
	public void updateAtt(EnumItem ei){
		// For INTEGER enums each value is prefixed with '=', so values 1 and 2 give "=1;=2"; other
		// types give "1;2" once the trailing semicolon is cut.
		String rage = "";
		if(ei.type.equalsIgnoreCase("INTEGER")){
			for(EnumChild ec : ei.children){
				rage += "=" + ec.value;
				rage += ";";
			}
		}else{
			for(EnumChild ec : ei.children){
				rage += ec.value;
				rage += ";";
			}
		}
		//去掉最后一个分号
		if(rage.endsWith(";")){
			rage = rage.substring(0, rage.lastIndexOf(";"));
		}
		try {
			String[] attNames = APClient.getService().getAPNamesByEMName(ei.name);
			// Nothing is fetched or modified when no attribute uses this enum.
			if(attNames.length > 0){
				AttribItem[] atts = APClient.getService().getAttribItemsByNames(attNames);
				for(AttribItem att : atts){
					att.rage = rage;
					APClient.getService().modifyAbItem(att);
				}
			}
		} catch (VCIError e) {
			ServerWithLog4j.logger.error(e);
		}
	}
}
