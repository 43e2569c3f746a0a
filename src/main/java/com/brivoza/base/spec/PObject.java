package com.brivoza.base.spec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A spec object as the serialized spec table stores it: its name and version, and the object in
 * serialized form. The holder itself always deserializes; the object inside is read back on first
 * use, so a spec whose classes have changed shows as a missing object (to be generated again)
 * instead of a failed read.
 */
public class PObject implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String mName;
	private final String mVersion;
	private final String mLanguage;
	private final int mObjectType;
	private final byte[] mBytes;
	/**
	 * These are transient, so after deserialization they are null and false, which makes the first
	 * getRecycledObject read the object from mBytes.
	 */
	private transient Object mObject;
	private transient boolean mRecycled;

	/**
	 * @param name the name of the spec
	 * @param version the version of the spec
	 * @param language the language of the spec, null for the base language
	 * @param objectType the type code of the object
	 * @param object the spec object, which must be Serializable
	 */
	public PObject(String name, String version, String language, int objectType, Object object)
	{
		mName = name;
		mVersion = version;
		mLanguage = language;
		mObjectType = objectType;
		// The bytes are taken now, so later changes to the object are not stored; an object that
		// cannot be serialized fails here with IllegalArgumentException.
		mBytes = toBytes(object);
		mObject = object;
		// Marked as read so that a freshly built holder hands back the live object instead of
		// reading its own bytes.
		mRecycled = true;
	}

	public PObject(String name, Object object)
	{
		this(name, null, null, 0, object);
	}

	public String getName()
	{
		return mName;
	}

	/**
	 * The spec object; null when it can no longer be read back.
	 */
	public Object getObject()
	{
		return getRecycledObject();
	}

	/**
	 * The spec object read back from its serialized form, or null when that fails (for example
	 * because its class has changed since it was stored).
	 */
	public synchronized Object getRecycledObject()
	{
		// The method is synchronized, so threads sharing a holder read the bytes only once.
		if (!mRecycled)
		{
			// Set before reading so that a failed read is not retried; the object then stays null
			// for the life of this holder.
			mRecycled = true;
			try
			{
				ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(mBytes));
				try
				{
					mObject = in.readObject();
				}
				finally
				{
					in.close();
				}
			}
			catch (Exception e)
			{
				mObject = null;
			}
		}
		return mObject;
	}

	/**
	 * This holder in serialized form, as stored.
	 */
	public byte[] toByteArray()
	{
		// This writes the holder with its bytes but leaves out the transient object, so the result
		// reads back to a holder that loads its object on first use.
		return toBytes(this);
	}

	/**
	 * The holder of a stored byte array; its object is read on first use.
	 * 
	 * @throws IOException when the bytes are not a serialized PObject
	 */
	public static PObject fromByteArray(byte[] bytes) throws IOException
	{
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
		try
		{
			return (PObject) in.readObject();
		}
		catch (ClassNotFoundException | ClassCastException e)
		{
			// A stream holding another class, or a class that cannot be found, is reported as an
			// IOException, the same as a corrupt stream.
			throw new IOException("Not a serialized spec holder", e);
		}
		finally
		{
			in.close();
		}
	}

	private static byte[] toBytes(Object object)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			out.close();
			return bytes.toByteArray();
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("Spec object cannot be serialized: " + object, e);
		}
	}

	public String toString()
	{
		return "PObject[" + mName + ", " + mVersion + ", " + mLanguage + ", " + mObjectType + "]";
	}
}
