/*
 * Represents table F98745 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98745, whose spec the bootstrap spec map holds.
 */
public class F98745 extends JDBTable
{
	private static final F98745 INSTANCE = new F98745();

	/**
	 * TABLE_NAME is a compile-time constant, so super(TABLE_NAME) already sees the name while
	 * INSTANCE is being built above this line.
	 */
	static final String TABLE_NAME = "F98745";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98745.TABLE_NAME, null, F98745.FIELDS),
	};

	private F98745()
	{
		super(TABLE_NAME);
	}

	public static F98745 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
