package com.drarirex.pt.e1.bizcontainer;

/**
 * The user session a business method request runs in.
 */
public class BusinessMethodUserSession
{
	private String mUserEnvironment;

	/**
	 * Compared by exact, case-sensitive equality when a mapping is chosen.
	 */
	public BusinessMethodUserSession(String userEnvironment)
	{
		this.mUserEnvironment = userEnvironment;
	}

	public String getUserEnvironment()
	{
		return mUserEnvironment;
	}
}
