/*
 * Represents table F98712 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98712, whose spec the bootstrap spec map holds.
 */
public class F98712 extends JDBTable
{
	private static final F98712 INSTANCE = new F98712();

	static final String TABLE_NAME = "F98712";

	final public static JDBField[] FIELDS = {};

	/**
	 * This must stay below FIELDS, because static initializers run in textual order, and above it
	 * the spec would be handed a null field array.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98712.TABLE_NAME, null, F98712.FIELDS),
	};

	private F98712()
	{
		super(TABLE_NAME);
	}

	public static F98712 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
