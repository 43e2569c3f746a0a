package com.brivoza.base.spec.manifest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * The full package of a serialized object manifest, with the update packages deployed on top of it.
 */
public class SerializedPackageManifest extends SerializedUpdatePackage implements Cloneable
{
	private static final long serialVersionUID = 1L;

	private ArrayList<SerializedUpdatePackage> mUpdates = new ArrayList<SerializedUpdatePackage>();

	/**
	 * @param updates the update packages, null for none
	 */
	public SerializedPackageManifest(String name, Date built, Date deployed, Date serialized,
		SerializedUpdatePackage[] updates)
	{
		super(name, built, deployed, serialized);
		if (updates != null)
		{
			// The updates are copied into this manifest's own list, so later changes to the
			// caller's array do not show; null entries are kept.
			mUpdates.addAll(Arrays.asList(updates));
		}
	}

	public SerializedUpdatePackage[] getUpdates()
	{
		// Each call returns a new array, so changing it leaves the list as it is.
		return mUpdates.toArray(new SerializedUpdatePackage[mUpdates.size()]);
	}

	public void addUpdate(SerializedUpdatePackage update)
	{
		mUpdates.add(update);
	}

	/**
	 * A copy with a list of updates of its own (the updates themselves do not change).
	 */
	@SuppressWarnings("unchecked")
	protected SerializedPackageManifest clone()
	{
		try
		{
			SerializedPackageManifest copy = (SerializedPackageManifest) super.clone();
			// The copy gets its own list, so addUpdate on it leaves the original alone; the update
			// objects themselves are shared.
			copy.mUpdates = (ArrayList<SerializedUpdatePackage>) mUpdates.clone();
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public boolean equals(Object other)
	{
		return other instanceof SerializedPackageManifest && super.equals(other)
			&& mUpdates.equals(((SerializedPackageManifest) other).mUpdates);
	}

	public int hashCode()
	{
		// Only the name is used, as in the superclass; equal manifests have equal names, so this
		// agrees with equals.
		return super.hashCode();
	}

	public String toString()
	{
		return super.toString() + ", " + mUpdates.size() + " update(s)";
	}
}
