/*
 * Exercises InterEMImpl against the pool service. Before any server runs, the lookup fails and an
 * enum counts as used. After attributes are added whose other field carries an enumName entry, it
 * finds users by enum name, and updateAtt rewrites their range from the enum's children.
 */
package plm.vo.omd.attribpool.toOutside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import plm.corba.enumManager.EnumChild;
import plm.corba.enumManager.EnumItem;
import plm.vo.omd.attribpool.dataType.VTDataType;
import plm.vo.omd.attribpool.ui.APClient;

public class InterEMImplTest {

	@Test
	public void enumHooks() throws Exception {
		// 服务端启动前查找失败（本测试类在单独的JVM中运行），枚举按已被使用处理
		TestServer.useFreePort();
		// Sets the ORB's TCP connect timeouts before the first lookup is attempted.
		System.setProperty("com.sun.corba.ee.transport.ORBTCPConnectTimeouts", "100:500:100:200");
		assertTrue(new InterEMImpl().isEnumItemUsed("sizes"));

		TestServer.start();
		TestServer.add("emInt", VTDataType.VTINTEGER, "", "", "enumName = sizes");
		TestServer.add("emStr", VTDataType.VTSTRING, "", "", "length = 10;enumName = letters");
		InterEMImpl interEM = new InterEMImpl();
		// Only emInt names sizes; emStr names letters.
		assertEquals(Arrays.asList("emInt"), interEM.getUsedNameList("sizes"));
		assertTrue(interEM.isEnumItemUsed("letters"));
		assertFalse(interEM.isEnumItemUsed("noSuchEnum"));

		// INTEGER children become "=value" entries and STRING children plain values, both joined
		// with ";", which matches the range formats checked in VTDataTypeTest.
		interEM.updateAtt(new EnumItem("sizes", "INTEGER", new EnumChild[] { new EnumChild("1"), new EnumChild("2") }));
		assertEquals("=1;=2", APClient.getService().getAttribItemByName("emInt").rage);
		interEM.updateAtt(new EnumItem("letters", "STRING", new EnumChild[] { new EnumChild("a"), new EnumChild("b") }));
		assertEquals("a;b", APClient.getService().getAttribItemByName("emStr").rage);
	}
}
