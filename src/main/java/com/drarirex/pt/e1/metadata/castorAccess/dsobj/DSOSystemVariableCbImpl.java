/*
 * Adapts a Castor-generated DSOBJSystemVariable to the DSOSystemVariable interface, passing every
 * getter and setter straight to the wrapped DSOBJType so edits land in the Castor tree at once.
 * The no-argument constructor builds a new container with an empty record, and the other adopts an
 * existing container only if its system-variable part is present. Variable IDs pass through a
 * short cast into SystemVariableID, and data-type IDs cross between JdeEVDT and EVDT as label
 * strings.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOSystemVariableCbImpl implements DSOSystemVariable, ICastorWrapper {
	
	/*
	 * member fields.
	 */
	private DSOBJType mCastorObject;
	
	/**
	 * Constructor.  Creates the structure that contains the castor object.
	 */
	public DSOSystemVariableCbImpl() {
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJSystemVariable(new DSOBJSystemVariable());				
	}
	
	/**
	 * Constructor.  Constructor can be used to wrap an existing castor structure.
	 * 
	 * @param castorDocObject Document object in which the 
	 * DSOBJSystemVariable resides.
	 */
	public DSOSystemVariableCbImpl(DSOBJType castorDocObject) {
		// A null container or a missing system-variable part is refused up front, since every
		// accessor dereferences it.
		if (castorDocObject != null && castorDocObject.getDSOBJSystemVariable() != null) {
			mCastorObject = castorDocObject;
		} else {
			throw new IllegalArgumentException("DSOBJ must contain DSOBJSystemVariable");
		}
	}
	

	@Override
	public SystemVariableID getVariableID() {
		// The cast to short drops any higher bits of the stored ID before SystemVariableID looks
		// it up.
		return SystemVariableID.getEnumFromNum((short)mCastorObject.getDSOBJSystemVariable().getIdVariable());
	}

	@Override
	public void setVariableID(SystemVariableID variableID) {
		// variableID must be non-null, and its short code is what gets stored.
		mCastorObject.getDSOBJSystemVariable().setIdVariable(variableID.toShort());
	}

	@Override
	public JdeEVDT getEverestDataTypeID() {
		return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJSystemVariable().getIdEVDT().value());
	}

	@Override
	public void setEverestDataTypeID(JdeEVDT everestDataTypeID) {
		mCastorObject.getDSOBJSystemVariable().setIdEVDT(EVDT.fromValue(everestDataTypeID.toString()));		
	}

	@Override
	public DataStructObject.DataStructObjectRecordType getDSOType() {
		return DataStructObject.DataStructObjectRecordType.SYSTEMVARIABLE;
	}

	@Override
	public Object getCastorObject() {
		return mCastorObject.getDSOBJSystemVariable();
	}
	
	/**
	 * To for debugging purpose to see all members.
	 */
	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("DSOSystemVariable", this);
	}

}
