package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F98826, the package deployments of the enterprise servers, with
 * its field handles and the dictionary specs read through getSpecs.
 */
public class F98826 extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F98826 INSTANCE = new F98826();
	/**
	 * MKEY, PORTNUM and PATHCD repeat the column names and specs of F96511: 15, 2; 5, 9; and 10,
	 * 2.
	 */
	public static final JDBField MACHINE_KEY_FIELD = new JDBField(INSTANCE, "MKEY");
	public static final JDBField PORT_NUMBER_FIELD = new JDBField(INSTANCE, "PORTNUM");
	public static final JDBField PATHCODE_FIELD = new JDBField(INSTANCE, "PATHCD");
	public static final JDBField PACKAGE_NAME_FIELD = new JDBField(INSTANCE, "PKGNAME");
	public static final JDBField PACKAGE_STATUS_FIELD = new JDBField(INSTANCE, "PKGSTS");
	/**
	 * MMFNUM1 has the same 5, 9 pair as PORTNUM.
	 */
	public static final JDBField FUTURE_NUMERIC1_FIELD = new JDBField(INSTANCE, "MMFNUM1");
	/**
	 * DPLYDATE is the only spec here with 11 as its second value; DPLYTIME uses 6, 9.
	 */
	public static final JDBField DEPLOY_DATE_FIELD = new JDBField(INSTANCE, "DPLYDATE");
	public static final JDBField DEPLOY_TIME_FIELD = new JDBField(INSTANCE, "DPLYTIME");

	/**
	 * A compile-time constant, so the constructor gets it although INSTANCE is created above.
	 */
	static final String TABLE_NAME = "F98826";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { MACHINE_KEY_FIELD, PORT_NUMBER_FIELD, PATHCODE_FIELD, PACKAGE_NAME_FIELD, PACKAGE_STATUS_FIELD, FUTURE_NUMERIC1_FIELD, DEPLOY_DATE_FIELD, DEPLOY_TIME_FIELD };

	private F98826()
	{
		super(TABLE_NAME);
	}

	public static F98826 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F98826.MACHINE_KEY_FIELD, 15, 2), // F98826.MKEY
		new JDBDataDictionarySpec(F98826.PORT_NUMBER_FIELD, 5, 9), // F98826.PORTNUM
		new JDBDataDictionarySpec(F98826.PATHCODE_FIELD, 10, 2), // F98826.PATHCD
		new JDBDataDictionarySpec(F98826.PACKAGE_NAME_FIELD, 10, 2), // F98826.PKGNAME
		new JDBDataDictionarySpec(F98826.PACKAGE_STATUS_FIELD, 2, 2), // F98826.PKGSTS
		new JDBDataDictionarySpec(F98826.FUTURE_NUMERIC1_FIELD, 5, 9), // F98826.MMFNUM1
		new JDBDataDictionarySpec(F98826.DEPLOY_DATE_FIELD, 6, 11), // F98826.DPLYDATE
		new JDBDataDictionarySpec(F98826.DEPLOY_TIME_FIELD, 6, 9), // F98826.DPLYTIME
		new JDBTableSpec(F98826.TABLE_NAME, null, F98826.FIELDS),
	};

	/**
	 * Nine entries: eight column specs in FIELDS order, then the table spec last. This is one
	 * shared array, not a copy.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
