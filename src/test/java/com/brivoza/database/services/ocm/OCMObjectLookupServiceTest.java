/*
 * Checks the OCM object lookup service against object configuration rows written once for the
 * class. F98611 gets six database data sources and two logic servers. F986101 gets the mappings
 * for environment JDV920 by user or role, object and function. Each lookup builds a signon session
 * and asks ObjectLookupServiceLoader for its service. The tests follow the search from user to
 * role to *PUBLIC and on to DEFAULT rows, then check overrides kept per override name and the
 * failures when no entry or data source exists.
 */
package com.brivoza.database.services.ocm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.impl.signon.JDBSignonSession;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.serviceobj.F98611;
import com.brivoza.database.services.serviceobj.F986101;
import com.brivoza.services.objectlookup.BaseDatabaseDataSource;
import com.brivoza.services.objectlookup.BusinessLogicDataSource;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseType;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.SecurityToken;

import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Data sources found through the object configuration of the test database (F986101, F98611),
 * with the object lookup service that the loader hands out for a session.
 */
class OCMObjectLookupServiceTest
{
	/**
	 * Environment of every F986101 row and of every session built by lookup.
	 */
	private static final String ENV = "JDV920";

	@BeforeAll
	static void fillTables() throws Exception
	{
		// Creates the system tables before any rows go in.
		TestDatabase.executeScript("/com/brivoza/database/services/system-tables.sql");
		JDBDatabaseAccess dba = JDBStandalone.connect(TestDatabase.user(), TestDatabase.password(),
			TestDatabase.dataSource(), null);
		try
		{
			for (String name : new String[] {"Business Data - JDE", "Business Data - ROLE", "Business Data - TEST",
				"Central Objects", "Role Objects", "System - 920"})
			{
				// Each database source has DSTP D and type UDB on dbhost port 50000, with its
				// database name upper-cased, which is the value getDatabase returns for Central
				// Objects.
				dba.insert(F98611.getInstance(), new JDBFieldAssignment(new String[] {"DATP", "DSTP", "DBTYPE", "SRVR",
					"PORTNUM", "DBNM", "OWNER"}, new Object[] {name, "D", "UDB", "dbhost", 50000, name.toUpperCase(), "ow"}));
			}
			// Logic servers have DSTP L and carry only a server and a port.
			dba.insert(F98611.getInstance(), new JDBFieldAssignment(new String[] {"DATP", "DSTP", "SRVR", "PORTNUM"},
				new Object[] {"ENTSRV1", "L", "entsrv1", 6017}));
			dba.insert(F98611.getInstance(), new JDBFieldAssignment(new String[] {"DATP", "DSTP", "SRVR", "PORTNUM"},
				new Object[] {"ENTSRV2", "L", "entsrv2", 6018}));
			// Columns per row are user or role, object, function, data source and DATS; only the
			// BSFN row names a second source in DATS, ENTSRV2.
			String[][] ocm = {
				{"JDE", "F0101", "TBLE", "Business Data - JDE", " "},
				{"ROLE1", "F0101", "TBLE", "Business Data - ROLE", " "},
				{"*PUBLIC", "F0101", "TBLE", "Business Data - TEST", " "},
				{"ROLE1", "F0411", "TBLE", "Business Data - ROLE", " "},
				{"*PUBLIC", "F0411", "TBLE", "Business Data - TEST", " "},
				{"*PUBLIC", "F4211", "TBLE", "Business Data - TEST", " "},
				{"JDE", "DEFAULT", "TBLE", "Central Objects", " "},
				{"ROLE1", "DEFAULT", "TBLE", "Role Objects", " "},
				{"*PUBLIC", "DEFAULT", "TBLE", "System - 920", " "},
				{"*PUBLIC", "DEFAULT", "BSFN", "ENTSRV1", "ENTSRV2"}};
			for (String[] row : ocm)
			{
				dba.insert(F986101.getInstance(), new JDBFieldAssignment(new String[] {"USER", "ENHV", "OBNM", "FUNO",
					"DATP", "DATS"}, new Object[] {row[0], ENV, row[1], row[2], row[3], row[4]}));
			}
		}
		finally
		{
			dba.close();
		}
	}

	@BeforeEach
	void forgetCachedRows() throws Exception
	{
		// Refreshed before each test so that the lookups start from the rows written in
		// fillTables.
		JDBBootstrapCaches.getBootstrapOCMCache().refresh();
	}

	/**
	 * The lookup service of a session of the user and role, as the loader hands it out.
	 */
	private static ObjectLookupService lookup(String user, String role, String override) throws Exception
	{
		// The token is built from the user name, so each user's session has its own token.
		JDBSignonSession session = new JDBSignonSession(ENV, new SecurityToken(user + "-token"), user, role, true, null);
		session.setStandAloneSignOn(new DatabaseSignon(TestDatabase.user(), TestDatabase.password()));
		Properties props = new Properties();
		props.put("session", session);
		// Without an override name, props carry only the session.
		if (override != null)
		{
			props.put("override", override);
		}
		return ObjectLookupServiceLoader.findService(props);
	}

	private static String table(ObjectLookupService service, String table) throws Exception
	{
		// Names are trimmed, so blanks from the column width do not affect the comparisons.
		return service.getDatabaseDataSource(table, ObjectType.TABLE).getName().trim();
	}

	@Test
	void searchesUserThenRoleThenPublicThenTheDefaultRows() throws Exception
	{
		// For JDE in ROLE1, F0101 has a JDE row, F0411 only ROLE1 and *PUBLIC rows, and F4211 only
		// a *PUBLIC row. F0006 has no row, so it falls to JDE's DEFAULT row, Central Objects.
		ObjectLookupService jde = lookup("JDE", "ROLE1", null);
		assertTrue(jde instanceof OCMObjectLookupService);
		assertEquals("Business Data - JDE", table(jde, "F0101"));
		assertEquals("Business Data - ROLE", table(jde, "F0411"));
		assertEquals("Business Data - TEST", table(jde, "F4211"));
		assertEquals("Central Objects", table(jde, "F0006"));
		DatabaseDataSource found = jde.getDatabaseDataSource("F0006", ObjectType.TABLE);
		assertEquals(DatabaseType.UDB, found.getDatabaseType());
		assertEquals("CENTRAL OBJECTS", found.getDatabase());
		// These values come from Central Objects' F98611 row: type UDB, database name upper-cased,
		// port 50000.
		assertEquals(50000, found.getServerPort());

		// OTHER has no rows of its own, so ROLE1's rows answer: F0101 by its role row, F0006 by
		// ROLE1's DEFAULT row.
		ObjectLookupService other = lookup("OTHER", "ROLE1", null);
		assertEquals("Business Data - ROLE", table(other, "F0101"));
		assertEquals("Role Objects", table(other, "F0006"));

		// The role *ALL has no rows of its own: the *PUBLIC ones answer.
		ObjectLookupService all = lookup("OTHER", "*ALL", null);
		assertEquals("Business Data - TEST", table(all, "F0411"));
		assertEquals("System - 920", table(all, "F0006"));
		// What one role found is not kept for another.
		assertEquals("Role Objects", table(other, "F0006"));

		// B0000001 has no row, so the *PUBLIC DEFAULT BSFN row answers. ENTSRV1 comes first with
		// its F98611 host and port, the port as a string, then ENTSRV2 from DATS.
		BusinessLogicDataSource[] servers = jde.getBusinessLogicDataSources("B0000001", ObjectType.BUSINESS_FUNCTION);
		assertEquals("entsrv1", servers[0].getServerHost());
		assertEquals("6017", servers[0].getServerPort());
		assertEquals("ENTSRV2", servers[1].getName());
	}

	@Test
	void overridesAndTheConfigurationTablesComeFirst() throws Exception
	{
		// The configuration tables themselves resolve to the test data source, although no F986101
		// row names them.
		ObjectLookupService jde = lookup("JDE", "ROLE1", "session-1");
		assertEquals(TestDatabase.dataSource().getName(), table(jde, "F986101"));
		assertEquals(TestDatabase.dataSource().getName(), table(jde, "F98611"));

		DatabaseDataSource local = new BaseDatabaseDataSource("Local", DatabaseType.UDB, "jdbtest", "jdbtest");
		// The override is kept under this session's override name, session-1. The same instance
		// comes back until removeOverrideDatabaseDataSource returns it, after which the F986101
		// row answers again.
		jde.addOverrideDatabaseDataSource("F0101", ObjectType.TABLE, local);
		assertSame(local, jde.getDatabaseDataSource("F0101", ObjectType.TABLE));
		// Another override name does not see it.
		assertEquals("Business Data - JDE", table(lookup("JDE", "ROLE1", "session-2"), "F0101"));
		assertSame(local, jde.removeOverrideDatabaseDataSource("F0101", ObjectType.TABLE));
		assertEquals("Business Data - JDE", table(jde, "F0101"));

		// A data source can also be looked up directly by its F98611 name.
		assertEquals("System - 920", jde.getDatabaseDataSource("System - 920").getName().trim());
	}

	@Test
	void anObjectWithoutAnEntryOrADataSourceIsNotFound() throws Exception
	{
		ObjectLookupService jde = lookup("JDE", "ROLE1", null);
		// No row names R0004, and there is no DEFAULT row for UBE, so the exception's cause is a
		// JDBException with OCM_DEFAULT_ENTRY_NOT_FOUND.
		DataSourceNotFoundException e = assertThrows(DataSourceNotFoundException.class,
			() -> jde.getDatabaseDataSource("R0004", ObjectType.UBE));
		assertEquals(JDBErrorCode.OCM_DEFAULT_ENTRY_NOT_FOUND, ((JDBException) e.getCause()).getErrorCode());
		// A name with no F98611 row is not found either.
		assertThrows(DataSourceNotFoundException.class, () -> jde.getDatabaseDataSource("No Such Source"));
	}
}
