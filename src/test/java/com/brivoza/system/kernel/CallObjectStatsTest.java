/*
 * Checks that opening a remote environment publishes call statistics as an MBean named by host and
 * port. It then checks that a refused open adds one to both the calls and sysErrors counters of
 * that same MBean. The first open creates the bean. The counters are read before the failing open,
 * so the test compares deltas and does not depend on how many calls the first open made.
 */
package com.brivoza.system.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brivoza.mgmt.agent.Server;
import com.brivoza.standin.EnterpriseServer;
import com.brivoza.system.security.SecurityToken;

import java.io.File;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CallObjectStatsTest {

    @TempDir
    File jdeHome;

    @Test
    void callStatisticsArePublishedAsAnMBeanInAManagedEnvironment() throws Exception {
        EnterpriseServer server = EnterpriseServer.start();
        // jde.home points at a fresh temporary directory only for this test. The finally block
        // clears it so no other test sees it.
        System.setProperty("jde.home", jdeHome.getPath());
        try {
            UserEnv good = UserEnvFixture.signOn(server, "JDE", null);
            good.getRemoteEnv("localhost", 16503);
            // Freeing the environment leaves the bean registered, because the query below runs
            // after the free.
            good.free();

            MBeanServer mbeans = Server.getServer().getMBeanServer();
            Set<ObjectName> names = mbeans.queryNames(new ObjectName(
                    "jde:metricName=call_object_stats,hostName=localhost,hostPort=16503,*"), null);
            assertEquals(1, names.size(), names.toString());
            ObjectName name = names.iterator().next();
            int calls = (Integer) mbeans.getAttribute(name, "calls");
            int sysErrors = (Integer) mbeans.getAttribute(name, "sysErrors");

            UserEnv refused = new UserEnv("JDE", "secret", "DV920", "*ALL");
            // This user has no database login and carries a token the sign-on never granted, so
            // the open below fails.
            refused.setToken(new SecurityToken(""));
            assertThrows(CallObjectSystemException.class, () -> refused.getRemoteEnv("localhost", 16503));

            // The failed open counts both as a call and as a system error.
            assertEquals(calls + 1, mbeans.getAttribute(name, "calls"));
            assertEquals(sysErrors + 1, mbeans.getAttribute(name, "sysErrors"));
        } finally {
            System.clearProperty("jde.home");
            server.stop();
        }
    }
}
