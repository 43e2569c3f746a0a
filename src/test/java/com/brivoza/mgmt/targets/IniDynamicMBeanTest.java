package com.brivoza.mgmt.targets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

/**
 * Each test creates its target under its own instance name, as all of them share one agent.
 */
class IniDynamicMBeanTest
{
	/** Creates an enterprise server target the way the console does, on an install tree made here. */
	static File createEnterpriseServer(String name) throws Exception
	{
		E1Agent agent = AgentFixture.start();
		File install = Files.createTempDirectory("e920").toFile();
		AgentFixture.write(new File(install, "ini/jde.ini"), "[JDENET]\nserviceNameListen=6015\nserviceNameConnect=6015\n\n[DEBUG]\nOutput=NONE\n");
		AgentFixture.write(new File(install, "system/classes/jdelog.properties"), "[E1LOG]\nFILE=/tmp/jderoot.log\nLEVEL=WARN\n");
		agent.createManagedBean("entserver", "jde:targetType=entserver,instanceName=" + name,
				new Object[] { name, install.getAbsolutePath() }, new String[] { "java.lang.String", "java.lang.String" });
		return install;
	}

	@Test
	void iniSettingIsReadAndChangedThroughTheConfigurationMetric() throws Exception
	{
		File install = createEnterpriseServer("entIni");
		MBeanServer server = Server.getServer().getMBeanServer();
		// Found by query because the metric's ObjectName carries keys beyond these two; the *
		// matches any of them.
		ObjectName metric = server.queryNames(new ObjectName("jde:instanceName=entIni,metricName=entserver_jdenet,*"), null).iterator().next();

		// The setting is text in jde.ini but is read back as an Integer.
		assertEquals(Integer.valueOf(6015), server.getAttribute(metric, "serviceNameListen"));
		// The console listens on the agent's MBean, which passes on the notifications of the targets
		List<String> notified = new ArrayList<String>();
		// Added before setAttribute; the assert just after it needs the notification to arrive
		// before setAttribute returns.
		server.addNotificationListener(new ObjectName("jde:targetType=jdeAgent"), (n, h) -> notified.add(n.getType()), null, null);
		server.setAttribute(metric, new Attribute("serviceNameListen", Integer.valueOf(6020)));
		assertEquals(Integer.valueOf(6020), server.getAttribute(metric, "serviceNameListen"));
		// The new value is written to jde.ini itself, not only held by the MBean.
		assertTrue(AgentFixture.read(new File(install, "ini/jde.ini")).contains("serviceNameListen=6020"));
		assertEquals(List.of("Ini.Attribute.Changed"), notified);

		// A name that is not a setting of the section throws rather than returning null.
		assertThrows(AttributeNotFoundException.class, () -> server.getAttribute(metric, "noSuchSetting"));
	}
}
