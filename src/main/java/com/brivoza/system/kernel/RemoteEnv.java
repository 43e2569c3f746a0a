package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.security.SecurityToken;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The RemoteEnv class represents a JDENet association to a given JDEE1
 * host and environment.  It can have one or more RemoteUsers associated
 * with it, but all of the RemoteUsers must run in the same host and
 * environment.
 */
@SuppressWarnings("unchecked")
public class RemoteEnv
{
    private static E1Logger sE1Logger =
        JdeLog.getE1Logger( RemoteEnv.class.getName() );

    //--------------------------------------------
    //  RemoteEnv messages
    //--------------------------------------------
    public static int NO_ASSOC_MSG_FOUND = -999;
    private static int JDEMSGINITREMOTEENVTOKEN = 924;

    //
    //  Start - OneUserOnly Related Changes
    //
    private static boolean bOneUserOnly = JdeProperty.getProperty( "OWWEB", "OneUserOnly", false );
    private static String bOneUserOnlyUsers = JdeProperty.getProperty( "OWWEB", "OneUserOnlyUsers", null );
    private static short msgFlags = 18;

    //
    //  Stop - OneUserOnly Related Changes
    //

    //----------------------------------------------
    //  RemoteEnv values
    //----------------------------------------------
    static String LocalHost = null;//  cache for local hostname for this machine (server)

    byte[] handle;      //  KERNEL values
    String host;
    int port;

    String envName;     //  base E1 values
    String userName;
    String password;

    String roleName;    //  Security Info included
    String  packageName;

    String  codePage;   //  Character encoding, default is Windows 1252

    SecurityToken token = null; // Security token
    long usersession_time; // user session expiration time, if set to 0 it won't be used
    long lastUsedTime; //holds the last access time

    private JdeMsg msg;
    private Vector remoteUsers;

    private UserEnv userEnv;  //  connection to parent user

    //------------------------------------------
    //  RemoteEnv  API
    //------------------------------------------

    //--------------
    // Constructor
    //--------------
    public RemoteEnv( UserEnv userEnv,
                      String host,   int port,
                      String userName, String password,
                      String envName, String roleName,
                      String packageName )
    {
        this.host = host;
        this.envName = envName;
        this.port = port;

        this.userName = userName;
        this.password = password;
        this.roleName = roleName;
        this.packageName = packageName;

        remoteUsers = new Vector();
        this.userEnv = userEnv;

        // Default codePage for English
        this.codePage = "1252";

        // Get the security token from the user env
        token = this.userEnv.getToken();

        // Get the user session expiration time
        usersession_time = JdeProperty.getProperty("CACHE", "UserSession", 1200000);

        if ( sE1Logger.isDebug() )
            sE1Logger.debug(3, 	"Created RemoteEnv for host=(" + this.host +
                    "), env=(" + this.envName +
                    "), port=(" + this.port +
                    "), user=(" + this.userName +
                    "), role=(" + this.roleName +
                    "), package=(" + this.packageName + ")", null, null, null) ;

    }

    public String getCodePage()
    {
        return this.codePage;
    }

    public void setCodePage(String codePage)
    {
        this.codePage = codePage;
    }
    /**
     * Returns a unique identifier associated with this remote environment
     */
    public String
    toString()
    {
        return JdeUtil.makeHexString( handle );
    }

    /**
     *   get the assoc KERNEL handle for this remote env
     */
    public byte[]
    getHandle()
    {
        lastUsedTime = System.currentTimeMillis();
        return handle;
    }

    /**
     *   get the JdeMsg associated with the remoteEnv creation
     */
    public JdeMsg
    getMsg()
    {
        return this.msg;
    }

    /**
     *   get host name
     */
    public String
    getHost()
    {
        return this.host;
    }

    /**
     *   get user name associated with the remotenv
     */
    public String
    getUserName()
    {
        return this.userName;
    }

    /**
     *   get remote port associated with remoteenv
     */
    public int
    getPort()
    {
        return this.port;
    }

    /**
     *   get the vector of remoteUser's associated with this RemoteEnv
     */
    public Vector
    getRemoteUsers()
    {
        return this.remoteUsers;
    }

    /**
     *   return the UserEnv associated with this RemoteEnv
     */
    public UserEnv
    getUserEnv()
    {
        return this.userEnv;
    }

    /**
     *   get the assoc user role for this remoteenv
     */
    public String
    getUserRole()
    {
        return this.roleName;
    }

    /**
     *   End all outstanding sessions of remote users on this remote env
     */
    public synchronized void
    freeAllUsers( boolean flClose )
    {
        long timeout = JdeUtil.getDefaultTimeout();

        int size = remoteUsers.size();
        for (int i = 0; i < size ; i++) {
            RemoteUser ru = ( RemoteUser ) remoteUsers.elementAt( 0 );
            if ( !flClose )
                ru.free();
            else
                ru.freeLocal();
        }

    }

    /**
     * Checks to see if the user has on going transactions.
     */
    public synchronized boolean hasOnGoingTransactions()
    {
        boolean hasOnGoingTransactions = false;

        // Check each remote user to see if ongoing transactions exist.
        int size = remoteUsers.size();
        for (int i=0; i < size; i++)
        {
            RemoteUser ru = (RemoteUser) remoteUsers.elementAt(i);
            if ( ru.getTranContext().getManualCommit() ||
                 ru.getTranContext().hasCache() ) {
                hasOnGoingTransactions = true;
                break;
            }
        }

        // return result
        return hasOnGoingTransactions;
    }

    /**
     *   Remove a RemoteUser from this RemoteEnv
     */
    void
    removeRemoteUser( RemoteUser ru )
    {
        remoteUsers.removeElement( ru );
    }

    /**
     *   Add a RemoteUser to the vector of remote users in this RemoteEnv
     */
    void
    addRemoteUser( RemoteUser ru )
    {
        remoteUsers.addElement( ru );
    }

    /**
     *   get the KERNEL pid associated with a given remote env
     */
    public int
    getKernelPID()
    {
        if ( msg == null ) return NO_ASSOC_MSG_FOUND;
        return msg.getKernelPID();
    }

    /**
     *   Create a RemoteEnv handle on the Server daemon process for user-request.
     *   Provide rudimentary security information in the exchange.
     */
    public void
    execute(long timeout) throws CallObjectSystemException
    {

        int rc = 0;
        long startTime = System.currentTimeMillis();

        try {
            executeRequest(timeout);

            // check that the remote env was established properly
            int kernelPID = getKernelPID();
            if (kernelPID == NO_ASSOC_MSG_FOUND) {
                errorLog("Execution of remoteEnv failed.");
            } else if (kernelPID == 0) {
                errorLog(
                    "Execution of remoteEnv returned a zero for PID, this is invalid!");
            }

        } catch (CallObjectSystemException cosex) {
            rc = cosex.getErrorCode();
            throw cosex;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            CallObjectEvent event =
                new CallObjectEvent(
                    host,
                    port,
                    "[init-remote-env]",
                    duration,
                    rc);
            CallObjectStatsManager.getManager().update(event);
        }
    }//  end execute(long)

    private synchronized void executeRequest(long timeout)
        throws CallObjectSystemException
    {
        String pString = null;
        if ( sE1Logger.isDebug() ) sE1Logger.debug(3, 	"execute", null, null, null);

        //--------------------------------------------------------------------------------------------
        //  desc:  validate the RemoteEnv(kernel) handle is not already assigned
        //--------------------------------------------------------------------------------------------

        if ( msg != null )
            throw errorLog( "execute",
                new CallObjectSystemException( 1001 ));

        //
        //  Start of OneUserOnly related functionality
        //

        if ( bOneUserOnly )
        {
            if ( bOneUserOnlyUsers != null )
            {
                boolean oneUser = false;

                StringTokenizer stUsers =
                    new StringTokenizer( bOneUserOnlyUsers , "," );
                while ( stUsers.hasMoreTokens() )
                {
                    pString = stUsers.nextToken().trim();
                    if ( pString.equalsIgnoreCase( this.getUserName() ) )
                    {
                        oneUser = true;
                        msg = new JdeMsg(JDEMSGINITREMOTEENVTOKEN, msgFlags, 0 );
                        break;
                    }
                }
                if ( !oneUser )
                    msg = new JdeMsg(JDEMSGINITREMOTEENVTOKEN, JdeMsg.nUserData, 0 );
            }
            else
            {
                msg = new JdeMsg(JDEMSGINITREMOTEENVTOKEN, msgFlags, 0 );
            }
        }
        else // original code
        {
            msg = new JdeMsg(JDEMSGINITREMOTEENVTOKEN, JdeMsg.nUserData, 0 );
        }

        //
        //  End of OneUserOnly related functionality
        //

        //--------------------------------------------------------------------------------------------
        //  desc:  Prepare the message for the server
        //         - insert the encrypted security token
        //         - add CodePage ( for client encoding information )
        //--------------------------------------------------------------------------------------------

        //  add the e1 environment name first ( shared-library name )
        msg.addUnicodeData( envName );

        msg.addUnicodeData( userName );

        //------------------ begin security token ------------------
        pString = token.getToken() ;

        String temp = pString + '\u0000' ;
        // must use UTF-16 as the data in JdeNet is already in Unicode format
        byte[] bytes ;
        try
        {
            bytes = JdeNetUtil.getUnicodeBytes( temp );
        }
        catch ( UnsupportedEncodingException uee )
        {
            throw errorLog( "execute",
                new CallObjectSystemException( 99 ));
        }

        //  encrypt the security token before passing into the net for privacy
        JdeNetUtil.encrypt( bytes );
        msg.addData( bytes );
        //------------------- end security token -------------------

        //  add one for the number of additional attributes being passed
        msg.addUnicodeData( "1" );

        //  then the code page
        msg.addUnicodeData( codePage );
        pString = getLocalHost();
        msg.addUnicodeData(pString);

        // Add JAS session duration * 5 times, in seconds
        String javaSessionTimeOut = new Long(((usersession_time/1000L)*5)).toString();
        msg.addUnicodeData(javaSessionTimeOut);

        msg.addUnicodeData( roleName );

        //  for E1 impl, add the logDeferredErrors flag
        byte[] derrFlag = new byte[1];
        derrFlag[0] = ( byte ) 1;
        msg.addData( derrFlag );

        //  for E1 impl, provide package name
        msg.addUnicodeData( packageName );

        if ( sE1Logger.isDebug() )
            sE1Logger.debug(3, 	"Sending RemoteEnv for host=(" + this.host +
                    "), env=(" + this.envName +
                    "), port=(" + this.port +
                    "), user=(" + this.userName +
                    "), role=(" + this.roleName +
                    "), package=(" + this.packageName + ")", null, null, null) ;

        try
        {
            MsgHandler.executeCallObject( this, msg, timeout );
        }
        catch ( CallObjectSystemException cose )
        {
            throw errorLog( "execute", cose, false );
        }

        //--------------------------------------------------------------------------------------------
        //  desc:   return from the server daemon with handle
        //--------------------------------------------------------------------------------------------
        this.handle = ((JdeDataPacket) msg.getPacket( 0 )).getData();
        lastUsedTime = System.currentTimeMillis();
        if ( JdeUtil.isNull( handle ) )
        {
            this.handle = null;             //  no change to any content
            if ( msg.getNumPackets() >= 4 )
            {
                JdeUnicodePacket jup = ( JdeUnicodePacket ) msg.getPacket( 3 );
                throw errorLog( "execute",
                    new CallObjectSystemException( 1010, jup.getString() ));
            }
            else
            {
                throw errorLog( "execute",
                    new CallObjectSystemException( 1010,
                "NULL handle was returned from server!" ));
            }

        }

        if ( sE1Logger.isDebug() ) sE1Logger.debug(3, 	"complete", null, null, null);
    }

    private CallObjectSystemException
    errorLog( String msg,
              CallObjectSystemException cose,
              boolean  rc ) {

        errorLog( msg + ":" + cose.getMessage(), rc);
        return cose;
    }

    private CallObjectSystemException
    errorLog( String msg,
              CallObjectSystemException cose ) {

        errorLog( msg + ":" + cose.getMessage() );
        return cose;
    }

    private void errorLog( String msg )  {
        errorLog( msg, true );
    }

    private void errorLog( String msg, boolean display ) {
        StringBuffer buf = new StringBuffer(150);

        buf.append( "*ERROR* RemoteEnv: " );
        buf.append( msg );
        buf.append( " host:" );
        buf.append( host );
        buf.append( ':' );
        buf.append( port );
        buf.append( " user:" );
        buf.append( userName );
        buf.append( " Env:" );
        buf.append( envName );
        if (handle != null) {
            buf.append( ", kernel PID:" );
            buf.append( getKernelPID() );
            buf.append( " h:" );
            buf.append( JdeUtil.handleToString( handle ) );
        }

        sE1Logger.severe(3,
                         buf.toString(),
                         null, null, null) ;
    }

    private void traceLog( String msg ) {

        StringBuffer buf = new StringBuffer(150);

        buf.append( "RemoteEnv: " );
        buf.append( msg );
        buf.append( " host:" );
        buf.append( host );
        buf.append( ':' );
        buf.append( port );
        buf.append( " user:" );
        buf.append( userName );
        buf.append( " Env:" );
        buf.append( envName );
        if ( handle != null ) {
            buf.append( ", kernel PID:" );
            buf.append( getKernelPID() );
            buf.append( " h:" );
            buf.append( JdeUtil.handleToString( handle ) );
        }
        if ( sE1Logger.isDebug() )
            sE1Logger.debug(3, 	buf.toString(), null, null, null) ;
    }

    //--------------------------------------------------------------------------------------------
    //  desc:  Close this RemoteEnv(kernel) handle
    //         This will free the kernel and all assoc resources
    //--------------------------------------------------------------------------------------------
    public synchronized void
    free()
    {

        long timeout = JdeUtil.getDefaultTimeout();
        if ( sE1Logger.isDebug() ) sE1Logger.debug(3, 	"free", null, null, null);

        freeAllUsers( false );              //  free each remoteUser

        JdeMsg closemsg = new JdeMsg( msg, 905, JdeMsg.nUserData, 0 );
        closemsg.addData( handle );
        handle = null;

        try
        {
            MsgHandler.sendCallObject( this, closemsg, timeout );
        }
        catch ( CallObjectSystemException cose )
        {
            errorLog( "free", cose );
        }

        removeSelf();
    }

    //--------------------------------------------------------------------------------------------
    //  desc:  similar to free from caller perspective
    //         'freeLocal' does not send any message to the partner JAS
    //--------------------------------------------------------------------------------------------
    public synchronized void
    freeLocal()
    {

        if ( sE1Logger.isDebug() ) sE1Logger.debug(3, 	"freeLocal", null, null, null);

        //  close the 'RemoteUser' sessions first, then this
        freeAllUsers( true );
        removeSelf();
        handle = null;
    }

    //-----------------------------------------------------------------------------
    //  Remove this RemoteEnv from its UserEnv
    //-----------------------------------------------------------------------------
    public void
    removeSelf()
    {
        this.userEnv.removeRemoteEnv( this );
    }

    String
    getLocalHost()
    {
        if ( LocalHost == null )
        {
            synchronized ( this )
            {
                if ( LocalHost == null )
                {
                    try
                    {
                        LocalHost = InetAddress.getLocalHost().getHostName();
                    }
                    catch ( UnknownHostException ue )
                    {
                        LocalHost = "<unknown>";            //  failed to get the host name
                        errorLog( "execute",
                            new CallObjectSystemException( 1003,
                "Unable to get localhost name:" + ue.getMessage()  ));
                    }
                }
            }
        }
        return LocalHost;
    }

    protected void finalize()
    {
        if ( this.handle != null) {
            errorLog("RemoteEnv freed via finialize.  free() should ALWAYS be called explicitly");
            free();
        }
    }

    public boolean isRemoteEnvExpired() {
        // We close the remote env if jas doesn't send
        // any packets in 5 times its timeout
        // returns true if the remoteEnv has expired
        // and was freed (user session expired!)
        boolean doTimeout=false;
        if (usersession_time > 0 && (((System.currentTimeMillis()-lastUsedTime))) > (usersession_time*5)) {
            doTimeout=true;
            try {
                // send free to jas
                free();
            }
            catch (Exception e) {
                // if jas is unreachable, free locally
                freeLocal();
            }
        }
         return doTimeout;
    }
}
