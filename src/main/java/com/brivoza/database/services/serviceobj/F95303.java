/*
 * Describes table F95303 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F95303, whose spec the bootstrap spec map holds.
 */
public class F95303 extends JDBTable
{
	private static final F95303 INSTANCE = new F95303();

	static final String TABLE_NAME = "F95303";

	final public static JDBField[] FIELDS = {};

	/**
	 * Must follow FIELDS, which is assigned before this spec is built; placed earlier, the spec
	 * would receive null.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F95303.TABLE_NAME, null, F95303.FIELDS),
	};

	private F95303()
	{
		super(TABLE_NAME);
	}

	public static F95303 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
