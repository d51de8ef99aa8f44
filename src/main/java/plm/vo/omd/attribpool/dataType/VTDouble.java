/*
 * Holds one double attribute value and validates it against an attribute definition fetched by
 * name from the attribute pool service. The by-name range check passes the item's rage string to
 * the rage check, which parses semicolon-separated conditions. The length check compares the
 * value's digit count with the item's configured length.
 */
package plm.vo.omd.attribpool.dataType;

import com.vci.base.common.log.ServerWithLog4j;
import com.vci.corba.common.VCIError;

import plm.corba.attribpool.AttribItem;
import plm.vo.omd.attribpool.toOutside.Tool;
import plm.vo.omd.attribpool.ui.APClient;

public class VTDouble extends VTDataType {

	private int accuracy;
	public static int accInMode;// 模式设为输入模式时的精度
	public static int accDefault;// 模式设为默认模式时的精度
	public static int accMax;// 模式设为最大模式时的精度
	private int length;// 长度为所有位数+小数点

	public static int lenInMode;// 模式设为输入模式时的长度
	public static int lenDefault;// 模式设为默认模式时的长度
	public static int lenMax;// 模式设为最大模式时的长度

	/**
	 * 属性的默认值
	 */
	public static double defaultValue;

	public static int defVInMode;// 默认模式

	private double value = 0.0;

	public double getValue() {
		return value;
	}

	public VTDouble(double value) {
		this.value = value;
	}

	// 判断属性中的值是否满足取值范围
	@Override
	public boolean checkRageValueByAbName(String abName) {
		// A VCIError is logged and swallowed, leaving ab null so the method returns false.
		AttribItem ab = null;
		try {
			ab = APClient.getService().getAttribItemByName(abName);
		} catch (VCIError e) {
			ServerWithLog4j.logger.error(e);
		}
		if (ab == null)
			return false;
		return this.checkRageValueByRage(ab.rage);
	}

	// 判断输入的值是否在取值范围的子约束内
	@Override
	public boolean checkRageValueByRage(String rage) {
		if (rage != null && !rage.equals("")) {
			// Each entry is one condition such as !=5, =3, >10, >=2, <7 or <=9, and the bound is
			// the text after the operator.
			String[] rages = rage.split(";");
			// 只有'!='条目时，未被排除的值都满足；有其他条目时须由其中之一放行
			boolean flag = true;

			// First pass: a value equal to any != bound is rejected at once, and any entry without
			// != clears flag so that a later entry must accept the value.
			for (int i = 0; i < rages.length; i++) {
				String rage_ = rages[i];
				if (rage_.contains("!=")) {
					double bound = Double.valueOf(rage_.substring(rage_.indexOf("=") + 1));
					if (bound == this.value)
						return false;
				} else {
					flag = false;
				}
			}
			// Second pass: the first entry the value satisfies sets flag and stops the loop.
			// Example with rage !=5;>10: value 5 returns false in the first pass, 12 passes >10
			// and returns true, and 7 matches nothing and returns false.
			for (int i = 0; i < rages.length; i++) {
				String rage_ = rages[i];
				// Entries with !=, >= or <= also contain =, so they are tested for equality here
				// too; a != entry cannot match here because an equal value has already returned
				// false.
				if (rage_.contains("=")) {
					double bound = Double.valueOf(rage_.substring(rage_.indexOf("=") + 1));
					if (bound == this.value) {
						flag = true;
						break;
					}
				}
				if (rage_.contains(">") && !rage_.contains(">=")) {
					double bound = Double.valueOf(rage_.substring(rage_.indexOf(">") + 1));
					if (this.value > bound) {
						flag = true;
						break;
					}
				}
				if (rage_.contains(">=")) {
					double bound = Double.valueOf(rage_.substring(rage_.indexOf("=") + 1));
					if (this.value >= bound) {
						flag = true;
						break;
					}
				}
				if (rage_.contains("<") && !rage_.contains("<=")) {
					double bound = Double.valueOf(rage_.substring(rage_.indexOf("<") + 1));
					if (this.value < bound) {
						flag = true;
						break;
					}
				}
				if (rage_.contains("<=")) {
					double bound = Double.valueOf(rage_.substring(rage_.indexOf("=") + 1));
					if (this.value <= bound) {
						flag = true;
						break;
					}
				}
			}
			return flag;
		}
		return true;
	}

	//判断数据长度是否超出所设置的长度
	@Override
	public boolean beyondMaxLength(String abName) {
		AttribItem ab = null;
		try {
			ab = APClient.getService().getAttribItemByName(abName);
		} catch (VCIError e) {
			ServerWithLog4j.logger.error(e);
		}
		if (ab == null)
			return false;
		// Reads the length setting from the item's other field through Tool; a non-numeric result
		// makes Integer.valueOf throw NumberFormatException.
		int maxLength = Integer.valueOf(Tool.getOtherValueByType(ab.other, Tool.LENGTH));
		// -1表示小数点
		int length = String.valueOf(this.value).length() - 1;
		// The limit counts as exceeded at equality: 12.5 prints as "12.5", which gives 3 digits,
		// so a maxLength of 3 returns true.
		if (length >= maxLength)
			return true;
		return false;
	}

}
