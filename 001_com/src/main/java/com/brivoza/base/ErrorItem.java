package com.brivoza.base;

import java.io.Serializable;

/**
 * One error reported back to a client, with its text.
 */
public class ErrorItem implements Serializable {

	private final String alphaDescription;

	public ErrorItem(String alphaDescription) {
		this.alphaDescription = alphaDescription;
	}

	public String getAlphaDescription() {
		return alphaDescription;
	}
}
