package com.brivoza.system.security;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This represents a response from a signon request into the Security Server.
 * Responses can be valid, invalid, and various reasons why the response is
 * invalid.  For example, invalid password.
 *
 */
public abstract class SecurityServerResponse
{
   /**
    * Response from SSHelper when request is valid
    */
   public final static int eSecValid = 0;

   /**
    * Response from SSHelper when user profile does not exist
    */
   public final static int eSecUnknownUser = 1;

   /**
    * Response from SSHelper when user password is invalid
    */
   public final static int eSecInvalidPassword = 2;

   /**
    * Response from SSHelper when password alter failed
    */
   public final static int eSecAlterFailed = 3;

   /**
    * Response from SSHelper when user version is invalid (obsolete)
    */
   public final static int eSecInvalidVersion = 4;

   /**
    * Response from SSHelper when user profile has been disabled
    */
   public final static int eSecUserDisabled = 5;

   /**
    * Response from SSHelper when user password has been used before
    */
   public final static int eSecPwdUsed = 6;

   /**
    * Response from SSHelper for incompatible security mode (obsolete)
    */
   public final static int eSecIncompatibleSecMode = 7;

   /**
    * Response from SSHelper when user's password is expired and the next login
    * requires the password to be changed
    */
   public final static int eSecForceChangePassword = 8;

   /**
    * Response from SSHelper when user's password is getEnv failed (obsolete)
    */
   public final static int eSecGetEnvFailed = 9;

   /**
    * Response from SSHelper when user's password is init user failed (obsolete)
    */
   public final static int eSecInitUserFailed = 10;

   /**
    * Response from SSHelper when user's environment is invalid (obsolete)
    */
   public final static int eSecInvalidEnv = 11;

   /**
    * Response from SSHelper when request contains invalid parameters
    */
   public final static int eSecInvalidParms = 12;

   /**
    * Response from SSHelper when user's password is expired
    */
   public final static int eSecPasswordExpired = 13;

   /**
    * Response from SSHelper when user's password is about to expire
    */
   public final static int eSecPasswordAboutExpired = 14;

   /**
    * Response from SSHelper when there is a system error
    */
   public final static int eSecSystemFailure = 15;

   /**
    * Response from SSHelper when login is invalid (obsolete)
    */
   public final static int eSecInvalidToken = 16;

   /**
    * Response from SSHelper when login is expired
    */
   public final static int eSecExpiredToken = 17;

   /**
    * Response from SSHelper when the message data size is invalid (obsolete)
    */
   public final static int eSecInvalidMsgData = 18;

   /**
    * Response from SSHelper when the format of the message is invalid (obsolete)
    */
   public final static int eSecInvalidKey = 19;

   /**
    * Object which holds security information (list of Securitytables or roles
    * and associations
    */
   Object data = null;

   /**
    * responseType returns the type of response per login request.
    */
   int responseType;

   /**
    * Returns the number of days till user"s password is about to expire.
    */
   int numberOfDaysToExpire;

   /**
    * The login context passed in to the Security Server
    */
   SecurityServerLoginContext msg;

   /**
    * The security token Object
    */
   SecurityToken token = null;

   /**
    * The E1 user profile id
    */
   String e1UserID = null;

   /**
    * The E1 sign on user id
    */
   String userID = null;

   /**
    * Token and both user ids stay null. numberOfDaysToExpire stays 0 until setNumberofDays is
    * called.
    */
   public SecurityServerResponse(int rT, SecurityServerLoginContext msg, Object data)
   {
      this.responseType = rT;
      this.msg = msg;
      this.data = data;
      token = null;
      e1UserID = null;
      userID = null;
   }

   public SecurityServerResponse(int rT, SecurityServerLoginContext msg, Object data, SecurityToken token, String userID, String e1UserID)
   {
      this.responseType = rT;
      this.msg = msg;
      this.data = data;
      this.token = token;
      this.e1UserID = e1UserID;
      this.userID = userID;
   }

   /**
    * Returns true if the login is a valid one.
    * @return boolean
    */
   public boolean isLoginValid()
   {
      // Expired and about-to-expire passwords still count as a valid login. Callers must check
      // isPasswordExpired or isForceChangePassword to decide whether a change is required.
      return ( (responseType == eSecValid) ||
              (responseType == eSecForceChangePassword) ||
              (responseType == eSecPasswordAboutExpired) ||
              (responseType == eSecPasswordExpired));
   }

   /**
    * Returns true if the change of password is valid.
    * @return boolean
    */
   public boolean isChangeOfPasswordValid()
   {
      // Stricter than isLoginValid: only eSecValid is accepted, so an expired or about-to-expire
      // status fails here.
      return ( (responseType == eSecValid) );
   }

   /**
    * Returns true if the response is password alter failure.
    * @return boolean
    */
   public boolean isPwdAlterFailed()
   {
      return ( (responseType == eSecAlterFailed) );
   }

   /**
    * Returns true if the user is disabled.
    * @return boolean
    */
   public boolean isUserDisabled()
   {
      return ( (responseType == eSecUserDisabled) );
   }

   /**
    * Returns true if the password has already been used.
    * @return boolean
    */
   public boolean isPwdUsed()
   {
      return ( (responseType == eSecPwdUsed) );
   }

   /**
    * Returns responseType.
    * @return int
    */
   public int getStatus()
   {
      return responseType;
   }
   /**
    * Returns numberOfDaysToExpire.
    * @return int
    */
   public int getDaysToExpire()
   {
      return numberOfDaysToExpire;
   }

   /**
    * Returns the message id of the response.
    * @return int
    */
   public int getErrorMessageID()
   {
      // Several statuses share an id. Forced change and expired both give 338. Unknown user and
      // every unlisted code give 337, for example eSecInvalidParms, eSecInvalidMsgData and
      // eSecGetEnvFailed.
      int msgID = 0;

      // Determine the message id based on the response.
      switch (responseType)
      {
         case eSecValid:
            msgID = 330; // Success
            break;
         case eSecUnknownUser:
            msgID = 337; // Not successful
            break;
         case eSecInvalidPassword:
            msgID = 331; // Invalid Password
            break;
         case eSecAlterFailed:
            msgID = 332; // Password Alter Failure
            break;
         case eSecInvalidVersion:
            msgID = 333; // Invalid Version
            break;
         case eSecUserDisabled:
            msgID = 334; // User Disabled
            break;
         case eSecPwdUsed:
            msgID = 335; // Password already used
            break;
         case eSecIncompatibleSecMode:
            msgID = 336; // Incompatible Security mode
            break;
         case eSecForceChangePassword:
            msgID = 338; // Force Change password
            break;
         case eSecPasswordExpired:
            msgID = 338; // Force Change password
            break;

         case eSecPasswordAboutExpired:
            msgID = 339; // Password is about to Expire
            break;
         case eSecSystemFailure:
            msgID = 340; // System Failure
            break;
         case eSecInvalidToken:
            msgID = 347;  // Invalid Token
            break;
         case eSecExpiredToken:
            msgID = 348; //Expired Token
            break;
         default:
            msgID = 337; // Not successful
      }

      return msgID;
   }

   /**
    * Returns the login context that was passed into the Security Server.
    * @return SecurityServerLoginContext
    */
   public SecurityServerLoginContext getLoginContext()
   {
      return msg;
   }

   /**
    * Returns a vector of SecurityEntries.
    * @return Vector
    */
   public Vector getSecurityEntries()
   {
      // Returns null, not an empty Vector, when data is null or any other type.
      if(data instanceof Vector)
         return (Vector)data;
      else
         return null;
   }

   /**
    * Returns the default SecurityEntry for the login.
    * @return SecurityEntry
    */
   public abstract SecurityEntry getDefaultSecurityEntry(String app,
                                                String version,
                                                String defaultcontext);


   /**
    * Returns <code>true</code> if the user needs to change their password.
    * @return boolean <code>true</code> if the user needs to change their password.
    */
   public boolean isForceChangePassword()
   {
      return responseType == eSecForceChangePassword;
   }

   public boolean isPasswordExpired()
   {
      return responseType == eSecPasswordExpired;
   }

   public boolean isPasswordAboutExpired()
   {
      return responseType == eSecPasswordAboutExpired;
   }

   /**
    * Lets subclasses override the status after construction. The is* checks and getErrorMessageID
    * read the new value.
    */
   protected void setResponseType(int type)
   {
      responseType = type;
   }

   /**
    * Only subclasses can set this. Otherwise getDaysToExpire returns 0.
    */
   protected void setNumberofDays(int numberofDaysToExpire)
   {
      this.numberOfDaysToExpire = numberofDaysToExpire;
   }

   public Hashtable getSecurityEntryMap()
   {

      // The map starts with capacity 10 and load factor 10, so it rehashes only after about 100
      // entries.
      Hashtable securityEntryMap = new Hashtable(10,10);
      if (data instanceof Vector)
      {
         Vector vData = (Vector) data;
         for (int i = 0; i < vData.size(); i++)
         {
            // Every element must be a SecurityEntry, or a ClassCastException is thrown.
            SecurityEntry element = (SecurityEntry) vData.elementAt(i);
            String key = element.getDataSource();
            // A null data source is stored under the empty key.
            if(key == null)
            	key = ""; //Hashtable cannot have null keys

            // Keys are trimmed, so entries whose sources differ only in surrounding spaces
            // collide, and the later one replaces the earlier. When data is not a Vector the map
            // is empty, never null.
            securityEntryMap.put(key.trim(), element);
         }
      }
      return securityEntryMap;
   }

   /*
    * return the profile id of the user in E1 that is being authenticated.
    */
   public String getE1UserID()
   {
      return e1UserID;
   }
   /**
    * This is the userID used to log on.
    *
    * @return userID
    */
   public String getUserID()
   {
      return userID;
   }

   public SecurityToken getToken()
   {
      return token;

   }

   /**
    * Replaces the token given at construction, or sets one where there was none.
    */
   public void setToken(SecurityToken token)
   {
      this.token = token;
   }
}
