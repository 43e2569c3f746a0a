package com.brivoza.database.base;

/**
 * Compares a field with a value. A null value compares as IS NULL (EQ) or IS NOT NULL (NE).
 */
public class JDBFieldComparison implements JDBSelection
{
	private final JDBField mField;
	private final JDBComparisonOp mOperator;
	private final Object mValue;

	/**
	 * Nothing is checked, so a null field or operator is accepted.
	 */
	public JDBFieldComparison(JDBField field, JDBComparisonOp operator, Object value)
	{
		mField = field;
		mOperator = operator;
		mValue = value;
	}

	public JDBFieldComparison(String alias, JDBComparisonOp operator, Object value)
	{
		this(new JDBField(alias), operator, value);
	}

	public JDBField getField()
	{
		return mField;
	}

	public JDBComparisonOp getOperator()
	{
		return mOperator;
	}

	public Object getValue()
	{
		return mValue;
	}

	public String toString()
	{
		// A null value shows as "null", e.g. "OBNM EQ null".
		return mField + " " + mOperator + " " + mValue;
	}
}
