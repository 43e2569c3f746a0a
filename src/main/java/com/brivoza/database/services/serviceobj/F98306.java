/*
 * Represents table F98306 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98306, whose spec the bootstrap spec map holds.
 */
public class F98306 extends JDBTable
{
	private static final F98306 INSTANCE = new F98306();

	/**
	 * TABLE_NAME is a compile-time constant, so super(TABLE_NAME) already sees the name while
	 * INSTANCE is being built above this line.
	 */
	static final String TABLE_NAME = "F98306";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98306.TABLE_NAME, null, F98306.FIELDS),
	};

	private F98306()
	{
		super(TABLE_NAME);
	}

	public static F98306 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
