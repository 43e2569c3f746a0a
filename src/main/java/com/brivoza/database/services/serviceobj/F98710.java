/*
 * Represents table F98710 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98710, whose spec the bootstrap spec map holds.
 */
public class F98710 extends JDBTable
{
	/**
	 * INSTANCE is created first during class initialization, and because the constructor is
	 * private, getInstance always returns this one object.
	 */
	private static final F98710 INSTANCE = new F98710();

	static final String TABLE_NAME = "F98710";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98710.TABLE_NAME, null, F98710.FIELDS),
	};

	private F98710()
	{
		super(TABLE_NAME);
	}

	public static F98710 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
