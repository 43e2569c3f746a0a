package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

/**
 * Wraps a generated GBREndIf object so it can be handled as a GBR record; it carries no fields of
 * its own beyond the record type.
 */
public class GBREndIfCbImpl extends GBRRecordCbImpl {
	/**
	 * Factory used to create a new EndIf record, wrap an existing castor object, or get its
	 * builder.
	 */
	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {

		@Override
		public GBRRecordCbImpl createGBRRecordCbImpl() {
			return new GBREndIfCbImpl();
		}

		@Override
		public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase gbrRecordBase) {
			return new GBREndIfCbImpl(gbrRecordBase);
		}

		@Override
		public GBRRecordBuilder createMetadataBuilder() {
			return new GBREndIfBuilderCbImpl();
		}
	};
	
	private GBREndIf mCastorObject;

	/**
	 * Creates an {@code GBREndIfCbImpl} wrapper instance for the {@code GBREndIf}
	 * castor bound object class.
	 * 
	 * @param gbrRecordBase
	 *            The {@code GBREndIf} castor bound object.
	 */
	private GBREndIfCbImpl(GBRRecordBase gbrRecordBase) {
		// The cast throws ClassCastException if the record passed in is not a GBREndIf.
		mCastorObject = (GBREndIf) gbrRecordBase;
	}
	
	/**
	 * Creates a new default instance of the {@code GBREndIfCbImpl} class.
	 */
	protected GBREndIfCbImpl() {
		mCastorObject = new GBREndIf();
	}

	@Override
	public IGBRRecord.GBRRecordType getRecordType() {
		return IGBRRecord.GBRRecordType.EndIf;
	}
	
	@Override
	protected GBRRecordBase getRecordBase() {
		return mCastorObject;
	}
}
