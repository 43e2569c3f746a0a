package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTextVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJType whose text-variable member is always present after construction.
 */
public class DSOTextVariableCbImpl implements DSOTextVariable, ICastorWrapper {

	/*
	 * member fields.
	 */
	private DSOBJType mCastorObject;

	/**
	 * Constructor.  Creates the structure that contains the castor object.
	 */
	public DSOTextVariableCbImpl() {
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJTextVariable(new DSOBJTextVariable());				
	}
	
	/**
	 * Constructor.  Constructor can be used to wrap an existing castor structure.
	 * 
	 * @param castorDocObject Document object in which the 
	 * DSOBJTextVariable resides.
	 */
	public DSOTextVariableCbImpl(DSOBJType castorDocObject) {
		// Rejects a null holder or missing text variable, so accessors need no null checks.
		if (castorDocObject != null && castorDocObject.getDSOBJTextVariable() != null) {
			mCastorObject = castorDocObject;
		} else {
			throw new IllegalArgumentException("DSOBJ must contain DSOBJTextVariable");
		}
	}

	@Override
	public UnsignedInt getObjectID() {
		// Builds a new UnsignedInt from the stored long each call, so callers cannot change the
		// field through it.
		return new UnsignedInt(mCastorObject.getDSOBJTextVariable().getIdObject());
	}

	@Override
	public void setObjectID(UnsignedInt objectID) {
		mCastorObject.getDSOBJTextVariable().setIdObject(objectID.toLong());
	}

	@Override
	public DataStructObject.DataStructObjectRecordType getDSOType() {
		return DataStructObject.DataStructObjectRecordType.TEXTVARIABLE;
	}

	@Override
	public Object getCastorObject() {
		// Returns the inner text-variable node rather than the holder.
		return mCastorObject.getDSOBJTextVariable();
	}
	
	/**
	 * To for debugging purpose to see all members.
	 */
	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("DSOTextVariable", this);
	}

}
