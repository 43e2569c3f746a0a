/*
 * Represents table F98741 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98741, whose spec the bootstrap spec map holds.
 */
public class F98741 extends JDBTable
{
	private static final F98741 INSTANCE = new F98741();

	static final String TABLE_NAME = "F98741";

	/**
	 * FIELDS is an empty array, so the table spec carries the table name but no column
	 * definitions, and no dictionary specs come before it.
	 */
	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98741.TABLE_NAME, null, F98741.FIELDS),
	};

	private F98741()
	{
		super(TABLE_NAME);
	}

	public static F98741 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
