package com.brivoza.system.kernel;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Remembers which kernel ("host:port:kernelPID") each live RemoteEnv was opened in, so that when
 * a kernel is recycled the environments it held can be found. Entries go when their RemoteEnv is
 * no longer referenced.
 */
public final class KernelRecycleManager {

	private static final Map<RemoteEnv, String> sKernels = new WeakHashMap<RemoteEnv, String>();

	private KernelRecycleManager() {
	}

	public static synchronized void storeKernelRecycleInfo(RemoteEnv remoteEnv) {
		// The string is built now, so later changes on the RemoteEnv are not reflected; storing
		// the same RemoteEnv again replaces its entry.
		sKernels.put(remoteEnv, remoteEnv.getHost() + ":" + remoteEnv.getPort() + ":" + remoteEnv.getKernelPID());
	}
}
