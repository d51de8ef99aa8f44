/*
 * Declares what a module answers about enum use: the names of the objects that use an enum, and
 * whether an enum item or one of its children is in use.
 */
package plm.vo.omd.enumManager.toOutside;

import java.util.ArrayList;

/**
 * 描述：外界对枚举管理的接口
 * 
 *
 */
public interface InterEM {

	/**
	 * 描述：获取使用该枚举的对象名列表
	 * @param emName 枚举名
	 * @return
	 */
	public ArrayList<String> getUsedNameList(String emName);

	public boolean isEnumItemUsed(String enumItemName);

	public boolean isEnumChildUsed(String enumItemName, String enumChildName);
}
