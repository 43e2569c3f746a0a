/*
 * Represents table F95800 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F95800, whose spec the bootstrap spec map holds.
 */
public class F95800 extends JDBTable
{
	private static final F95800 INSTANCE = new F95800();

	static final String TABLE_NAME = "F95800";

	final public static JDBField[] FIELDS = {};

	/**
	 * This must stay below FIELDS, because static initializers run in textual order, and above it
	 * the spec would be handed a null field array.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F95800.TABLE_NAME, null, F95800.FIELDS),
	};

	private F95800()
	{
		super(TABLE_NAME);
	}

	public static F95800 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
