/*
 * Wraps a generated GBRSLBF record so it can be read and edited as an IGBRSystemLevelBSFN. Summary
 * text and function type pass straight through to the castor object, while parameters are held as
 * DataStructObject wrappers. The static factory builds a wrapper around a fresh GBRSLBF, wraps an
 * existing one, or hands out a builder. When an existing record is wrapped, each of its castor
 * parameters is wrapped and re-added through getParameters(), whose first call installs a new,
 * empty castor collection.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRSystemLevelBSFN;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF;

import java.util.ArrayList;
import java.util.Collection;

public class GBRSystemLevelBSFNCbImpl extends GBRRecordCbImpl implements IGBRSystemLevelBSFN {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRSpecCbImpl.class.getName());

	/**
	 * Castor record that every accessor reads and writes; set by each constructor.
	 */
	private GBRSLBF mCastorObject;
	/**
	 * Created lazily by getParameters() and null until its first call.
	 */
	private AggregateCollection mAggregatedDataStructObjects;

	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
		public GBRRecordCbImpl createGBRRecordCbImpl() {
			return new GBRSystemLevelBSFNCbImpl();
		}

		public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase castorObject) {
			return new GBRSystemLevelBSFNCbImpl(castorObject);
		}

		public GBRRecordBuilder createMetadataBuilder() {
			return new GBRSystemLevelBSFNBuilderCbImpl();
		}
	};

	protected GBRSystemLevelBSFNCbImpl() {
		this.mCastorObject = new GBRSLBF();
	}

	private GBRSystemLevelBSFNCbImpl(GBRRecordBase castorObject) {
		this.mCastorObject = (GBRSLBF) castorObject;
		// A missing record, or a record without a parameter collection, skips wrapping.
		if ((null != this.mCastorObject) && (null != this.mCastorObject.getDSOBJCollection())) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25, "populating DataStructObject parameters in wrapper classes", null, null, null);
			}

			// iterate over a copy, since getParameters() replaces the castor collection
			for (Object curCastorDSOBJ : new ArrayList(this.mCastorObject.getDSOBJCollection().getDSOBJ())) {
				// Each raw castor entry is put first into a DSOBJ wrapper, then into the
				// DataStructObject adapter that the collection holds.
				DataStructObject wrappedDSOAdapter =
						DataStructObjectCbFactory.wrapDataStructObjectCBImpl(DataStructObjectCbFactory
								.wrapInDSOBJ(curCastorDSOBJ));
				getParameters().add(wrappedDSOAdapter);
			}
		}
	}

	public Collection getParameters() {
		// The first call replaces whatever DSOBJ collection the record had with a new empty one
		// and builds the aggregate over that new list. Parameters in the old collection drop off
		// the record unless they are re-added through the returned collection, as the wrapping
		// constructor does.
		if (null == this.mAggregatedDataStructObjects) {
			GBRSLBF.DSOBJCollection dSOBJCollection = new GBRSLBF.DSOBJCollection();
			this.mCastorObject.setDSOBJCollection(dSOBJCollection);
			this.mAggregatedDataStructObjects =
					new AggregateCollection(DataStructObject.class, new ArrayList(), dSOBJCollection.getDSOBJ());
		}

		return this.mAggregatedDataStructObjects;
	}

	public String getSummaryText() {
		return this.mCastorObject.getSummaryText();
	}

	public void setSummaryText(String summaryText) {
		this.mCastorObject.setSummaryText(summaryText);
	}

	/**
	 * Held in the record's EFuncType field.
	 */
	public short getFunctionType() {
		return this.mCastorObject.getEFuncType();
	}

	public void setFunctionType(short functType) {
		this.mCastorObject.setEFuncType(functType);
	}

	public IGBRRecord.GBRRecordType getRecordType() {
		return IGBRRecord.GBRRecordType.SystemLevelBSFN;
	}

	/**
	 * Exposes the castor record to the base class.
	 */
	protected GBRRecordBase getRecordBase() {
		return this.mCastorObject;
	}
}
