/*
 * Data structure object for a table column, given by a DBREF and a sequence number.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;

/**
 * A column of a table.
 */
public interface DSOTableColumn extends DataStructObject {

	IDBREF getDBREF();

	void setDBREF(IDBREF dbref);

	int getSequenceNum();

	void setSequenceNum(int sequenceNum);
}
