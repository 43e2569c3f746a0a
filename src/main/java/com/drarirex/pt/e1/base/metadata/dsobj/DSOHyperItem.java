package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A hyper item (menu exit) of a form.
 */
public interface DSOHyperItem extends DataStructObject {

	/**
	 * The number that identifies the hyper item in its form.
	 */
	UnsignedInt getObjectID();

	void setObjectID(UnsignedInt objectID);
}
