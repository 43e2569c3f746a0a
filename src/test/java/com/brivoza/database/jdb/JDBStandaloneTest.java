/*
 * Exercises a standalone database access against the test PostgreSQL. One connection is opened
 * once for the class and serves every test, and each test starts from emptied tables. Rows go in
 * through JDBFieldAssignment and come back as JDBFieldMap rows from select, selectSingleRow or
 * selectJoin. Those calls filter by field comparisons, composite selections or key selections and
 * order by sort fields. Other tests check counts, updates and deletes, type round trips, a grouped
 * join, and the error codes that failures end in.
 */
package com.brivoza.database.jdb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeGroupBy;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBGroupByField;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBJoinSelection;
import com.brivoza.database.base.JDBJoinType;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The database access of a standalone connection, against the test PostgreSQL.
 */
class JDBStandaloneTest {

	/**
	 * The tables match the ones connect() creates; the lower-case and mixed-case column names used
	 * below resolve to the same columns.
	 */
	private static final JDBTable CONF = new JDBTable("F00CONFT");
	private static final JDBTable TASK = new JDBTable("F0000T");
	private static final JDBTable TASKREL = new JDBTable("F0001T");

	/**
	 * Shared by all tests, opened in connect() and closed in close(), so no test may leave it in
	 * read-only mode.
	 */
	private static JDBDatabaseAccess dba;

	@BeforeAll
	static void connect() throws Exception {
		// Drops and recreates the three tables so every run starts from the same columns,
		// including the char widths that the padding asserts below rely on.
		TestDatabase.execute(
				"DROP TABLE IF EXISTS F00CONFT, F0000T, F0001T",
				"CREATE TABLE F00CONFT (INSTNAME char(10), TGTHOST varchar(20), CONFSEC varchar(40), CONFNAME varchar(40),"
						+ " CONFVAL varchar(80), SEQ numeric(8,0), AMOUNT numeric(15,2), UPDTT timestamp, CONFVALB bytea)",
				"CREATE TABLE F0000T (TASKID char(10), TASKNAME varchar(20))",
				"CREATE TABLE F0001T (PARENTTASK char(10), TASKVIEW char(4), SEQ numeric(8,0))");
		// The last argument is null here, where the bootstrap spec map test passes the spec map.
		dba = JDBStandalone.connect(TestDatabase.user(), TestDatabase.password(), TestDatabase.dataSource(), null);
	}

	@AfterAll
	static void close() throws Exception {
		dba.close();
		// removeConnection takes the data source first and the user and password after, unlike
		// connect.
		JDBStandalone.removeConnection(TestDatabase.dataSource(), TestDatabase.user(), TestDatabase.password());
	}

	@BeforeEach
	void emptyTables() throws Exception {
		// A null selection deletes every row, as countsUpdatesAndDeletes confirms; the exact
		// counts each test asserts depend on starting empty.
		dba.delete(CONF, null);
		dba.delete(TASK, null);
		dba.delete(TASKREL, null);
	}

	/**
	 * Inserts one F00CONFT row and returns the count dba.insert reports, which the tests expect to
	 * be 1 per call.
	 */
	private static long insertConf(String inst, String host, String sec, String name, Object value, int seq) throws Exception {
		JDBFieldAssignment row = new JDBFieldAssignment();
		row.addField("instname", inst);
		row.addField("tgthost", host);
		row.addField("confsec", sec);
		row.addField("confname", name);
		row.addField("confval", value);
		row.addField("seq", seq);
		return dba.insert(CONF, row);
	}

	@Test
	void insertsAndSelectsWithACompositeSelectionAndSort() throws Exception {
		assertEquals(1L, insertConf("GROUP", null, "JAS", "b", "it's 'quoted'", 2));
		assertEquals(1L, insertConf("GROUP", null, "JAS", "a", "1", 1));
		assertEquals(1L, insertConf("GROUP", "HOST1", "JAS", "c", "3", 3));
		assertEquals(1L, insertConf("OTHER", null, "JAS", "d", "4", 4));

		JDBCompositeSelection selection = new JDBCompositeSelection();
		selection.addSelection(new JDBFieldComparison("instname", JDBComparisonOp.EQ, "GROUP"));
		// A null value with EQ matches the rows whose TGTHOST is null. Of the four rows only b and
		// a pass both comparisons: HOST1's row fails here and OTHER's row fails on INSTNAME.
		selection.addSelection(new JDBFieldComparison("tgthost", JDBComparisonOp.EQ, null));
		JDBField[] fields = {new JDBField("CONFNAME"), new JDBField("CONFVAL"), new JDBField("SEQ"), new JDBField("INSTNAME")};
		// SEQ descending puts b (SEQ 2) before a (SEQ 1).
		JDBResultSet rs = dba.select(CONF, fields, selection, new JDBSortField("SEQ", JDBSortDirection.DESCENDING));
		assertTrue(rs.hasMoreRows());
		JDBFieldMap first = rs.fetchNext();
		assertEquals("b", first.getString(0));
		// Values are looked up by position, by JDBField or by name, and names match regardless of
		// case; the quotes inside the value survive the insert unchanged.
		assertEquals("it's 'quoted'", first.getString(new JDBField("confval")));
		// The numeric(8,0) column comes back as a Long.
		assertEquals(Long.valueOf(2), first.getValue("SEQ"));
		// INSTNAME is char(10), so the five letters come back padded with five blanks.
		assertEquals("GROUP     ", first.getString("INSTNAME"));
		// -1 fetches all remaining rows. After the last one, hasMoreRows is false, fetchNext()
		// gives null and fetchNext(-1) gives an empty array.
		JDBFieldMap[] rest = rs.fetchNext(-1);
		assertEquals(1, rest.length);
		assertEquals("a", rest[0].getString(0));
		assertFalse(rs.hasMoreRows());
		assertNull(rs.fetchNext());
		assertEquals(0, rs.fetchNext(-1).length);
		rs.close();

		// (instname = GROUP OR seq >= 4) AND confname <> c: the selections apply in the order added.
		JDBCompositeSelection or = new JDBCompositeSelection(new JDBFieldComparison("INSTNAME", JDBComparisonOp.EQ, "GROUP"),
				JDBConjunctionOp.OR, new JDBFieldComparison("SEQ", JDBComparisonOp.GE, 4));
		// Worked through: GROUP or SEQ >= 4 keeps a, b, c and d, and the AND then drops c, leaving
		// three rows.
		or.addSelection(JDBConjunctionOp.AND, new JDBFieldComparison("CONFNAME", JDBComparisonOp.NE, "c"));
		// INSTNAME descending puts OTHER's row d first, then CONFNAME ascending orders the GROUP
		// rows a before b.
		JDBCompositeSort sort = new JDBCompositeSort(new JDBSortField("INSTNAME", JDBSortDirection.DESCENDING));
		sort.addSort(new JDBSortField("CONFNAME", JDBSortDirection.ASCENDING));
		JDBFieldMap[] rows = dba.select(CONF, new String[] {"CONFNAME"}, or, sort).fetchNext(-1);
		assertEquals(3, rows.length);
		assertEquals("d", rows[0].getString("confname"));
		assertEquals("a", rows[1].getString("confname"));
		assertEquals("b", rows[2].getString("confname"));

		// Every column when no fields are named; LIKE takes its pattern as a value.
		JDBFieldMap like = dba.selectSingleRow(CONF, (JDBField[]) null,
				new JDBFieldComparison("CONFVAL", JDBComparisonOp.LIKE, "it's%"), null);
		assertEquals("b", like.getString("CONFNAME"));
		assertNull(like.getValue("TGTHOST"));
		// The quotes in this value are compared as part of the literal, so no CONFNAME equals it
		// and selectSingleRow returns null for no row.
		assertNull(dba.selectSingleRow(CONF, new String[] {"CONFNAME"},
				new JDBFieldComparison("CONFNAME", JDBComparisonOp.EQ, "x' OR '1'='1"), null));
	}

	@Test
	void writesDatesNumbersAndBinaryValues() throws Exception {
		// The Timestamp read back must hold exactly this calendar's milliseconds, seconds
		// included.
		Calendar when = new GregorianCalendar(2024, Calendar.MARCH, 5, 13, 14, 15);
		// (byte) 255 is -1, so this checks that a negative byte round-trips through the bytea
		// column.
		byte[] blob = {0, 1, 2, (byte) 255};
		// Names and values pair by position in the two arrays.
		JDBFieldAssignment row = new JDBFieldAssignment(new String[] {"INSTNAME", "SEQ", "AMOUNT", "UPDTT", "CONFVALB", "TGTHOST"},
				new Object[] {"X", 7L, new java.math.BigDecimal("12.50"), when, blob, null});
		assertEquals(1L, dba.insert(CONF, row));
		JDBFieldMap read = dba.selectSingleRow(CONF, new String[] {"SEQ", "AMOUNT", "UPDTT", "CONFVALB"},
				new JDBFieldComparison("INSTNAME", JDBComparisonOp.EQ, "X"), null);
		assertEquals(7L, read.getValue("SEQ"));
		// AMOUNT is numeric(15,2), so its string keeps both decimals of 12.50 rather than dropping
		// the trailing zero.
		assertEquals("12.50", read.getString("AMOUNT"));
		assertEquals(when.getTimeInMillis(), ((java.sql.Timestamp) read.getValue("UPDTT")).getTime());
		assertArrayEquals(blob, (byte[]) read.getValue("CONFVALB"));
	}

	@Test
	void countsUpdatesAndDeletes() throws Exception {
		// i % 2 puts SEQ 1, 3 and 5 into ODD and SEQ 2 and 4 into EVEN, giving the counts 5 and 3
		// below.
		for (int i = 1; i <= 5; i++) {
			insertConf(i % 2 == 0 ? "EVEN" : "ODD", null, "S", "n" + i, "v" + i, i);
		}
		assertEquals(5L, dba.count(CONF, null));
		assertEquals(3L, dba.count(CONF, new JDBFieldComparison("INSTNAME", JDBComparisonOp.EQ, "ODD")));

		// INSTNAME EVEN and SEQ 4 together pick out only the row n4, so the update reports 1 row
		// and the reread through the same key sees the new CONFVAL.
		JDBFieldAssignment key = new JDBFieldAssignment(new JDBField("INSTNAME"), "EVEN");
		key.addField("SEQ", 4);
		JDBFieldAssignment values = new JDBFieldAssignment(new JDBField("CONFVAL"), "changed");
		assertEquals(1L, dba.update(CONF, new JDBKeySelection(1, key), values));
		assertEquals("changed", dba.selectSingleRow(CONF, new String[] {"CONFVAL"}, new JDBKeySelection(key), null).getString(0));

		// SEQ <= 2 removes n1 and n2. An empty composite selection then counts all three rows
		// left, and a null selection deletes them.
		assertEquals(2L, dba.delete(CONF, new JDBFieldComparison("SEQ", JDBComparisonOp.LE, 2)));
		assertEquals(3L, dba.count(CONF, new JDBCompositeSelection()));
		assertEquals(3L, dba.delete(CONF, null));
		assertEquals(0L, dba.count(CONF, null));
	}

	@Test
	void selectsFromAJoinWithGroupBy() throws Exception {
		JDBFieldAssignment task = new JDBFieldAssignment(new String[] {"TASKID", "TASKNAME"}, new Object[] {"T1", "Folder"});
		dba.insert(TASK, task);
		dba.insert(TASK, new JDBFieldAssignment(new String[] {"TASKID", "TASKNAME"}, new Object[] {"T2", "Other"}));
		// T1 has two rows in view V1 and one in V2; the TASKNAME comparison below filters out T2's
		// single V3 row.
		String[][] rels = {{"T1", "V1", "1"}, {"T1", "V1", "2"}, {"T1", "V2", "3"}, {"T2", "V3", "4"}};
		for (String[] rel : rels) {
			dba.insert(TASKREL, new JDBFieldAssignment(new String[] {"PARENTTASK", "TASKVIEW", "SEQ"}, rel));
		}
		// These fields use separate JDBTable objects with the same names as TASK and TASKREL, yet
		// the lookups below by JDBField built on TASK and TASKREL still find the values.
		JDBField[] fields = {new JDBField(new JDBTable("F0000T"), "TASKID"), new JDBField(new JDBTable("F0001T"), "TASKVIEW")};
		JDBJoin join = new JDBJoin(TASK, TASKREL, JDBJoinType.SIMPLE_JOIN,
				new JDBJoinSelection(new JDBField(TASK, "TASKID"), JDBComparisonOp.EQ, new JDBField(TASKREL, "PARENTTASK")));
		JDBCompositeGroupBy groupBy = new JDBCompositeGroupBy(new JDBGroupByField(new JDBField(TASKREL, "TASKVIEW")));
		groupBy.addGroupBy(new JDBGroupByField(new JDBField(TASK, "TASKID")));
		// The join on TASKID = PARENTTASK keeps Folder's rows V1, V1 and V2 for T1. Grouping by
		// TASKVIEW and TASKID folds them into (V1, T1) and (V2, T1), which the sort orders by
		// view.
		JDBResultSet rs = dba.selectJoin(join, fields, new JDBFieldComparison(new JDBField(TASK, "TASKNAME"), JDBComparisonOp.EQ, "Folder"),
				new JDBSortField(new JDBField(TASKREL, "TASKVIEW"), JDBSortDirection.ASCENDING), groupBy);
		JDBFieldMap[] rows = rs.fetchNext(-1);
		assertEquals(2, rows.length);
		// char(4) pads V1 and char(10) pads T1 with blanks.
		assertEquals("V1  ", rows[0].getString(new JDBField(TASKREL, "TASKVIEW")));
		assertEquals("T1        ", rows[1].getString(new JDBField(TASK, "TASKID")));
		assertEquals("V2  ", rows[1].getString(1));
	}

	@Test
	void aMissingTableOrColumnEndsInItsErrorCode() throws Exception {
		// Each failure ends in a JDBException carrying its own JDBErrorCode: one for an unknown
		// table, one for an unknown column, and one for a field name that is not a plain column
		// name.
		JDBException table = assertThrows(JDBException.class, () -> dba.count(new JDBTable("F9999X"), null));
		assertEquals(JDBErrorCode.TABLE_NOT_FOUND, table.getErrorCode());
		JDBException column = assertThrows(JDBException.class,
				() -> dba.select(CONF, new String[] {"CONFNAME"}, new JDBFieldComparison("NOSUCHCOL", JDBComparisonOp.EQ, "x"), null));
		assertEquals(JDBErrorCode.FIELD_NOT_FOUND, column.getErrorCode());
		JDBException name = assertThrows(JDBException.class,
				() -> dba.count(CONF, new JDBFieldComparison("CONFNAME = 'a' OR 1", JDBComparisonOp.EQ, "x")));
		assertEquals(JDBErrorCode.INVALID_FIELD, name.getErrorCode());
		assertTrue(dba.doesTableExist(CONF));
		assertFalse(dba.doesTableExist(new JDBTable("F9999X")));

		// READ_ONLY makes a write fail with READ_ONLY_ACCESS. The finally clears it because dba is
		// shared by the other tests.
		dba.setProperty(JDBPropertyName.READ_ONLY, true);
		try {
			JDBException readOnly = assertThrows(JDBException.class, () -> dba.delete(CONF, null));
			assertEquals(JDBErrorCode.READ_ONLY_ACCESS, readOnly.getErrorCode());
		} finally {
			dba.setProperty(JDBPropertyName.READ_ONLY, false);
		}
		// The failures gave their connections back: the access still works.
		assertEquals(0L, dba.count(CONF, null));
	}
}
