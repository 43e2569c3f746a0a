/*
 * Holds the identifying strings of a web client object as plain fields that are set and read one
 * at a time; nothing is checked or derived, and each field stays null until its setter runs.
 */
package com.brivoza.base.util;

/**
 * Identifies an object of the web client: the application, form and subforms, version, product
 * and reporting codes, and for a web object its category and name id.
 */
public class ObjectID {

	private String mApplicationID;
	private String mFormID;
	/**
	 * Stored and returned as the very array the caller passed, so changes made to that array after
	 * setSubFormID show through getSubFormIDArray.
	 */
	private String[] mSubFormIDs;
	private String mVersion;
	private String mProductCode;
	private String mReportingCode;
	private String mWebObjectCategory;
	private String mWebObjectShortNameID;

	public String getApplicationID() {
		return mApplicationID;
	}

	/**
	 * Sets the value that getApplicationID returns.
	 */
	public void setAppID(String applicationID) {
		mApplicationID = applicationID;
	}

	public String getFormID() {
		return mFormID;
	}

	public void setFormID(String formID) {
		mFormID = formID;
	}

	public String[] getSubFormIDArray() {
		return mSubFormIDs;
	}

	public void setSubFormID(String[] subFormIDs) {
		mSubFormIDs = subFormIDs;
	}

	public String getVersion() {
		return mVersion;
	}

	/**
	 * Sets the value that getVersion returns.
	 */
	public void setVersionID(String version) {
		mVersion = version;
	}

	public String getProductCode() {
		return mProductCode;
	}

	public void setProductCode(String productCode) {
		mProductCode = productCode;
	}

	public String getReportingCode() {
		return mReportingCode;
	}

	public void setReportingCode(String reportingCode) {
		mReportingCode = reportingCode;
	}

	public String getWebObjectCategory() {
		return mWebObjectCategory;
	}

	public void setWebObjectCategory(String category) {
		mWebObjectCategory = category;
	}

	public String getWebObjectShortNameID() {
		return mWebObjectShortNameID;
	}

	public void setWebObjectShortNameID(String shortNameID) {
		mWebObjectShortNameID = shortNameID;
	}
}
