package com.drarirex.pt.e1.base.metadata.types;

/**
 * Name identifier of a spec object (view, table, form, application, data item ...).
 */
public class NID extends AbstractStringValue {

	/**
	 * @throws IllegalArgumentException when the name is null
	 */
	public NID(String name) {
		super(checkName(name));
	}

	/**
	 * Creates the NID of a stored name, or returns null when the name is not a valid NID.
	 */
	public static NID createNIDNoThrow(String name) {
		// checkName rejects only null, so this returns null for null input and a NID for any other
		// string, empty included.
		try {
			return new NID(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	private static String checkName(String name) {
		if (name == null) {
			throw new IllegalArgumentException("NID name cannot be null");
		}
		return name;
	}
}
