package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * An expression: its result data type and its header.
 */
public interface DSOExpression extends DataStructObject {

	/**
	 * The header carries the expression's text, name and operation.
	 */
	ExpressionHeader getData();

	void setData(ExpressionHeader data);

	/**
	 * This is the data type of the expression's result.
	 */
	JdeEVDT getResultDataType();

	void setResultDataType(JdeEVDT resultDataType);
}
