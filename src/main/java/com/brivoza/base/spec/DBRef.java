package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * A column of a table given by its data dictionary item and table name, as the columns of table
 * and view specs may be given.
 */
public class DBRef implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String mDict;
	private final String mTable;

	public DBRef(String dict, String table)
	{
		mDict = dict;
		mTable = table;
	}

	/**
	 * The data dictionary item of the column.
	 */
	public String getDict()
	{
		return mDict;
	}

	public String toString()
	{
		// The dictionary item and table are joined by a comma, as in "ITEM,TBL"; a null part shows
		// as "null".
		return mDict + "," + mTable;
	}
}
