package com.brivoza.base.spec;

/**
 * Names a spec: its object name and its type. Its text is the fully qualified name of the object.
 */
public class SpecReference
{
	private final String mName;
	private final SpecType mType;

	public SpecReference(String name, SpecType type)
	{
		mName = name;
		mType = type;
	}

	public String getName()
	{
		return mName;
	}

	public SpecType getType()
	{
		return mType;
	}

	public boolean equals(Object other)
	{
		return other instanceof SpecReference && toString().equals(other.toString());
	}

	public int hashCode()
	{
		return toString().hashCode();
	}

	public String toString()
	{
		return mType.getFullyQualifiedObjectName(mName);
	}
}
