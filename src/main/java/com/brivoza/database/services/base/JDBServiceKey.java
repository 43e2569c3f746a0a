package com.brivoza.database.services.base;

/**
 * The key of a lookup service: it selects rows, and the objects made from them are cached
 * under it. A partial key leaves some of its values open, so it stands for every key that has
 * its other values.
 */
public interface JDBServiceKey
{
	/**
	 * Whether the rows the key selects may be read into the cache at once (see
	 * JDBBaseLookupService.prime).
	 */
	boolean isPrimable();

	/**
	 * Whether this key stands for the given one: every value this key has, the other has too.
	 */
	boolean isPartialOf(JDBServiceKey key);

	/**
	 * The partial keys that stand for this one.
	 */
	JDBServiceKey[] getPartials();
}
