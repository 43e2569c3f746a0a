package com.brivoza.jas;

import com.brivoza.system.lib.JdeProperty;

/**
 * The web client's settings, read from the same configuration as JdeProperty.
 */
public final class JASProperty {

	private JASProperty() {
	}

	public static int getProperty(String section, String key, int defaultValue) {
		// Forwards unchanged, so JdeProperty and this class return the same value for any section
		// and key.
		return JdeProperty.getProperty(section, key, defaultValue);
	}

	public static boolean getProperty(String section, String key, boolean defaultValue) {
		return JdeProperty.getProperty(section, key, defaultValue);
	}
}
