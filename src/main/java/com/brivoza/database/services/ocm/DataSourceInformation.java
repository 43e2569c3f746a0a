package com.brivoza.database.services.ocm;

/**
 * What an object configuration row tells about an object: its primary and secondary data
 * sources, its query-by-example status and, for an interop service, its port.
 */
public class DataSourceInformation
{
	private final String mPrimaryDataSourceName;
	private final String mSecondaryDataSourceName;
	private final String mQBEStatus;
	private final String mPortNumber;

	/**
	 * @param secondaryDataSourceName null when the object has none
	 */
	public DataSourceInformation(String primaryDataSourceName, String secondaryDataSourceName, String qbeStatus,
		String portNumber)
	{
		mPrimaryDataSourceName = primaryDataSourceName;
		mSecondaryDataSourceName = secondaryDataSourceName;
		mQBEStatus = qbeStatus;
		mPortNumber = portNumber;
	}

	public String getPrimaryDataSourceName()
	{
		return mPrimaryDataSourceName;
	}

	public String getSecondaryDataSourceName()
	{
		return mSecondaryDataSourceName;
	}

	public Object getQBEStatus()
	{
		return mQBEStatus;
	}

	public String getPortNumber()
	{
		return mPortNumber;
	}
}
