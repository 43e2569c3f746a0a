package com.brivoza.mgmt;

import java.util.List;
import java.util.Map;

/**
 * Base for checkers whose check results are lists of maps keyed by the HEALTH_TASK_* names. Every
 * String field starts non-null, but the setters store whatever they receive, including null.
 */
public abstract class HealthChecker 
{
    /**
     * The port that the server to check is listening on.
     */
    protected String port = "";
    
    /**
     * The executables install path.
     */
    protected String installPath = "";
    
    /**
     * Tells whether or not SSL is used.
     */
    protected boolean useSsl = false;
    
    /**
     * The hostname.
     */
    protected String hostName = "";
    
    /**
     * The ubeName.
     */
    protected String ubeName = "R0006P";
    
    /**
     * The ubeVersion.
     */
    protected String ubeVersion = "XJDE0001";
    
    
    /**
     * The appName.
     */
    protected String appName = "P01012_W01012B";
    
    /**
     * The appVersion.
     */
    protected String appVersion = "ZJDE0001";
    
    /**
     * Class names of the server specific health checkers.
     */
    public static final String HTML_SERVER_HEALTH_CHECKER = "com.brivoza.runtime.base.HtmlServerHealthChecker";
    /**
     * These are plain strings, so the compiler will not flag a moved or renamed checker class;
     * keep them in step by hand.
     */
    public static final String ENT_SERVER_HEALTH_CHECKER = "com.brivoza.system.kernel.jdesaw.EntServerHealthChecker";
    public static final String AIS_SERVER_HEALTH_CHECKER = "com.oracle.e1.rest.AisServerHealthChecker";
    public static final String BSSV_SERVER_HEALTH_CHECKER = "oracle.e1.bssvfoundation.impl.base.BssvServerHealthChecker";
    public static final String DB_SERVER_HEALTH_CHECKER = "com.brivoza.mgmt.targets.oradb.DBHealthChecker";
    public static final String RTE_SERVER_HEALTH_CHECKER = "com.drarirex.pt.e1.server.enterprise.events.health.RTEHealthChecker";
    
    
    // 1. Attributes for the Map that is returned 
    public static final String HEALTH_TASK_NAME = "HealthCheckName";
    /**
     * Map keys for each entry returned by check; the status values are the three constants that
     * follow.
     */
    public static final String HEALTH_TASK_STATUS = "Result";
    public static final String HEALTH_TASK_ERROR_MESSAGE = "Message";
    public static final String HEALTH_TASK_WARNING_MESSAGE = "Warning";
    public static final String HEALTH_TASK_STATUS_PASSED = "Passed";
    public static final String HEALTH_TASK_STATUS_FAILED = "Failed";
    /**
     * Upper case, unlike Passed and Failed, so exact-case comparisons must use this constant
     * rather than a typed literal.
     */
    public static final String HEALTH_TASK_STATUS_UNKNOWN = "UNKNOWN";
    
    // 2. Database health check names
    public static final String DB_PROCESS_COUNT = "DB Processes";
    public static final String DB_FILEIO_OPTION = "File I/O";
    public static final String DB_ARCHLOG_OPTION = "Log Mode";
    public static final String DB_PWD_LIFETIME = "Password Lifetime";
    
    /**
     * Runs health checks.
     * 
     * @param id      The ID of the TargetConfiguration for the target to validate.
     * 
     * @param host    The host name or TCP/IP address of the host on which the
     *                check should be performed.
     * 
     * @param port    The port number or service name for the target.
     * 
     * @return A list of health checks and their status.
     */
    public abstract List<Map<String, String>> check(String id, String host, String port);
    
    /**
     * Assigns the port that the server is listening on.
     * 
     * @param port  The port number.
     */
    public void setPort(String port)
    {
        // Stored without validation and kept as a String, so a service name fits as well as a
        // number.
        this.port = port;
    }
    
    /**
     * Returns the port that the server is listening on.
     * 
     * @return  The server port.
     */
    public String getPort()
    {
        return port;
    }
    
    /**
     * Assigns the EXE's install path.
     * 
     * @param installPath  The install path.
     */
    public void setInstallPath(String installPath)
    {
        this.installPath = installPath;
    }
    
    /**
     * Returns the EXE's install path.
     * 
     * @return  The install path.
     */
    public String getInstallPath()
    {
        return installPath;
    }
    
    /**
     * Assigns useSsl.
     * 
     * @param useSsl  The useSsl value.
     */
    public void setUseSsl(boolean useSsl)
    {
        this.useSsl = useSsl;
    }
    
    /**
     * Returns the useSsl.
     * 
     * @return  The useSsl value.
     */
    public boolean isUseSsl()
    {
        return useSsl;
    }
    
    /**
     * Assigns hostName.
     * 
     * @param hostName  The hostname value.
     */
    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }
    
    /**
     * Returns the hostName.
     * 
     * @return  The hostName value.
     */
    public String getHostName()
    {
        return hostName;
    }
    
    /**
     * Assigns ubeName.
     * 
     * @param ubeName  The ubeName value.
     */
    public void setUbeName(String ubeName)
    {
        this.ubeName = ubeName;
    }
    
    /**
     * Returns the ubeName.
     * 
     * @return  The ubeName value.
     */
    public String getUbeName()
    {
        return ubeName;
    }
    
    /**
     * Assigns ubeVersion.
     * 
     * @param ubeVersion  The ubeVersion value.
     */
    public void setUbeVersion(String ubeVersion)
    {
        this.ubeVersion = ubeVersion;
    }
    
    /**
     * Returns the ubeVersion.
     * 
     * @return  The ubeVersion value.
     */
    public String getUbeVersion()
    {
        return ubeVersion;
    } 
    
    /**
     * Assigns appName.
     * 
     * @param appName  The appName value.
     */
    public void setAppName(String appName)
    {
        this.appName = appName;
    }
    
    /**
     * Returns the appName.
     * 
     * @return  The appName value.
     */
    public String getAppName()
    {
        return appName;
    }
    
    /**
     * Assigns appVersion.
     * 
     * @param appVersion  The appVersion value.
     */
    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }
    
    /**
     * Returns the appVersion.
     * 
     * @return  The appVersion value.
     */
    public String getAppsVersion()
    {
        // Reads the field set by setAppVersion, despite the different name.
        return appVersion;
    }
    
}
