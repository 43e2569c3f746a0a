package com.brivoza.mgmt.agent;

import com.brivoza.mgmt.HealthChecker;
import com.brivoza.mgmt.PlatformBeans;
import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.targets.log.ServerLogFile;
import com.brivoza.mgmt.targets.mgmtconsole.ManagementConsole;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.nio.file.Paths;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.management.Descriptor;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.Query;
import javax.management.modelmbean.ModelMBean;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.management.remote.JMXConnectionNotification;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.jmxmp.JMXMPConnector;

import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLNodeList;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.modeler.ManagedBean;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The agent singleton. Its role (management console, standalone agent or embedded agent) is fixed
 * on first resolution. The role decides which directories, configuration entries, listeners and
 * connection threads are set up.
 */
public final class E1Agent
implements NotificationListener, MBeanRegistration
{
	/**
	 * Read from the jar manifest in the constructor. It is 1 when the manifest cannot be read or
	 * the value is not a number.
	 */
	public static long SCFAGENT_BUILD_NUMBER = 0;
	public static final double REQUIRED_JAVA_VERSION = 1.6d;
	public static String os400JdkDir = "/QOpenSys/QIBM/ProdData/JavaVM/jdk60/32bit";
    
	/**
	 * The type codes are 1, 2 and 4. The code only ever compares them with ==, never as bit masks.
	 */
	public static final int MANAGEMENT_SERVER = 1;
	public static final int STANDALONE_AGENT = 2;
	public static final int EMBEDDED_AGENT = 4;
	/**
	 * Prefix of the default embedded instance name, e.g. "unknown.host1.example.com" on that host.
	 */
	static final String UNKNOWN_INSTANCE = "unknown.";
	private static final int UNKNOWN_AGENT = -1;
	/**
	 * Stays UNKNOWN_AGENT until getAgentType resolves it. After that it never changes.
	 */
	private int agentType = UNKNOWN_AGENT;
	private String version = "";
    private static final Logger logger = Logger.getLogger(E1Agent.class.getName());
    private final String CONFIG_DIR = "config";
    private final String CONFIG_FILENAME = "agent.properties";
    private final String JDEHOME_PROPERTY = "jde.home";
    private final String TARGETS_DIR = "targets";
    private final String LOG_DIR = "logs";
    private final String COMPONENTS_DIR = "components";
    private File componentsDir = null;
    private final String ORCHESTRATIONS_DIR = "orchestrations";
    private File orchestrationsDir = null;
    private String jdeHome = null;

	private static E1Agent theAgent = null;
	private String managementServerName = null;
	/**
	 * Default JMX port. The console keeps it and writes it to agent.properties when the file has
	 * no port entry.
	 */
	private int managementServerPort = 14501;
	/**
	 * -1 means not yet known. System properties, agent.properties or an application server lookup
	 * fill it in.
	 */
	private int managementServerHttpPort = -1;
	private String managementServerIP = null;
	private boolean managementServerUsingSSL = false;
	/**
	 * "unknown" is the not-yet-read marker. init checks for it to decide whether to read the next
	 * source.
	 */
	private String managementServerUsingSSLStr = "unknown";
	private boolean managementServerUsingJMXSecurity = false;
	private String managementServerUsingJMXSecurityStr = "unknown";
	private String webConfigFile = null;
	private File configDir = null;
	/**
	 * Static and shared by every thread. Once set, the heartbeat loop ends at its next check;
	 * nothing resets it.
	 */
	private static boolean isShutDown = false;
	private ManagementServerDaemonThread clientDaemonThread = null;
	private ModelMBean modelMBean = null;
	private String targetType = null;
	private long startTime = 0L;
	// Replace with the deployment's 24-byte DESede key
	private final static byte rawkey[] = new byte[24];
	private static String platform = null;
	/**
	 * Loaded from <jde.home>/config/agent.properties in the constructor. saveAgentConfiguration
	 * writes the whole set back.
	 */
	Properties agentConfigProperties = new Properties();
    private String hostName = null;
    private String publicIpAddress =null;
    private ObjectName objectName;
	private static String nodeId = null;

    /**
     * Maps a log name to its FileHandler so removeDebugLog can later detach and close it.
     */
    private Hashtable logHash = new Hashtable();
    private String updateAgent = null;

    /**
     * Stores the system and application HealthChecker delegates used for validating server health.
     */
    private Map<String, HealthChecker> healthCheckerMap = new HashMap<String, HealthChecker>();
    /**
     * Defaults used by performHealthCheck when the caller passes a blank batch or interactive
     * application name or version.
     */
    private final String UBE = "R0006P";
    private final String UBE_VERSION = "XJDE0001";
    private final String INTERACTIVE_APP = "P01012_W01012B";
    private final String INTERACTIVE_APP_VERSION = "ZJDE0001";

    public void setHealthCheckerMap(Map<String, HealthChecker> healthCheckerMap) {
        this.healthCheckerMap = healthCheckerMap;
    }

    public Map<String, HealthChecker> getHealthCheckerMap() {
        return healthCheckerMap;
    }


	/**
	 * Namespace of the WebLogic domain configuration file (config.xml).
	 */
	public static final String WEBLOGIC_DOMAIN_NAME_SPACE = "http://xmlns.oracle.com/weblogic/domain";

	/**
	 * Resolves the 'ns' prefix used in the config.xml XPath expressions to the WebLogic domain namespace.
	 */
	private static final NSResolver configXmlResolver = new NSResolver()
	{
		@Override
		public String resolveNamespacePrefix(String prefix)
		{
		   // Any prefix other than "ns" resolves to no namespace.
		   if ("ns".equals(prefix)) return WEBLOGIC_DOMAIN_NAME_SPACE;
		   else return null;
		}
	};

	/**
	 * Cached for the life of the instance once resolved so we don't have to look it up every time
	 */
	private int adminServerPort = -1;
	private boolean adminServerUsingSSL=false;
	/**
	 * Callers append the server name and close the predicate. Example:
	 * /ns:domain/ns:server[ns:name='AdminServer']/ns:listen-port.
	 */
	private static final String xpathPrefixForServerInConfigXml = "/ns:domain/ns:server[ns:name='";

	private E1Agent()throws Exception
	{		
		// Published before construction ends. If the constructor or init throws, getAgent sets it
		// back to null.
		theAgent = this;
		this.startTime = System.currentTimeMillis();

		// Must run first: the branches below test agentType, and getHostName's last fallback
		// depends on it.
		getAgentType();

		// Resolves and caches the host name. For agents other than the console, an unresolvable
		// host throws here and aborts construction.
		getHostName();
		getPublicIpAddress();

		File jdeHomeDir = null;

		String jdeHomePath = E1AgentUtils.getSystemProperty(JDEHOME_PROPERTY);
		// normalize removes "." and ".." segments, e.g. "/u01/jde/../jde/./home" becomes
		// "/u01/jde/home".
		if (jdeHomePath != null)
			jdeHomePath = Paths.get(jdeHomePath).normalize().toString();

		// Only the embedded agent may run without jde.home; the other types stop here.
		if (this.agentType != EMBEDDED_AGENT) {
			if (jdeHomePath == null)
				throw new Exception("Unable to create E1Agent until the system property 'jde.home' is set.");
		}

		// Server type 2 is WebLogic
		if (this.agentType == MANAGEMENT_SERVER && E1AgentUtils.getServerType() == 2)						
		{ //Delete the conflicting/obsolete jar files

			try {
				// The agent library directory is the one holding the jar this class was loaded
				// from.
				File agentLibDir = new File(getClass().getProtectionDomain().getCodeSource().getLocation().toURI().getPath()).getParentFile();
				File mgmtConsoleLibDir = new File(Paths.get(jdeHomePath).normalize().toString() + File.separator + "stage" + File.separator + "ManagementConsole_WAR.ear" + File.separator + "ManagementConsole_WAR.war" + File.separator + "WEB-INF" + File.separator + "lib");

				logger.log(Level.INFO, "Attempting to remove conflicting/obsolete jar files from '" + agentLibDir.getAbsolutePath() + "' and '" + mgmtConsoleLibDir.getAbsolutePath() + "'.");

				String libsToDelete[] = { "bicmn.jar", "bicmn-nls.jar", "bipres.jar", "bipres-nls.jar", "commons-codec-1.3.jar", "commons-httpclient-3.0.jar", "xerces.jar" };

				// Each jar is removed from both the agent library and the console's WEB-INF/lib.
				// Each file has its own try, so one failure does not stop the rest.
				for (int i = 0; i < libsToDelete.length; i++)
				{									
					File agentLibFile = new File(agentLibDir, libsToDelete[i]);	
					File mgmtConsoleLibFile = new File(mgmtConsoleLibDir, libsToDelete[i]);					
					try {
						if (agentLibFile.exists()) {
							if (agentLibFile.delete()) {
								logger.log(Level.INFO, "Successfully deleted the JAR file at '" + agentLibFile.getAbsolutePath() + "'.");
							} else {
								// A file that is locked now is removed when the JVM exits.
								agentLibFile.deleteOnExit();
								logger.log(Level.WARNING, "Failed to deleted the JAR file at '" + agentLibFile.getAbsolutePath() + "'. Please restart the server for the delete operation to complete.");
							}
						} else {
							logger.log(Level.INFO, "The " + agentLibFile.getAbsolutePath() + " doesnot exist, hence no need to try to delete it.");
						}
					} catch (Exception ex) {
						logger.log(Level.WARNING, "Unable to delete JAR file at '" + agentLibFile.getAbsolutePath() + "',  due to exception (" + ex.getMessage() + ")");
					}

					try {
						if (mgmtConsoleLibFile.exists()) {
							if (mgmtConsoleLibFile.delete()) {
								logger.log(Level.INFO, "Successfully deleted the JAR file at '" + mgmtConsoleLibFile.getAbsolutePath() + "'.");
							} else {
								mgmtConsoleLibFile.deleteOnExit();
								logger.log(Level.WARNING, "Failed to deleted the JAR file at '" + mgmtConsoleLibFile.getAbsolutePath() + "'. Please restart the server for the delete operation to complete.");
							}
						} else {
							logger.log(Level.INFO, "The " + mgmtConsoleLibFile.getAbsolutePath() + " doesnot exist, hence no need to try to delete it.");
						}
					} catch (Exception ex) {
						logger.log(Level.WARNING, "Unable to delete JAR file at '" + mgmtConsoleLibFile.getAbsolutePath() + "',  due to exception (" + ex.getMessage() + ")");
					}
				}
			
			} catch (Exception ee) {
				logger.log(Level.WARNING, "Failed to determine library location, due to exception (" + ee.getMessage() + ")");
			}
		}


		String instanceName = System.getProperty("jde.instance.name");
		String systemTargetType = System.getProperty("jde.targetType");
		// The jde.targetType system property sets the target type; without it the type stays unset
		// here.
		if (systemTargetType != null) setTargetType(systemTargetType);

		if (jdeHomePath != null)
			jdeHomeDir = new File(jdeHomePath);

		if (jdeHomeDir != null) {
			if (jdeHomeDir.exists() && jdeHomeDir.isDirectory())
			{
				// The canonical path resolves links. jdeHome stays null when the directory does
				// not exist, and init then skips the config directory.
				this.jdeHome = jdeHomeDir.getCanonicalPath();
				logger.log(Level.FINE, "The JDE_HOME location used by this management console is '"+jdeHome+"'.");
			}//End if valid JDE_HOME is set
		}//End if valid JDE_HOME is set



		//Default the instance name for the embedded agent and the management console
		if (this.agentType == E1Agent.EMBEDDED_AGENT || this.agentType == E1Agent.MANAGEMENT_SERVER)
		{
			//If no instance name was supplied
			if (instanceName == null || instanceName.length() == 0)
			{
				// For example "unknown.host1". The console always uses "home".
				if (this.agentType == E1Agent.EMBEDDED_AGENT)
					System.setProperty("jde.instance.name", UNKNOWN_INSTANCE + getHostName());
				else
					System.setProperty("jde.instance.name", "home");
			}//End if no instance name was passed
		}//End if agent type is embedded

		if (jdeHomeDir != null) {
			if (jdeHomeDir.exists() && jdeHomeDir.isDirectory())
			{
				// Path is <jde.home>/config/agent.properties.
				File configFile = new File (jdeHomeDir.getAbsolutePath() + File.separatorChar + CONFIG_DIR + File.separatorChar + CONFIG_FILENAME);
				logger.log(Level.FINE, "Parsing the agent configuration stored in the file '"+configFile.getAbsolutePath()+"'.");
				if (configFile.exists())
				{
					FileInputStream fis = new FileInputStream(configFile);
					try {
						agentConfigProperties.load(fis);
						Enumeration propertiesEnumerator = agentConfigProperties.elements();
						while (propertiesEnumerator.hasMoreElements()) {
							String key = (String)propertiesEnumerator.nextElement();
							logger.log(Level.FINE, "Using the configuration '"+key+"' with value '"+agentConfigProperties.get(key));
						}						
					}//End if configuration file was found
					finally{
						try {
							fis.close();
						} catch (Exception ex) {
							logger.log(Level.WARNING, "Unable to close the file '"+configFile.getAbsolutePath()+"';  initialization will continue however the file may remain open.  This could prevent saving changes to the file at a later time.", ex);
						}
					}
				}//End if configFile
				else
					agentConfigProperties = new Properties();
			}//End if valid JDE_HOME is set
		}//End if valid JDE_HOME is set

		// The standalone agent and the console always log to files. The embedded agent does so
		// only when log.embedded.instances is "true".
		if (this.agentType == E1Agent.STANDALONE_AGENT || this.agentType == E1Agent.MANAGEMENT_SERVER || "true".equals(agentConfigProperties.get("log.embedded.instances")))
		{
			// With a null jdeHomeDir (an embedded agent without jde.home) this is "logs" relative
			// to the working directory.
			File logDir = new File(jdeHomeDir, LOG_DIR);
			if (!logDir.exists())
				logDir.mkdirs();

			try {
				FileHandler fileHandler = null;
				if (instanceName != null)
				{
					// %g is the generation number. 10<<20 is 10,485,760 bytes per file, and 10
					// files rotate: home_0.log to home_9.log. Append is false, so the files start
					// empty at each start.
					fileHandler = new FileHandler(new File(logDir, instanceName+"_%g"+".log").getAbsolutePath(), 10<<20, 10, false);
					logHash.put(instanceName, fileHandler);
				}
				else 
				{
					fileHandler = new FileHandler(new File(logDir, "e1agent"+"_%g"+".log").getAbsolutePath(), 10<<20, 10, false);
					logHash.put("e1agent", fileHandler);
				}

				fileHandler.setFormatter(new SimpleFormatter());
				// Attached to the package logger, so every logger below com.brivoza.mgmt writes to
				// this file.
				Logger.getLogger("com.brivoza.mgmt").addHandler(fileHandler);
				fileHandler.setLevel(Level.ALL);
				// Level.parse accepts names such as "FINE" or numbers such as "500"; the default
				// is FINER. An invalid value throws after the handler is already attached.
				Logger.getLogger("com.brivoza.mgmt").setLevel((agentConfigProperties.get("log.level") != null ? Level.parse(agentConfigProperties.get("log.level").toString()) : Level.FINER));

				logger.log(Level.FINE, "Starting the management agent logging.");			
			}//End try
			catch(Throwable t){
				logger.log (Level.FINE, "Caught an exception while initializing the logging mechanism.", t);
				System.out.print(t.getMessage());
			}
		}//End if standalone agent

		//Determine the version
		try {		
			// The version comes from the manifest of the jar holding this class.
			String location = getClass().getProtectionDomain().getCodeSource().getLocation().toURI().getPath();
			File agentJarLocation = new File(location);
			logger.log(Level.FINEST, "Determined management agent JAR location to be '"+agentJarLocation.getCanonicalPath()+"'.");
			this.version = E1AgentUtils.readJarManifest("SCF-Agent-Version", agentJarLocation);
			// A missing attribute makes parseLong throw, which leads to version "unknown" and
			// build number 1.
			SCFAGENT_BUILD_NUMBER = Long.parseLong(E1AgentUtils.readJarManifest("SCF-Agent-Build", agentJarLocation));
		}
		catch (Exception ex){
			logger.log(Level.WARNING, "Failed to determine management agent version ("+ex.getMessage()+")");
			this.version = "unknown";
			SCFAGENT_BUILD_NUMBER= 1;
		}

		logger.log(Level.FINER, "Constructed the global management agent singleton.");
	}

	/**
	 * Returns the agent singleton, creating and initializing it on first use.
	 */
	public static E1Agent getAgent()
	{
		// init runs inside the lock, so a second caller waits until the first has fully
		// initialized. After a failure, every call returns null and retries construction.
		synchronized(E1Agent.class) {
			try {
				return (theAgent == null ? (theAgent = new E1Agent().init()) : theAgent);
			}//End try
			catch (Exception e){
				theAgent = null;
				logger.log(Level.SEVERE, "Could not instantiate the management agent.", e);
				return null;
			}//End catch
		}//End synchronized
	}//End method getAgent

	public int getState(){
		// Constant 1 for every agent state.
		return 1;
	}

	private E1Agent init()
			throws Exception
			{

		//Disable entity resolution against the filesystem for the XDK parser
		System.setProperty("oracle.xdkjava.security.resolveEntityDefault", "false");

		logger.config("Initializing the agent.  Agent version is "+version+".  Build number is "+SCFAGENT_BUILD_NUMBER+".");

		try {

			logger.log(Level.CONFIG, "Initializing the management agent of type "+getAgentType()+" ("+getAgentTypeString(getAgentType())+") on host '"+getHostName()+"'.");
			if (jdeHome != null) {

				String logMsg = "Retrieving the management agent configuration in '"+jdeHome+File.separatorChar+CONFIG_DIR+"'.";
				logger.fine(logMsg);	
				configDir = new File(jdeHome, CONFIG_DIR);						
				// Creates only the last directory level; jdeHome itself is known to exist from the
				// constructor.
				if (configDir == null || !configDir.exists()){
					if (!configDir.mkdir())
						throw new Exception("Unable to create configuration directory "+jdeHome+File.separatorChar+CONFIG_DIR); 
				}//End if valid JDE_HOME is set	
			}//End if valid JDE_HOME is set
			
			//if the agent is embedded, look for the management server name and port in system properties
			if (agentType == EMBEDDED_AGENT)
			{

				// System properties come first: the management.server.* name, then the
				// jde.management.server.* name.
				managementServerName = System.getProperty("management.server.name");
				if (managementServerName == null){
					managementServerName = System.getProperty("jde.management.server.name");
					String msg = "Using management Server host = " + managementServerName;
		  		    logger.log(Level.FINER, msg);
				}

				try{
					// parseInt(null) throws NumberFormatException, which moves to the jde.*
					// property. If both are missing, the port is -1.
					this.managementServerPort =Integer.parseInt(System.getProperty("management.server.port"));
				}
				catch(Throwable t){
					try{
						this.managementServerPort =Integer.parseInt(System.getProperty("jde.management.server.port"));
					}
					catch (Throwable ex){
						managementServerPort = -1;
						logger.log(Level.WARNING, "Failed to read the managementServerPort property and setting it to -1");
					}

					String msg = "Using management Server jmx port = " + managementServerPort;
					logger.log(Level.FINER, msg);
				}				
					
				// Read only while still "unknown". A value found here keeps the agent.properties
				// lookup from overriding it.
				if(managementServerUsingJMXSecurityStr.equals("unknown")){
					managementServerUsingJMXSecurityStr = System.getProperty("management.server.usesecurejmx");
					if (managementServerUsingJMXSecurityStr == null){
							managementServerUsingJMXSecurityStr = System.getProperty("jde.management.server.usesecurejmx");
							
							if(managementServerUsingJMXSecurityStr == null){
								managementServerUsingJMXSecurityStr = "unknown";
								logger.log(Level.WARNING, "Failed to read  managementServerUsingJMXSecurityStr property from system property and setting it to unknown");
							}
								
						}	
						
					// Any value other than "true" in any case, including "unknown", means no
					// secure JMX.
					managementServerUsingJMXSecurity = (managementServerUsingJMXSecurityStr.equalsIgnoreCase("true"));
					
					String msg = "Using management Server with JMXSecurity = " + managementServerUsingJMXSecurityStr;
			  	    logger.log(Level.FINER, msg);
					}									
				
				if (managementServerHttpPort == -1){
					try{
					 managementServerHttpPort = Integer.parseInt(System.getProperty("management.server.httpport"));
					}
					catch(Throwable t){
						try{
							managementServerHttpPort = Integer.parseInt(System.getProperty("jde.management.server.httpport"));
						}
						catch (Throwable ex){
						   managementServerHttpPort = -1;
						   logger.log(Level.WARNING, "Failed to read httpport property from system property and setting it to -1");
						}
					}

				   String msg = "Using management Server with Web Port = " + managementServerHttpPort;
		  		   logger.log(Level.FINER, msg);
				}

				if(managementServerUsingSSLStr.equals("unknown")){
						managementServerUsingSSLStr = System.getProperty("management.server.usingssl");	
						if (managementServerUsingSSLStr == null){
							managementServerUsingSSLStr= System.getProperty("jde.management.server.usingssl");
							if(managementServerUsingSSLStr == null){
								managementServerUsingSSLStr = "unknown";
							    logger.log(Level.WARNING, "Failed to read usingssl property from system property and setting it to unknown");
							}
								
						}
						

						managementServerUsingSSL = managementServerUsingSSLStr.equalsIgnoreCase("true");								
						String msg = "Using management Server with SSL = " + managementServerUsingSSLStr;
						logger.log(Level.FINER, msg);
				}
					
			}//End if this is embedded agent

			//If the management service name/port was not set
			if (managementServerName == null || managementServerPort < 0 || managementServerUsingJMXSecurityStr.equals("unknown"))
			{

				try {
					File propertiesFile = new File(configDir, CONFIG_FILENAME);
					// Only the standalone agent requires the file. The console creates it, and an
					// embedded agent without it fails the name check below.
					if (!propertiesFile.exists() && agentType == STANDALONE_AGENT)
					{
						String errorMessage =  "Unable to initialize the management agent;  the properties file '"+propertiesFile.getAbsolutePath()+"' does not exist.  This configuration file is necessary in order to communicate with the management console.";
						logger.log(Level.SEVERE, errorMessage);
						throw new Exception(errorMessage);
					}//End if results don't have any resources

					if (!propertiesFile.exists() && agentType == MANAGEMENT_SERVER) {
						propertiesFile.getParentFile().mkdirs();
						if(!propertiesFile.createNewFile()) {
							String errorMsg = "Unable to create the configuration file '" + propertiesFile.getAbsolutePath() + "';  verify the user running the management console has appropriate privelages.";
							logger.log(Level.SEVERE, errorMsg);
							throw new Exception(errorMsg);
						}
					}

					//if a Management Console, set and save the configuration
					if (agentType == MANAGEMENT_SERVER) {
						// The console always advertises its own host name and writes it to the
						// file.
						managementServerName = getHostName();
						agentConfigProperties.put("management.server.name", managementServerName);	
						saveAgentConfiguration();
					}
					else
						managementServerName = agentConfigProperties.getProperty("management.server.name");

					if (managementServerName == null || managementServerName.length() == 0)
					{
						String errorMessage =  "Invalid configuration file '"+propertiesFile.getAbsolutePath()+"';  the file does not contain an entry 'management.server.name' containing the management console machine name.";
						logger.log(Level.WARNING, errorMessage);
						throw new Exception(errorMessage);
					}//End if results don't have a name

					String portStr = agentConfigProperties.getProperty("management.server.port");

					// Agents must configure a port. The console keeps 14501 and records it when
					// the entry is missing.
					if (portStr != null && portStr.length() != 0)
					{
						try {
							// "14501" gives 14501. A value such as "145O1" throws and is reported
							// as an invalid file.
							managementServerPort = Integer.valueOf(portStr);
						}//End try read the integer
						catch (Throwable t){
							String errorMessage =  "Invalid configuration file '"+propertiesFile.getAbsolutePath()+"';  the file does not contain a valid integer entry 'management.server.port' containing the management console JMX listen port.";
							logger.log(Level.WARNING, errorMessage);
							throw new Exception(errorMessage);
						}//End catch
					}//End if results don't have a port
					else if (agentType != MANAGEMENT_SERVER) {
						String errorMessage =  "Invalid configuration file '"+propertiesFile.getAbsolutePath()+"';  the file does not contain an entry 'management.server.port' containing the management console JMX listen port.";
						logger.log(Level.WARNING, errorMessage);
						throw new Exception(errorMessage);
					}
					else {
						String sManagementServerPort = Integer.toString(managementServerPort);
						agentConfigProperties.put("management.server.port", sManagementServerPort);	
						saveAgentConfiguration();
					}
					
					if(managementServerUsingJMXSecurityStr.equals("unknown")){						
							managementServerUsingJMXSecurityStr = agentConfigProperties.getProperty("management.server.usesecurejmx");	
							if(managementServerUsingJMXSecurityStr == null){
								managementServerUsingJMXSecurityStr = "unknown";
								logger.log(Level.WARNING, "Failed to read usesecurejmx property from agent property and setting it to unknown");
							}								
							managementServerUsingJMXSecurity = managementServerUsingJMXSecurityStr.equalsIgnoreCase("true");								
							String msg = "Using management Server with JMXSecurity = " + managementServerUsingJMXSecurityStr;
					  	    logger.log(Level.FINER, msg);
						}

					// Only other agents take the HTTP port and SSL flag from the file. The console
					// looks them up from its application server.
					if (getAgentType() != MANAGEMENT_SERVER) {
						if (managementServerHttpPort == -1){
							try{
							 managementServerHttpPort = Integer.parseInt(agentConfigProperties.getProperty("management.server.httpport"));
							}
							catch(Throwable t){
							   managementServerHttpPort = -1;
							   logger.log(Level.WARNING, "Failed to read httpport property from agent property and setting it to -1");
							}
							
					   String msg = "Using management Server with Web Port = " + managementServerHttpPort;
			  		   logger.log(Level.FINER, msg);
						}
						
						if(managementServerUsingSSLStr.equals("unknown")){
							managementServerUsingSSLStr = agentConfigProperties.getProperty("management.server.usingssl");	
							if(managementServerUsingSSLStr == null){
								managementServerUsingSSLStr = "unknown";
								logger.log(Level.WARNING, "Failed to read usingssl property from agent property and setting it to unknown");
							}								

							managementServerUsingSSL = managementServerUsingSSLStr.equalsIgnoreCase("true");								
							String msg = "Using management Server with SSL = " + managementServerUsingSSLStr;
							logger.log(Level.FINER, msg);
						}
					}					
				}//End try to read a local configuration file
				catch (Exception e) {
					logger.log(Level.SEVERE, "Unable to obtain the management server details from '"+configDir.getAbsolutePath()+File.separatorChar+CONFIG_FILENAME+"'.  Verify the configuration file exists and has both the server name and port within.  This may be ignored if you are not managing this instance using the management framework.",e);
					managementServerName = null;
					managementServerPort = -1;
					managementServerUsingJMXSecurityStr = "unknown";
					managementServerUsingJMXSecurity = false;	
					if (getAgentType() != MANAGEMENT_SERVER) {
						managementServerHttpPort = -1;
						managementServerUsingSSLStr = "unknown";
						managementServerUsingSSL = false;
					}
				}//End catch

			}//End if hostname/port not already determined


			logger.log(Level.FINE, "The management server name:port  is '"+managementServerName+":"+managementServerPort+"'.");

			if (agentType != MANAGEMENT_SERVER) {
				logger.log(Level.FINE, "This agent will use the management server '"+managementServerName+":"+managementServerPort+".");	
			}

			// Only agents with a jde.home of their own keep targets and components directories.
			if (agentType == STANDALONE_AGENT || agentType == MANAGEMENT_SERVER)
			{
				File targetDir = new File(jdeHome + File.separatorChar + TARGETS_DIR);
				if (!targetDir.exists())
					if (!targetDir.mkdirs())
						throw new Exception ("Unable to create targets directory "+jdeHome+File.separatorChar+TARGETS_DIR);

				logger.log(Level.FINER, "The targets directory will be '"+targetDir.getAbsolutePath()+"'.");
			}//End if target instances dir was specified

			if (agentType == STANDALONE_AGENT || agentType == MANAGEMENT_SERVER)
			{
				componentsDir = new File(jdeHome + File.separatorChar + COMPONENTS_DIR );
				if (!componentsDir.exists())
					if (!componentsDir.mkdir())
						throw new Exception ("Unable to create components directory "+jdeHome+File.separatorChar+COMPONENTS_DIR);

				logger.log(Level.FINER, "The components directory will be '"+componentsDir.getAbsolutePath()+"'.");
			}//End if components dir was specified

			if (agentType == MANAGEMENT_SERVER)
			{
				// Orchestrations live under targets/home/orchestrations, inside the console's own
				// target.
				orchestrationsDir = new File(jdeHome + File.separatorChar + TARGETS_DIR + File.separatorChar + "home" + File.separatorChar + ORCHESTRATIONS_DIR );
				
				if (!orchestrationsDir.exists())
					if (!orchestrationsDir.mkdirs())
						throw new Exception ("Unable to create orchestrations directory "+jdeHome+File.separatorChar+ORCHESTRATIONS_DIR);

				logger.log(Level.FINER, "The orchestrations directory will be '"+orchestrationsDir.getAbsolutePath()+"'.");
			}//End if jde home dir was specified

			//Construct the management server
			logger.log(Level.FINER, "Creating the management server");

			// Runs before Server.getServer() below, so the TLS system properties are already set
			// when the server is first created.
			initJvmProperties();

			try {				
				// Keys carry the instance name as prefix, e.g. "home.jdk.tls.client.protocols". An
				// agent without an instance name uses "agent.".
				String privateInstanceName = (getInstanceName() == null) ? "agent" : getInstanceName();

				String propName = privateInstanceName+"."+"jdk.tls.client.protocols";
				String enablingProtocol = getAgentProperty(propName);

				// Only an exact "TLSv1.2" or "TLSv1.3" leads to the import. initJvmProperties
				// accepts any value containing either, e.g. "TLSv1.2,TLSv1.3".
				if (null != enablingProtocol && (enablingProtocol.equals("TLSv1.2") || enablingProtocol.equals("TLSv1.3"))) {
					String certName = getAgentProperty("CertificateFile");
					String certFilePath = getComponentsDir() + File.separator + certName;

					String keystoreName = getAgentProperty("KeystoreFile");
					String keystoreFilePath = getComponentsDir() + File.separator + keystoreName;

					propName = privateInstanceName+"."+"javax.net.ssl.keyStorePassword";
					// The stored value is decoded first. A null or empty result means it was
					// stored as plain text, and the raw value is used.
					String keystorePassword = E1AgentUtils.DecodeBufferV1ForSM(getAgentProperty(propName));
					if (null == keystorePassword || "".equals(keystorePassword)) {
						keystorePassword = getAgentProperty(propName);
					}

					propName = privateInstanceName+"."+"javax.net.ssl.trustStorePassword";
					String truststorePassword = E1AgentUtils.DecodeBufferV1ForSM(getAgentProperty(propName));
					if (null == truststorePassword || "".equals(truststorePassword)) {
						truststorePassword = getAgentProperty(propName);
					}

					if (validateCertificate(certFilePath) 
							&& validateKeystore(keystoreFilePath, keystorePassword)) {
						logger.config("Validation of Certificate File Path, Keystore File Path, Keystore Pswd, at startup is successful.");						
						if (importCertificatesIntoKeystore(keystorePassword, truststorePassword, null)){
							logger.config("The Import of Certificate into Keystore File using Keystore Pswd and into the Truststore File using Truststore Pswd, at startup is successful.");
						} else {
							logger.severe("The Import of Certificate into Keystore File using Keystore Pswd and into the Truststore File using Truststore Pswd, at startup failed.");
						}
					} else {
						logger.severe("The Validation of Certificate File Path, Keystore File Path, Keystore Pswd failed, Unable to import Certificate into the Keystore and Truststore at startup.");						
					}
				} 		
							
			} catch (Exception ex) {
				// Certificate problems are only logged, so they never stop the agent from
				// starting.
				logger.severe("The Validation/ Import of Certificate File Path, Keystore File Path, Keystore Pswd failed, Unable to import Certificate into the Keystore and Truststore at startup.");
				// Just swallow the exception we do not want to throw error here.
			}
			
			Server.getServer();

			logger.log(Level.FINE, "The server created is identified by '"+Server.serverExists());

			// Registers the platform beans against the server created just above.
			PlatformBeans.getInstance();


			//If no configuration errors occurred, start the server for the management
			//server or embedded agent
			if (agentType == MANAGEMENT_SERVER)
			{
				//If an agent port is defined, start listener
				if (managementServerPort != -1)						
					Server.getServer().startListener(managementServerPort, agentType, managementServerUsingJMXSecurity);
			}//End if this is server

			//If this agent is not running in a management server then create
			//a client daemon thread to connect to the management server
			if (agentType != MANAGEMENT_SERVER && managementServerName != null && managementServerPort > 0)
			{
				clientDaemonThread = new ManagementServerDaemonThread();
				Thread clientDaemon = new Thread(clientDaemonThread);
				// Priority 3 is below Thread.NORM_PRIORITY (5).
				clientDaemon.setPriority(3);
				clientDaemon.setName("SCF-ManagementServerHeartbeat-Thread");
				// Marked daemon for the embedded agent so it never keeps the host JVM alive. The
				// standalone agent's thread is non-daemon and keeps the agent process running.
				if (getAgentType() == EMBEDDED_AGENT || getAgentType() == MANAGEMENT_SERVER)
					clientDaemon.setDaemon(true);
				clientDaemon.start();
			}//End if this is embedded agent
		}//End try to init the agent/server
		catch (Exception ex1){
			// init never rethrows. The agent is returned with connection details cleared, and for
			// an embedded agent this is logged as normal.
			if (agentType == EMBEDDED_AGENT)
				logger.log(Level.WARNING, "SCF management agent initialized successfully.  This product is not being managed through SCF.");
			else
				logger.log(Level.SEVERE, "Unable to initialize the management agent.  SCF management capability will be unavailable.", ex1);
			managementServerName = null;
			managementServerPort = -1;
			managementServerUsingJMXSecurityStr = "unknown";
			managementServerUsingJMXSecurity = false;
			if (getAgentType() != MANAGEMENT_SERVER) {
				managementServerHttpPort = -1;
				managementServerUsingSSLStr = "unknown";
				managementServerUsingSSL = false;
			}
		}//End catch

		return this;

			}//End init() method

	/**
	 * Agent.properties wins: when it names TLSv1.2 or 1.3, its entries become JVM system
	 * properties. Otherwise TLS settings given as JVM arguments are copied into agent.properties.
	 * Passwords are always stored encoded.
	 */
	public void initJvmProperties() throws IOException {
		String enablingProtocol = null;
		String privateInstanceName = (getInstanceName() == null) ? "agent" : getInstanceName();
		String agentProperty = "jdk.tls.client.protocols";
		// The key looks like "home.jdk.tls.client.protocols". A missing value becomes "" so the
		// contains checks below cannot fail.
		String jvmPropertyValueAgt= agentConfigProperties.getProperty(privateInstanceName+"."+agentProperty);
		if (jvmPropertyValueAgt == null) {
			jvmPropertyValueAgt = "";
		}
		String jvmPropertyValueJvm = System.getProperty(agentProperty);
		if (jvmPropertyValueJvm == null) {
			jvmPropertyValueJvm = "";
		}
		// contains also matches lists, e.g. "TLSv1.2,TLSv1.3".
		if (jvmPropertyValueAgt.contains("TLSv1.2") || jvmPropertyValueAgt.contains("TLSv1.3")) {
			logger.fine("jdk.tls.client.protocols and related entries are configured in agent.properties file.");
			System.setProperty(agentProperty, jvmPropertyValueAgt);
			// Called after the property is set, so the new protocol list is the one picked up.
			E1AgentUtils.reInitTlsClientProtocols();
			String securePropertyValueJvm = null;
			agentProperty = "javax.net.ssl.keyStore";
			securePropertyValueJvm = agentConfigProperties.getProperty(privateInstanceName+"."+agentProperty);
			if (securePropertyValueJvm != null) {
				System.setProperty(agentProperty, securePropertyValueJvm);
			} else {
				logger.log(Level.WARNING, agentProperty+" property is not configured.");			
			}
			
			agentProperty = "javax.net.ssl.trustStore";
			securePropertyValueJvm = agentConfigProperties.getProperty(privateInstanceName+"."+agentProperty);
			if (securePropertyValueJvm != null) {
				System.setProperty(agentProperty, securePropertyValueJvm);
			} else {
				// Without a configured trust store, the JDK cacerts file is used.
				String defaultTrustStoreValue = E1AgentUtils.CACERTS_PATH;
				System.setProperty(agentProperty, defaultTrustStoreValue);
			}
			
			agentProperty = "javax.net.ssl.keyStoreType";
			securePropertyValueJvm = agentConfigProperties.getProperty(privateInstanceName+"."+agentProperty);
			if (securePropertyValueJvm != null) {
				System.setProperty(agentProperty, securePropertyValueJvm);
			} else {
				String defaultKeyStoreValue = "JKS";
				System.setProperty(agentProperty, defaultKeyStoreValue);
			}
			
			agentProperty = "javax.net.ssl.trustStoreType";
			securePropertyValueJvm = agentConfigProperties.getProperty(privateInstanceName+"."+agentProperty);
			if (securePropertyValueJvm != null) {
				System.setProperty(agentProperty, securePropertyValueJvm);
			} else {
				String defaultTrustStoreValue = "JKS";
				System.setProperty(agentProperty, defaultTrustStoreValue);
			}
			
			agentProperty = "javax.net.ssl.keyStorePassword";
			securePropertyValueJvm = agentConfigProperties.getProperty(privateInstanceName+"."+agentProperty);
			// A non-empty decode result means the stored value was already encoded. Otherwise the
			// plain stored value is used as-is and saved back encoded, so a plain password in the
			// file is encoded after the first start.
			String pswdDcrd = E1AgentUtils.DecodeBufferV1ForSM(securePropertyValueJvm);
			if (pswdDcrd != null && !(pswdDcrd.equalsIgnoreCase(""))) {
				System.setProperty(agentProperty, pswdDcrd);
			} else if (securePropertyValueJvm == null) {
				logger.log(Level.WARNING, agentProperty+" property is not configured.");
			} else {
				securePropertyValueJvm = agentConfigProperties.getProperty(privateInstanceName+"."+agentProperty);
				System.setProperty(agentProperty, securePropertyValueJvm);
				pswdDcrd = E1AgentUtils.EncodeBufferV1ForSM(securePropertyValueJvm); 
				agentConfigProperties.setProperty(privateInstanceName+"."+agentProperty, pswdDcrd);
				saveAgentConfiguration();
			}

			agentProperty = "javax.net.ssl.keyPassword";
			securePropertyValueJvm = agentConfigProperties.getProperty(privateInstanceName+"."+agentProperty);
			pswdDcrd = E1AgentUtils.DecodeBufferV1ForSM(securePropertyValueJvm);
			if (pswdDcrd != null && !(pswdDcrd.equalsIgnoreCase(""))) {
				System.setProperty(agentProperty, pswdDcrd);
			} else if (securePropertyValueJvm == null) {
				logger.log(Level.WARNING, agentProperty+" property is not configured.");
			} else {
				securePropertyValueJvm = agentConfigProperties.getProperty(privateInstanceName+"."+agentProperty);
				System.setProperty(agentProperty, securePropertyValueJvm);
				pswdDcrd = E1AgentUtils.EncodeBufferV1ForSM(securePropertyValueJvm); 
				agentConfigProperties.setProperty(privateInstanceName+"."+agentProperty, pswdDcrd);
				saveAgentConfiguration();
			}
			
			agentProperty = "javax.net.ssl.trustStorePassword";
			securePropertyValueJvm = agentConfigProperties.getProperty(privateInstanceName+"."+agentProperty);
			pswdDcrd = E1AgentUtils.DecodeBufferV1ForSM(securePropertyValueJvm);
			if (pswdDcrd != null && !(pswdDcrd.equalsIgnoreCase(""))) {
				System.setProperty(agentProperty, pswdDcrd);
			} else {				
				securePropertyValueJvm = agentConfigProperties.getProperty(privateInstanceName+"."+agentProperty);
				System.setProperty(agentProperty, securePropertyValueJvm);
				pswdDcrd = E1AgentUtils.EncodeBufferV1ForSM(securePropertyValueJvm); 
				agentConfigProperties.setProperty(privateInstanceName+"."+agentProperty, pswdDcrd);
				saveAgentConfiguration();
			}
		} else if (jvmPropertyValueJvm.contains("TLSv1.2") || jvmPropertyValueJvm.contains("TLSv1.3")) {	
			logger.fine("jdk.tls.client.protocols and related entries are configured as generic jvm arguments."+ System.getProperty("jdk.tls.client.protocols"));			
			// agentProperty still holds "jdk.tls.client.protocols" at this point.
			agentConfigProperties.setProperty(privateInstanceName+"."+agentProperty, jvmPropertyValueJvm);
			saveAgentConfiguration();
			String secureProperty = null;
			secureProperty = "javax.net.ssl.keyStore";
			String securePropertyValue = System.getProperty(secureProperty);
			if (securePropertyValue != null) {
				agentConfigProperties.setProperty(privateInstanceName+"."+secureProperty, securePropertyValue);
				saveAgentConfiguration();
			} else {
				logger.log(Level.WARNING, secureProperty+" property is not configured.");			
			}
			
			secureProperty = "javax.net.ssl.trustStore";
			securePropertyValue = System.getProperty(secureProperty);
			if (securePropertyValue != null) {
				agentConfigProperties.setProperty(privateInstanceName+"."+secureProperty, securePropertyValue);
			} else {
				String defaultTrustStoreValue = E1AgentUtils.CACERTS_PATH;				
				agentConfigProperties.setProperty(privateInstanceName+"."+secureProperty, defaultTrustStoreValue);
			}			
			saveAgentConfiguration();
			
			secureProperty = "javax.net.ssl.keyStoreType";
			securePropertyValue = System.getProperty(secureProperty);
			if (securePropertyValue != null) {
				agentConfigProperties.setProperty(privateInstanceName+"."+secureProperty, securePropertyValue);
			} else {
				String defaultKeyStoreValue = "JKS";
				agentConfigProperties.setProperty(privateInstanceName+"."+secureProperty, defaultKeyStoreValue);
			}
			saveAgentConfiguration();
			
			secureProperty = "javax.net.ssl.trustStoreType";
			securePropertyValue = System.getProperty(secureProperty);
			if (securePropertyValue != null) {
				agentConfigProperties.setProperty(privateInstanceName+"."+secureProperty, securePropertyValue);
			} else {
				String defaultTrustStoreValue = "JKS";
				agentConfigProperties.setProperty(privateInstanceName+"."+secureProperty, defaultTrustStoreValue);
			}
			saveAgentConfiguration();
			
			secureProperty = "javax.net.ssl.keyStorePassword";
			securePropertyValue = System.getProperty(secureProperty);
			if (securePropertyValue != null) {
				String pswdEncr = E1AgentUtils.EncodeBufferV1ForSM(securePropertyValue);
				agentConfigProperties.setProperty(privateInstanceName+"."+secureProperty, pswdEncr);				
				saveAgentConfiguration();
			} else {
				logger.log(Level.WARNING, secureProperty+" property is not configured.");			
			}
			
			secureProperty = "javax.net.ssl.keyPassword";
			securePropertyValue = System.getProperty(secureProperty);
			if (securePropertyValue != null) {
				String pswdEncr = E1AgentUtils.EncodeBufferV1ForSM(securePropertyValue);
				agentConfigProperties.setProperty(privateInstanceName+"."+secureProperty, pswdEncr);				
				saveAgentConfiguration();
			} else {
				logger.log(Level.WARNING, secureProperty+" property is not configured.");			
			}
			
			secureProperty = "javax.net.ssl.trustStorePassword";
			securePropertyValue = System.getProperty(secureProperty);
			if (securePropertyValue != null) {
				String pswdEncr = E1AgentUtils.EncodeBufferV1ForSM(securePropertyValue);
				agentConfigProperties.setProperty(privateInstanceName+"."+secureProperty, pswdEncr);				
			} else {
				// "changeit" is the default password of the JDK cacerts file. It is recorded when
				// no trust store password was given.
				String pswdEncr = E1AgentUtils.EncodeBufferV1ForSM("changeit");
				agentConfigProperties.setProperty(privateInstanceName+"."+secureProperty, pswdEncr);
			}
			saveAgentConfiguration();

		} else {
			logger.fine("jdk.tls.client.protocols and related entries are not configured.");
		}
	}

	/**
	 * Discovers the log files in the agent's logs directory and exposes them as jdeAgent logs.
	 * Only applies to the management console and standalone agents.
	 */
	public void reloadLogFiles()
	{
		if (getAgentType() == MANAGEMENT_SERVER || getAgentType() == STANDALONE_AGENT)
		{
			File logDir = new File(jdeHome, LOG_DIR);
			logger.log(Level.FINEST, "Discovering the log files exposed by the scf agent in path '"+logDir.getAbsolutePath()+"'.");
			ServerLogFile.discoverLogs("jdeAgent", "jdeAgent", logDir.getAbsolutePath(), new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					// Matches .log, .err and .out files, and rotated names containing ".log.",
					// except lock files. "x.log.1" is accepted, "home_0.log.lck" is not.
					return name.toLowerCase().endsWith(".log") || name.toLowerCase().endsWith(".err")
							|| name.toLowerCase().endsWith(".out")
							|| (name.toLowerCase().indexOf(".log.") != -1 && !name.toLowerCase().endsWith(".lck"));
				}
			}, false);
		}
	}

	/**
	 * Causes the appropriate jdelog.properties files to be reloaded by all JVMs
	 * of the instance with name given by the parameter <code>instanceName</code>.
	 * 
	 * Will take action only on running seaware servers.
	 */
	public void reloadJdelogPropertiesForInstance(String instanceName)
	{
		MBeanServerConnection[]conns = getEmbeddedAgentConnections(instanceName);
		ObjectName savman = null;
		String msg = "jde:instanceName=" + instanceName + ",targetType=webserver,metricName=saw_log_manager,metricType=runtime";
		try {
			// A malformed name leaves savman null, and each invoke below then fails and is logged.
			savman= new ObjectName(msg);
		} catch (MalformedObjectNameException e1) {
			logger.warning("Attempted to create objectName using a malformed String in reloadJdelogPropertiesForAllJVMsOfInstance.  Malformed String is '" + msg + "'");
		}
		String opName = "reloadJdelogProperties";
		Object[]params = new Object[]{};
		String[]signature = new String[]{};
		// A failure on one JVM is logged and does not stop the reload on the others.
		for(int i = 0; i<conns.length; i++)
		{
			try {
				conns[i].invoke(savman, opName, params, signature);
			}
			catch (Exception ex)
			{
				logger.log(Level.WARNING, "Encountered an exception triggering reload of jdelog.properties", ex);
			}
		}
	}

	/**
	 * Obtains the agent connections created from embedded agents in the seaware
	 * server of server name specified by the parameter <code>instanceName</code>.
	 * 
	 * For servers with multiple JVMs and gateway clusters where there may be agent
	 * jars on multiple JVMs, the method returns all connections from all JVMs.
	 * 
	 * An array of length 0 may be returned indicating no connections are currently
	 * available;  null is returned if the connections could not be obtained.
	 * @param instanceName
	 * @return the connections to the embedded agents of the instance
	 * @throws NullPointerException if instanceName is null
	 */
	public MBeanServerConnection[] getEmbeddedAgentConnections(String instanceName)
	{
		MBeanServer mBeanServer = Server.getServer().getMBeanServer();

		if (instanceName == null)
			throw new NullPointerException("instanceName must not be null");

		logger.log(Level.FINER, "Attempting to obtain a connection to the embedded instance named '" + instanceName + "'.");

		// "home" is the console itself, so its own MBeanServer is the only connection.
		if ("home".equals(instanceName))
		{
			// Return this mBeanServer instance
			return new MBeanServerConnection[]
			{
							mBeanServer
			};
		}
		else
		{
			List<MBeanServerConnection> connectionsList = new ArrayList<MBeanServerConnection>();

			try
			{
				// Allow Exceptions to be swallowed;  if one occurs then a null
				// value will be returned

				ObjectName clientConnectionQuery =
					ObjectName.getInstance("jde:targetType=client_connection,*");

				// Selects client connection MBeans whose instanceName matches and whose agentType
				// attribute is 4 (embedded).
				Set<ObjectName> clientConnections = mBeanServer.queryNames(clientConnectionQuery, 
						Query.and(Query.eq(Query.attr("instanceName"), Query.value(instanceName)),
								Query.eq(Query.attr("agentType"), Query.value(E1Agent.EMBEDDED_AGENT)))
						);

				Iterator<ObjectName> itClientConns = clientConnections.iterator();

				while (itClientConns.hasNext())
				{
					ObjectName name = itClientConns.next();
					//Obtain the connection to the embedded agent from its client connection MBean
					MBeanServerConnection agentConnection = (MBeanServerConnection) mBeanServer.getAttribute(name, "mBeanServerConnection");
					connectionsList.add(agentConnection);
				}//End for all client connections

				return
				connectionsList.toArray(new MBeanServerConnection[connectionsList.size()]);

			}//End try to find client connections
			catch (Throwable e)
			{
				logger.log(Level.FINE, "Unable to obtain the embedded agent MBeanServerConnection for instance '"+instanceName+"'.  It may not be running or may not contain a management agent.",e);
			}

			// null, unlike an empty array, means the lookup itself failed.
			return null;
		}
	}//End method getEmbeddedAgentConnections

	/**
	 * Returns the E1Agent JDE_HOME directory.
	 * @return JDE_HOME directory absolute path.
	 */
	public String getJdeHome() {
		return this.jdeHome;
	}

	/**
	 * Returns the host name of the host machine running the E1Agent.
	 * @return host name of the host machine running the E1Agent.
	 */
    public String getHostName()
    {
    	//If the hostname was already determined, return it
        if (hostName != null) {
            // Unsynchronized fast path; once set, the name never changes.
            return hostName;
        }
        // Fallback order: canonical name, then plain host name, then the IP address text. The
        // console's final "localhost" is not cached, so the next call tries again. Other agent
        // types throw instead.
        synchronized (E1Agent.class)
        {
            try {
            		this.hostName = getCanonicalHostNameByInetAddress();
                    logger.log(Level.CONFIG, "Resolved the canonical host name to be '"+this.hostName+"'.");
            }//End try
            catch(UnknownHostException e){
            	try {
                    if (InetAddress.getLocalHost() instanceof Inet6Address) {
                    		this.hostName = Inet6Address.getLocalHost().getHostName();
                    } else if (InetAddress.getLocalHost() instanceof Inet4Address) {
                    		this.hostName = Inet4Address.getLocalHost().getHostName();
                    }
                    logger.log(Level.CONFIG, "Resolved the host name to be '"+this.hostName+"'.");
                } catch (UnknownHostException ex) {
                     try {
                         if (InetAddress.getLocalHost() instanceof Inet6Address) {
                        	 this.hostName = Inet6Address.getLocalHost().getHostAddress();
                         } else if (InetAddress.getLocalHost() instanceof Inet4Address) {
                        	 this.hostName = Inet4Address.getLocalHost().getHostAddress();
                         }
                         logger.log(Level.CONFIG, "Resolved the host address to be '"+this.hostName+"'.");
                     } catch (UnknownHostException exx) {
                    	 
                    	 if (getAgentType() == MANAGEMENT_SERVER) {                    		
                     		 logger.log(Level.CONFIG, "Resolved the local host name to be 'localhost'.");
                     		 return "localhost";
                     	 } else {
                    	 
                    		 throw new NullPointerException("Unable to determine the host name. Unknown InetAddress " + exx.getMessage()); 
                    	 }
                     }
                }
            }//End catch
        }
        return this.hostName;
    }

    /**
     * Returns null when the local address is neither IPv4 nor IPv6.
     */
    private String getCanonicalHostNameByInetAddress() throws UnknownHostException {
         String lhostname = null;
         
         if (InetAddress.getLocalHost() instanceof Inet6Address) {
        	 lhostname = Inet6Address.getLocalHost().getCanonicalHostName();
         } else if (InetAddress.getLocalHost() instanceof Inet4Address) {
        	 lhostname = Inet4Address.getLocalHost().getCanonicalHostName();
         }
         return lhostname;
    }

	/**
	 * If this E1Agent is not a management server then this method runs the management
	 * server daemon in the calling thread to connect the agent to the configured
	 * management server.
	 * @throws MalformedURLException 
	 */

	public void connect() throws MalformedURLException
	{
		//If this is running in the agent, create the management server daemon thread in order to connect to the management console
		if (isManagementServer() == false)
		{
			logger.log(Level.FINE, "Creating the daemon thread used to establish a connection to the management console.");
			Thread clientDaemon = new Thread(new ManagementServerDaemonThread());
			// run is called directly: the heartbeat runs in the calling thread and blocks it until
			// shutdown. The Thread object is never started.
			clientDaemon.run();
		}//End if not a management server
	}//End connect method


	/**
	 * Returns the File object of the targets directory within the E1Agent JDE_HOME.
	 * @return the File object of the targets directory within the E1Agent JDE_HOME.
	 */
	public File getTargetsDirectory(){
		File targetDir = new File(jdeHome + File.separatorChar + TARGETS_DIR);
		
		if (targetDir.exists() && targetDir.isDirectory())
			return targetDir;
		else
			if (targetDir.mkdir())
				return targetDir;
		return null;
	}//End getTargetsDirectory

	/**
	 * Returns the targets.xml repository File used to maintain the the local targets (target instances)
	 * for this agent.
	 * @return File object of the targets.xml repository.
	 */
	public File getTargetInstanceRepository()
	{
		File targetDir = getTargetsDirectory();

		if (targetDir == null)
			return null;
		
		else {
			File targetRepositoryFile = new File(targetDir, "targets.xml");
			return targetRepositoryFile;
		}
	}//End getTargetInstanceRepository
	/**
	 * Returns the SCF Agent version.
	 */
	public String getVersion() {
		return version;
	}

	/** 
	 * Return the components directory.
	 */
	public File getComponentsDir(){
		return this.componentsDir;
	}

	/**
	 * Return the Orchestrations directory.
	 */
	public File getOrchestrationsDir(){
		return this.orchestrationsDir;
	}

	/**
	 * Returns true if this E1Agent is currently a management server.
	 * @return true if this E1Agent is currently a management server.
	 */
	public boolean isManagementServer() {
		return (this.agentType == MANAGEMENT_SERVER);
	}

	/**
	 * Obtains the value of the system property by the name provided by the parameter <code>name</code>.
	 * @param name system property whose value is to be obtained.
	 * @return value of the system property.
	 */
	public String getSystemProperty(String name){
		return System.getProperty(name);
	}//End getSystemProperty

	/**
	 * Returns a list of all system properties with name value pairs in the format of PropertyName = PropertyValue.
	 * @return list of all system properties with name value pairs in the format of PropertyName = PropertyValue.
	 */
	public String[] getSystemProperties(){
		Properties props = System.getProperties();
		// Each entry has the form "user.dir = /u01/jde".
		String[] properties = new String[props.size()];
		Enumeration enumeration = props.keys();
		int index = 0;
		while (enumeration.hasMoreElements()){
			String key = (String)enumeration.nextElement();
			properties[index++] = key + " = " + props.get(key);
		}
		return properties;
	}//End getSystemProperties()

	/**
	 * Returns the current time in milliseconds.
	 * @return current time in milliseconds.
	 */
	public long getCurrentTime(){
		return System.currentTimeMillis();
	}//End getCurrentTime
        
	/** 
	 * Dispatcher target for handling the setting of the configured management server
	 * name for this product (indicating the management console this product is registered with).
	 * @param name management server name (usually a hostname)
	 */
	public void setManagementServerName(String name) {
		// Only the file is changed. managementServerName in memory keeps its value until the agent
		// restarts. A failed save restores that value in the properties.
		if(name != null && name.length() != 0){
			try{
				agentConfigProperties.setProperty("management.server.name", name);
				saveAgentConfiguration();
			}
			catch (IOException ioex) {
				logger.log(Level.WARNING, "Unable to change the management server name to '" + name + "';  the current value '" + this.managementServerName+"' will still be used.");
				agentConfigProperties.setProperty("management.server.name", this.managementServerName);
			}
		}
		else
			throw new NullPointerException("Invalid name send to setManagementServerName()");
	}//End setManagementServerName

	/** 
	 * Dispatcher target for handling the setting of the updateAgent 
	 * flag for this product (indicating if the python scripts need to be extracted during scf agent startup).
	 * @param flag "true" when the python scripts need to be extracted
	 */
	public void setUpdateAgent(String flag) {

		if(flag != null && flag.length() != 0){
			try{
				agentConfigProperties.setProperty("updateagent", flag);
				saveAgentConfiguration();	
				// The field is updated only after the file was saved.
				this.updateAgent=flag;
				logger.log(Level.INFO, "Changed the updateagent flag to " + flag);
			}
			catch (IOException ioex) {
				logger.log(Level.WARNING, "Unable to change the updateagent flag to '" + flag + "';  the current value '" + this.updateAgent+"' will still be used.");
				agentConfigProperties.setProperty("updateagent",this.updateAgent);

			}
		}
		else
			throw new NullPointerException("Invalid flag sent to setUpdateAgent()");
	}
	
	/** 
	 * Dispatcher target for handling the getting of the updateAgent 
	 * flag for this product (indicating if the python scripts need to be extracted during scf agent startup).
	 */
	public String getUpdateAgent() {
		
			return this.updateAgent;
	
	} //get the updateAgent info

	/** 
	 * Dispatcher target for handling the getting of the configured management server
	 * name for this product (indicating the management console this product is registered with).
	 */
	public String getManagementServerName() {
		return this.managementServerName;
	}//End getManagementServerName

	/**
	 * Dispatcher target for handling the getting of the configured (management console)
	 * management server JMX port for this product.
	 * @return the management server JMX port
	 */
	public int getManagementServerPort() {
		return this.managementServerPort;
	}//End getManagementServerPort

	/**
	 * Dispatcher target used to set the configured (management console) JMX port
	 * to the value specified by the parameter <code>newPort<code>.  For the management
	 * console the listener is restarted on the new port.  If there is an issue with restarting
	 * the listener on the new port the setting will remain at the current value and
	 * an error will be sent.
	 * @param newPort
	 */
	public void setManagementServerPort(int newPort)
	throws SCFException
	{
		//If the port is the same as the current, ignore this request 
		if (managementServerPort == newPort)
			return;

		logger.log(Level.INFO, "Configuring the management console JMX port to value '" + newPort + "' from value '" + managementServerPort);

		try {
			//If this is a management server, restart the listener on the new port
			if(agentType == MANAGEMENT_SERVER)
			{
				// The console is told first, then the old listener stops and the new one starts. A
				// failure at any step leaves the field at the old port.
				ManagementConsole.getInstance().notifyJMXPort(newPort);
				//If there is an active listener, stop it
				if (Server.getServer().isListening())
					Server.getServer().stopListener();

				Server.getServer().startListener(newPort, agentType, managementServerUsingJMXSecurity);
			}//End if server already exists
			//Save the change in port to the configuration if this point was reached without an error
			agentConfigProperties.put("management.server.port", Integer.toString(newPort));
			saveAgentConfiguration();
			this.managementServerPort = newPort;
		}//End try change port value
		catch (Exception ex)
		{
			String errorMsg = "Unable to save the change in the management console JMX port from value '" + this.managementServerPort + "' to value " + newPort + ";  the server could not be started.  Verify the port is not already in use.";
			logger.log(Level.WARNING, errorMsg, ex);
			// 104 is the error code the console receives for this failure.
			throw new SCFException(104L, errorMsg, ex);
		}//End catch
		finally {
			// Always rewrites the entry from the field. After success both hold the new port;
			// after a failure the in-memory entry goes back to the old port.
			agentConfigProperties.put("management.server.port", Integer.toString(this.managementServerPort));
		}//End finally
	}//End setManagementServerPort

	/**
	 * Utility method for determining the folder where the oc4j config files are stored (usually $0C4J_HOME$/j2ee/home/config).
	 * It is used in getWebConfigFile and various other methods in determining the location of the config files
	 * @return the folder where the oc4j config files are stored.
	 */
	private String getOc4jConfigDir()
	{
		// Ends with a separator, so callers append a bare file name.
		return getJdeHome()+File.separatorChar+TARGETS_DIR+File.separatorChar+"oc4j"+ File.separatorChar+"j2ee"+ File.separatorChar+"home"+File.separatorChar+"config"+File.separatorChar;
	}

	/**
	 * Utility method for determining the fully-qualified name of the web site configuration file containing the
	 * http port management console is using.
	 * @return the fully-qualified name of the web site configuration file
	 */
	private String getWebConfigFile()
	{
		// Resolved once per instance. Later changes to server.xml are not seen until restart.
		if (webConfigFile != null)
			return webConfigFile;

		//Determine the config dir
		final String configDir = getOc4jConfigDir();
		final String serverXml = configDir + "server.xml";

		//Determine the web-site path attribute of the appropriate web-site node with default = 'true'
		XMLNodeList resultList = (XMLNodeList)E1AgentUtils.extractMultipleXMLNodes(serverXml, "/application-server/web-site", (NSResolver)null);
		//If it could be found
		if ( (resultList != null) && (resultList.getLength() > 0) )
		{
			int index = 0;
			// With several web-site nodes, the first one with default="true" wins. Otherwise node
			// 0 is used.
			if (resultList.getLength() > 1)
			{
				//Search list for node with default = true (note node 0 will be value if none are 'true')
				for (int i=0; i<resultList.getLength(); i++)
				{
					NamedNodeMap attributes = ((XMLNode)resultList.item(i)).getAttributes();
					Node defaultNode = attributes.getNamedItem("default");					
					if (defaultNode != null && defaultNode.getNodeValue().equalsIgnoreCase("true")){
						index = i;//Matched
						break;
					}
				}

			}//End if multiple nodes found

			// If we got here, we've found our node
			NamedNodeMap attributes = ((XMLNode)resultList.item(index)).getAttributes();
			Node portNode = attributes.getNamedItem("path");
			if (portNode != null)
			{
				String result = portNode.getNodeValue();
				if (result != null)
				{
					//Replace the / with the proper separator for the current OS
					result = result.replace('/', File.separatorChar);
					webConfigFile = configDir + result;
					return webConfigFile;
				}
			}//End if attribute node found
		}//End if lookup worked

		//Fall back to default-web-site.xml if the results could not be found
		webConfigFile = configDir + "default-web-site.xml";
		logger.log(Level.WARNING, "Was not able to determine appropriate webconfigfile for SM from "+serverXml + ".  Using default value of "+ webConfigFile+ ".");
		return webConfigFile;
		
	}//End getWebConfigFile

	/**
	 * Sets the management server HTTP port returned to agents other than the management console.
	 * @param port
	 */
	public void setManagementServerHttpPort(int port)
	{
		managementServerHttpPort = port;
	}

	/**
	 * Method for getting the configured (management console) management server HTTP port for this product.
	 * @return the configured (management console) management server HTTP port for this product.
	 */
	public int getManagementServerHttpPort()
	{
		// Other agents return the configured or pushed value. The console asks its application
		// server: type 1 reads the OC4J web site file, 2 reads WebLogic's config.xml, 3 reads
		// serverindex.xml.
		if (getAgentType() != MANAGEMENT_SERVER)
		{
			return managementServerHttpPort;								
		}			
				
		if(E1AgentUtils.getServerType() == 1)
		{
			return lookupManagementServerHttpPort();
		}
		else if(E1AgentUtils.getServerType() == 2)
		{			
            String serverInstanceName = System.getProperty("weblogic.Name");
            return lookupServerPortFromConfigXml(serverInstanceName);			
		}
		else if (E1AgentUtils.getServerType() == 3)
		{		
		    String SMC_SERVER = "SMC_Server_";
		    // With JDE.SM.APPNAME "SM1", the application server name is "SMC_Server_SM1_Console".
		    String appName = SMC_SERVER + E1AgentUtils.getSystemProperty("JDE.SM.APPNAME") + "_Console";
		    if (null == appName || "".equals(appName)) {
		        // If Application name not set then 
				logger.severe("getManagementServerHttpPort() unable to retrieve appName.\n");
				return -1;
		    }

		    String serverRoot = E1AgentUtils.getSystemProperty("server.root");
		    if (null == serverRoot || "".equals(serverRoot)) {
		        // If serverRoot not set then
				logger.severe("getManagementServerHttpPort() unable to retrieve serverRoot.\n");
				return -1;
		    }
		    HashMap portsMap = lookupPortsOfWasJ2eeServer(appName, Paths.get(serverRoot).normalize().toString());
		    if (null == portsMap || portsMap.size() == 0) {
				logger.severe("getManagementServerHttpPort() unable to retrieve portsMap for appName " + appName + " with serverRoot " + serverRoot + ".\n");
				return -1;
		    }
		    // -1 is the lookup's own not-found value, so it is treated like a missing entry.
		    Integer wcDftHstPort = (Integer)portsMap.get("WC_defaulthost");
		    if (null == wcDftHstPort || wcDftHstPort == -1) {
				logger.severe("getManagementServerHttpPort() unable to retrieve WC_defaulthost for appName " + appName + " with serverRoot " + serverRoot + ".\n");
				return -1;
		    }
		    return wcDftHstPort;
		}

		return -1;
				
	}

	/**
	 * Determine the HTTP port of the management server.  On WebLogic and the unified server type the
	 * server configuration is consulted;  otherwise the <code>&lt;web-site&gt; port</code> attribute
	 * within the web site configuration file is used.
	 * @return -1 when the value cannot be determined
	 */
	public int lookupManagementServerHttpPort()
	{
		// Returns -1 for any agent other than the console.
		if (getAgentType() != MANAGEMENT_SERVER)
		{
			logger.warning("lookupManagementServerHttpPort() called on a non-management agent.\n");
			return -1;
		}

		if (E1AgentUtils.getServerType() == 2) {
			String serverInstanceName = System.getProperty("weblogic.Name");
			return lookupServerPortFromConfigXml(serverInstanceName);		
		}
		
		if (E1AgentUtils.getServerType() == 3)
		{		
		    String SMC_SERVER = "SMC_Server_";
		    String appName = SMC_SERVER + E1AgentUtils.getSystemProperty("JDE.SM.APPNAME") + "_Console";
		    if (null == appName || "".equals(appName)) {
		        // If Application name not set then 
				logger.severe("getManagementServerHttpPort() unable to retrieve appName.\n");
				return -1;
		    }
		    String serverRoot = E1AgentUtils.getSystemProperty("server.root");
		    if (null == serverRoot || "".equals(serverRoot)) {
		        // If serverRoot not set then
				logger.severe("getManagementServerHttpPort() unable to retrieve serverRoot.\n");
				return -1;
		    }
		    HashMap portsMap = lookupPortsOfWasJ2eeServer(appName, Paths.get(serverRoot).normalize().toString());
		    if (null == portsMap || portsMap.size() == 0) {
				logger.severe("getManagementServerHttpPort() unable to retrieve portsMap for appName " + appName + " with serverRoot " + serverRoot + ".\n");
				return -1;
		    }
		    Integer wcDftHstPort = (Integer)portsMap.get("WC_defaulthost");
		    if (null == wcDftHstPort || wcDftHstPort == -1) {
				logger.severe("getManagementServerHttpPort() unable to retrieve WC_defaulthost for appName " + appName + " with serverRoot " + serverRoot + ".\n");
				return -1;
		    }
		    return wcDftHstPort;
		}
		
		String webConfigFile = getWebConfigFile();
		String xPathExpression = "/web-site/@port";//$NON-NLS-1$
		logger.info("Looking up management server's http port at xpath '"+xPathExpression+"' in file '"+webConfigFile+"'.");
		try {
			final String portStr = (String)E1AgentUtils.extractXMLValue(webConfigFile, xPathExpression, "java.lang.String", null);
			if (portStr == null)
				logger.warning("Obtained null for the String portStr when trying to read management server's http port from '"+webConfigFile+"' using xpath '"+xPathExpression+"'.");

			// parseInt(null) throws; the catch turns that into -1.
			return Integer.parseInt(portStr);
		} catch (Exception e) {
			logger.warning("Caught exception while trying to obtain management server's http port:  "+e.getMessage());
			return -1;
		}
	}//End lookupManagementServerHttpPort()

	public HashMap<String, Integer> lookupPortsOfWasJ2eeServer(final String serverName, final String serverRootDirectory) {
		// Both keys are preset to -1, so callers always find them in the map.
		HashMap<String, Integer> operationOutput = new HashMap<String, Integer>();
		operationOutput.put("WC_defaulthost", -1);
		operationOutput.put("WC_defaulthost_secure", -1);
		/**
		 * Following method will look at the directory specified and parse the <b>serverindex.xml</b> files and lookup for the required server by name 
		 * which is passed as operation input. This method will return the port information of the first matching server entry as map
		 * 
		 * Sample Input : 
		 *  lookupPortsOfWasJ2eeServer("SMC_Server_AppName_Console", "C:\<WAS_Root>\profiles\Profile1")
		 *  Sample Output :
		 *  <ul>
		 *  <li> WC_defaulthost => 9080 (means HTTP transport port for the Default Virtual Host for WAS Server specified )
		 *  <li> WC_defaulthost_Secure => -1 (means HTTPS transport port for the Default Virtual Host for WAS Server specified are not found )
		 *  
		 *  <li> WC_defaulthost => -1 (means HTTP transport port for the Default Virtual Host for WAS Server specified )
		 *  <li> WC_defaulthost_Secure => 9443 (means HTTPS transport port for the Default Virtual Host for WAS Server specified )
		 *  
		 *  <li> WC_defaulthost => 9080 (means HTTP transport port for the Default Virtual Host for WAS Server specified )
		 *  <li> WC_defaulthost_Secure => 9443 (means HTTPS transport port for the Default Virtual Host for WAS Server specified )
		 *  
		 *  <li> WC_defaulthost => -1 (means HTTP transport port for the Default Virtual Host for WAS Server specified are unable to be found )
		 *  <li> WC_defaulthost_Secure => -1 (means HTTPS transport port for the Default Virtual Host for WAS Server specified are unable to be found)
		 *  </ul>
		 */

		logger.info("Entering lookupPortsOfWasJ2eeServer");
		logger.fine("lookupPortsOfWasJ2eeServer server.root is " + serverRootDirectory + ".\n");
		if (serverRootDirectory == null || serverRootDirectory.trim().length() == 0) {
			logger.warning("lookupPortsOfWasJ2eeServer cannot determine the port info as the profilePath " + serverRootDirectory + " is not valid.");
			return operationOutput;
		}
		// Walks config/cells/<cell>/nodes/<node>/serverindex.xml under the profile root. It stops
		// at the first file with a matching server entry.
		final File ConfigDirectoryPath = new File(serverRootDirectory + File.separatorChar + "config" + File.separatorChar + "cells" + File.separatorChar);
		
		if (ConfigDirectoryPath.exists() && ConfigDirectoryPath.isDirectory()) {
			//Step 1 : Lookup the cell directory
			File[] cellDirectories = ConfigDirectoryPath.listFiles(new FileFilter() {
				public boolean accept(File pathname) {
					return pathname.isDirectory();
				}
			});
			for (int i = 0; i < cellDirectories.length; i++) {
				//Look for nodes Directory in it
				File nodesDirectory = new File(cellDirectories[i],"nodes");
				if (nodesDirectory.exists() && nodesDirectory.isDirectory()) {
					//Step 2 : Look to find all the node directories
					File[] nodeDirectories = nodesDirectory.listFiles(new FileFilter() {
						public boolean accept(File pathname) {
							return pathname.isDirectory();
						}
					});
					for (int j = 0; j < nodeDirectories.length; j++) {
						//Step 3: Look for serverindex.xml file in each
						File serverIndexFile = new File(nodeDirectories[j],"serverindex.xml");
						if (serverIndexFile.exists() && !serverIndexFile.isDirectory()  && serverIndexFile.canRead()) {
							logger.info("Parsing the server index file '"+serverIndexFile.getAbsolutePath()+"'.");
							// Open it and search for given server name
							try {
								// Build java document using DOM Parser
							    XMLDocument xml = E1AgentUtils.parseXmlDocumentUsingDOMParser(serverIndexFile);
								// Get all the nodes where server name specified is found
								String xPath = "//serverEntries[@serverName='" + serverName +"' and @serverType='APPLICATION_SERVER']";								
								NodeList serverEntryNodeList = xml.selectNodes(xPath);
								for(int k=0;k<serverEntryNodeList.getLength();k++){
									XMLNode currentNode = (XMLNode)serverEntryNodeList.item(k);
									// Skip anything that is not an element
									if (currentNode==null || currentNode.getNodeType() != Node.ELEMENT_NODE) continue;

									// The path is relative to the serverEntries element and reads
									// the port attribute of its WC_defaulthost endpoint.
									Node WC_dftHstPort = currentNode.selectSingleNode("specialEndpoints[@endPointName='WC_defaulthost']/endPoint/@port");
									if(null != WC_dftHstPort){
										logger.info("Found the WC_defaulthost port for "+((Element)currentNode).getAttribute("serverName")+" to be "+WC_dftHstPort.getNodeValue());
										operationOutput.remove("WC_defaulthost");
										operationOutput.put("WC_defaulthost", Integer.parseInt(WC_dftHstPort.getNodeValue()));
									}
									else logger.severe("wcDftHstPort is null, cannot determine WC_defaulthost.");

									// Look to see if there is secure port too
									Node WC_dftHstPortSec = currentNode.selectSingleNode("specialEndpoints[@endPointName='WC_defaulthost_secure']/endPoint/@port");
									if (null != WC_dftHstPortSec) {
										logger.info("Found the WC_defaulthost_secure port for "+((Element)currentNode).getAttribute("serverName")+" to be "+WC_dftHstPortSec.getNodeValue());								    						  
										operationOutput.remove("WC_defaulthost_secure");
										operationOutput.put("WC_defaulthost_secure", Integer.parseInt(WC_dftHstPortSec.getNodeValue()));
									}
									else logger.severe("wcDftSecHstPort is null, cannot determine WC_defaulthost_secure.");

									logger.info("Exiting lookupPortsOfWasJ2eeServer");
									// Returns after the first matching element, even when its
									// ports were not found.
									return operationOutput;
								}
							} catch (Exception e) {							
								logger.warning("Error parsing serverindex.xml at location '"+serverIndexFile.getAbsolutePath()+"'.");		
								logger.warning("Exception: " + e.getMessage());
								// A parse error in any file ends the whole search with the ports
								// found so far.
								return operationOutput;
							}
						}
					}
				}				
			}
		}	

		return operationOutput;
	}

	public int lookupServerPortFromConfigXml(String serverInstanceName)
	{
		//Determine the port only when running in the management console on WebLogic (server type 2)
		logger.info("Entering lookupServerPortFromConfigXml");
		if (getAgentType() != MANAGEMENT_SERVER || (E1AgentUtils.getServerType() != 2))
		{
			logger.warning("lookupServerPortFromConfigXml() called on a non-management agent and / or not on WLS.\n");
			return -1;
		}	

		try {						
			// Looked up once and cached. A preset port from setManagementServerHttpPort also skips
			// the lookup.
			if (managementServerHttpPort == -1)
			{												
				String[] portAndSSL = lookupServerDetailsFromConfigXml(false, serverInstanceName);										
	
				// The SSL flag is set as a side effect; lookupManagementServerUsingSSLOnWLS reads
				// it.
				if (Boolean.parseBoolean(portAndSSL[1])) {
					managementServerUsingSSL = true;				
				}
				else {
					managementServerUsingSSL = false;
				}		
												
				// A "-1" result parses to -1, which stays unknown, so the next call looks it up
				// again.
				managementServerHttpPort = Integer.parseInt(portAndSSL[0]);
			}
						
			logger.info("Exiting lookupServerPortFromConfigXml");
			return managementServerHttpPort;
		} catch (Exception  ex) {							
			logger.warning("Error parsing config.xml.");		
			logger.warning("Exception: " + ex.getMessage());
			return -1;
		}
	}
	
	public String[] lookupAdminServerDetailsFromConfigXml() {
		logger.info("Entering lookupAdminServerDetailsFromConfigXml");
		
		if (getAgentType() != MANAGEMENT_SERVER || (E1AgentUtils.getServerType() != 2))
		{
			logger.warning("lookupAdminServerDetailsFromConfigXml() called on a non-management server and / or not on WLS.\n");
			return null;
		}									

		try {		
		
		String[] portAndSSL = new String[2];	
		
		// Looked up once. A missing port falls back to WebLogic's defaults: 7002 with SSL, 7001
		// without.
		if (adminServerPort == -1)
		{		
		    portAndSSL = lookupServerDetailsFromConfigXml(true, null);
			
		  adminServerUsingSSL = Boolean.parseBoolean(portAndSSL[1]);
		  adminServerPort = Integer.parseInt(portAndSSL[0]);
			
		  if (this.adminServerUsingSSL && adminServerPort == -1) {
			  logger.info("lookupAdminServerDetailsFromConfigXml() cannot determine the port info so setting 7002 as default admin server port as ssl is enabled.\n");
			  adminServerPort = 7002;
		  }
		  else if (!this.adminServerUsingSSL && adminServerPort == -1) {
			  logger.info("lookupAdminServerDetailsFromConfigXml() cannot determine the port info so setting 7001 as default admin server port.\n");
			  adminServerPort = 7001;
		  }
		  		  
		}				
		
		// Returned as text, e.g. {"7001", "false"}: port first, SSL flag second.
		portAndSSL[0] = adminServerPort + "";
		portAndSSL[1] = adminServerUsingSSL + "";
		logger.info("Exiting lookupAdminServerDetailsFromConfigXml");
		return portAndSSL;
		}catch (Exception  ex) {							
			logger.warning("Exception: " + ex.getMessage());					
		}			
		return null;
		}		

	
	/**
	 * This method returns the port and SSL status of the server. 
	 * If adminServer is true, this method looks up the admin server details from config.xml
	 * else only server port details will be retrieved.
	 * @param adminServer  if true, returns admin server port and ssl details from config.xml, otherwise returns the specified server port and ssl details from config.xml.
	 * @param serverName	   if adminServer is true, this paramter is not required, otherwise this should be valid server name
	 * @return A String array containing port and SSL status
	 * @throws Exception	
	 */
	private String[] lookupServerDetailsFromConfigXml(boolean adminServer, String serverName) throws Exception 
	{
		// config.xml is read from config/config.xml under the JVM's working directory.
		String appSystemDir = Paths.get(E1AgentUtils.getSystemProperty("user.dir")).normalize().toString();
		logger.fine("lookupServerDetailsFromConfigXml() user.dir is " + appSystemDir + ".\n");
		if (appSystemDir != null) {
			File configXML = new File(appSystemDir+File.separatorChar+"config"+File.separatorChar+"config.xml");
		
			logger.info("Parsing the config.xml file '"+configXML.getAbsolutePath()+"'.");
			
			String[] portAndSSL = new String[2];				
	
				XMLDocument xml = E1AgentUtils.parseXmlDocumentUsingDOMParser(configXML);
				if (adminServer) {		    
					XMLElement domainNode = (XMLElement)xml.getDocumentElement();
					// For the admin server, the name comes from the root's admin-server-name
					// child.
					serverName = E1AgentUtils.getChildElementValue(domainNode, "admin-server-name");
				}
				
				// With SSL enabled, the port is the SSL listen-port. Otherwise it is the server's
				// plain listen-port.
				XMLElement ssl = (XMLElement)xml.selectSingleNode(xpathPrefixForServerInConfigXml + serverName + "']/ns:ssl/ns:enabled", configXmlResolver);
				
				if (ssl != null && Boolean.parseBoolean(ssl.getTextContent())) {									
					portAndSSL[1] = "true";														
					XMLElement portElement = (XMLElement)xml.selectSingleNode(xpathPrefixForServerInConfigXml + serverName + "']/ns:ssl/ns:listen-port", configXmlResolver);					
					if (portElement == null)			
						portAndSSL[0] = "-1";							
					else						
						portAndSSL[0] = portElement.getTextContent();						
				}
				else {	
					portAndSSL[1] = "false";	
					XMLElement portElement = (XMLElement)xml.selectSingleNode(xpathPrefixForServerInConfigXml + serverName + "']/ns:listen-port", configXmlResolver);
					if (portElement == null)
						portAndSSL[0] = "-1";						
					else
						portAndSSL[0] = portElement.getTextContent();													
				}				
				
				// An empty element counts as missing, so the port becomes "-1".
				if(portAndSSL[0] == null || portAndSSL[0].trim().equalsIgnoreCase(""))
					portAndSSL[0] = "-1";
				
				if(portAndSSL[1] == null || portAndSSL[1].trim().equalsIgnoreCase(""))
					portAndSSL[1] = "false";
				
				logger.info("Found the port for "+serverName+" to be "+portAndSSL[0] + " and ssl enabled status is " + portAndSSL[1]);																											
				
			logger.info("Exiting lookupServerDetailsFromConfigXml");		
		
			return portAndSSL;		
		}			
		else {
			logger.warning("lookupServerDetailsFromConfigXml() cannot determine the port info as the user.dir property is not set.\n");
			throw new Exception("Cannot determine the port info as the user.dir property is not set.");
		}		
	}
	

	/**
	 * Method for getting the pre-configured (management console) management server IP value for this product.
	 * @return the pre-configured (management console) management server IP value for this product.
	 */
	public String getManagementServerIP() {
		// Cached after the first call; a resolution failure keeps the host name instead of an
		// address.
		if (managementServerIP != null)
			return managementServerIP;

		// InetAddress.getByName(null) returns the loopback address.
		managementServerIP = getManagementServerName();
		try {
			managementServerIP = InetAddress.getByName(managementServerIP).getHostAddress();
		}

		catch (UnknownHostException e) {
			logger.warning("Could not resolve management server's http hostname (" + managementServerIP + ") to an IP address (unknown host).  Storing hostname instead of IP.  [" + e.getMessage() + "]");
		}

		catch (SecurityException e) {
			logger.warning("Could not resolve management server's http hostname (" + managementServerIP + ") to an IP address (security exception).  Storing hostname instead of IP.  [" + e.getMessage() + "]");
		}

		// Empty becomes null, so the URL builders report an unknown host.
		if (managementServerIP.equals(""))
			managementServerIP = null;

		return managementServerIP;
	}

	public void setManagementServerUsingSSL(boolean useSSL)
	{
		managementServerUsingSSL = useSSL;
	}

	public boolean isManagementServerUsingSSL()
	{
		// Other agents return the configured or pushed flag. The console asks its application
		// server by server type.
		if (getAgentType() != MANAGEMENT_SERVER)
		{
			return managementServerUsingSSL;								
		}			
				
		if(E1AgentUtils.getServerType() == 1)
		{
			return lookupManagementServerUsingSSL();
		}
		else if(E1AgentUtils.getServerType() == 2)
		{			
            return lookupManagementServerUsingSSLOnWLS();			
		}
		else if (E1AgentUtils.getServerType() == 3)
		{
		    return lookupManagementServerUsingSSLOnWAS();
		}

		return false;
	}

	public boolean getManagementServerUsingSSL(){ return isManagementServerUsingSSL(); }

	public boolean getManagementServerUsingSecureJMX(){ return managementServerUsingJMXSecurity; }

	public boolean lookupManagementServerUsingSSL()
	{
		if (getAgentType() != MANAGEMENT_SERVER ) {
			logger.warning("lookupManagementServerUsingSSL() called on a non-management agent.\n");
			return false;
		}
		if (E1AgentUtils.getServerType() == 2) {
            return lookupManagementServerUsingSSLOnWLS();
		} else if (E1AgentUtils.getServerType() == 3) {
            return lookupManagementServerUsingSSLOnWAS();
		}
		
		String webConfigFile = getWebConfigFile();
		String xPathExpression = "/web-site/@secure";//$NON-NLS-1$
		logger.info("Looking up whether management server is using ssl/https at xpath '"+xPathExpression+"' in file '"+webConfigFile+"'.");
		try {
			final String securityStr = (String)E1AgentUtils.extractXMLValue(webConfigFile, xPathExpression, "java.lang.String", null);
			if( securityStr != null && securityStr.compareToIgnoreCase("true") == 0 ){ return true; }
			else return false;
		} catch (Exception ex) {
			logger.warning("Caught exception while trying to determine whether management server is using ssl/https:  "+ex.getMessage());
			return false;
		}
	}

	public boolean lookupManagementServerUsingSSLOnWAS()
	{
		if (getAgentType() == MANAGEMENT_SERVER && E1AgentUtils.getServerType() == 3) {
			// On WAS the console is always reported as not using SSL.
			return false;
		}
		
		logger.warning("lookupManagementServerUsingSSLOnWAS() called on a non-management agent and / or not on WAS.\n");
		return false;
	}

	public boolean lookupManagementServerUsingSSLOnWLS()
	{		
		// Returns the flag set by lookupServerPortFromConfigXml. It only reflects config.xml after
		// the HTTP port lookup has run.
		if( getAgentType() == MANAGEMENT_SERVER && (E1AgentUtils.getServerType() == 2) ){ return managementServerUsingSSL; }					
			
		logger.warning("lookupManagementServerUsingSSLOnWLS() called on a non-management agent and / or not on WAS.\n");
		return false;
	}

	public String getManagementServerURL() {
		String hostname = getManagementServerIP();
		// The port is fetched before the SSL flag. On WebLogic, the port lookup is what sets the
		// flag.
		int port = getManagementServerHttpPort();
		String instanceName = getInstanceName();

		if (hostname != null && port != -1 && instanceName != null) {
			String protocol = (isManagementServerUsingSSL() ?  "https" : "http");
			return protocol+"://"+hostname+":"+port+"/manage/target?instanceName="+instanceName+"&targetType=webserver";
		}
		else {
			if (hostname == null)
				logger.warning("getManagementServerURL cannot determine URL - hostname for management server is unknown.");
			if (port == -1)
				logger.warning("getManagementServerURL cannot determine URL - http port for management server is unknown.");
			if (instanceName == null)
				logger.warning("getManagementServerURL cannot determine URL - instanceName is unknown.");
			return null;
		}
	}

	public String getManagementServerWebURL() {
		String hostname = getManagementServerIP();
		int port = getManagementServerHttpPort();

		if (hostname != null && port != -1) {
			String protocol = (isManagementServerUsingSSL() ?  "https" : "http");
			return protocol+"://"+hostname+":"+port+"/manage";
		}
		else {
			if (hostname == null)
				logger.warning("getManagementServerURL cannot determine URL - hostname for management server is unknown.");
			if (port == -1)
				logger.warning("getManagementServerURL cannot determine URL - http port for management server is unknown.");
			return null;
		}
	}

	public String getLogsDirectory(){
		File logsDir = new File(getJdeHome(), LOG_DIR);
		// null when the directory neither exists nor can be created.
		if (!logsDir.isDirectory() && !logsDir.mkdirs())
			return null;
		return logsDir.getAbsolutePath();
	}

	public boolean fileExists(String name)
	{
		try {
			File g = new File(name);
			// false for directories and for any error, including a null name.
			return g.exists() && !g.isDirectory();
		}
		catch (Throwable t){
			return false;
		}	
	}//End fileExists

	public boolean directoryExists(String name){
		if (name == null) throw new NullPointerException("Invalid directory passed to directoryExists()");
		try {
			File g = new File(name);
			return g.exists() && g.isDirectory();
		}
		catch (Throwable t){
			return false;
		}	
	}//End directoryExists


	public String getInstanceName(){
		// The standalone agent has no instance name and gets null.
		switch (agentType) {
		case MANAGEMENT_SERVER : { return "home"; }
		case EMBEDDED_AGENT : { return System.getProperty("jde.instance.name"); }
		default :
			return null;
		}
	}

	public File getConfigDir() {
		return configDir;
	}

	public int getListenPort()
	{
		return Server.getServer().getListenPort();
	}


	/**
	 * Method for getting the 'used' memory of the running JVM.
	 * @return the 'used' memory of the running JVM.
	 */
	public long getJavaHeapSize()
	{
		// Used equals total minus free: 512 MB total with 200 MB free is 312 MB.
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();

	}

	public long getJavaTotalMemory()
	{
		return Runtime.getRuntime().totalMemory();
	}

	public long getJavaFreeMemory()
	{
		return Runtime.getRuntime().freeMemory();
	}

	public long getJavaMaxMemory()
	{
		return Runtime.getRuntime().maxMemory();
	}

	/**
	 * Creates a new File object for the given parent directory and file name.
	 * @param parent
	 * @param filename
	 * @return the File object
	 */
	public Object getPersistenceLocation(String parent, String filename){
		return new File(parent, filename);
	}//End getPersistenceLocation

	public void handleNotification(Notification notification, Object obj)
	{
		try {
			// Notifications are dropped until setModelMBean supplies a target.
			if (modelMBean != null)
				modelMBean.sendNotification(notification);
		}
		catch (Throwable t){
			logger.log(Level.WARNING, "Failed to send notification '"+notification.getType()+"' to the modelMBean implementation.",t);
		}
	}//End handleNotification

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType(){
		// The console always reports "mgmtconsole", whatever was set.
		if (getAgentType() == MANAGEMENT_SERVER ) { return "mgmtconsole";	}
		return this.targetType;
	}

	public int getAgentType(){

		// Resolved once. jde.agent.standalone=true makes a standalone agent. Otherwise the
		// console's BaseServlet class on the classpath makes a console, and anything else is
		// embedded.
		if (this.agentType != UNKNOWN_AGENT) return this.agentType;

		//A standalone agent is identified by the system property, otherwise the
		//presence of the management console classes decides the agent type

		String agentTypeStr = System.getProperty("jde.agent.standalone", "false");
		if ("true".equals(agentTypeStr)) { 
			this.agentType = STANDALONE_AGENT;
		}
		else {

			try {
				Class.forName("com.brivoza.mgmt.web.BaseServlet");
				this.agentType = MANAGEMENT_SERVER;
			}
			catch (Throwable t){
				this.agentType = EMBEDDED_AGENT;
			}
		}//End else determine agent type from classpath

		logger.log(Level.CONFIG, "Resolved the agent type to '"+this.agentType+"'.");

		return this.agentType;
	}//End getAgentType

	public static String getAgentTypeString(int agentType) {
		switch (agentType) {
		case MANAGEMENT_SERVER : { return "MANAGEMENT_SERVER";	}
		case STANDALONE_AGENT: { return "STANDALONE_AGENT"; }
		case EMBEDDED_AGENT: { return "EMBEDDED_AGENT";}
		default: return "UNKNOWN_AGENT";
		}
	}

	public MBeanServerConnection getManagementServerConnection()
	{
		//Return the current server if this is the server, otherwise the client connection to the server
		if( agentType == MANAGEMENT_SERVER ){ return Server.getServer().getMBeanServer(); }

		//If client isn't set up, return null
		if (clientDaemonThread == null) return null;

		// null before the first connection, and after the connection is lost until the heartbeat
		// reconnects.
		return clientDaemonThread.getMBeanServerConnection();
	}

	/**
	 * Dynamically creates an instance of the registry managed bean type and registers it
	 * with the given object name.
	 * @param managedBeanName the managed bean type in the registry
	 * @param objectNameValue the object name to register the instance with
	 * @param args the constructor arguments
	 * @param argClasses the class names of the constructor arguments
	 * @return the object name of the registered instance, or null if a name is missing
	 * @throws Exception
	 */
	public String createManagedBean(String managedBeanName, String objectNameValue, Object args[], String argClasses[])
	throws Exception
	{
		// A missing name returns null without creating anything.
		if (managedBeanName == null || objectNameValue == null) return null;

		//Determine the managed bean instance from the name
		ManagedBean bean = Server.getServer().getRegistry().findManagedBean(managedBeanName);
		if (bean == null)
			throw new Exception("The specified managed bean type '" + managedBeanName+"' was not found in the registry.");

		//Try to load the class with the classloader that instantiated the MBeanServer so that
		//we can lookup any classes in the classpath;  if that fails try again with this classloader
		Class clazz;
		try {
			// The MBeanServer's class loader repository is tried first, then this class's loader.
			clazz = Server.getServer().getMBeanServer().getClassLoaderRepository().loadClass(bean.getType());
		}//End if not found
		catch (ClassNotFoundException e){
			clazz = Class.forName(bean.getType());
		}//End catch

		//Build the object values and determine the types if these are not primitives
		Class[] argTypes = new Class[argClasses.length];
		for (int i=0; i<argClasses.length; i++)
			argTypes[i] = (E1AgentUtils.getPrimitiveClass(argClasses[i]) != null ? E1AgentUtils.getPrimitiveClass(argClasses[i]) : Class.forName(argClasses[i]) );
		// Needs a public constructor whose parameter types match exactly.
		Constructor constructor = clazz.getConstructor(argTypes);

		Object obj = constructor.newInstance(args);
		ObjectName objectName = null;

		//Register the instance with the dynamic registry
		objectName = Server.getServer().getRegistry().registerComponent(obj, objectNameValue, managedBeanName).getObjectName();

		//If this is a notification broadcaster, have this class listen for notifications
		if (obj instanceof NotificationBroadcaster){
			try {
				// The agent listens with the bean itself as handback, and relays its notifications
				// through handleNotification.
				Server.getServer().getMBeanServer().addNotificationListener(ObjectName.getInstance(objectName.toString()), this , null, obj);
			}
			catch (Throwable t) {
				logger.log(Level.WARNING, "Failed to add a notification listener for the  MBean with name '" + objectName.toString() + "', notifications not be handled.", t);
			}
		}//End if this is a notification broadcaster

		return objectName.toString();
	}//End createManagedBean

	/**
	 * Returns the argument signature for the createManagedBean method.
	 * @return the argument signature
	 */
	public static String[] getCreateManagedBeanSignature(){
		// JVM type names: "[Ljava.lang.Object;" is Object[] and "[Ljava.lang.String;" is String[].
		return new String [] {"java.lang.String", "java.lang.String", "[Ljava.lang.Object;", "[Ljava.lang.String;"};
	}

	public ObjectName getObjectName() {
		return objectName;
	}

	public ObjectName preRegister(MBeanServer server, ObjectName name){
		// Keeps the name the MBeanServer registers the agent under and accepts it unchanged.
		this.objectName = name;
		return name;
	}//End preRegister

	public void postRegister(Boolean done) {}
	public void preDeregister() {}
	public void postDeregister() {
		objectName = null;
	}//End postDeregister method

	/**
	 * Returns the first IPv4 address of the local network interfaces that is not
	 * site local, wildcard, link local, loopback or multicast.
	 */
    public String getPublicIpAddress() {
    	System.out.println("Inside Public IP Address Method");
    	try {
    		// Returns the first IPv4 address that is not private, wildcard, link-local, loopback
    		// or multicast; interface order depends on the OS. A host with only 10.x or 192.168.x
    		// addresses gets null.
    		Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
            	NetworkInterface current = interfaces.nextElement();
            	Enumeration<InetAddress> addresses = current.getInetAddresses();
                while (addresses.hasMoreElements()) {
                	InetAddress currentAddress = addresses.nextElement();
                    if (currentAddress instanceof Inet4Address) {
                    	if (!currentAddress.isSiteLocalAddress() &&
                			!currentAddress.isAnyLocalAddress() &&
                			!currentAddress.isLinkLocalAddress() &&
                			!currentAddress.isLoopbackAddress() &&
                			!currentAddress.isMulticastAddress()) {
                    		
                    		publicIpAddress = currentAddress.getHostAddress();
                    		System.out.println("Updating Public IP Address with:" + publicIpAddress);
                    		return publicIpAddress;
                    	}
                    	System.out.println("Printing IP Address :" + currentAddress.getHostAddress());
                    }
                    
                }
            }
            
            return null;
        }
        catch(Exception e) {
                e.printStackTrace();
                return null;
        }
    	
    }


	public synchronized void shutdown()
	{
		// Set first, so the heartbeat loop stops at its next check even if the server shutdown
		// fails.
		isShutDown = true;

		if (Server.serverExists())
		{
			try {
				Server.getServer().shutdown();
			}
			catch (Throwable t)
			{
				logger.log(Level.WARNING, "Caught an unexpected exception while shutting down the server, this can be ignored.",t);
				theAgent = null;
			}
		}
	}

	public void setModelMBean(ModelMBean mbean)
	{
		modelMBean = mbean;		
	}

	public long getStartTime() {
		return startTime;
	}

	public long getAgentBuildNumber() {
		return SCFAGENT_BUILD_NUMBER;
	}

	public synchronized void updateAgent(long versionToUpdateTo)
	{
		this.shutdown();				
		// Exit status 32 sets this exit apart from stopAgent, which exits with 1.
		Runtime.getRuntime().exit(32);
	}//End updateAgent()

	public String getDescriptorFieldValueForObject(ObjectName objectName, String attributeName, String fieldNameForOutputValue)
	{		
		try{
			MBeanInfo info = Server.getServer().getMBeanServer().getMBeanInfo(objectName);
			if( info != null && info instanceof ModelMBeanInfo )
			{				
				Descriptor descriptor = null;
				// With an attribute name, that attribute's descriptor is used. Without one, the
				// MBean's own descriptor is used.
				if( attributeName != null )
				{
					ModelMBeanAttributeInfo[] attributeArray = (ModelMBeanAttributeInfo[])((ModelMBeanInfo)info).getAttributes();								
					if( attributeArray != null && attributeArray.length > 0 )
					{
						for( int i = 0; i < attributeArray.length; i++ )
						{
							if( attributeName.equals(attributeArray[i].getName()) )
							{
								descriptor = attributeArray[i].getDescriptor();
								break;
							}						
						}//end loop going through attribute info
					}//end looping through attribute list
					else return null;
				}//end not root descriptor for object
				else descriptor = ((ModelMBeanInfo)info).getMBeanDescriptor();				
				
				if( descriptor != null && descriptor.getFieldValue(fieldNameForOutputValue) != null )
					return descriptor.getFieldValue(fieldNameForOutputValue).toString();
			}//end ModelMBean with info loaded
		}//end try
		catch( Throwable throwable ){ return null; }
			
		// Also null for MBeans without model info, an unknown attribute, a missing field, or any
		// error.
		return null;
	}//end getDescriptorFieldValueForObject
	
	
	public Boolean verifyCertificateValidityForNextXDays(int numberOfDays) {
		Boolean retBoolean = false;
		
		String certificateName = getAgentProperty("CertificateFile");
		//The certificate file is expected in the components folder.
		String certificateFilePath = getComponentsDir() + File.separator + certificateName;

		logger.log(Level.FINER, "verifyCertificateValidityForNextXDays: Entering certificateFilePath " + certificateFilePath + " numDays " + numberOfDays);
		if (new File(certificateFilePath).exists() && new File(certificateFilePath).canRead()) {
			try {
				CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
				FileInputStream is = new FileInputStream(certificateFilePath);
				X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(is);
				// Validity is checked at now plus the given days. With 30, a certificate that
				// expires within 30 days fails.
				Date todaysDate = new Date(System.currentTimeMillis());
				Calendar validTillDate = Calendar.getInstance();
				validTillDate.setTime(todaysDate);
				validTillDate.add(Calendar.DATE, numberOfDays);
				certificate.checkValidity(validTillDate.getTime());
				is.close(); // Close the input stream otherwise the file remains open
				retBoolean = true;
				logger.log(Level.FINER, "verifyCertificateValidityForNextXDays: Exiting with success for certificateFilePath " + certificateFilePath);
			} catch (CertificateException certificateException) {
				logger.log(Level.SEVERE, "verifyCertificateValidityForNextXDays: Certificate Exception for certificateFilePath " + certificateFilePath + " " +  certificateException.getMessage()); 
			} catch (IOException ex) {
				logger.log(Level.SEVERE, "verifyCertificateValidityForNextXDays: IOException for certificateFilePath " + certificateFilePath + " " + ex.getMessage());
			}
		}
		return retBoolean;
	}
	
	/**
	 * Adds the components certificate to the JDK cacerts trust store under the alias it has in the
	 * agent keystore, unless cacerts already holds it. cacerts is rewritten in place. Failures are
	 * logged and reported as false.
	 */
	public Boolean importCertificatesIntoKeystore(String keystorePswd, String truststorePswd, String agentKeystoreFile) throws Exception {
		logger.log(Level.FINER, "importCertificatesIntoKeystore: Entering");
		
		Boolean retBoolean = false;

		if (truststorePswd == null)
		{
			// "changeit" is the JDK cacerts default password.
			truststorePswd = "changeit"; // Default value of trust store password incase of Null.
			logger.log(Level.WARNING, "Setting trust store credentials to default.");
		}
		
		try {
			
			// Looking for the certificate..
			String certFileName = getAgentProperty("CertificateFile");			
			if (null == certFileName || "".equals(certFileName)) {
				throw new Exception("CertificateFile entry not available in the agent.properties file.");
			}

			String certFilePath = getComponentsDir() + File.separator + certFileName;
			if (new File(certFilePath).exists() && new File(certFilePath).canRead()) {				
				logger.log(Level.FINER, "Certificate found at " + certFilePath);
			} else {
				throw new Exception("File not found or unable to access " + certFilePath + ".");
			}
			FileInputStream is = new FileInputStream(certFilePath);
			BufferedInputStream bis = new BufferedInputStream(is);			
			CertificateFactory generator = CertificateFactory.getInstance("X.509");
			Certificate trustedCert = generator.generateCertificate(bis);		

			FileInputStream cacertIs = new FileInputStream(E1AgentUtils.CACERTS_PATH);															
			KeyStore trustStore = KeyStore.getInstance("JKS");
			trustStore.load(cacertIs, truststorePswd.toCharArray());
			cacertIs.close();  // Close the input  stream otherwise the entry remains open
			// null when cacerts does not contain this certificate, which is the case that triggers
			// the import.
			String trustStoreAlias = trustStore.getCertificateAlias(trustedCert);
			logger.log(Level.FINER, "Trust store certificate alias is  " + trustStoreAlias);
			
			// Looking for the keystore..
			String keystoreName = getAgentProperty("KeystoreFile");			
			if (null == keystoreName || "".equals(keystoreName)) {
				throw new Exception("KeystoreFile entry not available in the agent.properties file.");
			}

			String keystoreFilePath = getComponentsDir() + File.separator + keystoreName;
			if (new File(keystoreFilePath).exists() && new File(keystoreFilePath).canRead()) {				
				logger.log(Level.FINER, "Keystore found at " + keystoreFilePath);
			} else {
				throw new Exception("File not found or unable to access " + keystoreFilePath + ".");
			}
			FileInputStream kfis = new FileInputStream(keystoreFilePath);
			
			//The keystore type is determined from the file extension
			KeyStore keyStore = null;
			// The type is chosen by file extension. Any other extension leaves keyStore null, and
			// the load below fails into the catch.
			if (keystoreName.toLowerCase().endsWith(".jks")) {
				keyStore = KeyStore.getInstance("JKS");
				logger.log(Level.FINER, "Keystore type is JKS");							
			} else if (keystoreName.toLowerCase().endsWith(".p12")) {
				keyStore = KeyStore.getInstance("PKCS12");
				logger.log(Level.FINER, "Keystore type is PKCS12");
			}			
			if (keystorePswd == null) {
				throw new Exception("Keystore password is null.");
			}		
			keyStore.load(kfis, keystorePswd.toCharArray());
			kfis.close();  // Close the input stream otherwise the entry remains open
			// The certificate must already be in the keystore. Its alias there is reused for the
			// trust store entry.
			String alias = keyStore.getCertificateAlias(trustedCert);
			if (alias == null) {
				throw new Exception("Alias null.");
			}
			
			if (null == trustStoreAlias || "".equals(trustStoreAlias)) {
				// import into the trust store
				logger.log(Level.FINER, "Entering importing of Certificate( " + certFilePath + " ) into " + E1AgentUtils.CACERTS_PATH + " with alias " + alias);
				trustStore.setCertificateEntry(alias, trustedCert);
				FileOutputStream kos = new FileOutputStream(E1AgentUtils.CACERTS_PATH);
				trustStore.store(kos, truststorePswd.toCharArray());				
				kos.flush();
				kos.close();
				logger.log(Level.FINER, "Exiting importing of Certificate( " + certFilePath + " ) into " + E1AgentUtils.CACERTS_PATH + " with alias " + alias);
			} else {
				logger.log(Level.FINER, "Certificate( " + certFilePath + ") already exists in " + E1AgentUtils.CACERTS_PATH + " with alias " + alias);
			}
			bis.close(); // Close the input stream otherwise the entry remains open
			is.close(); // Close the input stream otherwise the entry remains open
			
			retBoolean = true;
			logger.log(Level.FINER, "importCertificatesIntoKeystore: Exiting");
			
		} catch (Exception ex) {
			logger.severe("importCertificatesIntoKeystore: Exiting" + ex.getMessage());			
		}
		
		return retBoolean;
	}
	
	/**
	 * Returns true or throws. A missing file or a certificate outside its validity period raises
	 * an exception, never false.
	 */
	public Boolean validateCertificate(String certFilePath) throws Exception {
		Boolean retBoolean = false;

		logger.log(Level.FINER, "validateCertificate: Entering certificateFilePath " + certFilePath);
		
		// An empty path is built from the CertificateFile entry in the components directory.
		if (null == certFilePath || "".equals(certFilePath)) {
			String certFileName = getAgentProperty("CertificateFile");			
			certFilePath = getComponentsDir() + File.separator + certFileName;			
		} 		
		if (!(new File(certFilePath).exists() && new File(certFilePath).canRead())) {
			throw new Exception("File not found or unable to access " + certFilePath + ".");
		}

		CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
		FileInputStream is = new FileInputStream(certFilePath);
		X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(is);
		certificate.checkValidity(new Date(System.currentTimeMillis()));				
		is.close(); // Close the input stream otherwise the file remains open
		
		retBoolean = true;
		
		logger.log(Level.FINER, "validateCertificate: Exiting with success for certificateFilePath " + certFilePath + " " + certificate.toString());
		return retBoolean;
	}
	
	public Boolean validateKeystore(String keystoreFilePath, String keystorePswd) throws Exception {
		Boolean retBoolean = false;

		if (null == keystoreFilePath || "".equals(keystoreFilePath)) {
			String keystoreFileName = getAgentProperty("KeystoreFile");			
			keystoreFilePath = getComponentsDir() + File.separator + keystoreFileName;
		}
		//Fall back to the default cacerts with its default password
		if(null == keystoreFilePath) {
			keystoreFilePath  = E1AgentUtils.CACERTS_PATH;
			//default truststore password
			if(null == keystorePswd || "".equals(keystorePswd)) {
				keystorePswd = "changeit";
			}
		}
		
		if (!(new File(keystoreFilePath).exists() && new File(keystoreFilePath).canRead())) {
			throw new Exception("File not found or unable to access " + keystoreFilePath + ".");
		}

		logger.log(Level.FINER, "validateKeystore: Entering keystoreFilePath " + keystoreFilePath);

		KeyStore keyStore = null;
		// Files ending in ".jks" or "cacerts" are JKS, and ".p12" is PKCS12.
		if (!keystoreFilePath.toLowerCase().endsWith(".jks") && !(keystoreFilePath.toLowerCase().endsWith("cacerts"))) {
			if (keystoreFilePath.toLowerCase().endsWith(".p12")) {
				keyStore = KeyStore.getInstance("PKCS12");
			}
		}
		else {
			keyStore = KeyStore.getInstance("JKS");
		}
		InputStream is = new FileInputStream(keystoreFilePath);
		// Loading checks the keystore's integrity with the password; a wrong password throws
		// IOException.
		keyStore.load(is, keystorePswd.toCharArray());		
		is.close(); // Close the input stream otherwise the file remains open
		
		retBoolean = true;

		logger.log(Level.FINER, "validateKeystore: Exiting with success for keystoreFilePath " + keystoreFilePath);
		
		// Aliases are logged at FINEST for diagnosis only.
		Enumeration<String> aliasesFound = keyStore.aliases();
		while (aliasesFound.hasMoreElements()) {
		 String keyIterator = aliasesFound.nextElement();
		 logger.log(Level.FINEST, keyIterator);
	    }
		
		return retBoolean;
	}
	
	public Boolean validateCertificateKeystoreFilesWithPass(String keystorePswd, String truststorePswd, String agentKeystoreFilePath) throws Exception {
		logger.log(Level.INFO, "validateCertificateKeystoreFilesWithPass: Entering");

		String certificateName = getAgentProperty("CertificateFile");
		String certificateFilePath = getComponentsDir() + File.separator + certificateName;
			
		boolean certificateValid = validateCertificate(certificateFilePath);
		logger.log(Level.INFO, "validateCertificateKeystoreFilesWithPass: certificateValid " + certificateValid);

		String keystoreFileName = getAgentProperty("KeystoreFile");
		String keystoreFilePath = getComponentsDir() + File.separator + keystoreFileName;
			
		boolean keystoreValid = validateKeystore(keystoreFilePath, keystorePswd);
		logger.log(Level.INFO, "validateCertificateKeystoreFilesWithPass: keystoreValid " + keystoreValid);

		// The trust store checked is always the JDK cacerts file. Any failed check throws rather
		// than returning false.
		boolean truststoreValid = validateKeystore(E1AgentUtils.CACERTS_PATH, truststorePswd);
		logger.log(Level.INFO, "validateCertificateKeystoreFilesWithPass: truststoreValid " + truststoreValid);
		
		return certificateValid && keystoreValid && truststoreValid;
	}
	
	public Boolean setAgentProperty(String key, String value, Boolean isSecure) {
		Boolean retBoolval = false;
		
		// The value stays in memory even when the save fails. isSecure only masks it in the log.
		agentConfigProperties.setProperty(key, value);
		
		try {
			saveAgentConfiguration();
			retBoolval = true;
		} catch (IOException ioEx) {
			// log the exception
			if (!isSecure) {
				logger.severe("setAgentProperty: failed to set key " + key + " to value " + value + " in agent.properties file." + ioEx.getMessage());
			} else {
				logger.severe("setAgentProperty: failed to set key " + key + " to value " + "********** in agent.properties file." + ioEx.getMessage());
			}
		}
		
		return retBoolval;
	}
		
	public Boolean configureTLSProperties(String privateInstanceName, String enablingProtocol, String keystorePassword, String keyPassword, String trustPassword) throws IOException {
		Boolean retBoolVal = false;
		logger.log(Level.INFO, "configureTLSProperties: Entering");
		String keyStoreType = null; 
		String keystorePath = null;
		String agentProperty = null;
		
		// For the console and the standalone agent, secure JMX is switched from false to true. A
		// missing or blank entry is left alone.
		if (agentType == MANAGEMENT_SERVER || agentType == STANDALONE_AGENT) {
			// Enable secure JMX when it is configured as false
			agentProperty = "management.server.usesecurejmx";
			String securePropertyValue = getAgentProperty(agentProperty);
			if (null != securePropertyValue && !(securePropertyValue.trim().length() == 0)) {			
				boolean securePropertyBoolValue = Boolean.parseBoolean(securePropertyValue);
				if (!securePropertyBoolValue) {
					setAgentProperty(agentProperty, "true", false); // agentProperty is the key
				}
			}
		}

		String keystoreName = getAgentProperty("KeystoreFile");
		keystorePath = getComponentsDir() + File.separator + keystoreName;
		// toUpperCase makes "agent.jks" and "agent.JKS" both match.
		if (keystorePath.toUpperCase().endsWith("JKS") || keystorePath.toLowerCase().endsWith("cacerts")) {
			keyStoreType = "JKS";
		} else if (keystorePath.toLowerCase().endsWith(".p12")) {
			keyStoreType = "PKCS12";
		}

		agentProperty = privateInstanceName+"."+"jdk.tls.client.protocols";
		agentConfigProperties.put(agentProperty,enablingProtocol);

		agentProperty = privateInstanceName+"."+"javax.net.ssl.keyStore";
		agentConfigProperties.put(agentProperty,keystorePath);

		agentProperty = privateInstanceName+"."+"javax.net.ssl.keyStoreType";
		agentConfigProperties.put(agentProperty,keyStoreType);

		agentProperty = privateInstanceName+"."+"javax.net.ssl.keyStorePassword";
		// Passwords are stored encoded. The trust store is fixed to cacerts of type JKS.
		String tempKeystorePassword = E1AgentUtils.EncodeBufferV1ForSM(keystorePassword);
		agentConfigProperties.put(agentProperty,tempKeystorePassword);

		agentProperty = privateInstanceName+"."+"javax.net.ssl.trustStore";
		agentConfigProperties.put(agentProperty,E1AgentUtils.CACERTS_PATH);

		agentProperty = privateInstanceName+"."+"javax.net.ssl.trustStoreType";
		agentConfigProperties.put(agentProperty,"JKS");

		agentProperty = privateInstanceName+"."+"javax.net.ssl.trustStorePassword";
		String tempTrustPassword = E1AgentUtils.EncodeBufferV1ForSM(trustPassword);
		agentConfigProperties.put(agentProperty,tempTrustPassword);
		
		String base64KeyPassword = E1AgentUtils.EncodeBufferV1ForSM(keyPassword);
		agentProperty = privateInstanceName+"."+"javax.net.ssl.keyPassword";
		agentConfigProperties.put(agentProperty,base64KeyPassword);

		// All entries are written in one save. System properties are not changed here;
		// initJvmProperties applies them when init next runs.
		saveAgentConfiguration();
		retBoolVal = true;
		
		logger.log(Level.INFO, "configureTLSProperties: Exiting");		
		return retBoolVal;
	}

	public void stopAgent()
	{
		//Only support this for standalone agents
		if (agentType != STANDALONE_AGENT){
			throw new IllegalStateException("Only standalone agents (the management agents within a managed home) may be remotely stopped.");
		}		
		logger.log(Level.FINE, "Initiating the shutdown of the management agent.");
		shutdown();

		// Exit status 1, after the server has been shut down.
		System.exit(1);
	}//End stopAgent()


	public void restartAgent() throws Exception
	{
		//Only support this for standalone agents
		if (agentType != STANDALONE_AGENT){
			throw new IllegalStateException("Only standalone agents (the management agents within a managed home) may be remotely stopped.");
		}

		Process restartProc = null;

		String platform = getPlatform();
		String script = null;

		//Windows uses the batch file, the listed UN*X platforms use remoteRestart, all others restartAgent
		if ("windows".equals(platform)) { script = "restartAgent.bat"; }
		else if (("linux".equals(platform)) || ("solaris".equals(platform)) || ("hpia64".equals(platform)) || ("aix".equals(platform))) { script = "remoteRestart"; }

		else { script = "restartAgent"; }

		File binDir = new File(jdeHome, "bin");

		File restartFile = new File(binDir, script);
		logger.log(Level.FINE, "Initiating the restart of the management agent using script '"+restartFile.getAbsolutePath()+"'.");

		try {
			if ("windows".equals(getPlatform()))
				restartProc = Runtime.getRuntime().exec("Runas /trustlevel:0x20000 \""+restartFile.getAbsolutePath() + "\"");
			else
				restartProc = Runtime.getRuntime().exec(new String(restartFile.getAbsolutePath()), null, binDir);
                        if ("windows".equals(getPlatform()))
                           restartProc.waitFor();
		}
		catch (Exception ex){
			String exInfo = "Unable to invoke the script '"+restartFile.getAbsolutePath()+"';  the agent needs to be manually restarted: " + ex.getLocalizedMessage();
			logger.log(Level.WARNING, exInfo);
			throw new Exception(exInfo, ex);
		}
	}//End restartAgent()
        
	/**
	 * Downloads the agent update jar into lib/_staging, verifies it is a valid archive,
	 * sets the updateagent flag so the python scripts are refreshed, and restarts the
	 * standalone agent.
	 */
	public void updateAgent(String bitsFileURL) throws Exception
	{		
		//Only support this for standalone agents
		if (agentType != STANDALONE_AGENT){
			throw new IllegalStateException("Only standalone agents (the management agents within a managed home) may be remotely updated.");
		}
		
		try {						
			logger.log(Level.FINE, "Updating the management agent using the source '"+bitsFileURL+"'.");
								
			// Downloads to lib/_staging/agentUpdate.jar, which is checked below.
			downloadAgentUpdateFile(bitsFileURL);					
			File updateFilesDir = new File(jdeHome + File.separatorChar + "lib" + File.separatorChar + "_staging");					
			File agentUpdateFile = new File(updateFilesDir, "agentUpdate.jar"); 
			
			if(!E1AgentUtils.isValidArchiveFile(agentUpdateFile)){
				throw new Exception("The agent update jar file availabe at " + agentUpdateFile.getAbsolutePath() + " is not a valid jar file.");
			}							
			
			 //Setting "updateagent" flag to true to update the Python Scripts
             logger.log(Level.FINE, "Set the updateagent property in agent.properties to true to update the Python Scripts");
             // The flag is saved before the restart, so on the next start the heartbeat thread
             // launches UpdateAgentThread.
             setUpdateAgent("true");
                          
			logger.fine("Successfully downloaded the agent update file , initiating the restart of the standalone agent.");
						
			restartAgent();					
		}//End try

		catch (Exception ex){
			logger.log(Level.WARNING, "Caught an unexpected exception while updating the management agent, the agent will not be updated.",ex);
			throw ex;
		}//End catch		
	}//End updateAgent()

	
	/**
	 * Updates the agent using the scfagent.jar served by the management server web application.
	 * @throws Exception
	 */
	
	public void updateAgentRestAPI() throws Exception {
		
		
		logger.log(Level.FINE,"updateAgentRestAPI()->ENTER");
		String managementServerWebURL = getAgent().getManagementServerWebURL();
		String updateSource = managementServerWebURL+"/scfagent/scfagent.jar";
		
		logger.log(Level.FINE,"updateAgentRestAPI()->Calling updateAgent with URL: "+updateSource);
		updateAgent(updateSource);
		
		logger.log(Level.FINE,"updateAgentRestAPI()->EXIT");
	}

	
	/**
	 * Method used to update the bundled JDK.  The update jar is downloaded to lib/_staging
	 * and extracted there.
	 * @param urlStr the location of the JDK update jar
	 */
	public void updateJdk(String urlStr) throws Exception
	{
		//Only support this for standalone agents
		if (agentType != STANDALONE_AGENT){
			throw new IllegalStateException("Only standalone agents (the management agents within a managed home) may be remotely updated.");
		}

		FileOutputStream jdkBits = null;
		InputStream jdkBitsStream = null;
			
		logger.log(Level.FINE, "Updating the bundled agent JDK using the source '"+urlStr+"'.");

		if (urlStr == null || urlStr.length() == 0){
			logger.warning("Unable to download JDK update file:  invalid URL specified");
			throw new IOException("Invalid download url specified to updateJdk");
		}

		//Create staging file for where JDK bits will be expanded
		File updateFilesDir = new File(jdeHome + File.separatorChar + "lib" + File.separatorChar + "_staging");
		if (!updateFilesDir.exists() && !updateFilesDir.mkdirs())
		{
			String errStr = "Unable to create the update staging location '"+updateFilesDir.getAbsolutePath()+"', the JDK will not be updated.";
			logger.log(Level.WARNING, errStr);
			throw new IOException(errStr);
		}//End if files dir couldn't be created


		//Create the file in which the JDK will be downloaded
		File jdkUpdateFile = new File(updateFilesDir, "jdkUpdate.jar");
		// Any earlier staging file is removed first, so the download never mixes with old content.
		if (jdkUpdateFile.exists() && !jdkUpdateFile.delete()){
			String errStr = "Unable to delete the existing JDK update file '"+jdkUpdateFile.getAbsolutePath()+"', the JDK will not be updated.";
			logger.log(Level.WARNING, errStr);
			throw new IOException(errStr);
		}			
		if (!jdkUpdateFile.createNewFile()){
			String errStr = "Unable to create the update staging file '"+jdkUpdateFile.getAbsolutePath()+"', the JDK will not be updated.";
			logger.log(Level.WARNING, errStr);
			throw new IOException(errStr);
		}

		//Get the bits
		try {
			HttpResponse httpResponse = E1AgentUtils.sslSafeHttpGet(urlStr);								
			
			HttpEntity he = httpResponse.getEntity();
			if(he == null) {
				throw new IOException("failed to get entity (IOStream) from httpResponse");
			}
			
			jdkBitsStream = he.getContent();				
			jdkBits = new FileOutputStream(jdkUpdateFile);					
			int bytesRead = E1AgentUtils.copy(jdkBitsStream, jdkBits);

			logger.fine("Successfully downloaded the JDK update file of size "+bytesRead+" bytes to file "+jdkUpdateFile.getAbsolutePath()+" from "+urlStr);
		}						
		catch (Exception ex){
			logger.log(Level.WARNING, "Caught an exception while updating the management agent JDK, the JDK will not be updated.", ex);
			throw ex;
		}//End catch
		finally {
			// Each close has its own try. A stream that was never opened is null, and the
			// NullPointerException is absorbed.
			try {jdkBits.close(); }
			catch (Throwable t){}
			try {jdkBitsStream.close(); }
			catch (Throwable t){}
		}//End finally

		//Expand the jar file
		try {
			// The downloaded jar is expanded into the same staging directory.
			E1AgentUtils.extractJarFile(jdkUpdateFile.getAbsolutePath(), updateFilesDir.getAbsolutePath(), true);
		}						
		catch (Exception ex){
			logger.log(Level.WARNING, "Caught an exception while extracting the management agent JDK, the JDK will not be updated.", ex);
			throw ex;
		}//End catch

	}//End updateJdk()

	public String getPlatform() {
		if (platform == null) {
			// Only the assignment is locked. Concurrent first calls compute the same value, and
			// the result is cached for the JVM.
			synchronized(this) {
				platform = E1AgentUtils.getPlatform(System.getProperty("os.name"), System.getProperty("os.arch"));
			}
			logger.log(Level.CONFIG,"The current platform is {0}",platform);
		}

		return platform;
	}

	
	public static void encrypt(InputStream is, OutputStream os) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, IOException, InvalidKeySpecException
	{
		// Create a Triple Des Cipher instance
		Cipher c = Cipher.getInstance("DESede");

		// Create a DESede key from the raw key bytes
		SecretKey key = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(rawkey));

		// Initialise the cipher with the key and set it to encrypt mode
		c.init(Cipher.ENCRYPT_MODE, key);

		CipherOutputStream cos = new CipherOutputStream(os, c);
		E1AgentUtils.copy(is, cos);
		cos.flush();
		// Closing runs the final cipher step, which writes the last block. It also closes the
		// given stream.
		cos.close();
	}//End encrypt()

	
	public static void decrypt(InputStream is, OutputStream os) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, IOException, InvalidKeySpecException
	{
		// Create a Triple Des Cipher instance
		Cipher c = Cipher.getInstance("DESede");

		// Create a DESede key from the raw key bytes
		SecretKey key = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(rawkey));

		// Initialise the cipher with the key and set it to decrypt mode
		c.init(Cipher.DECRYPT_MODE, key);


		CipherOutputStream cos = new CipherOutputStream(os, c);
		E1AgentUtils.copy(is, cos);
		cos.flush();
		cos.close();
	}//End decrypt()

	public static CipherInputStream decrypt(InputStream is) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException, InvalidKeyException {

		// Create a Triple Des Cipher instance
		Cipher c = Cipher.getInstance("DESede");
		// Create a DESede key from the raw key bytes
		SecretKey key = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(rawkey));

		// Initialise the cipher with the key and set it to decrypt mode
		c.init(Cipher.DECRYPT_MODE, key);
		// The caller must read to the end and close the stream to get the final block.
		CipherInputStream cis = new CipherInputStream(is, c);
		return cis;
	}//End decrypt()

	public static CipherOutputStream encrypt(OutputStream os) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException, InvalidKeyException {
		// Create a Triple Des Cipher instance
		Cipher c = Cipher.getInstance("DESede");

		// Create a DESede key from the raw key bytes
		SecretKey key = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(rawkey));

		// Initialise the cipher with the key and set it to encrypt mode
		c.init(Cipher.ENCRYPT_MODE, key);
		// The caller must close the stream, or the last padded block is never written.
		CipherOutputStream cos = new CipherOutputStream(os, c);
		return cos;
	}//End encrypt()

	public static byte[] encrypt(byte[] unencrypted) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, IOException, InvalidKeySpecException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		encrypt(new ByteArrayInputStream(unencrypted), baos);
		return baos.toByteArray();
	}//End encrypt()

	public static byte[] decrypt(byte[] encrypted) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, IOException, InvalidKeySpecException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		decrypt(new ByteArrayInputStream(encrypted), baos);
		return baos.toByteArray();
	}//End decrypt()

	public static String decrypt(String encrypted) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, IOException, InvalidKeySpecException	{
		// The input is Base64 text. The bytes become a String in the platform default charset,
		// matching getBytes in encrypt.
		return new String(decrypt(Base64.decodeBase64( encrypted.getBytes() ) ));
	}

	public static String encrypt(String unencrypted) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, IOException, InvalidKeySpecException	{
		return new String(Base64.encodeBase64( encrypt(unencrypted.getBytes()) ));
	}//End encrypt()

	/**
	 * Writes the configuration in memory (nomally this just contains
	 * a few properties with server name/port) to back to the properties file on
	 * disk.  This must be called after a new piece of configuration data is set
	 * if the setting should be persisted.
	 * @throws IOException
	 */
	public void saveAgentConfiguration()
	throws IOException
	{		
		//Get the configured properties file (it will differ for every agent)
		File propertiesFile = new File(configDir, CONFIG_FILENAME);
		FileOutputStream fos = null;

		logger.log(Level.FINE, "Saving the agent configuration file '"+propertiesFile.getAbsolutePath()+"' using the following values:");
		Enumeration propertiesEnumerator = agentConfigProperties.elements();
		while (propertiesEnumerator.hasMoreElements()) {
			propertiesEnumerator.nextElement();
		}

		try {
			fos = new FileOutputStream(propertiesFile);
			// The whole set is rewritten each time, and the file is truncated when the stream
			// opens.
			agentConfigProperties.store(fos, null);
			
		}
		catch (Exception ex){
			String errorMsg = "Failed to save the agent configuration to file '"+propertiesFile.getAbsolutePath()+"';  changes made to the configuration will not be saved.";
			logger.log(Level.WARNING, errorMsg, ex);
			// Failures surface as IOException, so callers such as setManagementServerName can
			// restore their in-memory value.
			throw new IOException(errorMsg);
		}//End catch
		finally {
			if (fos != null) try{fos.close();}catch(Throwable t){
				logger.log(Level.WARNING, "Unable to close the file output stream created for configuration file '"+propertiesFile.getAbsolutePath()+"';  the file may remain open and prevent future configuration changes from being saved.");
			}
		}//End finally
	}//End saveAgentConfiguration()




	public static String getNodeId(){
		// Cached once found. The Oracle server uses its ONS index with OPMN, else "standalone".
		// WebSphere and WebLogic use cloneId, else "singleton". Elsewhere it stays null and is
		// recomputed on each call.
		if(nodeId != null) { return nodeId; }

		if(null != System.getProperty("oracle.home")) //If Oracle App Server
		{
			if(System.getProperty("OPMN","false").equals("true"))
			{
				nodeId = System.getProperty("oracle.ons.indexid");												
			}
			else 
			{
				nodeId = "standalone";				
			}
		}
		else if(System.getProperty("was.home") != null) // IBM Websphere
		{
			nodeId = System.getProperty("cloneId");
			if (nodeId == null) { nodeId = "singleton"; }
		}
		else if (System.getProperty("weblogic.Name") != null) // Weblogic
		{
			nodeId = System.getProperty("cloneId");
			if (nodeId == null) { nodeId = "singleton"; }
		}
		
		if (nodeId != null) logger.log(Level.FINEST, "NodeId set to: \'"+ nodeId + "\'");
				
		return nodeId;
		
	}//End getNodeId()

	public void createDebugLog(String mbeanName, String level){

		File logDir = new File(jdeHome, LOG_DIR);
		if (!logDir.exists())
			logDir.mkdirs();

		FileHandler fileHandler;
		try {
			// Same rotation as the main log: up to 10 files of 10 MB named <mbeanName>_0.log and
			// so on. The package level set here applies to every handler, not only this one.
			fileHandler = new FileHandler(new File(logDir, mbeanName+"_%g"+".log").getAbsolutePath(), 10<<20, 10, false);
			fileHandler.setFormatter(new SimpleFormatter());
			Logger.getLogger("com.brivoza.mgmt").addHandler(fileHandler);			
			Logger.getLogger("com.brivoza.mgmt").setLevel(Level.parse(level)); 	      	
			// An IOException leaves no handler attached and nothing recorded here.
			logHash.put(mbeanName, fileHandler);
		}
		catch (IOException e) {
		}

	}

	public void removeDebugLog(String mbeanName) {
		FileHandler fileHandler = (FileHandler)logHash.get(mbeanName);	
		if (fileHandler != null) {
			Logger.getLogger("com.brivoza.mgmt").removeHandler(fileHandler);
			// Closing releases the file and its lock.
			fileHandler.close();		
		}
	}

	public String getLogLevel() {
		return Logger.getLogger("com.brivoza.mgmt").getLevel().toString();
	}

	public void setLogLevel(String newLogLevel) {
		Level logLevel = null;
		
		try {
		// Accepts names such as "FINE" or numbers such as "500". An invalid value leaves both the
		// level and the file unchanged.
		logLevel = Level.parse(newLogLevel);
		} catch (IllegalArgumentException illegalArgException) {
			logger.log(Level.WARNING, "An invalid log level {0} was passed to the set log level.  The log level will not be changed.", newLogLevel);
			return;
		}
		
		agentConfigProperties.setProperty("log.level", logLevel.toString());
		Logger.getLogger("com.brivoza.mgmt").setLevel(logLevel);
		// A failed save is ignored, so the new level holds only until restart.
		try {
			saveAgentConfiguration();
		} catch (IOException ioException) {
		}
	}

	public boolean getMBeanBrowserEnabled()	{
		// Only the exact text "true" enables the browser.
		return "true".equals(agentConfigProperties.get("mbeanbrowser.enabled"));
	}

	public String getAgentProperty(String keyName) {
		return agentConfigProperties.getProperty(keyName);
	}

	public void setAgentProperty(String keyName, String keyValue) {
		// Changes memory only; saveAgentConfiguration must follow to persist it.
		agentConfigProperties.setProperty(keyName, keyValue);
	}	
	
	public void downloadAgentUpdateFile(String bitsFileURL) throws Exception
	{		
		FileOutputStream jdkBits = null;
		InputStream jdkBitsStream = null;
		
		if (bitsFileURL == null || bitsFileURL.length() == 0){
			logger.warning("Unable to download agent update:  invalid URL specified");
			throw new IOException("Invalid download url specified to updateAgent");
		}

		try {
			// The request is made before the staging file is prepared.
			HttpResponse httpResponse = E1AgentUtils.sslSafeHttpGet(bitsFileURL);			

			//Create staging file for where agent files will be downloaded and expanded
			File updateFilesDir = new File(jdeHome + File.separatorChar + "lib" + File.separatorChar + "_staging");
			if (!updateFilesDir.exists() && !updateFilesDir.mkdirs())
			{
				String errStr = "Unable to create the agent update staging location '"+updateFilesDir.getAbsolutePath()+"', the agent will not be updated.";
				logger.log(Level.WARNING, errStr);
				throw new IOException(errStr);
			}//End if files dir couldn't be created			

			//Create the file in which the agent jar will be downloaded
			File agentUpdateFile = new File(updateFilesDir, "agentUpdate.jar");
			if (agentUpdateFile.exists() && !agentUpdateFile.delete()){
				String errStr = "Unable to delete the existing agent file '"+agentUpdateFile.getAbsolutePath()+"', the agent will not be updated.";
				logger.log(Level.WARNING, errStr);
				throw new IOException(errStr);
			}			
			if (!agentUpdateFile.createNewFile()){
				String errStr = "Unable to create the agent update staging file '"+agentUpdateFile.getAbsolutePath()+"', the agent will not be updated.";
				logger.log(Level.WARNING, errStr);
				throw new IOException(errStr);
			}

			HttpEntity he = httpResponse.getEntity();
			if(he == null) {
				throw new IOException("failed to get entity (IOStream) from httpResponse");
			}

			jdkBitsStream = he.getContent();				
			long contentLength = he.getContentLength();
			jdkBits = new FileOutputStream(agentUpdateFile);					
			int bytesRead =  E1AgentUtils.copy(jdkBitsStream, jdkBits);

			//If we didn't download every byte, this is a partial file and cannot be utilized
			if (bytesRead != contentLength)
				throw new Exception("The download of the agent update file did not complete fully, only "+bytesRead+" of "+contentLength+" bytes were downloaded.");

			logger.fine("Successfully downloaded the agent update file of size "+bytesRead+" bytes to file "+agentUpdateFile.getAbsolutePath()+" from "+bitsFileURL);
		}//End try
		catch (Exception ex){
			logger.log(Level.WARNING, "Caught an unexpected exception while downloading the agent update file, the agent will not be updated.",ex);
			throw ex;
		}//End catch
		finally {
			try {jdkBits.close(); }catch(Throwable t){}
			try {jdkBitsStream.close(); }catch(Throwable t){}		
		}
	}//End downloadAgentUpdateFile()
	
	/**
	* Starts a health checker class.
	* @param applicationName Full application name (for apps) or short name for systems.
	* @param argOne Typically the USERNAME
	* @param argTwo Typically the PASSWORD
	* @param argThree Typically the an ENVIRONMENT value
	* @param port The port to connect to
	* @param useSsl Tells whether or not ssl is in use on the server
	* @param installPath the path at which the enterprise is installed
	* @return List The list containing information about server
	* @throws Exception
	*/
	public List performHealthCheck(String applicationName, String argOne, String argTwo, String argThree, String port, boolean useSsl, String installPath)
	  throws Exception {
	  HealthChecker checker = healthCheckerMap.get(applicationName);
	  // A missing checker triggers initialization, which registers one under getInstanceName();
	  // the lookup is then repeated.
	  if (checker == null){
	    initializeHealthCheckers();
	  }
  		checker = healthCheckerMap.get(applicationName);
	  // The settings are stored on the shared checker instance before each check.
	  checker.setPort(port);
	  checker.setUseSsl(useSsl);
	  checker.setInstallPath(installPath);
	  return checker.check(argOne, argTwo, argThree);

	}//End performHealthCheck()
	

	/**
	 * This method will take applicationName, portNumber, SSL, installPath and hostName as input and will
	 * perform health check operation on the instance to verify whether instance is up and running.
	 * Missing UBE and interactive application values fall back to the defaults.
	 * 
	 * @param applicationName
	 * @param argOne
	 * @param argTwo
	 * @param argThree
	 * @param port
	 * @param useSsl
	 * @param installPath
	 * @param hostName
	 * @return	List
	 * @throws Exception
	 */
	public List performHealthCheck(String applicationName, String argOne, String argTwo, String argThree, String port, boolean useSsl, String installPath, String hostName, String ubeName, String ubeVersion, String applicationStatus, String applicationVersion)
			  throws Exception {
			  HealthChecker checker = healthCheckerMap.get(applicationName);
			  if (checker == null){
			    initializeHealthCheckers();
			  }
		  	checker = healthCheckerMap.get(applicationName);
			  checker.setPort(port);
			  checker.setUseSsl(useSsl);
			  checker.setInstallPath(installPath);
			  checker.setHostName(hostName);
			  logger.log(Level.FINE,"E1Agent Utils Setting ube and interactive app to : "+ubeName+" "+ubeVersion+" "+applicationStatus+" "+applicationVersion);
			  // Blank values fall back to the defaults, e.g. batch R0006P with version XJDE0001.
			  if(null == ubeName || ubeName.trim().equals("")){
				  checker.setUbeName(UBE);
			  } else {
				  checker.setUbeName(ubeName);
			  }
			  if(null == ubeVersion || ubeVersion.trim().equals("")){
				  checker.setUbeVersion(UBE_VERSION);
			  } else {
				  checker.setUbeVersion(ubeVersion);
			  }
			  if(null == applicationStatus || applicationStatus.trim().equals("")){
				  checker.setAppName(INTERACTIVE_APP);
			  } else {
				  checker.setAppName(applicationStatus);
			  }
			  if(null == applicationVersion || applicationVersion.trim().equals("")){
				  checker.setAppVersion(INTERACTIVE_APP_VERSION);
			  } else {
				  checker.setAppVersion(applicationVersion);
			  }
			  return checker.check(argOne, argTwo, argThree);

			}//End performHealthCheck()

	/**
	 * This method initializes the health checker of the embedded agent's target type
	 * and registers it in the map under the instance name.
	 */
	private void initializeHealthCheckers(){
		Class forName = null;		

		String healthCheckerClassName = "";	
		// Only embedded agents get a checker. An unmatched target type leaves the name "", whose
		// lookup throws ClassNotFoundException and is logged.
		if (agentType == EMBEDDED_AGENT) {
			try {
				if ("webserver".equals(getTargetType())) {					
					healthCheckerClassName = HTMLSERVER_CHECKER_CLASS;
				}
				if("restserver".equals(getTargetType())) {
					healthCheckerClassName = AISSERVER_CHECKER_CLASS;
				}
				if("rteserver".equals(getTargetType())) {
					healthCheckerClassName = RTESERVER_CHECKER_CLASS;
				}
				if("sbfserver".equals(getTargetType())) {
					healthCheckerClassName = BSSV_CHECKER_CLASS;
				}
				if("entserver".equals(getTargetType())) {
					healthCheckerClassName = ENTSERVER_CHECKER_CLASS;
				}

				forName = Class.forName(healthCheckerClassName);
				// newInstance needs a public constructor without arguments.
				HealthChecker serverChecker = (HealthChecker)forName.newInstance();
				healthCheckerMap.put(getInstanceName(), serverChecker);
				logger.fine(healthCheckerClassName + EMPTY_SPACE + IS_REGISTERED_MESSAGE);
			} catch (ClassNotFoundException classNotFoundException) {
				logger.fine(healthCheckerClassName + EMPTY_SPACE + IS_NOT_FOUND_MESSAGE);
			} catch (IllegalAccessException illegalAccessException) {
				logger.fine(ILLEGAL_ACCESS_EXCEPTION_MESSAGE + healthCheckerClassName + PERIOD_MESSAGE);
			} catch (InstantiationException instantiationException) {
				logger.fine(INSTANTIATION_FAILED_MESSAGE + healthCheckerClassName + EMPTY_SPACE + FAILED_MESSAGE);
			}
		}
	}//End initializeHealthCheckers

	/**
	 * One-shot task with its own console connection. It reads the console's SSL flag and HTTP
	 * port, downloads scfagent.jar, extracts the .py files into bin, deletes the jar and clears
	 * the updateagent flag.
	 */
	private class UpdateAgentThread implements Runnable {

    private JMXConnector jmxc = null;
    private JMXServiceURL serviceUrl = null;

    public UpdateAgentThread() {}
    
    public void run() {
    	
    	String managementServerHTTPSorHTTP = null;
	      String managementServerHttpPort = null;
	      File binDirectory = new File(jdeHome + File.separatorChar + "bin");
	      
    	if (jmxc == null)
	      {
	        try {
	          serviceUrl = new JMXServiceURL("jmxmp", getManagementServerName(), getManagementServerPort());

	          String msg = "Attempting to connect to "+serviceUrl.toString();
	          logger.finer(msg);
	          Map jmxEnvironment = Server.getServer().getJmxEnvironment();
	          if (managementServerUsingJMXSecurity){
	        	  // With secure JMX the connection uses TLS and CRAM-MD5, and the callback
	        	  // supplies the credentials.
	        	  jmxEnvironment.put("jmx.remote.profiles", "TLS SASL/CRAM-MD5");
	        	  jmxEnvironment.put("jmx.remote.sasl.callback.handler",new UserPasswordCallBack());
	        	  logger.fine("using UserPasswordCallBack in E1Agent::UpdateAgentThread:run() in SM agent");
                }          
	          jmxc = new JMXMPConnector(serviceUrl, jmxEnvironment);	          
	          jmxc.connect();
	        }
	        catch (Throwable t)
	        {
	          String msg = "Unable to communicate with the management server '" + serviceUrl.getHost()+"' on port '" + serviceUrl.getPort(); 
	          logger.log(Level.FINER, msg);	          
	        }               
	        
	      }	    
	      
	      // Determine the management server protocol and http port used to download the python scripts
	      logger.log(Level.FINE, "Construct the SM URL to download agent update file to update the python scripts");

	      try {
	    	  
	    	  if( jmxc != null && jmxc.getMBeanServerConnection() != null  )
	          {	    		  
	    	      boolean usingSSL = ((Boolean)jmxc.getMBeanServerConnection().getAttribute(ObjectName.getInstance("jde:targetType=jdeAgent"), "managementServerUsingSSL")).booleanValue();	    	      
	    	      managementServerHTTPSorHTTP = ((usingSSL) ?  "https" : "http");	    	      
	    	      managementServerHttpPort = (jmxc.getMBeanServerConnection().getAttribute(ObjectName.getInstance("jde:targetType=jdeAgent"), "managementServerHttpPort")).toString();	    	     
	      	    
	      	}//end jmxc not null
	    	  
	    }
	      catch(Exception e) 
	      {
	        logger.log(Level.WARNING, "Could not supply the remote agent with http hostname/port/protocol.", e.getMessage());
	        System.err.println(e.getMessage());
	        e.printStackTrace();
	      }
	    
	      try {
	    	 
	    	  // A port of -1 from the console means it does not know its HTTP port.
	    	  if((managementServerHTTPSorHTTP == null) || (managementServerHttpPort == null) || (Integer.parseInt(managementServerHttpPort)==-1))
	    	  {
	    		  logger.log(Level.WARNING, "Could not supply the remote agent with proper management server port/protocol. Hence the python scripts will not be updated");
	    	  }  
	    	  else
	    	  {
	    		  // Uses the configured console name, not its resolved IP.
	    		  String downloadSource = (managementServerHTTPSorHTTP+"://" + E1Agent.getAgent().getManagementServerName() + ":" +  managementServerHttpPort + "/manage/scfagent/scfagent.jar");
	            
	    		  try 
	    		  {
	    			 logger.log(Level.FINE, "Download the agent update file using the source '"+downloadSource+"' to update the python scripts.");
	            
	    		//call the downloadAgentUpdateFile
	    		downloadAgentUpdateFile(downloadSource);   			  
	            
	    		  } 
	    		  catch (Exception ex) 
	    		  {                
	    			  logger.log(Level.WARNING, "Caught an unexpected exception while downloading the agent update file, the python scripts will not be updated.",ex.getMessage());
	    			  System.err.println(ex.getMessage());
	    			  ex.printStackTrace();
	    		  }    		 
	    		  
	    		  // Now extract the scripts form the archive.
	    		  try
	    		  {
	    			  File updateFilesDir = new File(jdeHome + File.separatorChar + "lib" + File.separatorChar + "_staging");
	    			  File pythonScriptJarFile = (updateFilesDir == null) ? null : new File(updateFilesDir, "agentUpdate.jar");
	    			  
	    			  // Runs even after a failed download, using any agentUpdate.jar already
	    			  // staged.
	    			  if(pythonScriptJarFile.exists()  && pythonScriptJarFile.canRead() && pythonScriptJarFile.canWrite())
	    			  {
	    	        	          
	    				  logger.log(Level.FINE, "Extract the Python Scripts to the sm agent bin path");
	    	        	  
	    				  //Extract the python scripts to the agent bin path
	    				  E1AgentUtils.extractFilesFromJarFile(pythonScriptJarFile, binDirectory.getAbsolutePath(), ".py", true);		          

	    				  // we are deleting agentUpdate.jar on successful copy of bits to the bin directory        	  
	    				  pythonScriptJarFile.delete();

	    				  logger.log(Level.FINE, "Successfully updated the python scripts in the sm agent bin path");  
	    				  
	    				  //Setting "updateagent" flag to false to mark python script extraction is completed
	    		            setUpdateAgent("false");

	    			  }
	    			  else
	    			  {
	            	  
	    				  logger.log(Level.FINE,"agentUpdate JAR does not exist, so the python scripts will not be updated");	
	            	  
	    			  }	    	        		 
	    	        	        
	        }
	        catch (Exception ex) 
	        {                
	        	logger.log(Level.WARNING, "Caught an unexpected exception while extracting the python scripts to the agent.",ex.getMessage());
	        	System.err.println(ex.getMessage());
	        	ex.printStackTrace();        	
	        }
	    	  }		     
	      } 
	      catch(Exception e) 
	      {          
			logger.log(Level.WARNING, "Caught an unexpected exception while downloading the agent update file or extracting the python scripts, the python scripts will not be updated.",e.getMessage());
	      	System.err.println(e.getMessage());
	      	e.printStackTrace();	
	      	
	      }          
	      finally 
	      {
	    	  try 
	    	  {
	          // Closes this task's own connection; the heartbeat keeps its separate one.
	          if (jmxc != null) jmxc.close();
	    	  }
	    	  catch (Throwable t) {}
	      } 
           
    }//End run()
}//End UpdateAgentThread

	/**
	 * Maintains the connection of a non management console agent with the management server:
	 * connects (retrying with an increasing interval), registers the agent and keeps the
	 * agent's listener on the port assigned by the management server.
	 */
	private final class ManagementServerDaemonThread implements Runnable, NotificationListener
	{
		/**
		 * Reconnect waits grow by 5 s per failure up to 30 s: 5, 10, 15, 20, 25, 30, 30 seconds.
		 */
		private final int SLEEP_INTERVAL = 30000;
		private final int SLEEP_STEP = 5000;
		private int lastSleepInterval = 0;
		private JMXConnector jmxc = null;
		private JMXServiceURL serviceUrl = null;

		public ManagementServerDaemonThread() throws MalformedURLException
		{
			if (agentType == MANAGEMENT_SERVER)
				throw new IllegalStateException("The management server daemon thread should not run within the management server.");
			serviceUrl = new JMXServiceURL("jmxmp", getManagementServerName(), getManagementServerPort());
		}

		public MBeanServerConnection getMBeanServerConnection()
		{
			// A failing connection is dropped, so the run loop reconnects.
			if (jmxc == null)
				return null;
			try {
				return jmxc.getMBeanServerConnection();
			}
			catch (Throwable t) {
				try {
					jmxc.removeConnectionNotificationListener(this);
				} catch (ListenerNotFoundException e) {}
				try {
					jmxc.close();
				} catch (IOException e) {}
				jmxc = null;
				return null;
			}
		}

		public int getNextSleepInterval()
		{
			// From 25000 ms the next step would reach 30000 ms, so the wait stays at the cap.
			if (lastSleepInterval + SLEEP_STEP >= SLEEP_INTERVAL) {
				lastSleepInterval = SLEEP_INTERVAL;
				return SLEEP_INTERVAL;
			}
			return lastSleepInterval += SLEEP_STEP;
		}

		public void run()
		{
			// A missing updateagent entry counts as "true", so a fresh standalone agent refreshes
			// its scripts.
			if (getAgentType() == STANDALONE_AGENT && agentConfigProperties != null
					&& (agentConfigProperties.getProperty("updateagent") == null
					|| agentConfigProperties.getProperty("updateagent").equalsIgnoreCase("true")))
			{
				logger.log(Level.FINE, "Call UpdateAgentThread to update the python scripts");
				new Thread(new UpdateAgentThread()).start();
			}

			while (!isShutDown)
			{
				try {
					//Connect to the management server, retrying until connected or shut down
					if (getAgentType() != MANAGEMENT_SERVER && jmxc == null)
					{
						while (!isShutDown)
						{
							try {
								String msg = "Attempting to connect to "+serviceUrl.toString();
								logger.finer(msg);
								Map jmxEnvironment = Server.getServer().getJmxEnvironment();
								if (managementServerUsingJMXSecurity){
									jmxEnvironment.put("jmx.remote.profiles", "TLS SASL/CRAM-MD5");
									jmxEnvironment.put("jmx.remote.sasl.callback.handler",new UserPasswordCallBack());
									logger.fine("using UserPasswordCallBack in E1Agent::ManagementServerDaemonThread:run() in SM agent");
								}
								jmxc = new JMXMPConnector(serviceUrl, jmxEnvironment);
								jmxc.connect();
								try {
									// The listener reports closed or failed connections to
									// handleNotification. If adding it fails, a lost connection
									// shows up as an error in the loop instead.
									jmxc.addConnectionNotificationListener(this, new NotificationFilter() {
										public boolean isNotificationEnabled(Notification notification) {
											return notification instanceof JMXConnectionNotification;
										}
									}, null);
								}
								catch (Throwable t) {}
								// A successful connection resets the wait, so the next outage
								// starts again at 5 seconds.
								lastSleepInterval = 0;
								break;
							}
							catch (Throwable t)
							{
								int nextSleepInterval = getNextSleepInterval();
								String msg = "Unable to communicate with the management server '" + serviceUrl.getHost()+"' on port '" + serviceUrl.getPort()+"'.  This is normal if the management server is not running.  Will try again in "+(nextSleepInterval/1000)+" seconds;  Exception:  "+t.getMessage();
								logger.log(Level.FINER, msg);
								try {
									Thread.sleep(nextSleepInterval);
								}
								catch (InterruptedException ie) {
									// An interrupt only cleans up when shutting down. Otherwise
									// the loop simply tries again.
									if (isShutDown && jmxc != null) {
										try {
											jmxc.removeConnectionNotificationListener(this);
										} catch (Throwable t2) {}
										if (jmxc != null) {
											try {
												jmxc.close();
											} catch (Throwable t2) {}
										}
										jmxc = null;
									}
								}
							}
						}//End while not connected
					}

					if (isShutDown)
						return;

					MBeanServerConnection connection;
					if (getAgentType() != MANAGEMENT_SERVER)
						connection = jmxc.getMBeanServerConnection();
					else
						connection = Server.getServer().getMBeanServer();

					// Host, current listen port, agent type and jde home, in the order of the
					// register signature below.
					Object[] params = { getHostName(), Integer.valueOf(Server.getServer().getListenPort()), Integer.valueOf(E1Agent.getAgent().getAgentType()), getJdeHome() };
					// Captured before registering, so an agent that starts listening in this round
					// registers again after 5 s, not 30 s.
					boolean listening = Server.getServer().isListening();

					//Register with the management server which answers with the port this agent should listen on
					if (jmxc.getConnectionId() != null)
					{
						// The console answers with the port this agent should listen on. Each call
						// also serves as the heartbeat.
						Integer listenPort = (Integer)connection.invoke(new ObjectName("jde:targetType=client_connection,connectionId=" + ObjectName.quote(jmxc.getConnectionId())), "register", params, new String[] {"java.lang.String", "int", "int", "java.lang.String"});
						// A missing listener is started when the port is positive. A listener on a
						// different port is restarted on the assigned one.
						if (!Server.getServer().isListening()
								&& (theAgent.getAgentType() == STANDALONE_AGENT || theAgent.getAgentType() == EMBEDDED_AGENT)
								&& listenPort.intValue() > 0)
						{
							Server.getServer().startListener(listenPort, theAgent.getAgentType(), managementServerUsingJMXSecurity);
						}
						else if (E1Agent.getAgent().getAgentType() != MANAGEMENT_SERVER && Server.getServer().isListening()
								&& Server.getServer().getListenPort() != listenPort.intValue())
						{
							Server.getServer().stopListener();
							Server.getServer().startListener(listenPort, E1Agent.getAgent().getAgentType(), managementServerUsingJMXSecurity);
						}
						new ObjectName("jde:targetType=client_connection,connectionId=" + ObjectName.quote(jmxc.getConnectionId()));
					}

					try {
						// Registers every 30 s while listening and every 5 s otherwise.
						Thread.sleep(listening ? 30000L : 5000L);
						if (isShutDown && jmxc != null) {
							try {
								jmxc.removeConnectionNotificationListener(this);
							} catch (Throwable t) {}
							try {
								jmxc.close();
							} catch (IOException e) {}
							jmxc = null;
							return;
						}
						continue;
					}
					catch (InterruptedException ie) {
						if (isShutDown && jmxc != null) {
							try {
								jmxc.removeConnectionNotificationListener(this);
							} catch (Throwable t) {}
							jmxc.close();
							jmxc = null;
						}
						return;
					}
				}
				catch (Exception ex)
				{
					// Any failure drops the connection, waits 30 s, and lets the outer loop
					// reconnect.
					logger.log(Level.WARNING, "Caught exception in client thread ", ex);
					if (jmxc != null) {
						try {
							try {
								jmxc.removeConnectionNotificationListener(this);
							} catch (Throwable t) {}
							jmxc.close();
						} catch (IOException e) {}
					}
					jmxc = null;
					try {
						Thread.sleep(30000L);
					} catch (InterruptedException ie) {}
				}
			}//End while not shut down
		}//End run()

		public void handleNotification(Notification notification, Object handback)
		{
			if (!(notification instanceof JMXConnectionNotification))
				return;

			// A closed or failed connection drops the connector and resets the wait. The listener
			// stops so the console can assign a port again after reconnecting.
			if ("jmx.remote.connection.closed".equals(notification.getType())
					|| "jmx.remote.connection.failed".equals(notification.getType()))
			{
				synchronized (ManagementServerDaemonThread.class) {
					lastSleepInterval = 0;
					try {
						jmxc.removeConnectionNotificationListener(this);
					} catch (ListenerNotFoundException e) {}
					try {
						jmxc.close();
					} catch (Throwable t) {}
					jmxc = null;
					logger.log(Level.FINER, "Lost connection with the management server.  Will attempt to reconnect with the management server.");
					if (Server.getServer().isListening())
						Server.getServer().stopListener();
				}
			}
		}//End handleNotification
	}//End ManagementServerDaemonThread

	/**
	 * Log handler forwarding records to the EnterpriseOne logger through reflection.
	 */
	private class E1Handler extends Handler
	{
		private Class[] methodSignature = { int.class, String.class, String.class, Object.class, Throwable.class };
		/**
		 * Field initializers run in the constructor, so a missing JdeLog class makes new
		 * E1Handler() throw.
		 */
		private Object e1Logger = Class.forName("com.brivoza.base.logging.JdeLog")
				.getMethod("getE1Logger", String.class)
				.invoke(null, (Object[]) new String[] { "com.brivoza.mgmt" });
		private Method severe = e1Logger.getClass().getMethod("severe", methodSignature);
		private Method debug = e1Logger.getClass().getMethod("debug", methodSignature);
		private Method warn = e1Logger.getClass().getMethod("warn", methodSignature);
		private Method app = e1Logger.getClass().getMethod("app", methodSignature);

		public E1Handler() throws Exception {}

		public void publish(LogRecord record)
		{
			try {
				Object[] args = new Object[5];
				args[0] = Integer.valueOf(42);
				args[1] = record.getMessage();
				args[2] = null;
				args[3] = null;
				args[4] = record.getThrown();
				// SEVERE goes to severe, INFO to app, WARNING to warn; FINE, FINER, FINEST and any
				// other level go to debug.
				if (record.getLevel().equals(Level.SEVERE))
					severe.invoke(e1Logger, args);
				else if (record.getLevel().equals(Level.INFO))
					app.invoke(e1Logger, args);
				else if (record.getLevel().equals(Level.FINE) || record.getLevel().equals(Level.FINER) || record.getLevel().equals(Level.FINEST))
					debug.invoke(e1Logger, args);
				else if (record.getLevel().equals(Level.WARNING))
					warn.invoke(e1Logger, args);
				else
					debug.invoke(e1Logger, args);
			}
			catch (Throwable t) {}
		}

		public void flush() {}

		public void close() {}
	}//End E1Handler

	/**
	 * Checker classes are loaded by name and only used when present on the classpath.
	 */
	private static final String HTMLSERVER_CHECKER_CLASS = "com.brivoza.runtime.base.HtmlServerHealthChecker";
	private static final String ENTSERVER_CHECKER_CLASS = "com.brivoza.system.kernel.jdesaw.EntServerHealthChecker";
	private static final String AISSERVER_CHECKER_CLASS = "com.oracle.e1.rest.AisServerHealthChecker";
	private static final String BSSV_CHECKER_CLASS = "oracle.e1.bssvfoundation.impl.base.BssvServerHealthChecker";
	private static final String RTESERVER_CHECKER_CLASS = "com.drarirex.pt.e1.server.enterprise.events.health.RTEHealthChecker";
	private static final String EMPTY_SPACE = " ";
	private static final String PERIOD_MESSAGE= ".";	
	private static final String IS_REGISTERED_MESSAGE = "Is registered Successfully.";
	private static final String IS_NOT_FOUND_MESSAGE = "Is not Found.";
	private static final String ILLEGAL_ACCESS_EXCEPTION_MESSAGE = "IllegalAccessException while Instantiation of ";
	private static final String INSTANTIATION_FAILED_MESSAGE = "Instantiation of ";
	private static final String FAILED_MESSAGE = "Failed.";
	

	/**
	 * Starts the agent: with -Djde.agent.standalone=true it runs as a standalone agent of the
	 * -Djde.home directory, connected to the management console named in config/agent.properties.
	 */
	public static void main(String[] args)
	{
		// Exits with status 1 when the agent cannot be created. Otherwise main returns, and a
		// standalone agent keeps running on its non-daemon heartbeat thread.
		if (getAgent() == null)
			System.exit(1);
	}
}
