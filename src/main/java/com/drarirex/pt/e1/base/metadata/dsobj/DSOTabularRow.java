/*
 * Data structure object that locates a tabular report row by its section number and row number.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A row of a tabular report.
 */
public interface DSOTabularRow extends DataStructObject {

	UnsignedInt getRowID();

	void setRowID(UnsignedInt rowID);

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt sectionID);
}
