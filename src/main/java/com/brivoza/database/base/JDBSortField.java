/*
 * Pairs one field with a direction, and as a JDBSort it can be the whole order of a select;
 * toString gives, for example, "OBNM ASCENDING" for a field given by alias only.
 */
package com.brivoza.database.base;

public class JDBSortField implements JDBSort
{
	private final JDBField mField;
	private final JDBSortDirection mDirection;

	public JDBSortField(JDBField field, JDBSortDirection direction)
	{
		mField = field;
		mDirection = direction;
	}

	public JDBSortField(String alias, JDBSortDirection direction)
	{
		this(new JDBField(alias), direction);
	}

	public JDBField getField()
	{
		return mField;
	}

	public JDBSortDirection getDirection()
	{
		return mDirection;
	}

	public String toString()
	{
		return mField + " " + mDirection;
	}
}
