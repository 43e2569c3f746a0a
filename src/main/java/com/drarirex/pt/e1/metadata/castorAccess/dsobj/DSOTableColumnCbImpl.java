package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTableColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a table-column DSOBJType and keeps a DBREF wrapper alongside it for the column's database
 * reference.
 */
public class DSOTableColumnCbImpl implements DSOTableColumn, ICastorWrapper {

	/*
	 * member fields.
	 */
	private DSOBJType mCastorObject;
	/**
	 * Live view over the column's DBRef node when wrapping an existing object; in the no-arg case
	 * it wraps a detached DBRefType until setDBREF attaches it.
	 */
	private DbrefCbImpl mDbrefCbImpl;
	
	/**
	 * Constructor.  Creates the structure that contains the castor object.
	 */
	public DSOTableColumnCbImpl() {
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJTableColumn(new DSOBJTableColumn());
		// This DBRefType is not attached to the new column, so getDBREF edits stay off the castor
		// tree until setDBREF runs.
		mDbrefCbImpl = new DbrefCbImpl(new DBRefType());
	}
	
	/**
	 * Constructor.  Constructor can be used to wrap an existing castor structure.
	 * 
	 * @param castorDocObject Document object in which the 
	 * DSOBJTableColumn resides.
	 */
	public DSOTableColumnCbImpl(DSOBJType castorDocObject) {
		// Requires a table-column member, so getters and the DBREF wrapper below can dereference
		// it.
		if (castorDocObject != null && castorDocObject.getDSOBJTableColumn() != null) {
			mCastorObject = castorDocObject;
			//live wrapper.
			mDbrefCbImpl = new DbrefCbImpl(mCastorObject.getDSOBJTableColumn().getDbref());
		} else {
			throw new IllegalArgumentException("DSOBJ must contain DSOBJTableColumn");
		}
	}


	@Override
	public int getSequenceNum() {
		return mCastorObject.getDSOBJTableColumn().getISeq();
	}

	@Override
	public void setSequenceNum(int sequenceNum) {
		mCastorObject.getDSOBJTableColumn().setISeq(sequenceNum);		
	}

	@Override
	public IDBREF getDBREF() {
		//live wrapper
		return mDbrefCbImpl;
	}

	/**
	 * Copies into the existing wrapper instead of replacing it, so references from earlier
	 * getDBREF calls stay valid.
	 */
	@Override
	public void setDBREF(IDBREF dbref) {
		//deep copy of contents to this.
		DirectorUtilities.copyDBREFs(getDBREF(), dbref);
		//Attach the wrapped castor DBRef to the table column.
		mCastorObject.getDSOBJTableColumn().setDbref((DBRefType)mDbrefCbImpl.getCastorObject());
	}


	@Override
	public DataStructObject.DataStructObjectRecordType getDSOType() {
		return DataStructObject.DataStructObjectRecordType.TABLECOLUMN;
	}

	@Override
	public Object getCastorObject() {
		// Returns the inner table-column node, whose dbref is the one the wrapper edits once
		// attached.
		return mCastorObject.getDSOBJTableColumn();
	}
	
	/**
	 * To for debugging purpose to see all members.
	 */
	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("DSOTableColumn", this);
	}
}
