package com.brivoza.services.objectlookup;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The type of object whose data source is looked up, by its code in the object configuration.
 */
public final class ObjectType implements Serializable
{
	/**
	 * Must stay declared above the constants; the constructors register into it, and static fields
	 * initialise in order.
	 */
	private static final Map<String, ObjectType> sTypes = new HashMap<String, ObjectType>();

	public static final ObjectType TABLE = new ObjectType("TBLE");
	public static final ObjectType BUSINESS_FUNCTION = new ObjectType("BSFN");
	public static final ObjectType UBE = new ObjectType("UBE");
	public static final ObjectType MEDIA_OBJECT = new ObjectType("MEDIA");
	public static final ObjectType INTEROP_SERVICE = new ObjectType("INTEROP");

	private final String mCode;

	private ObjectType(String code)
	{
		mCode = code;
		// Codes are stored upper case, which is what getInstance depends on.
		sTypes.put(code, this);
	}

	/**
	 * The type with that code (case and surrounding blanks ignored), or null for an unknown code.
	 */
	public static ObjectType getInstance(String code)
	{
		// " bsfn " gives BUSINESS_FUNCTION.
		return code == null ? null : sTypes.get(code.trim().toUpperCase());
	}

	/**
	 * Hands back the registered constant, so == comparisons still hold after deserialisation.
	 */
	private Object readResolve()
	{
		return sTypes.get(mCode);
	}

	public String toString()
	{
		return mCode;
	}
}
