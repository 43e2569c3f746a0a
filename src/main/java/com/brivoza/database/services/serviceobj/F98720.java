/*
 * Represents table F98720 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98720, whose spec the bootstrap spec map holds.
 */
public class F98720 extends JDBTable
{
	private static final F98720 INSTANCE = new F98720();

	static final String TABLE_NAME = "F98720";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98720.TABLE_NAME, null, F98720.FIELDS),
	};

	private F98720()
	{
		super(TABLE_NAME);
	}

	public static F98720 getInstance()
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
