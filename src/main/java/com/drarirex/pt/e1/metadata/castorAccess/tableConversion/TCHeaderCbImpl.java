package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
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
	implements IRDARecord, ICastorWrapper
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

	public RDARecordType getRecordType()
	{
		return RDARecordType.TCHEADER;
	}

	/**
	 * There is one table conversion record per report, so its key elements are all zero.
	 */
	public IRDARecordKey getKeyInfo()
	{
		return new IRDARecordKey()
		{
			public UnsignedInt getKeyElement1()
			{
				return UnsignedInt.ZERO_VALUE;
			}

			public UnsignedInt getKeyElement2()
			{
				return UnsignedInt.ZERO_VALUE;
			}

			public UnsignedShort getKeyElement3()
			{
				return UnsignedShort.ZERO_VALUE;
			}

			public UnsignedInt getKeyElement4()
			{
				return UnsignedInt.ZERO_VALUE;
			}
		};
	}

	public Object getCastorObject()
	{
		return castorTCHeader;
	}
}
