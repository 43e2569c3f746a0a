/*
 * Represents table F96031 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F96031, whose spec the bootstrap spec map holds.
 */
public class F96031 extends JDBTable
{
	/**
	 * INSTANCE is created first during class initialization, and because the constructor is
	 * private, getInstance always returns this one object.
	 */
	private static final F96031 INSTANCE = new F96031();

	static final String TABLE_NAME = "F96031";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F96031.TABLE_NAME, null, F96031.FIELDS),
	};

	private F96031()
	{
		super(TABLE_NAME);
	}

	public static F96031 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
