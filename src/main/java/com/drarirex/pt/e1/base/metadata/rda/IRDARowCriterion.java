package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * The criteria of a row of a tabular report section.
 */
public interface IRDARowCriterion extends IRDARecord {

	/**
	 * The section and row IDs together name the row these criteria belong to.
	 */
	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt sectionID);

	UnsignedInt getRowID();

	void setRowID(UnsignedInt rowID);

	/**
	 * No setter is declared, so the header object can only be reached through this getter.
	 */
	ICriteriaHeader getCriteriaSpec();
}
