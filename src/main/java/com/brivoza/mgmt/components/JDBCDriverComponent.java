package com.brivoza.mgmt.components;

/**
 * The JDBC drivers a server can be given, and the files each one consists of.
 */
public class JDBCDriverComponent
{
	public static String[] DRIVER_TYPES = { "ORACLE", "SQLSERVER", "DB2", "AS400" };

	/**
	 * Rows match DRIVER_TYPES by index, so a new type needs its row at the same position.
	 */
	private static final String[][] DRIVER_FILES = {
		{ "ojdbc8.jar" },
		{ "mssql-jdbc.jar" },
		{ "db2jcc4.jar", "db2jcc_license_cu.jar" },
		{ "jt400.jar" } };

	/** The files of a driver type, or null for a type that is not known. */
	public static String[] getRequiredDriverFiles(String driverType)
	{
		for (int i = 0; i < DRIVER_TYPES.length; i++)
			if (DRIVER_TYPES[i].equalsIgnoreCase(driverType)) return DRIVER_FILES[i].clone();
		return null;
	}
}
