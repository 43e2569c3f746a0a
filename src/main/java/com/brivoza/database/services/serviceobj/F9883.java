/*
 * Gives F9883 one shared instance and a one-entry spec array: a table spec carrying the name, a
 * null second argument and no columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F9883, whose spec the bootstrap spec map holds.
 */
public class F9883 extends JDBTable
{
	/**
	 * Built during class initialization; the constructor's TABLE_NAME is a compile-time constant,
	 * so it is ready here.
	 */
	private static final F9883 INSTANCE = new F9883();

	static final String TABLE_NAME = "F9883";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F9883.TABLE_NAME, null, F9883.FIELDS),
	};

	private F9883()
	{
		super(TABLE_NAME);
	}

	public static F9883 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
