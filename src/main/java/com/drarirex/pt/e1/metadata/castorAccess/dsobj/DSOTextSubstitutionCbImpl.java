/*
 * Adapts a Castor-generated DSOBJTextSub to the DSOTextSubstitution interface, passing each
 * accessor to the wrapped DSOBJType so the Castor tree stays current. It carries a dictionary item
 * ID, stored as a string and exposed as an NID, and a length, stored as a long and exposed as an
 * UnsignedInt. The no-argument constructor builds an empty container, and the other adopts one
 * only if its text-substitution part is present.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTextSubstitution;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextSub;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOTextSubstitutionCbImpl implements DSOTextSubstitution, ICastorWrapper {

	/*
	 * member fields.
	 */
	private DSOBJType mCastorObject;

	/**
	 * Constructor.  Creates the structure that contains the castor object.
	 */
	public DSOTextSubstitutionCbImpl() {
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJTextSub(new DSOBJTextSub());				
	}
	
	/**
	 * Constructor.  Constructor can be used to wrap an existing castor structure.
	 * 
	 * @param castorDocObject Document object in which the 
	 * DSOBJTextSub resides.
	 */
	public DSOTextSubstitutionCbImpl(DSOBJType castorDocObject) {
		if (castorDocObject != null && castorDocObject.getDSOBJTextSub() != null) {
			mCastorObject = castorDocObject;
		} else {
			throw new IllegalArgumentException("DSOBJ must contain DSOBJTextSub");
		}
	}
	

	@Override
	public NID getDictionaryItemID() {
		NID nid = null;
		// A null or empty szDict yields null instead of being passed to NID.createNIDNoThrow.
		if(mCastorObject.getDSOBJTextSub().getSzDict() != null && mCastorObject.getDSOBJTextSub().getSzDict().length() != 0) {
			nid = NID.createNIDNoThrow(mCastorObject.getDSOBJTextSub().getSzDict());
		}
		return nid;
	}

	@Override
	public void setDictionaryItemID(NID dictionaryItemID) {
		// The NID is stored in its toString() form, the same string getDictionaryItemID reads
		// back, so the argument must be non-null.
		mCastorObject.getDSOBJTextSub().setSzDict(dictionaryItemID.toString());
	}

	@Override
	public UnsignedInt getLength() {
		// A fresh UnsignedInt wraps the stored length on each call.
		return new UnsignedInt(mCastorObject.getDSOBJTextSub().getUlLength());
	}

	@Override
	public void setLength(UnsignedInt length) {
		mCastorObject.getDSOBJTextSub().setUlLength(length.toLong());
	}

	@Override
	public DataStructObject.DataStructObjectRecordType getDSOType() {
		return DataStructObject.DataStructObjectRecordType.TEXTSUB;
	}

	@Override
	public Object getCastorObject() {
		return mCastorObject.getDSOBJTextSub();
	}
	
	/**
	 * To for debugging purpose to see all members.
	 */
	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("DSOTextSubstitution", this);
	}

}
