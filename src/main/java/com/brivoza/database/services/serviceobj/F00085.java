/*
 * Describes table F00085 as one shared JDBTable with an empty FIELDS array, exposing only its
 * table spec through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F00085, whose spec the bootstrap spec map holds.
 */
public class F00085 extends JDBTable
{
	private static final F00085 INSTANCE = new F00085();

	static final String TABLE_NAME = "F00085";

	final public static JDBField[] FIELDS = {};

	/**
	 * Must follow FIELDS, which is assigned before this spec is built; placed earlier, the spec
	 * would receive null.
	 */
	private final static Object[] SPECS =
	{
		new JDBTableSpec(F00085.TABLE_NAME, null, F00085.FIELDS),
	};

	private F00085()
	{
		super(TABLE_NAME);
	}

	public static F00085 getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
