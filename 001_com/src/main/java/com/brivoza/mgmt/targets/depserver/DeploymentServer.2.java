package com.brivoza.mgmt.targets.depserver;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import oracle.xml.parser.v2.XMLElement;

import org.apache.commons.modeler.FieldInfo;
import org.apache.commons.modeler.ManagedBean;

/**
 * Managed target for a Deployment Server.
 *
 */
public class DeploymentServer extends ManagedTarget {

    private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());
    private String version;
    private String componentName;

    @Override
    public void performDefaultConfig(String configInstanceName) {

        // Deployment servers with a Tools Release prior to 9.2 are not configured
        if (isPreScfDeploymentServer("")) {
            logger.info("The Deployment server '" + instanceName + "' has a Tools Release version prior to Deployment Server 9.2. It will not be default configured.");
            return;
        }

        super.performDefaultConfig(configInstanceName);

        // Set defaults
        try {
            // Assumes exactly one depserver_mgmt MBean for this instance; next() throws if none is
            // registered, which the catch below turns into a warning.
            ObjectName on = (ObjectName) mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + instanceName + ",metricName=depserver_mgmt,*"), null).iterator().next();
            mBeanServer.setAttribute(on, new Attribute("jdeHome", E1Agent.getAgent().getJdeHome()));
            mBeanServer.setAttribute(on, new Attribute("instanceName", instanceName));

            on = (ObjectName) mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + instanceName + ",metricName=depserver_jdenet,*"), null).iterator().next();
            // The kernel range count is a fixed default written into the depserver_jdenet metric.
            mBeanServer.setAttribute(on, new Attribute("maxKernelRanges", "27"));
        } catch (Exception e) {
            logger.log(Level.WARNING,
                    "Unable to configure the [MANAGEMENT] section of the JDE.INI;  the embedded management agent within this deployment server will be unavailable.",
                    e);
        }
        MBeanServerConnection mc = E1Agent.getAgent().getManagementServerConnection();
        // Cloning from a server group only happens when a console connection exists and a template
        // instance name is given; otherwise only the local defaults above are applied.
        if (mc != null && configInstanceName != null && configInstanceName.length() > 0) {
            String groupName = "default";

            // What group is the instance in?
            try {
                // The owning group is looked up by the key "instanceName:hostName:jdeHome"; on any
                // failure the "default" group is used as the template instead.
                groupName = (String) mc.invoke((ObjectName) mc.queryNames(
                        ObjectName.getInstance("jde:instanceName=home,metricName=server_group_manager,*"), null).iterator().next(),
                        "getOwningServerGroup",
                        new Object[]{getInstanceName() + ":" + E1Agent.getAgent().getHostName() + ":" + E1Agent.getAgent().getJdeHome()},
                        new java.lang.String[]{java.lang.String.class.getName()});
            } catch (Throwable t) {
                logger.log(Level.WARNING, "Unable to determine the server group the instance '" + getInstanceName() + ":" + E1Agent.getAgent().getHostName() + ":" + E1Agent.getAgent().getJdeHome() + "' belongs to.  Using the default server group as the template.", t);
            }

            logger.log(Level.FINE, "Cloning the configuration of '" + this.instanceName + "' using the server group '" + groupName + "' as the configuration template.");

            // Configure each metric.
            String metricNames[] = getRegistry().findManagedBeans(targetType);
            for (int i = 0; i < metricNames.length; i++) {
                if (metricNames[i] == null) {
                    continue;
                }

                ManagedBean mb = getRegistry().findManagedBean(metricNames[i]);
                if (mb == null) {
                    continue;
                }

                // Find the instance in the server group.
                ObjectInstance oi = null;
                try {
                    Hashtable h = new Hashtable();
                    h.put("instanceName", configInstanceName);
                    h.put("targetType", objectName.getKeyProperty("targetType"));
                    h.put("metricType", "config");
                    h.put("metricName", metricNames[i]);

                    // This check is always true here: a null mb was already skipped above, so the
                    // metricGroup scan runs for every metric that reaches this point.
                    if (mb != null) {
                        boolean match = false;
                        Iterator it = mb.getFields().iterator();
                        // Only the first metricGroup field with a non-empty value is used; the
                        // loop stops as soon as one is found.
                        while (it.hasNext() && !match) {
                            FieldInfo fi = (FieldInfo) it.next();
                            if ("metricGroup".equals(fi.getName())) {
                                if (fi.getValue().toString().length() > 0) {
                                    h.put("metricGroup", fi.getValue());
                                    match = true;
                                }
                            }
                        }
                    }

                    // The group name is quoted because it is user-defined and may hold characters
                    // that are not legal in an unquoted ObjectName value.
                    h.put("groupName", ObjectName.quote(groupName));
                    // getObjectInstance throws when the console has no such config metric for the
                    // group; the catch below then skips the whole metric rather than failing the
                    // configuration.
                    oi = mc.getObjectInstance(new ObjectName("jde", h));
                } catch (Exception e) {
                    logger.log(Level.FINER, "The management console does not have configuration metric '" + mb.getName() + "'., ignoring.");
                    continue;
                }

                // Metrics flagged serverGroupConfigIgnore, or lacking attributes or a name, are
                // never copied from the server group.
                if (mb == null || mb.getAttributes() == null || mb.getName() == null || "true".equals(E1AgentUtils.getField(mb.getFields(), "serverGroupConfigIgnore"))) {
                    continue;
                }

                // Copy the values (an attribute at a time)
                logger.log(Level.FINE, "Configuring the metric '" + mb.getName() + "' for instance '" + this.instanceName + "' using the management console as a reference.");
                for (int j = 0; j < mb.getAttributes().length; j++) {
                    // modelerType, read-only attributes and attributes flagged
                    // serverGroupConfigIgnore are skipped, since they cannot or should not be set
                    // from the template.
                    if (mb.getAttributes()[j] == null
                            || "modelerType".equals(mb.getAttributes()[j].getName())
                            || !mb.getAttributes()[j].isWriteable()
                            || "true".equals(E1AgentUtils.getField(mb.getAttributes()[j].getFields(), "serverGroupConfigIgnore"))) {
                        continue;
                    }
                    Object value = null;
                    try {
                        value = mc.getAttribute(oi.getObjectName(), mb.getAttributes()[j].getName());
                        if (value != null) {
                            // The local ObjectName is built from the console's key list: instance,
                            // metric name and target type are swapped for this instance's values
                            // and groupName is dropped, so any other keys (metricType,
                            // metricGroup) carry over unchanged.
                            Hashtable h = oi.getObjectName().getKeyPropertyList();
                            h.put("instanceName", instanceName);
                            h.put("metricName", mb.getName());
                            h.put("targetType", this.targetType);
                            h.remove("groupName");

                            // Only fill in values that are not yet set locally
                            Object currentValue = mBeanServer.getAttribute(new ObjectName("jde", h), mb.getAttributes()[j].getName());
                            // Values already set locally win; only null or empty local attributes
                            // take the server group's value, so a rerun never overwrites local
                            // edits.
                            if (currentValue == null || "".equals(currentValue)) {
                                logger.log(Level.FINER, "Configuring the metric '" + mb.getName() + "', attribute '" + mb.getAttributes()[j].getName() + "', for instance '" + instanceName + "' using the management console's value of '" + value.toString() + "'.");
                                mBeanServer.setAttribute(new ObjectName("jde", h), new Attribute(mb.getAttributes()[j].getName(), value));
                            }
                        }
                    } catch (InstanceNotFoundException | AttributeNotFoundException nfe) {
                        // Ignore
                    } catch (Exception e) {
                        logger.log(Level.WARNING, "Failed to configure the metric '" + mb.getName() + "', attribute '" + mb.getAttributes()[j].getName() + "', for instance '" + instanceName + "' using the management console's value of '" + (value != null ? value.toString() : "null") + "'.  The current value for the configuration metric will not be changed.", e);
                    }
                }
            }
        }

        // Create 'logs' directory if it does not exist.
        File logDir = new File(getInstallPath(), "logs");
        // A plain file named "logs" also fails isDirectory; mkdirs then returns false and no
        // directory is created.
        if (!logDir.exists() || !logDir.isDirectory()) {
            logDir.mkdirs();
        }

    }

    /* getJDELogPath()
     * Reads c:\\windows\\jde.ini and returns the parent directory of the file
     * named by the first line starting with the given property.
     *
     * returns string
     */
    private String getJDELogPath(String logPathProp) throws Exception {
        String jdePath = "";

        String jdeINIFile = "c:\\windows\\jde.ini";

        try {
            // check for valid extension of the ini file, throw exception if invalid
            E1AgentUtils.checkForValidExtension(jdeINIFile, this.getINIExtension());
        } catch (Exception e) {
            String msg = MessageFormat.format("getJDELogPath: Invalid extension, jdeINIFile: {0} ", jdeINIFile);
            logger.log(Level.WARNING, msg);
            throw new Exception(msg);
        }

        // jde.ini
        InputStreamReader in = new InputStreamReader(new FileInputStream(jdeINIFile));
        BufferedReader reader = new BufferedReader(in);

        try {
            try {
                String output = "", jdeLog = "";
                boolean proceed = true;
                // Only the first line starting with logPathProp is used; proceed stops the loop
                // after it. If no line matches, the empty path is returned and setjdeLogPath is
                // not called.
                while (((output = reader.readLine()) != null) && proceed == true) {
                    if (output.startsWith(logPathProp)) {
                        // Takes the text after the first '='; a value that itself contains '=' is
                        // cut at the next '='. A line with no '=' throws here, which the outer
                        // catch reports as an error opening the file.
                        String str[] = output.split("=");
                        jdeLog = str[1];
                        // Get the path portion
                        File jdelogfile = new File(jdeLog);
                        // getParentFile returns null for a bare file name, so a value with no
                        // directory part fails here and is reported through the outer catch.
                        File jdelogpath = jdelogfile.getParentFile();
                        jdePath = jdelogpath.getAbsolutePath();

                        try {
                            // check for valid extension of the log path, throw exception if invalid
                            E1AgentUtils.checkForValidExtension(jdePath, this.getINIExtension());
                        } catch (Exception e) {
                            String msg = MessageFormat.format("getJDELogPath: Invalid extension: jdePath: {0} ", jdePath);
                            logger.log(Level.WARNING, msg);
                            throw new Exception(msg);
                        }

                        setjdeLogPath(jdePath);

                        proceed = false;
                    }
                }

            } catch (Exception e) {
                String msg = MessageFormat.format("getJDELogPath: Error opening jde.ini file: {0}.", jdeINIFile);
                logger.log(Level.WARNING, msg);
                throw new Exception(msg);
            }

        } finally {
            try {
                reader.close();
            } catch (Exception e) {
                String msg = MessageFormat.format("getJDELogPath:Error closing the jde.ini file: {0}.", jdeINIFile);
                logger.log(Level.WARNING, msg);
                throw new Exception(msg);
            } finally {
                try {
                    in.close();
                } catch (Exception e) {
                    String msg = MessageFormat.format("getJDELogPath:Error closing the input stream for jde.ini file: {0}.", jdeINIFile);
                    logger.log(Level.WARNING, msg);
                    throw new Exception(msg);
                }
            }
        }
        return jdePath;
    }

    @Override
    protected ObjectName getMetricObjectName(String metricType, String metricName) throws MalformedObjectNameException, InstanceNotFoundException {
        // Assumes one matching MBean; next() throws NoSuchElementException rather than
        // InstanceNotFoundException when none is registered.
        return ((ObjectName) Server.getServer().getMBeanServer().queryNames(new ObjectName("jde:instanceName=" + instanceName + ",targetType=" + this.targetType + ",metricName=" + metricName + ",metricType=" + metricType + ",*"), null).iterator().next());
    }

    @Override
    public boolean install() throws Exception {
        logger.log(Level.FINEST, "INSTALL - Beginning of Install. ");

        // Get the version of the deployment server and save it in this managed instance
        try {
            // A failure reading the version is reported as a ptf.log read failure; the second read
            // below is not wrapped and propagates its own exception.
            version = readDeploymentServerFile(getInstallPath(), 0);
        } catch (Exception e) {
            throw new Exception("Read ptf.log fail on the deployment server");
        }
        Server.getServer().getMBeanServer();
        ObjectName installMetric = getMetricObjectName("config", "depserver_install");
        logger.log(Level.FINEST, "ObjectName for depserver_install is: " + installMetric.getCanonicalName());
        version = readDeploymentServerFile(getInstallPath(), 0);

        installWindowsService(getInstallPath());

        return (true);
    }

    /**
     * Uninstalls the deployment server: stops it, unregisters it from Server
     * Manager when it is an existing server, and removes its Windows service.
     *
     * @return true
     * @throws Exception if the server is not stopped or executables are still running
     */
    @Override
    public boolean uninstall() throws Exception {
        // Abort if the server is not stopped.
        if (getState() == 1) {
            String msg = "Instance '" + instanceName + "' is not in the stopped state.  Stop instance then try again.";
            logger.log(Level.WARNING, msg);
            throw new Exception(msg);
        }
        stop(null);
        // Aborts when executables under the install path still hold locks, before any Server
        // Manager settings or the service are removed.
        if (checkForLocksWindows()) {
            String msg = "Some executables in location " + installPath + " are still running.Cannot continue the uninstall process. Please retry the operation in a few minutes.";
            logger.log(Level.WARNING, msg);
            throw new Exception(msg);
        }

        // Unregistration runs unless existingServer was persisted as exactly "false"; a missing
        // property also counts as an existing server.
        if (!"false".equals(retrievePersistedProperty("existingServer"))) {
            logger.info("The deployment server '" + instanceName + "' will be unregistered with Server Manager.");
            // installPath is switched to the SCF target directory before the service is removed,
            // so uninstallWindowsService below acts on that directory.
            installPath = scfTargetDir.getAbsolutePath();
            try {
                ObjectName on = (ObjectName) mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + instanceName + ",metricName=depserver_mgmt,*"), null).iterator().next();
                // Blanking jdeHome and instanceName in the management section stops this server
                // from reporting to the console; failures are only logged.
                mBeanServer.setAttribute(on, new Attribute("jdeHome", ""));
                mBeanServer.setAttribute(on, new Attribute("instanceName", ""));

                logger.log(Level.FINE, "Sucessfully unconfigured the server manager INI settings during the uninstallation of managed instance " + this.instanceName + ".  It will no longer report to the management console.");
            } catch (Throwable t) {
                logger.log(Level.WARNING, "Unable to unconfigure the server manager INI settings during the uninstallation of managed instance " + this.instanceName, t);
            }

            removePersistedProperty("existingServer");
            //Event - Uninstalled
            recordHistoricalEvent("uninstall");
            saveHistoryDocument();
        }
        uninstallWindowsService(getInstallPath());

        return (true);
    }

    /**
     * Set the Component Name
     */
    public void setComponentName(String ComponentName) {
        this.componentName = ComponentName;
        savePersistedProperty("componentName", ComponentName);
    }

    /**
     * return Component Name
     */
    public String getComponentName() {
        return retrievePersistedProperty("componentName");
    }

    /**
     * Returns the version of the deployment server.
     *
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the version of the deployment server and persists it.
     *
     */
    public void setVersion(String version) {
        this.version = version;
        savePersistedProperty("version", version);
    }

    /**
     * On windows, the presence of the following files confirm that this
     * server is a valid deployment server: 1. \system\bin32\jdekrnl.dll 2.
     * \system\bin32\activConsole.exe 3. c:\windows\jde.ini
     * (bin64 is used when bin32 does not exist).
     *
     */
    private boolean validateDSWindows() {
        logger.log(Level.FINEST, "Beginning validation of Windows Deployment Server to path " + getInstallPath());
        boolean valid = true;
        String jdeLogFilePath = "";
        String binDir = "";
        // bin64 is chosen whenever bin32 is missing, without checking that bin64 itself exists;
        // the file checks below then fail if it is absent.
        if ((new File(getInstallPath() + File.separatorChar + "system" + File.separatorChar + "bin32")).exists()) {
            binDir = "bin32";
        } else {
            binDir = "bin64";
        }
        try {
            // All three files must exist; &= keeps valid false once any check fails.
            valid &= (new File(getInstallPath() + File.separatorChar + "system" + File.separatorChar + binDir + File.separatorChar + "jdekrnl.dll")).exists();
            valid &= (new File(getInstallPath() + File.separatorChar + "system" + File.separatorChar + binDir + File.separatorChar + "activConsole.exe")).exists();
            valid &= (new File("c:" + File.separatorChar + "windows" + File.separatorChar + "jde.ini")).exists();
        } catch (Exception e) {
            logger.log(Level.WARNING, "Error occured while validating the Deployment Server." + e.getMessage());
            return false;
        }
        return valid;
    }

    /**
     * Starts the deployment server service.
     */
    @Override
    public void start(String user) {
        boolean success = false;
        String serviceName = getServiceName();
        String stdoutArray[] = null;
        logger.fine("Starting the deployment server service '" + serviceName + "' for instance '" + this.instanceName + "'.");
        // Success is detected only by finding the NET START confirmation text in stdout, so output
        // in another wording counts as a failure.
        stdoutArray = E1AgentUtils.CommandLineReader.getInstance(new String[]{"NET", "START", serviceName}).getStdoutAsArray();
        if (stdoutArray != null) {
            for (int i = 0; i < stdoutArray.length; i++) {
                if (stdoutArray[i].indexOf("The " + serviceName + " service was started successfully.") != -1) {
                    success = true;
                }
            }
        }
        // A failed start is only logged; no exception is thrown and no history event is recorded.
        if (success) {
            XMLElement event = recordHistoricalEvent("start");
            event.setAttribute("result", "success");
            // The user name is recorded only when known.
            if (user != null) {
                event.setAttribute("userName", user);
            }
            saveHistoryDocument();
            logger.log(Level.INFO, "Successfully started service '" + serviceName + "' for instance '" + this.instanceName + "'");
        } else {
            logger.log(Level.WARNING, "Failed to start service '" + serviceName + "' for instance '" + this.instanceName + "'");
        }
    }

    /**
     * Stops a deployment server.
     */
    @Override
    public void stop(String user) throws Exception {
        String serviceName = getServiceName();
        String stdoutArray[] = null;
        boolean success = false;
        logger.fine("Stopping the deployment server service '" + serviceName + "' for instance '" + this.instanceName + "'.");
        // As with start, success depends on the exact NET STOP confirmation text in stdout.
        stdoutArray = E1AgentUtils.CommandLineReader.getInstance(new String[]{"NET", "STOP", serviceName}).getStdoutAsArray();
        if (stdoutArray != null) {
            for (int i = 0; i < stdoutArray.length; i++) {
                if (stdoutArray[i].indexOf("The " + serviceName + " service was stopped successfully.") != -1) {
                    success = true;
                }
            }
        }
        // A failed stop is only logged and does not throw, so uninstall goes on past stop even
        // when the service did not stop.
        if (success) {
            XMLElement event = recordHistoricalEvent("stop");
            event.setAttribute("result", "success");
            // The user name is recorded only when known.
            if (user != null) {
                event.setAttribute("userName", user);
            }
            saveHistoryDocument();
            logger.log(Level.INFO, "Successfully stopped service '" + serviceName + "' for instance '" + this.instanceName + "'.");
        } else {
            logger.log(Level.WARNING, "Failed to stop service '" + serviceName + "' for instance '" + this.instanceName + "'.");
        }
    }

    /**
     *
     * The RestApi workflow will change the Tools Release for an existing
     * Deployment Server instance. It takes in as input a path to a downloaded
     * or mounted Tools Release component.
     *
     * @param componentPath the path to the download/mounted component
     * @param userName the user name making this request
     * @param changeOption the component change option
     * @param jrePath the new JRE path value
     * @param releaseFlag "1" when only a 64-bit component is allowed
     * @return result
     * @throws Exception
     */
    public String changeComponentWithUserName_RestApi(String componentPath,
            String userName,
            String changeOption,
            String jrePath,
            String releaseFlag) throws Exception {
        setOldComponentName(componentName);
        String result = "success";
        logger.log(Level.FINE, "Called by REST API: Changing the Tools Release of the Deployment Server instance {0} to the new component {1} as invoked by the user {2}", new Object[]{getInstanceName(), componentPath, userName});
        logger.log(Level.FINE, " REST API parameters: Component Change Option: {0}, JRE Path: {1} , releaseFlag {2}", new Object[]{changeOption, jrePath, releaseFlag});
        // The change option is recorded before any validation, so it stays set even if a later
        // check throws.
        setMultiFoundation(changeOption);
        // Determine bitness and version of the new component
        boolean isComponent64bit = checkBitnessofComponent(componentPath);
        String newcomponentVersion = checkVersionofComponent(componentPath);
        String jdeINIFile = "c:" + File.separatorChar + "windows" + File.separatorChar + "jde.ini";
        setForValidExtension(jdeINIFile);
        setForValidDirectory(jdeINIFile);
        setForValidInstallPath();
        setScriptDirectory();

        if (isComponent64bit) {
            logger.log(Level.FINE, "New component is 64-bit");
        } else {
            logger.log(Level.FINE, "New component is 32-bit");
        }
        /* Only a 64-bit component can be installed or downloaded when the release flag is 1.*/
        if (releaseFlag.equals("1") && !isComponent64bit) {
            logger.log(Level.WARNING, "REST API: Release Flag for 64-bit enabled is set to 1. Only a 64-bit component can be installed or downloaded.");
            throw new SCFException(90004L, "REST API: Release Flag for 64-bit enabled is set to 1. Only a 64-bit component can be installed or downloaded.");
        }
        // save jre path
        saveJREPath(jrePath);
        //check if components is to be downloaded pre 9.2.4.0 or not
        if (isDownloadPre924(newcomponentVersion) && isDownloadPre924(getInstallPath())) {
            try {
                pre924ComponentCheck_restAPI(componentPath, isComponent64bit);
            } catch (Exception e) {
                // Any component-check failure is rethrown as an SCFException with code 90004.
                throw new SCFException(90004L, e.toString());
            }
        } else {
            // post 9.2.4.0 component check
            try {
                post924ComponentCheck_restAPI(componentPath, isComponent64bit, newcomponentVersion, releaseFlag);
            } catch (Exception e) {
                throw new SCFException(90004L, e.toString());
            }
        }
        InitializeComponent(componentPath, userName);
        // The change is carried out in steps starting at step "0"; its result replaces the default
        // "success".
        result = changeComponentwithSteps("0");
        return result;
    }

    // Changes the Tools Release of this instance to the component at componentPath.
    public String changeComponentWithUserName(String componentPath, String userName) throws Exception {
        // The current component name is kept as the old name before the change, so it can be
        // referenced after the component is replaced.
        setOldComponentName(componentName);
        String result = "success";
        logger.log(Level.FINE, "Changing the Tools Release of the Deployment Server instance {0} to the new component {1} as invoked by the user {2}", new Object[]{getInstanceName(), componentPath, userName});
        String jdeINIFile = "c:" + File.separatorChar + "windows" + File.separatorChar + "jde.ini";
        setForValidExtension(jdeINIFile);
        setForValidDirectory(jdeINIFile);
        setForValidInstallPath();
        // Unlike the REST variant, no bitness, version or JRE checks are made; the result comes
        // straight from InitializeComponent.
        return InitializeComponent(componentPath, userName);
    }
}
