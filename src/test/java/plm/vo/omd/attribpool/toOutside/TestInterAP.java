/*
 * Reports partA as the only user of attribute usedAttr and no users for any other name.
 */
package plm.vo.omd.attribpool.toOutside;

import java.util.ArrayList;

/**
 * 描述：测试用的InterAP，由测试的classpath.properties注入；属性usedAttr被partA使用
 */
public class TestInterAP implements InterAP {

	@Override
	public ArrayList<String> getUsedNameList(String abName) {
		ArrayList<String> list = new ArrayList<String>();
		if (abName.equals("usedAttr"))
			list.add("partA");
		return list;
	}
}
