package com.brivoza.mgmt;

/**
 * The memory usage reported by the agent's Memory platform bean.
 */
public class MemoryUsage extends java.lang.management.MemoryUsage
{
	public MemoryUsage(long init, long used, long committed, long max)
	{
		super(init, used, committed, max);
	}
}
