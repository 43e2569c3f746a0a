package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;

/**
 * A column of the input table of a table conversion.
 */
public interface DSOInputColumn extends DataStructObject {

	int getDataItemSequence();

	void setDataItemSequence(int dataItemSequence);

	/**
	 * The table and data item of the column.
	 */
	IDBREF getDBREF();

	void setDBREF(IDBREF dbref);

	int getTableSequence();

	void setTableSequence(int tableSequence);
}
