/*
 * Data structure object that refers to a report section through one unsigned section number.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A section of a report.
 */
public interface DSOReportSection extends DataStructObject {

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt sectionID);
}
