package com.brivoza.services.objectlookup;

/**
 * Where a database lives and how it is reached.
 */
public interface DatabaseDataSource
{
	/** The data source name, e.g. "System - 920". */
	String getName();

	/**
	 * Never null for a BaseDatabaseDataSource, whose constructors reject a missing type.
	 */
	DatabaseType getDatabaseType();

	/** The host of the database server. */
	String getServer();

	/** The port of the database server, 0 when the kind of database has none. */
	int getServerPort();

	/** The database (or catalog) name. */
	String getDatabase();

	/** The physical database, the library on AS/400. */
	String getPhysicalDatabase();

	/** The owner (schema) of the tables, null when the login's own schema holds them. */
	String getOwner();

	/**
	 * Null when the property or constructor gives none.
	 */
	String getDatabaseInstance();

	/**
	 * Null when the property or constructor gives none.
	 */
	String getDatabasePrefix();

	/**
	 * Defaults to true when read from properties.
	 */
	boolean isUnicode();

	/** Whether binary columns are translated (AS/400). */
	boolean isTranslateOn();

	/** Whether the data source is local to this machine rather than on a server. */
	boolean isLocal();
}
