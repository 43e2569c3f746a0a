/*
 * Tests the CallOrchestrationNotification business function against a local HttpServer bound to
 * the AIS port from JdeProperty. The server records the last request path and body in static
 * fields and answers with the last path segment as "name" and the parsed body as "inputs", or 404
 * for "Missing". A thread-local user session hands the function an OrchestrationManager. Each test
 * fills a D98ORCH, runs it through call, and checks the return code, what the server received and
 * the output fields.
 */
package com.drarirex.e1.bsfn.b98ORCH;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.resource.UserPreference;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.bsfn.ThreadLocalUserSession;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.orchestrator.IOrchestrationManager;
import com.brivoza.system.orchestrator.OrchestrationManager;
import com.drarirex.e1.appsdk.bsfn.BsfnRequest;
import com.drarirex.e1.appsdk.bsfn.BsfnResponse;
import com.drarirex.e1.appsdk.bsfn.BsfnReturnCode;
import com.drarirex.e1.appsdk.bsfn.BusinessFunction;
import com.drarirex.e1.datastructures.D98ORCH;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CallOrchestrationNotificationTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static HttpServer sOrchestrator;
    /**
     * Hold the most recent request the handler saw; each test reads them after call returns.
     */
    private static String sLastPath;
    private static String sLastBody;

    /** Stand-in orchestrator: answers 404 for "Missing", else 200 with the name and the inputs it got. */
    @BeforeAll
    static void startOrchestrator() throws Exception {
        // Without a Port entry the default 0 lets the system pick a free port.
        int port = JdeProperty.getProperty(OrchestrationManager.AIS, "Port", 0);
        sOrchestrator = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        sOrchestrator.createContext("/", exchange -> {
            sLastPath = exchange.getRequestURI().getPath();
            sLastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The name is the last path segment: "/orchestrator/ORCH_AddressBook" gives
            // "ORCH_AddressBook".
            String name = sLastPath.substring(sLastPath.lastIndexOf('/') + 1);
            ObjectNode answer = MAPPER.createObjectNode().put("name", name);
            int status = 200;
            if ("Missing".equals(name)) {
                status = 404;
                answer.put("message", "not found");
            } else if (!sLastBody.isEmpty()) {
                answer.set("inputs", MAPPER.readTree(sLastBody));
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            // The content length is the exact byte count of the UTF-8 answer.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        sOrchestrator.start();
        IOrchestrationManager manager = new OrchestrationManager();
        // A thread-local value is seen only by the thread that set it, so this session reaches the
        // tests only if they run on the thread that ran this method.
        ThreadLocalUserSession.setUserSession(new IUserSession() {
            // Only the orchestration manager is supplied; the preference and database access are
            // null.
            public UserPreference getUserPreference() { return null; }
            public JDBDatabaseAccess getUserDBAccess() { return null; }
            public IOrchestrationManager getOrchestrationManager() { return manager; }
        });
    }

    @AfterAll
    static void stopOrchestrator() {
        sOrchestrator.stop(0);
        // Clears this thread's session so it does not reach later test classes on the same thread.
        ThreadLocalUserSession.setUserSession(null);
    }

    /**
     * Runs a fresh function instance with a fresh response, asserts the return code, and returns
     * the same data structure so the test can read the outputs the call filled in.
     */
    private static D98ORCH call(D98ORCH ds, BsfnReturnCode expected) throws Exception {
        BusinessFunction bsfn = new CallOrchestrationNotification();
        BsfnResponse response = new BsfnResponse();
        bsfn.executeBsfn(new BsfnRequest(ds), response);
        assertEquals(expected, response.getReturnCode());
        return ds;
    }

    private static D98ORCH newDataStructure(String name, String type) {
        // The data structure comes from the function's own factory, so it has the type the
        // function expects.
        D98ORCH ds = (D98ORCH) new CallOrchestrationNotification().getDataStructureFactory().newDataObject();
        ds.setSzName_FUNCNM(name);
        ds.setSzType_WOTYP(type);
        return ds;
    }

    @Test
    void runsAnOrchestrationByNameAndReturnsItsOutputs() throws Exception {
        // A null type still goes to the orchestrator path, as the assertion on sLastPath shows.
        D98ORCH ds = newDataStructure("ORCH_AddressBook", null);
        ds.setSzName1_ENTRNM("AddressNumber");
        ds.setSzValue1_TSTRING("4242");
        // Pair 3 is set while pair 2 is left empty, yet the body holds exactly the two set pairs.
        ds.setSzName3_ENTRNM("Branch");
        ds.setSzValue3_TSTRING("M30");
        // Outputs are looked up in the response JSON: Branch appears only inside inputs and yields
        // "M30", name is top-level, and Absent matches nothing and stays null.
        ds.setSzOutName1_ENTRNM("Branch");
        ds.setSzOutName2_ENTRNM("name");
        ds.setSzOutName3_ENTRNM("Absent");
        call(ds, BsfnReturnCode.SUCCESS);
        assertEquals("/orchestrator/ORCH_AddressBook", sLastPath);
        assertEquals(Map.of("AddressNumber", "4242", "Branch", "M30"), MAPPER.readValue(sLastBody, Map.class));
        assertEquals("0", ds.getCError_EV01());
        assertEquals("M30", ds.getSzOutValue1_TSTRING());
        assertEquals("ORCH_AddressBook", ds.getSzOutValue2_TSTRING());
        assertNull(ds.getSzOutValue3_TSTRING());
        // The output string holds the raw response JSON.
        assertTrue(ds.getSzOutputString_REPTEXT().contains("\"AddressNumber\":\"4242\""));
    }

    @Test
    void blankNameIsAnError() throws Exception {
        D98ORCH ds = call(newDataStructure(" ", "ORCH"), BsfnReturnCode.ERROR);
        assertEquals("1", ds.getCError_EV01());
        // The error is reported as JSON whose message field is the text shown.
        assertEquals("Name cannot be null or blank.", MAPPER.readTree(ds.getSzOutputString_REPTEXT()).get("message").asText());
    }

    @Test
    void notificationTakesTheRawStringAndAFailedStatusSetsTheErrorFlag() throws Exception {
        // A lower-case "ntf" type selects the notification path, just as "ORCH" selects the
        // orchestrator path.
        D98ORCH ds = newDataStructure("NTF_Low_Stock", "ntf");
        // The raw input string is sent as the body unchanged, instead of name and value pairs.
        ds.setSzInputString_REPTEXT("{\"Item\":\"220\"}");
        ds.setCWaitForResponse_ER066("1");
        call(ds, BsfnReturnCode.SUCCESS);
        assertEquals("/notification/NTF_Low_Stock", sLastPath);
        assertEquals("{\"Item\":\"220\"}", sLastBody);
        assertEquals("0", ds.getCError_EV01());

        // With no inputs the body is "{}". A 404 still returns SUCCESS but sets the error flag to
        // "1" and passes on the server's message.
        ds = call(newDataStructure("Missing", "ORCH"), BsfnReturnCode.SUCCESS);
        assertEquals("{}", sLastBody);
        assertEquals("1", ds.getCError_EV01());
        assertEquals("not found", MAPPER.readTree(ds.getSzOutputString_REPTEXT()).get("message").asText());

        // An unknown type fails the call itself with ERROR and "Invalid Type" in the output text.
        ds = call(newDataStructure("Orch1", "XYZ"), BsfnReturnCode.ERROR);
        assertTrue(ds.getSzOutputString_REPTEXT().contains("Invalid Type"));
    }
}
