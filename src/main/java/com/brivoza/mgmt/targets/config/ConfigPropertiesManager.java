/*
 * Keeps named snapshots of an instance's configuration files. Each snapshot is a section of a
 * config.properties file read through an INIFileParser, and each section is exposed as a
 * WebServerConfig MBean held in managedConfigs. Registering this object as an MBean triggers
 * discovery of the sections, and deregistering tears the child MBeans down. saveConfiguration,
 * restoreConfiguration and deleteConfiguration copy the files named in the "configFiles"
 * descriptor field between the live config directory and a savedconfigs subfolder, using a
 * name_file naming scheme; snapshots can also be zipped with a manifest and posted to a URL, or
 * fetched from a URL and registered as imported configurations. A second group of methods installs
 * uploaded scripting library jars on every server of the instance, keeps a backup copy and manages
 * a python.path JVM argument for jython; these steps share the static scriptFileName, which
 * copyJARtoDir sets first.
 */
package com.brivoza.mgmt.targets.config;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.IniDynamicMBean;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfo;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.commons.modeler.ManagedBean;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.FileEntity;
import org.apache.http.message.BasicHeader;

/**
 * A <CODE>ConfigPropertiesManager</CODE> represents a managed 
 * <CODE>config.properties</CODE> file.  It reads the configuration file and 
 * registers an MBean to represent each configuration found in the configuration 
 * file.
 */
public class ConfigPropertiesManager extends NotificationBroadcasterSupport implements MBeanRegistration
{
	//
	// Class Global Fields
	//
	/** The global logger instance for this class instance. */
	private static Logger logger = Logger.getLogger(ConfigPropertiesManager.class.getName());
	/** The name of the subfolder created to store the saved configurations. */
	public static String CONFIG_PROP_DIR_NAME = "savedconfigs";
	/** The file name of the properties file that holds the saved configuration information. */
	public static String CONFIG_PROP_FILE_NAME = "config.properties";
	
	//
	// Fields
	//
	private String filename = null;
	private String instanceName = null;
	private String targetType = null;
	/**
	 * Parser over the properties file. It is null until discover or reload opens it, and
	 * preDeregister sets it back to null so that the next discovery opens a fresh parser.
	 */
	private IniDynamicMBean.INIFileParser ifp = null;
	/**
	 * Maps each configuration name, which is a section of the file, to its WebServerConfig MBean.
	 * Because this is a Hashtable, putting a null name or a null value throws
	 * NullPointerException.
	 */
	private Map managedConfigs = new Hashtable();
	/**
	 * Set by preRegister and cleared by postDeregister. getConfigFiles reads the model MBean info
	 * stored under this name, so the file list can only be found while this manager is registered.
	 */
	private ObjectName objectName = null;
	/**
	 * The server passed to preRegister. j2eeServerName, scriptingLibraryLocation and the cluster
	 * checks call it directly. restoreConfiguration and createConfigManifest fall back to
	 * Server.getServer().getMBeanServer() when it is null.
	 */
	private MBeanServer mBeanServer = null;
	/**
	 * The owning target, or null when the three-string constructor was used. The directory lookups
	 * (getConfigDir, getScfTargetDir, getInstallPath) call it without a null check, so the file
	 * operations need an instance built with a parent.
	 */
	private ManagedTarget parent = null;
	/**
	 * Suffix of the manifest written beside the saved copies. The full name is configName + "_" +
	 * this value, which follows the same pattern as the saved files, so the zip filter in
	 * buildZipFileForConfig picks it up.
	 */
	private static final String CONFIGMANIFEST_XML_FILE = "config-manifest.xml";
	/**
	 * Appended after an underscore to the source instance name. The result is the instance name
	 * under which an imported configuration's metrics are registered for the length of a restore.
	 */
	private static final String IMPORTED = "imported";

	// Markers used to validate the zip file names passed to the capture download, so only the expected files are downloaded
        public static final String ZIPFILE_TEXT = ".zip;";
        /**
         * Each marker ends with a semicolon. downloadCaptureZip passes ZIPFILE_TEXT to
         * checkForValidExtension and passes this marker and the next one to
         * checkForValidDirectory; a name must pass all three checks before it is sent.
         */
        public static final String CAPTURELOGS_TEXT = "CaptureLogs;";
        public static final String CAPTUREDIAGNOSTICZIP_TEXT = "CaptureDiagnosticsZip;";
	
	/**
	 * Static, so one value is shared by every instance in the JVM. copyJARtoDir sets it from the
	 * upload, and scriptingConfig, backupScriptDir, checkIfFileExistsAndRemove and
	 * configureJVMArgs read it afterwards, so those steps depend on that call coming first.
	 */
	public static String scriptFileName = null;
	/**
	 * Subfolder of the install path that holds backup copies of uploaded scripting libraries.
	 * checkIfFileExistsAndRemove and deleteScriptingLibrary also clean old versions out of it.
	 */
	public static final String SCRIPT_LIB_DIR_NAME = "scriptLibBkp";
	
	/**
	 * Written by importe1centralProperties. saveConfiguration checks for it in the config dir to
	 * decide whether a clustered web server's files are read from the deployed application
	 * instead.
	 */
	private static String E1CENTRALFILE = "e1central.properties";
	/**
	 * File written under e1central_Config when the imported database type is "O".
	 */
	private static String tnsNamesOra = "tnsnames.ora";
	
	/**
	 * Library names without a version. uploadedScriptingLibraries cuts a jar name at its last
	 * hyphen and looks the result up here, so "groovy-json-1.0.jar" maps to "groovy-json".
	 */
	public static final List<String> groovyScriptingLibraryNames = Arrays.asList("groovy", "groovy-jsr223",
            "groovy-json", "groovy-xml", "groovy-sql", "groovy-servlet", "groovy-testng", "groovy-cli-picocli",
            "groovy-groovysh", "groovy-ant", "groovy-ant", "groovy-datetime", "groovy-docgenerator",
            "groovy-cli-commons", "groovy-jaxb", "groovy-dateutil", "groovy-swing", "groovy-bsf", "groovy-test-junit5",
            "groovy-templates", "groovy-jmx", "groovy-json-direct", "groovy-groovydoc", "groovy-nio", "groovy-console",
            "groovy-macro");
	
	/**
	 * A name such as "jython-standalone-1.0.jar" cut at its last hyphen gives "jython-standalone",
	 * which is the only jython name recognised.
	 */
	public static final List<String> jythonScriptingLibraryNames = Arrays.asList("jython-standalone");
	
	/**
	 * Object name of the j2ee server hosting this instance.
	 */
	private String j2eeName = null;

	
	/**
	 * Creates a new instance of <CODE>ConfigPropertiesManager</CODE>.
	 */
	public ConfigPropertiesManager()
	{
	}

	/**
	 * Creates a new instance of <CODE>ConfigPropertiesManager</CODE>.
	 *
	 * @throws Exception 
	 */
	public ConfigPropertiesManager(String instanceName, String targetType, String filename) throws Exception
	{
		this.filename = filename;
		this.instanceName = instanceName;
		this.targetType = targetType;
		
		// The identity fields are assigned before this call because preRegister, which runs when
		// the object is registered as an MBean, builds the real object name from instanceName and
		// targetType.
		Server.getServer().getRegistry().registerComponent(this, new ObjectName("jde:type=config_property_manager,*"), "config.properties_manager");
		
		// Reads the j2eeServer attribute of the instance's own target MBean. Any failure is
		// logged, and the field keeps whatever value it already had.
		this.j2eeName = j2eeServerName();
	}
	
	/**
	 * Creates a new instance of <CODE>ConfigPropertiesManager</CODE>.
	 *
	 * @throws Exception 
	 */
	public ConfigPropertiesManager(ManagedTarget parent, String filename) throws Exception
	{
		this.parent = parent;
		// Identity is taken from the parent. Keeping the parent also lets discover and
		// saveConfiguration build parent-bound WebServerConfig objects, and lets postRegister
		// subscribe the parent to notifications.
		this.instanceName = parent.getInstanceName();
		this.targetType = parent.getTargetType();
		this.filename = filename;
		
		Server.getServer().getRegistry().registerComponent(this, new ObjectName("jde:type=config_property_manager,*"), "config.properties_manager");
		this.j2eeName = j2eeServerName();
	}

	/**
	 * Populates the managed configs with the configurations found in the 
	 * configuration properties file.
	 */
	private void discover()
	{
		logger.log(Level.FINER, "Discovering config.properties entry definitions for instance '" + instanceName + "' of type '" + targetType + "'.");
		
		try
		{
			// If the configuration file does not exist, there is nothing to manage.
			File originalFile = new File(filename);
			// A missing file returns before any parser is opened, so managedConfigs stays as it
			// was and no MBean is added or removed.
			if (!originalFile.exists()) return;
			
			// If the configuration file is not opened, do so.
			if (ifp == null)
			{
				ifp = IniDynamicMBean.INIFileParser.getInstance(filename, true);
			}
			else
			{
				// Later discoveries reuse the open parser and only re-read the file through
				// reload, so sections edited outside this class show up.
				reload();
			}
			
			// Each subject is one section name in the file, and each section is one saved
			// configuration.
			String[] subjects = ifp.getSubjects();
			
			// This is a safeguard to delete configs that were deleted outside of a normal operation.
			Set discoveredConfigs = new HashSet();
					
			for (int i = 0; i < subjects.length; i++)
			{
				discoveredConfigs.add(subjects[i]);
				
				if (!managedConfigs.containsKey(subjects[i]))
				{
					logger.log(Level.FINER, "Creating MBean for configuration with name '" + subjects[i] + "' for instance '" + instanceName + "'.");
					
					Object object = null;
					
					// A section that has no MBean yet gets one. The parent form is used when a
					// parent exists; otherwise the instance-name and target-type form is used.
					if (parent != null)
					{
						object = new WebServerConfig(parent, subjects[i], filename);
					}
					else
					{
						object = new WebServerConfig(instanceName, targetType, subjects[i], filename);
					}
					
					// A registration failure throws to the outer catch, which ends the rest of the
					// discovery. The map entry is only added after registration succeeds, so a
					// failed section stays unmanaged.
					Server.getServer().getRegistry().registerComponent(object, new ObjectName("jde:type=config_property_filename,*"), CONFIG_PROP_FILE_NAME);
					
					managedConfigs.put(subjects[i], object);
				}
			}
			
			// This is a safeguard to delete configs that were deleted outside of a normal operation.
			Map deleteConfigs = new Hashtable();
			deleteConfigs.putAll(managedConfigs);
			
			for (Iterator i = deleteConfigs.keySet().iterator(); i.hasNext();)
			{
				String key = (String) i.next();
				
				// A managed name that no longer appears as a section was removed outside the
				// normal delete path, so its MBean is unregistered from the server.
				if (!discoveredConfigs.contains(key))
				{
					Object object = deleteConfigs.get(key);
					
					Server.getServer().unregisterComponent(((WebServerConfig) object).getObjectName());
				}
			}
		}
		catch (Exception e)
		{
			// Any failure, including a malformed object name or a parse error, is logged.
			// Discovery then stops, keeping whatever it had registered so far.
			logger.log(Level.WARNING, "Caught exception while attempting to parse config.properties.", e);
		}
	}
	
	/**
	 * Re-loads the managed configurations from the configuration properties 
	 * file.
	 */
	public void reload() throws IOException
	{
		try
		{
			logger.log(Level.FINER, "Refreshing the saved configurations from properties file '" + filename + "' for managed instance '"+ instanceName +"'.");

			// Handles when a new config.properties file is added without an associated MBean.
			if (ifp == null && (new File(filename)).exists())
				ifp = IniDynamicMBean.INIFileParser.getInstance(filename, true);

			// Without a file and a parser there is nothing to refresh, so the method returns
			// quietly.
			if (ifp == null) return;
			
			// The file is read from disk first and the sections are then re-parsed from it, so
			// subjects and values reflect edits made outside this class.
			ifp.loadFile();
			ifp.parseLines();
		}
		catch (IOException e)
		{
			// An IOException is logged here and not rethrown, so callers such as
			// deleteConfiguration go on with the sections as they were last parsed.
			logger.log(Level.WARNING, "Unable to refresh the saved configurations from properties file '" + filename + "' for managed instance '"+ instanceName +"'.", e);
		}
	}
	
	/*
	 *  javadoc inherited
	 */
	public ObjectName preRegister(MBeanServer mBeanServer, ObjectName name) throws MalformedObjectNameException
	{
		// The managed server instances target types and names are in the object name
		Hashtable params = new Hashtable();
		// The name passed in is not used. The object name is always built in the jde domain from
		// metricName=config.properties_manager and metricType=config, plus instanceName and
		// targetType when they are set.
		params.put("metricName", "config.properties_manager");
		params.put("metricType", "config");
		
		// Null identity values are left out, because a Hashtable cannot hold a null value.
		if (instanceName != null) params.put("instanceName", instanceName);
		if (targetType != null) params.put("targetType", targetType);
		
		// Kept so that later invoke calls and the clustered checks reach the same server that this
		// manager is registered with.
		this.mBeanServer = mBeanServer;
		this.objectName = ObjectName.getInstance("jde", params);
		
		return objectName;
	}

	/*
	 *  javadoc inherited
	 */
	public void postRegister(Boolean registrationDone)
	{
		// Discovery runs only when registration succeeded, so the section MBeans are created only
		// after this manager has a name.
		if (registrationDone.booleanValue()) discover();
		
		// A parent that is a listener receives every notification this manager sends, such as
		// Ini.Attribute.Changed after restores and e1central imports. The null filter and null
		// handback mean nothing is filtered out.
		if (this.parent != null && this.parent instanceof NotificationListener)
		{
			this.addNotificationListener((NotificationListener) this.parent, null, null);
		}
	}

	/*
	 *  javadoc inherited
	 */
	public void preDeregister() 
	{
		// Unregisters all managed configurations
		for (Iterator i = managedConfigs.keySet().iterator(); i.hasNext();) 
		{
			// Each configuration MBean is unregistered before this manager goes away. Entries
			// without an object name were never registered and are skipped.
			Object key = i.next();
			WebServerConfig value = (WebServerConfig) managedConfigs.get(key);
			
			if (value != null && value.getObjectName() != null)
			{
				Server.getServer().unregisterComponent(value.getObjectName());
			}
		}
		
		// Clearing the map and the parser makes a later registration rebuild everything from the
		// file in discover.
		if (managedConfigs != null) managedConfigs.clear();
		
		ifp = null;
		
		if (this.parent != null && this.parent instanceof NotificationListener)
		{
			try {
				// A failure to remove the listener, for example when it was never added, is logged
				// only at fine level.
				this.removeNotificationListener((NotificationListener) this.parent);
			} catch (Exception e) {
				logger.fine("Could not remove the notification listener for bean");
			}
		}
	}

	/*
	 *  javadoc inherited
	 */
	public void postDeregister() 
	{
		// After deregistration getObjectName returns null, and getConfigFiles no longer has a name
		// to look up.
		mBeanServer = null;
		objectName = null;
	}

	/**
	 * Retrieves the object name of the MBean that manages a specific 
	 * configuration.
	 *
	 * @param configName  the name of the configuration to retrieve the object 
	 * name for.
	 *
	 * @return the object name of the MBean
	 */
	public ObjectName getConfigObjectName(String configName)
	{
		// Returns null when the name is unknown or its MBean has no object name.
		// createConfigManifest passes this result straight to getAttribute.
		WebServerConfig webServerConfig = (WebServerConfig) managedConfigs.get(configName);
		
		return (webServerConfig != null ? webServerConfig.getObjectName() : null);
	}

	/**
	 * Returns the list of names that are managed by this service.
	 */
	public String[] getManagedConfigs()
	{
		// Returns a new array of the current keys, so changing the array does not change the map.
		if (managedConfigs == null) return new String[0];
		return (String[]) managedConfigs.keySet().toArray(new String[0]);
	}

	/**
	 * retrieves the <CODE>config.properties</CODE> that this <CODE>ConfigPropertiesManager</CODE> reads from.
	 * 
	 */
	public String getFilename()
	{
		return filename;
	}

	/**
	 * retrieves the instance name that this <CODE>ConfigPropertiesManager</CODE> is associated with.
	 * 
	 */
	public String getInstanceName()
	{
		return instanceName;
	}

	/**
	 * retrieves the target type that this <CODE>ConfigPropertiesManager</CODE> is associated with.
	 * 
	 */
	public String getTargetType()
	{
		return targetType;
	}

	/**
	 * retrieves the object name of this <CODE>ConfigPropertiesManager</CODE>.
	 * 
	 */
	public ObjectName getObjectName()
	{
		return objectName;
	}

	/**
	 * Retrieves the tools release of the managed instance, or null if it cannot be determined.
	 * 
	 */
	private String getToolsRelease()
	{
		try
		{
			// Addresses the instance's own target MBean, for example
			// jde:instanceName=A,targetType=restserver, and invokes retrieveInstanceVersion on it
			// to get a version string.
			String objectString = "jde:instanceName=" + this.instanceName + ",targetType=" + this.targetType;
			
			ObjectName objectName = ObjectName.getInstance(new ObjectName(objectString));
			String version = (String) Server.getServer().getMBeanServer().invoke(objectName, "retrieveInstanceVersion", null, null);
			return version;
		}
		catch (Exception e) {
		   // Any failure gives null, which saveConfiguration treats as an unknown release.
		   logger.warning("Exception in fetching the tools release for instance" +this.instanceName);
		   logger.warning(String.valueOf(e.getCause()));
			return null;
		}
	}
	
	
	/**
	 * Returns the comma separated list of configuration files for the target type of this instance
	 * @Throws Exception
	 * @return list of config file names
	 */
        public String getConfigFiles () throws Exception
        {
            // The list is stored in this manager's model MBean info. The descriptor of its
            // configFiles attribute has one field per target type, and each field holds a
            // comma-separated list of file names, for example "jas.ini,jdbj.ini".
            String configFiles = null;            
            MBeanInfo mbeanInfo = null;
            ModelMBeanInfo mbeanInfo2 = null;
            try
            {
                
                 // The lookup is only tried when the agent has a management server connection.
                 // Otherwise null is returned, which restoreConfiguration and
                 // downloadConfiguration treat as nothing to do.
                 if(E1Agent.getAgent().getManagementServerConnection() != null)
                 {
                     mbeanInfo = Server.getServer().getMBeanServer().getMBeanInfo(this.objectName);                     
                     
                     if(mbeanInfo != null && mbeanInfo instanceof ModelMBeanInfo)
                     {
                         mbeanInfo2 = (ModelMBeanInfo) mbeanInfo;
                     }
                 }
                
                 if(mbeanInfo2 != null && mbeanInfo2 instanceof ModelMBeanInfo)
                { 
                   ModelMBeanAttributeInfo attrInfo = mbeanInfo2.getAttribute("configFiles");
                   if(attrInfo != null && attrInfo instanceof ModelMBeanAttributeInfo && attrInfo.getDescriptor() != null)
                   {
                       // The field is named after this manager's target type, so each type can
                       // list different files. An absent field gives null.
                       configFiles=(String)attrInfo.getDescriptor().getFieldValue(this.targetType);
                       logger.log(Level.INFO, "ConfigFiles Are "+ configFiles );
                  }
                }
            }   
            catch (Exception e)
            {
                logger.log(Level.WARNING, "Error in getting the configFiles" + e.getMessage());
                // Errors are logged and rethrown, so save, restore, delete and download stop
                // before touching any file.
                throw e;
            }
            return configFiles;
         
         }
	
	
	
	/**
	 * Saves the configuration to disk for later re-use.
	 * @param  name  The name to assign to the configuration.
	 * @param  descr Optional description for the configuration file
	 * @param  date Date when the configuration file was saves
	 *
	 * @return the object name of the new managed configuration
	 */
	public ObjectName saveConfiguration(String name, String descr, String date) throws Exception
	{
		// Both checks run before any file is touched, so a bad name leaves the disk and the
		// registry unchanged.
		if (name == null) throw new NullPointerException("The configuration name must not be null.");
		if (name.length() == 0) throw new Exception ("The configuration name must not be empty.");
		
		// Ensure no configuration with the same name exists.
		if (managedConfigs.get(name) != null) throw new Exception ("The configuration named '" + name + "' already exists.");
	
		logger.log(Level.INFO, "Creating a new configuration named '" + name + "' in config.properties file '" + filename + "'.");
		
		// Save the configuration to disk.
		String configFiles = getConfigFiles();
		
		// Collects, comma separated and in the order of configFiles, the names that copied
		// successfully. Comparing it with configFiles later decides whether the configuration is
		// registered. For "a.ini,b.ini" with only a.ini copied, it ends as "a.ini".
		String savedFiles = "";
		// Used by the entserver/depserver branch and the single-file branch. The multi-file branch
		// for other types tests the copyFile result directly.
		boolean saved = false;
		
		try
                {
		    if(configFiles != null)
		    {
		       // Enterprise and deployment servers keep their saved copies in config/savedconfigs
		       // under the scf target dir. Every other type keeps them in savedconfigs under the
		       // instance config dir.
		       if (targetType.equals("entserver") || targetType.equals("depserver"))
		       {
		            File sourceDir = null;
		            File targetDir = new File(parent.getScfTargetDir().getAbsolutePath() + File.separatorChar + "config" + File.separatorChar + CONFIG_PROP_DIR_NAME);
		            // If directory does not exist, create it!
		            if (!targetDir.exists())
		            {
		               // mkdir creates only the last level of the path. If it fails, the copies
		               // below fail and the configuration is not registered.
		               targetDir.mkdir();
		               logger.log(Level.INFO, "Created config dir at " + targetDir.getAbsolutePath());
		            }
		            
		            // Each listed file is copied to name_file in the target folder; for example,
		            // name "base" and file "jde.ini" give "base_jde.ini".
		            if (configFiles.indexOf(",") != -1)
		            {
		               List list = Arrays.asList(configFiles.split(","));
		               for (Iterator iter = list.iterator();iter.hasNext();)
		               {
		                    String fileName = (String)iter.next();
		                    // jdelog.properties is read from the classes folder under the install
		                    // path: directly under it on os400, and under system on other
		                    // platforms. Every other file comes from the config dir.
		                    if (fileName.equals("jdelog.properties"))
		                    {
		                        if("os400".equals(E1Agent.getAgent().getPlatform())) {
		                            sourceDir = new File (parent.getInstallPath()+File.separatorChar+"classes", fileName);
		                            
		                        }
		                        else{
		                            sourceDir = new File(parent.getInstallPath() + File.separatorChar + "system" + File.separatorChar + "classes", fileName);
		                        }
        		            }
		                    else sourceDir = new File(parent.getConfigDir(), fileName);
		                  
		                    logger.log(Level.INFO,"Source File is " +sourceDir.getAbsolutePath());
		                    File target = new File(targetDir, name + "_" + fileName);
		                    logger.log(Level.INFO,"Target File is "+ target.getAbsolutePath());
		                    // The false argument is passed unchanged to E1AgentUtils.copyFile. A
		                    // false result leaves the file out of savedFiles.
		                    if(sourceDir != null && target != null) saved = E1AgentUtils.copyFile(sourceDir, target, false);
		                    if(saved)
		                    {
		                       logger.log(Level.INFO, "File" + name + "_" + fileName + " is saved successfully!");
		                       // Make a list of successfully saved files
		                       if(savedFiles.equals("")) savedFiles = fileName;
		                       else savedFiles = savedFiles + "," + fileName;
		                    }
		                    
		                 }    
		               
		              } 
		           } // end if entserver and depserver
		        
		        // All other target types
		        else
		        {
		            // Web servers need a bulkgen.txt in the config dir. When it is missing, it is
		            // created with a skeleton of commented headings, so a configFiles list that
		            // names bulkgen.txt finds a file to copy.
		            if(targetType.equals("webserver"))
		            {
		            File bulkgenFile = new File(parent.getConfigDir(), "bulkgen.txt");

		        	if(!bulkgenFile.exists()) { 
		        		try {
		                    // A false result throws an IOException inside the try. The Throwable
		                    // handler catches that exception too and wraps it again, so either
		                    // kind of failure leaves as an IOException.
		                    if(!bulkgenFile.createNewFile()){
                    	        String ERROR_MESSAGE = "Unable to create the file '" + bulkgenFile.getAbsolutePath();
                                logger.log(Level.WARNING, ERROR_MESSAGE);
                                throw new IOException(new Exception(ERROR_MESSAGE));
                            }
        	            } catch (Throwable e) {
        	            	String ERROR_MESSAGE = "Unable to create the file '" + bulkgenFile.getAbsolutePath();
                            logger.log(Level.WARNING, ERROR_MESSAGE);
                            throw new IOException(new Exception(ERROR_MESSAGE,e));
        	            }
                        String newLine = System.lineSeparator(); //This will retrieve line separator dependent on OS.
        	            // The skeleton has six comment headings separated by blank lines. It is
        	            // written with a FileWriter, which uses the platform default encoding.
        	            String configContents = "#Applications" + newLine +
        	        		    								newLine +
        	        		    								"#Reports" + newLine +
        	        		    								newLine +
        	        		    								"#Ners (NERs are case-sensitive)" + newLine +
        	        		    								newLine +
        	        		    								"#Views" + newLine +
        	        		    								newLine +
        	        		    								"#Tables" + newLine +
        	        		    								newLine +
        	        		    								"#DataDictionary" + newLine;
        	        		    								
        	            //Write the content to file
        	            BufferedWriter out = new BufferedWriter(new FileWriter(parent.getConfigDir() + File.separator + "bulkgen.txt"));
        	            out.write(configContents);
						out.close();
						
					}
		            }

		            // For types other than entserver and depserver, the saved copies go to a
		            // savedconfigs folder inside the instance config dir.
		            File targetDir = new File(parent.getConfigDir() + File.separatorChar + CONFIG_PROP_DIR_NAME);
		            
		            logger.log(Level.INFO, "configDir is "+targetDir.getAbsolutePath());
		            
                    // If directory does not exist, create it!
					if (!targetDir.exists())
					{
						targetDir.mkdir();
						logger.log(Level.INFO, "Creating configDir at "+targetDir.getAbsolutePath());
					}
					
                    // By default the files are read from the instance config directory
					String sourceDir = parent.getConfigDir();
					
					// Now need to check whether the instance is part of cluster or not
				    boolean isClusterInstance = false;
					// Set only when e1central.properties exists in the config dir. Together with a
					// clustered web server, it switches the source to the deployed application.
					boolean isE1centralExit = false;
					
                    try
                    {
						logger.log(Level.FINE,"Checking if "+this.getInstanceName() +" is clustered inside SaveConfiguration.");
						// Asks the j2ee server MBean whether the instance is clustered. If that
						// call fails, for example with a null mBeanServer or an unknown server,
						// both flags stay false and the config dir is used.
						isClusterInstance = ((boolean) mBeanServer.invoke(this.getAppServerObjectName(), "isClustered", null, null));
						
						// also check the deployed e1central file
						File checkE1central = new File( sourceDir + "/" + E1CENTRALFILE );
			       	if( checkE1central.exists() ){
							isE1centralExit =true;
						} 
						
                    } catch (Exception e)
                    {
                        logger.severe("Exception during finding if clustered or not inside SaveConfiguration.: " + e.getMessage());
                    }
					// A clustered web server with e1central reads its files from the deployed
					// webclient.war instead. For deployed location D, the source is
					// D/app/webclient.war/WEB-INF/classes on owl and
					// D/webclient.war/WEB-INF/classes otherwise.
					if( isClusterInstance && targetType.equals("webserver") && isE1centralExit  )
					{
						logger.log(Level.FINE,"inside the clusterConfig for save Configuration");
                        // getDeployedLocation is called with the instance name. A failure here is
                        // not caught locally; it ends the save through the outer catch.
                        sourceDir = mBeanServer.invoke(this.getAppServerObjectName(), "getDeployedLocation", new Object[] { this.getInstanceName() }, new String[] { "java.lang.String" }).toString();
			
					if(E1AgentUtils.compareTargetType(this.j2eeName,"owl")){
						sourceDir=sourceDir+ File.separatorChar + "app";
						logger.log(Level.FINE,"inside owl No change is needed for owl");
					}
					else if( E1AgentUtils.compareTargetType(this.j2eeName,"was")){
						logger.log(Level.FINE,"targetType is WAS");
					}
					else
					{
						logger.log(Level.FINE,"Not able to fetch the targetType for "+ this.j2eeName);
					}
					sourceDir=sourceDir + File.separatorChar + "webclient.war" + File.separatorChar + "WEB-INF" + File.separatorChar + "classes";
					logger.log(Level.FINE,"sourceDir is"+ sourceDir );
					}
		            
		            // Each file is copied from sourceDir, except bulkgen.txt, which always comes
		            // from the config dir where it is created.
		            if (configFiles.indexOf(",") != -1)
		            {
		                List list = Arrays.asList(configFiles.split(","));
		                for (Iterator iter = list.iterator();iter.hasNext();)
		                {
		                     String fileName = (String)iter.next();
		                     File sourceFile = new File(sourceDir, fileName);
                             if(fileName.equals("bulkgen.txt")){
                                 sourceFile = new File(parent.getConfigDir(), fileName);
                             }
		                     logger.log(Level.INFO,"Source is " +sourceFile.getAbsolutePath());
		                     File target = new File(targetDir, name + "_" + fileName);
		                     logger.log(Level.INFO,"Target is "+ target.getAbsolutePath());
		                     if(E1AgentUtils.copyFile(sourceFile, target, false))
		                     {
		                         logger.log(Level.INFO, "File" + name + "_" + fileName + " is saved successfully!");
		                         // Make a list of successfully saved files
		                         if(savedFiles.equals("")) savedFiles = fileName;
		                         else savedFiles = savedFiles + "," + fileName;
		                     }
		                 }   
		           }
		           
		           else
		           {       
		                // A list without a comma is a single file name, copied as it is to
		                // name_file.
		                saved = E1AgentUtils.copyFile(new File(sourceDir, configFiles), new File(targetDir, name + "_" + configFiles), false);
		                if(saved)
		                {
		                     logger.log(Level.INFO, "File" + name + "_" + configFiles + " is saved successfully!");
		                     // Make a list of successfully saved files
		                     if(savedFiles.equals("")) savedFiles = configFiles;
		                     else savedFiles = savedFiles + "," + configFiles;
		                 }
		           }
		        }
		    } // end if configFiles != null
                } // end of try
                catch (Exception e)
                {
                   logger.log(Level.WARNING, "Error in save configuration (" + e.getMessage() +")");
                   throw e;
                }
		
		logger.log(Level.INFO, "Files Saved are " + savedFiles);  
			  
	    // Stays null, and is returned as null, when the save is not accepted. A save with missing
	    // copies therefore gives null rather than an exception.
	    ObjectName objectName = null;
		
		// If all files are copied correctly create MBean otherwise no
		boolean success = savedFiles.equalsIgnoreCase(configFiles) ? true : false;

		// Files that may be missing from the saved files without failing the save
		String extraFiles = null;

       	// For these four types a save may succeed without tnsnames.ora. The check further down
       	// then only requires the other listed files to be in savedFiles.
       	if(!success && (targetType.equalsIgnoreCase("webserver") || 
                   targetType.equalsIgnoreCase("sbfserver") ||
                   targetType.equalsIgnoreCase("rteserver") ||
						 targetType.equalsIgnoreCase("dadriver")) )  {
                extraFiles = "tnsnames.ora";
			}

		// restserver also tolerates a missing tnsnames.ora. It tolerates a missing jdbj.ini as
		// well when its tools release compares below 9.2.7 or cannot be read, which gives
		// extraFiles "tnsnames.ora,jdbj.ini".
		if (!success && (targetType.equalsIgnoreCase("restserver"))) {
            extraFiles = "tnsnames.ora";
				String toolsRelease = getToolsRelease();
				logger.log(Level.FINE,"The tools release for instance " + this.instanceName + " is" + toolsRelease);
				// jdbj.ini may also be missing before tools release 9.2.7 or when the release is unknown
				if ( null != toolsRelease) { 
					E1AgentUtils.E1ToolsVersion release = new E1AgentUtils.E1ToolsVersion("9.2.7");
					E1AgentUtils.E1ToolsVersion toolsVersion = new E1AgentUtils.E1ToolsVersion(toolsRelease);

					if( toolsVersion.compareTo(release)<0 ) {
						extraFiles += ",jdbj.ini"; 
					}
				} else {
					extraFiles +=",jdbj.ini";
			}
		 }
	   
       // Re-decides success file by file. A listed file that is neither tolerated nor saved fails
       // the save and stops the loop; a saved file sets success to true. For webserver with
       // configFiles "jas.ini,tnsnames.ora" and savedFiles "jas.ini", the result is true.
       if(extraFiles != null) {
                   List list = Arrays.asList(configFiles.split(","));
                   for (Iterator iter = list.iterator(); iter.hasNext();) {
                      String fileName = (String)iter.next();
                      if(!(extraFiles.contains(fileName))) {
				  		if(!savedFiles.contains(fileName)) {
					  		logger.log(Level.WARNING,"Error in save configuration file "+fileName+ " is not present in Savedfile List" + savedFiles );
					  		success = false;
					  		break;
					  	} else {
							 success= true;
						 }
                      }
                   } // end of for all config files
           } // end of if not null

		// Only an accepted save creates and registers a configuration MBean. The copies of a
		// rejected save stay in the savedconfigs folder.
		if (success) 
	 	{
			WebServerConfig config = null;
			 
			if (parent != null)
			{
				config = new WebServerConfig(parent, name, this.filename);
			}
			else
			{
				config = new WebServerConfig(instanceName, targetType, name, this.filename);
			}
			
			// The name is always set. The description and date are set only when they are
			// non-empty.
			config.setAttribute(new Attribute("name", name));

			if(descr != null && descr.length() > 0){
                            config.setAttribute(new Attribute("desc", descr));
                        }
			if(date != null && date.length() > 0){
                           config.setAttribute(new Attribute("date", date));
                        }
			logger.log(Level.INFO, "Updated the config.properties with the attributes");

			// The value returned by registerRuntimeMetric is turned into the ObjectName that this
			// method returns to its caller.
			if (config != null) objectName = ObjectName.getInstance(Server.getServer().registerRuntimeMetric(config, null, CONFIG_PROP_FILE_NAME));
			
			// Update managed configurations
			managedConfigs.put(name, config);
			
			if (parent != null && name != null && objectName != null)
			{
				// Appends a configMetricAdded event, holding the object name, the configuration
				// name and the properties file, to the parent's history, then saves the history
				// document.
				XMLElement history = parent.recordHistoricalEvent("configMetricAdded");
				
				history.setAttribute("objectName", objectName.toString());
				history.setAttribute("name", name);
				history.setAttribute("filename", this.filename);
				
				parent.saveHistoryDocument();
			}
		}
	
		return objectName;
	}




/**
	 * Restores the configuration from disk.
	 * @param  name  The name of the configuration.
	 */
	public void restoreConfiguration(String name) throws Exception
	{
		// The name must already be a key in managedConfigs, which means it was discovered, saved
		// or imported. An unknown name fails before anything changes.
		if (name == null)
			throw new NullPointerException("The configName must not be null.");
		
		if (managedConfigs.get(name) == null)
			throw new Exception("The configuration named '" + name + "' does not exist.");
		
		logger.log(Level.INFO, "Restoring the configuration named '" + name + "' in config.properties file '" + filename + "'.");

		WebServerConfig config = (WebServerConfig) managedConfigs.get(name);

		// importedConfig is set to "YES" by importConfiguration, which also records the source
		// instance name. Only that combination takes the metric-copy path below.
		String slaveDeployFlag = (String)config.getAttribute("importedConfig");
		String sourceInstanceName = (String) config.getAttribute("importedInstanceName");

		// Used only for the elapsed-time log at the end of the imported path.
		long startTime = System.currentTimeMillis();
		
		// Imported instance configuration restoration.
		if (slaveDeployFlag != null && slaveDeployFlag.equalsIgnoreCase("YES") && sourceInstanceName != null && sourceInstanceName.length() > 0) {

			MBeanServer mBeanServer = null;

			try {

				// get the mbean server and verify that it is valid
				if(this.mBeanServer == null)
				{
					// Falls back to the platform MBean server when this manager is not registered.
					mBeanServer = Server.getServer().getMBeanServer();
				}
				else
				{
					mBeanServer = this.mBeanServer;
				}
				
				if (mBeanServer == null)
				{
					logger.log(Level.SEVERE, "Failed to get the mbean server this object is registered as");
					throw new Exception("Failed to get the mbean server this object is registered as");
				}
			
				// For source SRC the temporary instance name becomes SRC_imported. The metric
				// registration, the query below and the final unregister all use this name.
				sourceInstanceName = sourceInstanceName + "_" + IMPORTED;
				
				// Register the imported instance into runtime
				registerImportedConfigurationMetrics(sourceInstanceName, name);
				
				// now get the config metrics from the Imported Instance
				String query = "jde:metricType=config,instanceName=" + sourceInstanceName + ",targetType=" + targetType + ",*";
				
				Set objectNames = mBeanServer.queryNames(ObjectName.getInstance(query), null);
				
				if (objectNames == null)
				{
					logger.log(Level.SEVERE, "Failed to get the source instance metrics");
					throw new Exception("Failed to get the source instance metrics");
				}
				
				// Gathers the attributes of every ini, TNS and bulkgen metric of the imported
				// instance into one sorted map. The lookup below reads them by section:storedName,
				// and a later metric overwrites equal keys.
				TreeMap allAttributes = new TreeMap();
				
				for (Iterator i = objectNames.iterator(); i.hasNext();)
				{
					ObjectName mbeanName = (ObjectName) i.next();
					
					String modelerType = (String) mBeanServer.getAttribute(mbeanName, "modelerType");
					
					if (modelerType.equals("com.brivoza.mgmt.targets.IniDynamicMBean")
							|| modelerType.equals("com.brivoza.mgmt.targets.webserver.TNSConfigMetric")
							|| modelerType.equals("com.brivoza.mgmt.targets.webserver.BulkGenMetric"))
					{
						if (targetType == null) targetType = mbeanName.getKeyProperty("targetType");
						
						try
						{
							logger.log(Level.FINER, "Retrieving all attributes for '" + mbeanName.toString() + "'.");
		
							// Invokes getAllAttributes with true and a null name array, and casts
							// the result to a TreeMap. A failure for one metric is logged and that
							// metric is skipped.
							TreeMap mbeanAttrs = (TreeMap) mBeanServer.invoke(mbeanName, "getAllAttributes", new Object[]{ Boolean.valueOf(true), null}, new String[]{"boolean", "[Ljava.lang.String;"});
							allAttributes.putAll(mbeanAttrs);
						}
						catch (Throwable e)
						{
							logger.log(Level.WARNING, "Caught exception while getting attributes for '" + mbeanName.toString() + "' (" + e.getLocalizedMessage() + ")");
						}
					}
				}
			   
				// now get the config metrics from the Current Instance
				query = "jde:metricType=config,instanceName=" + instanceName + ",targetType=" + targetType + ",*";
				
				// Runs the same query for the live instance. Each matching metric receives the
				// imported values of the attributes it shares with the imported metrics.
				objectNames = mBeanServer.queryNames(ObjectName.getInstance(query), null);
				
				if (objectNames == null)
				{
					logger.log(Level.SEVERE, "Failed to get the target instance metrics");
					throw new Exception("Failed to get the target instance metrics");
				}
		
				for (Iterator i = objectNames.iterator(); i.hasNext();)
				{
					ObjectName mbeanName = (ObjectName) i.next();
					
					// find only the metrics needed
					String modelerType = (String) mBeanServer.getAttribute(mbeanName, "modelerType");
					if (modelerType.equals("com.brivoza.mgmt.targets.IniDynamicMBean")
							|| modelerType.equals("com.brivoza.mgmt.targets.webserver.TNSConfigMetric")
							|| modelerType.equals("com.brivoza.mgmt.targets.webserver.BulkGenMetric"))
					{
						// A metric whose MBean descriptor, or an attribute whose descriptor, has
						// serverGroupConfigIgnore "true" is left untouched.
						ModelMBeanInfo metricInfo = (ModelMBeanInfo) mBeanServer.getMBeanInfo(mbeanName);
						// if the Mbean is ignored from server group processing return
						String ignoreGroup = (String) metricInfo.getMBeanDescriptor().getFieldValue("serverGroupConfigIgnore");
						if("true".equals(ignoreGroup)){
							continue;
						}
						
						ModelMBeanAttributeInfo attrs[] = (ModelMBeanAttributeInfo[])metricInfo.getAttributes();
						String attrName = null;
						String iniSection = null;
						String storedName = null;
						Attribute attr = null;
						AttributeList attrList = new AttributeList();
						for (int j = 0; j < attrs.length; j++)
						{
							// ignore metrics that are ignored to the server group override
							ignoreGroup = (String) attrs[j].getDescriptor().getFieldValue("serverGroupConfigIgnore");
							if("true".equals(ignoreGroup)){
								continue;
							}
							
							attrName = attrs[j].getName();
							//process all except modelerType attribute, build the ini section and get the corresponding attribute value from the all attributes fetched from source imported instance
							if(!"modelerType".equals(attrName) && attrName != null)
							{
								// Attributes are matched by the iniSection and storedName fields
								// of their descriptors, not by attribute name, so the imported and
								// live metrics line up by file section and key; section "SEC" with
								// stored name "key" reads "SEC:key".
								iniSection = (String)attrs[j].getDescriptor().getFieldValue("iniSection");
								storedName = (String)attrs[j].getDescriptor().getFieldValue("storedName");
								if(iniSection != null && storedName != null){
									attr = (Attribute)allAttributes.get(iniSection + ":" + storedName);
									// An attribute with no imported value is not added to the
									// list, so it keeps its current value.
									if(attr != null && attr.getValue() != null){
										// useMOWinNTShare keeps its value on windows only, all other platforms get false
										if(storedName.equalsIgnoreCase("useMOWinNTShare"))
										{
											if(E1Agent.getAgent().getPlatform().equalsIgnoreCase("windows"))
											{
												// fill the value to the existing client
												attrList.add(new Attribute(attrs[j].getName(), attr.getValue().toString()));
											}else
											{
												// override the value as false for all other platforms
												attrList.add(new Attribute(attrs[j].getName(), "false"));
											}
										}
										else
										{
											// fill the value to the existing client
											attrList.add(new Attribute(attrs[j].getName(), attr.getValue().toString()));
										}											
									}		
								}
							}			
						}
						// All collected values are applied in one setAttributes call per metric. A
						// failure is logged and rethrown, which ends the restore at that point.
						try{
							// now set all the attributes of the first type into the second
							mBeanServer.setAttributes(mbeanName, attrList);
						}
						catch(Exception e){
							logger.warning("Failed to set attributes for " + mbeanName.toString() + "(" + e.getMessage() + ")");
							throw e;
						}
					}
				}
				
				// now unregister the metrics from Imported Instance
				unregisterImportedConfigurationMetrics(sourceInstanceName,mBeanServer);
				// The MessageFormat pattern renders the elapsed milliseconds as an integer.
				logger.log(Level.FINEST, "Restore Configuration took {0,number,integer} milliseconds", new Object[]{ new Long(System.currentTimeMillis() - startTime)});
			}
			catch (Exception e) {
				logger.log(Level.WARNING, "Error in restore configuration (" + e.getMessage() +")");
				throw e;
			}	
		}
		else {
			String configFiles = null;
			boolean saved = false;
			try {

				configFiles = getConfigFiles();		
				
				// With no file list there is nothing to restore, and the method returns without
				// error.
				if(configFiles == null) {
				   return;
				}
									   
				// The saved copies are copied back over the live files, using the save's mapping
				// in reverse; for example, savedconfigs/base_jde.ini goes back to config/jde.ini.
				if (targetType.equals("entserver") || targetType.equals("depserver")) {

					File sourceDir = new File(parent.getScfTargetDir().getAbsolutePath() + File.separatorChar + "config" + File.separatorChar + CONFIG_PROP_DIR_NAME);

					// A missing savedconfigs folder returns silently.
					if (!sourceDir.exists())
					{
					    return;
					}
					File targetDir = null;
					if(configFiles.indexOf(",") != -1)
					{
					   List list = Arrays.asList(configFiles.split(","));
					   for (Iterator iter = list.iterator();iter.hasNext();)
					   {
						   String fileName = (String)iter.next();
						   File source = new File(sourceDir, name + "_" + fileName);
						   if (fileName.equals("jdelog.properties"))
	                        {
	                            if("os400".equals(E1Agent.getAgent().getPlatform()))
	                            {
	                               targetDir = new File (parent.getInstallPath()+File.separatorChar+"classes", fileName);
	                               
	                            }
	                            else{
	                                targetDir = new File(parent.getInstallPath() + File.separatorChar + "system" + File.separatorChar + "classes", fileName);
	                            }
	                          }
						   else targetDir = new File(parent.getConfigDir(), fileName);

						  logger.log(Level.INFO,"Source Is " +source.getAbsolutePath());
						  logger.log(Level.INFO,"Target Is "+ targetDir.getAbsolutePath());
						  // A failed copy only misses its success log line; the remaining files
						  // are still restored.
						  if((source!= null) && (targetDir != null))saved = E1AgentUtils.copyFile(source, targetDir, false);
						  if(saved)
						  { 
							 logger.log(Level.INFO, "File" + name + "_" +fileName+ " is restored successfully! at "+ targetDir.getAbsolutePath());
						  }
						}
					  }
				}
				else {
					// For other types, the saved copies are read from savedconfigs under the
					// config dir and written back into the config dir itself.
					File sourceDir = new File(parent.getConfigDir() + File.separatorChar + CONFIG_PROP_DIR_NAME);
					logger.log(Level.INFO,"In restoreConfig configDir is "+sourceDir.getAbsolutePath());
					if (sourceDir.exists())
					{
						File targetDir = null;
						if(configFiles.indexOf(",") != -1)
						{
						   List list = Arrays.asList(configFiles.split(","));
						   for (Iterator iter = list.iterator();iter.hasNext();) 
						   {
							   String fileName = (String)iter.next();
							   File source = new File(sourceDir, name + "_" + fileName);
							   logger.log(Level.INFO,"Source is " +source.getAbsolutePath());
							   targetDir = new File(parent.getConfigDir(), fileName);
							   logger.log(Level.INFO,"Target is "+ targetDir.getAbsolutePath());
							   if(E1AgentUtils.copyFile(source, targetDir, false))
							   {
								  logger.log(Level.INFO, "File" + name + "_" +fileName+ " is restored successfully to"+targetDir.getAbsolutePath());
								  // Only notify when the configuration has an object name
								  if(config!=null && config.getObjectName()!=null)
								  {	  
									  // The notification uses the config's object name as its
									  // source, the current time as its sequence number and the
									  // restored file name as its message, so a listening parent
									  // can react to each file.
									  this.sendNotification(new Notification("Ini.Attribute.Changed", config.getObjectName(), System.currentTimeMillis(),fileName));
								  }
							   }
							}
						}
						else // only one configuration file
						{
				   			// A list without a comma restores one file and sends a single
				   			// notification.
				   			File source = new File(sourceDir, name + "_" +configFiles);
					   		targetDir = new File(parent.getConfigDir(), configFiles);
					   		if(E1AgentUtils.copyFile(source, targetDir, false))
					   		{
								logger.log(Level.INFO, "File" + name + "_" +configFiles+ " is restored successfully to"+targetDir.getAbsolutePath());
						        if(config!=null && config.getObjectName()!=null)
						        {
							        this.sendNotification(new Notification("Ini.Attribute.Changed", config.getObjectName(), System.currentTimeMillis(),configFiles));
						        }
					   		}
				   		} //else end	
					} // If sourceDir.exists() end
				} 
			}
			catch (Exception e) {
				logger.log(Level.WARNING, "Error in restore configuration (" + e.getMessage() +")");
			throw e;
			}
		}
	}
	
	/**
	 * Deletes the configuration entries from disk.
	 *
	 * @param  name  The name of the configuration.
	 */
	public void deleteConfiguration(String name) throws Exception
	{
		logger.log(Level.INFO, "Removing the configuration entries for '" + name + "' from properties file '" + filename + "' for managed instance '" + instanceName + "'.");
		// May be null for an unknown name. It is only used at the end, to unregister the MBean.
		WebServerConfig config = (WebServerConfig) managedConfigs.get(name);

                //Add one more String so that it can be compared later to get how many number of files should get deleted
		String deletedFiles = "";
		// Called before the try, so a lookup failure reaches the caller before any file is
		// touched.
		String configFiles = getConfigFiles();
		File targetDir = null;
		
		try
		{
			if (targetType.equals("entserver") || targetType.equals("depserver"))
			{
				targetDir = new File(parent.getScfTargetDir().getAbsolutePath() + File.separatorChar + "config" + File.separatorChar + CONFIG_PROP_DIR_NAME);
			}
			else 
			{
				targetDir = new File(parent.getConfigDir() + File.separatorChar + CONFIG_PROP_DIR_NAME);
			}
			if(configFiles != null && targetDir != null)
			{
				// When the savedconfigs folder is missing there is nothing to delete, and the
				// entry stays.
				if (!targetDir.exists()) return;
				logger.log(Level.INFO, "configDir is "+targetDir.getAbsolutePath());
				
				if(configFiles.indexOf(",") != -1)
		        {
		           List list = Arrays.asList(configFiles.split(","));
		           for (Iterator iter = list.iterator(); iter.hasNext();)
		           {
		               String fileName = (String)iter.next();
		               // File.delete returns false for a file that does not exist. Apart from the
		               // bulkgen.txt case, a missing copy is therefore not counted, and the
		               // configuration entry stays.
		               File target = new File(targetDir, name + "_" + fileName);
		               logger.log(Level.INFO,"Target is " +target.getAbsolutePath());

		              // A missing saved bulkgen.txt still counts as deleted for web servers
		              if(targetType.equals("webserver") && fileName.equals("bulkgen.txt") && !target.exists())
		              {
		                  logger.log(Level.INFO,"bulkgen.txt does not exist");
		                  deletedFiles = deletedFiles + "," +fileName;
		              }
		              else if (target.delete())
		              {
		                  logger.log(Level.INFO, "File" + name + "_" + fileName + " is deleted successfully! from " + target.getAbsolutePath());
		                  // Make a list of successfully deleted files
		                  if(deletedFiles.equals("")) deletedFiles = fileName;
		                  else deletedFiles = deletedFiles + "," + fileName;
		              }
		           }	      
		         }  
		         else // only one configuration file
		         {
		        	File target = new File(targetDir, name + "_" + configFiles);
		             if (target.delete()) 
					 { 
						 if(deletedFiles.equals("")) deletedFiles = configFiles;
		                 else deletedFiles = deletedFiles + "," + configFiles;
					 }
		         }
				
				// A zip file built or imported for this configuration is deleted as well.
				String zipFileName = targetDir.getAbsolutePath() + File.separatorChar + name + ".zip";
				File zipFile = new File(zipFileName);
				if(zipFile.exists())
				{
					zipFile.delete();
				}
			}
		}   
		catch (Exception e)
		{  
			logger.log(Level.WARNING, "Error in delete configuration (" + e.getMessage() +")");
			throw e;
		}

                // Check if all files are deleted or not..if not then do not remove entry from config
		boolean success = deletedFiles.equalsIgnoreCase(configFiles) ? true : false ;
		
		// The section and the MBean are removed only when the deleted names equal configFiles,
		// ignoring case. For "a.ini,b.ini", a missing b copy leaves "a.ini" and the entry stays.
		if (success)
		{
			try
			{
				// Always reload before making changes and saving to ensure no external changes are lost.
				reload();
	
				// Removes the section from the freshly reloaded parser and writes the file back. A
				// failure in either call is logged and rethrown, and managedConfigs is then left
				// unchanged.
				ifp.deleteSubject(name);
	
				ifp.saveFile();
				
				logger.log(Level.INFO, "Deleted Config " + name + "from config.properties file");
			}
			catch (Exception e)
			{
				logger.log(Level.WARNING, "Unable to remove the configuration entries for '" + name + "' from properties file '" + filename + "' for managed instance '"+ instanceName +"'.", e);
                throw e;
			}
			
			// The map entry is dropped first and the MBean is unregistered after it, so the name
			// disappears from both.
			managedConfigs.remove(name);
				   
			if (config != null && config.getObjectName() != null)
			{
				Server.getServer().unregisterComponent(config.getObjectName());
			}
		}
	}
	
	/**
	 * Zips the saved configuration files and posts the zip to the given URL.
	 *
	 * @param  name  The name of the configuration.
	 * @param  url   The URL the zip file is posted to.
	 */
	public int downloadConfiguration(String name, String url) throws Exception
	{
		logger.log(Level.INFO, "Downloading the configuration files for '" + name + "' from properties file '" + filename + "' for managed instance '" + instanceName + "'.");
		
		String configFiles = getConfigFiles();
		int sendViaRest = 0;
		int result = 0;
		File targetDir = null;
		File zipFile = null;
		try
		{   
			// The name is normalised; for example, "a/../b" becomes "b". The containment check
			// further down refuses names that still leave savedconfigs.
			String normalizedPath = Paths.get(name).normalize().toString();
			if(configFiles == null || configFiles.length() == 0)
			{	
				logger.log(Level.WARNING, "Failed to download the Configuration, the configuration files does not exist for the instance.");
				// Missing files or folders are reported as the status 404 rather than as an
				// exception. Exceptions raised by the steps are logged and rethrown.
				return 404;
			}
			if (targetType.equals("entserver") || targetType.equals("depserver"))
			{
				targetDir = new File(parent.getScfTargetDir().getAbsolutePath() + File.separatorChar + "config" + File.separatorChar + CONFIG_PROP_DIR_NAME);
			}
			else 
			{
				targetDir = new File(parent.getConfigDir() + File.separatorChar + CONFIG_PROP_DIR_NAME);
			}
			if(targetDir == null || !targetDir.exists())
			{
			   logger.log(Level.WARNING, "Failed to download the Configuration, the target config directory does not exist.");
			   return 404;
			} 
			else
			{
				logger.log(Level.INFO,"configDir is "+targetDir.getAbsolutePath());
			}
			
			File normalizedProp = Paths.get(targetDir.getAbsolutePath()).normalize().toFile();
			
			// The zip is named after the configuration; for example, name "base" gives
			// savedconfigs/base.zip.
			String zipFileName = normalizedProp.getAbsolutePath() + File.separatorChar + normalizedPath + ".zip";
			boolean jarFileCreated = false;
			zipFile = new File(zipFileName);
			// The resolved path must lie inside savedconfigs, so a name such as "../x" is refused
			// with 404.
			if(!isInsideDirectory(normalizedProp, zipFile))
			{
				logger.log(Level.WARNING, "Failed to download the Configuration, the configuration name '" + name + "' is not valid.");
				return 404;
			}
			// A zip left by an earlier download or an import is sent as it is, without being
			// rebuilt.
			if(zipFile.exists())
			{
				logger.warning("The specified zip file '"+zipFileName+"' already exists. So just sending it .");
				
				sendViaRest = send(url,zipFile);
				return sendViaRest;
			}
			else
			{
				// The manifest must exist before zipping so that the name filter includes it.
				jarFileCreated = createConfigManifest(normalizedPath, normalizedProp.getAbsolutePath());
				if(jarFileCreated)
				{
					jarFileCreated = buildZipFileForConfig(normalizedPath, zipFileName, normalizedProp.getAbsolutePath());
					logger.log(Level.INFO,"jarFileCreated is " + jarFileCreated);
					// Runs whether the zip build returned true or false, so the manifest only
					// survives inside the zip.
					deleteConfigManifest(normalizedPath, normalizedProp);
				}else{
					logger.log(Level.WARNING, "Failed to download the Configuration, the config manifest xml file for the confiuration could not be created.");
					return 404;
				}
			}
			if(jarFileCreated)
			{
				// The HTTP status code returned by send becomes the result of this method.
				sendViaRest = send(url, zipFile);
			}						   

			else
			{ 
				logger.log(Level.WARNING, "Failed to download the Configuration, the zip file for the confiuration could not be created.");
				return 404;
			}
			
   		}
		catch (Exception e)
		{
			logger.log(Level.WARNING, "Error in download configuration (" + e.getMessage() +")");
			throw e;
		}
	

       result = sendViaRest;  
	   return result;
	}

	 /**
         * Creates the manifest xml file for the configuration to be downloaded and imported.
         * 
	 * @param configName - Name of the configuration for which the manifest is created.
	 * @param targetPath - Directory the manifest file is written to.
         * @return boolean
         * @throws Exception
         */
	public boolean createConfigManifest(String configName, String targetPath) throws Exception
	{
		// Builds a single config-manifest element whose attributes hold the target type, the
		// instance, the configuration name and, when present, the description and saved date.
		// importConfiguration reads these back by XPath.
		XMLDocument manifestfile = new XMLDocument();
		XMLElement metricBean = (XMLElement) manifestfile.appendChild(manifestfile.createElement("config-manifest"));

		FileOutputStream manifestOut = null;
		
		// Empty or null values are left out, so the importer reads those attributes as absent.
		if (targetType != null && targetType.length() > 0) metricBean.setAttribute("targetType", targetType);
		if (instanceName != null && instanceName.length() > 0) metricBean.setAttribute("instanceName", instanceName);
		if (configName != null && configName.length() > 0) metricBean.setAttribute("configName", configName);

		ObjectName managedObj = null;
		// An unknown configuration gives a null name, so the getAttribute calls below throw. The
		// exception is logged and rethrown.
		managedObj = getConfigObjectName(configName);

		String desc = null;
                String date = null;
                MBeanServer mBeanServer = null;

                // get the mbeanserver
                if (this.mBeanServer == null)
                {
                    mBeanServer = Server.getServer().getMBeanServer();
                }
                else
                {
                    mBeanServer = this.mBeanServer;
                }

                try
                {

                    desc = (String)mBeanServer.getAttribute(managedObj, "desc");
                    date = (String)mBeanServer.getAttribute(managedObj, "date");

                } catch(Exception e)
                {
                    logger.log(Level.WARNING, "Error in fetching required attributes while creating config manifest xml file (" + e.getMessage() +")");
                    throw e;
                }

		if (desc != null && desc.length() > 0) metricBean.setAttribute("configDesc", desc);
		if (date != null && date.length() > 0) metricBean.setAttribute("configSavedDate", date);

		try
		{
			// Written beside the saved copies as configName_config-manifest.xml, for example
			// base_config-manifest.xml, which the zip filter accepts.
			manifestOut = new FileOutputStream(targetPath + File.separatorChar + configName +"_"+ CONFIGMANIFEST_XML_FILE);
			manifestfile.print(manifestOut);
		}
                catch (Exception e)
                {
                    logger.log(Level.WARNING, "Error in creating config manifest xml file (" + e.getMessage() +")");
                    throw e;
                }
                finally
                {
                    // Close errors are ignored, so only a failure while writing is reported.
                    if (manifestOut != null)
                    {
                        try
                        {
                            manifestOut.close();
                        }
                        catch (Throwable t)
                        {
                        }
                    }
                }
		// Returns true whenever no exception was thrown; failures arrive as exceptions, never as
		// false.
		return true;
	}

  	  /**
         * Builds the zip file for the saved configuration to be downloaded and imported.
         * 
	 * @param configName - Name of the configuration whose files are zipped.
	 * @param zipFileName - Path of the zip file to create.
	 * @param savedConfigPath - Directory holding the saved configuration files.
         * @return boolean
         * @throws Exception
	 * 
         */
	public boolean buildZipFileForConfig(final String configName, String zipFileName, String savedConfigPath) throws Exception
	{
		// Both paths are normalised so that the file list and the output location use resolved
		// forms.
		zipFileName = Paths.get(zipFileName).normalize().toString();
		savedConfigPath = Paths.get(savedConfigPath).normalize().toString();
		File dir = new File(savedConfigPath);
		if (dir.exists() && dir.isDirectory()) 
		{
			// The file list is fetched again so that only files belonging to this configuration go
			// into the zip.
			final String configFiles = getConfigFiles();
			String[] fileArray = dir.list( new FilenameFilter() {
			public boolean accept(File dir, String name) {
					// Accepts names of the form configName_rest that are not zips, where rest is
					// the manifest name or one of the listed files; with a null list, every
					// configName_ file passes. For "base" with list "jas.ini", "base_jas.ini" and
					// "base_config-manifest.xml" pass, but "base.zip" and "base2_jas.ini" do not.
					if ( !name.startsWith(configName + "_") || name.endsWith(".zip") ) return false;
					String rest = name.substring(configName.length() + 1);
					return ( configFiles == null || rest.equals(CONFIGMANIFEST_XML_FILE) || Arrays.asList(configFiles.split(",")).contains(rest) );
				}
			} );
			// One 4 KB buffer is reused for every entry.
			int BUFFER_SIZE = 4096;
			byte[] buf = new byte[BUFFER_SIZE];
			
			ZipOutputStream zos = null;
			try {
				FileOutputStream fos = new FileOutputStream(zipFileName);
				zos = new ZipOutputStream(fos);
				int len = 0;
				
				// Each entry is stored flat under its file name, so extraction recreates the same
				// name_file names in the importing folder.
				if (null != fileArray && zos != null) {
				for (int i = 0; i < fileArray.length; i++) {
					File file = new File(savedConfigPath, fileArray[i]);
					logger.log(Level.INFO,"buildZipFileForConfig:" + file.getAbsolutePath() + ":entry:" + fileArray[i] );
					FileInputStream in = new FileInputStream(file);
					String entryName = file.getName();
					ZipEntry entry = new ZipEntry(entryName);
					zos.putNextEntry(entry);
					while ((len = in.read(buf)) != -1) {
						zos.write(buf, 0, len);
					}
					in.close();
					zos.closeEntry();
				}
			   }
		   }
		   catch (Exception e)
		   {              
			  logger.log(Level.WARNING, "Error in creating zip file for configuration(" + e.getMessage() +")");
			  throw e;
		   }
		   finally
		   {              
			  // Closing the zip stream finishes the archive. A close failure is rethrown, so an
			  // incomplete zip is not reported as built.
			  try
			  {
				  if (zos != null) zos.close();
			  }
			  catch (Exception e)
			  {              
				  logger.log(Level.WARNING, "Error in creating zip file for configuration(" + e.getMessage() +")");
				  throw e;
			  }
		   }
		}
		else
		{
			// A missing folder returns false instead of throwing, and downloadConfiguration then
			// answers 404.
			logger.warning("Invalid target directory '" + savedConfigPath + "' specified.");
			return false;
		}
		
		return true;
    }

    /**
     * Deletes the manifest xml file created for the configuration to be downloaded and imported.
     * 
	 * @param configName - Name of the configuration whose manifest is deleted.
	 * @param targetDir - Directory holding the manifest file.
     * @throws Exception
     */
    public void deleteConfigManifest(String configName, File targetDir) throws Exception
	{
		// The path is rebuilt with the same name pattern that createConfigManifest used.
		File manifestFile = new File(targetDir.getAbsolutePath() + File.separatorChar + configName +"_"+ CONFIGMANIFEST_XML_FILE);
		// A missing file is only logged. The delete below then returns false, and that is logged
		// too.
		if(manifestFile == null || !manifestFile.exists() || !manifestFile.isFile())
		{
			logger.warning("Invalid config manifest file specified.");
		}
		boolean fordelete = manifestFile.delete();
                        if(!fordelete)
                        {
                            logger.log(Level.INFO, "Unable to delete manifest file");
                        }			
	}

         /**
          * Posts the file through E1AgentUtils.sslSafeHttpPost and returns the response status
          * code. An empty URL or an IOException is mapped to 404, so callers always get a number.
          */
         public int  send(String url, File file) throws IOException
	{
	if(url == null || url.length() == 0) 
	{
	    logger.warning("Unable to send the config zip file: invalid URL specified");
		return 404;
	}
	int result = 0;
		try 
		{
			HttpResponse httpResponse = E1AgentUtils.sslSafeHttpPost(url, new FileRequestEntity(file, "application/zip"));
            result = httpResponse.getStatusLine().getStatusCode();
		} 
		catch(IOException e)
		{
			logger.log(Level.WARNING, "Unable to send the config zip file to " + url, e);
			result = 404;
		}
	
	return result;
	}
  
	
   // Streams a file as the body of an HTTP request.
   public class FileRequestEntity extends FileEntity 
   {
	/**
	 * Kept so that writeTo and getContent can open the file again on every call.
	 */
	private File file = null;
	private String contentType = null;	
   
	public FileRequestEntity(final File file, final String contentType) 
	{
	   super(file);
	   if(file == null)
	   {
		throw new IllegalArgumentException("File may not be null");
	   }
		this.file = file;
		this.contentType = contentType; 

	}
	
	/**
	 * Reporting the entity as repeatable lets the HTTP client send the body more than once,
	 * because each write opens the file anew.
	 */
	public boolean isRepeatable() 
	{
		return true;
	}
	
	public Header getContentType() 
	{
		return new BasicHeader("Content-Type", "text/plain; charset=UTF-8");
	}

	/**
	 * Copies the file to the output in 4 KB blocks and closes the input in a finally block.
	 */
	public void writeTo(final OutputStream out) 
	{
    	try {
    		byte[] tmp = new byte[4096];
    		int l = 0;
        	InputStream instream = new FileInputStream(this.file);
    		try {
    			while ((l = instream.read(tmp)) >= 0) {
    				out.write(tmp, 0, l);
    			}
    		} finally {
    			instream.close();
    		}
    	} catch( Throwable e ) {
    	}
    }
	  
	  
    /**
     * Each call returns a new stream on the file, which the caller has to close.
     */
    public InputStream getContent() throws IOException
    {
    		return new FileInputStream(this.file);
    } 

    }

	/**
	 * Writes the e1central properties (and for oracle databases the tnsnames.ora) into the instance config directory.
	 * @param map - the property values to store
	 * @return true if the properties were stored
	 */
	public boolean importe1centralProperties(Map map)
	{
		try
		{
			logger.log(Level.INFO, "Import the e1Centaral.properties file");
			Properties e1centralProps = new Properties();
			// Only webserver and restserver are handled. Other types return false without touching
			// the disk.
			if (!targetType.equals("webserver") && !targetType.equals("restserver"))
			{
				logger.log(Level.SEVERE, "The target Type is not supported" + targetType);
				return false;
			}
			File configDir = new File(parent.getConfigDir());
			// A missing config dir is created one level deep.
			if (configDir == null || !configDir.exists())
			{
				logger.log(Level.INFO, "the target config directory does not exist.So creating it now.");
				configDir.mkdir();
				logger.log(Level.INFO, "Created config dir at " + configDir.getAbsolutePath());
			}
			File e1centralFile = new File(configDir.getAbsolutePath() + "/" + E1CENTRALFILE);
			if (!e1centralFile.exists())
			{
				// The file is created empty first. Properties.store later rewrites it in full, so
				// only the keys in the map, plus tns and log.folder, end up in it.
				e1centralFile.createNewFile();
			}
			// Oracle databases also get a tnsnames.ora referenced from the properties
			if (map.get("databaseType").toString().equalsIgnoreCase("O"))
			{
				// For databaseType "O", in any case, tnsValues is written verbatim to
				// config/e1central_Config/tnsnames.ora. It is then removed from the map and
				// replaced by a tns property holding the file's absolute path. A map without
				// databaseType throws here, and the outer catch returns false.
				File tnsFile = new File(configDir.getAbsolutePath() + "/e1central_Config/" + tnsNamesOra);
				if (!tnsFile.exists())
				{
					if (!tnsFile.getParentFile().exists())
					{
						tnsFile.getParentFile().mkdir();
					}
					tnsFile.createNewFile();
				}
				FileWriter tnsWriter = new FileWriter(tnsFile.getAbsolutePath());
				tnsWriter.write(map.get("tnsValues").toString());
				tnsWriter.close();
				map.remove("tnsValues");
				e1centralProps.put("tns", tnsFile.getAbsolutePath());
			}
			// log.folder points to a logs folder beside the config dir; config dir X/config gives
			// X/logs. A map entry with the same key overrides it, because the map is copied in
			// afterwards.
			e1centralProps.put("log.folder", new File(configDir.getParentFile().getAbsolutePath() + "/logs").getAbsolutePath());
			for (Iterator i = map.keySet().iterator(); i.hasNext();)
			{
				String key = (String) i.next();
				// Each value is cast to String, so a value of another type throws
				// ClassCastException and the import returns false.
				e1centralProps.put(key, (String) map.get(key));
			}
			FileOutputStream propsOut = null;
			try
			{
				propsOut = new FileOutputStream(e1centralFile);
				e1centralProps.store(propsOut, null);
				ObjectName webServerName = new ObjectName("jde:targetType=webserver,instanceName=" + getInstanceName());
				// Sent only after the store succeeded. The source is the instance's webserver
				// object name, the sequence number is the current time and the message is
				// e1central.properties.
				this.sendNotification(new Notification("Ini.Attribute.Changed", webServerName, System.currentTimeMillis(), E1CENTRALFILE));
			}
			catch (Exception e)
			{
				String ERROR_MESSAGE = "Failed to save the e1central configuration to file '" + e1centralFile.getAbsolutePath() + "';  changes made to the e1central will not be saved.";
				logger.log(Level.WARNING, ERROR_MESSAGE, e);
				throw new IOException(ERROR_MESSAGE);
			}
			finally
			{
				if (propsOut != null)
				{
					try
					{
						propsOut.close();
					}
					catch (Throwable t)
					{
						logger.log(Level.WARNING, "Unable to close the file output stream created for configuration file '" + e1centralFile.getAbsolutePath() + "';  the file may remain open and prevent future configuration changes from being saved.");
					}
				}
			}
			return true;
		}
		catch (Exception e)
		{
			// Every failure is logged, and the method reports false.
			logger.log(Level.SEVERE, "Error in import the e1central properties file, an exception occurred:" + e.getMessage());
			return false;
		}
	}

	/**
	 * Imports a downloaded configuration zip from the given URL and registers it as a managed configuration.
	 * @param url - URL to the configuration zip file
	 * @return true if the configuration was imported
	 */
	public boolean importConfiguration(String url)
	{
		try
		{
			logger.log(Level.WARNING, "Import the Configuration");
			File targetDir = null;
			if (targetType.equals("entserver") || targetType.equals("depserver"))
			{
				targetDir = new File(parent.getScfTargetDir().getAbsolutePath() + File.separatorChar + "config" + File.separatorChar + CONFIG_PROP_DIR_NAME);
			}
			else
			{
				targetDir = new File(parent.getConfigDir() + File.separatorChar + CONFIG_PROP_DIR_NAME);
			}
			if (targetDir == null || !targetDir.exists())
			{
				logger.log(Level.INFO, "the target config directory does not exist.So creating it now.");
				// Only the last folder level is created when missing.
				targetDir.mkdir();
				logger.log(Level.INFO, "Created config dir at " + targetDir.getAbsolutePath());
			}
			
			importConfigFile(url, targetDir.getAbsolutePath());
			
			// The names below are taken from the URL after its last '='. For example,
			// ".../get?f=base.zip" gives "base.zip" and the manifest name
			// "base_config-manifest.xml".
			String importedFileName = url.substring(url.lastIndexOf('=') + 1);
			if (importedFileName == null || importedFileName.length() == 0)
			{
				logger.log(Level.WARNING, "Failed to Import the Configuration, the url " + url + " specified is invalid.");
				return false;
			}
			// Everything before the first ".zip" is the prefix, so the manifest name follows the
			// zip name, not the configuration name stored inside the manifest.
			int zipIndex = importedFileName.indexOf(".zip");
			if (zipIndex == -1)
			{
				logger.log(Level.WARNING, "Failed to Import the Configuration, the importedFileName " + importedFileName + " is not of the correct format.");
				return false;
			}
			String manifestPrefix = importedFileName.substring(0, zipIndex);
			if (manifestPrefix == null || manifestPrefix.length() == 0)
			{
				logger.log(Level.WARNING, "Failed to Import the Configuration, the config manifest xml file name could not be retireved. ");
				return false;
			}
			String manifestName = manifestPrefix + "_" + CONFIGMANIFEST_XML_FILE;
			
			// Unzips into savedconfigs, restoring the name_file copies and the manifest beside any
			// other saved configurations. Files of the same name are overwritten.
			extractImportedConfig(targetDir.getAbsolutePath(), importedFileName);
			
			String manifestPath = new File(targetDir.getAbsolutePath(), manifestName).getAbsolutePath();
			// Reads back the attributes written by createConfigManifest. configName becomes the
			// map key, so the import keeps the name it was saved under on the source instance.
			String configName = (String) E1AgentUtils.extractXMLValue(manifestPath, "/config-manifest/@configName", "java.lang.String", null);
			String configDesc = (String) E1AgentUtils.extractXMLValue(manifestPath, "/config-manifest/@configDesc", "java.lang.String", null);
			String configDate = (String) E1AgentUtils.extractXMLValue(manifestPath, "/config-manifest/@configSavedDate", "java.lang.String", null);
			String sourceInstanceName = (String) E1AgentUtils.extractXMLValue(manifestPath, "/config-manifest/@instanceName", "java.lang.String", null);
			
			ObjectName objectName = null;
			WebServerConfig config = null;
			if (parent != null)
			{
				config = new WebServerConfig(parent, configName, this.filename);
			}
			else
			{
				config = new WebServerConfig(instanceName, targetType, configName, this.filename);
			}
			
			if (configName != null && configName.length() > 0) config.setAttribute(new Attribute("name", configName));
			if (configDesc != null && configDesc.length() > 0) config.setAttribute(new Attribute("desc", configDesc));
			if (configDate != null && configDate.length() > 0) config.setAttribute(new Attribute("date", configDate));
			// Marks the configuration as imported so that restoreConfiguration takes the
			// metric-copy path instead of plain file copying.
			config.setAttribute(new Attribute("importedConfig", "YES"));
			if (sourceInstanceName != null && sourceInstanceName.length() > 0) config.setAttribute(new Attribute("importedInstanceName", sourceInstanceName));
			logger.log(Level.INFO, "Updated the config.properties with the attributes");
			
			// Registered the same way as in saveConfiguration, so discovery and delete treat an
			// imported configuration like a saved one.
			if (config != null) objectName = ObjectName.getInstance(Server.getServer().registerRuntimeMetric(config, null, CONFIG_PROP_FILE_NAME));
			
			// Update managed configurations
			managedConfigs.put(configName, config);
			
			if (parent != null && configName != null && objectName != null)
			{
				XMLElement history = parent.recordHistoricalEvent("configMetricAdded");
				
				history.setAttribute("objectName", objectName.toString());
				history.setAttribute("name", configName);
				history.setAttribute("filename", this.filename);
				
				parent.saveHistoryDocument();
			}
			
			// The manifest is removed only when a configuration name was found. The downloaded zip
			// stays in savedconfigs until deleteConfiguration removes it.
			if (configName != null && configName.length() > 0)
			{
				deleteConfigManifest(manifestPrefix, targetDir);
			}
			return true;
		}
		catch (Throwable e)
		{
			// Any Throwable, including a failed download, unzip or registration, is logged and
			// reported as false.
			logger.log(Level.WARNING, "Failed to Import the Configuration, an exception occurred:  " + e.getMessage());
			return false;
		}
	}

	/**
	 * Downloads the file behind the given URL into the target directory.
	 * @param url - URL to the file
	 * @param targetLoc - directory the file is stored in
	 */
	public void importConfigFile(String url, String targetLoc) throws IOException
	{
		FileOutputStream out = null;
		InputStream in = null;
		
		// Both arguments are checked before any network call is made.
		if (url == null || url.length() == 0)
		{
			logger.log(Level.WARNING, "Unable to import the configuration, an invalid URL was specified.");
			throw new IllegalArgumentException("Unable to import the configuration, an invalid URL was specified.");
		}
		if (targetLoc == null || targetLoc.length() == 0)
		{
			logger.log(Level.WARNING, "Unable to import the configuration, an invalid target location was specified.");
			throw new IllegalArgumentException("Unable to import the configuration, an invalid target location was specified.");
		}
		
		logger.log(Level.FINE, "Importing the configuration '" + url + "' to location '" + targetLoc + "'.");
		File targetDir = new File(targetLoc);
		// The target folder must already exist; this method does not create it.
		if (!targetDir.exists() || !targetDir.isDirectory())
		{
			String ERROR_MESSAGE = "Unable to import the configuration '" + url + "' to location '" + targetLoc + "', the targetDirectory does not exist.";
			logger.log(Level.WARNING, ERROR_MESSAGE);
			throw new IOException(ERROR_MESSAGE);
		}
		
		try
		{
			HttpResponse httpResponse = E1AgentUtils.sslSafeHttpGet(url);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			// Any status outside 200-299, for example 404 or a 302 redirect, fails the import.
			if (statusCode < 200 || statusCode >= 300)
			{
				String ERROR_MESSAGE = "Unable to import the configuration '" + url + "' to location '" + targetLoc + "', the server returned error code '" + statusCode;
				logger.log(Level.WARNING, ERROR_MESSAGE);
				throw new IOException(ERROR_MESSAGE);
			}
			
			// The file name comes from the Content-Disposition header, or else from the URL
			Header contentDispositionHeader = httpResponse.getFirstHeader("Content-Disposition");
			String fileName = null;
			// Takes everything after the last '=' of the Content-Disposition value; "attachment;
			// filename=base.zip" gives "base.zip". The '=' must not be the first character.
			// Without such a header, the URL after its last '=' is used.
			if (contentDispositionHeader != null && contentDispositionHeader.getValue() != null && contentDispositionHeader.getValue().lastIndexOf('=') > 0)
			{
				fileName = contentDispositionHeader.getValue().substring(contentDispositionHeader.getValue().lastIndexOf('=') + 1);
			}
			else
			{
				fileName = url.substring(url.lastIndexOf('=') + 1);
			}
			if (fileName.length() == 0)
			{
				String ERROR_MESSAGE = "Unable to import the configuration '" + url + "' to location '" + targetLoc + "', unable to determine the 'Content-Disposition' http header";
				logger.log(Level.WARNING, ERROR_MESSAGE);
				throw new IOException(ERROR_MESSAGE);
			}
			
			// Both parts are normalised and the result must stay inside the target folder, so a
			// name such as "../x" is refused before any file is created.
			File targetFile = new File(Paths.get(targetDir.toString()).normalize().toFile(), Paths.get(fileName).normalize().toString());
			if (!isInsideDirectory(targetDir, targetFile))
			{
				String ERROR_MESSAGE = "Unable to import the configuration '" + url + "' to location '" + targetLoc + "'; the file name '" + fileName + "' is outside of the target location.";
				logger.log(Level.WARNING, ERROR_MESSAGE);
				throw new IOException(ERROR_MESSAGE);
			}
			// An existing file is never overwritten; a name that already exists fails the import.
			if (targetFile.exists())
			{
				String ERROR_MESSAGE = "Unable to import the configuration '" + url + "' to location '" + targetLoc + "'; the specified file already exists.";
				logger.log(Level.WARNING, ERROR_MESSAGE);
				throw new IOException(ERROR_MESSAGE);
			}
			if (!targetFile.createNewFile())
			{
				String ERROR_MESSAGE = "Unable to import the configuration '" + url + "' to location '" + targetLoc + "'; the specified file could not be created.";
				logger.log(Level.WARNING, ERROR_MESSAGE);
				throw new IOException(ERROR_MESSAGE);
			}
			
			HttpEntity entity = httpResponse.getEntity();
			if (entity == null)
			{
				throw new IOException("failed to get entity (IOStream) from httpResponse");
			}
			in = entity.getContent();
			out = new FileOutputStream(Paths.get(targetFile.toString()).normalize().toFile());
			// Copies the whole response body. The byte count returned by E1AgentUtils.copy is only
			// used for the log.
			int bytesCopied = E1AgentUtils.copy(in, out);
			logger.log(Level.FINE, "Downloaded " + bytesCopied + " bytes to file '" + targetFile.getAbsolutePath() + "' from '" + url + "'.");
		}
		catch (IOException e)
		{
			String ERROR_MESSAGE = "Unable to import the configuration '" + url + "' to location '" + targetLoc + "', an exception occurred during the transfer: " + e.getMessage();
			logger.log(Level.WARNING, ERROR_MESSAGE);
			throw e;
		}
		finally
		{
			// Both closes are attempted and any error is ignored, including the case where a
			// stream was never opened because an earlier step threw.
			try
			{
				out.close();
			}
			catch (Throwable t)
			{
			}
			try
			{
				in.close();
			}
			catch (Throwable t)
			{
			}
		}
	}

	/**
	 * Checks whether the given file lies within the given directory.
	 */
	private static boolean isInsideDirectory(File dir, File file) throws IOException
	{
		// Canonical paths resolve ".", ".." and links, so a file qualifies only if its resolved
		// path starts with the folder path plus a separator. Dir /a/b with file /a/b/../c gives
		// /a/c, which fails; the added separator also stops /a/bc from matching /a/b.
		String dirPath = dir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
		return filePath.startsWith(prefix);
	}

	/**
	 * Extracts the imported configuration zip into the given directory.
	 * @param targetPath - directory holding the zip and receiving its entries
	 * @param zipFileName - name of the zip file
	 */
	public void extractImportedConfig(String targetPath, String zipFileName) throws Exception
	{
		try
		{
			String normalizedDir = Paths.get(targetPath).normalize().toString();
			String normalizedZip = Paths.get(zipFileName).normalize().toString();
			// The zip is opened inside targetPath, with zipFileName normalised and joined to that
			// folder.
			ZipInputStream zis = new ZipInputStream(new FileInputStream(normalizedDir + File.separatorChar + normalizedZip));
			byte[] buf = new byte[4096];
			ZipEntry entry = null;
			while ((entry = zis.getNextEntry()) != null)
			{
				// Each entry name is resolved against the folder. An entry such as "../x" leaves
				// the folder and aborts the whole extraction; entries written before it remain.
				File entryFile = new File(normalizedDir + File.separatorChar + entry.getName());
				if (!isInsideDirectory(new File(normalizedDir), entryFile))
				{
					zis.close();
					throw new IOException("The zip entry '" + entry.getName() + "' is outside of the target directory '" + normalizedDir + "'.");
				}
				if (entryFile != null && !entryFile.exists())
				{
					entryFile.createNewFile();
				}
				// An existing file is truncated and overwritten, so an import replaces saved
				// copies that have the same name.
				FileOutputStream fos = new FileOutputStream(entryFile);
				int len = 0;
				// ZipInputStream.read returns -1 at the end of the current entry, so this loop
				// copies exactly one entry.
				while ((len = zis.read(buf, 0, buf.length)) != -1)
				{
					fos.write(buf, 0, len);
				}
				fos.close();
				zis.closeEntry();
			}
			zis.close();
		}
		catch (Exception e)
		{
			// The exception is rethrown after logging, so importConfiguration returns false.
			logger.log(Level.WARNING, "Unable to extract the zip file for the Imported Configuration");
			throw e;
		}
	}

	/**
	 * Registers the configuration metrics of the target type under the imported instance name,
	 * reading their values from the imported configuration.
	 * @param importedInstanceName - instance name the metrics are registered under
	 * @param configName - name of the imported configuration
	 */
	protected void registerImportedConfigurationMetrics(String importedInstanceName, String configName)
	{
		logger.log(Level.FINE, "Registering the configuration and runtime metrics for imported instance '" + importedInstanceName + "'.");
		File savedConfigDir = null;
		// Uses the same savedconfigs folder as the save, so the metrics read the files extracted
		// from the imported zip.
		if (targetType.equals("entserver") || targetType.equals("depserver"))
		{
			savedConfigDir = new File(parent.getScfTargetDir().getAbsolutePath() + File.separatorChar + "config" + File.separatorChar + CONFIG_PROP_DIR_NAME);
		}
		else
		{
			savedConfigDir = new File(parent.getConfigDir() + File.separatorChar + CONFIG_PROP_DIR_NAME);
		}
		
		// Every managed bean definition for this target type becomes a metric that reads the saved
		// copies of the configuration instead of the live files.
		String[] metricNames = parent.getRegistry().findManagedBeans(targetType);
		if (metricNames == null || metricNames.length == 0) return;
		
		for (int i = 0; i < metricNames.length; i++)
		{
			ManagedBean bean = parent.getRegistry().findManagedBean(metricNames[i]);
			if (bean == null) continue;
			
			String platforms = E1AgentUtils.getField(bean.getFields(), "platforms");
			// When platforms is set, the current platform is searched for in it as a substring;
			// "windows,linux" admits "linux" and skips "os400".
			if (platforms != null && platforms.length() > 0 && platforms.indexOf(E1Agent.getAgent().getPlatform()) == -1)
			{
				logger.log(Level.FINER, "Skipping the metric '" + bean.getName() + "' because it is only applicable for the platforms '" + platforms + "';  the current platform is '" + E1Agent.getAgent().getPlatform() + "'.");
				continue;
			}
			
			try
			{
				logger.log(Level.FINER, "Registring the metric '" + bean.getName() + "' for imported instance '" + importedInstanceName + "'.");
				// The class is loaded by name and must have a constructor taking the parent
				// target, the imported instance name, the metric name, the savedconfigs path and
				// the configuration name.
				Class metricClass = Class.forName(bean.getType());
				Class[] signature = { Class.forName("com.brivoza.mgmt.targets.ManagedTarget"),
						Class.forName("java.lang.String"), Class.forName("java.lang.String"),
						Class.forName("java.lang.String"), Class.forName("java.lang.String") };
				Object metric = metricClass.getConstructor(signature).newInstance(parent, importedInstanceName, metricNames[i], savedConfigDir.getAbsolutePath(), configName);
				
				// An object that does not implement MBeanRegistration is logged and not
				// registered, so it adds no values to the restore.
				if (!(metric instanceof MBeanRegistration))
				{
					logger.log(Level.SEVERE, "The configuration metric with name '" + bean.getName() + "' of class '" + bean.getType() + "' does not implement MBeanRegistration, it will be ignored.");
				}
				else
				{
					// The object name has only instanceName and targetType in the jde domain. The
					// metric name is passed to the registry separately, as the third argument.
					Hashtable params = new Hashtable();
					params.put("instanceName", importedInstanceName);
					params.put("targetType", targetType);
					parent.getRegistry().registerComponent(metric, ObjectName.getInstance("jde", params), metricNames[i]);
					
					// Metrics that broadcast notifications are subscribed to the agent without a
					// filter.
					if (metric instanceof NotificationBroadcaster)
					{
						((NotificationBroadcaster) metric).addNotificationListener(E1Agent.getAgent(), null, null);
					}
				}
			}
			catch (Throwable e)
			{
				// A failure for one metric is logged and the loop continues, so the restore goes
				// on with the metrics that did register.
				logger.log(Level.WARNING, "Unable to create the metric '" + bean.getName() + "' for imported instance '" + importedInstanceName + "', the metric will not be available.", e);
			}
		}
	}

	/**
	 * Unregisters all metrics registered for the imported instance.
	 * @param importedInstanceName - instance name the metrics are registered under
	 * @param server - the mbean server to query
	 */
	protected void unregisterImportedConfigurationMetrics(String importedInstanceName, MBeanServer server)
	{
		try
		{
			// Removes everything under the temporary instance name and this target type, for
			// example jde:instanceName=SRC_imported,targetType=webserver,*. Errors are only
			// logged.
			Set objectNames = server.queryNames(ObjectName.getInstance("jde:instanceName=" + importedInstanceName + ",targetType=" + targetType + ",*"), null);
			for (Iterator i = objectNames.iterator(); i.hasNext();)
			{
				ObjectName metricName = (ObjectName) i.next();
				if (metricName != null)
				{
					parent.getRegistry().unregisterComponent(metricName);
				}
			}
		}
		catch (Throwable e)
		{
			logger.log(Level.WARNING, "Exception occurred while un-registering the metrics for the imported instance " + importedInstanceName, e);
		}
	}

    /**
     * Posts the capture diagnostics zip file with the given name to the given URL.
     *
     * @param  name - The name of the capture log zip file.
     * @param  url - The URL the zip file is posted to.
     */
     public int downloadCaptureZip(String name, String url) throws Exception
     {
        logger.log(Level.FINE, "Downloading the Zip file '" + name + "' from properties file '" + filename + "' for managed instance '" + instanceName + "'.");

        int result = 0;
        int sendViaRest = 0;
        File targetDir = null;
        try
        {
           // The capture folder is CaptureDiagnosticsZip/temp. It sits under the install path for
           // entserver and depserver, and under the part of the scf target dir before "targets"
           // for webserver and mgmtconsole. Other types leave it null and get 404.
           if (targetType.equals("entserver") || targetType.equals("depserver")){
              targetDir = new File(parent.getInstallPath() + File.separatorChar + "CaptureDiagnosticsZip"+ File.separatorChar +"temp");
           } else if (targetType.equals("webserver")) {
              String installPath = new File(parent.getScfTargetDir().getAbsolutePath()).getAbsolutePath();
              // The first "targets" is found in any letter case; /opt/agent/host/Targets/web1
              // gives /opt/agent/host/. A path without "targets" makes substring throw, and the
              // catch logs and rethrows it.
              installPath = installPath.substring(0, installPath.toLowerCase().indexOf("targets"));
              targetDir = new File(installPath + File.separatorChar + "CaptureDiagnosticsZip" + File.separatorChar + "temp");
           } else if( targetType.equals("mgmtconsole")) {
              String installPath = new File(parent.getScfTargetDir().getAbsolutePath()).getAbsolutePath();
              installPath = installPath.substring(0, installPath.toLowerCase().indexOf("targets"));
              targetDir = new File(installPath + File.separatorChar + "CaptureDiagnosticsZip" + File.separatorChar + "temp");
              logger.log(Level.FINE, "Downloading the mgmtconsole files for " + targetDir.getAbsolutePath());
            }

           if(targetDir == null || !targetDir.exists()){
              logger.log(Level.WARNING, "Failed to download the Capture log file. The target directory does not exist: " + targetDir);
              return 404;
           }
           logger.log(Level.FINE, "configDir is "+targetDir.getAbsolutePath());

           logger.log(Level.FINE, "configName is "+name);
           // name is joined to the folder as it is. The three E1AgentUtils checks below decide
           // whether the resulting path may be sent.
           String zipFileName = targetDir.getAbsolutePath() + File.separatorChar + name;
		   
		   // Only names pointing at a capture zip file are downloaded
		   if(E1AgentUtils.checkForValidExtension(zipFileName, ZIPFILE_TEXT) && E1AgentUtils.checkForValidDirectory(zipFileName, CAPTURELOGS_TEXT) && E1AgentUtils.checkForValidDirectory(zipFileName, CAPTUREDIAGNOSTICZIP_TEXT)){
           logger.log(Level.FINE, "Download zip file: " + zipFileName);
           File zipFile = new File(zipFileName);
           // A name that passes the checks but has no file gives 404.
           if(zipFile.exists()){
              logger.log(Level.FINE, "The specified zip file '" + zipFile.getAbsolutePath() + "'  exists, sending it.");

              sendViaRest = send(url, zipFile);
           } else {
              logger.log(Level.WARNING, "The Capture logs file does not exist, cannot download.");
              return 404;
           }
		   } else {
			logger.log(Level.WARNING,"The path to the '"+ name +"' might be corrupted. It will not be downloaded.");
			return 404;
		   }
        }
        catch (Exception e)
        {
           logger.log(Level.WARNING, "Error in download configuration (" + e.getMessage() +")");
           throw e;
        }

        // Otherwise the HTTP status code from send is returned.
        result = sendViaRest;
        return result;
    }
    
    
    /**
	 * Copies an uploaded scripting library from the given URL into the library directory of the instance and keeps a backup copy.
	 * @param url -  URL to the scripting library file
	 */
	public boolean copyJARtoDir(String url) 
	{
		// Returns false when installing on the servers or the backup throws. serverType is only
		// used in the log message and stays null.
		boolean result = true;
		String serverType = null;

		// The uploaded file name is needed by the copy, backup and JVM argument steps
    	scriptFileName = uploadedFileName(url);
		
		try 
		{
			logger.log(Level.FINE,"Import the Configuration");
			// Runs before the backup, so older versions with the same prefix are removed from the
			// library folder and the backup folder before the new file is fetched into the backup.
			scriptingConfig(url);
			//store the uploaded file's copy in its own directory for removal/restore purpose
			backupScriptDir(url);
		} 
		catch(Throwable e) {
			result = false;
			logger.log(Level.WARNING,"Failed to Import the Configuration with url " + url + " on server type " + serverType + " an exception occurred:  " + e.getMessage());
		}
		
		return result;
	}
	
	/**
	 * Stores a copy of the uploaded scripting library in the backup directory.
	 * @param url -  URL to the scripting library file
	 */
	public void backupScriptDir(String url) {
		File backupScrFile = null;
		
		// scriptLibBkp under the install path, created one level deep when missing.
		File  backupScrDir = new File(parent.getInstallPath() + File.separatorChar + SCRIPT_LIB_DIR_NAME);
		if (backupScrDir == null || !backupScrDir.exists())
		{
			logger.log(Level.INFO,"The target script library backup directory does not exist.So creating it now.");
			backupScrDir.mkdir();
			logger.log(Level.INFO,"Created config dir at "+backupScrDir.getAbsolutePath());
		}  
		try {
			String backupScrPath = Paths.get(backupScrDir.getAbsolutePath()).normalize().toString();
			// Fetches the file from the URL a second time, into the backup folder.
			// importConfigFile refuses to overwrite, so an old copy with the same name must
			// already have been removed.
			importConfigFile(url, backupScrPath);
			backupScrFile = new File(backupScrPath + File.separatorChar + scriptFileName); 
			logger.log(Level.FINE,"Scripting library " + scriptFileName + " stored in " + backupScrFile.getAbsolutePath());
			
			
			String fileNameFromUrl = url.substring(url.lastIndexOf('=') + 1);

			if(fileNameFromUrl == null || fileNameFromUrl.length() == 0)
			{   
				logger.log(Level.WARNING, "Failed to Import the Configuration, the url " + url + " specified is invalid.");
				return;
			} 
		} catch (IOException e) {
			// Failures are logged, not thrown, so copyJARtoDir still returns true when only the
			// backup fails.
			logger.log(Level.WARNING,"Failed to Import the Configuration with url " + url + " to " + backupScrDir.getAbsolutePath() + " an exception occurred:  " + e.getMessage());
		}
	}
	
	/**
	 * Used to copy the scripting jar files from the given URL to the library directory of every server of the instance
	 * @param url - URL to the scripting library file
	 */
	public void scriptingConfig(String url) 
	{
		ObjectName appName = null;
		
		try 
		{
		    boolean isClustered = false;
		    Set clisrvObjNameStrs = null;
		    String cluster_srv_objName = null;

		    try {
		       logger.log(Level.FINE,"Checking if " + this.getInstanceName() +" is clustered.");
			   // If the question cannot be asked, for example because there is no server or the
			   // j2ee server is unknown, the failure is logged and the instance is treated as not
			   // clustered.
			   isClustered = ((boolean) mBeanServer.invoke(this.getAppServerObjectName(), "isClustered", null, null));
		    } catch (Exception e) {
			   logger.severe("Exception during finding if clustered or not: "+ e.getMessage());
		    }

		    if(isClustered) {
		    	logger.log(Level.FINE,"Instance " + this.getInstanceName() + " is clustered.");
				try {
					// For a cluster, the app server returns a set of server object name strings,
					// one per member, and each member receives the library.
					clisrvObjNameStrs = (Set) mBeanServer.invoke(this.getAppServerObjectName(), "getClusterServerObjectNames", null, null);
				} catch (Exception e) {
					logger.severe("Exception during finding if clustered or not: "+ e.getMessage());
				}

					File targetDir = null;
								
					// Holds the most recent failure, so every member is tried before the method
					// fails; only that last exception is rethrown.
					Exception failure = null;
					Iterator iter = clisrvObjNameStrs.iterator();
					while(iter.hasNext()) 
					{ 
					   cluster_srv_objName = (String)iter.next();
					   logger.log(Level.FINE,"Server jmx Name found to be " + cluster_srv_objName + " for " + this.getInstanceName());
					   try {
						appName = ObjectName.getInstance(cluster_srv_objName);
						targetDir = scriptingLibraryLocation(appName);

						// On each member, older versions with the same prefix are removed, the new
						// file is downloaded into the library folder, and for jython the
						// python.path JVM argument is configured.
						if(targetDir.exists())
						{
							checkIfFileExistsAndRemove(targetDir, appName);
							importConfigFile(url, Paths.get(targetDir.getAbsolutePath()).normalize().toString());
							logger.log(Level.FINE,"Scripting jar uploaded stored in location '" + targetDir.getAbsolutePath() +  "' for instance '" + this.getInstanceName() + "'.");
					
							//Configuring java args for JMX servers
							if(scriptFileName.contains("jython"))  configureJVMArgs(appName);
							
						} 
						else 
						{
							// A missing library folder counts as a failure for that member only.
							throw new Exception(targetDir.getAbsolutePath() + " doesnt exist in instance Name " + this.getInstanceName() + "'.");
						}
					   } catch (Exception e) {
						failure = e;
						logger.severe("Exception initializing cluster object: "+ e.getMessage());
					   } 
					}
					if (failure != null) throw failure;
		    } else {
				logger.log(Level.FINE,"Instance " + this.getInstanceName() + " is not clustered.");
				File targetDir = null;  
				// Uses the single j2ee server. getAppServerObjectName throws when that server is
				// not registered, which ends in the RuntimeException below.
				appName = this.getAppServerObjectName();

				targetDir = scriptingLibraryLocation(appName);
				
				if(targetDir.exists())
				{
					checkIfFileExistsAndRemove(targetDir, appName);
					importConfigFile(url, Paths.get(targetDir.getAbsolutePath()).normalize().toString());
					logger.log(Level.FINE,"Scripting jar uploaded stored in location '" + targetDir.getAbsolutePath() +  "' for instance '" + this.getInstanceName() + "'.");
			
					//Configuring java args for JMX servers
					if(scriptFileName.contains("jython"))  configureJVMArgs(appName);
				} 
				else 
				{
					throw new Exception(targetDir.getAbsolutePath() + " doesnt exist in instance Name " + this.getInstanceName() + "'.");
				}
		    }
		} 
		catch (Exception e) 
		{
			// Every failure is wrapped in an unchecked RuntimeException with the original as its
			// cause, which copyJARtoDir catches as a Throwable.
			String ERROR_MESSAGE = "Failed to get deploy location from WLS for instance Name " + this.getInstanceName() + "'.";  
			logger.log(Level.SEVERE, ERROR_MESSAGE, e.getMessage());
			throw new RuntimeException(ERROR_MESSAGE, e);
		}
		
	}

	/**
	 * Resolves the directory holding the scripting libraries of the deployed application
	 * @param appName - ObjectName of app server
	 */

	public File scriptingLibraryLocation(ObjectName appName)
	{
		File targetDir = null;
        // Resolves the WEB-INF/lib folder of the deployed JDERestProxy.war. For "owl" it sits
        // below the app folder of the deployed location; for "was" it sits directly below that
        // location, with a fallback built from the profile path. Any other server type returns
        // null.
        if (E1AgentUtils.compareTargetType(this.j2eeName,"owl")) {
            logger.log(Level.FINE,"Server type is WLS.");

            String deployedDir = null;
            try {
                 // If the lookup fails, deployedDir stays null, and the File constructor then uses
                 // the child path alone.
                 deployedDir = mBeanServer.invoke(appName, "getDeployedLocation", new Object[] { this.getInstanceName() }, new String[] { "java.lang.String" }).toString();
            } catch (Exception e) {
                 logger.log(Level.SEVERE, "Unable to get file name; ", e.getMessage());
            }
                     
            // A deployed location D gives D/app/JDERestProxy.war/WEB-INF/lib.
            targetDir = new File(deployedDir, File.separatorChar + "app" + File.separatorChar + "JDERestProxy.war" + File.separatorChar + "WEB-INF" + File.separatorChar + "lib");

            logger.log(Level.FINE,"Instance deployed location found in " + targetDir.getAbsolutePath() + " for instance " + this.getInstanceName() + ".");

        } else if (E1AgentUtils.compareTargetType(this.j2eeName,"was")) {
            logger.log(Level.FINE,"Server type is WAS.");
                try
                {
                       String deployedDir = mBeanServer.invoke(appName, "getDeployedLocation", new Object[] { this.getInstanceName() }, new String[] { "java.lang.String" }).toString();
                       
					   targetDir = new File(deployedDir + File.separator + "JDERestProxy.war" + File.separator + "WEB-INF" + File.separator + "lib");
						 
						 logger.log(Level.FINE,"Instance deployed location found in " + targetDir.getAbsolutePath() + " for instance " + this.getInstanceName() + ".");

                    } catch(Throwable e) {
						
						// Fall back to building the location from the profile path
						try {
								// The fallback builds
								// profilePath/installedApps/cellName/instanceName.ear/JDERestProxy.war/WEB-INF/lib
								// from attributes of the app server and its profile MBean. If this
								// also fails, targetDir stays null.
								ObjectName profileMBeanObj = (ObjectName) mBeanServer.getAttribute(appName, "profileObjectName");
							
								targetDir = new File(mBeanServer.getAttribute(profileMBeanObj, "profilePath").toString()  + File.separatorChar + "installedApps" + File.separatorChar + mBeanServer.getAttribute(this.getAppServerObjectName(), "cellName") + File.separatorChar + this.getInstanceName() + ".ear" + File.separatorChar + "JDERestProxy.war" + File.separator + "WEB-INF" + File.separator + "lib");
						 
								logger.log(Level.FINE,"Instance deployed location found in " + targetDir.getAbsolutePath() + " for instance " + this.getInstanceName() + ".");
						} catch (Exception e1) {
								logger.log(Level.SEVERE, "Failed to construct WAS deployed location: " + e1.getMessage());
						}
                        logger.log(Level.INFO,"Failed to get deployed location of WAS for " + this.getInstanceName()+ ". " + e.getMessage());
                    }
				} else {
                   logger.log(Level.SEVERE,"Failed to construct deployed location. ");
               }

			return targetDir;
	}

	/**
	 * Used to get the uploaded scripting library files list
	 */

	public String[]	uploadedScriptingLibraries ()
	{
    	// Known names from both lists, in insertion order; duplicate names collapse into one.
    	Set knownLibraries = new LinkedHashSet();
    	knownLibraries.addAll(groovyScriptingLibraryNames);
    	knownLibraries.addAll(jythonScriptingLibraryNames);

       	ArrayList<String> fileNames = new ArrayList<String>();

       	ObjectName appName = null;
       	try
    	{
    	    // On failure appName stays null, and the location lookup below is called with that
    	    // null name.
    	    appName = this.getAppServerObjectName();
    	} catch (Exception e) {
    	    logger.log(Level.WARNING, "Failed to get object of j2ee server" + e.getMessage());
    	}
       	
       	File targetDir = scriptingLibraryLocation(appName);
       
    	if(targetDir.exists() && targetDir.isDirectory()) 
    	{  
       	       File[] listOfFiles = targetDir.listFiles();
       		if(listOfFiles.length > 0)
       		{
           	   for (int i = 0; i < listOfFiles.length; i++) 
           	   {
               		if (listOfFiles[i].isFile()) 
               		{
                  	  String fullFileName = listOfFiles[i].getName();
			  String fileName = "";
		          // The library name is the file name up to its last hyphen; "groovy-json-1.0.jar"
		          // gives "groovy-json". A name without a hyphen after its first character gives
		          // "" and is not listed.
		          if(fullFileName.indexOf("-") > 0) {
			  fileName = fullFileName.substring(0, fullFileName.lastIndexOf("-"));
			  }

			    if (knownLibraries.contains(fileName)) {
                  	  logger.log(Level.FINEST,"File " + fullFileName + " found in " + listOfFiles[i].getAbsolutePath() + " for instance " + this.getInstanceName() + ".");
                      fileNames.add(fullFileName);
			       }
                	}
                	
           	   }
	        } 
			else 
			{
				logger.log(Level.SEVERE,targetDir.getAbsolutePath() + " has no files inside for " + this.getInstanceName() + ".");
			}
       		} 
			else 
			{
				logger.log(Level.SEVERE,targetDir.getAbsolutePath() + " doesnt exist for instance or is not a directory for" + this.getInstanceName() + ".");
       		}

		// Returns the full file names of recognised jars only, or an empty array when there are
		// none or the folder is missing.
		String[] fileNameList = fileNames.toArray(new String[fileNames.size()]);

		return fileNameList;
	} 

		/**
		 * java args to be configured for jmx owl and was 
	 	* @param appName - ObejctName of the j2eeServer instance
		 */

	public void configureJVMArgs(ObjectName appName)
	{
		// The script library path is equal to the path where the jars are kept.
	    String pythonPathDir = scriptingLibraryLocation(appName).getAbsolutePath();
		// final path would be     pythonPathDir + jythonFileName + "\\Lib"

	   logger.log(Level.FINE,"Adding JVM args to the " + this.j2eeName + "-Dpython.path=" + pythonPathDir + "\\" + scriptFileName + "\\Lib");
	   // The path is the library folder, then the uploaded file name, then Lib; library folder L
	   // and upload "jython-standalone-1.0.jar" give L/jython-standalone-1.0.jar/Lib.
	   String pythonPath =  pythonPathDir +  File.separatorChar+ scriptFileName +  File.separatorChar + "Lib";
	   StringBuffer sbValue = new StringBuffer("-Dpython.path=");
	   sbValue.append(pythonPath);

	   if (E1AgentUtils.compareTargetType(this.j2eeName,"owl")) {
	       // For "owl", configureJVMOption receives the option prefix and the full option, for
	       // example "-Dpython.path=" and "-Dpython.path=L/x/Lib".
	       Object[] pathParams = new Object[2];
	       pathParams[0] = "-Dpython.path=";
	       pathParams[1] = sbValue.toString();
	       
	       try {
	           mBeanServer.invoke(appName, "configureJVMOption", pathParams, new String[] { "java.lang.String", "java.lang.String" } );
	           logger.log(Level.FINE,"Done adding JVM args to the " + this.j2eeName + "-Dpython.path=" + pythonPathDir + "\\" + scriptFileName + "\\Lib");
	       } catch (Exception e) {
	           // A failure is logged, and the jar stays installed without the JVM option.
	           logger.log(Level.WARNING, MessageFormat.format("Unable to modify the JVM option {0} ;  the application server threw an exception while configuring the values.  The JVM parameter will not be set.", pathParams[1]), e);
	       }
	   } else if (E1AgentUtils.compareTargetType(this.j2eeName,"was")) {
	       // For "was", the full option goes in a one-element array to setGenericJvmArguments.
	       String[] pathParams = {"-Dpython.path=" + pythonPath};
	       logger.log(Level.FINEST,"Complete list of JVM Arguments to be configured is " + pathParams.toString() + ".");
	       try {
	           mBeanServer.invoke(appName, "setGenericJvmArguments",  new Object[] { pathParams }, new String[] { "[Ljava.lang.String;" });
	           logger.log(Level.FINE,"Done adding JVM args to the " + this.j2eeName + "-Dpython.path=" + pythonPathDir + "\\" + scriptFileName + "\\Lib");      
	       } catch (Throwable e) {
                   logger.log(Level.WARNING, MessageFormat.format("Unable to set JVM Argument " + pathParams.toString() + " on WAS, please set it manually.", pathParams.toString()), e);
	       }
	   }    
	}

	/**
	 * Get the name of the file uploaded behind the given URL 
	 * @param url -  URL to the uploaded file
	 */
	public String uploadedFileName(String url) 
	{
		String fileNameFromUrl = null;
		
		try 
		{
				// A separate GET is made just to read the headers. The name comes from the
				// Content-Disposition value after its last '=', or else from the URL after its
				// last '='.
				HttpResponse httpResponse = E1AgentUtils.sslSafeHttpGet(url);
				Header contentDispositionHeader = httpResponse.getFirstHeader("Content-Disposition");
	
			if(contentDispositionHeader != null && contentDispositionHeader.getValue() != null && contentDispositionHeader.getValue().lastIndexOf('=') > 0)
			{
				fileNameFromUrl = contentDispositionHeader.getValue().substring(contentDispositionHeader.getValue().lastIndexOf('=') + 1);
			} 
			else 
			{
				fileNameFromUrl = url.substring(url.lastIndexOf('=') + 1);
			}

			if(fileNameFromUrl == null || fileNameFromUrl.length() == 0)
			{
				String ERROR_MESSAGE = "Unable to import the configuration '" + url  + "unable to determine the 'Content-Disposition' http header";
				logger.log(Level.WARNING, ERROR_MESSAGE);
				throw new IOException(ERROR_MESSAGE);
			} 
			
			logger.log(Level.FINE,"Uploaded file name is " + fileNameFromUrl);
			
		} catch (Exception e) {
			// Any failure is logged, and null is returned as the file name.
			logger.log(Level.SEVERE, "Unable to get uploaded file name for url " + url + "; ", e.getMessage());
		}
		
		return fileNameFromUrl;

	}
	
	/**
	 * Removes a previous version of the uploaded library, and its JVM settings, from the library and backup directories  
	 * @param targetDir - the library directory of the server
	 * @param appName - ObjectName of the app server
	 */
	public void checkIfFileExistsAndRemove(File targetDir, ObjectName appName)
	{
		String fileNameStartwith = null;
		// The prefix is the uploaded name up to its last hyphen; "groovy-json-2.0.jar" gives
		// "groovy-json", so an installed "groovy-json-1.0.jar" matches.
		if(scriptFileName.indexOf("-") > 0) fileNameStartwith = scriptFileName.substring(0, scriptFileName.lastIndexOf("-"));

		logger.log(Level.FINER,"Uploaded file name prefix without version is " + fileNameStartwith);
		File[] listOfFiles= targetDir.listFiles();
       	for (int i = 0; i < listOfFiles.length; i++) 
		{
           if (listOfFiles[i].isFile()) 
			{
				String currentFileName = listOfFiles[i].getName();
				if(currentFileName.startsWith(fileNameStartwith))
				{
                  logger.log(Level.FINEST,"Found file " + currentFileName + " which has the same prefix as " + fileNameStartwith);
					boolean deleted = listOfFiles[i].delete();
	
					if (deleted) { 
						logger.log(Level.FINE,"Deleted the previous version: " + listOfFiles[i].getName());
					} else {
                        logger.log(Level.SEVERE,"Failed to delete the previous version.");
					}
					
					// For jython, the python.path argument is also removed, rebuilt from the
					// removed file's absolute path.
					if(currentFileName.startsWith("jython"))  removeJVMArgs(listOfFiles[i].getAbsolutePath(), appName);

					// Only the first matching file is removed from each folder.
					break;
				}
				
            }
        }
		
		// Check if the backup also contains the old version lib, if yes, remove it 
		File backupDirforFileTobeDeleted = new File(parent.getInstallPath() + File.separatorChar + SCRIPT_LIB_DIR_NAME);
		File[] listOfBackupFiles = backupDirforFileTobeDeleted.listFiles();
		// A missing backup folder makes listFiles return null, which is treated as an empty list.
		if (listOfBackupFiles == null) listOfBackupFiles = new File[0];
       	for (int x = 0; x < listOfBackupFiles.length; x++) 
		{
           if (listOfBackupFiles[x].isFile()) 
			{
				String backedupFileName = listOfBackupFiles[x].getName();
				if(backedupFileName.startsWith(fileNameStartwith))
				{
                   logger.log(Level.FINEST,"Found file " + backedupFileName + " which has the same prefix as " + fileNameStartwith);
					boolean deleted = listOfBackupFiles[x].delete();
				
					if (deleted) { 
						logger.log(Level.FINE,"Deleted the previous version: " + listOfBackupFiles[x].getAbsolutePath());
					} else {
                        logger.log(Level.SEVERE,"Failed to delete the previous version.");
					}

					break;
				}

            }
		}

	}

	/**
	 * Removes the python path JVM argument of a previous library version from the app server.
	 */
	public void removeJVMArgs(String targetDir, ObjectName appName)
	{
       logger.log(Level.FINE,"Removing JVM args that was set to the " + this.j2eeName + "-Dpython.path=" + targetDir + "\\Lib");
	   // Structure is same as in creating the JVM args 
	   String[] pathParams = {"-Dpython.path=" + targetDir + File.separatorChar + "Lib"};
	   try {
			mBeanServer.invoke(appName, "removeGenericJvmArguments", new Object[] { pathParams }, new String[] {"[Ljava.lang.String;"});
			logger.log(Level.FINE,"Done removing JVM args to the " + this.j2eeName + " -Dpython.path=" + targetDir);
	   } catch (Throwable e) {
			logger.log(Level.WARNING, "Unable to remove the JVM arguments '" + pathParams[0] + "';  the value may need to be removed manually.", e);
	   }
	}

    //Returns the j2ee server object name
    protected ObjectName getAppServerObjectName() throws MalformedObjectNameException, InstanceNotFoundException
    {
        ObjectName internalObjectName = null;

        try
        {
            logger.log(Level.FINE,"The instance property j2eeServer name is "+j2eeName);
            // Parses j2eeName and confirms the MBean exists with getObjectInstance, so callers get
            // InstanceNotFoundException before any invoke. A null j2eeName makes getInstance throw
            // NullPointerException, which is not caught here.
            internalObjectName = ObjectName.getInstance(j2eeName);
            mBeanServer.getObjectInstance(internalObjectName);

            return internalObjectName;
        }
        catch (MalformedObjectNameException e)
        {
            logger.log(Level.WARNING, "The instance property j2eeServer is invalid :  '" + j2eeName + "'.", e);
            throw e;
        }
        catch (InstanceNotFoundException e)
        {
            logger.log(Level.FINE, "Unable to find the requested j2ee server object" +
                                      " with name '" + j2eeName +
                                      "', the server may not be running."+e.getMessage());
            throw e;
        }

    }
	
	 /**
         * Deletes the scripting library from the servers and from the backup directory.
         *
         * @param  name  The file name of the scripting library.
         */
        public void deleteScriptingLibrary(String name) throws Exception 
        {
                logger.log(Level.INFO, "Removing the configuration entries for '" + name + "' from properties file '" + filename + "' for managed instance '" + this.instanceName + "'.");
            File scriptLibDir = new File(parent.getInstallPath() + File.separatorChar + SCRIPT_LIB_DIR_NAME);
            // Refuses names that would resolve outside scriptLibBkp, such as "../x.jar", before
            // any server is touched.
            if (!isInsideDirectory(scriptLibDir, new File(scriptLibDir, name))) throw new Exception("The scripting library name '" + name + "' is not valid.");

            ObjectName appName = null;
            boolean isClustered = false;
            Set clisrvObjNameStrs = null;
            String cluster_srv_objName = null;

            try 
            {
               try {
				// As in scriptingConfig, a failed cluster check is logged and the instance is
				// treated as not clustered.
				isClustered = ((boolean) mBeanServer.invoke(this.getAppServerObjectName(), "isClustered", null, null));
               } catch (Exception e) {
               logger.severe("Exception during finding if clustered or not: "+ e.getMessage());
              }

			if(isClustered) 
			{
				try {
					   clisrvObjNameStrs = (Set) mBeanServer.invoke(this.getAppServerObjectName(), "getClusterServerObjectNames", null, null);
				} catch (Exception e) {
					   logger.severe("Exception during finding if clustered or not: "+ e.getMessage());
				}

					   Iterator iter = clisrvObjNameStrs.iterator();
					   while(iter.hasNext()) 
					{
						   cluster_srv_objName = (String)iter.next();
						   try {
						   appName = ObjectName.getInstance(cluster_srv_objName);
						   File targetDeleteFile = scriptingLibraryLocation(appName);

						   // A member without a library folder returns from the whole method, so
						   // the remaining members and the backup copy are left as they are.
						   if(!targetDeleteFile.exists()) return;
					   
						if (null != targetDeleteFile) {
									logger.log(Level.INFO,"Path to " + name + " is " + targetDeleteFile.getAbsolutePath());
									File target = new File(targetDeleteFile, name);
									logger.log(Level.INFO, "Target is " + target.getAbsolutePath());
									// delete runs only for an existing file. Removing a jython jar
									// also drops its python.path argument on that server.
									if (target.exists() && target.delete()) {
										logger.log(Level.INFO,  "File" + name + " is deleted successfully! from " + target.getAbsolutePath());
										if (name.startsWith("jython"))
											removeJVMArgs(target.getAbsolutePath(),appName);
										}
									}
						   } catch (Exception e) {
							   // A failure on one member is logged and the loop moves on to the
							   // next member.
							   logger.severe("Exception initializing cluster object: "+ e.getMessage());
						   }
							 }
			} else {	
			 File targetDeleteFile = null;
       				 
			appName = this.getAppServerObjectName();
			targetDeleteFile = scriptingLibraryLocation(appName);

			if(!targetDeleteFile.exists()) return;
			   
			if (null != targetDeleteFile) {
				logger.log(Level.INFO,"Path to " + name + " is " + targetDeleteFile.getAbsolutePath());
				File target = new File(targetDeleteFile, name);
				logger.log(Level.INFO, "Target is " + target.getAbsolutePath());
				if (target.exists() && target.delete()) {
					logger.log(Level.INFO,  "File" + name + " is deleted successfully! from " + target.getAbsolutePath());
					if (name.startsWith("jython"))
						removeJVMArgs(target.getAbsolutePath(),appName);
			        }
				}	
			}
        } 
		catch (Exception e) 
		{
             logger.log(Level.WARNING, "Error in delete configuration (" + e.getMessage() +")");
             throw e;
        }

	try {
    		File targetDeleteFile = null;

		// Removes the backup copy last. A missing backup file ends the method quietly.
		targetDeleteFile = new File(parent.getInstallPath() + File.separatorChar + SCRIPT_LIB_DIR_NAME + File.separatorChar + name);
		if(!targetDeleteFile.exists()) return;
   
		if (null != targetDeleteFile)
		{
			logger.log(Level.INFO,"Path to " + name + " is " + targetDeleteFile.getAbsolutePath());
			if(targetDeleteFile.exists() && targetDeleteFile.delete())
			{
				logger.log(Level.INFO,  "File" + name + " is deleted successfully! from " + targetDeleteFile.getAbsolutePath());
			}
		}
		 
    	} catch (Exception e) {
             logger.log(Level.WARNING, "Error in delete configuration (" + e.getMessage() +")");
             throw e;
    	}
    }
    
    /**
     * Extract the name of j2ee server for given instance name.
     * 
     * @return String
     */
	public String j2eeServerName() 
	{
		try{

			// Reads the j2eeServer attribute of the instance's target MBean, for example
			// jde:targetType=webserver,instanceName=A. The result is stored in the field and also
			// returned.
			ObjectName nameObjectAttr = new ObjectName("jde:targetType=" + this.targetType + ",instanceName=" + this.instanceName);
			this.j2eeName= (String)mBeanServer.getAttribute(nameObjectAttr, "j2eeServer");
			if(j2eeName == null){
				throw new Exception("j2eeServer name is null");
			}
			logger.log(Level.FINE,"J2ee servername is " + this.j2eeName + " for " + this.instanceName );
		
		}catch (Exception e) 
		{
			// On any error, including a null mBeanServer, the previous value is kept and returned,
			// and it may be null.
			logger.log(Level.SEVERE,"Error in getting j2eeServer Name for " + this.instanceName + " '(" + e.getMessage() +")");
		}
		return j2eeName;
	}
}
