/*
 * Keeps a static table of registered client sessions keyed by session ID, each entry recording the
 * client's IP address, user agent, display type and anonymous-user flag, read from a servlet or
 * maflet request. The registerClient overloads build an instance and pass it to addClientInfo,
 * which also raises a concurrent-client high-water mark and a running session count. getClientInfo
 * and removeClientInfo use the same table. The IP is the remote address unless the cloneId or
 * nodeId system property is set, in which case proxy headers are tried first. The DNS name is
 * resolved from that IP on first request and then cached.
 */
package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.e1.container.MafletConfig;
import com.drarirex.e1.container.MafletRequest;

import java.net.InetAddress;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

/**
 * Provides information about a client.
 */
public class ClientInfo {
  private static E1Logger sE1Logger = JdeLog.getE1Logger(ClientInfo.class);
  /**
   * Codes stored as each client's display type; getDisplayTypeName turns each into a label and
   * treats any value outside this set as "Unknown".
   */
  public final static int DISPLAY_UNKNOWN = 0;
  public final static int DISPLAY_JAVA_APPLET = 1;
  public final static int DISPLAY_HTML = 2;
  public final static int DISPLAY_ECOM = 3;
  public final static int DISPLAY_PORTAL_CUM2 = 4;
  public final static int DISPLAY_PORTAL = 5;
  public final static int DISPLAY_DATABROWSER = 6;

  /**
   * Shared by all threads and sessions: maps a Long session ID to its ClientInfo. A second
   * registration under the same ID replaces the earlier entry.
   */
  private static Hashtable sClients = new Hashtable();
  /**
   * High-water mark of the table size, raised only inside addClientInfo and never lowered on
   * removal. For example, registering three sessions gives 3; removing one and registering another
   * brings the size back to 3, which is not greater than 3, so it stays 3.
   */
  private static int sMaxUsed = 0;
  /**
   * Incremented once per addClientInfo call, so re-registering an existing session ID still counts
   * as a serviced session although the table size does not grow.
   */
  static long sessionsServiced = 0; 

  /**
   * Filled by unboxing the Long passed to the constructor, so callers must not pass a null ID.
   */
  long sessionID;   
  
  private int mDisplayType = DISPLAY_UNKNOWN;
  private String mDnsName = null;
  String ipAddress;
  private String mAgentName = null;
  private boolean mAnonUser = false;
  
  /**
   * Opaque object held for callers; only the three-argument maflet registerClient sets it at
   * registration, so servlet-registered clients start with null.
   */
  private Object loginContext = null;
  

public Object getLoginContext() {
	return loginContext;
}

public void setLoginContext(Object loginContext) {
	this.loginContext = loginContext;
}

  /**
   * Returns the maximum number of clients which have concurrently connected to
   * the E1 server since it has been started.
   */
  public static int getMaxUsed() {
    return sMaxUsed;
  }

  /**
   * Returns the total number of sessions that are serviced since the server is
   * started.
   */
  public static long getSessionsServiced() {
    return sessionsServiced;
  }

  /**
   * Called when the session is created.
   */
  public static void registerClient(Long sessionId, HttpServletRequest httpRequest) {
    addClientInfo(sessionId, new ClientInfo(sessionId, httpRequest));
  }

  public static void registerClient(long sessionID, HttpServletRequest httpRequest) {
    Long sessionId = new Long(sessionID);
    addClientInfo(sessionId, new ClientInfo(sessionId, httpRequest));
  }

  public static void registerClient(long sessionID, MafletRequest mafletRequest) {
	  // Delegates with no login context, so the stored entry's getLoginContext returns null until
	  // setLoginContext is called.
	  registerClient(sessionID, mafletRequest, null);
  }
  
  public static void registerClient(long sessionID, MafletRequest mafletRequest, Object loginContext) {
    Long sessionId = new Long(sessionID);
    ClientInfo clientInfo = new ClientInfo(sessionId, mafletRequest);
    // The context is attached before the entry enters the shared table, so a thread that looks up
    // this ID never sees the entry without it.
    clientInfo.setLoginContext(loginContext);
    
    addClientInfo(sessionId, clientInfo);
    

  }

  /**
   * Called when the session is removed.
   */
  static void removeClientInfo(long sessionID) {
    // Removing an ID that is not in the table is not reported to the caller: it only writes a
    // debug message and returns.
    if (sClients.remove(new Long(sessionID)) == null) {
      StringBuffer s = new StringBuffer(286);
      s.append("ClientInfo.removeClientInfo():");
      s.append("An error occurred when trying to remove a client information from cache.");
      s.append(" Session ID:").append(sessionID);         
      s.append(" has timed-out");
      sE1Logger.debug(7,  s.toString(), null, null, null);
    }
  }

  /**
   * Returns the ClientInfo object for a given client.
   */
  public static ClientInfo getClientInfo(long sessionID) {
    return (ClientInfo) sClients.get(new Long(sessionID));
  }

  /**
   * Adds a ClientInfo to the table of clients.
   */
  private synchronized static void addClientInfo(Long sessionID, ClientInfo info) {
    // Remember, the hashtable.put method is sync'ed.
    sClients.put(sessionID, info);
    // The whole method holds the class lock so the put, the size read and the updates to sMaxUsed
    // and sessionsServiced act as one step; with only the table's own locking, two concurrent
    // registrations could read a stale size or lose an increment.
    int count = sClients.size();
    if (count > sMaxUsed) {
      sMaxUsed = count;
    }

    sessionsServiced++;
  }

  /**
   * Registers a client with its session ID.
   */
  private ClientInfo(Long sessionID, HttpServletRequest request) {
    String tmpIp;
    this.sessionID = sessionID;
    // With neither cloneId nor nodeId set as a system property, the remote address is used as is;
    // when either is present, getClientIpAddr consults the forwarding headers before falling back
    // to it.
    if (   System.getProperty("cloneId") == null
        && System.getProperty("nodeId")  == null) {
      tmpIp = request.getRemoteAddr();
    } else {
      tmpIp = getClientIpAddr(request);
    }
      
    // A null address from either path is stored as the literal "Unknown", as is a missing
    // User-Agent header below.
    ipAddress = tmpIp != null ? tmpIp : "Unknown";
                                                            
    String mAgentNameTemp = request.getHeader("User-Agent");
    mAgentName = (mAgentNameTemp != null)? mAgentNameTemp : "Unknown";
    
    mDisplayType = determineDisplayType(request);
    mAnonUser = determineAnonUser(request);
  }

  /**
   * Registers a client with its session ID.
   */
  private ClientInfo(Long sessionID, MafletRequest mafletRequest) {
    String tmpIp;
    this.sessionID = sessionID;
    if (   System.getProperty("cloneId") == null
        && System.getProperty("nodeId")  == null) {
      tmpIp = mafletRequest.getRemoteAddr();
    } else {
      tmpIp = getClientIpAddr(mafletRequest);
    }
      
    ipAddress = tmpIp != null ? tmpIp : "Unknown";
                                                            
    String agentTmp = mafletRequest.getUserAgent();
    mAgentName = (agentTmp != null)? agentTmp : "Unknown";
    
    mDisplayType = determineDisplayType(mafletRequest);
    mAnonUser = determineAnonUser(mafletRequest);
  }

  /**
   * True only when the "anon.user" request attribute is exactly Boolean.TRUE; a missing attribute,
   * Boolean.FALSE or the string "true" all give false.
   */
  boolean determineAnonUser(HttpServletRequest request)  {
    if (request.getAttribute("anon.user") != null && Boolean.TRUE.equals(request.getAttribute("anon.user")))
      return true;
    else
      return false;
  }

  boolean determineAnonUser(MafletRequest request)  {
    if (request.getAttribute("anon.user") != null && Boolean.TRUE.equals(request.getAttribute("anon.user")))
      return true;
    else
      return false;
  }

  
  /**
   * Determines the display type of which a client is using.
   */
  public static int determineDisplayType(HttpServletRequest request) {
    int displayType = ClientInfo.DISPLAY_UNKNOWN;
    // Matching is by substring on the servlet path, and the first branch that matches wins. A null
    // path returns DISPLAY_UNKNOWN without output, while an unmatched path is printed to standard
    // output and also returns DISPLAY_UNKNOWN.
    String servletURL = request.getServletPath();

    if (servletURL != null) {
      if (servletURL.indexOf("com.brivoza.jas.ServletProxy") >= 0) {
        displayType = ClientInfo.DISPLAY_JAVA_APPLET;
      } else if (servletURL.indexOf("virtual.LoginServlet") >= 0) {
        displayType = ClientInfo.DISPLAY_HTML;
      } else if (servletURL.indexOf("HttpCallServlet") >= 0) {
        displayType = ClientInfo.DISPLAY_PORTAL;
      } else if (servletURL.indexOf("portal.PortalBuilderServlet") >= 0) {
        displayType = ClientInfo.DISPLAY_PORTAL;
      } else if (servletURL.indexOf("ActivEraNav") >= 0) {
        displayType = ClientInfo.DISPLAY_PORTAL_CUM2;
      } else if (servletURL.indexOf("com.brivoza.databrowser.view.DataBrowserServlet") >= 0) {
          displayType = ClientInfo.DISPLAY_DATABROWSER;

      } else {
        System.out.println("ClientInfo: Unknown client display type. URL:" + servletURL);
      }                                   
    }
    
    return displayType;
  }

  /**
   * Determines the display type of which a client is using.
   */
  public static int determineDisplayType(MafletRequest mafletRequest) {
    int displayType = ClientInfo.DISPLAY_UNKNOWN;
    String servletURL = null;
    // The type comes from the maflet configuration attached to the request under this attribute
    // name; with no configuration attached, DISPLAY_UNKNOWN is returned silently.
    MafletConfig mafletConfig = (MafletConfig) mafletRequest.getAttribute("com.drarirex.e1.maflet.mafletconfig.attribute");
    if(mafletConfig != null) {
      servletURL = mafletConfig.getMafletName();   
    	// Names are compared whole but ignoring case, so "e1menu" and "E1MENU" both give
    	// DISPLAY_HTML; most names map to HTML, DataBrowser to the data browser code, and
    	// WebClientTest and StandaloneWebGuiInfo to portal.
    	if (servletURL.equalsIgnoreCase("E1Menu")) {
    		displayType = ClientInfo.DISPLAY_HTML;
    	} else if(servletURL.equalsIgnoreCase("E1Client")) {
    		displayType = ClientInfo.DISPLAY_HTML;
    	} else if(servletURL.equalsIgnoreCase("E1VirtualClient")) {
      	displayType = ClientInfo.DISPLAY_HTML;
    	} else if (servletURL.equalsIgnoreCase("WebAccess")) {
    		displayType = ClientInfo.DISPLAY_HTML;
    	} else if (servletURL.equalsIgnoreCase("DataBrowser")) {
    		displayType = ClientInfo.DISPLAY_DATABROWSER;
    	} else if (servletURL.equalsIgnoreCase("ShortCutLauncher")) {
   			displayType = ClientInfo.DISPLAY_HTML;
 		} else if (servletURL.equalsIgnoreCase("WebClientTest")) {
	 			displayType = ClientInfo.DISPLAY_PORTAL;
 		} else if (servletURL.equalsIgnoreCase("StandaloneWebGuiInfo")) {
      		displayType = ClientInfo.DISPLAY_PORTAL;
    	} else if (servletURL.equalsIgnoreCase("Login")) {
      			displayType = ClientInfo.DISPLAY_HTML;
    	} else if (servletURL.equalsIgnoreCase("MOViewerServlet")) {
      			displayType = ClientInfo.DISPLAY_HTML;
			} else if(servletURL.equalsIgnoreCase("AISDataAccess")) {
				displayType = ClientInfo.DISPLAY_HTML;
			} else if(servletURL.equalsIgnoreCase("AISUDOService")) {
				displayType = ClientInfo.DISPLAY_HTML;
      } else {
        System.out.println("ClientInfo: Unknown client display type. URL:" + servletURL);
      }                                   
    }
    
    return displayType;
  }
  
  /**
   * Returns the type of display the client is using.
   */
  public int getDisplayType() {
    return mDisplayType;
  }

  /**
   * Returns the type of display the client is using. The type is in string value.
   */
  public String getDisplayTypeName() {
    String displayTypeName = null;

    switch (mDisplayType) {
      case ClientInfo.DISPLAY_UNKNOWN:
        displayTypeName = "Unknown";
        break;

      case ClientInfo.DISPLAY_JAVA_APPLET:
        displayTypeName = "JavaApplet";
        break;

      case ClientInfo.DISPLAY_HTML:
        displayTypeName = "HTML";
        break;

      case ClientInfo.DISPLAY_PORTAL:
        displayTypeName = "Portal";
        break;

      case ClientInfo.DISPLAY_PORTAL_CUM2:
          displayTypeName = "Portal 7332";
          break;

          
      case ClientInfo.DISPLAY_DATABROWSER:
          displayTypeName = "Data Browser";
          break;

      case ClientInfo.DISPLAY_ECOM:
        displayTypeName = "ECommerce";
        break;

      default:
        displayTypeName = "Unknown";
    }
    
    // The marker is appended with no separator, so an anonymous HTML client reads "HTML[Anon
    // User]".
    if(mAnonUser) {
      displayTypeName += "[Anon User]";
    }

    return displayTypeName;
  }

  /**
   * Returns the agent name.
   */
  public String getAgentName() {
    return mAgentName;
  }

  /**
   * Returns the IP address of this client.
   */
  public String getIPAddress() {
    return ipAddress;
  }

  /**
   * Returns the IP address of client from an HTTP request message, preferring
   * proxy forwarding headers and falling back to the remote address.
   */
  public static String getClientIpAddr(HttpServletRequest request) {
    // Headers are tried in a fixed order, and a value counts as absent when null, blank after
    // trimming, or "unknown" in any letter case; the first usable one is returned unchanged, so a
    // comma-separated X-Forwarded-For list comes back whole. For example, if X-Forwarded-For is
    // "Unknown" and Proxy-Client-IP is set, the Proxy-Client-IP value is returned.
    String ip = request.getHeader("X-Forwarded-For");

    if (ip == null || ip.trim().length() == 0 || "unknown".equalsIgnoreCase(ip)) {
      ip = request.getHeader("Proxy-Client-IP");
    }

    if (ip == null || ip.trim().length() == 0 || "unknown".equalsIgnoreCase(ip)) {
      ip = request.getHeader("WL-Proxy-Client-IP");
    }

    if (ip == null || ip.trim().length() == 0 || "unknown".equalsIgnoreCase(ip)) {
      ip = request.getHeader("HTTP_CLIENT_IP");
    }

    if (ip == null || ip.trim().length() == 0 || "unknown".equalsIgnoreCase(ip)) {
        ip = request.getHeader("HTTP_X_FORWARDED_FOR");
    }

    if (ip == null || ip.trim().length() == 0 || "unknown".equalsIgnoreCase(ip)) {
      // Last resort is the container's remote address, which may still be null; the constructors
      // turn that into "Unknown".
      ip = request.getRemoteAddr();
    }

    return ip;
  }

  /**
   * Returns the IP address of client from a maflet request, preferring
   * proxy forwarding headers and falling back to the remote address.
   */
  public static String getClientIpAddr(MafletRequest mafletRequest) {
    String ip = mafletRequest.getHeader("X-Forwarded-For");

    if (ip == null || ip.trim().length() == 0 || "unknown".equalsIgnoreCase(ip)) {
      ip = mafletRequest.getHeader("Proxy-Client-IP");
    }

    if (ip == null || ip.trim().length() == 0 || "unknown".equalsIgnoreCase(ip)) {
      ip = mafletRequest.getHeader("WL-Proxy-Client-IP");
    }

    if (ip == null || ip.trim().length() == 0 || "unknown".equalsIgnoreCase(ip)) {
      ip = mafletRequest.getHeader("HTTP_CLIENT_IP");
    }

    if (ip == null || ip.trim().length() == 0 || "unknown".equalsIgnoreCase(ip)) {
        ip = mafletRequest.getHeader("HTTP_X_FORWARDED_FOR");
    }

    if (ip == null || ip.trim().length() == 0 || "unknown".equalsIgnoreCase(ip)) {
      ip = mafletRequest.getRemoteAddr();
    }

    return ip;
  }
  
  /**
   * Returns the DNS name of this client.
   */
  public String getDNSName() {
    if (mDnsName == null) {
      // Lazily resolved using double checked locking.
      synchronized (this) {
        if (mDnsName == null) {
          // Resolved from the stored address text, which may be the literal "Unknown"; whatever
          // comes back is cached for later calls.
          mDnsName = getHostName(ipAddress);
        }
      }
    }

    return mDnsName;
  }

  /**
   * Given an IP address returns the DNS host name.
   */
  String getHostName(String ipAddress) {
    try {
      // A reverse lookup that finds no name gives back the address text, and any failure is
      // swallowed so the caller still gets the input string.
      return InetAddress.getByName(ipAddress).getHostName();
    }
    catch (Throwable t) {
    }

    return ipAddress;
  }

}
