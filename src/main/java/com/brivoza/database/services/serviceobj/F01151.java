/*
 * Describes one database table as a singleton JDBTable. Its two JDBField columns are bound to that
 * instance and listed in FIELDS, and SPECS pairs each with a JDBDataDictionarySpec before a
 * closing JDBTableSpec.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

public class F01151 extends JDBTable
{
	/**
	 * Must stay above the field constants, because statics initialize in textual order and each
	 * JDBField here receives INSTANCE, which would still be null if declared later.
	 */
	private static final F01151 INSTANCE = new F01151();
	public static final JDBField ADDR_NUM_FIELD = new JDBField(INSTANCE, "AN8");
	public static final JDBField USER_EMAIL_FIELD = new JDBField(INSTANCE, "EMAL");

	static final String TABLE_NAME = "F01151";
	static final String TABLE_PREFIX = "EA";
	final public static JDBField[] FIELDS = { ADDR_NUM_FIELD, USER_EMAIL_FIELD };
	
	private F01151()
	{
		super(TABLE_NAME);
	}

	public static F01151 getInstance()
	{
		return INSTANCE;
	}
		
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F01151.ADDR_NUM_FIELD, 0x00000008, 0x00000009), // F01151.AN8
		new JDBDataDictionarySpec(F01151.USER_EMAIL_FIELD, 0x00000100, 0x00000002), // F01151.EMAL
		new JDBTableSpec(F01151.TABLE_NAME, F01151.TABLE_PREFIX, F01151.FIELDS),
	};

	
	public static Object[] getSpecs()
	{
		return SPECS;
	}

	
}
