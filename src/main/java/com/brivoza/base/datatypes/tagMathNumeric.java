package com.brivoza.base.datatypes;

import java.math.BigDecimal;

/**
 * A numeric column value of the native math numeric kind; its text is the plain decimal number,
 * which is how the database access passes it to a numeric column.
 */
public class tagMathNumeric
{
	private BigDecimal mValue = BigDecimal.ZERO;

	public tagMathNumeric()
	{
	}

	public void setBigDecimalValue(BigDecimal value)
	{
		mValue = value;
	}

	/**
	 * The value as an int; a fraction is dropped.
	 */
	public int getIntValue()
	{
		// BigDecimal.intValue truncates toward zero, so 3.9 gives 3 and -3.9 gives -3; values
		// beyond int range lose their high bits.
		return mValue.intValue();
	}

	/**
	 * The plain decimal number, as toString gives it.
	 */
	public String toDefaultFormatString()
	{
		return toString();
	}

	public String toString()
	{
		// The plain form never uses an exponent: 1E+3 gives "1000", where BigDecimal.toString
		// would give "1E+3".
		return mValue.toPlainString();
	}
}
