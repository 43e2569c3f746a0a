package com.brivoza.database.services.bootstrap;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.services.objectlookup.BaseDatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.MalformedDataSourceException;

import java.util.Map;
import java.util.Properties;

/**
 * What the database access starts from before the object configuration can be read: the data
 * source of the system tables, as [JDBj-BOOTSTRAP DATA SOURCE] of jdbj.ini gives it.
 */
public final class JDBBootstrap
{
	static final String BOOTSTRAP_DATA_SOURCE_SECTION = "JDBj-BOOTSTRAP DATA SOURCE";

	private static DatabaseDataSource sOCMDataSource;

	private JDBBootstrap()
	{
	}

	/**
	 * The data source that holds the object configuration and data source master tables.
	 */
	public static synchronized DatabaseDataSource getPhysicalOCMDatabaseDataSource() throws JDBException
	{
		// Built once under the class lock. If this throws, the field stays null and the next call
		// tries again.
		if (sOCMDataSource == null)
		{
			// A missing section raises BOOTSTRAP_ERROR rather than building a data source with no
			// settings.
			Map section = JDBConfig.getInstance().getSection(BOOTSTRAP_DATA_SOURCE_SECTION);
			if (section == null)
			{
				throw new JDBException(JDBErrorCode.BOOTSTRAP_ERROR);
			}
			Properties props = new Properties();
			// Copies the section into Properties, the form BaseDatabaseDataSource takes.
			props.putAll(section);
			try
			{
				sOCMDataSource = new BaseDatabaseDataSource(props);
			}
			catch (MalformedDataSourceException e)
			{
				throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, e, e.getMessage());
			}
		}
		// Once built, this is kept even if the configuration changes later.
		return sOCMDataSource;
	}
}
