/*
 * Holds one field to group selected rows by; an alias alone gives a field with no table.
 */
package com.brivoza.database.base;

public class JDBGroupByField
{
	private final JDBField mField;

	public JDBGroupByField(JDBField field)
	{
		mField = field;
	}

	public JDBGroupByField(String alias)
	{
		this(new JDBField(alias));
	}

	public JDBField getField()
	{
		return mField;
	}
}
