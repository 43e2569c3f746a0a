package com.brivoza.system.security.as400;

import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityServerLoginContext;
import com.brivoza.system.security.SecurityServerResponse;

import java.util.Vector;

/**
 * The answer of an AS/400 sign-on check.
 */
public class SecurityServerAS400Response extends SecurityServerResponse {

	public SecurityServerAS400Response(int status, SecurityServerLoginContext msg, Vector entries) {
		// The token and both user names come from the login context. Without a context, all three
		// are null.
		super(status, msg, entries, msg == null ? null : msg.getSecurityToken(), msg == null ? null : msg.getUser(),
				msg == null ? null : msg.getUser());
	}

	/**
	 * The entry of the default data source, else the one that serves every data source (whose data
	 * source is blank).
	 */
	public SecurityEntry getDefaultSecurityEntry(String app, String version, String defaultcontext) {
		SecurityEntry entry = null;
		if (defaultcontext != null) {
			// The context name is trimmed before the lookup, so a padded name still matches. A
			// miss, or a null context name, falls back to the blank entry.
			entry = (SecurityEntry) getSecurityEntryMap().get(defaultcontext.trim());
		}
		return entry != null ? entry : (SecurityEntry) getSecurityEntryMap().get("");
	}
}
