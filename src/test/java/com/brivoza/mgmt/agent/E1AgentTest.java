package com.brivoza.mgmt.agent;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.standin.ManagementConsoleStandIn;

import java.util.HashMap;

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
		assertEquals(E1Agent.STANDALONE_AGENT, agent.getAgentType());
		assertEquals("localhost", agent.getManagementServerName());
		assertEquals(AgentFixture.console.getPort(), agent.getManagementServerPort());

		assertFalse(AgentFixture.console.getRegistrations().isEmpty());
		ManagementConsoleStandIn.Registration registration = AgentFixture.console.getRegistrations().get(0);
		assertEquals(AgentFixture.jdeHome.getCanonicalPath(), registration.jdeHome);
		assertEquals(E1Agent.STANDALONE_AGENT, registration.agentType);
		assertTrue(Server.getServer().isListening());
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

	@Test
	void encryptedValuesRoundTrip() throws Exception
	{
		String secret = "s3cret-password";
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
