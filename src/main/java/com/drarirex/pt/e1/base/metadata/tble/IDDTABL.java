package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * The header of a table spec: the table's name and the name the database knows it by.
 */
public interface IDDTABL {

	/**
	 * Name of the table in the database.
	 */
	class SQLTableName extends AbstractStringValue {
		public SQLTableName(String value) {
			super(value);
		}
	}

	/**
	 * The spec name is returned as a String, though it is set from an NID.
	 */
	String getTableName();

	void setTableName(NID tableID);

	/**
	 * The database name is a separate field from the spec name and is set on its own.
	 */
	SQLTableName getSQLTableName();

	void setSQLTableName(SQLTableName sqlTableName);
}
