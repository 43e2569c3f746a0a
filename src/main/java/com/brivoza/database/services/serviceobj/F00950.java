/*
 * Describes table F00950 as one shared JDBTable holding 22 column handles, each built from that
 * instance and a column code. FIELDS gathers the handles in table order, and SPECS pairs each
 * handle with a JDBDataDictionarySpec before ending with a JDBTableSpec built from TABLE_NAME and
 * FIELDS; getSpecs hands that array out. Static initializers run in textual order: INSTANCE, then
 * the handles, then FIELDS, then SPECS. Moving FIELDS or SPECS above the handles would leave null
 * entries in them, because the handles would not yet be assigned.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F00950, the security entries: one row per user or role, security
 * type and object, with its field handles and the dictionary specs read through getSpecs.
 */
public class F00950 extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F00950 INSTANCE = new F00950();
	/**
	 * Each handle binds the shared instance to one column code; adding a column means adding a
	 * handle here, placing it in FIELDS at its table position and adding a matching dictionary
	 * spec to SPECS.
	 */
	public static final JDBField USER_FIELD = new JDBField(INSTANCE, "USER");
	public static final JDBField SECURITY_TYPE_FIELD = new JDBField(INSTANCE, "SETY");
	public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBNM");
	public static final JDBField DATA_ITEM_FIELD = new JDBField(INSTANCE, "DTAI");
	public static final JDBField FROM_VALUE_FIELD = new JDBField(INSTANCE, "FRVAL");
	public static final JDBField THROUGH_VALUE_FIELD = new JDBField(INSTANCE, "THVAL");
	public static final JDBField ADD_FLAG_FIELD = new JDBField(INSTANCE, "ADDF");
	public static final JDBField CHANGE_FLAG_FIELD = new JDBField(INSTANCE, "CHGF");
	public static final JDBField DELETE_FLAG_FIELD = new JDBField(INSTANCE, "DLTF");
	public static final JDBField VIEW_FLAG_FIELD = new JDBField(INSTANCE, "VIEWF");
	public static final JDBField RUN_FLAG_FIELD = new JDBField(INSTANCE, "RUNF");
	public static final JDBField INSTALL_FLAG_FIELD = new JDBField(INSTANCE, "INSTF");
	public static final JDBField COPY_FLAG_FIELD = new JDBField(INSTANCE, "COPYF");
	public static final JDBField SCROLL_FLAG_FIELD = new JDBField(INSTANCE, "SCRLF");
	public static final JDBField SELECT_FLAG_FIELD = new JDBField(INSTANCE, "SLCTF");
	public static final JDBField FAST_PATH_FLAG_FIELD = new JDBField(INSTANCE, "FPTHF");
	public static final JDBField PROMPT_FOR_VERSION_FLAG_FIELD = new JDBField(INSTANCE, "PVERF");
	public static final JDBField CAN_ADD_FIELD = new JDBField(INSTANCE, "CANADD");
	public static final JDBField EXCLUSIVE_FLAG_FIELD = new JDBField(INSTANCE, "EXCLF");
	public static final JDBField EXIT_ID_FIELD = new JDBField(INSTANCE, "EXITID");
	public static final JDBField TAB_ID_FIELD = new JDBField(INSTANCE, "TABID");
	/**
	 * OBID is the last column, so it is the last entry in FIELDS and the last dictionary spec
	 * before the table spec.
	 */
	public static final JDBField OBID_FIELD = new JDBField(INSTANCE, "OBID");

	/**
	 * A compile-time constant, so its value is already in place when the constructor runs during
	 * INSTANCE's initializer, even though INSTANCE is declared earlier.
	 */
	static final String TABLE_NAME = "F00950";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { USER_FIELD, SECURITY_TYPE_FIELD, OBJECT_NAME_FIELD, DATA_ITEM_FIELD, FROM_VALUE_FIELD, THROUGH_VALUE_FIELD, ADD_FLAG_FIELD, CHANGE_FLAG_FIELD, DELETE_FLAG_FIELD, VIEW_FLAG_FIELD, RUN_FLAG_FIELD, INSTALL_FLAG_FIELD, COPY_FLAG_FIELD, SCROLL_FLAG_FIELD, SELECT_FLAG_FIELD, FAST_PATH_FLAG_FIELD, PROMPT_FOR_VERSION_FLAG_FIELD, CAN_ADD_FIELD, EXCLUSIVE_FLAG_FIELD, EXIT_ID_FIELD, TAB_ID_FIELD, OBID_FIELD };

	/**
	 * Private, so INSTANCE is the only object of this class and every field handle refers to it.
	 */
	private F00950()
	{
		super(TABLE_NAME);
	}

	/**
	 * Returns the object built at class load, the same one on every call and the one each field
	 * handle holds.
	 */
	public static F00950 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F00950.USER_FIELD, 10, 2), // F00950.USER
		new JDBDataDictionarySpec(F00950.SECURITY_TYPE_FIELD, 1, 1), // F00950.SETY
		new JDBDataDictionarySpec(F00950.OBJECT_NAME_FIELD, 10, 2), // F00950.OBNM
		new JDBDataDictionarySpec(F00950.DATA_ITEM_FIELD, 10, 2), // F00950.DTAI
		new JDBDataDictionarySpec(F00950.FROM_VALUE_FIELD, 40, 2), // F00950.FRVAL
		new JDBDataDictionarySpec(F00950.THROUGH_VALUE_FIELD, 40, 2), // F00950.THVAL
		new JDBDataDictionarySpec(F00950.ADD_FLAG_FIELD, 1, 1), // F00950.ADDF
		new JDBDataDictionarySpec(F00950.CHANGE_FLAG_FIELD, 1, 1), // F00950.CHGF
		new JDBDataDictionarySpec(F00950.DELETE_FLAG_FIELD, 1, 1), // F00950.DLTF
		new JDBDataDictionarySpec(F00950.VIEW_FLAG_FIELD, 1, 1), // F00950.VIEWF
		new JDBDataDictionarySpec(F00950.RUN_FLAG_FIELD, 1, 1), // F00950.RUNF
		new JDBDataDictionarySpec(F00950.INSTALL_FLAG_FIELD, 1, 1), // F00950.INSTF
		new JDBDataDictionarySpec(F00950.COPY_FLAG_FIELD, 1, 1), // F00950.COPYF
		new JDBDataDictionarySpec(F00950.SCROLL_FLAG_FIELD, 1, 1), // F00950.SCRLF
		new JDBDataDictionarySpec(F00950.SELECT_FLAG_FIELD, 1, 1), // F00950.SLCTF
		new JDBDataDictionarySpec(F00950.FAST_PATH_FLAG_FIELD, 1, 1), // F00950.FPTHF
		new JDBDataDictionarySpec(F00950.PROMPT_FOR_VERSION_FLAG_FIELD, 1, 1), // F00950.PVERF
		new JDBDataDictionarySpec(F00950.CAN_ADD_FIELD, 1, 1), // F00950.CANADD
		new JDBDataDictionarySpec(F00950.EXCLUSIVE_FLAG_FIELD, 1, 1), // F00950.EXCLF
		new JDBDataDictionarySpec(F00950.EXIT_ID_FIELD, 8, 9), // F00950.EXITID
		new JDBDataDictionarySpec(F00950.TAB_ID_FIELD, 8, 9), // F00950.TABID
		new JDBDataDictionarySpec(F00950.OBID_FIELD, 8, 9), // F00950.OBID
		new JDBTableSpec(F00950.TABLE_NAME, null, F00950.FIELDS),
	};

	/**
	 * Returns the same 23-entry array on every call: 22 dictionary specs in FIELDS order followed
	 * by the table spec.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
