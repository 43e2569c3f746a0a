package com.brivoza.mgmt.targets.mgmtconsole;

import com.brivoza.mgmt.targets.ManagedTarget;

import javax.management.Notification;

/**
 * The management console itself as a managed target ("home"): the parent of the configuration
 * metrics of server groups, and the source of the notification that its JMX port changed.
 */
public class ManagementConsole extends ManagedTarget
{
	public static final String JMX_PORT_CHANGED = "jde.mgmtconsole.jmxPortChanged";

	/**
	 * Created lazily by getInstance under the class lock. The constructor is private, so there is
	 * only one per class loader.
	 */
	private static ManagementConsole theConsole = null;

	private long sequence = 0;

	private ManagementConsole() throws Exception
	{
		super("mgmtconsole", "home");
	}

	public static synchronized ManagementConsole getInstance() throws Exception
	{
		if (theConsole == null) theConsole = new ManagementConsole();
		return theConsole;
	}

	/** The console runs as long as its agent does. */
	public int getState()
	{
		return 1;
	}

	/** Tells the listeners that the console's JMX listener moved to another port. */
	public void notifyJMXPort(int port)
	{
		// Until the console has an object name, the console object itself is the source. The first
		// notification carries sequence number 1.
		Notification notification = new Notification(JMX_PORT_CHANGED, objectName == null ? this : objectName, ++sequence,
				"The management console listens for JMX connections on port " + port + ".");
		// The port also travels as an Integer in the user data, so listeners need not parse the
		// message.
		notification.setUserData(Integer.valueOf(port));
		sendNotification(notification);
	}
}
