package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * A literal range of values.
 */
public interface DSOLiteralRange extends DSOLiteral {

	/**
	 * Both range ends are strings, not typed values.
	 */
	String getEndValue();

	void setEndValue(String endValue);

	String getStartValue();

	void setStartValue(String startValue);
}
