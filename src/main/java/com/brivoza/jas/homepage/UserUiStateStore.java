package com.brivoza.jas.homepage;

import org.w3c.dom.Document;

/**
 * A user's UI state: named values under parent elements of an XML document, per role for the
 * E1 pages, optionally per device type and per page group.
 */
public interface UserUiStateStore {

	/** The device types a state can be kept for; desktop is the default one. */
	String[] supportedDeviceTypes = {"desktop", "tablet", "phone"};

	/**
	 * The all-pages state document, the one used when no page group is given.
	 */
	Document getUIStateDoc();

	String getUIStateElementValue(String parentElementName, String stateElementName);

	String getUIStateElementValue(String parentElementName, String stateElementName, String device);

	String getUIStateElementValue(String parentElementName, String stateElementName, String device, String pageGroup);

	void setUIStateElementValue(String parentElementName, String stateElementName, String device, String value);

	/**
	 * The page group picks which stored document is changed; the four-argument form leaves it
	 * unset.
	 */
	void setUIStateElementValue(String parentElementName, String stateElementName, String device, String value,
			String pageGroup);
}
