/*
 * Holds one AWT Image value that setValue can replace after construction; validation uses the base
 * class defaults.
 */
package plm.vo.omd.attribpool.dataType;

import java.awt.Image;

/**
 * 图片型
 * 
 *
 */
public class VTImage extends VTDataType {

	private Image value;

	public void setValue(Image value) {
		this.value = value;
	}

	public Image getValue() {
		return this.value;
	}

	public VTImage(Image value) {
		this.value = value;
	}
}
