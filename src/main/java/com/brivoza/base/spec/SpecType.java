package com.brivoza.base.spec;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The kinds of runtime (serialized) specs. Constants are compared with ==; each one is the prefix
 * of the object ids of its specs, so a spec is stored under "TYPE:name".
 */
public final class SpecType implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * This must stay above the constants: each constructor registers itself here, and static
	 * initializers run in text order, so moving it below them fails with NullPointerException.
	 */
	private static final Map<String, SpecType> sByName = new HashMap<String, SpecType>();

	/** Separates the type from the spec name in an object id. */
	static final char SEPARATOR = ':';

	// name, personal version, cross reference, wildcard delete
	public static final SpecType APPLICATION = new SpecType("APPLICATION", true, false, true);
	public static final SpecType APP_INFO = new SpecType("APP_INFO", true, false, true);
	public static final SpecType ER = new SpecType("ER", true, false, true);
	public static final SpecType BLC = new SpecType("BLC", true, false, true);
	public static final SpecType BSFN = new SpecType("BSFN", true, false, true);
	public static final SpecType NER = new SpecType("NER", true, false, true);
	public static final SpecType TER = new SpecType("TER", true, false, true);
	public static final SpecType BSFNUBE_DSTR = new SpecType("BSFNUBE_DSTR", true, false, true);
	public static final SpecType PO_DSTR = new SpecType("PO_DSTR", true, false, true);
	public static final SpecType REPORT = new SpecType("REPORT", true, false, true);
	public static final SpecType REPORT_INFO = new SpecType("REPORT_INFO", true, false, true);
	public static final SpecType PRINT_INFO = new SpecType("PRINT_INFO", true, false, true);
	public static final SpecType REPORT_JOBQUEUE = new SpecType("REPORT_JOBQUEUE", true, false, true);
	public static final SpecType REPORT_LICENSING = new SpecType("REPORT_LICENSING", true, false, true);
	public static final SpecType REPORT_SELECTION = new SpecType("REPORT_SELECTION", true, false, true);
	public static final SpecType REPORT_SEQUENCE = new SpecType("REPORT_SEQUENCE", true, false, true);
	/**
	 * Only TABLE, VIEW and COMPOSITE_TABLE record cross references.
	 */
	public static final SpecType TABLE = new SpecType("TABLE", true, true, true);
	public static final SpecType VIEW = new SpecType("VIEW", true, true, true);
	public static final SpecType COMPOSITE_TABLE = new SpecType("COMPOSITE_TABLE", true, true, true);
	/**
	 * DICT has no personal version; MANIFEST below also has no wildcard delete.
	 */
	public static final SpecType DICT = new SpecType("DICT", false, false, true);
	/** The serialized object manifest: one shared row, never personal, never wiped by a wildcard. */
	public static final SpecType MANIFEST = new SpecType("MANIFEST", false, false, false);

	private final String mName;
	private final boolean mPersonalVersionApplicable;
	private final boolean mCrossReferenceNeeded;
	private final boolean mWildCardDeleteSupported;

	private SpecType(String name, boolean personal, boolean crossReference, boolean wildCardDelete)
	{
		mName = name;
		mPersonalVersionApplicable = personal;
		mCrossReferenceNeeded = crossReference;
		mWildCardDeleteSupported = wildCardDelete;
		// Registering by name is what lets forName and readResolve map a name back to its
		// constant; a second constant of the same name would replace the first.
		sByName.put(name, this);
	}

	/**
	 * The object id of the spec of this type with that name, as stored in the serialized spec
	 * table and used as the key of the bootstrap map.
	 */
	public String getFullyQualifiedObjectName(String name)
	{
		// For example, TABLE with name "F9861" gives "TABLE:F9861".
		return mName + SEPARATOR + name;
	}

	/**
	 * Whether a user can have a personal version of specs of this type.
	 */
	public boolean isPersonalVersionApplicable()
	{
		return mPersonalVersionApplicable;
	}

	/**
	 * Whether specs of this type record the specs they are made of (tables and views: their
	 * columns' data dictionary items).
	 */
	public boolean isCrossReferenceNeeded()
	{
		return mCrossReferenceNeeded;
	}

	/**
	 * Whether all specs of this type may be deleted at once by a wildcard name.
	 */
	public boolean isWildCardDeleteSupported()
	{
		return mWildCardDeleteSupported;
	}

	/**
	 * The type of that name, null for none.
	 */
	static SpecType forName(String name)
	{
		// A name that no constant has gives null.
		return sByName.get(name);
	}

	/** Keeps the constants unique when a type is deserialized. */
	private Object readResolve()
	{
		// Returns the registered constant so that == comparisons keep working on deserialized
		// types.
		return forName(mName);
	}

	public String toString()
	{
		return mName;
	}
}
