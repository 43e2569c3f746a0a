package com.drarirex.pt.e1.base.metadata.manifest;

import java.util.Collection;
import java.util.Date;

/**
 * The full package deployed to a path code, with the update packages deployed on top of it.
 */
public interface IPackageManifest {

	String getPackageName();

	void setPackageName(String packageName);

	Date getBuiltDate();

	/**
	 * Setter for the date read by getBuiltDate; the two names differ.
	 */
	void setBuildDate(Date buildDate);

	Date getDeployedDate();

	void setDeployedDate(Date deployedDate);

	/**
	 * @return the IUpdatePackage objects of the package
	 */
	Collection getUpdatePackages();
}
