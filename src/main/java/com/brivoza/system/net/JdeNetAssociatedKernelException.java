package com.brivoza.system.net;

/**
 * The kernel a message was addressed to no longer exists (reply error code 17).
 */
public class JdeNetAssociatedKernelException extends JdeNetException {

	public JdeNetAssociatedKernelException(String message) {
		super(message);
	}
}
