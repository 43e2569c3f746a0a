package com.drarirex.pt.e1.metadata.dataAccess;

import com.brivoza.base.install.JDEPackageInfo;
import com.brivoza.base.install.JDEPackageInfoException;
import com.brivoza.base.install.PackageInfo;
import com.brivoza.base.install.PackageInfoManager;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.jdb.JDB;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.BaseDatabaseDataSource;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseType;
import com.brivoza.services.objectlookup.MalformedDataSourceException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.services.objectlookup.SimpleObjectLookupService;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecManager;
import com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessBase;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecLocation;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * SpecDBRepository provides access to the all the specification objects.
 * The specification objects are stored in a runtime repository.
 * The location of this repository can be local to the desktop install or in a central server.
 */
public class SpecDBRepositoryImpl implements JDESpecDBRepository
{
    /**
     * E1 Spec logging.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger (SpecDBRepositoryImpl.class.getName ());

    /**
     * The package name for the user spec package.
     */
    private static final String USER_SPEC_PKG = "US";

    /**
     * The F00942 system table name.
     */
    private static final String F00942_TABLE = "F00942";
    /**
     * DATABASE SOURCE NAME field in F00942 table.
     */
    private static final String DATS_FIELD = "DATS";
    /**
     * Pathcode field in F00942 table.
     */
    private static final String PATHCODE_FIELD = "PATHCD";

    /**
     * F9860 table.
     */
    private static final JDBTable F9860_TABLE = new JDBTable ("F9860");
    /**
     * Object name field in F9860 table.
     */
    private static final String OBNM_FIELD = "OBNM";
    /**
     * Module name field in F9860 table.
     */
    private static final String MD_FIELD = "MD";
    /**
     * Function utility field in F9860 table.
     */
    private static final String FUNU_FIELD = "FUNU";
    /**
     * System (SY) field in F9860 table.
     */
    private static final String SY_FIELD = "SY";
    /**
     * Prefix field in F9860 table.
     */
    private static final String PFX_FIELD = "PFX";
    /**
     * F9860 fields to be selected.
     */
    private static final String[] F9860_FIELDS =
    {
        OBNM_FIELD, MD_FIELD, FUNU_FIELD, SY_FIELD, PFX_FIELD
    };

    /**
     * Cache of PathCode to Datasource Names.
     * Avoids reading F00942 multiple times.
     */
    private static Map sDataSourceMap = Collections.synchronizedMap (new HashMap());

    /**
     * The component <code>{@link JdeSpecLocation }</code> which this spec runs.
     */
    private JdeSpecLocation mSpecAccessType;

    /**
     * Pathcode to connect to JDBj.
     */
    private String mMyPathCode;

    /**
     * Package info to connect to JDBj.
     */
    private PackageInfo mPkgInfo;

    /**
     * User specific package.
     */
    private PackageInfo mUserSpecPkgInfo;

    /**
     * Session info to connect to JDBj.
     */
    private Session mSession;

    /**
     * Boolean to indicate if this class (SpecDBRepositoryImpl) owns the Session.
     * Session signoff should only be done by the instance which owns it.
     */
    boolean mInstanceOwnsSession = false;

    /**
     * OL database session to support OL table.
     */
    private JDBDatabaseAccess mOlDatabaseAccess = null;

    /**
     * Database session to support Spec table.
     */
    private JDBDatabaseAccess mDatabaseAccess;
    /**
     * User specific database session to support Spec table.
     */
    private JDBDatabaseAccess mUserSpecDatabaseAccess;


    //============================= CONSTRUCTORS ===================================
    /**
     * Call constructor for logged on session.
     *
     * @param session          <code>Session</code> info for the logged on session.
     * @throws <code>JDESpecException</code> on error creating SpecAccess.
     */

    public SpecDBRepositoryImpl (Session session)
        throws JDESpecException
    {

        mSpecAccessType = JdeSpecLocation.LOCAL;
        mSession = session;
        // The caller keeps ownership of a supplied session, so close() will not sign it off.
        mInstanceOwnsSession = false; // the session has been passed, it is not owned by this object.
        createSpecAccessLocal ();
    }

    /**
     * Local desktop constructor.
     * @param info <code>{@link UserLoginInfo}</code> to use for E1 sign-on.
     *
     * @throws <code>JDESpecException</code> on error creating SpecAccess.
     */
    public SpecDBRepositoryImpl (UserLoginInfo info)
        throws JDESpecException
    {
        mSpecAccessType = JdeSpecLocation.LOCAL;
        // No session exists yet. Sign-on happens during setup, and this instance then owns the new
        // session.
        createSpecAccessLocal (info);
    }


    /**
     * Remote Datasource constructor.
     *
     * @param info          <code>{@link UserLoginInfo}</code> to use for E1 sign-on.
     * @param packageInfo   <code>{@link PackageInfo}</code> describes the package to be used.
     *
     * @throws <code>JDESpecException</code> on error creating SpecAccess.
     */
    public SpecDBRepositoryImpl (UserLoginInfo info, PackageInfo packageInfo)
        throws JDESpecException
    {
        mSpecAccessType = JdeSpecLocation.REMOTE;
        createSpecAccessRemote (info, packageInfo);
    }


    /**
     * Dbserver constructor.
     *
     * @param info          <code>{@link UserLoginInfo}</code> to use for E1 sign-on.
     * @param pathCode      <code>{@link JDESpecManager.PathCode}</code> to use to retrieve spec metadata repository DataSource name.
     *
     * @throws <code>JDESpecException</code> on error creating SpecAccess.
     */
    public SpecDBRepositoryImpl (UserLoginInfo info, JDESpecManager.PathCode pathCode)
        throws JDESpecException
    {
        mSpecAccessType = JdeSpecLocation.CENTRAL;
        createSpecAccessCentral (info, pathCode.toString ());
    }

    /**
     * Dbserver constructor.
     *
     * @param session          <code>Session</code> info for the logged on session.
     * @param pathCode         <code>{@link JDESpecManager.PathCode}</code> to use to retrieve spec metadata repository DataSource name.
     *
     * @throws <code>JDESpecException</code> on error creating SpecAccess.
     */
    public SpecDBRepositoryImpl (Session session, JDESpecManager.PathCode pathCode)
        throws JDESpecException
    {
        mSpecAccessType = JdeSpecLocation.CENTRAL;
        mSession = session;
        mInstanceOwnsSession = false;  // the session has been passed, it is not owned by this object.
        // With a null loginInfo, the F00942 lookup and the connection both use the supplied
        // session.
        createSpecAccessCentral (null, pathCode.toString ());
    }

    /**
     * Constructor for Spec Accesses for Workflow.
     *
     * @param session          <code>Session</code> info for the logged on session.
     * @param dataSource    <code>{@link JDESpecManager.DataSource}</code> to use to retrieve spec metadata repository DataSource name.
     *  (or use OCM workflow data source is null).
     *
     * @throws <code>JDESpecException</code> on error creating SpecAccess.
     */
    public SpecDBRepositoryImpl (Session session, JDESpecManager.DataSource dataSource)
        throws JDESpecException
    {
        mSpecAccessType = JdeSpecLocation.CENTRAL;
        mSession = session;
        mInstanceOwnsSession = false;  // the session has been passed, it is not owned by this object.
        // A given data source name is taken as is; a null one falls back to the OCM lookup for F98811.
        createSpecAccessWorkflow (null, dataSource == null ? null : dataSource.toString ());
    }

    /**
     * Constructor for Spec Accesses for Workflow.
     *
     * @param info          <code>{@link UserLoginInfo}</code> to use for E1 sign-on.
     * @param dataSource    <code>{@link JDESpecManager.DataSource}</code> to use to retrieve spec metadata repository DataSource name.
     *  (or use OCM workflow data source is null).
     *
     * @throws <code>JDESpecException</code> on error creating SpecAccess.
     */
    public SpecDBRepositoryImpl (UserLoginInfo info, JDESpecManager.DataSource dataSource)
        throws JDESpecException
    {
        mSpecAccessType = JdeSpecLocation.CENTRAL;
        // A given data source is used as is (null means the OCM F98811 data source), and sign-on
        // happens during setup, so this instance owns the session.
        createSpecAccessWorkflow (info, dataSource == null ? null : dataSource.toString ());
    }


    /**
     * Constructor for remote Spec Access using a logged on session.
     *
     * @param session          <code>Session</code> info for the logged on session.
     * @param jdeSysInfo    <code>PackageInfo</code> describes the package for this spec access.
     *
     * @throws <code>JDESpecException</code> on error creating SpecAccess.
     */
    public SpecDBRepositoryImpl (Session session, PackageInfo jdeSysInfo)
        throws JDESpecException
    {
        mSpecAccessType = JdeSpecLocation.REMOTE;
        mSession = session;
        mInstanceOwnsSession = false;  // the session has been passed, it is not owned by this object.
        // The supplied package info is used directly. No local package lookup is made.
        createSpecAccessRemote (null, jdeSysInfo);
    }

    //=================== IMPLEMENTATION ==========================
    /**
     * Common method to get the location of the spec access session.
     *
     * @return the <code>{@link JdeSpecLocation}</code> of the spec access session.
     */
    public JdeSpecLocation getLocation ()
    {
        return this.mSpecAccessType;
    }

    protected PackageInfo getPackageInfo()
    {
        return mPkgInfo;
    }

    protected Session getSession()
    {
        return mSession;
    }

    /**
     * Common method to close the spec access session.
     *
     */
    public void close ()
    {

        try
        {
            if (sE1Logger.isDebug ())
            {
                sE1Logger.debug(25,
                    " Closing JDBj logical connection. ",
                    null, null, null);
            }
            // A close failure is logged and not thrown, so close() never fails for the caller.
            closeJDBDatabaseAccess ();
            if (sE1Logger.isDebug ())
            {
                sE1Logger.debug(25,
                    " Closed JDBj logical connection. ",
                    null, null, null);
            }
        }
        catch (JDBException e)
        {
            sE1Logger.severe (25,
                "JDBj logical connection close failed.",
                null, null, e);
        }
    }

    /**
     * Method to get the <code>{@link JDBDatabaseAccess}</code> for this <code>{@link JDESpecDBRepository}</code>.
     * This is the JDBj logical connection to the Spec Database.
     *
     * @return the <code>{@link JDBDatabaseAccess}</code> for this spec access.
     */

    public JDBDatabaseAccess getDBAccess ()
    {
        return mDatabaseAccess;
    }

    /**
     * Method to get the <code>{@link JDBDatabaseAccess}</code> for userspec for this <code>{@link JDESpecDBRepository}</code>.
     * This is the JDBj logical connection to the Spec Database.
     *
     * @return the <code>{@link JDBDatabaseAccess}</code> for this user spec access.
     */
    public JDBDatabaseAccess getUserSpecDBAccess ()
    {
        return mUserSpecDatabaseAccess;
    }

    /**
     * Method to get the OL Datasource string using the pathcode for this instance.
     * @return <code>String</code>: the data source for Objects being represented by this
     * SpecAccess instance
     */
    private String getToOLDataSourceString ()
        throws JDESpecException
    {
        // get OL Datasource from OCM and return
        String olDataSourceName = new OLDataSourceLookup (mSession, mMyPathCode).getOLDataSourceName ("F9860");
        if (sE1Logger.isDebug ())
        {
        // The message is built only when debug logging is on, so the lookup path pays no string
        // cost otherwise.
        StringBuffer mesgBuf = new StringBuffer (286);
        mesgBuf.append (" OL datasource name for F9860 on pathCode  = ");
        mesgBuf.append (mMyPathCode);
        mesgBuf.append (" is ");
        mesgBuf.append (olDataSourceName);
        sE1Logger.debug (25, mesgBuf.toString (), null, null, null);
        }
        return olDataSourceName;
    }

    /**
     * Connects this class to OL spec datasource using JDBj.
     *
     * @exception JDESpecException If creating an instance of the JDBj service using JDBBootstrapSpecMap fails.
     * @exception JDESpecException If connection to the desired spec metadata database fails.
     */
    private synchronized void connectToOLDataSource ()
        throws JDESpecException
    {
        // The connection is lazy and made only once per instance. If an attempt fails, the field
        // stays null, so the next call tries again. The method is synchronized so concurrent first
        // calls do not open two connections.
        if (null == mOlDatabaseAccess)
        {
            try
            {
                // Try to create instance of service using com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap.
                JDBBootstrapSpecMap bootstrapMap = JDBBootstrapSpecMap.getInstance ();

                // Look up the OL datasource through OCM
                DatabaseDataSource datasource = null;
                try
                {
                    // The OL data source name is looked up from mMyPathCode. This needs a central
                    // or workflow repository, where that field has been set.
                    String olDataSource = getToOLDataSourceString ();
                    ObjectLookupService ols = createObjectLookupService (mSession);
                    datasource = ols.getDatabaseDataSource (olDataSource);

                } catch (DataSourceNotFoundException de)
                {
                    throw new JDESpecException ( JDESpecErrorCode.JDBj_EXCEPTION_OCCURED, de, de.getMessage());
                }

                ObjectLookupService ols = null;
                ols = new SimpleObjectLookupService (datasource);

                // The OL connection reuses this instance's session; it does not sign on
                // separately.
                mOlDatabaseAccess = JDBSystem.connect (mSession, ols, bootstrapMap);
            }
            catch (JDBException bootstrapException)
            {
                // Likely could not create JDBj service using JDBBootstrapSpecMap.
                throw new JDESpecException (
                    JDESpecErrorCode.JDBj_CONNECTION_FAILURE,
                    bootstrapException );
            }
        }
    }

    /**
     * Method to get the <code>JDBDatabaseAccess</code> to the OL Database, connecting on first use.
     *
     * @return <code>JDBDatabaseAccess</code>.
     */
    protected JDBDatabaseAccess getOLDatabaseAccess ()
        throws JDESpecException
    {
        // This connects on first use. Each later call returns the same open connection until
        // close().
        connectToOLDataSource ();
        return mOlDatabaseAccess;
    }

    /**
     * Get the object specific access point.
     *
     * @param jdeSpecTypes   a set off object types in <code>{@link JdeSpecType}</code>.
     *
     * @return the spec access point <code>{@link SpecAccessBase}</code>.
     *
     * @exception JDESpecException    If the access to the desired spec database fails.
     */
    public SpecAccessBase getSpecAccess (JdeSpecType jdeSpecTypes)
        throws JDESpecException
    {
        //Connection already exists; the new spec access uses this repository's connections.
        return new SpecAccessImpl (this, jdeSpecTypes);
    }

    /**
     * Gets the OL Record for a spec version by object name.
     *
     * @param objName <code>String</code>
     *
     * @return <code>{@link OLRecord}</code>.
     */
    public OLRecord getOLRecord (String objName)
        throws JDESpecException
    {
        OLRecord olRecord;
        // Selects fields from table F9860 where OBNM equals objName parameter.
        try
        {
            // Exactly one F9860 row is read, keyed by object name. Every returned text field is
            // trimmed before being stored in the record.
            JDBFieldMap row = getOLDatabaseAccess ().selectSingleRow (
                F9860_TABLE,
                F9860_FIELDS,
                new JDBFieldComparison (OBNM_FIELD, JDBComparisonOp.EQ, objName),
                null);
            // An object the object librarian does not hold has no record to read.
            if (row == null)
            {
                throw new JDESpecException (JDESpecErrorCode.JDBj_FETCH_FAILURE, objName);
            }

            // Get values from row and format strings.
            String moduleName = ((String) row.getValue (MD_FIELD)).trim ();
            String functionUtility = ((String) row.getValue (FUNU_FIELD)).trim ();
            String system = ((String) row.getValue (SY_FIELD)).trim ();
            String prefix = ((String) row.getValue (PFX_FIELD)).trim ();
            olRecord = new OLRecord (objName, moduleName, functionUtility, system, prefix);

        }
        catch (JDBException jdbe)
        {
            throw new JDESpecException (JDESpecErrorCode.JDBj_FETCH_FAILURE, jdbe);
        }
        return olRecord;
    }

    // Create object access methods that use database

    /**
     * Sets up the database access for locally installed specs.
     *
     * @exception JDESpecException if Spec Access cannot be created.
     */
    protected void createSpecAccessLocal ()
        throws JDESpecException
    {
        if (mSession == null)
        {
            throw new IllegalStateException("mSession is null."); //$NON-NLS-1$
        }
        // Order matters here. The user spec step reads mPkgInfo, so the package info must be set
        // first. Both must run before setSpecAccessProperties, because the user spec connection is
        // only opened when mUserSpecPkgInfo is non-null at that point.
        setLocalSpecAccessJDEPkgInfo ();
        setLocalUserSpecAccessJDEPkgInfo (null);
        // Instantiate the service through BootStrapMap and JDBConnection using my spec's data source.
        setSpecAccessProperties (mPkgInfo.getDataSourceName (), null);
        // Set the package info property on the jdbj logical connection
        setPackageInfoJDBProperty (mDatabaseAccess);
        // Set the package info property on the jdbj logical connection
        setUserSpecPackageInfoJDBProperty ();
    }

    /**
     * Sets up the database access for locally installed specs.
     *
     * @param loginInfo          <code>{@link UserLoginInfo}</code> to use for E1 sign-on.
     *
     * @exception JDESpecException if Spec Access cannot be created.
     */
    protected void createSpecAccessLocal (UserLoginInfo loginInfo)
        throws JDESpecException
    {
        // Same order as the session-based variant: package info, then user spec package info, then
        // connect. At this point no session exists yet, because sign-on happens inside
        // setSpecAccessProperties. So the user spec check sees a null user name.
        setLocalSpecAccessJDEPkgInfo (loginInfo);
        setLocalUserSpecAccessJDEPkgInfo (loginInfo);

        // Instantiate the service through BootStrapMap and JDBConnection using my spec's data source.
        setSpecAccessProperties (loginInfo, mPkgInfo.getDataSourceName ());

        // Set the package info property on the jdbj logical connection, following successful login
        setPackageInfoJDBProperty (mDatabaseAccess);

        // Set the package info property on the jdbj connection for user spec if user spec is available
        setUserSpecPackageInfoJDBProperty ();
    }

    /** Transform the loginInfo to a Session
    * @param loginInfo
    * @throws JDESpecException
    */
    protected void login (UserLoginInfo loginInfo)
        throws JDESpecException
    {
        // Signing on is skipped when a session already exists. Constructors that take a Session
        // therefore reach this with mSession set, and ownership stays false.
        if (mSession == null)
        {
            // Signon
            try
            {
                mSession = JDBSignon.signon (loginInfo);
                // This is the only place that marks the session as owned. Because of that, close()
                // signs off only sessions created by this sign-on, and never a session passed to a
                // constructor.
                mInstanceOwnsSession = true;
            }
            catch (JDBException signonException)
            {
                throw new JDESpecException (
                    JDESpecErrorCode.SPEC_REP_LOAD_FAILED,
                    signonException );
            }
            // Check here to see if signon returned a null object

            if ( null == mSession )
            {
                sE1Logger.severe (25,
                "null session returned when logging into E1 with the login info : " + loginInfo,
                null, null, null);

                throw new JDESpecException ( JDESpecErrorCode.SPEC_REP_LOAD_FAILED,
                         new JDBException (JDBErrorCode.SESSION_NOT_SIGNED_ON ) );
            }
        }
    }

    /**
     * Sets up the database access for remotely installed specs.
     *
     * @param loginInfo          <code>{@link UserLoginInfo}</code> to use for E1 sign-on (null if already signed on to E1 session).
     * @param jdeSysInfo         <code>{@link PackageInfo}</code> information for connecting to remote package.
     *
     * @exception JDESpecException if Spec Access cannot be created.
     */
    private void createSpecAccessRemote (UserLoginInfo loginInfo,
                                         PackageInfo jdeSysInfo)
        throws JDESpecException
    {
        // Set Member values for PackageInfo.
        mPkgInfo = jdeSysInfo;

        // Instantiate the service through BootStrapMap and JDBConnection using source extracted from jdePkgInfo.
        setSpecAccessProperties (loginInfo, mPkgInfo.getDataSourceName ());

        // Set the package info property on the jdbj logical connection, following successful login
        setPackageInfoJDBProperty (mDatabaseAccess);
    }

    /** append "user" "environment" "role" if loginInfo is null use session.
    * @param loginInfo  The login info
    * @param msg   The message to append the user info to.
    */
    private void appendUserInfo (UserLoginInfo loginInfo, StringBuffer msg)
    {
        // Login info is preferred over the session because it is the source of the session when
        // signing on. If neither exists, a placeholder text is used so debug messages still build.
        if (loginInfo != null)
        {
            msg.append (" with user = ");
            msg.append (loginInfo.getUser ());
            msg.append (" environment = ");
            msg.append (loginInfo.getEnvironment ());
            msg.append (" role = ");
            msg.append (loginInfo.getRole ());
        }
        else if (mSession != null)
        {
            msg.append (" with user = ");
            msg.append (mSession.getUser ());
            msg.append (" environment = ");
            msg.append (mSession.getEnvironment ());
            msg.append (" role = ");
            msg.append (mSession.getRole ());
        }
        else // both loginInfo and mSession are null, for debug message print user not known.
        {
            msg.append (" with unknown user credentials "); //$NON-NLS-1$
        }
    }

    /**
     * Sets up the database access for dbserver-based specs.
     *
     * @param loginInfo          <code>{@link UserLoginInfo}</code> to use for E1 sign-on (null if already signed on to E1 session).
     * @param pathCode           <code>{@link String}</code> to use to retrieve spec metadata repository DataSource name.
     *
     * @exception JDESpecException if Spec Access cannot be created.
     */
    private void createSpecAccessCentral (UserLoginInfo loginInfo, String pathCode)
        throws JDESpecException
    {
        if (sE1Logger.isDebug ())
        {
            StringBuffer buf = new StringBuffer (286);
            buf.append ("Creating SpecDBRepositoryImp"); //$NON-NLS-1$
            appendUserInfo (loginInfo, buf);
            buf.append (  " PathCode = "); //$NON-NLS-1$
            buf.append (pathCode);
            sE1Logger.debug (25, buf.toString (), null, null, null);
        }
        // Using PathCode, get Central Spec repositories data source from F00942 table.
        String resolvedDSName = resolveCentralObjectsDataSourceName (loginInfo, pathCode);
        if (sE1Logger.isDebug ())
        {
            StringBuffer buf = new StringBuffer (286);
            buf.append (" Resolved pathcode = "); //$NON-NLS-1$
            buf.append (pathCode);
            buf.append (" to datasource = "); //$NON-NLS-1$
            buf.append (resolvedDSName);
            buf.append (" .Connecting to JDBj. "); //$NON-NLS-1$
            sE1Logger.debug (25, buf.toString (), null, null, null);
        }
        // Instantiate the service through BootStrapMap and JDBConnection using extracted resolvedDSName
        // information.
        setSpecAccessProperties (loginInfo, resolvedDSName);
        // Set Member value for the PathCode
        mMyPathCode = pathCode;
    }

    /**
    * Sets up the database access for Workflow.
    * The dataSource parameter can be a DSN or a PathCode
    *
    * @param loginInfo    the user/environment/role to sign on with (or already signed on the Session)
    * @param dataSource   the dsn or pathCode to define the jdeSysInfo
    *
    * @throws JDESpecException if Spec Access cannot be created.
    */
    private void createSpecAccessWorkflow (UserLoginInfo loginInfo, String dataSource)
        throws JDESpecException
    {
        if (sE1Logger.isDebug ())
        {
            StringBuffer buf = new StringBuffer (286);
            buf.append ("Creating SpecDBRepositoryImpl"); //$NON-NLS-1$
            appendUserInfo (loginInfo, buf);
            buf.append (" DataSource = "); //$NON-NLS-1$
            buf.append (dataSource);
            sE1Logger.debug (25, buf.toString (), null, null, null);
        }

        // If workflow datasource is not specified, then the data source of F98811 in the OCM is used.
        String resolvedDSName = resolveWorkflowDataSourceName (loginInfo, dataSource);
        if (sE1Logger.isDebug ())
        {
            StringBuffer buf = new StringBuffer (286);
            buf.append (" Resolved data source (if null, resolution is to use OCM) = "); //$NON-NLS-1$
            buf.append (dataSource);
            buf.append (" to datasource = "); //$NON-NLS-1$
            buf.append (resolvedDSName);
            buf.append (" .Connecting to JDBj. "); //$NON-NLS-1$
            sE1Logger.debug (25, buf.toString (), null, null, null);
        }
        // Instantiate the service through BootStrapMap and JDBConnection using extracted data source
        // information.
        setSpecAccessProperties (loginInfo, resolvedDSName);
        // For workflow, the "path code" stored is the resolved data source name, not a path code.
        // OL lookups then use that value.
        mMyPathCode = resolvedDSName;
    }

    /** method to get datasource name using PathCode from F00942 table of system data authority or use instance session
    * which resides on Database Server.  The loginInfo or mSession must be set, otherwise an
    * IllegalStateException is thrown.
    * @param loginInfo the login info to connect with.
    * @param pathCode
    * @return the datasource name from F00942.
    * @exception JDESpecException is thrown
    */
    private String resolveCentralObjectsDataSourceName (UserLoginInfo loginInfo, String pathCode )
        throws JDESpecException
    {
        if (sE1Logger.isDebug ())
        {
            sE1Logger.debug (25, "Entering resolveCentralObjectsDataSourceName with Pathcode = " + pathCode, null, null, null);
        }
        if (pathCode == null)
        {
            throw new NullPointerException ("pathCode is null");
        }
        String ds;
        pathCode = pathCode.trim ();

        // look it up in the cache first
        ds = (String) sDataSourceMap.get (pathCode);
        if (ds == null)
        {
            //ds was not found, get from the authority

            JDBDatabaseAccess jdbj = null;
            try
            {
                // With loginInfo, this signs on through JDB.connect. Otherwise it reuses mSession,
                // which must already exist.
                jdbj = connectToSystemDataSource (loginInfo);
                String[] fields = new String[]
                {
                    DATS_FIELD
                };
                JDBFieldComparison comparison = new JDBFieldComparison (PATHCODE_FIELD, JDBComparisonOp.EQ, pathCode);
                JDBTable table = new JDBTable (F00942_TABLE);
                JDBFieldMap map = jdbj.selectSingleRow (table, fields, comparison, null);
                // No F00942 row for the path code is reported as a resolution failure carrying the
                // path code, not as a null data source name.
                if (map == null)
                {
                    // no row returned from F00942 table. Throw specs-specific exception.
                    throw new JDESpecException (JDESpecErrorCode.SPEC_DATASOURCE_RESOLUTION_FAILED, pathCode);
                }
                // DATS is trimmed before it is cached and used as a data source name.
                ds = (map.getString (DATS_FIELD)).trim ();
            }
            catch (JDBException e)
            {
                throw new JDESpecException ( JDESpecErrorCode.SPEC_DATASOURCE_RESOLUTION_FAILED, e, pathCode);
            }
            finally
            {
                if (null != jdbj)
                {
                    try
                    {
                        jdbj.close ();
                        jdbj = null;
                    }
                    catch (JDBException e)
                    {
                        sE1Logger.severe (25,
                            "Errors closing JDBj connection.",
                            null, null, e);
                    }
                }
            }
            // no errors finding datasource
            sDataSourceMap.put (pathCode, ds);
        }

        if (sE1Logger.isDebug ())
        {
            sE1Logger.debug (25, " Exiting resolveCentralObjectsDataSourceName with DataSource = "+ ds, null, null, null);
        }
        return ds;
    }

    /**
     * Connect to the system data source and return the jdbaccess.
     *
     * @param loginInfo
     * @return <code>{@link JDBDatabaseAccess}</code>.
     * @throws <code>{@link JDBException}</code> if connect fails.
     */
    protected JDBDatabaseAccess connectToSystemDataSource (UserLoginInfo loginInfo)
        throws JDBException
    {
        JDBDatabaseAccess jdbj;
        if (loginInfo != null)
        {
            jdbj = JDB.connect (loginInfo, JDBBootstrapSpecMap.getInstance ());
        }
        else
        {
            if (mSession == null)
            {
                throw new IllegalStateException("loginInfo or mSession must be non-null");
            }
            ObjectLookupService ols = createObjectLookupService (mSession);

            jdbj = JDBSystem.connect (
                mSession,
                ols,
                JDBBootstrapSpecMap.getInstance () );
        }
        return jdbj;
    }

    /** get workflow datasource name, either the passed one or the datasource of F98811 from the OCM.
    * The loginInfo or mSession must be set, otherwise an IllegalStateException is thrown.
    * @param loginInfo
    * @param workflowDS
    * @return the datasource name.
    * @exception JDESpecException is thrown
    */
    private String resolveWorkflowDataSourceName (UserLoginInfo loginInfo, String workflowDS)
        throws JDESpecException
    {
        if (sE1Logger.isDebug ())
        {
            sE1Logger.debug (25, "Entering resolveWorkflowDataSourceName with Pathcode = " + workflowDS, null, null, null);
        }
        // A data source passed in explicitly is returned unchanged, without any lookup. Only null
        // falls back to the F98811 table's data source in OCM.
        if (workflowDS != null)
        {
            if (sE1Logger.isDebug ())
            {
                sE1Logger.debug (25, "Exiting resolveWorkflowDataSourceName with datsource name equal to Pathcode : " + workflowDS, null, null, null);
            }
            return workflowDS;
        }

        // Get the workflow datasource from OCM.
        DatabaseDataSource ds98811 = getF98811DataSourceFromOCM (loginInfo);
        String ds = ds98811.getName ();
        if (sE1Logger.isDebug ())
        {
            sE1Logger.debug (25, " Exiting resolveWorkflowDataSourceName with DataSource = "+ ds, null, null, null);
        }
        return ds;
    }

    /**
    * Get the F98811 datasource from the OCM
    * @param loginInfo the user login info to set to the datasource
    * @return the F98811 datasource
    * @exception JDESpecException if a problem occurs trying to get F98811
    */
    private DatabaseDataSource getF98811DataSourceFromOCM (UserLoginInfo loginInfo)
        throws JDESpecException
    {
        DatabaseDataSource dataSource;
        try
        {
            /* Retrieve the F98811 datasource through the object lookup service.*/
            ObjectLookupService ols;
            if ( loginInfo != null )
            {
                Properties props = new Properties ();
                props.put ("user", loginInfo.getUser ());       //$NON-NLS-1$
                props.put ("environment", loginInfo.getEnvironment ()); //$NON-NLS-1$
                props.put ("role", loginInfo.getRole ()); //$NON-NLS-1$

                ols =
                    ObjectLookupServiceLoader.findService (props);
            }
            else
            {
                // This IllegalStateException is not caught by the handlers below, so it reaches
                // the caller unwrapped.
                if (mSession == null)
                {
                    throw new IllegalStateException("loginInfo or mSession must be non-null");    //$NON-NLS-1$
                }
                try
                {
                    ols = createObjectLookupService (mSession);
                }
                catch (JDBException e)
                {
                    throw new JDESpecException ( JDESpecErrorCode.JDBj_EXCEPTION_OCCURED, e);
                }
            }
            dataSource = ols.getDatabaseDataSource ("F98811", ObjectType.TABLE);     //$NON-NLS-1$ // Tableid for e1 System table 98811

            // A lookup that returns null is treated like a not-found error and gets the same
            // workflow resolution error code.
            if (dataSource == null)
            {
                throw new JDESpecException (JDESpecErrorCode.SPEC_WF_DATASOURCE_RESOLUTION_FAILED);
            }
        }
        catch (ServiceException e)
        {
            // Service-lookup exception.
            throw new JDESpecException ( JDESpecErrorCode.SPEC_WF_DATASOURCE_RESOLUTION_FAILED, e);
        }
        catch (DataSourceNotFoundException dsnfe)
        {
            // Likely F98811 lookup problem.
            throw new JDESpecException ( JDESpecErrorCode.SPEC_WF_DATASOURCE_RESOLUTION_FAILED, dsnfe);
        }

        return dataSource;
    }


    /** Connect to the passed datasource using JDBj.
    * @param datasourceName the datasource to connect to
    * @return the JDBDatabaseAccess
    */
    protected JDBDatabaseAccess createJDBDatabaseAccess (DatabaseDataSource datasourceName)
        throws JDBException
    {

        // Every connection made here uses the session from getSession(). That means login() must
        // have run, or a session must have been supplied, before this is called.
        JDBDatabaseAccess jda = JDBSystem.connect (
            getSession (),
            new SimpleObjectLookupService (datasourceName ),
            JDBBootstrapSpecMap.getInstance () );

        return jda;
    }

    /**
     * Get the database data source for the package that this object will be working with.
     *
     * @exception <code>{@link JDBException}</code> if the data source was not found.
     * @exception <code>{@link MalformedDataSourceException}</code>.
     * @exception <code>{@link JDESpecException}</code> if the data source cannot be resolved.
     */
    protected DatabaseDataSource getPackageDataSource (String dataSourceName, UserLoginInfo loginInfo)
        throws JDBException, MalformedDataSourceException, JDESpecException
    {
        DatabaseDataSource datasource = null;
        try
        {
            /* Retrieve datasource through the object lookup service. */
            ObjectLookupService ols;
            if ( loginInfo != null )
            {
                String user = loginInfo.getUser ();
                String password = loginInfo.getPassword ();
                String environment = loginInfo.getEnvironment ();
                String role = loginInfo.getRole ();
                SecurityToken token = loginInfo.getToken ();

                Properties props = new Properties ();

                // Only put into the props keys that will have values inserted.
                if (user != null)
                {
                    props.put ("user", user);
                }
                if (password != null)
                {
                    props.put ("password", password);
                }
                if (environment != null)
                {
                    props.put ("environment", environment);
                }
                if (role != null)
                {
                    props.put ("role", role);
                }
                if (token != null)
                {
                    props.put ("token", token);
                }

                ols =
                    ObjectLookupServiceLoader.findService (props);
            }
            else
            {
                if (mSession == null)
                {
                    throw new IllegalStateException("loginInfo or mSession must be non-null");
                }

                ols = createObjectLookupService (mSession);
            }
            datasource = ols.getDatabaseDataSource (dataSourceName);
            if (datasource == null)
            {
                throw new JDESpecException (JDESpecErrorCode.SPEC_DATASOURCE_RESOLUTION_FAILED);
            }

        }  catch (JDBException e)
        {
            // OCM get exception.
            throw new JDESpecException ( JDESpecErrorCode.JDBj_EXCEPTION_OCCURED, e);
        }  catch (ServiceException e)
        {
            // Service-lookup exception.
            throw new JDESpecException ( JDESpecErrorCode.SPEC_DATASOURCE_RESOLUTION_FAILED, e);
        } catch (DataSourceNotFoundException dsnfe)
        {
            // Likely OCM fetch problem.
            throw new JDBException ( JDBErrorCode.DATA_SOURCE_NOT_FOUND, dsnfe, dsnfe.getMessage ());
        }

        // For MSDE/SSE and E1ORACLE, build a new data source pointing at the package's
        // spec database, based on the current one. Other types are used as-is.
        DatabaseType dbType = datasource.getDatabaseType ();
        // For these database types the resolved data source is replaced by one that points at the
        // package's own spec database. For example, package name PD1 gives database SPEC_PD1. This
        // reads mPkgInfo, so the package info must already be set.
        if (dbType == DatabaseType.MSDE_OLEDB || dbType == DatabaseType.MSDE_ODBC || dbType == DatabaseType.SSE)
        {
            datasource = new BaseDatabaseDataSource ("SPEC_MSDE",
                        dbType,
                        datasource.getServer (),
                        datasource.getServerPort (),
                        createPhysicalMSDEDatabaseName (mPkgInfo),
                        datasource.isUnicode (),
                        datasource.getOwner (),
                        datasource.getDatabaseInstance ());
        }
        else if (dbType == DatabaseType.E1ORACLE)
        {
            // E1ORACLE gets the same package-specific name, passed through the shorter
            // BaseDatabaseDataSource constructor.
            datasource = new BaseDatabaseDataSource ("SPEC_E1ORACLE",
                        dbType,
                        datasource.getDatabase (),
                        createPhysicalMSDEDatabaseName (mPkgInfo));
        }
        return datasource;
    }

    /**
     * Create an instance of the ObjectLookupService
     *
     * @param session the session to use
     * @return <code>{@link ObjectLookupService}</code>
     *
     * @throws JDBException if the service cannot be instantiated.
     */
    private static ObjectLookupService createObjectLookupService (Session session)
        throws JDBException
    {
        Properties bootstrapProps = new Properties ();
        bootstrapProps.put( "session", session);
        try
        {
            // The session is the only bootstrap property. A lookup service failure is reported as
            // a JDBException with the create-failed code.
            return ObjectLookupServiceLoader.findService (bootstrapProps);
        }
        catch (ServiceException e)
        {
             throw new JDBException(JDBErrorCode.OBJECT_LOOKUP_SERVICE_CREATE_FAILED);
        }
    }

    /**
     * Set the PackageInfo on the JDBj logical connection.
     *
     * @exception JDESpecException If an error occurs when setting the PackageInfo into the JDBj logical connection.
     */
    protected void setPackageInfoJDBProperty (JDBDatabaseAccess database)
        throws JDESpecException
    {
        // Set the PackageInfo property on the JDBj logical connection if local or remote spec.
        if (mSpecAccessType == JdeSpecLocation.LOCAL || mSpecAccessType == JdeSpecLocation.REMOTE)
        {
            if (mPkgInfo == null)
            {
                throw new IllegalArgumentException ("JDEPackageInfo should not be null if it is local or remote spec access.");
            }
            try
            {
                database.setProperty (JDBPropertyName.PACKAGE_INFO, mPkgInfo);

                if (mSpecAccessType == JdeSpecLocation.LOCAL)
                {
                    DatabaseDataSource ds = getPackageDataSource (mPkgInfo.getDataSourceName (), null);
                    if (ds != null)
                    {
                        // A local repository whose package data source is not local is made read
                        // only, but only when web development is enabled. In every other case the
                        // connection is left writable.
                        if (!ds.isLocal ())
                        {
                            if (JdeUtil.getIsWebDevelopmentEnabled())
                            {
                                 // non-local package with web development enabled: access is read only
                                 database.setProperty (JDBPropertyName.READ_ONLY, true);
                            }
                        }
                    }
                }
            }
            catch (JDBException e)
            {
                throw new JDESpecException ( JDESpecErrorCode.JDBj_EXCEPTION_OCCURED, e);
            }
            catch (MalformedDataSourceException mde)
            {
                throw new JDESpecException ( JDESpecErrorCode.JDBj_EXCEPTION_OCCURED, mde);
            }
        }
    }

    /**
     * Set the PackageInfo on the JDBj logical connection.
     * @exception JDESpecException If an error occurs when setting the PackageInfo into
     * the JDBj logical connection.
     */
    protected void setUserSpecPackageInfoJDBProperty ()
        throws JDESpecException
    {
        // Set the PackageInfo property on the JDBj logical connection if local spec access.
        if ( (mSpecAccessType == JdeSpecLocation.LOCAL) && (mUserSpecPkgInfo != null) && (mUserSpecDatabaseAccess != null) )
        {

            try
            {
                mUserSpecDatabaseAccess.setProperty (JDBPropertyName.PACKAGE_INFO, mUserSpecPkgInfo);
            }
            catch (JDBException e)
            {
                throw new JDESpecException ( JDESpecErrorCode.JDBj_EXCEPTION_OCCURED, e);
            }
        }
    }

    /**
     * Set the JDBj database access for this spec access object using the passed in shared dataSourceName and
     * (possibly null) login info.
     *
     * @param loginInfo the login information used for sign-on.
     * @param dataSourceName  the data source to connect to.
     *
     * @throws JDESpecException producing an error code related to the specifics found.
     */
    private void setSpecAccessProperties (UserLoginInfo loginInfo,
                                          String dataSourceName)
        throws JDESpecException
    {
        if (sE1Logger.isDebug ())
        {
            StringBuffer buf = new StringBuffer (286);
            buf.append (" Connecting to JDBj"); //$NON-NLS-1$
            appendUserInfo (loginInfo, buf);
            buf.append (" DataSource = "); //$NON-NLS-1$
            buf.append (dataSourceName);
            sE1Logger.debug (25, buf.toString (), null, null, null);
        }
        // Establish E1 session by signing on using login information, if necessary.
        login (loginInfo);
        // Create the JDBj database access for the data source.
        setSpecAccessProperties (dataSourceName, loginInfo);
    }

    /**
     * Set the JDBj database access for this spec access object using the passed in shared dataSourceName and
     * (possibly null) login info.
     *
     * @param dsName    the datasource to use for this instance
     * @param loginInfo the loginInfo, null if signed on
     * @throws JDESpecException producing an error code related to the specifics found.
     */
    private void setSpecAccessProperties (String dsName, UserLoginInfo loginInfo)
        throws JDESpecException
    {
        if (sE1Logger.isDebug ())
        {
            sE1Logger.debug (25, " Connecting to JDBj with session = " + mSession, null, null, null);
        }

        try
        {

            // create the datasource thru OCM/BootstrapSpecMap in the normal manner
            DatabaseDataSource datasource = getPackageDataSource (dsName, loginInfo);

            //create the spec access JDBDBAccess
            mDatabaseAccess = createJDBDatabaseAccess (datasource);

            // The user spec connection uses the same data source as the main spec connection, but
            // it is a separate logical connection. Later it gets its own package info property,
            // the user spec package.
            if (mUserSpecPkgInfo != null) //create UserSpecDBAccess if needed
            {
                mUserSpecDatabaseAccess = createJDBDatabaseAccess (datasource);
            }
        }
        catch (JDBException e)
        {
            // Likely Service instantiation problem.
            throw new JDESpecException ( JDESpecErrorCode.JDBj_CONNECTION_FAILURE, e, new Object[]{dsName});
        } catch (MalformedDataSourceException mde)
        {
            throw new JDESpecException ( JDESpecErrorCode.JDBj_CONNECTION_FAILURE, mde, new Object[]{dsName});
        }
    }

    /**
     * Creates a physically existing MSDE database name from a given JDEPackageInfo.
     *
     * @param pkgInfo <code>{@link PackageInfo}</code>.
     *
     * @return the database name, "SPEC_" followed by the package name.
     */
    private static String createPhysicalMSDEDatabaseName (PackageInfo pkgInfo)
    {
        StringBuffer dbNameBuffer = new StringBuffer ();
        dbNameBuffer.append ("SPEC_");
        dbNameBuffer.append (pkgInfo.getPackageName ());
        return dbNameBuffer.toString ();
    }

    /**
     * Set this instance's package info member using the PackageInfo.
     *
     * @exception JDESpecException If the package info cannot be created.
     */
    private void setLocalSpecAccessJDEPkgInfo ()
        throws JDESpecException
    {
        try
        {
            // Package info comes from the session's environment, so mSession must be set before
            // this is called.
            mPkgInfo = PackageInfoManager.getPackageInfoAccess(mSession).createPackageInfo();
        }
        catch (JDEPackageInfoException e)
        {
            // Generic package info exception.
            throw new JDESpecException (
                JDESpecErrorCode.SPEC_DATABASE_SERVICE_LOAD_FAILED,
                e,
                new Object [] { SpecDBRepositoryImpl.class, mSession });
        }
    }

    /**
     * Set this instance's package info member using the PackageInfo.
     * @param loginInfo
     * @exception JDESpecException If the package info cannot be created.
     */
    private void setLocalSpecAccessJDEPkgInfo (UserLoginInfo loginInfo)
        throws JDESpecException
    {
        try
        {
            // Package info comes from the login info, because no session exists yet in this path.
            mPkgInfo = PackageInfoManager.getPackageInfoAccess (loginInfo).createPackageInfo ();
        }
        catch (JDEPackageInfoException e)
        {
            // Generic package info exception.
            throw new JDESpecException (
                JDESpecErrorCode.SPEC_DATABASE_SERVICE_LOAD_FAILED,
                e,
                new Object [] { SpecDBRepositoryImpl.class, loginInfo });
        }
    }

    /**
     * Determine if the user specs should be used and if so set the user spec package info.
     * This calls should only be used by local spec access objects.
     *
     * @param loginInfo
     * @exception JDESpecException
     */
    private void setLocalUserSpecAccessJDEPkgInfo (UserLoginInfo loginInfo)
        throws JDESpecException
    {
            try
            {
                String userName = null;
                // mSession may still be null here, in the UserLoginInfo path, because sign-on has
                // not happened yet. In that case a null user name is passed to the development
                // check.
                if (mSession != null)
                {
                    userName = mSession.getUser ();
                }

                // User specs are considered only when personal specs are turned on, or when the
                // user is in development.
                if ( JdeUtil.usePersonalSpecs() || JdeUtil.isUserInDevelopment(userName) )
                {
                    if (mPkgInfo != null)
                    {
                        //    obtain the datasource for package
                        DatabaseDataSource ds = getPackageDataSource (mPkgInfo.getDataSourceName (), loginInfo);
                        if (ds != null)
                        {
                            //a null ds, should not occur, but it is an unknown error condition,the US PackageInfo will not be created
                            if (ds.isLocal ()) // US pkg Info is not created for a local data source
                            {
                                return;
                            }

                            // The user spec package has the fixed name "US" and uses the same data
                            // source name as the main package.
                            mUserSpecPkgInfo = new JDEPackageInfo (USER_SPEC_PKG, mPkgInfo.getDataSourceName ());
                        }
                    }
                }
            }  catch (JDBException e)
                {
                    // Wrap JDBj exception with user spec exception.
                    throw new JDESpecException (
                        JDESpecErrorCode.SPEC_DATABASE_SERVICE_LOAD_FAILED,
                        e,
                        new Object [] { SpecDBRepositoryImpl.class, mPkgInfo });
                }
                catch (MalformedDataSourceException mde)
                {
                    // Wrap malformed data source exception with user spec exception.
                    throw new JDESpecException (
                        JDESpecErrorCode.SPEC_DATABASE_SERVICE_LOAD_FAILED,
                        mde,
                        new Object [] { SpecDBRepositoryImpl.class, mPkgInfo });
                }
    }

    /**
     * Call *JDBDatabaseAccess.close methods for spec access, OL access and user spec access.
     * Closes the database connections and session associated with this SpecDBRepositoryImpl instance.
     * @exception JDBException  if close fails
     */
    private void closeJDBDatabaseAccess ()
        throws JDBException
    {
        // Force close and release of JDBj logical spec access connection.
        if (mDatabaseAccess != null)
        {
            mDatabaseAccess.close ();
            mDatabaseAccess = null;
        }

        // Force close and release of JDBj OL access connection, if opened.
        if (mOlDatabaseAccess != null)
        {
            mOlDatabaseAccess.close ();
            mOlDatabaseAccess = null;
        }

        // Force close and release of JDBj user spec access connection, if opened.
        if (mUserSpecDatabaseAccess != null)
        {
            mUserSpecDatabaseAccess.close ();
            mUserSpecDatabaseAccess = null;
        }
        // Force logoff
        if (mSession != null)
        {
            // Sign off only a session this instance created in login(). A session handed to a
            // constructor is never signed off here. The reference is just kept, so the caller's
            // session stays usable after close().
            if ( mInstanceOwnsSession )
            {
                mSession.signoff ();
                mSession = null;
            }
            //else we didn't log in, so we can't be logging out, just releasing a ref
        }
    }

    /**
     * Get user id associated with the login session for this spec db repository object.
     *
     * @return login session's user id.
     */
    public String getSignonUser ()
    {
        String user = null;

        // This returns null when no session exists, for example after close() signed off an owned
        // session.
        if (mSession != null)
        {
            user = mSession.getUser ();
        }
        return user;
    }
}
