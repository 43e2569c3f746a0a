/*
 * Represents table F98713 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98713, whose spec the bootstrap spec map holds.
 */
public class F98713 extends JDBTable
{
	private static final F98713 INSTANCE = new F98713();

	/**
	 * TABLE_NAME is a compile-time constant, so super(TABLE_NAME) already sees the name while
	 * INSTANCE is being built above this line.
	 */
	static final String TABLE_NAME = "F98713";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98713.TABLE_NAME, null, F98713.FIELDS),
	};

	private F98713()
	{
		super(TABLE_NAME);
	}

	public static F98713 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
