package plm.server.attribpool;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;
import com.vci.base.common.corbautil.NameServiceUtility;
import com.vci.corba.common.VCIError;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import plm.corba.attribpool.AttPoolServicePOA;
import plm.corba.attribpool.AttribItem;
import plm.vo.omd.attribpool.toOutside.Tool;

/**
 * 描述：替身，代替属性池服务端：在同一进程中启动命名服务（端口见nameService.properties），
 * 在内存中提供属性池服务（启动时为空），并以apService绑定
 *
 */
public class AttPoolServer extends AttPoolServicePOA {

	/** 属性名到属性，保持加入的顺序 **/
	private LinkedHashMap<String, AttribItem> items = new LinkedHashMap<String, AttribItem>();

	public static void main(String[] args) throws Exception {
		ORB orb = start();
		System.out.println("属性池服务已绑定为apService");
		orb.run();
	}

	/**
	 * 描述：启动命名服务和属性池服务
	 * @return 服务端的ORB
	 */
	public static ORB start() throws Exception {
		NameServiceUtility nsu = new NameServiceUtility(true);
		nsu.InitORBEnv();
		nsu.InitORB();
		ORB orb = nsu.getORB();
		new TransientNameService((com.sun.corba.ee.spi.orb.ORB) orb);
		POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
		poa.the_POAManager().activate();
		NamingContextExt nc = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
		nc.rebind(nc.to_name("apService"), poa.servant_to_reference(new AttPoolServer()));
		return orb;
	}

	private AttribItem getItem(String name) throws VCIError {
		AttribItem item = items.get(name);
		if (item == null)
			throw new VCIError("属性不存在", new String[] { name });
		return item;
	}

	@Override
	public synchronized AttribItem getAttribItemByName(String name) throws VCIError {
		return getItem(name);
	}

	@Override
	public synchronized AttribItem[] getAttribItemsByNames(String[] names) {
		ArrayList<AttribItem> list = new ArrayList<AttribItem>();
		for (String name : names) {
			if (items.containsKey(name))
				list.add(items.get(name));
		}
		return list.toArray(new AttribItem[0]);
	}

	@Override
	public synchronized AttribItem[] getAllAttribItems() {
		return items.values().toArray(new AttribItem[0]);
	}

	@Override
	public synchronized String[] getAPNamesByEMName(String emName) {
		ArrayList<String> names = new ArrayList<String>();
		for (AttribItem item : items.values()) {
			if (emName.equals(Tool.getOtherValueByType(item.other, Tool.ENUMNAME)))
				names.add(item.name);
		}
		return names.toArray(new String[0]);
	}

	@Override
	public synchronized void addAbItem(AttribItem item) throws VCIError {
		if (items.containsKey(item.name))
			throw new VCIError("属性已存在", new String[] { item.name });
		items.put(item.name, item);
	}

	@Override
	public synchronized void modifyAbItem(AttribItem item) throws VCIError {
		getItem(item.name);
		items.put(item.name, item);
	}

	@Override
	public synchronized void deleteAbItems(String[] names) {
		for (String name : names)
			items.remove(name);
	}
}
