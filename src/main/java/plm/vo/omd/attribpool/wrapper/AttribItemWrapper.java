package plm.vo.omd.attribpool.wrapper;

import plm.corba.attribpool.AttribItem;

/**
 * The attribute wrapper class.
 * 
 */
public class AttribItemWrapper {

	public AttribItem abItem;

	public AttribItemWrapper(AttribItem abItem) {
		super();
		this.abItem = abItem;
	}

	/**
	 * Returns the attribute name.
	 */
	@Override
	public String toString() {
		// Throws NullPointerException when abItem is null; a null name returns null.
		return abItem.name;
	}
	
}
