package com.brivoza.database.services.security.wosecurity;

/**
 * <p>
 * This class represents a row of Web Object Security defined in F00950W for the
 * web object access security type.
 * </p>
 */
public class WOSecurityEntryAccess extends WOSecurityEntry
{
    private boolean mCanAccess = false;
    private String mWOCategory;

    public WOSecurityEntryAccess(String wocat, String access)
    {
        super();
        mWOCategory = wocat;
        // Only the exact string "1" grants access; null access throws NullPointerException.
        if (access.equals("1")){
            mCanAccess = true;
        }
        else {
            mCanAccess = false;
        }
    }

	public String getWebObjectCategory()
	{
		return mWOCategory;
	}

    /**
     * Only ACCESS_SECURITY is answered; other selectors throw.
     */
    public boolean getSecurityFlag(int secType){
        if (WOSecurityEntry.ACCESS_SECURITY == secType){
            return mCanAccess;
        }
        else {
            return super.getSecurityFlag(secType);
        }
    }
}
