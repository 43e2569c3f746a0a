/*
 * Wraps a generated DDKEYH record, the header of one table index, behind IDDKEYH. FACTORY builds
 * an instance from a Reader through MarshallingUtility.unmarshalObject, and marshal writes the
 * same wrapped record back to a Writer. Each getter and setter reads or writes a field of that one
 * record, turning NID, UnsignedInt and IndexDescription values into the string or long form the
 * record stores. The primary and unique setters store TRUE or null.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DDKEYH;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * The header record of one index of a table spec (DDKEYH), read from and written to its XML form.
 */
public class DDKEYHImpl implements IDDKEYH, IMetaDataObject, IMarshaler
{
	/**
	 * Lets generic code that knows only the spec type parse a DDKEYHImpl from XML with
	 * createMetadataObject, or get a new DDKEYHBuilder with createMetadataBuilder.
	 */
	public static final ICastorSpecTypeFactory FACTORY = new ICastorSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException
		{
			return new DDKEYHImpl(reader);
		}

		public Builder createMetadataBuilder()
		{
			return new DDKEYHBuilder();
		}
	};

	/**
	 * Builder of a new index header record.
	 */
	public static class DDKEYHBuilder implements Builder
	{
	}

	/**
	 * The one generated record that every accessor reads and writes. The empty constructor starts
	 * it blank, the Reader constructor fills it from XML, and marshal writes it out again.
	 */
	private DDKEYH mIndex;

	public DDKEYHImpl()
	{
		mIndex = new DDKEYH();
	}

	public DDKEYHImpl(Reader reader) throws SerializationException
	{
		// The cast matches the class that is passed to unmarshalObject.
		mIndex = (DDKEYH) MarshallingUtility.unmarshalObject(reader, DDKEYH.class);
	}

	public void marshal(Writer writer) throws SerializationException
	{
		MarshallingUtility.marshalObject(mIndex, writer);
	}

	public String getTableName()
	{
		return mIndex.getTableID();
	}

	public void setTableName(NID tableName)
	{
		if (tableName == null)
		{
			throw new IllegalArgumentException("tableName cannot be null.");
		}
		// Stored as the NID's string form, which getTableName returns as it is.
		mIndex.setTableID(tableName.toString());
	}

	public long getIndexIdentifier()
	{
		return mIndex.getID();
	}

	public void setIndexIdentifier(UnsignedInt indexIdentifier)
	{
		// Stored as the long from toLong(), which getIndexIdentifier returns unchanged.
		mIndex.setID(indexIdentifier.toLong());
	}

	public String getDescription()
	{
		return mIndex.getDescription();
	}

	public void setDescription(IndexDescription desc)
	{
		if (desc == null)
		{
			throw new IllegalArgumentException("desc cannot be null.");
		}
		mIndex.setDescription(desc.toString());
	}

	public boolean isPrimary()
	{
		return mIndex.isIsPrimary();
	}

	public void setPrimary(boolean isPrimary)
	{
		// false is the default and is left out of the written record
		mIndex.setIsPrimary(isPrimary ? Boolean.TRUE : null);
	}

	public boolean isUnique()
	{
		return mIndex.isIsUnique();
	}

	public void setUnique(boolean isUnique)
	{
		// Same rule as setPrimary: false clears the flag to null and does not store FALSE.
		mIndex.setIsUnique(isUnique ? Boolean.TRUE : null);
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.DDKEYH;
	}

	public String getID()
	{
		// This is the key that WriteRepository puts into entry names.
		return TypeUtils.getObjectID(this);
	}

	public String toString()
	{
		// Prints the wrapped record's fields by reflection, under the interface name.
		return ReflectionBasedToStringHelper.toString("IDDKEYH", mIndex);
	}
}
