package com.drarirex.pt.e1.base.metadata.gbrspec.types;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

import java.util.regex.Pattern;

/**
 * A GUID of a COM class, interface, library or connection point, as
 * {xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx}, with or without the braces. The value is held as given.
 */
public class JdeGuidString extends AbstractStringValue {

	/**
	 * Hex digits in either case, grouped 8-4-4-4-12. The pattern makes each brace optional, and
	 * checkGuid requires them to be paired.
	 */
	private static final Pattern GUID = Pattern
			.compile("\\{?[0-9A-Fa-f]{8}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{12}\\}?");

	/**
	 * @throws IllegalArgumentException when the value is not a GUID
	 */
	public JdeGuidString(String value) {
		super(checkGuid(value));
	}

	/**
	 * Creates the GUID of a stored value, or returns null when the value is not a GUID.
	 */
	public static JdeGuidString createGuidNoThrow(String value) {
		try {
			return new JdeGuidString(value);
		} catch (IllegalArgumentException e) {
			// A null or non-GUID value gives null instead of an exception.
			return null;
		}
	}

	private static String checkGuid(String value) {
		// Braces must be both present or both absent. A value in braces passes, a bare value
		// passes, and a value with only the opening brace fails.
		if (value == null || !GUID.matcher(value).matches()
				|| value.startsWith("{") != value.endsWith("}")) {
			throw new IllegalArgumentException("Not a GUID: " + value);
		}
		// The value is returned as given, with no change of case or braces.
		return value;
	}
}
