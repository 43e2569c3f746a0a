/*
 * Authenticates users and changes passwords against an IBM i system through the jt400 AS400 class,
 * reporting results as SecurityServerAS400Response objects. All working state is static and
 * shared. install keeps the first instance, the constructor chain stores the context in ssContext,
 * and the no-argument constructor reads the system name from it and creates the shared AS400
 * object once. login checks credentials on that shared object and maps jt400 return codes onto
 * SecurityServerResponse status values, while changePassword builds a per-user AS400 object.
 * InteropLogin goes through the installed singleton, and every token, LDAP and reset method logs
 * and throws.
 */
package com.brivoza.system.security.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400SecurityException;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.SecurityServerLoginContext;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.proxy.UserHistInfo;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This is the object that holds the logic that deals with the AS400 system.
 */
public class SecurityServerAS400Impl implements SecurityServer 
{
	 private static E1Logger sE1Logger = JdeLog.getE1Logger(SecurityServerAS400Impl.class.getName());

   /**
    * Context shared by all instances; it is set by the context constructor before the no-argument
    * constructor reads it.
    */
   static SecurityServerAS400Context ssContext = null;
   /**
    * Singleton kept by install; InteropLogin uses it instead of this, so install must run first.
    */
   static SecurityServerAS400Impl securityServer;
   /**
    * System name taken from the context; changePassword reuses it to build per-user AS400 objects.
    */
   static String system = null;
   /**
    * Shared AS400 object used by login; it is created at most once, by the first construction that
    * finds a system name.
    */
   static AS400 as400System = null;

   /**
    * The UserHistInfo argument is ignored, so this behaves exactly like the two-argument login.
    */
   @Override
   public SecurityServerResponse login(String name, String password, UserHistInfo uhInfo) throws SecurityServerException {

   	return login(name, password);
   	
   }
   /**
    * @see com.brivoza.system.security.SecurityServer#InteropLogin(java.lang.String, java.lang.String)
    */
   @Override
   public SecurityServerResponse InteropLogin(String name, String password, UserHistInfo uhInfo) 	throws SecurityServerException 
   {
	     // Ignores uhInfo and goes through the installed singleton like the two-argument version.
	     return InteropLogin(name,password);
   }

   @Override
   public SecurityServerResponse validateToken(
   		SecurityToken token, UserHistInfo uhInfo)
   		throws SecurityServerException {

   	// Delegates to the one-argument version, which always logs and throws, so this overload never
   	// returns normally.
   	return validateToken(token);
   	
}

   @Override
   public SecurityServerResponse validateSignOnToken(
   		SecurityToken token, Vector ssData, UserHistInfo uhInfo)
   		throws SecurityServerException {

   	// Ignores uhInfo and, like its delegate, always ends in SecurityServerException.
   	return validateSignOnToken(token, ssData);
   	
}

   @Override
   public SecurityServerResponse validateInteropToken(
   		SecurityToken token, UserHistInfo uhInfo)
   		throws SecurityServerException {

   	// Ignores uhInfo and, like its delegate, always ends in SecurityServerException.
   	return validateInteropToken(token);
   
   }

   

   /**
    * Creates and installs the SecurityServer for the use of all of Enterprise One	
    * This is a singleton implementation.  In order to create the "correct"
    * SecurityServer, the security server context needs to be properly set up.
    * To set security server parameter
    * please check the <code>SecurityServerAS400Context</code>.
	*
    * @param ssItems A hashtable containing the required information about the 
    * particular security server
    * @return SecurityServer The actual security server
    */
   protected static SecurityServerAS400Impl install(Hashtable ssItems)
   {
      // Only the first call constructs; later calls log a warning, ignore their ssItems and return
      // the existing instance.
      if(securityServer == null)
         securityServer = new SecurityServerAS400Impl(ssItems);
      else 
      	sE1Logger.warn(7, "SecurityServer already exists, not override allowed", null, null, null);
      
      return securityServer;
   }

   /**
    * Constructs the SecurityServerAS400Impl
    *
    * @param ssItems A hashtable containing the required information about the
    * particular security server
    */
   protected SecurityServerAS400Impl(Hashtable ssItems)
   {
      // This local variable shadows the static ssContext; the static field is set by the next
      // constructor in the chain.
      SecurityServerAS400Context ssContext = null;

      // A null table builds a default context instead of one filled from ssItems.
      if(ssItems == null)
         ssContext = new SecurityServerAS400Context();
      else
         ssContext = new SecurityServerAS400Context(ssItems);

      // The object created here is discarded; its constructors run only for their effect on the
      // static fields, which this instance then shares.
      new SecurityServerAS400Impl(ssContext);

   }

   protected SecurityServerAS400Impl(SecurityServerAS400Context ss)
   {
   	// Must be stored before the no-argument constructor runs, because that constructor reads the
   	// system name from the static context.
   	ssContext = ss;

    new SecurityServerAS400Impl();
   }
   
   protected SecurityServerAS400Impl(){
   	
   	system = ssContext.getSystemName();
   	// The connection object is created at most once per class. The severe log below is written
   	// both when no system name is configured and when as400System already exists from an earlier
   	// construction.
   	if (system != null && as400System == null)
   	{
   		as400System = new AS400(system);
   	}else{
   		//Error in intializing AS400 server //$NON-NLS-1$
   		sE1Logger.severe(7, "Security Server: Error in installing AS400 Security Server", null, null, null);
   	}
   		
   }
   

   /**
    * @see com.brivoza.system.security.SecurityServer#login(java.lang.String, java.lang.String)
    */
   @Override
   public SecurityServerResponse login(String userId, String password)	throws SecurityServerException {
   	
   	// Starts as unknown user, so a false result from validateSignon with no exception yields
   	// eSecUnknownUser, whose message id in getErrorMessageID is 337.
   	int response = SecurityServerResponse.eSecUnknownUser;
   	try{
   		
   		if (as400System.validateSignon(userId, password)){
   			response = SecurityServerResponse.eSecValid;
   		}
   	
   	}catch(AS400SecurityException se){
   		
   		// Return codes 7, 8, 31 and 32 become expired password, invalid password, disabled user
   		// and unknown user. Because isLoginValid accepts eSecPasswordExpired, code 7 still counts
   		// as a valid login.
   		switch(se.getReturnCode()){
   			case 7:
   				response = SecurityServerResponse.eSecPasswordExpired;
   				break;
   			case 8:
   				response = SecurityServerResponse.eSecInvalidPassword;
   				break;
   			case 31:
   				response = SecurityServerResponse.eSecUserDisabled;
   				break;
   			case 32:
   				response = SecurityServerResponse.eSecUnknownUser;
   				break;
   			// Any other code is logged and rethrown, so no response is built.
   			default:   		
   				sE1Logger.severe(7, "Error in Validating user from AS400 system", null, null, se);
   				throw ( new SecurityServerException(se, "Error in Validating user from AS400 system")); //$NON-NLS-1$
   		}   
   		
   		
	}catch(IOException ie){
		// I/O failures are not mapped to a status; they always escape as SecurityServerException.
		sE1Logger.severe(7, "IO Error in Validating user from AS400 system", null, null, ie);
		throw ( new SecurityServerException(ie, "IO Error in Validating user from AS400 system")); //$NON-NLS-1$
	}
   	
   	// Reached only after a mapped result, valid or not. The response always carries a one-element
   	// vector, so getSecurityEntries returns it whatever the status.
   	SecurityServerLoginContext serverLoginContext = new SecurityServerLoginContext(userId, password, null);
   	Vector securityVector = new Vector(1);
   	// Holds the user id and password in both pairs of fields, with the last two set to empty
   	// strings.
   	AS400SecurityData securityData = new AS400SecurityData(userId, password, userId, password, "",""); //$NON-NLS-1$ //$NON-NLS-2$
   	securityVector.addElement(securityData);
   	SecurityServerAS400Response serverResponse = new SecurityServerAS400Response(response, serverLoginContext, securityVector);
   	
   	return serverResponse;
   }

   /**
    * @see com.brivoza.system.security.SecurityServer#logoff(com.brivoza.system.security.SecurityServerLoginContext)
    */
   @Override
   public SecurityServerResponse logoff(SecurityServerLoginContext ssResponse) throws SecurityServerException
   {

   	// Returns a valid status with null context and data without contacting the system;
   	// getSecurityEntries on this response returns null.
   	SecurityServerAS400Response serverResponse = new SecurityServerAS400Response(SecurityServerResponse.eSecValid, null, null);
   	return serverResponse;
   }

   /**
    * @see com.brivoza.system.security.SecurityServer#changePassword(com.brivoza.system.security.SecurityServerLoginContext, java.lang.String, java.lang.String, java.lang.String)
    */
   @Override
   public SecurityServerResponse changePassword(SecurityServerLoginContext ssResponse, String name, String oldPassword, String newPassword)	throws SecurityServerException 
   {
		// Stays eSecAlterFailed unless the password change completes without an exception.
		int response = SecurityServerResponse.eSecAlterFailed;

		    try{
   	                   // A separate AS400 object is built for the named user on the shared system
   	                   // name, so the change does not go through as400System.
   	                   AS400 userSpecificAS400 = new AS400(system, name);
                              userSpecificAS400.changePassword(oldPassword,newPassword);
                              response = SecurityServerResponse.eSecValid;
                         }  
                         catch(AS400SecurityException se){
	                            // Security failures do not propagate: they are logged and reported
	                            // as eSecAlterFailed, for which isPwdAlterFailed returns true.
	                            response = SecurityServerResponse.eSecAlterFailed;
	                             sE1Logger.severe(7, "Error in Changing Password from AS400 system", null, null, se);
                        }
                        catch(IOException ie){
                            // I/O failures escape as SecurityServerException instead of returning
                            // a status.
                            sE1Logger.severe(7, "IO Error in Change password from AS400 system", null, null, ie);
	                        throw ( new SecurityServerException(ie, "IO Error in Change password from AS400 system")); //$NON-NLS-1$
                           
                        }

		        // The returned context and security data hold the old password, even after a
		        // successful change.
		        SecurityServerLoginContext serverLoginContext = new SecurityServerLoginContext(name, oldPassword, null);
		    	Vector securityVector = new Vector(1);
		    	AS400SecurityData securityData = new AS400SecurityData(name, oldPassword,name, oldPassword, "",""); //$NON-NLS-1$ //$NON-NLS-2$
                    securityVector.addElement(securityData);
                    SecurityServerAS400Response serverResponse = new SecurityServerAS400Response(response, serverLoginContext, securityVector);
   	                return serverResponse;
                
   }

   
    
	@Override
	public SecurityServerResponse InteropLogin(String login, String password)
		throws SecurityServerException {

		// Checks the static singleton rather than this object, so a call made before install
		// throws even on a constructed instance.
		if (securityServer == null) {
			throw new SecurityServerException("Security Server has not been installed");
		}

		SecurityServerResponse ssResponse = securityServer.login(login, password);
		// logoff here only builds a response, so the caller gets the login response unchanged.
		securityServer.logoff(ssResponse.getLoginContext());
		return ssResponse;
	}

	/* (non-Javadoc)
	 * @see com.brivoza.system.security.SecurityServer#isLDAPAuthenticationEnabled(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean isLDAPAuthenticationEnabled(String name, String password)
		throws SecurityServerException {
			
			//Do not allow ldap from SecurityKernel
			sE1Logger.severe(7, "isLDAPAuthenticationEnabled from Security Kernel is not supported", null, null, null);
			// Every LDAP query, by name or by token, logs at severe level and throws; none of them
			// returns a value.
			throw ( new SecurityServerException("isLDAPAuthenticationEnabled from Security Kernel is not supported")); //$NON-NLS-1$
	}
	/* (non-Javadoc)
	 * @see com.brivoza.system.security.SecurityServer#isRoleRelationshipInLDAP(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean isRoleRelationshipInLDAP(String login, String password) throws SecurityServerException {
		//Do not allow ldap from SecurityKernel
		sE1Logger.severe(7, "isRoleRelationshipInLDAP from Security Kernel is not supported", null, null, null);
		throw ( new SecurityServerException("isRoleRelationshipInLDAP from Security Kernel is not supported")); //$NON-NLS-1$
	}
	/* (non-Javadoc)
	 * @see com.brivoza.system.security.SecurityServer#isLanguageInLDAP(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean isLanguageInLDAP(String login, String password) throws SecurityServerException {
		//Do not allow ldap from SecurityKernel
		sE1Logger.severe(7, "isLanguageInLDAP from Security Kernel is not supported", null, null, null);
		throw ( new SecurityServerException("isLanguageInLDAP from Security Kernel is not supported")); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.brivoza.system.security.SecurityServer#validateToken(com.brivoza.system.security.SecurityToken)
	 */
	@Override
	public SecurityServerResponse validateToken(SecurityToken token)
		throws SecurityServerException {
			// Token validation is unavailable in this implementation: each token method logs and
			// throws, including the UserHistInfo overloads that delegate here.
			sE1Logger.severe(7, "validateToken from Security Kernel is not supported", null, null, null);
			throw ( new SecurityServerException("validateToken from Security Kernel is not supported"));
		}
	/* (non-Javadoc)
	 * @see com.brivoza.system.security.SecurityServer#validateInteropToken(com.brivoza.system.security.SecurityToken)
	 */
	@Override
	public SecurityServerResponse validateInteropToken(SecurityToken token)
		throws SecurityServerException {
			sE1Logger.severe(7, "validateInteropToken from Security Kernel is not supported", null, null, null);
			throw ( new SecurityServerException("validateInteropToken from Security Kernel is not supported"));
		}
	/* (non-Javadoc)
	 * @see com.brivoza.system.security.SecurityServer#isLDAPAuthenticationEnabled(com.brivoza.system.security.SecurityToken)
	 */
	@Override
	public boolean isLDAPAuthenticationEnabled(SecurityToken token)
		throws SecurityServerException{
			//Do not allow ldap from SecurityKernel
			sE1Logger.severe(7, "isLDAPAuthenticationEnabled from Security Kernel is not supported", null, null, null);
			throw ( new SecurityServerException("isLDAPAuthenticationEnabled from Security Kernel is not supported")); //$NON-NLS-1$
	}
	/* (non-Javadoc)
	 * @see com.brivoza.system.security.SecurityServer#isRoleRelationshipInLDAP(com.brivoza.system.security.SecurityToken)
	 */
	@Override
	public boolean isRoleRelationshipInLDAP(SecurityToken token)
		throws SecurityServerException {
			//Do not allow ldap from SecurityKernel
			sE1Logger.severe(7, "isRoleRelationshipInLDAP from Security Kernel is not supported", null, null, null);
			throw ( new SecurityServerException("isRoleRelationshipInLDAP from Security Kernel is not supported")); //$NON-NLS-1$
	}
	/* (non-Javadoc)
	 * @see com.brivoza.system.security.SecurityServer#isLanguageInLDAP(com.brivoza.system.security.SecurityToken)
	 */
	@Override
	public boolean isLanguageInLDAP(SecurityToken token)
		throws SecurityServerException {
			//Do not allow ldap from SecurityKernel
			sE1Logger.severe(7, "isRoleRelationshipInLDAP from Security Kernel is not supported", null, null, null);
			throw ( new SecurityServerException("isRoleRelationshipInLDAP from Security Kernel is not supported")); //$NON-NLS-1$
		}
	/* (non-Javadoc)
	 * @see com.brivoza.system.security.SecurityServer#validateSignOnToken(com.brivoza.system.security.SecurityToken, java.util.Vector)
	 */
	@Override
	public SecurityServerResponse validateSignOnToken(SecurityToken token, Vector ssData)
		throws SecurityServerException {
			sE1Logger.severe(7, "validateSignOnToken from Security Kernel is not supported", null, null, null);
			throw ( new SecurityServerException("validateSignOnToken from Security Kernel is not supported"));
		}
	/* (non-Javadoc)
	 * @see com.brivoza.system.security.SecurityServer#changePasswordForPwdReset(com.brivoza.system.security.SecurityServerLoginContext, java.lang.String, com.brivoza.system.security.SecurityToken, java.lang.String)
	 */
	@Override
	public SecurityServerResponse changePasswordForPwdReset(SecurityServerLoginContext ssResponse, String login, SecurityToken stResponse, String newPwd)
    	throws SecurityServerException {
	
            // Password reset also logs and throws, which leaves changePassword as the only way to
            // alter a password here.
            sE1Logger.severe(7, "changePasswordForPwdReset from Security Kernel is not supported", null, null, null);
      	    throw ( new SecurityServerException("changePasswordForPwdReset from Security Kernel is not supported"));
        }

	
}
