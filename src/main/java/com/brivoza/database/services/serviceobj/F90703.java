/*
 * Describes table F90703 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F90703, whose spec the bootstrap spec map holds.
 */
public class F90703 extends JDBTable
{
	private static final F90703 INSTANCE = new F90703();

	static final String TABLE_NAME = "F90703";

	final public static JDBField[] FIELDS = {};

	/**
	 * Must follow FIELDS, which is assigned before this spec is built; placed earlier, the spec
	 * would receive null.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F90703.TABLE_NAME, null, F90703.FIELDS),
	};

	private F90703()
	{
		super(TABLE_NAME);
	}

	public static F90703 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
