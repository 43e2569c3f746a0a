/*
 * Wraps a generated TCInputTable data object, linking it to the TC table it reads from and
 * exposing its optional criteria header and its column sequence list. One constructor builds a new
 * object that points at a table by index. The other wraps a loaded object, resolves that index
 * against the parent's list of parsed tables and rebuilds a wrapper for each stored sequence
 * entry. Both constructors hand the sequence wrappers and the underlying column sequence list to
 * one AggregateCollection.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.SequenceInfoCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CREHEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TCInputTableCbImpl
	implements ITCInputTable, ICastorWrapper
{
	/**
	 * Factory used when wrapping loaded input tables; the parent must be a TCHeaderCbImpl, whose
	 * table list is used to resolve the referenced table.
	 */
	static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory()
	{
		public Object wrapObject(Object parent, Object aggregate)
			throws SerializationException
		{
			return new TCInputTableCbImpl((TCInputTable)aggregate, (List)(((TCHeaderCbImpl)parent).getTables()));
		}
		public String getTypeForInfo()
		{
			return "TC InputTable";
		}
	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCInputTableCbImpl.class.getName());
	
	private TCInputTable castorTCInputTable;
	private AggregateCollection aggregateSequences;
	private CriteriaHeaderCbImpl creHeaderObj;
	private TCTableCbImpl tableRef;
	
	/**
	 * Construct the object using the given table reference.
	 * @param tableRef
	 */
	public TCInputTableCbImpl(TCTableCbImpl tableRef, int tableRefIndex)
	{
		if(null == tableRef)
			throw new IllegalArgumentException("tableRef cannot be null");
			
		castorTCInputTable = new TCInputTable();	
		this.tableRef = tableRef;
		// Only the index is stored in the data object; the wrapper keeps the direct table
		// reference in its own field.
		castorTCInputTable.setRefInputTable(tableRefIndex);
		
		initialize();
	}
	
	/**
	 * Constructor for when wrapping a castor object.
	 * @param castorTCInputTable
	 * @throws SerializationException 
	 */
	public TCInputTableCbImpl(TCInputTable castorTCInputTable, List parsedTables)
		throws SerializationException
	{
		this.castorTCInputTable = castorTCInputTable;

		// initialize must run before the loop below, which adds to aggregateSequences.
		initialize();

		try
		{
			// The stored index is a position in parsedTables, so the tables must be parsed before
			// their input tables. For example, an index of 3 with only 3 tables loaded lands in
			// the catch.
			tableRef = (TCTableCbImpl) parsedTables
				.get(this.castorTCInputTable.getRefInputTable());
		}
		catch (IndexOutOfBoundsException ex)
		{
			StringBuffer msg = new StringBuffer(286);
			msg.append("Table Conversion Load -- The TC Table with sequence, ");
			msg.append(this.castorTCInputTable.getRefInputTable());
			msg.append(", Could not be found.");

			sE1Logger.severe(
				25,
				msg.toString(),
				null, null, ex);
			throw new SerializationException(
				SerializationException.ErrorCode.UNKNOWN_TC_REF, ex);
		}

		if (null != this.castorTCInputTable.getCREHEADER())
		{
			creHeaderObj = new CriteriaHeaderCbImpl(this.castorTCInputTable.getCREHEADER());	
		}
		
		// Each stored sequence entry gets a wrapper, added through the aggregate.
		Iterator it = this.castorTCInputTable.getColumnSequence().iterator();
		
		while(it.hasNext())
		{
			SequenceInfoCbImpl seqInfo = new SequenceInfoCbImpl((SequenceInfoType)it.next());
			aggregateSequences.add(seqInfo);
		}
	}
	
	private void initialize()
	{
		aggregateSequences = new AggregateCollection(SequenceInfoCbImpl.class,
				new ArrayList(), castorTCInputTable.getColumnSequence());
	}
	
	public ITCTable getTableRef()
	{
		return tableRef;
	}
	
	public void createCriteriaHeader()
	{
		// Does nothing if a header already exists, so repeated calls keep the first header.
		if(null == creHeaderObj)
		{
			castorTCInputTable.setCREHEADER(new CREHEADER());
			creHeaderObj = new CriteriaHeaderCbImpl(castorTCInputTable.getCREHEADER());	
		}
	}
	
	public void removeCriteriaHeader()
	{
		// Clears both the data object's header and the wrapper, so getCriteriaHeader returns null
		// afterwards.
		if(null != creHeaderObj)
		{
			castorTCInputTable.setCREHEADER(null);
			creHeaderObj = null;
		}
	}
	
	public ICriteriaHeader getCriteriaHeader()
	{
		return creHeaderObj;
	}
	
	public Collection getSequencing()
	{
		return aggregateSequences;
	}
	
	public Object getCastorObject()
	{
		return castorTCInputTable;
	}
}
