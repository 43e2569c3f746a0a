package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F9860, the object librarian master, with its field handles and
 * the dictionary specs read through getSpecs.
 */
public class F9860 extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F9860 INSTANCE = new F9860();
	/**
	 * OBNM here has the spec 10, 2, the same pair that F986101 and F9862 give their OBNM column.
	 */
	public static final JDBField OBNM_FIELD = new JDBField(INSTANCE, "OBNM");
	public static final JDBField SY_FIELD = new JDBField(INSTANCE, "SY");
	public static final JDBField ANSIF_FIELD = new JDBField(INSTANCE, "ANSIF");

	static final String TABLE_NAME = "F9860";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { OBNM_FIELD, SY_FIELD, ANSIF_FIELD };

	private F9860()
	{
		super(TABLE_NAME);
	}

	public static F9860 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F9860.OBNM_FIELD, 10, 2), // F9860.OBNM
		new JDBDataDictionarySpec(F9860.SY_FIELD, 4, 2), // F9860.SY
		new JDBDataDictionarySpec(F9860.ANSIF_FIELD, 1, 1), // F9860.ANSIF
		new JDBTableSpec(F9860.TABLE_NAME, null, F9860.FIELDS),
	};

	/**
	 * Returns the shared four-entry array: the OBNM, SY and ANSIF specs in FIELDS order, then the
	 * table spec last.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
