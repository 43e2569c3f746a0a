package com.brivoza.base.resource;

import com.brivoza.base.install.PackageInfo;

import java.io.Serializable;

/**
 * A signed-on user's preferences: the language (code page) preference and the package the user
 * runs.
 */
public class UserPreference implements Serializable {

	private final String languagePreference;

	private final PackageInfo userPackageInfo;

	/**
	 * Both are held as given; a null package is kept and returned as null.
	 */
	public UserPreference(String languagePreference, PackageInfo userPackageInfo) {
		this.languagePreference = languagePreference;
		this.userPackageInfo = userPackageInfo;
	}

	public String getLanguagePreference() {
		return languagePreference;
	}

	public PackageInfo getUserPackageInfo() {
		return userPackageInfo;
	}
}
