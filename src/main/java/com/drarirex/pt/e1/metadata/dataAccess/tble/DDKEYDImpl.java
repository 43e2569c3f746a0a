/*
 * Wraps one generated DDKEYD object, a column of an index of a table spec, that MarshallingUtility
 * fills from XML or writes back as XML. The setters take NID, UnsignedInt and OrderBy values and
 * store them as strings, numbers and SortOrderType. The default sort order is stored as null, so
 * it is left out of the written record. FACTORY lets a caller read an instance from a Reader, or
 * get a builder, without naming this class.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DDKEYD;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * One column record of an index of a table spec (DDKEYD), read from and written to its XML form.
 */
public class DDKEYDImpl implements IDDKEYD, IMetaDataObject, IMarshaler
{
	/**
	 * Each createMetadataObject call parses a new instance, and each createMetadataBuilder call
	 * returns a new DDKEYDBuilder.
	 */
	public static final ICastorSpecTypeFactory FACTORY = new ICastorSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException
		{
			return new DDKEYDImpl(reader);
		}

		public Builder createMetadataBuilder()
		{
			return new DDKEYDBuilder();
		}
	};

	/**
	 * Builder of a new index column record.
	 */
	public static class DDKEYDBuilder implements Builder
	{
	}

	/**
	 * The sort order a record without one has; it is left out of the written record.
	 */
	private static final OrderBy defaultOrderBy = OrderBy.getEnumFromLabel(new DDKEYD().getSortOrder().value());

	/**
	 * Only the constructors assign this field. Every other member reads or changes the wrapped
	 * object in place.
	 */
	private DDKEYD mIndexColumn;

	public DDKEYDImpl()
	{
		mIndexColumn = new DDKEYD();
	}

	/**
	 * Throws SerializationException when the reader's content cannot be read as a DDKEYD.
	 */
	public DDKEYDImpl(Reader reader) throws SerializationException
	{
		mIndexColumn = (DDKEYD) MarshallingUtility.unmarshalObject(reader, DDKEYD.class);
	}

	public void marshal(Writer writer) throws SerializationException
	{
		MarshallingUtility.marshalObject(mIndexColumn, writer);
	}

	public String getTableName()
	{
		return mIndexColumn.getTableID();
	}

	public void setTableName(NID tableName)
	{
		// Rejects null before anything is written, so the stored table id is left unchanged on
		// failure.
		if (tableName == null)
		{
			throw new IllegalArgumentException("tableName cannot be null.");
		}
		mIndexColumn.setTableID(tableName.toString());
	}

	public long getIndexIdentifier()
	{
		// Returns the index id as a long, which holds any unsigned 32 bit value set through
		// setIndexIdentifier.
		return mIndexColumn.getIndexID();
	}

	public void setIndexIdentifier(UnsignedInt indexIdentifier)
	{
		// Stores the UnsignedInt as its long value.
		mIndexColumn.setIndexID(indexIdentifier.toLong());
	}

	public String getColumnAlias()
	{
		return mIndexColumn.getColumnDataItem();
	}

	public void setColumnAlias(NID columnAlias)
	{
		// Rejects null before anything is written, so the stored column data item is left
		// unchanged on failure.
		if (columnAlias == null)
		{
			throw new IllegalArgumentException("columnAlias cannot be null.");
		}
		mIndexColumn.setColumnDataItem(columnAlias.toString());
	}

	public int getColumnSequence()
	{
		return mIndexColumn.getSequence();
	}

	public void setColumnSequence(int colSeqNbr)
	{
		mIndexColumn.setSequence(colSeqNbr);
	}

	public OrderBy getOrderBy()
	{
		// Converts the stored SortOrderType to an OrderBy through its label.
		return OrderBy.getEnumFromLabel(mIndexColumn.getSortOrder().value());
	}

	public void setOrderBy(OrderBy orderBy)
	{
		if (orderBy == null)
		{
			throw new IllegalArgumentException("orderBy cannot be null.");
		}
		// Compares by reference with defaultOrderBy. If they match, null is stored so the order is
		// left out of the written record. Any other order is converted through its string form
		// with SortOrderType.fromValue.
		mIndexColumn.setSortOrder(orderBy != defaultOrderBy ? SortOrderType.fromValue(orderBy.toString()) : null);
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.DDKEYD;
	}

	public String getID()
	{
		return TypeUtils.getObjectID(this);
	}

	public String toString()
	{
		// Prints the wrapped object's fields under the label IDDKEYD.
		return ReflectionBasedToStringHelper.toString("IDDKEYD", mIndexColumn);
	}
}
