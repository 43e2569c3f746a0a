package com.drarirex.pt.e1.server.enterprise.events.health;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.database.TestDatabase;
import com.brivoza.mgmt.standin.ManagementConsoleStandIn;
import com.brivoza.standin.EnterpriseServer;
import com.drarirex.pt.e1.server.enterprise.events.standin.EventServerStandIn;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.jmxmp.JMXMPConnector;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The console runs the health check of a real-time events server through the server's embedded
 * agent. The server is the event server stand-in in a JVM of its own (an embedded agent has no
 * console classes on its class path), signing on with the security server stand-in of this JVM
 * and reaching the test PostgreSQL as its UDB database.
 */
class RTEHealthCheckerTest
{
	private static EnterpriseServer security;
	private static ManagementConsoleStandIn console;
	private static final List<Process> hosts = new ArrayList<Process>();

	@BeforeAll
	static void startServers() throws Exception
	{
		// Runs once, before either host starts.
		TestDatabase.executeScript("/com/drarirex/pt/e1/server/enterprise/events/health/event-trigger.sql");
		security = EnterpriseServer.start();
		// Maps the sign-on jdbtest to the database login jdbtest/jdbtest-pw. The first test's host
		// signs on with it.
		security.addUser("jdbtest", "jdbtest-pw", "jdbtest", "jdbtest-pw");
		// Ports 0 and 0: the console listens on any free port and picks a free port for each
		// registering agent.
		console = new ManagementConsoleStandIn(0, 0);
	}

	@AfterAll
	static void stopServers() throws Exception
	{
		// waitFor makes sure each host has exited before the console and the security server it
		// talks to are stopped.
		for (Process host : hosts)
			host.destroyForcibly().waitFor();
		console.stop();
		security.stop();
	}

	@Test
	void theConsoleRunsTheHealthCheckOfTheEventsServerThroughItsAgent() throws Exception
	{
		// The same port is given to the host as its server port and to the agent as the port of
		// the instance to check.
		int port = freePort();
		// Uses the test database's real port and both the jms/ and ejb/ subcontexts, so all three
		// checks are expected to pass.
		try (JMXConnector agent = startHost("RTE1", port, "jdbtest", "jdbtest-pw", TestDatabase.dataSource().getServerPort(), "jms/", "ejb/")) {
			Map<String, Map<String, String>> checks = performHealthCheck(agent, "RTE1", port);
			assertEquals("Passed", checks.get("Deployment").get("Result"), checks.toString());
			assertEquals("Passed", checks.get("DB Connection").get("Result"), checks.toString());
			assertEquals("Passed", checks.get("Event Trigger").get("Result"), checks.toString());

			// With the trigger disabled, only Event Trigger should turn to Failed, with the "not
			// enabled" message.
			TestDatabase.execute("ALTER TABLE f90710 DISABLE TRIGGER \"F90710_EVT_RIB\"");
			checks = performHealthCheck(agent, "RTE1", port);
			assertEquals("Failed", checks.get("Event Trigger").get("Result"));
			assertEquals("Trigger F90710_EVT_RIB is not enabled", checks.get("Event Trigger").get("Message"));
		}
		finally {
			// Runs even when an assertion fails, so the trigger is enabled again for whatever uses
			// the database next.
			TestDatabase.execute("ALTER TABLE f90710 ENABLE TRIGGER \"F90710_EVT_RIB\"");
		}
	}

	/**
	 * A server with no EJBs deployed, a bootstrap user the security server does not know and a
	 * database that does not answer.
	 */
	@Test
	void missingResourcesARefusedSignOnAndAnUnreachableDatabaseAreReported() throws Exception
	{
		int port = freePort();
		// RTEADMIN is not yet known to the security server, the database port is a free port with
		// nothing listening, and ejb/ is left out.
		try (JMXConnector agent = startHost("RTE2", port, "RTEADMIN", "rte-pw", freePort(), "jms/")) {
			Map<String, Map<String, String>> checks = performHealthCheck(agent, "RTE2", port);
			assertEquals("Failed", checks.get("Deployment").get("Result"));
			String message = checks.get("Deployment").get("Message");
			// Only the start and the end of the message are fixed. The part after ejb/ is not
			// checked.
			assertTrue(message.startsWith("JMS resource ejb/") && message.endsWith(" not found"), message);
			assertEquals("Unable to establish bootstrap database connection", checks.get("DB Connection").get("Message"));
			assertEquals("Unable to check the trigger F90710_EVT_RIB", checks.get("Event Trigger").get("Message"));

			// The user is added while the same host keeps running. The next check's DB Connection
			// passes without a restart.
			security.addUser("RTEADMIN", "rte-pw", "jdbtest", "jdbtest-pw");
			checks = performHealthCheck(agent, "RTE2", port);
			assertEquals("Passed", checks.get("DB Connection").get("Result"));
			assertEquals("Failed", checks.get("Event Trigger").get("Result"));
			assertEquals("Trigger F90710_EVT_RIB is not available", checks.get("Event Trigger").get("Message"));
		}
	}

	/**
	 * The checks by name, as the agent's performHealthCheck returns them to the console, which names
	 * the server instance whose checker is to run.
	 */
	private static Map<String, Map<String, String>> performHealthCheck(JMXConnector agent, String instance, int port) throws Exception
	{
		MBeanServerConnection connection = agent.getMBeanServerConnection();
		// The signature must match the agent's operation exactly, with a primitive boolean as the
		// sixth parameter.
		List<?> result = (List<?>) connection.invoke(new ObjectName("jde:targetType=jdeAgent"), "performHealthCheck",
				new Object[] { instance, "JDE", "", "DV920", String.valueOf(port), Boolean.FALSE, "" },
				new String[] { String.class.getName(), String.class.getName(), String.class.getName(), String.class.getName(),
						String.class.getName(), boolean.class.getName(), String.class.getName() });
		Map<String, Map<String, String>> checks = new LinkedHashMap<String, Map<String, String>>();
		// Each element is a map of one check's fields. The LinkedHashMap keeps the agent's order
		// for the check below.
		for (Object check : result) {
			Map<String, String> map = (Map<String, String>) check;
			checks.put(map.get("HealthCheckName"), map);
		}
		// Requires exactly these three names in this order. Two checks with the same name would
		// merge into one entry and fail here.
		assertEquals(Arrays.asList("Deployment", "DB Connection", "Event Trigger"), new ArrayList<String>(checks.keySet()));
		return checks;
	}

	/**
	 * Starts the events server with its configuration (jdbj.ini of the tests, with the bootstrap
	 * login and database port given, signing on through the security server), waits for its agent
	 * to register with the console and connects to the agent as the console does.
	 */
	private static JMXConnector startHost(String instance, int port, String user, String password, int databasePort,
			String... subcontexts) throws Exception
	{
		// A fresh folder per host serves as jde.home and as the first class path entry, so the
		// host finds the ini files written there.
		File home = Files.createTempDirectory("rte").toFile();
		// (?m) lets ^ and $ match at each line. Each replaceFirst changes only the first matching
		// line, and the password line also gets environment and role lines after it.
		String jdbj = resource("/jdbj.ini").replaceFirst("(?m)^serverPort=.*$", "serverPort=" + databasePort)
				.replaceFirst("(?m)^user=.*$", "user=" + user)
				.replaceFirst("(?m)^password=.*$", "password=" + password + "\nenvironment=DV920\nrole=*ALL");
		Files.write(new File(home, "jdbj.ini").toPath(), jdbj.getBytes(StandardCharsets.UTF_8));
		for (String ini : new String[] { "jas.ini", "jde.ini" })
			try (InputStream in = RTEHealthCheckerTest.class.getResourceAsStream("/" + ini)) {
				Files.copy(in, new File(home, ini).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}

		StringBuilder classPath = new StringBuilder(home.getPath());
		// Entries ending in test-classes are dropped, so the host JVM does not load the test
		// classes.
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			if (!entry.endsWith("test-classes"))
				classPath.append(File.pathSeparator).append(entry);
		List<String> command = new ArrayList<String>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classPath.toString(),
				"-Djava.library.path=" + home, "-Djde.home=" + home, "-Djde.instance.name=" + instance,
				"-Djde.targetType=rteserver", "-Dmanagement.server.name=localhost",
				"-Dmanagement.server.port=" + console.getPort(), "-Dmanagement.server.usesecurejmx=false",
				"-Dmanagement.server.httpport=-1", "-Dmanagement.server.usingssl=false",
				EventServerStandIn.class.getName(), String.valueOf(port), "SalesOrderOut,AddressBookOut"));
		command.addAll(Arrays.asList(subcontexts));
		// Counting the registrations first lets this host's registration be told apart from
		// earlier ones.
		int registered = console.getRegistrations().size();
		Process host = new ProcessBuilder(command).redirectErrorStream(true)
				.redirectOutput(new File("target", instance + "-host.log")).start();
		hosts.add(host);

		long deadline = System.currentTimeMillis() + 60000;
		while (true) {
			List<ManagementConsoleStandIn.Registration> registrations = console.getRegistrations();
			if (registrations.size() > registered) {
				try {
					// Connects to the port the console assigned in the newest registration. A
					// failed connect is tried again every 200 ms and is rethrown only after the
					// 60-second deadline.
					JMXConnector connector = new JMXMPConnector(new JMXServiceURL("jmxmp", "localhost",
							registrations.get(registrations.size() - 1).assignedPort), new HashMap<String, Object>());
					connector.connect();
					return connector;
				}
				catch (Exception e) {
					if (System.currentTimeMillis() > deadline)
						throw e;
				}
			}
			// Gives up early if the host process has died.
			if (!host.isAlive() || System.currentTimeMillis() > deadline)
				throw new IllegalStateException("The events server " + instance + " did not start; see target/" + instance + "-host.log");
			Thread.sleep(200);
		}
	}

	private static String resource(String name) throws Exception
	{
		try (InputStream in = RTEHealthCheckerTest.class.getResourceAsStream(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static int freePort() throws Exception
	{
		// Port 0 lets the operating system pick a free port. The socket is closed before returning
		// so the port can be bound elsewhere, and in the second test nothing binds it at all.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
