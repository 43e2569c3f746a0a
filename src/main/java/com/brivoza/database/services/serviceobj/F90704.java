/*
 * Describes table F90704 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F90704, whose spec the bootstrap spec map holds.
 */
public class F90704 extends JDBTable
{
	private static final F90704 INSTANCE = new F90704();

	static final String TABLE_NAME = "F90704";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F90704.TABLE_NAME, null, F90704.FIELDS),
	};

	private F90704()
	{
		// TABLE_NAME is a compile-time constant, so it already holds its value here though
		// INSTANCE is built first.
		super(TABLE_NAME);
	}

	public static F90704 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
