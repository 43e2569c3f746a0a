package com.brivoza.database.base;

/**
 * Properties of a database access. Those with a key are system-wide settings read from the
 * [JDBj-RUNTIME PROPERTIES] section of jdbj.ini (the default applies when the key is absent);
 * every property can also be set on one database access with setProperty.
 */
public enum JDBPropertyName
{
	/** "default", "none", "read uncommitted", "read committed", "repeatable read" or "serializable". */
	TRANSACTION_ISOLATION("transactionIsolation", "default"),
	/** Boolean: result sets that can update the rows they read. */
	RESULT_SET_UPDATABLE(null, Boolean.FALSE),
	/** Boolean: refuse inserts, updates and deletes. */
	READ_ONLY(null, Boolean.FALSE),
	/** The package whose specs the access reads. */
	PACKAGE_INFO(null, null),
	AS400_Database_ASP("AS400DatabaseASP", null),
	AS400_PACKAGE("as400Package", "JDBj"),
	AS400_PACKAGE_LIBRARY("as400PackageLibrary", null),
	AS400_EXTENDED_DYNAMIC("as400ExtendedDynamic", Boolean.TRUE),
	AS400_NATIVE_JDBC_DRIVER("as400NativeJDBCDriver", Boolean.FALSE);

	private final String mKey;
	private final Object mDefaultValue;

	/**
	 * A null key means the property is only set per access. A null default means it has no value
	 * until set.
	 */
	private JDBPropertyName(String key, Object defaultValue)
	{
		mKey = key;
		mDefaultValue = defaultValue;
	}

	/**
	 * The key in [JDBj-RUNTIME PROPERTIES], null for a property that is only set per access.
	 */
	public String getKey()
	{
		return mKey;
	}

	public Object getDefaultValue()
	{
		return mDefaultValue;
	}

	/**
	 * Whether the values of the property are Boolean.
	 */
	public boolean isBoolean()
	{
		// setProperty uses this to require a Boolean value. Properties whose default is not a
		// Boolean are not type-checked, apart from TRANSACTION_ISOLATION.
		return mDefaultValue instanceof Boolean;
	}
}
