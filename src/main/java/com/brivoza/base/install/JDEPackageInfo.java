/*
 * Holds, unchanged after construction, a package name and the data source its specs come from.
 */
package com.brivoza.base.install;

import java.io.Serializable;

/**
 * A package by name and spec data source.
 */
public class JDEPackageInfo implements PackageInfo, Serializable {

	private final String packageName;

	private final String dataSourceName;

	public JDEPackageInfo(String packageName, String dataSourceName) {
		this.packageName = packageName;
		this.dataSourceName = dataSourceName;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	/**
	 * Package PD and data source X give "PD(X)"; a null value prints as "null".
	 */
	public String toString() {
		return packageName + "(" + dataSourceName + ")";
	}
}
