package com.brivoza.jas;

/**
 * The signed-on user's profile: the user name, the role of the user's profile (*ALL when the
 * user works in all its roles) and the role currently active.
 */
public class UserProfile {
  private final String mUserName;
  private final String mUserRole;
  private String mActiveRole;

  public UserProfile(String userName, String userRole) {
    mUserName = userName;
    mUserRole = userRole;
    // The active role starts equal to the profile role and changes only through setActiveRole.
    mActiveRole = userRole;
  }

  public String getUserName() {
    return mUserName;
  }

  public String getUserRole() {
    return mUserRole;
  }

  public String getActiveRole() {
    return mActiveRole;
  }

  public void setActiveRole(String activeRole) {
    mActiveRole = activeRole;
  }
}
