package com.drarirex.pt.e1.base.metadata.manifest;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;

/**
 * A spec manifest (MANIFEST): what is deployed in a spec repository.
 */
public interface ISpecManifest extends IMetaDataObject {

	/**
	 * @return the package manifest, or null if there is none
	 */
	IPackageManifest getPackageManifest();

	/**
	 * Either UNKNOWN or PACKAGE, the only SpecManifestType values.
	 */
	SpecManifestType getManifestType();

	/**
	 * The manifest name has a setter; the type does not.
	 */
	ManifestName getManifestName();

	void setManifestName(ManifestName name);
}
