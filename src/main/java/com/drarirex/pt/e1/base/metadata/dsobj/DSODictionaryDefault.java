package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * The default value of a data dictionary item.
 */
public interface DSODictionaryDefault extends DataStructObject {

	/**
	 * The item whose default value this object stands for.
	 */
	NID getDictionaryItemID();

	void setDictionaryItemID(NID dictionaryItemID);
}
