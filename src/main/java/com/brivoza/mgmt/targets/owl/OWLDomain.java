/*
 * Describes one WebLogic domain of an OWLServer install as a JMX MBean and reads its server list
 * from the domain's config/config.xml. Registration drives it: preRegister builds the object name
 * from the owning server's instance name, target type and metric name plus the quoted domain name,
 * and postRegister then runs discover. discover fills adminServerName and serverNames through
 * XPath queries bound to the WebLogic domain namespace; the node manager values and Java home are
 * only stored through setters.
 */
package com.brivoza.mgmt.targets.owl;

import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.NodeList;

/**
 * A WebLogic domain of an install, found through the node manager files; discover() reads the
 * servers of the domain from its config/config.xml.
 */
public class OWLDomain implements MBeanRegistration
{
	private static final Logger logger = Logger.getLogger(OWLDomain.class.getName());

	/**
	 * Maps the prefix "ns" used by the XPath expressions in discover to the WebLogic domain
	 * namespace; any other prefix resolves to null, so queries must use "ns".
	 */
	private static final NSResolver domainResolver = new NSResolver() {
		public String resolveNamespacePrefix(String prefix)
		{
			return "ns".equals(prefix) ? "http://xmlns.oracle.com/weblogic/domain" : null;
		}
	};

	private final OWLServer server;
	private final String domainName;
	private final String domainHome;
	private String nmHome;
	private String javaHome;
	private String owlDomainsFile;
	private boolean owlNmSecureListener;
	private int owlNmPort;
	private String adminServerName;
	/**
	 * Starts as an empty array, not null, so getServerNames gives a zero-length array before
	 * discovery or when config.xml is missing.
	 */
	private String[] serverNames = new String[0];
	private ObjectName objectName;

	public OWLDomain(OWLServer server, String domainName, String domainHome)
	{
		this.server = server;
		this.domainName = domainName;
		this.domainHome = domainHome;
	}

	/** Reads the admin server and the servers of the domain from its config.xml. */
	public void discover()
	{
		File configXml = new File(domainHome, "config" + File.separatorChar + "config.xml");
		// A domain without config.xml keeps its earlier admin server name and server names.
		if (!configXml.exists()) return;
		try {
			XMLDocument xml = E1AgentUtils.parseXmlDocumentUsingDOMParser(configXml);
			org.w3c.dom.Node admin = xml.selectSingleNode("/ns:domain/ns:admin-server-name", domainResolver);
			// A missing admin-server-name element leaves adminServerName null.
			adminServerName = admin == null ? null : admin.getTextContent().trim();
			NodeList names = xml.selectNodes("/ns:domain/ns:server/ns:name", domainResolver);
			List<String> list = new ArrayList<String>();
			// Takes the trimmed name of each top-level server element in document order, e.g.
			// servers AdminServer and ms1 give {AdminServer, ms1}.
			for (int i = 0; i < names.getLength(); i++) list.add(names.item(i).getTextContent().trim());
			// The array is replaced only after the whole list is read, so a failure keeps the
			// previous names, though adminServerName may already hold the new value.
			serverNames = list.toArray(new String[list.size()]);
		}
		catch (Exception e) {
			logger.log(Level.WARNING, "Unable to read the servers of the WebLogic domain '" + domainName + "' from '" + configXml + "'.", e);
		}
	}

	public ObjectName getObjectName() { return objectName; }
	public String getDomainName() { return domainName; }
	public String getDomainHome() { return domainHome; }
	public String getNmHome() { return nmHome; }
	public void setNmHome(String nmHome) { this.nmHome = nmHome; }
	public String getJavaHome() { return javaHome; }
	public void setJavaHome(String javaHome) { this.javaHome = javaHome; }
	public String getOwlDomainsFile() { return owlDomainsFile; }
	public void setOwlDomainsFile(String owlDomainsFile) { this.owlDomainsFile = owlDomainsFile; }
	public boolean isOwlNmSecureListener() { return owlNmSecureListener; }
	public void setOwlNmSecureListener(boolean secure) { this.owlNmSecureListener = secure; }
	public int getOwlNmPort() { return owlNmPort; }
	public void setOwlNmPort(int port) { this.owlNmPort = port; }
	public String getAdminServerName() { return adminServerName; }
	public String[] getServerNames() { return serverNames; }

	/**
	 * Ignores the proposed name and builds its own in domain "jde"; quoting lets a domain name
	 * hold characters such as commas or colons.
	 */
	public ObjectName preRegister(MBeanServer mBeanServer, ObjectName name) throws Exception
	{
		Hashtable<String, String> keys = new Hashtable<String, String>();
		keys.put("instanceName", server.getInstanceName());
		keys.put("targetType", server.getTargetType());
		keys.put("metricName", server.metricName);
		keys.put("metricType", "runtime");
		keys.put("domainName", ObjectName.quote(domainName));
		objectName = new ObjectName("jde", keys);
		return objectName;
	}

	/** A newly registered domain reads its servers at once. */
	public void postRegister(Boolean registrationDone)
	{
		// Reads config.xml only when registration succeeded.
		if (registrationDone.booleanValue()) discover();
	}

	public void preDeregister() {}

	public void postDeregister()
	{
		// getObjectName returns null once the domain is unregistered.
		objectName = null;
	}
}
