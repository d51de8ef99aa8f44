/*
 * Keeps a list of InterAP implementations in a single, lazily created instance, in the order they
 * were registered. The same live list is read back by AttribPoolPanel, which asks each entry
 * whether an attribute is in use before deleting it.
 */
package plm.vo.omd.attribpool.toOutside;

import java.util.ArrayList;

/**
 * 描述：管理注入的外界接口实现
 * 
 *
 */
public class InterAPManager {

	private static InterAPManager interAPManager = null;

	private ArrayList<InterAP> interList = new ArrayList<InterAP>();

	public static InterAPManager getInstance() {
		if (interAPManager == null) {
			interAPManager = new InterAPManager();
		}
		return interAPManager;
	}

	public void registerInter(InterAP interAP) {
		interList.add(interAP);
	}

	public ArrayList<InterAP> getInterList() {
		return interList;
	}
}
