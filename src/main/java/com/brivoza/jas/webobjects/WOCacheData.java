package com.brivoza.jas.webobjects;

/**
 * A web object in a user's web object security cache: its name id, object, category and product
 * code, whether it is published, and the user or role it is published to.
 */
public class WOCacheData {

	private final String mWOShortNameID;
	private final String mObjectName;
	private final String mWOCategory;
	private final String mProductCode;
	/**
	 * Holds the flag read for the requested security type.
	 */
	private final boolean mPublished;
	private final String mUserRole;

	/**
	 * All fields are final and set only here, so an entry cannot change after it is cached.
	 * readSecurity passes every string already trimmed.
	 */
	public WOCacheData(String woShortNameID, String objectName, String woCategory, String productCode,
			boolean published, String userRole) {
		mWOShortNameID = woShortNameID;
		mObjectName = objectName;
		mWOCategory = woCategory;
		mProductCode = productCode;
		mPublished = published;
		mUserRole = userRole;
	}

	public String getWOShortNameID() {
		return mWOShortNameID;
	}

	public String getObjectName() {
		return mObjectName;
	}

	public String getWOCategory() {
		return mWOCategory;
	}

	public String getProductCode() {
		return mProductCode;
	}

	public boolean isPublished() {
		return mPublished;
	}

	public String getUserRole() {
		return mUserRole;
	}
}
