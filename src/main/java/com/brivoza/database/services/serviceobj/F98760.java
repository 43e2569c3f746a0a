/*
 * Represents table F98760 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98760, whose spec the bootstrap spec map holds.
 */
public class F98760 extends JDBTable
{
	private static final F98760 INSTANCE = new F98760();

	/**
	 * TABLE_NAME is a compile-time constant, so super(TABLE_NAME) already sees the name while
	 * INSTANCE is being built above this line.
	 */
	static final String TABLE_NAME = "F98760";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98760.TABLE_NAME, null, F98760.FIELDS),
	};

	private F98760()
	{
		super(TABLE_NAME);
	}

	public static F98760 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
