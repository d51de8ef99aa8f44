/*
 * Drives AttribPoolPanel and AttribItemPanel without dialogs: it sets fields and directly calls
 * save, loadData, getCheckedNames, removeUsedNames and deleteItems against the running pool
 * server. A fresh panel is built before each test via cleanInstance, but server data persists
 * across tests, so each test uses its own attribute names.
 */
package plm.vo.omd.attribpool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import plm.vo.omd.attribpool.dataType.VTDataType;
import plm.vo.omd.attribpool.toOutside.TestServer;

public class AttribPoolPanelTest {

	private AttribPoolPanel panel;

	@BeforeClass
	public static void startServer() throws Exception {
		TestServer.start();
		APClient.setVTTypeDef();
	}

	@Before
	public void newPanel() {
		AttribPoolPanel.cleanInstance();
		panel = AttribPoolPanel.getInstance();
	}

	/**
	 * Reads names through the wrapper's toString in column 1, as getCheckedNames does.
	 */
	static ArrayList<String> names(AttribPoolPanel panel) {
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < panel.tableModel.getRowCount(); i++)
			names.add(panel.tableModel.getValueAt(i, 1).toString());
		return names;
	}

	private void tick(String name) {
		// Finds the row by name. A name that is not listed gives index -1.
		panel.tableModel.setValueAt(Boolean.TRUE, names(panel).indexOf(name), 0);
	}

	@Test
	public void addThenListed() {
		AttribItemPanel itemPanel = new AttribItemPanel(null);
		// A new panel starts on the first type entry, which this expects to be the string type.
		assertEquals("length = 50", itemPanel.otherField.getText());
		itemPanel.typeCombo.setSelectedItem(VTDataType.VTDOUBLE);
		assertEquals("length = 20;accuracy = 2", itemPanel.otherField.getText());
		assertEquals("0.0", itemPanel.defValueField.getText());
		itemPanel.nameField.setText("addedAttr");
		itemPanel.rageField.setText(">=0");
		// A second save with the same name passes check but is refused by the server, so a message
		// comes back.
		assertNull(panel.save(itemPanel, true));
		assertTrue(names(panel).contains("addedAttr"));
		// 服务端拒绝同名属性
		assertNotNull(panel.save(itemPanel, true));
	}

	@Test
	public void modifyThenChanged() throws Exception {
		TestServer.add("modAttr", VTDataType.VTLONG, "1", "", "");
		// Loaded from the server, so the panel is in modify mode and its name field is locked.
		AttribItemPanel itemPanel = new AttribItemPanel(APClient.getService().getAttribItemByName("modAttr"));
		assertFalse(itemPanel.nameField.isEditable());
		itemPanel.descriptionField.setText("changed");
		assertNull(panel.save(itemPanel, false));
		assertEquals("changed", APClient.getService().getAttribItemByName("modAttr").description);
		// Column 4 holds the description, so this shows the table was reloaded after save.
		assertEquals("changed", panel.tableModel.getValueAt(names(panel).indexOf("modAttr"), 4));
	}

	@Test
	public void deletesTheTickedRows() throws Exception {
		TestServer.add("delA", VTDataType.VTSTRING, "", "", "");
		TestServer.add("delB", VTDataType.VTSTRING, "", "", "");
		panel.loadData();
		tick("delA");
		ArrayList<String> checked = panel.getCheckedNames();
		// TestInterAP reports no users for delA, so nothing is removed and no text is returned.
		assertEquals("", panel.removeUsedNames(checked));
		// Only delA was ticked, so delB must survive the delete.
		assertNull(panel.deleteItems(checked));
		assertFalse(names(panel).contains("delA"));
		assertTrue(names(panel).contains("delB"));
	}

	@Test
	public void refusals() throws Exception {
		AttribItemPanel itemPanel = new AttribItemPanel(null);
		// The empty name is refused by check before any service call.
		assertEquals("属性名不能为空", panel.save(itemPanel, true));
		itemPanel.nameField.setText("rangeAttr");
		itemPanel.typeCombo.setSelectedItem(VTDataType.VTINTEGER);
		itemPanel.defValueField.setText("9");
		itemPanel.rageField.setText("<5");
		// 9 is outside "<5", and because check fails before the service call, the attribute is
		// never added.
		assertEquals("默认值不在取值范围内", panel.save(itemPanel, true));
		assertFalse(names(panel).contains("rangeAttr"));

		TestServer.add("usedAttr", VTDataType.VTSTRING, "", "", "");
		panel.loadData();
		tick("usedAttr");
		ArrayList<String> checked = panel.getCheckedNames();
		// TestInterAP reports partA as the user, and the display name comes from UsedNames.
		assertEquals("属性usedAttr被测试模块使用：partA\n", panel.removeUsedNames(checked));
		// The used name is removed from the list itself, so delete would skip the confirmation.
		assertTrue(checked.isEmpty());
	}
}
