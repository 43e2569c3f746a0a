/*
 * Exercises MenuIndex against a test database seeded with a task view, a folder of four tasks,
 * role overrides for ROLE1 and a DIRTY status row for that role. Setup runs the table script,
 * inserts the rows, opens a standalone database connection and signs ROLE1 on through SignOn to
 * obtain a NetManager. The single test finds no index at first, builds one, then queries
 * actionable tasks, the view's tasks and single task items, and tries a status change. The status
 * helper reads F90013 directly through the same connection, independently of MenuIndex.
 */
package com.brivoza.jas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.jas.net.NetManager;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenuIndexTest {

    /** The specs of a package without the menu index application and business function. */
    static final SpecMap NO_SPECS = new SpecMap() {
        public Object getSpec(SpecReference spec) {
            return null;
        }

        public boolean doesSpecExist(SpecReference spec) {
            return false;
        }
    };

    static JDBDatabaseAccess access;
    static NetManager netManager;

    @BeforeAll
    static void setUp() throws Exception {
        TestDatabase.executeScript("/com/brivoza/jas/menu-tables.sql");
        // F9001 links view 91 to folder T100, and T100 to T101–T104 with sequence numbers 2, 1, 3
        // and 4. That is why the expected list below starts with the report T102 and not with
        // T101. F9006 then hides T104 for ROLE1 and renames T103, and F90013 marks ROLE1's ALL
        // entry DIRTY.
        TestDatabase.execute(
                "INSERT INTO F9000 (TASKID, TASKNM, TASKTYPE, LNGTASK, OBNM, FMNM, VER, FUFTASK3, FUFTASK8) VALUES"
                        + " ('91', 'TV91', '00', 'Menus', ' ', ' ', ' ', 'Y', ' '),"
                        + " ('29', 'TV29', '00', 'Not a menu view', ' ', ' ', ' ', 'Y', ' '),"
                        + " ('T100', 'FOLDER1', '07', 'Daily work', ' ', ' ', ' ', ' ', ' '),"
                        + " ('T101', 'P01012_W01012B', '01', 'Address Book', 'P01012', 'W01012B', 'ZJDE0001', ' ', ' '),"
                        + " ('T102', 'R0006P_XJDE0001', '02', 'Business Unit Report', 'R0006P', ' ', 'XJDE0001', ' ', ' '),"
                        + " ('T103', 'P4210_W4210A', '01', 'Sales Orders', 'P4210', 'W4210A', 'ZJDE0001', ' ', ' '),"
                        + " ('T104', 'P0911_W0911A', '01', 'Journal Entry', 'P0911', 'W0911A', 'ZJDE0001', ' ', ' ')",
                "INSERT INTO F9001 VALUES ('91', 'T100', '91', 1), ('T100', 'T101', '91', 2), ('T100', 'T102', '91', 1),"
                        + " ('T100', 'T103', '91', 3), ('T100', 'T104', '91', 4)",
                // ROLE1 does not see the journal entry, and sees the sales orders under another name
                "INSERT INTO F9006 VALUES ('91', 'T100', 'T104', 'ROLE1', 'N', ' ', ' '),"
                        + " ('91', 'T100', 'T103', 'ROLE1', 'Y', 'Sales Orders (role 1)', 'ZJDE0002')",
                "INSERT INTO F90013 (\"user\", TASKNM, TISTATUS) VALUES ('ROLE1', 'ALL', 'DIRTY')",
                // the task search is published to everyone
                "INSERT INTO F00950W VALUES ('*PUBLIC', '2', 'UO', ' ', ' ', ' ', ' ', 'H95', ' ', ' ', ' ', ' ', ' ',"
                        + " 'TASKSRCH', 'TASKSEARCH', '1')");
        // Opened once for the class and closed in tearDown; status() reads the F90013 row through
        // it.
        access = JDBStandalone.connect(TestDatabase.user(), TestDatabase.password(), TestDatabase.dataSource(), null);
        // Signs user JDE on in role ROLE1 through the SignOn dispatcher. Only the NetManager is
        // kept; the role lists passed to MenuIndex are built separately in each call.
        netManager = SignOn.signOn("JDE", "ROLE1", access, NO_SPECS).getNetManager();
    }

    @AfterAll
    static void tearDown() throws Exception {
        access.close();
    }

    /**
     * Turns each TaskItem into its toString text, so whole task lists compare as lists of strings.
     */
    static List<String> names(List<TaskItem> tasks) {
        return tasks.stream().map(TaskItem::toString).collect(Collectors.toList());
    }

    @Test
    void theMenuIndexOfADirtyRoleIsBuiltOnTheWebServerAndItsTasksQueried() throws Exception {
        ArrayList<String> roles = new ArrayList<String>(List.of("ROLE1"));
        // The feature is on, yet no index exists for ROLE1 until buildMenuIndex runs, since its
        // status row still reads DIRTY.
        assertTrue(MenuIndex.featureEnabled(netManager));
        assertFalse(MenuIndex.isIndexAvailable(netManager, roles, null));

        // The user and machine names given here are what the status row holds afterwards. The
        // final assertion shows the machine name cut to WEBSERVER-.
        MenuIndex.buildMenuIndex(netManager, "JDE", "WEBSERVER-PROD01");

        assertTrue(MenuIndex.isIndexAvailable(netManager, roles, null));
        // the actionable tasks of the folder by position, without the filtered one
        assertEquals(List.of("R0006P_XJDE0001|Business Unit Report||R0006P||XJDE0001||02",
                "P01012_W01012B|Address Book||P01012|W01012B|ZJDE0001||01",
                "P4210_W4210A|Sales Orders (role 1)||P4210|W4210A|ZJDE0002||01"),
                names(MenuIndex.getActionableTasks(netManager, roles, "91", "FOLDER1", null, false, false)));
        // the folder itself is a task of the task view
        assertEquals(List.of("FOLDER1|Daily work||||||07"),
                names(MenuIndex.getTasks(netManager, roles, null, "TV91", " ", true, true, true)));
        // Looks up a single task by folder and task name. The next call repeats it with ROLE2
        // listed first, and still finds the task through ROLE1.
        assertEquals("P01012_W01012B|Address Book||P01012|W01012B|ZJDE0001||01",
                MenuIndex.getTaskItem(netManager, roles, null, "FOLDER1", "P01012_W01012B", false).toString());
        // a task indexed only for the user's second role
        assertEquals("P01012_W01012B|Address Book||P01012|W01012B|ZJDE0001||01", MenuIndex.getTaskItem(netManager,
                new ArrayList<String>(List.of("ROLE2", "ROLE1")), null, "FOLDER1", "P01012_W01012B", false).toString());
        // the status changes only from the one expected
        assertFalse(MenuIndex.updateIndexStatus(netManager, "ROLE1", "ALL", "UPDATE", "DIRTY", true, null, null, null));
        // the build is recorded with the job name cut to ten characters
        assertEquals("READY|JDE|WEBSERVER-|P90013", status("ROLE1", "ALL"));
    }

    static String status(String role, String task) throws Exception {
        // Selects the status, user, job and program columns of the row whose USER and TASKNM both
        // match. This is a direct read, so it checks what buildMenuIndex stored rather than what
        // MenuIndex reports.
        JDBResultSet rs = access.select(new JDBTable("F90013"),
                new String[] {"TISTATUS", "MUSE", "JOBN", "PID"}, new JDBCompositeSelection(
                        new JDBFieldComparison("USER", JDBComparisonOp.EQ, role),
                        new JDBFieldComparison("TASKNM", JDBComparisonOp.EQ, task)),
                null);
        try {
            // Only the first matching row is read. Each value is trimmed before joining, so padded
            // column values compare as plain text.
            JDBFieldMap row = rs.fetchNext();
            return row.getString(0).trim() + "|" + row.getString(1).trim() + "|" + row.getString(2).trim() + "|"
                    + row.getString(3).trim();
        } finally {
            // Closing in finally releases the result set even when reading a column throws.
            rs.close();
        }
    }
}
