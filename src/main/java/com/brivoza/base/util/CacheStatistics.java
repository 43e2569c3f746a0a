package com.brivoza.base.util;

/**
 * Hit and miss counts of a cache.
 */
public interface CacheStatistics {

	String getName();

	long getHits();

	long getMisses();

	long getTotalAccesses();

	/**
	 * Hits over total accesses, between 0 and 1.
	 */
	double getHitRatio();

	int getNumberOfEntries();
}
