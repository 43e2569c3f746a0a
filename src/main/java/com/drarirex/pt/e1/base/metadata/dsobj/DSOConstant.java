/*
 * Describes a constant as a data structure object, identified by an unsigned id and carrying its
 * data type and a system variable id.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A constant of an application or report.
 */
public interface DSOConstant extends DataStructObject {

	UnsignedInt getConstantID();

	void setConstantID(UnsignedInt constantID);

	JdeEVDT getEverestDataTypeID();

	void setEverestDataTypeID(JdeEVDT everestDataTypeID);

	/**
	 * The variable id uses DSOSystemVariable's SystemVariableID type.
	 */
	DSOSystemVariable.SystemVariableID getVariableID();

	void setVariableID(DSOSystemVariable.SystemVariableID variableID);
}
