/*
 * Tests JDBConnectionManager's pool against the live test database. Each test first empties the
 * pool for the test login. The first two tests create table F0000P if needed. They then compare
 * the pool's hit and miss counters, and the server's own count of open connections from
 * TestDatabase.serverConnections, before and after each request. The tests cover handing out and
 * reusing connections, reusing prepared statements, cleaning the pool, a select with no rows
 * giving its connection back, and a sign-on with a bad password.
 */
package com.brivoza.database.impl.physical;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.util.CacheStatistics;
import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.SimpleObjectLookupService;
import com.brivoza.system.security.DatabaseSignon;

import org.junit.jupiter.api.Test;

class JDBConnectionManagerTest {

	@Test
	void handsOutPooledConnectionsAndReusesThemAfterClose() throws Exception {
		TestDatabase.execute("CREATE TABLE IF NOT EXISTS F0000P (ID numeric(8,0))");
		DatabaseDataSource ds = TestDatabase.dataSource();
		DatabaseSignon signon = new DatabaseSignon(TestDatabase.user(), TestDatabase.password());
		JDBCondensedAccessHandle handle = new JDBCondensedAccessHandle(new SimpleObjectLookupService(ds), signon, null);
		JDBConnectionManager manager = JDBConnectionManager.getInstance();
		// Starting from an empty pool makes the first request a miss and keeps the connection
		// counts predictable.
		manager.cleanConnectionPool(ds, signon.getUser(), signon.getPassword());
		CacheStatistics stats = manager.getConnectionPoolStatistics();
		// With -1 the helper waits until the count stops changing, so connections closed by the
		// clean have gone before the baseline is taken.
		int serverConnections = TestDatabase.serverConnections(-1);

		// The empty pool makes initialConnection (2) connections, one handed out.
		long misses = stats.getMisses();
		JDBPhysicalAccess first = manager.getConnection(handle, ds, signon);
		assertEquals(0L, first.count(new JDBTable("F0000P"), null));
		// One request on an empty pool counts as one miss, even though two connections are made.
		assertEquals(misses + 1, stats.getMisses());
		// Waits up to 5 s for the server to show both new connections.
		assertEquals(serverConnections + 2, TestDatabase.serverConnections(serverConnections + 2));
		// The same SQL again on the connection uses its cached prepared statement.
		long statementHits = manager.getPreparedStatementsHits();
		first.count(new JDBTable("F0000P"), null);
		// Only the hit counter of the prepared statement cache is checked, so the first count may
		// have been a miss.
		assertEquals(statementHits + 1, manager.getPreparedStatementsHits());

		// Closed, it goes back to the pool and the next request gets a pooled connection.
		first.close();
		long hits = stats.getHits();
		JDBPhysicalAccess second = manager.getConnection(handle, ds, signon);
		JDBPhysicalAccess third = manager.getConnection(handle, ds, signon);
		// Both requests are hits. One gets the connection that first gave back, the other gets the
		// spare connection from the initial fill, so no server connection is added.
		assertEquals(hits + 2, stats.getHits());
		assertEquals(serverConnections + 2, TestDatabase.serverConnections(serverConnections + 2));
		second.close();
		third.close();

		// Cleaning the pool closes the connections no one uses.
		manager.cleanPreparedStatementCache(ds, signon.getUser(), signon.getPassword());
		// The statement cache is cleaned first and then the pool. Afterwards the server count must
		// fall back to the baseline.
		manager.cleanConnectionPool(ds, signon.getUser(), signon.getPassword());
		assertEquals(serverConnections, TestDatabase.serverConnections(serverConnections));
		JDBPhysicalAccess fourth = manager.getConnection(handle, ds, signon);
		// A request after cleaning still works, on newly made connections.
		assertEquals(0L, fourth.count(new JDBTable("F0000P"), null));
		fourth.close();
	}

	@Test
	void aSelectMatchingNoRowsGivesItsConnectionBack() throws Exception {
		TestDatabase.execute("CREATE TABLE IF NOT EXISTS F0000P (ID numeric(8,0))");
		DatabaseDataSource ds = TestDatabase.dataSource();
		DatabaseSignon signon = new DatabaseSignon(TestDatabase.user(), TestDatabase.password());
		JDBCondensedAccessHandle handle = new JDBCondensedAccessHandle(new SimpleObjectLookupService(ds), signon, null);
		JDBConnectionManager manager = JDBConnectionManager.getInstance();
		manager.cleanConnectionPool(ds, signon.getUser(), signon.getPassword());
		CacheStatistics stats = manager.getConnectionPoolStatistics();
		// The select finds no rows in the empty table. The test then checks that its connection
		// was given back without the result being closed.
		assertFalse(handle.select(new JDBTable("F0000P"), new String[0], null, null).hasMoreRows());
		// Both connections the empty pool made are free again.
		long hits = stats.getHits();
		JDBPhysicalAccess first = manager.getConnection(handle, ds, signon);
		JDBPhysicalAccess second = manager.getConnection(handle, ds, signon);
		// Two hits show that both pooled connections were free, including the one the select used.
		assertEquals(hits + 2, stats.getHits());
		first.close();
		second.close();
	}

	@Test
	void aWrongPasswordFailsTheConnection() throws Exception {
		DatabaseDataSource ds = TestDatabase.dataSource();
		// The real user with a wrong password.
		DatabaseSignon signon = new DatabaseSignon(TestDatabase.user(), "wrong");
		JDBCondensedAccessHandle handle = new JDBCondensedAccessHandle(new SimpleObjectLookupService(ds), signon, null);
		// The pool key of a UDB data source has no password: only a new connection checks it.
		JDBConnectionManager.getInstance().cleanConnectionPool(ds, signon.getUser(), signon.getPassword());
		// The top-level failure is reported as a retryable operation failure.
		JDBException e = assertThrows(JDBException.class, () -> JDBConnectionManager.getInstance().getConnection(handle, ds, signon));
		assertEquals(JDBErrorCode.RETRYABLE_OPERATION_FAILED, e.getErrorCode());
		Throwable cause = e;
		// Walks the cause chain to the first JDBException below the top one, or to the end of the
		// chain.
		while (cause.getCause() != null && !(cause instanceof JDBException && cause != e)) {
			cause = cause.getCause();
		}
		// The inner error must be the connect failure. The assertion message shows whichever cause
		// was found.
		assertTrue(cause instanceof JDBException && ((JDBException) cause).getErrorCode() == JDBErrorCode.DATABASE_CONNECT_FAILED, String.valueOf(cause));
	}
}
