package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.webobjects.WOCacheDataUtilities;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.orchestrator.IOrchestrationManager;
import com.brivoza.system.orchestrator.OrchestrationManager;
import com.brivoza.system.security.UserOCMContextSession;

import java.util.Properties;

/**
 * A signed-on user's web client session: the NetManager signed on for the user, and the user's
 * database access and specs on the JAS server.
 */
public class UserSession implements IUserSession {
  private static E1Logger sE1Logger = JdeLog.getE1Logger(UserSession.class);

  private final NetManager mNetManager;
  private final JDBDatabaseAccess mDatabaseAccess;
  private final SpecMap mSpecMap;
  private final UserProfile mUserProfile;
  private UserEnv mUserEnv;
  private IOrchestrationManager mOrchestrationManager;

  /**
   * @param netManager the manager signed on for the user
   * @param databaseAccess database access under the user's sign-on
   * @param specMap the specs of the user's package
   */
  public UserSession(NetManager netManager, JDBDatabaseAccess databaseAccess, SpecMap specMap) {
    mNetManager = netManager;
    mDatabaseAccess = databaseAccess;
    mSpecMap = specMap;
    // The name and role are copied once here. Later changes on the NetManager show in getUserName
    // and getUserEnv but not in this profile.
    mUserProfile = new UserProfile(netManager.getUsername(), netManager.getRole());
    // Runs last, so every field is set before the NetManager holds a reference to this session.
    netManager.setUserSession(this);
  }

  public NetManager getNetManager() {
    return mNetManager;
  }

  public long getSessionID() {
    // The id is the NetManager's, and it is the key UserManager stores this session under.
    return mNetManager.getSessionID();
  }

  public String getUserName() {
    return mNetManager.getUsername();
  }

  public UserProfile getUserProfile() {
    return mUserProfile;
  }

  public UserPreference getUserPreference() {
    return mNetManager.getUserPreference();
  }

  /**
   * The user's environment on the enterprise servers, with this session as its handle, and the
   * user's object lookup service through the object configuration (OCM), where the enterprise
   * servers look up the host of a report.
   */
  public synchronized UserEnv getUserEnv() {
    // Built once per session under the method's lock. When no lookup service is found, the
    // environment is kept without one and later calls do not try again.
    if (mUserEnv == null) {
      mUserEnv = new UserEnv(mNetManager.getUsername(), mNetManager.getPassword(), mNetManager.getEnvironment(),
          mNetManager.getRole(), null, null, this);
      Properties props = new Properties();
      props.put("session", new UserOCMContextSession(this));
      try {
        mUserEnv.setObjectLookupService(ObjectLookupServiceLoader.findService(props));
      } catch (ServiceException e) {
        sE1Logger.warn(7, "UserSession.getUserEnv(): no object lookup service for " + getUserName(), null, null, e);
      }
    }
    return mUserEnv;
  }

  public JDBDatabaseAccess getDatabaseAccess() {
    return mDatabaseAccess;
  }

  /**
   * Returns the same object as getDatabaseAccess.
   */
  public JDBDatabaseAccess getUserDBAccess() {
    return mDatabaseAccess;
  }

  public SpecMap getSpecMap() {
    return mSpecMap;
  }

  public synchronized IOrchestrationManager getOrchestrationManager() {
    if (mOrchestrationManager == null) {
      // Created on the first request and reused for the rest of the session.
      mOrchestrationManager = new OrchestrationManager();
    }
    return mOrchestrationManager;
  }

  /**
   * Whether the web object is published to the user, the user's role or everyone.
   *
   * @param productCode the product code of the web object
   * @param category the web object category
   * @param name the web object's name id
   */
  public boolean isWebObjectAvailable(String productCode, String category, String name) {
    return WOCacheDataUtilities.isPublished(this, productCode, category, name);
  }
}
