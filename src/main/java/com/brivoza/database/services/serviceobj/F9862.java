package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F9862, the object librarian functions, with its field handles
 * and the dictionary specs read through getSpecs.
 */
public class F9862 extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F9862 INSTANCE = new F9862();
	/**
	 * This is the only column. OBNM uses the same 10, 2 pair as in F9860 and F986101.
	 */
	public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBNM");

	static final String TABLE_NAME = "F9862";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { OBJECT_NAME_FIELD };

	private F9862()
	{
		super(TABLE_NAME);
	}

	public static F9862 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F9862.OBJECT_NAME_FIELD, 10, 2), // F9862.OBNM
		new JDBTableSpec(F9862.TABLE_NAME, null, F9862.FIELDS),
	};

	/**
	 * Two entries: the OBNM spec, then the table spec, returned as the same array on every call.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
