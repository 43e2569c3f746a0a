/*
 * Checks that an enterprise-server target on the windows platform finds installed compiler
 * releases in the registry export named by JDE_REGISTRY and lists them in visualStudioRelease.
 * Setting a release that the export does not hold must be refused. Setting a listed release over
 * the agent's JMXMP connector must rewrite the compiler settings in the target's jde.ini. The
 * export is written and the platform field forced before the target is created.
 */
package com.brivoza.mgmt.targets.entserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;

import javax.management.Attribute;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.jmxmp.JMXMPConnector;

import org.junit.jupiter.api.Test;

/** Runs in the JVM of the surefire execution "windows" (see pom.xml): its agent is told that this machine is Windows. */
class VisualStudioBeanTest
{
	@Test
	void theCompilersInstalledAreFoundInTheRegistry() throws Exception
	{
		// The export holds 32-bit-view setup keys for release 10.0, an SDK install folder and a
		// side-by-side entry for 15.0. The assertion below expects these to be reported as 2010
		// and 2017. Backslashes are doubled as in a registry export, so each path reads back with
		// single backslashes.
		AgentFixture.write(new File(System.getenv("JDE_REGISTRY")),
				"[HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\10.0\\Setup\\VC]\n"
				+ "\"ProductDir\"=\"C:\\\\Program Files (x86)\\\\Microsoft Visual Studio 10.0\\\\VC\\\\\"\n\n"
				+ "[HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\10.0\\Setup\\VS]\n"
				+ "\"ProductDir\"=\"C:\\\\Program Files (x86)\\\\Microsoft Visual Studio 10.0\\\\\"\n\n"
				+ "[HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Microsoft SDKs\\Windows]\n"
				+ "\"CurrentInstallFolder\"=\"C:\\\\SDK\\\\\"\n\n"
				+ "[HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\SxS\\VS7]\n"
				+ "\"15.0\"=\"C:\\\\Program Files (x86)\\\\Microsoft Visual Studio\\\\2017\\\\Professional\\\\\"\n");
		E1Agent agent = AgentFixture.start();
		// The static platform field is set by reflection after the agent starts, so the target
		// created next runs as on windows whatever the host.
		Field platform = E1Agent.class.getDeclaredField("platform");
		platform.setAccessible(true);
		platform.set(null, "windows");
		File install = Files.createTempDirectory("e920").toFile();
		AgentFixture.write(new File(install, "ini/jde.ini"), "[JDENET]\nserviceNameListen=6015\n");
		agent.createManagedBean("entserver", "jde:targetType=entserver,instanceName=entVS",
				new Object[] { "entVS", install.getAbsolutePath() }, new String[] { "java.lang.String", "java.lang.String" });

		MBeanServer server = Server.getServer().getMBeanServer();
		ObjectName visualStudio = server.queryNames(new ObjectName("jde:instanceName=entVS,metricName=entserver_visual_studio,*"), null).iterator().next();
		// The releases come back as one string, each followed by '|', with 2010 first and then
		// 2017.
		assertEquals("2010|2017|", server.getAttribute(visualStudio, "visualStudioRelease"));

		// a release the registry does not hold is refused
		MBeanException refused = assertThrows(MBeanException.class,
				() -> server.setAttribute(visualStudio, new Attribute("visualStudioRelease", "2013")));
		// The refusal is wrapped twice: the MBeanException's cause in turn wraps the SCFException
		// that carries the error code.
		assertEquals(30001L, ((SCFException) refused.getCause().getCause()).getErrorCode());

		// an installed release, set as the console sets it over the agent's connector, rewrites the INI metrics
		JMXConnector connector = new JMXMPConnector(new JMXServiceURL("jmxmp", "localhost", agent.getListenPort()), new HashMap());
		connector.connect();
		try {
			connector.getMBeanServerConnection().setAttribute(visualStudio, new Attribute("visualStudioRelease", "2010"));
		}
		finally {
			connector.close();
		}
		// INCLUDES is built from the VC product directory without its trailing backslash: its
		// include and atlmfc\include folders, then the SDK folder's Include, then the fixed
		// $(SYSTEM) and $(APP) entries. The ini text is passed as the failure message.
		String ini = AgentFixture.read(new File(install, "ini/jde.ini"));
		String vc = "C:\\Program Files (x86)\\Microsoft Visual Studio 10.0\\VC";
		assertTrue(ini.contains("INCLUDES=" + vc + "\\include;" + vc + "\\atlmfc\\include;C:\\SDK\\Include;$(SYSTEM)\\INCLUDE;$(SYSTEM)\\INCLUDEV;$(APP)\\INCLUDE;\n"), ini);
		assertTrue(ini.contains("DebugFlags=/Od /Zi\n"), ini);
		// After the change, the attribute holds only the selected release.
		assertEquals("2010", server.getAttribute(visualStudio, "visualStudioRelease"));
	}
}
