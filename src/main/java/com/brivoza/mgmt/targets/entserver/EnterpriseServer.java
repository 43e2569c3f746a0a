package com.brivoza.mgmt.targets.entserver;

import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;

import com.brivoza.mgmt.targets.config.ConfigPropertiesManager;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Managed target for an Enterprise Server: its INI files live in &lt;install&gt;/ini, its version is
 * the one of the scf-manifest.xml of the install and its bitness follows system/bin64.
 */
public class EnterpriseServer extends ManagedTarget
{
	/** The directories the agent may touch when the jde.ini names none (SMValidDirectories). */
	private ConfigPropertiesManager configPropertiesManager = null;

	private static final String DEFAULT_VALID_DIRECTORIES = "system;ini;log;logs;packages;printqueue;bin32;bin64;include;lib;obj;source;";

	public EnterpriseServer(String name, String installPath) throws Exception
	{
		super("entserver", name);
		if (installPath != null) {
			setInstallPath(installPath);
			// configDir is set only when an install path is given, and getINIDirectoryPaths reads
			// jde.ini from that directory.
			configDir = installPath + File.separatorChar + "ini";
		}
		// This runs last in the constructor, after the install path and configDir are set.
		loadTargetMBeanDescriptors(theRegistry, retrievePersistedProperty("componentName"));
	}

	/** Adds the saved configurations (config/config.properties of the target directory). */
	@Override
	public void postRegister(Boolean registrationDone)
	{
		super.postRegister(registrationDone);
		// After a failed registration no config.properties manager is created, and preDeregister
		// then skips it.
		if (!registrationDone.booleanValue()) return;
		try {
			File dir = new File(scfTargetDir, "config");
			dir.mkdirs();
			configPropertiesManager = new ConfigPropertiesManager(this, new File(dir, ConfigPropertiesManager.CONFIG_PROP_FILE_NAME).getAbsolutePath());
		}
		catch (Exception e) {
			// The failure is only logged; the registration stands with configPropertiesManager
			// left null.
			Logger.getLogger(EnterpriseServer.class.getName()).log(Level.WARNING, "Unable to create the config.properties object for instance '" + instanceName + "'.", e);
		}
	}

	@Override
	public void preDeregister() throws Exception
	{
		// The config.properties MBean is unregistered before the target itself.
		if (configPropertiesManager != null && configPropertiesManager.getObjectName() != null)
			mBeanServer.unregisterMBean(configPropertiesManager.getObjectName());
		super.preDeregister();
	}

	public int getState()
	{
		return state;
	}

	public String getVersion()
	{
		String version = (String) E1AgentUtils.extractXMLValue(installPath + File.separatorChar + "scf-manifest.xml",
				"/scf-manifest/@version", "java.lang.String", null);
		// The persisted version is used when the manifest yields no version attribute.
		return version != null ? version : retrievePersistedProperty("version");
	}

	/** True when the install holds 64-bit binaries (system/bin64). */
	public boolean detectEntServerBitness()
	{
		return new File(installPath + File.separatorChar + "system" + File.separatorChar + "bin64").isDirectory();
	}

	public boolean isTarget64Bit()
	{
		return detectEntServerBitness();
	}

	/**
	 * True when the bitness of the install changed since the server paths of its jde.ini were
	 * last written; the new bitness is recorded.
	 */
	public boolean isServerPathIniUpdateRequired()
	{
		String bitness = detectEntServerBitness() ? "64" : "32";
		String recorded = retrievePersistedProperty("serverPathBitness");
		if (bitness.equals(recorded)) return false;
		savePersistedProperty("serverPathBitness", bitness);
		// Returns false on the first call, when nothing is recorded yet, and records the current
		// bitness. For example, if 32 was recorded and system/bin64 now exists, 64 is saved and
		// true is returned; the next call then returns false.
		return recorded != null;
	}

	/** The directories the agent may touch: SMValidDirectories of the jde.ini, or the defaults. */
	public String getINIDirectoryPaths()
	{
		String dirs = E1AgentUtils.getJDEINISetting("SMValidDirectories", configDir + File.separatorChar + "jde.ini");
		// An empty setting counts as absent. The default list is separated by ';' and also ends
		// with one.
		return dirs == null || dirs.length() == 0 ? DEFAULT_VALID_DIRECTORIES : dirs;
	}

	public File getScfTargetDirectory()
	{
		return scfTargetDir;
	}
}
