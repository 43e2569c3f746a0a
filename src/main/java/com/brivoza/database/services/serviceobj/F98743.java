/*
 * Represents table F98743 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98743, whose spec the bootstrap spec map holds.
 */
public class F98743 extends JDBTable
{
	private static final F98743 INSTANCE = new F98743();

	static final String TABLE_NAME = "F98743";

	final public static JDBField[] FIELDS = {};

	/**
	 * This must stay below FIELDS, because static initializers run in textual order, and above it
	 * the spec would be handed a null field array.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98743.TABLE_NAME, null, F98743.FIELDS),
	};

	private F98743()
	{
		super(TABLE_NAME);
	}

	public static F98743 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
