package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F00941, the environments and their path codes, with its field
 * handles and the dictionary specs read through getSpecs.
 */
public class F00941 extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F00941 INSTANCE = new F00941();
	public static final JDBField ENVIRONMENT_FIELD = new JDBField(INSTANCE, "ENHV");
	public static final JDBField PATHCODE_FIELD = new JDBField(INSTANCE, "PATHCD");

	/**
	 * A compile-time constant, so super(TABLE_NAME) sees it even though INSTANCE is built before
	 * this line runs.
	 */
	static final String TABLE_NAME = "F00941";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { ENVIRONMENT_FIELD, PATHCODE_FIELD };

	private F00941()
	{
		super(TABLE_NAME);
	}

	public static F00941 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F00941.ENVIRONMENT_FIELD, 10, 2), // F00941.ENHV
		new JDBDataDictionarySpec(F00941.PATHCODE_FIELD, 10, 2), // F00941.PATHCD
		new JDBTableSpec(F00941.TABLE_NAME, null, F00941.FIELDS),
	};

	/**
	 * Returns the shared array, not a copy. SPECS sits below both field handles; placed higher,
	 * its dictionary specs would capture nulls.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
