package com.brivoza.database.services.ocm;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.services.Service;
import com.brivoza.services.ServiceException;
import com.brivoza.services.ServiceFactory;
import com.brivoza.system.kernel.LaunchUBE;
import com.brivoza.system.kernel.XmlpReportProcessor;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;

import java.util.Properties;

/**
  * OCMServiceFactory provides a factory for OCM services.
  * The properties read are :<p>
  *
  * user         --        The JDE User.<br>
  * password     --        The user's JDE password.<br>
  * environment  --        The user's JDE environment.<br>
  * role         --        The user's JDE role.<br>
  * override     --        The user's override, if any.<br>
  * session      --        An existing session, if any.<br>
  * token        --        A security token used instead of user and password, if any.<br>
  *
  */


public class OCMServiceFactory implements ServiceFactory {

    /**
     * Built once from the first session that reaches it and then shared by later calls, whatever
     * their session. The null check is not synchronized, so concurrent first calls may each build
     * one. It is installed as the OCM of the report launchers when it is built.
     */
    private static OCM ocm = null;

    /**
     * Locates and initializes the OCM.
     *
     * @param props The properties required by this factory. 
     * @return <code>Service</code> A service for locating the datasources OCM.
    */

    @Override
    public Service findService(Properties props) throws ServiceException {
	try {
	    String user = props.getProperty("user");
	    String password = props.getProperty("password");
	    String environment = props.getProperty("environment");
	    String role = props.getProperty("role");
            String override = props.getProperty("override");

            Session session = (Session) props.get("session");
            SecurityToken token = (SecurityToken) props.get("token");

	    // The credential checks apply only when no session is supplied. A token can stand in for
	    // both user and password.
	    if (session == null) {
		if (user == null && token == null)
		    throw new NullPointerException("user and token");
		if (password == null && token == null)
		    throw new NullPointerException("password and token");
		if (environment == null)
		    throw new NullPointerException("environment");
		if (role == null)
		    throw new NullPointerException("role");
	    }

	    if (session == null)
		{
		    // Signing on with a token takes precedence over user and password when both are given.
		    if (token == null)
			session = JDBSignon.signon(user,
						   password,
						   environment,
						   role);
		    else
			session = JDBSignon.signon(token,
						   environment,
						   role);
		}

           if (ocm == null) {
               ocm = getOCM(session);
               LaunchUBE.installOCM(ocm);
               XmlpReportProcessor.installOCM(ocm);
           }
	    // The returned service takes user, environment and role from the session, not from the
	    // properties. Only the override comes straight from the properties.
	    return new OCMObjectLookupService(ocm,
					      session.getUser(),
					      session.getEnvironment(),
                          session.getRole(),
                          override);
	}
	catch (JDBException e) {
	    // Wraps sign-on and OCM setup failures. The NullPointerExceptions for missing properties
	    // are not wrapped.
	    throw new ServiceException(e);
	}
    }

    public static OCM getOCM(Session session) throws JDBException{
        JDBDatabaseAccess databaseAccess = JDBSystem.getPhysicalConnection(session);
        OCM toReturn = new OCM(databaseAccess, JDBBootstrapCaches.getBootstrapOCMCache());
        return toReturn;
    }
}
