/*
 * Represents table F98750 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98750, whose spec the bootstrap spec map holds.
 */
public class F98750 extends JDBTable
{
	private static final F98750 INSTANCE = new F98750();

	static final String TABLE_NAME = "F98750";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98750.TABLE_NAME, null, F98750.FIELDS),
	};

	private F98750()
	{
		super(TABLE_NAME);
	}

	public static F98750 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		// This returns the shared array itself, so an element that any caller replaces is replaced
		// for every later caller as well.
		return SPECS;
	}
}
