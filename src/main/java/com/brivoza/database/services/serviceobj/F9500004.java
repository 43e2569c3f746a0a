/*
 * Describes table F9500004 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F9500004, whose spec the bootstrap spec map holds.
 */
public class F9500004 extends JDBTable
{
	private static final F9500004 INSTANCE = new F9500004();

	static final String TABLE_NAME = "F9500004";

	final public static JDBField[] FIELDS = {};

	/**
	 * Must follow FIELDS, which is assigned before this spec is built; placed earlier, the spec
	 * would receive null.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F9500004.TABLE_NAME, null, F9500004.FIELDS),
	};

	private F9500004()
	{
		super(TABLE_NAME);
	}

	public static F9500004 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
