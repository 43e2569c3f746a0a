/*
 * Maps application, report and orchestration-notification identifiers to icon names and extensions
 * read from an XML resource on the classpath. One instance is built on the first lookup; its
 * constructor parses the XML into six maps, one keyed by ID and one by system code for each kind
 * of item. Each public lookup tries the ID map, then the system-code map, and otherwise returns
 * that kind's fixed default icon with the png extension. If reading the XML fails, the error is
 * logged and lookups for anything not loaded fall through to the defaults.
 */
package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.XmlDocument;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class IconDeterminer {
  /**
   * The leading slash makes Class.getResourceAsStream resolve the name from the classpath root
   * rather than from this class's package.
   */
  private static final String ICON_MAPPING_FILENAME = "/icon_mapping.xml";
  private static final String APP_MAPPING_TAGNAME = "app";
  private static final String APP_SYSCODE_MAPPING_TAGNAME = "appSysCode";
  private static final String REPORT_MAPPING_TAGNAME = "report";
  private static final String REPORT_SYSCODE_MAPPING_TAGNAME = "reportSysCode";
  private static final String ORCHNTF_MAPPING_TAGNAME = "orchntf";
  private static final String ORCHNTF_SYSCODE_MAPPING_TAGNAME = "orchNtfSysCode";
  
  private static final String APP_ID_ATTR_NAME = "appId";
  private static final String REPORT_ID_ATTR_NAME = "reportId";
  private static final String ORCHNTF_ID_ATTR_NAME = "orchNtfId";
  private static final String APP_SYSCODE_ATTR_NAME = "sysCode";
  private static final String REPORT_SYSCODE_ATTR_NAME = "sysCode";
  private static final String ORCHNTF_SYSCODE_ATTR_NAME = "sysCode";
  private static final String ICON_ATTR_NAME = "iconFile";
  private static final String EXTENSION_ATTR_NAME = "extension";
  
  private static final String DEFAULT_APP_FILENAME = "default_app";
  private static final String DEFAULT_REPORT_FILENAME = "default_report";
  private static final String DEFAULT_ORCHNTF_FILENAME = "default_orchntf";
  private static final String DEFAULT_USER_FOLDER_FILENAME = "default_user_folder";
  private static final String DEFAULT_TASK_FOLDER_FILENAME = "default_task_folder";
  private static final String DEFAULT_BROKEN_TASK_FILENAME = "default_broken_task";
  /**
   * Used both by the built-in defaults below and for any mapping element that gives no extension.
   */
  private static final String DEFAULT_ICON_EXTENSION = "png";
  
  public static final IconInfo DEFAULT_APP_ICON = new IconInfo(DEFAULT_APP_FILENAME, DEFAULT_ICON_EXTENSION);
  public static final IconInfo DEFAULT_REPORT_ICON = new IconInfo(DEFAULT_REPORT_FILENAME, DEFAULT_ICON_EXTENSION);
  public static final IconInfo DEFAULT_ORCHNTF_ICON = new IconInfo(DEFAULT_ORCHNTF_FILENAME, DEFAULT_ICON_EXTENSION);
  public static final IconInfo DEFAULT_USER_FOLDER_ICON = new IconInfo(DEFAULT_USER_FOLDER_FILENAME, DEFAULT_ICON_EXTENSION);
  public static final IconInfo DEFAULT_BROKEN_TASK_ICON = new IconInfo(DEFAULT_BROKEN_TASK_FILENAME, DEFAULT_ICON_EXTENSION);
  public static final IconInfo DEFAULT_TASK_FOLDER_ICON = new IconInfo(DEFAULT_TASK_FOLDER_FILENAME, DEFAULT_ICON_EXTENSION);
  private static E1Logger sE1Logger = JdeLog.getE1Logger(IconDeterminer.class);
  
  /**
   * Assigned only in createInstance under the class lock, after a re-check, so the mapping XML is
   * parsed just once.
   */
  private static IconDeterminer sInstance = null;
  
  /**
   * Mappings of app Id to icon info.
   */
  private HashMap<String, IconInfo> mAppIdMappings = null;
  /**
   * Mappings of system code to icon info.
   */
  private HashMap<String, IconInfo> mAppSysCodeMappings = null;
  /**
   * Mappings of report Id to icon info.
   */
  private HashMap<String, IconInfo> mReportIdMappings = null;
  /**
   * Mappings of system code to icon info.
   */
  private HashMap<String, IconInfo> mReportSysCodeMappings = null;
  /**
   * Mappings of orchestration ntf Id to icon info.
   */
  private HashMap<String, IconInfo> mOrchNtfIdMappings = null;
  /**
   * Mappings of system code to icon info.
   */
  private HashMap<String, IconInfo> mOrchNtfSysCodeMappings = null;
  
  /**
   * The unlocked check lets later calls skip synchronization; only a call that sees null enters
   * createInstance, which checks again under the class lock.
   */
  private static IconDeterminer getInstance() {
    if(sInstance != null) {
      return sInstance;
    } else {
      return sInstance = createInstance();
    }
  }
  
  /**
   * The second check stops a thread that waited for the lock from building another instance after
   * the first thread finished.
   */
  private static synchronized IconDeterminer createInstance() {
    if(sInstance != null) {
      return sInstance;
    } else {
      return sInstance = new IconDeterminer();
    }
  }
  
  public static IconInfo getIconForApp(String appId, String appSysCode) {
    return getInstance().privateGetIconForApp(appId, appSysCode);
  }
  
  public static IconInfo getIconForReport(String reportId, String reportSysCode) {
    return getInstance().privateGetIconForReport(reportId, reportSysCode);
  }
  
  public static IconInfo getIconForOrchNtf(String notificationId, String ntfSysCode) {
    return getInstance().privateGetIconForOrchNtf(notificationId, ntfSysCode);
  }
  
  /**
   * Creates the instance and loads the icon mappings from the classpath.
   */
  private IconDeterminer() {
    // The maps exist before parsing starts, so they are non-null even when the XML cannot be read.
    mAppIdMappings = new HashMap<String, IconInfo>();
    mAppSysCodeMappings = new HashMap<String, IconInfo>();
    
    mReportIdMappings = new HashMap<String, IconInfo>();
    mReportSysCodeMappings = new HashMap<String, IconInfo>();

    mReportSysCodeMappings = new HashMap<String, IconInfo>();
    mOrchNtfIdMappings = new HashMap<String, IconInfo>();
    mOrchNtfSysCodeMappings = new HashMap<String, IconInfo>();
    
    sE1Logger.debug(7, "Beginning processing of icon mapping.", null, null, null);
    
    try {
      Document dom = com.brivoza.base.util.XmlDocument.createXmlDocument(IconDeterminer.class.getResourceAsStream(ICON_MAPPING_FILENAME), false);
      
      addMappings(mAppIdMappings, dom, APP_MAPPING_TAGNAME, APP_ID_ATTR_NAME);
      addMappings(mAppSysCodeMappings, dom, APP_SYSCODE_MAPPING_TAGNAME, APP_SYSCODE_ATTR_NAME);
      
      addMappings(mReportIdMappings, dom, REPORT_MAPPING_TAGNAME, REPORT_ID_ATTR_NAME);
      addMappings(mReportSysCodeMappings, dom, REPORT_SYSCODE_MAPPING_TAGNAME, REPORT_SYSCODE_ATTR_NAME);

      addMappings(mOrchNtfIdMappings, dom, ORCHNTF_MAPPING_TAGNAME, ORCHNTF_ID_ATTR_NAME);
      addMappings(mOrchNtfSysCodeMappings, dom, ORCHNTF_SYSCODE_MAPPING_TAGNAME, ORCHNTF_SYSCODE_ATTR_NAME);
      
      dom = null;
    } catch (Exception ex) {
      sE1Logger.severe(7, "Exception when trying to read icon mapping from \"" + ICON_MAPPING_FILENAME + "\" in the Java classpath.", null, null, ex);
    }
    sE1Logger.debug(7, "Finished processing of icon mapping.", null, null, null);
  }
  
  /**
   * getElementsByTagName finds matching elements at any depth in document order, and every ID in
   * an element's comma-separated list maps to its own IconInfo. A later element listing the same
   * ID replaces the earlier mapping. DOM returns absent attributes as empty strings, so an element
   * without an ID list registers the empty string as a key.
   */
  private void addMappings(HashMap<String, IconInfo> mappingsToModify, Document dom, String collectionTagName, String idAttrName) {
    NodeList nodes = dom.getElementsByTagName(collectionTagName);
    //For each of the mapping definitions,
    // get the ID list and icon attributes and add them to the HashMap.
    for(int i = 0; i < nodes.getLength(); i++) {
      Element elem = (Element) nodes.item(i);
      String idList = elem.getAttribute(idAttrName);
      String iconName = elem.getAttribute(ICON_ATTR_NAME);
      
      String tmpExtension = elem.getAttribute(EXTENSION_ATTR_NAME);
      String ext = ((tmpExtension == null) || tmpExtension.equals("")) ? DEFAULT_ICON_EXTENSION : tmpExtension;
      // Parts are not trimmed, and String.split drops trailing empty parts: "A, B," yields the
      // keys "A" and " B".
      String[] allMappedIds = idList.split(",");
      for(String key : allMappedIds)
        mappingsToModify.put(key, new IconInfo(iconName, ext));
    }
  }
  
  /**
   * An ID mapping always wins over a system-code mapping, and a null argument just skips its map.
   * For example, an unmapped app ID with a mapped system code returns the system-code icon; if
   * neither is mapped, the shared default app icon is returned.
   */
  private IconInfo privateGetIconForApp(String appId, String appSysCode) {
    if(appId != null) {
      IconInfo attemptAppIcon = mAppIdMappings.get(appId);
      if(attemptAppIcon != null)
        return attemptAppIcon;
    }
    if(appSysCode != null) {
      IconInfo attemptSysCodeIcon = mAppSysCodeMappings.get(appSysCode);
      if(attemptSysCodeIcon != null)
        return attemptSysCodeIcon;
    }
    return DEFAULT_APP_ICON;
  }
  
  /**
   * Same ID-then-system-code order as for apps, ending at the default report icon.
   */
  private IconInfo privateGetIconForReport(String reportId, String reportSysCode) {
    if(reportId != null) {
      IconInfo attemptReportIcon = mReportIdMappings.get(reportId);
      if(attemptReportIcon != null)
        return attemptReportIcon;
    }
    if(reportSysCode != null) {
      IconInfo attemptSysCodeIcon = mReportSysCodeMappings.get(reportSysCode);
      if(attemptSysCodeIcon != null)
        return attemptSysCodeIcon;
    }
    return DEFAULT_REPORT_ICON;
  }
  
  /**
   * Same order again, ending at the default orchestration-notification icon.
   */
  private IconInfo privateGetIconForOrchNtf(String notificationId, String ntfSysCode) {
    if(notificationId != null) {
      IconInfo attemptAppIcon = mOrchNtfIdMappings.get(notificationId);
      if(attemptAppIcon != null)
        return attemptAppIcon;
    }
    if(ntfSysCode != null) {
      IconInfo attemptSysCodeIcon = mOrchNtfSysCodeMappings.get(ntfSysCode);
      if(attemptSysCodeIcon != null)
        return attemptSysCodeIcon;
    }
    return DEFAULT_ORCHNTF_ICON;
  }
  
}
