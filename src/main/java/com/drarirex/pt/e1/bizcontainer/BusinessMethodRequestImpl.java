package com.drarirex.pt.e1.bizcontainer;

/**
 * A call of one business method, named by its qualified name, on behalf of a user session.
 */
public class BusinessMethodRequestImpl
{
	private BusinessMethodUserSession mUserSession;

	private String mQualifiedBusinessMethodName;

	/**
	 * Nothing is checked here; a null method name can still match a "*ALL" method mapping.
	 */
	public BusinessMethodRequestImpl(BusinessMethodUserSession userSession, String qualifiedBusinessMethodName)
	{
		this.mUserSession = userSession;
		this.mQualifiedBusinessMethodName = qualifiedBusinessMethodName;
	}

	public BusinessMethodUserSession getUserSession()
	{
		return mUserSession;
	}

	public String getQualifiedBusinessMethodName()
	{
		return mQualifiedBusinessMethodName;
	}
}
