/*
 * Tests the life of a RemoteEnv against one enterprise server that all tests share. A UserEnv
 * opens at most one environment per host and port and caches it. Freeing the UserEnv removes the
 * kernel on the server, and later messages to that kernel are refused. A pooled connection whose
 * reply timed out is dropped rather than reused. An unissued token is refused with its reason, and
 * a port with no listener gives NO_CONNECTION.
 */
package com.brivoza.system.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.standin.EnterpriseServer;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetAssociatedKernelException;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.security.SecurityToken;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RemoteEnvTest {

    private static EnterpriseServer server;

    @BeforeAll
    static void startServer() throws Exception {
        server = EnterpriseServer.start();
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    @Test
    void aRemoteEnvironmentIsOpenedOnceAndFreedOnTheServer() throws Exception {
        UserEnv userEnv = UserEnvFixture.signOn(server, "JDE", null);
        RemoteEnv remoteEnv = userEnv.getRemoteEnv("localhost", 16503);
        // The kernel PID lets the test ask the server whether that kernel still exists.
        int kernel = remoteEnv.getKernelPID();
        assertTrue(server.hasKernel(kernel));
        // A second request for the same host and port returns the cached environment.
        assertSame(remoteEnv, userEnv.getRemoteEnv("localhost", 16503));

        userEnv.free();
        // The kernel may outlive the free call briefly, so the test polls every 20 ms for up to
        // five seconds before asserting that it is gone.
        long end = System.currentTimeMillis() + 5000;
        while (server.hasKernel(kernel) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(server.hasKernel(kernel));

        // a message still addressed to the freed kernel is refused with error code 17
        JdeSocket socket = JdeConnectionManager.getManager().checkout("localhost", 16503, 5000);
        try {
            JdeMsg followUp = new JdeMsg(remoteEnv.getMsg(), 924, 2, 0);
            assertThrows(JdeNetAssociatedKernelException.class, () -> followUp.execute(socket));
        } finally {
            // Checking the socket back in inside finally returns it to the pool even when the
            // assertion fails.
            JdeConnectionManager.getManager().checkin(socket);
        }
    }

    @Test
    void aConnectionWhoseReplyTimedOutIsNotReused() throws Exception {
        UserEnv userEnv = UserEnvFixture.signOn(server, "JDE", null);
        RemoteEnv remoteEnv = userEnv.getRemoteEnv("localhost", 16503);
        // Checking a socket out and straight back in notes which pooled socket is current, so it
        // can be compared after the timeout.
        JdeSocket socket = JdeConnectionManager.getManager().checkout("localhost", 16503, 5000);
        JdeConnectionManager.getManager().checkin(socket);
        // the server frees the kernel without a reply, so the wait for one times out
        JdeMsg free = new JdeMsg(remoteEnv.getMsg(), 905, 2, 0);
        CallObjectSystemException e = assertThrows(CallObjectSystemException.class,
                () -> MsgHandler.executeCallObject(remoteEnv, free, 300));
        assertEquals(MsgHandler.TIMEOUT, e.getErrorCode());
        JdeSocket next = JdeConnectionManager.getManager().checkout("localhost", 16503, 5000);
        JdeConnectionManager.getManager().checkin(next);
        // A different socket shows that the timed-out one was not put back into the pool.
        assertNotSame(socket, next);
    }

    @Test
    void aTokenTheSecurityServerDidNotIssueIsRefusedWithItsReason() throws Exception {
        UserEnv userEnv = UserEnvFixture.signOn(server, "JDE", null);
        // Replacing the token granted at sign-on makes the next open present a token the security
        // server never issued.
        userEnv.setToken(new SecurityToken("not-issued"));
        CallObjectSystemException e = assertThrows(CallObjectSystemException.class,
                () -> userEnv.getRemoteEnv("localhost", 16503));
        // The refusal carries code 1010, and its message names the user.
        assertEquals(1010, e.getErrorCode());
        assertTrue(e.getMessage().contains("Sign-on refused for user JDE"), e.getMessage());
    }

    @Test
    void noServerAtThePortIsAConnectionError() throws Exception {
        UserEnv userEnv = UserEnvFixture.signOn(server, "JDE", null);
        CallObjectSystemException e = assertThrows(CallObjectSystemException.class,
                () -> userEnv.getRemoteEnv("localhost", 1));
        assertEquals(MsgHandler.NO_CONNECTION, e.getErrorCode());
    }
}
