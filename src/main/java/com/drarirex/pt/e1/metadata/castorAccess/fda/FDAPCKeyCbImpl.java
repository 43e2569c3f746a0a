package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAPCKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.Optional;

/**
 * Wraps a generated FDAPCKey together with DbrefCbImpl wrappers for its parent and child dbrefs;
 * those wrappers must keep pointing at the DBRefType objects held inside thePCKey.
 */
public class FDAPCKeyCbImpl implements IFDAPCKey, IMarshaler, ICastorWrapper
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAPCKeyCbImpl.class.getName());

	private static final boolean defaultOverrideText = false;
	/**
	 * The sequence number defaults to 1 (the index starts at 1); a value equal to this is stored
	 * as null.
	 */
	private static final UnsignedInt defaultSequenceNumber = new UnsignedInt(1L);

	/** Wrapped object that FDAPCKeyCbImpl extends. Castor object from the generated classes. */
	private FDAPCKey thePCKey;
	private DbrefCbImpl parentDBRefCbImpl;
	private DbrefCbImpl childDBRefCbImpl;

	/**
	 * Constructor that takes a Reader object and building the FDAPCKeyCbImpl object.
	 *
	 * @param aReader
	 *            Reader object containing the XML information to create the object.
	 * @throws SerializationException
	 */
	public FDAPCKeyCbImpl(Reader aReader) throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "FDAPCKeyCbImpl(Reader) called", null, null, null);
		}

		this.unmarshal(aReader);
	}

	/**
	 * Constructor that takes an FDAPCKey object and wraps it in a FDAPCKeyCbImpl object.
	 *
	 * @param anPCKey
	 *            FDAPCKey object to wrap in a FDAPCKeyCbImpl object.
	 */
	public FDAPCKeyCbImpl(FDAPCKey anPCKey)
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new FDAPCKeyCbImpl(FDAPCKey)", null, null, null);
		}

		this.thePCKey = anPCKey;

		// Builds the dbref wrappers right after wrapping the item, so that getParentDbref and
		// getChildDbref never return null.
		createDBRefs();
	}

	/**
	 * Default constructor.
	 */
	public FDAPCKeyCbImpl()
	{
		this(new FDAPCKey());

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "FDAPCKeyCbImpl called", null, null, null);
		}
	}

	public void marshal(Writer writer) throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "Begin marshal", null, null, null);
		}

		MarshallingUtility.marshalObject(thePCKey, writer);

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

		if (reader == null)
		{
			sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
			throw new IllegalArgumentException("Input reader should not be null");
		}

		this.thePCKey = (FDAPCKey)MarshallingUtility.unmarshalObject(reader, FDAPCKey.class);

		// The wrappers must be rebuilt after unmarshalling, because thePCKey has just been
		// replaced.
		createDBRefs();

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "Existing unmarshal", null, null, null);
		}
	}

	@Override
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IFDAPCKey", this);
	}

	/**
	 * Return the FDAPCKey object that FDAPCKeyCbImpl wraps.
	 */
	public Object getCastorObject()
	{
		return this.thePCKey;
	}
	
	/**
	 * Create CbImpl objects for the XML DbrefType lower level children
	 */
	private void createDBRefs()
	{
		// A missing parent dbref is created, with an empty DBRefType inside it, so the wrapper has
		// a live object to edit; this does mean the marshalled output will now contain the
		// element.
		if (null == this.thePCKey.getParentDbRef())
		{
			this.thePCKey.setParentDbRef(new FDAPCKey.ParentDbRef());
			this.thePCKey.getParentDbRef().setDbref(new DBRefType());
		}
		// The wrapper shares the DBRefType instance, so any change made through getParentDbref
		// goes into thePCKey.
		parentDBRefCbImpl = new DbrefCbImpl(this.thePCKey.getParentDbRef().getDbref());
		
		if (null == this.thePCKey.getChildDbRef())
		{
			this.thePCKey.setChildDbRef(new FDAPCKey.ChildDbRef());
			this.thePCKey.getChildDbRef().setDbref(new DBRefType());
		}
		childDBRefCbImpl = new DbrefCbImpl(this.thePCKey.getChildDbRef().getDbref());
	}	
	
	public JdeSpecType getSpecType()
	{
		return JdeSpecType.FDASPEC;
	}

	public IFDARecord.FDARecordTypes getRecordType()
	{
		return IFDARecord.FDARecordTypes.DR_PCKEY;
	}

	public IFDARecordKey getKeyInfo()
	{
		return new IFDARecordKey()
		{
			public NID getKeyElement1()
			{
				return getFormName();
			}

			public UnsignedInt getKeyElement2()
			{
				return getParentChildObjectId();
			}

			public UnsignedShort getKeyElement3()
			{
				// Parent/child keys have no third key element, so it is always zero.
				return UnsignedShort.ZERO_VALUE;
			}

			public UnsignedInt getKeyElement4()
			{
				return getSequenceNumber();
			}
		};
	}

	/**
	 * The form name with which the parent/child is associated. Type: NID
	 */
	public NID getFormName()
	{
		return NID.createNIDNoThrow(this.thePCKey.getFormName());
	}

	/**
	 * The form name with which the parent/child is associated. Type: NID
	 */
	public void setFormName(NID aNID)
	{
		if (null != aNID)
		{
			this.thePCKey.setFormName(aNID.toString());
		}
		else
		{
			throw new IllegalArgumentException("Form name should not be null");
		}
	}

	/**
	 * The ID for the parent and child object included in the parent/child item. Type: doid
	 */
	public UnsignedInt getParentChildObjectId()
	{
		return new UnsignedInt(this.thePCKey.getParentChildObjectId());
	}

	/**
	 * The ID for the parent and child object included in the parent/child item. Type: doid
	 */
	public void setParentChildObjectId(UnsignedInt doid)
	{
		if (null != doid)
		{
			this.thePCKey.setParentChildObjectId(doid.toLong());
		}
		else
		{
			throw new IllegalArgumentException("Parent/Child Object Id should not be null");
		}
	}

	/**
	 * A sequence number for the application. Index starts from 1. Type: unsignedlong
	 */
	public UnsignedInt getSequenceNumber()
	{
		// If the stored value is null (the default of 1 was cleared), this unboxing has no
		// fallback.
		return new UnsignedInt(this.thePCKey.getSequenceNumber());
	}

	/**
	 * A sequence number for the application. Index starts from 1. Type: unsignedlong
	 */
	public void setSequenceNumber(UnsignedInt unsignedlong)
	{
		// A null argument throws a NullPointerException here rather than an
		// IllegalArgumentException.
		this.thePCKey.setSequenceNumber(unsignedlong.toLong());

		// Null out the default value (1) so as to not write this value out to Castor.
		if (FDAPCKeyCbImpl.defaultSequenceNumber.equals(unsignedlong))
		{
			this.thePCKey.setSequenceNumber(null);
		}
	}

	/**
	 * Parent view. Type: NID
	 */
	public NID getParentView()
	{
		return NID.createNIDNoThrow(this.thePCKey.getParentView());
	}

	/**
	 * Parent view. Type: NID
	 */
	public void setParentView(NID aNID)
	{
		if (null != aNID)
		{
			this.thePCKey.setParentView(aNID.toString());
		}
		else
		{
			throw new IllegalArgumentException("Parent View should not be null");
		}
	}

	/**
	 * Child view. Type: NID
	 */
	public NID getChildView()
	{
		return NID.createNIDNoThrow(this.thePCKey.getChildView());
	}

	/**
	 * Child view. Type: NID
	 */
	public void setChildView(NID aNID)
	{
		if (null != aNID)
		{
			this.thePCKey.setChildView(aNID.toString());
		}
		else
		{
			throw new IllegalArgumentException("Child View should not be null");
		}
	}

	/** Parent dbref class (object reference names and data types). */
	public IDBREF getParentDbref()
	{
		return parentDBRefCbImpl;
	}

	public void setParentDbref(DbrefCbImpl aDBRefCbImpl)
	{
		if (null != aDBRefCbImpl)
		{		
			this.parentDBRefCbImpl = aDBRefCbImpl;
			// This relies on createDBRefs having already created the ParentDbRef container; the
			// new wrapper's DBRefType replaces the shared one.
			this.thePCKey.getParentDbRef().setDbref((DBRefType)this.parentDBRefCbImpl.getCastorObject());
		}
		else
		{
			throw new IllegalArgumentException("Parent Dbref should not be null");
		}
	}

	/** Child dbref class (object reference names and data types). */
	public IDBREF getChildDbref()
	{
		return childDBRefCbImpl;
	}

	public void setChildDbref(DbrefCbImpl aDBRefCbImpl)
	{
		if (null != aDBRefCbImpl)
		{		
			this.childDBRefCbImpl = aDBRefCbImpl;
			// The same applies to the child: the container must already exist, and the wrapper and
			// thePCKey then share the new DBRefType.
			this.thePCKey.getChildDbRef().setDbref((DBRefType)this.childDBRefCbImpl.getCastorObject());
		}
		else
		{
			throw new IllegalArgumentException("Child Dbref should not be null");
		}
	}

	/**
	 * The unsignedlong object ID for the parent/child item in the Application. Type: doid
	 */
	public UnsignedInt getObjectId()
	{
		return new UnsignedInt(Optional.ofNullable(this.thePCKey.getObjectId()).orElse(Long.valueOf(0)).longValue());
	}

	/**
	 * The unsignedlong object ID for the parent/child item in the Application. Type: doid
	 */
	public void setObjectId(UnsignedInt doid)
	{
		this.thePCKey.setObjectId(DataTypeUtilities.unsignedIntToLong(doid));
		
		// An object id of 0 is cleared to null, and the getter reads null back as 0.
		if (0L == this.thePCKey.getObjectId().longValue())
		{
			this.thePCKey.setObjectId(null);
		}
	}
}
