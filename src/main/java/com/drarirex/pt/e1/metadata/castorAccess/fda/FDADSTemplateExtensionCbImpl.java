/*
 * Wraps a generated FDADSTemplateExtension object behind the IFDADSTemplateExtension interface,
 * reading and writing its fields through typed getters and setters and serializing it with
 * MarshallingUtility. Each constructor ends with a castor object that is given, freshly created or
 * unmarshalled from a Reader, and then builds a DSItemCbImpl wrapper collection over its DSItem
 * list. Setters store a default value as null: zero for the numeric ids, and the value in
 * defaultEventId for the event id. The getters for the two ids map an absent value back to zero.
 * The record key is built from four of these getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.DSItemCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Optional;

public class FDADSTemplateExtensionCbImpl implements IFDADSTemplateExtension, IMarshaler, ICastorWrapper
{
	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDADSTemplateExtensionCbImpl.class.getName());
	/**
	 * Event id treated as the default: setEventId stores null instead of a value equal to this
	 * one.
	 */
	private static final UnsignedShort defaultEventId = new UnsignedShort(0x110);
	
	/**
	 * Generated object that holds all field values; every getter and setter reads or writes it,
	 * and marshal writes it as it stands.
	 */
	private FDADSTemplateExtension theDSTemplateExtension;
	
	/**
	 * Wrapper collection over the DSItem list; it stays null when the wrapped object has no DSItem
	 * list, and getDSItems then returns null.
	 */
	private AggregateCollection aggregateDSItem = null;
	
	public FDADSTemplateExtensionCbImpl()
	{
		this(new FDADSTemplateExtension());
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "FDADSTemplateExtensionCbImpl called", null, null, null);
	}
	
	/**
	 * This constructor does not chain to another one, so the wrapped object and the item
	 * collection come only from unmarshal.
	 */
	public FDADSTemplateExtensionCbImpl(Reader reader) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "FDADSTemplateExtensionCbImpl(Reader) called", null, null, null);
		unmarshal(reader);
	}

	public FDADSTemplateExtensionCbImpl(FDADSTemplateExtension theDS)
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new FDADSTemplateExtensionCbImpl(FDADSTemplateExtension)", null, null, null);
		theDSTemplateExtension = theDS;
		createCollection();
	}
	
	/**
	 * Builds one DSItemCbImpl per generated DSItem and adds it to the aggregate collection; it
	 * must run after theDSTemplateExtension is set, since it reads that object's DSItem list.
	 */
	private void createCollection() {
		if (null != theDSTemplateExtension.getDSItem())
		{
			// The collection has to exist before the loop, because getDSItems returns the
			// aggregateDSItem field that add is called on.
			initAggregateCollection();
			if (sE1Logger.isDebug())
				sE1Logger.debug(25, "Populating DSItem in wrapper classes", null, null, null);
			Iterator iter = theDSTemplateExtension.getDSItem().iterator();
			while (iter.hasNext())
			{
				DSItem theDSItem = (DSItem)iter.next();
				DSItemCbImpl dsItem = new DSItemCbImpl(theDSItem);
				getDSItems().add(dsItem);
			}
		}
	}

	public void marshal(Writer writer) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "Begin marshal", null, null, null);
		
		MarshallingUtility.marshalObject(theDSTemplateExtension, writer);
		
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "End marshal", null, null, null);
	}

	private void unmarshal(Reader reader) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "Begin unmarshal", null, null, null);

		// Replaces the wrapped object with the parsed one, and createCollection then wraps its
		// items.
		theDSTemplateExtension = (FDADSTemplateExtension) MarshallingUtility.unmarshalObject(reader, FDADSTemplateExtension.class);
		createCollection();
		
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "Existing unmarshal", null, null, null);
	}
	
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IFDADSTemplateExtension", this);
	}
	
	private void initAggregateCollection()
	{
		// Only the first call creates the collection, so a repeated call keeps the existing
		// wrappers.
		if (null == aggregateDSItem)
		{
			ArrayList collection = new ArrayList();
			// The collection is given the element class, an empty list for wrappers and the
			// generated DSItem list.
			aggregateDSItem = new AggregateCollection(DSItemCbImpl.class, collection, theDSTemplateExtension.getDSItem());
		}
		if (sE1Logger.isDebug())
		{
			StringBuffer message = new StringBuffer(286);
			message.append("returning");
			// When called from createCollection, this size is taken before any wrapper has been
			// added.
			message.append(aggregateDSItem.size());
			message.append("DSItem in getDSItem collection");
			sE1Logger.debug(25, message.toString(), null, null, null);
		}
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject()
	{
		return theDSTemplateExtension;
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.FDASPEC;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDARecord#getRecordType()
	 */
	public FDARecordTypes getRecordType()
	{
		return IFDARecord.FDARecordTypes.DR_DS;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDARecord#getKeyInfo()
	 */
	public IFDARecordKey getKeyInfo()
	{
		// The returned key reads through to this wrapper on each call, so a later setter call
		// changes what it returns; for example, after setControlId with 5, getKeyElement2 yields
		// 5.
		return new IFDARecordKey()
		{
			public NID getKeyElement1()
			{
				return getFormName();
			}

			public UnsignedInt getKeyElement2()
			{
				return getControlId();
			}

			public UnsignedShort getKeyElement3()
			{
				return getEventId();
			}

			public UnsignedInt getKeyElement4()
			{
				return getChildSubformProxyId();
			}
		};
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension#getFormName()
	 */
	public NID getFormName()
	{
		return NID.createNIDNoThrow(theDSTemplateExtension.getFormName());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension#setFormName(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	public void setFormName(NID newFormName)
	{
		if (null != newFormName)
			theDSTemplateExtension.setFormName(newFormName.toString());
		else
			throw new IllegalArgumentException("Form name should not be null");
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension#getControlId()
	 */
	public UnsignedInt getControlId()
	{
		// An absent control id reads as zero, the same value that setControlId stores as null.
		return new UnsignedInt(Optional.ofNullable(theDSTemplateExtension.getControlId()).orElse((long) 0));
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension#setControlId(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setControlId(UnsignedInt controlID)
	{
		theDSTemplateExtension.setControlId(DataTypeUtilities.unsignedIntToLong(controlID));
		// Zero is kept as null; setting 0 and then reading still returns 0 through the fallback in
		// getControlId.
		if (0l == theDSTemplateExtension.getControlId())
			theDSTemplateExtension.setControlId(null);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension#getEventId()
	 */
	public UnsignedShort getEventId()
	{
		return new UnsignedShort(theDSTemplateExtension.getEventId());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension#setEventId(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
	 */
	public void setEventId(UnsignedShort eventId)
	{
		// The value is written first and then cleared if it equals defaultEventId, so the default
		// is stored as null.
		theDSTemplateExtension.setEventId(eventId.toInt());
		if (defaultEventId.equals(eventId))
			theDSTemplateExtension.setEventId(null);
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension#getChildSubformProxyId()
	 */
	public UnsignedInt getChildSubformProxyId()
	{
		return new UnsignedInt(Optional.ofNullable(theDSTemplateExtension.getChildSubformProxyId()).orElse((long) 0));
	}
	

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension#setChildSubformProxyId(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setChildSubformProxyId(UnsignedInt childSubformProxyId)
	{
		theDSTemplateExtension.setChildSubformProxyId(DataTypeUtilities.unsignedIntToLong(childSubformProxyId));
		// As with the control id, zero is kept as null and reads back as zero.
		if (0l == theDSTemplateExtension.getChildSubformProxyId())
			theDSTemplateExtension.setChildSubformProxyId(null);
	}
	
	/**
	 * Returns the aggregate collection itself, or null when the wrapped object had no DSItem list
	 * when the wrapper was built.
	 */
	public Collection getDSItems()
	{
		return aggregateDSItem;
	}
}
