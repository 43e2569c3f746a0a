/*
 * An IOException, so JDENET failures reach catch blocks for IOException.
 */
package com.brivoza.system.net;

import java.io.IOException;

/**
 * A JDENET failure.
 */
public class JdeNetException extends IOException {

	public JdeNetException(String message) {
		super(message);
	}
}
