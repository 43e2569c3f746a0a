package com.brivoza.database.services.security.wosecurity;

/**
 * <p>
 * This class represents a row of Web Object Security defined in F00950W for the
 * web object publish security type.
 * </p>
 */
public class WOSecurityEntryPublish extends WOSecurityEntry
{
	private boolean mIsPublish = false;
	private String mProductCode;
	private String mVersion;
	private String mFormName;
	private String mObjectName;
	private String mWONameID;
	private String mWOShortName;
	private String mWOCategory;
	private String mReportingCode;
    /** a flag indicating if the *BASE object is available; true unless a non-publish
     * entry for *BASE disables it. */
    private boolean mBaseAccessAvailable;

	public WOSecurityEntryPublish(
			String wocat,
			String woshortname,
			String wonameid,
			String objectName,
			String formName,
			String version,
	        String productCode,
			String reportCode,
			String publish
	)
	{
		super();
		mWOCategory = wocat;
		mObjectName = objectName;
		mFormName = formName;
		mVersion  =version;
		mProductCode = productCode;
		mWONameID  = wonameid;
		mReportingCode =reportCode;
		mWOShortName = woshortname;
		// Defaults to true; only a non-published row whose short name is *BASE turns it off.
		mBaseAccessAvailable = true;
		
		// Only the exact string "1" publishes; a null value throws NullPointerException.
		if (publish.equals("1"))
		{
			mIsPublish = true;
		}
		else
		{
			mIsPublish = false;
			//the *BASE is denied but all others available
			if (mWOShortName.trim().equals("*BASE")){
			    mBaseAccessAvailable = false;
			}			
		}
	}
		

	public boolean getSecurityFlag(int secType)
	{
		// Only PUBLISH_SECURITY is answered; other selectors throw.
		if(WOSecurityEntry.PUBLISH_SECURITY == secType){
			return mIsPublish;
		}
		else {
			return super.getSecurityFlag(secType);
		}
	}

	public String getWebObjectCategory()
	{
		return mWOCategory;
	}
	
	/**
	 * Returns the value of the WebObjectShortName item of this security entry
	 */
	public String getWebObjectShortName()
	{
		return mWOShortName;
	}

	public String getWebObjectShortNameID()
	{
		return mWONameID;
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
		return mReportingCode;
	}

    /**
     * @param baseAccessAvailable the baseAccess to set
     */
    public void setBaseAccessAvailable(boolean baseAccessAvailable)
    {
        this.mBaseAccessAvailable = baseAccessAvailable;
    }

    /**
     * @return the baseAccess
     */
    public boolean isBaseAccessAvailable()
    {
        return mBaseAccessAvailable;
    }
}
