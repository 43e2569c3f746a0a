package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A variable of a report section, current or previous.
 */
public interface DSOReportVariable extends DataStructObject {

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt sectionID);

	/**
	 * A variable is named by its id together with its section's id.
	 */
	UnsignedInt getVariableID();

	void setVariableID(UnsignedInt variableID);
}
