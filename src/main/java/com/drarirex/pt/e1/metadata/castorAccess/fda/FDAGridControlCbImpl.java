/*
 * Wraps a generated FDAGridControl object and exposes its grid settings through typed getters and
 * setters. Every accessor goes through getGridControl, which casts the object held by the base
 * class. Setters store a default value (zero, or the GRID control type) as null, and getters turn
 * null back into that default, so an unset field and a default one read the same. The wrapped
 * object is a new FDAGridControl, one passed in, or one read from a Reader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAGridControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBaseType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.util.Optional;

public class FDAGridControlCbImpl extends FDAControlCbImpl implements IFDAGridControl, ICastorWrapper
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAGridControlCbImpl.class.getName());
	private static final FDAControlTypes defaultControlType = FDAControlTypes.GRID;


	/**
	 * The builder it creates does not depend on the record passed in.
	 */
	public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory()
	{
		@SuppressWarnings("unused")
		public FDARecordBuilder createMetadataBuilder(IFDARecord aControl)
		{
			return new FDAGridControlBuilderCbImpl();
		}
	};

	/**
	 * Default constructor.
	 */
	public FDAGridControlCbImpl()
	{
		this(new FDAGridControl());

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "FDAGridControlCbImpl called", null, null, null);
		}
	}

	/**
	 * Constructor that takes a Reader object and builds the FDAGridControlCbImpl object.
	 * 
	 * @param aReader
	 *            Reader object containing the XML information to create the object.
	 * @throws SerializationException
	 */
	public FDAGridControlCbImpl(Reader aReader) throws SerializationException
	{
		// Fills the wrapped object from the reader through the inherited unmarshal, instead of
		// wrapping a new FDAGridControl.
		this.unmarshal(aReader);

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "FDAGridControlCbImpl(Reader) called", null, null, null);
		}
	}

	/**
	 * Constructor that takes an FDAGridControl object and wraps it in a FDAGridControlCbImpl object.
	 * 
	 * @param anFDAGridControl
	 *            FDAGridControl object to wrap in a FDAGridControlCbImpl object.
	 */
	public FDAGridControlCbImpl(FDAGridControl anFDAGridControl)
	{
		super(anFDAGridControl);

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new FDAGridControlCbImpl(FDAGridControl)", null, null, null);
		}
	}

	/**
	 * The cast holds only while the base class stores an FDAGridControl, which every constructor
	 * here supplies.
	 */
	private FDAGridControl getGridControl()
	{
		return (FDAGridControl)getCastorObject();
	}

	@Override
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IFDAGridControl", this);
	}

	@Override
	protected Class getClassToUnmarshall()
	{
		// getGridControl casts to this same type, so the two must agree.
		return FDAGridControl.class;
	}

	public FDAControlTypes getControlType()
	{
		// A null control type means GRID, matching what setControlType stores for GRID.
		if (null == getGridControl().getControlType())
		{
			return FDAGridControlCbImpl.defaultControlType;
		}

		return FDAControlTypes.getEnumFromLabel(getGridControl().getControlType().toString());
	}

	public void setControlType(FDAControlTypes aControlType)
	{
		// Null, UNDEFINED and GRID are all stored as null, so setting UNDEFINED and then reading
		// back gives GRID, not UNDEFINED.
		if (null == aControlType || FDAControlTypes.UNDEFINED == aControlType || aControlType == FDAGridControlCbImpl.defaultControlType)
		{
			getGridControl().setControlType(null);
		}
		else
		{
			getGridControl().setControlType(FDAControlBaseType.fromValue(aControlType.toString()));
		}
	}

	public NID getBusinessViewName()
	{		
		// The NoThrow factory turns a missing or unusable stored name into a NID without raising
		// an error.
		return NID.createNIDNoThrow(getGridControl().getBusinessViewName());
	}

	public void setBusinessViewName(NID aNID)
	{
		if (null != aNID)
		{
			getGridControl().setBusinessViewName(aNID.toString());
		}
		else
		{
			getGridControl().setBusinessViewName(null);
		}
	}

	public short getNumberJoinColumns()
	{
		// A null stored count reads back as 0, the same value the setter clears to null.
		return Optional.ofNullable(getGridControl().getNumberJoinColumns()).orElse(Short.valueOf((short)0));
	}

	public void setNumberJoinColumns(short aCount)
	{
		// The value is stored first and then cleared when it is 0: setting 3 keeps 3, while
		// setting 0 leaves null.
		getGridControl().setNumberJoinColumns(Short.valueOf(aCount));

		if (0 == getGridControl().getNumberJoinColumns().shortValue())
		{
			getGridControl().setNumberJoinColumns(null);
		}
	}

	public UnsignedShort getHTMLGridRowCount()
	{
		// A missing row count reads as an UnsignedShort of 0.
		return new UnsignedShort(Optional.ofNullable(getGridControl().getHTMLGridRowCount()).orElse(Integer.valueOf(0)).intValue());
	}

	public void setHTMLGridRowCount(UnsignedShort unsignedShort)
	{
		// After converting, a row count of 0 is replaced by null, the same pattern as the
		// join-column count.
		getGridControl().setHTMLGridRowCount(DataTypeUtilities.unsignedShortToInt(unsignedShort));
		if (0 == getGridControl().getHTMLGridRowCount().intValue())
		{
			getGridControl().setHTMLGridRowCount(null);
		}
	}

	public UnsignedInt getAlternateGridFormatTextId()
	{
		// A missing text id reads as an UnsignedInt of 0.
		return new UnsignedInt(Optional.ofNullable(getGridControl().getAlternateGridFormatTextId()).orElse(Long.valueOf(0)).longValue());
	}

	public void setAlternateGridFormatTextId(UnsignedInt unsignedInt)
	{
		// A text id of 0L is stored as null, so it reads back as 0 through the getter.
		getGridControl().setAlternateGridFormatTextId(DataTypeUtilities.unsignedIntToLong(unsignedInt));
		if (0L == getGridControl().getAlternateGridFormatTextId().longValue())
		{
			getGridControl().setAlternateGridFormatTextId(null);
		}
	}
}
