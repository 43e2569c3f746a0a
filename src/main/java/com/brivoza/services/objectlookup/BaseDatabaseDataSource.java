/*
 * Holds the connection details of one database data source, read from a Properties set keyed by
 * the constants below or passed to one of two other constructors. Each constructor fills the
 * fields and then calls checkValidity, which rejects a missing or blank name and a missing or
 * unknown database type with MalformedDataSourceException. After construction the values are only
 * read through the getters.
 */
package com.brivoza.services.objectlookup;

import com.brivoza.base.util.StringUtils;

import java.io.Serializable;
import java.util.Properties;

/**
 * A database data source built from its values, or from properties named by the constants below.
 */
public class BaseDatabaseDataSource implements DatabaseDataSource, Serializable
{
	public static final String NAME = "name";
	public static final String DATABASE_TYPE = "databaseType";
	public static final String SERVER = "server";
	public static final String SERVER_PORT = "serverPort";
	public static final String DATABASE = "database";
	public static final String PHYSICAL_DATABASE = "physicalDatabase";
	public static final String OWNER = "owner";
	public static final String DATABASE_INSTANCE = "databaseInstance";
	public static final String DATABASE_PREFIX = "databasePrefix";
	public static final String UNICODE = "unicode";
	public static final String TRANSLATE = "translate";
	public static final String LOCAL = "local";

	private String mName;
	private DatabaseType mDatabaseType;
	private String mServer;
	private int mServerPort;
	private String mDatabase;
	private String mPhysicalDatabase;
	private String mOwner;
	private String mDatabaseInstance;
	private String mDatabasePrefix;
	private boolean mUnicode;
	private boolean mTranslateOn;
	private boolean mLocal;

	/**
	 * Reads the data source from the properties named by the constants of this class; name and
	 * databaseType are required, serverPort must be a number when given.
	 */
	public BaseDatabaseDataSource(Properties props) throws MalformedDataSourceException
	{
		mName = props.getProperty(NAME);
		// getInstance ignores case and surrounding blanks, so " oracle " gives ORACLE; an absent
		// or unknown name gives null, which checkValidity rejects.
		mDatabaseType = DatabaseType.getInstance(props.getProperty(DATABASE_TYPE));
		mServer = props.getProperty(SERVER);
		String port = props.getProperty(SERVER_PORT);
		try
		{
			// A missing or blank serverPort becomes 0; blanks are trimmed, so " 1521 " gives 1521,
			// while "15x1" fails below.
			mServerPort = (port == null || port.trim().length() == 0) ? 0 : Integer.parseInt(port.trim());
		}
		catch (NumberFormatException e)
		{
			// mName is already read, so the message names the data source, or shows null when name
			// was absent too.
			throw new MalformedDataSourceException("Data source " + mName + ": " + SERVER_PORT + " is not a number: " + port);
		}
		mDatabase = props.getProperty(DATABASE);
		// physicalDatabase falls back to database, so database "DTA" alone sets both to "DTA".
		mPhysicalDatabase = props.getProperty(PHYSICAL_DATABASE, mDatabase);
		mOwner = props.getProperty(OWNER);
		mDatabaseInstance = props.getProperty(DATABASE_INSTANCE);
		mDatabasePrefix = props.getProperty(DATABASE_PREFIX);
		// Absent unicode and translate are read as the string "true" and absent local as "false"
		// before StringUtils converts them.
		mUnicode = StringUtils.stringToBoolean(props.getProperty(UNICODE, "true"));
		mTranslateOn = StringUtils.stringToBoolean(props.getProperty(TRANSLATE, "true"));
		mLocal = StringUtils.stringToBoolean(props.getProperty(LOCAL, "false"));
		checkValidity();
	}

	public BaseDatabaseDataSource(String name, DatabaseType databaseType, String server, int serverPort,
		String database, boolean unicode, String owner, String databaseInstance)
		throws MalformedDataSourceException
	{
		mName = name;
		mDatabaseType = databaseType;
		mServer = server;
		mServerPort = serverPort;
		mDatabase = database;
		// This constructor takes no separate physical database, so the logical one serves for
		// both; mDatabasePrefix stays null and mLocal false.
		mPhysicalDatabase = database;
		mUnicode = unicode;
		mOwner = owner;
		mDatabaseInstance = databaseInstance;
		mTranslateOn = true;
		checkValidity();
	}

	public BaseDatabaseDataSource(String name, DatabaseType databaseType, String database, String physicalDatabase)
		throws MalformedDataSourceException
	{
		// No server is given here: mServer, mOwner and the other unset strings stay null and
		// mServerPort 0.
		mName = name;
		mDatabaseType = databaseType;
		mDatabase = database;
		mPhysicalDatabase = physicalDatabase;
		mUnicode = true;
		mTranslateOn = true;
		checkValidity();
	}

	private void checkValidity() throws MalformedDataSourceException
	{
		// The name is checked first, so a source lacking both name and type reports the missing
		// name.
		if (mName == null || mName.trim().length() == 0)
		{
			throw new MalformedDataSourceException("Data source has no " + NAME);
		}
		if (mDatabaseType == null)
		{
			throw new MalformedDataSourceException("Data source " + mName + " has no valid " + DATABASE_TYPE);
		}
	}

	public String getName()
	{
		return mName;
	}

	public DatabaseType getDatabaseType()
	{
		return mDatabaseType;
	}

	public String getServer()
	{
		return mServer;
	}

	public int getServerPort()
	{
		return mServerPort;
	}

	public String getDatabase()
	{
		return mDatabase;
	}

	public String getPhysicalDatabase()
	{
		return mPhysicalDatabase;
	}

	public String getOwner()
	{
		return mOwner;
	}

	public String getDatabaseInstance()
	{
		return mDatabaseInstance;
	}

	public String getDatabasePrefix()
	{
		return mDatabasePrefix;
	}

	public boolean isUnicode()
	{
		return mUnicode;
	}

	public boolean isTranslateOn()
	{
		return mTranslateOn;
	}

	public boolean isLocal()
	{
		return mLocal;
	}

	public String toString()
	{
		return mName + " (" + mDatabaseType + " " + mServer + ":" + mServerPort + "/" + mDatabase + ")";
	}
}
