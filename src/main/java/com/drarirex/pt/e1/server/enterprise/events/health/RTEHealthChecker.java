/*
 * Runs the real-time events server's health checks and reports each one as a map of strings with
 * the keys HealthCheckName, Result (Passed or Failed) and, on failure, Message. check builds the
 * list in a fixed order. First comes the Deployment check, which chains JNDI lookups, a call to
 * the event client web service and an optional JDBC DataSource connection. Then come the bootstrap
 * database check and a per-database-type catalog query for the status of trigger F90710_EVT_RIB.
 * The trigger check connects through DriverManager, and executeQuery keeps the connection,
 * statement and result set in instance fields that checkTrigger closes, so these two methods share
 * state within a call.
 */
package com.drarirex.pt.e1.server.enterprise.events.health;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.database.impl.oracle.OracleTNS;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.services.bootstrap.JDBBootstrap;
import com.brivoza.database.services.bootstrap.JDBBootstrapSessionInfo;
import com.brivoza.mgmt.HealthChecker;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.SecurityServerInstance;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.proxy.UserHistInfo;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.clientsvc.ClientService;
import com.drarirex.pt.e1.common.events.naming.JNDIUtil;
import com.drarirex.pt.e1.server.enterprise.events.db.EventDBUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Provides the health checks for the real-time events server.
 */
public class RTEHealthChecker extends HealthChecker {

    /**
     * Logger.
     */
    private static Logger logger = Logger.getLogger("com.brivoza.mgmt.HealthChecker");

    /**
     * Assigned only in executeQuery and closed, but not cleared, in checkTrigger's finally block,
     * so they keep their last values between calls of check.
     */
    private Connection conn = null;
    private PreparedStatement pstmt = null;
    private ResultSet rs = null;

    /**
     * Looks up each JNDI name from getJmsResources and stops at the first lookup that throws,
     * writing Failed and a Message naming that resource into the caller's map. Passed is written
     * only after every lookup returns. Because the names come from a HashMap, which missing
     * resource is reported first depends on hash order, not on the order of the puts.
     */
    private void checkJMSResources(Map<String, String> healthCheck) {
        Map<String, String> resources = getJmsResources();

        for (String key : resources.keySet()) {
            try {
                logger.log(Level.FINE, "RTEHealthChecker:checkJMSResources -  Looking up JMS resource : " + resources.get(key));
                // The looked-up object is discarded, so a lookup that returns without throwing
                // counts as success whatever it returns.
                JNDIUtil.lookup(resources.get(key));
                logger.log(Level.FINE, "RTEHealthChecker:checkJMSResources -  JMS resource : " + resources.get(key) + " lookup successful");
            } catch (Exception ex) {
                logger.log(Level.SEVERE, "RTEHealthChecker:checkJMSResources -  JMS resource : " + resources.get(key) + " lookup failed");
                healthCheck.put("Result", "Failed");
                healthCheck.put("Message", "JMS resource " + resources.get(key) + " not found");
                // Returning here skips the final Passed put, so Result stays Failed for
                // checkRTEApplication to see.
                return;
            }
        }
        healthCheck.put("Result", "Passed");
    }

    /**
     * Resolves the DataSource at jdbc/ followed by the given name, so the name RTEDS gives
     * jdbc/RTEDS. It proves the DataSource by opening one connection, which the finally block
     * closes. Any exception from the lookup or from getConnection lands in the same catch, so that
     * Message reads as a lookup failure in both cases.
     */
    private void checkDataSource(Map<String, String> healthCheck, String dataSourceName) {
        // This local variable shadows the conn field, so this connection is separate from the one
        // the trigger check keeps.
        Connection conn = null;
        try {
            logger.log(Level.FINE, "RTEHealthChecker:checkDataSource -  Looking up JDBC DataSource : " + dataSourceName);
            DataSource ds = (DataSource) JNDIUtil.lookup("jdbc/" + dataSourceName);
            if (ds != null) {
                logger.log(Level.FINE, "RTEHealthChecker:checkDataSource -  JDBC DataSource : " + dataSourceName + " lookup successful");

                logger.log(Level.FINE, "RTEHealthChecker:checkDataSource -  Getting JDBC DataSource connection for DataSource : " + dataSourceName);
                conn = ds.getConnection();
                if (conn != null) {
                    logger.log(Level.FINE, "RTEHealthChecker:checkDataSource -  JDBC DataSource : " + dataSourceName + " connection successful");
                    healthCheck.put("Result", "Passed");
                } else {
                    logger.log(Level.FINE, "RTEHealthChecker:checkDataSource -  JDBC DataSource : " + dataSourceName + " connection failed");
                    healthCheck.put("Result", "Failed");
                    healthCheck.put("Message", "Connection to DataSource " + dataSourceName
                                    + " failed");
                }
            } else {
                logger.log(Level.FINE, "RTEHealthChecker:checkDataSource -  JDBC DataSource : " + dataSourceName + " not found");
                healthCheck.put("Result", "Failed");
                healthCheck.put("Message", "DataSource " + dataSourceName + " not available");
            }

        } catch (Exception ex) {
            logger.log(Level.SEVERE, "RTEHealthChecker:checkDataSource -  JDBC DataSource : " + dataSourceName + " lookup failed");
            healthCheck.put("Result", "Failed");
            healthCheck.put("Message", "Unable to look up JDBC DataSource " + dataSourceName);
        }
        finally {
            // Close errors are swallowed so they cannot replace the Result already written to the
            // map.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Passes when EventDBUtil.getDefaultDBAccess returns a non-null access object. No query is
     * run, so obtaining the object is the whole test. Any exception while obtaining it is reported
     * as Failed, and the object is closed afterwards with close errors ignored.
     */
    private Map<String, String> checkDBConnection() {

        Map<String, String> dbConnCheck = new HashMap<String, String>();
        dbConnCheck.put("HealthCheckName", "DB Connection");

        JDBDatabaseAccess databaseAccess = null;
        try {
            logger.log(Level.FINE, "RTEHealthChecker:checkDBConnection -  Obtaining Bootstrap database connection");
            databaseAccess = EventDBUtil.getDefaultDBAccess();
            if (databaseAccess != null) {
                logger.log(Level.FINE, "RTEHealthChecker:checkDBConnection -  Bootstrap database connection obtained. DB Connection Healthcheck passed");
                dbConnCheck.put("Result", "Passed");
            } else {
                logger.log(Level.FINE, "RTEHealthChecker:checkDBConnection -  Bootstrap database connection is null. DB Connection Healthcheck failed");
                dbConnCheck.put("Result", "Failed");
                dbConnCheck.put("Message", "Bootstrap database connection could not be established");
            }
        } catch (Exception ex) {
            logger.log(Level.SEVERE, "RTEHealthChecker:checkDBConnection -  Unable to establish bootstrap database connection: " + ex.getMessage());
            dbConnCheck.put("Result", "Failed");
            dbConnCheck.put("Message", "Unable to establish bootstrap database connection");
        }
        finally {
            try {
                if (databaseAccess != null) {
                    databaseAccess.close();
                }
            } catch (Exception e) {
            }
        }
        return dbConnCheck;
    }

    /**
     * Reads the status of trigger F90710_EVT_RIB from the catalog of the physical OCM database,
     * using a JDBC URL and driver properties built per database type. Each type maps its own
     * status encoding to Passed: Oracle ENABLED, SQL Server is_disabled 0, UDB and DB2/400 Y. No
     * row gives not available, while a JDBException, EventProcessingException or SQLException
     * gives Unable to check. Other exceptions propagate to check.
     */
    private Map<String, String> checkTrigger() {
        Map<String, String> triggerCheck = new HashMap<String, String>();
        triggerCheck.put("HealthCheckName", "Event Trigger");
        try {

            DatabaseDataSource ds = JDBBootstrap.getPhysicalOCMDatabaseDataSource();

            // The signon from EventDBUtil's security session for this DataSource supplies the user
            // and password in every branch.
            DatabaseSignon doSignon = EventDBUtil.getSecuritySession().getDatabaseSignon(ds);

            // Read once and used by the SQL Server, UDB and DB2/400 branches to choose encrypted
            // URL options; the Oracle branch does not use it.
            boolean isTLSConfigured = JDBConnectionManager.isUseTLS();

            StringBuilder connectionSb = new StringBuilder(150);
            Properties sqlProperties = new Properties();
            // Both the DataSource and the signon must be present; otherwise no connection is
            // attempted and the result is Login to database failed.
            if (null != ds && null != doSignon) {
                String sql;
                if (ds.getDatabaseType().isOracle()) {

                    logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Database type is Oracle");
                    sql = "select status from all_triggers where trigger_name = 'F90710_EVT_RIB'";

                    String tns = null;
                    // The thin URL is jdbc:oracle:thin:@ followed directly by the TNS value that
                    // OracleTNS returns for the logical database name.
                    tns = OracleTNS.getTNS(ds.getDatabase());

                    connectionSb.append("jdbc:oracle:thin:@");
                    connectionSb.append(tns);

                    sqlProperties.put("user", doSignon.getUser());
                    sqlProperties.put("password", doSignon.getPassword());
                    // Oracle alone also passes the TNS value as a database driver property, next
                    // to user and password.
                    sqlProperties.put("database", tns);

                    rs = executeQuery(connectionSb.toString(), sqlProperties, sql);
                    // Only the first row is read; a result set with no row means the catalog holds
                    // no trigger of that name.
                    if (rs != null && rs.next()) {
                        String status = rs.getString(1);
                        logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Trigger status is " + status);

                        // Oracle reports the status as text such as ENABLED or DISABLED, and the
                        // comparison ignores case.
                        if (status.equalsIgnoreCase("enabled")) {
                            logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Trigger status check passed. Status is " + status);
                            triggerCheck.put("Result", "Passed");
                        } else {
                            logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Trigger status check passed. Status is " + status);
                            triggerCheck.put("Result", "Failed");
                            triggerCheck.put("Message", "Trigger F90710_EVT_RIB is not enabled");
                        }
                    } else {
                        logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Resultset is null");
                        triggerCheck.put("Result", "Failed");
                        triggerCheck.put("Message", "Trigger F90710_EVT_RIB is not available");
                    }

                } else if (ds.getDatabaseType().isSQLServer()) {

                    logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Database type is SQL Server");
                    // sys.triggers exposes is_disabled instead of an enabled flag, so the check
                    // below passes on 0.
                    sql = "select is_disabled from sys.triggers where name = 'F90710_EVT_RIB'";

                    connectionSb.append("jdbc:sqlserver://");
                    connectionSb.append(ds.getServer());
                    connectionSb.append(":");
                    connectionSb.append(ds.getServerPort());
                    if (isTLSConfigured) {
                        connectionSb.append(";encrypt=true;trustServerCertificate=false");
                    } else {
                        connectionSb.append(";encrypt=false");
                    }

                    sqlProperties.put("user", doSignon.getUser());
                    sqlProperties.put("password", doSignon.getPassword());
                    // The SQL Server database is named by the databasename property rather than in
                    // the URL.
                    sqlProperties.put("databasename", ds.getPhysicalDatabase());

                    rs = executeQuery(connectionSb.toString(), sqlProperties, sql);
                    if (rs != null && rs.next()) {
                        // getInt returns 0 for SQL NULL, so a NULL is_disabled takes the passing
                        // branch.
                        int status = rs.getInt(1);
                        logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Trigger status is " + status);

                        if (status == 0) {
                            logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Trigger status check passed. Status is " + status);
                            triggerCheck.put("Result", "Passed");
                        } else {
                            logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Trigger status check failed. Status is " + status);
                            triggerCheck.put("Result", "Failed");
                            triggerCheck.put("Message", "Trigger F90710_EVT_RIB is not enabled");
                        }
                    } else {
                        logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Resultset is null");
                        triggerCheck.put("Result", "Failed");
                        triggerCheck.put("Message", "Trigger F90710_EVT_RIB is not available");
                    }

                } else if (ds.getDatabaseType().isUDB()) {

                    logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Database type is UDB");
                    sql = "select enabled from syscat.triggers where trigname = 'F90710_EVT_RIB'";

                    connectionSb.append("jdbc:db2://");
                    connectionSb.append(ds.getServer());
                    connectionSb.append(":");
                    connectionSb.append(ds.getServerPort());
                    connectionSb.append("/");
                    connectionSb.append(ds.getDatabase());

                    boolean progStreaming = false;
                    // Reads progressiveStreaming from the JDBj-UDB section and defaults to disable
                    // when unset. progStreaming becomes true only when the value is exactly
                    // disable, so with no setting the URL gets progressiveStreaming=2.
                    String progressiveStreamingValue = JDBConfig.getInstance().getConfigValue("JDBj-UDB", "progressiveStreaming", "disable");
                    if ((null != progressiveStreamingValue) && (progressiveStreamingValue.equals("disable"))) {
                        progStreaming = true;
                    }

                    if(isTLSConfigured || progStreaming ){
                        connectionSb.append(":");
                    }

                    if(isTLSConfigured) {
                        connectionSb.append("sslConnection=true;");
                    }

                    if(progStreaming)
                    {
                        connectionSb.append("progressiveStreaming=2;");
                    }

                    // No database property is set for UDB because the URL already names the
                    // database.
                    sqlProperties.put("user", doSignon.getUser());
                    sqlProperties.put("password", doSignon.getPassword());

                    rs = executeQuery(connectionSb.toString(), sqlProperties, sql);
                    if (rs != null && rs.next()) {
                        String status = rs.getString(1);
                        logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Trigger status is " + status);

                        if (status.equalsIgnoreCase("Y")) {
                            logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Trigger status check passed. Status is " + status);
                            triggerCheck.put("Result", "Passed");
                        } else {
                            logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Trigger status check failed. Status is " + status);
                            triggerCheck.put("Result", "Failed");
                            triggerCheck.put("Message", "Trigger F90710_EVT_RIB is not enabled");
                        }
                    } else {
                        logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Resultset is null");
                        triggerCheck.put("Result", "Failed");
                        triggerCheck.put("Message", "Trigger F90710_EVT_RIB is not available");
                    }
                } else if (ds.getDatabaseType().isAS400()) {
                    logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Database type is DB2/400");
                    // QSYS2.SYSTRIGGERS reports ENABLED, and the check below passes only on Y,
                    // ignoring case.
                    sql = "SELECT ENABLED FROM QSYS2.SYSTRIGGERS WHERE TRIGGER_NAME = 'F90710_EVT_RIB'";

                    connectionSb.append("jdbc:as400://");
                    connectionSb.append(ds.getServer());
                    connectionSb.append("/");
                    connectionSb.append(ds.getDatabase());

                    if (isTLSConfigured) {
                        connectionSb.append(";secure=true");
                    }

                    sqlProperties.put("user", doSignon.getUser());
                    sqlProperties.put("password", doSignon.getPassword());
                    logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  JDBC URL : " +connectionSb.toString());
                    rs = executeQuery(connectionSb.toString(), sqlProperties, sql);
                    if (rs != null && rs.next()) {
                        String status = rs.getString(1);
                        logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Trigger status is " + status);
                        if (status.equalsIgnoreCase("Y")) {
                            logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Trigger status check passed. Status is " + status);
                            triggerCheck.put("Result", "Passed");
                        } else {
                            logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Trigger status check failed. Status is " + status);
                            triggerCheck.put("Result", "Failed");
                            triggerCheck.put("Message", "Trigger F90710_EVT_RIB is not enabled");
                        }
                    } else {
                        logger.log(Level.FINE, "RTEHealthChecker:checkTrigger -  Resultset is null. Trigger F90710_EVT_RIB is not available");
                        triggerCheck.put("Result", "Failed");
                        triggerCheck.put("Message", "Trigger F90710_EVT_RIB is not available");
                    }

                } else {
                    // Any other database type fails, and its toString value appears in the
                    // message.
                    triggerCheck.put("Result", "Failed");
                    triggerCheck.put("Message",
                                     "Database type " + ds.getDatabaseType().toString() + " not supported");
                }
            } else {
                // Reached when the DataSource or the signon is null.
                triggerCheck.put("Result", "Failed");
                triggerCheck.put("Message", "Login to database failed");
            }
        } catch (JDBException e) {
            logger.log(Level.SEVERE, "RTEHealthChecker:checkTrigger -  JDBException Trigger check failed. Exception: "+ e.getMessage());
            triggerCheck.put("Result", "Failed");
            triggerCheck.put("Message", "Unable to check the trigger F90710_EVT_RIB");
        } catch (EventProcessingException e) {
            logger.log(Level.SEVERE, "RTEHealthChecker:checkTrigger -  EventProcessingException Trigger check failed. Exception: "+ e.getMessage());
            triggerCheck.put("Result", "Failed");
            triggerCheck.put("Message", "Unable to check the trigger F90710_EVT_RIB");
        } catch (SQLException e) {
            logger.log(Level.SEVERE, "RTEHealthChecker:checkTrigger -  SQLException Trigger check failed. Exception: "+ e.getMessage());
            triggerCheck.put("Result", "Failed");
            triggerCheck.put("Message", "Unable to check the trigger F90710_EVT_RIB");
        }
        finally {
            // Closes the fields set by executeQuery: result set first, then statement, then
            // connection.
            try {
                if (rs != null) {
                    rs.close();
                }
                if (pstmt != null) {
                    pstmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
            }
        }
        return triggerCheck;
    }

    /**
     * Runs the query and keeps connection, statement and result set in fields so
     * checkTrigger can close them. Returns the result set field, which stays
     * unchanged when the query cannot be run.
     */
    private ResultSet executeQuery(String connection, Properties sqlProperties, String sql) {
        try {
            logger.log(Level.FINE, "RTEHealthChecker:executeQuery -  Executing query: "+ sql);
            // DriverManager picks the driver that accepts the URL prefix built in checkTrigger;
            // the properties carry user, password and any per-type extras.
            conn = DriverManager.getConnection(connection, sqlProperties);
            pstmt = conn.prepareStatement(sql);
            rs = pstmt.executeQuery();
        } catch (SQLException e) {
            // The exception is only logged at FINE and not rethrown, so checkTrigger's
            // SQLException handler does not see it and the outcome depends on the returned field
            // alone.
            logger.log(Level.FINE, "RTEHealthChecker:executeQuery -  SQLException occured: "+ e.getMessage());
        }
        return rs;
    }

    /**
     * Builds a new map on each call with 29 JNDI names: queues, two connection factories, a topic
     * and three EJB homes. checkJMSResources uses only the values, so the keys act as labels.
     */
    private Map<String, String> getJmsResources() {
        Map<String, String> resources = new HashMap<String, String>();

        resources.put("TransferAgent", "jms/com/peoplesoft/pt/e1/server/enterprise/events/TriggerQueue");
        resources.put("EventQueue00", "jms/com/peoplesoft/pt/e1/server/enterprise/events/EventQueue00");
        resources.put("EventQueue01", "jms/com/peoplesoft/pt/e1/server/enterprise/events/EventQueue01");
        resources.put("EventQueue02", "jms/com/peoplesoft/pt/e1/server/enterprise/events/EventQueue02");
        resources.put("EventQueue03", "jms/com/peoplesoft/pt/e1/server/enterprise/events/EventQueue03");
        resources.put("QueueTransfer", "jms/com/peoplesoft/pt/e1/server/enterprise/events/ESBQueue00");
        resources.put("SourceRouteQueue", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SourceRouteQueue");
        resources.put("SubQueue00", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue00");
        resources.put("SubQueue01", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue01");
        resources.put("SubQueue02", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue02");
        resources.put("SubQueue03", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue03");
        resources.put("SubQueue04", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue04");
        resources.put("SubQueue05", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue05");
        resources.put("SubQueue06", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue06");
        resources.put("SubQueue07", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue07");
        resources.put("SubQueue08", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue08");
        resources.put("SubQueue09", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue09");
        resources.put("SubQueue10", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue10");
        resources.put("SubQueue11", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue11");
        resources.put("SubQueue12", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue12");
        resources.put("SubQueue13", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue13");
        resources.put("SubQueue14", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue14");
        resources.put("SubQueue15", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue15");
        resources.put("QueueConnectionFactory", "jms/com/peoplesoft/pt/e1/server/enterprise/events/QueueConnectionFactory");
        resources.put("TopicConnectionFactory", "jms/com/peoplesoft/pt/e1/server/enterprise/events/DataReloadTopicConnectionFactory");
        resources.put("EventCacheManager", "jms/com/peoplesoft/pt/e1/server/enterprise/events/DataReloadTopic");
        resources.put("ConnectorService", "ejb/com/peoplesoft/pt/e1/server/enterprise/events/ejb/ConnectorServiceHome");
        resources.put("EventMonitoring", "ejb/com/peoplesoft/pt/e1/server/enterprise/events/ejb/EventMonitoringHome");
        resources.put("AdminService", "ejb/com/peoplesoft/pt/e1/server/enterprise/events/ejb/AdminServiceHome");
        return resources;
    }

    private void checkEventClientService(Map<String, String> healthCheck) {

        logger.log(Level.FINEST, "Using hostname provided by admin.");

        // The localhost default is written back to the inherited field, so later calls use it too.
        if (hostName == null || hostName.isEmpty()) {
            logger.log(Level.FINEST, "Hostname is not set so setting it to localhost.");
            hostName = "localhost";
        }

        logger.log(Level.FINEST, "Using hostname: " + hostName);

        try {

            String port = getPort();
            String EventService_NAMESPACE = "/e1events/EventClientService";
            String protocol = "http://";
            if (useSsl) {
                protocol = "https://";
            }
            String ENDPOINT_URL = protocol + hostName + ":" + port + EventService_NAMESPACE;

            JDBBootstrapSessionInfo sessionInfo = JDBBootstrapSessionInfo.getInstance();

            String username = sessionInfo.getUser();
            String password = sessionInfo.getPassword();
            String environment = sessionInfo.getEnvironment();

            // The UserHistInfo carries the user, the environment, an empty third value and this
            // machine's host name.
            SecurityServerResponse response = SecurityServerInstance.getInstance().InteropLogin(username,
                                                                                                password,
                                                                                                new UserHistInfo(
                                                                                                        username,
                                                                                                        environment,
                                                                                                        "",
                                                                                                        InetAddress.getLocalHost().getHostName()
                                                                                                ));

            // A null response and an invalid login are reported with different messages, and both
            // return before the service is called.
            if (response == null) {
                logger.log(Level.SEVERE, "RTEHealthChecker:checkEventClientService -  Unable to get response from security server");
                healthCheck.put("Result", "Failed");
                healthCheck.put("Message", "Failed to get response from security server");
                return;
            }

            if (!response.isLoginValid()) {
                logger.log(Level.SEVERE, "RTEHealthChecker:checkEventClientService -  Failed to login to security server");
                healthCheck.put("Result", "Failed");
                healthCheck.put("Message", "Failed to login to security server");
                return;
            }

            ConnectorCredentials credentials = new ConnectorCredentials();
            credentials.setUsername(username);
            credentials.setEnvironment(environment);
            // The service receives the username, environment and login token, not the password.
            credentials.setSecurityToken(response.getToken().getToken());
            ClientService service = new ClientService(ENDPOINT_URL);
            List<?> eventList = service.getEventList(credentials);
            // An empty list passes; a null list throws, and the catch below reports it as Failed
            // to check event service.
            if (eventList.size() >= 0) {
                logger.log(Level.FINE, "RTEHealthChecker:checkEventClientService -  EventClientService operation successful");
                healthCheck.put("Result", "Passed");
            } else {
                logger.log(Level.SEVERE, "RTEHealthChecker:checkEventClientService -  EventClientService operation failed.");
                healthCheck.put("Result", "Failed");
                healthCheck.put("Message", "Event service does not exist");
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "RTEHealthChecker:checkEventClientService -  Exception occurred: " + e.getMessage());
            healthCheck.put("Result", "Failed");
            healthCheck.put("Message", "Failed to check event service");
        }
    }

    /**
     * Runs the deployment sub-checks in order on one shared map, starting each later step only
     * when Result is not Failed. Each step overwrites Result, so the final value comes from the
     * last step that ran. With rteds unset or empty, the event client service's result stands.
     */
    private Map<String, String> checkRTEApplication() {

        Map<String, String> rteAppCheck = new HashMap<String, String>();
        rteAppCheck.put("HealthCheckName", "Deployment");

        checkJMSResources(rteAppCheck);
        // Comparing with Objects.equals keeps the test null tolerant; a missing Result would let
        // the next step run.
        if (!Objects.equals(rteAppCheck.get("Result"), "Failed")) {
            checkEventClientService(rteAppCheck);
        }
        if (!Objects.equals(rteAppCheck.get("Result"), "Failed")) {
            // The DataSource name comes from the JVM system property rteds; when it is unset or
            // empty, the DataSource step is skipped rather than failed.
            String RTEDataSourceName = System.getProperty("rteds");
            if ((RTEDataSourceName != null) && (!Objects.equals(RTEDataSourceName, ""))) {
                checkDataSource(rteAppCheck, RTEDataSourceName);
            }
        }
        return rteAppCheck;
    }

    /**
     * Returns the result maps in the order Deployment, DB Connection, Event Trigger. The
     * sub-checks catch their expected exceptions themselves. Anything else that escapes ends in
     * the catch here, which logs it and returns only the maps added so far, so a list shorter than
     * three means a later check threw.
     */
    @Override
    public List<Map<String, String>> check(String applicationName, String url, String version) {

        List<Map<String, String>> healthChecksResult = new ArrayList<Map<String, String>>();
        logger.log(Level.FINE, "RTEHealthChecker's check Method is invoked");
        try {
            logger.log(Level.FINE, "RTEHealthChecker -  About to Invoke checkRTEApplication");
            healthChecksResult.add(checkRTEApplication());
            logger.log(Level.FINE, "RTEHealthChecker -  checkRTEApplication Completed");

            logger.log(Level.FINE, "RTEHealthChecker -  About to Invoke getDBConnection");
            healthChecksResult.add(checkDBConnection());
            logger.log(Level.FINE, "RTEHealthChecker -  getDBConnection Completed");

            logger.log(Level.FINE, "RTEHealthChecker -  About to Invoke getTrigger");
            healthChecksResult.add(checkTrigger());
            logger.log(Level.FINE, "RTEHealthChecker -  getTrigger Completed");

        } catch (Exception e) {
            // The stack trace is written into a string so it appears in a single SEVERE log record
            // together with the exception.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            logger.severe("RTEHealthChecker caught Exception:: " + e + "\n " + sw.toString());
        }
        return healthChecksResult;
    }
}
