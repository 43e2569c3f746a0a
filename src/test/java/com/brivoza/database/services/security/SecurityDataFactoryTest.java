package com.brivoza.database.services.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.serviceobj.F00950;

import org.junit.jupiter.api.Test;

/**
 * Security rows (F00950) made into security entries.
 */
class SecurityDataFactoryTest
{
	/**
	 * A row of F00950: user, type, object, data item, from, through, then the flags add, change,
	 * delete, view, run, install, copy, scroll, select, fast path, prompt for version, can add,
	 * exclusive, and the exit, tab and object ids.
	 */
	private static JDBFieldMap row(String user, String type, String object, String dataItem, String from,
		String through, String flags, Long exitId, Long tabId, Long obid)
	{
		Object[] values = new Object[F00950.FIELDS.length];
		Object[] head = {user, type, object, dataItem, from, through};
		System.arraycopy(head, 0, values, 0, head.length);
		for (int i = 0; i < flags.length(); i++)
		{
			values[head.length + i] = String.valueOf(flags.charAt(i));
		}
		values[values.length - 3] = exitId;
		values[values.length - 2] = tabId;
		values[values.length - 1] = obid;
		return new JDBFieldMap(F00950.FIELDS, values);
	}

	private static Object entry(JDBFieldMap row) throws JDBException
	{
		return SecurityDataFactory.INSTANCE.newObject(row);
	}

	@Test
	void theTypeOfARowPicksItsEntry() throws Exception
	{
		SecurityEntry action = (SecurityEntry) entry(row("JDE", "1", "P01012", " ", " ", " ", "1010001110000", null, null, null));
		assertTrue(action instanceof SecurityEntryAction);
		assertTrue(action.getFlag(SecurityEntryFlagType.ADD));
		assertFalse(action.getFlag(SecurityEntryFlagType.CHANGE));
		assertTrue(action.getFlag(SecurityEntryFlagType.DELETE));
		assertTrue(action.getFlag(SecurityEntryFlagType.SELECT));
		assertThrows(IllegalStateException.class, () -> action.getFlag(SecurityEntryFlagType.RUN));

		SecurityEntry column = (SecurityEntry) entry(row("ROLE1", "2", "F0101   ", "AN8   ", " ", " ", "0101000000000", null, null, null));
		assertTrue(column instanceof SecurityEntryColumn);
		assertEquals("AN8", column.getDataItem());
		assertEquals("F0101", column.getObjectName());
		assertTrue(column.getFlag(SecurityEntryFlagType.VIEW));

		SecurityEntry range = (SecurityEntry) entry(row("JDE", "4", " ", "MCU ", "100", "199", "1111000000001", null, null, null));
		assertTrue(range instanceof SecurityEntryRow);
		assertEquals("MCU", range.getDataItem());
		assertEquals("100", range.getFromValue());
		assertEquals("199", range.getThroughValue());
		assertTrue(range.getFlag(SecurityEntryFlagType.EXCLUSIVE));

		// A missing id becomes -1.
		SecurityEntry exit = (SecurityEntry) entry(row("JDE", "6", " ", " ", " ", " ", "0000100000000", null, null, null));
		assertEquals(-1L, exit.getExitID());
		assertTrue(exit.getFlag(SecurityEntryFlagType.RUN));
		assertEquals(7L, ((SecurityEntry) entry(row("JDE", "8", " ", " ", " ", " ", "0101000000000", null, 7L, null))).getTabID());

		// Only the K type carries the encode flag, from the delete flag column.
		SecurityEntry k = (SecurityEntry) entry(row("JDE", "K", " ", " ", " ", "T", "0010000000000", null, null, 42L));
		assertEquals(42L, k.getOBID());
		assertEquals("T", k.getThroughValue());
		assertEquals("1", k.getFlagValue(SecurityEntryFlagType.ENCODE));
		SecurityEntry c = (SecurityEntry) entry(row("JDE", "C", " ", " ", " ", "T", "0010000000000", null, null, null));
		assertEquals(-1L, c.getOBID());
		assertThrows(IllegalStateException.class, () -> c.getFlagValue(SecurityEntryFlagType.ENCODE));

		assertTrue(entry(row("JDE", "9", " ", " ", " ", " ", "0000100000000", null, null, null)) instanceof SecurityEntryApplication);
		assertTrue(entry(row("JDE", "O", " ", " ", " ", " ", "1110110000000", null, null, null)) instanceof SecurityEntryPortal);
	}

	@Test
	void aRowWithoutATypeIsTheExclusiveFlagOrNothing() throws Exception
	{
		SecurityEntry exclusive = (SecurityEntry) entry(row("EXCLUSIVE ", " ", " ", " ", " ", " ", "0000000000001", null, null, null));
		assertTrue(exclusive instanceof SecurityEntryExclusive);
		assertTrue(exclusive.getFlag(SecurityEntryFlagType.EXCLUSIVE));
		assertNull(entry(row("JDE", " ", " ", " ", " ", " ", "0000000000000", null, null, null)));
	}

	@Test
	void anUnhandledTypeEndsInItsError()
	{
		JDBException e = assertThrows(JDBException.class,
			() -> entry(row("JDE", "7", " ", " ", " ", " ", "0000000000000", null, null, null)));
		assertEquals(JDBErrorCode.SECURITY_ENTRY_VALUE_NOT_VALID, e.getErrorCode());
	}
}
