/*
 * Checks how ClientInfo records a client per session id from a servlet or maflet request: IP
 * address, agent name, display type and login context. ClientInfo keeps static state, so ids
 * differ per test and the serviced count is read relative to its value before. The cloneId system
 * property decides whether forwarding headers are used, and it is cleared after each test.
 */
package com.brivoza.jas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.e1.container.MafletConfig;
import com.drarirex.e1.container.MafletRequest;

import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ClientInfoTest {

    @AfterEach
    void clearCloneId() {
        // The proxy test sets cloneId; without clearing it, a later test would read forwarded
        // addresses.
        System.clearProperty("cloneId");
    }

    /** A request answering only what ClientInfo reads. */
    static HttpServletRequest request(String servletPath, String remoteAddr, Map<String, String> headers,
            Object anonUser) {
        // A dynamic proxy answers just four methods of HttpServletRequest from the given
        // arguments.
        return (HttpServletRequest) Proxy.newProxyInstance(ClientInfoTest.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getServletPath": return servletPath;
                    case "getRemoteAddr": return remoteAddr;
                    case "getHeader": return headers.get(args[0]);
                    case "getAttribute": return "anon.user".equals(args[0]) ? anonUser : null;
                    // Any other call throws, so a read of something not provided here fails the
                    // test at once.
                    default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Test
    void registeredClientsAreReportedBySession() {
        // The count is static and shared by all tests, so only the increase is checked.
        int servicedBefore = (int) ClientInfo.getSessionsServiced();
        ClientInfo.registerClient(101L, request("/com.brivoza.jas.virtual.LoginServlet", "10.1.1.1",
                Map.of("User-Agent", "Browser/1.0", "X-Forwarded-For", "10.0.0.5"), null));

        ClientInfo client = ClientInfo.getClientInfo(101L);
        // without cloneId or nodeId the forwarding headers are not trusted
        assertEquals("10.1.1.1", client.getIPAddress());
        assertEquals("Browser/1.0", client.getAgentName());
        // The login servlet path gives the HTML display type.
        assertEquals("HTML", client.getDisplayTypeName());
        assertEquals(servicedBefore + 1, ClientInfo.getSessionsServiced());
        assertTrue(ClientInfo.getMaxUsed() >= 1);
        // Id 102 was never registered, so no entry exists.
        assertNull(ClientInfo.getClientInfo(102L));
    }

    @Test
    void behindAProxyTheForwardedAddressIsTheClients() {
        // With cloneId set, forwarding headers are taken as the client's address.
        System.setProperty("cloneId", "web1");
        ClientInfo.registerClient(Long.valueOf(103L), request("/DataBrowser", "10.1.1.1",
                Map.of("X-Forwarded-For", "unknown", "Proxy-Client-IP", "10.0.0.6"), Boolean.TRUE));

        ClientInfo client = ClientInfo.getClientInfo(103L);
        // X-Forwarded-For holds "unknown", so it is passed over and Proxy-Client-IP is used.
        assertEquals("10.0.0.6", client.getIPAddress());
        // No User-Agent header is given, so the agent name is "Unknown".
        assertEquals("Unknown", client.getAgentName());
        // The anon.user attribute is set, which adds "[Anon User]" to a display type that is
        // "Unknown" for this path.
        assertEquals("Unknown[Anon User]", client.getDisplayTypeName());
    }

    @Test
    void mafletClientsTakeTheirDisplayTypeFromTheMafletName() {
        // MafletConfig is written as a lambda; its one method gives the maflet name.
        MafletConfig config = () -> "DataBrowser";
        MafletRequest request = new MafletRequest() {
            public Object getAttribute(String name) {
                // The config is found under this attribute name; all other attributes are null.
                return "com.drarirex.e1.maflet.mafletconfig.attribute".equals(name) ? config : null;
            }
            public String getHeader(String name) {
                return null;
            }
            public String getRemoteAddr() {
                return "10.2.2.2";
            }
            public String getUserAgent() {
                return "Agent/2";
            }
        };
        Object loginContext = new Object();
        ClientInfo.registerClient(104L, request, loginContext);

        ClientInfo client = ClientInfo.getClientInfo(104L);
        // The maflet name "DataBrowser" is shown with a space as the display type.
        assertEquals("Data Browser", client.getDisplayTypeName());
        assertEquals("10.2.2.2", client.getIPAddress());
        assertEquals(loginContext, client.getLoginContext());
    }
}
