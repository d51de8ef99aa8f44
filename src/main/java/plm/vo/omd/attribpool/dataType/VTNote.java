/*
 * Holds one note text value set at construction; validation uses the base class defaults.
 */
package plm.vo.omd.attribpool.dataType;

/**
 * 备注型
 * 
 *
 */
public class VTNote extends VTDataType {

	private String value;
	
	
	public String getValue() {
		return this.value;
	}

	
	public VTNote(String value) {
		this.value = value;
	}

}
