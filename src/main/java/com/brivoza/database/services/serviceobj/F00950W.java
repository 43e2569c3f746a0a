package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F00950W, the web object security entries: one row per user or
 * role, security type and web object, with its field handles and the dictionary specs read
 * through getSpecs.
 */
public class F00950W extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F00950W INSTANCE = new F00950W();
	public static final JDBField WOUSER_FIELD = new JDBField(INSTANCE, "WOUSER");
	public static final JDBField WOSETY_FIELD = new JDBField(INSTANCE, "WOSETY");
	public static final JDBField WOCAT_FIELD = new JDBField(INSTANCE, "WOCAT");
	public static final JDBField WOACCESS_FIELD = new JDBField(INSTANCE, "WOACCESS");
	/**
	 * Bound to this table's INSTANCE, so it is a separate handle from F00950.OBJECT_NAME_FIELD,
	 * which names the same OBNM column.
	 */
	public static final JDBField OBNM_FIELD = new JDBField(INSTANCE, "OBNM");
	public static final JDBField FMNM_FIELD = new JDBField(INSTANCE, "FMNM");
	public static final JDBField VER_FIELD = new JDBField(INSTANCE, "VER");
	/**
	 * SY and SYR are the only columns here with the 4, 2 dictionary spec.
	 */
	public static final JDBField SY_FIELD = new JDBField(INSTANCE, "SY");
	public static final JDBField SYR_FIELD = new JDBField(INSTANCE, "SYR");
	public static final JDBField WOSECLVL_FIELD = new JDBField(INSTANCE, "WOSECLVL");
	public static final JDBField WOUPDTPU_FIELD = new JDBField(INSTANCE, "WOUPDTPU");
	public static final JDBField WOADDPR_FIELD = new JDBField(INSTANCE, "WOADDPR");
	public static final JDBField WOADDPU_FIELD = new JDBField(INSTANCE, "WOADDPU");
	public static final JDBField WOOBNMS_FIELD = new JDBField(INSTANCE, "WOOBNMS");
	/**
	 * WOBNM is the only column here with the 30, 2 spec; WOOBNMS above is a different column with
	 * the 10, 2 spec.
	 */
	public static final JDBField WOBNM_FIELD = new JDBField(INSTANCE, "WOBNM");
	public static final JDBField WOVIEW_FIELD = new JDBField(INSTANCE, "WOVIEW");

	/**
	 * A compile-time constant, so super(TABLE_NAME) reads it while INSTANCE is being built above.
	 */
	static final String TABLE_NAME = "F00950W";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { WOUSER_FIELD, WOSETY_FIELD, WOCAT_FIELD, WOACCESS_FIELD, OBNM_FIELD, FMNM_FIELD, VER_FIELD, SY_FIELD, SYR_FIELD, WOSECLVL_FIELD, WOUPDTPU_FIELD, WOADDPR_FIELD, WOADDPU_FIELD, WOOBNMS_FIELD, WOBNM_FIELD, WOVIEW_FIELD };

	private F00950W()
	{
		super(TABLE_NAME);
	}

	public static F00950W getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F00950W.WOUSER_FIELD, 10, 2), // F00950W.WOUSER
		new JDBDataDictionarySpec(F00950W.WOSETY_FIELD, 1, 1), // F00950W.WOSETY
		new JDBDataDictionarySpec(F00950W.WOCAT_FIELD, 10, 2), // F00950W.WOCAT
		new JDBDataDictionarySpec(F00950W.WOACCESS_FIELD, 1, 1), // F00950W.WOACCESS
		new JDBDataDictionarySpec(F00950W.OBNM_FIELD, 10, 2), // F00950W.OBNM
		new JDBDataDictionarySpec(F00950W.FMNM_FIELD, 10, 2), // F00950W.FMNM
		new JDBDataDictionarySpec(F00950W.VER_FIELD, 10, 2), // F00950W.VER
		new JDBDataDictionarySpec(F00950W.SY_FIELD, 4, 2), // F00950W.SY
		new JDBDataDictionarySpec(F00950W.SYR_FIELD, 4, 2), // F00950W.SYR
		new JDBDataDictionarySpec(F00950W.WOSECLVL_FIELD, 1, 1), // F00950W.WOSECLVL
		new JDBDataDictionarySpec(F00950W.WOUPDTPU_FIELD, 1, 1), // F00950W.WOUPDTPU
		new JDBDataDictionarySpec(F00950W.WOADDPR_FIELD, 1, 1), // F00950W.WOADDPR
		new JDBDataDictionarySpec(F00950W.WOADDPU_FIELD, 1, 1), // F00950W.WOADDPU
		new JDBDataDictionarySpec(F00950W.WOOBNMS_FIELD, 10, 2), // F00950W.WOOBNMS
		new JDBDataDictionarySpec(F00950W.WOBNM_FIELD, 30, 2), // F00950W.WOBNM
		new JDBDataDictionarySpec(F00950W.WOVIEW_FIELD, 1, 1), // F00950W.WOVIEW
		new JDBTableSpec(F00950W.TABLE_NAME, null, F00950W.FIELDS),
	};

	/**
	 * Returns the shared array of 17 entries: 16 column specs in FIELDS order, then the table
	 * spec. A new column needs an entry in both arrays.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
