package com.brivoza.mgmt.targets.owl;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.management.MBeanRegistration;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.timer.Timer;

/**
 * Oracle WebLogic server 10.3.1.
 */
public class OWL1031 extends OWLServer
                     implements MBeanRegistration, NotificationListener {
    /** the logger to use */
    private static final Logger logger = Logger.getLogger(OWL1031.class.getName());

    /** Pattern that a certified 10.3.x version must match */
    private static final String versionRegex = "10\\.3\\..*(\\..$)?";

    /** the prefix to use for notifications. */
    private final String timerNotification = OWL1031.class.getName() + ".timer";
    
    /**
     * The constructor.
     *
     * @param installPath Path to OWL install directory.
     * @throws Exception in the event of an error creating the new instance or verifying its compatibility.
     */
    public OWL1031(String instanceName, String installPath, String adminUser, String adminPassword)
                                                   throws Exception
    {
       
        // Initialize the class vars
        super("owl_1031", instanceName, installPath);   //sets installpath, targid, targtype

        // Each check below throws at its first failure, so at most one reason is logged and
        // reported for a bad install.
        File installDir = new File(installPath);
        // Check to see if our important files are present
        if (installDir.exists() && installDir.isDirectory())
        {
            // Does registry.xml exist?
            File registryFile = new File(installDir.getAbsolutePath() + File.separatorChar + "registry.xml");
            // The install must contain registry.xml. Its absence is the first sign that the path
            // is not a WebLogic install of this kind.
            if (registryFile != null && registryFile.exists())
            {
                

                // Check if the weblogic install is owned by the same user as the 
                // server manager
                String fileOwner = E1AgentUtils.getFileOwner(registryFile);
                // The ownership check compares the owner of registry.xml with the user running the
                // agent.
                String userName = System.getProperty("user.name");
                // A null owner is accepted, so an install whose owner cannot be determined still
                // passes this check.
                if (fileOwner == null || fileOwner.equals(userName))
                {
                    // Version and install directory are both read from the 'WebLogic Server'
                    // component inside the 'WebLogic Platform' product of registry.xml.
                    logger.finer("Reading the version from '" + registryFile.getAbsolutePath() + "'.");
                    // Find element/attribute in registry.xml for weblogic version - x:product[@name=WebLogic Platform]/x:release/x:component/@version
                    version = (String)E1AgentUtils.extractXMLValue(registryFile.getAbsolutePath(), 
                                                                   "/bea-product-information/host/product[@name='WebLogic Platform']/release/component[@name='WebLogic Server']/@version",
                                                                   "java.lang.String",
                                                                   null);  
                    // A null version means the component was not found under that XPath. That case
                    // gets its own plain Exception rather than an SCFException.
                    if ( version != null )
                    {
                        logger.info("Found Oracle WebLogic Server version '" + version + "'.");
                        
                        // Make sure that we have a certified version of the product.
                        if (Pattern.matches(versionRegex, version))
                        {
                            // Everything from here on depends on wlServerDir, which comes from the
                            // InstallDir attribute of the same registry element.
                            logger.config("The managed instance '" + instanceName + "' in '" + installPath + "' is running version '" + version + "' of Oracle WebLogic Server.");

                            // The weblogic server directory is the install directory recorded in the registry file
                            wlServerDir = (String)E1AgentUtils.extractXMLValue(registryFile.getAbsolutePath(), 
                                                                   "/bea-product-information/host/product[@name='WebLogic Platform']/release/component[@name='WebLogic Server']/@InstallDir",
                                                                   "java.lang.String",
                                                                   null);
                            
                            // store the admin user and admin password for access to the oracle weblogic domain
                            this.adminUser = adminUser;
                            // These values are kept twice: once as adminUser/adminPassword and
                            // once as validAdminUser/validAdminPassword.
                            this.adminPassword = adminPassword;
                            // Also stored as class vars as these vars are used when external TCP commands are issued
                            this.validAdminUser = adminUser;
                            // Both pairs must be set together; the valid* copies are the ones used
                            // when external TCP commands are issued.
                            this.validAdminPassword = adminPassword;
                            
                            // Update description with what was found during verification.        
                            description = "Oracle WebLogic Server 11g";
                            
                            // Fill in the classpath
                            owlWeblogicJar = wlServerDir + File.separatorChar + "server" + File.separatorChar + "lib" + File.separatorChar + "weblogic.jar";

                            // Make sure the jar is there.
                            if (!(new File(owlWeblogicJar).exists()))
                            {
                                // weblogic.jar under wlServerDir/server/lib must exist, or the
                                // instance cannot be managed.
                                String message = "Unable to create an managed bean for the OWL instance '" + getInstanceName() + "' in install home '" + getInstallPath() + "';  the weblogic.jar could not be found in the location  '" + owlWeblogicJar + "'."; 
                                // A missing jar is reported with code 80003.
                                logger.log(Level.WARNING, message);
                                // agentJar is set only after this check, so a thrown exception
                                // leaves it unset.
                                throw new SCFException(80003L,
                                                       message);
                            }

                            // And set the agent jar with an absolute path
                            agentJar = E1Agent.getAgent().getJdeHome() + File.separatorChar + "lib" + File.separatorChar + "ManagementAgent_JAR.jar";
                        }
                        else
                        {
                            // A version found but not matching versionRegex is reported with code
                            // 10001. This keeps it apart from a missing version.
                            String message = "Unable to create an managed bean for the OWL instance '" + instanceName + "' in '" + installPath + "';  the version '" + version + "' is invalid."; 
                            // The message includes the rejected version so the log shows what
                            // registry.xml contained.
                            logger.log(Level.WARNING, message);
                            // SCFException carries the numeric code for the caller; the other
                            // failures in this constructor throw a plain Exception.
                            throw new SCFException(10001L,
                                                   message);
                        }
                    }
                    else
                    {
                        // Name/Version pair not found in registry.xml for key oracle weblogic 10.3.1
                        String message = "Did not find 'WebLogic Server' component in '" + registryFile.getAbsolutePath() + "'.  Unable to instantiate instance.";
                        // This fires when registry.xml exists but lacks the 'WebLogic Server'
                        // component entry.
                        logger.warning(message);
                        // Construction fails, so no MBean exists for this install.
                        throw new Exception(message);
                    }
                }
                else
                {
                    // Both user names go into the message, so the mismatch can be seen directly
                    // from the log.
                    String message = "Unable to instantiate the Oracle WebLogic instance:  the user running the Server Manager agent does not own the WebLogic installation. The user running the agent is '" + userName + "', the WebLogic file owner is '" + fileOwner + "'";
                    // Ownership is required before any other file in the install is read.
                    logger.warning(message);
                    // Throwing here stops construction before any admin credentials are stored.
                    throw new Exception(message);
                }
            }
            else
            {
                // registry.xml not found
                String message = "Unable to instantiate the Oracle WebLogic instance:  the specified install location is not a valid Oracle WebLogic Server install location:  The file '" + registryFile.getAbsolutePath() + "' does not exist.";
                // The message names the full path that was checked for registry.xml.
                logger.warning(message);
                // Construction cannot continue without registry.xml, since the version is read
                // from it.
                throw new Exception(message);
            }
        }
        else
        {
            // Install path not present
            logger.warning("Unable to instantiate the Oracle WebLogic instance:  the specified install location '" + installPath + "' does not exist.");
            // This covers a path that does not exist as well as a path that is a plain file rather
            // than a directory.
            throw new Exception("The specified install location '" + installPath + "' does not exist.");
        } 
    }

    /**
     * Called once the Mbean is registered.
     * 
     * @param registrationDone A registration flag.
     */
    public void postRegister(Boolean registrationDone) {
        
        // The superclass registration work runs first, before the discovery timer is set up.
        super.postRegister(registrationDone);
        // registrationDone is unboxed here and again below, so a null argument would throw
        // NullPointerException.
        logger.finest("OWL1031: Registration Done: '" + registrationDone.booleanValue() + "'");
        // The timer and discovery are set up only when registration succeeded.
        if (registrationDone) {
            // Any failure in timer setup or in the first discovery is swallowed, so registration
            // never fails because of it.
            try {
                // Each instance owns its own Timer, which preDeregister stops and releases.
                timer = new Timer();
                // With past notifications off, ticks missed while stopped are not replayed in a
                // burst.
                timer.setSendPastNotifications(false);
                // The instanceName and targetType keys identify this instance's timer in the
                // runtime metric registration.
                Hashtable keys = new Hashtable();
                keys.put("instanceName",instanceName);
                keys.put("targetType",targetType);
                // The object name returned by the registration is kept in timerObjectName.
                timerObjectName = ObjectName.getInstance(Server.getServer().registerRuntimeMetric(timer, keys, "timer"));
                // The first notification is due now and then repeats every 60000 ms (one minute).
                // Its type must equal the string tested in handleNotification.
                timer.addNotification(timerNotification + ".discover", null, null, new Date(), 60000);
                // This instance is the only listener, with no filter and no handback.
                timer.addNotificationListener(this, null, null);

                // run this as soon as the timer is registered
                discover();
            }
            catch (Throwable t) { /* empty silently */ }
            // The timer starts even if the first discover above threw, so periodic discovery can
            // still recover later.
            timer.start();
        }
        
        // The timer keeps running until preDeregister stops it.
        return;
    }

    /**
     * Called before Mbean is de-registered.
     */
    @Override
    public void preDeregister() throws Exception
    {
        // Timer teardown comes before the child domains are unregistered.
        logger.log(Level.FINE, "pre-deregistering the mbean for webLogic instance '" + instanceName + "'.");
        
        // get rid of timer
        if (timer != null) {
            // Stopping first prevents new discovery runs from registering domains while the others
            // are being removed.
            logger.log(Level.FINE, "stopping the discovery timer for webLogic instance '" + instanceName + "'.");
            // No further notifications are sent once the timer is stopped.
            timer.stop();
            // Removing the listener drops the timer's reference to this instance.
            timer.removeNotificationListener(this);
            // All scheduled notifications are removed along with the listener.
            timer.removeAllNotifications();
            // Setting the field to null makes a second preDeregister skip this block.
            timer = null;
        }
        
        // Discovered child domains
        logger.log(Level.FINE, "unregistering any domains for the weblogic instance '" + instanceName + "'.");
        
        // Every known child domain is unregistered before the superclass deregisters this server.
        for ( Object domainkey : owlDomains.keySet() ) {
        	// The cast assumes owlDomains holds only OWLDomain values.
        	Server.getServer().unregisterComponent( ((OWLDomain) owlDomains.get(domainkey)).getObjectName() ) ;
        }
        
        // call super 
        super.preDeregister();
        
        // The superclass preDeregister has already run at this point.
        return;
    } 

    /**
     * Called after Mbean is de-registered.
     */
    public void postDeregister() {}
    
    /**
     * Method discover.
     * @throws Exception 
     */
    public void discover() throws Exception{

        
        // Construct an absolute path to the nodemanager.properties file 
        String nodeManagerDir = wlServerDir + File.separatorChar + "common" + File.separatorChar + "nodemanager";
        // nodemanager.properties is expected under wlServerDir/common/nodemanager. The node
        // manager creates it on its first start.
        File nodeManagerProps = new File ( nodeManagerDir + File.separatorChar + "nodemanager.properties" ) ;
        // Without this file there is nothing to discover, so the method throws. The timer then
        // logs the failure and tries again a minute later.
        if ( ! nodeManagerProps.exists() ) {

            // The message tells the user how to create the missing file.
            String errorMessage = "Unable to complete discovery of the Oracle WebLogic instance:  Cannot find '" + wlServerDir + File.separatorChar + "common" + File.separatorChar + "nodemanager" + File.separatorChar + "nodemanager.properties" + "'.  You must have started the WebLogic nodemanager at least once to create this file.  Try starting the WebLogic node manager and then restarting the Server Manager agent.";
            // The warning is logged before throwing, so it is recorded even when the caller
            // swallows the exception.
            logger.warning(errorMessage);
            // Discovery stops here and existing domains are left as they are.
            throw new Exception (errorMessage);
        }
        
        // The properties are reloaded on every run, so edits to the file take effect at the next
        // one-minute tick.
        logger.finer("Loading properties from " + nodeManagerProps.getAbsolutePath());
        // The values read here are copied to each new child domain.
        Properties nodeManagerProperties = new Properties();
        // A read failure propagates as IOException and aborts this discovery run.
        FileInputStream nodeManagerStream = new FileInputStream(nodeManagerProps);
        try {
            nodeManagerProperties.load(nodeManagerStream);
        } finally {
            nodeManagerStream.close();
        }

        // Retrieve the information we're looking for the nodemanager properties file..
        // First item: Is a domains file enabled?    
        String domainsFileEnabledValue = nodeManagerProperties.getProperty("DomainsFileEnabled");;
        // Only a case-insensitive "true" enables the domains file. A missing value or any other
        // text, such as "yes", counts as disabled.
        boolean domainsFileEnabled = (domainsFileEnabledValue != null && domainsFileEnabledValue.equalsIgnoreCase("true")) ? true : false;
        
        // Second Item: Fully qualified path to domains file
        String domainsFile = nodeManagerProperties.getProperty("DomainsFile");

        // It's possible that this property may not be present (it normally isn't)
        // default to 'false'.
        String secureListenerValue = nodeManagerProperties.getProperty("SecureListener");
        // SecureListener follows the same rule: only "true" turns it on.
        boolean secureListener = (secureListenerValue != null && secureListenerValue.equalsIgnoreCase("true")) ? true : false;
        
        // Third item: ListenPort        
        int listenPort = 0;
        // A missing ListenPort makes getProperty return null, and trim then throws. That is caught
        // below together with a non-numeric value.
        try
        {
            // Surrounding whitespace is trimmed first, so " 5556 " parses as 5556.
            listenPort = Integer.parseInt(nodeManagerProperties.getProperty("ListenPort").trim());
        }
        catch (Throwable t)
        {
            // Both the missing and the malformed case end discovery with the same message.
            String errorMessage = "Unable to complete discovery of the Oracle WebLogic instance: Invalid 'ListenPort' in nodemanager.properties.  You must have a valid nodemanager.properties file to allow Server Manager to manage WebLogic.  Try deleting the existing nodemanager.properties file, restarting the WebLogic node manager, and then restarting the Server Manager agent.";
            // Discovery is abandoned for this run.
            logger.warning (errorMessage);
            // The exception is rethrown so the timer handler logs it.
            throw new Exception(errorMessage);
        }
        
        // If the Java home from nodemanager.properties is not set, then we can't manage the weblogic.
        javaHomeSun = nodeManagerProperties.getProperty("javaHome");
        // Both spellings of the key are read because they differ only in case.
        javaHomeJrockit  = nodeManagerProperties.getProperty("JavaHome");
        
        // The lowercase 'javaHome' wins when both keys are present; the uppercase 'JavaHome' is
        // only a fallback.
        if ( javaHomeSun == null ) {
        	// After this, javaHomeSun holds whichever key was found.
        	javaHomeSun = javaHomeJrockit;
        }
        
        // If neither key is present, discovery stops, since the domains would have no Java home to
        // run with.
        if ( javaHomeSun == null ) {
        	// The message names both key spellings that were looked for.
        	String errorMessage = "Did not find either the 'javaHome' or 'JavaHome' property in the nodemanager.properties file.  You must have a valid nodemanager.properties file to allow Server Manager to manage WebLogic.  Try deleting the existing nodemanager.properties file, restarting the WebLogic node manager, and then restarting the Server Manager agent.";
        	// The warning is logged before throwing, like the other failures in this method.
        	logger.warning (errorMessage);
            // Discovery is abandoned for this run.
            throw new Exception(errorMessage);
        }

        // Find the existing WebLogic domains in the registry - the domains file is disabled if the 
        // configuration changes to 'Admin, Managed - HomeDir per domain'
        if (domainsFileEnabled)
        {
        	// If the domains file is not present we can't manage components contained in it.
            File domainsFileObject = new File(domainsFile);
            // A missing domains file only logs, and already registered domains stay as they are.
            if (domainsFileObject != null && domainsFileObject.exists())
            {
                // If reading fails, these properties stay empty. The add loop then finds nothing,
                // and the sweep below unregisters every known domain.
                Properties domainsProperties = new Properties();
                // A read failure is logged at info level and is not rethrown.
                try
                {
                    // Each key in the file is a domain name and each value is that domain's
                    // location.
                    FileInputStream domainsStream = new FileInputStream(domainsFileObject);
                    try {
                        domainsProperties.load(domainsStream);
                    } finally {
                        domainsStream.close();
                    }
                }
                catch (IOException ioe)
                {
                    // Processing continues with an empty set of domains.
                    logger.info("Cannot read '" + domainsFile + "'.");
                }

                // Loop through on each domain listed in this nodemanager.domains
                Enumeration domainNames = domainsProperties.propertyNames();
                // This collects the names seen in this run, so the sweep below can tell which
                // known domains have disappeared.
                Map discoveredDomains = new Hashtable();
                // Each listed domain is either registered for the first time or refreshed.
                while (domainNames.hasMoreElements())
                {
	                // Name of the domain
	                String domainName = (String)domainNames.nextElement();
	                
	                // Fully-qualified path to the domain.  Note, this won't exist because where it
	                // says domain it actually means domain.  Not wlserver based domain.
	                String domainLocation = domainsProperties.getProperty(domainName);
	                
	                // "DefaultDomain" is skipped in any letter case and is never registered.
	                if (domainName.equalsIgnoreCase("DefaultDomain"))
	                {
	                    // The skipped name is also kept out of discoveredDomains.
	                    continue;  // skip the default domain - it's not a valid one.
	                }
	                // A failure for one domain is logged and the loop moves on to the next.
	                try
	                {
	                    // The name is recorded before registration is attempted, so a domain that
	                    // fails to register is still treated as present and is not unregistered.
	                    discoveredDomains.put(domainName, domainLocation);
	                    
	                    // No discovery needed (although, maybe we should just for grins.)
	                    if (!owlDomains.containsKey(domainName))
	                    {
	                        // Registration failures are caught here, so one bad domain does not
	                        // stop the others.
	                        try
	                        {
	                            // Each new domain receives the node manager settings read in this
	                            // run.
	                            OWLDomain domain = new OWLDomain(this, domainName, domainLocation);
	                            // The OWLServer object will have all of the nodemanager 
	                            // information that was retrieved when the Oracle weblogic object was
	                            // created.  The child domains will contain this information from
	                            // the server object.  Is this something we want to do?
	                            domain.setNmHome(nodeManagerDir);
	                            // javaHomeSun is non-null here because of the earlier check.
	                            domain.setJavaHome( javaHomeSun );
	                            // The domain is given the path of the domains file it was listed
	                            // in.
	                            domain.setOwlDomainsFile(domainsFile);
	                            // The secure-listener flag comes from the same
	                            // nodemanager.properties.
	                            domain.setOwlNmSecureListener(secureListener);
	                            // The port is the value validated earlier in this run.
	                            domain.setOwlNmPort(listenPort);
	                            
	                            // Register the new OWLDomain.
	                            Server.getServer().getRegistry().registerComponent(domain, (ObjectName) null, metricName);
	                            // And add it to the list of managed domains.
	                            owlDomains.put(domainName, domain);
	                        }
	                        catch (Throwable t)
	                        {
	                            // The domain is not added to owlDomains, so the next tick tries to
	                            // register it again.
	                            logger.log(Level.WARNING, "Error registering WebLogic domain '" + domainName + "'.");
	                        }
	                    }
	                    else
	                    {
	                        // Discover which will refresh the state.
	                        ((OWLDomain) owlDomains.get(domainName)).discover();
	                    }
	                }
	                catch (Throwable t)
	                {
	                    // This reports a failure in recording the name or in refreshing a known
	                    // domain.
	                    logger.log(Level.WARNING, "Error putting '" + domainName + "' into WebLogic domain list.");
	                }
                }
                // See if there are any domains that need to be removed from the list.
                Enumeration owlDomainNames = ((Hashtable) owlDomains).keys();
                // Known domains not seen in this run are unregistered as components.
                while (owlDomainNames.hasMoreElements())
                {
                    // Name of the domain
                    Object domainName = owlDomainNames.nextElement();
                    // Names recorded in this run are kept.
                    if (discoveredDomains.containsKey(domainName)) {
                        // Only names absent from this run's file reach the unregister call.
                        continue;
                    }
                    else
                    {
                        // The cast assumes owlDomains holds only OWLDomain values.
                        OWLDomain domain = (OWLDomain)owlDomains.get(domainName);
                        // Removal happens through the server's component registry.
                        Server.getServer().unregisterComponent(domain.getObjectName());
                        owlDomains.remove(domainName);
                    }
                }                
            }
            else {
            	// Cannot see the domains file but it is enabled
            	// just ignore for now...
                logger.info("Cannot find '" + domainsFile + "'.");
            }
        }
        else
        {
        	// Domains file disabled...
            logger.info("Domains file is disabled in nodemanager.properties.");
        }
    }

    /**
    *
    * @param notification
    * @param handback
    */
    public void handleNotification(Notification notification, Object handback) {
        // Only the timer's own ".discover" notification type triggers a discovery run; all other
        // types are ignored.
        if ((timerNotification + ".discover").equals(notification.getType())) {
            // Failures are logged here and not propagated to the timer, so it keeps firing every
            // minute.
            try {
                // Each tick repeats the full discovery.
                discover();
            }
            catch (Throwable t) {
                // Only the exception message is logged.
                logger.warning( "auto-discovery failed (" + t.getMessage() + ")");
            }
        }
    }
}
