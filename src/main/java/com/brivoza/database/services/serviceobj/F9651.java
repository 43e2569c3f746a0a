package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F9651, the machine details of the enterprise servers, by host,
 * port and record type, with its field handles and the dictionary specs read through getSpecs.
 */
public class F9651 extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F9651 INSTANCE = new F9651();
	/**
	 * The handles must stay above FIELDS and SPECS, which read them during the same static
	 * initialization; moved below, both would hold nulls.
	 */
	public static final JDBField MACHINE_KEY_FIELD = new JDBField(INSTANCE, "MKEY");
	public static final JDBField PORT_NUMBER_FIELD = new JDBField(INSTANCE, "PORTNUM");
	public static final JDBField MACHINE_DETAIL_TYPE_FIELD = new JDBField(INSTANCE, "MDTYPE");
	public static final JDBField MACHINE_DETAIL_RECORD_NAME_FIELD = new JDBField(INSTANCE, "MRCDNM");

	/**
	 * A compile-time constant, so super(TABLE_NAME) gets the name even though INSTANCE, and so the
	 * constructor, runs before this line.
	 */
	static final String TABLE_NAME = "F9651";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { MACHINE_KEY_FIELD, PORT_NUMBER_FIELD, MACHINE_DETAIL_TYPE_FIELD, MACHINE_DETAIL_RECORD_NAME_FIELD };

	private F9651()
	{
		super(TABLE_NAME);
	}

	public static F9651 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F9651.MACHINE_KEY_FIELD, 15, 2), // F9651.MKEY
		new JDBDataDictionarySpec(F9651.PORT_NUMBER_FIELD, 5, 9), // F9651.PORTNUM
		new JDBDataDictionarySpec(F9651.MACHINE_DETAIL_TYPE_FIELD, 2, 2), // F9651.MDTYPE
		new JDBDataDictionarySpec(F9651.MACHINE_DETAIL_RECORD_NAME_FIELD, 30, 2), // F9651.MRCDNM
		new JDBTableSpec(F9651.TABLE_NAME, null, F9651.FIELDS),
	};

	/**
	 * Five entries: the MKEY, PORTNUM, MDTYPE and MRCDNM specs, then the table spec. The same
	 * array is returned on every call.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
