package com.brivoza.base.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An ini file read into memory: [section] headers and key=value lines. Section and key names are
 * matched without regard to case; lines starting with ';' or '#' are comments.
 */
public class IniFile {

	private final Map<String, Map<String, String>> sections = new LinkedHashMap<String, Map<String, String>>();

	public IniFile(Reader reader) throws IOException {
		BufferedReader in = new BufferedReader(reader);
		Map<String, String> section = null;
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.length() == 0 || line.charAt(0) == ';' || line.charAt(0) == '#') {
				continue;
			}
			// A '[' line needs a ']' after it, and any text after the ']' is ignored. Names are
			// stored upper-cased, so headers that differ only in case merge into one section.
			if (line.charAt(0) == '[' && line.indexOf(']') > 0) {
				String name = line.substring(1, line.indexOf(']')).trim();
				section = sections.get(key(name));
				if (section == null) {
					section = new LinkedHashMap<String, String>();
					sections.put(key(name), section);
				}
			} else if (section != null && line.indexOf('=') > 0) {
				int eq = line.indexOf('=');
				// Lines before the first section or without a key before '=' are dropped. Keys
				// keep their case, so keys that differ only in case are both stored, and getValue
				// returns the first one.
				section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
		}
	}

	private static String key(String name) {
		// Uses the default locale for the case change.
		return name.toUpperCase();
	}

	public boolean sectionExists(String sectionName) {
		return sections.containsKey(key(sectionName));
	}

	/**
	 * The keys and values of a section as written, or null for a section that is not there.
	 */
	public Map<String, String> getSection(String sectionName) {
		return sections.get(key(sectionName));
	}

	public String getValue(String sectionName, String keyName) {
		return getValue(sectionName, keyName, null);
	}

	public String getValue(String sectionName, String keyName, String defaultValue) {
		Map<String, String> section = getSection(sectionName);
		if (section != null) {
			for (Map.Entry<String, String> entry : section.entrySet()) {
				if (entry.getKey().equalsIgnoreCase(keyName)) {
					return entry.getValue();
				}
			}
		}
		return defaultValue;
	}

	/**
	 * The value as an int; the default when the key is missing or not a number.
	 */
	public int getIntValue(String sectionName, String keyName, int defaultValue) {
		String value = getValue(sectionName, keyName);
		if (value == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public boolean getBooleanValue(String sectionName, String keyName, boolean defaultValue) {
		String value = getValue(sectionName, keyName);
		// A blank value also gives the default. Any other text is decided by
		// StringUtils.stringToBoolean.
		return value == null || value.trim().length() == 0 ? defaultValue : StringUtils.stringToBoolean(value);
	}
}
