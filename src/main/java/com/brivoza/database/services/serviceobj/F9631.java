/*
 * Represents table F9631 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F9631, whose spec the bootstrap spec map holds.
 */
public class F9631 extends JDBTable
{
	private static final F9631 INSTANCE = new F9631();

	static final String TABLE_NAME = "F9631";

	/**
	 * FIELDS is an empty array, so the table spec carries the table name but no column
	 * definitions, and no dictionary specs come before it.
	 */
	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F9631.TABLE_NAME, null, F9631.FIELDS),
	};

	private F9631()
	{
		super(TABLE_NAME);
	}

	public static F9631 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
