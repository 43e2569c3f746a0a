/*
 * Publishes the sections of a log properties file as MBeans. Constructing the manager registers it
 * with the agent's registry, which calls preRegister to name it. postRegister then registers one
 * Log per section, under a name that carries the section as logName. Each Log reads and writes its
 * section's FILE key live through the parser, locking the parser object. logObjectNames records
 * which sections were published, so getLogObjectName can look them up and preDeregister can
 * unregister them all before the manager itself goes away.
 */
package com.brivoza.mgmt.targets.log;

import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.IniDynamicMBean;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Manages the jdelog.properties file of an instance: every [section] of the file (a log such as
 * E1LOG, LOG1, LOG2) is published as an MBean whose logFile attribute is the section's FILE entry.
 */
public class JdelogPropertiesManager implements MBeanRegistration
{
	public static String JDELOG_PROP_FILE_NAME = "jdelog.properties";

	private final String instanceName;
	private final String targetType;
	private final String filename;
	private final IniDynamicMBean.INIFileParser parser;
	/**
	 * Maps each section name to the object name of its published Log; postRegister fills it and
	 * preDeregister empties it.
	 */
	private final Hashtable<String, ObjectName> logObjectNames = new Hashtable<String, ObjectName>();
	private ObjectName objectName = null;

	public JdelogPropertiesManager(String instanceName, String targetType, String filename) throws Exception
	{
		this.instanceName = instanceName;
		this.targetType = targetType;
		this.filename = filename;
		this.parser = IniDynamicMBean.INIFileParser.getInstance(filename, true);
		// Registered without a name; preRegister supplies the real one.
		Server.getServer().getRegistry().registerComponent(this, (ObjectName) null, "jdelog.properties_manager");
	}

	public JdelogPropertiesManager(ManagedTarget parent, String filename) throws Exception
	{
		this(parent.getInstanceName(), parent.getTargetType(), filename);
	}

	public ObjectName getObjectName()
	{
		return objectName;
	}

	public String getFilename()
	{
		return filename;
	}

	/** The object name of the MBean of the named log, or null when the file has no such log. */
	public ObjectName getLogObjectName(String logName)
	{
		return logObjectNames.get(logName);
	}

	/** The directories of the log files, relative ones taken from the install path. */
	public String[] getLogDirectories(String installPath)
	{
		// Insertion-ordered set, so logs sharing a directory yield it once, in the order their
		// sections appear.
		Set<String> dirs = new LinkedHashSet<String>();
		String[] logs = parser.getSubjects();
		for (int i = 0; i < logs.length; i++) {
			String file = parser.getValue(logs[i], "FILE");
			if (file == null || file.trim().length() == 0) continue;
			File log = new File(file.trim());
			// For example, FILE=logs/jde.log with install path /u01/e1 gives /u01/e1/logs, while a
			// bare file name and no install path has no parent and adds nothing.
			if (!log.isAbsolute() && installPath != null) log = new File(installPath, file.trim());
			if (log.getParentFile() != null) dirs.add(log.getParentFile().getAbsolutePath());
		}
		return dirs.toArray(new String[dirs.size()]);
	}

	public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception
	{
		// Built by string concatenation, so the instance name and target type go in unquoted; the
		// name offered by the server is ignored.
		objectName = ObjectName.getInstance("jde:instanceName=" + instanceName + ",targetType=" + targetType
				+ ",metricName=jdelog.properties_manager,metricType=config");
		return objectName;
	}

	public void postRegister(Boolean registrationDone)
	{
		if (!registrationDone.booleanValue()) return;
		String[] logs = parser.getSubjects();
		for (int i = 0; i < logs.length; i++) {
			try {
				Hashtable<String, String> keys = new Hashtable<String, String>();
				keys.put("instanceName", instanceName);
				keys.put("targetType", targetType);
				keys.put("metricName", "jdelog.properties");
				keys.put("metricType", "config");
				keys.put("logName", logs[i]);
				ObjectName name = new ObjectName("jde", keys);
				// A failure for one section is logged and skips only that section, which then
				// stays absent from logObjectNames.
				Server.getServer().getRegistry().registerComponent(new Log(logs[i]), name, "jdelog.properties");
				logObjectNames.put(logs[i], name);
			}
			catch (Exception e) {
				java.util.logging.Logger.getLogger(JdelogPropertiesManager.class.getName()).log(java.util.logging.Level.WARNING,
						"Unable to publish the log '" + logs[i] + "' of '" + filename + "'.", e);
			}
		}
	}

	public void preDeregister() throws Exception
	{
		// Iterates over a copy of the names, then empties the map, so getLogObjectName returns
		// null for every log afterwards.
		List<ObjectName> names = new ArrayList<ObjectName>(logObjectNames.values());
		for (ObjectName name : names) Server.getServer().unregisterComponent(name);
		logObjectNames.clear();
	}

	public void postDeregister()
	{
		objectName = null;
	}

	/** One log of the file. */
	public class Log
	{
		private final String logName;

		Log(String logName)
		{
			this.logName = logName;
		}

		public String getLogName()
		{
			return logName;
		}

		public String getLogFile()
		{
			synchronized (parser) {
				return parser.getValue(logName, "FILE");
			}
		}

		public void setLogFile(String logFile) throws java.io.IOException
		{
			synchronized (parser) {
				parser.setValue(logName, "FILE", logFile);
			}
		}
	}
}
