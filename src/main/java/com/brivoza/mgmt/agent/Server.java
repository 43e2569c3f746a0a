package com.brivoza.mgmt.agent;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.DynamicMBean;
import javax.management.MBeanServer;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.jmxmp.JMXMPConnectorServer;

import org.apache.commons.modeler.ManagedBean;

/**
 * The agent's MBean server: it holds the MBeanServer, the commons-modeler registry of the
 * agent's managed bean descriptors and the JMXMP listener the management console (or, on the
 * console, the agents) connect to.
 */
public final class Server
{
	private static final Logger logger = Logger.getLogger(Server.class.getName());

	/** The package whose mbeans-descriptors.xml describes the agent, its targets and platform beans. */
	private static final String DESCRIPTORS_PACKAGE = "com.brivoza.mgmt";

	/**
	 * The single instance. It is read and replaced only under the Server.class lock, which the
	 * static synchronized methods and shutdown take.
	 */
	private static Server theServer = null;

	private final MBeanServer mBeanServer;
	private final Registry registry;
	private final Map jmxEnvironment = new HashMap();
	private JMXConnectorServer listener = null;
	private int listenPort = -1;

	private Server()
	{
		mBeanServer = ManagementFactory.getPlatformMBeanServer();
		org.apache.commons.modeler.Registry.setUseContextClassLoader(true);
		org.apache.commons.modeler.Registry modeler = org.apache.commons.modeler.Registry.getRegistry(this, null);
		modeler.setMBeanServer(mBeanServer);
		// Descriptors are loaded before anything is registered, because registerComponent fails
		// for any type the registry cannot find.
		modeler.loadDescriptors(DESCRIPTORS_PACKAGE, Server.class.getClassLoader());
		registry = new Registry(modeler);
	}

	public static synchronized Server getServer()
	{
		if (theServer == null) theServer = new Server();
		return theServer;
	}

	public static synchronized boolean serverExists()
	{
		return theServer != null;
	}

	public MBeanServer getMBeanServer()
	{
		return mBeanServer;
	}

	public Registry getRegistry()
	{
		return registry;
	}

	/** The environment used for the JMXMP connections this agent makes and accepts. */
	public Map getJmxEnvironment()
	{
		return jmxEnvironment;
	}

	/**
	 * Publishes the agent's MBean (jde:targetType=jdeAgent) and starts the JMXMP listener on the
	 * given port; with secure JMX the connections use TLS and SASL, authenticated by the
	 * management console's users.
	 */
	public synchronized void startListener(int port, int agentType, boolean secureJmx) throws Exception
	{
		// A second call replaces the running listener. The old one is stopped first so that its
		// port is free for the new one.
		if (listener != null) stopListener();
		// Only a copy is changed, so the TLS and SASL entries never reach the shared environment
		// used for the agent's other JMXMP connections.
		Map env = new HashMap(jmxEnvironment);
		if (secureJmx) {
			env.put("jmx.remote.profiles", "TLS SASL/CRAM-MD5");
			env.put("jmx.remote.sasl.callback.handler", new DigestMD5ServerCallbackHandler());
		}
		ObjectName agentName = new ObjectName("jde:targetType=jdeAgent");
		// The agent MBean is published once and kept across listener restarts. A failure to
		// publish is only logged, and the listener still starts.
		if (!mBeanServer.isRegistered(agentName)) {
			try {
				registry.registerComponent(E1Agent.getAgent(), agentName, "jdeAgent");
			}
			catch (Exception e) {
				logger.log(Level.WARNING, "Unable to publish the agent's MBean " + agentName + ".", e);
			}
		}
		// listenPort is read back from the started server's address, not taken from the argument,
		// so a port of 0 reports the port actually bound.
		JMXConnectorServer server = new JMXMPConnectorServer(new JMXServiceURL("jmxmp", null, port), env, mBeanServer);
		server.start();
		// listener is set only after start succeeds, so a failed start leaves the agent not
		// listening and listenPort at -1.
		listener = server;
		listenPort = server.getAddress().getPort();
		logger.log(Level.FINE, "The agent (type " + agentType + ") is listening for JMX connections on port " + listenPort + ".");
	}

	public synchronized void stopListener()
	{
		if (listener == null) return;
		try {
			listener.stop();
		}
		catch (IOException e) {
			logger.log(Level.WARNING, "Failed to stop the JMX listener on port " + listenPort + ".", e);
		}
		// The listener is dropped even when stop fails, so the next start does not try to stop it
		// again.
		listener = null;
		listenPort = -1;
	}

	public synchronized boolean isListening()
	{
		// A listener that has stopped on its own counts as not listening, even though the field is
		// still set.
		return listener != null && listener.isActive();
	}

	/** The port of the JMX listener, or -1 when not listening. */
	public synchronized int getListenPort()
	{
		return listenPort;
	}

	public synchronized void shutdown()
	{
		stopListener();
		// Only the singleton reference is cleared. MBeans stay registered in the platform MBean
		// server, and the next getServer builds a new Server over that same server.
		synchronized (Server.class) {
			theServer = null;
		}
	}

	public void unregisterComponent(ObjectName name)
	{
		registry.getModelerRegistry().unregisterComponent(name);
	}

	public void unregisterComponent(String name)
	{
		registry.getModelerRegistry().unregisterComponent(name);
	}

	/**
	 * Registers a runtime metric of this JVM under
	 * jde:instanceName=..,targetType=..,metricName=&lt;metricName&gt;,metricType=runtime plus the given
	 * keys, described by the managed bean named metricName.
	 * @return the object name the metric was registered under
	 * @throws IllegalStateException when the metric cannot be registered
	 */
	public String registerRuntimeMetric(Object metric, Hashtable keys, String metricName)
	{
		// The caller's table is copied, so it is never changed here.
		Hashtable<String, String> properties = new Hashtable<String, String>();
		if (keys != null) properties.putAll(keys);
		// Caller keys take precedence over the system properties, while metricName and metricType
		// always overwrite. For example, keys {name=x} with jde.instance.name=A, jde.targetType
		// unset and metric heap give jde:name=x,instanceName=A,metricName=heap,metricType=runtime.
		if (!properties.containsKey("instanceName") && System.getProperty("jde.instance.name") != null)
			properties.put("instanceName", System.getProperty("jde.instance.name"));
		if (!properties.containsKey("targetType") && System.getProperty("jde.targetType") != null)
			properties.put("targetType", System.getProperty("jde.targetType"));
		properties.put("metricName", metricName);
		properties.put("metricType", "runtime");
		try {
			// The returned name is the one the MBean server actually registered the metric under.
			return registry.registerComponent(metric, new ObjectName("jde", properties).toString(), metricName).getObjectName().toString();
		}
		catch (Exception e) {
			throw new IllegalStateException("Unable to register the runtime metric " + metricName + ".", e);
		}
	}

	/**
	 * Registers a runtime metric as above; keys is a Hashtable of keys, a comma separated
	 * key=value list, or null.
	 */
	public String registerRuntimeMetric(Object metric, Object keys, String metricName)
	{
		// A Hashtable is used as given, without any parsing.
		if (keys instanceof Hashtable) return registerRuntimeMetric(metric, (Hashtable) keys, metricName);
		Hashtable table = null;
		try {
			// The text is parsed as ObjectName keys in the jde domain, so ObjectName quoting rules
			// apply: "a=1,b=2" gives {a=1,b=2}, and "a" alone is rejected as malformed. Null or
			// empty text adds no keys.
			if (keys != null && keys.toString().length() > 0)
				table = new ObjectName("jde:" + keys).getKeyPropertyList();
		}
		catch (Exception e) {
			throw new IllegalStateException("Malformed keys " + keys + " of the runtime metric " + metricName + ".", e);
		}
		return registerRuntimeMetric(metric, table, metricName);
	}

	/**
	 * The agent's view of the commons-modeler registry: it finds the managed bean descriptors and
	 * registers objects as model MBeans described by them.
	 */
	public static final class Registry
	{
		private final org.apache.commons.modeler.Registry modeler;

		Registry(org.apache.commons.modeler.Registry modeler)
		{
			this.modeler = modeler;
		}

		public org.apache.commons.modeler.Registry getModelerRegistry()
		{
			return modeler;
		}

		public ManagedBean findManagedBean(String name)
		{
			return modeler.findManagedBean(name);
		}

		/**
		 * Registers the object as a model MBean of the named managed bean type. The name may be a
		 * pattern or null when the object names itself in preRegister.
		 */
		public ObjectInstance registerComponent(Object bean, ObjectName name, String type) throws Exception
		{
			// A failed lookup becomes an exception naming the type, so no bean is registered
			// without a descriptor.
			ManagedBean managed = modeler.findManagedBean(bean, bean.getClass(), type);
			if (managed == null)
				throw new Exception("The managed bean type '" + type + "' was not found in the registry.");
			DynamicMBean mbean = managed.createMBean(bean);
			return modeler.getMBeanServer().registerMBean(mbean, name);
		}

		public ObjectInstance registerComponent(Object bean, String name, String type) throws Exception
		{
			// A null name is passed on as a null ObjectName, which leaves the object to name
			// itself.
			return registerComponent(bean, name == null ? null : new ObjectName(name), type);
		}
	}
}
