package com.brivoza.system.security.as400;

import com.brivoza.system.lib.JdeProperty;

import java.util.Hashtable;

/**
 * The AS/400 that sign-on is checked against: the items' SecurityServer when given, else
 * [SECURITY] SecurityServer of the configuration.
 */
public class SecurityServerAS400Context {

	private final String systemName;

	public SecurityServerAS400Context() {
		this(new Hashtable());
	}

	public SecurityServerAS400Context(Hashtable items) {
		Object name = items.get("SecurityServer");
		// A SecurityServer item of any type wins, taken through toString. With neither the item
		// nor the configuration key set, the system name is null.
		systemName = name != null ? name.toString() : JdeProperty.getProperty(JdeProperty.SECURITY, "SecurityServer", null);
	}

	public String getSystemName() {
		return systemName;
	}
}
