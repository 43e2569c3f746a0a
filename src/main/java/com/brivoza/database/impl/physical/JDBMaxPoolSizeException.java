package com.brivoza.database.impl.physical;

import com.brivoza.services.objectlookup.DatabaseDataSource;

/**
 * The pool of a data source has handed out as many connections as it may.
 */
public class JDBMaxPoolSizeException extends Exception
{
	public JDBMaxPoolSizeException(DatabaseDataSource dataSource)
	{
		// A null data source throws here, because its name is part of the message.
		super("Maximum number of connections reached for data source " + dataSource.getName());
	}
}
