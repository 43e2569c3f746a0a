package com.brivoza.system.security;

/*
 * This interface provides methods for grabbing the basic login information needed for login or token validation
 */

public interface SecurityEntry {

    // Get user id
    String getUser();

    // Get JDE User Group
    String getUserGroup();

    // Get JDE Pwd
    String getOneWorldPassword();

    // Get data source
    String getDataSource();

    // Get Oracle User ID
    String getSecurityUser();

    // Get Oracle User Pwd
    String getSecurityPassword();
}
