package com.drarirex.pt.e1.base.metadata.gbrspec;

import java.util.Collection;

/**
 * A call of a system function with its parameters.
 */
public interface IGBRSystemLevelBSFN extends IGBRRecord {

	/**
	 * Function type is a signed short; its values are not listed here.
	 */
	short getFunctionType();

	void setFunctionType(short functionType);

	Collection getParameters();

	String getSummaryText();

	void setSummaryText(String summaryText);
}
