/*
 * Describes table F95321 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F95321, whose spec the bootstrap spec map holds.
 */
public class F95321 extends JDBTable
{
	private static final F95321 INSTANCE = new F95321();

	static final String TABLE_NAME = "F95321";

	final public static JDBField[] FIELDS = {};

	/**
	 * Must follow FIELDS, which is assigned before this spec is built; placed earlier, the spec
	 * would receive null.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F95321.TABLE_NAME, null, F95321.FIELDS),
	};

	private F95321()
	{
		super(TABLE_NAME);
	}

	public static F95321 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
