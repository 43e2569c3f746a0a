/*
 * Checks how a signed-on user's published pages and UI state are built, saved and read back. A
 * worker thread fills the session's web object cache from the security table. A
 * WebObjectUGCManager then resolves the pages the user may see and stores settings per section,
 * key and device, and a second manager made later reads them back from the state table. Setup
 * creates both tables and seeds three rows of the page category (one with view 0), one row of
 * another category and a saved state. It then signs the test user on with ROLE1 active. Other
 * tests cover the cache's release at sign-off and a state that failed to load.
 */
package com.brivoza.jas.webobjects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.util.ObjectID;
import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.database.services.security.wosecurity.WOSecurityEntry;
import com.brivoza.jas.SignOn;
import com.brivoza.jas.UserSession;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WebObjectUGCManagerTest {

    static JDBDatabaseAccess access;
    /**
     * Shared by all tests; its active role, ROLE1, decides which role's rows apply besides the
     * *PUBLIC ones.
     */
    static UserSession session;

    @BeforeAll
    static void setUp() throws Exception {
        TestDatabase.execute("DROP TABLE IF EXISTS F98950, F00950W",
                "CREATE TABLE F98950 (\"user\" char(10), UOTY char(2), OBNM char(10), FMNM char(10), IDLST char(30),"
                        + " VERS char(10), LNGP char(2), SEQ numeric(5,0), BINDTA bytea)",
                "CREATE TABLE F00950W (WOUSER char(10), WOSETY char(1), WOCAT char(10), WOACCESS char(1), OBNM char(10),"
                        + " FMNM char(10), VER char(10), SY char(4), SYR char(4), WOSECLVL char(1), WOUPDTPU char(1),"
                        + " WOADDPR char(1), WOADDPU char(1), WOOBNMS char(10), WOBNM char(30), WOVIEW char(1))",
                // E1 pages published to the user's role and to everyone, one withdrawn, one of another category
                "INSERT INTO F00950W (WOUSER, WOSETY, WOCAT, OBNM, FMNM, VER, SY, SYR, WOOBNMS, WOBNM, WOVIEW) VALUES"
                        + " ('ROLE1', '2', 'E1PAGE', ' ', ' ', ' ', 'H95', ' ', 'PAGEA', 'E1P_0001', '1'),"
                        + " ('*PUBLIC', '2', 'E1PAGE', ' ', ' ', ' ', 'H95', ' ', 'PAGEB', 'E1P_0002', '1'),"
                        + " ('ROLE1', '2', 'E1PAGE', ' ', ' ', ' ', 'H95', ' ', 'PAGED', 'E1P_0004', '0'),"
                        + " ('*PUBLIC', '2', 'UO', ' ', ' ', ' ', 'H95', ' ', 'TASKSRCH', 'TASKSEARCH', '1')",
                // the user's My Pages state, saved before the active page was kept per device
                "INSERT INTO F98950 VALUES ('JDE', 'UI', 'E1PAGES', 'E1PAGES', 'My Pages', ' ', ' ', 0, convert_to("
                        + "'<uistate><e1pages><role value=\"*ALL_ROLE1\"><active value=\"E1P_0002|*PUBLIC\"/></role>"
                        + "</e1pages><carousel/></uistate>', 'UTF8'))");
        access = JDBStandalone.connect(TestDatabase.user(), TestDatabase.password(), TestDatabase.dataSource(), null);
        session = SignOn.signOn("JDE", "*ALL", access, null);
        session.getUserProfile().setActiveRole("ROLE1");
    }

    @AfterAll
    static void tearDown() throws Exception {
        access.close();
    }

    @Test
    void aUsersPublishedPagesAndUiStateAreStoredAndReadBack() throws Exception {
        ObjectID pages = new ObjectID();
        pages.setWebObjectCategory("E1PAGE");
        WOUtilityManagerThreads build = new WOUtilityManagerThreads(session, pages, WOSecurityEntry.PUBLISH_SECURITY);
        build.start();
        // Joining the worker thread makes sure the cache is filled before it is read below.
        build.getThread().join();
        assertEquals("Process-E1PAGE_JDE", build.getThread().getName());

        WOCacheDataUtilities cache = WOCacheDataUtilities.getInstance(session);
        // The three rows of the page category are cached, including the one with view 0, while the
        // row of the other category is not.
        assertEquals(3, cache.getWOObjectTable().size());
        WebObjectUGCManager manager = new WebObjectUGCManager();
        manager.setUGCSecurities(session, cache);
        List<?> published = manager.resolveUIStateData(session);
        // Only two pages resolve, because the view-0 row stays out, as the contents check below
        // confirms.
        assertEquals(2, published.size());
        assertTrue(published.containsAll(List.of("E1P_0001|ROLE1", "E1P_0002|*PUBLIC")), published.toString());
        String firstActive = manager.getUiGenericSetting("e1pages", "active", "desktop");
        // With no order of the user's own yet, the desktop's active page is the first resolved
        // page.
        assertEquals(published.get(0), firstActive);

        // the user's own order, and another active page on the phone only
        manager.setUIStateData("e1pages", "sequence", "E1P_0002|*PUBLIC,E1P_0001|ROLE1");
        manager.setUIStateData("e1pages", "active", "phone", "E1P_0001|ROLE1");
        manager.setUIStateData("carousel", "collapsed", "true");
        // the My Pages active page saved for all devices is the desktop one, until a device gets its own
        assertEquals("E1P_0002|*PUBLIC", manager.getUiGenericSetting("e1pages", "active", "phone", "MY_PAGES"));
        // Now the phone gets its own My Pages active page, which the later manager reads back.
        manager.setUIStateData("e1pages", "active", "phone", "E1P_0001|ROLE1", "MY_PAGES");

        // a later sign-on reads them back from the database, and keeps the user's order
        WebObjectUGCManager later = new WebObjectUGCManager();
        later.setUGCSecurities(session, cache);
        // The saved sequence wins over the resolved order.
        assertEquals(List.of("E1P_0002|*PUBLIC", "E1P_0001|ROLE1"), later.resolveUIStateData(session));
        assertEquals("E1P_0001|ROLE1", later.getUiGenericSetting("e1pages", "active", "phone"));
        // The desktop setting was never changed, so it still matches the first read.
        assertEquals(firstActive, later.getUiGenericSetting("e1pages", "active", "desktop"));
        assertEquals("true", later.getUiCarouselSetting("collapsed"));
        assertEquals("E1P_0001|ROLE1", later.getUiGenericSetting("e1pages", "active", "phone", "MY_PAGES"));
        assertEquals("E1P_0002|*PUBLIC", later.getUiGenericSetting("e1pages", "active", "desktop", "MY_PAGES"));
        // The page table maps a page id to the role part after the bar.
        assertEquals("ROLE1", later.getE1PageTable().get("E1P_0001"));
    }

    @Test
    void aSessionsCacheIsReleasedAtSignOff() throws Exception {
        UserSession other = SignOn.signOn("JDE", "*ALL", access, null);
        long sessionID = other.getSessionID();
        // Creating the cache registers it under the session id, and logout must remove it.
        WOCacheDataUtilities.getInstance(other);
        other.getNetManager().logout();
        // The cache map is private and static, so it is read by reflection with a null receiver.
        Field caches = WOCacheDataUtilities.class.getDeclaredField("sCaches");
        caches.setAccessible(true);
        assertFalse(((Map<?, ?>) caches.get(null)).containsKey(sessionID));
    }

    @Test
    void aStateThatCouldNotBeReadAtSignOnIsNotOverwritten() throws Exception {
        WebObjectUGCManager manager = new WebObjectUGCManager();
        // Renaming the state table makes the read in setUiDocStore fail. The name is restored in
        // finally so later tests find the table.
        TestDatabase.execute("ALTER TABLE F98950 RENAME TO F98950_DOWN");
        try {
            manager.setUiDocStore(session);
        } finally {
            TestDatabase.execute("ALTER TABLE F98950_DOWN RENAME TO F98950");
        }
        // This write after the failed read must not replace the stored state, so a fresh read
        // still sees the desktop value saved in setup.
        manager.setUIStateData("e1pages", "sequence", null, "E1P_0001|ROLE1", "MY_PAGES");
        WebObjectUGCManager later = new WebObjectUGCManager();
        later.setUiDocStore(session);
        assertEquals("E1P_0002|*PUBLIC", later.getUiGenericSetting("e1pages", "active", "desktop", "MY_PAGES"));
    }
}
