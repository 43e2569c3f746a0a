package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * One argument of a calculation: a data structure object, or an operation with arguments of its own.
 */
public interface CalcArgument {

	/**
	 * An argument holds either a data structure object or an operation; only the object has a
	 * setter.
	 */
	DataStructObject getDSOBJ();

	void setDSOBJ(DataStructObject dsobj);

	OperationHeader getOperation();

	/**
	 * The data type can be set independently of the argument it describes.
	 */
	JdeEVDT getSerializedEverestDataTypeID();

	void setSerializedEverestDataTypeID(JdeEVDT serializedEverestDataTypeID);
}
