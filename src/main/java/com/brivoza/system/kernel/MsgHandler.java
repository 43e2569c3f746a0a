package com.brivoza.system.kernel;

import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetAssociatedKernelException;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeNetInvalidRequestException;
import com.brivoza.system.net.JdeSocket;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Sends the messages of a RemoteEnv to its kernel over a pooled connection and turns network
 * failures into CallObjectSystemExceptions.
 */
final class MsgHandler {

	/** No reply within the timeout; CallObjectStats counts this code as a timeout. */
	static final int TIMEOUT = 1000;

	/** No connection to the server could be had. */
	static final int NO_CONNECTION = 1004;

	/** The connection failed during the exchange. */
	static final int NET_ERROR = 1005;

	/** The server answered with an error code in the reply header. */
	static final int SERVER_REJECTED = 1006;

	private MsgHandler() {
	}

	/**
	 * Sends msg and waits up to timeout ms for its reply, which then fills msg.
	 */
	static void executeCallObject(RemoteEnv re, JdeMsg msg, long timeout) throws CallObjectSystemException {
		// Checkout sits outside the try, so a failure here throws NO_CONNECTION without any
		// checkin.
		JdeSocket s = checkout(re, timeout);
		boolean good = true;
		try {
			// InterruptedIOException is an IOException, so its catch must stay ahead of the
			// IOException catch or timeouts would be reported as NET_ERROR.
			msg.execute(s);
		} catch (InterruptedIOException e) {
			good = false;
			throw new CallObjectSystemException(TIMEOUT, e.getMessage());
		} catch (JdeNetAssociatedKernelException | JdeNetInvalidRequestException e) {
			throw new CallObjectSystemException(SERVER_REJECTED, e.getMessage());
		} catch (IOException e) {
			good = false;
			throw new CallObjectSystemException(NET_ERROR, e.getMessage());
		} finally {
			// Runs on every path, success included, so each checked-out socket is returned exactly
			// once.
			checkin(s, good);
		}
	}

	/**
	 * Sends msg without waiting for a reply.
	 */
	static void sendCallObject(RemoteEnv re, JdeMsg msg, long timeout) throws CallObjectSystemException {
		JdeSocket s = checkout(re, timeout);
		boolean good = true;
		try {
			msg.send(s);
		} catch (IOException e) {
			good = false;
			throw new CallObjectSystemException(NET_ERROR, e.getMessage());
		} finally {
			checkin(s, good);
		}
	}

	private static JdeSocket checkout(RemoteEnv re, long timeout) throws CallObjectSystemException {
		try {
			JdeSocket s = JdeConnectionManager.getManager().checkout(re.getHost(), re.getPort(), timeout);
			// The same timeout goes both to the pool checkout and to the socket itself.
			s.setTimeout(timeout);
			return s;
		} catch (JdeNetException e) {
			throw new CallObjectSystemException(NO_CONNECTION, e.getMessage());
		}
	}

	/**
	 * Connections that timed out or failed go through checkinBad instead of checkin.
	 */
	private static void checkin(JdeSocket s, boolean good) {
		if (good) {
			JdeConnectionManager.getManager().checkin(s);
		} else {
			JdeConnectionManager.getManager().checkinBad(s);
		}
	}
}
