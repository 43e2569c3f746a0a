package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F989999, the serialized specs, by object id, user and language,
 * with its field handles and the dictionary specs read through getSpecs.
 */
public class F989999 extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F989999 INSTANCE = new F989999();
	public static final JDBField OBJECT_ID_FIELD = new JDBField(INSTANCE, "OID");
	public static final JDBField USER_FIELD = new JDBField(INSTANCE, "USER");
	public static final JDBField LANGUAGE_FIELD = new JDBField(INSTANCE, "LNGP");

	/**
	 * TABLE_NAME is a compile-time constant, so the constructor gets its value even though
	 * INSTANCE and the fields are created earlier.
	 */
	static final String TABLE_NAME = "F989999";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { OBJECT_ID_FIELD, USER_FIELD, LANGUAGE_FIELD };

	private F989999()
	{
		super(TABLE_NAME);
	}

	public static F989999 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F989999.OBJECT_ID_FIELD, 300, 2), // F989999.OID
		new JDBDataDictionarySpec(F989999.USER_FIELD, 20, 2), // F989999.USER
		new JDBDataDictionarySpec(F989999.LANGUAGE_FIELD, 2, 2), // F989999.LNGP
		new JDBTableSpec(F989999.TABLE_NAME, null, F989999.FIELDS),
	};

	/**
	 * Returns the shared array itself, not a copy, so a change made by one caller is seen by every
	 * later caller.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
