/*
 * Adapts a Castor-generated DSOBJTabularCell to the DSOTabularCell interface, passing each
 * accessor to the wrapped DSOBJType so the Castor tree holds the current values. A cell is
 * addressed by three IDs, for section, row and column, each kept in the Castor record as a long
 * and handed out as a fresh UnsignedInt. The no-argument constructor makes a new container with an
 * empty cell, and the other adopts an existing container only when its tabular-cell part is
 * present.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOTabularCell;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularCell;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOTabularCellCbImpl implements DSOTabularCell, ICastorWrapper {
	
	/*
	 * member fields.
	 */
	private DSOBJType mCastorObject;
	
	/**
	 * Constructor.  Creates the structure that contains the castor object.
	 */
	public DSOTabularCellCbImpl() {
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJTabularCell(new DSOBJTabularCell());				
	}
	
	/**
	 * Constructor.  Constructor can be used to wrap an existing castor structure.
	 * 
	 * @param castorDocObject Document object in which the 
	 * DSOBJTabularCell resides.
	 */
	public DSOTabularCellCbImpl(DSOBJType castorDocObject) {
		// Refusing a null container or an absent cell part here means the accessors below never
		// meet a missing record.
		if (castorDocObject != null && castorDocObject.getDSOBJTabularCell() != null) {
			mCastorObject = castorDocObject;
		} else {
			throw new IllegalArgumentException("DSOBJ must contain DSOBJTabularCell");
		}
	}
	
	@Override
	public UnsignedInt getSectionID() {
		// Each getter wraps the stored long in a new UnsignedInt, so changing the result leaves
		// the record untouched.
		return new UnsignedInt(mCastorObject.getDSOBJTabularCell().getIdSection());
	}

	@Override
	public void setSectionID(UnsignedInt sectionID) {
		// Setters store the argument's toLong() value, so the argument must be non-null.
		mCastorObject.getDSOBJTabularCell().setIdSection(sectionID.toLong());
	}

	@Override
	public UnsignedInt getRowID() {
		return new UnsignedInt(mCastorObject.getDSOBJTabularCell().getIdRow());
	}

	@Override
	public void setRowID(UnsignedInt rowID) {
		mCastorObject.getDSOBJTabularCell().setIdRow(rowID.toLong());
	}

	@Override
	public UnsignedInt getColumnID() {
		return new UnsignedInt(mCastorObject.getDSOBJTabularCell().getIdColumn());
	}

	@Override
	public void setColumnID(UnsignedInt columnID) {
		mCastorObject.getDSOBJTabularCell().setIdColumn(columnID.toLong());
	}

	@Override
	public DataStructObject.DataStructObjectRecordType getDSOType() {
		return DataStructObject.DataStructObjectRecordType.TABULARCELL;
	}

	@Override
	public Object getCastorObject() {
		return mCastorObject.getDSOBJTabularCell();
	}
	
	/**
	 * To for debugging purpose to see all members.
	 */
	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("DSOTabularCell", this);
	}

}
