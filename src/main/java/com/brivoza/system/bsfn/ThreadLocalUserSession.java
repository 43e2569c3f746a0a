/*
 * Binds one user session to each thread: setUserSession sets it for the calling thread, and
 * getUserSession returns it, null until set.
 */
package com.brivoza.system.bsfn;

/**
 * The user session the current thread works for.
 */
public final class ThreadLocalUserSession {

	private static final ThreadLocal<IUserSession> sUserSession = new ThreadLocal<IUserSession>();

	private ThreadLocalUserSession() {
	}

	public static IUserSession getUserSession() {
		return sUserSession.get();
	}

	public static void setUserSession(IUserSession userSession) {
		sUserSession.set(userSession);
	}
}
