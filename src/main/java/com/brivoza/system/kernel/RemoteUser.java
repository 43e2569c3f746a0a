package com.brivoza.system.kernel;

/**
 * A user session inside a RemoteEnv's kernel. Freeing it detaches it from its RemoteEnv.
 */
public class RemoteUser {

	private final RemoteEnv remoteEnv;

	private final TranContext tranContext = new TranContext();

	public RemoteUser(RemoteEnv remoteEnv) {
		this.remoteEnv = remoteEnv;
		// Registering here is what lets RemoteEnv.freeAllUsers and hasOnGoingTransactions see this
		// user.
		remoteEnv.addRemoteUser(this);
	}

	public TranContext getTranContext() {
		return tranContext;
	}

	/**
	 * Ends the session; its kernel state goes with the RemoteEnv.
	 */
	public void free() {
		// RemoteEnv.freeAllUsers always takes element 0, so this removal is what moves its loop
		// on.
		remoteEnv.removeRemoteUser(this);
	}

	/**
	 * Ends the session on this side only.
	 */
	public void freeLocal() {
		remoteEnv.removeRemoteUser(this);
	}

	/**
	 * The transaction state of a remote user: whether it commits manually and whether it has
	 * cached changes not yet sent.
	 */
	public static class TranContext {

		/**
		 * Both flags start false.
		 */
		private boolean manualCommit;

		private boolean cache;

		public boolean getManualCommit() {
			return manualCommit;
		}

		public boolean hasCache() {
			return cache;
		}
	}
}
