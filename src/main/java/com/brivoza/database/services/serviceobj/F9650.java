/*
 * Describes one database table as a singleton JDBTable and publishes its metadata as static
 * constants. Each column is a JDBField built from the column name alone. FIELDS gathers them, and
 * SPECS pairs each one with a JDBDataDictionarySpec before ending with a JDBTableSpec that ties
 * the table name and prefix to FIELDS. Callers reach the table object through getInstance and the
 * metadata through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

public class F9650 extends JDBTable
{	
	/**
	 * Created first during static initialization. The constructor reads TABLE_NAME from below,
	 * which works only because that string is a compile-time constant inlined at the use site; a
	 * computed value there would hand null to the superclass.
	 */
	private static final F9650 INSTANCE = new F9650();
	
	/**
	 * The same name goes both to the JDBTable superclass and to the JDBTableSpec in SPECS.
	 */
	public static final String TABLE_NAME = "F9650";
	
	/**
	 * Read in this class only by the JDBTableSpec entry of SPECS.
	 */
	private static final String TABLE_PREFIX = "MM";
	
	/**
	 * These fields take no table reference, so their position relative to INSTANCE does not matter
	 * to their construction.
	 */
	public static final JDBField MACHINE_KEY_FIELD = new JDBField("MKEY");
	
	public static final JDBField PORT_NUMBER_FIELD = new JDBField("PORTNUM");
	
	public static final JDBField MACHINE_USAGE_FIELD = new JDBField("USAGE");
	
	public static final JDBField DESCRIPTION_FIELD = new JDBField("DL01");
	
	public static final JDBField HOST_TYPE_FIELD = new JDBField("HSTTYP");
	
	public static final JDBField DATASOURCE_FIELD = new JDBField("DATP");
	
	public static final JDBField DATASOURCE_TYPE_FIELD = new JDBField("DSTP");
	
	public static final JDBField LOGICAL_MACHINE_NAME_FIELD = new JDBField("LGNAME");
	
	public static final JDBField RELEASE_NUMBER_FIELD = new JDBField("RLS");
	
	public static final JDBField MACHINE_PRIMARY_USER_FIELD = new JDBField("MCHUSER");
	
	public static final JDBField LOCATION_FIELD = new JDBField("LOCAT");
	
	public static final JDBField DEPLOYMENT_SERVER_FIELD = new JDBField("DEPSRVNM");
	
	public static final JDBField PRIMARY_DEPLOYMENT_SERVER_FIELD = new JDBField("DEPSRVPRM");
	
	public static final JDBField FUTURE_NUMERIC1_FIELD = new JDBField("MMFNUM1");
	
	public static final JDBField FUTURE_NUMERIC2_FIELD = new JDBField("MMFNUM2");
	
	public static final JDBField FUTURE_NUMERIC3_FIELD = new JDBField("MMFNUM3");
	
	public static final JDBField FUTURE_ALPHA1_FIELD = new JDBField("MMFALPH1");
	
	public static final JDBField FUTURE_ALPHA2_FIELD = new JDBField("MMFALPH2");
	
	public static final JDBField FUTURE_ALPHA3_FIELD = new JDBField("MMFALPH3");
	
	public static final JDBField PACKAGE_NAME_FIELD = new JDBField("PKGNAME");
	
	public static final JDBField PACKAGE_DATE_TIME_FIELD = new JDBField("PKGDTTME");
	
	public static final JDBField PACKAGE_UPDATE_NAME_FIELD = new JDBField("PKGUPDNM");
	
	public static final JDBField PACKAGE_UPDATE_DATE_TIME_FIELD = new JDBField("PKGUPDDTTM");
	
	public static final JDBField SYSTEM_UPDATE_DATE_TIME_FIELD = new JDBField("PKGSYSDTTM");
	
	public static final JDBField USER_ID_FIELD = new JDBField("USER");
	
	public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");
	
	public static final JDBField WORKSTATION_ID_FIELD = new JDBField("JOBN");
	
	public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");
	
	public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField("UPMT");
	
	
	
	/**
	 * Must be declared above SPECS. SPECS reads it through the qualified name F9650.FIELDS, which
	 * compiles even as a forward reference but would yield null. SPECS repeats this sequence, so a
	 * column added here needs a matching data dictionary entry there.
	 */
	public static final JDBField[] FIELDS = {
	
		MACHINE_KEY_FIELD,
		PORT_NUMBER_FIELD,
		MACHINE_USAGE_FIELD,
		DESCRIPTION_FIELD,
		HOST_TYPE_FIELD,
		DATASOURCE_FIELD,
		DATASOURCE_TYPE_FIELD,
		LOGICAL_MACHINE_NAME_FIELD,
		RELEASE_NUMBER_FIELD,
		MACHINE_PRIMARY_USER_FIELD,
		LOCATION_FIELD,
		DEPLOYMENT_SERVER_FIELD,
		PRIMARY_DEPLOYMENT_SERVER_FIELD,
		FUTURE_NUMERIC1_FIELD,
		FUTURE_NUMERIC2_FIELD,
		FUTURE_NUMERIC3_FIELD,
		FUTURE_ALPHA1_FIELD,
		FUTURE_ALPHA2_FIELD,
		FUTURE_ALPHA3_FIELD,
		PACKAGE_NAME_FIELD,
		PACKAGE_DATE_TIME_FIELD,
		PACKAGE_UPDATE_NAME_FIELD,
		PACKAGE_UPDATE_DATE_TIME_FIELD,
		SYSTEM_UPDATE_DATE_TIME_FIELD,
		USER_ID_FIELD,
		PROGRAM_ID_FIELD,
		WORKSTATION_ID_FIELD,
		DATE_UPDATED_FIELD,
		TIME_LAST_UPDATED_FIELD};
	
		
	/**
	 * The two numbers in each entry go to JDBDataDictionarySpec unchanged and are interpreted
	 * there. Pairs recur: all three FUTURE_NUMERIC fields use 0x00000005 and 0x00000009, while
	 * DATE_UPDATED_FIELD uses 0x00000006 and 0x0000000B. The JDBTableSpec stays the last entry and
	 * reads FIELDS, already set because it is declared above.
	 */
	private final static Object[] SPECS =
	{
		new JDBDataDictionarySpec(MACHINE_KEY_FIELD, 0x0000000F, 0x00000002),
		new JDBDataDictionarySpec(PORT_NUMBER_FIELD, 0x00000005, 0x00000009),
		new JDBDataDictionarySpec(MACHINE_USAGE_FIELD, 0x00000002, 0x00000002),
		new JDBDataDictionarySpec(DESCRIPTION_FIELD, 0x0000001E, 0x00000002),
		new JDBDataDictionarySpec(HOST_TYPE_FIELD, 0x00000002, 0x00000002),
		new JDBDataDictionarySpec(DATASOURCE_FIELD, 0x0000001E, 0x00000002),
		new JDBDataDictionarySpec(DATASOURCE_TYPE_FIELD, 0x00000001, 0x00000001),
		new JDBDataDictionarySpec(LOGICAL_MACHINE_NAME_FIELD, 0x0000001E, 0x00000002),
		new JDBDataDictionarySpec(RELEASE_NUMBER_FIELD, 0x0000000A, 0x00000002),
		new JDBDataDictionarySpec(MACHINE_PRIMARY_USER_FIELD, 0x0000000A, 0x00000002),
		new JDBDataDictionarySpec(LOCATION_FIELD, 0x0000000F, 0x00000002),
		new JDBDataDictionarySpec(DEPLOYMENT_SERVER_FIELD, 0x0000000F, 0x00000002),
		new JDBDataDictionarySpec(PRIMARY_DEPLOYMENT_SERVER_FIELD, 0x00000001, 0x00000001),
		new JDBDataDictionarySpec(FUTURE_NUMERIC1_FIELD, 0x00000005, 0x00000009),
		new JDBDataDictionarySpec(FUTURE_NUMERIC2_FIELD, 0x00000005, 0x00000009),
		new JDBDataDictionarySpec(FUTURE_NUMERIC3_FIELD, 0x00000005, 0x00000009),
		new JDBDataDictionarySpec(FUTURE_ALPHA1_FIELD, 0x0000000A, 0x00000002),
		new JDBDataDictionarySpec(FUTURE_ALPHA2_FIELD, 0x0000000A, 0x00000002),
		new JDBDataDictionarySpec(FUTURE_ALPHA3_FIELD, 0x0000000A, 0x00000002),
		new JDBDataDictionarySpec(PACKAGE_NAME_FIELD, 0x0000000A, 0x00000002),
		new JDBDataDictionarySpec(PACKAGE_DATE_TIME_FIELD, 0x0000000F, 0x00000002),
		new JDBDataDictionarySpec(PACKAGE_UPDATE_NAME_FIELD, 0x0000000A, 0x00000002),
		new JDBDataDictionarySpec(PACKAGE_UPDATE_DATE_TIME_FIELD, 0x0000000F, 0x00000002),
		new JDBDataDictionarySpec(SYSTEM_UPDATE_DATE_TIME_FIELD, 0x0000000F, 0x00000002),
		new JDBDataDictionarySpec(USER_ID_FIELD, 0x0000000A, 0x00000002),
		new JDBDataDictionarySpec(PROGRAM_ID_FIELD, 0x0000000A, 0x00000002),
		new JDBDataDictionarySpec(WORKSTATION_ID_FIELD, 0x0000000A, 0x00000002),
		new JDBDataDictionarySpec(DATE_UPDATED_FIELD, 0x00000006, 0x0000000B),
		new JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 0x00000006, 0x00000009),
		new JDBTableSpec(F9650.TABLE_NAME, F9650.TABLE_PREFIX, F9650.FIELDS),
	};

	// Private for singleton class
	private F9650() {
		// Runs while INSTANCE is being initialized, before any JDBField constant below it exists,
		// so it can rely on nothing but compile-time constants.
		super(TABLE_NAME);
	}
	
	/**
	 * Always returns the one object built at class initialization; with the constructor private,
	 * this class creates no other.
	 */
	public static F9650 getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Hands out the static array itself, not a copy, so all callers share the same array and spec
	 * objects.
	 */
	public static Object[] getSpecs() {
		return SPECS;
	}
}
