/*
 * Records when, from where and by whom a manifest was written. Equality compares all four fields
 * with null-aware checks, and the equal helper is shared with the other manifest classes of this
 * package.
 */
package com.brivoza.base.spec.manifest;

import java.io.Serializable;
import java.util.Date;

/**
 * When, from which host and server port, and by which user a serialized object manifest was
 * written.
 */
public class SerializedAuditTrack implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final Date mDate;
	private final String mHost;
	private final int mPort;
	private final String mUser;

	public SerializedAuditTrack(Date date, String host, int port, String user)
	{
		mDate = date;
		mHost = host;
		mPort = port;
		mUser = user;
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof SerializedAuditTrack))
		{
			return false;
		}
		SerializedAuditTrack track = (SerializedAuditTrack) other;
		return equal(mDate, track.mDate) && equal(mHost, track.mHost) && mPort == track.mPort
			&& equal(mUser, track.mUser);
	}

	public int hashCode()
	{
		// Uses only the date and port, which equals also compares, so equal tracks hash alike; a
		// null date hashes to the port alone.
		return mDate == null ? mPort : mDate.hashCode() ^ mPort;
	}

	static boolean equal(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}

	public String toString()
	{
		return "date " + mDate + ", host " + mHost + ", port " + mPort + ", user " + mUser;
	}
}
