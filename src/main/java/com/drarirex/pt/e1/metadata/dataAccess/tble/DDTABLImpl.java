/*
 * Wraps a generated DDTABL record, the header of one table, behind IDDTABL. FACTORY reads it from
 * a Reader through MarshallingUtility, and marshal writes it back. The setters reject null and
 * store the table name and the SQL table name as strings. getSQLTableName wraps the stored string
 * in a new SQLTableName on each call.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDTABL;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DDTABL;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * The header record of a table spec (DDTABL), read from and written to its XML form.
 */
public class DDTABLImpl implements IDDTABL, IMetaDataObject, IMarshaler
{
	/**
	 * Lets generic code create a DDTABLImpl from XML, or get a DDTABLBuilder, knowing only the
	 * spec type.
	 */
	public static final ICastorSpecTypeFactory FACTORY = new ICastorSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException
		{
			return new DDTABLImpl(reader);
		}

		public Builder createMetadataBuilder()
		{
			return new DDTABLBuilder();
		}
	};

	/**
	 * Builder of a new table header record.
	 */
	public static class DDTABLBuilder implements Builder
	{
	}

	/**
	 * The one generated record that all accessors read and write. It is blank after the empty
	 * constructor and filled from XML by the Reader constructor.
	 */
	private DDTABL mTable;

	public DDTABLImpl()
	{
		mTable = new DDTABL();
	}

	public DDTABLImpl(Reader reader) throws SerializationException
	{
		mTable = (DDTABL) MarshallingUtility.unmarshalObject(reader, DDTABL.class);
	}

	public void marshal(Writer writer) throws SerializationException
	{
		MarshallingUtility.marshalObject(mTable, writer);
	}

	public String getTableName()
	{
		return mTable.getTableID();
	}

	public void setTableName(NID tableID)
	{
		if (tableID == null)
		{
			throw new IllegalArgumentException("tableID cannot be null.");
		}
		mTable.setTableID(tableID.toString());
	}

	public SQLTableName getSQLTableName()
	{
		// A new wrapper around the stored string on each call, so changing the returned object
		// leaves this record as it is. Pass the object to setSQLTableName to store a change.
		return new SQLTableName(mTable.getSQLTableName());
	}

	public void setSQLTableName(SQLTableName sqlTableName)
	{
		if (sqlTableName == null)
		{
			throw new IllegalArgumentException("sqlTableName cannot be null.");
		}
		mTable.setSQLTableName(sqlTableName.toString());
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.DDTABL;
	}

	public String getID()
	{
		// The key that WriteRepository uses in entry names.
		return TypeUtils.getObjectID(this);
	}

	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IDDTABL", mTable);
	}
}
