package plm.vo.omd.attribpool.ui;

import com.vci.corba.common.VCIError;

import java.awt.BorderLayout;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import plm.corba.attribpool.AttribItem;
import plm.vo.omd.attribpool.wrapper.AttribItemWrapper;

/**
 * 描述：属性池面板，列出属性池中的所有属性
 * 
 *
 */
public class AttribPoolPanel extends JPanel {

	private static final long serialVersionUID = -2519325237542637385L;

	/** 属性池面板单例 **/
	private static AttribPoolPanel apPanel = null;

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
		loadData();
	}

	/**
	 * 描述：从属性池服务读取所有属性，重新填充表格
	 */
	void loadData() {
		tableModel.setInitFlag(false);
		tableModel.setRowCount(0);
		try {
			for (AttribItem ab : APClient.getService().getAllAttribItems()) {
				tableModel.addRow(new Object[] { Boolean.FALSE, new AttribItemWrapper(ab), ab.vtDataType, ab.defValue, ab.description });
			}
		} catch (VCIError e) {
			showError(e);
		}
		tableModel.setInitFlag(true);
	}

	void showError(VCIError e) {
		JOptionPane.showMessageDialog(this, e.code + " " + String.join(",", e.messages), "属性池", JOptionPane.ERROR_MESSAGE);
	}
}
