package com.brivoza.base;

import java.io.Serializable;

/**
 * One error reported back to a client, with its text.
 */
public class ErrorItem implements Serializable {

	private final String szError;
	private final String alphaDescription;

	public ErrorItem(String alphaDescription) {
		// The id stays null here, which is what getSZError reports for an error given by its text
		// alone.
		this(null, alphaDescription);
	}

	/**
	 * @param szError the error's id
	 */
	public ErrorItem(String szError, String alphaDescription) {
		this.szError = szError;
		this.alphaDescription = alphaDescription;
	}

	/**
	 * The error's id; null when the error was reported by its text alone.
	 */
	public String getSZError() {
		return szError;
	}

	public String getAlphaDescription() {
		return alphaDescription;
	}
}
