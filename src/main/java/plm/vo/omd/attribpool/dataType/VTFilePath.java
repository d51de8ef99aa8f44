/*
 * Holds one file path string set at construction; validation uses the base class defaults.
 */
package plm.vo.omd.attribpool.dataType;

/**
 * 文件路径型
 * 
 *
 */
public class VTFilePath extends VTDataType {

	private String value;

	public String getValue() {
		return this.value;
	}

	public VTFilePath(String value) {
		this.value = value;
	}

}
