package com.brivoza.mgmt.targets.webserver;

import com.brivoza.mgmt.targets.ManagedTarget;

/**
 * The HTML web server targets, deployed into a J2EE server.
 */
public abstract class WebServer extends ManagedTarget
{
	protected WebServer(String instanceName) throws Exception
	{
		// Registers this target under the fixed type "webserver", so every subclass shares that
		// type and differs only by instance name.
		super("webserver", instanceName);
	}
}
