/*
 * Identifies a set of object configuration rows by five values, where null means any value. String
 * values are trimmed on the way in. isPartialOf tests whether every non-null value of one key
 * matches another key. getPartials names the broader user-and-environment key that covers a
 * narrower one. equals and hashCode both follow the five values, so keys can serve as map keys.
 */
package com.brivoza.database.services.ocm;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.services.objectlookup.ObjectType;

/**
 * The key of an object configuration lookup: user or role, environment, object name and type,
 * and the override in use. A value left null stands for any value; the key of a user (or role)
 * and environment alone reads all their rows at once.
 */
public class OCMKey implements JDBServiceKey, Prototype
{
	/**
	 * Each string field holds a trimmed value or null, never untrimmed input, because every setter
	 * passes through trim.
	 */
	private String mUserOrRole;
	private String mEnvironment;
	private String mObjectName;
	private ObjectType mObjectType;
	private String mOverride;

	/**
	 * Leaves all five values null, so the key covers any row until its setters are called.
	 */
	public OCMKey()
	{
	}

	public OCMKey(String userOrRole, String environment, String objectName, ObjectType objectType, String override)
	{
		setUserOrRole(userOrRole);
		setEnvironment(environment);
		setObjectName(objectName);
		setObjectType(objectType);
		setOverride(override);
	}

	public void setUserOrRole(String userOrRole)
	{
		mUserOrRole = trim(userOrRole);
	}

	public void setEnvironment(String environment)
	{
		mEnvironment = trim(environment);
	}

	public void setObjectName(String objectName)
	{
		mObjectName = trim(objectName);
	}

	public void setObjectType(ObjectType objectType)
	{
		mObjectType = objectType;
	}

	public void setOverride(String override)
	{
		mOverride = trim(override);
	}

	String getUserOrRole()
	{
		return mUserOrRole;
	}

	String getEnvironment()
	{
		return mEnvironment;
	}

	String getObjectName()
	{
		return mObjectName;
	}

	ObjectType getObjectType()
	{
		return mObjectType;
	}

	/**
	 * The copy repeats the stored values, so it needs no re-trimming; the ObjectType reference is
	 * shared with the original.
	 */
	public Object newCopy()
	{
		return new OCMKey(mUserOrRole, mEnvironment, mObjectName, mObjectType, mOverride);
	}

	public boolean isPrimable()
	{
		return true;
	}

	public boolean isPartialOf(JDBServiceKey key)
	{
		if (!(key instanceof OCMKey))
		{
			return false;
		}
		OCMKey other = (OCMKey) key;
		// A null value here covers anything, but a value here does not cover a null there. For
		// example, (U1, E1, null, null, null) is a partial of (U1, E1, P01, APP, null), but not
		// the other way round.
		return covers(mUserOrRole, other.mUserOrRole) && covers(mEnvironment, other.mEnvironment)
			&& covers(mObjectName, other.mObjectName) && covers(mObjectType, other.mObjectType)
			&& covers(mOverride, other.mOverride);
	}

	/**
	 * The key of the user (or role) and environment, whose rows include this key's.
	 */
	public JDBServiceKey[] getPartials()
	{
		// A key with no object name, type or override is already the broadest key, so it has no
		// partials. A null user or environment is still carried into the partial key as it is.
		if (mObjectName == null && mObjectType == null && mOverride == null)
		{
			return new JDBServiceKey[0];
		}
		return new JDBServiceKey[] {new OCMKey(mUserOrRole, mEnvironment, null, null, null)};
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof OCMKey))
		{
			return false;
		}
		OCMKey key = (OCMKey) other;
		// Unlike covers, a null value here matches only null there. Object types are compared by
		// reference.
		return same(mUserOrRole, key.mUserOrRole) && same(mEnvironment, key.mEnvironment)
			&& same(mObjectName, key.mObjectName) && mObjectType == key.mObjectType && same(mOverride, key.mOverride);
	}

	public int hashCode()
	{
		// This is consistent with equals, because equal keys print the same string, with null
		// printed as "null".
		return toString().hashCode();
	}

	public String toString()
	{
		return mUserOrRole + "/" + mEnvironment + "/" + mObjectName + "/" + mObjectType + "/" + mOverride;
	}

	private static String trim(String value)
	{
		return value == null ? null : value.trim();
	}

	private static boolean covers(Object mine, Object other)
	{
		return mine == null || mine.equals(other);
	}

	private static boolean same(Object mine, Object other)
	{
		return mine == null ? other == null : mine.equals(other);
	}
}
