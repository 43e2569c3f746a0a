/*
 * Wraps a generated hyper button control that the superclass FDAControlCbImpl holds and returns
 * from getCastorObject; every accessor here casts that object back to FDAHyperButtonControl and
 * converts between its plain values and the metadata types. The Reader constructor fills the
 * wrapper through the inherited unmarshal, and getClassToUnmarshall supplies FDAHyperButtonControl
 * as the class to read. The control type is stored only when it differs from the default, and the
 * next event must never be set to null.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBaseType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;

/**
 * Wraps a generated FDAHyperButtonControl: a push button that raises the event of the next form
 * control. HYPERBUTTON is its default control type and is not written out.
 */
public class FDAHyperButtonControlCbImpl extends FDAControlCbImpl implements ICastorWrapper
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAHyperButtonControlCbImpl.class.getName());

	private static final FDAControlTypes defaultControlType = FDAControlTypes.HYPERBUTTON;

	/**
	 * Factory that always returns a new FDAHyperButtonControlBuilderCbImpl; the record argument is
	 * ignored.
	 */
	public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory()
	{
		public FDARecordBuilder createMetadataBuilder(IFDARecord aControl)
		{
			return new FDAHyperButtonControlBuilderCbImpl();
		}
	};

	/**
	 * Creates a fresh generated control and wraps it through the third constructor, so the debug
	 * message is logged only after the superclass holds the new object.
	 */
	public FDAHyperButtonControlCbImpl()
	{
		this(new FDAHyperButtonControl());

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "FDAHyperButtonControlCbImpl called", null, null, null);
		}
	}

	/**
	 * No explicit this or super call is made, so the superclass no-argument constructor runs
	 * first; the inherited unmarshal then reads the control from aReader.
	 */
	public FDAHyperButtonControlCbImpl(Reader aReader) throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "FDAHyperButtonControlCbImpl(Reader) called", null, null, null);
		}
		unmarshal(aReader);
	}

	public FDAHyperButtonControlCbImpl(FDAHyperButtonControl aControl)
	{
		super(aControl);

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new FDAHyperButtonControlCbImpl(FDAHyperButtonControl)", null, null, null);
		}
	}

	/**
	 * The cast holds only while the superclass stores an FDAHyperButtonControl, which the
	 * constructors here set up.
	 */
	private FDAHyperButtonControl getHyperButtonControl()
	{
		return (FDAHyperButtonControl)getCastorObject();
	}

	@Override
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IFDAHyperButtonControl", this);
	}

	@Override
	protected Class getClassToUnmarshall()
	{
		return FDAHyperButtonControl.class;
	}

	@Override
	public FDAControlTypes getControlType()
	{
		// The two enums are bridged through text: the generated value's toString must match a
		// label known to getEnumFromLabel.
		return FDAControlTypes.getEnumFromLabel(getHyperButtonControl().getControlType().toString());
	}

	@Override
	public void setControlType(FDAControlTypes aControlType)
	{
		// Null, UNDEFINED and HYPERBUTTON all clear the stored type, which then reads back as
		// HYPERBUTTON.
		if (null == aControlType || FDAControlTypes.UNDEFINED == aControlType || aControlType == defaultControlType)
		{
			getHyperButtonControl().setControlType(null);
		}
		else
		{
			// Any other type, for example a grid type, is looked up by its toString in the
			// generated enum and stored, so it is written out.
			getHyperButtonControl().setControlType(FDAControlBaseType.fromValue(aControlType.toString()));
		}
	}

	/**
	 * The event the button raises.
	 */
	public UnsignedShort getNextEvent()
	{
		return new UnsignedShort(getHyperButtonControl().getNextEvent());
	}

	public void setNextEvent(UnsignedShort anEvent)
	{
		// The next event has no absent state here, so null is rejected instead of clearing the
		// field.
		if (null != anEvent)
		{
			getHyperButtonControl().setNextEvent(anEvent.toInt());
		}
		else
		{
			throw new IllegalArgumentException("Next event should not be null");
		}
	}
}
