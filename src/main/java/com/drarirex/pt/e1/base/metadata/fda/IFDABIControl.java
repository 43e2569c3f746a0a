package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A business intelligence control of a form.
 */
public interface IFDABIControl extends IFDAControl {

	/**
	 * Path and display title are held as unsigned int IDs, not as text.
	 */
	UnsignedInt getPathTextID();

	void setPathTextID(UnsignedInt id);

	UnsignedInt getDispTitleTextID();

	void setDispTitleTextID(UnsignedInt id);
}
