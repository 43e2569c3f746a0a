/*
 * Gives F98811 one instance built at class load and a spec array whose only entry is a table spec
 * with a null second argument and an empty field list.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F98811, whose spec the bootstrap spec map holds.
 */
public class F98811 extends JDBTable
{
	private static final F98811 INSTANCE = new F98811();

	static final String TABLE_NAME = "F98811";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F98811.TABLE_NAME, null, F98811.FIELDS),
	};

	private F98811()
	{
		super(TABLE_NAME);
	}

	public static F98811 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Every call returns the same array, not a copy, so all callers share its one entry.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
