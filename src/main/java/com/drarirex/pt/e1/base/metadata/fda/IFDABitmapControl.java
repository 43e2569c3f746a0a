package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A bitmap control of a form.
 */
public interface IFDABitmapControl extends IFDAControl {

	/**
	 * The bitmap file is referenced by an unsigned int ID, not by its name.
	 */
	UnsignedInt getBitmapFileNameID();

	void setBitmapFileNameID(UnsignedInt id);
}
