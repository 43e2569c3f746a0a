package com.brivoza.base.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the hits and misses of a cache. Subclasses report the number of entries.
 */
public class BaseCacheStatistics implements CacheStatistics {

	private final String mName;
	private final AtomicLong mHits = new AtomicLong();
	private final AtomicLong mMisses = new AtomicLong();

	public BaseCacheStatistics(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	public void markHit() {
		mHits.incrementAndGet();
	}

	public void markMiss() {
		mMisses.incrementAndGet();
	}

	public long getHits() {
		return mHits.get();
	}

	public long getMisses() {
		return mMisses.get();
	}

	public long getTotalAccesses() {
		// Hits and misses are read one after the other, so while other threads access the cache
		// the total can combine counts taken at slightly different moments.
		return mHits.get() + mMisses.get();
	}

	/**
	 * Hits divided by all accesses, 0 before the first access.
	 */
	public double getHitRatio() {
		long total = getTotalAccesses();
		return total == 0 ? 0.0 : (double) getHits() / total;
	}

	public int getNumberOfEntries() {
		// Always 0 here, so toString shows entries=0 unless a subclass overrides this.
		return 0;
	}

	public String toString() {
		return mName + " [hits=" + getHits() + ", misses=" + getMisses() + ", entries=" + getNumberOfEntries() + "]";
	}
}
