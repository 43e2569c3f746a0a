package com.brivoza.database.services.base;

import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBField;

import java.util.Vector;

/**
 * The spec of a system table: its name, the prefix of its columns and its columns in order.
 */
public class JDBTableSpec implements TableInfo
{
	private final String mTableName;
	private final String mPrefix;
	private final Vector mColumns = new Vector();

	/**
	 * Columns follow the order of the fields, by alias. A null fields array throws
	 * NullPointerException.
	 */
	public JDBTableSpec(String tableName, String prefix, JDBField[] fields)
	{
		mTableName = tableName;
		mPrefix = prefix;
		for (int i = 0; i < fields.length; i++)
		{
			mColumns.add(fields[i].getAlias());
		}
	}

	public String getTableName()
	{
		return mTableName;
	}

	/**
	 * The aliases of the columns, in order.
	 */
	public Vector getColumns()
	{
		// Returns the held Vector itself, so changes a caller makes show in this spec.
		return mColumns;
	}

	public String getPrefix()
	{
		return mPrefix;
	}
}
