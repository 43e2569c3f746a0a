package com.brivoza.base.spec;

import java.util.Vector;

/**
 * The spec of a table.
 */
public interface TableInfo
{
	String getTableName();

	/**
	 * The columns of the table in their order, each by its data dictionary alias.
	 */
	Vector getColumns();

	/**
	 * What the name of each column has before its alias (F9861's SI: SIOBNM for OBNM), null for
	 * none.
	 */
	String getPrefix();
}
