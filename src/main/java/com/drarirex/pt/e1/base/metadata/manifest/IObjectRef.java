package com.drarirex.pt.e1.base.metadata.manifest;

/**
 * An object built into an update package.
 */
public interface IObjectRef {

	String getObjectName();

	void setObjectName(String objectName);

	/**
	 * The numeric code is available through PackageObjectType.toShort.
	 */
	PackageObjectType getObjectType();

	void setObjectType(PackageObjectType objectType);
}
