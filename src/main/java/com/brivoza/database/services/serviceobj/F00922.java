/*
 * Describes table F00922 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F00922, whose spec the bootstrap spec map holds.
 */
public class F00922 extends JDBTable
{
	private static final F00922 INSTANCE = new F00922();

	static final String TABLE_NAME = "F00922";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F00922.TABLE_NAME, null, F00922.FIELDS),
	};

	private F00922()
	{
		// TABLE_NAME is a compile-time constant, so it already holds its value here though
		// INSTANCE is built first.
		super(TABLE_NAME);
	}

	public static F00922 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
