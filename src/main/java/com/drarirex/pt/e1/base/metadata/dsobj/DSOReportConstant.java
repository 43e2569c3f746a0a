/*
 * Data structure object that names a report constant by its unsigned constant number together with
 * the number of its section.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A constant of a report section.
 */
public interface DSOReportConstant extends DataStructObject {

	UnsignedInt getConstantID();

	void setConstantID(UnsignedInt constantID);

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt sectionID);
}
