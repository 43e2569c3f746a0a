/*
 * Represents an IF criteria record. New instances are built through GBRCriteriaCbImpl with the
 * "IF" label, the other factory methods come from GBRCritRecordFactory, and the reported record
 * type is GRT_IF.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

public class GBRIfCbImpl extends GBRCriteriaCbImpl {
	public static final ICastorGBRRecordFactory myFactory = new GBRCritRecordFactory() {
		
		@Override
		public GBRRecordCbImpl createGBRRecordCbImpl() {
			return new GBRIfCbImpl();
		}
	};
	
	protected GBRIfCbImpl() {
		super("IF");
	}
	
	GBRIfCbImpl(GBRRecordBase castorbasegbrrecord) {
		super(castorbasegbrrecord);
	}

	@Override
	public GBRRecordType getRecordType() {
		return IGBRRecord.GBRRecordType.GRT_IF;
	}

}
