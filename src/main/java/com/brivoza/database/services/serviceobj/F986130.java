/*
 * Describes one database table as a singleton JDBTable. Its columns are JDBField constants built
 * from the column name alone, and FIELDS lists them. SPECS holds one JDBDataDictionarySpec per
 * field, followed by a JDBTableSpec with the table name, prefix and FIELDS. getInstance returns
 * the table object and getSpecs the metadata.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

public class F986130 extends JDBTable {
	/**
	 * First static to initialize. Its constructor reads only TABLE_NAME, a compile-time constant
	 * that is inlined even though it is declared below.
	 */
	private static final F986130 INSTANCE = new F986130();

	public static final String TABLE_NAME = "F986130";

	/**
	 * Used in this class only by the JDBTableSpec entry in SPECS.
	 */
	private static final String TABLE_PREFIX = "QC";

	/**
	 * Built without a table reference, so these constants may sit anywhere relative to INSTANCE.
	 */
	public static final JDBField EXEHOST_FIELD = new JDBField("EXEHOST");

	public static final JDBField PORTNM_FIELD = new JDBField("PORTNM");

	public static final JDBField JOBQUE_FIELD = new JDBField("JOBQUE");

	public static final JDBField QTYPE_FIELD = new JDBField("QTYPE");

	public static final JDBField QUSTS_FIELD = new JDBField("QUSTS");

	public static final JDBField MAXJOB_FIELD = new JDBField("MAXJOB");

	public static final JDBField QPF1_FIELD = new JDBField("QPF1");

	public static final JDBField QPF2_FIELD = new JDBField("QPF2");

	public static final JDBField QPF3_FIELD = new JDBField("QPF3");

	public static final JDBField QPF4_FIELD = new JDBField("QPF4");

	public static final JDBField QPF5_FIELD = new JDBField("QPF5");

	public static final JDBField QPF6_FIELD = new JDBField("QPF6");

	public static final JDBField QPF7_FIELD = new JDBField("QPF7");

	public static final JDBField QPF8_FIELD = new JDBField("QPF8");

	public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");

	public static final JDBField WORKSTATION_ID_FIELD = new JDBField("JOBN");

	public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");

	public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField("UPMT");

	public static final JDBField USER_ID_FIELD = new JDBField("USER");

	/**
	 * Must precede SPECS, which reads it as F986130.FIELDS during initialization; a qualified
	 * forward reference compiles but would see null. The order runs from EXEHOST_FIELD to
	 * USER_ID_FIELD, matching SPECS.
	 */
	public static final JDBField[] FIELDS = {

	EXEHOST_FIELD, PORTNM_FIELD, JOBQUE_FIELD, QTYPE_FIELD, QUSTS_FIELD, MAXJOB_FIELD, QPF1_FIELD, QPF2_FIELD,
			QPF3_FIELD, QPF4_FIELD, QPF5_FIELD, QPF6_FIELD, QPF7_FIELD, QPF8_FIELD, PROGRAM_ID_FIELD,
			WORKSTATION_ID_FIELD, DATE_UPDATED_FIELD, TIME_LAST_UPDATED_FIELD, USER_ID_FIELD };

	/**
	 * The two numbers in each entry go unchanged to JDBDataDictionarySpec, and identical pairs
	 * recur. QPF1_FIELD to QPF3_FIELD all use 0x0000000B and 0x00000002, while QPF8_FIELD uses the
	 * same pair as DATE_UPDATED_FIELD, 0x00000006 and 0x0000000B.
	 */
	private final static Object[] SPECS = {
			new JDBDataDictionarySpec(F986130.EXEHOST_FIELD, 0x00000029, 0x00000002),
			new JDBDataDictionarySpec(F986130.PORTNM_FIELD, 0x0000000B, 0x00000002),
			new JDBDataDictionarySpec(F986130.JOBQUE_FIELD, 0x0000000B, 0x00000002),
			new JDBDataDictionarySpec(F986130.QTYPE_FIELD, 0x00000003, 0x00000002),
			new JDBDataDictionarySpec(F986130.QUSTS_FIELD, 0x00000003, 0x00000002),
			new JDBDataDictionarySpec(F986130.MAXJOB_FIELD, 0x0000000B, 0x00000002),
			new JDBDataDictionarySpec(F986130.QPF1_FIELD, 0x0000000B, 0x00000002),
			new JDBDataDictionarySpec(F986130.QPF2_FIELD, 0x0000000B, 0x00000002),
			new JDBDataDictionarySpec(F986130.QPF3_FIELD, 0x0000000B, 0x00000002),
			new JDBDataDictionarySpec(F986130.QPF4_FIELD, 0x00000003, 0x00000002),
			new JDBDataDictionarySpec(F986130.QPF5_FIELD, 0x00000004, 0x00000002),
			new JDBDataDictionarySpec(F986130.QPF6_FIELD, 0x00000009, 0x00000009),
			new JDBDataDictionarySpec(F986130.QPF7_FIELD, 0x00000009, 0x00000009),
			new JDBDataDictionarySpec(F986130.QPF8_FIELD, 0x00000006, 0x0000000B),
			new JDBDataDictionarySpec(F986130.PROGRAM_ID_FIELD, 0x0000000A, 0x00000002),
			new JDBDataDictionarySpec(F986130.WORKSTATION_ID_FIELD, 0x0000000A, 0x00000002),
			new JDBDataDictionarySpec(F986130.DATE_UPDATED_FIELD, 0x00000006, 0x0000000B),
			new JDBDataDictionarySpec(F986130.TIME_LAST_UPDATED_FIELD, 0x00000006, 0x00000009),
			new JDBDataDictionarySpec(F986130.USER_ID_FIELD, 0x0000000A, 0x00000002),
			new JDBTableSpec(F986130.TABLE_NAME, F986130.TABLE_PREFIX, F986130.FIELDS), };

	// Private for singleton class
	private F986130() {
		super(TABLE_NAME);
	}

	/**
	 * Returns the one instance built at class initialization.
	 */
	public static F986130 getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the static array itself, shared by all callers.
	 */
	public static Object[] getSpecs() {
		return SPECS;
	}
}
