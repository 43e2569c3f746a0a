package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A column of a table spec: the data dictionary item at one position of the table.
 */
public interface IDDCLMN {

	String getTableName();

	void setTableName(NID tableName);

	String getColumnAlias();

	void setColumnAlias(NID columnAlias);

	/**
	 * @return the 1-based position of the column in its table
	 */
	int getSequenceNumber();

	/**
	 * The setter takes a short, so positions above 32767 cannot be set even though the getter
	 * returns int.
	 */
	void setSequenceNumber(short sequenceNumber);
}
