package com.brivoza.system.security.proxy;

import com.brivoza.base.util.Statics;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Where the security servers are and how the proxy talks to them. Each setting is taken from the
 * items given to the factory when they hold it, else from the configuration: the servers from
 * [SECURITY] NumServers and SecurityServer, SecurityServer2, ...; the port from [JDENET]
 * serviceNameConnect and the timeout from [JDENET] enterpriseServerTimeout. A security server
 * named NONE makes the proxy stand-alone: no server is asked.
 */
public class SecurityServerProxyContext {

	static final String NO_SECURITY_SERVER = "NONE";

	/** Record storage: Intel byte order, packed (see SecValData). */
	static final int DEFAULT_STORAGE_TYPE = 0;

	/** The proxy does not know the platform of the server it reaches. */
	static final int UNKNOWN_OS = 0;

	int port;

	long timeout;

	String[] servers;

	private final boolean standAlone;

	private final int storageType;

	private final int remoteCP;

	private final int remoteOS;

	public SecurityServerProxyContext() {
		this(new Hashtable());
	}

	public SecurityServerProxyContext(Hashtable items) {
		// Items take precedence key by key. For example, an item serviceNameConnect=6010 overrides
		// the [JDENET] value, and with neither set the port is 6003. A non-numeric value throws
		// NumberFormatException here.
		port = Integer.parseInt(value(items, JdeProperty.JDENET, "serviceNameConnect", "6003"));
		timeout = Long.parseLong(value(items, JdeProperty.JDENET, "enterpriseServerTimeout",
				String.valueOf(JdeUtil.getDefaultTimeout())));
		// NumServers bounds the keys read. With NumServers=2, only SecurityServer and
		// SecurityServer2 are looked at. Blank entries are dropped, so servers may hold fewer
		// names than NumServers.
		int numServers = Integer.parseInt(value(items, JdeProperty.SECURITY, "NumServers", "1"));
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= numServers; i++) {
			String server = value(items, JdeProperty.SECURITY, i == 1 ? "SecurityServer" : "SecurityServer" + i, null);
			if (!Statics.isNullOrBlank(server)) {
				names.add(server.trim());
			}
		}
		// NONE counts only when it is the sole entry, matched without regard to case. Listed among
		// other servers, it stays in the list as a host name.
		standAlone = names.size() == 1 && NO_SECURITY_SERVER.equalsIgnoreCase(names.get(0));
		// Stand-alone leaves an empty server list, so the request loops over servers run zero
		// times.
		servers = standAlone ? new String[0] : names.toArray(new String[names.size()]);
		storageType = DEFAULT_STORAGE_TYPE;
		// The code page text must be numeric, or the constructor throws NumberFormatException.
		remoteCP = Integer.parseInt(JdeUtil.getCodePage());
		remoteOS = UNKNOWN_OS;
	}

	private static String value(Hashtable items, String section, String key, String defaultValue) {
		Object value = items.get(key);
		return value != null ? value.toString() : JdeProperty.getProperty(section, key, defaultValue);
	}

	public int getPort() {
		return port;
	}

	public boolean isStandAlone() {
		return standAlone;
	}

	/**
	 * How the security records sent are stored: the flag byte of SecValData.
	 */
	public int getStorageType() {
		return storageType;
	}

	/**
	 * The code page the security records announce: the JDENET code page, [SERVER] codePage.
	 */
	public int getRemoteCP() {
		return remoteCP;
	}

	public int getRemoteOS() {
		return remoteOS;
	}
}
