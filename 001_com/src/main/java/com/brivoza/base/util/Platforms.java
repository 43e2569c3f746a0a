package com.brivoza.base.util;

/**
 * The platform this JVM runs on, as the server tells its platforms apart.
 */
public final class Platforms {

	public static final String PC_CLIENT = "PC_CLIENT";
	public static final String PC_SERVER = "PC_SERVER";
	public static final String AS400 = "AS400";
	public static final String UNIX = "UNIX";

	/**
	 * Set on the JVMs that the enterprise server starts itself.
	 */
	private static final boolean sEntServer = Boolean.getBoolean("com.brivoza.entserver");

	private Platforms() {
	}

	public static boolean getEntServer() {
		return sEntServer;
	}

	/**
	 * One of the platform constants, so callers may compare it with ==.
	 */
	public static String getCurrentPlatform() {
		String os = System.getProperty("os.name", "");
		if (os.startsWith("OS/400")) {
			return AS400;
		}
		if (os.startsWith("Windows")) {
			return sEntServer ? PC_SERVER : PC_CLIENT;
		}
		return UNIX;
	}
}
