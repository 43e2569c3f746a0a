package com.drarirex.pt.e1.base.metadata.factory.tableConversion;

import com.drarirex.pt.e1.base.metadata.ISequenceInfo;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;

/**
 * Builds one input table of a table conversion: set the table reference, build the table, then
 * add its sequencing and criteria.
 */
public interface ITCInputTableBuilder {

	/**
	 * Call this first. The index gives this table's position under the parent table.
	 */
	void setTableReference(ITCTable parentTableRef, int thisTableIndex);

	/**
	 * Call this after the table reference is set.
	 */
	ITCInputTable buildTCInputTable();

	/**
	 * Sequencing is built after the table.
	 */
	ISequenceInfo buildSequenceInfo();

	/**
	 * The criteria come last, through the header builder.
	 */
	ICriteriaHeaderBuilder createHeaderBuilder();

	/**
	 * Returns the table built by the earlier steps.
	 */
	ITCInputTable fetchResult();
}
