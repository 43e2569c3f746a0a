package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAHyperitem;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.Optional;

/**
 * This class includes methods to get information from the JDE Metadata FDAHyperitem class. The FDAHyperitemCbImpl class is the primary component used to get and set information about an FDAHyperitem.
 */
public class FDAHyperitemCbImpl implements IFDAHyperitem, IMarshaler, ICastorWrapper
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAHyperitemCbImpl.class.getName());

	private static final boolean defaultOverrideText = false;

	/** Wrapped object that FDAHyperitemCbImpl extends. Castor object from the generated classes. */
	private FDAHyperItem theHyperItem;

	/**
	 * Constructor that takes a Reader object and builds the FDAHyperitemCbImpl object.
	 * 
	 * @param aReader
	 *            Reader object containing the XML information to create the object.
	 * @throws SerializationException
	 */
	public FDAHyperitemCbImpl(Reader aReader) throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "FDAHyperItemCbImpl(Reader) called", null, null, null);
		}

		// theHyperItem is assigned only here; if unmarshalling throws, the constructor fails and
		// no object is produced.
		this.unmarshal(aReader);
	}

	/**
	 * Constructor that takes an FDAHyperItem object and wraps it in a FDAHyperitemCbImpl object.
	 * 
	 * @param anHyperItem
	 *            FDAHyperItem object to wrap in a FDAHyperitemCbImpl object.
	 */
	public FDAHyperitemCbImpl(FDAHyperItem anHyperItem)
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new HyperItemCbImpl(FDAHyperItem)", null, null, null);
		}

		this.theHyperItem = anHyperItem;
	}

	/**
	 * Default constructor.
	 */
	public FDAHyperitemCbImpl()
	{
		// The default constructor wraps an empty FDAHyperItem, so the key getters that are not
		// null-guarded depend on the values that item holds by default.
		this(new FDAHyperItem());

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "FDAHyperItemCbImpl called", null, null, null);
		}
	}

	public void marshal(Writer writer) throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "Begin marshal", null, null, null);
		}

		MarshallingUtility.marshalObject(theHyperItem, writer);

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "End marshal", null, null, null);
		}
	}

	private void unmarshal(Reader reader) throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "Begin unmarshal", null, null, null);
		}

		// A null reader is rejected with an IllegalArgumentException rather than being handed to
		// the marshaller.
		if (reader == null)
		{
			sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
			throw new IllegalArgumentException("Input reader should not be null");
		}

		this.theHyperItem = (FDAHyperItem)MarshallingUtility.unmarshalObject(reader, FDAHyperItem.class);

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "Existing unmarshal", null, null, null);
		}
	}

	@Override
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IFDAHyperItem", this);
	}

	/**
	 * Return the FDAHyperItem object that FDAHyperitemCbImpl wraps.
	 */
	public Object getCastorObject()
	{
		return this.theHyperItem;
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.FDASPEC;
	}

	public IFDARecord.FDARecordTypes getRecordType()
	{
		return IFDARecord.FDARecordTypes.DR_HYPERITEM;
	}

	public IFDARecordKey getKeyInfo()
	{
		// The key is built from live getters, so it reflects later changes to the wrapped item
		// rather than a snapshot taken when getKeyInfo is called.
		return new IFDARecordKey()
		{
			public NID getKeyElement1()
			{
				return getFormName();
			}

			public UnsignedInt getKeyElement2()
			{
				return getHyperControlObjectId();
			}

			public UnsignedShort getKeyElement3()
			{
				// An unset bitmap strip reads as 0 in the key.
				return getBitmapStrip();
			}

			public UnsignedInt getKeyElement4()
			{
				return getItemSequence();
			}
		};
	}

	/**
	 * The form name with which the hyperitem is associated. Type: NID
	 */
	public NID getFormName()
	{
		return NID.createNIDNoThrow(this.theHyperItem.getFormName());
	}

	/**
	 * The form name with which the hyperitem is associated. Type: NID
	 */
	public void setFormName(NID aNID)
	{
		if (null != aNID)
		{
			this.theHyperItem.setFormName(aNID.toString());
		}
		else
		{
			throw new IllegalArgumentException("Form name should not be null");
		}
	}

	/**
	 * The unique object id for the hyper control to which the hyperitem is associated. Type: doid
	 */
	public UnsignedInt getHyperControlObjectId()
	{
		// This is not null-guarded, unlike the optional fields.
		return new UnsignedInt(this.theHyperItem.getHyperControlObjectId());
	}

	/**
	 * The unique object id for the hyper control to which the hyperitem is associated. Type: doid
	 */
	public void setHyperControlObjectId(UnsignedInt doid)
	{
		if (null != doid)
		{
			this.theHyperItem.setHyperControlObjectId(doid.toLong());
		}
		else
		{
			throw new IllegalArgumentException("Hy per Control Object Id should not be null");
		}
	}

	/**
	 * The item sequence number of the hyperitem. Type: unsignedlong
	 */
	public UnsignedInt getItemSequence()
	{
		return new UnsignedInt(this.theHyperItem.getItemSequence());
	}

	/**
	 * The item sequence number of the hyperitem. Type: unsignedlong
	 */
	public void setItemSequence(UnsignedInt unsignedlong)
	{
		if (null == unsignedlong)
		{
			throw new IllegalArgumentException("sequenceNum cannot not be null");
		}

		this.theHyperItem.setItemSequence(unsignedlong.toLong());
	}

	/**
	 * The system assigned bitmap strip. Type: unsignedshort
	 */
	public UnsignedShort getBitmapStrip()
	{
		// Absent reads as 0, although the setter never stores null here; a null value only arises
		// from unmarshalled or default-constructed data.
		return new UnsignedShort(Optional.ofNullable(this.theHyperItem.getBitmapStrip()).orElse(Integer.valueOf(0)).intValue());
	}

	/**
	 * The system assigned bitmap strip. Type: unsignedshort
	 */
	public void setBitmapStrip(UnsignedShort unsignedShort)
	{
		if (null != unsignedShort)
		{
			this.theHyperItem.setBitmapStrip(unsignedShort.toInt());
		}
		else
		{
			throw new IllegalArgumentException("Bitmap Strip should not be null");
		}
	}

	/**
	 * A unique number associated with the next form or application. Type: unsignedshort
	 */
	public UnsignedShort getCommandId()
	{
		// It's possible that commandId will be not be set.
		return new UnsignedShort(Optional.ofNullable(this.theHyperItem.getCommandId()).orElse(Integer.valueOf(0)).intValue());
	}

	/**
	 * A unique number associated with the next form or application. Type: unsignedshort
	 */
	public void setCommandId(UnsignedShort unsignedShort)
	{
		// After storing the value, 0 is cleared to null, and the getter reads null back as 0, so
		// both forms round-trip as 0.
		this.theHyperItem.setCommandId(DataTypeUtilities.unsignedShortToInt(unsignedShort));

		if (0 == this.theHyperItem.getCommandId().intValue())
		{
			this.theHyperItem.setCommandId(null);
		}
	}

	/**
	 * Flag used to set or clear other fields of the hyper item to a default value. Type: unsignedshort
	 */
	public UnsignedShort getInitState()
	{
		return new UnsignedShort(Optional.ofNullable(this.theHyperItem.getInitState()).orElse(Integer.valueOf(0)).intValue());
	}

	/**
	 * Flag used to set or clear other fields of the hyper item to a default value. Type: unsignedshort
	 */
	public void setInitState(UnsignedShort unsignedShort)
	{
		this.theHyperItem.setInitState(DataTypeUtilities.unsignedShortToInt(unsignedShort));

		if (0 == this.theHyperItem.getInitState().intValue())
		{
			this.theHyperItem.setInitState(null);
		}
	}

	/**
	 * The style bit flags for the hyper item. Type: unsignedlong
	 */
	public UnsignedInt getStyleFlags()
	{
		return new UnsignedInt(Optional.ofNullable(this.theHyperItem.getStyleFlags()).orElse(Long.valueOf(0)).longValue());
	}

	/**
	 * The style bit flags for the hyper item. Type: unsignedlong
	 */
	public void setStyleFlags(UnsignedInt unsignedlong)
	{
		this.theHyperItem.setStyleFlags(DataTypeUtilities.unsignedIntToLong(unsignedlong));

		if (0L == this.theHyperItem.getStyleFlags().longValue())
		{
			this.theHyperItem.setStyleFlags(null);
		}
	}

	/** overrideText, should be used, if textId isn't null. */
	public boolean getOverrideText()
	{
		// This returns the stored value directly, with no fallback for null, unlike the numeric
		// getters; setOverrideText(false) stores null.
		return this.theHyperItem.isOverrideText();
	}

	/** overrideText, should be used, if textId isn't null. */
	public void setOverrideText(boolean aFlag)
	{
		// false is stored as null so that it is omitted from the marshalled output.
		this.theHyperItem.setOverrideText(Boolean.valueOf(aFlag));

		if (!aFlag)
		{
			this.theHyperItem.setOverrideText(null);
		}
	}

	/**
	 * The text identification of the hyperitem used in case override flag is true. Type: unsignedlong
	 */
	public UnsignedInt getTextId()
	{
		return new UnsignedInt(Optional.ofNullable(this.theHyperItem.getTextId()).orElse(Long.valueOf(0)).longValue());
	}

	/**
	 * The text identification of the hyperitem used in case override flag is true. Type: unsignedlong
	 */
	public void setTextId(UnsignedInt unsignedlong)
	{
		this.theHyperItem.setTextId(DataTypeUtilities.unsignedIntToLong(unsignedlong));

		if (0L == this.theHyperItem.getTextId().longValue())
		{
			this.theHyperItem.setTextId(null);
		}
	}

	/**
	 * The object ID for the hyperitem. Type: doid
	 */
	public UnsignedInt getObjectId()
	{
		return new UnsignedInt(this.theHyperItem.getObjectId());
	}

	/**
	 * The object ID for the hyperitem. Type: doid
	 */
	public void setObjectId(UnsignedInt doid)
	{
		if (null != doid)
		{
			this.theHyperItem.setObjectId(doid.toLong());
		}
		else
		{
			throw new IllegalArgumentException("Object Id should not be null");
		}
	}

	public short getBitmapIndex()
	{
		return Optional.ofNullable(this.theHyperItem.getBitmapIndex()).orElse(Short.valueOf((short)0)).shortValue();
	}

	public void setBitmapIndex(short bitmapIndex)
	{
		// Unlike the other optional fields, 0 is stored here as an explicit value and not cleared.
		this.theHyperItem.setBitmapIndex(Short.valueOf(bitmapIndex));
	}

	/**
	 * The cg style of the hyperitem. Type: unsignedlong
	 */
	public UnsignedInt getCgStyle()
	{
		return new UnsignedInt(Optional.ofNullable(this.theHyperItem.getCgStyle()).orElse(Long.valueOf(0)).longValue());
	}

	/**
	 * The cg style of the hyperitem. Type: unsignedlong
	 */
	public void setCgStyle(UnsignedInt unsignedlong)
	{
		this.theHyperItem.setCgStyle(DataTypeUtilities.unsignedIntToLong(unsignedlong));

		if (0L == this.theHyperItem.getCgStyle().longValue())
		{
			this.theHyperItem.setCgStyle(null);
		}
	}

	public UnsignedInt getFlags()
	{
		return new UnsignedInt(Optional.ofNullable(this.theHyperItem.getFlags()).orElse(Long.valueOf(0)).longValue());
	}

	public void setFlags(UnsignedInt unsignedlong)
	{
		this.theHyperItem.setFlags(DataTypeUtilities.unsignedIntToLong(unsignedlong));

		if (0L == this.theHyperItem.getFlags().longValue())
		{
			this.theHyperItem.setFlags(null);
		}
	}
}
