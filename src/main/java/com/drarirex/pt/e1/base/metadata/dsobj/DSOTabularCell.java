/*
 * Data structure object that locates a tabular report cell by three unsigned numbers: its section,
 * row and column.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A cell of a tabular report.
 */
public interface DSOTabularCell extends DataStructObject {

	UnsignedInt getColumnID();

	void setColumnID(UnsignedInt columnID);

	UnsignedInt getRowID();

	void setRowID(UnsignedInt rowID);

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt sectionID);
}
