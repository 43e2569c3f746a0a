/*
 * Describes table F00085A as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F00085A, whose spec the bootstrap spec map holds.
 */
public class F00085A extends JDBTable
{
	private static final F00085A INSTANCE = new F00085A();

	static final String TABLE_NAME = "F00085A";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F00085A.TABLE_NAME, null, F00085A.FIELDS),
	};

	private F00085A()
	{
		// TABLE_NAME is a compile-time constant, so it already holds its value here though
		// INSTANCE is built first.
		super(TABLE_NAME);
	}

	public static F00085A getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
