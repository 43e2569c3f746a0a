package com.brivoza.mgmt.targets.owl;

import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.File;
import java.util.Hashtable;
import java.util.Map;

import javax.management.ObjectName;
import javax.management.timer.Timer;

/**
 * A WebLogic Server install: it discovers the domains of the install (kept in owlDomains by
 * name, registered as "owl_domain" metrics) on a timer.
 */
public abstract class OWLServer extends ManagedTarget
{
	protected String wlServerDir;
	protected String version;
	protected String adminUser;
	protected String adminPassword;
	protected String validAdminUser;
	protected String validAdminPassword;
	protected String description;
	protected String owlWeblogicJar;
	protected String agentJar;
	protected String metricName = "owl_domain";
	protected String javaHomeSun;
	protected String javaHomeJrockit;
	protected Timer timer;
	protected ObjectName timerObjectName;
	/**
	 * A Hashtable rejects null keys and values. Keys must be Strings, because getDomainNames
	 * copies them into a String array and any other key type fails with ArrayStoreException.
	 */
	protected Map owlDomains = new Hashtable();

	public OWLServer(String targetType, String instanceName, String installPath) throws Exception
	{
		super(targetType, instanceName);
		setInstallPath(installPath);
	}

	/** The install is available (1) while its directory exists, otherwise stopped (3). */
	public int getState()
	{
		return installPath != null && new File(installPath).isDirectory() ? 1 : 3;
	}

	public String getVersion()
	{
		return version;
	}

	public String getDescription()
	{
		return description;
	}

	public String getWlServerDir()
	{
		return wlServerDir;
	}

	public String getJavaHome()
	{
		// Only the Sun Java home is reported here; javaHomeJrockit is never returned.
		return javaHomeSun;
	}

	/** The names of the domains discovered so far. */
	public String[] getDomainNames()
	{
		// A new array is built on every call, and its order follows the Hashtable's iteration, so
		// it may differ between calls.
		return (String[]) owlDomains.keySet().toArray(new String[0]);
	}

	@Override
	public String retrieveInstanceVersion()
	{
		return version;
	}
}
