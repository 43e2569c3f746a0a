package com.brivoza.system.lib;

import java.util.LinkedList;

/**
 * A bounded first-in first-out queue shared between threads. put waits while the queue is full and
 * get while it is empty; a wait of 0 milliseconds has no limit, and a wait that runs out throws
 * InterruptedException.
 */
public class Queue {

	private final LinkedList<Object> items = new LinkedList<Object>();

	private final int maxSize;

	public Queue(int maxSize) {
		this.maxSize = maxSize;
	}

	public synchronized void put(Object obj, int timeOut) throws InterruptedException {
		// The deadline is fixed once, so wakeups that find the queue still full do not stretch the
		// total wait.
		long end = System.currentTimeMillis() + timeOut;
		// A maxSize of zero or less puts no bound on the queue.
		while (maxSize > 0 && items.size() >= maxSize) {
			waitUntil(end, timeOut);
		}
		items.addLast(obj);
		// Waiting getters and putters share this monitor, so all of them are woken.
		notifyAll();
	}

	public synchronized Object get(int timeOut) throws InterruptedException {
		long end = System.currentTimeMillis() + timeOut;
		while (items.isEmpty()) {
			waitUntil(end, timeOut);
		}
		Object obj = items.removeFirst();
		notifyAll();
		return obj;
	}

	private void waitUntil(long end, int timeOut) throws InterruptedException {
		if (timeOut == 0) {
			wait();
			return;
		}
		long left = end - System.currentTimeMillis();
		if (left <= 0) {
			throw new InterruptedException("Queue wait timed out after " + timeOut + " ms");
		}
		wait(left);
	}
}
