package com.brivoza.database.services.ocm;

/**
 * The kinds of data source in the data source master table, by their code there.
 */
public enum DataSourceType
{
	/**
	 * The code must match the data source type column of F98611, since the selection compares
	 * against it.
	 */
	DATABASE("D"),
	BUSINESS_LOGIC("L");

	private final String mCode;

	private DataSourceType(String code)
	{
		mCode = code;
	}

	public String getCode()
	{
		return mCode;
	}
}
