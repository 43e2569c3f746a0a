package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A tab page of a form.
 */
public interface DSOTabPage extends DataStructObject {

	/**
	 * The number that identifies the tab page in its form.
	 */
	UnsignedInt getObjectID();

	void setObjectID(UnsignedInt objectID);
}
