package com.drarirex.pt.e1.metadata.dataAccess;

import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.security.Session;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;

import java.util.Properties;

/**
 * Finds the data source of an object librarian table (such as F9860) of a path code through the
 * session's object configuration.
 */
public class OLDataSourceLookup
{
	private final Session mSession;
	private final String mPathCode;

	public OLDataSourceLookup(Session session, String pathCode)
	{
		mSession = session;
		mPathCode = pathCode;
	}

	/**
	 * @throws JDESpecException when the object configuration cannot be read or maps no data source
	 */
	public String getOLDataSourceName(String tableName) throws JDESpecException
	{
		Properties props = new Properties();
		props.put("session", mSession);
		try
		{
			ObjectLookupService ols = ObjectLookupServiceLoader.findService(props);
			DatabaseDataSource dataSource = ols.getDatabaseDataSource(tableName, ObjectType.TABLE);
			if (dataSource == null)
			{
				throw new JDESpecException(JDESpecErrorCode.SPEC_DATASOURCE_RESOLUTION_FAILED, mPathCode);
			}
			return dataSource.getName();
		}
		catch (ServiceException e)
		{
			throw new JDESpecException(JDESpecErrorCode.SPEC_DATASOURCE_RESOLUTION_FAILED, e, mPathCode);
		}
		catch (DataSourceNotFoundException e)
		{
			throw new JDESpecException(JDESpecErrorCode.SPEC_DATASOURCE_RESOLUTION_FAILED, e, mPathCode);
		}
	}
}
