/*
 * Declares a business function call record: flags, function name, template name and a parameter
 * collection.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.util.Collection;

/**
 * A business function call with its parameters.
 */
public interface IGBRBF extends IGBRRecord {

	UnsignedInt getFlags();

	void setFlags(UnsignedInt flags);

	FunctionName getFunctionName();

	void setFunctionName(FunctionName functionName);

	/**
	 * This is a raw Collection with no setter, so its element type is not declared here.
	 */
	Collection getParams();

	NID getTmplName();

	void setTmplName(NID tmplName);
}
