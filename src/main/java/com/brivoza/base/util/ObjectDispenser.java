package com.brivoza.base.util;

import java.util.ArrayDeque;

/**
 * Hands out reusable objects made from a prototype. Objects given back are kept, up to a number,
 * for the next caller.
 */
public class ObjectDispenser {

	private final Prototype mPrototype;
	private final int mMaxIdle;
	/**
	 * Used as a stack: the object released last is the first handed out again.
	 */
	private final ArrayDeque mIdle = new ArrayDeque();

	public ObjectDispenser(Prototype prototype, int maxIdle) {
		mPrototype = prototype;
		mMaxIdle = maxIdle;
	}

	public synchronized Object getObject() {
		Object object = mIdle.poll();
		return object != null ? object : mPrototype.newCopy();
	}

	public synchronized void releaseObject(Object object) {
		// A null object is ignored. Released objects beyond mMaxIdle are dropped, and a maxIdle of
		// zero or less keeps none.
		if (object != null && mIdle.size() < mMaxIdle) {
			mIdle.push(object);
		}
	}
}
