/*
 * Represents table F95921 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F95921, whose spec the bootstrap spec map holds.
 */
public class F95921 extends JDBTable
{
	private static final F95921 INSTANCE = new F95921();

	static final String TABLE_NAME = "F95921";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F95921.TABLE_NAME, null, F95921.FIELDS),
	};

	private F95921()
	{
		super(TABLE_NAME);
	}

	public static F95921 getInstance()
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
