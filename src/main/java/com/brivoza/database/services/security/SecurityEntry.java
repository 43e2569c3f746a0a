package com.brivoza.database.services.security;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;

/**
 * <p>
 * The abstract base class of (NonWebObject) security entrys. This class represents a row of security
 * defined in F00950
 * </p>
 */
public abstract class SecurityEntry
{

	/**
	 * Updates the row security entry for BLANKS.
	 * 
	 * @throws JDBException
	 */
	public void updateRowSecurityEntryForBLANKS(JDBCompositeTableDDInfo compositeDD)
			throws JDBException
	{
		// Every accessor in this base class throws IllegalStateException. Subclasses override only
		// the members that apply to their security type, so callers must know the entry's type
		// before calling.
		throw new IllegalStateException("updateRowSecurityEntryForBLANKS method cannot update ("
				+ compositeDD + ") for this security type.");
	}

	/**
	 * Updates the row security entry for RAZRAB.
	 * 
	 * @throws JDBException
	 */
	public void updateRowSecurityEntryForRAZRAB(JDBCompositeTableDDInfo compositeDD)
			throws JDBException
	{
		throw new IllegalStateException("updateRowSecurityEntryForRAZRAB method cannot update ("
				+ compositeDD + ") for this security type.");
	}

	/**
	 * Returns the entry flag for the specified flag type
	 */
	public boolean getFlag(SecurityEntryFlagType flagType)
	{
		// Reached when a subclass has no flags or does not support this flag type.
		throw new IllegalStateException("getFlag method cannot get flag (" + flagType
				+ ") for this security type.");
	}

	/**
	 * Returns the entry flag value for the specified flag type
	 */
	public String getFlagValue(SecurityEntryFlagType flagType)
	{
		throw new IllegalStateException("getFlagValue method cannot get flag value (" + flagType
				+ ") for this security type.");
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
	 * Returns the value of the DataItem item of this security entry
	 */
	public String getDataItem()
	{
		throw new IllegalStateException(
				"getDataItem method cannot be called for this security type.");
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
	 * Returns the value of the FromValue item of this security entry
	 */
	public String getFromValue()
	{
		throw new IllegalStateException(
				"getFromValue method cannot be called for this security type.");
	}

	/**
	 * Returns the value of the ThroughValue item of this security entry
	 */
	public String getThroughValue()
	{
		throw new IllegalStateException(
				"getThroughValue method cannot be called for this security type.");
	}

	/**
	 * Returns the value of the ExitID item of this security entry
	 */
	public long getExitID()
	{
		// Subclasses that do store an ID return -1 when the row had no value for it.
		throw new IllegalStateException("getExitID method cannot be called for this security type.");
	}

	/**
	 * Returns the value of the TabID item of this security entry
	 */
	public long getTabID()
	{
		throw new IllegalStateException("getTabID method cannot be called for this security type.");
	}
	
	/**
	 * Returns the value of the OBID item of this security entry
	 */
	public long getOBID()
	{
		throw new IllegalStateException("getOBID method cannot be called for this security type.");
	}

	/**
	 * getPortalView
	 * 
	 * @return whether the user can view the portal
	 */
	public boolean getPortalView()
	{
		throw new IllegalStateException("getPortalView method cannot be called for this security type.");
	}

	/**
	 * getPortalPersonalize
	 * 
	 * @return whether the user can personalize the portal
	 */
	public boolean getPortalPersonalize()
	{
		throw new IllegalStateException("getPortalPersonalize method cannot be called for this security type.");
	}

	/**
	 * getPortalComponents
	 * 
	 * @return whether the user can add and create portal components
	 */
	public boolean getPortalComponents()
	{
		throw new IllegalStateException("getPortalComponents method cannot be called for this security type.");
	}

	/**
	 * getPortalRelationships
	 * 
	 * @return whether the user can set relationships on the portal
	 */
	public boolean getPortalRelationships()
	{
		throw new IllegalStateException("getPortalRelationships method cannot be called for this security type.");
	}

	/**
	 * getPortalToolbars
	 * 
	 * @return whether the user can modify toolbars on the portal
	 */
	public boolean getPortalToolbars()
	{
		throw new IllegalStateException("getPortalToolbars method cannot be called for this security type.");
	}

	/**
	 * Get the portal access flag.
	 */
	public int getPortal()
	{
		throw new IllegalStateException("getPortal method cannot be called for this security type.");
	}

	/**
	 * @return int which is the Doc access level.
	 */
	public int getDoc()
	{
		throw new IllegalStateException("getDoc method cannot be called for this security type.");
	}
	
	/**
	 * @return int which is the Fine Cut access level.
	 */
	public int getFineCut()
	{
		throw new IllegalStateException("getFineCut method cannot be called for this security type.");
	}

	/**
	 * @return int which is the Favorites access level.
	 */
	public int getFavorites()
	{
		throw new IllegalStateException("getFavorites method cannot be calledfor this security type.");
	}
	
	/**
	 * @return int which is the Effectivity access level.
	 */
	public int getEffectivity()
	{
		throw new IllegalStateException("getEffectivity method cannot be called for this security type.");
	}

	/**
	 * @return int which is the Explorer access level.
	 */
	public int getExplorer()
	{
		throw new IllegalStateException("getExplorer method cannot be called for this security type.");
	}

	/**
	 * getRoughCut
	 * 
	 * @return int which is the Rough Cut run access level.
	 */
	public int getRoughCut()
	{
		throw new IllegalStateException("getRoughCut method cannot be called for this security type.");
	}

	/**
	 * @return boolean which indicates whether uni director security is enabled or not.
	 */
	public boolean getUniDirector()
	{
		throw new IllegalStateException(
				"getUniDirector method cannot be called for this security type.");
	}
	
	/**
	 * Get the fast path access flag.
	 */
	public int getFastPath()
	{
		throw new IllegalStateException("getFastPath method cannot be called for this security type.");
	}

	/**
	 * Get the workflow access flag.
	 */
	public int getWorkflow()
	{
		throw new IllegalStateException("getWorkflow method cannot be called for this security type.");
	}

	/**
	 * @return int which is the Read Only Reports run access level.
	 */
	public int getReadOnlyReports()
	{
		throw new IllegalStateException("getReadOnlyReports method cannot be called for this security type.");
	}

	
	/**
	 * @param aValue the value to check
	 * @return whether the value is within the range of this security entry
	 */
	public boolean isInRange(Object aValue) throws JDBException
	{
		// Only range-bearing entries such as row security override this; other types throw.
		throw new IllegalStateException("isInRange method cannot determine if"
				+ "value (" + aValue + ") is in range for this security type.");
	}

	public boolean isBusinessUnitSecurity()
	{
		// The message is built by concatenation and has no space between "cannot" and "be".
		throw new IllegalStateException("isBusinessUnitSecurity method cannot"
				+ "be called for this security type.");
	}

}
