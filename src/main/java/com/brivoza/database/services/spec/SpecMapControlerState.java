package com.brivoza.database.services.spec;

import com.brivoza.base.spec.manifest.SerializedObjectManifest;

import java.util.Date;

/**
 * The state of the spec map controller. Setting the status stamps the time, which the state
 * machine measures its waits from.
 */
class SpecMapControlerState implements SpecMapInfo
{
	private SpecMapControlerStatus mStatus = SpecMapControlerStatus.UNDEFINED;
	/**
	 * Set at construction, so an UNDEFINED state's age counts from when this object was created.
	 */
	private Date mStateTimestamp = new Date();
	/** When a waiting state last logged; the epoch, so that the first wait logs at once. */
	private Date mLastLogTimestamp = new Date(0);
	private SerializedObjectManifest mSOManifest;

	public SpecMapControlerStatus getStatus()
	{
		return mStatus;
	}

	/**
	 * Every call restarts the state timestamp, even when the status is unchanged, so waits are
	 * measured from the last set and not from the last change.
	 */
	void setStatus(SpecMapControlerStatus status)
	{
		mStatus = status;
		mStateTimestamp = new Date();
	}

	public Date getStateTimestamp()
	{
		return mStateTimestamp;
	}

	Date getLastLogTimestamp()
	{
		return mLastLogTimestamp;
	}

	void setLastLogTimestamp(Date lastLogTimestamp)
	{
		mLastLogTimestamp = lastLogTimestamp;
	}

	public SerializedObjectManifest getSOManifest()
	{
		return mSOManifest;
	}

	void setSOManifest(SerializedObjectManifest manifest)
	{
		mSOManifest = manifest;
	}

	public String toString()
	{
		return mStatus + " since " + mStateTimestamp;
	}
}
