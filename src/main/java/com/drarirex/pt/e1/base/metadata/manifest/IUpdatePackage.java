package com.drarirex.pt.e1.base.metadata.manifest;

import java.util.Collection;
import java.util.Date;

/**
 * An update package deployed on top of a full package, with the objects it carries.
 */
public interface IUpdatePackage {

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
	 * @return the IObjectRef objects of the package
	 */
	Collection getObjectRefs();
}
