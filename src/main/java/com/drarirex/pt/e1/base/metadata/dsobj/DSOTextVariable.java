package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A text variable of a form.
 */
public interface DSOTextVariable extends DataStructObject {

	/**
	 * The number that identifies the text variable in its form.
	 */
	UnsignedInt getObjectID();

	void setObjectID(UnsignedInt objectID);
}
