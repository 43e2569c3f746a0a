package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A form spec (FDASPEC): one record of an application's form design.
 */
public interface IFDA extends IMetaDataObject {

	/**
	 * Each form spec holds exactly one record.
	 */
	IFDARecord getFDARecord();

	NID getApplicationName();
}
