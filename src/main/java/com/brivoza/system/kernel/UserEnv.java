package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Represents a user environment to which one or more remote environments
 * belong.
 * <p>
 * @see         com.brivoza.system.kernel.RemoteEnv
 */
public class UserEnv 
{
    /* For logging */
    private static E1Logger sE1Logger = JdeLog.getE1Logger(UserEnv.class.getName());

    public static String JDE_LATEST_PACKAGE ="*LATEST";

    // mapping of "host:port" keys to remote environments.
    Hashtable userEnv;
    String envName;
    String userName;
    String password;
    String userRole;
    String userLang = "";
    /*@ Maybe null */ String db_userName;
    /*@ Maybe null */ String db_password;

    SecurityToken /*@ Maybe null */ token = null;
    IUserSession sessionHandle;
    ObjectLookupService /*@ Maybe null */ objectLookupService;
    private Session mSignonSession;
    
    /**
     * Defaults the role to *ALL and passes no database credentials and no session handle.
     */
    public UserEnv( String uName,
                    String pwd,
                    String env )
    {
        this( uName, pwd, env, "*ALL", null, null);
    }
    
    public UserEnv( String uName,
                    String pwd,
                    String env,
                    String userRole )
    {
        this( uName, pwd, env, userRole, null, null);
    }

    public UserEnv( String uName,
                    String pwd,
                    String env,
                    String userRole,
                    /*@ Maybe null */ String dbUserName,
                    /*@ Maybe null */ String dbPassword )
    {
        this( uName, pwd, env, userRole, dbUserName, dbPassword, null);
    }

    /**
     * With a null iusrsh, createNewRemoteEnv always falls back to the *LATEST package.
     */
    public UserEnv( String uName,
                    String pwd,
                    String env,
                    String userRole,
                    /*@ Maybe null */ String dbUserName,
                    /*@ Maybe null */ String dbPassword, 
                    IUserSession iusrsh)
    {
        userEnv = new Hashtable();
        envName = env;
        userName = uName;
        password = pwd;
        this.userRole = userRole;
        db_userName = dbUserName;
        db_password = dbPassword;
        sessionHandle = iusrsh;
    }    

    public String toString()
    {
        return( userName + envName );
    }

    public String getEnvironmentName()
    {
        return( envName );
    }

    public String getUserName()
    {
        return( userName );
    }
    
    /**
        Get User Role for this UserEnv
    */
    public String getUserRole()
    {
        return userRole;
    }
    
    /**
        Get Database User Name, if any, for this UserEnv.
    */
    public String getDBUserName()
    {
        return db_userName;
    }

    /**
        Get Password for Database User Name, if any, for this UserEnv.
    */
    public String getDBPassword()
    {
        return db_password;
    }

    public IUserSession getSessionHandle()
    {
        return sessionHandle;
    }

    void removeRemoteEnv(RemoteEnv rEnv)
    {
        // Uses the same host:port key that createNewRemoteEnv stores under.
        RemoteEnv hashRemoval = (RemoteEnv)userEnv.remove( rEnv.getHost()
                                                           + ":" + rEnv.getPort() );

        // An env that was never stored, for example one whose execute failed, ends up here and is
        // only logged.
        if( hashRemoval == null )
        {
            StringBuffer buf = new StringBuffer( 286 );
            buf.append( "*ERROR* In UserEnv removeRemoteEnv, remoteEnv not found, user: " );
            buf.append( userName );
            buf.append( " env:" );
            buf.append( envName );
            buf.append( " host: " );
            buf.append( rEnv.getHost() );
            buf.append( " port: " );
            buf.append( rEnv.getPort() );
            sE1Logger.severe( 3, buf.toString(), null, null, null );
        }
    }


    /**
     * After this, userEnv is null, so getRemoteEnv and freeRemoteEnv must not be called on this
     * UserEnv again.
     */
    public synchronized void free()
    {

        // A second free returns here, so free may be called more than once.
        if( userEnv == null )
        {
            // This means already freed
            return;
        }

        Enumeration e = userEnv.keys();
        String key = "";

        while( e.hasMoreElements() )
        {
            key = (String)e.nextElement();
            RemoteEnv re = (RemoteEnv)userEnv.get( key );
            // RemoteEnv.free calls removeSelf, which takes its own entry out of this table.
            re.free();
        }

        userEnv = null;

    }
    
    /**
     * Unlike free, this keeps the table, so new remote envs can still be created afterwards.
     */
    public synchronized void freeRemoteEnvs()
    {
        if (userEnv == null)
        {
            // This means already freed
            return;
        }

        Enumeration e = userEnv.keys();
        String key = "";

        while (e.hasMoreElements())
        {
            key = (String) e.nextElement();
            RemoteEnv re = (RemoteEnv) userEnv.get(key);
            re.free();
        }

    }
    

    /**
     * Only frees if free has not already nulled the table.
     */
    protected void finalize()
    {
        if( userEnv != null )
        {
            if( sE1Logger.isDebug() )
            {
                StringBuffer buf = new StringBuffer( 286 );
                buf.append( "UserEnv freed via finialize. " );
                buf.append( "free() should ALWAYS be called explicitly. user:" );
                buf.append( userName );
                buf.append( " env:" );
                buf.append( envName );
                sE1Logger.debug( 3, buf.toString(), null, null, null );
            }
        
            free();
        }
    }

    synchronized void freeRemoteEnv(HAP remoteHost)
    {
        String hostName = remoteHost.getHost();
        int port = remoteHost.getPort();
        
        RemoteEnv de = (RemoteEnv)userEnv.get( hostName + ":" + port );
        
        if( de != null )
        {        
          de.free();
        }
    }

    /**
     * RemoteEnv.freeLocal sends nothing to the server; use this when the server cannot be reached.
     */
    synchronized void freeRemoteEnvLocal(HAP remoteHost)
    {
      String hostName = remoteHost.getHost();
      int port = remoteHost.getPort();
      
      RemoteEnv de = (RemoteEnv)userEnv.get( hostName + ":" + port );
      
      if( de != null )
      {        
        de.freeLocal();
      }
  }


    public synchronized RemoteEnv getRemoteEnv(HAP remoteHost, String codePage) 
        throws CallObjectException
    {
        String hostName = remoteHost.getHost();
        int port = remoteHost.getPort();
        
        RemoteEnv de = (RemoteEnv)
                userEnv.get( hostName + ":" + port );
        
        // If it was found, check to see if it is expired, if it is, create a new
        // and recycle it
        if( de == null || de.isRemoteEnvExpired() )
        {    
            de = createNewRemoteEnv(hostName,port,codePage);
        }
        return( de );
    }

    public synchronized RemoteEnv getRemoteEnv(HAP remoteHost) 
            throws CallObjectException
    {
        // Code page 1252 is the same default that RemoteEnv sets.
        return(getRemoteEnv(remoteHost, "1252"));
    }

    public RemoteEnv getRemoteEnv(String hostname, int port) 
            throws CallObjectException
    {
        // Not synchronized itself; the lock is taken by the three-argument overload.
        return( getRemoteEnv( hostname, port, "1252" ) );
    }

    public synchronized RemoteEnv getRemoteEnv(String hostName,
                                               int    port, 
                                               String codePage) 
        throws CallObjectException
    {
        RemoteEnv de = (RemoteEnv) userEnv. get( hostName + ":" + port );
        
        // If it was found, check to see if it is expired, if it is, create a new
        // and recycle it
        if( de == null || de.isRemoteEnvExpired() )
        {    
            de = createNewRemoteEnv(hostName, port, codePage);
        }

        return( de );
    }

    public RemoteEnv[] getRemoteEnvs()
    {
        int i = 0;
        RemoteEnv[] des = new RemoteEnv[userEnv.size()];
        
        // Locks the Hashtable, which its own methods also use, not this UserEnv.
        synchronized (userEnv)
        {
            Enumeration e = userEnv.elements();
            while (e.hasMoreElements())
                des[i++] = (RemoteEnv) e.nextElement();
        }
        
        return des;
    }

    /** Create and return a new remote environment.
     * 
     * @param hostName   The host name of the system object to map to
     * @param port       The port number of the system object to map to
     * @param codePage   The character encoding to use
     * 
     * @return           A ready to use remote environment
     * @throws com.brivoza.system.kernel.CallObjectException
     */
    private RemoteEnv createNewRemoteEnv(String hostName,
                                   int    port,
                                   String codePage)
            throws CallObjectException
    {
        RemoteEnv de;
        String packageName;
        long defaultTimeout = JdeUtil.getDefaultTimeout();
        
        // Get package name from user preferences provided by
        // signon if it is passed in at signon, else set to latest package
        try
        {
            // Any failure, including a null sessionHandle, falls back to *LATEST and is logged.
            packageName=sessionHandle.getUserPreference().getUserPackageInfo().getPackageName();
        }
        catch (Exception e1)
        {
            packageName = JDE_LATEST_PACKAGE;
            StringBuffer buf = new StringBuffer( 286 );
            buf.append( "*ERROR* In UserEnv createNewRemoteEnv, packageName not found, using (" );
            buf.append( JDE_LATEST_PACKAGE );
            buf.append( ") for user: " );
            buf.append( userName );
            buf.append( " env: " );
            buf.append( envName );
            buf.append( " host: " );
            buf.append( hostName );
            buf.append( " port: " );
            buf.append( port );
            
            sE1Logger.severe( 3, buf.toString(), null, null, null );
        }

        // Create and initialize the new remote env
        de = new RemoteEnv( this, hostName, port, 
                userName, password,
                envName, userRole, packageName );
        
        // Must come before execute, which sends the code page in the init message.
        de.setCodePage(codePage);
        
        // If execute throws, the put below is skipped and nothing is cached, so the next lookup
        // tries again.
        de.execute(defaultTimeout);
        
        userEnv.put( hostName + ":" + port, de );
        
        KernelRecycleManager.storeKernelRecycleInfo(de);
        
        return de;
    }
    
    public void setUserLanguage( String language )
    {
        userLang = language;
    }
    
    public String getUserLanguage( )
    {
        return userLang;
    }    
    
    public ObjectLookupService getObjectLookupService()
    {
        return objectLookupService;
    }

    public void setObjectLookupService( ObjectLookupService objLookupSvc )
    {
        objectLookupService = objLookupSvc;
    }

    // Used for managing current token
    public SecurityToken getToken() 
    { 
        return( token ); 
    }
    
    public void setToken( SecurityToken al ) 
    { 
        token = al; 
    }

    /**
     * @return left over signon session data, otherwise null
     */
    public Session getSignonSession()
    {
      return mSignonSession;
    }

    /**
     * @param pSignonSession Session data from signon.
     */
    public void setSignonSession(Session pSignonSession)
    {
      this.mSignonSession = pSignonSession;
    }
    
    public String getPassword() 
    { 
        return password; 
    }

}
