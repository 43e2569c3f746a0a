/*
 * Builds a temporary install with a registry.xml naming the server component, its version and its
 * install directory. It also writes node manager properties that enable a domains file, and that
 * domains file listing one domain. The target must report the version and register a single domain
 * metric carrying the node manager port and secure flag. The domains file is then emptied and
 * refilled, with discover invoked after each change, to check that the bean is withdrawn and then
 * registered again.
 */
package com.brivoza.mgmt.targets.owl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

class OWL1031Test
{
	@Test
	void domainsOfTheNodeManagerDomainsFileAreRegistered() throws Exception
	{
		E1Agent agent = AgentFixture.start();
		File base = Files.createTempDirectory("owl10").toFile();
		File install = new File(base, "bea");
		File wlServer = new File(install, "wlserver_10.3");
		File domain = new File(base, "domains/e1_domain");
		File domainsFile = new File(wlServer, "common/nodemanager/nodemanager.domains");
		AgentFixture.write(new File(install, "registry.xml"),
				"<bea-product-information><host><product name=\"WebLogic Platform\"><release>"
				+ "<component name=\"WebLogic Server\" version=\"10.3.6.0\" InstallDir=\"" + wlServer + "\"/>"
				+ "</release></product></host></bea-product-information>");
		AgentFixture.write(new File(wlServer, "server/lib/weblogic.jar"), "");
		AgentFixture.write(new File(wlServer, "common/nodemanager/nodemanager.properties"),
				"DomainsFileEnabled=true\nDomainsFile=" + domainsFile + "\nListenPort=5557\nSecureListener=true\nJavaHome=/usr/lib/jvm/jdk\n");
		// Each line of the domains file is name=path; here e1_domain maps to the domain directory
		// under the temp base.
		AgentFixture.write(domainsFile, "e1_domain=" + domain + "\n");

		String name = agent.createManagedBean("owl_1031", "jde:targetType=owl_1031,instanceName=wls10",
				new Object[] { "wls10", install.getAbsolutePath(), "weblogic", "secret" },
				new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" });
		MBeanServer server = Server.getServer().getMBeanServer();
		assertEquals("10.3.6.0", server.getAttribute(new ObjectName(name), "version"));

		Set<ObjectName> domains = server.queryNames(new ObjectName("jde:instanceName=wls10,metricName=owl_domain,*"), null);
		assertEquals(1, domains.size());
		ObjectName registered = domains.iterator().next();
		assertEquals(domain.getPath(), server.getAttribute(registered, "domainHome"));
		// The port and secure flag come from nodemanager.properties, but they are read back typed
		// as Integer and Boolean rather than as the strings in the file.
		assertEquals(Integer.valueOf(5557), server.getAttribute(registered, "owlNmPort"));
		assertEquals(Boolean.TRUE, server.getAttribute(registered, "owlNmSecureListener"));

		// a domain dropped from the domains file is withdrawn, and registered again when it comes back
		AgentFixture.write(domainsFile, "");
		// The operation takes no arguments, so null is passed for both the parameters and the
		// signature.
		server.invoke(new ObjectName(name), "discover", null, null);
		assertEquals(0, server.queryNames(new ObjectName("jde:instanceName=wls10,metricName=owl_domain,*"), null).size());
		AgentFixture.write(domainsFile, "e1_domain=" + domain + "\n");
		server.invoke(new ObjectName(name), "discover", null, null);
		assertEquals(1, server.queryNames(new ObjectName("jde:instanceName=wls10,metricName=owl_domain,*"), null).size());
	}
}
