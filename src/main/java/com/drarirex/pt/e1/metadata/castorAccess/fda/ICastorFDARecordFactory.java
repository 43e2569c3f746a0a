package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * One implementation per kind of form record: make the builder for a record of that kind.
 */
public interface ICastorFDARecordFactory {

	/**
	 * Returns the builder for records of the same kind as the given record.
	 */
	FDARecordBuilder createMetadataBuilder(IFDARecord record);
}
