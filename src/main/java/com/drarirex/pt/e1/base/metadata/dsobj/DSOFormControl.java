package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A control of a form.
 */
public interface DSOFormControl extends DataStructObject {

	/**
	 * The number that identifies the control in its form.
	 */
	UnsignedInt getObjectID();

	void setObjectID(UnsignedInt objectID);
}
