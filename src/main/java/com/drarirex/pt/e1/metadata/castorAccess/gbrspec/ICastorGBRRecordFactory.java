/*
 * Lists the three ways a record wrapper class supplies itself: a wrapper around a new castor
 * record, a wrapper around an existing one, or a builder.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

public abstract interface ICastorGBRRecordFactory {
	public abstract GBRRecordCbImpl createGBRRecordCbImpl();

	public abstract GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase paramGBRRecordBase);

	public abstract GBRRecordBuilder createMetadataBuilder();
}
