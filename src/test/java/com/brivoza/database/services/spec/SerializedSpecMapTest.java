/*
 * Exercises the serialized spec store. Specs are written and read per user and language through
 * SerializedSpecMap, and a lookup in a missing language falls back to the base language. Deletes
 * also reach the cross-reference rows, and a personal map prefers the user's own spec. All tests
 * share one session and one spec connection, opened in setup after the fixture fills the tables,
 * so specs written by one test stay for the others. Row counts are checked with plain JDBC beside
 * the map, and the last tests go below the map to the key and table classes and to a lookup
 * sequence with its not-found cache.
 */
package com.brivoza.database.services.spec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.signon.JDBSignonSession;
import com.brivoza.database.impl.udb.UDBConnectionParams;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.base.JDBLookupSequence;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runtime specs kept in the serialized spec table (F989999) of the test database, with the cross
 * references of table specs (F989998).
 */
class SerializedSpecMapTest
{
	/**
	 * Opened once in setUp; the spec connection below is made for this session.
	 */
	private static JDBSignonSession sSession;
	/**
	 * Closed in close() after all tests, and every map built by map() works through this one
	 * connection.
	 */
	private static JDBDatabaseAccess sAccess;

	/** A table spec as the generator makes one. */
	static class Table implements TableInfo, Serializable
	{
		private final String mName;
		/**
		 * A raw Vector because getColumns returns Vector. The delete test expects one
		 * cross-reference row per column plus one for the table itself: F0101 with AN8 and ALPH
		 * gives 3.
		 */
		private final Vector mColumns = new Vector();

		Table(String name, String... columns)
		{
			mName = name;
			for (String column : columns)
			{
				mColumns.add(column);
			}
		}

		public String getTableName()
		{
			return mName;
		}

		public Vector getColumns()
		{
			return mColumns;
		}

		public String getPrefix()
		{
			return null;
		}
	}

	/** A data dictionary spec as the generator makes one. */
	static class Dict implements DDInfo, Serializable
	{
		private final String mAlias;

		Dict(String alias)
		{
			mAlias = alias;
		}

		public String getAlias()
		{
			return mAlias;
		}

		/**
		 * The alias doubles as the dictionary object, so a dict spec's content is its own name.
		 */
		public Object getDDict()
		{
			return mAlias;
		}
	}

	@BeforeAll
	static void setUp() throws Exception
	{
		// The tables are filled first so the session and spec connection below start on fresh
		// data.
		SpecStoreFixture.fillTables();
		sSession = SpecStoreFixture.session("JDE");
		sAccess = JDBSystem.getSpecConnection(sSession, null);
		// The first spec access brings the serialized specs in step with the deployed package.
		assertFalse(map(null).doesSpecExist(app("P0000")));
	}

	@AfterAll
	static void close() throws Exception
	{
		sAccess.close();
	}

	/**
	 * Builds a fresh map over the shared connection and the bootstrap spec cache. The null user
	 * argument gives a shared map rather than a personal one, and a null language means the base
	 * language.
	 */
	private static SerializedSpecMap map(String language) throws Exception
	{
		return new SerializedSpecMap(sSession, sAccess, JDBBootstrapCaches.getBootstrapSpecCache(), null, language);
	}

	private static SpecReference app(String name)
	{
		return new SpecReference(name, SpecType.APPLICATION);
	}

	/**
	 * Counts rows by OID through a separate JDBC connection, so the result shows what is in the
	 * table and not what a cache holds. The pattern is matched with LIKE after trim, so 'TABLE:%'
	 * counts every table OID.
	 */
	static int rows(String table, String oidPattern) throws Exception
	{
		UDBConnectionParams params = new UDBConnectionParams(TestDatabase.dataSource());
		try (Connection c = DriverManager.getConnection(params.getConnectString(),
			params.getConnectionProperties(TestDatabase.user(), TestDatabase.password()));
			Statement s = c.createStatement();
			ResultSet rs = s.executeQuery("SELECT count(*) FROM " + table + " WHERE trim(OID) LIKE '" + oidPattern + "'"))
		{
			// A count query always returns one row, so the result of next() is not checked.
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	void specsArePutAndGotBackByUserAndLanguageWithTheBaseLanguageAsFallback() throws Exception
	{
		// Two maps over the same store, one base and one French, so the same reference can hold
		// one spec per language.
		SerializedSpecMap base = map(null);
		SerializedSpecMap french = map("F");
		base.putSpec(app("P01012"), new PObject("P01012", "address book"), false, false);
		french.putSpec(app("P01012"), new PObject("P01012", "carnet d'adresses"), false, false);
		base.putSpec(app("P4210"), new PObject("P4210", "sales order"), false, false);
		// Only if absent: the stored spec stays.
		base.putSpec(app("P4210"), new PObject("P4210", "not stored"), false, true);

		assertEquals("address book", base.getSpec(app("P01012")));
		assertEquals("carnet d'adresses", french.getSpec(app("P01012")));
		// Asking the base map for language F still finds the French row, because the language
		// argument chooses the row and not the map's own language.
		assertEquals("carnet d'adresses", base.getSpecByUserAndLanguage(app("P01012"), null, "F").getRecycledObject());
		// No French sales order: the base language's answers.
		assertEquals("sales order", base.getSpecByUserAndLanguage(app("P4210"), null, "F").getRecycledObject());
		// A null language reads the base row.
		assertEquals("address book", base.getSpecByUserAndLanguage(app("P01012"), null, null).getRecycledObject());

		assertFalse(base.doesSpecExist(app("P0000")));
		// getSpec throws for a missing spec, while the two-argument form with false returns null
		// instead.
		SpecException e = assertThrows(SpecException.class, () -> base.getSpec(app("P0000")));
		assertEquals(JDBErrorCode.SPEC_NOT_FOUND, e.getErrorCode());
		assertNull(base.getSpec(app("P0000"), false));
	}

	@Test
	void aSpecOrAllOfATypeAreDeletedWithTheirCrossReferencesAndComposites() throws Exception
	{
		SerializedSpecMap base = map(null);
		SpecReference table = new SpecReference("F0101", SpecType.TABLE);
		base.putSpec(table, new PObject("F0101", new Table("F0101", "AN8", "ALPH")), false, false);
		base.putSpec(new SpecReference("AN8", SpecType.DICT), new PObject("AN8", new Dict("AN8")), false, false);
		base.putSpec(new SpecReference("ALPH", SpecType.DICT), new PObject("ALPH", new Dict("ALPH")), false, false);
		// A second table whose rows must also go when all tables are deleted.
		base.putSpec(new SpecReference("F4211", SpecType.TABLE), new PObject("F4211", new Table("F4211", "DOCO")), false,
			false);
		// The table refers to itself and to its columns' dictionary items.
		assertEquals(3, rows("F989998", "TABLE:F0101"));

		// The composite is made of the table and its dictionary items.
		assertEquals("F0101(AN8, ALPH)",
			base.getSpec(new SpecReference("F0101", SpecType.COMPOSITE_TABLE)).toString());

		base.putSpec(app("P01012"), new PObject("P01012", "address book"), false, false);
		base.deleteSpec(app("P01012"));
		assertFalse(base.doesSpecExist(app("P01012")));

		// Deletes every table spec and its cross-reference rows, but dictionary specs stay, which
		// is why the two AN8 and ALPH rows are still counted below.
		base.deleteSpecAll(SpecType.TABLE);
		assertEquals(0, rows("F989999", "TABLE:%"));
		assertEquals(0, rows("F989998", "TABLE:%"));
		assertEquals(2, rows("F989999", "DICT:%"));
		// The manifest is kept, so it cannot be deleted as all of its type.
		JDBException refused = assertThrows(JDBException.class, () -> base.deleteSpecAll(SpecType.MANIFEST));
		assertEquals(JDBErrorCode.WILDCARD_DELETE_NOT_VALID_FOR_SPECTYPE, refused.getErrorCode());
	}

	@Test
	void aMapWithPersonalSpecsGetsTheUsersOwnSpec() throws Exception
	{
		// The extra true makes this a personal map for the given user, so its reads prefer that
		// user's spec over the shared one.
		SerializedSpecMap personal = new SerializedSpecMap(sSession, sAccess,
			JDBBootstrapCaches.getBootstrapSpecCache(), "JDE", null, true);
		personal.putSpec(app("P0101"), new PObject("P0101", "own"), false, false);
		// The shared spec is written after the personal one and is still not the one returned.
		map(null).putSpec(app("P0101"), new PObject("P0101", "shared"), false, false);
		assertEquals("own", personal.getSpec(app("P0101")));
	}

	@Test
	void partialKeysKeepTheUserOfAPersonalKeyAndStayAsReturned() throws Exception
	{
		// A personal key for one user in language F; its partials are the keys it may also be
		// looked up under.
		SerializedSpecKey key = new SerializedSpecKey(app("P01012"), "JDE", "F", true);
		JDBServiceKey[] partials = key.getPartials();
		String returned = Arrays.toString(partials);
		// Asking another key for its partials must not change the array already returned, which
		// the string compare below checks.
		new SerializedSpecKey(app("P4210"), "JDE", null, true).getPartials();
		assertEquals(returned, Arrays.toString(partials));
		// The first partial keeps the user of the personal key.
		assertEquals(key.getUser(), ((SerializedSpecKey) partials[0]).getUser());
	}

	@Test
	void anObjectPutUnderAKeyEndsTheNotFoundShortcutOfAKeyItStandsFor() throws Exception
	{
		// A private cache, so the not-found marker recorded here cannot touch the shared bootstrap
		// cache.
		JDBServiceCache cache = new JDBServiceCache();
		SerializedSpecTable table = new SerializedSpecTable(sAccess, cache);
		SerializedSpecKey french = new SerializedSpecKey(app("P0001"), null, "F", false);
		SerializedSpecKey anyLanguage = new SerializedSpecKey(app("P0001"), null, null, false);
		// The untrimmed setter stores this language value exactly as given.
		anyLanguage.setLanguageNotrim("DISCOVERY");
		JDBLookupSequence sequence = new JDBLookupSequence();
		// With not-found indicators on, the first miss for the French key is cached as a shortcut
		// object.
		sequence.setCacheNotFoundIndicators(true);
		sequence.setJDBBaseLookupServiceParams(table);
		sequence.setJDBServiceCache(cache);
		assertNull(sequence.getSingle(french));
		// Ends this lookup pass, and the next getSingle starts a new one against the same cache.
		sequence.end();
		// Putting under the any-language key must clear the shortcut cached for the French key, so
		// the next lookup is not answered from the cache.
		table.put(anyLanguage, new PObject("P0001", "any language"), false, false, true);
		// Only a non-shortcut result is required here, not the stored object itself.
		assertNotSame(JDBLookupSequence.NOT_FOUND_SHORTCUT_OBJECT, sequence.getSingle(french));
	}
}
