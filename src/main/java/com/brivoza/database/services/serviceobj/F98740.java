/*
 * Represents table F98740 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98740, whose spec the bootstrap spec map holds.
 */
public class F98740 extends JDBTable
{
	/**
	 * INSTANCE is created first during class initialization, and because the constructor is
	 * private, getInstance always returns this one object.
	 */
	private static final F98740 INSTANCE = new F98740();

	static final String TABLE_NAME = "F98740";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98740.TABLE_NAME, null, F98740.FIELDS),
	};

	private F98740()
	{
		super(TABLE_NAME);
	}

	public static F98740 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
