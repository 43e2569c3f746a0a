/*
 * Describes table F9500001 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F9500001, whose spec the bootstrap spec map holds.
 */
public class F9500001 extends JDBTable
{
	private static final F9500001 INSTANCE = new F9500001();

	static final String TABLE_NAME = "F9500001";

	final public static JDBField[] FIELDS = {};

	/**
	 * Must follow FIELDS, which is assigned before this spec is built; placed earlier, the spec
	 * would receive null.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F9500001.TABLE_NAME, null, F9500001.FIELDS),
	};

	private F9500001()
	{
		super(TABLE_NAME);
	}

	public static F9500001 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
