/*
 * Wraps a generated TCOutputTable data object, which names its target TC table by index and
 * carries an optional clear-table flag. New objects take the table reference and index directly.
 * Loaded ones look the index up in the parent header's parsed table list and fail with a
 * SerializationException if it is out of range.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCOutputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable;

import java.util.List;

public class TCOutputTableCbImpl
	implements ITCOutputTable, ICastorWrapper
{
	/**
	 * The parent passed in must be a TCHeaderCbImpl, and its table list must already hold the
	 * referenced tables.
	 */
	static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory()
	{
		public Object wrapObject(Object parent, Object aggregate)
			throws SerializationException
		{
			return new TCOutputTableCbImpl((TCOutputTable)aggregate, (List)(((TCHeaderCbImpl)parent).getTables()));
		}
		public String getTypeForInfo()
		{
			return "TC OutputTable";
		}
	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCOutputTableCbImpl.class.getName());
	
	private TCOutputTable castorTCOutputTable;
	private TCTableCbImpl tableRef;

	/**
	 * Construct the object using the given table reference.
	 * @param tableRef
	 */
	public TCOutputTableCbImpl(TCTableCbImpl tableRef, int tableRefIndex)
	{	
		// Unlike the input table, this constructor does not check tableRef for null.
		castorTCOutputTable = new TCOutputTable();	
		this.tableRef = tableRef;
		castorTCOutputTable.setRefOutputTable(tableRefIndex);
	}
 
	/**
	 * Constructor for when wrapping a castor object.
	 * @param castorTCOutputTable
	 * @throws SerializationException 
	 */
	public TCOutputTableCbImpl(TCOutputTable castorTCOutputTable, List parsedTables)
		throws SerializationException
	{
		this.castorTCOutputTable = castorTCOutputTable;

		try
		{
			// find the table.
			tableRef = (TCTableCbImpl) parsedTables
				.get(this.castorTCOutputTable.getRefOutputTable());
		}
		catch (IndexOutOfBoundsException ex)
		{
			StringBuffer msg = new StringBuffer(286);
			msg.append("Could not find the Table with sequence, ");
			msg.append(this.castorTCOutputTable.getRefOutputTable());
			msg.append("in the Table Conversion's table collection.");

			sE1Logger.severe(
				25,
				msg.toString(),
				null, null, ex);

			throw new SerializationException(
				SerializationException.ErrorCode.UNKNOWN_TC_REF, ex);
		}

	}

	public ITCTable getTable()

	{
		// Returns the wrapper resolved at construction, with no lookup by index on each call.
		return tableRef;		
	}
	
	public boolean clearTable()
	{
		return castorTCOutputTable.isClearTable();
	}
	
	public void setClearTable(boolean clear)
	{
		// True is stored as is; false is stored and then replaced by null, so the flag is dropped
		// from the data object rather than written as false.
		castorTCOutputTable.setClearTable(clear);
		if(!clear)
			castorTCOutputTable.setClearTable(null);
	}
	
	public Object getCastorObject()
	{
		return castorTCOutputTable;
	}
}
