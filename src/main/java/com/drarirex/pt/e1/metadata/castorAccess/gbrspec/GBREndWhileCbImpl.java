package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

/**
 * Wraps a generated GBREndWhile object as a GBR record; like EndIf it only reports its record type
 * and exposes the castor object.
 */
public class GBREndWhileCbImpl extends GBRRecordCbImpl {
	/**
	 * Factory used to create a new EndWhile record, wrap an existing castor object, or get its
	 * builder.
	 */
	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {

		@Override
		public GBRRecordCbImpl createGBRRecordCbImpl() {
			return new GBREndWhileCbImpl();
		}

		@Override
		public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase gbrRecordBase) {
			return new GBREndWhileCbImpl(gbrRecordBase);
		}

		@Override
		public GBRRecordBuilder createMetadataBuilder() {
			return new GBREndWhileBuilderCbImpl();
		}
	};
	
	private GBREndWhile mCastorObject;

	/**
	 * Creates an {@code GBREndWhileCbImpl} wrapper instance for the {@code GBREndWhile}
	 * castor bound object class.
	 * 
	 * @param gbrRecordBase
	 *            The {@code GBREndWhile} castor bound object.
	 */
	private GBREndWhileCbImpl(GBRRecordBase gbrRecordBase) {
		// The cast throws ClassCastException if the record passed in is not a GBREndWhile.
		mCastorObject = (GBREndWhile) gbrRecordBase;
	}
	
	/**
	 * Creates a new default instance of the {@code GBREndWhileCbImpl} class.
	 */
	protected GBREndWhileCbImpl() {
		mCastorObject = new GBREndWhile();
	}

	@Override
	public IGBRRecord.GBRRecordType getRecordType() {
		return IGBRRecord.GBRRecordType.EndWhile;
	}
	
	@Override
	protected GBRRecordBase getRecordBase() {
		return mCastorObject;
	}
}
