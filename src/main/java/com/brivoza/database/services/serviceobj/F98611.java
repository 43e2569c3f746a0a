package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F98611, the data source master: where each database and business
 * logic data source is, with its field handles and the dictionary specs read through getSpecs.
 */
public class F98611 extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F98611 INSTANCE = new F98611();
	/**
	 * DATP has the same column name and the same 30, 2 spec as the primary data source column of
	 * F986101, so the two specs agree.
	 */
	public static final JDBField DATASOURCE_NAME_FIELD = new JDBField(INSTANCE, "DATP");
	public static final JDBField DATASOURCE_TYPE_FIELD = new JDBField(INSTANCE, "DSTP");
	public static final JDBField DATABASE_TYPE_FIELD = new JDBField(INSTANCE, "DBTYPE");
	public static final JDBField SERVER_FIELD = new JDBField(INSTANCE, "SRVR");
	/**
	 * PORTNUM keeps the 5, 9 pair it has in every table here.
	 */
	public static final JDBField PORT_NUMBER_FIELD = new JDBField(INSTANCE, "PORTNUM");
	public static final JDBField DATABASE_NAME_FIELD = new JDBField(INSTANCE, "DBNM");
	public static final JDBField PHYSICAL_DATABASE_FIELD = new JDBField(INSTANCE, "PHDB");
	public static final JDBField OWNER_FIELD = new JDBField(INSTANCE, "OWNER");
	public static final JDBField DATABASE_INSTANCE_FIELD = new JDBField(INSTANCE, "DBINST");
	/**
	 * UNIC and DSTP are the only one-character columns here, both with the pair 1, 1.
	 */
	public static final JDBField UNICODE_FLAG_FIELD = new JDBField(INSTANCE, "UNIC");

	static final String TABLE_NAME = "F98611";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { DATASOURCE_NAME_FIELD, DATASOURCE_TYPE_FIELD, DATABASE_TYPE_FIELD, SERVER_FIELD, PORT_NUMBER_FIELD, DATABASE_NAME_FIELD, PHYSICAL_DATABASE_FIELD, OWNER_FIELD, DATABASE_INSTANCE_FIELD, UNICODE_FLAG_FIELD };

	private F98611()
	{
		super(TABLE_NAME);
	}

	public static F98611 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F98611.DATASOURCE_NAME_FIELD, 30, 2), // F98611.DATP
		new JDBDataDictionarySpec(F98611.DATASOURCE_TYPE_FIELD, 1, 1), // F98611.DSTP
		new JDBDataDictionarySpec(F98611.DATABASE_TYPE_FIELD, 10, 2), // F98611.DBTYPE
		new JDBDataDictionarySpec(F98611.SERVER_FIELD, 15, 2), // F98611.SRVR
		new JDBDataDictionarySpec(F98611.PORT_NUMBER_FIELD, 5, 9), // F98611.PORTNUM
		new JDBDataDictionarySpec(F98611.DATABASE_NAME_FIELD, 30, 2), // F98611.DBNM
		new JDBDataDictionarySpec(F98611.PHYSICAL_DATABASE_FIELD, 30, 2), // F98611.PHDB
		new JDBDataDictionarySpec(F98611.OWNER_FIELD, 30, 2), // F98611.OWNER
		new JDBDataDictionarySpec(F98611.DATABASE_INSTANCE_FIELD, 30, 2), // F98611.DBINST
		new JDBDataDictionarySpec(F98611.UNICODE_FLAG_FIELD, 1, 1), // F98611.UNIC
		new JDBTableSpec(F98611.TABLE_NAME, null, F98611.FIELDS),
	};

	/**
	 * Eleven entries: ten column specs in FIELDS order, then the table spec last. The same array
	 * comes back on every call, so writes to it are seen by all callers.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
