package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Wraps a castor TCHeader, the table conversion record of a report spec. The formats are wrapped
 * first, then the tables that refer to them by position, then the input and output tables that
 * refer to the tables, so every reference is resolved against a list that is already wrapped.
 */
public class TCHeaderCbImpl
	implements ICastorWrapper
{
	private TCHeader castorTCHeader;

	private AggregateCollection aggregateFormats;
	private AggregateCollection aggregateTables;
	private AggregateCollection aggregateInputTables;
	private AggregateCollection aggregateOutputTables;
	private AggregateCollection aggregateProperties;

	public TCHeaderCbImpl()
	{
		castorTCHeader = new TCHeader();
		initialize();
	}

	public TCHeaderCbImpl(TCHeader castorTCHeader)
		throws SerializationException
	{
		this.castorTCHeader = castorTCHeader;
		initialize();

		AggrCollUtil.wrapCastorCollection(this, castorTCHeader.getTCFormat(), getTableFormats(),
			TCFormatCbImpl.wrapperFactory);
		AggrCollUtil.wrapCastorCollection(this, castorTCHeader.getTCTable(), getTables(),
			TCTableCbImpl.wrapperFactory);
		AggrCollUtil.wrapCastorCollection(this, castorTCHeader.getTCInputTable(), getInputTables(),
			TCInputTableCbImpl.wrapperFactory);
		AggrCollUtil.wrapCastorCollection(this, castorTCHeader.getTCOutputTable(), getOutputTables(),
			TCOutputTableCbImpl.wrapperFactory);
		AggrCollUtil.wrapCastorCollection(this, castorTCHeader.getTCProperty(), getProperties(),
			TCPropertyCbImpl.wrapperFactory);
	}

	private void initialize()
	{
		aggregateFormats = new AggregateCollection(TCFormatCbImpl.class,
			new ArrayList(), castorTCHeader.getTCFormat());
		aggregateTables = new AggregateCollection(TCTableCbImpl.class,
			new ArrayList(), castorTCHeader.getTCTable());
		aggregateInputTables = new AggregateCollection(TCInputTableCbImpl.class,
			new ArrayList(), castorTCHeader.getTCInputTable());
		aggregateOutputTables = new AggregateCollection(TCOutputTableCbImpl.class,
			new ArrayList(), castorTCHeader.getTCOutputTable());
		aggregateProperties = new AggregateCollection(TCPropertyCbImpl.class,
			new ArrayList(), castorTCHeader.getTCProperty());
	}

	/**
	 * @return the TCFormatCbImpl objects, in the order the tables refer to them
	 */
	public Collection getTableFormats()
	{
		return aggregateFormats;
	}

	/**
	 * @return the TCTableCbImpl objects, in the order the input and output tables refer to them
	 */
	public Collection getTables()
	{
		return aggregateTables;
	}

	public Collection getInputTables()
	{
		return aggregateInputTables;
	}

	public Collection getOutputTables()
	{
		return aggregateOutputTables;
	}

	public Collection getProperties()
	{
		return aggregateProperties;
	}

	public Object getCastorObject()
	{
		return castorTCHeader;
	}
}
