/*
 * Checks that APClient, after init and then start, has the type defaults loaded and returns an
 * AttribPoolPanel listing the server's attributes. It also checks that the InterAP named in the
 * test classpath.properties was registered, and that its display name comes from UsedNames.
 */
package plm.vo.omd.attribpool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import plm.vo.omd.attribpool.dataType.VTDataType;
import plm.vo.omd.attribpool.dataType.VTDouble;
import plm.vo.omd.attribpool.dataType.VTString;
import plm.vo.omd.attribpool.toOutside.InterAP;
import plm.vo.omd.attribpool.toOutside.InterAPManager;
import plm.vo.omd.attribpool.toOutside.TestInterAP;
import plm.vo.omd.attribpool.toOutside.TestServer;
import plm.vo.omd.attribpool.toOutside.UsedNames;
import plm.vo.omd.attribpool.wrapper.AttribItemWrapper;

public class APClientTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestServer.start();
	}

	@Test
	public void startShowsThePoolOfTheServer() throws Exception {
		APClient client = new APClient();
		client.init();
		// Added after init but before start, so the listed row shows that start reads the pool
		// from the server.
		TestServer.add("startAttr", VTDataType.VTSTRING, "x", "", "length = 10");
		AttribPoolPanel panel = (AttribPoolPanel) client.start();
		// 默认参考信息来自vtTypeDef.properties
		assertEquals(50, VTString.lenDefault);
		assertEquals(38, VTDouble.lenMax);
		assertTrue(AttribPoolPanelTest.names(panel).contains("startAttr"));
		// Column 1 holds the wrapper rather than a plain name. Only the tick column 0 is editable.
		assertTrue(panel.tableModel.getValueAt(0, 1) instanceof AttribItemWrapper);
		assertTrue(panel.tableModel.isCellEditable(0, 0));
		assertFalse(panel.tableModel.isCellEditable(0, 1));
	}

	@Test
	public void injectsTheConfiguredInterAP() throws Exception {
		// Getting the service also has to have registered the configured InterAP implementations,
		// which the loop below looks for.
		assertNotNull(APClient.getService());
		boolean found = false;
		for (InterAP interAP : InterAPManager.getInstance().getInterList())
			found |= interAP instanceof TestInterAP;
		assertTrue(found);
		assertEquals("测试模块", UsedNames.getProperty(TestInterAP.class.getName()));
		// An unknown key gives "" instead of throwing.
		assertEquals("", UsedNames.getProperty("noSuchKey"));
	}
}
