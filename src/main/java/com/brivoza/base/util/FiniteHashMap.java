package com.brivoza.base.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * A hash map that holds at most a given number of entries. When a put would go beyond that, the
 * least recently used entries are taken out, a purge count at a time, and handed back to the
 * caller, which can release them.
 */
public class FiniteHashMap {

	private final LinkedHashMap mMap;
	private final int mMaxSize;
	private final int mPurgeCount;

	/**
	 * @param maxSize the most entries the map holds
	 * @param purgeCount how many of the least recently used entries go out when it is full
	 */
	public FiniteHashMap(int maxSize, int purgeCount) {
		mMaxSize = Math.max(1, maxSize);
		// Clamped to 1..maxSize so the eviction loop below never runs out of entries. Example:
		// maxSize 10 with purgeCount 0 gives 1.
		mPurgeCount = Math.min(mMaxSize, Math.max(1, purgeCount));
		// Access order true makes get and put move an entry to the end, so iteration starts at the
		// least recently used one.
		mMap = new LinkedHashMap(16, 0.75f, true);
	}

	public synchronized Object get(Object key) {
		return mMap.get(key);
	}

	/**
	 * Puts the value under the key.
	 *
	 * @return the values taken out to make room, or null when none were
	 */
	public synchronized Object[] put(Object key, Object value) {
		Object[] evicted = null;
		// Replacing a value under an existing key never evicts anything.
		if (!mMap.containsKey(key) && mMap.size() >= mMaxSize) {
			evicted = new Object[mPurgeCount];
			Iterator iter = mMap.values().iterator();
			for (int i = 0; i < mPurgeCount; i++) {
				evicted[i] = iter.next();
				iter.remove();
			}
		}
		mMap.put(key, value);
		return evicted;
	}

	public synchronized Object remove(Object key) {
		return mMap.remove(key);
	}

	/**
	 * A copy of the keys, so the map may change while the caller walks them.
	 */
	public synchronized Set keySet() {
		return new java.util.LinkedHashSet(mMap.keySet());
	}

	public synchronized int size() {
		return mMap.size();
	}
}
