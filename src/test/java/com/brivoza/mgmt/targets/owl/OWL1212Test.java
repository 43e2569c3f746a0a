/*
 * Checks domain discovery for a newer install layout. A domain-registry.xml lists two domain
 * locations and a product properties file gives the version. Each domain's init-info names the
 * node manager home inside e1_domain, and that node manager's domains file lists two names for the
 * same directory. Three domains are expected, with e1_domain's port, admin server and server names
 * read from its properties and config.xml. e2_domain is then dropped from the registry and
 * restored, with discover invoked after each change.
 */
package com.brivoza.mgmt.targets.owl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

class OWL1212Test
{
	@Test
	void domainsOfTheInstallAreDiscoveredAndRegistered() throws Exception
	{
		E1Agent agent = AgentFixture.start();
		File base = Files.createTempDirectory("owl").toFile();
		File install = new File(base, "Oracle/Middleware");
		File domain = new File(base, "domains/e1_domain");
		File other = new File(base, "domains/e2_domain");
		File nmHome = new File(domain, "nodemanager");
		// The opening of the registry, which names e1_domain, is kept in a variable so later
		// rewrites can append either the second location or only the closing tag.
		String registry = "<domain-registry xmlns=\"http://xmlns.oracle.com/weblogic/domain-registry\"><domain location=\"" + domain + "\"/>";
		AgentFixture.write(new File(install, "domain-registry.xml"), registry + "<domain location=\"" + other + "\"/></domain-registry>");
		AgentFixture.write(new File(install, "wlserver/.product.properties"), "product.version.weblogic.server=12.1.3.0.0\n");
		AgentFixture.write(new File(install, "wlserver/server/lib/weblogic.jar"), "");
		// the node manager of e1_domain lists two domains; e2_domain has a list of its own
		AgentFixture.write(new File(nmHome, "nodemanager.domains"), "e1_domain=" + domain + "\ne1_standby=" + domain + "\n");
		AgentFixture.write(new File(other, "nodemanager/nodemanager.domains"), "e2_domain=" + other + "\n");
		AgentFixture.write(new File(nmHome, "nodemanager.properties"), "DomainsFileEnabled=true\nListenPort=5556\nSecureListener=false\nJavaHome=/usr/lib/jvm/jdk\n");
		for (File home : new File[] { domain, other })
			AgentFixture.write(new File(home, "init-info/nodemanager-properties.xml"),
					"<NMProperties xmlns=\"http://xmlns.oracle.com/cie/nodemanager/properties\"><nodeManagerHome>" + nmHome + "</nodeManagerHome></NMProperties>");
		AgentFixture.write(new File(domain, "config/config.xml"),
				"<domain xmlns=\"http://xmlns.oracle.com/weblogic/domain\"><name>e1_domain</name><server><name>AdminServer</name></server>"
				+ "<server><name>e1_html</name></server><admin-server-name>AdminServer</admin-server-name></domain>");

		String name = agent.createManagedBean("owl_1212", "jde:targetType=owl_1212,instanceName=wls12",
				new Object[] { "wls12", install.getAbsolutePath(), "weblogic", "secret" },
				new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" });
		MBeanServer server = Server.getServer().getMBeanServer();
		assertEquals("12.1.3.0.0", server.getAttribute(new ObjectName(name), "version"));

		assertEquals(Set.of("e1_domain", "e1_standby", "e2_domain"), registeredDomains(server));
		// The full object name, with the domain name as a quoted value, addresses e1_domain's bean
		// directly instead of by query.
		ObjectName registered = new ObjectName("jde:instanceName=wls12,metricName=owl_domain,metricType=runtime,targetType=owl_1212,domainName=" + ObjectName.quote("e1_domain"));
		assertEquals(Integer.valueOf(5556), server.getAttribute(registered, "owlNmPort"));
		assertEquals("AdminServer", server.getAttribute(registered, "adminServerName"));
		// Server names come back in their order in config.xml, and the admin server name comes
		// from the admin-server-name element.
		assertArrayEquals(new String[] { "AdminServer", "e1_html" }, (String[]) server.getAttribute(registered, "serverNames"));

		// a domain dropped from domain-registry.xml is withdrawn at the next discovery
		AgentFixture.write(new File(install, "domain-registry.xml"), registry + "</domain-registry>");
		server.invoke(new ObjectName(name), "discover", null, null);
		// Only e2_domain disappears; both names tied to e1_domain's location stay registered.
		assertEquals(Set.of("e1_domain", "e1_standby"), registeredDomains(server));
		// and registered again when it comes back
		AgentFixture.write(new File(install, "domain-registry.xml"), registry + "<domain location=\"" + other + "\"/></domain-registry>");
		server.invoke(new ObjectName(name), "discover", null, null);
		assertEquals(Set.of("e1_domain", "e1_standby", "e2_domain"), registeredDomains(server));
	}

	/**
	 * A pattern query on instance and metric name finds every domain bean of this target.
	 * Collecting the domainName values into a set makes the comparison independent of query order.
	 */
	private static Set<Object> registeredDomains(MBeanServer server) throws Exception
	{
		Set<Object> names = new HashSet<Object>();
		for (ObjectName domain : server.queryNames(new ObjectName("jde:instanceName=wls12,metricName=owl_domain,*"), null))
			names.add(server.getAttribute(domain, "domainName"));
		return names;
	}
}
