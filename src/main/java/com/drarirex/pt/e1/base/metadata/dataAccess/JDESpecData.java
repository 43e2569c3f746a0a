package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;

/**
 * One spec record read from a spec table.
 */
public interface JDESpecData
{
	/**
	 * The spec object that was built from this record.
	 */
	IMetaDataObject getMetaDataObject();
}
