package com.brivoza.services;

import java.util.Properties;

/**
 * Creates a service from a set of properties; each factory documents the properties it reads.
 */
public interface ServiceFactory
{
	/**
	 * Each call may build a new service; the properties this reads depend on the factory.
	 */
	Service findService(Properties props) throws ServiceException;
}
