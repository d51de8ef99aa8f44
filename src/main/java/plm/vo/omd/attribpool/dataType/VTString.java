/*
 * Holds one string attribute value and validates it against an attribute looked up by name from
 * the attribute pool service. The range check treats the rage string as a list of allowed values.
 * The length check compares the character count with the item's configured length.
 */
package plm.vo.omd.attribpool.dataType;

import com.vci.base.common.log.ServerWithLog4j;
import com.vci.corba.common.VCIError;

import plm.corba.attribpool.AttribItem;
import plm.vo.omd.attribpool.toOutside.Tool;
import plm.vo.omd.attribpool.ui.APClient;

/**
 * 字符串类型
 * 
 *
 */
public class VTString extends VTDataType {
	private int length;

	public static int lenInMode;// 模式设为输入模式时的长度
	public static int lenDefault;// 模式设置为默认模式时的长度
	public static int lenMax;// 模式设置为最大模式时的长度

	private String value = "";

	public String getValue() {
		return value;
	}

	public VTString(String value) {
		this.value = value;
	}

	// 判断属性中的值是否满足取值范围
	@Override
	public boolean checkRageValueByAbName(String abName) {
		// On VCIError the error is logged and the lookup result stays null, so the check returns
		// false.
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
		if (rage == null || rage.equals(""))
			return true;
		else {
			// Entries are matched exactly, including case and whitespace: with rage red;green the
			// value green passes and Green fails.
			String[] rages = rage.split(";");
			boolean flag = false;

			for (int i = 0; i < rages.length; i++) {
				String rage_ = rages[i];
				if (rage_.equals(this.value)) {
					flag = true;
					break;
				}
			}
			return flag;
		}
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
		// The character count must exceed the limit: with a maxLength of 5, abcde passes and
		// abcdef returns true.
		int maxLength = Integer.valueOf(Tool.getOtherValueByType(ab.other, Tool.LENGTH));
		int length = this.value.length();
		if (length > maxLength)
			return true;
		return false;
	}
}
