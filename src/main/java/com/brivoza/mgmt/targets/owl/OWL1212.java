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

import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLNodeList;

/**
 * Oracle WebLogic server 12c (12.1.2).
 */
public class OWL1212 extends OWLServer
                     implements MBeanRegistration, NotificationListener {
    /** the logger to use */
    private static final Logger logger = Logger.getLogger(OWL1212.class.getName());

    /** Pattern that a certified 12.1.x version must match */
    private static final String versionRegex = "12\\.1\\..*(\\..$)?";
    
    /** a pointer to the domain-registry for this oracle weblogic server install.  It is set in the constructor */
    protected File domainRegistry = null;

    /** the prefix to use for notifications. */
    protected final String timerNotification = OWL1212.class.getName() + ".timer";
    
    /**
     * The constructor.
     *
     * @param installPath Path to OWL install directory.
     * @throws Exception in the event of an error creating the new instance or verifying its compatibility.
     */
    public OWL1212(String instanceName, String installPath, String adminUser, String adminPassword)
                                                   throws Exception
    {
        
        // Initialize the class vars
        super("owl_1212", instanceName, installPath);

        // Unlike the 10.3 layout, this install is identified by domain-registry.xml, which lists
        // the location of every domain.
        File installDir = new File(installPath);
        // Check to see if our important files are present
        if (installDir.exists() && installDir.isDirectory())
        {
            // Does domain-registry.xml exist?
            domainRegistry = new File(installDir.getAbsolutePath() + File.separatorChar + "domain-registry.xml");
            // Without domain-registry.xml, discover has nothing to read, so construction fails
            // here.
            if (!domainRegistry.exists())
            {
                // The message names the full path that was checked.
                String message = "Unable to instantiate the Oracle WebLogic instance:  the specified install location is not a valid Oracle WebLogic Server install location:  The file '" + domainRegistry.getAbsolutePath() + "' does not exist.";
                // The warning is logged before throwing.
                logger.warning(message);
                // Construction fails and no MBean is created for this install.
                throw new Exception(message);
            }
            

            // Check if the weblogic 12c install is owned by the same user as the 
            // server manager
            String fileOwner = E1AgentUtils.getFileOwner(domainRegistry);
            // The ownership check compares the owner of domain-registry.xml with the user running
            // the agent.
            String userName = System.getProperty("user.name");
            // As in the 10.3 class, an owner that cannot be determined (null) is accepted; only a
            // known, different owner is rejected.
            if (fileOwner != null && !fileOwner.equals(userName))
            {
        
                // Both user names go into the message, so the mismatch can be seen from the log.
                String message = "Unable to instantiate the Oracle WebLogic instance:  the user running the Server Manager agent does not own the WebLogic installation. The user running the agent is '" + userName + "', the WebLogic file owner is '" + fileOwner + "'";
                // The warning is logged before throwing.
                logger.warning(message);
                // Ownership is required before the version is read.
                throw new Exception(message);
            } 
            
            
            
            // There is no registry.xml for 12c - we need to use Oracle weblogic know how to determine the server directory
            
            // The wlserver directory is the "wlserver" directory inside installPath.  Check for it.
            wlServerDir = installPath + File.separatorChar + "wlserver";
            // The version is read from .product.properties inside the wlserver directory.
            String productPropertiesPath = wlServerDir + File.separatorChar + ".product.properties";
            // The wlserver directory is fixed as a child of installPath.
            File productPropertiesFile =  new File(productPropertiesPath);
            // If this file is missing, the result is only logged. The constructor then finishes
            // without reading a version, checking weblogic.jar or setting agentJar.
            if (!productPropertiesFile.exists())
            {
                // No exception is thrown in this case.
                logger.info("Cannot find '" + productPropertiesPath + "'.");
            }
            else 
            {
                // Load the product properties
                Properties properties = new Properties();
                // If reading fails, the properties stay empty, so the version check just below
                // throws.
                try (FileInputStream in = new FileInputStream(productPropertiesFile))
                {
                    properties.load(in);
                }
                catch (IOException ioe)
                {
                    // The failure is only logged here; the null version then ends construction.
                    logger.info("Cannot read '" + productPropertiesPath + "'.");
                }
                
                // Get the version
                version = properties.getProperty("product.version.weblogic.server");
                // A missing version key ends construction with a plain Exception rather than an
                // SCFException.
                if ( version == null ) {
                	// The message names the full path of the product properties file.
                	String message = "Did not find 'version' component in '" + productPropertiesFile.getAbsolutePath() + "'.  Unable to instantiate instance.";
                    // The warning is logged before throwing.
                    logger.warning(message);
                    // Construction fails here.
                    throw new Exception(message);
                } 
                
                // Make sure that we have a certified version of the product.
                if (Pattern.matches(versionRegex, version))
                {
                    // The version must fully match 12.1.x. For example, "12.1.2.0.0" passes, while
                    // "12.2.1" and "10.3.6" do not.
                    logger.info("Found Oracle WebLogic Server version '" + version + "'.");

                    // The weblogic server directory was set above.
                    
                    // Store the admin user and admin password for access to the oracle weblogic domain
                    this.adminUser = adminUser;
                    // These values are kept twice, in the same way as in the 10.3 class.
                    this.adminPassword = adminPassword;
                    // Also stored as class vars as these vars are used when external TCP commands are issued
                    this.validAdminUser = adminUser;
                    // The valid* copies are the ones used when external TCP commands are issued.
                    this.validAdminPassword = adminPassword;
                    
                    // Update description with what was found during verification.        
                    description = "Oracle WebLogic Server 12c";
                    
                    // Fill in the classpath
                    owlWeblogicJar = wlServerDir + File.separatorChar + "server" + File.separatorChar + "lib" + File.separatorChar + "weblogic.jar";
                    
                    // Make sure the jar is there.
                    if (!(new File(owlWeblogicJar).exists()))
                    {
                        // A missing weblogic.jar under wlserver/server/lib is reported with code
                        // 80003.
                        String message = "Unable to create an managed bean for the OWL instance '" + getInstanceName() + "' in install home '" + getInstallPath() + "';  the weblogic.jar could not be found in the location  '" + owlWeblogicJar + "'."; 
                        // The warning is logged before throwing.
                        logger.log(Level.WARNING, message);
                        // The SCFException carries the numeric code for the caller.
                        throw new SCFException(80003L,
                                               message);
                    }
                }
                else
                {
                    // A version that does not match versionRegex is reported with code 10001.
                    String message = "Unable to create an managed bean for the OWL instance '" + instanceName + "' in '" + installPath + "';  the version '" + version + "' is invalid."; 
                    // The message includes the rejected version.
                    logger.log(Level.WARNING, message);
                    // Construction fails here.
                    throw new SCFException(10001L,
                                           message);
                } 

                // And set the agent jar with an absolute path
                agentJar = E1Agent.getAgent().getJdeHome() + File.separatorChar + "lib" + File.separatorChar + "ManagementAgent_JAR.jar";
            }
        }
        else
        {
            // Install path not present
            logger.warning("Unable to instantiate the Oracle WebLogic instance:  the specified install location '" + installPath + "' does not exist.");
            // This covers a path that does not exist and a path that is not a directory.
            throw new Exception("The specified install location '" + installPath + "' does not exist.");
        } 
    }

    /**
     * Called once the Mbean is registered.
     * 
     * @param registrationDone A registration flag.
     */
    public void postRegister(Boolean registrationDone) {
        
        // The superclass registration work runs first.
        super.postRegister(registrationDone);
        // registrationDone is unboxed here and again below, so a null argument would throw
        // NullPointerException.
        logger.finest("OWL1212: Registration Done: '" + registrationDone.booleanValue() + "'");
        // The timer and discovery are set up only when registration succeeded.
        if (registrationDone) {
            // Any failure in setup or in the first discovery is swallowed, so registration is not
            // affected.
            try {
                // Each instance owns its own Timer, which preDeregister stops and releases.
                timer = new Timer();
                // Ticks missed while stopped are not replayed in a burst.
                timer.setSendPastNotifications(false);
                // The instanceName and targetType keys identify this instance's timer.
                Hashtable keys = new Hashtable();
                keys.put("instanceName",instanceName);
                keys.put("targetType",targetType);
                // The object name returned by the registration is kept in timerObjectName.
                timerObjectName = ObjectName.getInstance(Server.getServer().registerRuntimeMetric(timer, keys, "timer"));
                // The first notification is due now and then repeats every 60000 ms (one minute).
                // Its type must equal the string tested in handleNotification.
                timer.addNotification(timerNotification + ".discover", null, null, new Date(), 60000);
                // This instance is the only listener.
                timer.addNotificationListener(this, null, null);

                // run this as soon as the timer is registered
                discover();
            }
            catch (Throwable t) { /* empty silently */ }
            // The timer starts even if the first discovery threw.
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
        // The timer is torn down before the child domains are unregistered.
        logger.log(Level.FINE, "pre-deregistering the mbean for webLogic instance '" + instanceName + "'.");
        
        // get rid of timer
        if (timer != null) {
            // Stopping first prevents new registrations while teardown is under way.
            logger.log(Level.FINE, "stopping the discovery timer for webLogic instance '" + instanceName + "'.");
            // No further notifications are sent once the timer is stopped.
            timer.stop();
            // Removing the listener drops the timer's reference to this instance.
            timer.removeNotificationListener(this);
            // All scheduled notifications are removed as well.
            timer.removeAllNotifications();
            // Setting the field to null makes a second call skip this block.
            timer = null;
        }
        
        // Discovered child weblogic profiles - unregister these as well
        logger.log(Level.FINE, "unregistering any profiles for the weblogic instance '" + instanceName + "'.");
        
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
     */
    public void discover(){
        
        // XPath evaluation of domain-registry.xml file to get the locations of all of the domains.
		// Note that domain-registry.xml actually holds the exact information needed to discover everything
		// that we could possibly want.
        XMLNodeList registryNodes = (XMLNodeList) E1AgentUtils.extractMultipleXMLNodes(domainRegistry.getAbsolutePath(),
                                                          "/x:domain-registry/x:domain/@location",
                                                          domRegResolver);
        // discoveredDomains holds the names listed under every domain home of this run.
        Map discoveredDomains = new Hashtable();
        
        // Each domain location listed in domain-registry.xml is processed separately, with its own
        // nodemanager.domains and its own node manager settings.
        for ( int i = 0; i < registryNodes.getLength(); i++) {
        	// The XPath selects the location attribute, so the text content is the domain home
        	// path.
        	String domainHome =  registryNodes.item(i).getTextContent();
        	
	        // Find the existing WebLogic domains in the registry - the domains file is disabled if the 
	        // configuration changes to 'Admin, Managed - HomeDir per domain'
        	// Nodemanager.domains is now written in its own scripts directory
  	        String nodeManagerDomainsPath = domainHome + File.separatorChar + "nodemanager" + File.separatorChar + "nodemanager.domains";
  	        // Each domain home keeps its own nodemanager/nodemanager.domains.
  	        File domainsFile = new File(nodeManagerDomainsPath); 
            // A domain home without this file is only logged and skipped.
            if (domainsFile != null && domainsFile.exists())
            {
	                // If reading fails, the properties stay empty and this domain home contributes
	                // no domains.
	                Properties domainsProperties = new Properties();
	                // A read failure is logged at info level only.
	                try (FileInputStream in = new FileInputStream(domainsFile))
	                {
	                    // Keys in nodemanager.domains are domain names.
	                    domainsProperties.load(in);
	                }
	                catch (IOException ioe)
	                {
	                    // Processing moves on with no names for this domain home.
	                    logger.info("Cannot read '" + domainsFile.getAbsolutePath() + "'.");
	                }
	                // Loop through on each domain listed in this nodemanager.domains
	                Enumeration domainNames = domainsProperties.propertyNames();
	                // Each name from this home's nodemanager.domains is handled in turn.
	                while (domainNames.hasMoreElements())
	                {
			                // Name of the domain
			                String domainName = (String)domainNames.nextElement();
			
			                // skip proccessing the default domain
			                if (domainName.equalsIgnoreCase("DefaultDomain")) {
			                    // "DefaultDomain" is skipped in any letter case.
			                    continue;  
			                }
			                
			                // nodemanager-properties.xml needed to find the nodemanager properties, thanks oracle
			                File nmPropertiesXml  = new File ( domainHome + File.separatorChar + "init-info" + File.separatorChar + "nodemanager-properties.xml" ) ;
			                // The exception built here is caught at once, so a missing
			                // nodemanager-properties.xml is only logged and processing of the
			                // domain continues.
			                if ( nmPropertiesXml == null || ! nmPropertiesXml.exists() ) {
			                	// The message names the full path that was checked.
			                	String message = "Unable to instantiate the Oracle WebLogic instance:  the specified install location is not a valid Oracle WebLogic Server install location:  The file '" + nmPropertiesXml.getAbsolutePath() + "' does not exist.";
			                    // Only this warning is recorded for the missing file.
			                    logger.warning(message);
			                    try {
			                    	throw new Exception(message);
			                    }
			                    catch (Exception ignore) {
			     				}
			                }
			               
	                        // The node manager home is read from
	                        // init-info/nodemanager-properties.xml of this domain home.
	                        String nodeManagerHome = (String)E1AgentUtils.extractXMLValue(nmPropertiesXml.getAbsolutePath(), 
                                                                                             "/x:NMProperties/x:nodeManagerHome",
                                                                                             "java.lang.String",
                                                                                             nmPropResolver);  
	                        
			                // Now we know where the nodemanager properties are located
	                        String nodeManagerPropsPath = nodeManagerHome + File.separatorChar + "nodemanager.properties";
	                        // nodemanager.properties is expected directly under that node manager
	                        // home.
	                        File nodeManagerPropsFile = new File( nodeManagerPropsPath );
			                
	        	            // As above, this throw is caught at once; a missing file produces
	        	            // the warning below and the domain is skipped.
	        	            if ( nodeManagerPropsFile == null || ! nodeManagerPropsFile.exists() ) {
	        	      		
	        	            	// The message contains <br> markup, so it reads as intended only
	        	            	// where it is shown as HTML.
	        	            	String message = "Unable to instantiate the Oracle WebLogic instance:  " +
	        	      		                "Cannot find '" + nodeManagerPropsPath + "'." +
	        	      		                "<br><br>" + 
	        	      		                "You must have started the WebLogic nodemanager at " +
	        	      		                "least once to create this file." +
	        	      		                "<br><br>" + 
	        	      		                "Try starting the WebLogic node manager and " +
	        	      		                "then restarting the Server Manager agent.";
	        	      			
	        	      			// Only this warning is recorded for the missing file.
	        	      			logger.warning(message);
			                    try {
			                    	throw new Exception(message);
			                    }
			                    catch (Exception ignore) {
			     				}
			                    continue;
	                        }
	                        
			                // load this nodemanager information
			                logger.finer("Loading properties from " + nodeManagerPropsFile.getAbsolutePath());
			                // If loading fails, these properties stay empty and every setting
			                // below falls back to its default.
			                Properties nodeManagerProperties = new Properties();
			                // A read failure is ignored without logging.
			                try (FileInputStream in = new FileInputStream(nodeManagerPropsFile)) {
				                nodeManagerProperties.load(in);
			                }
			                catch (IOException ignore) {
			                }
			
			                // Retrieve the information we're looking for the nodemanager properties file..
			                // First item: Is a domains file enabled?    
			                String domainsFileEnabledValue = nodeManagerProperties.getProperty("DomainsFileEnabled");;
			                // Only a case-insensitive "true" enables the domains file. A missing
			                // value or any other text counts as disabled, and the domain is then
			                // not registered.
			                boolean domainsFileEnabled = (domainsFileEnabledValue != null && domainsFileEnabledValue.equalsIgnoreCase("true")) ? true : false;
			                

			                // Note, also the Java home for the node manager so we can start it later 
			                // if stopped
			                String javaHome = nodeManagerProperties.getProperty("JavaHome");
			                // Only the uppercase 'JavaHome' key is read here, and the shared field
			                // is overwritten by each domain processed.
			                javaHomeSun = javaHome;
			                
			                // Second Item: Fully qualified path to domains file
			                String domainsFile2 = nodeManagerProperties.getProperty("DomainsFile");
			
			                // It's possible that this property may not be present (it normally isn't)
			                // default to 'false'.
			                String secureListenerValue = nodeManagerProperties.getProperty("SecureListener");
			                // SecureListener counts as on only for a case-insensitive "true".
			                boolean secureListener = (secureListenerValue != null && secureListenerValue.equalsIgnoreCase("true")) ? true : false;
			                
			                // Third item: ListenPort        
			                int listenPort = 0;
			                // A non-numeric or missing port is logged and the port stays 0.
			                try
			                {
			                    // Surrounding whitespace is trimmed first, so " 5556 " parses as
			                    // 5556.
			                    listenPort = Integer.parseInt(nodeManagerProperties.getProperty("ListenPort").trim());
			                }
			                catch (NumberFormatException nfe)
			                {
			                    // The domain is still registered, with port 0.
			                    logger.info("Invalid ListenPort in nodemanager.properties - cannot set owlPort.");
			                }
			                catch (NullPointerException npe)
			                {
			                    // The domain is still registered, with port 0.
			                    logger.info("Missing ListenPort in nodemanager.properties - cannot set owlPort.");
			                }
			                
	                    
			                // Add the discovered domain based on the registry.xml and the nodemanager.properties
			                // information, if shown to be enabled
			                if (domainsFileEnabled)
			                {  
				                // A failure for one domain is logged and the loop moves on to the
				                // next.
				                try
				                {
				                    // The name is recorded before registration, so a domain that
				                    // fails to register is not treated as missing.
				                    discoveredDomains.put(domainName, domainHome);
				                    if (!owlDomains.containsKey(domainName))
				                    {
				                        // Registration failures are caught here.
				                        try
				                        {
				                            // The domain location passed in is this domain home.
				                            OWLDomain domain = new OWLDomain(this, domainName, domainHome);
				                            // The OWLServer object will have all of the nodemanager
				                            // information that was retrieved when the Oracle weblogic object was
				                            // created.  The child domains will contain this information from
				                            // the server object.  Is this something we want to do?
				                            domain.setNmHome(nodeManagerHome);
				                            // Each new domain receives the settings read from its
				                            // own nodemanager.properties.
				                            domain.setJavaHome( javaHome );
				                            // The domain is given the path named by the
				                            // DomainsFile key.
				                            domain.setOwlDomainsFile(domainsFile2);
				                            // The secure-listener flag comes from the same
				                            // nodemanager.properties.
				                            domain.setOwlNmSecureListener(secureListener);
				                            // The port is 0 if ListenPort could not be parsed.
				                            domain.setOwlNmPort(listenPort);
				                            
				                            // Register the new OWLDomain.
				                            Server.getServer().getRegistry().registerComponent(domain, (ObjectName) null, metricName);
				                            // And add it to the list of managed domains.
				                            owlDomains.put(domainName, domain);
				                        }
				                        catch (Throwable t)
				                        {
				                            // An unregistered domain is not added to owlDomains,
				                            // so the next tick tries again.
				                            logger.log(Level.WARNING, "Error registering WebLogic domain '" + domainName + "'.");
				                            continue;
				                        }
				                    }
				                    else
				                    {
				                        // Discover which will refresh the state.
				                        ((OWLDomain) owlDomains.get(domainName)).discover();
				                    }
			                    }
				                catch (Throwable t)  {
				                    // This reports a failure in recording the name or in
				                    // refreshing a known domain.
				                    logger.log(Level.WARNING, "Error putting '" + domainName + "' into WebLogic domain list.");
				                    continue;
				                }
			                }
			                else
			                {
			                    // With the domains file disabled, the domain is neither registered
			                    // nor refreshed.
			                    logger.info("Domains file is disabled in nodemanager.properties.");
			                }
	                }

            } else {
	            // The message names the full path checked for nodemanager.domains.
	            logger.info("Cannot find '" + domainsFile.getAbsolutePath() + "'.");
	        }
    
        }
        // See if there are any domains that need to be removed from the list.
        Enumeration owlDomainNames = ((Hashtable) owlDomains).keys();
        // Known domains not listed under any domain home in this run are unregistered.
        while (owlDomainNames.hasMoreElements())
        {
            // Name of the domain
            Object domainName = owlDomainNames.nextElement();
            if (discoveredDomains.containsKey(domainName)) 
            {
                // A name found in this run is kept.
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

    /**
	* 
	* This defines a namespace resolver. We essentially need this to retrieve information from the domain-registry xml.
	* 
	*/
    static final NSResolver domRegResolver = new NSResolver()
	{
	  // Namespace resolver is used for resolving namespace prefixes in XPath,
	  // its used as interface oracle.xml.parser.v2.NSResolver.
	  public String resolveNamespacePrefix(String prefix)
	  {
	    // The prefix "x" in the domain-registry XPath must resolve to this namespace, or the query
	    // selects no nodes.
	    if ("x".equals(prefix))
	    {
	      return "http://xmlns.oracle.com/weblogic/domain-registry";
	    }
	    // Any other prefix resolves to null.
	    return null;
	  }
	};
	
    /**
     * This second resolver is used only for the nodemanager-properties.xml XPath, which uses a
     * different namespace under the same "x" prefix.
     */
    static final NSResolver nmPropResolver = new NSResolver()
		{
		  // Namespace resolver is used for resolving namespace prefixes in XPath,
		  // its used as interface oracle.xml.parser.v2.NSResolver.
		  public String resolveNamespacePrefix(String prefix)
		  {
		    // Only the "x" prefix is recognized.
		    if ("x".equals(prefix))
		    {
		      return "http://xmlns.oracle.com/cie/nodemanager/properties";
		    }
		    // Any other prefix resolves to null.
		    return null;
		  }
		};
    
    
    /**
    *
    * @param notification
    * @param handback
    */
    public void handleNotification(Notification notification, Object handback) {
        // Only this class's ".discover" notification type triggers a run.
        if ((timerNotification + ".discover").equals(notification.getType())) {
            // Unlike the 10.3 class, this call is not wrapped in a try block. A runtime exception
            // from discover therefore propagates to the timer.
            discover();
        }
    }
}
