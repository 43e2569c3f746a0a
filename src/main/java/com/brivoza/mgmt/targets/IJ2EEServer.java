package com.brivoza.mgmt.targets;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.targets.webserver.WebServer;

/**
 * A J2EE application server target that hosts web server instances.
 */
public interface IJ2EEServer
{
	/** Sets (or, with a null value, removes) a JVM option of the server. */
	void configureJVMOption(String parameter, String value) throws SCFException;

	/** The web server instance deployed in this server. */
	void setApplication(WebServer webServer);

	/** Attaches a deployment plan with its policy bindings to an application. */
	void attachPolicyBinding(String applicationFile, String planFile);
}
