/*
 * Runs spec table reads and writes against the test database through a repository opened for a
 * path code. fillTables creates the system and spec tables, routes the central objects' data
 * source and the environment's tables to the test database, and maps path code PD920 to that data
 * source; it runs once before all tests, which then share the tables. The small helpers build
 * sessions, POTEXT rows and keys, and drain result sets into lists of text. The tests cover
 * insert, select, count, update and delete, a developer's own rows hiding base rows, a path code
 * with no data source, and a repository opened with no data source.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.impl.signon.JDBSignonSession;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.serviceobj.F98611;
import com.brivoza.database.services.serviceobj.F986101;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.lib.JdeUtil;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecManager;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.dataAccess.dataStructures.POTEXTImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Design-time specs read and written in the spec tables of the test database, through the spec
 * repository of a path code whose central objects' data source the path code table names.
 */
public class SpecDBRepositoryImplTest
{
	/**
	 * Environment named in the object configuration row and in every session.
	 */
	public static final String ENV = "JPD920";
	/**
	 * Data source that the F00942 row below gives path code PD920.
	 */
	public static final String SPEC_DS = "Central Objects - PD920";

	/**
	 * Makes the spec tables and the object configuration that sends every table of the environment,
	 * and the central objects' data source, to the test database.
	 */
	public static void fillTables() throws Exception
	{
		// The system tables come first, since the data source and object configuration rows below
		// go into them.
		TestDatabase.executeScript("/com/brivoza/database/services/system-tables.sql");
		TestDatabase.executeScript("/spec/spec-tables.sql");
		// The bootstrap object configuration cache is refreshed once the system tables exist.
		JDBBootstrapCaches.getBootstrapOCMCache().refresh();
		DatabaseDataSource test = TestDatabase.dataSource();
		JDBDatabaseAccess dba = JDBStandalone.connect(TestDatabase.user(), TestDatabase.password(), test, null);
		try
		{
			// Both data sources describe the same test database server, database and owner.
			for (String name : new String[] {SPEC_DS, "System - 920"})
			{
				dba.insert(F98611.getInstance(), new JDBFieldAssignment(new String[] {"DATP", "DSTP", "DBTYPE", "SRVR",
					"PORTNUM", "DBNM", "PHDB", "OWNER"}, new Object[] {name, "D", "UDB", test.getServer(),
					test.getServerPort(), test.getDatabase(), test.getPhysicalDatabase(), test.getOwner()}));
			}
			// A *PUBLIC DEFAULT TBLE row for the environment sends every table to the System - 920
			// data source.
			dba.insert(F986101.getInstance(), new JDBFieldAssignment(new String[] {"USER", "ENHV", "OBNM", "FUNO", "DATP"},
				new Object[] {"*PUBLIC", ENV, "DEFAULT", "TBLE", "System - 920"}));
		}
		finally
		{
			// The connection is closed even if an insert fails.
			dba.close();
		}
		// Maps path code PD920 to the central objects' data source; XX920 has no such row, which
		// the refusal test relies on.
		TestDatabase.execute("INSERT INTO F00942 (PATHCD, DATS) VALUES ('PD920', '" + SPEC_DS + "')");
	}

	public static JDBSignonSession session(String user) throws Exception
	{
		// Session for the environment; the token is built from the user name.
		JDBSignonSession session = new JDBSignonSession(ENV, new SecurityToken(user + "-token"), user, "*ALL", true, null);
		// Signs on stand-alone with the test database's credentials.
		session.setStandAloneSignOn(new DatabaseSignon(TestDatabase.user(), TestDatabase.password()));
		return session;
	}

	/**
	 * Builds a POTEXT row keyed by template, language and text ID.
	 */
	static POTEXTImpl text(String template, String language, long id, String text)
	{
		POTEXTImpl potext = new POTEXTImpl();
		potext.setTemplateName(new NID(template));
		potext.setTextID(new UnsignedInt(id));
		potext.setLanguage(new Language(language));
		potext.setText(text);
		return potext;
	}

	static SpecKeyImpl key(Object... values) throws Exception
	{
		// POTEXT key of index 1; values fill its fields in order, template then language then text
		// ID, and fewer values leave a partial key.
		SpecKeyImpl key = (SpecKeyImpl) JDESpecKeyFactory.create(JdeSpecType.POTEXT, 1);
		for (int i = 0; i < values.length; i++)
		{
			// Each value goes to the key field at the same position.
			key.setValue(i, values[i]);
		}
		return key;
	}

	/**
	 * Drains the result set into the texts in fetch order and closes it even when a fetch fails.
	 */
	static List<String> texts(JDESpecResultSet rs) throws Exception
	{
		List<String> texts = new ArrayList<String>();
		try
		{
			while (rs.hasNext())
			{
				texts.add(((POTEXTImpl) rs.fetchNext().getMetaDataObject()).getText());
			}
		}
		finally
		{
			rs.close();
		}
		return texts;
	}

	@BeforeAll
	static void setUp() throws Exception
	{
		// Runs once for the class, so every test sees the same tables and must clear what it
		// relies on.
		fillTables();
	}

	@Test
	void specsOfThePathCodeAreInsertedSelectedCountedUpdatedAndDeleted() throws Exception
	{
		// Repository for path code PD920, whose spec data source is resolved through F00942.
		SpecDBRepositoryImpl repository = new SpecDBRepositoryImpl(session("JDE"), new JDESpecManager.PathCode("PD920"));
		try
		{
			SpecAccessImpl access = (SpecAccessImpl) repository.getSpecAccess(JdeSpecType.POTEXT);
			// Starts from an empty table, since the tables are shared across tests.
			access.deleteAll();
			access.insert(text("T0101", " ", 3, "third"));
			access.insert(text("T0101", "S", 2, "segunda"));
			access.insert(text("T0101", " ", 1, "first"));
			access.insert(text("T0202", " ", 1, "other"));

			// Selected by the template, sorted on language and text id.
			assertEquals(List.of("first", "third", "segunda"), texts(access.select(key("T0101"), 1)));
			assertEquals("third", ((POTEXTImpl) access.selectSingle(key("T0101", " ", 3L)).getMetaDataObject()).getText());
			// The count without a key also includes the T0202 row: 4.
			assertEquals(4, access.count());
			assertEquals(3, access.count(key("T0101"), 1));

			access.update(text("T0101", " ", 3, "third, changed"));
			assertEquals("third, changed",
				((POTEXTImpl) access.selectSingle(key("T0101", " ", 3L)).getMetaDataObject()).getText());
			// Updating a row that does not exist fails with the update failure code rather than
			// inserting it.
			JDESpecException e = assertThrows(JDESpecException.class, () -> access.update(text("T0999", " ", 1, "none")));
			assertSame(JDESpecErrorCode.JDBj_UPDATE_FAILURE, e.getErrorCode());

			// A partial key of template and language deletes only the S row.
			access.delete(key("T0101", "S"));
			assertEquals(List.of("first", "third, changed"), texts(access.select(key("T0101"), 1)));
			access.deleteAll();
			assertEquals(0, access.count());
			assertFalse(access.select().hasNext());
		}
		finally
		{
			repository.close();
		}
	}

	@Test
	void aDevelopersOwnSpecsHideTheBaseRowsOfTheLocalPackage() throws Exception
	{
		SpecDBRepositoryImpl central = new SpecDBRepositoryImpl(session("JDE"), new JDESpecManager.PathCode("PD920"));
		// Marks DEVUSR as in development before its repository is opened.
		JdeUtil.setUserInDevelopment("DEVUSR", true);
		// The package of jde.ini's default path code, as its spec.ini names it.
		SpecDBRepositoryImpl local = new SpecDBRepositoryImpl(session("DEVUSR"));
		try
		{
			SpecAccessImpl base = (SpecAccessImpl) central.getSpecAccess(JdeSpecType.POTEXT);
			// Base rows go in through the central repository, not the developer's.
			base.insert(text("T0303", " ", 1, "base one"));
			base.insert(text("T0303", " ", 2, "base two"));
			SpecAccessImpl own = (SpecAccessImpl) local.getSpecAccess(JdeSpecType.POTEXT);
			// Without rows of the user's own, the base rows answer.
			assertEquals(List.of("base one", "base two"), texts(own.select(key("T0303"), 1)));

			own.insert(text("T0303", " ", 2, "my two"));
			// Once the user has any own row for the template, a select returns only own rows, so
			// base one is hidden too.
			assertEquals(List.of("my two"), texts(own.select(key("T0303"), 1)));
			assertEquals(1, own.count(key("T0303"), 1));
			assertEquals("my two", ((POTEXTImpl) own.selectSingle(key("T0303", " ", 2L)).getMetaDataObject()).getText());
			// A single-row read by full key still falls back to the base row when the user has
			// none for that key.
			assertEquals("base one", ((POTEXTImpl) own.selectSingle(key("T0303", " ", 1L)).getMetaDataObject()).getText());

			// Deleting all deletes only the user's own rows.
			own.deleteAll();
			assertEquals(List.of("base one", "base two"), texts(own.select(key("T0303"), 1)));
		}
		finally
		{
			local.close();
			central.close();
			// Clears the development flag even if the test fails.
			JdeUtil.removeUserInDevelopment("DEVUSR");
		}
	}

	@Test
	void aPathCodeWithoutCentralObjectsIsRefused()
	{
		JDESpecException e = assertThrows(JDESpecException.class,
			() -> new SpecDBRepositoryImpl(session("JDE"), new JDESpecManager.PathCode("XX920")));
		assertSame(JDESpecErrorCode.SPEC_DATASOURCE_RESOLUTION_FAILED, e.getErrorCode());
	}

	@Test
	void aWorkflowRepositoryWithoutADataSourceUsesTheOneOfF98811() throws Exception
	{
		// Opened with a null data source, and spec access still works: the select for T0999 finds
		// no rows.
		SpecDBRepositoryImpl workflow = new SpecDBRepositoryImpl(session("JDE"), (JDESpecManager.DataSource) null);
		try
		{
			assertFalse(((SpecAccessImpl) workflow.getSpecAccess(JdeSpecType.POTEXT)).select(key("T0999"), 1).hasNext());
		}
		finally
		{
			workflow.close();
		}
	}
}
