package com.brivoza.mgmt.agent;

import java.lang.reflect.Method;
import java.util.Properties;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.sasl.AuthorizeCallback;
import javax.security.sasl.RealmCallback;

/**
 * A CallbackHandler which retrieves the user's passwords from the Agents user 
 * manager and to verify the proxy user authorization. Specifically, the handler can 
 * perform the following actions:
 * 
 * 1. Retrieve the user's password.
 * 2. Verify that the authenticating user is authorized to proxy as the authorizing user.
 * 3. Translate the authentication ID or authorization ID to another representation.
 * 
 */
public final class DigestMD5ServerCallbackHandler implements CallbackHandler 
{
    /**
     * Holds the password only from lookup until clearPassword runs in the finally block of handle.
     */
    private char[] pwchars;
    private Properties namesDb;
    private Properties proxyDb;
    private Method userPwdMethod1;
    private Method userPwdMethod2;
    private Object userManagerObject1;
    private Object userManagerObject2;
    
    /**
     * Returns the password of the given user from the agent's 
     * user manager.
     * 
     * @param principal  The name of the user.
     * 
     * @throws Exception  If an exception occurs.
     */
    private String _getUserCredentials(String principal) throws Exception
    {
        // UserManager is looked up by name, so it is resolved only when a password is first
        // requested.
        Class  c  = Class.forName("com.brivoza.mgmt.security.UserManager");
        Method m1 = c.getMethod("getInstance", (Class[]) null);
        // Each method and instance pair is looked up once and then reused for later callbacks.
        if (userManagerObject1 == null || userPwdMethod1 == null) {
            userPwdMethod1 = c.getMethod("getEncryptedPasswordForUser", new Class[]{String.class});
            userManagerObject1 = m1.invoke(null, (Object[]) null);
        }
        if (userManagerObject2 == null || userPwdMethod2 == null) {
            userPwdMethod2 = c.getMethod("getEncryptedPasswordForUser", new Class[]{String.class, String.class});
            userManagerObject2  = m1.invoke(null, (Object[]) null);
        }
        String password = null;
        // Only the two names below produce a password; any other principal gets null.
        if(principal.equals("jde_admin")) 
        {
            password = (String)userPwdMethod1.invoke(userManagerObject1, new String[]{principal});
            password = E1AgentUtils.DecodeBufferV1(password);
        } 
        else if(principal.equals("dummy")) 
            password = (String)userPwdMethod2.invoke(userManagerObject2, new String[]{"jde_admin", "2"}); 
        return password;
    }
    
    public void handle(Callback[] cbs) throws UnsupportedCallbackException 
    {
        NameCallback ncb = null;  // callback for reading client's name
        PasswordCallback pwcb = null; // callback for returning client's password
        AuthorizeCallback azcb = null; // callback for authenticating & authorizing client
        RealmCallback rcb = null;  // callback for verifying/choosing user's realm
        
        // Process the callbacks
        for (int i = 0; i < cbs.length; i++) 
        {
            // A callback of any other type rejects the whole batch with
            // UnsupportedCallbackException.
            if (cbs[i] instanceof NameCallback) ncb = (NameCallback)cbs[i];
            else if (cbs[i] instanceof PasswordCallback) pwcb = (PasswordCallback)cbs[i];
            else if (cbs[i] instanceof AuthorizeCallback) azcb = (AuthorizeCallback)cbs[i];
            else if (cbs[i] instanceof RealmCallback) rcb = (RealmCallback)cbs[i];
            else throw new UnsupportedCallbackException(cbs[i]);
        }
        
        if (pwcb != null && ncb != null) 
        {
            // The name offered by the SASL mechanism. A blank name is replaced by the admin user
            // and written back to the callback.
            String username = ncb.getDefaultName();
            try 
            {
                // Fall back to the default admin user when no name was given
                if(username == null || username.trim().length() == 0) 
                {
                    username = "jde_admin";
                    ncb.setName(username);
                }
                // A null password makes toCharArray throw. The catch below logs it, and the
                // password callback stays unset.
                pwchars = _getUserCredentials(username).toCharArray();
                if(pwchars != null && pwchars.length != 0)
                    pwcb.setPassword(pwchars); // extract client's password
            }
            catch(Exception exp)
            {
                exp.printStackTrace();
            }
            finally
            {
                // Runs on success and failure alike, zeroing this handler's copy of the
                // characters.
                clearPassword();
            }
            // Does the application want to use a different name for authzid?
            String mappedName = (namesDb != null) ? namesDb.getProperty(username) : null;
            if (mappedName != null) ncb.setName(mappedName); // set name for authzid
        }
        
        if (azcb != null) 
        {
            String authenticationID = azcb.getAuthenticationID();
            String authorizedID     = azcb.getAuthorizationID();
          
            // Check whether authenticated user is the same as requested authzid
            if (authenticationID.equals(authorizedID)) azcb.setAuthorized(true);
            else 
            {
                // Check whether authenticationID is allowed to proxy authorizedID
                String proxyList = (proxyDb != null) ?
                    proxyDb.getProperty(authenticationID) : null;
                // indexOf is a substring test, so "bob" is found in a list value of "alice,bob".
                if (proxyList != null && proxyList.indexOf(authorizedID) >= 0)
                    azcb.setAuthorized(true); // proxy allowed
            }
            // The mapped name is applied only when authorization succeeded.
            if (azcb.isAuthorized()) 
            {
                // Check mapping from authzid id to name used by app
                String mappedName = (namesDb != null) ? namesDb.getProperty(authorizedID) : null;
                if (mappedName != null) azcb.setAuthorizedID(mappedName);
            }
        }
    }
    
    /**
     * Overwrites each character with zero before dropping the array, so the text does not stay
     * reachable from this object.
     */
    private void clearPassword() 
    {
        if (pwchars != null) 
        {
            for (int i = 0; i < pwchars.length; i++) pwchars[i] = 0;
            pwchars = null;
        }
    }

    /**
     * Last chance to zero the array if handle never reached clearPassword.
     */
    protected void finalize() 
    {
        clearPassword();
    }
}
