package com.brivoza.jas;

import java.util.Hashtable;

/**
 * The JAS server component that holds the signed-on users' sessions by session id.
 */
public class UserManager {
  private final Hashtable<Long, UserSession> mSessions = new Hashtable<Long, UserSession>();

  public void addUserSession(UserSession userSession) {
    mSessions.put(userSession.getSessionID(), userSession);
  }

  /**
   * Drops the session that has signed off.
   */
  public void removeUserSession(long sessionID) {
    mSessions.remove(sessionID);
  }

  /**
   * The session, or null when no signed-on session has the id.
   */
  public UserSession getUserSession(Long sessionID) {
    return mSessions.get(sessionID);
  }
}
