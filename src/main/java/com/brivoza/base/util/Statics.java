package com.brivoza.base.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Small static helpers shared across the server.
 */
public final class Statics {

	private Statics() {
	}

	public static boolean isNullOrBlank(String value) {
		// trim strips every character up to U+0020, so control characters count as blank too.
		return value == null || value.trim().length() == 0;
	}

	/**
	 * True for null, or for a value whose text is blank.
	 */
	public static boolean isNullOrBlank(Object value) {
		return value == null || isNullOrBlank(value.toString());
	}

	/**
	 * Returns "class.method" of the method that called the method calling this one.
	 */
	public static String getCallingMethod() {
		// Element 0 is this method, 1 its caller and 2 the caller's caller. The JVM may omit
		// frames; an empty string is returned when too few remain.
		StackTraceElement[] stack = new Throwable().getStackTrace();
		if (stack.length < 3) {
			return "";
		}
		StackTraceElement caller = stack[2];
		return caller.getClassName() + "." + caller.getMethodName();
	}

	/**
	 * The local host name without its domain.
	 */
	public static String getShortHostName() {
		String host;
		try {
			host = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			// A local name that cannot be resolved is reported as localhost.
			host = "localhost";
		}
		int dot = host.indexOf('.');
		// With dot > 0, a name that starts with a dot is kept whole. For example, web1.lan gives
		// web1.
		return dot > 0 ? host.substring(0, dot) : host;
	}
}
