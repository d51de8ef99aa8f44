/*
 * Holds one Date attribute value fixed at construction; range and length checks use the base class
 * defaults.
 */
package plm.vo.omd.attribpool.dataType;

import java.util.Date;

/**
 * 日期时间型
 * 
 *
 */
public class VTDateTime extends VTDataType {

	private Date value;

	public Date getValue() {
		return this.value;
	}

	/**
	 * @param value
	 */
	public VTDateTime(Date value) {
		this.value = value;
	}

}
