package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A data dictionary item substituted into a text.
 */
public interface DSOTextSubstitution extends DataStructObject {

	/**
	 * The data dictionary item that is put into the text.
	 */
	NID getDictionaryItemID();

	void setDictionaryItemID(NID dictionaryItemID);

	/**
	 * The length given for the substituted item.
	 */
	UnsignedInt getLength();

	void setLength(UnsignedInt length);
}
