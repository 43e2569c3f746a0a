package com.brivoza.database.services.base;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.base.JDBException;

/**
 * A sequence of lookups of one service that looks for the first key with an object: a specific
 * key first, then more general ones. When the sequence ends without an object, it can leave a
 * not-found shortcut in the cache under its first key, so that the next sequence from that key
 * sees at its first lookup that the whole sequence finds nothing. Sequences are reused: clear
 * one before it is given back.
 */
public class JDBLookupSequence implements Prototype
{
	/**
	 * Answered by the first lookup of a sequence that ended before without an object.
	 */
	public static final Object NOT_FOUND_SHORTCUT_OBJECT = new Object();

	/**
	 * The not-found shortcut of a sequence of lookups that answer arrays of objects.
	 */
	public static final Object[] NOT_FOUND_SHORTCUT_ARRAY = new Object[0];

	private JDBBaseLookupService mLookupService;
	private JDBServiceCache mCache;
	private boolean mCacheNotFoundIndicators;
	private JDBServiceKey mFirstKey;

	public Object newCopy()
	{
		// The copy starts blank. The service, the cache and the settings of this sequence are not
		// carried over.
		return new JDBLookupSequence();
	}

	/**
	 * Whether end() leaves a not-found shortcut.
	 */
	public void setCacheNotFoundIndicators(boolean cacheNotFoundIndicators)
	{
		mCacheNotFoundIndicators = cacheNotFoundIndicators;
	}

	/**
	 * The service whose lookups make the sequence.
	 */
	public void setJDBBaseLookupServiceParams(JDBBaseLookupService lookupService)
	{
		mLookupService = lookupService;
	}

	/**
	 * The cache that keeps the outcome of the sequence.
	 */
	public void setJDBServiceCache(JDBServiceCache cache)
	{
		mCache = cache;
	}

	/**
	 * The next lookup of the sequence: the object of the key, NOT_FOUND_SHORTCUT_OBJECT, or null.
	 */
	public Object getSingle(JDBServiceKey key) throws JDBException
	{
		if (mFirstKey == null)
		{
			// The first key is copied, since callers reuse their key objects. Later keys of the
			// sequence leave it as it is.
			mFirstKey = key instanceof Prototype ? (JDBServiceKey) ((Prototype) key).newCopy() : key;
		}
		// Every lookup goes through the service's cache, so a shortcut cached under the first key
		// comes back at the first lookup.
		return mLookupService.getSingle(key);
	}

	/**
	 * Ends the sequence without an object.
	 */
	public void end()
	{
		// Nothing is cached when no lookup was made.
		if (mCacheNotFoundIndicators && mFirstKey != null && mCache != null)
		{
			mCache.put(mLookupService.getCacheRegion(), mFirstKey, NOT_FOUND_SHORTCUT_OBJECT);
		}
	}

	/**
	 * Ends the sequence with an object found elsewhere, which then answers its first key; null
	 * ends it without one.
	 */
	public void end(Object value)
	{
		if (value == null)
		{
			end();
		}
		else if (mFirstKey != null && mCache != null)
		{
			// The found object is cached whether or not not-found indicators were asked for.
			mCache.put(mLookupService.getCacheRegion(), mFirstKey, value);
		}
	}

	/**
	 * Forgets the service, the cache and the keys, for the next user of the sequence.
	 */
	public void clear()
	{
		mLookupService = null;
		mCache = null;
		mCacheNotFoundIndicators = false;
		mFirstKey = null;
	}
}
