/*
 * Adapts a Castor-generated DSOBJTabularRow to the DSOTabularRow interface, passing each accessor
 * through to the wrapped DSOBJType with no state held here. A row is keyed by a section ID and a
 * row ID, stored as longs in the Castor record and exposed as UnsignedInt. The no-argument
 * constructor creates an empty container and record, and the other adopts an existing container
 * only if its tabular-row part is present.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTabularRow;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularRow;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOTabularRowCbImpl implements DSOTabularRow, ICastorWrapper {
	
	/*
	 * member fields.
	 */
	private DSOBJType mCastorObject;
	
	/**
	 * Constructor.  Creates the structure that contains the castor object.
	 */
	public DSOTabularRowCbImpl() {
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJTabularRow(new DSOBJTabularRow());				
	}
	
	/**
	 * Constructor.  Constructor can be used to wrap an existing castor structure.
	 * 
	 * @param castorDocObject Document object in which the 
	 * DSOBJTabularRow resides.
	 */
	public DSOTabularRowCbImpl(DSOBJType castorDocObject) {
		// Failing fast on a null container or a missing row part keeps the accessors from failing
		// later.
		if (castorDocObject != null && castorDocObject.getDSOBJTabularRow() != null) {
			mCastorObject = castorDocObject;
		} else {
			throw new IllegalArgumentException("DSOBJ must contain DSOBJTabularRow");
		}
	}


	@Override
	public UnsignedInt getSectionID() {
		return new UnsignedInt(mCastorObject.getDSOBJTabularRow().getIdSection());
	}

	@Override
	public void setSectionID(UnsignedInt sectionID) {
		// The UnsignedInt argument is converted with toLong(), so it must be non-null.
		mCastorObject.getDSOBJTabularRow().setIdSection(sectionID.toLong());
	}

	@Override
	public UnsignedInt getRowID() {
		return new UnsignedInt(mCastorObject.getDSOBJTabularRow().getIdRow());
	}

	@Override
	public void setRowID(UnsignedInt rowID) {
		mCastorObject.getDSOBJTabularRow().setIdRow(rowID.toLong());
	}

	@Override
	public DataStructObject.DataStructObjectRecordType getDSOType() {
		return DataStructObject.DataStructObjectRecordType.TABULARROW;
	}

	@Override
	public Object getCastorObject() {
		// Callers receive the inner DSOBJTabularRow rather than the container.
		return mCastorObject.getDSOBJTabularRow();
	}
	
	/**
	 * To for debugging purpose to see all members.
	 */
	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("DSOTabularRow", this);
	}

}
