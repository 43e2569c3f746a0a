/*
 * Checks the package lookup service against server tables filled once for the class through a
 * shared access. The enterprise server comes from the *PUBLIC DEFAULT BSFN row of the object
 * configuration. Its deployment status comes from an F9651 row keyed by host and port. The package
 * of an environment's path code, found through F00941, comes from F96511 rows. The second test
 * shows that a package name found for a session stays with it after the rows are gone, until
 * removeUserPackageName drops it.
 */
package com.brivoza.database.services.packagelookup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brivoza.base.install.PackageInfo;
import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.impl.signon.JDBSignonSession;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.serviceobj.F00941;
import com.brivoza.database.services.serviceobj.F96511;
import com.brivoza.database.services.serviceobj.F9651;
import com.brivoza.database.services.serviceobj.F98611;
import com.brivoza.database.services.serviceobj.F986101;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.SecurityToken;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The enterprise server, its deployment status and the package of a path code, looked up in the
 * server tables of the test database (F9651, F96511) and its object configuration.
 */
class PackageLookupServiceTest
{
	/**
	 * Shared by the setup, the services and the second test, which deletes and reinserts F96511
	 * rows through it.
	 */
	private static JDBDatabaseAccess dba;

	@BeforeAll
	static void fillTables() throws Exception
	{
		TestDatabase.executeScript("/com/brivoza/database/services/system-tables.sql");
		JDBBootstrapCaches.getBootstrapOCMCache().refresh();
		dba = JDBStandalone.connect(TestDatabase.user(), TestDatabase.password(), TestDatabase.dataSource(), null);
		// The enterprise server is the default business function server of the object configuration.
		dba.insert(F98611.getInstance(), new JDBFieldAssignment(new String[] {"DATP", "DSTP", "SRVR", "PORTNUM"},
			new Object[] {"ENTSRV1", "L", "entsrv1", 6017}));
		// Maps every user's business functions in JPD920 to ENTSRV1, whose F98611 row gives host
		// entsrv1 and port 6017.
		dba.insert(F986101.getInstance(), new JDBFieldAssignment(new String[] {"USER", "ENHV", "OBNM", "FUNO", "DATP"},
			new Object[] {"*PUBLIC", "JPD920", "DEFAULT", "BSFN", "ENTSRV1"}));
		// F00941 ties environment JPD920 to path code PD920 and JDV920 to DV920.
		dba.insert(F00941.getInstance(), new JDBFieldAssignment(new String[] {"ENHV", "PATHCD"},
			new Object[] {"JPD920", "PD920"}));
		dba.insert(F00941.getInstance(), new JDBFieldAssignment(new String[] {"ENHV", "PATHCD"},
			new Object[] {"JDV920", "DV920"}));
		// Each row is a host, a port and a status code, written with MDTYPE 32; entsrv4 gets no
		// row.
		Object[][] status = {{"entsrv1", 6017, "30"}, {"entsrv2", 6018, "50"}, {"entsrv3", 6019, "10"},
			{"entsrv5", 6021, "77"}};
		for (Object[] row : status)
		{
			dba.insert(F9651.getInstance(), new JDBFieldAssignment(new String[] {"MKEY", "PORTNUM", "MDTYPE", "MRCDNM"},
				new Object[] {row[0], row[1], "32", row[2]}));
		}
		// Type 31 holds the package name and type 33 the data source name for PD920 on entsrv1.
		insertPackage("31", "PD920PKG");
		insertPackage("33", "Central Objects - PD920");
	}

	/**
	 * Writes one F96511 row for entsrv1 port 6017 and path code PD920; both the setup and the
	 * second test's finally call it.
	 */
	private static void insertPackage(String type, String value) throws Exception
	{
		dba.insert(F96511.getInstance(), new JDBFieldAssignment(new String[] {"MKEY", "PORTNUM", "PATHCD", "MDTYPE",
			"SRVPATH"}, new Object[] {"entsrv1", 6017, "PD920", type, value}));
	}

	@AfterAll
	static void close() throws Exception
	{
		dba.close();
	}

	private static PackageLookupService service(String environment, String token) throws Exception
	{
		// User JDE in role *ALL; the token given here is the one removeUserPackageName later names
		// to drop the session's package name.
		JDBSignonSession session = new JDBSignonSession(environment, new SecurityToken(token), "JDE", "*ALL", true, null);
		session.setStandAloneSignOn(new DatabaseSignon(TestDatabase.user(), TestDatabase.password()));
		return new PackageLookupService(session, dba);
	}

	@Test
	void findsTheServerItsDeploymentStatusAndThePackageOfThePathCode() throws Exception
	{
		PackageLookupService service = service("JPD920", "token-1");
		EnterpriseServer server = service.getEnterPriseSvrHostPort();
		assertEquals("entsrv1", server.getHostname());
		assertEquals(6017, server.getPort());

		// Status codes 30, 50 and 10 map to PRODUCTION, PRE_DEPLOYMENT and UNAVAILABLE. A server
		// with no row is UNDEFINED, and the code 77 throws IllegalArgumentException.
		assertEquals(ServerDeploymentStatus.PRODUCTION, service.getServerDeploymentStatus(server));
		assertEquals(ServerDeploymentStatus.PRE_DEPLOYMENT, service.getServerDeploymentStatus(new EnterpriseServer("entsrv2", 6018)));
		assertEquals(ServerDeploymentStatus.UNAVAILABLE, service.getServerDeploymentStatus(new EnterpriseServer("entsrv3", 6019)));
		assertEquals(ServerDeploymentStatus.UNDEFINED, service.getServerDeploymentStatus(new EnterpriseServer("entsrv4", 6020)));
		assertThrows(IllegalArgumentException.class, () -> service.getServerDeploymentStatus(new EnterpriseServer("entsrv5", 6021)));

		// Package information for JPD920's path code PD920 pairs the type 31 value as the package
		// name with the type 33 value as the data source name.
		PackageInfo info = service.getPackageInformation();
		assertEquals("PD920PKG", info.getPackageName());
		assertEquals("Central Objects - PD920", info.getDataSourceName());
		// An environment whose path code has no package has no package information.
		assertNull(service("JDV920", "token-1").getPackageInformation());
	}

	@Test
	void aMissingPackageRecordIsAnErrorAndThePackageNameIsCachedPerSession() throws Exception
	{
		PackageLookupService first = service("JPD920", "token-2");
		EnterpriseServer server = new EnterpriseServer("entsrv1", 6017);
		// DV920 has no F96511 row on entsrv1, so getPackageInfo throws.
		assertThrows(PackageLookupServiceException.class, () -> first.getPackageInfo(server, "DV920"));
		assertEquals("PD920PKG", first.getPackageInfo(server, "PD920").getPackageName());
		// Deleting every F96511 row leaves only the name that first's session already found.
		dba.delete(F96511.getInstance(), null);
		try
		{
			// The session's own package name is kept; another session reads the table again.
			assertEquals("PD920PKG", first.getPackageInfo(server, "PD920").getPackageName());
			assertThrows(PackageLookupServiceException.class,
				() -> service("JPD920", "token-3").getPackageInfo(server, "PD920"));
			// Removing by server, path code and token-2 drops first's kept name, so the next call
			// reads the emptied table and throws.
			first.removeUserPackageName(server, "PD920", "token-2");
			assertThrows(PackageLookupServiceException.class, () -> first.getPackageInfo(server, "PD920"));
		}
		finally
		{
			// The finally puts the two package rows back for the other test, whatever order the
			// tests run in.
			insertPackage("31", "PD920PKG");
			insertPackage("33", "Central Objects - PD920");
		}
	}
}
