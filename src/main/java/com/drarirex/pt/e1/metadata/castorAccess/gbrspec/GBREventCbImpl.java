/*
 * Wraps a generated GBREvent record so it can be handled as a GBRRecordCbImpl of type GBREvent;
 * the static factory builds a wrapper around a fresh GBREvent, wraps an existing record, or
 * supplies the matching builder.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

public class GBREventCbImpl extends GBRRecordCbImpl {
	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {

		@Override
		public GBRRecordCbImpl createGBRRecordCbImpl() {
			return new GBREventCbImpl();
		}

		@Override
		public GBRRecordCbImpl wrapGBRRecordCbImpl(
				GBRRecordBase castorbasegbrrecord) {
			return new GBREventCbImpl(castorbasegbrrecord);
		}

		@Override
		public GBRRecordBuilder createMetadataBuilder() {
			return new GBREventBuilderCbImpl();
		}
		
	};
	
	private GBREvent mCastorObject;
	
	protected GBREventCbImpl() {
		mCastorObject = new GBREvent();
	}
	
	/**
	 * The cast requires the caller to pass a GBREvent; any other GBRRecordBase fails here with a
	 * ClassCastException.
	 */
	private GBREventCbImpl(
			GBRRecordBase castorbasegbrrecord) {
		mCastorObject = (GBREvent) castorbasegbrrecord;
	}

	@Override
	public IGBRRecord.GBRRecordType getRecordType() {
		return IGBRRecord.GBRRecordType.GBREvent;
	}

	@Override
	protected GBRRecordBase getRecordBase() {
		return mCastorObject;
	}

}
