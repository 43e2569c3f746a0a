/*
 * Represents table F95820 as one shared JDBTable, built at class load, plus a one-entry spec array
 * that names it without columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F95820, whose spec the bootstrap spec map holds.
 */
public class F95820 extends JDBTable
{
	private static final F95820 INSTANCE = new F95820();

	/**
	 * TABLE_NAME is a compile-time constant, so super(TABLE_NAME) already sees the name while
	 * INSTANCE is being built above this line.
	 */
	static final String TABLE_NAME = "F95820";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F95820.TABLE_NAME, null, F95820.FIELDS),
	};

	private F95820()
	{
		super(TABLE_NAME);
	}

	public static F95820 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
