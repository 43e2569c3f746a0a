package com.brivoza.system.lib;

/**
 * An unchecked error for a setup fault the caller cannot recover from, such as a missing OCM.
 */
public class JdeError extends RuntimeException {

	/**
	 * Carries no cause, so the message alone describes the setup fault.
	 */
	public JdeError(String message) {
		super(message);
	}
}
