package com.brivoza.services.objectlookup;

import com.brivoza.services.ServiceException;
import com.brivoza.services.ServiceFactory;

import java.util.Properties;

/**
 * Creates the object lookup service through the factory that reads the object configuration
 * tables. The properties are those of that factory (session, or user, password, environment and
 * role, or token; override).
 */
public final class ObjectLookupServiceLoader
{
	/**
	 * Loaded by name at run time, so this package does not depend on the factory at compile time.
	 */
	static final String FACTORY_CLASS = "com.brivoza.database.services.ocm.OCMServiceFactory";

	private ObjectLookupServiceLoader()
	{
	}

	public static ObjectLookupService findService(Properties props) throws ServiceException
	{
		ServiceFactory factory;
		try
		{
			// A new factory is made on every call; it must be public with a no-argument
			// constructor.
			factory = (ServiceFactory) Class.forName(FACTORY_CLASS).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException | ClassCastException e)
		{
			throw new ServiceException(e);
		}
		// A factory returning another kind of service throws ClassCastException here, not
		// ServiceException.
		return (ObjectLookupService) factory.findService(props);
	}
}
