/*
 * Describes one database table as a singleton JDBTable. It has name-only JDBField columns and a
 * FIELDS list. A SPECS array holds one JDBDataDictionarySpec per field, followed by a JDBTableSpec
 * for the table name, prefix and FIELDS. getInstance and getSpecs expose the object and the
 * metadata.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

public class F9655 extends JDBTable
{	
	/**
	 * Initialized before the constants below it. The constructor still sees TABLE_NAME because a
	 * compile-time constant string is inlined rather than read from a not-yet-set static.
	 */
	private static final F9655 INSTANCE = new F9655();
	
	public static final String TABLE_NAME = "F9655";
	
	/**
	 * Private, so within this class only the JDBTableSpec in SPECS uses it.
	 */
	private static final String TABLE_PREFIX = "VH";
	
	public static final JDBField MACHINE_KEY_FIELD = new JDBField("MKEY");
	
	public static final JDBField PORT_NUMBER_FIELD = new JDBField("PORTNUM");
	
	public static final JDBField EXEHOST_FIELD = new JDBField("EXEHOST");
	
	public static final JDBField VIRTHOST_SETSTATUS_FIELD = new JDBField("VHSTS");
	
	public static final JDBField VIRTHOST_ACTSTATUS_FIELD = new JDBField("VHSTSO");
	
	public static final JDBField FUTURE_ANON1_FIELD = new JDBField("FUTANON1");
	
	public static final JDBField FUTURE_ANON2_FIELD = new JDBField("FUTANON2");
	
	public static final JDBField FUTURE_ANON3_FIELD = new JDBField("FUTANON3");
	
	public static final JDBField FUTURE_ANON4_FIELD = new JDBField("FUTANON4");
	
	public static final JDBField FUTURE_USE5_FIELD = new JDBField("FUTUO5");
	
	public static final JDBField FUTURE_USE6_FIELD = new JDBField("FUTUO6");
	
	public static final JDBField FUTURE_TIME7_FIELD = new JDBField("FUTTIME7");
	
	public static final JDBField FUTURE_USE9_FIELD = new JDBField("FUTUO9");
	
	public static final JDBField FUTURE_USE3_FIELD = new JDBField("WNFUT3");
	
	public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");
	
	public static final JDBField WORKSTATION_ID_FIELD = new JDBField("JOBN");
	
	public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");
	
	public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField("UPMT");
	
	public static final JDBField USER_ID_FIELD = new JDBField("USER");
	
	
	
	/**
	 * SPECS reads this array through the qualified F9655.FIELDS, so it must stay above SPECS or
	 * the table spec gets null. The order here ends with USER_ID_FIELD, and SPECS lists its
	 * entries in the same order.
	 */
	public static final JDBField[] FIELDS = {
	
		MACHINE_KEY_FIELD,
		PORT_NUMBER_FIELD,
		EXEHOST_FIELD,
		VIRTHOST_SETSTATUS_FIELD,
		VIRTHOST_ACTSTATUS_FIELD,
		FUTURE_ANON1_FIELD,
		FUTURE_ANON2_FIELD,
		FUTURE_ANON3_FIELD,
		FUTURE_ANON4_FIELD,
		FUTURE_USE5_FIELD,
		FUTURE_USE6_FIELD,
		FUTURE_TIME7_FIELD,
		FUTURE_USE9_FIELD,
		FUTURE_USE3_FIELD,
		PROGRAM_ID_FIELD,
		WORKSTATION_ID_FIELD,
		DATE_UPDATED_FIELD,
		TIME_LAST_UPDATED_FIELD,
		USER_ID_FIELD};
	
		
	/**
	 * Each data dictionary entry passes its two numbers unchanged to JDBDataDictionarySpec. For
	 * example, PROGRAM_ID_FIELD, WORKSTATION_ID_FIELD and USER_ID_FIELD share the pair 0x0000000A
	 * and 0x00000002. Adding a column means adding its entry here as well as in FIELDS.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(MACHINE_KEY_FIELD, 0x0000000F, 0x00000002),
		new JDBDataDictionarySpec(PORT_NUMBER_FIELD, 0x00000005, 0x00000009),
		new JDBDataDictionarySpec(EXEHOST_FIELD, 0x00000028, 0x00000002),
		new JDBDataDictionarySpec(VIRTHOST_SETSTATUS_FIELD, 0x00000001, 0x00000001),
		new JDBDataDictionarySpec(VIRTHOST_ACTSTATUS_FIELD, 0x00000001, 0x00000001),
		new JDBDataDictionarySpec(FUTURE_ANON1_FIELD, 0x00000001, 0x00000001),
		new JDBDataDictionarySpec(FUTURE_ANON2_FIELD, 0x00000001, 0x00000001),
		new JDBDataDictionarySpec(FUTURE_ANON3_FIELD, 0x00000014, 0x00000002),
		new JDBDataDictionarySpec(FUTURE_ANON4_FIELD, 0x00000014, 0x00000002),
		new JDBDataDictionarySpec(FUTURE_USE5_FIELD, 0x00000005, 0x00000009),
		new JDBDataDictionarySpec(FUTURE_USE6_FIELD, 0x00000005, 0x00000009),
		new JDBDataDictionarySpec(FUTURE_TIME7_FIELD, 0x0000000A, 0x00000009),
		new JDBDataDictionarySpec(FUTURE_USE9_FIELD, 0x0000001E, 0x00000002),
		new JDBDataDictionarySpec(FUTURE_USE3_FIELD, 0x00000032, 0x00000002),
		new JDBDataDictionarySpec(PROGRAM_ID_FIELD, 0x0000000A, 0x00000002),
		new JDBDataDictionarySpec(WORKSTATION_ID_FIELD, 0x0000000A, 0x00000002),
		new JDBDataDictionarySpec(DATE_UPDATED_FIELD, 0x00000006, 0x0000000B),
		new JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 0x00000006, 0x00000009),
		new JDBDataDictionarySpec(USER_ID_FIELD, 0x0000000A, 0x00000002),
		new JDBTableSpec(F9655.TABLE_NAME, F9655.TABLE_PREFIX, F9655.FIELDS),
	};

	// Private for singleton class
	private F9655() {
		super(TABLE_NAME);
	}
	
	/**
	 * Returns the instance made at class initialization; no other is created in this class.
	 */
	public static F9655 getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Returns the shared static array, not a copy.
	 */
	public static Object[] getSpecs() {
		return SPECS;
	}
}
