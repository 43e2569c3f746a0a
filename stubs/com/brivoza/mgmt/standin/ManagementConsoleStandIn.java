/*
 * Stand-in for the management console (a server that commands other machines, not part of this
 * tree). It accepts the agents' JMXMP connections, answers an agent's register(...) call on its
 * connection MBean jde:targetType=client_connection,connectionId=<id> with the port the agent
 * must listen on, and publishes the jde:targetType=jdeAgent attributes the agents read
 * (managementServerUsingSSL, managementServerHttpPort).
 *
 * Start: java -cp ... com.brivoza.mgmt.standin.ManagementConsoleStandIn <consolePort> <agentPort>
 */
package com.brivoza.mgmt.standin;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnectionNotification;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.jmxmp.JMXMPConnectorServer;

public class ManagementConsoleStandIn
{
	/** What an agent told the console when it registered. */
	public static final class Registration
	{
		public final String hostName;
		public final int listenPort;
		public final int agentType;
		public final String jdeHome;
		public final int assignedPort;

		Registration(String hostName, int listenPort, int agentType, String jdeHome, int assignedPort)
		{
			this.hostName = hostName;
			this.listenPort = listenPort;
			this.agentType = agentType;
			this.jdeHome = jdeHome;
			this.assignedPort = assignedPort;
		}
	}

	private final MBeanServer mBeanServer = MBeanServerFactory.newMBeanServer();
	private final JMXConnectorServer connectorServer;
	private final int agentPort;
	private final List<Registration> registrations = new CopyOnWriteArrayList<Registration>();

	/**
	 * @param consolePort the JMXMP port agents connect to (0 for any free port)
	 * @param agentPort the port answered to registering agents (0 for a free port)
	 */
	public ManagementConsoleStandIn(int consolePort, int agentPort) throws Exception
	{
		this.agentPort = agentPort;
		mBeanServer.registerMBean(new ConsoleAgent(), new ObjectName("jde:targetType=jdeAgent"));
		connectorServer = new JMXMPConnectorServer(new JMXServiceURL("jmxmp", "localhost", consolePort), null, mBeanServer);
		connectorServer.addNotificationListener(new NotificationListener() {
			public void handleNotification(Notification notification, Object handback)
			{
				if (!(notification instanceof JMXConnectionNotification)) return;
				String id = ((JMXConnectionNotification) notification).getConnectionId();
				try {
					ObjectName name = new ObjectName("jde:targetType=client_connection,connectionId=" + ObjectName.quote(id));
					if (JMXConnectionNotification.OPENED.equals(notification.getType()))
						mBeanServer.registerMBean(new ClientConnection(), name);
					else if (mBeanServer.isRegistered(name))
						mBeanServer.unregisterMBean(name);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, null, null);
		connectorServer.start();
	}

	public int getPort()
	{
		return connectorServer.getAddress().getPort();
	}

	public List<Registration> getRegistrations()
	{
		return registrations;
	}

	public void stop() throws Exception
	{
		connectorServer.stop();
	}

	private int assignPort(int currentPort) throws Exception
	{
		if (agentPort > 0) return agentPort;
		if (currentPort > 0) return currentPort;
		ServerSocket socket = new ServerSocket(0);
		try {
			return socket.getLocalPort();
		}
		finally {
			socket.close();
		}
	}

	/** The console's connection MBean of one agent connection. */
	private final class ClientConnection implements DynamicMBean
	{
		private Registration registration = null;

		public Object invoke(String actionName, Object[] params, String[] signature) throws ReflectionException
		{
			if (!"register".equals(actionName) || params == null || params.length != 4)
				throw new ReflectionException(new NoSuchMethodException(actionName));
			try {
				int current = ((Integer) params[1]).intValue();
				int port = registration != null ? registration.assignedPort : assignPort(current);
				registration = new Registration((String) params[0], current, ((Integer) params[2]).intValue(), (String) params[3], port);
				registrations.add(registration);
				return Integer.valueOf(port);
			}
			catch (Exception e) {
				throw new ReflectionException(e);
			}
		}

		public Object getAttribute(String attribute) throws AttributeNotFoundException
		{
			if ("instanceName".equals(attribute)) return registration == null ? null : registration.jdeHome;
			if ("agentType".equals(attribute)) return registration == null ? null : Integer.valueOf(registration.agentType);
			throw new AttributeNotFoundException(attribute);
		}

		public void setAttribute(Attribute attribute) throws AttributeNotFoundException
		{
			throw new AttributeNotFoundException(attribute.getName());
		}

		public AttributeList getAttributes(String[] attributes)
		{
			return new AttributeList();
		}

		public AttributeList setAttributes(AttributeList attributes)
		{
			return new AttributeList();
		}

		public MBeanInfo getMBeanInfo()
		{
			return new MBeanInfo(getClass().getName(), "agent connection",
					new MBeanAttributeInfo[] {
						new MBeanAttributeInfo("instanceName", "java.lang.String", "", true, false, false),
						new MBeanAttributeInfo("agentType", "java.lang.Integer", "", true, false, false) },
					null,
					new MBeanOperationInfo[] { new MBeanOperationInfo("register", "", new MBeanParameterInfo[] {
						new MBeanParameterInfo("hostName", "java.lang.String", ""),
						new MBeanParameterInfo("listenPort", "int", ""),
						new MBeanParameterInfo("agentType", "int", ""),
						new MBeanParameterInfo("jdeHome", "java.lang.String", "") }, "java.lang.Integer", MBeanOperationInfo.ACTION) },
					null);
		}
	}

	/** The console's own agent MBean, with the attributes the agents read. */
	private static final class ConsoleAgent implements DynamicMBean
	{
		public Object getAttribute(String attribute) throws AttributeNotFoundException
		{
			if ("managementServerUsingSSL".equals(attribute)) return Boolean.FALSE;
			if ("managementServerHttpPort".equals(attribute)) return Integer.valueOf(-1);
			throw new AttributeNotFoundException(attribute);
		}

		public void setAttribute(Attribute attribute) throws AttributeNotFoundException
		{
			throw new AttributeNotFoundException(attribute.getName());
		}

		public AttributeList getAttributes(String[] attributes)
		{
			return new AttributeList();
		}

		public AttributeList setAttributes(AttributeList attributes)
		{
			return new AttributeList();
		}

		public Object invoke(String actionName, Object[] params, String[] signature) throws ReflectionException
		{
			throw new ReflectionException(new NoSuchMethodException(actionName));
		}

		public MBeanInfo getMBeanInfo()
		{
			return new MBeanInfo(getClass().getName(), "management console",
					new MBeanAttributeInfo[] {
						new MBeanAttributeInfo("managementServerUsingSSL", "java.lang.Boolean", "", true, false, false),
						new MBeanAttributeInfo("managementServerHttpPort", "java.lang.Integer", "", true, false, false) },
					null, null, null);
		}
	}

	public static void main(String[] args) throws Exception
	{
		ManagementConsoleStandIn console = new ManagementConsoleStandIn(Integer.parseInt(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("Management console stand-in listening on port " + console.getPort());
		Thread.currentThread().join();
	}
}
