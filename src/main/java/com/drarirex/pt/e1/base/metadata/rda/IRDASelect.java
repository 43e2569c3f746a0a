/*
 * Exposes a section's data selection: the section ID, a criteria header that has no setter here,
 * and a selection flag.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * The data selection of a report section.
 */
public interface IRDASelect extends IRDARecord {

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt ui);

	ICriteriaHeader getCriteriaSpec();

	boolean getSelectionFlag();

	void setSelectionFlag(boolean selectionFlag);
}
