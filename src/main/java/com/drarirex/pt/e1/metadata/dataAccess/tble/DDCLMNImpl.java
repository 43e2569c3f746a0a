/*
 * Wraps one generated DDCLMN object, a column of a table spec, that MarshallingUtility fills from
 * XML or writes back as XML. The setters take NID or short values and store them as plain strings
 * and numbers. The getters return those stored values directly, so names come back as String
 * rather than NID. FACTORY lets a caller read an instance from a Reader, or get a builder, without
 * naming this class.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DDCLMN;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * One column record of a table spec (DDCLMN), read from and written to its XML form.
 */
public class DDCLMNImpl implements IDDCLMN, IMetaDataObject, IMarshaler
{
	/**
	 * Each createMetadataObject call parses a new instance, and each createMetadataBuilder call
	 * returns a new DDCLMNBuilder.
	 */
	public static final ICastorSpecTypeFactory FACTORY = new ICastorSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException
		{
			return new DDCLMNImpl(reader);
		}

		public Builder createMetadataBuilder()
		{
			return new DDCLMNBuilder();
		}
	};

	/**
	 * Builder of a new table column record.
	 */
	public static class DDCLMNBuilder implements Builder
	{
	}

	/**
	 * Only the constructors assign this field. Every other member reads or changes the wrapped
	 * object in place.
	 */
	private DDCLMN mColumn;

	public DDCLMNImpl()
	{
		mColumn = new DDCLMN();
	}

	/**
	 * Throws SerializationException when the reader's content cannot be read as a DDCLMN.
	 */
	public DDCLMNImpl(Reader reader) throws SerializationException
	{
		mColumn = (DDCLMN) MarshallingUtility.unmarshalObject(reader, DDCLMN.class);
	}

	public void marshal(Writer writer) throws SerializationException
	{
		MarshallingUtility.marshalObject(mColumn, writer);
	}

	public String getTableName()
	{
		// Returns the stored table id string as it is, without building an NID.
		return mColumn.getTableID();
	}

	public void setTableName(NID tableName)
	{
		// Rejects null before anything is written, so the stored table id is left unchanged on
		// failure.
		if (tableName == null)
		{
			throw new IllegalArgumentException("tableName cannot be null.");
		}
		mColumn.setTableID(tableName.toString());
	}

	public String getColumnAlias()
	{
		return mColumn.getDataItem();
	}

	public void setColumnAlias(NID columnAlias)
	{
		// Rejects null before anything is written, so the stored data item is left unchanged on
		// failure.
		if (columnAlias == null)
		{
			throw new IllegalArgumentException("columnAlias cannot be null.");
		}
		mColumn.setDataItem(columnAlias.toString());
	}

	public int getSequenceNumber()
	{
		// The sequence is set as a short but read back widened to an int.
		return mColumn.getSequence();
	}

	public void setSequenceNumber(short sequenceNumber)
	{
		mColumn.setSequence(sequenceNumber);
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.DDCLMN;
	}

	public String getID()
	{
		return TypeUtils.getObjectID(this);
	}

	public String toString()
	{
		// Prints the wrapped object's fields under the label IDDCLMN.
		return ReflectionBasedToStringHelper.toString("IDDCLMN", mColumn);
	}
}
