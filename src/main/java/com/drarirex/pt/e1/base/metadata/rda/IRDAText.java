package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

/**
 * A report text spec (RDATEXT): one translated text of a report.
 */
public interface IRDAText extends IMetaDataObject {

	/**
	 * Product (system) code of a report text.
	 */
	class RDATextSystemCode extends AbstractStringValue {
		/**
		 * Any string is accepted; nothing here checks it against known system codes.
		 */
		public RDATextSystemCode(String value) {
			super(value);
		}
	}
}
