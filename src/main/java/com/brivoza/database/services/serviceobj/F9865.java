/*
 * Represents table F9865 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F9865, whose spec the bootstrap spec map holds.
 */
public class F9865 extends JDBTable
{
	private static final F9865 INSTANCE = new F9865();

	static final String TABLE_NAME = "F9865";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F9865.TABLE_NAME, null, F9865.FIELDS),
	};

	private F9865()
	{
		super(TABLE_NAME);
	}

	public static F9865 getInstance()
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
