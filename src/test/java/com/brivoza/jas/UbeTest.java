package com.brivoza.jas;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.serviceobj.F98611;
import com.brivoza.database.services.serviceobj.F986101;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.standin.EnterpriseServer;
import com.brivoza.system.kernel.LaunchUBE;
import com.brivoza.system.kernel.PrtInfo;
import com.brivoza.system.kernel.UBEVar;
import com.brivoza.system.security.SecurityServerInstance;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ResourceBundle;
import java.util.zip.DeflaterOutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UbeTest {

    /**
     * The PDF is stored as is and expected back byte for byte. Its 36 bytes put the last six, the
     * end marker, at offsets 30 to 35, which the range test relies on.
     */
    static final byte[] REPOSITORY_PDF = "%PDF-1.4\n% stored in F986110R\n%%EOF\n".getBytes(StandardCharsets.UTF_8);
    /**
     * Stored deflated in setUp and expected back inflated, as the same text.
     */
    static final String REPOSITORY_CSV = "Business Unit,Name\n1,Head office\n";

    static EnterpriseServer server;
    static WebClientServer web;
    static JDBDatabaseAccess access;
    static UserSession session;
    /**
     * The job number LaunchUBE returned in setUp. Its F986110 row is inserted under this number,
     * and the enterprise-server test asks for it.
     */
    static int job;

    /** Puts a logged-on login context into the HTTP session, as the web client's sign-on does. */
    static class TestLogin extends HttpServlet {
        /**
         * Calling getSession creates the HTTP session, so the response carries the Set-Cookie
         * header that logOn reads. Only the attribute's toString text carries the logged-on state.
         */
        protected void doGet(HttpServletRequest req, HttpServletResponse res) {
            req.getSession().setAttribute("LoginContext", new Object() {
                public String toString() {
                    return "LOGINCONTEXT--state=com.brivoza.services.login.LoggedOn";
                }
            });
        }
    }

    @BeforeAll
    static void setUp() throws Exception {
        server = EnterpriseServer.start();
        // no virtual hosts
        TestDatabase.executeScript("/com/brivoza/jas/report-tables.sql");
        access = JDBStandalone.connect(TestDatabase.user(), TestDatabase.password(), TestDatabase.dataSource(), null);
        // the user's token, which the user's object configuration signs on to the database with
        server.addUser("JDE", "secret", TestDatabase.user(), TestDatabase.password());
        // The token comes from logging on to the security server with the password just
        // registered. SignOn places it into the sign-on response it builds.
        session = SignOn.signOn("JDE", "*ALL", access, null, SecurityServerInstance.getInstance().login("JDE", "secret").getToken());

        // a report run on the enterprise server stand-in, with a CSV output
        job = new LaunchUBE(session.getUserEnv()).executeWeb("localhost", new UBEVar("R0010P", "XJDE0001", "JDE", "QBATCH"),
                new PrtInfo("Default", 0x80), null, null, null, null, null, null, false, null, "5", null);
        // Compressed with DeflaterOutputStream's zlib format, unlike the PDF, which is inserted
        // unchanged.
        byte[] csv = deflate(REPOSITORY_CSV.getBytes(StandardCharsets.UTF_8));
        // Plain JDBC is used for these inserts, and the try block closes both statements and the
        // connection. Each statement runs twice with only some parameters reset; JDBC keeps the
        // other parameters from the earlier execution.
        try (Connection c = connection(); PreparedStatement jobs = c.prepareStatement("INSERT INTO F986110 VALUES (?, ?, 'JDE', ?, NULL)");
                PreparedStatement files = c.prepareStatement("INSERT INTO F986110R VALUES ('localhost', 9001, '16503', ?, ?, ?, ?)")) {
            jobs.setString(1, "localhost");
            jobs.setInt(2, job);
            jobs.setString(3, "R0010P_XJDE0001");
            jobs.executeUpdate();
            // a report whose output is in the report repository table only
            jobs.setInt(2, 9001);
            jobs.setString(3, "R0006P_XJDE0001");
            jobs.executeUpdate();
            // Both output rows share host localhost, job 9001 and the fixed third value. For each
            // row, the type, byte length, extension and contents change.
            files.setString(1, "PDF");
            files.setInt(2, REPOSITORY_PDF.length);
            files.setString(3, "pdf");
            files.setBytes(4, REPOSITORY_PDF);
            files.executeUpdate();
            files.setString(1, "CSV");
            files.setInt(2, csv.length);
            files.setString(3, "csv");
            files.setBytes(4, csv);
            files.executeUpdate();
        }
        // Started last, once the data is in place, with the login servlet mounted at /test-login
        // beside the web client's own servlets.
        web = new WebClientServer().addServlet(new TestLogin(), "/test-login").start();
    }

    @AfterAll
    static void tearDown() throws Exception {
        server.stop();
        web.close();
        access.close();
    }

    /**
     * A direct JDBC connection built from the connect string and properties that the UDB
     * parameters derive from the test data source.
     */
    static Connection connection() throws Exception {
        com.brivoza.database.impl.udb.UDBConnectionParams params = new com.brivoza.database.impl.udb.UDBConnectionParams(TestDatabase.dataSource());
        return DriverManager.getConnection(params.getConnectString(), params.getConnectionProperties(TestDatabase.user(), TestDatabase.password()));
    }

    static byte[] deflate(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the deflater before toByteArray; closing finishes the
        // compressed stream, so the bytes are complete.
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
            deflater.write(bytes);
        }
        return out.toByteArray();
    }

    /** A cookie of an HTTP session that is logged on. */
    static String logOn() throws Exception {
        HttpURLConnection login = web.open("GET", "/test-login", null);
        assertEquals(200, login.getResponseCode());
        // The part of Set-Cookie before the first semicolon is the name=value pair, which is the
        // form a Cookie request header takes.
        return login.getHeaderField("Set-Cookie").split(";")[0];
    }

    static HttpURLConnection ube(String query, String cookie) throws Exception {
        // The whole query string is encrypted by E1Agent.encrypt and sent after "/ube?", with the
        // given cookie or with none when it is null.
        return web.open("GET", "/ube?" + E1Agent.encrypt(query), cookie);
    }

    static String text(HttpURLConnection connection) throws IOException {
        return new String(WebClientServer.body(connection), StandardCharsets.UTF_8);
    }

    @Test
    void aFinishedReportsOutputComesFromTheReportRepositoryTable() throws Exception {
        String cookie = logOn();
        // USERID carries the id of the session that SignOn registered. The attachment name is
        // built from the job's report name, the job number, PDF and the extension.
        HttpURLConnection pdf = ube("SERVER=localhost&JOBNUMBER=9001&USERID=" + session.getSessionID() + "&VIEWTYPE=PDF", cookie);
        assertEquals(200, pdf.getResponseCode());
        assertEquals("application/pdf", pdf.getContentType());
        assertEquals("attachment; filename=\"R0006P_XJDE0001_9001_PDF.pdf\"", pdf.getHeaderField("Content-Disposition"));
        assertArrayEquals(REPOSITORY_PDF, WebClientServer.body(pdf));

        // a CSV other than a PDF or an archive is stored compressed
        HttpURLConnection csv = ube("SERVER=localhost&JOBNUMBER=9001&USERID=" + session.getSessionID() + "&VIEWTYPE=CSV", cookie);
        assertEquals("application/csv", csv.getContentType());
        assertEquals("attachment; filename=\"R0006P_XJDE0001_9001_PDF.csv\"", csv.getHeaderField("Content-Disposition"));
        assertEquals(REPOSITORY_CSV, text(csv));
    }

    @Test
    void aFinishedReportsOutputAndLogComeFromTheEnterpriseServer() throws Exception {
        String cookie = logOn();
        String report = "SERVER=localhost&ACTUALSVR=localhost&JOBNUMBER=" + job + "&USERID=" + session.getSessionID();
        HttpURLConnection pdf = ube(report + "&VIEWTYPE=PDF", cookie);
        assertEquals("application/pdf", pdf.getContentType());
        assertEquals("attachment; filename=\"R0010P_XJDE0001_" + job + "_PDF.pdf\"", pdf.getHeaderField("Content-Disposition"));
        assertTrue(text(pdf).contains("R0010P XJDE0001 job " + job + " for JDE on queue QBATCH"));

        HttpURLConnection csv = ube(report + "&VIEWTYPE=CSV", cookie);
        assertEquals("application/csv", csv.getContentType());
        assertTrue(text(csv).contains("R0010P,XJDE0001," + job + ",JDE"));

        HttpURLConnection log = ube(report + "&VIEWTYPE=LOG&LOGTYPE=JDE", cookie);
        // Only the media type before any semicolon is compared, so a charset parameter does not
        // matter.
        assertEquals("text/plain", log.getContentType().split(";")[0]);
        String logText = text(log);
        assertTrue(logText.contains("Job " + job + " R0010P/XJDE0001 submitted by JDE"), logText);
    }

    @Test
    void aSuffixByteRangeServesTheLastBytesOfThePdf() throws Exception {
        // A temporary file with the same 36 bytes as the repository PDF, read by the range methods
        // through a RandomAccessFile.
        File pdf = File.createTempFile("ube", ".pdf");
        pdf.deleteOnExit();
        Files.write(pdf.toPath(), REPOSITORY_PDF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Collects the bytes the range methods write. Writes are synchronous, so isReady always
        // answers true and the listener is ignored.
        ServletOutputStream se = new ServletOutputStream() {
            public void write(int b) {
                out.write(b);
            }

            public boolean isReady() {
                return true;
            }

            public void setWriteListener(WriteListener listener) {
            }
        };
        // Every call on this response does nothing and returns null, so only the body bytes
        // written to se are checked.
        HttpServletResponse res = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletResponse.class}, (proxy, method, args) -> null);
        try (RandomAccessFile file = new RandomAccessFile(pdf, "r")) {
            // The suffix range "-6" of a 36-byte file selects offsets 30 to 35, the trailing six
            // bytes. The 8192-byte array is passed in as a working array.
            new ube().sendSingleRange(res, file, se, "-6", REPOSITORY_PDF.length, new byte[8192]);
            assertEquals("%%EOF\n", out.toString("UTF-8"));
            // Cleared so the multi-range output is checked on its own.
            out.reset();
            // Two ranges, 0-3 and -6, produce a multipart body. The check looks for the second
            // part's header, with Content-Range 30-35/36, a blank line and then the same six
            // bytes.
            new ube().sendMultiRange(res, file, se, "0-3,-6", REPOSITORY_PDF.length, new byte[8192]);
            assertTrue(out.toString("UTF-8").contains("Content-Range: bytes 30-35/36\r\n\r\n%%EOF\n"), out.toString("UTF-8"));
        }
    }

    @Test
    void aRequestWithoutALoggedOnSessionOrWithAnUnknownUserSessionIsRefused() throws Exception {
        // The expected texts come from the bundle for the default locale, and the bodies are
        // trimmed before comparing.
        ResourceBundle messages = ResourceBundle.getBundle("com.brivoza.jas.res.OWResource");
        String report = "SERVER=localhost&JOBNUMBER=9001&VIEWTYPE=PDF&USERID=";

        // The session id is valid, but there is no cookie, so no HTTP session carries a login
        // context.
        HttpURLConnection noLogin = ube(report + session.getSessionID(), null);
        assertEquals(messages.getString("JAS_UBE_INVALID_LOGINCONTEXT"), text(noLogin).trim());

        // The cookie is logged on, but SignOn's counter starts at 5000 and increments before use.
        // Its ids therefore begin at 5001, and 4999 names no session it created.
        HttpURLConnection unknownUser = ube(report + "4999", logOn());
        assertEquals(messages.getString("JAS_UBE_INVALID_USERSESSION"), text(unknownUser).trim());
    }

    @Test
    void aReportWhoseJobIsOnItsHostsServerMapIsReadThroughTheSignedOnSession() throws Exception {
        // the user's tables are in the business data (the test schema); the host's server map
        // data source names a database whose data source holds the job in schema svm920
        TestDatabase.executeScript("/com/brivoza/database/services/system-tables.sql");
        // Recreated on every run, so the row inserted below is the only job in svm920.
        TestDatabase.execute("CREATE SCHEMA IF NOT EXISTS svm920", "DROP TABLE IF EXISTS svm920.F986110",
                "CREATE TABLE svm920.F986110 (EXEHOST char(15), JOBNBR numeric(8,0), \"user\" char(10), FNDFUF2 char(50), SRVBLOBA bytea)");
        String[] columns = {"DATP", "DSTP", "DBTYPE", "SRVR", "PORTNUM", "DBNM", "OWNER"};
        String database = TestDatabase.dataSource().getDatabase();
        // Three data sources on the test database server: Business Data, owned by the test schema,
        // and LOCALHOST and one named after the database, both owned by svm920.
        String[][] dataSources = {{"Business Data", database, TestDatabase.dataSource().getOwner()},
                {"LOCALHOST", database, "svm920"}, {database, database, "svm920"}};
        for (String[] ds : dataSources) {
            access.insert(F98611.getInstance(), new JDBFieldAssignment(columns, new Object[] {ds[0], "D", "UDB",
                    TestDatabase.dataSource().getServer(), TestDatabase.dataSource().getServerPort(), ds[1], ds[2]}));
        }
        // Maps the DEFAULT TBLE entry for *PUBLIC in DV920 to Business Data, where the user's
        // tables stay.
        access.insert(F986101.getInstance(), new JDBFieldAssignment(new String[] {"USER", "ENHV", "OBNM", "FUNO", "DATP", "DATS"},
                new Object[] {"*PUBLIC", "DV920", "DEFAULT", "TBLE", "Business Data", " "}));
        // Refreshed after the inserts, so the object configuration entry just added is loaded.
        JDBBootstrapCaches.getBootstrapOCMCache().refresh();
        int mapped = new LaunchUBE(session.getUserEnv()).executeWeb("localhost", new UBEVar("R0010P", "XJDE0001", "JDE", "QBATCH"),
                new PrtInfo("Default", 0x80), null, null, null, null, null, null, false, null, "5", null);
        // This job's row goes only into svm920.F986110, so the servlet can find it only through
        // the host's data source.
        try (Connection c = connection(); PreparedStatement row = c.prepareStatement("INSERT INTO svm920.F986110 VALUES (?, ?, 'JDE', ?, NULL)")) {
            row.setString(1, "localhost");
            row.setInt(2, mapped);
            row.setString(3, "R0010P_XJDE0001");
            row.executeUpdate();
        }

        // Signs on through the web client's /signon servlet. Its body is the session id and its
        // cookie the HTTP session used for the request below.
        HttpURLConnection signOn = web.open("GET", "/signon?user=JDE&password=secret&environment=DV920", null);
        String sessionID = text(signOn).trim();
        // The body is passed as the message, so a failed sign-on shows its text.
        assertEquals(200, signOn.getResponseCode(), sessionID);
        HttpURLConnection pdf = ube("SERVER=localhost&JOBNUMBER=" + mapped + "&USERID=" + sessionID + "&VIEWTYPE=PDF",
                signOn.getHeaderField("Set-Cookie").split(";")[0]);
        String body = text(pdf);
        assertTrue(body.contains("R0010P XJDE0001 job " + mapped + " for JDE"), body);
    }
}
