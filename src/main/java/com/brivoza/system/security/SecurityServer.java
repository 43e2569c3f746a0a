package com.brivoza.system.security;

import com.brivoza.system.security.proxy.UserHistInfo;

import java.util.Vector;

/**
 * This interface provides the interface for a security server
 * 
 * 
 */
public interface SecurityServer {

    /**
     * Request codes sent to the security server, numbered from 551. They must stay unique except
     * where two names are meant to share a value.
     */
    static final int eSecValidate = 551;

    static final int eSecAlter = 552;

    static final int eSecCheck = 553;

    static final int eSecRevalidate = 554;

    static final int eSecComplete = 555;

    static final int eSecViewHistory = 556;

    static final int eSecValidateUserByPwdNoToken = 557;

    static final int eSecValidateSawUser = 558;

    static final int eSecValidateXMLUser = 559;

    static final int eSecValidateInteropUser = 560;

    static final int eSecReturnSecData = 561;

    static final int eSecValidateUserRoleEnv = 562;

    static final int eSecNotUsed = 563;
    
    static final int eSecMaintainSecurity = 564;
    
    static final int eSecMaintainProxy = 565;

    static final int eSecGetUserProfilesInLDAP = 566;

    static final int eSecGetLDAPConfigure = 567;
    
    static final int eSecValidateUserByToken = 568;

    static final int eSecValidateXMLUserByToken = 569;

    static final int eSecGetUserProfilesInLDAPByToken = 570;

    static final int eSecGetLDAPConfigureByToken = 571;

    static final int eSecGetExtendedTokenByPwd = 572;

    static final int eSecGetExtendedTokenByToken = 573;
    
    static final int eSecValidateProxyUser = 574;
    
    static final int eSecValidateUserByPwd = 575;

    static final int eSecValidateSPC = 576;

    /**
     * The numbers after 575 skip values, so a new code must be checked against every existing one,
     * not just the last.
     */
    static final int eSecValidateToken = 582;

    static final int eSecSiteKey = 585;

    static final int eSecAlterForPwdReset = 586;
    
    
    
    // Methods
    /**
     * Logs the user in
     * 
     * @param userID
     *            User id.
     * @param password
     *            Password.
     * @return the equivalent of a prop file
     * @exception SecurityServerException
     *                Thrown if cannot be found in database or some other
     *                exception occurs.
     */
    SecurityServerResponse login(String userID, String password) 
        throws SecurityServerException;

    /**
     * Logs the user in
     *
     * @param userID - User id.
     * @param password - Password.
     * @param histInfo 
     * @return the equivalent of a prop file
     * @exception SecurityServerException
     *                Thrown if cannot be found in database or some other
     *                exception occurs.
     */
    SecurityServerResponse login(String userID, String password, UserHistInfo histInfo) 
        throws SecurityServerException;

    /**
     * Logs the user off
     * 
     * @param slc
     *            Contains login information used for response of signoff.
     * @return SecurityServerResponse which is a Vector containing a Hashtable
     *         of security attributes
     * @exception SecurityServerException
     *                Thrown if the slc login context does not have user data or
     *                some other error.
     */
    SecurityServerResponse logoff(SecurityServerLoginContext slc) 
        throws SecurityServerException;

    /**
     * Change password.
     * 
     * @param slc
     *            Contains login information used for response of signoff.
     * @param userId
     *            User who is changing their password.
     * @param oldPassword
     *            The users original password.
     * @param newPassword
     *            The password that the user wants to change to.
     * @return SecurityServerResponse which is a Vector containing a Hashtable
     *         of security attributes.
     * @exception SecurityServerException
     *                Thrown if the user entered the incorrect original password
     *                or some other exception occurs.
     */
    SecurityServerResponse changePassword(SecurityServerLoginContext slc,
            String userId, String oldPassword, String newPassword) 
        throws SecurityServerException;

    /**
     * Change password.
     * 
     * @param slc
     *            Contains login information used for response of signoff.
     * @param userId
     *            User who is changing their password.
     * @param token
     *            The authentication token to change this user's password.
     * @param newPassword
     *            The password that the user wants to change to.
     * @return SecurityServerResponse which is a Vector containing a Hashtable
     *         of security attributes.
     * @exception SecurityServerException
     *                Thrown if the user entered the incorrect original password
     *                or some other exception occurs.
     */
    SecurityServerResponse changePasswordForPwdReset(
            SecurityServerLoginContext slc, String userId, 
            SecurityToken token, String newPassword)
        throws SecurityServerException;

    /**
     * Login using the Interop service.
     *
     * @param oneworldUserID -  User ID (JDE specific environment Identifier).
     * @param oneworldPassword -  Password.
     */
    SecurityServerResponse InteropLogin(String oneworldUserID, String oneworldPassword) 
        throws SecurityServerException;

    /**
     * Login using the Interop service.
     *
     * @param oneworldUserID -  User ID (JDE specific environment Identifier).
     * @param oneworldPassword -  Password.
     * @param histInfo 
     */
    SecurityServerResponse InteropLogin(String oneworldUserID, String oneworldPassword, UserHistInfo histInfo) 
        throws SecurityServerException;

    /**
     * Returns true if LDAP AUthentication is enabled
     * 
     * @param user
     *            User ID.
     * @param role
     *            User role/group.
     * @return true if LDAP AUthentication is enabled
     * @exception SecurityServerException
     */
    boolean isLDAPAuthenticationEnabled(String user, String role) 
        throws SecurityServerException;

    /**
     * Returns true if Role Relationship is enabled in LDAP
     * 
     * @param user
     *            User ID.
     * @param role
     *            User role/group.
     * @return if Role Relationship is enabled in LDAP is enabled
     * @exception SecurityServerException
     */
    boolean isRoleRelationshipInLDAP(String user, String role) 
        throws SecurityServerException;

    /**
     * Returns true if locale(language) info is stored in LDAP
     * 
     * @param user
     *            User ID.
     * @param role
     *            User role/group.
     * @return true if locale(language) info stored in LDAP
     * @exception SecurityServerException
     */
    boolean isLanguageInLDAP(String user, String role) 
        throws SecurityServerException;

    /**
     * Validate token passed in with server.
     * 
     * @param authenticationData
     *            a SecurityToken object that is used for authentication.
     * @return the validation response
     * @exception SecurityServerException
     *                Throws when user already logged in or some other failure.
     */
    SecurityServerResponse validateToken(SecurityToken authenticationData) 
        throws SecurityServerException;

    /**
     * Validate token passed in with server.
     *
     * @param authenticationData - a SecurityToken object that is used for authentication.
     * @param histInfo 
     * @return the validation response
     * @exception SecurityServerException - Throws when user already logged in or some other failure.
     */
    SecurityServerResponse validateToken(SecurityToken authenticationData, UserHistInfo histInfo) 
        throws SecurityServerException;

    /**
     * Validate sign on token.
     * 
     * @param authenticationData
     *            the Security token object that is used for authentication.
     * @param userAttributesAndGroups
     *            an empty vector that will hold all of the groups and
     *            attributes for which the user is associated with in OAM
     * @return the validation response
     * @exception SecurityServerException
     *                Thrown when the user is already logged in or some other
     *                problem occurs.
     */
    SecurityServerResponse validateSignOnToken(
            SecurityToken authenticationData, Vector userAttributesAndGroups) 
        throws SecurityServerException;

    /**
     * Validate sign on token.
     *
     * @param authenticationData - the Security token object that is used for authentication.
     * @param userAttributesAndGroups - an empty vector that will hold all of the groups and attributes for which the user is associated with in OAM
     * @param histInfo 
     * @return the validation response
     * @exception SecurityServerException - Thrown when the user is already logged in or some other problem occurs.
     */
    SecurityServerResponse validateSignOnToken(SecurityToken authenticationData, 
            Vector userAttributesAndGroups, 
            UserHistInfo histInfo) 
        throws SecurityServerException;

    /**
     * Validate interop token
     * 
     * @param authenticationData
     *            a SecurityToken object that is used for authentication.
     * @return the validation response
     * @exception SecurityServerException
     *                Throws when user already logged in or some other failure.
     */
    SecurityServerResponse validateInteropToken(SecurityToken authenticationData) 
        throws SecurityServerException;

    /**
     * Validate interop token
     *
     * @param authenticationData - a SecurityToken object that is used for authentication.
     * @param histInfo 
     * @return the validation response
     * @exception SecurityServerException - Throws when user already logged in or some other failure.
     */
    SecurityServerResponse validateInteropToken(SecurityToken authenticationData, UserHistInfo histInfo)
        throws SecurityServerException;
    
    /**
     * Returns true if LDAP AUthentication is enabled
     * 
     * @param authenticationData
     *            a SecurityToken object that is used for authentication.
     * @return true if LDAP AUthentication is enabled
     * @exception SecurityServerException
     */
    boolean isLDAPAuthenticationEnabled(SecurityToken authenticationData) 
        throws SecurityServerException;

    /**
     * Returns true if Role Relationship is enabled in LDAP
     * 
     * @param authenticationData
     *            a SecurityToken object that is used for authentication.
     * @return if Role Relationship is enabled in LDAP is enabled
     * @exception SecurityServerException
     */
    boolean isRoleRelationshipInLDAP(SecurityToken authenticationData) 
        throws SecurityServerException;


    /**
     * Returns true if locale(language) info is stored in LDAP
     * 
     * @param authenticationData
     *            a SecurityToken object that is used for authentication.
     * @return true if locale(language) info stored in LDAP
     * @exception SecurityServerException
     */
    boolean isLanguageInLDAP(SecurityToken authenticationData) 
        throws SecurityServerException;

}
