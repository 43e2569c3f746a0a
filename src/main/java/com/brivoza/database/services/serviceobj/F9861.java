/*
 * Describes one database table as a singleton JDBTable. Its six JDBField columns are bound to that
 * instance, listed in FIELDS, and described in SPECS by data dictionary entries plus a final
 * JDBTableSpec.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

public class F9861 extends JDBTable {
	/**
	 * Declared before the fields because each JDBField constructor receives INSTANCE; declared
	 * later, they would all receive null.
	 */
	private static final F9861 INSTANCE = new F9861();
	
	public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBNM");
	public static final JDBField PATH_CODE_FIELD = new JDBField(INSTANCE, "PATHCD");
	public static final JDBField STATUS_CODE_FIELD = new JDBField(INSTANCE, "STCE");
	public static final JDBField USER_NAME_FIELD = new JDBField(INSTANCE, "USER");
	public static final JDBField DATE_UPDATE_FIELD = new JDBField(INSTANCE, "UPMJ");
	public static final JDBField TIME_UPDATE_FIELD = new JDBField(INSTANCE, "UPMT");

	static final String TABLE_NAME = "F9861";

	static final String TABLE_PREFIX = "SI";

	/**
	 * This is also the list handed to JDBTableSpec, and SPECS follows the same order.
	 */
	final public static JDBField[] FIELDS = { OBJECT_NAME_FIELD, PATH_CODE_FIELD, STATUS_CODE_FIELD, USER_NAME_FIELD, DATE_UPDATE_FIELD, TIME_UPDATE_FIELD };

	private F9861() {
		super(TABLE_NAME);
	}

	public static F9861 getInstance() {
		return INSTANCE;
	}

	/**
	 * Initialized after FIELDS, which the closing JDBTableSpec reads. The two numbers per field go
	 * unchanged to JDBDataDictionarySpec, and the entries follow the FIELDS order.
	 */
	private final static Object[] SPECS = { new JDBDataDictionarySpec(F9861.OBJECT_NAME_FIELD, 0x0000000A, 0x00000002), // F9861.OBNM
			new JDBDataDictionarySpec(F9861.PATH_CODE_FIELD, 0x0000000A, 0x00000002), // F9861.PATHCD
			new JDBDataDictionarySpec(F9861.STATUS_CODE_FIELD, 0x00000001, 0x00000001), // F9861.STCE
			new JDBDataDictionarySpec(F9861.USER_NAME_FIELD, 0x0000000A, 0x00000002), // F9861.USER
			new JDBDataDictionarySpec(F9861.DATE_UPDATE_FIELD, 0x00000006, 0x0000000B), // F9861.UPMJ
			new JDBDataDictionarySpec(F9861.TIME_UPDATE_FIELD, 0x00000006, 0x00000009), // F9861.UPMT

			new JDBTableSpec(F9861.TABLE_NAME, F9861.TABLE_PREFIX, F9861.FIELDS), };

	public static Object[] getSpecs() {
		return SPECS;
	}

}
