/*
 * Holds the two tables, the join type and the join selections exactly as given; the access handle
 * refuses a join whose two tables lie in different data sources.
 */
package com.brivoza.database.base;

/**
 * Two tables joined on their join selections (all of which must hold).
 */
public class JDBJoin
{
	private final JDBTable mLeftTable;
	private final JDBTable mRightTable;
	private final JDBJoinType mJoinType;
	private final JDBJoinSelection[] mJoinSelections;

	public JDBJoin(JDBTable leftTable, JDBTable rightTable, JDBJoinType joinType, JDBJoinSelection... joinSelections)
	{
		mLeftTable = leftTable;
		mRightTable = rightTable;
		mJoinType = joinType;
		// The varargs array is kept, not copied, so later changes to a caller's array show through
		// getJoinSelections.
		mJoinSelections = joinSelections;
	}

	public JDBTable getLeftTable()
	{
		return mLeftTable;
	}

	public JDBTable getRightTable()
	{
		return mRightTable;
	}

	public JDBJoinType getJoinType()
	{
		return mJoinType;
	}

	public JDBJoinSelection[] getJoinSelections()
	{
		return mJoinSelections;
	}
}
