/*
 * Gives F98770 one eagerly built instance and a one-entry spec array holding a table spec with a
 * null second argument and no columns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98770, whose spec the bootstrap spec map holds.
 */
public class F98770 extends JDBTable
{
	/**
	 * TABLE_NAME is a compile-time constant, so the constructor can read it even though it is
	 * declared below.
	 */
	private static final F98770 INSTANCE = new F98770();

	static final String TABLE_NAME = "F98770";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98770.TABLE_NAME, null, F98770.FIELDS),
	};

	private F98770()
	{
		super(TABLE_NAME);
	}

	public static F98770 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
