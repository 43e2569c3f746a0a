/*
 * Base for a server instance managed as an MBean, with its own directory under the agent's targets
 * directory. The constructor creates that directory, loads its persisted properties and binds a
 * commons-modeler registry to the agent's MBean server. Registration fixes the object name, then
 * creates an MBean for each "config" managed bean already loaded into that registry and records a
 * "register" event; deregistration removes the MBeans matching the instance's config-metric
 * pattern. Property changes rewrite the properties file at once, while history events collect in
 * memory until saveHistoryDocument writes them. Notifications from metrics are renumbered and
 * resent through the model MBean once one is set.
 */
package com.brivoza.mgmt.targets;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.log.JdelogPropertiesManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.DynamicMBean;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBean;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.commons.modeler.ManagedBean;
import org.apache.commons.modeler.Registry;

/**
 * The base of every managed target (a server instance the agent manages). A target is registered
 * under jde:targetType=&lt;type&gt;,instanceName=&lt;name&gt;, keeps its state in the directory
 * targets/&lt;name&gt; of the agent (persisted properties, history of events, saved configurations)
 * and owns the configuration metrics that its commons-modeler descriptors define.
 */
public abstract class ManagedTarget extends NotificationBroadcasterSupport implements MBeanRegistration, NotificationListener
{
	private static Logger logger = Logger.getLogger(ManagedTarget.class.getName());

	/**
	 * File names resolved inside scfTargetDir; DESCRIPTOR_FILE is also the entry name extracted
	 * from component jars.
	 */
	private static final String PERSISTED_PROPERTIES_FILE = "target.properties";
	private static final String HISTORY_FILE = "history.xml";
	private static final String DESCRIPTOR_FILE = "mbeans-descriptors.xml";

	protected String instanceName;
	protected String targetType;
	protected String installPath;
	protected String configDir;
	protected int logCount = 0;
	protected int state = -1;
	protected MBeanServer mBeanServer;
	protected File scfTargetDir;
	protected Registry theRegistry;
	protected ObjectName objectName;

	/**
	 * Starts empty rather than null so getLogDirs can be iterated before setLogDirs runs.
	 */
	private String[] logDirs = new String[0];
	private final Properties persistedProperties = new Properties();
	/**
	 * Null until the first recordHistoricalEvent reads or creates it; saveHistoryDocument does
	 * nothing while it is null.
	 */
	private XMLDocument historyDocument = null;
	/**
	 * Incremented before use, so the first forwarded notification gets sequence number 1.
	 */
	private long notificationSequence = 0;
	/**
	 * Null until setModelMBean is called; sendNotification chooses its path on this.
	 */
	private ModelMBean modelMBean = null;

	public ManagedTarget(String targetType, String instanceName) throws Exception
	{
		// An empty name would make scfTargetDir the targets directory itself.
		if (instanceName == null || instanceName.length() == 0)
			throw new IllegalArgumentException("The instance name must be set.");
		this.targetType = targetType;
		this.instanceName = instanceName;
		// Provisional; preRegister replaces it with the server that actually registers the target.
		this.mBeanServer = Server.getServer().getMBeanServer();

		scfTargetDir = new File(E1Agent.getAgent().getTargetsDirectory(), instanceName);
		// Existence is tested first because mkdirs returns false for a directory that already
		// exists.
		if (!scfTargetDir.exists() && !scfTargetDir.mkdirs())
			throw new Exception("Unable to create the target directory '" + scfTargetDir.getAbsolutePath() + "'.");

		File persisted = new File(scfTargetDir, PERSISTED_PROPERTIES_FILE);
		if (persisted.exists()) {
			InputStream in = new FileInputStream(persisted);
			try {
				persistedProperties.load(in);
			}
			finally {
				in.close();
			}
		}
		// Without a saved file the properties are empty and installPath starts null.
		installPath = persistedProperties.getProperty("installPath");

		// Pointed at the same MBean server, so the model MBeans it creates and the metric queries
		// below use one server.
		theRegistry = Registry.getRegistry(this, null);
		theRegistry.setMBeanServer(mBeanServer);
	}

	public String getInstanceName()
	{
		return instanceName;
	}

	public String getTargetType()
	{
		return targetType;
	}

	public String getInstallPath()
	{
		return installPath;
	}

	public void setInstallPath(String installPath)
	{
		this.installPath = installPath;
		// A null path is kept only in memory; the value already on disk is left as it was, not
		// removed.
		if (installPath != null) savePersistedProperty("installPath", installPath);
	}

	public String getConfigDir()
	{
		return configDir;
	}

	public File getScfTargetDir()
	{
		return scfTargetDir;
	}

	public Registry getRegistry()
	{
		return theRegistry;
	}

	public int getLogCount()
	{
		return logCount;
	}

	public ObjectName getObjectName()
	{
		return objectName;
	}

	/** The state of the instance: 1 running, 3 stopped, -1 unknown. */
	public abstract int getState();

	/** The version of the managed software, as the target last recorded it. */
	public String retrieveInstanceVersion()
	{
		return retrievePersistedProperty("version");
	}

	// ---------------------------------------------------------------- life cycle operations

	public boolean install() throws Exception
	{
		// The event is written to disk before returning, together with any other events still
		// pending.
		recordHistoricalEvent("install");
		saveHistoryDocument();
		return true;
	}

	public boolean uninstall() throws Exception
	{
		recordHistoricalEvent("uninstall");
		saveHistoryDocument();
		return true;
	}

	public void start(String userName) throws Exception
	{
		throw new UnsupportedOperationException("The target type '" + targetType + "' cannot be started by the agent.");
	}

	public void stop(String userName) throws Exception
	{
		throw new UnsupportedOperationException("The target type '" + targetType + "' cannot be stopped by the agent.");
	}

	/**
	 * Applies the default values of the descriptors to every configuration metric of the instance.
	 */
	public void performDefaultConfig(String configInstanceName)
	{
		try {
			// Example: instance B of type A gives
			// jde:instanceName=B,targetType=A,metricType=config,*, which matches any further keys
			// such as metricName. Names are inserted unquoted, so one holding ObjectName special
			// characters ends in the MalformedObjectNameException branch.
			Set names = mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + instanceName + ",targetType=" + targetType + ",metricType=config,*"), null);
			for (Iterator it = names.iterator(); it.hasNext();) {
				ObjectName name = (ObjectName) it.next();
				try {
					// Any metric that fails, for instance by lacking this operation, is logged at
					// FINE and the loop goes on.
					mBeanServer.invoke(name, "performDefaultConfig", new Object[] { null }, new String[] { "java.lang.String" });
				}
				catch (Exception e) {
					logger.log(Level.FINE, "The metric '" + name + "' has no default configuration (" + e.getMessage() + ")");
				}
			}
		}
		catch (MalformedObjectNameException e) {
			logger.log(Level.WARNING, "Unable to apply the default configuration of instance '" + instanceName + "'.", e);
		}
	}

	// ---------------------------------------------------------------- MBean registration

	public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception
	{
		this.mBeanServer = server;
		// With a null or pattern name the canonical name is built; instance B of type A becomes
		// jde:targetType=A,instanceName=B.
		if (name == null || name.isPattern())
			name = ObjectName.getInstance("jde:targetType=" + targetType + ",instanceName=" + instanceName);
		this.objectName = name;
		return name;
	}

	public void postRegister(Boolean registrationDone)
	{
		// A failed registration loads no metrics and records no event.
		if (!registrationDone.booleanValue()) return;
		// Metrics are created before the event is recorded; only descriptors already in
		// theRegistry at this point produce metrics.
		loadConfigurationMetricsFromRegistry();
		recordHistoricalEvent("register");
		saveHistoryDocument();
	}

	/** Unregisters the configuration metrics of the instance. */
	public void preDeregister() throws Exception
	{
		Set names = mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + instanceName + ",targetType=" + targetType + ",metricType=config,*"), null);
		for (Iterator it = names.iterator(); it.hasNext();) {
			try {
				// Each failure is only logged, so the remaining metrics are still unregistered;
				// the method throws only if the pattern itself is malformed.
				mBeanServer.unregisterMBean((ObjectName) it.next());
			}
			catch (Exception e) {
				logger.log(Level.FINE, "Unable to unregister a configuration metric of instance '" + instanceName + "'.", e);
			}
		}
	}

	public void postDeregister()
	{
		// Afterwards, forwarded notifications name this object instead of a stale ObjectName as
		// their source.
		objectName = null;
	}

	/** Passes the notifications of the target's metrics on to the target's listeners. */
	public void handleNotification(Notification notification, Object handback)
	{
		// Type, timestamp, message and user data are copied; the source becomes the target and the
		// sequence number is the target's own, not the metric's.
		Notification forwarded = new Notification(notification.getType(), objectName == null ? this : objectName,
				++notificationSequence, notification.getTimeStamp(), notification.getMessage());
		forwarded.setUserData(notification.getUserData());
		sendNotification(forwarded);
	}

	/** The model MBean the target is registered as (set by commons-modeler); its listeners are the target's. */
	public void setModelMBean(ModelMBean mbean)
	{
		modelMBean = mbean;
	}

	/** Sends the notification to the target's listeners, those of its model MBean once it is registered. */
	public void sendNotification(Notification notification)
	{
		// Before a model MBean is set, listeners added to this broadcaster get the notification;
		// afterwards only the model MBean's listeners do, and a failure is logged rather than
		// thrown.
		if (modelMBean == null) {
			super.sendNotification(notification);
			return;
		}
		try {
			modelMBean.sendNotification(notification);
		}
		catch (MBeanException e) {
			logger.log(Level.WARNING, "Failed to send notification '" + notification.getType() + "' of instance '" + instanceName + "'.", e);
		}
	}

	// ---------------------------------------------------------------- metrics and descriptors

	protected ObjectName getMetricObjectName(String metricType, String metricName) throws MalformedObjectNameException, InstanceNotFoundException
	{
		Set names = mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + instanceName + ",targetType=" + targetType
				+ ",metricName=" + metricName + ",metricType=" + metricType + ",*"), null);
		// With several matches, for instance through extra keys, an arbitrary one of them is
		// returned.
		if (names.isEmpty())
			throw new InstanceNotFoundException("No " + metricType + " metric '" + metricName + "' is registered for instance '" + instanceName + "'.");
		return (ObjectName) names.iterator().next();
	}

	/**
	 * Loads the descriptors of the target's metrics into the registry: those shipped for the
	 * target's package, then those of the software component (extracted into the target
	 * directory), which take precedence.
	 */
	protected void loadTargetMBeanDescriptors(Registry registry, String component)
	{
		registry.loadDescriptors(getClass().getPackage().getName(), getClass().getClassLoader());
		File descriptor = new File(scfTargetDir, DESCRIPTOR_FILE);
		// A null component skips the file even if one exists; a read failure is only logged,
		// leaving the package descriptors in place.
		if (component != null && descriptor.exists()) {
			try {
				InputStream in = new FileInputStream(descriptor);
				try {
					registry.loadDescriptors("MbeansDescriptorsDOMSource", in, null);
				}
				finally {
					in.close();
				}
			}
			catch (Exception e) {
				logger.log(Level.WARNING, "Unable to load the descriptors of component '" + component + "' for instance '" + instanceName + "'.", e);
			}
		}
	}

	/** Extracts the descriptor file of a software component into the target directory. */
	protected void extractComponentMBeanDescriptor(String component) throws Exception
	{
		// component is the object name of a registered MBean whose jarfile attribute names a jar
		// in the agent's components directory.
		String jarName = (String) mBeanServer.getAttribute(ObjectName.getInstance(component), "jarfile");
		File jar = new File(E1Agent.getAgent().getComponentsDir(), jarName);
		// Deleting first means a descriptor from an earlier extraction survives only if this jar
		// replaces it.
		new File(scfTargetDir, DESCRIPTOR_FILE).delete();
		E1AgentUtils.extractFilesFromJarFile(jar, scfTargetDir.getAbsolutePath(), DESCRIPTOR_FILE, true);
	}

	/** Extracts a software component archive (.par) into a directory. */
	protected boolean extractComponent(String parFile, String directory, boolean overwrite)
	{
		try {
			// An invalid archive returns false before any directory is created; an IOException is
			// logged and also gives false, while other exceptions propagate.
			if (!E1AgentUtils.isValidArchiveFile(new File(parFile))) return false;
			new File(directory).mkdirs();
			E1AgentUtils.extractJarFile(parFile, directory, overwrite);
			return true;
		}
		catch (IOException e) {
			logger.log(Level.WARNING, "Unable to extract the component '" + parFile + "' into '" + directory + "'.", e);
			return false;
		}
	}

	/**
	 * Creates and registers an MBean for every configuration metric (a managed bean of group
	 * "config") of the target's registry; the metric class takes (ManagedTarget, String metricName).
	 * A metric that is not itself a DynamicMBean is registered as the model MBean its descriptor
	 * describes.
	 */
	protected void loadConfigurationMetricsFromRegistry()
	{
		String[] names = theRegistry.findManagedBeans("config");
		// A null result from findManagedBeans is treated as no metrics.
		for (int i = 0; names != null && i < names.length; i++) {
			ManagedBean bean = theRegistry.findManagedBean(names[i]);
			try {
				// Throwable is caught below, so a missing class, a missing (ManagedTarget, String)
				// constructor or an error inside it skips only this metric.
				Constructor constructor = Class.forName(bean.getType()).getConstructor(new Class[] { ManagedTarget.class, String.class });
				Object metric = constructor.newInstance(new Object[] { this, bean.getName() });
				// A null name requires the MBean to choose its own object name while registering,
				// as JMX allows through preRegister.
				mBeanServer.registerMBean(metric instanceof DynamicMBean ? metric : bean.createMBean(metric), null);
			}
			catch (Throwable t) {
				logger.log(Level.WARNING, "Unable to load the configuration metric '" + names[i] + "' of instance '" + instanceName + "'.", t);
			}
		}
	}

	// ---------------------------------------------------------------- logs

	public String[] getLogDirs()
	{
		return logDirs;
	}

	/** Takes the log directories of the instance from its jdelog.properties. */
	public void setLogDirs(JdelogPropertiesManager manager)
	{
		// installPath may still be null here if it was never set or saved.
		logDirs = manager.getLogDirectories(installPath);
	}

	// ---------------------------------------------------------------- persisted properties

	public synchronized boolean persistedPropertyExists(String name)
	{
		return persistedProperties.containsKey(name);
	}

	public synchronized String retrievePersistedProperty(String name)
	{
		return persistedProperties.getProperty(name);
	}

	public synchronized void savePersistedProperty(String name, String value)
	{
		// A null value removes the entry, as removePersistedProperty does.
		if (value == null) persistedProperties.remove(name);
		else persistedProperties.setProperty(name, value);
		// The whole file is rewritten on each change; a write failure is only logged, so memory
		// and file can then differ.
		storePersistedProperties();
	}

	public synchronized void removePersistedProperty(String name)
	{
		persistedProperties.remove(name);
		storePersistedProperties();
	}

	private void storePersistedProperties()
	{
		try {
			// Called only from synchronized methods, so two writes of the file by this target
			// never interleave.
			OutputStream out = new FileOutputStream(new File(scfTargetDir, PERSISTED_PROPERTIES_FILE));
			try {
				persistedProperties.store(out, "Managed instance " + instanceName);
			}
			finally {
				out.close();
			}
		}
		catch (IOException e) {
			logger.log(Level.WARNING, "Unable to save the properties of instance '" + instanceName + "'.", e);
		}
	}

	// ---------------------------------------------------------------- history

	/**
	 * Adds an event to the instance's history; the caller may add attributes to the returned
	 * element before saveHistoryDocument writes it.
	 */
	public synchronized XMLElement recordHistoricalEvent(String eventType)
	{
		if (historyDocument == null) {
			File file = new File(scfTargetDir, HISTORY_FILE);
			try {
				// A missing file starts a new history; an unreadable one is logged and replaced,
				// and the next save overwrites it.
				if (file.exists()) historyDocument = XMLDocument.parse(file);
			}
			catch (Exception e) {
				logger.log(Level.WARNING, "The history of instance '" + instanceName + "' could not be read and is started again.", e);
			}
			if (historyDocument == null) {
				historyDocument = new XMLDocument();
				historyDocument.appendChild(historyDocument.createElement("history"));
			}
		}
		XMLElement event = (XMLElement) historyDocument.createElement("event");
		event.setAttribute("type", eventType);
		event.setAttribute("time", new Date().toString());
		historyDocument.getDocumentElement().appendChild(event);
		return event;
	}

	public synchronized void saveHistoryDocument()
	{
		// No file is written before the first event, so saving alone never creates an empty
		// history.
		if (historyDocument == null) return;
		try {
			OutputStream out = new FileOutputStream(new File(scfTargetDir, HISTORY_FILE));
			try {
				// The whole document, old events included, is rewritten each time.
				historyDocument.print(out);
			}
			finally {
				out.close();
			}
		}
		catch (Exception e) {
			logger.log(Level.WARNING, "Unable to save the history of instance '" + instanceName + "'.", e);
		}
	}
}
