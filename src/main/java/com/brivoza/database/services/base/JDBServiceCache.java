package com.brivoza.database.services.base;

import com.brivoza.base.util.Prototype;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the objects that lookup services read, per table, by key, and the partial keys whose
 * rows were all read (primed). The services of one table that share a cache see each other's
 * objects.
 */
public class JDBServiceCache
{
	/**
	 * Cached in place of an object to tell that the key has no row.
	 */
	static final Object NOT_FOUND = new Object();

	/**
	 * The maps of a table are made at its first put. A table never put to answers null or false.
	 */
	private final Map<String, Map<JDBServiceKey, Object>> mObjects = new HashMap<String, Map<JDBServiceKey, Object>>();
	private final Map<String, Set<JDBServiceKey>> mPrimed = new HashMap<String, Set<JDBServiceKey>>();

	/**
	 * Forgets everything, so that the next lookups read the tables again.
	 */
	public synchronized void refresh()
	{
		mObjects.clear();
		mPrimed.clear();
	}

	/**
	 * The object cached under the key, NOT_FOUND, a lookup sequence's shortcut, or null when
	 * nothing is.
	 */
	synchronized Object get(String table, JDBServiceKey key)
	{
		Map<JDBServiceKey, Object> objects = mObjects.get(table);
		return objects == null ? null : objects.get(key);
	}

	/**
	 * Caches the object under a copy of the key, since callers reuse their key objects.
	 */
	synchronized void put(String table, JDBServiceKey key, Object value)
	{
		Map<JDBServiceKey, Object> objects = mObjects.get(table);
		if (objects == null)
		{
			objects = new HashMap<JDBServiceKey, Object>();
			mObjects.put(table, objects);
		}
		// A key that is not a Prototype is stored as given, so the caller must not change it
		// afterward.
		objects.put(copy(key), value);
	}

	/**
	 * Caches the object unless the key has one already.
	 */
	synchronized void putIfAbsent(String table, JDBServiceKey key, Object value)
	{
		// A NOT_FOUND or shortcut entry counts as present, so priming leaves it in place.
		if (get(table, key) == null)
		{
			put(table, key, value);
		}
	}

	/**
	 * Forgets the objects of the key and of the keys it stands for, and the primed keys that
	 * stand for it, so that the next lookup of the key reads the table.
	 */
	synchronized void remove(String table, JDBServiceKey key)
	{
		Map<JDBServiceKey, Object> objects = mObjects.get(table);
		if (objects != null)
		{
			for (Iterator<JDBServiceKey> iter = objects.keySet().iterator(); iter.hasNext();)
			{
				// Every cached key that the given key stands for is dropped along with it.
				if (key.isPartialOf(iter.next()))
				{
					iter.remove();
				}
			}
		}
		Set<JDBServiceKey> primed = mPrimed.get(table);
		if (primed != null)
		{
			for (Iterator<JDBServiceKey> iter = primed.iterator(); iter.hasNext();)
			{
				JDBServiceKey partial = iter.next();
				// Primed keys are checked both ways: ones that stand for the key and ones that the
				// key stands for.
				if (partial.isPartialOf(key) || key.isPartialOf(partial))
				{
					iter.remove();
				}
			}
		}
	}

	synchronized void setPrimed(String table, JDBServiceKey key)
	{
		Set<JDBServiceKey> primed = mPrimed.get(table);
		if (primed == null)
		{
			primed = new HashSet<JDBServiceKey>();
			mPrimed.put(table, primed);
		}
		primed.add(copy(key));
	}

	synchronized boolean isPrimed(String table, JDBServiceKey key)
	{
		Set<JDBServiceKey> primed = mPrimed.get(table);
		// Only an exact match counts here. Coverage by a wider key is answered by
		// isCoveredByPrimed.
		return primed != null && primed.contains(key);
	}

	/**
	 * Whether a partial key of the key was primed: then every row of the key is cached, and a key
	 * with nothing cached has no row.
	 */
	synchronized boolean isCoveredByPrimed(String table, JDBServiceKey key)
	{
		Set<JDBServiceKey> primed = mPrimed.get(table);
		if (primed != null)
		{
			// The partials come from the key, so what counts as covering is up to the key class.
			JDBServiceKey[] partials = key.getPartials();
			for (int i = 0; i < partials.length; i++)
			{
				if (primed.contains(partials[i]))
				{
					return true;
				}
			}
		}
		return false;
	}

	private static JDBServiceKey copy(JDBServiceKey key)
	{
		return key instanceof Prototype ? (JDBServiceKey) ((Prototype) key).newCopy() : key;
	}
}
