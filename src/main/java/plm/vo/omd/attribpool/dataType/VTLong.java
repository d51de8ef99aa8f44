/*
 * Holds one long attribute value and validates it against an attribute definition fetched by name
 * from the attribute pool service. checkRageValueByAbName passes the item's rage string to
 * checkRageValueByRage, which accepts or rejects the value by semicolon-separated conditions.
 * Length checks keep the base default.
 */
package plm.vo.omd.attribpool.dataType;

import com.vci.base.common.log.ServerWithLog4j;
import com.vci.corba.common.VCIError;

import plm.corba.attribpool.AttribItem;
import plm.vo.omd.attribpool.ui.APClient;

/**
 * 长整型
 *
 */
public class VTLong extends VTDataType {

	private long value = 0;

	public long getValue() {
		return value;
	}

	public VTLong(long value) {
		this.value = value;
	}

	// 判断属性中的值是否满足取值范围
	@Override
	public boolean checkRageValueByAbName(String abName) {
		// Any VCIError during the lookup is logged and leaves ab null, which yields false.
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
		// A null or empty rage means there is no range constraint, so any value passes.
		if (rage != null && !rage.equals("")) {
			// 只有'!='条目时，未被排除的值都满足；有其他条目时须由其中之一放行
			boolean flag = true;
			String[] rages = rage.split(";");

			// Pass one: a match with a != bound returns false. An entry of another kind sets flag
			// to false, so when there are only != entries every other value passes.
			for (int i = 0; i < rages.length; i++) {
				String rage_ = rages[i];
				if (rage_.contains("!=")) {
					long bound = Long.valueOf(rage_.substring(rage_.indexOf("=") + 1));
					if (bound == this.value)
						return false;
				} else {
					flag = false;
				}
			}
			// Pass two ends at the first entry the value satisfies. Example with rage <0;>100:
			// value 150 passes >100, while value 50 satisfies neither entry and returns false.
			for (int i = 0; i < rages.length; i++) {
				String rage_ = rages[i];
				if (rage_.contains("=")) {
					long bound = Long.valueOf(rage_.substring(rage_.indexOf("=") + 1));
					if (bound == this.value) {
						flag = true;
						break;
					}
				}
				if (rage_.contains(">") && !rage_.contains(">=")) {
					long bound = Long.valueOf(rage_.substring(rage_.indexOf(">") + 1));
					if (this.value > bound) {
						flag = true;
						break;
					}
				}
				if (rage_.contains(">=")) {
					long bound = Long.valueOf(rage_.substring(rage_.indexOf("=") + 1));
					if (this.value >= bound) {
						flag = true;
						break;
					}
				}
				if (rage_.contains("<") && !rage_.contains("<=")) {
					long bound = Long.valueOf(rage_.substring(rage_.indexOf("<") + 1));
					if (this.value < bound) {
						flag = true;
						break;
					}
				}
				if (rage_.contains("<=")) {
					long bound = Long.valueOf(rage_.substring(rage_.indexOf("=") + 1));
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

}
