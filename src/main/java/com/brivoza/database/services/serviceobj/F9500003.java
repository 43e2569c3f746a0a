/*
 * Describes table F9500003 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F9500003, whose spec the bootstrap spec map holds.
 */
public class F9500003 extends JDBTable
{
	private static final F9500003 INSTANCE = new F9500003();

	static final String TABLE_NAME = "F9500003";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F9500003.TABLE_NAME, null, F9500003.FIELDS),
	};

	private F9500003()
	{
		// TABLE_NAME is a compile-time constant, so it already holds its value here though
		// INSTANCE is built first.
		super(TABLE_NAME);
	}

	public static F9500003 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
