/*
 * Drives table requests through a NetManager signed on with SignOn, against one table created in
 * setup. It checks paged fetches, conditions, counts, grouping, updates, sign-off and error
 * answers. Each call names the table, a request code and a row limit, and passes an STemplate that
 * carries the columns, conditions and order; the answer is cast to DBResponse and its result set
 * read. All tests share the five rows inserted in setup and one session. Only the update test
 * changes a row, and no other test reads that row's status.
 */
package com.brivoza.jas.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBGroupByField;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.jas.Errors;
import com.brivoza.jas.ServletProxyInstance;
import com.brivoza.jas.SignOn;
import com.brivoza.jas.UserManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NetManagerTest {

    /**
     * Closed after all tests; the NetManager below reaches the database through it.
     */
    static JDBDatabaseAccess access;
    static NetManager netManager;

    @BeforeAll
    static void setUp() throws Exception {
        // The user column is quoted because user is a reserved word in SQL, yet requests still
        // address it as USER. PID has a blank default, which the null value in the inserts below
        // relies on.
        TestDatabase.execute("DROP TABLE IF EXISTS F90013N",
                "CREATE TABLE F90013N (\"user\" char(10), TASKNM char(30), TISTATUS char(10), PID char(10) DEFAULT ' ',"
                        + " URD date, URAB numeric(6,0))");
        access = JDBStandalone.connect(TestDatabase.user(), TestDatabase.password(), TestDatabase.dataSource(), null);
        // No spec map is passed, which is why the spec lookup in the last test fails.
        netManager = SignOn.signOn("JDE", "*ALL", access, null).getNetManager();
        for (String[] row : new String[][] {{"R1", "ALL", "READY"}, {"R1", "F1", "DIRTY"}, {"R2", "ALL", "DIRTY"},
                {"R3", "ALL", "FAILED"}, {"R4", "ALL", "DIRTY"}}) {
            // A new template for each row, with every column set, including a null for PID.
            STemplate insert = new STemplate("F90013N", 16777216);
            insert.addUpdateColumn("USER", row[0]);
            insert.addUpdateColumn("TASKNM", row[1]);
            insert.addUpdateColumn("TISTATUS", row[2]);
            // a null value is left to the column's default
            insert.addUpdateColumn("PID", null);
            insert.addUpdateColumn("URD", new SqlDate(2024, 3, 1));
            insert.addUpdateColumn("URAB", 140509);
            // Each of the five inserts must be answered without error, and a failure stops setup
            // before any test runs.
            assertFalse(((DBResponse) netManager.callTableIO("F90013N", 5, -1, 1, insert, NetManager.SYNC, null)).hasError());
        }
    }

    @AfterAll
    static void tearDown() throws Exception {
        access.close();
    }

    /**
     * Reads one column of every row in the page as trimmed strings, since char columns come back
     * blank-padded.
     */
    static List<String> column(JASResultSet rs, String column) {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < rs.getRows(); i++) {
            values.add(((String) rs.getValue(i, column)).trim());
        }
        return values;
    }

    @Test
    void selectedRowsComeInPagesUntilTheNextPageIdIsZero() throws Exception {
        STemplate roles = new STemplate("F90013N", 8388608);
        roles.addWhereColumn("TASKNM", "ALL", "=");
        roles.addSelectColumn("USER");
        roles.addOrderbyColumn("USER", NetConstants.ORDER_ASCENDING);
        // At most 3 rows per page: the four ALL users R1 to R4 give a first page of R1, R2 and R3,
        // plus a next page id.
        JASResultSet first = ((DBResponse) netManager.callTableIO("F90013N", 3, -1, 3, roles, NetManager.SYNC, null)).getJASResultSet();
        assertEquals(List.of("R1", "R2", "R3"), column(first, "USER"));
        assertTrue(first.getNextPageID() > 0);
        // The next page holds the one remaining row, R4, and a next page id of 0 marks it as the
        // last.
        JASResultSet last = ((DBResponse) netManager.nextpage(first.getNextPageID(), 3, NetManager.SYNC, null, false)).getJASResultSet();
        assertEquals(List.of("R4"), column(last, "USER"));
        assertEquals(0, last.getNextPageID());

        // the fetch is gone once its last page is read
        DBResponse expired = (DBResponse) netManager.nextpage(first.getNextPageID(), 3, NetManager.SYNC, null, false);
        // Reading the same page id again is answered with an error, and the response then has no
        // result set to give.
        assertTrue(expired.hasError());
        assertTrue(expired.getMOErrorDescription().startsWith(Errors.get(300)));
        assertThrows(BadResponseDataException.class, expired::getJASResultSet);
    }

    @Test
    void conditionsCountsGroupsAndUpdates() throws Exception {
        STemplate dirty = new STemplate("F90013N", 8388608);
        // The IN list with false keeps rows whose user is listed; the same call with true in the
        // count below keeps the other rows.
        dirty.addWhereColumn(STemplate.createWhereIn("USER", new Object[] {"R1", "R2", "R3"}, false));
        // An OR of two equalities on status, DIRTY or FAILED. With the IN list this matches one
        // row each for R1 (its F1 row), R2 and R3.
        dirty.addWhereOr("TISTATUS", "DIRTY", "=", "FAILED", "=");
        dirty.addSelectColumn("USER");
        dirty.addSelectColumn("URD");
        dirty.addSelectColumn("URAB");
        // Order 0 sorts descending here, giving R3, R2, R1, where the paging test uses the
        // ascending constant.
        dirty.addOrderbyColumn("USER", 0);
        JASResultSet rs = ((DBResponse) netManager.callTableIO("F90013N", 9, -1, 99999, dirty, NetManager.SYNC, null)).getJASResultSet();
        assertEquals(List.of("R3", "R2", "R1"), column(rs, "USER"));
        // numbers and dates come as the web client's types
        assertEquals(new BigDecimal(140509).toString(), ((tagMathNumeric) rs.getValue(0, "URAB")).toString());
        assertEquals(new SqlDate(2024, 3, 1), rs.getValue(0, "URD"));

        STemplate notIn = new STemplate("F90013N", 536870912);
        notIn.addWhereColumn(STemplate.createWhereIn("USER", new Object[] {"R1", "R2"}, true));
        notIn.addAggregateColumn(JDBField.COUNT_ALL_FIELD);
        JASResultSet count = ((DBResponse) netManager.callTableIO("F90013N", 8, -1, 1, notIn, NetManager.SYNC, null)).getJASResultSet();
        // NOT IN R1, R2 leaves R3 and R4, one row each, so COUNT(*) is 2, returned as an Integer.
        assertEquals(Integer.valueOf(2), count.getValue(0, 0));

        STemplate users = new STemplate("F90013N", 8388608);
        users.addSelectColumn("USER");
        users.setGroupBy(new JDBGroupByField("USER"));
        // Grouping by user folds R1's two rows into one, so five rows give four groups.
        assertEquals(4, ((DBResponse) netManager.callTableIO("F90013N", 9, -1, 99999, users, NetManager.SYNC, null)).getJASResultSet().getRows());

        STemplate update = new STemplate("F90013N", 33554432);
        update.addWhereColumn("USER", "R4", "=");
        update.addUpdateColumn("TISTATUS", "READY");
        // The response is not checked; the read-back below shows the update took effect.
        netManager.callTableIO("F90013N", 6, -1, 1, update, NetManager.SYNC, null);
        STemplate r4 = new STemplate("F90013N", 2097152);
        r4.addWhereColumn("USER", "R4", "=");
        r4.addSelectColumn("TISTATUS");
        r4.addSelectColumn("PID");
        JASResultSet ready = ((DBResponse) netManager.callTableIO("F90013N", 8, -1, 1, r4, NetManager.SYNC, null)).getJASResultSet();
        assertEquals(List.of("READY"), column(ready, "TISTATUS"));
        // PID was inserted as null and comes back blank from its column default, which trims to an
        // empty string.
        assertEquals(List.of(""), column(ready, "PID"));
    }

    @Test
    void aSignedOffSessionIsNoLongerFound() throws Exception {
        NetManager other = SignOn.signOn("JDE", "*ALL", access, null).getNetManager();
        // Taken before logout, since the user manager is searched by this id afterwards.
        long sessionID = other.getSessionID();
        other.logout();
        assertNull(((UserManager) ServletProxyInstance.getInstance().getServerComponent("com.brivoza.jas.UserManager"))
                .getUserSession(sessionID));
    }

    @Test
    void aFailedRequestIsAnsweredWithItsErrorAndBusinessFunctionsAreRefused() throws Exception {
        STemplate missing = new STemplate("F0000X", 2097152);
        missing.addSelectColumn("USER");
        DBResponse response = (DBResponse) netManager.callTableIO("F0000X", 8, -1, 1, missing, NetManager.SYNC, null);
        // The description is also the assertion's message, so a failure shows which error came
        // back.
        assertTrue(response.getMOErrorDescription().startsWith(Errors.get(301)), response.getMOErrorDescription());

        // The business function is answered with an error inside the response rather than with a
        // thrown exception.
        OWResponse bsfn = (OWResponse) netManager.callBusinessFunction("BuildMenuIndex", "D98MENUIDX", new Hashtable<Long, Object>(),
                6, NetManager.ASYNC, null, false);
        assertEquals(Errors.get(303), bsfn.getErrors()[0].getAlphaDescription());
        // the session has no specs
        assertThrows(JASServiceException.class, () -> netManager.doesSpecExist(
                new SpecReference("P90013_W90013A", SpecType.APPLICATION), "JDE", ""));
    }
}
