package com.brivoza.jas.homepage;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.XmlDocument;
import com.brivoza.database.base.JDBException;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The implementation of user UI state store.
 */
public class UserUiStateStoreImpl implements UserUiStateStore, Serializable {

	private static E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.jas.homepage");
    private static final String F98950_TABLE = "F98950";
    private static final String USER_FIELD = "USER";
    private static final String BINDTA_FIELD = "BINDTA";
    private static final String UOTY_FIELD = "UOTY";
    private static final String OBNM_FIELD = "OBNM";
    private static final String FMNM_FIELD = "FMNM";
    private static final String IDLST_FIELD = "IDLST";
    private static final String VERS_FIELD = "VERS";
    private static final String LNGP_FIELD = "LNGP";
    private static final String SEQ_FIELD = "SEQ";
    private static final String UI_UO_TYPE = "UI";
    private static final String OBNM_VALUE = "E1PAGES";
    private static final String FMNM_VALUE = "E1PAGES";
    private static final BigDecimal SEQ_VALUE = new BigDecimal(0);
    private static final String LNGP_VALUE = "";
    private static final String IDLST_VALUE = "";
    private static final String VERS_VALUE = "";
    public static final String MY_PAGES_KEY= "MY_PAGES";
    public static final String ALL_PAGES_KEY = "ALL_PAGES";
    private static final String MY_PAGES_DB_VALUE = "My Pages";
    private static final String ALL_PAGES_DB_VALUE = "";
    		
	private Hashtable<String, Document> mUiDocCache = new Hashtable<String, Document>();
	private String mUserID;
	private UserSession mUsersession;
	private String mRoleKey;
	private static final String ROOT_ELEMENT = "uistate";
	private static final String FETCH_FAILED_KEY = "fetchFailed";
	private transient boolean mFetchFailed;
	
	/**
	 * The role key must be built before the first document load, because createUiStateDoc writes
	 * the role into the new skeleton document.
	 */
	public UserUiStateStoreImpl(UserSession userSession, String userID) {
		this.mUserID = userID;
		this.mUsersession = userSession;
		mRoleKey = buildRoleKey();
		// The call is made for its side effect of filling the all-pages cache entry; the My Pages
		// document is loaded lazily on first use.
		getUIStateDoc(); // this is to get the document to true client state
	}

	@Override
	public Document getUIStateDoc() {
		return getUIStateDoc(null);
	}
	
	/**
	 * The cache is checked first, and the database is read only on a miss; the result is cached
	 * even when it is null.
	 */
	private Document getUIStateDoc(String pageGroup) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(7, "entering getUIStateDoc", null, null, null);
		}

		Document uiStateDoc = getUIStateDocFromCache(pageGroup);
		if (uiStateDoc == null) {
			uiStateDoc = getUIStateDocFromDB(pageGroup);
			setUIStateDocToCache(pageGroup,uiStateDoc);
		}
		return uiStateDoc;
	}

	/*================================================
	 *    Methods related to deviceSpecificElements
	 *------------------------------------------------*/
	public void generateStateElement(String parentElementName, String stateElementName, String pageGroup) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(7, "entering generateStateElement", null, null, null);
		}
		Document uiStateDoc = getUIStateDoc(pageGroup);
		Element deviceSpecificElements = null;
		Element stateElement = null;
		Element parentElement = null;

		// Callers that edit values lock mUserID instead of the document, so this lock does not
		// keep them out.
		synchronized (uiStateDoc){
		// make sure deviceSpecificElements element exists or not
		NodeList deviceSpecificElementNl = uiStateDoc.getElementsByTagName("deviceSpecificElements");
		deviceSpecificElements = (Element) deviceSpecificElementNl.item(0);

		// if it exists, check if parent element exists or not
		if (deviceSpecificElements != null) {
			NodeList parentElementNl = deviceSpecificElements.getElementsByTagName(parentElementName);
			parentElement = (Element) parentElementNl.item(0);
			// if parent element exists, check if stateElement exists or not
			if (parentElement != null) {
				NodeList stateElementNl = parentElement.getElementsByTagName(stateElementName);
				stateElement = (Element) stateElementNl.item(0);
				// if state element doesn't exist, create one
				if (stateElement == null) {
					stateElement = uiStateDoc.createElement(stateElementName);
					parentElement.appendChild(stateElement);
				}
			} else { // else create the parent element with a child state element in
				parentElement = uiStateDoc.createElement(parentElementName);
				stateElement = uiStateDoc.createElement(stateElementName);
				parentElement.appendChild(stateElement);
				deviceSpecificElements.appendChild(parentElement);
			}
		} else { // it doesn't already exist
			// create deviceSpecificElements with the parent and state elements in it
			deviceSpecificElements = uiStateDoc.createElement("deviceSpecificElements");
			parentElement = uiStateDoc.createElement(parentElementName);
			stateElement = uiStateDoc.createElement(stateElementName);
			parentElement.appendChild(stateElement);
			deviceSpecificElements.appendChild(parentElement);
			uiStateDoc.getDocumentElement().appendChild(deviceSpecificElements);
		}
	  }
	}
	
	/**
	 * Marking is applied to both documents, the all-pages one (null group) and the My Pages one,
	 * so both agree on which states are per device.
	 */
	public void makeStateElementDeviceSpecific(String parentElementName, String stateElementName){
		makeStateElementDeviceSpecific(parentElementName, stateElementName, null);
		makeStateElementDeviceSpecific(parentElementName, stateElementName, MY_PAGES_KEY);
	}
	
	public void makeStateElementDeviceSpecific(String parentElementName, String stateElementName, String pageGroup){
		generateStateElement(parentElementName, stateElementName, pageGroup);
		// Save failures are only logged; the in-memory change stays in the cache even when it was
		// not stored.
		try {
			persistToDb(pageGroup);
		} catch (JDBException e1) {
			sE1Logger.warn(20, "JDBException: Error saving the UI state information to the database", null, null, e1);
		} catch (IOException e1) {
			sE1Logger.warn(20, "IOException: Error saving the UI state information to the database", null, null, e1);
		} catch (SAXException e1) {
			sE1Logger.warn(20, "SAXException: Error saving the UI state information to the database", null, null, e1);
		}
	}
	
	/**
	 * A state counts as device specific when the tag appears under deviceSpecificElements/parent
	 * in the document for this group. The tag is only a marker and holds no value.
	 */
	private boolean isStateElementDeviceSpecific(String parentElementName, String stateElementName, String pageGroup){
		Document uiStateDoc = getUIStateDoc(pageGroup);
		Element parentElement = null;
		Element stateElement = null;
		Element deviceSpecificElements = null;
		boolean isDeviceSpecificElement = false;
		// make sure deviceSpecificElements element exists or not
		NodeList deviceSpecificElementNl = uiStateDoc.getElementsByTagName("deviceSpecificElements");
		deviceSpecificElements = (Element) deviceSpecificElementNl.item(0);
		
		if (deviceSpecificElements != null) {
			NodeList parentElementNl = deviceSpecificElements.getElementsByTagName(parentElementName);
			parentElement = (Element) parentElementNl.item(0);
			// if parent element exists, check if stateElement exists or not
			if (parentElement != null) {
				NodeList stateElementNl = parentElement.getElementsByTagName(stateElementName);
				stateElement = (Element) stateElementNl.item(0);
				if (stateElement != null) {
					isDeviceSpecificElement = true;
				}
			}
		}
		return isDeviceSpecificElement;
	}
	
	/**
	 * Only MY_PAGES gets its own cache slot; null and any other group all share the ALL_PAGES
	 * document, which matches the database filter in performF98950Fetch.
	 */
	private String getCacheKeyForGroup(String pageGroup){
		String key = ALL_PAGES_KEY;
		if (pageGroup != null && MY_PAGES_KEY.equals(pageGroup)) {
			key = MY_PAGES_KEY;
		}
		return key;
	}
	
	private Document getUIStateDocFromCache(String pageGroup){
		String key = getCacheKeyForGroup(pageGroup);
		return mUiDocCache.get(key);
	}
	
	private void setUIStateDocToCache(String pageGroup, Document uiStateDoc){
		String key = getCacheKeyForGroup(pageGroup);
		mUiDocCache.put(key, uiStateDoc);
	}

	private Document getUIStateDocFromDB(String pageGroup) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(7, "entering synchronized getUIStateDocFromDB", null, null, null);
		}
		Document uiStateDoc = null;

		try {
			uiStateDoc = performF98950Fetch(pageGroup);

			// With no stored row, or a stored row that could not be parsed, a fresh skeleton
			// document is used; it is cached but not saved until something changes. A skeleton
			// made after a failed fetch is marked, so persistToDb does not save it over the stored row.
			if (uiStateDoc == null) {
				uiStateDoc = createUiStateDoc();
				if (uiStateDoc != null && mFetchFailed) {
					uiStateDoc.setUserData(FETCH_FAILED_KEY, Boolean.TRUE, null);
				}
			}
		} catch (JDBException e) {
			sE1Logger.severe(20, "UserUiStateStoreImpl::getUIStateDoc ", null, null, e);
		}
		return uiStateDoc;
	}

	private Element getUIStateElement(String elementName) {
		return getUIStateElement(elementName, null);
	}

	private Element getUIStateElement(String elementName,String pageGroup){
		NodeList nl = getUIStateDoc(pageGroup).getElementsByTagName(elementName);
		Element element = (Element) nl.item(0);
		return element;
	}
	
	@Override
	public String getUIStateElementValue(String parentElementName, String stateElementName, String device) {
		return getUIStateElementValue(parentElementName,stateElementName,device, null);
	}

	@Override
	public String getUIStateElementValue(String parentElementName, String stateElementName) {
		return getUIStateElementValue(parentElementName,stateElementName,null, null);
	}
	
	@Override
	public String getUIStateElementValue(String parentElementName, String stateElementName, String device, String pageGroup) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(7, "entering synchronized getUIStateElementValue", null, null, null);
		}

		boolean isDeviceSpecificElement = isStateElementDeviceSpecific(parentElementName,stateElementName, pageGroup);
		
		Document uiStateDoc = getUIStateDoc(pageGroup);
		// The role key is rebuilt on every read, so a change of active role picks up that role's
		// values.
		mRoleKey = buildRoleKey();

		Element resultElement = null;
		Element stateElement = null;

		// This function may be called by other classes which do not know about the structure of the uistate doc
		// so just log an error to let others know.
		if (parentElementName == null || stateElementName == null) {
			sE1Logger.warn(7, "Error retrieving element " + stateElementName + " from UI state document.", null, null, null);
			return null;
		}

		resultElement = getUIStateElement(parentElementName, pageGroup);
		// Values under e1pages are kept per role; the last role element whose value matches the
		// current key wins, and with no match the result is null, not another role's value.
		if("e1pages".equals(parentElementName)){
			Element roleElement = null;
			// Get all roles whose value is mRoleKey
			NodeList nlRole = resultElement.getElementsByTagName("role");
			for (int i = 0; i < nlRole.getLength(); i++) {
				Element currentRole = (Element) nlRole.item(i);
				if (mRoleKey.equals(currentRole.getAttribute("value"))) {
					roleElement = (Element) nlRole.item(i);
				}
			}
			// If role doesn't exist, return null
			if (roleElement == null)
				return null;
			else
				resultElement = roleElement;
		}
		if (resultElement != null) {
			// If the element is a device specific one, get the corresponding device element
			if (isDeviceSpecificElement){
				resultElement = getDeviceElement(resultElement, stateElementName, device);
			}

			// Get the child value element
			if (resultElement != null) {
				stateElement = (Element) resultElement.getElementsByTagName(stateElementName).item(0);
				resultElement = stateElement;
			}
		}
		// In this case, the stored value isn't available to return
		if (resultElement == null)
			return null;
	
		return resultElement.getAttribute("value");
	}

	/**
	 * An unknown, missing or "undefined" device falls back to desktop. If desktop is missing too,
	 * an existing state that is not yet split by device is moved into a new desktop element, so
	 * older layouts are converted in place on first read.
	 */
	private Element getDeviceElement(Element rootElement, String stateElementName, String device){
		// Set the requested device type if it is an expected device type value
		// Otherwise set it to desktop type as we do not know this device type
		if (device == null || "undefined".equals(device))
			device = "desktop";

		// End resultElement should be the device child element
		// Get resultElement's device child element
		Element resultElement = (Element) rootElement.getElementsByTagName(device).item(0);
		// Device element doesn't exist, so use default desktop one
		if (resultElement == null) {
			device = "desktop";
			resultElement = (Element) rootElement.getElementsByTagName(device).item(0);
		}
		// Desktop device doesn't even exist yet, so create it
		if (resultElement == null) {
			Element stateElement = (Element) rootElement.getElementsByTagName(stateElementName).item(0);
			if (stateElement == null) {
				sE1Logger.warn(7, "Error retrieving element " + stateElementName + " from UI state document.", null, null, null);
				return null;
			}
			// The element is created from the document rootElement belongs to, the all-pages or
			// the My Pages one.
			resultElement = rootElement.getOwnerDocument().createElement(device);
			// Point to end result element as the desktop element
			rootElement.removeChild(stateElement);
			resultElement.appendChild(stateElement);
			rootElement.appendChild(resultElement);
		}
		return resultElement;
	}
	@Override
	public void setUIStateElementValue(String parentElementName, String stateElementName, String device, String value) {
		setUIStateElementValue(parentElementName,stateElementName,device,value,null);
	}
	
	@Override
	public void setUIStateElementValue(String parentElementName, String stateElementName, String device, String value, String pageGroup) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(7, "entering synchronized setUIStateElementValue", null, null, null);
		}
		Element resultElement = null;
		Element stateElement = null;
		
		Document uiStateDoc = getUIStateDoc(pageGroup);

		// A null or empty value is ignored, so an empty string can never be stored; the document
		// is still loaded and cached before this check.
		if (value == null || value.equals("")) {
			return;
		}
		
		// Locking mUserID serializes edits and saves for the same user ID only if the same String
		// instance is shared between stores.
		synchronized (mUserID) {
			resultElement = getUIStateElement(parentElementName, pageGroup);
			// Need to add parent state element element also
			if (resultElement == null) {
				// Create the parent element and then put the state and its
				// value in there
				resultElement = uiStateDoc.createElement(parentElementName);
				stateElement = uiStateDoc.createElement(stateElementName);
				stateElement.setAttribute("value", value);
				resultElement.appendChild(stateElement);
				uiStateDoc.getDocumentElement().appendChild(resultElement);
			} else {
				if (isStateElementDeviceSpecific(parentElementName, stateElementName, pageGroup)) {
					if (device == null || "undefined".equals(device))
						device = "desktop";
					Element deviceElement = (Element) resultElement.getElementsByTagName(device).item(0);
					if (deviceElement == null) {
						deviceElement = uiStateDoc.createElement(device);
						resultElement.appendChild(deviceElement);
					}
					resultElement = deviceElement;
				}
				// Check if child element exists or not
				stateElement = (Element) resultElement.getElementsByTagName(stateElementName).item(0);
				// If the child node hasn't been created yet, make it now
				if (stateElement == null) {
					stateElement = uiStateDoc.createElement(stateElementName);
					stateElement.setAttribute("value", value);
					resultElement.appendChild(stateElement);
				} else {
					// By now we have the actual child element and update its
					// value
					stateElement.setAttribute("value", value);
				}
			}

			try {
				persistToDb(pageGroup);
			} 
			catch (JDBException e1) {
				sE1Logger.warn(20, "JDBException: Error saving the UI state information to the database", null, null, e1);
			} 
			catch (IOException e1) {
				sE1Logger.warn(20, "IOException: Error saving the UI state information to the database", null, null, e1);
			} 
			catch (SAXException e1) {
				sE1Logger.warn(20, "SAXException: Error saving the UI state information to the database", null, null, e1);
			}
		}
	}

	public void resetDeviceSpecificUIStateValues() {
		resetDeviceSpecificUIStateValues(null);
		resetDeviceSpecificUIStateValues(MY_PAGES_KEY);
	}

	public void resetDeviceSpecificUIStateValues(String pageGroup) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(7, "entering synchronized resetDeviceSpecificUIStateValues", null, null, null);
		}
		
		// supportedDeviceTypes is not declared in this class. Desktop is kept; every other device
		// element under the current role is removed, so those devices fall back to the desktop
		// values.
		List<String> devices = new ArrayList<String>(Arrays.asList(supportedDeviceTypes));
		devices.remove("desktop");
		Element roleElement = null;

		mRoleKey = buildRoleKey();
		// Get the correct roles element
		NodeList nlRole = getUIStateElement("e1pages", pageGroup).getElementsByTagName("role");
		for (int i = 0; i < nlRole.getLength(); i++) {
			Element currentRole = (Element) nlRole.item(i);
			if (mRoleKey.equals(currentRole.getAttribute("value"))) {
				roleElement = (Element) nlRole.item(i);
			}
		}
		// If role doesn't exist, there is nothing to reset
		if (roleElement == null)
			return;
		else {
			// Remove every non-desktop device element of the role
			for (String device : devices) {
				Element deviceElement = (Element) roleElement.getElementsByTagName(device).item(0);
				if (deviceElement != null)
					roleElement.removeChild(deviceElement);
			}
		}
		try {
			persistToDb(pageGroup);
		} 
		catch (JDBException e1) {
			sE1Logger.warn(20, "JDBException: Error saving the UI state information to the database", null, null, e1);
		} 
		catch (IOException e1) {
			sE1Logger.warn(20, "IOException: Error saving the UI state information to the database", null, null, e1);
		} 
		catch (SAXException e1) {
			sE1Logger.warn(20, "SAXException: Error saving the UI state information to the database", null, null, e1);
		}
	}

	
	public void setUIE1PagesStateElement(String stateElementName, String value) {
		setUIE1PagesStateElement(stateElementName,null, value, null);
	}
	
	public void setUIE1PagesStateElement(String stateElementName, String device, String value) {
		setUIE1PagesStateElement(stateElementName,device, value, null);
	}

	/**
	 * The role element is created on first write for a role. needDeviceElement is worked out
	 * before the lock, so a concurrent change to the markers is not seen here.
	 */
	public void setUIE1PagesStateElement(String stateElementName, String device, String value, String pageGroup) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(7, "entering synchronized setUIStateE1PagesValue", null, null, null);
		}

		Document uiStateDoc = getUIStateDoc(pageGroup);
		if (value == null || value.equals("")) {
			return;
		}

		// Set the requested device type if it is an expected device type value
		// Otherwise set it to desktop type as we do not know this device type
		if (device == null || "undefined".equals(device))
			device = "desktop";

		mRoleKey = buildRoleKey();
		Element roleElement = null;
		Element parentElement = null;
		Element stateElement = null;
		boolean needDeviceElement = isStateElementDeviceSpecific("e1pages", stateElementName, pageGroup);

		synchronized (mUserID) {
			// Get the Pages parent element
			parentElement = getUIStateElement("e1pages", pageGroup);

			// Get correct roles element
			NodeList nlRole = parentElement.getElementsByTagName("role");
			for (int i = 0; i < nlRole.getLength(); i++) {
				Element currentRole = (Element) nlRole.item(i);
				if (mRoleKey.equals(currentRole.getAttribute("value"))) {
					roleElement = (Element) nlRole.item(i);
				}
			}
			// roles element doesn't exist, so have to create it plus the state
			// element as well
			if (roleElement == null) {
				// Create the role element
				roleElement = uiStateDoc.createElement("role");
				roleElement.setAttribute("value", mRoleKey);
				stateElement = uiStateDoc.createElement(stateElementName);
				stateElement.setAttribute("value", value);

				if (needDeviceElement) {
					Element deviceElement = uiStateDoc.createElement(device);
					// Combine all parts together so we can add them all as a
					// single unit
					deviceElement.appendChild(stateElement);
					roleElement.appendChild(deviceElement);
				} else {
					roleElement.appendChild(stateElement);
				}
				// Add everything to parent element and you are done
				parentElement.appendChild(roleElement);
			}
			// role alreadys exist, so have to check device element stuff
			else {
				// If the element is a device specific one, make sure this
				// device's element exists otherwise create it
				if (needDeviceElement == true) {
					// Get device element
					Element deviceElement = (Element) roleElement.getElementsByTagName(device).item(0);
					// Doesn't exist, so create it and then add state element on
					// to it
					if (deviceElement == null) {
						deviceElement = uiStateDoc.createElement(device);
						stateElement = uiStateDoc.createElement(stateElementName);
						stateElement.setAttribute("value", value);
						deviceElement.appendChild(stateElement);
						roleElement.appendChild(deviceElement);
					}
					// exists, so find if the state element exists or not as
					// well.
					else {
						stateElement = (Element) deviceElement.getElementsByTagName(stateElementName).item(0);
						// If the child node hasn't been created yet, make it
						// now
						if (stateElement == null) {
							stateElement = uiStateDoc.createElement(stateElementName);
							stateElement.setAttribute("value", value);
							deviceElement.appendChild(stateElement);
						} else {
							// By now we have the actual child element and
							// update its value
							stateElement.setAttribute("value", value);
						}
					}
				}
				// It isn't device specific, so we have to check if the state
				// child element is there or not and take appropriate action.
				else {
					stateElement = (Element) roleElement.getElementsByTagName(stateElementName).item(0);
					// If the child node hasn't been created yet, make it now
					// This is expected to be the very first time this state is
					// saved.
					if (stateElement == null) {
						// This person hasn't got this element set for them yet
						stateElement = uiStateDoc.createElement(stateElementName);
						stateElement.setAttribute("value", value);
						roleElement.appendChild(stateElement);
					} else {
						// By now we have the actual child element and update
						// its value
						stateElement.setAttribute("value", value);
					}
				}
			}
			try {
				persistToDb(pageGroup);
			} 
			catch (JDBException e1) {
				sE1Logger.warn(20, "JDBException: Error saving the UI state information to the database", null, null, e1);
			} 
			catch (IOException e1) {
				sE1Logger.warn(20, "IOException: Error saving the UI state information to the database", null, null, e1);
			} 
			catch (SAXException e1) {
				sE1Logger.warn(20, "SAXException: Error saving the UI state information to the database", null, null, e1);
			}
		}
	}

	/*================================================
	 *    Methods related to Carousel element
	 *------------------------------------------------*/
	public synchronized void setUIStateCarouselValue(String stateElementName, String value) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(7, "entering synchronized setUIStateCarouselValue", null, null, null);
		}
		Document uiStateDoc = getUIStateDoc();

		if (value == null || value.equals("")) {
			return;
		}
		synchronized (mUserID) {
			Element parentElement = getUIStateElement("carousel");
			// The carousel element comes from the skeleton document; a stored document without it
			// throws here.
			Element childElement = (Element) parentElement.getElementsByTagName(stateElementName).item(0);
			// If the child node hasn't been created yet, make it now
			if (childElement == null) {
				// This person hasn't got this element set for them yet
				childElement = uiStateDoc.createElement(stateElementName);
				childElement.setAttribute("value", value);
				parentElement.appendChild(childElement);
			} else {
				// By now we have the actual child element and update its value
				childElement.setAttribute("value", value);
			}

			try {
				persistToDb();
			} 
			catch (JDBException e1) {
				sE1Logger.warn(23, "JDBException: Error saving the UI state information to the database", null, null, e1);
			} 
			catch (IOException e1) {
				sE1Logger.warn(7, "IOException: Error saving the UI state information to the database", null, null, e1);
			} 
			catch (SAXException e1) {
				sE1Logger.warn(7, "SAXException: Error saving the UI state information to the database", null, null, e1);
			}
		}
	}
	
	/*================================================
	 *   Methods on UIStateDoc object itself
	 *------------------------------------------------*/
	private Document createUiStateDoc() {
		// A document that cannot be created gives null and no exception; callers then cache null.
		Document uiStateDoc = null;

		try {
			uiStateDoc = XmlDocument.createXmlDocument();
		} catch (Exception e) {
			return null;
		}

		synchronized (uiStateDoc) {
			// The skeleton holds one role entry for the current key, an empty e1pages child list
			// besides that, and an empty carousel, so the first setters find their parents already
			// in place.
			mRoleKey = buildRoleKey();
			Element root = uiStateDoc.createElement(ROOT_ELEMENT);
			Element pages = uiStateDoc.createElement("e1pages");
			Element roles = uiStateDoc.createElement("role");
			roles.setAttribute("value", mRoleKey);

			Element carousel = uiStateDoc.createElement("carousel");
			// Build up the document
			pages.appendChild(roles);
			root.appendChild(pages);
			root.appendChild(carousel);
			uiStateDoc.appendChild(root);
		}

		return uiStateDoc;
	}

	/*================================================
	 * F98950 specific function calls
	 *------------------------------------------------*/
	private Document performF98950Fetch() throws JDBException {
		return performF98950Fetch(null);
	}
	
	private Document performF98950Fetch(String pageGroup) throws JDBException {
		
		Document returningDoc = null;
		// The numbers passed to STemplate and callTableIO are request codes from the NetManager
		// API; the same codes are used for fetch, insert and update below.
		STemplate theQueryTemplate = new STemplate(F98950_TABLE, 2097152);
		theQueryTemplate.addWhereColumn(USER_FIELD, mUserID, "=");
		theQueryTemplate.addWhereColumn(UOTY_FIELD, UI_UO_TYPE, "=");
		// Each user has up to two UI rows, told apart by IDLST: "My Pages" for the MY_PAGES group
		// and an empty value for everything else, including a null group.
		if(MY_PAGES_KEY.equals(pageGroup)){
			theQueryTemplate.addWhereColumn(IDLST_FIELD, MY_PAGES_DB_VALUE, "=");			
		}else{
			theQueryTemplate.addWhereColumn(IDLST_FIELD, ALL_PAGES_DB_VALUE, "=");			
		}
		
		// This table fetch can be done synchronously
		theQueryTemplate.addSelectColumn(BINDTA_FIELD);
		JASResultSet theResultsJasResultSet = null;
		DBResponse responseObject = null;

		NetManager netManager = null;
		mFetchFailed = false;
		try {
			netManager = mUsersession.getNetManager();
			responseObject = (DBResponse) netManager.callTableIO(F98950_TABLE, 8, -1L, 1, theQueryTemplate, NetManager.SYNC, null);
			theResultsJasResultSet = responseObject.getJASResultSet();
			mFetchFailed = responseObject.hasError();
		} catch (Exception e) {
			sE1Logger.severe(7, "Exception occurred when trying netManager.callTableIO", null, null, e);
			mFetchFailed = true;
			return null;
		}

		// Only the first row's BINDTA is read; with no rows the method returns null, and the
		// caller treats that as "no saved state yet".
		if (theResultsJasResultSet != null && theResultsJasResultSet.getRows() > 0) {
			byte[] byteObject = null;
			byteObject = (byte[]) theResultsJasResultSet.getValue(0, BINDTA_FIELD);
			ByteArrayInputStream byteStream = null;
			byteStream = new ByteArrayInputStream(byteObject);
			returningDoc = byteArrayToXMLDocument(byteStream);
		}
		return returningDoc;
	}

	private Document byteArrayToXMLDocument(ByteArrayInputStream byteArrayStream) {
		Document xmlDoc = null;
		if (byteArrayStream != null) {
			InputSource inputSource = new InputSource(byteArrayStream);
			// Stored bytes are read as UTF-8, which matches the writer in
			// byteArrayFromXMLDocument.
			inputSource.setEncoding("UTF-8");
			try {
				xmlDoc = XmlDocument.createXmlDocument(inputSource, false);
			} catch (IOException e) {
				sE1Logger.severe(7, "UserUiStateStoreImpl::byteArrayToXMLDocument(): IOException.", null, null, e);
			} catch (SAXException e) {
				sE1Logger.severe(7, "UserUiStateStoreImpl::byteArrayToXMLDocument(): SAXException.", null, null, e);
			}
		}
		return xmlDoc;
	}

	private ByteArrayOutputStream byteArrayFromXMLDocument(Document xmlDocument) {
		ByteArrayOutputStream byteArrayStream = null;
		if (xmlDocument != null) {
			try {
				byteArrayStream = new ByteArrayOutputStream();
				// The writer is never flushed here, so the output relies on XmlDocument.write
				// flushing it before the bytes are read.
				BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(byteArrayStream, "UTF-8"));
				XmlDocument.write(xmlDocument, bw);
			} catch (IOException e) {
				sE1Logger.severe(7, "UserUiStateStoreImpl::byteArrayFromXMLDocument(): IOException.", null, null, e);
				byteArrayStream = null;
			} catch (TransformerException e) {
				sE1Logger.severe(7, "UserUiStateStoreImpl::byteArrayToXMLDocument(): SAXException.", null, null, e);
				byteArrayStream = null;
			}
		}
		return byteArrayStream;
	}

	private void persistToDb() throws JDBException, SAXException, IOException {
		persistToDb(null);
	}
	private void persistToDb(String pageGroup) throws JDBException, SAXException, IOException {
		synchronized (mUserID) {

			boolean isNewRec = false;
			STemplate theQueryTemplate = null;
			NetManager netManager = null;

			// The row is read again before writing so an unchanged document costs no write, and so
			// the choice between insert and update follows the database rather than the cache.
			Document onDbDoc = performF98950Fetch(pageGroup);
			Document origUserUiStateDoc = getUIStateDocFromCache(pageGroup);
			// A skeleton made after a failed fetch is not saved over a stored row: once the row can
			// be read again it replaces the skeleton; with no stored row the skeleton is saved.
			if (origUserUiStateDoc != null && origUserUiStateDoc.getUserData(FETCH_FAILED_KEY) != null) {
				if (mFetchFailed || onDbDoc != null) {
					if (onDbDoc != null)
						setUIStateDocToCache(pageGroup, onDbDoc);
					return;
				}
				origUserUiStateDoc.setUserData(FETCH_FAILED_KEY, null, null);
			}

			if (onDbDoc == null) {
				theQueryTemplate = new STemplate(F98950_TABLE, 16777216);
				isNewRec = true;
			} else {
				// if the uiDoc on db is equal to the local uiDoc,
				// don't need to update DB
				if (onDbDoc.isEqualNode(origUserUiStateDoc)) {
					return;
				}
				theQueryTemplate = new STemplate(F98950_TABLE, 33554432);
			}

			// Now we know either the row does not exist and INSERT has to be performed or that the update has to be successful
			// Take the updated doc, serialize it then set it in database doc so we can perform update in db
			setUIStateDocToCache(pageGroup,origUserUiStateDoc);
			ByteArrayOutputStream serializedDoc = byteArrayFromXMLDocument(origUserUiStateDoc);
			// byteArrayFromXMLDocument returns null when the document is null or serializing
			// fails, so this line throws in that case rather than writing an empty row.
			byte[] byteArrayObject = serializedDoc.toByteArray();
			serializedDoc = null;
			theQueryTemplate.addUpdateColumn(BINDTA_FIELD, byteArrayObject);

			// build database query according to is new record or update existing record
			netManager = mUsersession.getNetManager();
			try {
				DBResponse responseObject = null;
				// An insert must fill every key column itself; an update instead matches the
				// existing row on the same key values, including IDLST, which separates the My
				// Pages row from the all-pages row.
				if (isNewRec == true) {
					theQueryTemplate.addUpdateColumn(OBNM_FIELD, OBNM_VALUE);
					theQueryTemplate.addUpdateColumn(FMNM_FIELD, FMNM_VALUE);
					theQueryTemplate.addUpdateColumn(VERS_FIELD, VERS_VALUE);
					theQueryTemplate.addUpdateColumn(LNGP_FIELD, LNGP_VALUE);
					theQueryTemplate.addUpdateColumn(SEQ_FIELD, SEQ_VALUE);
					theQueryTemplate.addUpdateColumn(USER_FIELD, mUserID);
					theQueryTemplate.addUpdateColumn(UOTY_FIELD, UI_UO_TYPE);
					if(MY_PAGES_KEY.equals(pageGroup)){
						theQueryTemplate.addUpdateColumn(IDLST_FIELD, MY_PAGES_DB_VALUE);
					}else{
						theQueryTemplate.addUpdateColumn(IDLST_FIELD, ALL_PAGES_DB_VALUE);
					}					
					responseObject = (DBResponse) netManager.callTableIO(F98950_TABLE, 5, -1L, 1, theQueryTemplate, NetManager.SYNC, null);
				} else {
					theQueryTemplate.addWhereColumn(USER_FIELD, mUserID, "=");
					theQueryTemplate.addWhereColumn(OBNM_FIELD, OBNM_VALUE, "=");
					theQueryTemplate.addWhereColumn(FMNM_FIELD, FMNM_VALUE, "=");
					theQueryTemplate.addWhereColumn(UOTY_FIELD, UI_UO_TYPE, "=");
					theQueryTemplate.addWhereColumn(VERS_FIELD, VERS_VALUE, "=");
					theQueryTemplate.addWhereColumn(LNGP_FIELD, LNGP_VALUE, "=");
					theQueryTemplate.addWhereColumn(SEQ_FIELD, SEQ_VALUE, "=");
					if(MY_PAGES_KEY.equals(pageGroup)){
						theQueryTemplate.addWhereColumn(IDLST_FIELD, MY_PAGES_DB_VALUE, "=");
					}else{
						theQueryTemplate.addWhereColumn(IDLST_FIELD, ALL_PAGES_DB_VALUE, "=");
					}
					responseObject = (DBResponse) netManager.callTableIO(F98950_TABLE, 6, -1L, 1, theQueryTemplate, NetManager.SYNC, null);
				}
				// Errors reported in the response are only logged, and the method returns
				// normally, so callers cannot tell a failed write from a successful one.
				if (responseObject instanceof DBResponse) {
					DBResponse dbResponse = responseObject;
					if (dbResponse.hasError()) {
						StringBuffer buff = new StringBuffer(150);
						buff.append("UserUiStateStoreImpl.persistToDb(): failed.");
						buff.append("An error occurred while trying to update a record to database." + dbResponse.getMOErrorDescription());
						sE1Logger.app(7, buff.toString(), null, null, null);
					}
				}
			} catch (JASServiceException e) {
				if (sE1Logger.isApp()) {
					StringBuffer buff = new StringBuffer(150);
					buff.append("UserUiStateStoreImpl.persistToDb(): failed.");
					buff.append("An error occurred while trying to update a record to database");
					sE1Logger.app(7, buff.toString(), null, null, e);
				}
			}
		}
	}

	/**
	 * The cached documents are dropped, so the next read loads them again from the database;
	 * changes that were never saved are lost.
	 */
	public void cleanUp() {
		mUiDocCache = new Hashtable<String, Document>();
	}

	private void debugPrint() {
		debugPrint(null, null);
	}

	private void debugPrint(Document doc) {
		debugPrint(doc, null);
	}

	private void debugPrint(String fileName) {
		debugPrint(null, fileName);
	}

	/**
	 * Writes the document under c:/logs; when the name is taken a random 0..99 suffix is added,
	 * which can still collide. All errors are ignored.
	 */
	private void debugPrint(Document doc, String fileName) {
		String tempFileName;
		if (fileName != null) {
			tempFileName = "c:/logs/" + fileName + ".xml";
		} else {
			tempFileName = "c:/logs/db_uiDoc.xml";
		}
		File file = new File(tempFileName);
		if (file.exists()) {
			Random generator = new Random();
			if (fileName != null) {
				tempFileName = "c:/logs/" + fileName + generator.nextInt(100) + ".xml";
			} else {

				tempFileName = "c:/logs/" + "db_uiDoc" + generator.nextInt(100) + ".xml";
			}
		}
		FileOutputStream fos = null;
		BufferedWriter bw = null;

		try {
			fos = new FileOutputStream(tempFileName);

			bw = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
			XmlDocument.write(doc, fos);
			fos.close();
			bw.close();
		} catch (UnsupportedEncodingException e) {
		} catch (FileNotFoundException e) {

		} catch (IOException e) {
		} catch (TransformerException e) {
		}

	}

	private String debugDocToString(Document doc) {
		TransformerFactory transfac = TransformerFactory.newInstance();
		Transformer trans = null;
		try {
			trans = transfac.newTransformer();
		} catch (TransformerConfigurationException e) {
			System.out.println(e.toString());
		}
		trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter sw = new StringWriter();
		StreamResult result = new StreamResult(sw);
		DOMSource source = new DOMSource(doc);
		try {
			trans.transform(source, result);
		} catch (TransformerException e) {
			System.out.println(e.toString());
		}
		String xmlString = sw.getBuffer().toString();
		xmlString = xmlString.replaceAll("\n|\r", "");
		// Line breaks are stripped so the whole document fits on one line; a transformer that
		// failed to configure leaves trans null and the call above it then throws.
		return xmlString;

	}

	/**
	 * A user whose role is not *ALL keys on that role. A user with *ALL and an active role R keys
	 * on "*ALL_R", so each active role has its own saved state; with no active role, or an active
	 * role of *ALL, the key is "*ALL".
	 */
	private String buildRoleKey() {
		if (!mUsersession.getUserProfile().getUserRole().equals("*ALL"))
			return mUsersession.getUserProfile().getUserRole();
		else {
			String currRole = mUsersession.getUserProfile().getActiveRole();

			if (currRole != null && !currRole.equals("*ALL") && mUsersession.getUserProfile().getUserRole().equals("*ALL"))
				mRoleKey = "*ALL" + "_" + currRole;
			else
				mRoleKey = mUsersession.getUserProfile().getUserRole();
		}
		return mRoleKey;
	}

}
