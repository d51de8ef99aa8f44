/*
 * Lists every attribute from the pool service in a table with a tick column, and adds, modifies
 * and deletes attributes. Add and modify show an AttribItemPanel in a dialog loop until save
 * succeeds or the user cancels. save validates with check, calls the service and reloads the
 * table. Delete collects the ticked names, drops those that any registered InterAP reports as
 * used, asks for confirmation, then deletes on the service and reloads. The panel is a lazily
 * created single instance that cleanInstance discards, and loadData rebuilds all rows from the
 * service each time.
 */
package plm.vo.omd.attribpool.ui;

import com.vci.corba.common.VCIError;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import plm.corba.attribpool.AttribItem;
import plm.vo.omd.attribpool.toOutside.InterAP;
import plm.vo.omd.attribpool.toOutside.InterAPManager;
import plm.vo.omd.attribpool.toOutside.UsedNames;
import plm.vo.omd.attribpool.wrapper.AttribItemWrapper;

/**
 * 描述：属性池面板，列出属性池中的所有属性，并增加、修改、删除属性
 * 
 *
 */
public class AttribPoolPanel extends JPanel {

	private static final long serialVersionUID = -2519325237542637385L;

	/** 属性池面板单例 **/
	private static AttribPoolPanel apPanel = null;

	/**
	 * Rows hold five columns in the order loadData adds them: tick flag, AttribItemWrapper, type,
	 * default value, description. Other methods read columns 0 and 1 by index.
	 */
	ApTableModel tableModel = new ApTableModel();

	JTable table = new JTable(tableModel);

	public static AttribPoolPanel getInstance() {
		if (apPanel == null) {
			apPanel = new AttribPoolPanel();
		}
		return apPanel;
	}

	/**
	 * 描述：清理面板单例，下次getInstance时重新创建
	 */
	public static void cleanInstance() {
		apPanel = null;
	}

	private AttribPoolPanel() {
		setLayout(new BorderLayout());
		// 第一列为勾选框
		table.getColumnModel().getColumn(0).setCellRenderer(table.getDefaultRenderer(Boolean.class));
		table.getColumnModel().getColumn(0).setCellEditor(table.getDefaultEditor(Boolean.class));
		table.getColumnModel().getColumn(0).setMaxWidth(30);
		add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel();
		JButton addButton = new JButton("增加");
		// Passing null makes edit open an empty panel and save it as a new item.
		addButton.addActionListener(e -> edit(null));
		buttonPanel.add(addButton);
		JButton modifyButton = new JButton("修改");
		modifyButton.addActionListener(e -> modify());
		buttonPanel.add(modifyButton);
		JButton deleteButton = new JButton("删除");
		deleteButton.addActionListener(e -> delete());
		buttonPanel.add(deleteButton);
		add(buttonPanel, BorderLayout.SOUTH);
		loadData();
	}

	/**
	 * 描述：从属性池服务读取所有属性，重新填充表格
	 */
	void loadData() {
		// Rows are cleared first so that a reload does not duplicate them. If the service fails,
		// the table stays empty, a warning is shown, and setInitFlag is still called.
		tableModel.setRowCount(0);
		try {
			for (AttribItem ab : APClient.getService().getAllAttribItems()) {
				tableModel.addRow(new Object[] { Boolean.FALSE, new AttribItemWrapper(ab), ab.vtDataType, ab.defValue, ab.description });
			}
		} catch (VCIError e) {
			showMessage(getErrorText(e));
		}
		tableModel.setInitFlag(true);
	}

	private void modify() {
		int row = table.getSelectedRow();
		if (row < 0) {
			showMessage("请选择要修改的属性");
			return;
		}
		// Column 1 holds the wrapper, whose abItem is the AttribItem that loadData received from
		// the service.
		edit(((AttribItemWrapper) tableModel.getValueAt(row, 1)).abItem);
	}

	/**
	 * 描述：在对话框中增加或修改属性，不通过时提示并继续编辑
	 * @param ab 要修改的属性，为null时增加属性
	 */
	private void edit(AttribItem ab) {
		AttribItemPanel itemPanel = new AttribItemPanel(ab);
		// Each OK runs save. On failure the message is shown and the same panel is shown again
		// with the user's input kept. Cancel or closing the dialog ends the loop without saving.
		while (JOptionPane.showConfirmDialog(this, itemPanel, ab == null ? "增加属性" : "修改属性",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
			String msg = save(itemPanel, ab == null);
			if (msg == null)
				return;
			showMessage(msg);
		}
	}

	/**
	 * 描述：检查并保存编辑面板中的属性，成功后重新读取表格
	 * @return 不通过的原因，成功时返回null
	 */
	String save(AttribItemPanel itemPanel, boolean isNew) {
		// Validation comes first, so invalid input never reaches the service.
		String msg = itemPanel.check();
		if (msg != null)
			return msg;
		try {
			// A service refusal, such as a duplicate name on add, is returned as text and the
			// dialog stays open.
			if (isNew)
				APClient.getService().addAbItem(itemPanel.getAttribItem());
			else
				APClient.getService().modifyAbItem(itemPanel.getAttribItem());
		} catch (VCIError e) {
			return getErrorText(e);
		}
		// The table is reloaded only after the service call succeeded.
		loadData();
		return null;
	}

	/**
	 * 描述：确认后删除勾选的属性，被外界使用的属性不删除
	 */
	private void delete() {
		ArrayList<String> names = getCheckedNames();
		// Used names are removed from the list here. If every ticked name is used, the list ends
		// up empty and no confirmation is asked; for example, ticking only usedAttr in the test
		// gives just the message.
		String msg = removeUsedNames(names);
		if (!msg.equals(""))
			showMessage(msg);
		if (names.size() > 0 && JOptionPane.showConfirmDialog(this, "确定删除属性" + names + "？", "属性池",
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			msg = deleteItems(names);
			if (msg != null)
				showMessage(msg);
		}
	}

	ArrayList<String> getCheckedNames() {
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < tableModel.getRowCount(); i++) {
			// Boolean.TRUE.equals treats a null cell as unticked. Names come from the wrapper's
			// toString, as in the test helper names.
			if (Boolean.TRUE.equals(tableModel.getValueAt(i, 0)))
				names.add(tableModel.getValueAt(i, 1).toString());
		}
		return names;
	}

	/**
	 * 描述：询问每个注入的InterAP，从列表中去掉被使用的属性
	 * @return 说明被使用的属性及使用者，没有时返回""
	 */
	String removeUsedNames(ArrayList<String> names) {
		String msg = "";
		// Loops over a copy because names is changed inside the loop. A name used by two InterAPs
		// is removed once but reported twice. With TestInterAP the text is
		// "属性usedAttr被测试模块使用：partA\n", where the display name is looked up by the implementation's
		// class name.
		for (String name : new ArrayList<String>(names)) {
			for (InterAP interAP : InterAPManager.getInstance().getInterList()) {
				ArrayList<String> usedList = interAP.getUsedNameList(name);
				if (usedList != null && usedList.size() > 0) {
					names.remove(name);
					msg += "属性" + name + "被" + UsedNames.getProperty(interAP.getClass().getName()) + "使用："
							+ String.join(",", usedList) + "\n";
				}
			}
		}
		return msg;
	}

	/**
	 * 描述：删除属性，之后重新读取表格
	 * @return 服务端的错误，成功时返回null
	 */
	String deleteItems(ArrayList<String> names) {
		try {
			// From delete this runs only when the list is non-empty.
			APClient.getService().deleteAbItems(names.toArray(new String[0]));
		} catch (VCIError e) {
			return getErrorText(e);
		}
		loadData();
		return null;
	}

	private String getErrorText(VCIError e) {
		// The error code is followed by all messages joined with commas.
		return e.code + " " + String.join(",", e.messages);
	}

	private void showMessage(String msg) {
		JOptionPane.showMessageDialog(this, msg, "属性池", JOptionPane.WARNING_MESSAGE);
	}
}
