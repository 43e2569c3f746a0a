package com.brivoza.system.security.proxy;

import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityServerLoginContext;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;

import java.util.Vector;

/**
 * A security server's answer as the proxy read it from the server's security records.
 */
public class SecurityServerProxyResponse extends SecurityServerResponse {

	public SecurityServerProxyResponse(int status, SecurityServerLoginContext msg, Vector entries) {
		super(status, msg, entries);
	}

	public SecurityServerProxyResponse(int status, SecurityServerLoginContext msg, Vector entries,
			SecurityToken token, String userID, String e1UserID) {
		super(status, msg, entries, token, userID, e1UserID);
	}

	/**
	 * The entry of the default data source, else the one that serves every data source (whose data
	 * source is blank).
	 */
	public SecurityEntry getDefaultSecurityEntry(String app, String version, String defaultcontext) {
		SecurityEntry entry = null;
		if (defaultcontext != null) {
			// Trimmed so that a context padded with spaces still finds its entry.
			entry = (SecurityEntry) getSecurityEntryMap().get(defaultcontext.trim());
		}
		// A null context, or one with no entry of its own, falls back to the entry stored under
		// the blank key.
		return entry != null ? entry : (SecurityEntry) getSecurityEntryMap().get("");
	}
}
