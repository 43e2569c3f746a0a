/*
 * Tests the MBean that exposes an ini file's settings as attributes. One test creates an
 * enterprise server target through the agent, then reads, changes and misses a setting over the
 * agent's MBean server, checking the file and the notification the agent passes on. The other test
 * builds a target and a managed bean description by hand for a secure password that cannot be
 * encoded. It checks that the set fails without the clear value reaching the file.
 */
package com.brivoza.mgmt.targets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.entserver.EnterpriseServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.commons.modeler.AttributeInfo;
import org.apache.commons.modeler.FieldInfo;
import org.apache.commons.modeler.ManagedBean;
import org.junit.jupiter.api.Test;

class IniDynamicMBeanTest
{
	/** Creates an enterprise server target the way the console does, on an install tree made here. */
	static File createEnterpriseServer(String name) throws Exception
	{
		// The agent is started first because the managed bean is created through it.
		E1Agent agent = AgentFixture.start();
		File install = Files.createTempDirectory("e920").toFile();
		// The install tree holds only the files a target reads: jde.ini with listen and connect
		// settings, and a logging properties file.
		AgentFixture.write(new File(install, "ini/jde.ini"), "[JDENET]\nserviceNameListen=6015\nserviceNameConnect=6015\n\n[DEBUG]\nOutput=NONE\n");
		AgentFixture.write(new File(install, "system/classes/jdelog.properties"), "[E1LOG]\nFILE=/tmp/jderoot.log\nLEVEL=WARN\n");
		// The constructor arguments are the instance name and install path, with their types given
		// as class names as JMX requires.
		agent.createManagedBean("entserver", "jde:targetType=entserver,instanceName=" + name,
				new Object[] { name, install.getAbsolutePath() }, new String[] { "java.lang.String", "java.lang.String" });
		return install;
	}

	@Test
	void iniSettingIsReadAndChangedThroughTheConfigurationMetric() throws Exception
	{
		File install = createEnterpriseServer("entIni");
		MBeanServer server = Server.getServer().getMBeanServer();
		// The metric's full name has further keys, so it is found by a pattern query and the first
		// match is taken.
		ObjectName metric = server.queryNames(new ObjectName("jde:instanceName=entIni,metricName=entserver_jdenet,*"), null).iterator().next();

		// The ini value 6015 comes back as an Integer, not as the text in the file.
		assertEquals(Integer.valueOf(6015), server.getAttribute(metric, "serviceNameListen"));
		// The console listens on the agent's MBean, which passes on the notifications of the targets
		List<String> notified = new ArrayList<String>();
		// Registered before the change so the notification for it is caught.
		server.addNotificationListener(new ObjectName("jde:targetType=jdeAgent"), (n, h) -> notified.add(n.getType()), null, null);
		server.setAttribute(metric, new Attribute("serviceNameListen", Integer.valueOf(6020)));
		assertEquals(Integer.valueOf(6020), server.getAttribute(metric, "serviceNameListen"));
		// The change is written through to the file.
		assertTrue(AgentFixture.read(new File(install, "ini/jde.ini")).contains("serviceNameListen=6020"));
		// Exactly one notification arrives, of the changed-attribute type.
		assertEquals(List.of("Ini.Attribute.Changed"), notified);

		// A name the metric does not define raises AttributeNotFoundException.
		assertThrows(AttributeNotFoundException.class, () -> server.getAttribute(metric, "noSuchSetting"));
	}

	@Test
	void securePasswordIsNotStoredInClearWhenItCannotBeEncoded() throws Exception
	{
		AgentFixture.start();
		File install = Files.createTempDirectory("e920").toFile();
		// The Password entry starts empty, so any clear text found after the failed set could only
		// have come from it.
		AgentFixture.write(new File(install, "ini/jde.ini"), "[DB SYSTEM SETTINGS]\nPassword=\n");
		// Tools 9.2 use the site key, and no site key has been set up on this agent
		AgentFixture.write(new File(install, "scf-manifest.xml"), "<scf-manifest version=\"9.2.8.0\"/>");
		EnterpriseServer target = new EnterpriseServer("entSecure", install.getAbsolutePath());
		// The bean description names the config file and marks the password attribute as secure,
		// with its section and stored key.
		ManagedBean bean = new ManagedBean();
		bean.setName("entserver_secure");
		bean.addField(field("configFile", "jde.ini"));
		AttributeInfo password = new AttributeInfo();
		password.setName("password");
		password.setType("java.lang.String");
		password.addField(field("iniSection", "DB SYSTEM SETTINGS"));
		password.addField(field("storedName", "Password"));
		password.addField(field("secure", "true"));
		bean.addAttribute(password);
		target.getRegistry().addManagedBean(bean);

		IniDynamicMBean metric = new IniDynamicMBean(target, "entserver_secure");
		// Encoding fails, so the set is refused with an MBeanException.
		assertThrows(MBeanException.class, () -> metric.setAttribute(new Attribute("password", "clearSecret1")));
		assertTrue(!AgentFixture.read(new File(install, "ini/jde.ini")).contains("clearSecret1"));
	}

	/**
	 * Builds a name and value pair for a bean or attribute description.
	 */
	private static FieldInfo field(String name, String value)
	{
		FieldInfo field = new FieldInfo();
		field.setName(name);
		field.setValue(value);
		return field;
	}
}
