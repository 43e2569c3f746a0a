/*
 * Adapts a Castor-generated DSOBJSystemValue to the DSOSystemValue interface by reading and
 * writing straight through the wrapped DSOBJType, with no copy of the values held here. One
 * constructor builds an empty container, and the other adopts an existing one only if its
 * system-value part is present, so every accessor can dereference that part without a check.
 * Data-type IDs travel between JdeEVDT and EVDT as label strings.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOSystemValueCbImpl implements DSOSystemValue, ICastorWrapper {

	/*
	 * member fields
	 */
	private DSOBJType mCastorObject;
	
	/**
	 * Constructor.  Creates the structure that contains the castor object.
	 */
	public DSOSystemValueCbImpl() {
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJSystemValue(new DSOBJSystemValue());				
	}
	
	/**
	 * Constructor.  Constructor can be used to wrap an existing castor structure.
	 * 
	 * @param castorDocObject Document object in which the 
	 * DSOBJSystemValue resides.
	 */
	public DSOSystemValueCbImpl(DSOBJType castorDocObject) {
		// Rejecting a null container or an empty system-value slot here keeps the later accessors
		// from failing.
		if (castorDocObject != null && castorDocObject.getDSOBJSystemValue() != null) {
			mCastorObject = castorDocObject;
		} else {
			throw new IllegalArgumentException("DSOBJ must contain DSOBJSystemValue");
		}
	}


	@Override
	public JdeEVDT getEverestDataTypeID() {
		// The EVDT label text is looked up in JdeEVDT, so both enums must use matching labels.
		return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJSystemValue().getIdEVDT().value());
	}

	@Override
	public void setEverestDataTypeID(JdeEVDT everestDataTypeID) {
		// everestDataTypeID must be non-null, because its toString() text is what gets passed to
		// EVDT.fromValue.
		mCastorObject.getDSOBJSystemValue().setIdEVDT(EVDT.fromValue(everestDataTypeID.toString()));
	}

	@Override
	public UnsignedInt getValueID() {
		return new UnsignedInt(mCastorObject.getDSOBJSystemValue().getIdValue());
	}

	@Override
	public void setValueID(UnsignedInt valueID) {
		mCastorObject.getDSOBJSystemValue().setIdValue(valueID.toLong());
	}

	@Override
	public DataStructObject.DataStructObjectRecordType getDSOType() {
		return DataStructObject.DataStructObjectRecordType.SYSTEMVALUE;
	}

	@Override
	public Object getCastorObject() {
		// Only the inner record is returned, not the DSOBJType container.
		return mCastorObject.getDSOBJSystemValue();
	}

	/**
	 * To for debugging purpose to see all members.
	 */
	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("DSOSystemValue", this);
	}
	
}
