package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F986101, the object configuration: the data sources of an object
 * for a user or role in an environment, with its field handles and the dictionary specs read
 * through getSpecs.
 */
public class F986101 extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F986101 INSTANCE = new F986101();
	public static final JDBField USER_OR_ROLE_FIELD = new JDBField(INSTANCE, "USER");
	public static final JDBField ENVIRONMENT_FIELD = new JDBField(INSTANCE, "ENHV");
	public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBNM");
	public static final JDBField OBJECT_TYPE_FIELD = new JDBField(INSTANCE, "FUNO");
	/**
	 * DATP and DATS share the 30, 2 spec, and DATP has the same column name and pair as the DATP
	 * column of F98611.
	 */
	public static final JDBField PRIMARY_DATASOURCE_FIELD = new JDBField(INSTANCE, "DATP");
	public static final JDBField SECONDARY_DATASOURCE_FIELD = new JDBField(INSTANCE, "DATS");
	public static final JDBField QBE_STATUS_FIELD = new JDBField(INSTANCE, "QBES");
	/**
	 * PORTNUM comes last in FIELDS, after QBES, unlike F9651 and F96511, where it is second. SPECS
	 * follows the FIELDS order.
	 */
	public static final JDBField PORT_NUMBER_FIELD = new JDBField(INSTANCE, "PORTNUM");

	static final String TABLE_NAME = "F986101";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { USER_OR_ROLE_FIELD, ENVIRONMENT_FIELD, OBJECT_NAME_FIELD, OBJECT_TYPE_FIELD, PRIMARY_DATASOURCE_FIELD, SECONDARY_DATASOURCE_FIELD, QBE_STATUS_FIELD, PORT_NUMBER_FIELD };

	private F986101()
	{
		super(TABLE_NAME);
	}

	public static F986101 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F986101.USER_OR_ROLE_FIELD, 10, 2), // F986101.USER
		new JDBDataDictionarySpec(F986101.ENVIRONMENT_FIELD, 10, 2), // F986101.ENHV
		new JDBDataDictionarySpec(F986101.OBJECT_NAME_FIELD, 10, 2), // F986101.OBNM
		new JDBDataDictionarySpec(F986101.OBJECT_TYPE_FIELD, 4, 2), // F986101.FUNO
		new JDBDataDictionarySpec(F986101.PRIMARY_DATASOURCE_FIELD, 30, 2), // F986101.DATP
		new JDBDataDictionarySpec(F986101.SECONDARY_DATASOURCE_FIELD, 30, 2), // F986101.DATS
		new JDBDataDictionarySpec(F986101.QBE_STATUS_FIELD, 2, 2), // F986101.QBES
		new JDBDataDictionarySpec(F986101.PORT_NUMBER_FIELD, 5, 9), // F986101.PORTNUM
		new JDBTableSpec(F986101.TABLE_NAME, null, F986101.FIELDS),
	};

	/**
	 * Nine entries: eight column specs in FIELDS order, then the table spec. Adding a column means
	 * a handle, a FIELDS slot and a spec before the table spec.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
