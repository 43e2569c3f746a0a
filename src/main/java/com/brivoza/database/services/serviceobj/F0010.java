/*
 * Describes table F0010 as one shared JDBTable with an empty FIELDS array, exposing only its table
 * spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F0010, whose spec the bootstrap spec map holds.
 */
public class F0010 extends JDBTable
{
	private static final F0010 INSTANCE = new F0010();

	static final String TABLE_NAME = "F0010";

	final public static JDBField[] FIELDS = {};

	/**
	 * Must follow FIELDS, which is assigned before this spec is built; placed earlier, the spec
	 * would receive null.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F0010.TABLE_NAME, null, F0010.FIELDS),
	};

	private F0010()
	{
		super(TABLE_NAME);
	}

	public static F0010 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
