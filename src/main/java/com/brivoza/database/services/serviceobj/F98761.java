/*
 * Represents table F98761 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98761, whose spec the bootstrap spec map holds.
 */
public class F98761 extends JDBTable
{
	private static final F98761 INSTANCE = new F98761();

	static final String TABLE_NAME = "F98761";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98761.TABLE_NAME, null, F98761.FIELDS),
	};

	private F98761()
	{
		super(TABLE_NAME);
	}

	public static F98761 getInstance()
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
