package com.brivoza.system.kernel;

/**
 * One finished call to an enterprise server kernel: where it went, what it called, how long it
 * took and its return code (0 = success).
 */
public class CallObjectEvent {

	/**
	 * All fields are final, so an event cannot change once built; duration and returnCode go to
	 * CallObjectStats.update unchanged.
	 */
	private final String host;
	private final int port;
	private final String name;
	private final long duration;
	private final int returnCode;

	public CallObjectEvent(String host, int port, String name, long duration, int returnCode) {
		this.host = host;
		this.port = port;
		this.name = name;
		this.duration = duration;
		this.returnCode = returnCode;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getName() {
		return name;
	}

	public long getDuration() {
		return duration;
	}

	public int getReturnCode() {
		return returnCode;
	}
}
