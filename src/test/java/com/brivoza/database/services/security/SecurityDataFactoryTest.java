/*
 * Checks that SecurityDataFactory turns each F00950 row into the SecurityEntry subclass its type
 * column picks, and how flags, trimmed names and ids come back from the entry. Setup runs the
 * system tables script once and opens one standalone connection that every test shares. Each entry
 * call empties the table, inserts one row, reads it back by user and hands the field map to the
 * factory. Because every call starts from an empty table, the tests do not rely on each other's
 * rows.
 */
package com.brivoza.database.services.security;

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
import com.brivoza.database.services.serviceobj.F00950;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Security rows (F00950) of the test database made into security entries.
 */
class SecurityDataFactoryTest
{
	/**
	 * Opened once in connect and closed in close; every entry call in every test uses this one
	 * connection.
	 */
	private static JDBDatabaseAccess dba;

	@BeforeAll
	static void connect() throws Exception
	{
		// Runs the system tables script before connecting, so the tables the tests write exist.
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
	 * Stores a row of F00950 (user, type, object, data item, from, through, then the flags add,
	 * change, delete, view, run, install, copy, scroll, select, fast path, prompt for version, can
	 * add, exclusive, and the exit, tab and object ids), reads it back through the table's
	 * descriptor and makes its entry.
	 */
	private static Object entry(String user, String type, String object, String dataItem, String from,
		String through, String flags, Long exitId, Long tabId, Long obid) throws JDBException
	{
		// Any slot not set below stays null.
		Object[] values = new Object[F00950.FIELDS.length];
		Object[] head = {user, type, object, dataItem, from, through};
		System.arraycopy(head, 0, values, 0, head.length);
		// Each flag character becomes a one-character string in the columns after the six head
		// values; for example "1010001110000" puts "1" for add at index 6, "0" for change at index
		// 7 and "1" for delete at index 8.
		for (int i = 0; i < flags.length(); i++)
		{
			values[head.length + i] = String.valueOf(flags.charAt(i));
		}
		// The three ids always fill the last three columns, whatever the flag count; a null id is
		// stored as null.
		values[values.length - 3] = exitId;
		values[values.length - 2] = tabId;
		values[values.length - 1] = obid;
		JDBFieldAssignment row = new JDBFieldAssignment();
		for (int i = 0; i < values.length; i++)
		{
			row.addField(F00950.FIELDS[i], values[i]);
		}
		// The table is emptied first, with no condition passed, so the select by user meets just
		// the row inserted next.
		dba.delete(F00950.getInstance(), null);
		assertEquals(1L, dba.insert(F00950.getInstance(), row));
		JDBFieldMap read = dba.selectSingleRow(F00950.getInstance(), F00950.FIELDS,
			new JDBFieldComparison(F00950.USER_FIELD, JDBComparisonOp.EQ, user), null);
		// The factory gets the field map as read back from the table, not the values set above.
		return SecurityDataFactory.INSTANCE.newObject(read);
	}

	@Test
	void theTypeOfARowPicksItsEntry() throws Exception
	{
		// In "1010001110000" add, delete and select (the ninth character) are 1 and change is 0;
		// run is 0 in the row but is not a flag of this entry type, so asking for it throws.
		SecurityEntry action = (SecurityEntry) entry("JDE", "1", "P01012", " ", " ", " ", "1010001110000", null, null, null);
		assertTrue(action instanceof SecurityEntryAction);
		assertTrue(action.getFlag(SecurityEntryFlagType.ADD));
		assertFalse(action.getFlag(SecurityEntryFlagType.CHANGE));
		assertTrue(action.getFlag(SecurityEntryFlagType.DELETE));
		assertTrue(action.getFlag(SecurityEntryFlagType.SELECT));
		assertThrows(IllegalStateException.class, () -> action.getFlag(SecurityEntryFlagType.RUN));

		// The padded object name and data item come back without trailing blanks; the fourth flag
		// character, view, is 1.
		SecurityEntry column = (SecurityEntry) entry("ROLE1", "2", "F0101   ", "AN8   ", " ", " ", "0101000000000", null, null, null);
		assertTrue(column instanceof SecurityEntryColumn);
		assertEquals("AN8", column.getDataItem());
		assertEquals("F0101", column.getObjectName());
		assertTrue(column.getFlag(SecurityEntryFlagType.VIEW));

		// From and through are compared trimmed; the last flag character, exclusive, is 1.
		SecurityEntry range = (SecurityEntry) entry("JDE", "4", " ", "MCU ", "100", "199", "1111000000001", null, null, null);
		assertTrue(range instanceof SecurityEntryRow);
		assertEquals("MCU", range.getDataItem());
		assertEquals("100", range.getFromValue().trim());
		assertEquals("199", range.getThroughValue().trim());
		assertTrue(range.getFlag(SecurityEntryFlagType.EXCLUSIVE));

		// A missing id becomes -1.
		SecurityEntry exit = (SecurityEntry) entry("JDE", "6", " ", " ", " ", " ", "0000100000000", null, null, null);
		assertEquals(-1L, exit.getExitID());
		assertTrue(exit.getFlag(SecurityEntryFlagType.RUN));
		// Type 8 keeps the tab id given in the next-to-last column.
		assertEquals(7L, ((SecurityEntry) entry("JDE", "8", " ", " ", " ", " ", "0101000000000", null, 7L, null)).getTabID());

		// Only the K type carries the encode flag, from the delete flag column.
		SecurityEntry k = (SecurityEntry) entry("JDE", "K", " ", " ", " ", "T", "0010000000000", null, null, 42L);
		// The third character of "0010000000000" is the delete flag, which is why encode reads
		// back as "1".
		assertEquals(42L, k.getOBID());
		assertEquals("T", k.getThroughValue().trim());
		assertEquals("1", k.getFlagValue(SecurityEntryFlagType.ENCODE));
		// Type C gets the same row without an object id: the id comes back as -1 and asking for
		// encode throws.
		SecurityEntry c = (SecurityEntry) entry("JDE", "C", " ", " ", " ", "T", "0010000000000", null, null, null);
		assertEquals(-1L, c.getOBID());
		assertThrows(IllegalStateException.class, () -> c.getFlagValue(SecurityEntryFlagType.ENCODE));

		// Types 9 and O make application and portal entries.
		assertTrue(entry("JDE", "9", " ", " ", " ", " ", "0000100000000", null, null, null) instanceof SecurityEntryApplication);
		assertTrue(entry("JDE", "O", " ", " ", " ", " ", "1110110000000", null, null, null) instanceof SecurityEntryPortal);
	}

	@Test
	void aRowWithoutATypeIsTheExclusiveFlagOrNothing() throws Exception
	{
		// With a blank type the last flag character, exclusive, decides: 1 gives an exclusive
		// entry, while all zeros give null.
		SecurityEntry exclusive = (SecurityEntry) entry("EXCLUSIVE ", " ", " ", " ", " ", " ", "0000000000001", null, null, null);
		assertTrue(exclusive instanceof SecurityEntryExclusive);
		assertTrue(exclusive.getFlag(SecurityEntryFlagType.EXCLUSIVE));
		assertNull(entry("JDE", " ", " ", " ", " ", " ", "0000000000000", null, null, null));
	}

	@Test
	void anUnhandledTypeEndsInItsError()
	{
		// Type 7 is one the factory makes no entry for, so newObject throws with this error code.
		JDBException e = assertThrows(JDBException.class,
			() -> entry("JDE", "7", " ", " ", " ", " ", "0000000000000", null, null, null));
		assertEquals(JDBErrorCode.SECURITY_ENTRY_VALUE_NOT_VALID, e.getErrorCode());
	}
}
