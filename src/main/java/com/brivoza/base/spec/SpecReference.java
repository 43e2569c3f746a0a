package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * Names a runtime spec: its type and name, and the package it is read from. Two references to
 * the same type and name are equal whatever their package; the package is carried for the lookup.
 */
public class SpecReference implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String mName;
	private final SpecType mType;
	/**
	 * The package name is not final and not part of equals or hashCode, so setting it keeps a
	 * reference in the same hash bucket.
	 */
	private String mPackageName;

	public SpecReference(String name, SpecType type)
	{
		if (name == null)
		{
			throw new NullPointerException("name");
		}
		if (type == null)
		{
			throw new NullPointerException("type");
		}
		mName = name;
		mType = type;
	}

	/**
	 * The reference of a stored object id ("TYPE:name", see toString).
	 * 
	 * @throws IllegalArgumentException when the id names no spec type
	 */
	public SpecReference(String objectId)
	{
		int separator = objectId.indexOf(SpecType.SEPARATOR);
		// Only the first ':' splits: "TABLE:A:B" gives type TABLE and name "A:B"; a missing
		// separator or an unknown type throws below.
		SpecType type = separator < 0 ? null : SpecType.forName(objectId.substring(0, separator));
		if (type == null)
		{
			throw new IllegalArgumentException("Not a spec object id: " + objectId);
		}
		// The package name stays null until it is set, as with the other constructor.
		mType = type;
		mName = objectId.substring(separator + 1);
	}

	public String getName()
	{
		return mName;
	}

	public SpecType getType()
	{
		return mType;
	}

	public String getPackageName()
	{
		return mPackageName;
	}

	public void setPackageName(String packageName)
	{
		mPackageName = packageName;
	}

	/**
	 * Fetches of specs of the same name synchronize on one lock of this name.
	 */
	public String getLockName()
	{
		// Only the name counts, so specs of different types that share a name share one lock.
		return mName;
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof SpecReference))
		{
			return false;
		}
		SpecReference ref = (SpecReference) other;
		// Comparing types with == holds because deserialized types resolve to the constants.
		return mType == ref.mType && mName.equals(ref.mName);
	}

	public int hashCode()
	{
		return 31 * mType.hashCode() + mName.hashCode();
	}

	/**
	 * The object id, without the package name.
	 */
	public String toString()
	{
		return mType.getFullyQualifiedObjectName(mName);
	}
}
