package com.brivoza.database.base;

/**
 * How a row of one table of a join goes with a row of the other: a field of one compared with a
 * field of the other.
 */
public class JDBJoinSelection
{
	private final JDBField mLeftField;
	private final JDBComparisonOp mOperator;
	private final JDBField mRightField;

	/**
	 * Both sides are fields rather than a field and a value. Nothing is checked here.
	 */
	public JDBJoinSelection(JDBField leftField, JDBComparisonOp operator, JDBField rightField)
	{
		mLeftField = leftField;
		mOperator = operator;
		mRightField = rightField;
	}

	public JDBField getLeftField()
	{
		return mLeftField;
	}

	public JDBComparisonOp getOperator()
	{
		return mOperator;
	}

	public JDBField getRightField()
	{
		return mRightField;
	}

	public String toString()
	{
		// Reads e.g. "F9860.OBNM EQ F9861.OBNM".
		return mLeftField + " " + mOperator + " " + mRightField;
	}
}
