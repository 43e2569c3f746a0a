/*
 * Singleton description of table F0004 with no fields. getSpecs returns a one-entry array holding
 * its JDBTableSpec, built from the table name, a null second argument and the empty field list.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F0004, whose spec the bootstrap spec map holds.
 */
public class F0004 extends JDBTable
{
	private static final F0004 INSTANCE = new F0004();

	/**
	 * This is a compile-time constant, so the constructor can read it even though INSTANCE is
	 * built earlier in static initialisation.
	 */
	static final String TABLE_NAME = "F0004";

	final public static JDBField[] FIELDS = {};

	/**
	 * This must stay below FIELDS, because static fields initialise top to bottom and an earlier
	 * placement would give the spec a null field array.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F0004.TABLE_NAME, null, F0004.FIELDS),
	};

	private F0004()
	{
		super(TABLE_NAME);
	}

	public static F0004 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
