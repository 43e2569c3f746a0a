/*
 * Describes table F907011 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F907011, whose spec the bootstrap spec map holds.
 */
public class F907011 extends JDBTable
{
	private static final F907011 INSTANCE = new F907011();

	static final String TABLE_NAME = "F907011";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F907011.TABLE_NAME, null, F907011.FIELDS),
	};

	private F907011()
	{
		// TABLE_NAME is a compile-time constant, so it already holds its value here though
		// INSTANCE is built first.
		super(TABLE_NAME);
	}

	public static F907011 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
