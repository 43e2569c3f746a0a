/*
 * Represents table F98711 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98711, whose spec the bootstrap spec map holds.
 */
public class F98711 extends JDBTable
{
	private static final F98711 INSTANCE = new F98711();

	static final String TABLE_NAME = "F98711";

	/**
	 * FIELDS is an empty array, so the table spec carries the table name but no column
	 * definitions, and no dictionary specs come before it.
	 */
	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98711.TABLE_NAME, null, F98711.FIELDS),
	};

	private F98711()
	{
		super(TABLE_NAME);
	}

	public static F98711 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
