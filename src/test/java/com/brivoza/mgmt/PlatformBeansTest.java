package com.brivoza.mgmt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.agent.Server;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

class PlatformBeansTest
{
	@Test
	void agentPublishesTheJvmPlatformBeans() throws Exception
	{
		AgentFixture.start();
		MBeanServer server = Server.getServer().getMBeanServer();
		assertEquals(System.getProperty("os.name"), server.getAttribute(new ObjectName("jde:type=OperatingSystem"), "Name"));
		assertEquals(System.getProperty("java.vm.name"), server.getAttribute(new ObjectName("jde:type=Runtime"), "VmName"));
		assertTrue(((Integer) server.getAttribute(new ObjectName("jde:type=Threading"), "ThreadCount")) > 0);
		java.lang.management.MemoryUsage heap = (java.lang.management.MemoryUsage) server.getAttribute(new ObjectName("jde:type=Memory"), "HeapMemoryUsage");
		assertTrue(heap.getUsed() > 0);
	}
}
