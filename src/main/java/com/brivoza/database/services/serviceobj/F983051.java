package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of table F983051, the versions of reports, with its field handles and the
 * dictionary specs read through getSpecs.
 */
public class F983051 extends JDBTable
{
	/**
	 * INSTANCE must be declared before the fields, because each field is built with it.
	 */
	private static final F983051 INSTANCE = new F983051();
	/**
	 * Handles must precede FIELDS and SPECS, which read them. The Java names differ from the
	 * column strings, e.g. REPORT_NAME_FIELD is PID.
	 */
	public static final JDBField REPORT_NAME_FIELD = new JDBField(INSTANCE, "PID");
	public static final JDBField VERSION_NAME_FIELD = new JDBField(INSTANCE, "VERS");
	public static final JDBField VCC1_FIELD = new JDBField(INSTANCE, "VCC1");

	static final String TABLE_NAME = "F983051";

	/**
	 * The columns in table order.
	 */
	final public static JDBField[] FIELDS = { REPORT_NAME_FIELD, VERSION_NAME_FIELD, VCC1_FIELD };

	private F983051()
	{
		super(TABLE_NAME);
	}

	public static F983051 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * One data dictionary spec per column, then the table spec last.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(F983051.REPORT_NAME_FIELD, 10, 2), // F983051.PID
		new JDBDataDictionarySpec(F983051.VERSION_NAME_FIELD, 10, 2), // F983051.VERS
		new JDBDataDictionarySpec(F983051.VCC1_FIELD, 1, 1), // F983051.VCC1
		new JDBTableSpec(F983051.TABLE_NAME, null, F983051.FIELDS),
	};

	/**
	 * Four entries: PID and VERS at 10, 2, VCC1 at 1, 1, then the table spec. The same array comes
	 * back on every call.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
