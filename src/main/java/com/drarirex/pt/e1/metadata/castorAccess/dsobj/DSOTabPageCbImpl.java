package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTabPage;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabPage;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJType whose tab-page member is always present after construction.
 */
public class DSOTabPageCbImpl implements DSOTabPage, ICastorWrapper {

	/*
	 * member fields.
	 */
	private DSOBJType mCastorObject;

	/**
	 * Constructor.  Creates the structure that contains the castor object.
	 */
	public DSOTabPageCbImpl() {
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJTabPage(new DSOBJTabPage());				
	}
	
	/**
	 * Constructor.  Constructor can be used to wrap an existing castor structure.
	 * 
	 * @param castorDocObject Document object in which the 
	 * DSOBJTabPage resides.
	 */
	public DSOTabPageCbImpl(DSOBJType castorDocObject) {
		// Rejects a null holder or missing tab page, which lets the accessors dereference it
		// freely.
		if (castorDocObject != null && castorDocObject.getDSOBJTabPage() != null) {
			mCastorObject = castorDocObject;
		} else {
			throw new IllegalArgumentException("DSOBJ must contain DSOBJTabPage");
		}
	}
	

	@Override
	public UnsignedInt getObjectID() {
		// Builds a fresh UnsignedInt from the stored long each call, so callers cannot change the
		// field through it.
		return new UnsignedInt(mCastorObject.getDSOBJTabPage().getIdObject());
	}

	@Override
	public void setObjectID(UnsignedInt objectID) {
		// Stores the long form of the id; a null argument throws here.
		mCastorObject.getDSOBJTabPage().setIdObject(objectID.toLong());
	}
	
	@Override
	public DataStructObject.DataStructObjectRecordType getDSOType() {
		return DataStructObject.DataStructObjectRecordType.TABPAGE;
	}

	@Override
	public Object getCastorObject() {
		// Returns the inner tab-page node, not the holder.
		return mCastorObject.getDSOBJTabPage();
	}
	
	/**
	 * To for debugging purpose to see all members.
	 */
	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("DSOTabPage", this);
	}

}
