package com.drarirex.pt.e1.base.metadata.tableConversion;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;

import java.util.Collection;

/**
 * A table that a table conversion reads, with its selection and sequencing.
 */
public interface ITCInputTable {

	ITCTable getTableRef();

	/**
	 * createCriteriaHeader and removeCriteriaHeader are the only declared ways to add or drop the
	 * header that getCriteriaHeader returns.
	 */
	void createCriteriaHeader();

	void removeCriteriaHeader();

	ICriteriaHeader getCriteriaHeader();

	/**
	 * @return the ISequenceInfo objects, in sort order
	 */
	Collection getSequencing();
}
