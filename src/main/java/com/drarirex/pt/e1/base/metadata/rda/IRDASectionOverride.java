/*
 * Exposes the record that ties a report section and event ID to an overriding row report and
 * column report. Each of the two is named by report name, version name and section ID, and each
 * triple has its own getter and setter pairs.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * The row and column reports that override a tabular section.
 */
public interface IRDASectionOverride extends IRDARecord {

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt sectionID);

	UnsignedShort getEventID();

	void setEventID(UnsignedShort eventID);

	NID getRowReportName();

	void setRowReportName(NID rowReportName);

	NID getRowVersionName();

	void setRowVersionName(NID rowVersionName);

	UnsignedInt getRowSectionID();

	void setRowSectionID(UnsignedInt rowSectionID);

	NID getColReportName();

	void setColReportName(NID colReportName);

	NID getColVersionName();

	void setColVersionName(NID colVersionName);

	UnsignedInt getColSectionID();

	void setColSectionID(UnsignedInt colSectionID);
}
