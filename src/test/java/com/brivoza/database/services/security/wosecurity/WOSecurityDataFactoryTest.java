/*
 * Checks that WOSecurityDataFactory turns each F00950W row into the WOSecurityEntry its type
 * column picks, and how the flag and text columns come back from the entry. Setup runs the system
 * tables script once and opens one standalone connection shared by all tests. Each entry call
 * empties the table, inserts one row from the values given in column order, selects it by its
 * user, which is the first value, and passes the field map to the factory. A blank type gives
 * null, and an unhandled type ends in a JDBException.
 */
package com.brivoza.database.services.security.wosecurity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap;
import com.brivoza.database.services.serviceobj.F00950W;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Web object security rows (F00950W) of the test database made into web object security entries.
 */
class WOSecurityDataFactoryTest
{
	/**
	 * Opened once in connect and closed in close, shared by every entry call.
	 */
	private static JDBDatabaseAccess dba;

	@BeforeAll
	static void connect() throws Exception
	{
		TestDatabase.executeScript("/com/brivoza/database/services/system-tables.sql");
		dba = JDBStandalone.connect(TestDatabase.user(), TestDatabase.password(), TestDatabase.dataSource(),
			JDBBootstrapSpecMap.getInstance());
	}

	@AfterAll
	static void close() throws Exception
	{
		dba.close();
	}

	/**
	 * Stores a row of F00950W, given in column order (user, type, category, access, object, form,
	 * version, product code, reporting code, level, reserve, personalize, share, short name, name,
	 * publish), reads it back through the table's descriptor and makes its entry.
	 */
	private static Object entry(String... values) throws JDBException
	{
		// Only as many columns as values are given get assigned, paired with FIELDS in order.
		JDBFieldAssignment row = new JDBFieldAssignment();
		for (int i = 0; i < values.length; i++)
		{
			row.addField(F00950W.FIELDS[i], values[i]);
		}
		// The table is emptied with no condition, so the select by user finds just the row
		// inserted next.
		dba.delete(F00950W.getInstance(), null);
		assertEquals(1L, dba.insert(F00950W.getInstance(), row));
		JDBFieldMap read = dba.selectSingleRow(F00950W.getInstance(), F00950W.FIELDS,
			new JDBFieldComparison(F00950W.WOUSER_FIELD, JDBComparisonOp.EQ, values[0]), null);
		return WOSecurityDataFactory.INSTANCE.newObject(read);
	}

	@Test
	void theTypeOfARowPicksItsEntry() throws Exception
	{
		// Here level is 2, reserve 1, personalize 0, share 1 and publish 0; the personal flag
		// comes back false and the share flag true, matching those columns.
		WOSecurityEntry editor = (WOSecurityEntry) entry("JDE", "1", "CAFE1", "0", "P01012", "W01012A", "ZJDE0001", "01",
			"R1", "2", "1", "0", "1", " ", " ", "0");
		assertTrue(editor instanceof WOSecurityEntryEditor);
		assertEquals("P01012", editor.getObjectName().trim());
		assertEquals("2", editor.getSecurityAccessLevel().trim());
		assertTrue(editor.getSecurityFlag(WOSecurityEntry.MODIFY_SECURITY));
		assertFalse(editor.getSecurityFlag(WOSecurityEntry.PERSONAL_SECURITY));
		assertTrue(editor.getSecurityFlag(WOSecurityEntry.SHARE_SECURITY));

		// Type 2, with the publish column 1 and a short name and name filled, gives a publish
		// entry whose publish flag is true.
		WOSecurityEntry publish = (WOSecurityEntry) entry("JDE", "2", "CAFE1", "0", "P01012", "W01012A", "ZJDE0001", "01",
			"R1", "0", "0", "0", "0", "*BASE", "Base", "1");
		assertTrue(publish instanceof WOSecurityEntryPublish);
		assertTrue(publish.getSecurityFlag(WOSecurityEntry.PUBLISH_SECURITY));

		// Both types 3 and 4 answer the access flag from access column 1; each pass clears and
		// refills the table.
		for (String type : new String[] {"3", "4"})
		{
			WOSecurityEntry access = (WOSecurityEntry) entry("JDE", type, "E1PAGE", "1", " ", " ", " ", " ", " ", "0", "0", "0",
				"0", " ", " ", "0");
			assertTrue(access.getSecurityFlag(WOSecurityEntry.ACCESS_SECURITY));
			assertEquals("E1PAGE", access.getWebObjectCategory().trim());
		}
	}

	@Test
	void aRowOfAnUnhandledTypeEndsInItsErrorAndOneWithoutATypeMakesNothing() throws Exception
	{
		// Type 9 is refused with this error code, while the same row with a blank type gives null
		// rather than an entry.
		JDBException e = assertThrows(JDBException.class, () -> entry("JDE", "9", "CAFE1", "0", " ", " ", " ", " ", " ", "0",
			"0", "0", "0", " ", " ", "0"));
		assertEquals(JDBErrorCode.SECURITY_ENTRY_VALUE_NOT_VALID, e.getErrorCode());
		assertNull(entry("JDE", " ", "CAFE1", "0", " ", " ", " ", " ", " ", "0", "0", "0", "0", " ", " ", "0"));
	}
}
