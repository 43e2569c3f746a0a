/*
 * Binds the MANIFEST table to the single key column named by
 * SpecManifestPrimarySpecKey.MANIFEST_NAME, filled with a package manifest's name.
 */
package com.drarirex.pt.e1.metadata.dataAccess.manifest;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.manifest.SpecManifestPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecTableService;

/**
 * The package manifests (MANIFEST), by manifest name.
 */
public class MANIFESTDatabaseService extends SpecTableService
{
	public MANIFESTDatabaseService()
	{
		super(JdeSpecType.MANIFEST, new String[] {SpecManifestPrimarySpecKey.MANIFEST_NAME});
	}

	protected Object[] getKeyValues(IMetaDataObject iMDO)
	{
		// The cast is unchecked, and newPKeyFieldMap pairs this one value with the one key alias.
		return new Object[] {((ISpecManifest) iMDO).getManifestName().toString()};
	}
}
