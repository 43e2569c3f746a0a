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

	/**
	 * Set by the native host when it is a 32 bit ESU, whose C structs hold 4 byte pointers
	 * without alignment.
	 */
	private static volatile boolean s32BitESU = false;

	private Platforms() {
	}

	/**
	 * Read once when the class loads, so later changes to the system property are not seen.
	 */
	public static boolean getEntServer() {
		return sEntServer;
	}

	/**
	 * One of the platform constants, so callers may compare it with ==.
	 */
	public static String getCurrentPlatform() {
		// Anything that is neither OS/400 nor Windows counts as UNIX. So does a JVM that reports
		// no os.name.
		String os = System.getProperty("os.name", "");
		if (os.startsWith("OS/400")) {
			return AS400;
		}
		if (os.startsWith("Windows")) {
			// On Windows, only the enterprise server flag separates server from client.
			return sEntServer ? PC_SERVER : PC_CLIENT;
		}
		return UNIX;
	}

	/**
	 * @return true when pointers are 8 bytes: the JVM (and so the native process hosting it) is 64
	 *         bit and the host has not declared itself a 32 bit ESU
	 */
	public static boolean is64BitPlatform() {
		// Not every JVM sets sun.arch.data.model. Then an os.arch containing 64, such as amd64, is
		// taken as 64 bit.
		String model = System.getProperty("sun.arch.data.model");
		if (model == null) {
			model = System.getProperty("os.arch", "").contains("64") ? "64" : "32";
		}
		// The 32 bit ESU setting overrides a 64 bit JVM.
		return !s32BitESU && "64".equals(model);
	}

	public static boolean isUsing32BitESU() {
		return s32BitESU;
	}

	/**
	 * The field is volatile, so a setting made by the native host is seen by every thread.
	 */
	public static void set32BitESUPlatform() {
		s32BitESU = true;
	}

	/**
	 * A 64 bit ESU running in 32 bit mode lays out its C structs with natural alignment, as the
	 * platform does, so the 32 bit ESU setting is off.
	 */
	public static void setUse64In32BitESU() {
		s32BitESU = false;
	}

	/**
	 * Has the same effect as setUse64In32BitESU.
	 */
	public static void remove32BitESUPlatform() {
		s32BitESU = false;
	}
}
