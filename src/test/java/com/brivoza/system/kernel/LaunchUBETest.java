/*
 * Launches a report through LaunchUBE against the enterprise server, then checks its PDF, CSV and
 * log output, printing and killing the job, virtual-host resolution, and how the server's refusals
 * surface. The setup runs once for the class. It creates the host tables with one real and two
 * virtual host rows, signs on JDE with a session around dba, and installs the OCM.
 * XmlpReportProcessorTest reuses setUp, tearDown, launch and userEnv, so their signatures and
 * static fields are shared with that class.
 */
package com.brivoza.system.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.resource.UserPreference;
import com.brivoza.database.TestDatabase;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.standin.EnterpriseServer;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.orchestrator.IOrchestrationManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LaunchUBETest {

    /**
     * Static so that the once-per-class setup and XmlpReportProcessorTest can share them.
     */
    static EnterpriseServer server;
    static JDBDatabaseAccess dba;
    static UserEnv userEnv;

    @BeforeAll
    static void setUp() throws Exception {
        // The server must be up before the sign-on below, which adds the user to it.
        server = EnterpriseServer.start();
        // VIRTUAL1 runs its jobs on localhost; VIRTUAL2 has no execution host
        TestDatabase.execute("DROP TABLE IF EXISTS F9650, F9655, F986130",
                "CREATE TABLE F9650 (MKEY varchar(15), PORTNUM numeric(5,0), USAGE char(2))",
                "CREATE TABLE F9655 (MKEY varchar(15), PORTNUM numeric(5,0), EXEHOST varchar(15), VHSTS char(1), VHSTSO char(1))",
                "CREATE TABLE F986130 (EXEHOST varchar(15), PORTNM numeric(5,0), JOBQUE varchar(10), QUSTS char(2))",
                "INSERT INTO F9650 VALUES ('VIRTUAL1', 16503, '21'), ('VIRTUAL2', 16503, '21')",
                "INSERT INTO F9655 VALUES ('VIRTUAL1', 16503, 'localhost', 'Y', '2')",
                "INSERT INTO F986130 VALUES ('localhost', 16503, 'QBATCH', '01')");
        dba = JDBStandalone.connect(TestDatabase.user(), TestDatabase.password(), TestDatabase.dataSource(), null);
        // The session hands dba out as the user's database access; its user preference and
        // orchestration manager are null.
        userEnv = UserEnvFixture.signOn(server, "JDE", session(dba));
        // The anonymous OCMInterface overrides nothing, so every method keeps its inherited
        // behaviour.
        LaunchUBE.installOCM(new OCMInterface() {
        });
    }

    static IUserSession session(JDBDatabaseAccess access) {
        return new IUserSession() {
            public UserPreference getUserPreference() {
                return null;
            }

            public JDBDatabaseAccess getUserDBAccess() {
                return access;
            }

            public IOrchestrationManager getOrchestrationManager() {
                return null;
            }
        };
    }

    @AfterAll
    static void tearDown() throws Exception {
        // The server stops before the database connection is closed.
        server.stop();
        dba.close();
    }

    /**
     * Launches version XJDE0001 of R0010P for user JDE on the given queue through executeWeb and
     * returns the job number the server assigns.
     */
    static int launch(LaunchUBE ube, String host, String queue) throws LaunchUBEException {
        return ube.executeWeb(host, new UBEVar("R0010P", "XJDE0001", "JDE", queue), new PrtInfo("Default", 0x80),
                null, null, null, null, null, null, false, null, "5", null);
    }

    /**
     * Reads a whole output file as UTF-8 text.
     */
    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    void aReportIsLaunchedItsOutputFetchedAndTheJobPrintedAndKilled() throws Exception {
        LaunchUBE ube = new LaunchUBE(userEnv);
        int job = launch(ube, "localhost", "QBATCH");

        // viewPDF returns a local path named report_version_job_PDF.pdf; for job 42 that is
        // R0010P_XJDE0001_42_PDF.pdf.
        String pdf = ube.viewPDF("localhost", 16503, job);
        assertTrue(pdf.endsWith("R0010P_XJDE0001_" + job + "_PDF.pdf"), pdf);
        assertTrue(read(pdf).contains("R0010P XJDE0001 job " + job + " for JDE on queue QBATCH"), read(pdf));
        assertTrue(read(ube.viewCSV("localhost", 16503, job)).contains("R0010P,XJDE0001," + job + ",JDE"));
        assertTrue(read(ube.viewLog("localhost", 16503, job, LaunchUBE.eLOGFILE)).contains("submitted by JDE"));

        // Printing records the printer on the server's job entry, which the next line reads back.
        ube.printJob("localhost", 16503, new ServerPrintStruct("localhost", job), "PRN1");
        assertEquals("PRN1", server.getJob(job).printer);
        // A kill marks the job "K", and a second kill of the same job is refused with a
        // LaunchUBEException.
        ube.killJob("localhost", 16503, new ServerPrintStruct("localhost", job));
        assertEquals("K", server.getJob(job).status);
        assertThrows(LaunchUBEException.class, () -> ube.killJob("localhost", 16503, new ServerPrintStruct("localhost", job)));
    }

    @Test
    void theClassicLaunchAnswersWithTheJobNumberToo() throws Exception {
        LaunchUBE ube = new LaunchUBE(userEnv);
        // The older execute entry point also returns the job number, which lets the test look up
        // the job's report on the server.
        int job = ube.execute("localhost", new UBEVar("R0010P", "XJDE0002", "JDE", "QBATCH"), new PrtInfo("Default", 0),
                null, null, null, false, null, "5", 0, null);
        assertEquals("R0010P", server.getJob(job).report);
    }

    @Test
    void aVirtualHostRunsTheJobOnItsExecutionHost() throws Exception {
        LaunchUBE ube = new LaunchUBE(userEnv);
        // VIRTUAL1 has an F9655 row naming localhost, so its job runs there. VIRTUAL2 has only an
        // F9650 row, so it does not resolve.
        int job = launch(ube, "VIRTUAL1", "QBATCH");
        assertEquals("R0010P", server.getJob(job).report);
        LaunchUBEException e = assertThrows(LaunchUBEException.class, () -> launch(ube, "VIRTUAL2", "QBATCH"));
        assertTrue(e.getMessage().startsWith("Virtual host did not resolve"), e.getMessage());
    }

    @Test
    void theServersRefusalsComeBackAsLaunchUBEExceptions() throws Exception {
        LaunchUBE ube = new LaunchUBE(userEnv);
        // A blank queue name is refused, and the message starts with "LaunchUBE failed[4]".
        LaunchUBEException queue = assertThrows(LaunchUBEException.class, () -> launch(ube, "localhost", " "));
        assertTrue(queue.getMessage().startsWith("LaunchUBE failed[4]"), queue.getMessage());

        int job = launch(ube, "localhost", "QBATCH");
        // The job produced PDF, CSV and log files but no OSA file, so retrieving one fails.
        LaunchUBEException missing = assertThrows(LaunchUBEException.class, () -> ube.viewOSA("localhost", 16503, job));
        assertTrue(missing.getMessage().startsWith("Retrieve of UBE file failed"), missing.getMessage());
    }
}
