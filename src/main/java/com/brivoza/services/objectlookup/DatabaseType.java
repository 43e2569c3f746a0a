package com.brivoza.services.objectlookup;

/**
 * The kinds of database a data source can be on.
 */
public enum DatabaseType
{
	ORACLE,
	E1ORACLE,
	SQLSERVER,
	MSDE_ODBC,
	MSDE_OLEDB,
	SSE,
	UDB,
	AS400;

	public boolean isOracle()
	{
		return this == ORACLE;
	}

	public boolean isE1Oracle()
	{
		return this == E1ORACLE;
	}

	/**
	 * True for SQL Server and its desktop editions (MSDE, SSE).
	 */
	public boolean isSQLServer()
	{
		// ORACLE and E1ORACLE stay separate; isOracle is false for E1ORACLE.
		return this == SQLSERVER || isMSDE() || isSSE();
	}

	public boolean isMSDE()
	{
		return this == MSDE_ODBC || this == MSDE_OLEDB;
	}

	public boolean isSSE()
	{
		return this == SSE;
	}

	public boolean isUDB()
	{
		return this == UDB;
	}

	public boolean isAS400()
	{
		return this == AS400;
	}

	/**
	 * The type of that name (case and surrounding blanks ignored), or null for an unknown name.
	 */
	public static DatabaseType getInstance(String name)
	{
		if (name != null)
		{
			for (DatabaseType type : values())
			{
				// Matches the constant name as written, so " sqlserver " gives SQLSERVER and
				// "msde_odbc" gives MSDE_ODBC.
				if (type.name().equalsIgnoreCase(name.trim()))
				{
					return type;
				}
			}
		}
		return null;
	}
}
