package com.brivoza.system.er;

import com.brivoza.system.kernel.RemoteEnv;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.net.JdeNetConfig;

/**
 * Finds the workflow kernel for a user: the enterprise server the user's remote environment is
 * open on. A user with no remote environment yet is sent to the configured net host (localhost
 * when none is set) on the connect port.
 */
public final class WFJDENET {

	private WFJDENET() {
	}

	/**
	 * Only the first remote environment is used when several are open.
	 */
	public static HAP getWfKernelHostAndPort(UserEnv userEnv) {
		RemoteEnv[] remoteEnvs = userEnv.getRemoteEnvs();
		if (remoteEnvs.length > 0) {
			return new HAP(remoteEnvs[0].getHost(), remoteEnvs[0].getPort());
		}
		// Configuration is loaded again on every call that finds no remote environment.
		JdeNetConfig config = new JdeNetConfig();
		config.load();
		String host = config.getNetHostName();
		// An empty host name is treated as no host.
		return new HAP(host == null || host.length() == 0 ? "localhost" : host, config.getServiceNameConnect());
	}
}
