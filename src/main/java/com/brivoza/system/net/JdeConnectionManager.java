package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Pools connected JdeSockets per host and port. A checkout hands out an idle socket that is still
 * good or connects a new one; at most [JDENET] maxPoolSize sockets per host and port are out at
 * once, and a checkout waits up to its timeout for one to come back.
 */
public class JdeConnectionManager {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeConnectionManager.class.getName());

	private static final JdeConnectionManager sManager = new JdeConnectionManager();

	private final Map<String, Pool> pools = new HashMap<String, Pool>();

	/**
	 * Read once, when the single instance is made.
	 */
	private final int maxPoolSize = JdeProperty.getProperty("JDENET", "maxPoolSize", 30);

	private static class Pool {
		final LinkedList<JdeSocket> idle = new LinkedList<JdeSocket>();
		int inUse;
	}

	private JdeConnectionManager() {
	}

	public static JdeConnectionManager getManager() {
		return sManager;
	}

	/**
	 * Synchronized on the manager so two threads asking for the same key get the same pool; pools
	 * are never removed.
	 */
	private synchronized Pool getPool(String host, int port) {
		// One pool per host and port, for example key "db1:6016".
		String key = host + ":" + port;
		Pool pool = pools.get(key);
		if (pool == null) {
			pool = new Pool();
			pools.put(key, pool);
		}
		return pool;
	}

	public JdeSocket checkout(String host, int port, long timeout) throws JdeNetException {
		Pool pool = getPool(host, port);
		JdeSocket socket = null;
		synchronized (pool) {
			long end = System.currentTimeMillis() + timeout;
			// Only checked-out sockets count toward the limit; an idle one can always be taken.
			while (pool.idle.isEmpty() && pool.inUse >= maxPoolSize) {
				long left = end - System.currentTimeMillis();
				// A timeout of zero or less waits without limit.
				if (timeout > 0 && left <= 0) {
					throw new JdeNetException("No connection to " + host + ":" + port + " free within " + timeout + " ms");
				}
				try {
					pool.wait(timeout > 0 ? left : 0);
				} catch (InterruptedException e) {
					throw new JdeNetException("Interrupted waiting for a connection to " + host + ":" + port);
				}
			}
			// Idle sockets that are no longer good are closed and dropped until a good one turns
			// up.
			while (socket == null && !pool.idle.isEmpty()) {
				JdeSocket s = pool.idle.removeFirst();
				if (s.isSocketGood()) {
					socket = s;
				} else {
					close(s);
				}
			}
			// The slot is reserved before connecting outside the lock, and release gives it back
			// if the connect fails.
			pool.inUse++;
		}
		if (socket == null) {
			socket = new JdeSocket(host, port);
			try {
				socket.connect();
			} catch (IOException e) {
				release(pool);
				if (e instanceof JdeNetException) {
					throw (JdeNetException) e;
				}
				throw new JdeNetConnectFailedException("Cannot connect to " + host + ":" + port + ": " + e.getMessage());
			}
		}
		socket.setUsed(true);
		socket.setCheckoutTime(System.currentTimeMillis());
		return socket;
	}

	/**
	 * Returns a socket that is fit for the next message.
	 */
	public void checkin(JdeSocket socket) {
		Pool pool = getPool(socket.getHostname(), socket.getConnectPort());
		socket.setUsed(false);
		synchronized (pool) {
			pool.idle.addLast(socket);
			// Every checkout must be matched by exactly one checkin or checkinBad, or the count
			// drifts.
			pool.inUse--;
			pool.notifyAll();
		}
	}

	/**
	 * Returns a socket whose exchange failed; it is closed instead of reused.
	 */
	public void checkinBad(JdeSocket socket) {
		socket.setUsed(false);
		close(socket);
		release(getPool(socket.getHostname(), socket.getConnectPort()));
	}

	private void release(Pool pool) {
		synchronized (pool) {
			pool.inUse--;
			pool.notifyAll();
		}
	}

	private void close(JdeSocket socket) {
		try {
			if (socket.getSocket() != null) {
				socket.disconnect();
			}
		} catch (JdeNetException e) {
			sE1Logger.warn(2, "Closing connection " + socket.getFormatName() + " failed: " + e.getMessage(), null, null, e);
		}
	}
}
