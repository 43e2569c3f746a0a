package com.drarirex.pt.e1.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.OMWData;

/**
 * A spec record read from a spec table: the spec object, its object management columns and the
 * stored (compressed) XML it was read from.
 */
public class SpecDataImpl implements JDESpecData
{
	private final IMetaDataObject mMetaDataObject;
	private final OMWData mOMWData;
	private final byte[] mBlob;

	public SpecDataImpl(IMetaDataObject metaDataObject, OMWData omwData, byte[] blob)
	{
		mMetaDataObject = metaDataObject;
		mOMWData = omwData;
		// The array is kept as given, so later changes to the caller's array show in this record.
		mBlob = blob;
	}

	public IMetaDataObject getMetaDataObject()
	{
		return mMetaDataObject;
	}

	public String toString()
	{
		// A null blob prints as 0 bytes, so a record without a blob still prints.
		return "spec data " + mMetaDataObject + ", " + mOMWData + ", " + (mBlob == null ? 0 : mBlob.length) + " bytes";
	}
}
