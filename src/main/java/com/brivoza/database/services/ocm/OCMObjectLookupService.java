/*
 * Adapts OCM to ObjectLookupService for one session, whose user, environment, role and override
 * are fixed at construction. Each object lookup passes those values to OCM along with the object
 * name and type. A null result becomes DataSourceNotFoundException, and a JDBException is wrapped
 * in that exception too. Adding an override turns a JDBException into an IllegalStateException
 * instead, and removing one passes OCM's result straight through.
 */
package com.brivoza.database.services.ocm;

import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.BusinessLogicDataSource;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectType;

/**
 * The object lookup service of a signed-on user: it finds data sources through the object
 * configuration for the user, environment and role, with the user's override.
 */
public class OCMObjectLookupService implements ObjectLookupService
{
	private final OCM mOCM;
	private final String mUser;
	private final String mEnvironment;
	private final String mRole;
	private final String mOverride;

	public OCMObjectLookupService(OCM ocm, String user, String environment, String role, String override)
	{
		mOCM = ocm;
		mUser = user;
		mEnvironment = environment;
		mRole = role;
		mOverride = override;
	}

	/**
	 * The lookup by name uses none of the session's user, environment, role or override.
	 */
	public DatabaseDataSource getDatabaseDataSource(String dataSourceName) throws DataSourceNotFoundException
	{
		try
		{
			return found(mOCM.getDatabaseDataSource(dataSourceName), dataSourceName);
		}
		catch (JDBException e)
		{
			throw new DataSourceNotFoundException(e.getMessage(), e);
		}
	}

	public DatabaseDataSource getDatabaseDataSource(String objectName, ObjectType objectType)
		throws DataSourceNotFoundException
	{
		try
		{
			return found(mOCM.getDatabaseDataSource(mUser, mEnvironment, mRole, objectName, objectType, mOverride),
				objectType + " " + objectName);
		}
		catch (JDBException e)
		{
			throw new DataSourceNotFoundException(e.getMessage(), e);
		}
	}

	/**
	 * The primary and the secondary server of the object (either may be null); for an interop
	 * service, its one server.
	 */
	public BusinessLogicDataSource[] getBusinessLogicDataSources(String objectName, ObjectType objectType)
		throws DataSourceNotFoundException
	{
		try
		{
			// An interop service gets a one-element array. Every other type gets two elements,
			// primary then secondary, and these are not checked for null.
			if (objectType == ObjectType.INTEROP_SERVICE)
			{
				return new BusinessLogicDataSource[] {
					mOCM.getInteropServiceDataSource(mUser, mEnvironment, mRole, objectName, objectType)};
			}
			return new BusinessLogicDataSource[] {
				mOCM.getBusinessLogicDataSource(mUser, mEnvironment, mRole, objectName, objectType),
				mOCM.getSecondaryBusinessLogicDataSource(mUser, mEnvironment, mRole, objectName, objectType)};
		}
		catch (JDBException e)
		{
			throw new DataSourceNotFoundException(e.getMessage(), e);
		}
	}

	/**
	 * The role is not passed, so the override applies to the user and environment alone. This
	 * method declares no checked exception, so a JDBException is rethrown unchecked.
	 */
	public void addOverrideDatabaseDataSource(String objectName, ObjectType objectType, DatabaseDataSource dataSource)
	{
		try
		{
			mOCM.addOverrideDataSource(mUser, mEnvironment, objectName, objectType, dataSource, mOverride);
		}
		catch (JDBException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns whatever OCM returns, null included, with no not-found check.
	 */
	public DatabaseDataSource removeOverrideDatabaseDataSource(String objectName, ObjectType objectType)
	{
		return mOCM.removeOverrideDataSource(mUser, mEnvironment, objectName, objectType, mOverride);
	}

	/**
	 * Turns a null lookup result into the checked not-found exception; what names the object in
	 * the message.
	 */
	private static DatabaseDataSource found(DatabaseDataSource dataSource, String what)
		throws DataSourceNotFoundException
	{
		if (dataSource == null)
		{
			throw new DataSourceNotFoundException("No data source for " + what);
		}
		return dataSource;
	}
}
