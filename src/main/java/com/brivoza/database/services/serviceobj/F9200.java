package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F9200, the data dictionary items, with its field handles and the
 * dictionary specs read through getSpecs.
 */
public class F9200 extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F9200 INSTANCE = new F9200();
	/**
	 * Bound to F9200's INSTANCE, so it is a separate handle from F00950.DATA_ITEM_FIELD, although
	 * both name the DTAI column.
	 */
	public static final JDBField DATA_ITEM_FIELD = new JDBField(INSTANCE, "DTAI");
	public static final JDBField GLOSSARY_FIELD = new JDBField(INSTANCE, "GG");

	static final String TABLE_NAME = "F9200";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { DATA_ITEM_FIELD, GLOSSARY_FIELD };

	private F9200()
	{
		super(TABLE_NAME);
	}

	public static F9200 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F9200.DATA_ITEM_FIELD, 10, 2), // F9200.DTAI
		new JDBDataDictionarySpec(F9200.GLOSSARY_FIELD, 1, 1), // F9200.GG
		new JDBTableSpec(F9200.TABLE_NAME, null, F9200.FIELDS),
	};

	/**
	 * Returns the shared three-entry array: DTAI, then GG, then the table spec. SPECS sits below
	 * the handles so none is null.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
