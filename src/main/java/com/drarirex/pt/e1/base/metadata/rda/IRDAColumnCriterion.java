package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * The criteria of a column of a tabular report section.
 */
public interface IRDAColumnCriterion extends IRDARecord {

	/**
	 * The section and column IDs together name the column these criteria belong to.
	 */
	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt ui);

	UnsignedInt getColumnID();

	void setColumnID(UnsignedInt ui);

	/**
	 * No setter is declared, so the header object can only be reached through this getter.
	 */
	ICriteriaHeader getCriteriaSpec();
}
