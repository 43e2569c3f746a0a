/*
 * Application record of a form spec: two unsigned text numbers and the name of its processing
 * option template.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * The application record of a form spec.
 */
public interface IFDAApplication extends IFDARecord {

	UnsignedInt getTextId();

	void setTextId(UnsignedInt id);

	UnsignedInt getNextTextId();

	void setNextTextId(UnsignedInt id);

	NID getProcessingOptionTemplate();

	void setProcessingOptionTemplate(NID name);
}
