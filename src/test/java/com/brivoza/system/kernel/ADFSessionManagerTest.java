/*
 * Runs the ADF session calls against a local HTTP server on the loopback address that records
 * every request and answers a handshake with an ID derived from its form body. The first test
 * follows one session through its life: the handshake, then binding the returned ID to an ADF
 * session cookie, then a keep-alive and a logout. Both GETs must carry that cookie. The second
 * test shows how a refused handshake differs from one that finds no server listening. Each test
 * stops its server in a finally block, because both tests bind the same port.
 */
package com.brivoza.system.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

class ADFSessionManagerTest {

    @Test
    void handshakeKeepAliveAndLogoutReachTheSimplifiedUxApplication() throws Exception {
        // Handlers run on the server's threads while the test thread reads the list, so the list
        // must be safe to share between threads.
        List<String> requests = new CopyOnWriteArrayList<String>();
        // the Simplified UX web application, at the port jas.ini names
        HttpServer adf = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 16580), 0);
        // The "/jde/" context catches every path under it, so one handler serves the handshake,
        // faces/home and faces/logout.
        adf.createContext("/jde/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                // The whole body is URL-decoded before it is recorded, so the assertions below can
                // match the form fields in plain text.
                body = URLDecoder.decode(buf.toString("UTF-8"), "UTF-8");
            }
            // Each record has the form "METHOD URI Cookie body". A GET has an empty body, so its
            // record ends in a space, and the patterns below must end in that space too.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Cookie") + " " + body);
            // Only the handshake gets a body: "hs-" plus the hash of the decoded form. The test
            // therefore cannot predict the ID and has to read it back.
            byte[] reply = exchange.getRequestURI().getPath().endsWith("/handshake")
                    ? ("hs-" + body.hashCode()).getBytes(StandardCharsets.UTF_8) : new byte[0];
            // A length of -1 tells HttpServer that no body follows; passing 0 would switch the
            // reply to chunked encoding.
            exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        adf.start();
        try {
            String handshakeId = ADFSessionManager.doHandshakeRequestToADF("JAS123 ", "ps-token", "DV920", "JDE",
                    "*ALL", "jas:8080", "JAS123");
            // The returned ID is the handshake reply body itself.
            assertTrue(handshakeId.startsWith("hs-"), handshakeId);
            assertTrue(requests.get(0).matches("POST /jde/handshake JSESSIONID=JAS123 .*"), requests.get(0));
            // The form must list User, Environment, PS_TOKEN and Role in exactly this order.
            assertTrue(requests.get(0).contains("User=JDE&Environment=DV920&PS_TOKEN=ps-token&Role=*ALL"), requests.get(0));

            // This binding is what later makes the GETs for this ID carry JSESSIONID=ADF456
            // instead of the JAS session.
            ADFSessionManager.storeADFSessionInfo(handshakeId, "ADF456");
            ADFSessionManager.sendADFFacesGet(handshakeId, ADFSessionManager.KEEP_ALIVE_MODE);
            ADFSessionManager.sendADFFacesGet(handshakeId, ADFSessionManager.LOGOUT_MODE);
            // These two calls send nothing: the count of 3 leaves room only for the handshake, the
            // keep-alive and the logout.
            ADFSessionManager.sendADFFacesGet("unknown", ADFSessionManager.LOGOUT_MODE);
            ADFSessionManager.sendADFFacesGet("unknown", ADFSessionManager.HANDSHAKE_MODE);

            assertEquals(3, requests.size(), requests.toString());
            // A keep-alive goes to faces/home with keepAlive=true, while a logout goes to
            // faces/logout without it. Both carry a numeric TimeStamp.
            assertTrue(requests.get(1).matches("GET /jde/faces/home\\?handshakeId=" + handshakeId
                    + "&keepAlive=true&TimeStamp=\\d+ JSESSIONID=ADF456 "), requests.get(1));
            assertTrue(requests.get(2).matches("GET /jde/faces/logout\\?handshakeId=" + handshakeId
                    + "&TimeStamp=\\d+ JSESSIONID=ADF456 "), requests.get(2));
        } finally {
            // Stopping at once frees port 16580, which the next test binds again.
            adf.stop(0);
        }
    }

    @Test
    void aHandshakeTheApplicationRefusesGivesNoId() throws Exception {
        HttpServer adf = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 16580), 0);
        adf.createContext("/jde/", exchange -> {
            // Every request is refused with 403 and no body.
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
        adf.start();
        try {
            // A refused handshake yields an empty ID.
            assertEquals("", ADFSessionManager.doHandshakeRequestToADF("JAS1", "t", "DV920", "JDE", "*ALL", "jas", "JAS1"));
        } finally {
            adf.stop(0);
        }
        // With the server stopped, nothing listens on the port. The failure to connect gives a
        // different answer from the refusal above.
        assertEquals("See Log Files", ADFSessionManager.doHandshakeRequestToADF("JAS1", "t", "DV920", "JDE", "*ALL", "jas", "JAS1"));
    }
}
