/*
 * Adapts a generated GBRFI record to IGBRFormInterConnect. The record's ERPARAM list is mirrored
 * in an AggregateCollection of ERParamCbImpl wrappers. An optional version data-structure object
 * is held both as a castor DSOBJ on the record and as a DataStructObject wrapper in versionObject.
 * Names are exchanged as NID strings, and the version description and flags are written as null
 * when empty or zero. When no version object is set, getVersionObject returns a newly created
 * UNDEFINED object.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

public class GBRFormInterConnectCbImpl extends GBRRecordCbImpl implements IGBRFormInterConnect {
	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
		
		@Override
		public GBRRecordCbImpl createGBRRecordCbImpl() {
			return new GBRFormInterConnectCbImpl();
		}
		
		@Override
		public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase gbrRecordBase) {
			return new GBRFormInterConnectCbImpl(gbrRecordBase);
		}
		
		@Override
		public GBRRecordBuilder createMetadataBuilder() {
			return new GBRFIBuilderCbImpl();
		}
	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRFormInterConnectCbImpl.class.getName());
	private GBRFI thisGBRFI = null;
	private AggregateCollection aggregateERParams = null;
	private DataStructObject versionObject = null;

	/**
	 * A new record starts without a version object, so getVersionObject returns an UNDEFINED
	 * placeholder until setVersionObject is given a defined object.
	 */
	protected GBRFormInterConnectCbImpl() {
		this.thisGBRFI = new GBRFI();
		this.aggregateERParams = new AggregateCollection(ERParamCbImpl.class, new ArrayList<ERPARAM>(), this.thisGBRFI.getERPARAM());
	}
	
	private GBRFormInterConnectCbImpl(GBRRecordBase castorbasegbrrecord) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new GBRFormInterConnectCbImpl(GBRFI)", null, null, null);
		}
		this.thisGBRFI = (GBRFI)castorbasegbrrecord;

		// The wrapper list starts empty and is filled from the record's existing ERPARAM entries
		// in order; the null check skips this step when the record has no list.
		this.aggregateERParams = new AggregateCollection(ERParamCbImpl.class, new ArrayList<ERPARAM>(), this.thisGBRFI.getERPARAM());
		List castorERParams = this.thisGBRFI.getERPARAM();
		if(null != castorERParams) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25, "populating erparams in wrapper classes", null, null, null);
			}
			Iterator iter = castorERParams.iterator();
			while (iter.hasNext()) {
				ERParamCbImpl cbi = new ERParamCbImpl((ERPARAM) iter.next());
				this.getParams().add(cbi);
			}
		}
		
		// A version wrapper is created only when the record carries a version object; otherwise
		// versionObject stays null.
		if (this.thisGBRFI.getVersionObj() != null) {
			this.versionObject=DataStructObjectCbFactory.wrapDataStructObjectCBImpl(this.thisGBRFI.getVersionObj());
		}
	}

	@Override
	public NID getApplicationName() {
		return NID.createNIDNoThrow(this.thisGBRFI.getApplicationName());
	}

	@Override
	public void setApplicationName(NID applicationName) {
		this.thisGBRFI.setApplicationName(applicationName.toString());
	}

	@Override
	public NID getTmplName() {
		return NID.createNIDNoThrow(this.thisGBRFI.getTmplName());
	}

	/**
	 * A null template name is accepted and clears the field on the record.
	 */
	@Override
	public void setTmplName(NID tmplName) {
		if (tmplName != null) {
			this.thisGBRFI.setTmplName(tmplName.toString());
		} else {
			this.thisGBRFI.setTmplName(null);
		}
	}

	@Override
	public NID getFormName() {
		return NID.createNIDNoThrow(this.thisGBRFI.getFormName());
	}

	@Override
	public void setFormName(NID formName) {
		this.thisGBRFI.setFormName(formName.toString());
	}

	@Override
	public VersionDesc getVersionDesc() {
		return new VersionDesc(this.thisGBRFI.getVersionDesc());
	}
	
	/**
	 * A null or UNDEFINED object clears the record's version object. Any other object must be an
	 * ICastorWrapper, and its castor object is wrapped in a DSOBJ before being stored on the
	 * record.
	 */
	public void setVersionObject (DataStructObject dsobject){
		if((dsobject == null) || (dsobject.getDSOType() == DataStructObject.DataStructObjectRecordType.UNDEFINED)){
			this.thisGBRFI.setVersionObj(null);
		}else{
			this.thisGBRFI.setVersionObj(DataStructObjectCbFactory.wrapInDSOBJ(((ICastorWrapper) dsobject).getCastorObject()));
            this.versionObject=dsobject;
		}

	}

	@Override
	public void setVersionDesc(VersionDesc versionDesc) {
		// A null or empty description is stored as null, so the field is left unset rather than
		// holding an empty string.
		if (versionDesc == null || versionDesc.toString().length() <= 0) {
			this.thisGBRFI.setVersionDesc(null);
		} else {
		this.thisGBRFI.setVersionDesc(versionDesc.toString());
		}
	}
	
	@Override
	public DataStructObject getVersionObject(){
		
		if(versionObject==null){
			return DataStructObjectCbFactory.createDataStructObjectCBImpl(DataStructObject.DataStructObjectRecordType.UNDEFINED);
		}
		return versionObject;
	}

	@Override
	public UnsignedInt getFlagWord() {
		// A missing flags value reads as 0, and only a positive value produces a new UnsignedInt:
		// a stored 5 gives UnsignedInt(5), while null or 0 gives UnsignedInt.ZERO_VALUE.
		long temp = Optional.ofNullable(this.thisGBRFI.getFlags()).orElse(0L).longValue();
		UnsignedInt result = UnsignedInt.ZERO_VALUE;
		if (temp > 0) {
			result = new UnsignedInt(temp);
		}
		return result;
	}
	
	@Override
	public void setFlagWord(UnsignedInt flagWord) {
		// Zero is written, read back and then replaced by null, so a zero flag word leaves no
		// value in the record; getFlagWord still reports it as zero.
		this.thisGBRFI.setFlags(flagWord.toLong());
		if (this.thisGBRFI.getFlags().longValue() == 0) {
			this.thisGBRFI.setFlags(null);
		}
	}

	@Override
	public Collection getParams() {
		return this.aggregateERParams;
	}
	
	@Override
	public IGBRRecord.GBRRecordType getRecordType() {
		return IGBRRecord.GBRRecordType.GBRFI;
	}
	
	@Override
	public String toString() {
		// The text is built by reflection under the label IGBRFormInterConnect.
		return ReflectionBasedToStringHelper.toString("IGBRFormInterConnect", this);
	}

	@Override
	protected GBRRecordBase getRecordBase() {
		return this.thisGBRFI;
	}
}
