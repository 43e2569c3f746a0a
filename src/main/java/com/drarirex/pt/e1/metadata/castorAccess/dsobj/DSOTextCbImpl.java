package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOText;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJText;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJType whose text member is always present after construction.
 */
public class DSOTextCbImpl implements DSOText, ICastorWrapper {
	
	/*
	 * member fields.
	 */
	private DSOBJType mCastorObject;
	
	/**
	 * Constructor.  Creates the structure that contains the castor object.
	 */
	public DSOTextCbImpl() {
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJText(new DSOBJText());				
	}
	
	/**
	 * Constructor.  Constructor can be used to wrap an existing castor structure.
	 * 
	 * @param castorDocObject Document object in which the 
	 * DSOBJText resides.
	 */
	public DSOTextCbImpl(DSOBJType castorDocObject) {
		// Rejects a null holder or missing text node, so the text accessors need no null check.
		if (castorDocObject != null && castorDocObject.getDSOBJText() != null) {
			mCastorObject = castorDocObject;
		} else {
			throw new IllegalArgumentException("DSOBJ must contain DSOBJText");
		}
	}
	
	@Override
	public String getTextString() {
		// Passes the stored string through unchanged; it may be null if the text was never set.
		return mCastorObject.getDSOBJText().getText();
	}

	@Override
	public void setTextString(String text) {
		mCastorObject.getDSOBJText().setText(text);
	}

	@Override
	public DataStructObject.DataStructObjectRecordType getDSOType() {
		return DataStructObject.DataStructObjectRecordType.TEXT;
	}

	@Override
	public Object getCastorObject() {
		// Returns the inner text node, not the DSOBJType holder.
		return mCastorObject.getDSOBJText();
	}
	
	/**
	 * To for debugging purpose to see all members.
	 */
	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("DSOText", this);
	}

}
