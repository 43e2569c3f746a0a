package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.gbrspec.types.OperationHeaderType;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

import java.util.Collection;

/**
 * An operation of an expression: its type, its return data type and its CalcArgument arguments.
 */
public interface OperationHeader {

	/**
	 * Raw collection of CalcArgument objects, in argument order.
	 */
	Collection getArguments();

	OperationHeaderType getOperationType();

	void setOperationType(OperationHeaderType operationType);

	JdeEVDT getReturnDataType();

	void setReturnDataType(JdeEVDT returnDataType);
}
