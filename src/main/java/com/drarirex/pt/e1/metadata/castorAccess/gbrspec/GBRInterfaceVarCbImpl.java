/*
 * Adapts a generated GBRINTERFACEVAR record to IGBRInterfaceVar. Both constructors call
 * initialize, which makes sure the record holds a DSOBJVariable and wraps it in a
 * DSOVariableCbImpl kept in dsoVar. The COM interface and library ids, object id, flag word and
 * variable name are converted between wrapper types and the record's string and long fields on
 * every get and set, with nothing cached.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOVariableCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

public class GBRInterfaceVarCbImpl extends GBRRecordCbImpl implements IGBRInterfaceVar {

	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {

		@Override
		public GBRRecordCbImpl createGBRRecordCbImpl() {
			return new GBRInterfaceVarCbImpl();
		}

		@Override
		public GBRRecordCbImpl wrapGBRRecordCbImpl(
				GBRRecordBase castorbasegbrrecord) {
			return new GBRInterfaceVarCbImpl(castorbasegbrrecord);
		}

		@Override
		public GBRRecordBuilder createMetadataBuilder() {
			return new GBRInterfaceVarBuilderCbImpl();
		}
		
	};
	
	private GBRINTERFACEVAR infCastorObj = null;
	private DSOVariable dsoVar = null;
	
	protected  GBRInterfaceVarCbImpl() {
		this.infCastorObj = new GBRINTERFACEVAR();
		this.initialize();
	}
	
	private GBRInterfaceVarCbImpl(GBRRecordBase castorbasegbrrecord) {
		this.infCastorObj = (GBRINTERFACEVAR)castorbasegbrrecord;
		this.initialize();
	}
	
	/**
	 * The record's own DSOBJVariable is set on the DSOBJType passed to the wrapper, so the wrapper
	 * is built from that object rather than a separate copy.
	 */
	private void initialize() {
		if (null == this.infCastorObj.getDSOBJVariable()) {
			this.infCastorObj.setDSOBJVariable(new DSOBJVariable());
		}
		
		DSOBJType dsobjt = new DSOBJType();
		dsobjt.setDSOBJVariable(this.infCastorObj.getDSOBJVariable());
		this.dsoVar = new DSOVariableCbImpl(dsobjt);
		
	}

	@Override
	public JdeGuidString getCOMInterfaceId() {
		return new JdeGuidString(this.infCastorObj.getSzIID());
	}

	@Override
	public JdeGuidString getCOMLibId() {
		return new JdeGuidString(this.infCastorObj.getSzLibID());
	}

	@Override
	public UnsignedInt getERObjectId() {
		return new UnsignedInt(this.infCastorObj.getIdObject());
	}

	@Override
	public UnsignedInt getFlagWord() {
		return new UnsignedInt(this.infCastorObj.getDwFlags());
	}

	@Override
	public DSOVariable getVariable() {
		return this.dsoVar;
	}
	

	/**
	 * A non-null var must be a DSOVariableCbImpl whose castor object is a DSOBJType; its
	 * DSOBJVariable is placed on the record, and var becomes the value returned by getVariable.
	 * Passing null clears the record's DSOBJVariable and leaves dsoVar as it is.
	 */
	public void setVariable(DSOVariable var) {
		if (null == var) {
			this.infCastorObj.setDSOBJVariable(null);
		} else{
			this.infCastorObj.setDSOBJVariable(((DSOBJType)((DSOVariableCbImpl)var).getCastorObject()).getDSOBJVariable());
			this.dsoVar = var;
		}
	}

	@Override
	public VarName getVariableName() {
		return new VarName(this.infCastorObj.getSzVariableName());
	}

	/**
	 * The id, flag and name setters from here on convert their argument with toString or toLong,
	 * so each of them needs a non-null argument.
	 */
	@Override
	public void setCOMInterfaceId(JdeGuidString COMInterfaceId) {
		this.infCastorObj.setSzIID(COMInterfaceId.toString());
	}

	@Override
	public void setCOMLibID(JdeGuidString COMLibID) {
		this.infCastorObj.setSzLibID(COMLibID.toString());
	}

	@Override
	public void setERObjectId(UnsignedInt ERObjectId) {
		this.infCastorObj.setIdObject(ERObjectId.toLong());
		
	}

	@Override
	public void setFlagWord(UnsignedInt flagWord) {
		this.infCastorObj.setDwFlags(flagWord.toLong());
		
	}

	@Override
	public void setVariableName(VarName VariableName) {
		this.infCastorObj.setSzVariableName(VariableName.toString());
		
	}
	

	@Override
	public GBRRecordType getRecordType() {
		return IGBRRecord.GBRRecordType.INTERFACEVAR;
	}

	@Override
	protected GBRRecordBase getRecordBase() {
		return this.infCastorObj;
	}

}
