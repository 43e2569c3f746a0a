/*
 * Declares a variable declaration record: the variable object, which is read only here, and its
 * name, which can be replaced.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName;

/**
 * A variable declaration.
 */
public interface IGBRVariable extends IGBRRecord {

	DSOVariable getVariable();

	VarName getVariableName();

	void setVariableName(VarName variableName);
}
