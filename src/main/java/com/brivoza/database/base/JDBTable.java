package com.brivoza.database.base;

/**
 * A database table, by name (e.g. "F9860"). The data source that holds it is looked up when it
 * is used.
 */
public class JDBTable extends JDBDatabaseObject
{
	private final String mName;

	public JDBTable(String name)
	{
		// The name is kept untrimmed; equality and data source lookups trim it.
		mName = name;
	}

	public String getName()
	{
		return mName;
	}
}
