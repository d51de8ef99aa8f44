/*
 * Wraps one boolean attribute value alongside class-wide default and mode settings; range and
 * length checks use the base class defaults.
 */
package plm.vo.omd.attribpool.dataType;

/**
 * 布尔型，初值为0，即false
 *
 */
public class VTBoolean extends VTDataType {
	/**
	 * 属性默认值
	 */
	public static boolean defaultValue = false;

	/**
	 * 默认模式
	 */
	public static int defVInMode;

	public boolean value = false;

	public boolean getValue() {
		return this.value;
	}

	public VTBoolean(boolean value) {
		this.value = value;
	}

}
