/*
 * Runs XmlpReportProcessor on the fixture LaunchUBETest sets up: the same server, host tables and
 * signed-on user. It covers executing a report in two formats, republishing with and without a
 * template, and retrieving a launched job's output or an unknown object.
 */
package com.brivoza.system.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class XmlpReportProcessorTest {

    @BeforeAll
    static void setUp() throws Exception {
        // This starts a server and installs LaunchUBE's OCM. The OCM install on the next line is
        // the processor's own.
        LaunchUBETest.setUp();
        XmlpReportProcessor.installOCM(new OCMInterface() {
        });
    }

    @AfterAll
    static void tearDown() throws Exception {
        LaunchUBETest.tearDown();
    }

    @Test
    void reportsAreExecutedRepublishedAndTheirOutputRetrieved() throws Exception {
        XmlpReportProcessor xmlp = new XmlpReportProcessor(LaunchUBETest.userEnv, new String[] { "*ALL", "ADMIN" }, null);

        // For PDF, executeReport returns the document bytes.
        String pdf = new String(xmlp.executeReport("R0010P", "localhost", "XJDE0001", "DV920", "PDF", "E", null),
                StandardCharsets.UTF_8);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("R0010P XJDE0001"), pdf);
        // For DOCX the call returns the bytes of "5" rather than a document.
        assertEquals("5", new String(xmlp.executeReport("R0010P", "localhost", "XJDE0001", "DV920", "DOCX", "E", null),
                StandardCharsets.UTF_8));

        // Republishing with a template name returns 0; with an empty template name it returns 3.
        assertEquals(Integer.valueOf(0), xmlp.republishReport("DV920", "RD_R0010P", "TP_R0010P", "localhost", "Q1", new PrtInfo("Default", 0)));
        assertEquals(Integer.valueOf(3), xmlp.republishReport("DV920", "RD_R0010P", "", "localhost", "Q1", new PrtInfo("Default", 0)));

        int job = LaunchUBETest.launch(new LaunchUBE(LaunchUBETest.userEnv), "localhost", "QBATCH");
        String object = "R0010P_XJDE0001_" + job + "_PDF";
        // retrieveObject copies the job's output to a local file whose path ends with the object
        // name, and answers "2" for an object the server does not have.
        String local = xmlp.retrieveObject("localhost", object, "/outputs");
        assertTrue(new File(local).isFile() && local.endsWith(object), local);
        assertEquals("2", xmlp.retrieveObject("localhost", "NO_SUCH_OBJECT", "/outputs"));
    }
}
