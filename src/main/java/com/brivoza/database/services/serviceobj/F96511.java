package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F96511, the machine details of the enterprise servers per path
 * code: package name and data source, with its field handles and the dictionary specs read
 * through getSpecs.
 */
public class F96511 extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F96511 INSTANCE = new F96511();
	/**
	 * MKEY, PORTNUM and MDTYPE carry the same column names and spec pairs as in F9651: 15, 2; 5,
	 * 9; and 2, 2.
	 */
	public static final JDBField MACHINE_KEY_FIELD = new JDBField(INSTANCE, "MKEY");
	public static final JDBField PORT_NUMBER_FIELD = new JDBField(INSTANCE, "PORTNUM");
	public static final JDBField PATHCODE_FIELD = new JDBField(INSTANCE, "PATHCD");
	public static final JDBField MACHINE_DETAIL_TYPE_FIELD = new JDBField(INSTANCE, "MDTYPE");
	public static final JDBField SERVER_SHARE_PATH_FIELD = new JDBField(INSTANCE, "SRVPATH");

	static final String TABLE_NAME = "F96511";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { MACHINE_KEY_FIELD, PORT_NUMBER_FIELD, PATHCODE_FIELD, MACHINE_DETAIL_TYPE_FIELD, SERVER_SHARE_PATH_FIELD };

	private F96511()
	{
		super(TABLE_NAME);
	}

	public static F96511 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F96511.MACHINE_KEY_FIELD, 15, 2), // F96511.MKEY
		new JDBDataDictionarySpec(F96511.PORT_NUMBER_FIELD, 5, 9), // F96511.PORTNUM
		new JDBDataDictionarySpec(F96511.PATHCODE_FIELD, 10, 2), // F96511.PATHCD
		new JDBDataDictionarySpec(F96511.MACHINE_DETAIL_TYPE_FIELD, 2, 2), // F96511.MDTYPE
		new JDBDataDictionarySpec(F96511.SERVER_SHARE_PATH_FIELD, 80, 2), // F96511.SRVPATH
		new JDBTableSpec(F96511.TABLE_NAME, null, F96511.FIELDS),
	};

	/**
	 * Six entries: a spec for each of the five columns in FIELDS order, then the table spec. A new
	 * column needs a handle, a FIELDS entry and a spec placed ahead of the table spec.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
