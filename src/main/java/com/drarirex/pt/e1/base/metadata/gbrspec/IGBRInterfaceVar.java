/*
 * Declares a COM interface variable record: interface and library GUIDs, an event rule object id,
 * a flag word, the variable object and its name, each with a getter and setter.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A COM interface variable.
 */
public interface IGBRInterfaceVar extends IGBRRecord {

	JdeGuidString getCOMInterfaceId();

	void setCOMInterfaceId(JdeGuidString comInterfaceId);

	JdeGuidString getCOMLibId();

	void setCOMLibID(JdeGuidString comLibID);

	UnsignedInt getERObjectId();

	void setERObjectId(UnsignedInt erObjectId);

	UnsignedInt getFlagWord();

	void setFlagWord(UnsignedInt flagWord);

	/**
	 * The variable object and its name are set separately, so nothing here keeps them in step.
	 */
	DSOVariable getVariable();

	void setVariable(DSOVariable variable);

	VarName getVariableName();

	void setVariableName(VarName variableName);
}
