/*
 * Data structure object for an event rule variable: its unsigned number, the data dictionary item
 * it is based on, a style, and the data type and size recorded in its serialized form.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * An event rule variable.
 */
public interface DSOVariable extends DataStructObject {

	/**
	 * Needs the caller's login info to produce its result, and that result has no setter here.
	 */
	DSOVariableDDInfo getDDInfo(UserLoginInfo userLoginInfo);

	NID getDictionaryItemID();

	void setDictionaryItemID(NID dictionaryItemID);

	JdeEVDT getSerializedEverestDataTypeID();

	void setSerializedEverestDataTypeID(JdeEVDT serializedEverestDataTypeID);

	UnsignedShort getSerializedSize();

	void setSerializedSize(UnsignedShort serializedSize);

	UnsignedShort getStyle();

	void setStyle(UnsignedShort style);

	UnsignedInt getVariableID();

	void setVariableID(UnsignedInt variableID);
}
