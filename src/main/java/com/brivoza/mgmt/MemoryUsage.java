package com.brivoza.mgmt;

import java.io.Serializable;

/**
 * The memory usage reported by the agent's Memory platform bean, in bytes; the console reads it
 * over its connection.
 */
public class MemoryUsage implements Serializable
{
	private final long init;
	private final long used;
	private final long committed;
	private final long max;

	/**
	 * Values are kept exactly as passed. getHeapMemoryUsage passes -1 for init to mean the value
	 * is not known.
	 */
	public MemoryUsage(long init, long used, long committed, long max)
	{
		this.init = init;
		this.used = used;
		this.committed = committed;
		this.max = max;
	}

	public long getInit() { return init; }
	public long getUsed() { return used; }
	public long getCommitted() { return committed; }
	public long getMax() { return max; }
}
