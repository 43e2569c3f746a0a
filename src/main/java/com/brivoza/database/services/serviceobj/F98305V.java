/*
 * Represents table F98305V as one shared JDBTable, built at class load, plus a one-entry spec
 * array that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98305V, whose spec the bootstrap spec map holds.
 */
public class F98305V extends JDBTable
{
	private static final F98305V INSTANCE = new F98305V();

	static final String TABLE_NAME = "F98305V";

	final public static JDBField[] FIELDS = {};

	/**
	 * This must stay below FIELDS, because static initializers run in textual order, and above it
	 * the spec would be handed a null field array.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98305V.TABLE_NAME, null, F98305V.FIELDS),
	};

	private F98305V()
	{
		super(TABLE_NAME);
	}

	public static F98305V getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
