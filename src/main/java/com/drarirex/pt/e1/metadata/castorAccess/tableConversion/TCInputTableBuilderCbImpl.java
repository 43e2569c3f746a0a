/*
 * Builds a TCInputTableCbImpl step by step. setTableReference must come first to record the parent
 * table and its index, and buildTCInputTable then creates the input table from them. Later calls
 * add sequence entries or a header builder to that same table, and fetchResult hands it back.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.ISequenceInfo;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCInputTableBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.SequenceInfoCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType;

class TCInputTableBuilderCbImpl
	implements ITCInputTableBuilder
{
		private TCTableCbImpl tableRef;
		private int tableIndex;
		private TCInputTableCbImpl inputTable;
		
		public void setTableReference(ITCTable parentTableRef, int thisTableIndex)
		{
			// The cast throws ClassCastException for any ITCTable that is not a TCTableCbImpl.
			tableRef = (TCTableCbImpl)parentTableRef;
			tableIndex = thisTableIndex;
		}
		
		public ITCInputTable buildTCInputTable()
		{
			inputTable = new TCInputTableCbImpl(tableRef, tableIndex);
			return inputTable;
		}
		
		public ISequenceInfo buildSequenceInfo()
		{
			// Each call appends a fresh, empty sequence entry to the table's sequencing
			// collection; calling it before buildTCInputTable fails because inputTable is still
			// null.
			SequenceInfoCbImpl seqInfo = new SequenceInfoCbImpl(new SequenceInfoType());
			inputTable.getSequencing().add(seqInfo);
			return seqInfo;
		}
		
		/**
		 * Create a new header builder for this input table.
		 */
		public ICriteriaHeaderBuilder createHeaderBuilder()
		{
			// The header must already exist, since getCriteriaHeader stays null until
			// createCriteriaHeader runs on the input table.
			return new CriteriaHeaderBuilderCbImpl((CriteriaHeaderCbImpl)inputTable.getCriteriaHeader());
		}
		
		/**
		 * Get the result.
		 */
		public ITCInputTable fetchResult()
		{
			return inputTable;
		}

	}
