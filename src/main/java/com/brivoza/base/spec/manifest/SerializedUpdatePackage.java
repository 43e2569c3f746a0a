package com.brivoza.base.spec.manifest;

import java.io.Serializable;
import java.util.Date;

/**
 * An update package deployed on top of the full package, as the serialized objects were last
 * brought in step with it.
 */
public class SerializedUpdatePackage implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String mName;
	private final Date mBuilt;
	private final Date mDeployed;
	private final Date mSerialized;

	/**
	 * @param serialized when the serialized objects were brought in step with the package
	 */
	public SerializedUpdatePackage(String name, Date built, Date deployed, Date serialized)
	{
		mName = name;
		mBuilt = built;
		mDeployed = deployed;
		// The serialized date has no getter; it takes part only in equals and toString.
		mSerialized = serialized;
	}

	public String getName()
	{
		return mName;
	}

	public Date getBuilt()
	{
		return mBuilt;
	}

	public Date getDeployed()
	{
		return mDeployed;
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof SerializedUpdatePackage))
		{
			return false;
		}
		SerializedUpdatePackage pkg = (SerializedUpdatePackage) other;
		// All four fields count, each compared null-safe, so two packages with the same name
		// differ when any of their dates does.
		return SerializedAuditTrack.equal(mName, pkg.mName) && SerializedAuditTrack.equal(mBuilt, pkg.mBuilt)
			&& SerializedAuditTrack.equal(mDeployed, pkg.mDeployed)
			&& SerializedAuditTrack.equal(mSerialized, pkg.mSerialized);
	}

	public int hashCode()
	{
		// Only the name is used, fewer fields than equals compares, so equal packages still land
		// in the same bucket.
		return mName == null ? 0 : mName.hashCode();
	}

	public String toString()
	{
		return "package " + mName + ", built " + mBuilt + ", deployed " + mDeployed + ", serialized " + mSerialized;
	}
}
