package com.drarirex.pt.e1.base.metadata.dataAccess.manifest;

import com.drarirex.pt.e1.base.metadata.types.ManifestName;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

/**
 * The primary key of a package's spec manifest: the manifest name.
 */
public class SpecManifestPrimarySpecKey extends SpecKeyImpl
{
	/** The column of the manifest name. */
	public static final String MANIFEST_NAME = "MFNAME";

	public SpecManifestPrimarySpecKey()
	{
		super(1, new String[] {MANIFEST_NAME});
	}

	public void setManifestName(ManifestName name)
	{
		// The manifest name is stored as a string; a null name throws NullPointerException.
		setValue(0, name.toString());
	}
}
