/*
 * Checks sign-on against a security server started once for the class. A user registered there
 * with the test database's login signs on and reaches the database through that login, and the
 * session's token stops working after sign-off. A wrong password and the standalone mode are also
 * covered; standalone mode is switched on through a private static flag. Setup also rebuilds a
 * one-row table, and the first test's expected count of one depends on that insert.
 */
package com.brivoza.database.impl.signon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.services.objectlookup.SimpleObjectLookupService;
import com.brivoza.standin.EnterpriseServer;
import com.brivoza.system.security.Session;

import java.lang.reflect.Field;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JDBSignonTest {

	/**
	 * Shared by all tests and stopped once after the last, so it must be running before any signon
	 * call.
	 */
	private static EnterpriseServer server;

	@BeforeAll
	static void startSecurityServer() throws Exception {
		server = EnterpriseServer.start();
		// the security server grants the user the login of the test database
		server.addUser("DBUSER", "dbsignon1", TestDatabase.user(), TestDatabase.password());
		// Recreated on every run so the count below sees exactly the one row inserted here,
		// whatever earlier runs left behind.
		TestDatabase.execute("DROP TABLE IF EXISTS F0092ST", "CREATE TABLE F0092ST (ULUSER char(10))",
				"INSERT INTO F0092ST VALUES ('DBUSER')");
	}

	@AfterAll
	static void stopSecurityServer() {
		server.stop();
	}

	@Test
	void aUserSignedOnReachesTheDatabaseWithTheLoginTheSecurityServerGrants() throws Exception {
		Session session = JDBSignon.signon("DBUSER", "dbsignon1", "DV920", "*ALL");
		assertEquals("DBUSER", session.getUser());
		JDBDatabaseAccess dba = JDBSystem.connect(session, new SimpleObjectLookupService(TestDatabase.dataSource()));
		try {
			// A null condition counts every row, and the expected 1 is the single row inserted in
			// setup.
			assertEquals(1L, dba.count(new JDBTable("F0092ST"), null));
		} finally {
			// Closed in finally so a failed count does not leave the connection open.
			dba.close();
		}
		JDBSignon.signoff(session);
		// the signed-off session's token signs on no more
		JDBException e = assertThrows(JDBException.class, () -> JDBSignon.signon(session.getToken(), "DV920", "*ALL"));
		// Checking the code shows the failure is the security refusal and not some other database
		// error.
		assertEquals(JDBErrorCode.SECURITY_ERROR, e.getErrorCode());
	}

	@Test
	void aWrongPasswordIsASecurityError() {
		JDBException e = assertThrows(JDBException.class, () -> JDBSignon.signon("DBUSER", "wrong", "DV920", "*ALL"));
		assertEquals(JDBErrorCode.SECURITY_ERROR, e.getErrorCode());
	}

	@Test
	void aStandaloneSignonGivesASessionWhoseDatabaseLoginIsTheSecurityToken() throws Exception {
		// The flag is private and static, so it is set by reflection with a null receiver, and
		// every signon in the JVM sees it until it is reset.
		Field standAlone = JDBSignon.class.getDeclaredField("sIsStandAlone");
		standAlone.setAccessible(true);
		standAlone.setBoolean(null, true);
		try {
			// In standalone mode the database password handed out is the security token string
			// itself, as the assertion below checks.
			JDBSignonSession session = (JDBSignonSession) JDBSignon.signon("DBUSER", "dbsignon1", "DV920", "*ALL");
			assertEquals(session.getToken().getToken(),
					session.getDatabaseSignon(TestDatabase.dataSource()).getPassword());
			JDBSignon.signoff(session);
			// An extended signon in the same mode still reports the signed-on user as the database
			// login user.
			JDBSignonSession extended = (JDBSignonSession) JDBSignon.extendedSignon("DBUSER", "dbsignon1", "DV920", "*ALL");
			assertEquals("DBUSER", extended.getDatabaseSignon(TestDatabase.dataSource()).getUser());
		} finally {
			// Reset in finally so a failing assertion does not leave later tests signing on in
			// standalone mode.
			standAlone.setBoolean(null, false);
		}
	}
}
