/*
 * Picks, configures and hands out physical JDBC connections for Oracle, SQL Server, AS/400 and UDB
 * data sources. The static initializer calls reload, which reads JDBConfig sections, loads TNS,
 * registers JDBC drivers and chooses between the shared JDBConnectionPool and per-credential
 * Oracle UCP PoolDataSource objects. A JDBException raised there is stored and rethrown by
 * checkInitializationException at the start of most public methods. getConnection runs each
 * request through JDBRetryableConnection and Retryer. getPhysicalConnection either checks out or
 * builds a JDBPooledConnection, or borrows one from UCP, then wraps it in SQLPhysicalConnection.
 * All configuration and pool state is static and shared process-wide.
 */
package com.brivoza.database.impl.physical;

import com.ibm.as400.access.CharConverter;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.BaseCacheStatistics;
import com.brivoza.base.util.CacheStatistics;
import com.brivoza.base.util.Counter;
import com.brivoza.base.util.RetryException;
import com.brivoza.base.util.Retryer;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.impl.as400.AS400ConnectionParams;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.database.impl.config.JDBSystemProperties;
import com.brivoza.database.impl.oracle.OracleConnectionParams;
import com.brivoza.database.impl.oracle.OracleTNS;
import com.brivoza.database.impl.sql.SQLPhysicalConnection;
import com.brivoza.database.impl.sqlserver.SQLServerConnectionParams;
import com.brivoza.database.impl.udb.UDBConnectionParams;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseType;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.security.DatabaseSignon;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;

import oracle.jdbc.OracleConnection;
import oracle.ucp.admin.UniversalConnectionPoolManagerImpl;

/**
 * Built once as SINGLETON. Apart from its metric registration name and the prepared-statement
 * statistics, an instance holds no state of its own, so instance methods act on the static fields
 * that reload fills.
 */
public class JDBConnectionManager {

    /**
     * Declared before every other static field, so the constructor runs during class
     * initialization while sConfig and sE1Logger are still null; the constructor touches neither
     * of them.
     */
    private static final JDBConnectionManager SINGLETON = new JDBConnectionManager();

    private static final String JDBJ_RUNTIME_SECTION = "JDBj-RUNTIME PROPERTIES";
    private static final String POOL_SECTION = "JDBj-CONNECTION POOL";
    private static final String LOGS_SECTION = "JDBj-LOGS";
    private static final String DRIVER_SECTION = "JDBj-JDBC DRIVERS";
    private static final String ORACLE_SECTION = "JDBj-ORACLE";
    private static final String SERVER_SECTION = "JDBj-SERVER";
    private static final String JDBC_TRACE = "jdbcTrace";
    private static final String UCP_TRACE = "enableOracleDBConnectionPoolTrace";
    private static final String ORACLE_TNS_LOCATION = "tns";
    private static final String DBCS_CONVERSION_TOLERANT = "dbcsConversionTolerant";
    private static final String STATEMENT_CACHE_SIZE = "maxSize";
    private static final String STATEMENT_CACHE_PURGE_SIZE = "cachePurgeSize";
    private static final String ORACLE_DSN = "ORACLE";
    private static final String SQLSERVER_DSN = "SQLSERVER";
    private static final String UDB_DSN = "UDB";
    private static final String AS400_DSN = "AS400";
    private static final int MAX_RETRIES = 3;
    private static final int RETRY_INTERVAL = 60000;

    private static boolean sIsJdbcTraceOn = false;
    /**
     * Holds the JDBException from the last reload, or null if that pass completed.
     * checkInitializationException rethrows this same object on every guarded call until a later
     * reload clears it.
     */
    private static JDBException sJdbException = null;
    /**
     * JDBConnectionPool singleton, assigned only when reload ends with UCP disabled. It is also
     * the monitor that serializes checkout and connection creation in getPhysicalConnection.
     */
    private static JDBConnectionPool sConnectionPool = null;
    private static boolean sIsUCPEnabled = false;
    private static boolean sIsUCPTraceOn = false;
    /**
     * Maps each UCP pool name (user, password, connect string and this manager's identity string
     * joined together) to its PoolDataSource. Each reload that enables UCP replaces it with a new
     * empty map. Every lookup, insertion and iteration synchronizes on the map.
     */
    private static HashMap sUCPPoolDataSourceMap = null;
    private static final String MIN_POOL_SIZE = "minConnection";
    private static final String MAX_POOL_SIZE = "maxConnection";
    private static final String INITIAL_POOL_SIZE = "initialConnection";
    private static final String UCP_ENABLED = "useOracleDBConnectionPool";
    private static final String FCF_ENABLED_IN_UCP = "enableFastConnectionFailoverInOracleDBConnectionPool";
    private static final String CONNECTION_TIMEOUT = "connectionTimeout";
    private static final String POOLCLEANER_INTERVAL = "cleanPoolInterval";
    private static final String UCP_CONNECTION_FACTORY_CLASS_NAME = "oracleDBConnectionPoolFactoryClassName";
    private static final String UCP_ONS_CONFIGURATION = "ucpONSConfiguration";
    private static String sUCPConnectionFactoryClassName = null;
    private static String sUCPONSConfiguration = null;
    private static int sMinSize = 0;
    private static int sMaxSize = 50;
    private static int sInitialSize = 1;
    /**
     * Milliseconds. When UCP is enabled, reload overwrites this default with the connectionTimeout
     * value or with 300000, so the initial value only stands when reload never reaches that step.
     */
    private static long sConnectTimeout = 1800000L;
    private static long sCleanPoolInterval = 600000L;
    /**
     * Derived by reload as sConnectTimeout / 1000. createNewUCPPoolDataSource uses it for both the
     * connection wait timeout and the inactive connection timeout.
     */
    private static int sUCPConnectWaitTimeoutInSeconds = 300;
    private static int sUCPCleanPoolIntervalInSeconds = 100;
    private static final String ORACLE_JDBC_REPLAY_ORACLE_DATA_SOURCE_IMPL = "oracle.jdbc.replay.OracleDataSourceImpl";
    private static final String ORACLE_JDBC_POOL_ORACLE_DATA_SOURCE = "oracle.jdbc.pool.OracleDataSource";
    private static boolean sIsFCFEnabledInUCP = false;
    private static final String UCP_ONS_CONFIGURATION_WITHOUT_WALLET = "nodes=rac_host1:6200,rac_host2:6200,rac_host3:6200";
    private static final String UCP_ONS_CONFIGURATION_WITH_WALLET = "nodes=rac_host1:6200,rac_host2:6200,rac_host3:6200\nwalletfile=/path_to_wallet/onswallet\nwalletpassword=passwd";
    private static final String USE_TLS = "useTLS";
    /**
     * Per-connection statement cache size from the maxSize key. It sets Oracle's implicit cache
     * size and is also passed into each JDBPooledConnection.
     */
    private static int sMaxStatements = 50;
    /**
     * Purge count from the cachePurgeSize key. It is only passed along, together with
     * sMaxStatements, to every JDBPooledConnection.
     */
    private static int sCleanOldStatements = 5;
    // AS400 settings
    private static String sAs400DatabaseASP;
    private static String sAs400Package;
    private static String sAs400PackageLibrary;
    private static boolean sIsAS400ExtendedDynamicOn;
    private static boolean sIsAS400NativeJDBCDriver;
    // Static to read the configuration settings
    // This object is the same for the entire running of the e1uj application
    private static JDBConfig sConfig = JDBConfig.getInstance();
    private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBConnectionManager.class);
    /**
     * Shared by all JDBPooledConnection objects this manager creates.
     * PreparedStatementCacheStatistics reports its value as the entry count.
     */
    private static Counter sTotalCachedStatements = new Counter();
    private String objectName = null;
    /**
     * Result of registerDrivers: true only when the Oracle driver loaded and no other configured
     * driver did. reload turns UCP off when it is false.
     */
    private static boolean canUseUCPForOracleDBOnly = false;
    private static boolean sUseTLS = false;
    /**
     * One statistics object per manager, passed to every JDBPooledConnection so that hits and
     * accesses add up across all pools.
     */
    private PreparedStatementCacheStatistics mCacheStatistics = new PreparedStatementCacheStatistics();

    /**
     * Registers the instance as a runtime metric in the JDBj group only when
     * E1AgentUtils.isRunningInSCFManagedEnviroment() is true; otherwise objectName stays null.
     */
    private JDBConnectionManager() {
        if (E1AgentUtils.isRunningInSCFManagedEnviroment()) {
            Hashtable props = new Hashtable();
            props.put("metricGroup", "JDBj");
            this.objectName = Server.getServer().registerRuntimeMetric(this, props, "jdb_connection_manager");
        }

    }

    /**
     * reload()
     * Reloads the Configuration Ini settings
     */
    public static void reload() {

        // Rereads every setting into the static fields. It runs once from the static initializer
        // and can be called again. The steps run in a fixed order (TLS and trace flags, statement
        // cache sizes, TNS, AS/400 properties, driver registration, then the pool choice) because
        // the UCP decision needs the result of registerDrivers. A JDBException at any step ends
        // the pass: earlier fields keep their new values, later ones keep their old ones, and the
        // exception is stored rather than thrown. Any other runtime exception escapes, and from
        // the static initializer it would fail class initialization.
        sE1Logger.debug(23, "Reload called to fetch JDBJ-RUNTIME and JDBJ-CONNECTION-POOL settings from jdbj.ini", null, null);

        // Clears the previous failure first, so that a reload that succeeds lets guarded methods
        // run again.
        sJdbException = null;

        try {
            // TLS setting
            sUseTLS = sConfig.getBooleanConfigValue(JDBJ_RUNTIME_SECTION, USE_TLS, false);

            // set connection pool fields
            sIsUCPEnabled = sConfig.getBooleanConfigValue(POOL_SECTION, UCP_ENABLED, true);
            // UCP defaults to on, but whether it stays on is decided below, once the drivers are
            // registered.
            sIsUCPTraceOn = sConfig.getBooleanConfigValue(POOL_SECTION, UCP_TRACE, false);

            // Set JDBC tracefile
            sIsJdbcTraceOn = sConfig.getBooleanConfigValue(LOGS_SECTION, JDBC_TRACE, false);

            // Get Oracle TNS values
            String orclTNS = sConfig.getConfigValue(ORACLE_SECTION, ORACLE_TNS_LOCATION, null);

            // The current values serve as defaults, so a missing key keeps the value from the
            // previous reload (50 and 5 on the first pass).
            sMaxStatements = sConfig.getIntConfigValue(POOL_SECTION, STATEMENT_CACHE_SIZE, sMaxStatements);
            sCleanOldStatements = sConfig.getIntConfigValue(POOL_SECTION, STATEMENT_CACHE_PURGE_SIZE, sCleanOldStatements);

            // The location may be null when the tns key is absent; it is passed to OracleTNS as it
            // is.
            OracleTNS.loadTNS(orclTNS);

            // The log writer is installed only when trace is on. Nothing here resets it, so a
            // later reload with trace off leaves an earlier writer in place.
            if (sIsJdbcTraceOn) {
                DriverManager.setLogWriter(new PrintWriter(System.out, true));
            }

            // Get AS/400 related settings
            JDBSystemProperties as400Properties = JDBSystemProperties.getInstance();

            // These AS/400 values come from JDBSystemProperties, not from JDBConfig, and are
            // exposed through the static getters further down.
            sAs400DatabaseASP = (String) as400Properties.get(JDBPropertyName.AS400_Database_ASP);
            sAs400Package = (String) as400Properties.get(JDBPropertyName.AS400_PACKAGE);
            sAs400PackageLibrary = (String) as400Properties.get(JDBPropertyName.AS400_PACKAGE_LIBRARY);
            sIsAS400ExtendedDynamicOn = as400Properties.getBoolean(JDBPropertyName.AS400_EXTENDED_DYNAMIC);
            sIsAS400NativeJDBCDriver = as400Properties.getBoolean(JDBPropertyName.AS400_NATIVE_JDBC_DRIVER);

            // Register JDBC drivers
            canUseUCPForOracleDBOnly = registerDrivers(); // false if DRIVER_SECTION does not exist
            // in JDBj.ini. Exception raised if no JDBC driver
            // could be registered

            // Do Universal Connection Pool verifications
            if (sIsUCPEnabled) {
                // The following must be verified before allowing to Enable Universal Connection Pool
                // 1) canUseUCPForOracleDBOnly must be true i.e. Oracle JDBC Driver must be
                // installed and no other Non Oracle Driver should be installed Or else fallback to
                // JDE Connection Pool
                // as Universal Connection Pool does not support non Oracle Database JDBC Driver
                // 2) ucp.jar should be present in the classpath
                // it is true when Oracle database JDBC driver is installed and no other JDBC driver is installed.
                if (canUseUCPForOracleDBOnly == false) {
                    // UCP cannot serve non-Oracle drivers, so instead of failing, this branch
                    // turns UCP off and sends the flow to JDBConnectionPool below.
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(23, "Cannot Enable Universal Connection Pool when either Oracle Database JDBC " +
                            "driver is not installed or Non Oracle database JDBC driver is " +
                            "installed along with Oracle database JDBC driver. Falling back " +
                            "to JDE Connection pool as Universal Connection Pool does not " +
                            "support non Oracle Database JDBC Driver.", null, null, null);
                    }
                    // fall back to JDE Connection Pool
                    sIsUCPEnabled = false;
                } else {
                    Class cl = null;
                    String ucpClassName = "oracle.ucp.jdbc.PoolDataSource";
                    try {
                        // The class is loaded only to prove that ucp.jar is on the classpath. If
                        // it is missing, reload aborts through the JDBException stored in the
                        // catch at the end, and sIsUCPEnabled is left true.
                        cl = Class.forName(ucpClassName);
                    } catch (ClassNotFoundException ce) {
                        // Installation does not allow to enable Universal Connection Pool
                        // So throw exception
                        sE1Logger.severe(23,
                                         "ClassNotFoundException while trying to load Universal Connection Pool class " +
                                ucpClassName +
                                ", Universal Connection Pool jar is not in the Classpath. Install ucp.jar in CLASSPATH.",
                                         ce.getMessage(), ce);
                        throw new JDBException(JDBErrorCode.INVALID_UNIVERSAL_CONNECTION_POOL_CONFIGURATION,
                                               new Throwable());
                    }
                }
            }

            // Exactly one of the two pool mechanisms is prepared: JDBConnectionPool when UCP is
            // off, otherwise the settings used to build PoolDataSource objects on first demand.
            if (sIsUCPEnabled == false) {
                // Get connection pool instance
                sConnectionPool = JDBConnectionPool.getInstance();
                // getInstance already returns the constructed singleton here, because SINGLETON is
                // initialized before the static block that calls reload.
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, "static : Using  JDE Connection Pool " + JDBConnectionPool.getInstance().toString() + "for instance " + getInstance().toString(),
                                    null, null, null);
                }
            } else {
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, "static : Creating Universal Connection Pool for instance " + getInstance().toString(), null, null, null);
                }
                // Enable UCP Trace if required
                if (sIsUCPTraceOn) {
                    // Raises the UCP manager's log level to FINEST. Any failure is wrapped as
                    // SQL_EXCEPTION_OCCURRED and stored like other reload failures.
                    try {
                        UniversalConnectionPoolManagerImpl.getUniversalConnectionPoolManager().setLogLevel(Level.FINEST);
                    } catch (Throwable throwable) {
                        throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, throwable,
                                               throwable.getMessage());
                    }
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(23, "static : Enabled Universal Connection Pool trace", null, null, null);
                    }
                }

                // Create HashMap to hold Universal Connection Pool Datasource (PoolDataSource)
                // objects
                sUCPPoolDataSourceMap = new HashMap();
                // The map is created before the size checks, so a failed check still leaves a new
                // empty map. Replacing the map drops the references to PoolDataSource objects
                // built before this reload, so cleanAllConnectionPools and
                // getConnectionPoolStatistics no longer see them.
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, "static : Created Universal Connection Pool Datasource Map " + sUCPPoolDataSourceMap,
                                    null, null, null);
                }

                // The current field values act as defaults. Each of min, max and initial must be
                // at least 0, and max must be at least min. The initial size is checked only for
                // sign.
                sMinSize = sConfig.getIntConfigValue(POOL_SECTION, MIN_POOL_SIZE, sMinSize);
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, "static : Universal Connection Pool minimum pool size " + sMinSize, null, null, null);
                }
                if (sMinSize < 0) {
                    sE1Logger.severe(23, "Universal Connection Pool minimum pool size " +
                                          sMinSize + " is less than 0", null, null);
                    throw new JDBException(JDBErrorCode.INVALID_UNIVERSAL_CONNECTION_POOL_CONFIGURATION,
                                           new Throwable());
                }
                sMaxSize = sConfig.getIntConfigValue(POOL_SECTION, MAX_POOL_SIZE, sMaxSize);
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, "static : Universal Connection Pool maximum pool size " + sMaxSize, null, null, null);
                }
                if (sMaxSize < 0) {
                    sE1Logger.severe(23, "Universal Connection Pool maximum pool size " +
                        sMaxSize +
                        " is less than 0",
                                     null, null);
                    throw new JDBException(JDBErrorCode.INVALID_UNIVERSAL_CONNECTION_POOL_CONFIGURATION,
                                           new Throwable());
                }
                sInitialSize = sConfig.getIntConfigValue(POOL_SECTION, INITIAL_POOL_SIZE, sInitialSize);
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, "static : Universal Connection Pool initial pool size " + sInitialSize, null, null, null);
                }
                if (sInitialSize < 0) {
                    sE1Logger.severe(23, "Universal Connection Pool initial pool size " +
                                          sInitialSize + " is less than 0", null, null);
                    throw new JDBException(JDBErrorCode.INVALID_UNIVERSAL_CONNECTION_POOL_CONFIGURATION,
                                           new Throwable());
                }
                // Example: min 5 with max 3 fails here, and so does a configured min above the
                // default max of 50 when no max is set.
                if (sMaxSize < sMinSize) {
                    sE1Logger.severe(23, "Universal Connection Pool maximum pool size " +
                                          sMaxSize +
                                          " is less than minimum pool size " + sMinSize,
                                     null, null);
                    throw new JDBException(JDBErrorCode.INVALID_UNIVERSAL_CONNECTION_POOL_CONFIGURATION,
                                           new Throwable());
                }
                // retrieve UCP connection timeout
                sConnectTimeout = sConfig.getIntConfigValue(POOL_SECTION, CONNECTION_TIMEOUT, 300000);
                // Integer division drops the remainder: 300000 ms becomes 300 seconds, and 1500
                // becomes 1.
                sUCPConnectWaitTimeoutInSeconds = (int) sConnectTimeout / 1000;
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, "static : Universal Connection Pool inactive connection timeout in seconds " +
                                    sUCPConnectWaitTimeoutInSeconds, null, null,
                                    null);
                }
                // Retrieve UCP clean pool interval
                sCleanPoolInterval =
                        sConfig.getIntConfigValue(POOL_SECTION, POOLCLEANER_INTERVAL, 100000);
                // Same conversion for the cleaner interval. The 100000 default gives 100 seconds,
                // which is later set as the UCP timeout check interval.
                sUCPCleanPoolIntervalInSeconds = (int) sCleanPoolInterval / 1000;
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, "static : Universal Connection Pool clean pool interval in seconds " +
                                    sUCPCleanPoolIntervalInSeconds, null, null,
                                    null);
                }
                // retrieve UCP connection factory class
                sUCPConnectionFactoryClassName = sConfig.getConfigValue(POOL_SECTION, UCP_CONNECTION_FACTORY_CLASS_NAME,
                                                                        ORACLE_JDBC_POOL_ORACLE_DATA_SOURCE);
                // Set Fast Connection Failover Enabled
                sIsFCFEnabledInUCP = sConfig.getBooleanConfigValue(POOL_SECTION, FCF_ENABLED_IN_UCP, false);
                if (sE1Logger.isDebug()) {
                    if (sIsFCFEnabledInUCP) {
                        sE1Logger.debug(23, "static : Fast Connection Failover is Enabled in UCP ", null, null, null);
                    } else {
                        sE1Logger.debug(23, "static : Fast Connection Failover Enabled is not Enabled in UCP",
                                        null, null, null);
                    }

                }
                // Fast connection failover defaults to off and the ONS configuration to null.
                // createNewUCPPoolDataSource applies each one only when it is enabled or non-null.
                // The factory class above defaults to oracle.jdbc.pool.OracleDataSource.
                sUCPONSConfiguration = sConfig.getConfigValue(POOL_SECTION, UCP_ONS_CONFIGURATION, null);
                if (sE1Logger.isDebug()) {
                    if (sUCPONSConfiguration != null) {
                        sE1Logger.debug(23, "static : UCP ONS Configuration " + sUCPONSConfiguration, null, null, null);
                    } else {
                        sE1Logger.debug(23, "static : UCP ONS Configuration is null", null, null, null);
                    }
                }

            }

        } catch (JDBException JDBe) {
            // Stored instead of thrown, so class initialization still completes; callers see the
            // failure when a guarded method calls checkInitializationException.
            sJdbException = JDBe;
        }

    }
    /*
     * static constructor to avoid synchronization
     * reads config values from jdbj.ini and instantiate a few singletons
     *
     */
    static {

        // Reload connection manager settings
        reload();

    }

    /*
     * Need to define as a singleton to start the thread once
     * and refresh props once
     *
     */
    public static JDBConnectionManager getInstance() {
        // Returns the single instance created during class initialization. No locking is needed,
        // because it is fixed by the time any caller can reach this method.
        return SINGLETON;
    }

    /*
     * Helper method to clean all the connection pools
     * should be used by only Connection Pool Cleaner Thread
     * which loops through all the connection pools to close hanging connections
     *
     */
    public void cleanAllConnectionPools() throws JDBException {

        // Throws the stored reload failure before touching any pool, since after a failed reload
        // the pool fields may be null or only partly configured.
        checkInitializationException();

        // With the JDE pool, cleaning is handed over in full. With UCP, every pool recorded in the
        // map is purged by name.
        if (sIsUCPEnabled == false) {
            sConnectionPool.cleanPool();
        } else {
            // For each Universal Connection Pool, purge the Universal Connection Pool
            synchronized (sUCPPoolDataSourceMap) {
                // The keys double as UCP pool names, because the same string is passed to
                // setConnectionPoolName when the data source is created. The first failing purge
                // is rethrown and stops the loop, so later pools are not purged.
                for (Iterator iter = sUCPPoolDataSourceMap.keySet().iterator(); iter.hasNext(); ) {
                    String ucpPoolName = (String) iter.next();
                    // the pool key contains the database password, so it is not logged
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(23, "cleanConnectionPool : purge Universal Connection Pool",
                                        null, null, null);
                    }
                    // purge Universal Connection Pool using UniversalConnectionPoolManager
                    try {
                        UniversalConnectionPoolManagerImpl.getUniversalConnectionPoolManager().purgeConnectionPool(ucpPoolName);
                    } catch (Throwable throwable) {
                        throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, throwable,
                                               throwable.getMessage());
                    }
                }
            }
        }
    }

    /*
     * Helper method to clean the checked out connections
     * should be used by only Connection Pool Cleaner Thread
     * which loops through the connection pool to close hanging connections
     *
     */
    public void cleanCheckedoutConnections() throws JDBException {

        checkInitializationException();

        // Only the JDE pool tracks checked-out connections here; under UCP this call does nothing.
        if (sIsUCPEnabled == false) {
            sConnectionPool.cleanCheckedoutPool();
        }
    }

    /*
     * Helper method to stop the thread and timer of the JDE connection pool
     *
     */
    public void stopThreadInConnectionPool() throws JDBException {
        // Cancels the JDE pool's thread and stops its timer. This method does not consult the
        // stored reload failure, and under UCP it does nothing.
        if (sIsUCPEnabled == false) {
            sConnectionPool.cancel();
            sConnectionPool.stopTimer();
        }

    }

    /*
     * Helper method to clean a connection pool
     *
     */
    public void cleanConnectionPool(DatabaseDataSource ds,
                                    String dbUserName,
                                    String dbUserPassword) throws JDBException {

        checkInitializationException();

        // Builds the vendor params to derive the same pool key used at checkout. An unknown
        // database type fails with INVALID_DATASOURCE_TYPE before any pool is touched.
        JDBConnectionParams connectionParams = getConnectionParams(ds);
        String[] poolKey = connectionParams.getConnectionPoolKey(dbUserName, dbUserPassword);

        if (sIsUCPEnabled == false) {
            // Only the first element of the key identifies the JDE pool here, as in
            // cleanPreparedStatementCache and getCountOfNewConnectionsNeeded.
            sConnectionPool.cleanPool(poolKey[0]);
        } else {

            // purge Universal Connection Pool
            try {
                String connectString = connectionParams.getConnectString();
                // Built with the same concatenation as getPhysicalConnection, so it names the pool
                // created there. Any difference in user, password or connect string produces a
                // different name.
                String ucpPoolName =
                    dbUserName + dbUserPassword + connectString + getInstance().toString();

                UniversalConnectionPoolManagerImpl.getUniversalConnectionPoolManager().purgeConnectionPool(ucpPoolName);
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, "cleanConnectionPool : purged Universal Connection Pool for user " + dbUserName +
                                        " with connectString " + connectString + " for instance " + getInstance().toString(),
                                    null, null, null);
                }
            } catch (Throwable throwable) {
                // Any Throwable, including errors, becomes SQL_EXCEPTION_OCCURRED carrying the
                // original message.
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, throwable,
                                       throwable.getMessage());
            }
        }
    }

    /*
     * Helper method to clean all prepared Statements in any connection pool
     *
     */
    public void cleanPreparedStatementCache(DatabaseDataSource ds,
                                            String dbUserName,
                                            String dbUserPassword) throws JDBException {

        checkInitializationException();

        String[] poolKey =
            getConnectionParams(ds).getConnectionPoolKey(dbUserName, dbUserPassword);

        // Statement caches are cleared only in the JDE pool. Under UCP, the Oracle implicit cache
        // enabled in createNewConnection is left as it is.
        if (sIsUCPEnabled == false) {
            sConnectionPool.cleanPreparedStatementCache(poolKey[0]);
        }
    }

    /*
     * Helper method to clean all prepared Statements in all connection pool
     *
     */
    public void cleanPreparedStatementCache() throws JDBException {

        checkInitializationException();

        if (sIsUCPEnabled == false) {
            sConnectionPool.cleanPreparedStatementCache();
        }
    }

    /*
     * The connection request is Sent to the Connection Manager
     */
    public JDBPhysicalAccess getConnection(JDBCondensedAccessHandle handle,
                                           DatabaseDataSource ds,
                                           DatabaseSignon dbsignon) throws JDBException {
        // Same as the four-argument form, passing null for the ObjectLookupService.
        return getConnection(handle, ds, dbsignon, null);
    }

    /*
     * The connection request is Sent to the Connection Manager
     */
    public JDBPhysicalAccess getConnection(JDBCondensedAccessHandle handle,
                                           DatabaseDataSource ds,
                                           DatabaseSignon dbsignon,
                                           ObjectLookupService objService) throws JDBException {

        checkInitializationException();

        // JDBRetryableConnection carries the request arguments, and Retryer.retry runs it with
        // RETRY_INTERVAL and MAX_RETRIES. When the retries are exhausted, the RetryException is
        // wrapped as RETRYABLE_OPERATION_FAILED.
        JDBRetryableConnection retryable =
            new JDBRetryableConnection(handle, ds, dbsignon, objService);

        try {
            Retryer.retry(retryable, RETRY_INTERVAL, MAX_RETRIES);
        } catch (RetryException e) {
            throw new JDBException(JDBErrorCode.RETRYABLE_OPERATION_FAILED, e);
        }

        // The connection is read from the retryable only after retry has returned normally.
        return retryable.getSQLPhysicalConnection();
    }

    public CacheStatistics getConnectionPoolStatistics() throws JDBException {

        checkInitializationException();

        CacheStatistics stats = null;
        // Only the JDE pool yields a CacheStatistics object. In UCP mode stats stays null and null
        // is returned; each pool's counts reach only the debug log. An empty map also returns
        // null.
        if (sIsUCPEnabled == false) {
            stats = sConnectionPool.getConnectionPoolStatistics();
        } else {
            oracle.ucp.jdbc.PoolDataSource ds = null;
            oracle.ucp.jdbc.JDBCConnectionPoolStatistics ucpStats = null;
            synchronized (sUCPPoolDataSourceMap) {
                for (Iterator iter = sUCPPoolDataSourceMap.keySet().iterator(); iter.hasNext(); ) {
                    String ucpPoolName = (String) iter.next();
                    // the pool key contains the database password, so it is not logged
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(23, "getConnectionPoolStatistics : getting statistics for Universal Connection Pool",
                                        null, null, null);
                    }
                    // get Universal Connection Pool statistics
                    try {
                        // The map values are PoolDataSource objects, since getPhysicalConnection
                        // is the only place that puts into the map.
                        ds = (oracle.ucp.jdbc.PoolDataSource) sUCPPoolDataSourceMap.get(ucpPoolName);
                        ucpStats = ds.getStatistics();
                        if (sE1Logger.isDebug()) {
                            sE1Logger.debug(23, "UCP " + ds +
                                            " TCC= " + ucpStats.getTotalConnectionsCount() +
                                            " BCC= " + ucpStats.getBorrowedConnectionsCount() +
                                            " ACC= " + ucpStats.getAvailableConnectionsCount(), null,
                                            null, null);
                        }

                    } catch (Throwable throwable) {
                        throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, throwable, throwable.getMessage());
                    }
                }
            }
        }
        return stats;
    }

    public CacheStatistics getPreparedStatementCacheStatistics() throws JDBException {

        checkInitializationException();

        // The same object that the metric getters at the end of the class read.
        return mCacheStatistics;
    }

    // Get, and mark in use, a physical connection
    JDBPhysicalAccess getPhysicalConnection(JDBCondensedAccessHandle handle,
                                            DatabaseDataSource ds,
                                            DatabaseSignon dbsignon,
                                            ObjectLookupService objService) throws JDBException,
                                                                                   JDBMaxPoolSizeException {
        // Both credentials are required because they make up the pool key and the UCP pool name.
        // If either is null, the call fails before any pool is touched.
        String dbUserName = dbsignon.getUser();
        String dbUserPassword = dbsignon.getPassword();
        // Ensure mandatory connection parameters are set
        if (dbUserName == null || dbUserPassword == null) {
            throw new JDBException(JDBErrorCode.INVALID_CONNECTION_PARAMETERS);
        }
        // loads appropriate class and init variables for each vendor
        JDBConnectionParams connectionParams = getConnectionParams(ds);
        String[] poolKey = connectionParams.getConnectionPoolKey(dbUserName, dbUserPassword);

        // First get a connection object
        JDBPooledConnection pooledConnection = null;
        // Read before any checkout so it can be applied to whichever connection is obtained. The
        // property value must be a String for this cast to succeed.
        String transIsolation =
            (String) handle.getConnectionProperty(JDBPropertyName.TRANSACTION_ISOLATION).get();
        if (sIsUCPEnabled == false) {
            // The whole checkout, including building new connections, runs under the pool's
            // monitor, so concurrent requests wait until creation finishes.
            synchronized (sConnectionPool) {
                // Get a pooled connection
                pooledConnection = sConnectionPool.checkOut(poolKey);
                // If null, is because the pool is empty
                if (pooledConnection == null) {
                    // The pool decides how many connections to build. The first is handed to the
                    // caller and recorded as checked out; the rest are checked in as idle.
                    // Example: a count of 3 returns one, checks in two, then calls
                    // incrementProducedConnections(3). A count of 0 leaves pooledConnection null,
                    // which leads to JDBMaxPoolSizeException below.
                    int producecount = sConnectionPool.getCountOfNewConnectionsNeeded(poolKey[0]);
                    for (int i = 0; i < producecount; i++) {
                        JDBPooledConnection producedConnection =
                            createNewConnection(ds, connectionParams, dbUserName, dbUserPassword,
                                                null);
                        if (i > 0) {
                            sConnectionPool.checkIn(poolKey, producedConnection);
                        } else {
                            pooledConnection = producedConnection;
                            sConnectionPool.addToCheckedoutList(poolKey, producedConnection);
                            if (sE1Logger.isDebug()) {
                                sE1Logger.debug(23, "Connection available for poolKey " + poolKey +
                                                " - " + pooledConnection, null, null, null);
                            }
                        }

                    }
                    // Inform the pool how many connections were produced
                    sConnectionPool.incrementProducedConnections(producecount, poolKey[0]);
                }

            }
        } else {
            // Use Universal Connection Pool to get a connection
            oracle.ucp.jdbc.PoolDataSource poolDataSource = null;
            String dbURL = connectionParams.getConnectString();
            // The class does not override toString, so getInstance().toString() is the Object
            // identity string. Each distinct user, password and connect string therefore gets its
            // own UCP pool.
            String ucpPoolName = dbUserName + dbUserPassword + dbURL + getInstance().toString();

            // Lookup and creation happen under the map lock, so two threads cannot create two data
            // sources for one name. The connection itself is borrowed after the lock is released.
            synchronized (sUCPPoolDataSourceMap) {
                // get Universal Connection Pool Datasource
                poolDataSource =
                        (oracle.ucp.jdbc.PoolDataSource) sUCPPoolDataSourceMap.get(ucpPoolName);
                if (poolDataSource == null) {
                    // Universal Connection Pool for this pool key does not exist so create it
                    poolDataSource =
                            createNewUCPPoolDataSource(dbURL, dbUserName, dbUserPassword, ucpPoolName);
                    // Add Universal Connection Pool Datasource to a HashMap
                    sUCPPoolDataSourceMap.put(ucpPoolName, poolDataSource);
                } else {
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(23, "getPhysicalConnection : Reused Universal Connection Pool " +
                                            poolDataSource + " for user " + dbUserName +
                                            " with connectString " + dbURL + " for instance " +
                                            getInstance().toString(), null, null, null);
                    }
                }
            }

            // Borrowing goes through createNewConnection, so UCP connections get the same metadata
            // checks and Oracle statement caching as DriverManager ones.
            pooledConnection =
                    createNewConnection(ds, connectionParams, dbUserName, dbUserPassword, poolDataSource);
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(23, "getPhysicalConnection : created connection from Universal Connection Pool " + pooledConnection,
                                null, null, null);
            }
        }
        // If pooled connection is still null after attempt to create,
        // it is because max has been reached
        if (pooledConnection == null) {
            // Reached when the JDE pool produced nothing or createNewConnection returned null for
            // the connection being handed out.
            throw new JDBMaxPoolSizeException(ds);
        }
        try {
            // Isolation is set on every handout, so a connection reused from the pool takes this
            // handle's level rather than the one it had before.
            pooledConnection.setTransactionIsolation(transIsolation);
        } catch (SQLException excp) {
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, excp, excp.getMessage());
        }
        // Wraps the pooled connection together with the handle, data source, signon and lookup
        // service for the caller.
        return new SQLPhysicalConnection(handle, pooledConnection, ds, dbsignon, objService);

    }

    /*
     * checks if there was an exception thrown from the static fields initialization
     */
    private void checkInitializationException() throws JDBException {
        // Rethrows the same JDBException object each time, so every caller sees the stack trace
        // recorded during reload.
        if (sJdbException != null) {
            throw sJdbException;
        }
    }

    /**
     * Creates and configures one PoolDataSource from the values reload stored. It does not add the
     * result to the map; the caller does that under the map lock. A SQLException from any setter
     * becomes SQL_EXCEPTION_OCCURRED.
     */
    private oracle.ucp.jdbc.PoolDataSource createNewUCPPoolDataSource(String dbURL, String dbUserName,
                                                                      String dbUserPassword,
                                                                      String ucpPoolName) throws JDBException {
        oracle.ucp.jdbc.PoolDataSource poolDataSource = null;
        try {
            // Create Universal Connection Pool for this DB user id & password
            poolDataSource = oracle.ucp.jdbc.PoolDataSourceFactory.getPoolDataSource();
            poolDataSource.setConnectionFactoryClassName(sUCPConnectionFactoryClassName);
            poolDataSource.setMinPoolSize(sMinSize);
            poolDataSource.setMaxPoolSize(sMaxSize);
            poolDataSource.setInitialPoolSize(sInitialSize);
            poolDataSource.setConnectionWaitTimeout(sUCPConnectWaitTimeoutInSeconds);
            // The same seconds value serves as both the connection wait timeout and the inactive
            // connection timeout; for example, 300000 ms configured gives 300 for each.
            poolDataSource.setInactiveConnectionTimeout(sUCPConnectWaitTimeoutInSeconds);
            poolDataSource.setTimeoutCheckInterval(sUCPCleanPoolIntervalInSeconds);
            poolDataSource.setURL(dbURL);
            poolDataSource.setUser(dbUserName);
            poolDataSource.setPassword(dbUserPassword);
            // The name equals the map key, which is what lets cleanAllConnectionPools and
            // cleanConnectionPool purge this pool by name.
            poolDataSource.setConnectionPoolName(ucpPoolName);
            // Set Fast Connection Failover enabled
            if (sIsFCFEnabledInUCP) {
                // Set only when enabled; otherwise the PoolDataSource keeps its own default.
                poolDataSource.setFastConnectionFailoverEnabled(true);
            }
            // Set ONS Configuration
            if (sUCPONSConfiguration != null) {
                poolDataSource.setONSConfiguration(sUCPONSConfiguration);
            }
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(23, "createNewUCPPoolDataSource : Created Universal Connection Pool " +
                                     poolDataSource +
                                     " for user " + dbUserName + " with connectString " + dbURL,
                                null, null, null);
            }
        } catch (SQLException e) {
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
        }
        return poolDataSource;
    }

    /**
     * Opens one physical connection: from DriverManager when poolDataSource is null, otherwise
     * borrowed from it. It then reads metadata to decide top-rows support, enables Oracle
     * statement caching where it applies, and wraps the result in JDBPooledConnection. Only
     * SQLException is converted, to DATABASE_CONNECT_FAILED, and a null connection is returned as
     * null.
     */
    private JDBPooledConnection createNewConnection(DatabaseDataSource ds,
                                                    JDBConnectionParams connectionParams,
                                                    String dbUserName,
                                                    String dbUserPassword,
                                                    oracle.ucp.jdbc.PoolDataSource poolDataSource) throws JDBException {
        boolean isPooledConnUsingUCP = false; // flag to indicate whether JDBPooledConnection is
        // created using UCPPoolDataSource
        String dbURL = connectionParams.getConnectString();
        Connection conn = null;
        // These properties, built by the vendor params, are used only on the DriverManager path;
        // the UCP path uses the credentials already set on the data source.
        Properties connectionProperties = connectionParams.getConnectionProperties(dbUserName, dbUserPassword);
        boolean supportsTopRows = false;
        boolean isTopRowSQLServer = false;

        if (sE1Logger.isDebug()) {
            StringBuffer sb = new StringBuffer(286);
            sb.append(" Connecting to ").append(ds.getDatabase());
            sb.append(" with URL : ").append(dbURL);
            sb.append(" DBUser : ").append(dbUserName);
            sE1Logger.debug(23, sb.toString(), null, null, null);
        }
        // Stays true for non-Oracle connections and becomes false once Oracle implicit caching is
        // switched on. JDBPooledConnection receives the final value.
        boolean UCPDelegate = true; // cleared when Oracle implicit statement caching is enabled
        try {
            if (null == poolDataSource) {
                // UCP pool data source is not available to get connection so use DriverManager
                conn = DriverManager.getConnection(dbURL, connectionProperties);
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, "createNewConnection : created connection using DriverManager.getConnection " +
                                         conn +
                                         " for user " + dbUserName + " with connectString " +
                                         dbURL, null, null, null);
                }
            } else {
                // UCP pool data source is available to use to get connection
                conn = poolDataSource.getConnection();
                isPooledConnUsingUCP = true;
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, "createNewConnection : created connection from Universal Connection Pool " +
                                         conn +
                                         " for user " + dbUserName + " with connectString " +
                                         dbURL, null, null, null);
                }
            }

            // Version details are read only for the debug log; the metadata fetched below drives
            // the decisions.
            if (sE1Logger.isDebug()) {
                DatabaseMetaData dmd = conn.getMetaData();
                sE1Logger.debug(23, " Database Version =  " + dmd.getDatabaseProductVersion(), null, null, null);
                sE1Logger.debug(23, " Database Driver Name =  " + dmd.getDriverName(), null, null, null);
                sE1Logger.debug(23, " Database Driver Version =  " + dmd.getDriverVersion(), null, null, null);
            }

            DatabaseMetaData dmd = conn.getMetaData();

            DatabaseType dbType = ds.getDatabaseType();
            // Only the driver major version (dv) and the database major version (dvm) are
            // compared; the minor versions are only logged.
            int dv = dmd.getDriverMajorVersion();
            int dr = dmd.getDriverMinorVersion();
            int dvm = dmd.getDatabaseMajorVersion();
            int dvn = dmd.getDatabaseMinorVersion();

            // Oracle needs both majors to be at least 12; for example, database 19 with driver 11
            // gives no support. SQL Server needs a database major of at least 11 and a driver
            // major of at least 4, and also sets isTopRowSQLServer. AS/400 always supports it. UDB
            // and any other type never do.
            if (dbType.isOracle() || dbType.isE1Oracle()) {
                if (dvm >= 12 && dv >= 12) {
                    supportsTopRows = true;
                }
            } else if (dbType.isSQLServer()) {
                if (dvm >= 11 && dv >= 4) {
                    supportsTopRows = true;
                    isTopRowSQLServer = true;
                }
            } else if (dbType.isAS400()) {
                supportsTopRows = true;
            }
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(23, " Database " + dbType.toString() + " Driver [" + dv + "." + dr +
                                     "] DB [" + dvm + "." + dvn + "]" +
                                     (supportsTopRows ? " supports" : " no support for") + " Top Rows",
                                null, null, null);
            }
            // If the datasource is oracle, set the statement caching
            if (ds.getDatabaseType().isOracle() || ds.getDatabaseType().isE1Oracle()) {
                // The cast assumes the connection implements OracleConnection. A
                // ClassCastException is not a SQLException, so it would pass through the catch
                // below without being converted.
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, " Enabling Oracle statement caching with size " + sMaxStatements,
                                    null, null, null);
                }
                ((OracleConnection) conn).setStatementCacheSize(sMaxStatements);
                ((OracleConnection) conn).setImplicitCachingEnabled(true);
                UCPDelegate = false;

            }

        } catch (SQLException sqlex) {
            // The full stack trace goes into the log text, while the thrown JDBException carries
            // only the data source name.
            StringWriter stackbuffer = new StringWriter();
            sqlex.printStackTrace(new java.io.PrintWriter(stackbuffer));
            sE1Logger.severe(23, "createNewConnection raised SQLException:: " + sqlex + "\n " +
                                  stackbuffer.toString(), sqlex.getMessage(), sqlex);
            throw new JDBException(JDBErrorCode.DATABASE_CONNECT_FAILED, sqlex, ds.getName());
        }
        // It is possible the connection came back null
        if (conn == null) {
            // A null connection is passed back instead of raising an error; getPhysicalConnection
            // turns it into JDBMaxPoolSizeException when it is the connection being handed out.
            return null;
        }

        // The pool key is recomputed from the same params and credentials, so it equals the key
        // used for checkout.
        return new JDBPooledConnection(ds.getDatabaseType(), conn, connectionParams.getConnectionPoolKey(dbUserName,
                                                                                                         dbUserPassword),
                                       UCPDelegate,
                                       sMaxStatements, sCleanOldStatements, mCacheStatistics,
                                       sTotalCachedStatements, supportsTopRows, isTopRowSQLServer,
                                       isPooledConnUsingUCP);
    }


    // Helper method to determine and initialize proper Connection Parameters object
    private JDBConnectionParams getConnectionParams(DatabaseDataSource ds) throws JDBException {
        // A new params object is built on every call. Oracle and E1 Oracle share
        // OracleConnectionParams, and any type outside the four families fails with
        // INVALID_DATASOURCE_TYPE naming the data source.
        JDBConnectionParams connectionParams = null;
        DatabaseType dbType = ds.getDatabaseType();
        if (dbType.isOracle() || dbType.isE1Oracle()) {
            connectionParams = new OracleConnectionParams(ds);
        } else if (dbType.isSQLServer()) {
            connectionParams = new SQLServerConnectionParams(ds);
        } else if (dbType.isAS400()) {
            connectionParams = new AS400ConnectionParams(ds);
        } else if (dbType.isUDB()) {
            connectionParams = new UDBConnectionParams(ds);
        } else {
            // Invalid Datasource so Invalid connection parameters were defined
            throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_TYPE, dbType, ds.getName());
        }
        return connectionParams;
    }

    /**
     * These static getters report the values from the most recent reload. A field that a reload
     * pass never reached keeps its earlier value, which is false or null at first.
     */
    public static boolean isJDBCTraceOn() {
        return sIsJdbcTraceOn;
    }

    public static boolean isUseTLS() {
        return sUseTLS;
    }

    public static boolean isAS400ExtendedDynamicOn() {
        return sIsAS400ExtendedDynamicOn;
    }

    public static boolean isAS400NativeJDBCDriver() {
        return sIsAS400NativeJDBCDriver;
    }

    public static String getAS400DatabaseASP() {
        return sAs400DatabaseASP;
    }

    public static String getAS400PackageName() {
        return sAs400Package;
    }

    public static String getAS400PackageLibraryName() {
        return sAs400PackageLibrary;
    }

    /**
     * Returns a map with four entries keyed by the vendor constants, each holding the driver class
     * name configured in the driver section. registerDrivers skips null values.
     */
    private static HashMap loadDrivers() throws JDBException {
        String oracleDriver = null;
        String sqlServerDriver = null;
        String udbDriver = null;
        String as400Driver = null;
        HashMap map = new HashMap();

        oracleDriver = sConfig.getConfigValue(DRIVER_SECTION, ORACLE_DSN);
        sqlServerDriver = sConfig.getConfigValue(DRIVER_SECTION, SQLSERVER_DSN);
        udbDriver = sConfig.getConfigValue(DRIVER_SECTION, UDB_DSN);
        as400Driver = sConfig.getConfigValue(DRIVER_SECTION, AS400_DSN);

        map.put(ORACLE_DSN, oracleDriver);
        map.put(SQLSERVER_DSN, sqlServerDriver);
        map.put(UDB_DSN, udbDriver);
        map.put(AS400_DSN, as400Driver);
        return map;

    }

    /**
     * Loads each configured driver class and an instance of it, logs their versions, enables
     * AS/400 fault-tolerant conversion where needed, and reports whether only the Oracle driver
     * loaded. A missing driver section is only logged and yields false. Too many failed loads, or
     * any unexpected Throwable other than a SQLException from the UDB entry, ends with
     * CONNECTION_MANAGER_BOOT_ERROR.
     */
    private static boolean registerDrivers() throws JDBException {
        boolean canUseUCPForOracleDBOnly = false;
        if (sConfig.ifSectionExists(DRIVER_SECTION)) {
            HashMap driversMap = loadDrivers();
            Driver driver = null;
            String driverName = null;
            // if we have running gone well upto this point we must forced to play nice
            // which means our CCSID conversion class should be fault tolerant
            boolean dbcsConversionTolerant =
                sConfig.getBooleanConfigValue(SERVER_SECTION, DBCS_CONVERSION_TOLERANT, true);
            // Universal Connection Pool will be used only for Oracle database.
            // Mechanism to verify that the Oracle Database JDBC Driver present and not any
            // Non Oracle JDBC Driver
            boolean OracleJDBCDriverInstalled =
                false; // indicates whether Oracle JDBC Driver is installed
            // Uses two flags rather than a count: any Oracle load sets one, any other vendor's
            // load sets the other. UCP eligibility needs the first true and the second false.
            boolean NonOracleJDBCDriverInstalled =
                false; // indicates whether Non Oracle JDBC Driver is installed
            // number of drivers that failed to load
            int failedDriverCount = 0;
            // HashMap iteration order is unspecified, so drivers are not loaded or logged in the
            // order of the keys in the configuration.
            Set keys = driversMap.keySet();
            // loop thru collection of drivers
            for (String key : (Set<String>) keys) {
                driverName = (String) driversMap.get(key);
                // Keys with no configured class are skipped and not counted as failures.
                if (driverName != null) {
                    driver = null;
                    try {
                        if (sE1Logger.isDebug()) {
                            sE1Logger.debug(23, "Attempting to load " + driverName + " from ClassPath ",
                                            null, null, null);
                        }
                        Class driverClass = null;
                        try {
                            // driver names are complete package+classname
                            driverClass = Class.forName(driverName);
                        } catch (ClassNotFoundException cnf) {
                            // A missing class is only a warning: it is counted as a failure and
                            // processing moves on to the next driver.
                            sE1Logger.warn(23,
                                           "ClassNotFoundException while trying to load  " +
                                    driverName +
                                    ", this JDBC Driver is not in the Classpath. Not all of the supported JDBC Drivers have been installed. Processing will continue though.",
                                           cnf.getMessage(), cnf);
                            failedDriverCount++;
                            continue;
                        }
                        // Class.forName has already initialized the class, which is where JDBC
                        // drivers register themselves with DriverManager. The instance created
                        // here is used to read version numbers for the log.
                        driver = (Driver) driverClass.newInstance();
                        if (sE1Logger.isDebug()) {
                            sE1Logger.debug(23, "Found and Successfully loaded " + driverName +
                                                 " from ClassPath ", null, null,
                                            null);
                        }
                    } catch (InstantiationException e) {
                        // Instantiation and access failures are logged as severe, but are still
                        // counted and skipped like a missing class.
                        sE1Logger.severe(23,
                                         "Exception occured while registering JDBC Driver " +
                                driverName + ". Please ensure the " + DRIVER_SECTION +
                                " is configured correctly, processing will continue though.",
                                         e.getMessage(), e);
                        failedDriverCount++;
                        continue;
                    } catch (IllegalAccessException ie) {
                        sE1Logger.severe(23,
                                         "Exception occured while registering JDBC Driver " +
                                driverName + ". Please ensure the " + DRIVER_SECTION +
                                " is configured correctly, processing will continue though.",
                                         ie.getMessage(), ie);
                        failedDriverCount++;
                        continue;
                    } catch (Throwable th) {
                        // it could greatly depend on the Driver to do weird exceptions early during
                        // registration, however dont fail here if the driver is UDB
                        if (th instanceof SQLException && key.trim().equalsIgnoreCase(UDB_DSN)) {
                            // A SQLException is tolerated only for the UDB key, compared after
                            // trimming and ignoring case. Any other Throwable, including a
                            // SQLException from another vendor's driver, aborts registration.
                            sE1Logger.warn(23, "SQLException while trying to register/load  " +
                                                driverName +
                                                " this is typical for Non Type-4 JDBC Drivers, i.e UDB DB2 Driver. If using DB2 UDB JDBC Driver ensure the Database Client is installed and configured. Ignore otherwise.",
                                           th.getMessage(), th);
                            failedDriverCount++;
                            continue;
                        }
                        // but in other case it is good practice to throw the exception
                        throw new JDBException(JDBErrorCode.CONNECTION_MANAGER_BOOT_ERROR, th);
                    }
                    // record whether this is an Oracle or a Non Oracle driver
                    if (key.equals(ORACLE_DSN)) {
                        // Reached only after a successful load, so a driver that is configured but
                        // cannot be loaded never counts as installed.
                        if (OracleJDBCDriverInstalled == false) {
                            OracleJDBCDriverInstalled = true;
                            if (sE1Logger.isDebug()) {
                                sE1Logger.debug(23, "Oracle Database JDBC Driver is installed ", null,
                                                null, null);
                            }
                        }
                    } else {
                        if (NonOracleJDBCDriverInstalled == false) {
                            NonOracleJDBCDriverInstalled = true;
                            if (sE1Logger.isDebug()) {
                                sE1Logger.debug(23, "Non Oracle Database JDBC Driver is installed ", null,
                                                null, null);
                            }
                        }

                    }

                    if (sE1Logger.isDebug()) {
                        StringBuffer sb = new StringBuffer(286);
                        sb.append("JDBC Driver [").append(driverName).append("]");
                        sb.append(" Major Version [").append(driver.getMajorVersion()).append("]");
                        sb.append(" Minor Version [").append(driver.getMinorVersion()).append("]");
                        sE1Logger.debug(23, sb.toString(), null, null, null);

                    }

                    // Enable the Fault Tolerant Converter if system codepage is DBCS
                    if (key.equals(AS400_DSN) && JdeUtil.isDBCSCodePage(JdeUtil.getCodePage()) &&
                        dbcsConversionTolerant) {
                        // A process-wide CharConverter setting, switched on only when the AS/400
                        // driver loaded, the system code page is DBCS and dbcsConversionTolerant
                        // (default true) is set. Nothing here switches it back off.
                        CharConverter.setFaultTolerantConversion(true);
                        if (sE1Logger.isDebug()) {
                            sE1Logger.debug(23, "DBCSConversionTolerant is on ", null, null, null);
                        }
                    }
                }

            }
            // fail if every configured driver failed to load
            if (failedDriverCount == keys.size()) {
                // keys.size() is 4, since loadDrivers always adds four entries. For example, all
                // four classes configured and none of them loadable raises the boot error.
                sE1Logger.severe(23,
                                 "There was a problem in registering every JDBC Driver in " +
                                DRIVER_SECTION +
                                " Processing cannot continue, please configure JDBj-JDBC DRIVERS correctly and ensure the required JDBC Drivers are available in the Classpath",
                                 null, null, null);
                throw new JDBException(JDBErrorCode.CONNECTION_MANAGER_BOOT_ERROR, new Throwable());
            } else {

                if (sE1Logger.isDebug())
                    sE1Logger.debug(23,
                                    "Registered the JDBC Drivers in section JDBj-JDBC DRIVERS without a showstopper exception. Processing can continue provided the Datasources use the loaded JDBC Drivers.",
                                    null, null, null);
            }
            // Example: Oracle loaded and AS/400 also loaded gives false, so reload falls back to
            // the JDE pool.
            if (OracleJDBCDriverInstalled == true && NonOracleJDBCDriverInstalled == false) {
                if (canUseUCPForOracleDBOnly == false) {
                    canUseUCPForOracleDBOnly = true;
                    if (sE1Logger.isDebug()) {
                        sE1Logger.debug(23, "Only Oracle Database JDBC Driver is installed ", null, null,
                                        null);
                    }
                }
            } else {
                // canUseUCPForOracleDBOnly is set to true only at the above condition when Non
                // Oracle JDBC is not installed and Oracle JDBC is installed
                canUseUCPForOracleDBOnly = false;
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23,
                                    "Either Oracle Database JDBC Driver is not installed or Non Oracle Database JDBC Driver is installed with or without Oracle Database JDBC Driver",
                                    null, null, null);
                }
            }
        } else {
            // Driver section is missing, only log it
            sE1Logger.severe(23,
                             "Exception occured while registering JDBC Driver . Please ensure " + DRIVER_SECTION +
                            " section is configured correctly. Processing cannot proceed.", null,
                             null);

        }
        // When the driver section is missing this is false, so reload continues with the JDE pool,
        // and this method has loaded no drivers.
        return canUseUCPForOracleDBOnly;
    }

    /**
     * The ratio is computed by BaseCacheStatistics from the hits and accesses recorded in the
     * shared statistics object.
     */
    public double getPreparedStatementsHitsRatio() {
        return mCacheStatistics.getHitRatio();
    }

    public long getPreparedStatementsHits() {
        return mCacheStatistics.getHits();
    }

    /**
     * Misses are derived as total accesses minus hits; for example, 100 accesses with 80 hits
     * gives 20.
     */
    public long getPreparedStatementsMisses() {
        return mCacheStatistics.getTotalAccesses() - mCacheStatistics.getHits();
    }

    public long getPreparedStatementsTotalAccess() {
        return mCacheStatistics.getTotalAccesses();
    }

    /**
     * Reports the inner class's entry count, which is the shared sTotalCachedStatements counter.
     */
    public long gePreparedStatementstNumberOfEntries() {
        return mCacheStatistics.getNumberOfEntries();
    }

    /**
     * Names the statistics for the base class and replaces its entry count with the shared
     * counter's value; hits and accesses stay with BaseCacheStatistics.
     */
    private class PreparedStatementCacheStatistics extends BaseCacheStatistics {
        private static final String NAME = "JDBj Prepared Statement Cache";

        PreparedStatementCacheStatistics() {
            super(NAME);
        }

        @Override
        public int getNumberOfEntries() {
            // The counter's value is narrowed to int, so a total above Integer.MAX_VALUE would
            // wrap.
            return (int) sTotalCachedStatements.get();
        }

    }
}
