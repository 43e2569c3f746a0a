package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOUndefined;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJUndefined;

/**
 * Wraps a DSOBJType whose undefined member is always present; it has no fields beyond its record
 * type, and unlike its siblings it overrides no toString.
 */
public class DSOUndefinedCbImpl implements DSOUndefined, ICastorWrapper {

	/*
	 * member fields.
	 */
	private DSOBJType mCastorObject;

	/**
	 * Constructor.  Creates the structure that contains the castor object.
	 */
	public DSOUndefinedCbImpl() {
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJUndefined(new DSOBJUndefined());
	}
	
	/**
	 * Constructor.  Constructor can be used to wrap an existing castor structure.
	 * 
	 * @param castorDocObject Document object in which the 
	 * DSOBJUndefined resides.
	 */
	public DSOUndefinedCbImpl(DSOBJType castorDocObject) {
		// Rejects a null holder or missing undefined node, matching the other wrappers.
		if (castorDocObject != null && castorDocObject.getDSOBJUndefined() != null) {
			mCastorObject = castorDocObject;
		} else {
			throw new IllegalArgumentException("DSOBJ must contain DSOBJUndefined");
		}
	}


	@Override
	public DataStructObject.DataStructObjectRecordType getDSOType() {
		return DataStructObject.DataStructObjectRecordType.UNDEFINED;
	}

	@Override
	public Object getCastorObject() {
		// Returns the inner undefined node, not the holder.
		return mCastorObject.getDSOBJUndefined();
	}
	
}
