/*
 * Tests the response headers a servlet filter adds, through a WebClientServer in this JVM that is
 * started after the shared management agent. The static page gets Cache-Control and Expires but no
 * frame header, because this agent is not a console. A second JVM running main acts as the console
 * and reports its Strict-Transport-Security header through a file. A POST to the dummy HTTPS page
 * is answered empty, without cache headers.
 */
package com.brivoza.util.filters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.jas.WebClientServer;
import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.E1Agent;

import java.io.File;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExpireHeadersFilterTest {

    /**
     * Shared by all tests: started once in start and closed in stop.
     */
    static WebClientServer server;

    @BeforeAll
    static void start() throws Exception {
        // the filter asks the management agent its type; the tests share one standalone agent
        AgentFixture.start();
        server = new WebClientServer().start();
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    /** A console JVM (agent type 1): writes to the file named the security header a page gets. */
    public static void main(String[] args) throws Exception {
        // The agent is fetched before the server starts, so it exists by the time the filter asks
        // for its type.
        E1Agent.getAgent();
        WebClientServer console = new WebClientServer().start();
        AgentFixture.write(new File(args[0]),
                console.open("GET", "/https_dummy.html", null).getHeaderField("Strict-Transport-Security"));
        // The explicit exit ends the child process without closing the server, which lets the
        // parent's waitFor return.
        System.exit(0);
    }

    @Test
    void staticContentGetsItsExpiryHeaders() throws Exception {
        HttpURLConnection get = server.open("GET", "/https_dummy.html", null);
        assertEquals(200, get.getResponseCode());
        assertTrue(new String(WebClientServer.body(get)).contains("<html>"));
        // [OWWEB] CacheStaticContentDays is not set: 30 days
        assertEquals("public, max-age=2592000, s-maxage=2592000", get.getHeaderField("Cache-Control"));
        // The HTTP date format uses English day and month names in GMT, hence Locale.US and the
        // GMT time zone.
        SimpleDateFormat http = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        long expires = http.parse(get.getHeaderField("Expires")).getTime();
        long thirtyDays = 30L * 24 * 3600 * 1000;
        // Expires must lie within 600000 ms (ten minutes) of now plus 30 days, which leaves room
        // for the time between response and check.
        assertTrue(Math.abs(expires - System.currentTimeMillis() - thirtyDays) < 600000, get.getHeaderField("Expires"));
        // a standalone agent is not type 1, which also gets the security headers
        assertNull(get.getHeaderField("X-Frame-Options"));
    }

    @Test
    void aConsoleKeepsBrowsersOnHttpsForTheSessionTimeout() throws Exception {
        File jdeHome = Files.createTempDirectory("console").toFile();
        // The child JVM reads its agent settings from this jde.home, which it is given through
        // -Djde.home.
        AgentFixture.write(new File(jdeHome, "config/agent.properties"), "management.server.port=0\n");
        File header = new File(jdeHome, "hsts");
        // The child reuses this JVM's java binary, class path and library path and runs main with
        // the header file as args[0]; its output goes to console.out for diagnosis.
        Process console = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "-Djava.library.path=" + System.getProperty("java.library.path"),
                "-Djde.home=" + jdeHome, ExpireHeadersFilterTest.class.getName(), header.getPath())
                .redirectErrorStream(true).redirectOutput(new File(jdeHome, "console.out")).start();
        // waitFor returns false on timeout, so the header file is read only after the child has
        // exited.
        assertTrue(console.waitFor(60, TimeUnit.SECONDS));
        // web.xml's session timeout of 30 minutes, in seconds
        assertEquals("max-age=1800", AgentFixture.read(header));
    }

    @Test
    void theDummyHttpsPagePostIsAnsweredWithoutTheChain() throws Exception {
        HttpURLConnection post = server.open("POST", "/https_dummy.html", null);
        post.setDoOutput(true);
        // A body is written so the request goes out as a real POST with content.
        post.getOutputStream().write("x=1".getBytes());
        assertEquals(200, post.getResponseCode());
        // the default servlet, were it reached, would answer with the page
        assertEquals(0, WebClientServer.body(post).length);
        assertNull(post.getHeaderField("Cache-Control"));
    }
}
