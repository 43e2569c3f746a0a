/*
 * Declares one data structure item mapping of an event rule call. Each property has a getter and a
 * matching setter, so callers read and write the item field by field, in any order.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * One data structure item of an event rule call: the item, the objects mapped from and to, and
 * the copy direction.
 */
public interface IDSItem {

	/**
	 * The data item string gets its own AbstractStringValue subtype, so the compiler keeps it
	 * apart from the other string value types.
	 */
	class DataItem extends AbstractStringValue {
		public DataItem(String value) {
			super(value);
		}
	}

	COPYWORD getCopyWord();

	void setCopyWord(COPYWORD copyword);

	DataItem getDataItem();

	void setDataItem(DataItem dataitem);

	NID getDictionaryId();

	void setDictionaryId(NID dictid);

	/**
	 * The display sequence and page are primitive shorts, so unlike the object-typed properties
	 * they can never be null.
	 */
	short getDisplaySequence();

	void setDisplaySequence(short i);

	/**
	 * The from and to objects are set separately, so nothing here requires both of them to be
	 * present.
	 */
	DataStructObject getDsObjFrom();

	void setDsObjFrom(DataStructObject frmObj);

	DataStructObject getDsObjTo();

	void setDsObjTo(DataStructObject toObj);

	UnsignedInt getDsPromptId();

	void setDsPromptId(UnsignedInt uint);

	UnsignedInt getItemId();

	void setItemId(UnsignedInt uint);

	short getPage();

	void setPage(short i);
}
