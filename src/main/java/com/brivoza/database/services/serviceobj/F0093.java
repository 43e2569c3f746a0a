/*
 * Describes table F0093 as one shared JDBTable with an empty FIELDS array, exposing only its table
 * spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F0093, whose spec the bootstrap spec map holds.
 */
public class F0093 extends JDBTable
{
	private static final F0093 INSTANCE = new F0093();

	static final String TABLE_NAME = "F0093";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F0093.TABLE_NAME, null, F0093.FIELDS),
	};

	private F0093()
	{
		// TABLE_NAME is a compile-time constant, so it already holds its value here though
		// INSTANCE is built first.
		super(TABLE_NAME);
	}

	public static F0093 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
