package com.brivoza.mgmt.targets.mssqldb;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;

/**
 * Managed target for a SQL Server database of the system: the connection the health checks use
 * and the schemas (SHARED, DEV, PROD, CRP, PRIST) installed in it. Its health checker is the
 * agent's under the instance name.
 */
public class MSSqldb extends ManagedTarget
{
	/**
	 * These names are matched against the upper-cased "schemas" property, so each entry must be
	 * upper case. Each becomes one key of the map from getSchemaFlags.
	 */
	private static final String[] SCHEMAS = { "SHARED", "DEV", "PROD", "CRP", "PRIST" };

	/**
	 * The three connection settings are only kept in fields and used on each call to
	 * getDBConnection; nothing connects at construction.
	 */
	private final String jdbcUrl;
	private final String user;
	private final String password;

	/**
	 * @param schemas the installed schemas, comma separated (e.g. "SHARED,PROD")
	 */
	public MSSqldb(String instanceName, String jdbcUrl, String user, String password, String schemas) throws Exception
	{
		// The target type "mssqldb" and the instance name go to the superclass before anything is
		// persisted or registered.
		super("mssqldb", instanceName);
		this.jdbcUrl = jdbcUrl;
		this.user = user;
		this.password = password;
		// The raw text is stored as given. Case, spaces and commas are normalized only when
		// getSchemaFlags reads it back.
		savePersistedProperty("schemas", schemas);
		// The fields are assigned before the checker receives this instance, so a check that runs
		// straight away already sees the connection settings.
		DBHealthChecker checker = new DBHealthChecker();
		checker.setMSSqldb(this);
		// The checker is keyed by instance name. Map.put replaces any checker already stored under
		// the same name, so the last target constructed under that name wins.
		E1Agent.getAgent().getHealthCheckerMap().put(instanceName, checker);
	}

	/**
	 * Returns 1 when a connection can be opened and closed, and 3 on any failure, including a
	 * missing driver or a bad URL.
	 */
	public int getState()
	{
		try {
			// The connection is closed at once, so a state probe holds no connection open.
			getDBConnection().close();
			return 1;
		}
		catch (Exception e) {
			// Every exception counts the same here; the cause is neither logged nor kept.
			return 3;
		}
	}

	/** Which of the system's schemas are installed in the database. */
	public Map<String, Boolean> getSchemaFlags()
	{
		// Padding with commas makes each name match only a whole entry. For example, "shared,
		// Prod" becomes ",SHARED,PROD,", so SHARED and PROD are true and the other three are
		// false. If the property comes back null, String.valueOf turns it into "NULL" after
		// upper-casing, which matches no schema.
		String installed = "," + String.valueOf(retrievePersistedProperty("schemas")).toUpperCase().replace(" ", "") + ",";
		Map<String, Boolean> flags = new HashMap<String, Boolean>();
		// The map always holds all five names from SCHEMAS. Names in the property that are not in
		// SCHEMAS are ignored.
		for (int i = 0; i < SCHEMAS.length; i++)
			flags.put(SCHEMAS[i], Boolean.valueOf(installed.contains("," + SCHEMAS[i] + ",")));
		return flags;
	}

	/**
	 * Each call opens a new connection, and the caller must close it.
	 */
	public Connection getDBConnection() throws Exception
	{
		return DriverManager.getConnection(jdbcUrl, user, password);
	}
}
