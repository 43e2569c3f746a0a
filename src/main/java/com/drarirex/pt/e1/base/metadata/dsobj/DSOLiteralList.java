package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * A literal list of values.
 */
public interface DSOLiteralList extends DSOLiteral {

	/**
	 * Each list value is kept as a string, whatever its data type.
	 */
	String[] getLiteralValues();

	void setLiteralValues(String[] literalValues);
}
