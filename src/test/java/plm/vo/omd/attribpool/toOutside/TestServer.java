/*
 * Starts the attribute pool server at most once per JVM on a free port, and adds attributes
 * through the same client service the UI uses. The naming port is passed as a system property,
 * which NameServiceUtility lets override its file values.
 */
package plm.vo.omd.attribpool.toOutside;

import java.net.ServerSocket;

import plm.corba.attribpool.AttribItem;
import plm.server.attribpool.AttPoolServer;
import plm.vo.omd.attribpool.ui.APClient;

/**
 * 描述：测试用：在空闲端口上启动一次属性池服务端替身，客户端通过命名服务连接它
 */
public class TestServer {

	private static boolean started = false;

	/**
	 * Synchronized with the started flag, so test classes that share a JVM start only one server.
	 */
	public static synchronized void start() throws Exception {
		if (started)
			return;
		useFreePort();
		AttPoolServer.start();
		started = true;
	}

	/**
	 * 描述：命名服务的端口指向一个空闲端口
	 */
	public static void useFreePort() throws Exception {
		// Port 0 asks the OS for any free port. The socket is closed right away so the server can
		// bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty("org.omg.CORBA.ORBInitialPort", String.valueOf(socket.getLocalPort()));
		}
	}

	/**
	 * 描述：通过服务加入属性
	 */
	public static void add(String name, String type, String defValue, String rage, String other) throws Exception {
		APClient.getService().addAbItem(new AttribItem(name, type, defValue, rage, other, ""));
	}
}
