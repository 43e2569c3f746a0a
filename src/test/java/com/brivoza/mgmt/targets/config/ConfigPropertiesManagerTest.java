/*
 * Drives the configuration manager of an enterprise-server target through the platform MBean
 * server. A jde.ini and a log properties file go into a temporary install, the target is
 * registered, and then one configuration named "base" is saved, restored and deleted. Restore and
 * delete both act on the snapshot that the save creates, so the three calls must run in this
 * order.
 */
package com.brivoza.mgmt.targets.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.nio.file.Files;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

class ConfigPropertiesManagerTest
{
	@Test
	void configurationIsSavedRestoredAndDeleted() throws Exception
	{
		AgentFixture.start();
		File install = Files.createTempDirectory("e920").toFile();
		File jdeIni = new File(install, "ini/jde.ini");
		AgentFixture.write(jdeIni, "[JDENET]\nserviceNameListen=6015\n");
		AgentFixture.write(new File(install, "system/classes/jdelog.properties"), "[E1LOG]\nFILE=/tmp/jderoot.log\n");
		// The two signature strings must match the instance name and install path passed in, in
		// that order.
		com.brivoza.mgmt.agent.E1Agent.getAgent().createManagedBean("entserver", "jde:targetType=entserver,instanceName=entCfg",
				new Object[] { "entCfg", install.getAbsolutePath() }, new String[] { "java.lang.String", "java.lang.String" });

		MBeanServer server = Server.getServer().getMBeanServer();
		ObjectName manager = new ObjectName("jde:instanceName=entCfg,targetType=entserver,metricName=config.properties_manager,metricType=config");
		String[] sig = { "java.lang.String" };

		// Saving returns the object name of a bean for the snapshot, and its desc attribute holds
		// the second argument. Each saved file is stored with the configuration name as a prefix,
		// so jde.ini becomes base_jde.ini.
		ObjectName saved = (ObjectName) server.invoke(manager, "saveConfiguration", new Object[] { "base", "before the change", "2024-01-01" },
				new String[] { "java.lang.String", "java.lang.String", "java.lang.String" });
		assertNotNull(saved);
		assertEquals("before the change", server.getAttribute(saved, "desc"));
		File savedDir = new File(AgentFixture.jdeHome, "targets/entCfg/config/savedconfigs");
		assertTrue(new File(savedDir, "base_jde.ini").exists());

		// Changing the port from 6015 to 7000 gives the restore something to undo.
		AgentFixture.write(jdeIni, "[JDENET]\nserviceNameListen=7000\n");
		server.invoke(manager, "restoreConfiguration", new Object[] { "base" }, sig);
		assertTrue(AgentFixture.read(jdeIni).contains("serviceNameListen=6015"));

		server.invoke(manager, "deleteConfiguration", new Object[] { "base" }, sig);
		assertFalse(new File(savedDir, "base_jde.ini").exists());
		assertFalse(server.isRegistered(saved));
		// Once its only snapshot is deleted, the manager lists no configurations.
		assertEquals(0, ((String[]) server.getAttribute(manager, "managedConfigs")).length);
	}
}
