package com.brivoza.mgmt;

import java.io.Serializable;

/**
 * Describes one thread of the process the agent runs in, for the Threading platform bean; the
 * console reads it over its connection.
 */
public class ThreadInfoBean implements Serializable
{
	private final long threadId;
	private final String threadName;
	private final String threadState;
	private final int priority;
	private final boolean daemon;
	private final String threadGroup;
	private final StackTraceElement[] stackTrace;

	/**
	 * Copies the thread's values once, so the bean describes the thread as it was at construction.
	 */
	public ThreadInfoBean(Thread thread)
	{
		threadId = thread.getId();
		threadName = thread.getName();
		threadState = thread.getState().toString();
		priority = thread.getPriority();
		daemon = thread.isDaemon();
		// A terminated thread has no group, so the group name is null for it.
		threadGroup = thread.getThreadGroup() == null ? null : thread.getThreadGroup().getName();
		// The stack can be empty, for instance for a thread that has not started or has already
		// ended.
		stackTrace = thread.getStackTrace();
	}

	public long getThreadId() { return threadId; }
	public String getThreadName() { return threadName; }
	public String getThreadState() { return threadState; }
	public int getPriority() { return priority; }
	public boolean isDaemon() { return daemon; }
	public String getThreadGroup() { return threadGroup; }
	public StackTraceElement[] getStackTrace() { return stackTrace; }
}
