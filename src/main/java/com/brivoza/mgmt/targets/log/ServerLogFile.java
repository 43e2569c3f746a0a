/*
 * Finds log files on disk and keeps the MBean server's log MBeans for an instance in step with
 * them. discoverLogs walks the given directories through collect and registers a ServerLogFile for
 * each file not yet registered. It then unregisters any MBean of that instance and target type
 * with metricType=log whose name this pass did not produce. Each ServerLogFile reads size and
 * modification time from the file on every call.
 */
package com.brivoza.mgmt.targets.log;

import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * A log file of a managed instance, published as an MBean under
 * jde:instanceName=..,targetType=..,metricType=log,logFile=&lt;path&gt; so the console can list it.
 */
public class ServerLogFile
{
	private static Logger logger = Logger.getLogger(ServerLogFile.class.getName());

	private final File file;

	public ServerLogFile(File file)
	{
		this.file = file;
	}

	public String getFileName()
	{
		return file.getAbsolutePath();
	}

	public long getSize()
	{
		// File.length and lastModified return 0 for a file that no longer exists.
		return file.length();
	}

	public long getLastModified()
	{
		return file.lastModified();
	}

	public static int discoverLogs(String instanceName, String targetType, String directory, FilenameFilter filter, boolean recursive)
	{
		return discoverLogs(instanceName, targetType, directory, null, filter, recursive);
	}

	/**
	 * Publishes the log files the filter accepts in the directory and directories given, and
	 * withdraws the published logs of the instance that no longer exist.
	 * @return the number of log files published
	 */
	public static int discoverLogs(String instanceName, String targetType, String directory, String[] directories, FilenameFilter filter, boolean recursive)
	{
		// A set, so the same path reached through two directories is counted and published once.
		Set<File> found = new HashSet<File>();
		if (directory != null) collect(new File(directory), filter, recursive, found);
		for (int i = 0; directories != null && i < directories.length; i++)
			if (directories[i] != null) collect(new File(directories[i]), filter, recursive, found);

		MBeanServer mBeanServer = Server.getServer().getMBeanServer();
		try {
			Set<ObjectName> published = new HashSet<ObjectName>();
			for (File file : found) {
				Hashtable<String, String> keys = new Hashtable<String, String>();
				keys.put("instanceName", instanceName);
				keys.put("targetType", targetType);
				keys.put("metricType", "log");
				keys.put("logFile", ObjectName.quote(file.getAbsolutePath()));
				ObjectName name = new ObjectName("jde", keys);
				published.add(name);
				// Already registered names are left as they are, so a new pass does not register
				// them again.
				if (!mBeanServer.isRegistered(name))
					Server.getServer().getRegistry().registerComponent(new ServerLogFile(file), name, "ServerLogFile");
			}
			// The wildcard matches every log MBean of the instance, including those from earlier
			// passes over other directories.
			Set names = mBeanServer.queryNames(new ObjectName("jde:instanceName=" + instanceName + ",targetType=" + targetType + ",metricType=log,*"), null);
			for (Iterator it = names.iterator(); it.hasNext();) {
				ObjectName name = (ObjectName) it.next();
				if (!published.contains(name)) Server.getServer().unregisterComponent(name);
			}
		}
		catch (Exception e) {
			logger.log(Level.WARNING, "Unable to publish the log files of instance '" + instanceName + "'.", e);
		}
		// Counts every collected file, including ones already registered, and is returned even if
		// publishing failed partway.
		return found.size();
	}

	private static void collect(File dir, FilenameFilter filter, boolean recursive, Set<File> found)
	{
		// listFiles gives null for a missing path or a non-directory, which ends the loop at once;
		// the filter receives the parent directory and the bare file name.
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].isDirectory()) {
				if (recursive) collect(files[i], filter, recursive, found);
			}
			else if (filter == null || filter.accept(dir, files[i].getName()))
				found.add(files[i]);
		}
	}
}
