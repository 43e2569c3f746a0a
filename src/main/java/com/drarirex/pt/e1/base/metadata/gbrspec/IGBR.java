package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;

import java.util.Collection;

/**
 * An event rule spec: its event spec key and its records.
 */
public interface IGBR extends IMetaDataObject {

	EventSpecKey getEventSpecKey();

	void setEventSpecKey(EventSpecKey eventSpecKey);

	/**
	 * An untyped collection; getGBRRecordsAsArray returns the records typed as IGBRRecord.
	 */
	Collection getGBRRecords();

	IGBRRecord[] getGBRRecordsAsArray();
}
