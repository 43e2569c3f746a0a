/*
 * Holds the five values of one object's record in final fields that the constructor sets once and
 * the getters return unchanged.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

/**
 * The object librarian (F9860) record of an object: its module, function use, system code and
 * prefix.
 */
public class OLRecord
{
	private final String mObjectName;
	private final String mModuleName;
	private final String mFunctionUtility;
	private final String mSystem;
	private final String mPrefix;

	/**
	 * Stores the arguments as given, nulls included, without trimming or checks, so callers must
	 * keep this argument order.
	 */
	public OLRecord(String objectName, String moduleName, String functionUtility, String system, String prefix)
	{
		mObjectName = objectName;
		mModuleName = moduleName;
		mFunctionUtility = functionUtility;
		mSystem = system;
		mPrefix = prefix;
	}

	public String getObjectName()
	{
		return mObjectName;
	}

	public String getModuleName()
	{
		return mModuleName;
	}

	public String getFunctionUtility()
	{
		return mFunctionUtility;
	}

	public String getSystem()
	{
		return mSystem;
	}

	public String getPrefix()
	{
		return mPrefix;
	}
}
