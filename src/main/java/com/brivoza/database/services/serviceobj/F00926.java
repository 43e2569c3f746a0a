/*
 * Describes table F00926 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F00926, whose spec the bootstrap spec map holds.
 */
public class F00926 extends JDBTable
{
	private static final F00926 INSTANCE = new F00926();

	static final String TABLE_NAME = "F00926";

	final public static JDBField[] FIELDS = {};

	/**
	 * Must follow FIELDS, which is assigned before this spec is built; placed earlier, the spec
	 * would receive null.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F00926.TABLE_NAME, null, F00926.FIELDS),
	};

	private F00926()
	{
		super(TABLE_NAME);
	}

	public static F00926 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
