/*
 * Adapts a generated FDAEditControl to the IFDAEditControl interface on top of FDAControlCbImpl,
 * which holds the castor object that this class casts and edits. Getters and setters translate
 * between the interface's enum and UnsignedInt types and the generated fields, storing defaults as
 * null. The static factory supplies an FDAEditControlBuilderCbImpl for edit-control records.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.CompareStyle;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CompareStyleType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBaseType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.util.Optional;

public class FDAEditControlCbImpl extends FDAControlCbImpl implements IFDAEditControl, ICastorWrapper
{
	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAEditControlCbImpl.class.getName());
	
	/**
	 * Control type reported when none is stored, and stored as null when it is set.
	 */
	private static final IFDAControl.FDAControlTypes defaultControlType = IFDAControl.FDAControlTypes.EDIT;
	
	public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory()
	{
		public FDARecordBuilder createMetadataBuilder(IFDARecord record)
		{
			// The record argument is not read; every call returns a new builder.
			FDARecordBuilder result = new FDAEditControlBuilderCbImpl();
			return result;
		}
	};

	public FDAEditControlCbImpl()
	{
		this(new FDAEditControl());
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "FDAEditControlCbImpl called", null, null, null);
	}
	
	public FDAEditControlCbImpl(Reader reader) throws SerializationException
	{
		super();
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "FDAEditControlCbImpl(Reader) called", null, null, null);
		// unmarshal is not declared in this class, so the call goes to FDAControlCbImpl.
		unmarshal(reader);
	}

	public FDAEditControlCbImpl(FDAEditControl control)
	{
		super(control);
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new GridControlCbImpl(FDAEditControl)", null, null, null);
	}
	
	private FDAEditControl getEditControl()
	{
		// The cast holds only while the wrapped object is an FDAEditControl; any other type throws
		// ClassCastException.
		return (FDAEditControl) getCastorObject();
	}

	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IFDAEditControl", this);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.castorAccess.fda.FDAControlCbImpl#getClassToUnmarshall()
	 */
	protected Class getClassToUnmarshall()
	{
		return FDAEditControl.class;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl#getControlType()
	 */
	public FDAControlTypes getControlType()
	{
		// A stored null stands for the default, so EDIT is returned.
		if (null == getEditControl().getControlType())
			return defaultControlType;
		return FDAControlTypes.getEnumFromLabel(getEditControl().getControlType().toString());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl#setControlType(com.drarirex.pt.e1.base.metadata.fda.IFDAControl.FDAControlTypes)
	 */
	public void setControlType(FDAControlTypes newControlType)
	{
		// Null, UNDEFINED and the default EDIT are all stored as null, so setting UNDEFINED reads
		// back as EDIT through getControlType.
		if (null != newControlType && FDAControlTypes.UNDEFINED != newControlType && newControlType != defaultControlType) {
			// The enum's string form has to match a value of FDAControlBaseType for fromValue to
			// map it.
			getEditControl().setControlType(FDAControlBaseType.fromValue(newControlType.toString()));
		} else {
			getEditControl().setControlType(null);
		}
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl#getAssocDescId()
	 */
	public UnsignedInt getAssocDescId()
	{
		// An absent id reads as zero, the value that setAssocDescId turns into null.
		return new UnsignedInt(Optional.ofNullable(getEditControl().getAssocDescId()).orElse((long) 0));
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl#setAssocDescId(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setAssocDescId(UnsignedInt newAssocDescId)
	{
		getEditControl().setAssocDescId(DataTypeUtilities.unsignedIntToLong(newAssocDescId));
		if (0l == getEditControl().getAssocDescId())
			getEditControl().setAssocDescId(null);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl#getCompareStyle()
	 */
	public CompareStyle getCompareStyle()
	{
		// Unlike the numeric getters, a missing compare style gives null rather than a default.
		if (null != getEditControl().getCompareStyle())
			return CompareStyle.getEnumFromLabel(getEditControl().getCompareStyle().toString());
		else
			return null;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl#setCompareStyle(com.drarirex.pt.e1.base.metadata.fda.CompareStyle)
	 */
	public void setCompareStyle(CompareStyle newCompareStyle)
	{
		// Null clears the compare style; any other value goes through its string form into
		// CompareStyleType.
		if (null != newCompareStyle)
			getEditControl().setCompareStyle(CompareStyleType.fromValue(newCompareStyle.toString()));
		else
			getEditControl().setCompareStyle(null);
	}

}
