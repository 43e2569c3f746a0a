/*
 * Runs against the agent that AgentFixture starts. One test checks the console's registration
 * record and that the agent's own MBean answers on the assigned port. Another has the console
 * create three targets through createManagedBean over JMXMP, backed by fixture files in a temp
 * directory, and call one operation on each. The last checks that encrypted values and V1-encoded
 * values round-trip.
 */
package com.brivoza.mgmt.agent;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.standin.ManagementConsoleStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.jmxmp.JMXMPConnector;

import org.junit.jupiter.api.Test;

class E1AgentTest
{
	@Test
	void standaloneAgentRegistersWithTheConsoleAndListensOnTheAssignedPort() throws Exception
	{
		E1Agent agent = AgentFixture.start();
		assertNotNull(agent);
		// Type, server name and port all come from the agent.properties the fixture wrote.
		assertEquals(E1Agent.STANDALONE_AGENT, agent.getAgentType());
		assertEquals("localhost", agent.getManagementServerName());
		assertEquals(AgentFixture.console.getPort(), agent.getManagementServerPort());

		assertFalse(AgentFixture.console.getRegistrations().isEmpty());
		ManagementConsoleStandIn.Registration registration = AgentFixture.console.getRegistrations().get(0);
		// The home directory is compared in canonical form on both sides.
		assertEquals(AgentFixture.jdeHome.getCanonicalPath(), registration.jdeHome);
		assertEquals(E1Agent.STANDALONE_AGENT, registration.agentType);
		assertTrue(Server.getServer().isListening());
		// The port the console assigned at registration is the one the agent listens on.
		assertEquals(registration.assignedPort, agent.getListenPort());

		// The console reaches the agent's own MBean on that port
		JMXConnector connector = new JMXMPConnector(new JMXServiceURL("jmxmp", "localhost", registration.assignedPort), new HashMap());
		connector.connect();
		try {
			MBeanServerConnection connection = connector.getMBeanServerConnection();
			assertEquals(AgentFixture.jdeHome.getCanonicalPath(), connection.getAttribute(new ObjectName("jde:targetType=jdeAgent"), "jdeHome"));
		}
		finally {
			connector.close();
		}
	}

	/**
	 * The console creates a deployment server, a SQL Server and a WebLogic 12c target through the
	 * agent's connector and runs a job of each there.
	 */
	@Test
	void theConsoleCreatesTargetsAndRunsTheirJobsOverTheConnector() throws Exception
	{
		AgentFixture.start();
		File base = Files.createTempDirectory("targets").toFile();
		// The install tree sits under the temp base. Every file written is empty except ptf.log,
		// whose second line holds the release string expected below.
		File install = new File(base, "C:/JDEdwards/E920");
		AgentFixture.write(new File(install, "system/bin32/jdekrnl.dll"), "");
		AgentFixture.write(new File(install, "system/bin32/activConsole.exe"), "");
		AgentFixture.write(new File(install, "system/bin32/ptf.log"), "Release\nE920.9.2.8.1\n");
		// jde.ini, with a [JDENET] section, is written under this path, and its parent is deleted
		// recursively in finally.
		File windows = new File("c:" + File.separatorChar + "windows");
		AgentFixture.write(new File(windows, "jde.ini"), "[JDENET]\n");
		AgentFixture.write(new File(base, "owl/domain-registry.xml"), "<domain-registry xmlns=\"http://xmlns.oracle.com/weblogic/domain-registry\"/>");

		JMXConnector connector = new JMXMPConnector(new JMXServiceURL("jmxmp", "localhost", Server.getServer().getListenPort()), new HashMap());
		connector.connect();
		try {
			MBeanServerConnection connection = connector.getMBeanServerConnection();
			ObjectName agent = new ObjectName("jde:targetType=jdeAgent");
			// createManagedBean takes the target type, the object name, the constructor arguments
			// and their type names, with the signature E1Agent supplies. It returns the new bean's
			// ObjectName as a string.
			ObjectName depserver = new ObjectName((String) connection.invoke(agent, "createManagedBean", new Object[] { "depserver",
					"jde:targetType=depserver,instanceName=dep2", new Object[] { "dep2", install.getAbsolutePath() },
					new String[] { "java.lang.String", "java.lang.String" } },
					E1Agent.getCreateManagedBeanSignature()));
			// Expects the release from ptf.log with _X86 appended, read for the install directory
			// with 1 as the int argument.
			assertEquals("E920.9.2.8.1_X86", connection.invoke(depserver, "readDeploymentServerFile",
					new Object[] { install.getAbsolutePath(), 1 }, new String[] { "java.lang.String", "int" }));

			ObjectName mssqldb = new ObjectName((String) connection.invoke(agent, "createManagedBean", new Object[] { "mssqldb",
					"jde:targetType=mssqldb,instanceName=sql2", new Object[] { "sql2", "jdbc:sqlserver://localhost:1433", "sa", "pw", "SHARED,PROD" },
					new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" } },
					E1Agent.getCreateManagedBeanSignature()));
			// Only SHARED and PROD, listed in the last constructor argument, are true; the other
			// three schema names map to false.
			assertEquals(Map.of("SHARED", true, "DEV", false, "PROD", true, "CRP", false, "PRIST", false),
					connection.invoke(mssqldb, "getSchemaFlags", null, null));

			ObjectName owl = new ObjectName((String) connection.invoke(agent, "createManagedBean", new Object[] { "owl_1212",
					"jde:targetType=owl_1212,instanceName=wls2", new Object[] { "wls2", new File(base, "owl").getAbsolutePath(), "weblogic", "secret" },
					new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" } },
					E1Agent.getCreateManagedBeanSignature()));
			// The server directory is expected to be wlserver directly under the directory given
			// at creation.
			assertEquals(new File(base, "owl/wlserver").getAbsolutePath(), connection.invoke(owl, "getWlServerDir", null, null));
		}
		finally {
			connector.close();
			E1AgentUtils.recursiveDelete(windows.getParentFile());
		}
	}

	@Test
	void encryptedValuesRoundTrip() throws Exception
	{
		String secret = "s3cret-password";
		// The string and byte-array overloads are both checked. The byte form uses the default
		// charset on both sides of the comparison.
		String encrypted = E1Agent.encrypt(secret);
		assertNotEquals(secret, encrypted);
		assertEquals(secret, E1Agent.decrypt(encrypted));
		assertArrayEquals(secret.getBytes(), E1Agent.decrypt(E1Agent.encrypt(secret.getBytes())));

		String encoded = E1AgentUtils.EncodeBufferV1(secret);
		assertEquals(secret, E1AgentUtils.DecodeBufferV1(encoded));
		// A value that is not V1 encoded decodes to nothing
		assertEquals("", E1AgentUtils.DecodeBufferV1("plainValue"));
	}
}
