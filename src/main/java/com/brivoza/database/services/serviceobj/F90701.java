/*
 * Describes table F90701 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F90701, whose spec the bootstrap spec map holds.
 */
public class F90701 extends JDBTable
{
	private static final F90701 INSTANCE = new F90701();

	static final String TABLE_NAME = "F90701";

	final public static JDBField[] FIELDS = {};

	/**
	 * Must follow FIELDS, which is assigned before this spec is built; placed earlier, the spec
	 * would receive null.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F90701.TABLE_NAME, null, F90701.FIELDS),
	};

	private F90701()
	{
		super(TABLE_NAME);
	}

	public static F90701 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
