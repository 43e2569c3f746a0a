/*
 * Data structure object for a system value: an unsigned value number paired with the data type the
 * value has.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A system value.
 */
public interface DSOSystemValue extends DataStructObject {

	JdeEVDT getEverestDataTypeID();

	void setEverestDataTypeID(JdeEVDT everestDataTypeID);

	UnsignedInt getValueID();

	void setValueID(UnsignedInt valueID);
}
