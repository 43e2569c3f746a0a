package com.brivoza.base.install;

/**
 * Names an installed package and the data source its specs are read from.
 */
public interface PackageInfo {

	/**
	 * Together with getDataSourceName this names where the package's specs are read from.
	 */
	String getPackageName();

	String getDataSourceName();
}
