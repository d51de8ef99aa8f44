/*
 * Builds a six-row form of label and field pairs for one attribute, filled either from an existing
 * AttribItem or from defaults for the selected type, and turns the fields back into an AttribItem.
 * check() rebuilds the item through getAttribItem and validates the name and the default value
 * against the range string using the VTDataType classes. AttribPoolPanel calls check before it
 * sends the item to the service.
 */
package plm.vo.omd.attribpool.ui;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import plm.corba.attribpool.AttribItem;
import plm.vo.omd.attribpool.dataType.VTBoolean;
import plm.vo.omd.attribpool.dataType.VTDataType;
import plm.vo.omd.attribpool.dataType.VTDouble;
import plm.vo.omd.attribpool.dataType.VTInteger;
import plm.vo.omd.attribpool.dataType.VTLong;
import plm.vo.omd.attribpool.dataType.VTString;
import plm.vo.omd.attribpool.toOutside.Tool;

/**
 * 描述：属性的编辑面板，增加和修改属性时显示在对话框中
 * 
 *
 */
public class AttribItemPanel extends JPanel {

	private static final long serialVersionUID = 6198318290452386411L;

	JTextField nameField = new JTextField(30);
	/**
	 * The entries are plain strings, compared by equals with the VTDataType type constants in
	 * setTypeDefault and check.
	 */
	JComboBox<String> typeCombo = new JComboBox<String>(VTDataType.DateType);
	JTextField defValueField = new JTextField();
	JTextField rageField = new JTextField();
	JTextField otherField = new JTextField();
	JTextField descriptionField = new JTextField();

	/**
	 * @param ab 要修改的属性，为null时增加属性
	 */
	public AttribItemPanel(AttribItem ab) {
		// Six rows by two columns, filled row by row, so labels and fields must stay the same
		// length and in matching order.
		setLayout(new GridLayout(6, 2));
		String[] labels = { "属性名", "类型", "默认值", "取值范围", "其他", "描述" };
		JComponent[] fields = { nameField, typeCombo, defValueField, rageField, otherField, descriptionField };
		for (int i = 0; i < labels.length; i++) {
			add(new JLabel(labels[i]));
			add(fields[i]);
		}
		// Only a new item gets the listener, so defaults are filled now and again on each type
		// change. When an existing item is edited, changing its type keeps the loaded texts.
		if (ab == null) {
			setTypeDefault();
			typeCombo.addActionListener(e -> setTypeDefault());
		} else {
			// 修改时属性名不可改
			nameField.setText(ab.name);
			nameField.setEditable(false);
			// For a non-editable JComboBox, a value not in the list leaves the current selection
			// unchanged.
			typeCombo.setSelectedItem(ab.vtDataType);
			defValueField.setText(ab.defValue);
			rageField.setText(ab.rage);
			otherField.setText(ab.other);
			descriptionField.setText(ab.description);
		}
	}

	/**
	 * 描述：按所选类型填入默认参数
	 */
	private void setTypeDefault() {
		// Only the string, double and boolean types preset anything; every other type clears both
		// fields. For example, with the defaults AttribPoolPanelTest expects, choosing double
		// gives "length = 20;accuracy = 2" and "0.0".
		String type = (String) typeCombo.getSelectedItem();
		String other = "";
		String defValue = "";
		if (type.equals(VTDataType.VTSTRING)) {
			other = Tool.LENGTH + " = " + VTString.lenDefault;
		} else if (type.equals(VTDataType.VTDOUBLE)) {
			other = Tool.LENGTH + " = " + VTDouble.lenDefault + ";" + Tool.ACCURACY + " = " + VTDouble.accDefault;
			defValue = String.valueOf(VTDouble.defaultValue);
		} else if (type.equals(VTDataType.VTBOOLEAN)) {
			defValue = String.valueOf(VTBoolean.defaultValue);
		}
		otherField.setText(other);
		defValueField.setText(defValue);
	}

	public AttribItem getAttribItem() {
		// Only the name is trimmed, so a default typed as " 5" reaches Integer.valueOf with its
		// space and is rejected as not a valid number.
		return new AttribItem(nameField.getText().trim(), (String) typeCombo.getSelectedItem(), defValueField.getText(),
				rageField.getText(), otherField.getText(), descriptionField.getText());
	}

	/**
	 * 描述：检查输入的属性
	 * @return 不通过的原因，通过时返回null
	 */
	public String check() {
		AttribItem ab = getAttribItem();
		// Because the name was trimmed, a name made only of spaces is also refused.
		if (ab.name.equals(""))
			return "属性名不能为空";
		// 空的默认值表示没有默认值
		if (ab.defValue.equals(""))
			return null;
		// Boolean and any other unlisted type leave vt null, so their default value is not
		// checked.
		VTDataType vt = null;
		try {
			if (ab.vtDataType.equals(VTDataType.VTINTEGER)) {
				vt = new VTInteger(Integer.valueOf(ab.defValue));
			} else if (ab.vtDataType.equals(VTDataType.VTLONG)) {
				vt = new VTLong(Long.valueOf(ab.defValue));
			} else if (ab.vtDataType.equals(VTDataType.VTDOUBLE)) {
				vt = new VTDouble(Double.valueOf(ab.defValue));
			} else if (ab.vtDataType.equals(VTDataType.VTSTRING)) {
				vt = new VTString(ab.defValue);
			}
			// Example: an INTEGER default of "9" with range "<5" gives VTInteger(9), which fails
			// the check, so the range message is returned.
			if (vt != null && !vt.checkRageValueByRage(ab.rage))
				return "默认值不在取值范围内";
		} catch (NumberFormatException e) {
			// Reached, for example, for default "abc" with type INTEGER, where Integer.valueOf
			// throws.
			return "默认值或取值范围不是有效的数值";
		}
		return null;
	}
}
