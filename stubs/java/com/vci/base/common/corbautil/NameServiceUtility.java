package com.vci.base.common.corbautil;

import java.io.IOException;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

/**
 * 描述：替身，代替平台的命名服务工具：启动ORB，在nameService.properties所指的命名服务中按名称查找对象
 *
 */
public class NameServiceUtility {

	/** 服务端的ORB在命名服务的端口上监听，命名服务由它承载 **/
	private boolean isServer;

	private Properties props = new Properties();

	private ORB orb = null;

	private NamingContextExt nameContext = null;

	public NameServiceUtility(boolean isServer) {
		this.isServer = isServer;
	}

	/**
	 * 描述：读取命名服务的地址，准备ORB的运行环境
	 */
	public void InitORBEnv() throws IOException {
		// Java 17上gmbal初始化ORB时需要此属性
		System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
		props.load(NameServiceUtility.class.getResourceAsStream("nameService.properties"));
		for (String key : props.stringPropertyNames()) {
			props.setProperty(key, System.getProperty(key, props.getProperty(key)));
		}
		if (isServer) {
			props.setProperty("com.sun.corba.ee.POA.ORBPersistentServerPort", props.getProperty("org.omg.CORBA.ORBInitialPort"));
			props.setProperty("org.omg.CORBA.ORBServerId", "1000000");
		}
	}

	public void InitORB() {
		orb = ORB.init(new String[0], props);
	}

	public void InitNameContext() throws Exception {
		nameContext = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
	}

	public org.omg.CORBA.Object getObjectByName(String name) throws Exception {
		return nameContext.resolve_str(name);
	}

	public ORB getORB() {
		return orb;
	}
}
