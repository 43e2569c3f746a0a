package com.brivoza.database.services.security.wosecurity;

/**
 * <p>
 * The base class for WebObject security entries
 * </p>
 */
public abstract class WOSecurityEntry
{
	/**
	 * Flag selectors for getSecurityFlag. They are distinct from the WOSecurityType values used by
	 * the factory.
	 */
	public static final int EDITOR_SECURITY  = 1;	
	public static final int PERSONAL_SECURITY  = 2;	
	public static final int SHARE_SECURITY = 3;
	public static final int PUBLISH_SECURITY  = 4;	
	public static final int ACTIVE_SECURITY  = 5;
	public static final int MODIFY_SECURITY = 6;
	public static final int ACCESS_SECURITY = 7;

    /**
     * Subclasses answer only the selectors that apply to them; anything else falls through to this
     * throw.
     */
    public boolean getSecurityFlag(int secType) {
		throw new IllegalStateException("getSecurityFlag method cannot complete the request.");
    }

    public String getSecurityAccessLevel() {
		throw new IllegalStateException("getSecurityAccessLevel method cannot complete the request.");
    }

	public String getWebObjectCategory()
	{
		throw new IllegalStateException(
				"getWebObjectCategory method cannot be called for this security type.");
	}

	public String getWebObjectShortName()
	{
		// The message names getWebObjectName, not this method.
		throw new IllegalStateException(
				"getWebObjectName method cannot be called for this security type.");
	}

	public String getWebObjectShortNameID()
	{
		throw new IllegalStateException(
				"getWebObjectName method cannot be called for this security type.");
	}

	/**
	 * Returns the value of the ObjectName item of this security entry
	 */
	public String getObjectName()
	{
		throw new IllegalStateException(
				"getObjectName method cannot be called for this security type.");
	}

	/**
	 * Returns the value of the FormName item of this security entry
	 */
	public String getFormName()
	{
		throw new IllegalStateException(
				"getFormName method cannot be called for this security type.");
	}

	/**
	 * Returns the value of the Version item of this security entry
	 */
	public String getVersion()
	{
		throw new IllegalStateException(
				"getVersion method cannot be called for this security type.");
	}

	/**
	 * Returns the value of the ProductCode item of this security entry
	 */
	public String getProductCode()
	{
		throw new IllegalStateException(
				"getProductCode method cannot be called for this security type.");
	}


	/**
	 * Returns the value of the ReportingCode item of this security entry
	 */
	public String getReportingCode()
	{
		// The message names getProductCode although getReportingCode is the method that was
		// called.
		throw new IllegalStateException(
				"getProductCode method cannot be called for this security type.");
	}

}
