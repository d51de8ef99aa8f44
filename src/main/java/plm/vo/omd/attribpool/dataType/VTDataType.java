/*
 * Base type for attribute values. Its constants name each data type, and its check methods by
 * default accept any range and any length. A subclass that does not override them therefore always
 * passes validation.
 */
package plm.vo.omd.attribpool.dataType;

/**
 * 数据类型基础实体，用于判断哪种数据类型，以及数据类型转换的时候枚举对象列表
 *
 */
public class VTDataType {
	public static final String VTSTRING = "VTString";
	public static final String VTINTEGER = "VTInteger";
	public static final String VTLONG = "VTLong";
	public static final String VTDOUBLE = "VTDouble";
	public static final String VTBOOLEAN = "VTBoolean";
	public static final String VTIMAGE = "VTImage";
	public static final String VTDATE = "VTDate";
	public static final String VTTIME = "VTTime";
	public static final String VTDATETIME = "VTDateTime";
	public static final String VTNOTE = "VTNote";
	public static final String VTFILEPATH = "VTFilePath";
	public static final String VTCLOB = "VTClob";

	/**
	 * Lists every type-name constant above except VTIMAGE, in declaration order.
	 */
	public static String[] DateType = { VTSTRING, VTINTEGER, VTLONG, VTDOUBLE, VTBOOLEAN, VTDATE, VTTIME, VTDATETIME,
			VTNOTE, VTFILEPATH, VTCLOB };

	public boolean checkRageValueByAbName(String abName) {
		return true;
	}

	public boolean checkRageValueByRage(String rage) {
		return true;
	}

	public boolean beyondMaxLength(String abName) {
		return false;
	}

}
