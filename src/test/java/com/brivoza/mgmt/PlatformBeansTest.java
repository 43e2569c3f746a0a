/*
 * Connects over JMXMP to the listen port of the shared agent and reads platform beans under the
 * jde domain. The OS and VM names must equal this JVM's system properties, since E1Agent.main ran
 * in this JVM. Thread count, heap use and the thread info array must be positive or non-empty. The
 * connector is closed in finally.
 */
package com.brivoza.mgmt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.jmxmp.JMXMPConnector;

import org.junit.jupiter.api.Test;

class PlatformBeansTest
{
	@Test
	void agentPublishesTheJvmPlatformBeans() throws Exception
	{
		// read as the console reads them, over the agent's connector
		JMXConnector connector = new JMXMPConnector(new JMXServiceURL("jmxmp", "localhost", AgentFixture.start().getListenPort()), new HashMap());
		connector.connect();
		try {
			MBeanServerConnection server = connector.getMBeanServerConnection();
			assertEquals(System.getProperty("os.name"), server.getAttribute(new ObjectName("jde:type=OperatingSystem"), "Name"));
			assertEquals(System.getProperty("java.vm.name"), server.getAttribute(new ObjectName("jde:type=Runtime"), "VmName"));
			assertTrue(((Integer) server.getAttribute(new ObjectName("jde:type=Threading"), "ThreadCount")) > 0);
			// MemoryUsage and ThreadInfoBean are not imported, so they resolve to classes of
			// com.brivoza.mgmt and not to java.lang.management.
			MemoryUsage heap = (MemoryUsage) server.getAttribute(new ObjectName("jde:type=Memory"), "HeapMemoryUsage");
			assertTrue(heap.getUsed() > 0);
			ThreadInfoBean[] threads = (ThreadInfoBean[]) server.getAttribute(new ObjectName("jde:type=Threading"), "ThreadInfo");
			assertTrue(threads.length > 0);
		}
		finally {
			connector.close();
		}
	}
}
