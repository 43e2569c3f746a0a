/*
 * Represents table F98751 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98751, whose spec the bootstrap spec map holds.
 */
public class F98751 extends JDBTable
{
	/**
	 * INSTANCE is created first during class initialization, and because the constructor is
	 * private, getInstance always returns this one object.
	 */
	private static final F98751 INSTANCE = new F98751();

	static final String TABLE_NAME = "F98751";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98751.TABLE_NAME, null, F98751.FIELDS),
	};

	private F98751()
	{
		super(TABLE_NAME);
	}

	public static F98751 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
