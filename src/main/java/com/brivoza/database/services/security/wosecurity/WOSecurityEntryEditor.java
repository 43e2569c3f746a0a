/*
 * Holds one editor-type web object security row. The descriptive strings are stored as given, and
 * three flags are turned into booleans once, in the constructor. getSecurityFlag answers
 * personalize, share and modify queries from those booleans. Every other flag type goes to the
 * base class, which throws IllegalStateException.
 */
package com.brivoza.database.services.security.wosecurity;

/**
 * <p>
 * This class represents a row of Web Object Security defined in F00950W for the
 * web object editor security type.
 * </p>
 */
public class WOSecurityEntryEditor extends WOSecurityEntry
{
	private boolean mCanCreatePersonal = false;
	private boolean mCanShare = false;
	private boolean mCanReserve = false;
	private String mAccessLevel;
	private String mProductCode;
	private String mVersion;
	private String mFormName;
	private String mObjectName;
	private String mReportCode;
	private String mWOCategory;

	public WOSecurityEntryEditor(
			String wocat,
			String objectName,
			String formName,
			String version,
			String productCode,
			String reportCode,
			String accessLevel,
			String reserveAbility,
			String createPersonalize,
			String canShare
	)
	{
		super();
		mWOCategory =wocat;
		mObjectName = objectName;
		mFormName = formName;
		mVersion = version;
		mReportCode = reportCode;
		mProductCode = productCode;
		mAccessLevel = accessLevel;

		// Only the exact string "1" sets a flag, and any other value, including blanks, leaves it
		// false. A null flag argument throws NullPointerException here.
		if (createPersonalize.equals("1"))
		{
			mCanCreatePersonal = true;
		}
		else
		{
			mCanCreatePersonal = false;
		}

		if (canShare.equals("1"))
		{
			mCanShare = true;
		}
		else
		{
			mCanShare = false;
		}

		if (reserveAbility.equals("1"))
		{
			mCanReserve = true;
		}
		else
		{
			mCanReserve = false;
		}
	}
		

	public boolean getSecurityFlag(int secType)
	{
		switch (secType){
			case WOSecurityEntry.PERSONAL_SECURITY: // Personal (Personalize) Security
				return mCanCreatePersonal;
			
			case WOSecurityEntry.SHARE_SECURITY: // Share Security
				return mCanShare;
				
			case WOSecurityEntry.MODIFY_SECURITY: // Reserve/Check-In Security
				return mCanReserve;
			// EDITOR_SECURITY, PUBLISH_SECURITY, ACTIVE_SECURITY and ACCESS_SECURITY all reach the
			// base method and throw.
			default:
				return super.getSecurityFlag(secType);
		}
		
	}

	/**
	 * Returned as the raw column string, with no parsing or validation.
	 */
	public String getSecurityAccessLevel(){
		return mAccessLevel;
	}

	public String getWebObjectCategory()
	{
		return mWOCategory;
	}

	public String getObjectName()
	{
		return mObjectName;
	}

	public String getFormName()
	{
		return mFormName;
	}

	public String getVersion()
	{
		return mVersion;
	}

	public String getProductCode()
	{
		return mProductCode;
	}

	public String getReportingCode()
	{
		return mReportCode;
	}
}
