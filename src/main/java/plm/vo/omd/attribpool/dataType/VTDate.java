/*
 * Holds one Date attribute value fixed at construction plus a shared formatter; validation uses
 * the base class defaults.
 */
package plm.vo.omd.attribpool.dataType;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期型
 *
 */
public class VTDate extends VTDataType {
	/**
	 * Shared by all instances; the pattern prints hours, minutes and seconds only.
	 */
	public static SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");// 设置日期格式
	private Date value;

	public Date getValue() {
		return this.value;
	}

	public VTDate(Date value) {
		this.value = value;
	}

}
