/*
 * Criteria record for WHILE loops. The no-argument constructor passes "WHILE" to
 * GBRCriteriaCbImpl, and the factory overrides only fresh creation, inheriting wrapping and
 * builder creation from GBRCritRecordFactory.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

public class GBRWhileCbImpl extends GBRCriteriaCbImpl {
	public static final ICastorGBRRecordFactory myFactory = new GBRCriteriaCbImpl.GBRCritRecordFactory() {
		public GBRRecordCbImpl createGBRRecordCbImpl() {
			return new GBRWhileCbImpl();
		}
	};

	protected GBRWhileCbImpl() {
		super("WHILE");
	}

	/**
	 * Package-private, so outside this package existing records are wrapped only through the
	 * factory.
	 */
	GBRWhileCbImpl(GBRRecordBase castorObject) {
		super(castorObject);
	}

	public GBRRecordType getRecordType() {
		return IGBRRecord.GBRRecordType.GRT_WHILE;
	}
}
