/*
 * Describes table F00921 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F00921, whose spec the bootstrap spec map holds.
 */
public class F00921 extends JDBTable
{
	private static final F00921 INSTANCE = new F00921();

	static final String TABLE_NAME = "F00921";

	final public static JDBField[] FIELDS = {};

	/**
	 * Must follow FIELDS, which is assigned before this spec is built; placed earlier, the spec
	 * would receive null.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F00921.TABLE_NAME, null, F00921.FIELDS),
	};

	private F00921()
	{
		super(TABLE_NAME);
	}

	public static F00921 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
