/*
 * Keeps a long count that threads may change at once; increment and decrement return the value
 * after their change.
 */
package com.brivoza.base.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A count shared between threads.
 */
public class Counter {

	private final AtomicLong mValue = new AtomicLong();

	public long get() {
		return mValue.get();
	}

	public long increment() {
		return mValue.incrementAndGet();
	}

	public long decrement() {
		return mValue.decrementAndGet();
	}
}
