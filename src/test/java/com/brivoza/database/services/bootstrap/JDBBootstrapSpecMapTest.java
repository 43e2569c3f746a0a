/*
 * Checks the bootstrap spec map, a single shared instance that answers table, dictionary,
 * composite-table and view specs by name and type. For a missing name or the wrong type, getSpec
 * fails with a SpecException while doesSpecExist returns false. The last test connects a
 * standalone access with the map, on tables created by the system-tables script. It then reads and
 * writes F9861 by the aliases its descriptor names.
 */
package com.brivoza.database.services.bootstrap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.database.services.serviceobj.F9861;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The specs of the system tables that the bootstrap spec map answers.
 */
class JDBBootstrapSpecMapTest
{
	@Test
	void answersTablesDictionaryItemsCompositesAndViews() throws Exception
	{
		JDBBootstrapSpecMap map = JDBBootstrapSpecMap.getInstance();
		// getInstance returns the same object on each call.
		assertSame(map, JDBBootstrapSpecMap.getInstance());

		TableInfo table = (TableInfo) map.getSpec(new SpecReference("F9861", SpecType.TABLE));
		assertEquals("F9861", table.getTableName());
		// getColumns gives the column aliases in table order.
		assertEquals(Arrays.asList("OBNM", "PATHCD", "STCE", "USER", "UPMJ", "UPMT"), table.getColumns());

		DDInfo item = (DDInfo) map.getSpec(new SpecReference("PATHCD", SpecType.DICT));
		assertEquals("PATHCD", item.getAlias());

		// The composite pairs the table with its columns' dictionary items, in column order.
		JDBCompositeTableDDInfo composite = (JDBCompositeTableDDInfo) map.getSpec(
			new SpecReference("F98CCONF", SpecType.COMPOSITE_TABLE));
		// toString shows the table name followed by its columns' aliases in parentheses, in column
		// order.
		assertEquals("F98CCONF(INSTNAME, JDEHOME, TGTHOST, TGTTYPE, CONFFILE, CONFSEC, CONFNAME, CONFVAL, CONFVALB, "
			+ "USERID, UPDTT, VERREL, CONFEX1, CONFEX2, CONFEX3, CONFEX4, CONFEX5, CONFEX6, CONFEX7, CONFEX8)",
			composite.toString());
		// F0004's composite lists no columns, so its parentheses are empty.
		assertEquals("F0004()", map.getSpec(new SpecReference("F0004", SpecType.COMPOSITE_TABLE)).toString());

		BusViewInfo view = (BusViewInfo) map.getSpec(new SpecReference("VSPEC", SpecType.VIEW));
		// A view spec answers its name through getIDBob.
		assertEquals("VSPEC", view.getIDBob());

		// doesSpecExist answers true for names of both the table and the dictionary type.
		assertTrue(map.doesSpecExist(new SpecReference("F00950W", SpecType.TABLE)));
		assertTrue(map.doesSpecExist(new SpecReference("WOSETY", SpecType.DICT)));
	}

	@Test
	void aMissingSpecEndsInItsErrorButDoesNotExist() throws Exception
	{
		JDBBootstrapSpecMap map = JDBBootstrapSpecMap.getInstance();
		SpecReference missing = new SpecReference("F9999X", SpecType.TABLE);
		// doesSpecExist reports a missing spec as false without throwing, while getSpec throws for
		// the same reference.
		assertFalse(map.doesSpecExist(missing));
		SpecException e = assertThrows(SpecException.class, () -> map.getSpec(missing));
		assertEquals(JDBErrorCode.SPEC_NOT_FOUND_WITH_TYPE, e.getErrorCode());
		// A table's name is not a view's.
		assertFalse(map.doesSpecExist(new SpecReference("F9861", SpecType.VIEW)));
	}

	/**
	 * F9861's columns are named by its prefix and their aliases (SIOBNM ...): an access connected
	 * with the map reads and writes them by the aliases of the table's descriptor.
	 */
	@Test
	void anAccessConnectedWithTheMapNamesTheColumnsOfATableByItsPrefix() throws Exception
	{
		// Creates the system tables, F9861 among them, before the access connects.
		TestDatabase.executeScript("/com/brivoza/database/services/system-tables.sql");
		// Passing the map as the last argument is what lets the access resolve F9861's aliases to
		// its columns.
		JDBDatabaseAccess dba = JDBStandalone.connect(TestDatabase.user(), TestDatabase.password(),
			TestDatabase.dataSource(), JDBBootstrapSpecMap.getInstance());
		try
		{
			// Columns are written by alias; UPMJ and UPMT are left out of this insert.
			dba.insert(F9861.getInstance(), new JDBFieldAssignment(new String[] {"OBNM", "PATHCD", "STCE", "USER"},
				new Object[] {"P01012", "DV920", "1", "JDE"}));
			JDBFieldMap row = dba.selectSingleRow(F9861.getInstance(),
				new JDBField[] {F9861.PATH_CODE_FIELD, F9861.USER_NAME_FIELD},
				new JDBFieldComparison(F9861.OBJECT_NAME_FIELD, JDBComparisonOp.EQ, "P01012"), null);
			// trim drops any blanks the column width adds before comparing.
			assertEquals("DV920", row.getString(F9861.PATH_CODE_FIELD).trim());
			assertEquals("JDE", row.getString(F9861.USER_NAME_FIELD).trim());
			// Every column: the values are keyed by the aliases too.
			JDBFieldMap all = dba.selectSingleRow(F9861.getInstance(), (JDBField[]) null, null, null);
			assertEquals("P01012", all.getString(F9861.OBJECT_NAME_FIELD).trim());
			// STCE's value equals "1" without any trimming.
			assertEquals("1", all.getString("STCE"));
		}
		finally
		{
			// Closed in finally so that a failed assertion still closes the access.
			dba.close();
		}
	}
}
