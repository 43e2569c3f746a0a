/*
 * Holds a trimmed data source name and a DataSourceType as a cache key that matches only an equal
 * key. It is never primable, stands only for an equal key and has no partials, so cache removal
 * touches just that key and isCoveredByPrimed is always false. The newCopy method gives the cache
 * its own copy of the key.
 */
package com.brivoza.database.services.ocm;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBServiceKey;

/**
 * The key of a data source master lookup: the data source name and kind.
 */
public class DataSourceKey implements JDBServiceKey, Prototype
{
	private String mDataSourceName;
	private DataSourceType mDataSourceType;

	public void setDataSourceName(String dataSourceName)
	{
		// Names that differ only in surrounding spaces make equal keys.
		mDataSourceName = dataSourceName == null ? null : dataSourceName.trim();
	}

	public void setDataSourceType(DataSourceType dataSourceType)
	{
		mDataSourceType = dataSourceType;
	}

	String getDataSourceName()
	{
		return mDataSourceName;
	}

	DataSourceType getDataSourceType()
	{
		return mDataSourceType;
	}

	public Object newCopy()
	{
		DataSourceKey copy = new DataSourceKey();
		copy.mDataSourceName = mDataSourceName;
		copy.mDataSourceType = mDataSourceType;
		return copy;
	}

	public boolean isPrimable()
	{
		return false;
	}

	public boolean isPartialOf(JDBServiceKey key)
	{
		return equals(key);
	}

	public JDBServiceKey[] getPartials()
	{
		return new JDBServiceKey[0];
	}

	public boolean equals(Object other)
	{
		// Types are compared by identity. String.valueOf lets a null name compare without
		// throwing.
		return other instanceof DataSourceKey && mDataSourceType == ((DataSourceKey) other).mDataSourceType
			&& String.valueOf(mDataSourceName).equals(String.valueOf(((DataSourceKey) other).mDataSourceName));
	}

	public int hashCode()
	{
		// Only the name is hashed, which stays consistent with equals. Keys of different types
		// with the same name share a hash.
		return String.valueOf(mDataSourceName).hashCode();
	}

	public String toString()
	{
		return mDataSourceType + " " + mDataSourceName;
	}
}
