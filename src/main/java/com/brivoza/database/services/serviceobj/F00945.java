/*
 * Describes table F00945 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F00945, whose spec the bootstrap spec map holds.
 */
public class F00945 extends JDBTable
{
	private static final F00945 INSTANCE = new F00945();

	static final String TABLE_NAME = "F00945";

	final public static JDBField[] FIELDS = {};

	/**
	 * Must follow FIELDS, which is assigned before this spec is built; placed earlier, the spec
	 * would receive null.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F00945.TABLE_NAME, null, F00945.FIELDS),
	};

	private F00945()
	{
		super(TABLE_NAME);
	}

	public static F00945 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
