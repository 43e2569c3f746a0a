package com.brivoza.mgmt.targets.depserver;

import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.config.ConfigPropertiesManager;
import com.brivoza.mgmt.targets.log.JdelogPropertiesManager;
import com.brivoza.mgmt.targets.log.ServerLogFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.apache.commons.modeler.Registry;
import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.Server;
import java.util.Iterator;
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
import java.util.Set;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileWriter;
import java.util.Calendar;
import java.util.GregorianCalendar;
import oracle.xml.parser.v2.XMLDocument;
import java.io.BufferedWriter;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import javax.management.MBeanServer;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DeploymentServer extends ManagedTarget
{
	public static String CONFIG_PROP_DIR_NAME = "savedconfigs";
	public static String CONFIG_PROP_FILE_NAME = "config.properties";
	// Windows service name
	public static String SERVICE_NAME = "JDE B9 Client Network";
	
	/**
	 * Hashtable rejects null keys and values.
	 */
	private Map managedConfigs = new Hashtable();
	
	// Constants used to determine the results of the copy of the system or systemcomp directories.
	/**
	 * Result codes compared against what copySystemToVersionPath returns. ROLLBACK and
	 * FAILURE_NO_ROLLBACK lead to different handling in steps 3 and 4, so the three values
	 * must stay distinct.
	 */
	private static int ROLLBACK = 0;
	/**
	 * Result codes from copySystemToVersionPath. Only ROLLBACK and FAILURE_NO_ROLLBACK are
	 * checked; any other value counts as success.
	 */
	private static int FAILURE_NO_ROLLBACK = 1;
	private static int SUCCESS_COPY = 2;
	
	/**
	 * Steps log at FINE, and a rollback path at FINER, so the full trace of a swap is visible only
	 * with FINE or lower enabled for this class name.
	 */
	private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());
	private String platform = "windows";
	private String version;
	private String m_jdeLogPath = "";
	private boolean newInstall = true;
	private String componentName;
	private String m_firstLineInReg = "";
	private String m_webInfDirPath = "";
	private String m_regInstallPath = "";
	private String m_deploymentMapDrive = "";
	private boolean m_bDeploymentMapped = false;
	private String m_packageinf = "";
	private String m_CurrentReleaseMasterPath = "";
	private String m_configTools = "";
	private String m_databyPathcode = "";
	private String m_sourceTnsname = "";
	private String m_DefaultHomeLocation = "";
	private String m_DefaultHomeName = "";
	private String m_oracleClient32Path = "";
	private String m_oracleClient64Path = "";
	private String m_ComponentBitness = "";
	private String m_jrePath = "";
	private boolean m_64BitReg = false;
	private String m_multiFound = "0";
	private String m_InstallPath = "";
	private String m_scriptDir = "";
	private String m_currentRelease = "";
	private String m_trMode = "";
	private String m_envVariablePath = "";
	boolean m_keepVersionPath = false;
	private String m_oldComponentName = ""; 
	private String m_newComponentName = ""; 
	private String m_userName=""; 
	private String m_ptfVersion="";
 	private String m_ptfVersionMapDrive="";
 	
 	public void setptfVersion(String ptfVersion)
 	{
 		this.m_ptfVersion=ptfVersion;
 	}
 	
 	public String getptfVersion()
 	{
 		return m_ptfVersion;
 	}
 	
	public void setptfmappedDriveVersion(String ptfVersionMapDrive)
 	{
 		this.m_ptfVersionMapDrive=ptfVersionMapDrive;
 	}
 	
 	public String getptfmappedDriveVersion()
 	{
 		return m_ptfVersionMapDrive;
 	}

	
	public void setOldComponentName (String oldname)
	{
	this.m_oldComponentName=oldname;
	}
	public String getOldComponentName ()
	{
	return this.m_oldComponentName;
	}

	public void setNewComponentName (String newname)
	{
		this.m_newComponentName=newname;
	}
	
	public String getNewComponentName ()
	{
		return this.m_newComponentName;
	}

	
	public void setUserName (String UserName)
	{
		this.m_userName=UserName;
	}
	
	public String getUserName ()
	{
		return this.m_userName;
	}

	
	
	public void setEnvVariable(String envVariablePath)
	{
		this.m_envVariablePath=envVariablePath;
	}
	public String getEnvVariable()
	{
		return this.m_envVariablePath;
	}
	public void setScriptDir(String ScriptDir)
	{
		this.m_scriptDir= ScriptDir;
	}
	public String getScriptDir()
	{
		return this.m_scriptDir;
	}
	@Override
	public void setInstallPath(String InstallPath)
	{
		this.m_InstallPath= InstallPath;
	}
	@Override
	public String getInstallPath()
	{
		return this.m_InstallPath;
	}
	public void setFirstLineInReg(String path)
	{
	this.m_firstLineInReg = path;
	}

	public String getFirstLineInReg()
	{
	return this.m_firstLineInReg;
	}
	
	public void setIsDeploymentMapDrive(boolean bMapped)
	{
  	this.m_bDeploymentMapped = bMapped;
	}

	public boolean getIsDeploymentMapDrive()
	{
	return this.m_bDeploymentMapped;
	}

	public void setRegInstallPath(String path)
	{
	this.m_regInstallPath = path;
	}

	public String getRegInstallPath()
	{
	return this.m_regInstallPath;
	}

	public void setDeploymentMapDrive(String path)
	{
	this.m_deploymentMapDrive = path;
	}

	public String getDeploymentMapDrive()
	{
	return this.m_deploymentMapDrive;
	}
	
    public void setWebInfPath(String path) {
    this.m_webInfDirPath = path;
    }

    public String getWebInfPath() {
    return this.m_webInfDirPath;
    }

    public void set64BitReg(boolean dword) {
	 this.m_64BitReg = dword;
	}

	public boolean get64BitReg() {
	 return this.m_64BitReg;
	}

	public void setMultiFoundation(String found) {
	 this.m_multiFound= found;
	}

	public String getMultiFoundation() {
	 return this.m_multiFound;
	}

	public void setNewComponentBitness(String componentName) {
	this.m_ComponentBitness = componentName;
	}

	public String getNewComponentBitness() {
	return this.m_ComponentBitness;
	}
	
    public void setPackageinfPath(String path) {
    this.m_packageinf = path;
    }

    public String getPackageinfPaths() {
    return this.m_packageinf;
    }
    
    
    public void setCurrentReleaseMasterPath(String path) {
    this.m_CurrentReleaseMasterPath = path;
    }

    public String getCurrentReleaseMasterPath() {
    return this.m_CurrentReleaseMasterPath;
    }
    
    public void setConFigTools(String path) {
    this.m_configTools = path;
    }

    public String getConFigTools() {
    return this.m_configTools;
    }
  
    public void setdatabyPathcode(String path) {
    this.m_databyPathcode = path;
    }

    public String getdatabyPathcode() {
    return this.m_databyPathcode;
    }
    
    public void setSourceTnsname(String path) {
    this.m_sourceTnsname = path;
    }

    public String getSourceTnsname() {
    return this.m_sourceTnsname;
    }
    
    public void setDefaultHomeLocation(String path) {
    this.m_DefaultHomeLocation = path;
    }

    public String getDefaultHomeLocation() {
    return this.m_DefaultHomeLocation;
    }
    
    
    public void setDefaultHomeName(String path) {
    this.m_DefaultHomeName = path;
    }

    public String getDefaultHomeName() {
    return this.m_DefaultHomeName;
    }
    
    public void set64BitOracleClientPath(String path) {
    this.m_oracleClient64Path = path;
    }

    public String get64BitOracleClientPath() {
    return this.m_oracleClient64Path;
    }
    
    public void set32BitOracleClientPath(String path) {
    this.m_oracleClient32Path = path;
    }

    public String get32BitOracleClientPath() {
    return this.m_oracleClient32Path;
    }
    
    public void saveJREPath(String path) {
    this.m_jrePath = path;
    }

    public String getJREPath() {
    return this.m_jrePath;
    }
    
    public void setCurrentRelease(String currentRelease) {
        this.m_currentRelease = currentRelease;
    }

    public String getCurrentRelease() {
        return this.m_currentRelease;
    }
    
    public void setMode ( String mode )
    {
    	this.m_trMode = mode;
    }
    
    public String getMode ()
    {
    	return this.m_trMode;
    }
   
    public void setkeepVersionPath ( boolean keep )
    {
    	this.m_keepVersionPath = keep;
    }
    
    public boolean getkeepVersionPath ()
    {
    	return this.m_keepVersionPath;
    }
      
    public void setjdeLogPath (String jdelogPath)
    {
    	this.m_jdeLogPath = jdelogPath;
    }
    
    public String getjdeLogPath() {
    	return this.m_jdeLogPath;
    }
    
    protected JdelogPropertiesManager jdelogPropertiesManager = null;
    protected ConfigPropertiesManager configPropertiesManager = null;

	private String m_iniExtensions = "";
	private String m_iniDirPaths = "";
	private String m_installDirPath = "";
	private String m_validationDirPaths = "";
	private int m_downloadBitness = 0;
	private int m_currentSystemBitness = 0;
	private String m_downLoadptfVersionNum="";
	
	
	/**
	 *  Sets the valid file extensions value for the instance. 
	 *  
	 * @param iniExtensions
	 */
	public void setINIExtension(String iniExtensions)
	{
		this.m_iniExtensions = iniExtensions;
	}
	
	/**
	 *  Returns the valid file extensions value for the instance. 
	 *  
	 * @return String iniExtensions
	 */
	public String getINIExtension()
	{
		return this.m_iniExtensions;
	}
	
	/**
	 *  Sets the valid directories value for the instance. 
	 * 
	 * @param iniDirPaths
	 */
	public void setINIDirectoryPaths(String iniDirPaths)
	{
		this.m_iniDirPaths = iniDirPaths;
	}
	
	/**
	 * Returns the valid directories value for the instance. 
	 * 
	 * @return String iniDirPaths
	 */
	public String getINIDirectoryPaths()
	{
		return this.m_iniDirPaths;
	}
	
	/**
	 *  Sets the install directory path for the instance. 
	 *  
	 * @param installDirPath
	 */
	public void setInstallDirectoryPath(String installDirPath)
	{
		this.m_installDirPath = installDirPath;
	}
	
	/**
	 *  Returns the install directory path for the instance. 
	 *  
	 * @return String installDirPath
	 */
	public String getInstallDirectoryPath()
	{
		return this.m_installDirPath;
	}
	
	/**
	 *  Sets the Directories for Validation value for the instance. 
	 * 
	 * @param validationDirPaths
	 */
	public void setDirectoryPathsForValidation(String validationDirPaths)
	{
		this.m_validationDirPaths = validationDirPaths;
	}
	
	/**
	 * Returns the Directories for Validation value for the instance. 
	 * 
	 * @return String validationDirPaths
	 */
	public String getDirectoryPathsForValidation()
	{
		return this.m_validationDirPaths;
	}
	
	/**
	 *  Sets the download bitness value for the instance. 
	 *  
	 * @param downloadBitness
	 */
	public void setDownloadBitness(int downloadBitness)
	{
		this.m_downloadBitness = downloadBitness;
	}
	
	/**
	 * Returns the download bitness value for the instance. 
	 * 
	 * @return int m_downloadBitness
	 */
	public int getDownloadBitness() 
	{
		return this.m_downloadBitness;
	}
	
	/**
	 * Sets the current system bitness value for the instance. 
	 * 
	 * @param currentSystemBitness
	 */
	public void setCurrentSystemBitness(int currentSystemBitness)
	{
		this.m_currentSystemBitness = currentSystemBitness;
	}
	
	/**
	 * Returns the current system bitness value for the instance. 
	 * 
	 * @return int m_currentSystemBitness
	 */
	public int getCurrentSystemBitness() 
	{
		return this.m_currentSystemBitness;
	}
	
	public void setDownloadVersion (String downLoadptfVersionNum)
	{
		this.m_downLoadptfVersionNum = downLoadptfVersionNum;
	}
	
	public String getDownloadVersion ( )
	{
		return this.m_downLoadptfVersionNum;
	}
	private String m_featureList ="";
	public void resetNameOfFeatures()
	{
		m_featureList ="";
	}
	public void setNameOfFeatures(String featureName)
	{
		// Names accumulate lowercased, each followed by ";". For example, "Foo" then "Bar" gives
		// "foo;bar;". Call resetNameOfFeatures to start a new list.
		this.m_featureList= this.m_featureList + featureName.toLowerCase() + ";";
	}
	public String getNameOfFeatures()
	{
		return this.m_featureList;
	}
	
	/**
	 *
	 * @param name
	 * @param installPath
	 * @throws Exception
	 */
	public DeploymentServer(String name, String installPath) throws Exception
	{
		super("depserver", name);
		logger.log(Level.FINE, "Constructing a new Deployment server bean for the managed instance "
				+ "{0} using installation path {1}", new Object[] {name, installPath});		
		// An instance built through this constructor is treated as existing rather than as a new
		// install.
		this.newInstall = false;
		this.componentName = getComponentName ();
		
		if ( this.componentName != null )
		{
				logger.log(Level.FINE, "The deployment server {0} is using the software component "
						+ "registered with object name {1}", new Object[] {name, this.componentName});
		}

		if (installPath != null)
		{
			// Strip trailing separators; a bare separator is rejected
			while (installPath.lastIndexOf(File.separatorChar) == installPath.length() - 1)
			{
				if (installPath.length() == 1)
				{
					throw new Exception("Invalid install location.");
				}
				installPath = installPath.substring(0, installPath.length() - 1);
			}
			this.setInstallPath(installPath);
			File dir = null, tempDir = null, winDir = null;
			this.installPath = installPath;
			String tDir = "c:"+File.separatorChar+"windows";
			winDir = new File(tDir);
			// Validation runs before any SM settings are loaded. A failure here stops construction
			// before the version is read.
			if ( !validateDSWindows())
			{
				logger.log(Level.WARNING, "The Deployment Server instance {0} is invalid. Could not find "
						+ "an E1 system\\bin32 or system\\bin64 or jde.ini file: {1}.", 
						new Object[] {name, winDir});
				throw new Exception("Failed to validate the windows deployment server installation : "+installPath);
			}
			
			// Check for valid Install Path,Extension & Directory.
			try
			{
				// The SM validation settings come from jde.ini under the Windows directory, not
				// from the install path.
				String iniFilePathWin = tDir + File.separatorChar + "jde.ini";
				// Extensions, directories and install path must be loaded before
				// readDeploymentServerFile. Its checks compare against these getters, which start
				// out empty.
				setForValidExtension(iniFilePathWin);
				setForValidDirectory(iniFilePathWin);
				setForValidInstallPath();
			}
			catch( Exception e)
			{
				throw new Exception("Failed to valid the SMvalidDirectories and SMValidExtensions in the jde.ini.");
			}
			
			try
				{
					// The 0 argument asks for the version without the "_X86"/"_X64" suffix.
					this.version = readDeploymentServerFile(installPath,0);
				}
			catch (Exception e) {  
				throw new Exception("Read ptf.log failed on the deployment server.");
			}
			// Configuration files are taken from the Windows directory, not from the install path.
			this.configDir = winDir.getAbsolutePath();
			logger.log(Level.FINE, "The deployment server instance {0} will retrieve configuration files from location {1}", 
					new Object[] {name, this.configDir});
			// Persist a flag denoting that this Deployment Server has been configured.
			if(!persistedPropertyExists("existingServer"))
			{
				savePersistedProperty("existingServer", "true");
			}
			
		}
		// Registration happens even when installPath is null, so such an instance has no install
		// path, version or configDir.
		theRegistry = Registry.getRegistry(this, null);
		loadTargetMBeanDescriptors(theRegistry, componentName);
	}

	/**
	 * Overrides postRegister so it can create its jdelog.properties and config.properties objects
	 *
	 */
	@Override
	public void postRegister(Boolean registered)
	{
		logger.log(Level.FINEST, "Entering depServer.postRegister()");
		super.postRegister(registered);
		// The property hooks are created only after a successful registration. Each failure is
		// logged and not rethrown, so registration itself still completes.
		if(registered)
		{
			// Find and instantiate a hook for the jdelog.properties object for this instance
			try
			{
				JdelogPropertiesManager jPropMgr = null;
				File jdelogFile = new File(this.getInstallPath() + File.separatorChar + 
						"system" + File.separatorChar + "classes" + File.separatorChar + 
						JdelogPropertiesManager.JDELOG_PROP_FILE_NAME );
				// The jdelog.properties manager exists only when system\classes\jdelog.properties
				// is present under the install path. Otherwise jdelogPropertiesManager stays null
				// and the log directories are not set here.
				if(jdelogFile.exists())
				{
					this.jdelogPropertiesManager = new JdelogPropertiesManager(instanceName, targetType, 
							jdelogFile.getAbsolutePath());
					configureJdeLogProperties();
				}
			}
			catch(Throwable t)
			{
				logger.log(Level.WARNING, "Unable to create a jdelog.properties object for instance '" + 
						instanceName + "'.", t);
			}
			if(null != this.jdelogPropertiesManager)
			{
				this.setLogDirs(this.jdelogPropertiesManager);
			}
			
			// Create a hook for the config.properties file under the SCF target directory.
			try
			{
				// config.properties lives in a "config" subdirectory of the SCF target directory.
				// That subdirectory is created on demand, but only when the target directory
				// already exists.
				if(this.scfTargetDir.exists())
				{
					File configDir = new File(this.scfTargetDir.getAbsolutePath() + File.separatorChar + "config");
					if(!configDir.exists())
					{
						configDir.mkdir();
						logger.log(Level.FINE, "Created config directory at " + configDir.getAbsolutePath());
					}
					this.configPropertiesManager = new ConfigPropertiesManager(this, 
							configDir.getAbsolutePath() + File.separatorChar + 
							ConfigPropertiesManager.CONFIG_PROP_FILE_NAME);
				}
			}
			catch(Throwable t)
			{
				logger.log(Level.WARNING, "Unable to create a config.properties object for instance '" + 
						instanceName + "'.", t);
			}
		}
		logger.log(Level.FINEST, "Leaving depServer.postRegister()");
	}
	
	/**
	 * Unregisters the jdelog.properties hook if one exists.  Therefore classes that override this 
	 * implementation should call super.preDeregister()
	 * 
	 * @throws Exception 
	 *
	 */
	@Override
	public void preDeregister() throws Exception
	{
		logger.log(Level.FINEST, "Entering depServer.preDeregister()");
		// Each hook is unregistered separately, so a failure on one does not stop the other or the
		// call to super.preDeregister().
		if(null != this.jdelogPropertiesManager && null != this.jdelogPropertiesManager.getObjectName())
		{
			try{mBeanServer.unregisterMBean(this.jdelogPropertiesManager.getObjectName());}
			catch(Throwable e)
			{
				logger.log(Level.WARNING, "Unable to unregister the jdelog.properties object for instance '" + 
						instanceName + "'.", e);
			}
		}
		if(null != this.configPropertiesManager && null != this.configPropertiesManager.getObjectName())
		{
			try{mBeanServer.unregisterMBean(this.configPropertiesManager.getObjectName());}
			catch(Throwable e)
			{
				logger.log(Level.WARNING, "Unable to unregister the config.properties object for instance '" + 
						instanceName + "'.", e);
			}
		}
		
		super.preDeregister();
		logger.log(Level.FINEST, "Leaving depServer.preDeregister()");
	}	
	
	/**
	 * Rediscovers log files in case there are new log files or old ones have been deleted.
	 * 
	 */
	public void reloadLogFiles()
	{
		// Log directories are refreshed from jdelog.properties first, so directories added there
		// are picked up by this discovery.
		if(null != this.jdelogPropertiesManager)
		{
			this.setLogDirs(this.jdelogPropertiesManager);
		}
		
		// Discover log files associated with the instance
		this.logCount = ServerLogFile.discoverLogs(this.instanceName, this.targetType, null, this.getLogDirs(), 
				new FilenameFilter()
				{
					@Override
					public boolean accept(File dir, String name)
					{
						// The filter accepts names ending in ".log" and rotated names containing
						// ".log.". Lock files are excluded, so "jde.log.1" is accepted and
						// "jde.log.lck" is not.
						return name.toLowerCase().endsWith(".log") || (name.toLowerCase().indexOf(".log.") != -1
								&& !name.toLowerCase().endsWith(".lck"));
					}
				}, false);
		logger.log(Level.FINEST, "Found " + logCount + " logs for instance '" + instanceName + "'");
	} 
	
	/**
	 * Reads the version from the Deployment server ptf.log file
	 * @return version from ptf.log; with an "_X86" or "_X64" suffix unless NeedZArch is 0
	 */
	public String readDeploymentServerFile(String serverPath,int NeedZArch) throws Exception
	{
		int isBit64 = 0; // 0 == 32-bit; 1 == 64-bit ptf file
		String ptfFile = "";
		String ptfFileDir32 = "";
		String ptfFileDir64 = "";
		String msg = MessageFormat.format("readDeploymentServerFile: Incoming path:: {0} ", serverPath);
  		logger.log(Level.FINE, msg);
  		ptfFileDir32 = serverPath + File.separatorChar + "system" + File.separatorChar + "bin32" + File.separatorChar + "ptf.log";
 		File File_32 = new File(ptfFileDir32);

		try
		{
  		  	// The canonical path is validated before the existence test, so a path outside the
  		  	// configured extensions or directories is rejected even when no file is there.
  		  	E1AgentUtils.checkForValidExtension(File_32.getCanonicalPath(), this.getINIExtension());
  			E1AgentUtils.checkForValidDirectory(File_32.getCanonicalPath(), this.getINIDirectoryPaths());
  			E1AgentUtils.checkForValidDirectory(File_32.getCanonicalPath(), this.getDirectoryPathsForValidation());
		}
  		catch (Exception e)
  		{
  			msg = MessageFormat.format("readDeploymentServerFile: Invalid directory, File_32: {0} ", File_32.getCanonicalPath() );
			logger.log(Level.WARNING, msg);
			throw new Exception(msg);
		}
	
  		// bin32 is checked before bin64, so when both exist the 32-bit ptf.log wins and isBit64
  		// stays 0.
  		if ( File_32.exists() ) 
		{
			ptfFile = ptfFileDir32;
			isBit64 = 0; // we have a 32-bit ptf file
			msg = MessageFormat.format("readDeploymentServerFile: Found ptf.log in bin32: {0} ", ptfFile );
			logger.log(Level.FINE, msg);
		} 
		else 
		{
  			ptfFileDir64 = serverPath + File.separatorChar + "system" + File.separatorChar + "bin64" + File.separatorChar + "ptf.log";
			File File_64 = new File(ptfFileDir64);
			try
			{
			  	E1AgentUtils.checkForValidExtension(File_64.getCanonicalPath(), this.getINIExtension());
	 			E1AgentUtils.checkForValidDirectory(File_64.getCanonicalPath(), this.getINIDirectoryPaths());
	  			E1AgentUtils.checkForValidDirectory(File_64.getCanonicalPath(), this.getDirectoryPathsForValidation());
			}
			catch (Exception e)
	  		{
				msg = MessageFormat.format("readDeploymentServerFile: Invalid directory, File_64: {0} ", File_64.getCanonicalPath() );	
			  	logger.log(Level.WARNING, msg);
			  	throw new Exception(msg);
		 	}
  			if ( File_64.exists() ) 
			{
	 	  		ptfFile = ptfFileDir64;
	  			isBit64 = 1; // we have a 64-bit ptf file
				msg = MessageFormat.format("readDeploymentServerFile: Found ptf.log in bin64: {0} ", ptfFile );
				logger.log(Level.FINE, msg);
  			}
  		}
		BufferedReader in = null;
		String releaseVersion = "";
 		String releaseLevel= "";
		String tempMessage ="";

		try
		{
			// ptfFile is validated again as the literal string actually opened, not only its
			// canonical form.
			try
			{
	  		  	E1AgentUtils.checkForValidExtension(ptfFile, this.getINIExtension());
	  			E1AgentUtils.checkForValidDirectory(ptfFile, this.getINIDirectoryPaths());
	  			E1AgentUtils.checkForValidDirectory(ptfFile, this.getDirectoryPathsForValidation());
			}
	  		catch (Exception e)
	  		{
	  			msg = MessageFormat.format("readDeploymentServerFile: Invalid directory, ptfFile: {0} ", ptfFile );
				logger.log(Level.WARNING, msg);
				throw new Exception(msg);
			}
			in = new BufferedReader(new InputStreamReader(new FileInputStream(ptfFile)));
			// The first line of ptf.log is a label and is skipped. The version is expected on the
			// second line.
			in.readLine();       // This represents the label of the value required
			releaseVersion = in.readLine();    // This is the version
			// The suffix reflects which directory the file came from, not its contents: bin32
			// gives "_X86" and bin64 gives "_X64".
			if ( isBit64 != 0 )
			{
				releaseLevel = releaseVersion + "_X64"; 
			}
			else 
			{
				releaseLevel = releaseVersion + "_X86"; 
			}
			logger.log(Level.FINE, "Reading Deployment Server file '"  +
						ptfFile + "' for instance '" + 
						this.instanceName + "' returned the value '" + releaseLevel + "'.");
			tempMessage = "Version is: " + releaseVersion +".";
			logger.log(Level.FINE,tempMessage);
	
		}
		catch (Exception e) 
		{
			msg = MessageFormat.format("readDeploymentServerFile: Error reading Deployment Server file {0} for instance {1}. ", ptfFile, this.instanceName );	
			logger.log(Level.WARNING, msg);
			throw new Exception(msg);
		}
		finally
		{
			// A failure while closing is rethrown and replaces a version that has already been
			// read.
			try{ if (in != null) in.close(); }
			catch(Exception e) 
			{
				msg = MessageFormat.format("readDeploymentServerFile: Error closing the Deployment Server file {0} for instance {1}. ", ptfFile, this.instanceName );	
		  		logger.log(Level.WARNING, msg);
		  		throw new Exception(msg);
			}
		}
		
		// With NeedZArch 0 the bare second line is returned. Any other value returns it with the
		// bitness suffix, e.g. "9.2" read from bin64 gives "9.2_X64".
		if (NeedZArch == 0)
			return releaseVersion;
		else
			return 	releaseLevel;
		
	}
	
	@Override
	public int getState()
	{
		logger.log(Level.FINE, "Determining the state of service '" + this.getServiceName() + 
				"' for deployment server instance '" + instanceName + "'."); 
		int state = -1;
		
		// Test to see if the service is running on the Windows platform
		logger.finest("Checking if Windows service '" + this.getServiceName() +"' is running.");
		// NET START lists only the running services. Matching is a substring test on each output
		// line, so the service name only has to appear somewhere in a line.
		String[] command = { "NET", "START" };
		String[] responseArray = E1AgentUtils.CommandLineReader.getInstance(command).getStdoutAsArray();
		// If the command yields no output, state stays -1. Otherwise it is 1 when the service is
		// listed and 3 when it is not.
		if(responseArray != null)
		{
			for(int i = 0; i < responseArray.length; i++)
			{
				if (responseArray[i].indexOf(this.getServiceName()) != -1)
				{
					state = 1;
					break;
				}
			}
			if(state != 1)
			{
				state = 3;
			}
		}

		logger.log(Level.FINE, "Determined the state of service '" + this.getServiceName() + 
				"' for deployment server instance '" + instanceName + "': " + 
				(DeploymentServer.getStrState(state))); 
		// The computed state is cached on the instance as well as returned.
		this.state = state;
		return state;
	}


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
            ObjectName on = mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + instanceName + ",metricName=depserver_mgmt,*"), null).iterator().next();
            mBeanServer.setAttribute(on, new Attribute("jdeHome", E1Agent.getAgent().getJdeHome()));
            mBeanServer.setAttribute(on, new Attribute("instanceName", instanceName));

            on = mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + instanceName + ",metricName=depserver_jdenet,*"), null).iterator().next();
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
                groupName = (String) mc.invoke(mc.queryNames(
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
        return Server.getServer().getMBeanServer().queryNames(new ObjectName("jde:instanceName=" + instanceName + ",targetType=" + this.targetType + ",metricName=" + metricName + ",metricType=" + metricType + ",*"), null).iterator().next();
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
                ObjectName on = mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + instanceName + ",metricName=depserver_mgmt,*"), null).iterator().next();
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

    /**
     * Initialize the component to be changed
     *
     * @param newComponentName The name of the component to be changed
     * @param userName   The name of the user invoking the change
     * @return The result of the initialization
     */
    public String InitializeComponent(String newComponentName, String userName) throws Exception
    {
        String status = "success";
        int errorCode;
        
        // Save the new component name for later
        setNewComponentName(newComponentName);
        setUserName(userName);
        
        // Multi-foundation deployment server
        String multiFoundation = getMultiFoundation();
        if(multiFoundation.equals("1")){
            logger.log(Level.FINE,"Multi-foundation was checked for instance{0} to the new component {1} ",new Object[]{this.getInstanceName(),newComponentName});
            String msg = MessageFormat.format(  "Process will backup current system and OneWorld client Install into a multi-foundation directory and download system and OneWorld Client Install in a current install directory . Deployment Server software component {0} ", newComponentName);
            logger.log(Level.FINE, msg);
        }else if(multiFoundation.equals("2")){
            logger.log(Level.FINE,"MulitFoundation Only  for instance{0} to the new component {1} ",new Object[]{  this.getInstanceName(),newComponentName});     
            String msg = MessageFormat.format(  "Process will download system and OneWorld Client Install in a version directory for multi-foundation. "
                     +" Deployment Server software component {0} ", newComponentName);
            logger.log(Level.FINE, msg);
        } else {
            logger.log(Level.FINE,"Regular Foundation  for instance{0} to the new component {1} ",new Object[]{ this.getInstanceName(),newComponentName});   
            String msg = MessageFormat.format(  "Process will download system and OneWorld Client Install into current install location but not back " +
                                                "up existing system and OneWorld Client Install. "+
                                                " Deployment Server software component {0} ", newComponentName);
            logger.log(Level.FINE, msg);
        }
        
         // Create the scriptFiles directory, must make sure no scripts exist.
         logger.log(Level.FINE, "Initialize Deployment server component. ");
        
        File sd = new File(getInstallPath() + File.separatorChar + "scriptFiles");
        
        // If the directory exists, then delete it and re-create
        if (!sd.exists()) {
            sd.mkdirs();
        } else {
            sd.delete();
            if (!sd.exists()) { sd.mkdirs();} //recreate the directory
        }              
        
        setScriptDir(getInstallPath() + File.separatorChar + "scriptFiles");
        
        try
        {
            checkSetifReleaseE920();  //check and set the release if it is E920
        }
        catch (Exception ex)                    
        {
            logger.log(Level.WARNING,"InitializeComponent:Error setting the release if it is E920. ");
            throw new SCFException(90004L,"InitializeComponent:Error setting the release if it is E920. ");
        }
        
        // Check if the a deployment server
         errorCode = checkifDeploymentServer();
        if (errorCode == 0)
        {
         // make sure no E1 processes are running
         if (checkRunningProcess())
         {
            logger.log(Level.FINE, "There are no processes running, continue with the change component.");

            if (multiFoundation.equals("0") || multiFoundation.equals("1")){

                if (!checkExistFile())
                {
                    // change status to failed
                    status = "failed";
                    String msg = MessageFormat.format(  "Missing the setup.exe and setup.inf "+
                                                        "under the install path and "+
                                                        "if not there missing it under "+
                                                        "the CD Templates Esu & Asu path. Unable to change the Tools Release of the " +
                                                        "Deployment Server software component {0}; ", newComponentName);
                    logger.log(Level.WARNING, msg);
                    throw new SCFException(90004L,msg);
                }
                
                logger.log(Level.FINE, "The check of the setup.exe and setup.inf was successful.");                     
            }
         }
         else
         {
             status = "failed";
             String msg = MessageFormat.format("There are E1 processes running. Unable to change the Tools Release of the " +
                                               "Deployment Server software component {0}; ", newComponentName);
             logger.log(Level.WARNING, msg);
             throw new SCFException(90004L,msg);
         }       
        } else if (errorCode==1) {
            status = "failed";
            String msg = MessageFormat.format("The InstallPath in the registry does not match the Instance " +
                                              "install path. Unable to change the Tools Release of the " +
                                              "Deployment Server software component {0}; ", newComponentName);
            logger.log(Level.WARNING, msg);
            throw new SCFException(90004L,msg);
        } else {
            status = "failed";
            String msg = MessageFormat.format("This machine is not a deployment server, there should not be a " +
                                              "SecurityPath value in the registry. Unable to change the " +
                                              "Tools Release of the Deployment Server software component {0}; ", newComponentName);
            logger.log(Level.WARNING, msg);
            throw new SCFException(90004L,msg);
        }       

        return status;
    }

    /**
     * Change the tools in which this component will use
     *
     * @param step The step we are currently processing
     * @return The result of the change
     */
    public String changeComponentwithSteps(String step) throws Exception
    {
        logger.log(Level.FINE, " Call to changeComponentwithSteps with step {0}. ",new Object[]{step});
        
       // Default errorCodes and error return id
        String status = "success";
        boolean saveIni = true;
        int downloadBitness = 32, currentSystemBitness = 32;
        
        String newComponentName = getNewComponentName();
        String userName = getUserName();
        String multiFoundation = getMultiFoundation(); // 0--regular foundation 1--multi-foundation + tools release download 2-- tools release download only 
        
        // Steps "0" and "1" do the download and measure bitness. Later steps cannot rely on this
        // local state surviving between calls, so they read back the values that step 1 persisted
        // through the setters.
        if (!step.equals("0") && !step.equals("1")  ){
            downloadBitness = getDownloadBitness();
            currentSystemBitness = getCurrentSystemBitness();
            // The return value is discarded here; the call only triggers the read of the stored
            // download version.
            getDownloadVersion();
        } else {
          /////////////////////////////////////////////////////////////////////////
          // Multi-foundation step 1: Download the tools release.
          logger.log(Level.FINE, "Multi-foundation Step: 1.");
          logger.log(Level.FINE, "Step 1: Download the Par file {0} to the Deployment Server path {1} in the TRDownload directory. ",
                                  new Object[]{ newComponentName, getInstallPath()});
            

          try
          {
              downloadParFile(newComponentName,getInstallPath());
          }
          catch (Throwable ex)                    
          {
              status = "failed";
              String msg = MessageFormat.format("Unable to change the tools release of the deployment server instance {0} to " +
                                                "software component {1}; an exception was thrown during the download process",
                                                this.getInstanceName(), newComponentName);
              logger.log(Level.WARNING, msg, ex);
              throw new SCFException(90004L,msg, ex);
          }
         
          //check bitness
          downloadBitness = checkInstallBitness(getInstallPath()+ File.separatorChar + "TRdownload");
          currentSystemBitness = checkInstallBitness(getInstallPath() );
          
          // These values are persisted so that later separate calls, such as step "2" or "11", see
          // the same bitness that was detected during the download.
          setDownloadBitness(downloadBitness);
          setCurrentSystemBitness(currentSystemBitness);
          setDownloadVersion(readDeploymentServerFile(getInstallPath()+ File.separatorChar + "TRdownload",0)); 
        }
        
        /////////////////////////////////////////////////////////////////////////
        // Multi-foundation step 2: Backup the ini files and change component
        //   Non multi-foundation it will only change the component
        
       
        if (step.equals("0") || !step.equals("1") ){
        
            // multi-foundation, no change or backup required 
            if (multiFoundation.equals("2"))
            {
                // install tools release as multi-foundation in a version directory                 
                saveIni = false;
                logger.log(Level.FINE,"Install component as multi-foundation only in a version directory.");
                status = installMultiFoundation(getInstallPath(), getDeploymentMapDrive(), getIsDeploymentMapDrive(),  getJREPath(),step );
               
            } else {
                // regular install
                if (downloadBitness==32 && currentSystemBitness == 64)
                 {
                       logger.log(Level.FINE, "Current system is 64-bit, download is 32-bit. Rolling back to 32-bit system ");
                       saveIni = true;
                 } else if(downloadBitness==64 && currentSystemBitness == 32){
                       saveIni = true;
                 }              
                if (saveIni) {
                    // The ini backup runs only on step "0" or "2". A later step such as "11"
                    // restores from the backup, so it must not overwrite that backup.
                    if (step.equals("0") || step.equals("2"))
                    {
                        // back up the ini files
                    
                        logger.log(Level.FINE, "Save the ini files. ");
                        try {
                            // The SCFException thrown inside this try is caught by the catch below
                            // and rethrown with the same message, which drops the first exception.
                            if (!saveINIFiles()) {
                            // change status to failed
                            status = "failed";
                            String msg = MessageFormat.format("Issues saving the necessary files before the deploy. Unable to change the Tools Release of the " +
                                                              "Deployment Server software component {0}; ", newComponentName);
                            logger.log(Level.WARNING, msg);
                            throw new SCFException(90004L,msg);
                            }
                            logger.log(Level.FINE, "Finished saving oraparam.ini, installmanager.htm and other .ini and .properties files.");
                        }
                        catch (Exception e) {
                            String msg = MessageFormat.format("Issues saving the necessary files before the deploy. Unable to change the Tools Release of the " +
                                                              "Deployment Server software component {0}; ", newComponentName);
                            logger.log(Level.WARNING, msg);
                            throw new SCFException(90004L,msg);
                        }
                    }
               
                    // Change the component on the install path or on the mapped drive
                    if (!getIsDeploymentMapDrive())
                    {
                        try
                        {
                            String msg = MessageFormat.format("Change component for the  : {0}; ", getInstallPath());
                            logger.log(Level.FINE, msg);
                      
                            status = changeComponentWindows(getOldComponentName(), getInstallPath(), getJREPath(),multiFoundation,step);
                         }
                         catch (Throwable ex)                    
                         {
                             status = "failed";
                             String msg = MessageFormat.format("Unable to change the tools release of the deployment server instance {0} to " +
                                                               "software component {1}; an exception was thrown during the process",
                                                               this.getInstanceName(),newComponentName);
                             logger.log(Level.WARNING, msg, ex);
                             throw new SCFException(90004L,msg, ex);
                         }
                    } else
                    {
                        try
                        {
                            String msg = MessageFormat.format("Change component for the deployed mapped drive: {0}; ", getDeploymentMapDrive());
                            logger.log(Level.FINE, msg);
                            status = changeComponentWindowsMappedDrive(getOldComponentName(), getInstallPath(), getDeploymentMapDrive(),getJREPath(), multiFoundation,step);
                         }
                         catch (Throwable ex)                    
                         {
                             status = "failed";
                             String msg = MessageFormat.format("Unable to change the tools release of the mapped drive of the Deployment server instance {0} to " +
                                                               "software component {1}; an exception was thrown during the process",
                                                               this.getInstanceName(),newComponentName);
                             logger.log(Level.WARNING, msg, ex);
                             throw new SCFException(90004L,msg, ex);
                         }
                    }
                }            
            } // end else regular install
        }
              
        /////////////////////////////////////////////////////////////////////////
        // Multi-foundation step 3: restore the ini files, update the registry and reload the configuration metrics
        //
        if(step.equals("0") || step.equals("11") ){
            if (status.equals("success")){
                if (saveIni) { 
                    // Update WebDev Setting
                    logger.log(Level.FINE, "Update Webdev, restore the ini files, update registry and set new component.");
                    if (updateWebDevSettings(getInstallPath())) {
                        logger.log(Level.FINE, "Success in checking the 'webInfDir' setting in the registry.");
                    }else{
                    // Just log a message regarding setting in registry but do not fail. 
                        logger.log(Level.WARNING, "Failure when checking & setting the 'webInfDir' setting in the registry. Check the 'webInfdir' path under BrivoZa-HTMLServer entry.The install will continue to completion.");
                    }
                
                    // Restore the ini files;
                    if (restoreINIFiles()) {
                        logger.log(Level.FINE, "Finished restoring oraparam.ini, installmanager.htm and other .ini and .properties files.");
                    } 
                    // update the deployment server with the correct tool release
                    logger.log(Level.FINE, "Update the registry with the correct tools release.");
                    updateRegistrySettings(newComponentName);
                                  
                    // When the bitness differs, the ini settings, environment, planner spec, DLL
                    // registration and shortcuts are rebuilt to suit the newly installed
                    // architecture.
                    if(downloadBitness != currentSystemBitness) {
                        logger.log(Level.FINE,"Bitness do not match, perform additional task: " +
                                              " downloadBitness="+downloadBitness + " currentSystemBitness = " + 
                                              currentSystemBitness + ".");                    
                        setJDEINIsettings(getInstallPath());
                        updateEnvSettings(getInstallPath());
                        deletePlannerSpecFile(getInstallPath());
                        registerDLL(getInstallPath());                                    
                        createShortcuts(getInstallPath(),"AllUsersDesktop",true,"");
                        findStartMenuJDE();
                    //This is for scenerio of blended bitness             
                    }                   
                    
                    // Delete ini backup files in directory
                    deleteBackup(getInstallPath());
                  
                // componentName still holds the old object name at this point; it is used below to
                // look up the "newVersion" attribute.
                this.componentName = this.getOldComponentName();
          
                //  get the Version from the install path
                try
                {
                     version = readDeploymentServerFile(getInstallPath(),0);
                    // Get the new set of configuration metrics from the deployment server as this is what is in the
                    // new release of the tools
                     logger.log(Level.FINER, "Unloading the existing configuration metrics so they may be updated with that of the new tools release");
      
                     // Every config-metric MBean for this instance is unregistered before
                     // reloading, so the new release's metrics do not collide with already
                     // registered names.
                     ObjectName qualifiedName = ObjectName.getInstance("jde:instanceName=" + this.instanceName + ",metricType=config,*");
                     Set resultSet = this.mBeanServer.queryNames(qualifiedName, null);
                     for (Object obj: resultSet)
                     {
                          ObjectName objName = (ObjectName)obj;
                          try
                          {
                              this.mBeanServer.unregisterMBean(objName);
                          }
                          catch (Throwable ex)
                          {
                              logger.log(Level.WARNING, MessageFormat.format("Unable to unload the configuration metric registered as {0} for Deployment server instance {1}; " +
                                                                             " the metric may have already been unloaded.  It is advisable to restart the management agent.",
                                                                             objName.toString(), this.getInstanceName()), ex);
                          }
                     }
                
                     // Empty the registry for the new configuration metrics.
                     this.theRegistry.stop();
                     theRegistry = Registry.getRegistry(this, null);
                     // Extract the MBean descriptor of the new component
                     this.extractComponentMBeanDescriptor(newComponentName);
                
             
                     // Add the new model and configuration metrics for the new tools release
                     loadTargetMBeanDescriptors(theRegistry, newComponentName);
                     loadConfigurationMetricsFromRegistry();
                     jdelogPropertiesManager = new JdelogPropertiesManager(this, this.getInstallPath()+File.separatorChar+"system"+File.separatorChar+"classes"+File.separatorChar+JdelogPropertiesManager.JDELOG_PROP_FILE_NAME);
                     registerConfigProperties();
                    
                     logger.log(Level.FINER, "Successfully reloaded the existing configuration metrics so they may be updated with that of the new tools release");
                }
                catch (Throwable t)
                {
                    logger.log(Level.WARNING, MessageFormat.format("Caught an unexpected exception while reloading the configuration metrics for the " +
                                                                   "Deployment server instance {0}; " +
                                                                   " it is advisable to restart the management agent.", getInstanceName()), t);
                    // A reload failure only marks the status as failed. Default configuration,
                    // history recording and the component rename below still run.
                    status = "failed";    
                }
            
                // Perform default configuration as usual
                performDefaultConfig(null);

                if (getIsDeploymentMapDrive())
                {
                    performMiscConfig(getDeploymentMapDrive());
                }else{
                    performMiscConfig(getInstallPath());           
                }
                
                 // Now change the object name and reset the version.
                this.setComponentName(newComponentName);
                this.setVersion(version);
                // Reset the target's jdelog properties.
                configureJdeLogProperties();
            
                // Record report document stating the component change
                XMLElement historyEl = this.recordHistoricalEvent("changeComponent");
                historyEl.setAttribute("instanceName", this.instanceName);
                historyEl.setAttribute("targetType", this.targetType);
                historyEl.setAttribute("oldComponent", this.getOldComponentName());
                if (userName != null)
                       historyEl.setAttribute("userName", userName);
                try {
                    // A missing MBean or attribute is recorded as "UNKNOWN" rather than aborting
                    // the history record.
                    historyEl.setAttribute("oldVersion", this.mBeanServer.getAttribute(ObjectName.getInstance(this.getOldComponentName()), "version").toString());
                }catch(Throwable th) {historyEl.setAttribute("oldVersion", "UNKNOWN");}
                try {
                    historyEl.setAttribute("newVersion", this.mBeanServer.getAttribute(ObjectName.getInstance(this.componentName), "version").toString());
                }catch(Throwable th) {historyEl.setAttribute("newVersion", "UNKNOWN");}
                historyEl.setAttribute("newComponent", newComponentName);
                this.saveHistoryDocument();

                logger.log(Level.FINE, "Successfully changed the tools release of the deployment server instance {0} to the new component {1} as invoked by the user {2}",
                                                new Object[]{getInstanceName(), newComponentName, userName});
                }else{
                    logger.log(Level.FINE, "Successfully downloaded the tools release for multi-foundation of the deployment server instance {0} component {1} as invoked by the user {2}",
                                                new Object[]{getInstanceName(), newComponentName, userName});
                }
            }
        }
        return status;
    }
    
        public int checkifDeploymentServer() throws Exception
    {
        logger.log(Level.FINE, "Initialize component, check settings in register for valid settings.");
        
        String windowsReg = "HKLM\\SOFTWARE\\Wow6432Node\\JDEdwards\\OneWorld\\install.ini\\";
        String windowsReg64 = "HKLM\\SOFTWARE\\JDEdwards\\OneWorld\\install.ini\\";
        
        String BrivoZaRegFile = getScriptDir()+File.separatorChar+"BrivoZaRegistry.reg";
        
        int errorCode = 0;
        String CurrentRelease = "";
        String InstallPath = "";
        String DeploymentMapDrive = "";
        String SecurityPath = "";
        
        File currFile;
        String sLine;
        // make sure the file does not already exist
        currFile = new File(BrivoZaRegFile);
        if (currFile.exists()) {
            currFile.delete();
        }
       
        // The 64-bit key is tried first and the flag is set optimistically; it is cleared only
        // when the export has to fall back to the 32-bit (Wow6432Node) key, so callers can tell
        // which hive supplied the values.
        set64BitReg(true);
        String[] command = {"reg.exe", "export", windowsReg64, BrivoZaRegFile,"-y","-reg:64"};

        // write the reg file for later use
        E1AgentUtils.CommandLineReader.getInstance(command);
         
        // reg.exe writes nothing when the key is absent, so the file's existence is the only
        // signal that the export worked. The file was deleted above for exactly this reason: a
        // stale copy would make a failed export look successful.
        if(!currFile.exists()) { // reg needs to be exported                         
              String[] command2 = {"reg.exe", "export", windowsReg, BrivoZaRegFile,"-y","-reg:32"};
              // write the reg file for later use
              E1AgentUtils.CommandLineReader.getInstance(command2);
              
              // If neither hive could be exported this returns 0, the same code as a valid
              // deployment server, so InitializeComponent carries on without any registry check
              // having run.
              if(!currFile.exists()){ // still does not exist expentional case
                    return errorCode;
              }
              set64BitReg(false);
        }           
        // open a reader to read the data  
        InputStreamReader reader = new InputStreamReader(new FileInputStream(BrivoZaRegFile), "UTF-16");
        BufferedReader rin = new BufferedReader(reader);
        try {
             
            boolean firstLineInfile=true;
            
            // read the reg file and look for proper data
            while ((sLine = rin.readLine()) != null) { 
                // Only the very first line is kept; it is the file header line, stored so the same
                // header can be written back out later.
                if (firstLineInfile == true){
                    setFirstLineInReg(sLine);
                    firstLineInfile = false;
                }
             
                // Each value line looks like "Name"="data". split("=")[1] keeps only the text up
                // to a second '=', so any data containing '=' is cut short.
                if(sLine.startsWith("\"CurrentRelease")) {
                    //save for later compare
                    CurrentRelease = sLine.split("=")[1].replaceAll("\"", "");

                } else if(sLine.startsWith("\"SecurityPath")) {
                    //save for later compare
                    SecurityPath = sLine.split("=")[1].replaceAll("\"", "");
                    
                } else if(sLine.startsWith("\"InstallPath")) {
                    // The quotes and doubled backslashes are kept here so the raw form can be
                    // stored; they are stripped only later, for the comparison.
                    InstallPath = sLine.split("=")[1];
                                        
                    setRegInstallPath(InstallPath);
                    
                } else if(sLine.startsWith("\"DeploymentMap")) {
                    //save for later compare
                    DeploymentMapDrive = sLine.split("=")[1].replaceAll("\"", "");
                    // In .reg files a backslash is written as two. This regex turns every "\\"
                    // back into "\", so "\\\\server\\share" becomes "\\server\share".
                    DeploymentMapDrive = DeploymentMapDrive.replaceAll("\\\\\\\\","\\\\");
                    setDeploymentMapDrive(DeploymentMapDrive);
                    
                    setForValidMappedDrivePath();
               }
            }
         }
        catch (Exception ex) {
            String msg = MessageFormat.format("checkifDeploymentServer: Error reading the necessary values out of the register either {0} or {1}.",
                                              windowsReg,windowsReg64);
            logger.log(Level.WARNING, msg);
            throw new Exception(msg);
        }
       finally {
             try {
                  
                  rin.close();
                  
            }
            catch (Exception ex) {
                  String msg = MessageFormat.format("checkifDeploymentServer: Error closing the register file: {0}.",
                                                    BrivoZaRegFile);
                  logger.log(Level.WARNING, msg);
                  throw new Exception(msg);
            }
            finally {
                // Both closes sit in finally blocks, so the stream is closed even when closing the
                // reader throws. An exception thrown here replaces any exception raised in the
                // read loop.
                try {
                    
                    reader.close();
                    
                }
                catch (Exception ex) {
                      String msg = MessageFormat.format("checkifDeploymentServer: Error closing the stream to the register file: {0}.",
                                                        BrivoZaRegFile);
                      logger.log(Level.WARNING, msg);
                      throw new Exception(msg);
                }
            } 
          
       }
        
        //remove any quotes and replace double slashes
        String regInstallPath = InstallPath.replaceAll("\"", "");
        regInstallPath = regInstallPath.replaceAll("\\\\\\\\","\\\\");
        // The comparison ignores case, so "C:\E920" and "c:\e920" match. Returns 1 for a mismatch;
        // this takes precedence over the SecurityPath check.
        if(!regInstallPath.equalsIgnoreCase(getInstallPath()))
        { 
             String msg = MessageFormat.format("The InstallPath in the registry {0} does not match the Instance install path: {1}.", 
                                               regInstallPath,
                                               getInstallPath());
            logger.log(Level.WARNING, msg);
            return 1;
        
        } else 
        {
            // Only an empty SecurityPath marks a deployment server; any value gives return code 2.
            if(SecurityPath.isEmpty()) 
            {
                logger.log(Level.FINE, "The 'SecurityPath' from  registry is empty so this is a deployment server.");
            }else
            {
                String msg = MessageFormat.format("This machine is not a deployment server. In the registry, for SecurityPath, there is a value {0}, there cannot be a value.",
                                                  SecurityPath);
                logger.log(Level.WARNING, msg);
                return 2;
            }
    
            // The mapped-drive flag is set only when the path check and the SecurityPath check
            // both pass; the earlier returns leave it unchanged.
            if(DeploymentMapDrive.isEmpty()) 
            {
                setIsDeploymentMapDrive(false);
                logger.log(Level.FINE, "The 'DeploymentMapDrive' from  registry is empty so there are no mapped drive.");
            }else
            {
                logger.log(Level.FINE,"The 'DeploymentMapDrive' from  registry is not empty, the mapped drive is {0}.",new Object[]{DeploymentMapDrive});
                setIsDeploymentMapDrive(true);
            }
        }
       
        return errorCode;
    }
    
       public boolean checkRunningProcess() throws Exception
    {
        boolean status = true;
        String runningProcess = "";
        
        logger.log(Level.FINE, "Check the deployment server instance {0} if E1 process are currently running.",new Object[]{this.getInstanceName()});
        // Run Windows Task list utility to get running processes
        Process p = Runtime.getRuntime().exec(System.getenv("windir") +"\\system32\\"+"tasklist.exe");    
       
        // read the output to search for E1 process
        BufferedReader reader = new BufferedReader(new
        InputStreamReader(p.getInputStream()));
        String line = "";
     
        try {
            while ((line = reader.readLine())!= null) {
                // These are plain substring checks on the whole line, so any process whose name
                // contains "setup" also blocks the change. Every match is logged, but only the
                // last one is kept for the summary message.
                if (line.contains("activConsole") ||
                    line.contains("setup") || 
                    line.contains("UTBrowse")||
                    line.contains("Busbuild")||
                    line.contains("InstallManager")                
                ){
                    status = false;
                    logger.log(Level.WARNING, "Process running on the deployment server: {0}.", new Object[]{line});
                    runningProcess = line;
                }
            }
        }
        catch (Exception ex) {
            // A failure while reading is rethrown as a plain Exception with its text only; the
            // original cause is not chained.
            String msg = "checkRunningProcess: Error checking if E1`processes are running. Error: "+ex;
            logger.log(Level.WARNING, msg);
            throw new Exception(msg);
        }
        finally 
        {
            try 
            {
                reader.close();
            }
            catch (Exception ex) 
            {
                logger.log(Level.WARNING, "checkRunningProcess:Error closing the input file from the result of the tasklist.exe of E1 processes running.");
                throw new Exception("checkRunningProcess:Error closing the input file from the result of the tasklist.exe of E1 processes running.");
            }
        }
      
        if (status == false)
        {
            logger.log(Level.WARNING, "Error: E1 process running on the deployment server please shut down E1 process: " + runningProcess);
        }
        return status;
    }

    /*
    * Reads the WebInfDir setting from the registry and sets the WEB-INF classes path.
    *@param none
    *@throws Exception
    *@return boolean
    */
    public boolean getwebDirINIpath() throws Exception {
        boolean result = true;
        String webInfDir = "";
        InputStreamReader isr = null;
        BufferedReader br = null;

        String regFileName = "HTMLServerReg.reg";
        String regFilePath = getScriptDir() + File.separatorChar  + regFileName;
        String webServerKeyRoot32 = "HKLM\\SOFTWARE\\Wow6432Node\\JDEdwards\\HTMLWebServer\\";
        String webServerKeyRoot64 = "HKLM\\SOFTWARE\\JDEdwards\\HTMLWebServer\\";

        // Any export left by an earlier run is deleted first, so the exists() check after the
        // export only succeeds when this run's reg.exe call produced the file.
        File regFile = new File(regFilePath);
        //Delete any existing registry export file.
        if (regFile.exists()) {
            regFile.delete();
        }

        // The 64-bit branch exports the native key with -reg:64. The 32-bit branch exports the
        // Wow6432Node key with -reg:32. Key root and registry view are switched together.
        if (get64BitReg()) {
            // Get the registry for a 64 bit system.
            E1AgentUtils.CommandLineReader.getInstance(new String[] {"reg.exe", "export", webServerKeyRoot64, regFilePath, "-y", "-reg:64"});			}
        else {
            // Get registry for a 32 bit system.
            E1AgentUtils.CommandLineReader.getInstance(new String[] {"reg.exe", "export", webServerKeyRoot32, regFilePath, "-y", "-reg:32"});
        }


        if (regFile.exists()) {
            // reg.exe export writes its file as UTF-16 text, so it has to be read with that
            // charset.
            isr = new InputStreamReader(new FileInputStream(regFilePath), "UTF-16");

            br = new BufferedReader(isr);

            try {
                String line = "";
                int curLine = 1;
                // Every matching line overwrites webInfDir, so the last WebInfDir entry in the
                // export wins. If there is no such line, the prefix stays as initialised.
                while ((line = br.readLine()) != null) {

                    // Export lines look like "WebInfDir"="value". split("=")[1] keeps only the
                    // text between the first and second '=', and the quotes are then stripped.
                    if (line.startsWith("\"WebInfDir")) {
                        // Take the value after "=" and remove the quotes.
                        webInfDir = line.split("=")[1].replaceAll("\"", "");
                    }
                }
                //The webInfDir should contain the path up to WEB-INF but we want WEB-INF/classes

                //Collapse the doubled backslashes of the registry export into single ones.
                webInfDir = webInfDir.replaceAll("\\\\\\\\", "\\\\");

                // The registry value ends above WEB-INF, so WEB-INF\classes is appended. Every
                // later copy in this class reads or writes through this path.
                setWebInfPath(webInfDir + File.separatorChar + "WEB-INF" + File.separatorChar + "classes");

                logger.log(Level.FINE, "Path to WebInfDirectory files to back up: {0}.",new Object[] {getWebInfPath()});

            }
            catch (Exception ex) {
                logger.log(Level.WARNING, "getwebDirINIpath:Error reading the WebInfDir setting in the registry. ");
                throw new Exception("getwebDirINIpath:Error reading the WebInfDir setting in the registry. ");
            }
            finally {
                // Closing br also closes isr underneath it. An exception thrown from this finally
                // block replaces any exception already leaving the try block.
                try {
                    br.close();
                }
                catch (Exception ex) {
                    String errorCode = MessageFormat.format("getwebDirINIpath:Error closing the registry file.", regFilePath);
                    logger.log(Level.WARNING, errorCode);
                    throw new Exception(errorCode);
                }
                finally {
                    try {
                        isr.close();
                    }
                    catch (Exception ex) {
                        String errorCodeStream = MessageFormat.format("getwebDirINIpath:Error closing the input stream for the registry file.", regFilePath);
                        logger.log(Level.WARNING, errorCodeStream);
                        throw new Exception(errorCodeStream);
                    }
                }
            }
        }
        else {
            String errorCode = "Error reading the file " + regFilePath + "to get the information needed. ";
            logger.log(Level.WARNING, errorCode);
            result = false;
        }
        return result;
    }
    /*
     * Back up the ini files that could have customer changes from before the Tools Release process is deployed.
     *@param none
     *@throws Exception
     *@return boolean
     */
    public boolean saveINIFiles() throws Exception {
        //Back up location:  %deploymentServer%\backupSpecialFiles
        String backupSpecialFiles = "backupSpecialFiles";
        String backupSpecialFiles2 = getInstallPath() +  File.separatorChar + backupSpecialFiles;
        String bkupDirName = backupSpecialFiles2;

        String oldLocation = null;
        File sd = null;

        boolean result = true;
        String errorCode = "";


        try {
            // Both outcomes of the lookup end the backup. A false result returns false, and an
            // exception is rethrown as a new generic Exception.
            boolean pathResult = getwebDirINIpath();

            if (!pathResult) {
                logger.log(Level.WARNING, "saveINIFiles: Failed to retrieve the webdev setting from the registry.");
                return false;
            }
        }
        catch (Exception ex) {
            errorCode = "saveINIFiles:Failed to retrieve the webdev setting from the registry.";
            logger.log(Level.WARNING, errorCode);
            throw new Exception(errorCode);
        }

        // mkdirs on backupSpecialFiles\classes also creates backupSpecialFiles itself. The
        // optional jdelog.properties is later written to that parent directory.
        sd = new File(bkupDirName, "classes");
        //Make sure backupSpecialfiles directory exists
        if (!sd.exists()) {
            boolean success = sd.mkdirs();
            if (!success) {
                errorCode = MessageFormat.format("Failed to create directory {0}.", bkupDirName);
                logger.log(Level.WARNING, errorCode);
                return false;
            }
            else {
                errorCode = MessageFormat.format("The directory {0} was created.", bkupDirName);
                logger.log(Level.FINE, errorCode);
            }
        }


        // Without a mapped drive, the client-install files are taken from the local install path.
        // The mapped-drive case is handled at the end of the method, using the mapped drive path
        // instead.
        if (!getIsDeploymentMapDrive()) {
            try {

                oldLocation = getInstallPath() + File.separatorChar + "OneWorld Client Install";

                //Get the directory where the oraparam.ini is currently.
                String oraClientParamIniDir = getInstallPath() + File.separatorChar + "OneWorld Client Install" +
                        File.separatorChar + "install";

                //Destination: %deploymentServer%\backupSpecialFiles\install
                String saveDirOWInstallDir = bkupDirName + File.separatorChar + "Install";

                //Destination: %deploymentServer%\backupSpecialFiles\OneWorld Client Install
                String saveDirOWINstallDir = bkupDirName + File.separatorChar + "OneWorld Client Install";


                File fileOWInstallDir = new File(saveDirOWInstallDir);

                //Make sure the %deploymentServer%\backupSpecialFiles\Install directory exists
                if (!fileOWInstallDir.exists()) {
                    boolean success = fileOWInstallDir.mkdirs();
                    if (!success) {
                        errorCode = MessageFormat.format("Failed to create directory {0}.", saveDirOWInstallDir);
                        logger.log(Level.WARNING, errorCode);
                        return false;
                    }
                    else {
                        errorCode = MessageFormat.format("The directory {0} was created.", saveDirOWInstallDir);
                        logger.log(Level.FINE, errorCode);
                    }
                }

                File fileOWINstallDir = new File(saveDirOWINstallDir);

                //Make sure the %deploymentServer%\backupSpecialFiles\OneWorld Client Install folder exists
                if (!fileOWINstallDir.exists()) {
                    boolean success = fileOWINstallDir.mkdirs();
                    if (!success) {
                        errorCode = MessageFormat.format("Failed to create directory {0}.", saveDirOWINstallDir);
                        logger.log(Level.WARNING, errorCode);
                        return false;
                    }
                    else {
                        errorCode = MessageFormat.format("The directory {0} was created.", saveDirOWINstallDir);
                        logger.log(Level.FINE, errorCode);
                    }
                }

                // Source and target are each checked against both directory lists before anything
                // is copied. Any rejection aborts the whole backup with an exception.
                try {
                    E1AgentUtils.checkForValidDirectory(oraClientParamIniDir, getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(oraClientParamIniDir, getDirectoryPathsForValidation());
                }
                catch (Exception ex) {
                    errorCode = MessageFormat.format("saveINIFiles: Invalid directory: OraparamIniDir: {0} ", oraClientParamIniDir);
                    logger.log(Level.WARNING, errorCode);
                    throw new Exception(errorCode);
                }

                try {
                    // The canonical path is checked so that relative segments or links are
                    // resolved before comparing against the allowed directories.
                    E1AgentUtils.checkForValidDirectory(fileOWInstallDir.getCanonicalPath(), getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(fileOWInstallDir.getCanonicalPath(), getDirectoryPathsForValidation());
                }
                catch (Exception ex) {
                    errorCode = MessageFormat.format("saveINIFiles: Invalid directory: fileOraparamIniDir: {0} ", fileOWInstallDir.getCanonicalPath());
                    logger.log(Level.WARNING, errorCode);
                    throw new Exception(errorCode);
                }

                errorCode = MessageFormat.format("Save the oraparam.ini file from {0} to {1} .",
                                                 oraClientParamIniDir, fileOWInstallDir.getAbsolutePath());
                logger.log(Level.FINE, errorCode);
                E1AgentUtils.copyFile(new File(oraClientParamIniDir, "oraparam.ini"), fileOWInstallDir);


                // Save the InstallManager.htm file from the deployment server.
                errorCode = MessageFormat.format("Save the InstallManager.htm file from {0} to {1} .",
                                                 oldLocation, fileOWINstallDir.getAbsolutePath());
                logger.log(Level.FINE, errorCode);
                E1AgentUtils.copyFile(new File(oldLocation, "InstallManager.htm"), fileOWINstallDir);
            }
            catch (IOException ex) {
                errorCode =
                        "Failed to back up the oraparam.ini and/or InstallManager.htm files for Tools release install for mapped drive. The Tools Release Install will not continue.";
                logger.log(Level.WARNING, errorCode, ex);
                throw new Exception(errorCode);

            }


        }
        // The web configuration files are backed up in both drive modes, from WEB-INF\classes into
        // backupSpecialFiles\classes.
        try {

            File fileclassesIniDir = sd;
            File fileWebIniDir = new File(getWebInfPath());


            try {
                E1AgentUtils.checkForValidDirectory(fileWebIniDir.getCanonicalPath(), getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(fileWebIniDir.getCanonicalPath(), getDirectoryPathsForValidation());
            }
            catch (Exception ex) {
                errorCode = MessageFormat.format("saveINIFiles: Invalid directory: webINFPath: {0} ", fileWebIniDir.getCanonicalPath());
                logger.log(Level.WARNING, errorCode);
                throw new Exception(errorCode);
            }

            try {
                E1AgentUtils.checkForValidDirectory(fileclassesIniDir.getCanonicalPath(),getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(fileclassesIniDir.getCanonicalPath(),getDirectoryPathsForValidation());
            }
            catch (Exception ex) {
                errorCode = MessageFormat.format("saveINIFiles: Invalid directory: fileclassesIni: {0} ", fileclassesIniDir.getCanonicalPath());
                logger.log(Level.WARNING, errorCode);
                throw new Exception(errorCode);
            }
            // Save the jdbj.ini file from the deployment server.
            errorCode = MessageFormat.format("Save the jdbj.ini file from {0} to {1} .",
                                             fileWebIniDir.getAbsolutePath(), fileclassesIniDir.getAbsolutePath());
            logger.log(Level.FINE, errorCode);
            // All four files are copied in a fixed order. The first copy that throws IOException
            // stops the remaining ones.
            E1AgentUtils.copyFile(new File(fileWebIniDir, "jdbj.ini"), fileclassesIniDir);

            //Save the jas.ini file from the deployment server
            errorCode = MessageFormat.format("Save the jas.ini file from {0} to {1} .",
                                             fileWebIniDir.getAbsolutePath(), fileclassesIniDir.getAbsolutePath());
            logger.log(Level.FINE, errorCode);
            E1AgentUtils.copyFile(new File(fileWebIniDir, "jas.ini"), fileclassesIniDir);


            //Save the jdelog.properties file from the deployment server.
            errorCode = MessageFormat.format("Save the jdelog.properties file from {0} to {1} .",
                                             fileWebIniDir.getAbsolutePath(), fileclassesIniDir.getAbsolutePath());
            logger.log(Level.FINE, errorCode);
            E1AgentUtils.copyFile(new File(fileWebIniDir, "jdelog.properties"), fileclassesIniDir);


            //Save the tnsnames.ora file from the deployment server.
            errorCode = MessageFormat.format("Save the tnsnames.ora file from {0} to {1} .",
                                             fileWebIniDir.getAbsolutePath(), fileclassesIniDir.getAbsolutePath());
            logger.log(Level.FINE, errorCode);
            E1AgentUtils.copyFile(new File(fileWebIniDir, "tnsnames.ora"), fileclassesIniDir);


            // Check to see if %deploymentServer%\system\classes\jdelog.properties exists
            File checkJProp =
                new File(getInstallPath() + File.separatorChar + "system" + File.separatorChar + "classes" +
                         File.separatorChar + "jdelog.properties");
            // This file is optional and only copied when present. restoreINIFiles looks for it at
            // the same backupSpecialFiles root.
            if (checkJProp.exists()) {
                try {
                    // Besides the directory checks, this file must also pass the extension check
                    // before it is copied.
                    E1AgentUtils.checkForValidExtension(checkJProp.getCanonicalPath(), getINIExtension());
                    E1AgentUtils.checkForValidDirectory(checkJProp.getCanonicalPath(), getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(checkJProp.getCanonicalPath(), getDirectoryPathsForValidation());
                    E1AgentUtils.checkForValidDirectory(bkupDirName, getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(bkupDirName, getDirectoryPathsForValidation());
                }
                catch (Exception ex) {
                    errorCode = MessageFormat.format("readDeploymentServerFile: Invalid directory: either jProp: {0} or SaveDir: {1} ", checkJProp.getCanonicalPath(), bkupDirName);
                    logger.log(Level.WARNING, errorCode);
                    throw new Exception(errorCode);
                }
                E1AgentUtils.copyFile(checkJProp, new File(bkupDirName));
            }
        }


        catch (IOException ex) {
            errorCode =
                    "Failed to back up jdbj.ini or jas.ini or jdelog.properties files or tnsnames.ora for Tools release install. The Tools Release Install will not continue.";
            logger.log(Level.WARNING, errorCode, ex);
            throw new Exception(errorCode);
        }
        /**
         * BEGIN Specific code for MapDrive InstallManager.htm and oraparam.ini files only.
         */
        if (getIsDeploymentMapDrive()) {
            try {
                logger.log(Level.FINE, "On Deployment Map Drive, save the installManager.htm and oraparam.ini files.");

                String installPathDM = getDeploymentMapDrive();

                //Location of the InstallManager.htm file
                String oldLocationDM = installPathDM + File.separatorChar + "OneWorld Client Install";
                //%deploymentServer%\OneWorld Client Install\install\oraparam.ini

                String installOraDir = installPathDM + File.separatorChar + "OneWorld Client Install"+ File.separatorChar + "install";

                //Folder where the InstallManager.htm is to be saved on the Deployment Server.
                //%deploymentServer%\backupSpecialFiles\OneWorld Client Install
                File owInstallFile = new File(installPathDM + File.separatorChar + backupSpecialFiles + File.separatorChar  + "OneWorld Client Install");

                // This is the same path as owInstallFile, kept as a string for the log messages
                // below.
                String oldLocation2 = installPathDM + File.separatorChar + backupSpecialFiles + File.separatorChar  + "OneWorld Client Install";

                String installOraSaveDir = installPathDM + File.separatorChar + backupSpecialFiles + File.separatorChar  + "Install";


                //Folder where the oraparam.ini is to be saved on the Deployment Server.
                //%deploymentServer%\backupSpecialFiles\Install
                File owInstallOraSaveFile = new File(installOraSaveDir);

                //Make sure the %deploymentServer%\backupSpecialFiles\OneWorld Client Install folder exists
                if (!owInstallFile.exists()) {
                    boolean success = owInstallFile.mkdirs();
                    if (!success) {
                        errorCode = MessageFormat.format("Failed to create directory {0}.", oldLocation2);
                        logger.log(Level.WARNING, errorCode);
                        return false;
                    }
                    else {
                        errorCode = MessageFormat.format("The directory {0} was created.", oldLocation2);
                        logger.log(Level.FINE, errorCode);
                    }
                }

                //Make sure the %deploymentServer%\backupSpecialFiles\install folder exists
                if (!owInstallOraSaveFile.exists()) {
                    boolean success = owInstallOraSaveFile.mkdirs();
                    if (!success) {
                        errorCode = MessageFormat.format("Failed to create directory {0}.", installOraSaveDir);
                        logger.log(Level.WARNING, errorCode);
                        return false;
                    }
                    else {
                        errorCode = MessageFormat.format("The directory {0} was created.", installOraSaveDir);
                        logger.log(Level.FINE, errorCode);
                    }
                }


                //Save the InstallManager.htm file from the deployment server.
                errorCode = MessageFormat.format("Save the InstallManager.htm  file from {0} to {1}.",
                                                 oldLocationDM, owInstallFile.getAbsolutePath());
                logger.log(Level.FINE, errorCode);
                E1AgentUtils.copyFile(new File(oldLocationDM, "InstallManager.htm"), owInstallFile);


                //Save the oraparam.ini file on the Deployment Server
                errorCode = MessageFormat.format("Save the oraparam.ini file from {0} to {1}.",
                                                 installOraDir, owInstallOraSaveFile.getAbsolutePath());
                logger.log(Level.FINE, errorCode);
                E1AgentUtils.copyFile(new File(installOraDir, "oraparam.ini"), owInstallOraSaveFile);

            }
            catch (IOException ex) {
                errorCode =
                        "Failed to back up InstallManager.htm and/or oraparam.ini ini files for Tools release install for mapped drive. The Tools Release Install will not continue.";
                logger.log(Level.WARNING, errorCode, ex);
                throw new Exception(errorCode);
            }
        }
        /**END  Specific code for MapDrive InstallManager.htm and oraparam.ini files only.  */
        return result;
    }

    /*
     * Make sure that setup extra package setup.exe and setup.inf are copied if they do not exist.
     *@param none
     *@return boolean
     */
    public boolean checkExistFile() {
        boolean result = true;
        String pathToSetup = getInstallPath() + File.separatorChar + "CD Templates" + File.separatorChar + "Esu & Asu";
        String pathToSetupExe = getInstallPath() + File.separatorChar + "setup.exe";
        String pathToSetupInf = getInstallPath() + File.separatorChar + "setup.inf";
        File checkFileSetupExe = new File(pathToSetupExe);
        File checkFileSetupInf = new File(pathToSetupInf);

        String errorCode = "";

        //define if setup.exe and setup.inf exist in the %DEPLOYMENT% path
        if (checkFileSetupExe.exists() && checkFileSetupInf.exists()) {
            // Do nothing and return
            return result;
        }
        else {
            File fileSource = new File(pathToSetup);
            File fileSourceExe = new File(pathToSetup, "setup.exe");
            File fileSourceInf = new File(pathToSetup, "setup.inf");

            // A missing source file sets false but still lets the other file be tried. A failed
            // copy returns false at once.
            if (fileSource.exists()) {
                if (fileSourceExe.exists()) {
                    try {
                        E1AgentUtils.copyFile(fileSourceExe, new File(getInstallPath()));
                    }
                    catch (IOException ex) {
                        errorCode =
                                MessageFormat.format("Failed to copy setup.exe from {0} to {1}. This is needed to continue.",
                                                     fileSourceExe, getInstallPath());
                        logger.log(Level.SEVERE, errorCode);
                        return false;
                    }
                }
                else {
                    errorCode = MessageFormat.format("The setup.exe is missing from {0}. This is needed to continue.",
                                                     pathToSetup);
                    logger.log(Level.SEVERE, errorCode);
                    result = false;
                }

                if (fileSourceInf.exists()) {
                    try {
                        E1AgentUtils.copyFile(fileSourceInf, new File(getInstallPath()));
                    }
                    catch (IOException ex) {
                        errorCode =
                                MessageFormat.format("Failed to copy setup.inf from {0} to {1}. This is needed to continue.",
                                                     fileSourceInf, getInstallPath());
                        logger.log(Level.SEVERE, errorCode);
                        return false;
                    }
                }
                else {
                    errorCode = MessageFormat.format("The setup.inf is missing from {0}. This is needed to continue.",
                                                     pathToSetup);
                    logger.log(Level.SEVERE, errorCode);
                    result = false;
                }
            }
            else {
                errorCode =
                        MessageFormat.format("The directory {0} is missing. The directory is needed to copy the setup.exe and setup.inf to {1}.",
                                             pathToSetup, getInstallPath());
                logger.log(Level.SEVERE, errorCode);
                result = false;
            }
        }
        return result;
    }

    /*
     * After the Tools Release Process completes restore the files that were backed up.
     *@param none
     *@throws Exception
     *@return boolean
     */
    public boolean restoreINIFiles() throws Exception {

        String owInstallDir =
            getInstallPath() + File.separatorChar + "OneWorld Client Install" + File.separatorChar + "install";
        //restore to  %deploymentServer%\system\classes
        String classesIniDir =
            getInstallPath() + File.separatorChar + "system" + File.separatorChar + "classes" + File.separatorChar;
        String oneWorldClientInstallPath =
            getInstallPath() + File.separatorChar + "OneWorld Client Install";

        String saveDir =
            getInstallPath() + File.separatorChar + "backupSpecialFiles" + File.separatorChar + "classes";
        //Backup location:  %deploymentServer%\backupSpecialFiles\OneWorld Client Install
        String saveDirOWINstallDir =
            getInstallPath() + File.separatorChar + "backupSpecialFiles" + File.separatorChar + "OneWorld Client Install";
        //Backed up oraparam.ini location: %deploymentServer%\backupSpecialFiles\Install
        String saveDirOWInstallDir =
            getInstallPath() + File.separatorChar + "backupSpecialFiles" + File.separatorChar + "Install";


        String errorCode = "";


        //Get the WEB-INF classes path from the registry.
        if (!getwebDirINIpath()) {
            logger.log(Level.WARNING,
                       "Error reading the WebInfDir In the registry. Unable to update the ini files of the Tools Release of the Deployment Server.");
            return false;
        }


        //restore the jdbj.ini file
        try {


            errorCode = MessageFormat.format("Restore the jdbj.ini file from {0} to {1} .",
                                             saveDir, getWebInfPath());
            logger.log(Level.FINE, errorCode);

            // All four directories are checked against both lists before the first copy, even
            // though the client-install directories are only used when there is no mapped drive.
            try {
                E1AgentUtils.checkForValidDirectory(getWebInfPath(), getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(saveDir, getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(saveDirOWINstallDir, getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(oneWorldClientInstallPath, getINIDirectoryPaths());

                E1AgentUtils.checkForValidDirectory(getWebInfPath(), getDirectoryPathsForValidation());
                E1AgentUtils.checkForValidDirectory(saveDir, getDirectoryPathsForValidation());
                E1AgentUtils.checkForValidDirectory(saveDirOWINstallDir, getDirectoryPathsForValidation());
                E1AgentUtils.checkForValidDirectory(oneWorldClientInstallPath, getDirectoryPathsForValidation());
            }
            catch (Exception ex) {
                errorCode = MessageFormat.format("restoreINIFiles: Error invalid directory,getWebInfPath:{0}, saveDirclassesIni:{1}, saveDirOWINstallDir: {2} or OWInstallDir: {3} ", getWebInfPath(), saveDir, saveDirOWINstallDir, oneWorldClientInstallPath);
                logger.log(Level.WARNING, errorCode);
                throw new Exception(errorCode);
            }


            E1AgentUtils.copyFile(new File(saveDir, "jdbj.ini"),
                                  new File(getWebInfPath()));

            //Restore the jas.ini file
            errorCode = MessageFormat.format("Restore the jas.ini file from {0} to {1} .",
                                             saveDir, getWebInfPath());
            logger.log(Level.FINE, errorCode);
            E1AgentUtils.copyFile(new File(saveDir, "jas.ini"),
                                  new File(getWebInfPath()));


            //Restore the jdelog.properties file
            errorCode = MessageFormat.format("Restore the jdelog.properties file from {0} to {1} .",
                                             saveDir, getWebInfPath());
            logger.log(Level.FINE, errorCode);
            E1AgentUtils.copyFile(new File(saveDir, "jdelog.properties"),
                                  new File(getWebInfPath()));

            //Restore the tnsnames.ora file
            errorCode = MessageFormat.format("Restore the tnsnames.ora file from {0} to {1} .",
                                             saveDir, getWebInfPath());
            logger.log(Level.FINE, errorCode);
            E1AgentUtils.copyFile(new File(saveDir, "tnsnames.ora"),
                                  new File(getWebInfPath()));


            // Without a mapped drive, InstallManager.htm goes back to the local client-install
            // folder. The mapped-drive copy is handled further down.
            if (!getIsDeploymentMapDrive()) {
                // Restore the InstallManager.htm to %deploymentServer%\OneWorld Client Install\
                E1AgentUtils.copyFile(new File(saveDirOWINstallDir, "InstallManager.htm"),
                                      new File(oneWorldClientInstallPath));
            }

            // This is the optional copy saved by saveINIFiles at the backupSpecialFiles root. It
            // is restored to system\classes only if it exists.
            File jdelogFile = new File(getInstallPath() + File.separatorChar + "backupSpecialFiles" + File.separatorChar + "jdelog.properties");
            File restoreProp = new File(classesIniDir);

            if (jdelogFile.exists()) {
                try {
                    E1AgentUtils.checkForValidExtension(jdelogFile.getCanonicalPath(), getINIExtension());
                    E1AgentUtils.checkForValidDirectory(jdelogFile.getCanonicalPath(), getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(restoreProp.getCanonicalPath(), getINIDirectoryPaths());

                    E1AgentUtils.checkForValidDirectory(jdelogFile.getCanonicalPath(), getDirectoryPathsForValidation());
                    E1AgentUtils.checkForValidDirectory(restoreProp.getCanonicalPath(), getDirectoryPathsForValidation());
                }
                catch (Exception ex) {
                    errorCode = MessageFormat.format("restoreINIFiles: Error invalid directory,  jProp: {0} or restoreProp: {1} ",  jdelogFile.getCanonicalPath(), restoreProp.getCanonicalPath());
                    logger.log(Level.WARNING, errorCode);
                    throw new Exception(errorCode);
                }
                E1AgentUtils.copyFile(jdelogFile, restoreProp);
            }
        }

        catch (IOException ex) {
            logger.log(Level.WARNING,
                       "Failed to restore the system directory jas.ini and jdbj.ini files and OnewWorld Client install files for Tools release install. Please restore manually.",
                       ex);
        }
        /**BEGIN Specific code for MapDrive InstallManger.htm  only.*/
        if (getIsDeploymentMapDrive()) {
            // Paths here are built from the mapped drive, matching where saveINIFiles put the
            // mapped-drive backup.
            String installPathDM = getDeploymentMapDrive();

            String oneWorldClientInstallPathDM =
                installPathDM + File.separatorChar + "OneWorld Client Install";
            //Path to backupSpecialFiles\OneWorld Client Install
            String saveDirOWINstallDirDM =
                installPathDM + File.separatorChar + "backupSpecialFiles" + File.separatorChar + "OneWorld Client Install";
            try {
                // A failed check throws a plain Exception. The outer catch only handles
                // IOException, so the check failure reaches the caller.
                try {
                    E1AgentUtils.checkForValidDirectory(saveDirOWINstallDirDM, getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(oneWorldClientInstallPathDM, getINIDirectoryPaths());

                    E1AgentUtils.checkForValidDirectory(saveDirOWINstallDirDM, getDirectoryPathsForValidation());
                    E1AgentUtils.checkForValidDirectory(oneWorldClientInstallPathDM, getDirectoryPathsForValidation());
                }
                catch (Exception ex) {
                    errorCode = MessageFormat.format("restoreINIFiles: Error invalid directory saveDirOWINstallDirDM: {0} or OWInstallDirDM: {1} ", saveDirOWINstallDirDM, oneWorldClientInstallPathDM);
                    logger.log(Level.WARNING, errorCode);
                    throw new Exception(errorCode);
                }

                // Restore the InstallManager.htm to %deploymentMap%\OneWorld Client Install\
                E1AgentUtils.copyFile(new File(saveDirOWINstallDirDM, "InstallManager.htm"),
                                      new File(oneWorldClientInstallPathDM));
            }

            catch (IOException ex) {
                logger.log(Level.WARNING,
                           "Failed to restore the  InstallManager.htm on the shared deployment server directory  for Tools release install.  Please restore manually.",
                           ex);
            }
        }

        /*END Specific code for MapDrive InstallManger.htm  only.*/


        return true;
    }

    // Runs the change component steps on Windows. "0" in steps runs all of them, otherwise only the given step runs.
    // packageBuild "1" keeps the version directory and updates the package files at the end.
    private String changeComponentWindows(String parDestination, String installCurrentPath, String jreSource, String packageBuild, String steps) throws Exception {

        String status = "success";
        String updatePath = installCurrentPath + File.separatorChar + "TRdownload";
        // Starts as success, so a run that skips steps 3 and 4 still passes SUCCESS_COPY to the
        // rollback helpers in step 5.
        int RC = SUCCESS_COPY;

        logger.log(Level.FINE, "Install the new component to the Deployment server.");

        // Step 2 - Read the current tools release and back up the JRE if necessary.
        if (steps.equals("0") || steps.equals("2")) {
            try {
                // The second argument selects which deployment server file is read. 1 is used
                // wherever the tools release comes from ptf.log, and 0 for the version read back
                // after a copy.
                String ptfVersion = readDeploymentServerFile(installCurrentPath, 1);
                // The ptf version stored here names the version directory in every later step.
                // When steps run one at a time, step 2 must have set it first or later steps build
                // a path from whatever getptfVersion returns.
                setptfVersion(ptfVersion);
                String folderName = "foundation_" + ptfVersion;
                String systemVersionPath = installCurrentPath + File.separatorChar + folderName;
                logger.log(Level.FINE, "Step 2: Back up the JRE if necessary. ");
                checkAndSaveJre(updatePath, installCurrentPath);
            } catch (Exception e) {
                // Any failure here, including one from the JRE backup, is reported as a ptf.log
                // read failure and the original exception is dropped.
                throw new Exception("Read ptf.log fail on the deployment server");
            }
        }

        // Runs for every value of steps, not only as part of a numbered step.
        checkInstallBitness(updatePath);
        checkInstallBitness(installCurrentPath);

        // Step 3 - Stop the processes and copy the current system directory to the version directory.
        if (steps.equals("0") || steps.equals("3")) {

            String folderName = "foundation_" + getptfVersion();
            String systemVersionPath = installCurrentPath + File.separatorChar + folderName;

            logger.log(Level.FINE, "Step 3:  Copy the existing system under {0} to the Version path {1}. ",
                    new Object[] {installCurrentPath, systemVersionPath});

            // An existing version directory is kept at the end.
            if (new File(systemVersionPath).exists()) {
                // The flag is set before the copy. Step 11 then leaves a directory that was
                // already there, and only deletes one this run created.
                setkeepVersionPath(true);
            }

            // The processes are stopped before the lock check. A process still holding files after
            // the stop aborts the change component before anything is uninstalled or copied.
            stop(null);

            try {
                if (checkForLocksWindows()) {
                    throw new Exception("There are E1 processes running.");
                }
                logger.log(Level.FINE, "There are no processes running, continue with the change component.");
            } catch (Exception e) {
                String result = "failed";
                throw new Exception("Change component failed. There are E1 processes running for instance " + instanceName);
            }

            // Uninstall the windows services if they exists.
            uninstallWindowsService(installCurrentPath);

            try {

                // Call the method below to copy the individual directories.
                RC = copySystemToVersionPath(installCurrentPath, systemVersionPath, "system", true);

                // With FAILURE_NO_ROLLBACK, nothing has been written yet that needs undoing, so
                // the method throws straight away.
                if (RC == FAILURE_NO_ROLLBACK) {
                    String result = "failed";
                    throw new Exception("Change component failed. Cannot copy the system directory to the version directory for instance " + instanceName);
                }

                if (RC == ROLLBACK) {
                    try {
                        // This call reports by throwing. The inner catch turns that into an
                        // exception, which the outer catch replaces with the message carrying the
                        // instance name.
                        rollbackPrintLogMessageandThrowException(RC, systemVersionPath, installCurrentPath, "system", false);
                    } catch (Exception e) {
                        String result = "failed";
                        throw new Exception("Change component failed. Cannot copy the system directory to the version directory for instance");
                    }
                }
            } catch (Exception e) {
                String result = "failed";
                throw new Exception("Change component failed. Cannot copy the system directory to the version directory for instance " + instanceName);
            }
        }

        // Step 4 - Copy the current systemcomp folder to the version directory, if it exists, otherwise compress the system.
        if (steps.equals("0") || steps.equals("4")) {

            String folderName = "foundation_" + getptfVersion();
            String systemVersionPath = installCurrentPath + File.separatorChar + folderName;

            logger.log(Level.FINE, "Step 4: Copy the existing systemcomp under {0} to the Version path {1}, if no systemcomp then compress. ",
                    new Object[] {installCurrentPath, systemVersionPath});

            // If systemcomp exists it is copied to the version directory. Otherwise the system is
            // compressed there, but only for a package build.
            if (new File(installCurrentPath + File.separatorChar + "systemcomp").exists()) {

                RC = copySystemToVersionPath(installCurrentPath, systemVersionPath, "systemcomp", false);

                // Here both failure codes roll back, unlike step 3, and the rollback targets
                // "system" because systemcomp is what failed to copy.
                if (RC == FAILURE_NO_ROLLBACK || RC == ROLLBACK) {
                    try {
                        rollbackPrintLogMessageandThrowException(RC, systemVersionPath, installCurrentPath, "system", false);
                    } catch (Exception e) {
                        String result = "failed";
                        throw new Exception("Change component failed. Rollback the system directory from the version directory.");
                    }
                }
            } else if (packageBuild.equals("1") && !compressSystem(systemVersionPath, systemVersionPath)) {
                String message = MessageFormat.format("Unable to compress the system directory {0} to create the systemcomp folder. During package build, compress the foundation. ", updatePath);
                logger.log(Level.WARNING, message);
            }
        }

        // Step 5 - Process the response files and copy the current OneWorld Client Install to the version directory.
        if (steps.equals("0") || steps.equals("5")) {

            String folderName = "foundation_" + getptfVersion();
            String systemVersionPath = installCurrentPath + File.separatorChar + folderName;

            logger.log(Level.FINE, "Step 5: Copy the existing OneWorld Client Install from  {0} to the Version directory  {1}.",
                    new Object[] {installCurrentPath, folderName});

            // WASH4A must be performed first, then WLSH4A.
            try {
                processResponseFiles(installCurrentPath, "WASH4A");
            } catch (Exception w) {
                logger.log(Level.WARNING, "changeComponentWindows Step 5: Error in processing the response file WASH4A. Rollback system.");
                try {
                    // RC is the value left by steps 3 and 4 in this call. In a single-step run it
                    // is still SUCCESS_COPY.
                    rollBackandPrintMessage(RC, systemVersionPath, installCurrentPath, "systemcomp", false);
                    rollbackPrintLogMessageandThrowException(RC, systemVersionPath, installCurrentPath, "system", false);
                } catch (Exception p) {
                    String result = "failed";
                    throw new Exception("Change component failed. Cannot rollback  the system directory from the version directory.");
                }
            }

            try {
                processResponseFiles(installCurrentPath, "WLSH4A");
            } catch (Exception w) {
                logger.log(Level.WARNING, "changeComponentWindows Step 5: Error in processing the response file WLSH4A. Rollback system.");
                try {
                    rollBackandPrintMessage(RC, systemVersionPath, installCurrentPath, "systemcomp", false);
                    rollbackPrintLogMessageandThrowException(RC, systemVersionPath, installCurrentPath, "system", false);
                } catch (Exception p) {
                    String result = "failed";
                    throw new Exception("Change component failed. Cannot rollback  the system directory from the version directory.");
                }
            }

            try {

                copyOWcomponentOWDirectory(installCurrentPath, installCurrentPath, folderName, "install");
                copyOWcomponentOWDirectory(installCurrentPath, installCurrentPath, folderName, "stage");
                copyOWcomponentOWDirectory(installCurrentPath, installCurrentPath, folderName, "misc");

                // The download is prior to 9.2.5 but the current tools release is not, so copy the ORACLE cab files.
                if (isDownloadPre925(getDownloadVersion()) && !isDownloadPre925(getptfVersion())) {
                    copyOEEcabFiles(installCurrentPath, "ORACLE");
                }

                // Prior to 9.2.5 the ORACLE and SSE directories are copied to the version directory.
                if (isDownloadPre925(getptfVersion())) {
                    copyOWcomponentORACLE(installCurrentPath, installCurrentPath, folderName, "ORACLE", true);
                    copyOWcomponentThirdPartyFiles(installCurrentPath, installCurrentPath, folderName, "SSE");
                }

                // From 9.2.5 on the ORACLE and SSE folders are removed from the Thirdparty folder.
                if (!isDownloadPre925(getDownloadVersion())) {
                    String owThirdPartyDir = installCurrentPath + File.separatorChar + "OneWorld Client Install" + File.separatorChar + "Thirdparty";
                    deleteOWcomponent(installCurrentPath, owThirdPartyDir, "ORACLE", true);
                    deleteOWcomponent(installCurrentPath, owThirdPartyDir, "SSE", false);
                }

                copyOWcomponentThirdPartyFiles(installCurrentPath, installCurrentPath, folderName, "WebDevFeature");

                copyOWcomponentFiles(installCurrentPath, installCurrentPath, folderName, "InstallManager.htm");
                copyOWcomponentFiles(installCurrentPath, installCurrentPath, folderName, "OracleLogo.gif");
                copyOWcomponentFiles(installCurrentPath, installCurrentPath, folderName, "InstallManager.exe");
                copyOWcomponentFiles(installCurrentPath, installCurrentPath, folderName, "InstallManager.ico");

                // Copy the present ESU or ASU files into the version directory.
                copyASUESUDirectory(installCurrentPath, installCurrentPath, folderName, false);

            } catch (Exception i) {
                String result = "failed";
                throw new Exception("Change component failed in an attempted to copy the OneWorld Client Install folder for instance " + instanceName);
            }
        }

        // Step 6 - If the tools release is prior to 9.2.0, back up the system and the OneWorld Client Install and create a par file.
        if (steps.equals("0") || steps.equals("6")) {

            logger.log(Level.FINE, "Step 6: Check if PTF version is prior to 9.2.0, if so then create Par file.");

            // Steps 6 to 11 compute systemVersionPath inline with the same foundation_ prefix as
            // steps 3 to 5.
            String ptfVersion = getptfVersion();
            String systemVersionPath = installCurrentPath + File.separatorChar + "foundation_" + ptfVersion;

            if (isPreScfDeploymentServer(ptfVersion)) {

                logger.log(Level.FINE, "Tools Release is prior to 9.2.0: " + ptfVersion + ".");
                logger.log(Level.FINE, "Create a par file component for this version.");

                // A temporary tree under the install path. It is filled from the version
                // directory, packed into a par file and then deleted.
                String backupDir = installCurrentPath + File.separatorChar + "backupTRFiles";

                try {
                    logger.log(Level.FINE, "Copy the system which is prior to 9.2. Prepare for par file.");
                    // The system comes from the version directory, not the live install, so the
                    // par file holds the release being replaced.
                    copySyscomponent(systemVersionPath, installCurrentPath, "system");
                } catch (Exception i) {
                    String result = "failed";
                    throw new Exception("Change component failed in an attempt to copy the system to create a par file for " + instanceName);
                }

                try {
                    copyOWcomponentOWDirectory(systemVersionPath, installCurrentPath, "backupTRFiles", "install");
                    copyOWcomponentOWDirectory(systemVersionPath, installCurrentPath, "backupTRFiles", "stage");

                    if (isDownloadPre925(getptfVersion())) {
                        copyOWcomponentORACLE(systemVersionPath, installCurrentPath, "backupTRFiles", "ORACLE", false);
                        copyOWcomponentThirdPartyFiles(systemVersionPath, installCurrentPath, "backupTRFiles", "SSE");
                    }

                    copyOWcomponentThirdPartyFiles(systemVersionPath, installCurrentPath, "backupTRFiles", "WebDevFeature");

                    copyOWcomponentFiles(systemVersionPath, installCurrentPath, "backupTRFiles", "InstallManager.htm");
                    copyOWcomponentFiles(systemVersionPath, installCurrentPath, "backupTRFiles", "OracleLogo.gif");
                    // InstallManager.ico is copied to the version directory in step 5 but not to
                    // this backup.
                    copyOWcomponentFiles(systemVersionPath, installCurrentPath, "backupTRFiles", "InstallManager.exe");

                    copyASUESUDirectory(systemVersionPath, installCurrentPath, "backupTRFiles", false);

                } catch (Exception i) {
                    String result = "failed";
                    throw new Exception("Change component failed in an attempt to create a par file when copying the OneWorld Client Install folder for instance " + instanceName);
                }

                try {
                    File backupFile = new File(backupDir);
                    // The par version is read from the backup copy, with argument 0.
                    String parVersion = readDeploymentServerFile(backupDir, 0);
                    logger.log(Level.FINE, "CreatePar file for system prior to 9.2.0.");
                    createParWindows(backupFile, parDestination, parVersion);
                } catch (Exception i) {
                    String result = "failed";
                    throw new Exception("Creating a par file for the system that is prior to 9.2.0 failed. Please check logs.");
                }

                // Delete the backup files.
                E1AgentUtils.recursiveDelete(new File(installCurrentPath + File.separatorChar + "backupTRFiles"));

            } else {
                logger.log(Level.FINE, "Tools Release is: " + ptfVersion + ".");
            }
        }

        // Step 7 - Copy the JRE to the version directory. On failure, roll back the system and systemcomp directories.
        if (steps.equals("0") || steps.equals("7")) {

            String systemVersionPath = installCurrentPath + File.separatorChar + "foundation_" + getptfVersion();

            logger.log(Level.FINE, "Step 7: Copy the JRE from {0} to  the new system version {1} .", new Object[] {jreSource, systemVersionPath});

            try {
                copyJREtoLocation(installCurrentPath, systemVersionPath, updatePath, jreSource);
            } catch (Exception j) {
                String result = "failed";

                logger.log(Level.FINER, "Exception error, need to roll back system directory from  backup system.");

                // Delete both the system and systemcomp directories.
                E1AgentUtils.recursiveDelete(new File(installCurrentPath, "system"));
                E1AgentUtils.recursiveDelete(new File(installCurrentPath, "systemcomp"));

                copySystemToVersionPath(systemVersionPath, installCurrentPath, "system", false);
                copySystemToVersionPath(systemVersionPath, installCurrentPath, "systemcomp", false);

                // This branch always ends in an exception, even when the restore copies succeed.
                // The message calls it a failed rollback either way.
                String rollbackResult = "failed";
                String message = MessageFormat.format("Failed to roll back system and systemcomp directory from {0} to {1} during the rollback of the failure of the JRE. The tools release will not proceed.",
                        systemVersionPath, installCurrentPath);
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
        }

        // Step 8 - Copy the system from the TRdownload to the current install directory.
        if (steps.equals("0") || steps.equals("8")) {

            logger.log(Level.FINE, "Step 8: Copy the system  from  {0} to   {1} .", new Object[] {updatePath, installCurrentPath});
            String systemVersionPath = installCurrentPath + File.separatorChar + "foundation_" + getptfVersion();

            try {

                logger.log(Level.FINE, "Copy the system from the download directory.");
                // The old system is deleted before the new one is copied in. Any failure after the
                // delete falls to the rollback below, which restores from the version directory.
                E1AgentUtils.recursiveDelete(new File(installCurrentPath, "system"));
                E1AgentUtils.copyDirectory(new File(updatePath, "system"), new File(installCurrentPath));

            } catch (Exception j) {

                // If the system directory is locked or some IO error occurs, roll back the system.
                try {
                    logger.log(Level.FINER, "Exception error, need to roll back system directory from the Version directory.");

                    // Delete both the system and systemcomp directories.
                    E1AgentUtils.recursiveDelete(new File(installCurrentPath, "system"));
                    E1AgentUtils.recursiveDelete(new File(installCurrentPath, "systemcomp"));

                    copySystemToVersionPath(systemVersionPath, installCurrentPath, "system", false);
                    copySystemToVersionPath(systemVersionPath, installCurrentPath, "systemcomp", false);

                    // The version is re-read from the restored system so the field matches what is
                    // installed before the service is set up again.
                    version = readDeploymentServerFile(installCurrentPath, 0);

                    // Reinstalls the Windows services uninstalled in step 3, against the restored
                    // system.
                    installWindowsService(installCurrentPath);

                } catch (Exception l) {
                    String result = "failed";
                    String message = MessageFormat.format("Failed to roll back system directory from {0}  to  {1}. The tools release will not proceed.", systemVersionPath, installCurrentPath);
                    logger.log(Level.WARNING, message);
                    throw new Exception(message);
                }

                String result = "failed";
                // Reached only after a successful rollback. The run still fails, and the message
                // says the old release was restored.
                throw new Exception("Change component failed. Restored the original tools release for instance " + instanceName);
            }

            // Read in the version from the system directory after the system is copied.
            version = readDeploymentServerFile(installCurrentPath, 0);

            installWindowsService(installCurrentPath);
        }

        // Step 9 - Compress the system in the TRdownload and copy the systemcomp to the current install directory.
        if (steps.equals("0") || steps.equals("9")) {

            logger.log(Level.FINE, "Step 9: Compress the system in {0} to systemcomp and copy systemcomp to current install directory {1} .", new Object[] {updatePath, installCurrentPath});
            String systemVersionPath = installCurrentPath + File.separatorChar + "foundation_" + getptfVersion();

            try {
                // There was a problem, log the error but continue processing the component swap.
                if (!compressSystem(updatePath, installCurrentPath)) {
                    status = "failed";
                    String message = MessageFormat.format("Unable to compress the system directory {0} to create the systemcomp folder. Compress the foundation during package build.", updatePath);
                    logger.log(Level.WARNING, message);
                } else {
                    logger.log(Level.FINE, "Download the systemcomp from the download directory.");
                    E1AgentUtils.copyDirectory(new File(updatePath, "systemcomp"), new File(installCurrentPath));
                }
            } catch (Exception k) {

                // If the systemcomp directory is locked or some IO error occurs, roll back the system.
                try {
                    logger.log(Level.FINER, "Exception error, need to roll back system directory from  backup system.");

                    // The services installed by step 8 point at the new system. They are removed
                    // before that system is deleted and put back after the restore.
                    uninstallWindowsService(installCurrentPath);

                    // Delete both the system and systemcomp directories.
                    E1AgentUtils.recursiveDelete(new File(installCurrentPath, "system"));
                    E1AgentUtils.recursiveDelete(new File(installCurrentPath, "systemcomp"));

                    copySystemToVersionPath(systemVersionPath, installCurrentPath, "system", false);
                    copySystemToVersionPath(systemVersionPath, installCurrentPath, "systemcomp", false);

                    version = readDeploymentServerFile(installCurrentPath, 0);

                    installWindowsService(installCurrentPath);

                } catch (Exception l) {
                    String result = "failed";
                    String message = MessageFormat.format("Failed to roll back system and systemcomp directory from {0}  to  {1}. The tools release will not proceed.", systemVersionPath, installCurrentPath);
                    logger.log(Level.WARNING, message);
                    throw new Exception(message);
                }

                String result = "failed";
                throw new Exception("Change component failed. Restored the original tools release for instance " + instanceName);
            }
        }

        // Step 10 - Copy the OneWorld Client Install from the TRdownload directory to the current install directory.
        if (steps.equals("0") || steps.equals("10")) {

            logger.log(Level.FINE, "Step 10: Copy OneWorld Client Install from download {0} to  current install directory  {1} .", new Object[] {updatePath, installCurrentPath});
            String systemVersionPath = installCurrentPath + File.separatorChar + "foundation_" + getptfVersion();

            try {
                copyDownLoadOWDir(installCurrentPath, updatePath, true, true);
            } catch (Exception l) {

                try {
                    logger.log(Level.FINER, "Exception error, need to roll back system directory from  backup system.");

                    uninstallWindowsService(installCurrentPath);

                    // Delete both the system and systemcomp directories.
                    E1AgentUtils.recursiveDelete(new File(installCurrentPath, "system"));
                    E1AgentUtils.recursiveDelete(new File(installCurrentPath, "systemcomp"));

                    copySystemToVersionPath(systemVersionPath, installCurrentPath, "system", false);
                    copySystemToVersionPath(systemVersionPath, installCurrentPath, "systemcomp", false);

                    // The last two arguments differ from the forward copy. Here the OneWorld
                    // Client Install is restored from the version directory, and a false return
                    // aborts the rollback.
                    if (!copyDownLoadOWDir(installCurrentPath, systemVersionPath, false, false)) {
                        String result = "failed";
                        String message = MessageFormat.format("Failed to roll back OneWorld Client Install directory from {0}  to  {1}.  The tools release will not proceed.", systemVersionPath, installCurrentPath);
                        logger.log(Level.WARNING, message);
                        throw new Exception(message);
                    }

                    logger.log(Level.FINE, "Successfully rolled back OneWorld Client Install directory from {0} to {1}.", new Object[] {systemVersionPath, installCurrentPath});

                    version = readDeploymentServerFile(installCurrentPath, 0);

                    installWindowsService(installCurrentPath);

                } catch (Exception e1) {
                    String result = "failed";
                    throw new Exception("Change component failed and the OneWorld Client Install could not be rolled back for instance : " + instanceName);
                }

                String result = "failed";
                throw new Exception("Change component failed for OneWorld Client Install directory instance: " + instanceName);
            }
        }

        // Step 11 - Finish the change component: copy the ESU/ASU directory, update oraparam.ini and jde.ini,
        // add the multi foundation record and either update the package files or delete the version directory.
        if (steps.equals("0") || steps.equals("11")) {

            logger.log(Level.FINE, "Step 11: Finish up: Copy ESU ASU directory and update oraparam.ini.");

            String ptfVersion = getptfVersion();
            String folderName = "foundation_" + ptfVersion;
            String systemVersionPath = installCurrentPath + File.separatorChar + folderName;

            try {
                // The ESU/ASU template is copied only for releases not before 9.2.3.0. A failure
                // only marks status "failed".
                if (!isPre9230DeploymentServer(ptfVersion)) {
                    copyIntoESUASUDir(updatePath, installCurrentPath, false);
                }
            } catch (Exception v) {
                status = "failed";
                String errorMessage = MessageFormat.format("Failed to copy the 'CD Template' from {0} to {1} directory.", updatePath, installCurrentPath);
                logger.log(Level.WARNING, errorMessage);
            }

            try {

                // Check that the installCurrentPath and the versionPath are a valid path before using them.
                E1AgentUtils.checkForValidDirectory(systemVersionPath, getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(installCurrentPath, getDirectoryPathsForValidation());
                E1AgentUtils.checkForValidDirectory(systemVersionPath, getDirectoryPathsForValidation());

            } catch (Exception i) {
                String errorMessage = MessageFormat.format("changeComponentWindows: Step 11: Error invalid directory, installCurrentPath: {0} or systemVersionPath: {1} ", installCurrentPath, systemVersionPath);
                logger.log(Level.WARNING, errorMessage);
                throw new Exception(errorMessage);
            }

            try {
                processOraparamIni(installCurrentPath, systemVersionPath);
            } catch (Exception v) {
                logger.log(Level.WARNING, "changeComponentWindows Step 11: Error in processing the oraparams.ini.");
                throw new Exception("changeComponentWindows Step 11: Error in processing the oraparams.ini.");
            }

            try {
                // Check to see if a jde.ini entry exists and update it.
                checkInHomeJVM(installCurrentPath, getDownloadBitness());
            } catch (Exception w) {
                logger.log(Level.WARNING, "changeComponentWindows Step 11: Error in processing the jde.ini for the InProcessJVMHome.");
                throw new Exception("changeComponentWindows Step 11: Error in processing the jde.ini for the InProcessJVMHome.");
            }

            // The multi foundation file is deleted before one DEFAULT record is added, so only the
            // downloaded release is listed.
            deleteMFFile(installCurrentPath);

            // Read in the TR version of the download from ptf.log to create the multi foundation entry.
            String message = "";
            String ptfLogVersion;
            try {
                // The version comes from the download's ptf.log, not from getptfVersion, which
                // still names the replaced release.
                ptfLogVersion = readDeploymentServerFile(updatePath, 1);
            } catch (Exception p) {
                throw new Exception("Read ptf.log fail on the deployment server");
            }

            AddMultFoundationRec(installCurrentPath, ptfLogVersion, "DEFAULT", false);

            // A package build keeps the version directory, since the package files and
            // InstallManager page point into it. keepVersionPath is ignored on this path.
            if (packageBuild.equals("1")) {

                logger.log(Level.FINE, "Finish up: Delete and create multifile.txt and update the InstallManager.html file.");

                try {
                    processFeatureINF(installCurrentPath, ptfVersion);
                    changePackageInf(installCurrentPath, ptfVersion, false, true);

                    checkMultfileCreate(installCurrentPath, ptfVersion, false);

                    updateHTMFile(systemVersionPath, "", false);

                } catch (Exception v) {
                    logger.log(Level.WARNING, "changeComponentWindows: Error processing step 11, finishing the component swap.");
                    throw new Exception("changeComponentWindows: Error processing step 11, finishing the component swap.");
                }

            } else if (!getkeepVersionPath()) {

                // Delete the version path, as we are done with the folder.
                logger.log(Level.FINE, "Finishing: Delete version directory {0}.", new Object[] {systemVersionPath});

                try {

                    // Check that the versionPath is a valid path before using it.
                    E1AgentUtils.checkForValidDirectory(systemVersionPath, getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(systemVersionPath, getDirectoryPathsForValidation());

                } catch (Exception i) {
                    String invalidMessage = MessageFormat.format("changeComponentWindows: Step 11: Error invalid directory, systemVersionPath: {0} ", systemVersionPath);
                    logger.log(Level.WARNING, invalidMessage);
                    throw new Exception(invalidMessage);
                }

                E1AgentUtils.recursiveDelete(new File(systemVersionPath));
                setkeepVersionPath(false);

            } else {
                logger.log(Level.FINE, "Finished: Did not delete the directories of the system Version Path: {0} ", new Object[] {systemVersionPath});
            }
        }
        // Returns "success", or "failed" when only a non-fatal step went wrong (compress in step
        // 9, ESU/ASU copy in step 11). Fatal errors throw instead.
        return status;
    }

	/**
	 * Makes the client install directory under currentOWPath match the download: install, stage,
	 * the three InstallManager files, the Thirdparty components and WebDevFeature. With client set
	 * the download root is its Client folder, otherwise its own OneWorld Client Install folder.
	 * Only an invalid first pair of directories aborts; the later checks only log and the copies
	 * still run. Returns true whenever it ends without an exception.
	 */
	private boolean copyDownLoadOWDir(String currentOWPath, String downLoadPath,
			boolean client, boolean useInstall) throws Exception {
		// copy the downloaded install, stage and InstallManager files into
		// the current OneWorld Client Install directory
		String currentOWDir = null;
		String downLoadOWDir = null;
		String errString = "";
		currentOWDir = currentOWPath + File.separatorChar
				+ "OneWorld Client Install";

		if (client) {
			downLoadOWDir = downLoadPath + File.separatorChar + "Client";
		} else {
			downLoadOWDir = downLoadPath + File.separatorChar
					+ "OneWorld Client Install";
		}

		// Each directory is checked twice, against the INI directory list and against the
		// validation list, and must pass both before anything is deleted or copied.
		try {

			E1AgentUtils.checkForValidDirectory(downLoadOWDir,
					getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(currentOWDir,
					getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(downLoadOWDir,
					getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(currentOWDir,
					getDirectoryPathsForValidation());
		} catch (Exception ex) {
			errString = MessageFormat
					.format("copyDownLoadOWDira: Error invalid directory currentOWDir: {0} or downLoadOWDir: {1} ",
							currentOWDir, downLoadOWDir);
			logger.log(Level.WARNING, errString);
			throw new Exception(errString);
		}

		// With useInstall the old install and stage trees are removed first, so the result holds
		// only what the download holds; without it the download is copied over what is already
		// there.
		if (useInstall) {
			E1AgentUtils.recursiveDelete(new File(currentOWDir, "install"));
			E1AgentUtils.recursiveDelete(new File(currentOWDir, "stage"));
		}

		E1AgentUtils.copyDirectory(new File(downLoadOWDir, "install"),
				new File(currentOWDir));
		E1AgentUtils.copyDirectory(new File(downLoadOWDir, "stage"), new File(
				currentOWDir));

		E1AgentUtils.copyFile(new File(downLoadOWDir, "InstallManager.htm"),
				new File(currentOWDir));
		E1AgentUtils.copyFile(new File(downLoadOWDir, "OracleLogo.gif"),
				new File(currentOWDir));
		E1AgentUtils.copyFile(new File(downLoadOWDir, "InstallManager.exe"),
				new File(currentOWDir));

		// copy the downloaded Thirdparty components into the current
		// OneWorld Client Install\Thirdparty directory
		downLoadOWDir = downLoadPath + File.separatorChar + "Thirdparty";
		currentOWDir = currentOWPath + File.separatorChar
				+ "OneWorld Client Install" + File.separatorChar + "Thirdparty";

		// Unlike the first check, a failure here is only logged, so the Thirdparty copies below
		// still run.
		try {
			E1AgentUtils.checkForValidDirectory(downLoadOWDir,
					getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(currentOWDir,
					getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(downLoadOWDir,
					getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(currentOWDir,
					getDirectoryPathsForValidation());
		} catch (Exception ex) {
			errString = MessageFormat
					.format("copyDownLoadOWDirb: Error invalid directory currentOWDir: {0} or downLoadOWDir: {1} ",
							currentOWDir, downLoadOWDir);
			logger.log(Level.WARNING, errString);
		}

		// The download version decides both blocks: before 9.2.5 ORACLE and SSE are copied in,
		// otherwise the current copies are removed. Exactly one block runs for a given version.
		if (isDownloadPre925(getDownloadVersion())) {
			E1AgentUtils.copyDirectory(new File(downLoadOWDir, "ORACLE"),
					new File(currentOWDir));

			E1AgentUtils.copyDirectory(new File(downLoadOWDir, "SSE"),
					new File(currentOWDir));
		}

		// downloads from 9.2.5 on do not contain the ORACLE and SSE
		// components, so remove them from the current directory
		if (!isDownloadPre925(getDownloadVersion())) {
			// This rebuilds the same Thirdparty path set above, so currentOWDir stays the
			// Thirdparty directory for the WebDevFeature steps below.
			currentOWDir = currentOWPath + File.separatorChar
					+ "OneWorld Client Install" + File.separatorChar
					+ "Thirdparty";
			// ORACLE passes true and SSE false; deleteOWcomponent gets a different final argument
			// for each.
			deleteOWcomponent(currentOWPath, currentOWDir, "ORACLE", true);
			deleteOWcomponent(currentOWPath, currentOWDir, "SSE", false);
		}

		// replace WebDevFeature with the downloaded one
		if (useInstall) {
			// Clean out WASH4A and WLSH4A subfolders before copying
            String currentOWDirWAS = currentOWDir + File.separatorChar
                    + "WebDevFeature" + File.separatorChar + "WASH4A";
            String currentOWDirWLS = currentOWDir + File.separatorChar
                    + "WebDevFeature" + File.separatorChar + "WLSH4A";

            // A failure here is only logged, so the deletes below still run on these paths.
            try {
                E1AgentUtils.checkForValidDirectory(currentOWDirWAS,
                        getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(currentOWDirWLS,
                        getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(currentOWDirWAS,
                        getDirectoryPathsForValidation());
                E1AgentUtils.checkForValidDirectory(currentOWDirWLS,
                        getDirectoryPathsForValidation());
            } catch (Exception ex) {
                errString = MessageFormat
                        .format("copyDownLoadOWDirb: Error invalid directory currentOWDirWLS: {0} or currentOWDirWAS: {1} ",
                                currentOWDirWLS, currentOWDirWAS);
                logger.log(Level.WARNING, errString);
            }
			
			// Only the install, stage and response subfolders of WASH4A and WLSH4A are cleared;
			// any other content of WebDevFeature stays and is overwritten by the copy below.
			E1AgentUtils.recursiveDelete(new File(currentOWDirWAS, "install"));
			E1AgentUtils.recursiveDelete(new File(currentOWDirWAS, "stage"));
			E1AgentUtils.recursiveDelete(new File(currentOWDirWAS, "response"));
			E1AgentUtils.recursiveDelete(new File(currentOWDirWLS, "install"));
			E1AgentUtils.recursiveDelete(new File(currentOWDirWLS, "stage"));
			E1AgentUtils.recursiveDelete(new File(currentOWDirWLS, "response"));
			
		}
		// This copy runs whether or not useInstall is set.
		E1AgentUtils.copyDirectory(new File(downLoadOWDir, "WebDevFeature"),
				new File(currentOWDir));

		return true;
	}
	/**
	 * Method that will copy the JRE directory from the source (JRE) directory,
	 * to the \\system directory...then it will rename it to jre, if required
	 * 
	 * @param currentOWPath
	 *            the path whose system directory receives the JRE
	 * @param currentJREPath
	 *            the JRE directory to copy
	 * @return false if the JRE path does not exist, true once copied
	 * @throws Exception
	 */
	private boolean copyJREDirectory(String currentOWPath, String currentJREPath)
			throws Exception {

	    // Copies the JRE directory into currentOWPath\system and renames the copy to jre when its
	    // name differs. Returns false with no copy if currentJREPath does not exist.
	    String errString = "";
		String systemdownloadPathJRE = currentOWPath + File.separatorChar
				+ "system";

		logger.log(Level.FINE, "Copy the JRE from " + currentJREPath + " to "
				+ systemdownloadPathJRE);
		File jreFile = new File(currentJREPath);

		if (!jreFile.exists()) {
			logger.log(Level.FINE,
					"copyJREDirectory: JRE path does not exist: "
							+ currentJREPath);
			return false;
		} 
		
		try {
		    
		    // The JRE source is checked only against the INI list, while the system directory is
		    // checked against both lists.
		    E1AgentUtils.checkForValidDirectory(currentJREPath,
                    getINIDirectoryPaths());
            E1AgentUtils.checkForValidDirectory(systemdownloadPathJRE,
                    getINIDirectoryPaths());
		    E1AgentUtils.checkForValidDirectory(systemdownloadPathJRE,
                    getDirectoryPathsForValidation());
		    
		} catch (Exception ex) {
            errString = MessageFormat
                    .format("copyJREDirectory: Error invalid directory currentJREPath: {0} or systemdownloadPathJRE: {1}. "
                            ,currentJREPath, systemdownloadPathJRE);
            logger.log(Level.WARNING, errString);

            throw new Exception(errString);
            
        }
		    	
		// Copying a directory into system is expected to leave it at system\<JRE dir name>, which
		// the rename below relies on.
		if (E1AgentUtils.copyDirectory(new File(currentJREPath), new File(
				systemdownloadPathJRE))) {
			logger.log(
					Level.FINE,
					"Successfully copied the system from JRE directory {0} to the download system directory {1} before compression of system.",
					new Object[] { currentJREPath, systemdownloadPathJRE });
			

		} else {
		    errString = MessageFormat
                .format("Failed to copy the system from JRE directory {0} to the download system directory {1} before compression of system."
                        ,currentJREPath, systemdownloadPathJRE);
		    logger.log(Level.WARNING, errString);

		    throw new Exception(errString);
		}

		// Rename the JRE dir to jre, if requested
		String currentJREDirName = currentJREPath.substring(currentJREPath
				.lastIndexOf("\\") + 1).toLowerCase();
		logger
				.log(Level.FINE,
						"Check if the JRE diretory needs to be renamed if it is jre, it is:  "
								+ currentJREDirName);

		if (!currentJREDirName.equals("jre")) {
			String desJREDir = systemdownloadPathJRE + File.separatorChar
					+ "jre";
			String currentJREDir = systemdownloadPathJRE + File.separatorChar
					+ currentJREDirName;
			logger.log(Level.FINE, "Rename the JRE from " + currentJREDir
					+ " to " + desJREDir);

			File jreDirFile = new File(desJREDir);
            File currentDirFile = new File(currentJREDir);
			
		    try {
		        
		        E1AgentUtils.checkForValidDirectory(jreDirFile.getCanonicalPath(), getINIDirectoryPaths());
		        E1AgentUtils.checkForValidDirectory(currentDirFile.getCanonicalPath(), getINIDirectoryPaths());
        
            } catch (Exception ex) {
                errString = MessageFormat
                        .format("copyJREDirectory: Error invalid directory jreDirFile: {0} or currentDirFile: {1}. "
                                ,jreDirFile.getCanonicalPath(), currentDirFile.getCanonicalPath());
                
                logger.log(Level.WARNING, errString);
                throw new Exception(errString);
            }
		    
			// The boolean result of renameTo is ignored, so a failed rename, such as when
			// system\jre already exists, still returns true.
			currentDirFile.renameTo(jreDirFile);
		} 

		return true;

	}

	/**
	 * Method that will compress the system directory on the download path
	 * into its systemcomp directory
	 * 
	 * @param downloadPath
	 *            the path holding the system directory to compress
	 * @param currentOWPath
	 *            the path holding the compression tool and ptf.log
	 * @return false if the tool cannot be found or started, true otherwise
	 * @throws Exception
	 */
	private boolean compressSystem(String downloadPath, String currentOWPath)
			throws Exception {
		// Runs the compression tool on downloadPath\system to write downloadPath\systemcomp. The
		// tool is picked from the release text read out of ptf.log under currentOWPath.
		String ptfVersionNum = "";
		String downLoadJDECompressDir = "";
		String jdeCompressPathTemp = "";
        String errString = "";

		try {
			// Any read failure is reported as a ptf.log failure and aborts the compression.
			ptfVersionNum = readDeploymentServerFile(currentOWPath, 1);
		} catch (Exception ex) {
			throw new Exception("Read ptf.log fail on the deployment server");
		}

		// older releases compress with jdeCompress.exe, newer ones with
		// jdeZip.exe from bin32 or else bin64
		if (ptfVersionNum.indexOf("SP1") > -1
				|| ptfVersionNum.indexOf("SP2") > -1
				|| ptfVersionNum.indexOf("8.9") > -1
				|| ptfVersionNum.indexOf("9.1") > -1) {
			// The older tool is used with no validity check and no existence check, so a missing
			// jdeCompress.exe is only seen when it is started.
			jdeCompressPathTemp = "jdeCompress.exe";
			downLoadJDECompressDir = currentOWPath + File.separatorChar
					+ "system" + File.separatorChar + "bin32"
					+ File.separatorChar + "jdeCompress.exe";

		} else {
			jdeCompressPathTemp = "jdeZip.exe";
			downLoadJDECompressDir = currentOWPath + File.separatorChar
					+ "system" + File.separatorChar + "bin32"
					+ File.separatorChar + "jdeZip.exe";
			File jdeCompressDirFile = new File(downLoadJDECompressDir);
			
	        // The tool path is checked before its existence is tested, so an invalid path throws
	        // even when bin64 would hold the tool.
	        try {
	                E1AgentUtils.checkForValidDirectory(jdeCompressDirFile.getCanonicalPath(), getINIDirectoryPaths());
	                E1AgentUtils.checkForValidDirectory(jdeCompressDirFile.getCanonicalPath(), getDirectoryPathsForValidation());
	        
	            } catch (Exception ex) {
	                errString = MessageFormat
	                        .format("compressSystem: Error invalid directory jdeZip: {0}. "
	                                ,jdeCompressDirFile.getCanonicalPath());
	                
	                logger.log(Level.WARNING, errString);
	                throw new Exception(errString);
	            }
			
			
			// jdeZip.exe is looked for in bin32 first, then in bin64. Only when neither exists
			// does this return false without compressing.
			if (!jdeCompressDirFile.exists()) {
				downLoadJDECompressDir = currentOWPath + File.separatorChar
						+ "system" + File.separatorChar + "bin64"
						+ File.separatorChar + "jdeZip.exe";
				File jdeCompressDirFileTEMP = new File(downLoadJDECompressDir);
				
		        try {
		                E1AgentUtils.checkForValidDirectory(jdeCompressDirFileTEMP.getCanonicalPath(), getINIDirectoryPaths());
		                E1AgentUtils.checkForValidDirectory(jdeCompressDirFileTEMP.getCanonicalPath(), getDirectoryPathsForValidation());
		        
		            } catch (Exception ex) {
		                errString = MessageFormat
		                        .format("compressSystem: Error invalid directory jdeCompressPathTemp: {0}. "
		                                ,jdeCompressDirFileTEMP.getCanonicalPath());
		                
		                logger.log(Level.WARNING, errString);
		                throw new Exception(errString);
		            }
				
				
				if (!jdeCompressDirFileTEMP.exists()) {
					String retErrorStr = MessageFormat.format(
							"Cannot find compresses file: {0}.",
							downLoadJDECompressDir);
					logger.log(Level.FINE, retErrorStr);
					return false;
				}
			}
		}

        String downloadSystemDir = downloadPath + File.separatorChar + "system";
        String compdownloadSystemDir = downloadPath + File.separatorChar
                + "systemcomp";

		String compressMessage = MessageFormat.format(
				"Compress using: {0}. Compress from: {1} to: {2} .",
				downLoadJDECompressDir, 
				downloadSystemDir, 
				compdownloadSystemDir);

		logger.log(Level.FINE, compressMessage);

		try {
			// Success only means getInstance returned without an exception; the reader is not used
			// further, and no exit code or output is checked here.
			com.brivoza.mgmt.agent.E1AgentUtils.CommandLineReader cloader = com.brivoza.mgmt.agent.E1AgentUtils.CommandLineReader
					.getInstance(new String[] { downLoadJDECompressDir, "-j",
							"-s", downloadSystemDir, "-d",
							compdownloadSystemDir });
		} catch (Exception ex) {
			// A failure to start is logged and returned as false rather than thrown.
			String retErrorStr = MessageFormat.format(
					"Unable to start the {0}.", downLoadJDECompressDir);
			logger.log(Level.WARNING, retErrorStr);
			return false;
		}

			
        String retErrorStr = MessageFormat
       .format("The directory {0} was compressed successfully."
                   ,downloadSystemDir);
        logger.log(Level.FINE, retErrorStr);
			
		return true;
	}

	/**
	 * Method to create a backup copy of directories such as EnterpriseDevStudio
	 * in the backupTRFiles directory on the deployment server.
	 * 
	 * @param directoryPath
	 *            the directory holding the directory to back up
	 * @param backUpDirectoryPath
	 *            the directory holding the backupTRFiles directory
	 * @param directoryName
	 *            name is the directory to be copied to backup
	 */
	private boolean copySyscomponent(String directoryPath, String backUpDirectoryPath,
			String directoryName) throws Exception {

        // The source directoryPath\directoryName is copied into backUpDirectoryPath\backupTRFiles.
        // Any failure throws, so callers stop the tools release.
        File srcFile = new File(directoryPath, directoryName);
        File destFile = new File(backUpDirectoryPath, "backupTRFiles");

        
        String errString = "";
		
	     try {
	            E1AgentUtils.checkForValidDirectory(srcFile.getCanonicalPath(), getINIDirectoryPaths());
	            E1AgentUtils.checkForValidDirectory(destFile.getCanonicalPath(), getINIDirectoryPaths());
	            E1AgentUtils.checkForValidDirectory(srcFile.getCanonicalPath(), getDirectoryPathsForValidation());
	            E1AgentUtils.checkForValidDirectory(destFile.getCanonicalPath(), getDirectoryPathsForValidation());

	        } catch (Exception ex) {
	            errString = MessageFormat
	                    .format("copySyscomponent: Error invalid directory directoryToBackup: {0} or backupLocation: {1}. "
	                            ,srcFile.getCanonicalPath(), destFile.getCanonicalPath());
	            logger.log(Level.WARNING, errString);
	            throw new Exception(errString);
	        }
	        
		if (E1AgentUtils.copyDirectory(srcFile, destFile)) {

			logger
					.log(
							Level.FINE,
							"Successfully copied directory {0} for deployment server instance {1} to  {2}",
							new Object[] { srcFile.getAbsolutePath(),
									this.getInstanceName(),
									destFile.getAbsolutePath() });
			return true;
		} else {
			errString = MessageFormat.format("Failed to copy directory {0} for deployment server instance {1} to  {2};  the tools release will not proceed.",
			srcFile.getAbsolutePath(),
			this.getInstanceName(),
			destFile.getAbsolutePath() );
			logger.log(Level.WARNING, errString);
			throw new Exception(errString);
		}
	}

	/**
	 * Method to create a backup copy of a directory of the OneWorld Client
	 * Install directory
	 * 
	 * @param directoryPath
	 *            the directory holding the OneWorld Client Install directory
	 * @param backUpDirectoryPath
	 *            the directory to which package files are to be backup
	 *            deployment server
	 * @param dirtoBackup
	 *            name of the backup directory
	 * @param directoryName
	 *            name is the directory to be copied to backup
	 */
	private boolean copyOWcomponentOWDirectory(String directoryPath,
			String backUpDirectoryPath, String dirtoBackup, String directoryName)
			throws Exception {

	    String errString = "";
	    
		// With dirtoBackup set to backupTRFiles the copy goes to backupTRFiles\client; any other
		// name keeps the OneWorld Client Install folder name under that backup directory.
		String sysOWPath = directoryPath + File.separatorChar
				+ "OneWorld Client Install";
		String backUPLocation = null;

		if (dirtoBackup.equals("backupTRFiles")) {
			backUPLocation = backUpDirectoryPath + File.separatorChar
					+ dirtoBackup + File.separatorChar + "client";
		} else {
			backUPLocation = backUpDirectoryPath + File.separatorChar
			+ dirtoBackup + File.separatorChar + "OneWorld Client Install";
		}

		File srcFile = new File(sysOWPath, directoryName);
		File destFile = new File(backUPLocation);

		try {
            E1AgentUtils.checkForValidDirectory(srcFile.getCanonicalPath(), getINIDirectoryPaths());
            E1AgentUtils.checkForValidDirectory(destFile.getCanonicalPath(), getINIDirectoryPaths());
            E1AgentUtils.checkForValidDirectory(srcFile.getCanonicalPath(), getDirectoryPathsForValidation());
            E1AgentUtils.checkForValidDirectory(destFile.getCanonicalPath(), getDirectoryPathsForValidation());
		
        } catch (Exception ex) {
            errString = MessageFormat
                    .format("copyOWcomponentOWDirectory: Error invalid directory directoryToBackup: {0} or backupLocation: {1}. "
                            ,srcFile.getCanonicalPath(), destFile.getCanonicalPath());
            logger.log(Level.WARNING, errString);
            throw new Exception(errString);
        }
		
		// The mkdirs result is ignored; a folder that cannot be created shows up as a failed copy
		// below.
		if (!destFile.exists()) {
			if (destFile.mkdirs()) {
			}
		}
		if (E1AgentUtils.copyDirectory(srcFile, destFile)) {

			logger
					.log(
							Level.FINE,
							"Successfully copied directory {0} for deployment server instance {1} to  {2}",
							new Object[] { srcFile.getAbsolutePath(),
									this.getInstanceName(),
									destFile.getAbsolutePath() });
			return true;
		} else {
		    errString = MessageFormat.format("Failed to copy directory {0} for deployment server instance {1} to  {2};  the tools release will not proceed.", srcFile.getAbsolutePath()
		            , this.getInstanceName()
		            , destFile.getAbsolutePath()  ) ;
		    logger.log(Level.WARNING, errString);
			throw new Exception(errString);

		}
	}

	/**
	 * Backs up one Thirdparty component without its .CAB files. For a client whose installed tools
	 * predate 9.2.5 while the download does not, the full folder, CAB files included, is also kept
	 * once in ORACLEBACKUPCABS.
	 */
	private boolean copyOWcomponentORACLE(String directoryPath,
			String backUpDirectoryPath, String dirtoBackup,
			String directoryName, Boolean client) throws Exception {

        String errString = "";
        
		String sysOWPath = directoryPath + File.separatorChar
				+ "OneWorld Client Install" + File.separatorChar + "Thirdparty"
				+ File.separatorChar + directoryName;
		String backUPLocation = null;

		if (dirtoBackup.equals("backupTRFiles")) {
			backUPLocation = backUpDirectoryPath + File.separatorChar
					+ dirtoBackup + File.separatorChar + "Thirdparty"
					+ File.separatorChar + directoryName;
		} else {
			backUPLocation = backUpDirectoryPath + File.separatorChar
					+ dirtoBackup + File.separatorChar
					+ "OneWorld Client Install" + File.separatorChar
					+ "Thirdparty" + File.separatorChar + directoryName;
		}
		File srcFile = new File(sysOWPath);
		File destFile = new File(backUPLocation);

		try {
		    
            E1AgentUtils.checkForValidDirectory(sysOWPath, getINIDirectoryPaths());
            E1AgentUtils.checkForValidDirectory(backUPLocation, getINIDirectoryPaths());
            E1AgentUtils.checkForValidDirectory(sysOWPath, getDirectoryPathsForValidation());
            E1AgentUtils.checkForValidDirectory(backUPLocation, getDirectoryPathsForValidation());
        
        } catch (Exception ex) {
            errString = MessageFormat
                    .format("copyOWcomponentORACLE: Error invalid directory currentOWPath: {0} or backupPath: {1}. "
                            ,sysOWPath, backUPLocation);
            logger.log(Level.WARNING, errString);
            throw new Exception(errString);
        }
           		
		// The return value is not checked; only an exception from copyFilesFromDirectory stops the
		// backup.
		copyFilesFromDirectory(srcFile, destFile, "CAB");

		if ((client) && (isDownloadPre925(getptfVersion()))
				&& (!isDownloadPre925(getDownloadVersion()))) {
			String backupCABLocation = directoryPath + File.separatorChar
					+ "OneWorld Client Install" + File.separatorChar
					+ "Thirdparty" + File.separatorChar + "ORACLEBACKUPCABS";
			destFile = new File(backupCABLocation);

            try {
                E1AgentUtils.checkForValidDirectory(destFile.getCanonicalPath(), getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(sysOWPath, getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(destFile.getCanonicalPath(), getDirectoryPathsForValidation());
                E1AgentUtils.checkForValidDirectory(sysOWPath, getDirectoryPathsForValidation());
            } catch (Exception ex) {
                errString = MessageFormat
                        .format("copyOWcomponentORACLE: Error invalid directory currentOWPath: {0} or oracle backupPath: {1}. "
                                ,sysOWPath, destFile.getCanonicalPath());
                logger.log(Level.WARNING, errString);
                throw new Exception(errString);
            }
            
			
			// The CAB backup is made only when ORACLEBACKUPCABS is absent, so a later run never
			// overwrites the first saved set.
			if (!destFile.exists()) {
				errString = MessageFormat.format("copyOWcomponentORACLE: Back up ORCLE folder with the .cab files: {0}. ", backupCABLocation);
				logger.log(Level.FINEST, errString);
                
				destFile.mkdirs();
				// The result of this copy is ignored.
				E1AgentUtils.copyDirectory(new File(sysOWPath), destFile);
			}
		}

		return true;
	}

	/**
	 * Recursively copy the contents of the src file/directory to a specified
	 * target location, skipping files with the given extension.
	 * 
	 * @param src
	 *            the source file/directory to copy
	 * @param dst
	 *            the target to where the source file will be copied
	 * @param filter
	 *            the extension of the files not to copy
	 * @throws Exception
	 */
	private void copyFilesFromDirectory(File src, File dst, String filter)
			throws Exception {

        String errString = "";
        
		// The destination mirrors the source tree. Files whose names end in "." plus filter are
		// skipped; the match is case-sensitive, so "CAB" skips x.CAB but copies x.cab.
		if (src.isDirectory()) {
			if (!dst.exists()) {
				dst.mkdirs();
			}
			// list() returns null if the directory cannot be read, which would make the loop throw
			// a NullPointerException.
			String files[] = src.list();
			for (int i = 0; i < files.length; i++) {
				File src1 = new File(src, files[i]);
				File dst1 = new File(dst, files[i]);
				copyFilesFromDirectory(src1, dst1, filter);
			}
		} else if (src.getName().endsWith("." + filter)) {
			// A skipped file creates no entry in the destination.
			return;
		} else {
			// The output stream opens after the input, so a missing source never creates or
			// truncates the destination file.
			InputStream in = new FileInputStream(src);
			OutputStream out = new FileOutputStream(dst);
			try {
				// Transfer bytes from in to out
				byte[] buf = new byte[1024];
				int len;
				// read returns -1 at end of stream; stopping on 0 as well is safe for file
				// streams, which block until they return data.
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			} catch (Exception ex) {
		        errString = MessageFormat.format("copyFilesFromDirectory:Error procssesing the file: {0}.", src.getCanonicalPath());
		        logger.log(Level.WARNING, errString);
				throw new Exception(errString);
			} finally {
				try {
					in.close();
				} catch (Exception ex1) {
			        errString = MessageFormat.format("copyFilesFromDirectory:Error closing the file: {0}.", dst.getCanonicalPath());
			        logger.log(Level.WARNING, errString);
					throw new Exception(errString);
				} finally {
					// The nested finally closes out even when closing in throws, so neither stream
					// is left open.
					try {
						out.close();
					} catch (Exception ex2) {
				        errString = MessageFormat.format("copyFilesFromDirectory:Error closing the input stream for the file: {0}.", dst.getCanonicalPath());
				        logger.log(Level.WARNING, errString);
						throw new Exception(errString);
					}
				}
			}
		}
	}

	private boolean copyOWcomponentThirdPartyFiles(String directoryPath,
			String backUpDirectoryPath, String dirtoBackup,
			String componentName) throws Exception {

        String errString = "";
        
		// Copies Thirdparty\componentName into the matching backup Thirdparty folder, creating it
		// if needed. A failed copy throws so the tools release stops.
		String sysOWDir = directoryPath + File.separatorChar
				+ "OneWorld Client Install" + File.separatorChar + "Thirdparty";

		String backUPLocation = null;

		if (dirtoBackup.equals("backupTRFiles")) {
			backUPLocation = backUpDirectoryPath + File.separatorChar
					+ dirtoBackup + File.separatorChar + "Thirdparty";
		} else {
			backUPLocation = backUpDirectoryPath + File.separatorChar
					+ dirtoBackup + File.separatorChar
					+ "OneWorld Client Install" + File.separatorChar
					+ "Thirdparty";
		}

		File srcFile = new File(sysOWDir, componentName);
		File destFile = new File(backUPLocation);
		
        try {
            E1AgentUtils.checkForValidDirectory(srcFile.getCanonicalPath(), getINIDirectoryPaths());
            E1AgentUtils.checkForValidDirectory(destFile.getCanonicalPath(), getINIDirectoryPaths());
            E1AgentUtils.checkForValidDirectory(srcFile.getCanonicalPath(), getDirectoryPathsForValidation());
            E1AgentUtils.checkForValidDirectory(destFile.getCanonicalPath(), getDirectoryPathsForValidation());

        } catch (Exception ex) {
            errString = MessageFormat
                    .format("copyOWcomponentThirdPartyFiles: Error invalid directory directoryToBackup: {0} or backupLocation: {1}. "
                            ,srcFile.getCanonicalPath(), destFile.getCanonicalPath());
            logger.log(Level.WARNING, errString);
            throw new Exception(errString);
        }

		if (!destFile.exists()) {
			if (destFile.mkdirs()) {
				logger.log(Level.FINE, "Successfully created the backup location {0} ",
						new Object[] { destFile.getAbsolutePath() });
			} 
		} 

		if (E1AgentUtils.copyDirectory(srcFile, destFile)) {

			logger
					.log(
							Level.FINE,
							"Successfully copied directory {0} for deployment server instance {1} to  {2}",
							new Object[] { srcFile.getAbsolutePath(),
									this.getInstanceName(),
									destFile.getAbsolutePath() });
			return true;
		} else {
		    errString = MessageFormat.format("Failed to copy directory {0} for deployment server instance {1} to  {2};  the tools release will not proceed.", srcFile.getAbsolutePath()
		            , this.getInstanceName()
		            , destFile.getAbsolutePath()  ) ;
		    logger.log(Level.WARNING, errString);
			throw new Exception(errString);

		}
	}

    /**
     * Copies the file or directory named destinationDirName from the "OneWorld Client Install"
     * folder under componentFilesSource into the backup area. It either returns true or throws, so
     * callers never see false.
     */
    private boolean copyOWcomponentFiles(String componentFilesSource,
            String backupTR, String dirName, String destinationDirName) throws Exception{

            String zeroLengthString = "";

            String owPath =  componentFilesSource + File.separatorChar + "OneWorld Client Install";
            String destDirPath = null;

            // Tools release backups keep the client files under a "Client" directory
            if (dirName.equals("backupTRFiles")){
                destDirPath = backupTR + File.separatorChar + dirName + File.separatorChar + "Client";
            }
            else{
                destDirPath = backupTR + File.separatorChar + dirName + File.separatorChar + "OneWorld Client Install";
            }

            try{

                E1AgentUtils.checkForValidDirectory(destDirPath, getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(owPath, getINIDirectoryPaths());

                E1AgentUtils.checkForValidDirectory(owPath, getDirectoryPathsForValidation());
                E1AgentUtils.checkForValidDirectory(destDirPath, getDirectoryPathsForValidation());

            }
            catch(Exception e){

                zeroLengthString = MessageFormat.format(
                        "copyOWcomponentFiles: Error invalid directory currentOWPath: {0} or backupPath: {1}. ",
                        owPath, destDirPath);
                logger.log(Level.WARNING, zeroLengthString);
                throw new Exception(zeroLengthString);
            }

            // Despite its name, this is the source item inside owPath that gets copied into
            // destDirPath.
            File destinationDir = new File(owPath, destinationDirName);

            if (E1AgentUtils.copyFile(destinationDir, new File(destDirPath))){
                // success
                logger.log(Level.FINE,
                        "Successfully copied file {0} for deployment server instance {1} from {2} to  {3}",
                            new Object[]{ destinationDirName, this.getInstanceName(), owPath, destDirPath});
                return true;
            }
            else{

                zeroLengthString = MessageFormat.format(
                        "Failed to copy file {0} for deployment server instance {1} to  {2};  the tools release will not proceed.", 
                        destinationDirName, this.getInstanceName(), destDirPath);
                logger.log(Level.WARNING, zeroLengthString);
                throw new Exception(zeroLengthString);
            }

        }

     /**
      * Writes VersionRegistry.reg with the tools release entries and imports it with reg.exe. The
      * installed version must be read first, because it names the version key and the ProductID
      * value. If it cannot be read, the method stops before any file is written.
      */
     private boolean updateRegistrySettings(String newVersion) throws Exception {

            String path = getScriptDir() + File.separatorChar
                        + "VersionRegistry.reg";

            String zeroLengthString = "";
            String currentInstallVersion = "";
            try {
                currentInstallVersion = this.readDeploymentServerFile(getInstallPath(),0);
            } catch (Exception e) {
                throw new Exception("Read ptf.log fail on the deployment server");
            }

            String str = "Create the file and update the  Registry setting for Tools Release " + currentInstallVersion;
            logger.log(Level.FINE, str);

            try {

            // Any earlier file is removed so that createNewFile can succeed and stale entries from
            // a previous run are never imported.
            File f = new File(path);
            if (f.exists()) {
                f.delete();
            }
            // If the file cannot be created, this is only logged. The exists check further down
            // then decides whether an import happens.
            if (f.createNewFile()) {

            FileWriter fileWriter = new FileWriter(f);
            try {

                String firstLine = getFirstLineInReg();
                fileWriter.write(firstLine +"\n");
                fileWriter.write("\n");




                // get64BitReg selects the native key or the Wow6432Node view. The "-reg:64" or
                // "-reg:32" flag on the import below must match this choice, or the keys land in
                // the other view.
                String option1 =
                        (get64BitReg() ? "[HKEY_LOCAL_MACHINE\\SOFTWARE\\JDEdwards\\OneWorldWindowsInstaller]"
                                : "[HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\JDEdwards\\OneWorldWindowsInstaller]");
                fileWriter.write(option1 + "\n");
                fileWriter.write("\n");


                String option2 =
                        (get64BitReg() ? "[HKEY_LOCAL_MACHINE\\SOFTWARE\\JDEdwards\\OneWorldWindowsInstaller\\Install.ini]"
                                : "[HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\JDEdwards\\OneWorldWindowsInstaller\\Install.ini]");

                fileWriter.write(option2 + "\n");
                fileWriter.write("\n");
                fileWriter.write("\n");




               // The version key sits under Install.ini and carries the application name, install
               // path, type and execution date.
               String option3  =
                        (get64BitReg() ? "[HKEY_LOCAL_MACHINE\\SOFTWARE\\JDEdwards\\OneWorldWindowsInstaller\\Install.ini\\" + currentInstallVersion + "]"
                                : "[HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\JDEdwards\\OneWorldWindowsInstaller\\Install.ini\\" + currentInstallVersion + "]");
               fileWriter.write(option3 +"\n");

                fileWriter.write("\"ApplicationName\"=\"Tools Release\"" +"\n");

                String installPathRegSetting  = "\"InstallPath\"=" + getRegInstallPath();

                fileWriter.write(installPathRegSetting +"\n");
                fileWriter.write("\"Type\"=\"06\"" +"\n");
                fileWriter.write( "\n");
                String executionDate = "\"ExecutionDate\"=\"" + getFormattedDate() +"\"";

                fileWriter.write(executionDate +"\n");
                fileWriter.write( "\n");


                String option4 =
                        (get64BitReg() ? "[HKEY_LOCAL_MACHINE\\SOFTWARE\\JDEdwards\\OneWorldWindowsInstaller\\Install.ini]"
                                : "[HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\JDEdwards\\OneWorldWindowsInstaller\\Install.ini]");

                String option5 =
                        (get64BitReg() ? "[HKEY_LOCAL_MACHINE\\SOFTWARE\\JDEdwards\\OneWorldWindowsInstaller\\Install.ini\\ProductID]"
                            : "[HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\JDEdwards\\OneWorldWindowsInstaller\\Install.ini\\ProductID]");

                fileWriter.write(option5 +"\n");
                fileWriter.write( "\n");
                // The version is written as a value name with an empty string as its data under
                // the ProductID key.
                String productID = "\"" + currentInstallVersion + "\"=\"\"";
                fileWriter.write( productID +"\n");
                fileWriter.write( "\n");

            } catch (Exception e) {

                zeroLengthString = MessageFormat.format(
                        "updateRegistrySettings: Error processing the registry file: {0}.", path);
                logger.log(Level.WARNING, zeroLengthString);
                throw new Exception(zeroLengthString);

            }
            finally {

                // Flush and close run in nested finally blocks, so close is still attempted when
                // flush throws.
                try{
                fileWriter.flush();
            } catch (Exception e) {

                zeroLengthString = MessageFormat.format(
                        "updateRegistrySettings: Error closing the registry file: {0}.", path);
                logger.log(Level.WARNING, zeroLengthString);
                throw new Exception(zeroLengthString);


            }finally{
                try{
                fileWriter.close();
            } catch (Exception e) {

                zeroLengthString = MessageFormat.format(
                        "updateRegistrySettings: Error closing the stream for the registry file: {0}.", path);
                logger.log(Level.WARNING, zeroLengthString);
                throw new Exception(zeroLengthString);
              }
            }
            }
            } else {

                zeroLengthString = MessageFormat.format(
                        "updateRegistrySettings: Error creating the path for to store the registry file: {0}.", path);
                logger.log(Level.WARNING, zeroLengthString);


            }


         if(f.exists()){

            String str2 = "Update the registry setting from the file  " + path;
            logger.log(Level.FINE, str2);

             E1AgentUtils.CommandLineReader clrc;
             if (get64BitReg()){
                 clrc = E1AgentUtils.CommandLineReader.getInstance(new String[] {"reg.exe", "import", path,
                                                      "-reg:64"});
             } else {
                 clrc = E1AgentUtils.CommandLineReader.getInstance(new String[] {"reg.exe", "import", path,
                                                      "-reg:32"});
             }

             // A non-zero exit code from reg.exe is only logged, and the method still returns
             // true.
             int exitCode = clrc.getExitCode();
             if (exitCode != 0)
             {

                 logger.log(Level.WARNING,
                            "The update to the Registry failed: {0}",
                                                new Object[] { clrc.getStderr() });
             }

        }else{


            zeroLengthString = MessageFormat.format(
                   "updateRegistrySettings: Error finding the registry file {0} to update the registry.",
                   path);
           logger.log(Level.WARNING, zeroLengthString);
           return false;

        }

      }  catch (Throwable e) {

           logger.log(Level.WARNING, "Failed to update the Version in the registry. ");

       }
         return true;

    }



    /**
     * Removes only the extracted TRdownload folder under backupTR. The rest of the backup is left
     * in place.
     */
    private void deleteBackup(String backupTR) {
        String fullQualifiedTRExtractPath = backupTR + File.separatorChar + "TRdownload";
        String str = "Finish component change. Delete the extracted download files: " + fullQualifiedTRExtractPath;
        logger.log(Level.FINE, str);
        E1AgentUtils.recursiveDelete(new File(fullQualifiedTRExtractPath));
    }


    /**
     * Fields are not zero-padded. For example, month 3, day 7, 9:05:02 gives "3-7-<year> 9:5:2".
     */
    private String getFormattedDate(){

       Calendar cal = new GregorianCalendar();
       int year = cal.get(Calendar.YEAR);
       int month = cal.get(Calendar.MONTH)+1;
       int day = cal.get(Calendar.DAY_OF_MONTH);
       int hour = cal.get(Calendar.HOUR_OF_DAY);
       int min = cal.get(Calendar.MINUTE);
       int sec = cal.get(Calendar.SECOND);
       return month+"-"+day+"-"+year+" "+hour+":"+min+":"+sec;

    }



    /**
     * Only the date varies. The time part is always the literal "_01_00", so every call on the
     * same day yields the same string. The hour, minute and second read here do not reach the
     * result.
     */
    private String getFormattedDateforManifest(){

      Calendar cal = new GregorianCalendar();
      int year = cal.get(Calendar.YEAR);
      int month = cal.get(Calendar.MONTH)+1;
      int day = cal.get(Calendar.DAY_OF_MONTH);
      int hour = cal.get(Calendar.HOUR_OF_DAY);
      int min = cal.get(Calendar.MINUTE);
      int sec = cal.get(Calendar.SECOND);
      return month+"-"+day+"-"+year+"_"+"01"+"_"+"00";

    }



   /**
    * Uses plain substring matching. Any version containing one of these markers counts, so "9.1"
    * also matches a string such as "9.10". A null version throws NullPointerException.
    */
   private boolean isPreScfDeploymentServer(String version){

        if(version.indexOf("SP1") == -1 && version.indexOf("SP2") == -1 && version.indexOf("8.93") ==-1 &&
          version.indexOf("8.94") ==-1 && version.indexOf("8.95") ==-1 && version.indexOf("8.96") ==-1
          && version.indexOf("9.1") ==-1 && version.indexOf("9.0") ==-1)
                    return false;
              else
                    return true;

   }



   /**
    * Accepts the same markers as isPreScfDeploymentServer plus 9.2.0, 9.2.1 and 9.2.2, so it
    * returns true for every version that isPreScfDeploymentServer accepts.
    */
   private boolean isPre9230DeploymentServer(String version){

        if(version.indexOf("SP1") == -1 && version.indexOf("SP2") == -1 && version.indexOf("8.93") ==-1 &&
          version.indexOf("8.94") ==-1 && version.indexOf("8.95") ==-1 && version.indexOf("8.96") ==-1
          && version.indexOf("9.1") ==-1 && version.indexOf("9.0") ==-1
          && version.indexOf("9.2.0") == -1
          && version.indexOf("9.2.1") == -1
          && version.indexOf("9.2.2") == -1)
                    return false;
              else
                    return true;

   }


  /**
   * The jar name depends only on the version and the day. A jar built earlier the same day is
   * deleted first and replaced.
   */
  private void createParWindows(File manifestDir, String componentType, String version) throws Exception{

         String jarPath = E1Agent.getAgent().getComponentsDir().getAbsolutePath()
                             + File.separatorChar + version + ".Release.DS.Win32_"+getFormattedDateforManifest()+".jar";


         File jar = new File(jarPath);

         if(jar.exists())
               jar.delete();

         // The manifest must be written into manifestDir before the directory is packed into the
         // jar.
         createScfManifest(manifestDir.getPath(), componentType, version);
         E1AgentUtils.createJarFile(jarPath, manifestDir.getPath(), true);
         logger.log(Level.FINE, "createParWindows finished.");

  }



   /**
    * An existing scf-manifest.xml is removed before the new one is written. If the write fails, no
    * manifest is left and no error is raised.
    */
   private void createScfManifest(String path, String componentType, String version){

       String comment = "Pre 9.2.0 Component";
       if(componentType != null && !componentType.equals(""))
        comment = componentType;

         File file = new File(path, "scf-manifest.xml");
         if (file.exists()) {
             file.delete();
         }

         XMLDocument doc = new XMLDocument();
         XMLElement root = (XMLElement) doc.appendChild(doc.createElement("scf-manifest"));
         root.setAttribute("targetType", targetType);
         root.setAttribute("platform", "windows");
         root.setAttribute("version", version);
         root.setAttribute("componentName", "EnterpriseOne Deployment Server");
         String description = "EnterpriseOne Deployment Server "  + version + " " + getFormattedDateforManifest();

         root.setAttribute("description", description);
         // The manifest declares agent level 131 as the minimum and Release as the mode.
         root.setAttribute("minimumAgentLevel", "131");
         root.setAttribute("mode", "Release");
         FileOutputStream fos = null;
         try {
             fos = new FileOutputStream(path + File.separatorChar + "scf-manifest.xml");
             doc.print(fos);
         } catch (Throwable localThrowable1) {
             // write failures are ignored
         } finally {
             if (fos != null) {
                 try {
                     fos.close();
                 } catch (Throwable localThrowable2) {
                 }
             }
         }

   }



 File getScfTargetDirectory(){

     return scfTargetDir;

 }



   /**
    * Finds a directory for the E1LOG, LOG1 and LOG2 log files. It first uses the folder of the
    * depserver_debug "debugfile" attribute. If no such bean exists, next() throws and logdir stays
    * null.
    */
   private void configureJdeLogProperties(){

        String logdir = null;
        ObjectName os;
        ObjectName on;
        try {

            os = ObjectName.getInstance("jde:targetType=depserver,instanceName="+instanceName+",metricName=depserver_debug,*");
            Set<ObjectName> conns = mBeanServer.queryNames(os, null);
            on = conns.iterator().next();
            String logfile = (String)mBeanServer.getAttribute(on,"debugfile");
            if(logfile != null && logfile.length() > 0)
                logdir = (new File(logfile)).getParentFile().getAbsolutePath();
            else
                logdir = null;
        } catch (Exception e) {
            logdir = null;
        }

        try {

        ObjectName ljpm = ObjectName.getInstance("jde:instanceName="+instanceName+",targetType="+targetType+",metricName=jdelog.properties_manager,metricType=config");

        // The manager is built only when its MBean is not yet registered. A construction failure
        // is rethrown and then swallowed by the outer catch.
        if(!mBeanServer.isRegistered(ljpm)) {
            try {

            Object tmpCfgFile = null;

                    File jdeLogPropFile = new File(getInstallPath() + File.separatorChar + "system" + File.separatorChar + "classes" + File.separatorChar + JdelogPropertiesManager.JDELOG_PROP_FILE_NAME);

           jdelogPropertiesManager = new JdelogPropertiesManager(instanceName,targetType,
                                                          jdeLogPropFile.getAbsolutePath());
            } catch(Exception e) {
                logger.log(Level.WARNING, "Unable to create the jdelog.properties manager object for '"+instanceName+
                           "'. Can't configure the properties file now.", e);
                throw e;
            }
        }
        // Registration is checked again here instead of using an else branch, so this block is
        // reached both for an existing manager and after the one created above.
        if(mBeanServer.isRegistered(ljpm)) {

            String[] logObjectNames = { "E1LOG", "LOG1", "LOG2" };
            for(int i=0; i<logObjectNames.length; i++) {
                on = (ObjectName)mBeanServer
                        .invoke(ljpm, "getLogObjectName", new Object[]{ logObjectNames[i] },
                                new String[]{"java.lang.String"});
                // A log name without a matching log object is skipped.
                if(on == null) {
                    continue;
                }
                String filename = (String)mBeanServer.getAttribute(on, "logFile");
                String fileName = null;
                try {
                    if(logObjectNames[i].equals("E1LOG")) {
                        fileName = new String("e1root.log");
                    }
                    else if(logObjectNames[i].equals("LOG1")) {
                        fileName = new String("jas.log");
                    }
                    else if(logObjectNames[i].equals("LOG2")) {
                        fileName = new String("jasdebug.log");
                    }
                    File myFile = new File(filename);
                    // A log file whose parent is not a directory, or is the filesystem root, is
                    // moved to logdir when it is known. Otherwise it goes to the install path.
                    if (!myFile.getParentFile().isDirectory() || (myFile.getParent().equals("/") || myFile.getParent().equals("\\"))) {
                        logger.fine("The parent of the above file is invalid. This location needs to be re-configured.");
                        if(logdir != null) {
                           mBeanServer.setAttribute(on, new Attribute("logFile", logdir + File.separatorChar + fileName));
                        } else  {
                            mBeanServer.setAttribute(on, new Attribute("logFile", getInstallPath() +
                                    File.separatorChar + "logs" + File.separatorChar + fileName));
                        }
                    }
                }
                catch (Exception e) {
                    logger.fine("The parent of the above file is invalid. This location needs to be re-configured.");
                    if(logdir != null) {
                        mBeanServer.setAttribute(on, new Attribute("logFile", logdir + File.separatorChar + fileName));
                    } else {
                        mBeanServer.setAttribute(on, new Attribute("logFile", getInstallPath() +
                                File.separatorChar + "log" + File.separatorChar + fileName));
                    }

                }
            }
        }
    }
    catch(Throwable t) {
        logger.info("Caught exception"+t);
    }

}


   /**
    * Creates the config.properties manager only when its MBean is not registered and the SCF
    * target directory exists. The config subfolder is created if needed.
    */
   private void registerConfigProperties() {

        logger.fine("Registering the config.properties ");
        try {

            ObjectName ljpm = ObjectName.getInstance("jde:instanceName="+instanceName+",targetType="+targetType+",metricName=config.properties_manager,metricType=config");


            // See if we have registered our mbean already
            if (!mBeanServer.isRegistered(ljpm)) {
                if (scfTargetDir.exists()) {
                    // The config directory lives under the SCF target directory:
                    // .../config/config.properties
                    File cfgPropDir = new File(scfTargetDir.getAbsolutePath() + File.separatorChar + "config");
                    if (!cfgPropDir.exists()) {
                        cfgPropDir.mkdir();
                        logger.log(Level.FINE, "Created config dir at "+cfgPropDir.getAbsolutePath());
                    }
                    // Create the manager for the config.properties file
                    configPropertiesManager = new ConfigPropertiesManager(this,cfgPropDir.getAbsolutePath()+File.separatorChar+ConfigPropertiesManager.CONFIG_PROP_FILE_NAME);
                }
            }
        }
        catch (Throwable t) { logger.info("Caught exception"+t); }

    }

    /**
     * Deletes the backup directory if it is still there, then renames the current
     * directory to the backup location.
     * @param currentDir
     * @param backupTR
     * @param currentLabel
     * @return true when the rename succeeded
     */

    private boolean genericRename(String currentDir, String backupTR, String currentLabel) throws Exception {

        // Moves currentDir to backupTR. It either returns true or throws, so a false result never
        // reaches callers.
        File orgDirectoryLocation = new File(currentDir);
        File backupLocation = new File(backupTR);

        String zeroLengthString = "";
        try{

            // Canonical paths are validated so that ".." segments or links cannot step outside the
            // allowed directories.
            E1AgentUtils.checkForValidDirectory(orgDirectoryLocation.getCanonicalPath(), getDirectoryPathsForValidation());
            E1AgentUtils.checkForValidDirectory(backupLocation.getCanonicalPath(), getDirectoryPathsForValidation());



        }
        catch(Exception e){

            zeroLengthString = MessageFormat.format(
                    "genericRename: Error invalid directory orgDirectoryLocation: {0} or backupLocation: {1}. ",
                    orgDirectoryLocation.getCanonicalPath(), backupLocation.getCanonicalPath());
            logger.log(Level.WARNING, zeroLengthString);
            throw new Exception(zeroLengthString);
        }

        // Delete the backup directory if it exists
        if (backupLocation.exists()) {

            String str = "Generic: Delete backup directory " + backupLocation.getAbsolutePath();
            logger.log(Level.FINER, str);

            boolean deleted = E1AgentUtils.recursiveDelete(backupLocation);

            if (!deleted)
                throw new Exception("The backup directory could not be deleted. Cannot change the tools release");
        }

        if (orgDirectoryLocation.renameTo(backupLocation)) {
            // success
            logger.log(Level.FINE,
                    "Successfully renamed the {0} directory from  {1} to  {2}.",
                        new Object[]{currentLabel, orgDirectoryLocation.getAbsolutePath(), backupLocation.getAbsolutePath()});
            return true;
        }
        else {

            zeroLengthString = MessageFormat.format(
                    "Failed to rename {0} directory from {1} to {2}. The tools release will not proceed.", 
                    currentLabel, orgDirectoryLocation.getAbsolutePath(), backupLocation.getAbsolutePath());
            logger.log(Level.WARNING, zeroLengthString);
            throw new Exception(zeroLengthString);
        }

    }

    /**
     *
     * updateWebDevSettings:
     *
     * Modify the webdev settings on the deployment server using a reg file
     * and reg.exe.
     *
     * This modification is needed when activating a
     * Tools Release on a deployment server.
     *
     * The relative path from the install path is determined
     * based on the version of the deployment server.
     *
     *
     * @throws Exception
     *
     */
    private boolean updateWebDevSettings(String installPath) throws Exception {

        String webRelPath = "";

        // Read the WebInfDir from the registry.
        boolean bWebDir = getwebDirINIpath();

        if (!bWebDir) {
            logger
                    .log(
                            Level.WARNING,
                            "Error reading the WebInfDir In the registry. Unable to change the Tools Release of the Deployment Server ");

            return false;
        }

        // Read the version to choose the web client path.
        String versionNumber = "";

        // Index 0 selects the version-style entry read from ptf.log. Any failure is replaced by a
        // generic exception, so the cause is lost.
        try {
            // read the version from the ptf.log
            versionNumber = readDeploymentServerFile(getInstallPath(), 0);
        } catch (Exception e) {
            throw new Exception(
                    "Read ptf.log fail on the deployment server");

        }

        String webName = "";
        String webInfDir = "";

        // Current web inf path, used to check whether the registry
        // already points to the right server.
        webInfDir = getWebInfPath();

        // For 9.1 SP2/SP1, 8.9 use the oc4j server,
        // otherwise use the JAS server
        if ((versionNumber.indexOf("SP1") > -1)
                || (versionNumber.indexOf("SP2") > -1)
                || (versionNumber.indexOf("8.9") > -1)
                || (versionNumber.indexOf("9.1") > -1)) {
            if ((webInfDir.indexOf("OC4J") > -1)
                    || (webInfDir.indexOf("oc4j") > -1)) {
                // The registry already points at an OC4J web client, so no reg file is written and
                // reg.exe is not run.
                return true;

            }

            // Create the path to the Html server
            String webInfPath = getRegInstallPath().replaceAll("\"", "");

            // Backslashes are doubled because the value is written as a quoted string into a .reg
            // file, where a backslash must be escaped; the surrounding quotes become part of that
            // value.
            webRelPath = "\"" + webInfPath
                    + "\\\\system\\\\oc4j\\\\j2ee\\\\home\\\\applications\\\\webclient.ear\\\\webclient\"";

        } else {
            if ((webInfDir.indexOf("JAS") > -1)
                    || (webInfDir.indexOf("jas") > -1)) {
                // The registry already points at a JAS web client, so nothing is rewritten.
                return true;

            }

            // Create the path to the Html server
            String webInfPath = getRegInstallPath().replaceAll("\"", "");

            webRelPath = "\"" + webInfPath
                    + "\\\\system\\\\JAS\\\\webclient.ear\\\\webclient.war\"";

        }


        String webDevRegPath = "";
        String msgString = "";
        msgString = "Create the file and update the  Registry setting for webInfDev path:  "
                + webRelPath;

        logger.log(Level.FINE, msgString);

        //Create the reg file
        webDevRegPath = getScriptDir() + File.separatorChar
                +  "WebDevRegistry.reg";
        File fDevWeb = new File(webDevRegPath);

        // An older reg file is removed first so that createNewFile() succeeds. If the delete
        // fails, createNewFile() returns false and only a warning is logged.
        if (fDevWeb.exists())
            fDevWeb.delete();
        boolean bCreateFile = fDevWeb.createNewFile();

        if (bCreateFile) {
            FileWriter fileWrt = new FileWriter(fDevWeb);

            try {

                // get the first line to be written
                String FIRST_LINE_IN_REG = getFirstLineInReg();
                fileWrt.write(FIRST_LINE_IN_REG + "\n");
                fileWrt.write("\n");

                String HIVE = "";
                final String WEBDEV_regPath = "HKEY_LOCAL_MACHINE\\SOFTWARE";
                final String WEBDEV_Wow_Path = "\\Wow6432Node";
                // The closing bracket of the .reg key header is part of this constant, so the
                // other pieces must be joined in front of it and nothing may come after it.
                final String WEBDEV_JDE_Path = "\\JDEdwards\\HTMLWebServer\\]";

                // When get64BitReg() is true the key goes under SOFTWARE directly; otherwise it
                // goes under Wow6432Node. The /reg:64 or /reg:32 switch used for the import below
                // must follow the same flag, or the value lands in the other view.
                if (get64BitReg()) {
                    HIVE = "[" + WEBDEV_regPath + WEBDEV_JDE_Path;
                } else {
                    HIVE = "[" + WEBDEV_regPath + WEBDEV_Wow_Path
                            + WEBDEV_JDE_Path;
                }

                fileWrt.write(HIVE + "\n");
                fileWrt.write("\n");

                String WEBDEV_REG_INFO = "\"WebInfDir\"=" + webRelPath;
                fileWrt.write(WEBDEV_REG_INFO + "\n");

            } catch (Exception e) {
                // Write errors are rethrown with the file path only. The finally blocks below
                // still flush and close the writer.
                String msgStr = MessageFormat
                        .format("updateWebDevSettings:Error process the file: {0}.",
                                webDevRegPath);
                logger.log(Level.WARNING, msgStr);
                throw new Exception(msgStr);
            } finally {

                // An exception thrown here or in the close below replaces any exception already
                // being thrown from the try block.
                try {
                    fileWrt.flush();
                } catch (Exception e2) {
                    String msgStr = MessageFormat
                            .format("updateWebDevSettings:Error flushing the file: {0}.",
                                    webDevRegPath);
                    logger.log(Level.WARNING, msgStr);
                    throw new Exception(msgStr);
                } finally {
                    try {

                        fileWrt.close();
                    } catch (Exception e) {
                        String msgStr = MessageFormat
                                .format("updateWebDevSettings:Error closing the file: {0}.",
                                        webDevRegPath);
                        logger.log(Level.WARNING, msgStr);
                        throw new Exception(msgStr);
                    }
                }
            }

        } else {
            String msg4 = "Error creating the file " + webDevRegPath;
            logger.log(Level.WARNING, msg4);
        }

        // When the file could not be created but an older copy survived, that older copy is what
        // gets imported here.
        if (fDevWeb.exists()) {

            msgString = "Update the registry setting from the file  "
                    + webDevRegPath;

            logger.log(Level.FINE, msgString);

            
            E1AgentUtils.CommandLineReader command = null;
            if (get64BitReg()) {
                command = E1AgentUtils.CommandLineReader
                        .getInstance(new String[] { "reg.exe", "import",
                                webDevRegPath, "/reg:64" });
            } else {
                command = E1AgentUtils.CommandLineReader
                        .getInstance(new String[] { "reg.exe", "import",
                                webDevRegPath, "/reg:32" });
            }

            // A non-zero exit code from reg.exe is only logged. The outcome of this method rests
            // on the re-read of the registry below.
            int rc = command.getExitCode();
            if (rc != 0)
                logger.log(Level.WARNING,
                        "The update to the webdev setting failed: {0}",
                        new Object[] { command.getStderr() });

            // double check that the webDev path has been updated


            bWebDir = getwebDirINIpath();

            if (!bWebDir) {
                logger
                        .log(
                                Level.WARNING,
                                "Error reading the WebInfDir In the registry. Unable to change the Tools Release of the Deployment Server ");

                return false;
            }
        } else {
            String msg5 = MessageFormat
                    .format(
                            "Error finding the registry file {0} to update the registry.",
                            webDevRegPath);
            logger.log(Level.WARNING, msg5);
            return false;
        }

        return true;
    }

    @Override
	public String retrieveInstanceVersion() {
		return getVersion();
	}

    /**
     * copySystemToVersionPath: Copies the system directory from the specified
     * location into the version directory and deletes the original.
     *
     * Checks are done to verify the directories.
     *
     * @param downloadLocation,
     *            The TR Download directory
     * @param backupLocation,
     *            The location where all the system files
     *            are saved from each TR.
     * @param systemStr,
     *            the name of the directory to copy
     * @param bBackupDirExists
     *            set to true to delete the backup directory
     *
     * @return exitStatus, SUCCESS_COPY if the copy was successful,
     *         ROLLBACK if a rollback is needed, otherwise
     *         FAILURE_NO_ROLLBACK.
     *
     * @throws Exception
     *
     */

    private int copySystemToVersionPath(String downloadLocation,
            String backupLocation, String systemStr, boolean bBackupDirExists)
            throws Exception {

        File orgDirectoryLocation = new File(downloadLocation
                + File.separatorChar + systemStr);
        File backupDirectory = new File(backupLocation);

        int exitStatus = SUCCESS_COPY;

        String msgStr = "";
        try {
            // The source must pass both path lists and the backup only the validation list. Any
            // failure returns FAILURE_NO_ROLLBACK before anything on disk is touched.
            E1AgentUtils.checkForValidDirectory(orgDirectoryLocation
                    .getCanonicalPath(), getINIDirectoryPaths());
            E1AgentUtils.checkForValidDirectory(backupDirectory
                    .getCanonicalPath(), getDirectoryPathsForValidation());
            E1AgentUtils.checkForValidDirectory(orgDirectoryLocation
                    .getCanonicalPath(), getDirectoryPathsForValidation());
        } catch (Exception e) {
            msgStr = MessageFormat
                    .format(
                            "copySystemToVersionPath: Error invalid directory orgDirectoryLocation: {0} or backupLocation: {1}. ",
                            orgDirectoryLocation.getCanonicalPath(),
                            backupDirectory.getCanonicalPath());
            logger.log(Level.WARNING, msgStr);
            return FAILURE_NO_ROLLBACK;
        }

        // delete the existing backup directory first

        if (bBackupDirExists && (backupDirectory.exists())) {

            msgStr = "Delete backup directory "
                    + backupDirectory.getAbsolutePath();

            logger.log(Level.FINER, msgStr);

            boolean bDelete = E1AgentUtils.recursiveDelete(backupDirectory);
            // If the delete fails, no copy is attempted. Part of the old backup may already be
            // gone at this point.
            if (!bDelete) {
                msgStr = MessageFormat
                        .format(
                                "copySystemToVersionPath: The backup directory could not be deleted: {0}. Cannot change the tools release. ",
                                backupDirectory.getAbsolutePath());
                logger.log(Level.WARNING, msgStr);
                exitStatus = FAILURE_NO_ROLLBACK;
            }
        }

        if (exitStatus == SUCCESS_COPY) {

            boolean bRc = E1AgentUtils.copyDirectory(orgDirectoryLocation,
                    backupDirectory);

            if (bRc) {

                msgStr = "Successfully copied directory {0} to "
                        + "Version directory  {1} for " + "directory {2}";
                logger.log(Level.FINE, msgStr, new Object[] {
                        orgDirectoryLocation.getAbsolutePath(),
                        backupDirectory.getAbsolutePath(), systemStr });

                // This assignment changes nothing, since exitStatus is already SUCCESS_COPY on
                // this path.
                exitStatus = SUCCESS_COPY;

            } else {

                msgStr = MessageFormat
                        .format(
                                "Failed to copy directory {0} for version backup to {1} for "
                                        + "directory {2};  the tools release will not proceed. Rollback.",
                                orgDirectoryLocation.getAbsolutePath(),
                                backupDirectory.getAbsolutePath(), systemStr);

                logger.log(Level.WARNING, msgStr);
                exitStatus = ROLLBACK;

            }

            // The source is deleted only after a successful copy, so a failed copy never loses the
            // system directory.
            if (exitStatus == SUCCESS_COPY) {

                bRc = E1AgentUtils.recursiveDelete(orgDirectoryLocation);

                // A copy whose source cannot be removed counts as ROLLBACK, because the leftover
                // directory would get in the way of later steps.
                if (!bRc) {
                    msgStr = MessageFormat
                            .format(
                                    "The {0} could not be deleted, will stop the install. This will cause issues later if continue.",
                                    orgDirectoryLocation.getAbsolutePath());
                    logger.log(Level.WARNING, msgStr);
                    exitStatus = ROLLBACK;
                }

            }

        }

        return exitStatus;

    }

    /**
     * installMultiFoundation - Adds a new foundation to the OneWorld server.
     *
     * Step 0 - all steps below
     *
     * Step 2 - JRE Folder copied to the temp download directory
     *
     * Step 3 - system directory compressed in the temp download directory
     *
     * Step 4 - Install Manager Client Directories setup
     *
     * Step 5 - Finishing Step
     *
     * @param downloadLocation,
     *            TR location drive
     * @param foundationInfo,
     *            mapped drive location, used when bUseMappedDrive
     *            is set
     * @param bUseMappedDrive,
     *            set to true to use the mapped drive
     * @param jre64BitLocation,
     *            location of the JRE to copy
     * @param step,
     *            Specifies which part of the multi-foundation
     *            install to perform.
     *
     * @return status, "failed" if the system directory could not be
     *         compressed, otherwise "success"
     *
     * @throws Exception
     *
     */
    private String installMultiFoundation(String downloadLocation,
            String foundationInfo, boolean bUseMappedDrive,
            String jre64BitLocation, String step) throws Exception {

        String status = "success";
        String versionNumber = "";
        String msgString = "";

        // Copy the JRE


        String tempDownloadLocation = downloadLocation + File.separatorChar
                + "TRdownload";
        logger.log(Level.FINE, "Multi-foundation Step: {0}.", new Object[] { step });
        if (step.equals("0") || step.equals("2")) {
            // Step 2
            logger
                    .log(Level.FINE,
                            "Step 2: Copy the JRE from {0} to the "
                                    + "temporary download path {1}  ",
                            new Object[] { jre64BitLocation,
                                    tempDownloadLocation });


            // With a mapped drive, the JRE is copied with foundationInfo as its second argument;
            // otherwise downloadLocation is passed twice.
            if (bUseMappedDrive)
                copyJREtoLocation(downloadLocation, foundationInfo,
                        tempDownloadLocation, jre64BitLocation);
            else
                copyJREtoLocation(downloadLocation, downloadLocation,
                        tempDownloadLocation, jre64BitLocation);
        }

        if (step.equals("0") || step.equals("3")) {
            // Step 3.
            // Compress the system directory for the foundation
            logger.log(Level.FINE,
                    "Step 3: Compress system in the temp download path {0}.",
                    new Object[] { tempDownloadLocation });

            boolean bPTFSuccess = true;
            // compress the download path
            bPTFSuccess = compressSystem(tempDownloadLocation,
                    tempDownloadLocation);

            // A compression failure does not stop the method. It only marks the result "failed"
            // and later steps still run, so a "success" from step 4 or 5 run on its own says
            // nothing about step 3.
            if (!bPTFSuccess) {
                status = "failed";
                msgString = MessageFormat
                        .format(
                                "Unable to compress the system directory {0} to create "
                                        + "the systemcomp folder. Compress the foundation during Package build.",
                                tempDownloadLocation);
                logger.log(Level.WARNING, msgString);

            }
        }

        // Step 4
        if (step.equals("0") || step.equals("4")) {
            logger
                    .log(
                            Level.FINE,
                            "Step 4: Setup the OneWorld Client Install Directories in the temp Download directory {0}.",
                            new Object[] { tempDownloadLocation });

            // Read the version number from the ptf.log
            // in the temp download directory.
            versionNumber = readDeploymentServerFile(tempDownloadLocation, 0);
            // The download version is stored before the ThirdParty cleanup, because
            // isDownloadPre925 reads it back through getDownloadVersion().
            setDownloadVersion(versionNumber);

            // Rename Client to OneWorld Client Install
			String orgClientDir = tempDownloadLocation + File.separatorChar + "client";
            String newClientDir = tempDownloadLocation + File.separatorChar + "OneWorld Client Install";
            try {
                // The client directory is renamed before ThirdParty is copied into it, so that
                // copy targets "OneWorld Client Install".
                genericRename(orgClientDir, newClientDir, "OneWorld Client Install");
            } catch (Exception e1) {
                msgString = MessageFormat.format("Failed to rename {0} to {1}", orgClientDir, newClientDir);
                logger.log(Level.WARNING, msgString);
                throw new Exception(msgString);
            }

            // copy the ThirdParty directory of the
            // temp download directory into the
			// OneWorld Client Install directory
            File threeDirectory = new File(tempDownloadLocation
					+ File.separatorChar + "ThirdParty");
            
            File OWFilePath = new File(newClientDir);
            
            // Delete ORACLE & SSE folder unless the download is pre 925
            if (!isDownloadPre925(getDownloadVersion())) {
                String thirdDir = tempDownloadLocation + File.separatorChar + "ThirdParty"; 
            // delete Oracle/caps
            deleteOWcomponent(tempDownloadLocation, thirdDir, "ORACLE", false);
            
            // delete SSE/caps
            deleteOWcomponent(tempDownloadLocation, thirdDir, "SSE", false);
            }
            
            
            boolean bRcFileCopy = E1AgentUtils.copyDirectory(threeDirectory,
            		OWFilePath);

            if (!bRcFileCopy) {
                status = "failed";
                msgString = MessageFormat
                        .format(
                                "Failed to copy directory {0} to {1} ;  "
                                        + "the tools release will not proceed.",
                                threeDirectory.getAbsolutePath(),
									OWFilePath.getAbsolutePath());
                logger.log(Level.WARNING, msgString);
    
                throw new Exception(msgString);
            } 
            logger.log(Level.FINE,
                    "Successfully copied directory {0} to directory  {1} ",
                    new Object[] { threeDirectory.getAbsolutePath(),
							OWFilePath.getAbsolutePath() });

            // delete the Third Party directory from the download
            // path.
            logger.log(Level.FINE, "Delete download Third Party Path: " +
					threeDirectory.getAbsolutePath());
            // The result of this delete is ignored, so a ThirdParty directory that cannot be
            // removed does not stop the step.
            E1AgentUtils.recursiveDelete(threeDirectory);

            String mapDir = "";

            // mapDir is the current client install used as the source for InstallManager.htm, misc
            // and jdbc. It sits under foundationInfo for a mapped drive and under the install path
            // otherwise.
            if (bUseMappedDrive) {
                // Set the paths

                mapDir = foundationInfo + File.separatorChar
                        + "OneWorld Client Install";

                try {
                    E1AgentUtils.checkForValidDirectory(tempDownloadLocation,
							getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(tempDownloadLocation,
							getDirectoryPathsForValidation());
                    E1AgentUtils.checkForValidDirectory(foundationInfo,
							getDirectoryPathsForValidation());
                    E1AgentUtils.checkForValidDirectory(mapDir,
							getDirectoryPathsForValidation());
                } catch (Exception e) {
                    msgString = MessageFormat
                            .format(
                                    "installMultiFoundation Step 4a: Error invalid directories: {0} or {1} ",
									tempDownloadLocation, foundationInfo);
                    logger.log(Level.WARNING, msgString);
                    throw new Exception(msgString);
                }

                // Process the oraparams.ini file for the multi-foundation
                // environment
                try {
                    processOraparamIni(tempDownloadLocation, foundationInfo);
                } catch (Exception e) {
					logger.log(Level.WARNING, "installMultiFoundation Step 4a: Error processing oraparams.ini");
					throw new Exception("installMultiFoundation Step 4a: Error processing oraparams.ini");
                }

            } else {

                mapDir = getInstallPath()
                        + File.separatorChar + "OneWorld Client Install";

                try {
                    E1AgentUtils.checkForValidDirectory(tempDownloadLocation,
							getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(tempDownloadLocation,
							getDirectoryPathsForValidation());
                    E1AgentUtils.checkForValidDirectory(mapDir,
							getDirectoryPathsForValidation());

                } catch (Exception e) {
                    msgString = MessageFormat
                            .format(
                                    "installMultiFoundation Step 4b: Error invalid directories tempDownLoad: {0} or currentOWPath: {1} ",
									tempDownloadLocation, mapDir);
                    logger.log(Level.WARNING, msgString);
                    throw new Exception(msgString);
                }

                // Process the oraparams.ini file for the multi-foundation
                // environment
                try {
                    processOraparamIni(tempDownloadLocation, getInstallPath());
                } catch (Exception e) {
					logger.log(Level.WARNING, "installMultiFoundation Step 4b: Error processing oraparams.ini");
					throw new Exception("installMultiFoundation Step 4b: Error processing oraparams.ini");
                }

            }

			// copy the InstallManager.htm file
            // to the new client install directory
            msgString = MessageFormat.format(
                "Copy the InstallManager.htm file from {0} to {1} .",
						getInstallPath(), tempDownloadLocation);

            logger.log(Level.FINE, msgString);

            try {
				E1AgentUtils.checkForValidDirectory(mapDir, getINIDirectoryPaths());
				E1AgentUtils.checkForValidDirectory(OWFilePath.getCanonicalPath(), getINIDirectoryPaths());
				E1AgentUtils.checkForValidDirectory(mapDir, getDirectoryPathsForValidation());
				E1AgentUtils.checkForValidDirectory(OWFilePath.getCanonicalPath(), getDirectoryPathsForValidation());

            } catch (Exception e) {
                msgString = MessageFormat.format(
                        "installMultiFoundation: Error invalid directory currentOWPath: {0} or OWFilePath: {1}. ", mapDir,
						OWFilePath.getCanonicalPath());
                logger.log(Level.WARNING, msgString);
                throw new Exception(msgString);
            }
            
            // The htm file is copied into the new client directory before updateHTMFile edits it
            // for the multi-foundation layout.
            E1AgentUtils.copyFile(new File(mapDir, "InstallManager.htm"),
					OWFilePath);
            msgString = MessageFormat.format(
                    "Modified the InstallManager.htm file in  {0}.", tempDownloadLocation);
            logger.log(Level.FINE, msgString);

            // Modify the installManager.htm file for
            // multi-foundation
            try {

                if (bUseMappedDrive)
                    updateHTMFile(tempDownloadLocation, foundationInfo,
                            bUseMappedDrive);
                else
                    updateHTMFile(tempDownloadLocation, "",
                            bUseMappedDrive);

            } catch (Exception e) {
                msgString = "installMultiFoundation: Error processing the installManager.htm file, step 4. ";
                logger.log(Level.WARNING, msgString);
                throw new Exception(msgString);
            }

            // copy the misc directory into the new client install directory
            File miscDir = new File(mapDir + File.separatorChar + "misc");

            try {
                E1AgentUtils.checkForValidDirectory(miscDir
                        .getCanonicalPath(), getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(OWFilePath.getCanonicalPath(),
						getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(miscDir
                        .getCanonicalPath(), getDirectoryPathsForValidation());
                E1AgentUtils.checkForValidDirectory(OWFilePath.getCanonicalPath(),
						getDirectoryPathsForValidation());

            } catch (Exception e) {
                msgString = MessageFormat
                        .format(
                                "installMultiFoundation: Error invalid directory miscFile: {0} or OWFilePath: {1}. ",
								miscDir.getCanonicalPath(), OWFilePath
										.getCanonicalPath());
                logger.log(Level.WARNING, msgString);
                throw new Exception(msgString);
            }

            bRcFileCopy = E1AgentUtils.copyDirectory(miscDir,
					OWFilePath);
            if (!bRcFileCopy) {
                status = "failed";
                msgString = MessageFormat
                        .format(
                                "Failed to copy directory {0} to {1} ;  "
                                        + "the tools release will not proceed.",
                                miscDir.getAbsolutePath(), OWFilePath
										.getAbsolutePath());
                logger.log(Level.WARNING, msgString);
                throw new Exception(msgString);

            } else {

                logger.log(Level.FINE,
						"Successfully copied directory {0} to directory  {1} ",
						new Object[] { miscDir.getAbsolutePath(),
								OWFilePath.getAbsolutePath() });


            }

            // Copy the ASU and ESU directory to the
            // client install
            // directory
            String tempVersion = "";
            try {
                tempVersion = readDeploymentServerFile(tempDownloadLocation, 1);
            } catch (Exception e) {
                throw new Exception(
                        "Read ptf.log fail on the deployment server");
            }

            // ASU and ESU directories are copied only when the download is not older than 9.2.3.0.
            if (!isPre9230DeploymentServer(tempVersion)) {
                copyIntoESUASUDir(tempDownloadLocation, tempDownloadLocation,
						true);
            }

            // copy the 'jdbc' folder under the ..\ThirdParty\WebDevFeature\WLSH4A
            // directory from the current client install directory to the new client directory
            File jdbcFile = new File(mapDir + File.separatorChar
                    + "ThirdParty" + File.separatorChar + "WebDevFeature"
                    + File.separatorChar + "WLSH4A" + File.separatorChar
                    + "jdbc");

            File WLSH4AFile = new File(newClientDir + File.separatorChar
                    + "ThirdParty" + File.separatorChar + "WebDevFeature"
                    + File.separatorChar + "WLSH4A");

            try {
                E1AgentUtils.checkForValidDirectory(jdbcFile
                        .getCanonicalPath(), getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(WLSH4AFile
                        .getCanonicalPath(), getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(jdbcFile
                        .getCanonicalPath(), getDirectoryPathsForValidation());
                E1AgentUtils.checkForValidDirectory(WLSH4AFile
                        .getCanonicalPath(), getDirectoryPathsForValidation());

            } catch (Exception e) {
                msgString = MessageFormat
                        .format(
                                "installMultiFoundation: Error invalid directory jdbcWLSH4AFile: {0} or WLSH4AFile: {1}. ",
								jdbcFile.getCanonicalPath(), WLSH4AFile
										.getCanonicalPath());
                logger.log(Level.WARNING, msgString);
                throw new Exception(msgString);
            }

            // copy the jdbc folder if it exists
            if (jdbcFile.exists()) {

                bRcFileCopy = E1AgentUtils.copyDirectory(jdbcFile, WLSH4AFile);
                if (!bRcFileCopy) {
                    status = "failed";
                    msgString = MessageFormat
                            .format(
                                    "Failed to copy directory {0} to {1} ;  "
                                            + "the tools release will not proceed.",
									jdbcFile.getAbsolutePath(), WLSH4AFile
											.getAbsolutePath());
                    logger.log(Level.WARNING, msgString);
                    throw new Exception(msgString);

                } else {

                    logger.log(
									Level.FINE,
									"Successfully copied directory {0} to directory  {1} ",
									new Object[] { jdbcFile.getAbsolutePath(),
											WLSH4AFile.getAbsolutePath() });

                }
            }

            String jdeploymentNumber = "";

            // read the version from the ptf.log
            try {
                jdeploymentNumber = readDeploymentServerFile(
                        tempDownloadLocation, 1);
            } catch (Exception e) {

                throw new Exception(
                        "Read ptf.log fail on the deployment server");
            }

            // Delete the MF files from the download location.
            deleteMFFile(downloadLocation);

            String foundationName = "F"+ jdeploymentNumber.replace(".", "");

            // Get the version of the orig foundation
            String origJdeploymentNum = "";

            try {
                origJdeploymentNum = readDeploymentServerFile(downloadLocation,
						1);
            } catch (Exception e) {

                throw new Exception(
                        "Read ptf.log fail on the deployment server");
            }

            // Two records are added: one for the new foundation and one for the existing
            // foundation under the name "DEFAULT", whose version is read from downloadLocation
            // itself.
            if (bUseMappedDrive){

                // Add the records for the new and the original foundation
				AddMultFoundationRec(foundationInfo, jdeploymentNumber,
						foundationName, true);
				AddMultFoundationRec(foundationInfo, origJdeploymentNum, "DEFAULT", true);
            } else {

				AddMultFoundationRec(getInstallPath(), jdeploymentNumber,foundationName,false);
				AddMultFoundationRec(getInstallPath(), origJdeploymentNum,"DEFAULT",false);
            }

            // delete the META-INF directory from the temp download location
            E1AgentUtils.recursiveDelete(new File(tempDownloadLocation,
					"META-INF"));
            

            // delete the mbeans-descriptors.xml and scf-manifest.xml under the
            // temp download location
            File mbeansFile = new File(tempDownloadLocation,
            "mbeans-descriptors.xml");
            logger.log(Level.FINE, "Delete: " +
					mbeansFile.getAbsolutePath());
            if (mbeansFile.exists())
            	mbeansFile.delete();
            
            File scfFile = new File(tempDownloadLocation,
            "scf-manifest.xml");
            logger.log(Level.FINE, "Delete: " +
					scfFile.getAbsolutePath());
            if (scfFile.exists())
            	scfFile.delete();
        }

        // Final Step
        if (step.equals("0") || step.equals("5")) {

            // read the version from the new directory
            String newVersion = "";
            try {
                newVersion = readDeploymentServerFile(tempDownloadLocation, 1);

            } catch (Exception e) {

                throw new Exception(
                        "Read ptf.log fail on the deployment server");
            }

            String renamedVersionPath = downloadLocation
                    + File.separatorChar + "foundation_" + newVersion;

            logger
                    .log(Level.FINE,
                            "Step 5: Rename Temp Download directory {0} to version directory {1}.",
							new Object[] { newVersion, renamedVersionPath });


            try {
                // Now rename the tempDownload directory to version path
            	genericRename(tempDownloadLocation, renamedVersionPath, "");

                msgString = MessageFormat
						.format(
								"Download of multi-foundation is complete. New directory is: {0}.",
								renamedVersionPath);


                logger.log(Level.FINE, msgString);

            } catch (Exception e) {
                msgString = MessageFormat.format("Failed to rename {0} to  {1}",
                        tempDownloadLocation, renamedVersionPath);
                logger.log(Level.WARNING, msgString);
                throw new Exception(msgString);
            }

            // if using mapped drive, copy contents of the delivered package to
            // the mapped drive


            if (bUseMappedDrive) {

                try {

                    E1AgentUtils.checkForValidDirectory(renamedVersionPath,
							getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(renamedVersionPath,
							getDirectoryPathsForValidation());
                    E1AgentUtils.checkForValidDirectory(foundationInfo,
							getDirectoryPathsForValidation());
                } catch (Exception e) {
                    msgString = MessageFormat
							.format(
									"installMultiFoundation: Error invalid directory renamedVersionPath: {0} or mappedDrive: {1}. ",
									renamedVersionPath, foundationInfo);
                    logger.log(Level.WARNING, msgString);
                    throw new Exception(msgString);
                }

                // With a mapped drive, the finished foundation is copied onto foundationInfo and
                // the local version directory is then removed. Without one, it stays at
                // foundation_<version> under downloadLocation.
                boolean bRcFileCopy = E1AgentUtils.copyDirectory(new File(
                        renamedVersionPath), new File(foundationInfo));

                if (!bRcFileCopy) {

                    status = "failed";
                    msgString = MessageFormat
							.format(
									"Failed to copy directory {0} to {1}, the tools release will not proceed.",
									renamedVersionPath, foundationInfo);

                    logger.log(Level.WARNING, msgString);
                    throw new Exception(msgString);

                } else {
                    logger.log(
									Level.FINE,
									"Successfully copied directory {0} to directory  {1} ",
									new Object[] { renamedVersionPath,
											foundationInfo });

                }

                try {

                    E1AgentUtils.checkForValidDirectory(renamedVersionPath,
							getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(renamedVersionPath,
							getDirectoryPathsForValidation());
                } catch (Exception e) {
                    msgString = MessageFormat
							.format(
									"installMultiFoundation: Error invalid directory renamedVersionPath: {0}.",
									renamedVersionPath);
                    logger.log(Level.WARNING, msgString);
                    throw new Exception(msgString);
                }

                // Finally remove the version directory
                E1AgentUtils.recursiveDelete(new File(renamedVersionPath));
            }

            // The version field is refreshed from downloadLocation with index 0 before the Windows
            // service is installed.
            version = readDeploymentServerFile(downloadLocation, 0);
            // Install the Windows service for the deployment server.
            installWindowsService(downloadLocation);
        }
        return status;
    }

 /*
     *FUNCTION: changePackageInf  
     *process all package inf files in the package_inf directory: 
     * 1) replace the default SSYS source path in the [FILE] section. 
     * 2) customize feature file(*.INF) names in the [FEATURE] section, e.g. planningplm.inf becomes planningplm_<version>.inf
     * 3) add an MD string to the multifile.txt save file with action type 20
     * 
     * @param  outputDir    directory holding the package_inf folder
     * @param  version      foundation version
     * @param  mappedDrive  take the release folder from the master path
     * @param  mode         save the changed package inf files and use the foundation folder
     * @throws Exception    throw a Exception with the customized message.
     */
    private void changePackageInf(String outputDir, String version, boolean mappedDrive, boolean mode) throws Exception {
       
    	// The package_inf folder is validated against both the INI directory list and the general
    	// validation list before any file in it is read or rewritten. Any failure here is reported
    	// as an invalid directory, whatever the cause.
    	File packageInfDir = new File(outputDir + File.separatorChar + "package_inf");
    	
    	try {
    		
    		E1AgentUtils.checkForValidDirectory(packageInfDir.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(packageInfDir.getCanonicalPath(), getDirectoryPathsForValidation());
	      
    	}
    	catch(Exception e) {
    		String errMessage = MessageFormat.format( "changePackageInf: Error invalid directory folder: {0}. ",packageInfDir.getCanonicalPath());
			logger.log(Level.WARNING, errMessage);   
			throw new Exception(errMessage);
    	}
		
		logger.log(Level.FINE,"Process package inf files: "+packageInfDir.getPath());
		try {
			// Errors from individual files are rethrown with one generic message, so the first
			// failing file stops the rest of the folder.
			listFilesForFolder(packageInfDir, version, outputDir, mappedDrive, mode);
		}
		catch (Exception e) {
			String errMessage = MessageFormat.format( "changePackageInf:Error processing the package inf file in directory {0}.",packageInfDir.getPath());
				logger.log(Level.WARNING, errMessage);
				throw new Exception(errMessage);
		}
	}
	

    
    /**
     * Only plain files directly in packageInfDir are processed. Subdirectories are skipped and not
     * searched.
     */
    private void listFilesForFolder(final File packageInfDir, String version, String outputDir, boolean mappedDrive, boolean mode) throws Exception {
    	
    	for (final File fileEntry : packageInfDir.listFiles()) {
            if (fileEntry.isDirectory()) {
               // Do Nothing
            } else {
                logger.log(Level.FINEST, "listFilesForFolder "+fileEntry.getPath()+ "  " +version );
                try {
					processPackageInf( outputDir, fileEntry.getPath(),version, mappedDrive, mode);
				} catch (Exception e) {
					String errMessage = "listFilesForFolder:Error processing the package inf files: "+e;
					logger.log(Level.WARNING, errMessage);
					throw new Exception(errMessage);
				}
               
            }
        }
    } 

	/* processPackageInf()
	 * FUNCTION: Modify the selected package inf file
	 * return: void
	 * param outputDir :directory of the multifile.txt save file
	 * param file :package inf file
	 * param version :foundation version
	 * param mappedDrive :take the release folder from the master path
	 * param mode :save the changed package inf file and use the foundation folder
	 * throws Exception
	 */

	private void processPackageInf(String outputDir, String file, String version,  boolean mappedDrive, boolean mode) throws Exception {
		logger.log(Level.FINEST,"Process package inf file: "+file);
		String currentRelease = "";
		String jdeDirectory;
		String type;
		boolean isSSYSChanged = false;
		boolean isFeatureChanged = false;
		
		String foundation = "foundation_"+version;
		String  fileMasterPath = getCurrentReleaseMasterPath();
		if( fileMasterPath.isEmpty() ){
    		String errMessage = MessageFormat.format("processPackageInf: The CurrentReleaseMasterPath in the oraparam.ini is empty.  Cannot update {0}. ",file );
			logger.log(Level.WARNING, errMessage);   
			throw new Exception(errMessage);		
    	}
    
    	logger.log(Level.FINEST,"Current Release : "+fileMasterPath);
    	
    	// The master path is expected in UNC form, for example \\DEPSRV\E920. The search starts at
    	// index 3 to skip the leading "\\" and at least one host character, so endDeviceIndex
    	// marks the backslash after the host. A path with no further backslash gives -1, and the
    	// substring call then throws.
    	int endDeviceIndex = fileMasterPath.indexOf('\\', 3);
		// With \\DEPSRV\E920 the device is "DEPSRV" and, on a mapped drive, currentRelease is
		// "E920". The device is upper-cased so the MD entry and the rebuilt paths use one
		// spelling.
		String device = fileMasterPath.substring(2,endDeviceIndex).toUpperCase();
        
		if(mappedDrive) {  // mapped drive: take the release folder from the master path
			currentRelease = fileMasterPath.substring(endDeviceIndex+1);
			jdeDirectory = "\\\\"+device + File.separatorChar + currentRelease;
		}
		else {
			jdeDirectory = "\\\\"+device + File.separatorChar + getCurrentRelease();
		}
		jdeDirectory.trim();
		// This is the default SSYS location the package inf is compared against, for example
		// \\DEPSRV\E920\systemcomp.
		String pkgInfPath = jdeDirectory + File.separatorChar + "systemcomp";
		logger.log(Level.FINEST,"Current pkgInfPath : "+pkgInfPath);
		
		String packageName = "";
		String pathCode = "";
		FileInputStream fstream = new FileInputStream(file);
		BufferedReader br = new BufferedReader(new InputStreamReader(
				fstream));
		StringBuffer buffer = new StringBuffer();
		String line; // String that holds current file line
		try {
			// Read current file line by line
			int readSSYS = 0;
			int readPackageName = 0;
			int readPathCode = 0;
			int isInFeatureList = 0;
			// Each line is matched by at most one branch of this else-if chain, in the order
			// shown. PackageName, pathCode and SSYS are each taken from their first occurrence
			// only; later occurrences are copied unchanged.
			while ((line = br.readLine()) != null) {
				
				
				if (readPackageName == 0 && line.toLowerCase().startsWith("packagename")) {
					line = line.trim();
					// The key is matched case-insensitively but cut by the fixed key length, so
					// any text after "=" is kept as the value, including surrounding blanks inside
					// the value.
					packageName = line.substring("PackageName=".length());
					readPackageName = 1;
				}
				else if (readPathCode == 0 && line.toLowerCase().startsWith("pathcode")) {
					line = line.trim();
					pathCode = line.substring("pathCode=".length());
					readPathCode = 1;
				}
				
				//Update the [FILES] section
				else if ( readSSYS == 0 && line.startsWith("SSYS") ) {
					line = line.trim();
					pkgInfPath = pkgInfPath.trim();
					String ssysPath = line.substring("SSYS=".length()).toLowerCase();
					String defaultPath = pkgInfPath.toLowerCase();
					logger.log(Level.FINEST,"Compare 2 paths for SSYS : "+defaultPath+" and "+ssysPath);
					//update SSYS path in the package_inf
					if(ssysPath.equals(defaultPath) ){
						line = "SSYS="+jdeDirectory+File.separatorChar+foundation+File.separatorChar+"systemcomp";
						isSSYSChanged = true;
						String message = MessageFormat.format("Update package inf {0} default path for SSYS to  {1}. ",file, line );
						logger.log(Level.FINE, message);
					}
					readSSYS = 1;
				}	
				
				//update the [FEATURE] section
				else if ( isInFeatureList == 0 &&  line.equalsIgnoreCase("[FEATURE]") ){
					isInFeatureList = 1;
				}
				else if ( isInFeatureList != 0  ){
					if ( line.startsWith("[") ){
						// The closing section header is not checked again for [FEATURE] in the
						// same pass, so a second [FEATURE] header right after the feature list is
						// treated as an ordinary line.
						isInFeatureList = 0;
					}
					else {
						boolean isFindFeature = DeploymentServer.checkForValidFeature(line, this.getNameOfFeatures() ); 
						if (isFindFeature){
							String feature = line.substring(0, line.toLowerCase().indexOf(".inf"));
							line = feature+"_"+version+".inf";
							isFeatureChanged = true;
							logger.log(Level.FINE,"processPackageInf: Changed feature to"+line+"of package:"+file);	
						}
					}
				}   
				// Every line is rewritten with CRLF endings, whatever the original file used.
				buffer.append(line+"\r\n");

			}
		}
		catch (Exception e){
			String errMessage = MessageFormat.format("processPackageInf: Error in closing {0} ",file);
				logger.log(Level.WARNING, errMessage);
				throw new Exception(errMessage);
		}
		finally {
			// Close the input stream
			try {
					br.close();
			}
			catch (Exception e){
				String errMessage = MessageFormat.format("processPackageInf: Error closing the {0} file.",file);
				logger.log(Level.WARNING, errMessage);
				throw new Exception(errMessage);
			}
		}
		
		//if package inf is changed, save it.	
		if ( ( isSSYSChanged || isFeatureChanged) &&  (mode) ){
			
			// Create file and save changes when package inf changed
			logger.log(Level.FINE,"Save the processed package inf file: "+file);
			BufferedWriter out = new BufferedWriter(new FileWriter(file));
			try {
				
				out.write(buffer.toString());
			}
			catch (Exception e ){
				String errMessage = MessageFormat.format("processPackageInf: Error in writing {0} ",file);
				logger.log(Level.WARNING, errMessage);
				
			}
			finally {
				// close the Output stream
				try {
					out.close();	
				}
				catch (Exception e ){
					String errMessage = MessageFormat.format("processPackageInf: Error in closing the file of {0} ",file);
					logger.log(Level.WARNING, errMessage);
					
				}
				finally {
					try {
						fstream.close();
					}
					catch (Exception e ){
						String errMessage = MessageFormat.format("processPackageInf: Error in closing the stream of {0} ",file);
						logger.log(Level.WARNING, errMessage);
					}
				}
			}
		}
		
		// The MD entry depends only on the SSYS change, not on mode. It is added even when the
		// package inf itself is not saved.
		if( isSSYSChanged ){
			//add "MD" entry to the multifile.txt file
			
			String newVersion = version;
			String versionNumber = newVersion.replace(".", "");
			int index = 4;
			String shortVersion = versionNumber.substring(0, index);
	
			type = "20";
		
	        String checkInfo;
	        
			String devRelease;
			
       	 	if ( mappedDrive ) {
       	 		devRelease = File.separatorChar+currentRelease+File.separatorChar;
       	 	}
       	 	else {
       	 			devRelease = File.separatorChar+getCurrentRelease()+File.separatorChar;
       	 	}
			if ( mode ) {	
				// The version is reassigned only after the file loop, so feature names above
				// always carry the dotted version. In the MD entry it becomes "F9210" in
				// foundation mode, or "DEFAULT" otherwise.
				version = "F"+newVersion.replace(".", "");
				checkInfo = foundation;
				devRelease += (foundation+File.separatorChar);
			}
			else {
				version = "DEFAULT";
				checkInfo = "DEFAULT";
			}
			
			String pathChSaveFile = devRelease + "system";
	        
	        // The fields are comma-separated and the entry ends with ":". The field order is
	        // fixed: MD, package, path code, release, type, short version, version, check folder,
	        // device, save path, bitness.
	        String scriptEntry = "MD,"+packageName+","+pathCode+","+getCurrentRelease()+","+type+","+shortVersion+","+
	        		version + "," + checkInfo + "," + device + "," + pathChSaveFile + "," + getFoundationBitnessFromVersion(versionNumber) + ":";
			addToPackageInfFile(outputDir, scriptEntry);
			
	    }
		
		
    }
	
	/* AddMultFoundationRec()
	 * FUNCTION:add string MF to the multifile.txt save file in order to update the package tables
	 * return: void
	 * param outputDir :directory of the multifile.txt save file
	 * param version :foundation version
	 * param installname :DEFAULT or the name of the foundation install
	 * param mappedDrive :take the release folder from the master path
	 * throws Exception
	 */

	private void AddMultFoundationRec(String outputDir, String version, String installname, boolean mappedDrive) throws Exception {
		logger.log(Level.FINE,"Add string to the multifile.txt to update the package tables.");
		String type;
		String currentRelease = "";
		String jdeDirectory;
		
       
    	String  fileMasterPath = getCurrentReleaseMasterPath();
    	if( fileMasterPath.isEmpty() ){
    		String errMessage = MessageFormat.format("AddMultFoundationRec: The CurrentReleaseMasterPath in the oraparam.ini is empty.  Cannot add string to the multifile.txt to update the package tables.","");
			logger.log(Level.WARNING, errMessage);   
			throw new Exception(errMessage);		
    	}
    
    logger.log(Level.FINEST,"Current Release : "+fileMasterPath);
        
		int endDeviceIndex = fileMasterPath.indexOf('\\', 3);
		String device = fileMasterPath.substring(2,endDeviceIndex).toUpperCase();
        
		if(mappedDrive) { // mapped drive: take the release folder from the master path
			currentRelease = fileMasterPath.substring(endDeviceIndex+1);
			jdeDirectory = "\\\\"+device + File.separatorChar + currentRelease;
			jdeDirectory.trim();
			logger.log(Level.FINEST,"Current jdeDirectory for Mapped drive : "+jdeDirectory);
		}
		else {
			jdeDirectory = "\\\\"+device + File.separatorChar + getCurrentRelease();
			jdeDirectory.trim();
			logger.log(Level.FINEST,"Current jdeDirectory : "+jdeDirectory);
		}
		
		// Type 10 is the default. It becomes 20 only when the mode text contains "Release", which
		// is case-sensitive.
		type = "10";
		if(getMode().contains("Release")) {
			type = "20";
		}
		
		String versionNumber = version;
		versionNumber = versionNumber.replace(".", "");
		int index = 4;
		versionNumber = versionNumber.substring(0, index);
        String origDir;
        
        if( mappedDrive ) {
	        origDir = File.separatorChar+currentRelease+File.separatorChar;
        }
        else {	
        	origDir = File.separatorChar+getCurrentRelease()+File.separatorChar;
        }
      
        String checkFolder;
		// "DEFAULT" is compared case-sensitively. Any other install name is treated as a
		// foundation install and gets the foundation_<version> folder, both as the check folder
		// and in the save path.
		if(installname.equals("DEFAULT")) {
			checkFolder = installname;
		}
		else{
			checkFolder = "foundation_"+version;
			origDir += (checkFolder+File.separatorChar);
		}
		
		String pathChSaveFile = origDir + "system";

		String scriptFile = "MF,"+getCurrentRelease()+","+type+","+versionNumber+","+installname+","+checkFolder+","+device+","+pathChSaveFile+","+getFoundationBitnessFromVersion(version)+":";
		try {
			// A failure writing the MF entry is logged and not thrown, so the caller continues
			// without the package-table record.
			addToPackageInfFile(outputDir, scriptFile);
		}
		catch (Exception e) {
			String errMessage= "Error while writing to the MultiFile.txt save file: "+scriptFile + "Error: " + e;			
			logger.log(Level.WARNING, errMessage);
		}
	}

 /*  Reads the settings from the previous oraparam.ini and writes them into the
  *  oraparam.ini below outputDir, replacing the first line of each of:
  *  DEFAULT_HOME_LOCATION, DEFAULT_HOME_NAME, PackageInfs, CurrentReleaseMasterPath,
  *  SourceTnsnamesPath, DataByPathCode and ConfigToolTimeoutMins.
  */
    public void processOraparamIni(String outputDir, String previousDir) throws Exception {
		
		String file = outputDir + File.separatorChar + "OneWorld Client Install" + File.separatorChar + "install"
				+ File.separatorChar + "oraparam.ini";
		String previousFile = previousDir + File.separatorChar + "OneWorld Client Install" + File.separatorChar + "install"
				+ File.separatorChar + "oraparam.ini";

		boolean isPackageInfsChanged      			= false; 
    	boolean isCurrentReleaseMasterPathChanged 	= false;
    	boolean isSourcetnsnamesChanged         	= false;
    	boolean isConFigToolsChanged         	 	= false;
    	boolean isdatabyPathcodeChanged           	= false;
    	boolean isDefaultHomeLocationChanged		= false;
    	boolean isDefaultHomeNameChanged       		= false;

	
		//get params from the previous oraparam.ini file
		
		logger.log(Level.FINE,"getPararmsFromPrevious "+previousFile);
		try {
			// This must run before the rewrite, because the getters used below return the values
			// it loads.
			getPararmsFromPrevious(previousFile);
		}
		catch (Exception e){
			String errMessage = MessageFormat.format("processOraparamIni: Error in processing previous oraparams.ini: {0}. ", previousFile );
			logger.log(Level.WARNING, errMessage);
			throw new Exception(errMessage);
		}
		
		// The input stream is opened before the path is validated, so a missing file fails here
		// and not in the validation below.
		FileInputStream fstream = new FileInputStream(file);
		
		try {
			E1AgentUtils.checkForValidDirectory(file, getINIDirectoryPaths());
			E1AgentUtils.checkForValidExtension(file,this.getINIExtension() );
			E1AgentUtils.checkForValidDirectory(file, getDirectoryPathsForValidation());	
		}
		catch(Exception e ) {
			String errMessage = MessageFormat.format( "processOraparamIni: Error invalid directory oraparamIniFilea: {0}. ",file);
			logger.log(Level.WARNING, errMessage);
			throw new Exception(errMessage);
		}
		
		BufferedReader br = new BufferedReader(new InputStreamReader( fstream));       
		// Holds text file once referenced file modification is applied
		StringBuffer buffer = new StringBuffer();
		try {
			// original line being processed that will hold 'current line
			String line;
			while ((line = br.readLine()) != null ) {
				if ( isDefaultHomeLocationChanged == false && line.toLowerCase().startsWith("default_home_location") ) {  
					line = "DEFAULT_HOME_LOCATION="+ getDefaultHomeLocation();
					isDefaultHomeLocationChanged = true;
					 logger.log(Level.FINE, "Update oraparam.ini setting DEFAULT_HOME_LOCATION to {0}.",  new Object[]{line});
				}
				else if ( isDefaultHomeNameChanged == false && line.toLowerCase().startsWith("default_home_name" ) ) { 
					line = "DEFAULT_HOME_NAME=" + getDefaultHomeName();
					isDefaultHomeNameChanged = true;
					 logger.log(Level.FINE, "Update oraparam.ini setting DEFAULT_HOME_NAME to {0}.",  new Object[]{line});
				}
				
				else if (isPackageInfsChanged == false && line.toLowerCase().startsWith("packageinfs")) {
					// Update packageinfs path
					line = "PackageInfs=" + getPackageinfPaths();
					isPackageInfsChanged = true;
					 logger.log(Level.FINE, "Update oraparam.ini setting PackageInfs to {0}.",  new Object[]{line});
				}
				
				else if (isCurrentReleaseMasterPathChanged == false && line.toLowerCase().startsWith("currentreleasemasterpath")) {
					line = "CurrentReleaseMasterPath=" + getCurrentReleaseMasterPath();
					
					// The line has already been built, but an empty master path aborts the whole
					// rewrite before anything is written. The original file stays unchanged.
					if( getCurrentReleaseMasterPath().isEmpty() ) {
						String errMessage = MessageFormat.format("processOraparamIni: The CurrentReleaseMasterPath in the previous oraparam.ini is empty.  Cannot update the current oraparam.ini.","");
						logger.log(Level.WARNING, errMessage);
						throw new Exception(errMessage);
					}
			    	
		    		isCurrentReleaseMasterPathChanged = true;
		    		logger.log(Level.FINE, "Update oraparam.ini setting CurrentReleaseMasterPath to {0}.",  new Object[]{line});
				}
				else if (isSourcetnsnamesChanged==false && line.toLowerCase().startsWith("sourcetnsnamespath")) {
					// Update sourcetnsnamespath	
					line = "SourceTnsnamesPath=" + getSourceTnsname();
					isSourcetnsnamesChanged = true;
					logger.log(Level.FINE, "Update oraparam.ini setting SourceTnsnamesPath to {0}.",  new Object[]{line});
				}
				else if (isdatabyPathcodeChanged == false && line.toLowerCase().startsWith("databypathcode")) {
					line ="DataByPathCode="+getdatabyPathcode();
					isdatabyPathcodeChanged = true;
					logger.log(Level.FINE, "Update oraparam.ini setting DataByPathCode to {0}.",  new Object[]{line});
				}
				else if (isConFigToolsChanged == false && line.toLowerCase().startsWith("configtooltimeoutmins")) {
					line ="ConfigToolTimeoutMins="+getConFigTools();
					isConFigToolsChanged = true;
					logger.log(Level.FINE, "Update oraparam.ini setting ConfigToolTimeoutMins to {0}.",  new Object[]{line});
				}

				buffer.append(line + "\r\n");
			}
		}	
		catch (Exception e ) {
			String errMessage = MessageFormat.format("processOraparamIni: Error processing the oraparams.ini file: {0}. ",file );
			logger.log(Level.WARNING, errMessage);
			throw new Exception(errMessage);
		} 
		finally {
				// Close the input stream
				try {
					br.close();
				}
				catch (Exception e){
					String errMessage = MessageFormat.format("processOraparamIni: Error closing the {0} file.",file);
					logger.log(Level.WARNING, errMessage);
					throw new Exception(errMessage);
				}
		}
		
		
		// Creating the FileWriter truncates the file at once. If the validation below then fails,
		// the file is left empty, because the buffered content is only written afterwards.
		BufferedWriter out  = new BufferedWriter(new FileWriter(file));
		try {
			E1AgentUtils.checkForValidDirectory(file, getINIDirectoryPaths());
			E1AgentUtils.checkForValidExtension(file,this.getINIExtension() );

			E1AgentUtils.checkForValidDirectory(file, getDirectoryPathsForValidation());	
		}
		catch(Exception e ) {
			String errMessage = MessageFormat.format( "processOraparamIni: Error invalid directory oraparamIniFileb: {0}. ",file);
			logger.log(Level.WARNING, errMessage);
			throw new Exception(errMessage);
		}
				
		try {		
			out.write(buffer.toString());
		}
		catch (Exception e ) {
			String errMessage = MessageFormat.format("processOraparamIni: Error writing to the oraparamIni File: {0}. ", file);
			logger.log(Level.WARNING, errMessage);
			throw new Exception(errMessage);
		}
		finally {
				try { 
						out.close();
				}
				catch (Exception e ) {
					String errMessage = MessageFormat.format("processOraparamIni: Error closing the oraparamIni File: {0}. ", file);
					logger.log(Level.WARNING, errMessage);
					throw new Exception(errMessage);
				}
				finally {
					try {
						// The input stream is closed again here, after br.close() has already
						// closed it through the reader chain.
						fstream.close();
					}
					catch (Exception e ) {
						String errMessage = MessageFormat.format("processOraparamIni: Error closing the stream oraparamIni File: {0}. ", file);
						logger.log(Level.WARNING, errMessage);
						throw new Exception(errMessage);
					}
				}
			
		}
	}
    
    
    /**
     * Reads each recognised key from the first line that starts with it, matched
     * case-insensitively, and keeps only that first value. Other lines are ignored and nothing is
     * written back.
     */
    public void getPararmsFromPrevious(String previousOraparamIniFile) throws Exception
    {
        // Search this file for the first line starting with DEFAULT_HOME_LOCATION,
        // DEFAULT_HOME_NAME, PACKAGEINFS, CURRENTRELEASEMASTERPATH, DATABYPATHCODE
        // and CONFIGTOOLTIMEOUTMINS, and retrieve each value from after the equals sign to the end of line.
        
        int defaultHomeLocationIsSet = 0;
        int defaultHomeNameIsSet = 0;
        int packageINFIsSet = 0;
        int currentReleaseMasterPathIsSet = 0;
        int dataByPathCodeIsSet = 0;
        int configToolsTimeoutIsSet = 0;
        int insideFileLocationsSection = 0;
        
        // The file is opened before the path checks, so a missing file fails with the open error
        // rather than the validation message.
        FileInputStream fis = new FileInputStream(previousOraparamIniFile);
        try
        {
            // All three checks must pass: an allowed INI directory, an allowed extension and a
            // validated directory. Any failure is rethrown as one generic message.
            E1AgentUtils.checkForValidDirectory(previousOraparamIniFile, getINIDirectoryPaths());
            E1AgentUtils.checkForValidExtension(previousOraparamIniFile, getINIExtension());
            E1AgentUtils.checkForValidDirectory(previousOraparamIniFile, getDirectoryPathsForValidation());
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("getPararmsFromPrevious: Error invalid directory previousOraparamIniFile: {0}. ", previousOraparamIniFile);
            
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        
        BufferedReader br = new BufferedReader(new InputStreamReader(fis));
        StringBuffer newOraparamFileData = new StringBuffer();
        String strLine;
        try
        {
            // Any exception thrown while reading, including a too-short line in a substring call,
            // becomes the generic "Error processing the file" exception in the catch below.
            while ((strLine = br.readLine()) != null)
            {
                // The offsets skip the key plus one character for '=', so
                // "Default_Home_Location=C:\x" gives "C:\x" (21 + 1 = 22). A space around '='
                // would shift the value.
                if ((defaultHomeLocationIsSet == 0) && strLine.toLowerCase().startsWith("default_home_location"))
                {
                    setDefaultHomeLocation(strLine.substring(22));
                    defaultHomeLocationIsSet = 1;
                    continue;
                }
                else if ((defaultHomeNameIsSet == 0) && strLine.toLowerCase().startsWith("default_home_name"))
                {
                    // 17 characters of key plus '=' gives 18.
                    setDefaultHomeName(strLine.substring(18));
                    defaultHomeNameIsSet = 1;
                    continue;
                }
                else if ((packageINFIsSet == 0) && strLine.toLowerCase().startsWith("packageinfs"))
                {
                    // 11 characters of key plus '=' gives 12.
                    setPackageinfPath(strLine.substring(12));
                    packageINFIsSet = 1;
                    continue;
                }
                else if ((currentReleaseMasterPathIsSet == 0) && strLine.toLowerCase().startsWith("currentreleasemasterpath"))
                {
                    // An empty value is allowed here with only a warning. updateHTMFile later
                    // refuses to work with an empty master path.
                    if (strLine.substring(25).isEmpty())
                    {
                        String extraMessage = MessageFormat.format("getPararmsFromPrevious: The setting for [FileLocations] CurrentReleaseMasterPath in {0} is empty.  This may cause problems later.", previousOraparamIniFile);
                        logger.log(Level.WARNING, extraMessage);
                    }
                    // 24 characters of key plus '=' gives 25.
                    setCurrentReleaseMasterPath(strLine.substring(25));
                    currentReleaseMasterPathIsSet = 1;
                    continue;
                }
                else if ((dataByPathCodeIsSet == 0) && strLine.toLowerCase().startsWith("databypathcode"))
                {
                    // 14 characters of key plus '=' gives 15.
                    setdatabyPathcode(strLine.substring(15));
                    dataByPathCodeIsSet = 1;
                    continue;
                }
                else if ((configToolsTimeoutIsSet == 0) && strLine.toLowerCase().startsWith("configtooltimeoutmins"))
                {
                    // 21 characters of key plus '=' gives 22.
                    setConFigTools(strLine.substring(22));  
                    configToolsTimeoutIsSet = 1;
                }
                else
                {
                    continue;
                }
            }
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("getPararmsFromPrevious: Error processing the file: {0}. ", previousOraparamIniFile);

            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        finally
        {
            try
            {
                br.close();
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("getPararmsFromPrevious: Error closing the {0} file.", previousOraparamIniFile);
                
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
            finally
            {
                try
                {
                    fis.close();
                }
                catch (Exception ex)
                {
                    String message = MessageFormat.format("getPararmsFromPrevious: Error closing the stream of {0} file.", previousOraparamIniFile);
                
                    logger.log(Level.WARNING, message);
                    throw new Exception(message);
                }
            }
        }
    } 
     

    /**
     * Rewrites the path keys of the [SVR] section in c:\windows\jde.ini to match the bitness of
     * the new install. All other lines are copied unchanged, and the file is rewritten with CRLF
     * line endings.
     */
    public void setJDEINIsettings(String newInstallPathRoot) throws Exception
    {
        String jdeIniFile = "c:" + File.separatorChar + "windows" + File.separatorChar + "jde.ini";

        int is64BitInstall = 0;
        int foundSVRSectionInJdeIni = 0;

        logger.log(Level.FINE, "Update the jde.ini setting for the bitness installed.");
     
        // bin64 takes precedence over bin32. If neither exists, is64BitInstall stays 0 and the
        // 32-bit values are written.
        if (new File(newInstallPathRoot + File.separatorChar + "system" + File.separatorChar + "bin64").exists())
        {                       
            is64BitInstall = 1;

        }
        else if (new File(newInstallPathRoot + File.separatorChar + "system" + File.separatorChar + "bin32").exists())
        {
            is64BitInstall = 0;

        }
        
        FileInputStream fis = new FileInputStream(jdeIniFile);
        BufferedReader br = new BufferedReader(new InputStreamReader(fis));
        StringBuffer newIniFileData = new StringBuffer();
        String strLine;	
        try
        {    
            while ((strLine = br.readLine()) != null)
            {
                // Only the path settings inside the [SVR] section are rewritten
                if (strLine.equals("[SVR]"))
                {
                    foundSVRSectionInJdeIni = 1;
                }
                else if (strLine.equals("[INSTALL]"))
                {
                    if (foundSVRSectionInJdeIni == 1)
                    {
                        foundSVRSectionInJdeIni = 0;
                    }
                }
                if (foundSVRSectionInJdeIni == 1)
                {
                    // Matching is by prefix, so a key such as "ObjectPathX" is also replaced.
                    // "libpath" does not match "LibVPath" lines, and "headerpath" does not match
                    // "HeaderVPath" lines, so the order of the checks does not matter for those
                    // pairs.
                    if (strLine.toLowerCase().startsWith("objectpath"))
                    {
                        if (is64BitInstall == 1)
                        {
                            strLine = "ObjectPath=obj64";
                        }
                        else
                        {
                            strLine = "ObjectPath=obj";
                        }
                    }
                    else if (strLine.toLowerCase().startsWith("binpath"))
                    {
                        if (is64BitInstall == 1)
                        {
                            strLine = "BinPath=bin64";
                        }
                        else
                        {
                            strLine = "BinPath=bin32";
                        }
                    }
                    else if (strLine.toLowerCase().startsWith("libpath"))
                    {
                        if (is64BitInstall == 1)
                        {
                            strLine = "LibPath=lib64";
                        }
                        else
                        {
                            strLine = "LibPath=lib32";
                        }
                    }
                    else if (strLine.toLowerCase().startsWith("libvpath"))
                    {
                        if (is64BitInstall == 1)
                        {
                            strLine = "LibVPath=libv64";
                        }
                        else
                        {
                            strLine = "LibVPath=libv32";
                        }
                    }
                    else if (strLine.toLowerCase().startsWith("source"))
                    {
                        strLine = "SourcePath=source";
                    }
                    else if (strLine.toLowerCase().startsWith("headerpath"))
                    {
                        strLine = "HeaderPath=include";
                    }
                    else if (strLine.toLowerCase().startsWith("headervpath"))
                    {
                        strLine = "HeaderVPath=includev";
                    }
                    newIniFileData.append(strLine + "\r\n");

                }
                else
                {
                    newIniFileData.append(strLine + "\r\n");
                 }
            }
            
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("setJDEINIsettings: Error in processing jde.ini {0}. ", jdeIniFile);

            logger.log(Level.WARNING,message);
            throw new Exception(message);
        }
        finally
        {
            try
            {
                br.close();
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("setJDEINIsettings:Error closing the file: {0}.",jdeIniFile);
                
                logger.log(Level.WARNING,message);
                throw new Exception(message);
            }
        }
        // The whole file is read into memory before FileWriter truncates it. Reading and writing
        // the same path at once would lose data.
        BufferedWriter bw = new BufferedWriter(new FileWriter(jdeIniFile));
        try
        {
            bw.write(newIniFileData.toString());
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("setJDEINIsettings: Error in writing to the  jde.ini {0}. ", jdeIniFile);

            logger.log(Level.WARNING,message);
            throw new Exception(message);
        }
        finally
        {
            try
            {
                bw.close();
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("setJDEINIsettings: Error in closing the jde.ini {0}. ",jdeIniFile);

                logger.log(Level.WARNING,message);
                throw new Exception(message);
            }
            finally
            {
                try
                {
                    fis.close();
                }
                catch (Exception ex)
                {
                    String message = MessageFormat.format("setJDEINIsettings: Error in closing the stream to the jde.ini {0}. ",jdeIniFile);
                    
                    logger.log(Level.WARNING,message);
                    throw new Exception(message);
                }
            }
        }
    }
    /*
    *Determine if the install directory is a 64-Bit or 32-bit install.
    * 
    * Throws exception
    * Throws IOexception
     */
    public int checkInstallBitness(String path2test) throws Exception
    {
        int bitness = 32;
        File bin64Dir = new File(path2test + File.separatorChar + "system" + File.separatorChar + "bin64");

	try 
        {
            E1AgentUtils.checkForValidDirectory(bin64Dir.getCanonicalPath(), getINIDirectoryPaths());
            E1AgentUtils.checkForValidDirectory(bin64Dir.getCanonicalPath(), getDirectoryPathsForValidation());
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("checkInstallBitness: Error invalid directory binDir: {0}. ", bin64Dir.getCanonicalPath());
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        if (bin64Dir.exists())
        {
            bitness = 64;
        }
        return bitness;
    }
	
    /*
    Download the respective component to the target system's download location

    File.separatorChar is the OS specific version of '/' or '\'
    File.pathSeparator is an OS-specific version of ':' or ';'
    File.pathSeparatorChar is an OS-specific version of ':' or ';'

    */
    public void downloadParFile(String parFile, String deploymentServerInstallLocation) throws Exception 
    {
        
        String downLoadDir = deploymentServerInstallLocation + File.separatorChar + "TRdownload";

        logger.log(Level.FINE, "Download the new par file to the Deployment server under the TRdowload directory.");
        
        logger.log(Level.FINE, "Delete download file: " + downLoadDir);
     
        // The old download directory is deleted first, so files left from an earlier par file
        // cannot affect the bin64 check below.
        E1AgentUtils.recursiveDelete(new File(downLoadDir));

        logger.log(Level.FINE, "Extracting par file to " + downLoadDir);
        if(!extractComponent(parFile, downLoadDir, true))
        {
            String message = MessageFormat.format("Unable to extract the software component identified by {0} to the temporary location {1}", parFile, downLoadDir);

            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        //Check the bitness of the par file and record it as the new component bitness.
        if (new File(downLoadDir + File.separatorChar + "system" + File.separatorChar + "bin64").exists())
        {                       
            logger.log(Level.FINE, "Deployment server Install is 64-Bit.  Installing component  64-bit.");
            setNewComponentBitness("64");  
        }
        else
        {
            logger.log(Level.FINE, "Deployment server Install is 32-Bit.  Installing component 32-bit.");
            setNewComponentBitness("32");
        }
    }
    
    //Saves a copy of the 32-bit JRE of the new install when the deployment server install is 64-bit
    public void checkAndSaveJre(String deploymentServerInstallLocation, String newInstallPath) throws Exception
    {
        
        int deploymentSvrIsWindows64 = checkInstallBitness(deploymentServerInstallLocation);
        int targetSysIsWindows64 = checkInstallBitness(newInstallPath);
        
        if ((deploymentSvrIsWindows64 == 64) && (targetSysIsWindows64 == 32))
        {
            String save32bitJREPath = newInstallPath + File.separatorChar + "32BitJREsaved";
            String systemJREPath = newInstallPath + File.separatorChar + "system" + File.separatorChar + "jre";
                       
            File destinationJRELocation = new File(save32bitJREPath);
            try
            {
                E1AgentUtils.checkForValidDirectory(destinationJRELocation.getCanonicalPath(), getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(destinationJRELocation.getCanonicalPath(), getDirectoryPathsForValidation());
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("checkAndSaveJre: Error invalid directory save32bitJREPath: {0}  . ", destinationJRELocation.getCanonicalPath());
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
            
            // The destination is created only after it passes validation.
            if(!destinationJRELocation.exists())
            {
                destinationJRELocation.mkdirs();
            }
            
            File copyJRELocation = new File(systemJREPath);
            try
            {
                E1AgentUtils.checkForValidDirectory(systemJREPath, getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(systemJREPath, getDirectoryPathsForValidation());
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("checkAndSaveJre: Error invalid directory systemJREPath: {0}. ", systemJREPath);
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
            
            // A failed copy is logged as a warning and not thrown, so the caller continues.
            if (E1AgentUtils.copyDirectory(copyJRELocation, destinationJRELocation))
            {
                String message = MessageFormat.format("Sucessfully Copied JRE directory" + " from install path {0} to 32 bit saved JRE directory {1}.", systemJREPath, save32bitJREPath);               		
		logger.log(Level.FINE, message);
            }
            else
            {
                String message = MessageFormat.format("Unable to copy jre directory from install path {0} to 32 bit saved JRE directory {1}.", systemJREPath, save32bitJREPath);               		
		logger.log(Level.WARNING, message);
            }                       
        }
    }
    
    /**
     * Appends varTroSaveParam to package_inf\MultiFile.txt, creating the file if needed. No line
     * separator is added, so the caller must include one.
     */
    public void addToPackageInfFile(String deploymentServerInstallLocation, String varTroSaveParam) throws Exception
    {
        String path2Multifile = deploymentServerInstallLocation + File.separatorChar + "package_inf";
                
        File packageINFFile = new File(path2Multifile, "MultiFile.txt");
        logger.log(Level.FINE, "addToPackageInfFile: Write to the MultiFile.txt: " + varTroSaveParam);
        BufferedWriter bw = null;
        //Open up the file and write the values to it.  Close it.
        try
        {
           
            // Validate the package_inf MultiFile.txt path before writing to it
            try
            {
                E1AgentUtils.checkForValidExtension(packageINFFile.getCanonicalPath(), getINIExtension());
                E1AgentUtils.checkForValidDirectory(packageINFFile.getCanonicalPath(), getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(packageINFFile.getCanonicalPath(), getDirectoryPathsForValidation());
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("addToPackageInfFile: Invalid directory, packageINFFile: {0} ", packageINFFile.getCanonicalPath());
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
            
            // FileWriter with append=true keeps the existing entries. A new file is created only
            // when none exists.
            if (packageINFFile.exists())
                    {
                        bw = new BufferedWriter(new FileWriter(packageINFFile,true));
                             
                    }
                    else
                    {
                        bw = new BufferedWriter(new FileWriter(packageINFFile));
                    }
               
            
            bw.write(varTroSaveParam.toString());
                  
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("addToPackageInfFile: Error while writing to the MultiFile.txt save file: {0} error:. ", packageINFFile.getAbsolutePath(), ex);

            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        finally
        {
            try
            {
                if (bw != null)
                {
                    bw.close();
                }
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("addToPackageInfFile: Error in close {0}. ", packageINFFile.getAbsolutePath());
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
        }
    }

    /*
    updateHTMFile -- Updates the InstallManager.htm with the new OEE install path 
     */
    private void updateHTMFile(String deploymentServerInstallLocation, String newInstallPath, boolean upgrade64to64) throws java.lang.Exception
    {
        String newInstallPathUNC = "";
        String currentReleaseMasterPath = "";
        String uncInstallServer = "";
        String releaseFolder = "";
        String clientOneWorldPath = deploymentServerInstallLocation + File.separatorChar + "OneWorld Client Install";
        int updateHTMCode = 0;
        
        logger.log(Level.FINEST, "Process InstallManager.htm file in  " + clientOneWorldPath);
        if (upgrade64to64 == false)
        {
            //Pull the CURRENTRELEASEMASTERPATH from the oraparam.ini file to replace the server value at the top of the installManager.htm 
            currentReleaseMasterPath = getCurrentReleaseMasterPath();

            // An empty master path would make the UNC parsing below fail, so it is rejected first
            // with a clear message.
            if (currentReleaseMasterPath.isEmpty())
            {
               String message = MessageFormat.format("updateHTMFile: The CurrentReleaseMasterPath in the oraparam.ini is empty.  Cannot update InstallManager.htm file in {0}. ", clientOneWorldPath);
               logger.log(Level.WARNING, message);
               throw new Exception(message);
            }     
            // CurrentReleaseMasterPath should be in UNC format in the form of: \\JDE-HOST-FQDN\MASTERRLSTG\1032\ 
            uncInstallServer = currentReleaseMasterPath.substring(2, currentReleaseMasterPath.indexOf('\\', 3)).toUpperCase();
            releaseFolder = getCurrentRelease();
            // Example: server "HOST" and release "E920" give "\\HOST\E920", then
            // "\\HOST\E920\OneWorld Client Install\".
            newInstallPathUNC = "\\\\" + uncInstallServer + File.separatorChar + releaseFolder;
            newInstallPathUNC.trim();            
            newInstallPathUNC = newInstallPathUNC + File.separatorChar +  "OneWorld Client Install" + File.separatorChar;
        }
        else
        {
            newInstallPathUNC = newInstallPath + File.separatorChar +  "OneWorld Client Install" + File.separatorChar;        
        }
        
        
        File htmFileToUpdate = new File(clientOneWorldPath, "InstallManager.htm");
        try
        {
            E1AgentUtils.checkForValidDirectory(htmFileToUpdate.getCanonicalPath(), getINIDirectoryPaths());
            E1AgentUtils.checkForValidExtension(htmFileToUpdate.getCanonicalPath(), getINIExtension());
            E1AgentUtils.checkForValidDirectory(htmFileToUpdate.getCanonicalPath(), getDirectoryPathsForValidation());
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("updateHTMFile: Error invalid directory htmFile: {0}  . ", htmFileToUpdate.getCanonicalPath());
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        FileInputStream fisInstallHTM = new FileInputStream(htmFileToUpdate);
        BufferedReader br = new BufferedReader(new InputStreamReader(fisInstallHTM));
        StringBuffer newOracleFileData = new StringBuffer();
        String strInstallManLine;
        //Keeps track if OEE line exists
        int oeeDetected = 0;
        try
        {
            while ((strInstallManLine = br.readLine()) != null)
            {
                //This looks for the environment specific value in the OEE line 
                if (oeeDetected == 0)
                {
                    if (strInstallManLine.toLowerCase().contains("oee12setup"))
                    {
                        oeeDetected = 1;
                        strInstallManLine = strInstallManLine.trim();
                                                
                        // If the line already names the UNC server, it is kept and the file is not
                        // rewritten.
                        if (strInstallManLine.toUpperCase().contains(uncInstallServer))
                        {
                            updateHTMCode = 0;
                        }
                        else
                        {
                            int indexAfterLinkEquals = strInstallManLine.indexOf("link=");
                            // The split lands 6 characters past the start of "link=", one
                            // character beyond the 5-character "link=" itself. This keeps the
                            // character after '=' (for example, an opening quote) in front of the
                            // inserted path.
                            String originalStringBeforeLink = strInstallManLine.substring(0, indexAfterLinkEquals + 6);
                            String originalStringAfterLink = strInstallManLine.substring((indexAfterLinkEquals + 6));
                            // The line was trimmed above, so fixed 12-space indentation is
                            // restored here.
                            strInstallManLine = "            " + originalStringBeforeLink + newInstallPathUNC + originalStringAfterLink;
                            updateHTMCode = 1;
                            
                            String message = MessageFormat.format("OEE path in InstallManager.htm of version directory:  {0}. ", strInstallManLine);               		
		            logger.log(Level.FINE, message);
                        }
                    }
                }
                newOracleFileData.append(strInstallManLine + "\r\n");
            }
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("updateHTMFile:Error processing the file: {0}.", htmFileToUpdate);

            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        finally
        {
            try
            {
                br.close();
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("updateHTMFile:Error closing the file: {0}.", htmFileToUpdate);
                
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
        }
        // The file is rewritten only when the OEE line changed. An unchanged file keeps its
        // original line endings.
        if (updateHTMCode == 1)
        {
            BufferedWriter bw = new BufferedWriter(new FileWriter(htmFileToUpdate));
            try
            {
                bw.write(newOracleFileData.toString());
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("updateHTMFile: Error writing the file: {0}, ", htmFileToUpdate.getAbsolutePath());

                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
            finally
            {
                try
                {
                    bw.close();
                }
                catch (Exception ex)
                {
                    String message = MessageFormat.format("updateHTMFile: Error closing the file: {0}.", htmFileToUpdate.getAbsolutePath());
                    
                    logger.log(Level.WARNING, message);
                    throw new Exception(message);
                }
                finally
                {
                    try
                    {
                        fisInstallHTM.close();
                    }
                    catch (Exception ex)
                    {
                        String message = MessageFormat.format("updateHTMFile: Error closing the stream to the file: {0}.", htmFileToUpdate.getAbsolutePath());

                        logger.log(Level.WARNING, message);
                        throw new Exception(message);
                    }
                }
            }
        }
    }

    /**
     * Get the 64-bit Oracle client info from the registry.
     *
     * @return true if the 64-bit Oracle client home was found in the registry.
     * @throws Exception
     */
    public boolean getOracleClient64Bit() throws Exception {

        String registryFile = getScriptDir() + File.separatorChar + "OracleClient64.reg";
        String CLIENT_REG = "HKLM\\SOFTWARE\\ORACLE";

        boolean keyFound = false;
        boolean pathFound = false;
        File regFile = new File(registryFile);
        // An old export is removed first so that, if reg.exe fails below, a stale file from an
        // earlier run is not parsed as if it were current.
        if (regFile.exists()) {
            regFile.delete();
        }

        //64 bit
        E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getInstance(new String[]{"reg.exe", "export", CLIENT_REG, registryFile, "-y", "-reg:64"});
        // A failed export is only logged; the later exists check decides whether parsing happens,
        // so a missing key yields false rather than an exception.
        if (clr.getExitCode() != 0) {
            logger.log(Level.WARNING, "The export of the registry to get the 64-bit client failed: {0}", new Object[]{clr.getStderr()});
        }

        if (regFile.exists()) {

            // reg.exe export writes the file in UTF-16 with a byte order mark, so reading it with
            // any other charset would never match the key or value text.
            InputStreamReader isr = new InputStreamReader(new FileInputStream(registryFile), "UTF-16");
            BufferedReader br = new BufferedReader(isr);

            try {
                String returnSuccess = "";
                String oraclePath;

                // Stops at the first "ORACLE_HOME" line seen after any line containing
                // key_oraclient12home; once keyFound is set it stays set, so a later key's
                // ORACLE_HOME can still match if the 12 home key had none.
                while ((returnSuccess = br.readLine()) != null && !pathFound) {
                    if (returnSuccess.toLowerCase().contains("key_oraclient12home")) {
                        keyFound = true;
                        continue;
                    }

                    if (keyFound) {
                        if (returnSuccess.startsWith("\"ORACLE_HOME\"")) {
                            // Takes only the text between the first and second '='; a value that
                            // itself contains '=' would be cut short, and a line with nothing
                            // after '=' throws, which the catch below logs as a processing error.
                            oraclePath = returnSuccess.split("=")[1];
                            oraclePath = oraclePath.replaceAll("\"", "");
                            // The regex "\\\\\\\\" matches two literal backslashes and the
                            // replacement writes one, undoing the doubling reg.exe uses in
                            // exported values, e.g. C:\\app\\client becomes C:\app\client.
                            oraclePath = oraclePath.replaceAll("\\\\\\\\", "\\\\");
                            pathFound = true;
                            set64BitOracleClientPath(oraclePath);
                            logger.log(Level.FINE, "From Registery 64-bit ORACLE HOME PATH " + oraclePath);
                        }
                    }
                }

            } catch (Exception e) {
                String message = MessageFormat.format("getOracleClient64Bit:Error process the {0} file.", registryFile);
                logger.log(Level.WARNING, message);
            } finally {
                try {
                    br.close();
                } catch (Exception ex) {
                    String message = MessageFormat.format("getOracleClient64Bit:Error closing the {0} file.", registryFile);
                    logger.log(Level.WARNING, message);
                }
            }
        } else {
            String message = "getOracleClient64Bit: Error reading the file " + registryFile + "to get the information needed which is okay if installing a 32-bit system. ";
            logger.log(Level.WARNING, message);
        }
        boolean persist = true;
        // Both flags must be set; pathFound can only become true after keyFound, so this returns
        // true exactly when a path was stored.
        if (!pathFound || !keyFound) {
            persist = false;
        } else {
            logger.log(Level.FINE, "Found 64-bit Oracle client in Registry.");
        }

        return persist;
    }

    /**
     * Get the 32-bit Oracle client info from the registry.
     *
     * @return true if the 32-bit Oracle client home was found in the registry.
     * @throws Exception
     */
    public boolean getOracleClient32Bit() throws Exception {

        String registryFile = getScriptDir() + File.separatorChar + "OracleClient32.reg";
        String CLIENT_REG = "HKLM\\SOFTWARE\\Wow6432Node\\Oracle";

        boolean keyFound = false;
        boolean pathFound = false;
        File regFile = new File(registryFile);
        // Deleting a previous export keeps a failed reg.exe run from leaving old contents to be
        // read.
        if (regFile.exists()) {
            regFile.delete();
        }

        E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getInstance(new String[]{"reg.exe", "export", CLIENT_REG, registryFile, "-y", "-reg:32"});
        if (clr.getExitCode() != 0) {
            logger.log(Level.WARNING, "The export of the registry to get the 32-bit client failed: {0}", new Object[]{clr.getStderr()});
        }

        if (regFile.exists()) {

            InputStreamReader isr = new InputStreamReader(new FileInputStream(registryFile), "UTF-16");
            BufferedReader br = new BufferedReader(isr);

            try {

                String returnSuccess = "";
                String oraclePath;

                // Same parsing rules as the 64-bit export: first ORACLE_HOME after a
                // key_oraclient12home line wins, and later lines are not read.
                while ((returnSuccess = br.readLine()) != null && !pathFound) {
                    if (returnSuccess.toLowerCase().contains("key_oraclient12home")) {
                        keyFound = true;
                        continue;
                    }

                    if (keyFound) {
                        if (returnSuccess.startsWith("\"ORACLE_HOME\"")) {
                            // Splits on '=' and keeps the second piece, so a value containing '='
                            // is truncated and an empty value throws into the catch below.
                            oraclePath = returnSuccess.split("=")[1];
                            oraclePath = oraclePath.replaceAll("\"", "");
                            // Collapses the doubled backslashes from the .reg export to single
                            // ones, e.g. C:\\x\\y becomes C:\x\y.
                            oraclePath = oraclePath.replaceAll("\\\\\\\\", "\\\\");
                            pathFound = true;
                            set32BitOracleClientPath(oraclePath);
                            logger.log(Level.FINE, "From Registery 32-bit ORACLE HOME PATH " + oraclePath);
                        }
                    }
                }

            } catch (Exception e) {
                String message = MessageFormat.format("getOracleClient32Bit:Error processing the file: {0}.", registryFile);
                logger.log(Level.WARNING, message);
            } finally {
                try {
                    br.close();
                } catch (Exception ex) {
                    String message = MessageFormat.format("getOracleClient32Bit:Error closing the file: {0}.", registryFile);
                    logger.log(Level.WARNING, message);
                }
            }
        } else {
            String message = "getOracleClient32Bit: Error reading the file " + registryFile + "to get the information needed which is okay if installing a 64-bit system. ";
            logger.log(Level.WARNING, message);
        }
        boolean persist = true;
        if (!pathFound || !keyFound) {
            persist = false;
        } else {
            logger.log(Level.FINE, "Found 32-bit Oracle client in Registry.");
        }

        return persist;
    }

    /**
     * check the 64-bit Oracle client location in the environment variable PATH.
     *
     * @return true if the 64-bit client from the Registry is in PATH and ahead of any 32-bit client.
     */
    public boolean checkEnvironmentVariable64Bit() {

        //Check the existing client 64 bit
        String oracleClientPath64 = get64BitOracleClientPath();
        if (oracleClientPath64.isEmpty()) {
            logger.log(Level.FINE, "There is no 64 bit Oracle client path in the registry.");

            return false; //No client, no comaring
        } else {
            logger.log(Level.FINE, "There is a 64 bit Oracle client path in the registry to compare.");

        }

        try {
            // Reloads PATH from the registry each call, so the check uses the stored value rather
            // than this process's inherited environment.
            this.setEnvironmentPathfromReg(); //Get the "environment path and save it. 
        } catch (Exception e) {
            logger.log(Level.WARNING, "checkEnvironmentVariable64Bit:Error processing environment variables. ");
            return false;
        }
        String retString = getEnvVariable().toLowerCase();

        logger.log(Level.FINE, "Existing Environment Path 64: " + retString);

        //Oracle client path
        String compareString = oracleClientPath64.toLowerCase();
        logger.log(Level.FINE, "Existing Oracle Path 64: " + compareString);

        int index = 0;
        int location64 = 0;
        // PATH entries are compared in lower case with contains, so an entry that is a longer path
        // starting with the client home also counts as a match.
        String[] splt = retString.split(";");
        // index is 1-based so that 0 can mean "not found"; on several matches the last one wins,
        // e.g. entries 2 and 5 both matching give location64 = 5.
        for (String s : splt) {
            index++;
            if (!s.isEmpty()) {
                boolean found = s.contains(compareString);
                logger.log(Level.FINE, "compare string  Path 64: " + compareString);
                logger.log(Level.FINE, "return string  Path 64: " + s);
                if (found) {
                    logger.log(Level.FINE, "return string  Path 64: " + index);
                    location64 = index;
                }
            }
        }

        if (location64 == 0) {
            logger.log(Level.WARNING, "Did not find matching registry path for 64-bit Oracle client: {0},  in Environment Variable PATH.", new Object[]{compareString});
            return false; //No match
        }
        //A 64 bit client was found in the path, now compare to the 32-bit client if 32-bit was in the path

        //Check the existing client 32 bit
        String oracleClientPath32 = get32BitOracleClientPath();
        if (oracleClientPath32.isEmpty()) {
            logger.log(Level.FINE, "There is no 32  bit Oracle client path, no need to compare.");
            return true; //No client, no comaring
        } else {
            logger.log(Level.FINE, "There is a  32 client path in the registry.");

        }

        //Oracle client path
        String compareString32 = oracleClientPath32.toLowerCase();
        String retString32;
        String paths[] = null;
        boolean found = false;

        index = 0;
        int location32 = 0;
        // Unlike the loop above, empty entries are not skipped here, but they still advance index,
        // so both loops number entries the same way and positions stay comparable.
        paths = retString.split(";");
        for (String s : paths) {
            index++;
            retString32 = s;
            found = retString32.contains(compareString32);

            if (found) {
                location32 = index;
            }
        }
        logger.log(Level.FINE, "Compare location of PATH in Env Variable for 64-bit comparison, Location 64: " + location64 + " Location 32 " + location32);
        if (location32 == 0) {
            return true;
        } else {
            // The 64-bit client must come strictly before the 32-bit one, e.g. 64 at position 2
            // and 32 at 4 passes; a single entry matching both names gives equal positions and
            // fails.
            if (location64 < location32) {
                return true;
            } else //Then the 32-bit is before the 64-bit which is an error
            {
                return false;
            }
        }
    }

    /**
     * check the 32-bit Oracle client location in the environment variable PATH.
     *
     * @return true if the 32-bit client from the Registry is in PATH and ahead of any 64-bit client.
     */
    public boolean checkEnvironmentVariable32Bit() {

        String oracleClientPath32 = get32BitOracleClientPath();
        if (oracleClientPath32.isEmpty()) {
            logger.log(Level.FINE, "There is no 32 bit Oracle client path in the registry.");

            return false; //No client, no comaring
        } else {
            logger.log(Level.FINE, "There is a 32 bit Oracle client path in the registry to compare.");

        }

        try {
            this.setEnvironmentPathfromReg(); //Get the "environment path and save it. 
        } catch (Exception e) {
            logger.log(Level.WARNING, "checkEnvironmentVariable32Bit:Error processing environment variables. ");
            return false;
        }
        String retString = getEnvVariable().toLowerCase();

        //Oracle client path
        String compareString = oracleClientPath32.toLowerCase();
        logger.log(Level.FINE, "Existing Environment Path 32: " + retString);
        logger.log(Level.FINE, "Existing Oracle client Path 32: " + compareString);

        int index = 0;
        int location32 = 0;

        boolean found = false;
        // Entry numbers start at 1 and the last matching entry is kept, e.g. matches at positions
        // 1 and 3 give location32 = 3.
        String paths[] = retString.split(";"); // retString is the savedpath
        for (String s : paths) {
            index++;
            if (!s.isEmpty()) {
                found = s.contains(compareString);
                logger.log(Level.FINE, "Existing Oracle client Path 32 : " + compareString);
                logger.log(Level.FINE, "Existing retString Path 32: " + s);

                if (found) {
                    location32 = index;
                    logger.log(Level.FINE, "Existing Path 32 index32Save: " + location32);
                }
            }
        }

        if (location32 == 0) {
            logger.log(Level.WARNING, "Did not find matching registry path for 32-bit Oracle client: {0},  in Env Variable PATH.", new Object[]{compareString});
            return false;
        }

        //Found a 32 bit client. see if there is a 64-bit client from the registry.

        //Check the existing client 64 bit
        String oracleClientPath64 = get64BitOracleClientPath();
        if (oracleClientPath64.isEmpty()) {
            logger.log(Level.FINE, "There is no 64-bit Oracle client path, no need to compare.");
            return true; //No client, no comaring
        } else {
            logger.log(Level.FINE, "There is a  64-bit Oracle client path in the registry");

        }

        //Oracle client path
        String compareString64 = oracleClientPath64.toLowerCase();
        String retString64;
        String paths64[] = null;
        found = false;

        int index64Save = 0;
        int location64 = 0;
        // Empty entries are counted here too, so positions line up with the 32-bit loop above.
        paths64 = retString.split(";");
        for (String s : paths64) {
            index64Save++;
            retString64 = s;
            found = retString64.contains(compareString64);
            if (found) {
                location64 = index64Save;
            }
        }

        logger.log(Level.FINE, "Compare location of PATH in Env Variable for 32-bit comparison, Location 32: " + location32 + " Location 64: " + location64);
        if (location64 == 0) {
            return true; //No 64 bit client in environment variable.
        } else {
            // Strict comparison: if one PATH entry contains both client homes, positions are equal
            // and the 32-bit check fails.
            if (location32 < location64) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Checks whether the given knowledge base string names a release earlier than 9.2.3.
     *
     * @param kb
     * @return true if the kb names a release earlier than 9.2.3, otherwise false.
     */
    private boolean isDownloadPre923(String kb) {
        boolean pre923 = false;

        // Matching is by substring anywhere in kb, so "9.1" also matches strings such as 9.10 or
        // 9.1.x, and SP1 or SP2 anywhere marks the kb as old.
        if (kb.indexOf("SP1") > -1 ||
                kb.indexOf("SP2") > -1
                || kb.indexOf("8.93") > -1
                || kb.indexOf("8.94") > -1
                || kb.indexOf("8.95") > -1
                || kb.indexOf("8.96") > -1
                || kb.indexOf("9.1") > -1
                || kb.indexOf("9.0") > -1
                || kb.indexOf("9.2.2") > -1
                || kb.indexOf("9.2.0") > -1
                || kb.indexOf("9.2.1") > -1) {

            pre923 = true;

        }

        return pre923;
    }

    /**
     * Checks whether the given knowledge base string names a release earlier than 9.2.4.
     *
     * @param kb
     * @return true if the kb names 9.2.3 or an earlier release, otherwise false.
     */
    private boolean isDownloadPre924(String kb) {
        boolean pre924 = false;
        logger.log(Level.FINEST, "isDownloadPre924: " + kb);
        // Same list as isDownloadPre923 plus 9.2.3; any kb not named here is treated as 9.2.4 or
        // later.
        if (kb.indexOf("SP1") > -1 ||
                kb.indexOf("SP2") > -1
                || kb.indexOf("8.93") > -1
                || kb.indexOf("8.94") > -1
                || kb.indexOf("8.95") > -1
                || kb.indexOf("8.96") > -1
                || kb.indexOf("9.1") > -1
                || kb.indexOf("9.0") > -1
                || kb.indexOf("9.2.2") > -1
                || kb.indexOf("9.2.0") > -1
                || kb.indexOf("9.2.1") > -1
                || kb.indexOf("9.2.3") > -1) {

            pre924 = true;
            logger.log(Level.FINEST, "Deployment Server: isDownloadPre924 version is 9.2.3,or 9.2.1, or 9.2.0 or earlier.");
        } else {
            logger.log(Level.FINEST, "Deployment Server: isDownloadPre924 version is 9.2.4 or later such as 9.2.5. ");
        }

        return pre924;
    }
    
     /**
     * Checks whether the given knowledge base string names a release earlier than 9.2.5.
     *
     * @param kb
     * @return true if the kb names 9.2.4 or an earlier release, otherwise false.
     */
    private boolean isDownloadPre925(String kb) {
        boolean pre925 = false;
        logger.log(Level.FINEST, "isDownloadPre925: " + kb);
        // Extends the isDownloadPre924 list with 9.2.4; everything else counts as 9.2.5 or later.
        if (kb.indexOf("SP1") > -1 ||
                kb.indexOf("SP2") > -1
                || kb.indexOf("8.93") > -1
                || kb.indexOf("8.94") > -1
                || kb.indexOf("8.95") > -1
                || kb.indexOf("8.96") > -1
                || kb.indexOf("9.1") > -1
                || kb.indexOf("9.0") > -1
                || kb.indexOf("9.2.2") > -1
                || kb.indexOf("9.2.0") > -1
                || kb.indexOf("9.2.1") > -1
                || kb.indexOf("9.2.3") > -1
                || kb.indexOf("9.2.4") > -1) {

            pre925 = true;
            logger.log(Level.FINEST, "Deployment Server: isDownloadPre925 version is earlier than 9.2.5");
        } else {
            logger.log(Level.FINEST, "Deployment Server: isDownloadPre924 version is 9.2.5 or later such as 9.2.5. ");
        }

        return pre925;
    }

    /**
     * <pre>
     * Copies a JRE into the download directory, choosing the source by the bitness of the install path and of the download directory.
     *  1. Same bitness:
     *       Copy the JRE under the install path's system directory.
     *  2. Install path is 32-bit and Download is 64-bit:
     *       Copy the JRE from jrePath.
     *  3. Install path is 64-bit and Download is 32-bit:
     *       Copy the saved 32-bit JRE under base if there is one, otherwise the JRE from jrePath.
     * </pre>
     *
     * @param base
     * @param fallbackPath
     * @param downloadPath
     * @param jrePath
     * @throws Exception
     */
    public void copyJREtoLocation(String base, String fallbackPath, String downloadPath, String jrePath) throws Exception {
        // The copy source is chosen by comparing the bitness of the fallback install path with
        // that of the download directory.
        int jreInstallbit = checkInstallBitness(fallbackPath);
        int downloadbit = checkInstallBitness(downloadPath);
        // With matching bitness the JRE under the install path's system folder is used; jrePath is
        // ignored.
        if (jreInstallbit == downloadbit) {
            String copyToloc = fallbackPath + File.separatorChar + "system" + File.separatorChar + "jre";
            // Any failed copy is logged and rethrown so the caller cannot go on with a download
            // directory lacking a JRE.
            if (!copyJREDirectory(downloadPath, copyToloc)) {
                String message = MessageFormat.format("Unable to copy jre directory from install path {0} to download directory {1}.", new Object[]{fallbackPath, downloadPath});
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
        } else {
            // Only the 32-to-64 and 64-to-32 pairs are handled; any other unequal pair of values
            // copies nothing and returns without error.
            if (jreInstallbit == 32 && downloadbit == 64) { // Copy 64-bit JRE
                if (!copyJREDirectory(downloadPath, jrePath)) {
                    String message = MessageFormat.format("Unable to copy jre directory from install path {0} to download directory {1}.", new Object[]{getJREPath(), downloadPath});
                    logger.log(Level.WARNING, message);
                    throw new Exception(message);
                }
            } else if (jreInstallbit == 64 && downloadbit == 32) { //Copy 32-bit JRE
                // A saved 32-bit JRE under base is preferred over jrePath when the download side
                // is 32-bit.
                if (checkForSaved32BitJRE(base)) {
                    String savePath = base + File.separatorChar + "32BitJREsaved" + File.separatorChar + "jre";
                    if (!copyJREDirectory(downloadPath, savePath)) {
                        String message = MessageFormat.format("Unable to copy jre directory from install path {0} to download directory {1}.", new Object[]{savePath, downloadPath});
                        logger.log(Level.WARNING, message);
                        throw new Exception(message);
                    }
                } else {
                    if (!copyJREDirectory(downloadPath, jrePath)) {
                        String message = MessageFormat.format("Unable to copy jre directory from install path {0} to download directory {1}.", new Object[]{jrePath, downloadPath});
                        logger.log(Level.WARNING, message);
                        throw new Exception(message);
                    }

                }
            }
        }
        
    }

			
		/**
		*  changeComponentWindowsMappedDrive installs the new component to the mapped drive location.
		*  During the roll back process the system is restored from the version path.
		*
		*  Install the systemcomp into the mapped drive location.
		*/
		private String changeComponentWindowsMappedDrive(String parPath, String installPath,  String mappedDriveSystemVersionPath, 
										   String jrePath, String compressFlag, String step) 
			                               throws java.lang.Exception
		{
			String returnCode = "success";
			String statusMsg = "";
			// Holds the downloaded release. With installPath "D:\E1" on Windows it is
			// "D:\E1\TRdownload". Steps 8, 9 and 10 copy from here.
			String tempDownLoadPath = installPath + java.io.File.separatorChar + "TRdownload" ;
			// Starts as SUCCESS_COPY so the step 5 rollbacks get a defined value when steps 3 and
			// 4 did not run in this call.
			int copyResult = SUCCESS_COPY;
			
			
			logger.log(Level.FINE,"Install the new component to the mapped drive on the Deployment server.");
			
			if (step.equals("0") || step.equals("2") )
			{
				logger.log( Level.FINE,"Step 2: Back up the JRE if necessary . " );
				try{
					// Both current versions are read with mode 1 and kept on the object. They name
					// the backup folders foundation_<ptfVersion> under installPath and
					// foundation_<mappedDriveVersion> on the mapped drive.
					setptfVersion( readDeploymentServerFile (installPath , 1) );
					setptfmappedDriveVersion( readDeploymentServerFile (mappedDriveSystemVersionPath, 1) );
					
					// The JRE under installPath is saved through the download folder before
					// anything is copied or deleted.
					checkAndSaveJre ( tempDownLoadPath, installPath);
				}
				catch(Exception ex)
				{
					// Any failure here, including one from checkAndSaveJre, is reported as a
					// ptf.log read failure.
					throw new java.lang.Exception("Read ptf.log fail on the deployment server");
				}

			}
			
			if (step.equals("0") || step.equals("3") )
			{
				String systemVersionPath = installPath + java.io.File.separatorChar + "foundation_" +  getptfVersion();
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();

				logger.log( Level.FINE,"Step 3: Copy the existing system under {0} to the Version path {1} and mapped drive {2}. ",
									   new Object[] {installPath, systemVersionPath, systemVersionPathMapDrive});
				
				java.io.File systemFile = new java.io.File(systemVersionPath);
        try {
          // The backup folder has to pass both directory checks before anything is stopped,
          // uninstalled or copied.
          E1AgentUtils.checkForValidDirectory(systemFile.getCanonicalPath(),getINIDirectoryPaths());
          E1AgentUtils.checkForValidDirectory(systemFile.getCanonicalPath(),getDirectoryPathsForValidation());
        }
        catch (Exception ex){
          String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory in Step 3 systemFile: {0} ",systemFile.getCanonicalPath());
          logger.log(Level.WARNING,strMsg);          
          throw new java.lang.Exception(strMsg);
        }
        
				// A backup folder that was already there before this run is flagged, so the
				// non-compress finish in step 11 does not delete it.
				if (systemFile.exists() )
				{
					// The version path already exists, keep it.
					setkeepVersionPath(true);
				}
				
				// Stop the services
				stop(null);

				try
				{	
					// Any exception from the lock check is also treated as running processes and
					// aborts the step. Services stay stopped but are not yet uninstalled.
					if ( checkForLocksWindows( ))
						throw new java.lang.Exception("There are E1 processes running.");
					else
					{
						logger.log(Level.FINE,"There are no processes running, continue with the change component.");
					}
				}
				catch(Exception ex)
				{
					statusMsg = "failed";
					throw new java.lang.Exception("Change component failed. There are E1 processes running for instance " + instanceName);
				}
				
				// Uninstall the components
				uninstallWindowsService(installPath);	

				// Copy the system directory
				try{
							// The last argument is true for both system backups in this step and
							// false for every later copy or restore.
							copyResult = copySystemToVersionPath (installPath, systemVersionPath, "system", true);
							if (copyResult == FAILURE_NO_ROLLBACK){
								statusMsg = "failed";
								throw new java.lang.Exception("Change component failed. Cannot copy the system directory to the version directory for instance " + instanceName);
							}else if (copyResult == ROLLBACK){
								try{
									// This rolls back and throws, and the catch around it turns
									// that into the generic failure. The outer catch then replaces
									// that message again, so every error in this block surfaces as
									// the final message that includes instanceName.
									rollbackPrintLogMessageandThrowException(copyResult, systemVersionPath, installPath, "system", false);
								}catch (Exception ex2)
								{
									statusMsg = "failed";
									throw new java.lang.Exception("Change component failed. Cannot copy the system directory to the version directory for instance");
								}
							}
					}catch (Exception ex)
					{
							statusMsg = "failed";
							throw new java.lang.Exception("Change component failed. Cannot copy the system directory to the version directory for instance " + instanceName);
					}

					// Back up the JRE if necessary on the Mapped Drive				
					logger.log( Level.FINE,"Back up the JRE if necessary on mapped drive . " );
					// The mapped drive JRE is saved after the local backup and before the mapped
					// drive system is copied, following the same order as steps 2 and 3 for the
					// local path.
					checkAndSaveJre ( tempDownLoadPath, mappedDriveSystemVersionPath);
					 
					// Copy the system from the mapped drive into the foundation_<version> directory.
					logger.log( Level.FINE,"Copy the existing system under {0} to the Version path {1} . ",
													  new Object[] {mappedDriveSystemVersionPath, systemVersionPathMapDrive});
					try{
							
							// This is the same backup-and-rollback pattern as the local copy
							// above, applied to the mapped drive and its own version folder.
							copyResult = copySystemToVersionPath (mappedDriveSystemVersionPath, systemVersionPathMapDrive, "system", true);		
							if (copyResult == FAILURE_NO_ROLLBACK){
								statusMsg = "failed";
								throw new java.lang.Exception("Change component failed. Cannot copy the system directory to the version directory for instance " + instanceName);
							}else if (copyResult == ROLLBACK){
								try{
									rollbackPrintLogMessageandThrowException(copyResult, systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
								}catch (Exception ex2)
								{
									statusMsg = "failed";
									throw new java.lang.Exception("Change component failed. Cannot copy the system directory to the version directory for instance");
								}
							}
					}catch (Exception ex)
					{
									statusMsg = "failed";
									throw new java.lang.Exception("Change component failed. Cannot copy the system directory to the version directory for instance " + instanceName);
					}
					
			}
			
			if (step.equals("0") || step.equals("4") )
			{
				String systemVersionPath = installPath + java.io.File.separatorChar + "foundation_" +  getptfVersion();
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();

				logger.log( Level.FINE,"Step 4: Copy the existing systemcomp mapped drive under {0} to the Version path {1}, if no systemcomp then compress. ",
						   new Object[] {mappedDriveSystemVersionPath, systemVersionPathMapDrive});
				
				// Checks for the existing systemcomp on the mapped drive. If present it is backed
				// up. If not, a compressed one can be built from the backup.
				java.io.File jdeComp = new java.io.File( mappedDriveSystemVersionPath + java.io.File.separatorChar + "systemcomp");
        try {
          E1AgentUtils.checkForValidDirectory(jdeComp.getCanonicalPath(),getINIDirectoryPaths());
          E1AgentUtils.checkForValidDirectory(jdeComp.getCanonicalPath(),getDirectoryPathsForValidation());
        }
        catch (Exception ex){
          String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory jdeComp: {0}  . ",jdeComp.getCanonicalPath());
          logger.log(Level.WARNING,strMsg);          
          throw new java.lang.Exception(strMsg);
        }				
        
				if (jdeComp.exists())
				{
					copyResult = copySystemToVersionPath(mappedDriveSystemVersionPath, systemVersionPathMapDrive, "systemcomp", false);		
					// Unlike step 3, both failure codes lead to rollback here. The rollback is
					// given "system" rather than "systemcomp".
					if (copyResult == FAILURE_NO_ROLLBACK || copyResult == ROLLBACK){
						try{
							rollbackPrintLogMessageandThrowException(copyResult, systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
						}catch (Exception ex2)
						{
							statusMsg = "failed";
							throw new java.lang.Exception("Change component failed. Roll back the system directory from the version directory.");
						}
					}
				}
				else  // no systemcomp exists, compress the system
				{
					// Compression happens only when compressFlag is "1". A failed compression is
					// only logged and the swap continues.
					if ( compressFlag.equals("1"))
					{
						if (!compressSystem(systemVersionPathMapDrive, systemVersionPath)){
							String strMessage = MessageFormat.format("Unable to compress the system directory {0} to create the systemcomp folder. During the Package Build, compress the foundation.",
									systemVersionPathMapDrive);
							logger.log( Level.WARNING, strMessage );
						}
					}
				}
			}
			
			if (step.equals("0") || step.equals("5") )
			{
				// This one is relative, just "foundation_<mappedDriveVersion>", and not a full
				// path like in the other steps. The copy helpers below receive it as the target
				// folder name.
				String systemVersionPath = "foundation_" +  getptfmappedDriveVersion();
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();
				
				logger.log( Level.FINE,"Step 5: Copy the existing OneWorld Client Install from  {0} to the Version directory  {1}.", new Object[] {mappedDriveSystemVersionPath,systemVersionPath});
				try {
					// A response file failure restores systemcomp and system from the mapped drive
					// backup. rollbackPrintLogMessageandThrowException then ends up in the catch,
					// which throws.
					processResponseFiles(mappedDriveSystemVersionPath, "WASH4A");
				}catch (Exception ex2) {
					logger.log(Level.WARNING,"changeComponentWindowsMappedDrive Step 15: Error in processing the response file WASH4A.");
					try{
						rollBackandPrintMessage(copyResult,  systemVersionPathMapDrive, mappedDriveSystemVersionPath, "systemcomp", false);
						rollbackPrintLogMessageandThrowException(copyResult,  systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
					}catch (Exception ex3)
					{
						statusMsg = "failed";
						throw new java.lang.Exception("Change component failed. Cannot rollback  the system directory from the version directory.");
					}
				}
				try {
					processResponseFiles(mappedDriveSystemVersionPath, "WLSH4A");
				}catch (Exception ex2) {
					logger.log(Level.WARNING,"changeComponentWindowsMappedDrive Step 5: Error in processing the response file WLSH4A.");
					try{
						rollBackandPrintMessage(copyResult,  systemVersionPathMapDrive, mappedDriveSystemVersionPath, "systemcomp", false);
						rollbackPrintLogMessageandThrowException(copyResult,  systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
						}catch (Exception ex3)
						{
							statusMsg = "failed";
							throw new java.lang.Exception("Change component failed. Cannot rollback  the system directory from the version directory.");
						}
				}
				try{
					copyOWcomponentOWDirectory(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "install");
					copyOWcomponentOWDirectory(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "stage");
					copyOWcomponentOWDirectory(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "misc");
					// Cab files are copied only when getDownloadVersion counts as pre-9.2.5 and
					// getptfVersion does not.
					if (isDownloadPre925(getDownloadVersion()) && !isDownloadPre925(getptfVersion()))
					{
						copyOEEcabFiles (mappedDriveSystemVersionPath, "ORACLE");
					}
					// The ORACLE and SSE folders are backed up only when the current ptf version
					// counts as pre-9.2.5.
					if (isDownloadPre925(getptfVersion()))
					{
						copyOWcomponentORACLE(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "ORACLE", true);
						copyOWcomponentThirdPartyFiles(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "SSE");
					}
					// When the download is not pre-9.2.5, ORACLE and SSE are removed from
					// "OneWorld Client Install\Thirdparty" after any backup above. This order
					// keeps the copy made by the previous block.
					if ( !isDownloadPre925(getDownloadVersion() ) )
					{
						String strOraclePath = mappedDriveSystemVersionPath + java.io.File.separatorChar +  "OneWorld Client Install" + java.io.File.separatorChar + "Thirdparty";
						deleteOWcomponent(mappedDriveSystemVersionPath, strOraclePath, "ORACLE", true);
						deleteOWcomponent(mappedDriveSystemVersionPath, strOraclePath, "SSE", false);						
					}
					copyOWcomponentThirdPartyFiles(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "WebDevFeature");
					copyOWcomponentFiles(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "InstallManager.htm");
	 				copyOWcomponentFiles(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "OracleLogo.gif");
	 				copyOWcomponentFiles(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "InstallManager.exe");
	 				copyOWcomponentFiles(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "InstallManager.ico");
					
					// Any failure in the copies, deletes or version checks above is reported as
					// one generic client install failure, with no rollback.
					copyASUESUDirectory( mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, false);
					
				}catch (Exception ex)
				{
					statusMsg = "failed";
					throw new java.lang.Exception("Change component failed. Attempted to copy the OneWorld Client Install folder for instance " + instanceName);
				}
				

			}
			
			if (step.equals("0") || step.equals("6") )
			{
				
				logger.log( Level.FINE,"Step 6: Check if PTF version is prior to 9.2.0 and if so then create Par file.");
				
				// A par file is built only for a deployment server release before 9.2.0 that is on
				// the mapped drive. For newer releases this step does nothing.
				if ( isPreScfDeploymentServer(getptfmappedDriveVersion()) )	// Check for Legacy (pre 9.2.0) Deployment Server - Release.
				{
					String toolsRelease  = getptfmappedDriveVersion();
				
					logger.log( Level.FINE,"Tools Release is prior to 9.2.0: " + getptfmappedDriveVersion() + ".");
					logger.log( Level.FINE,"Create a component par file for this version.");
				
					try{
							logger.log( Level.FINE,"Copy the system because system is prior to 9.2. Prepare for par file.");
							// The system and client install pieces are gathered under
							// installPath\backupTRFiles. The par file is then built from that
							// folder.
							copySyscomponent(mappedDriveSystemVersionPath, installPath, "system");
						}catch (Exception ex)
						{
							statusMsg = "failed";
							throw new java.lang.Exception("Change component failed in an attempt to copy the system to create a par file for " + instanceName);
						}
					
					// Copy the SystemDrive - OW , Third Party and Install Manager files.
					try{
						copyOWcomponentOWDirectory(mappedDriveSystemVersionPath, installPath, "backupTRFiles", "install");
						copyOWcomponentOWDirectory(mappedDriveSystemVersionPath, installPath, "backupTRFiles", "stage"); 				
						copyOWcomponentORACLE (mappedDriveSystemVersionPath, installPath, "backupTRFiles",  "ORACLE", false);
						copyOWcomponentThirdPartyFiles(mappedDriveSystemVersionPath, installPath, "backupTRFiles","SSE");
						copyOWcomponentThirdPartyFiles(mappedDriveSystemVersionPath, installPath, "backupTRFiles", "WebDevFeature");
						copyOWcomponentFiles(mappedDriveSystemVersionPath, installPath, "backupTRFiles", "InstallManager.htm");
						copyOWcomponentFiles(mappedDriveSystemVersionPath, installPath, "backupTRFiles", "OracleLogo.gif");
						copyOWcomponentFiles(mappedDriveSystemVersionPath, installPath, "backupTRFiles", "InstallManager.exe");
						
						copyASUESUDirectory(mappedDriveSystemVersionPath, installPath, "backupTRFiles", false);
						
					}catch (Exception ex)
					{
						statusMsg = "failed";
						throw new java.lang.Exception("Change component failed in an attempt to create a par file when copying the OneWorld Client Install folder for instance "  + instanceName);
					}
					
					try
					{
						String sourceFileBackUp  = installPath + java.io.File.separatorChar + "backupTRFiles";
						java.io.File backupTRFiles = new java.io.File( sourceFileBackUp );
						// Mode 0 is used to read the version of the gathered files, while the
						// backups used mode 1.
						String oldVer  = readDeploymentServerFile (sourceFileBackUp , 0);
						logger.log( Level.FINE,"CreatePar file for prior system.");
						createParWindows(backupTRFiles, parPath, oldVer);
					}
					catch(Exception ex)
					{
						statusMsg = "failed";
						throw new java.lang.Exception("Create par file failed.");
					}
					
					// Delete the BackupTrFiles.
					com.brivoza.mgmt.agent.E1AgentUtils.recursiveDelete(new java.io.File(installPath + java.io.File.separatorChar + "backupTRFiles"));
				}
				else	// Current Deployment Server - Release
				{
					logger.log( Level.FINE, "Tools Release is: " + getptfmappedDriveVersion() + ", no need to create Par file.");
				}
			}
			
			if (step.equals("0") || step.equals("7") )
			{
				
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();
				logger.log( Level.FINE,"Step 7: Copy the JRE from {0} to  the new system version {1} .", new Object[] {jrePath, systemVersionPathMapDrive});
				try{
					// Copies the JRE into the mapped drive system, using the mapped drive backup
					// folder and the download folder.
					copyJREtoLocation(mappedDriveSystemVersionPath, systemVersionPathMapDrive, tempDownLoadPath, jrePath);
				}
				catch(Exception ex)
				{
					try{
						logger.log(Level.FINER,"Exception error, need to roll back system directory from backup system.");
						// Need to Roll back the system directory.
		            	try {										
		                  	 // Both the mapped drive and its backup folder must pass the checks
		                  	 // before system and systemcomp are deleted for the restore.
		                  	 E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getINIDirectoryPaths());
		                  	 E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getINIDirectoryPaths());
		                   E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getDirectoryPathsForValidation());
		                   E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getDirectoryPathsForValidation());		                   
		                }
		                catch (Exception ex2){
		                	
		                  String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory mappedDrive: {0} or systemVersionPathMapDrive:{1} . ",mappedDriveSystemVersionPath, systemVersionPathMapDrive); 
		                  logger.log(Level.WARNING,strMsg);
		                  throw new java.lang.Exception(strMsg);
		        }
				// system and systemcomp are replaced from the foundation backup, and copy results
				// are not checked. The step then throws even when the restore succeeded, so the
				// caller always sees step 7 as failed.
				E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "system"));
				E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "systemcomp"));
				copySystemToVersionPath( systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
				copySystemToVersionPath( systemVersionPathMapDrive, mappedDriveSystemVersionPath, "systemcomp", false);
					}
					catch(Exception ex1)
					{
						statusMsg = "failed";
						String strMsg = MessageFormat.format("Failed to roll back system and systemcomp directory from {0}  to  {1}. The tools release will not proceed.", systemVersionPathMapDrive, mappedDriveSystemVersionPath);
						logger.log( Level.WARNING,strMsg);
						throw new java.lang.Exception(strMsg);
					}
					statusMsg = "failed";
					throw new java.lang.Exception("Change component failed to copy JRE. Restored the original tools release for instance " + instanceName);
				}
			}
			
			if (step.equals("0") || step.equals("8") )
			{
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();
				logger.log( Level.FINE,"Step 8: Copy the system  from  {0} to {1} and to mapped drive {2} .", new Object[] {tempDownLoadPath, installPath, mappedDriveSystemVersionPath});
				
				
				try
            	{
					logger.log( Level.FINE,"Copy the system from the download directory.");
            		try {
						// The download source and both targets are checked before the current
						// system is deleted. A rejected path therefore never reaches the deletes.
						E1AgentUtils.checkForValidDirectory(tempDownLoadPath,      getINIDirectoryPaths());
						E1AgentUtils.checkForValidDirectory(tempDownLoadPath,      getDirectoryPathsForValidation());
						E1AgentUtils.checkForValidDirectory(installPath,           getDirectoryPathsForValidation());
						E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getDirectoryPathsForValidation());
					}
					catch (Exception ex){
						String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory tempDownLoad: {0} or installCurrentPath:{1} or mappedDrive: {2} . ", 
						tempDownLoadPath, installPath, mappedDriveSystemVersionPath ); 
						logger.log(Level.WARNING,strMsg);
						throw new java.lang.Exception(strMsg);
					}
					
					// Each target is deleted before the copy so no old files survive inside the
					// new system. The local install is replaced before the mapped drive.
					E1AgentUtils.recursiveDelete(   new java.io.File(installPath, "system")); // delete current system
					E1AgentUtils.copyDirectory(new java.io.File(tempDownLoadPath, "system"), new java.io.File(installPath) );
					// Copy system components to deployment server
				   
					// Copy system component into mapped drive
					E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "system")); // Delete current system.
					E1AgentUtils.copyDirectory(new java.io.File(tempDownLoadPath, "system"), new java.io.File(mappedDriveSystemVersionPath) );        
            	}
            	catch(Exception ex)
            	{
            		statusMsg = "failed";
            		// Need to copy back the system directory.
            		try{
						logger.log(Level.FINER,"Exception error, need to roll back system directory from  backup system.");
            	// Need to Roll back the system directory.
		            	try {										
		                  	 // The restore source is checked only against the INI paths here.
		                  	 // installPath is checked only against the validation paths.
		                  	 E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive, getINIDirectoryPaths());
		                  	 E1AgentUtils.checkForValidDirectory(installPath,getDirectoryPathsForValidation());
		                  	 E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getDirectoryPathsForValidation());
 		                   E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getDirectoryPathsForValidation());                   
		                }
		                catch (Exception ex2){
		                  String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory installCurrentPath: {0} or  mappedDrive: {1} or systemVersionPathMapDrive: {2}. ",installPath, mappedDriveSystemVersionPath, systemVersionPathMapDrive); 
		                  logger.log(Level.WARNING,strMsg);
		                  throw new java.lang.Exception(strMsg);
		                }
		                E1AgentUtils.recursiveDelete(   new java.io.File(installPath, "system"));
						E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "system")); // Delete current system.
						// Both system folders are restored from the mapped drive backup, not from
						// the local one. Services are then reinstalled, since step 3 removed them.
						copySystemToVersionPath( systemVersionPathMapDrive, installPath, "system", false);
						copySystemToVersionPath( systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
					
					// After a restore this reads the version that is back in place. The step still
					// throws afterwards.
					version  = readDeploymentServerFile (installPath, 0);
					
					// Install the Windows services
					installWindowsService(installPath);
					
            		}
            		catch(Exception ex1)
            		{
						statusMsg = "failed";
						String strMsg = MessageFormat.format("Failed to roll back system  directory from {0}  to  {1}. The tools release will not proceed.", systemVersionPathMapDrive, mappedDriveSystemVersionPath);
						logger.log( Level.WARNING,strMsg);
						throw new java.lang.Exception(strMsg);			
            		}
            		statusMsg = "failed";
            		throw new java.lang.Exception("Change component failed. Restored the original tools release for instance " + instanceName);
            	}
				
				// On success the version and services come from the newly copied system.
				version  = readDeploymentServerFile (installPath, 0);
					
					// Install the Windows services
					installWindowsService(installPath);
					
				
			}
				   
			if (step.equals("0") || step.equals("9") )
			{
				logger.log( Level.FINE,"Step 9: Compress the system in {0} to systemcomp and copy systemcomp to mapped drive {1} .", new Object[] {tempDownLoadPath, mappedDriveSystemVersionPath} );
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();
				
				
				try{
					
					// The download system is compressed into systemcomp. Any failure from here to
					// the copy goes to the rollback below.
					if (!compressSystem( tempDownLoadPath, mappedDriveSystemVersionPath))
					{
						statusMsg = "failed";
						String strMessage = MessageFormat.format("Unable to compress the system directory {0} to create the systemcomp folder", tempDownLoadPath);
						logger.log( Level.WARNING, strMessage );
						throw new java.lang.Exception(strMessage);
					}	
                        	
                  logger.log( Level.FINE,"Download the systemcomp from the download directory.");                
                  // Copy systemcomp into the mapped drive location.
                
                  try {
                    E1AgentUtils.checkForValidDirectory(tempDownLoadPath, getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(tempDownLoadPath,getDirectoryPathsForValidation());
                    E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getDirectoryPathsForValidation());                    
                  }
                  catch (Exception ex){
                    String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory tempDownLoad: {0}  mappedDrive: {1} . ",tempDownLoadPath,mappedDriveSystemVersionPath); 
                    logger.log(Level.WARNING,strMsg);
                    throw new java.lang.Exception(strMsg);
                  }                					
					
				   E1AgentUtils.copyDirectory(new java.io.File(tempDownLoadPath, "systemcomp"), new java.io.File(mappedDriveSystemVersionPath) );      					   
				}
				catch(Exception ex)
				{
					try{
							statusMsg = "failed";
							logger.log(Level.FINER,"Exception error, need to roll back system directory from  backup system.");
							// Need to Roll back the system directory.
							try {										
								 // This rollback replaces the local system and the mapped drive's
								 // system and systemcomp from the mapped drive backup. It then
								 // reinstalls services and always throws.
								 E1AgentUtils.checkForValidDirectory(installPath,getDirectoryPathsForValidation());
								 E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getDirectoryPathsForValidation());                   
							}
							catch (Exception ex2){
								// The first placeholder shows tempDownLoadPath even though
								// installPath is the one checked.
								String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: (rollback) Error invalid directory installCurrentPath: {0}  mappedDrive: {1} . ",tempDownLoadPath,mappedDriveSystemVersionPath); 
								logger.log(Level.WARNING,strMsg);
								throw new java.lang.Exception(strMsg);
							}
							E1AgentUtils.recursiveDelete(   new java.io.File(installPath, "system"));
							E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "system")); // Delete current system.
							E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "systemcomp"));
					
							copySystemToVersionPath( systemVersionPathMapDrive, installPath, "system", false);
							copySystemToVersionPath( systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
							copySystemToVersionPath( systemVersionPathMapDrive, mappedDriveSystemVersionPath, "systemcomp", false);
					
							version  = readDeploymentServerFile (installPath, 0);
					
							// Install the Windows services
							installWindowsService(installPath);
							}catch (Exception ex1){
								statusMsg = "failed";
								String strMsg = MessageFormat.format("Failed to roll back system and systemcomp directory from {0}  to  {1}. The tools release will not proceed.", systemVersionPathMapDrive, mappedDriveSystemVersionPath);
								logger.log( Level.WARNING,strMsg);
								throw new java.lang.Exception(strMsg);
							}
							statusMsg = "failed";
							throw new java.lang.Exception("Change component failed. Restored the original tools release for instance " + instanceName);
						}
				}
			
			if (step.equals("0") || step.equals("10") )
			{
				logger.log( Level.FINE,"Step 10: Copy OneWorld Client install from download {0} to  current install directory {1} .", new Object[] {tempDownLoadPath, mappedDriveSystemVersionPath} );
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();
				try{
							// The client install on the mapped drive is refreshed from the
							// download folder.
							copyDownLoadOWDir(mappedDriveSystemVersionPath, tempDownLoadPath, true, true);
						}
						catch(Exception ex)
						{
							try{
								logger.log( Level.WARNING,"Error: Roll back.");
				// Need to Roll back the system directory and the OneWorld Client Install directory.
				try {										
		              E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getINIDirectoryPaths());                   
					  E1AgentUtils.checkForValidDirectory(installPath,getDirectoryPathsForValidation());
		              E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getDirectoryPathsForValidation());
		              E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getDirectoryPathsForValidation());                     
		    	   }
		    	   catch (Exception ex2){
		        	  String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory installCurrentPath: {0} or  mappedDrive: {1} or systemVersionPathMapDrive: {2}. ",installPath, mappedDriveSystemVersionPath, systemVersionPathMapDrive); 
		            logger.log(Level.WARNING,strMsg);
		            throw new java.lang.Exception(strMsg);
		          }								
				  
				  statusMsg = "failed";
				  logger.log(Level.FINER,"Exception error, need to roll back system directory from  backup system.");
            				E1AgentUtils.recursiveDelete(   new java.io.File(installPath, "system"));
							E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "system")); // Delete current system.
							E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "systemcomp"));
							
							
							copySystemToVersionPath(systemVersionPathMapDrive, installPath, "system", false);
							copySystemToVersionPath(systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
							copySystemToVersionPath(systemVersionPathMapDrive, mappedDriveSystemVersionPath, "systemcomp", false);
							// The client install is put back from the mapped drive backup with
							// both flags false. A false result aborts with its own message, which
							// the outer catch replaces.
							if(!copyDownLoadOWDir(mappedDriveSystemVersionPath, systemVersionPathMapDrive, false, false)){
								statusMsg = "failed";
								String errMsg = MessageFormat.format("Failed to roll back OneWorld Client Install directory from {0}  to  {1}.  The tools release will not proceed.", systemVersionPathMapDrive, mappedDriveSystemVersionPath);
                                logger.log(Level.WARNING, errMsg);
                                throw new java.lang.Exception(errMsg);
							}
				  			logger.log(Level.FINE,"Successfully rolled back OneWorld Client Install directory from {0} to {1}.", new Object[] {systemVersionPathMapDrive, mappedDriveSystemVersionPath});
							
							version  = readDeploymentServerFile (installPath, 0);
					

							// Install the Windows services
							installWindowsService(installPath);
							}catch (Exception ex1){
								statusMsg = "failed";
								throw new java.lang.Exception("Change component failed and the OneWorld Client Install could not be rolled back for instance : " + instanceName);
							}
							statusMsg = "failed";
							throw new java.lang.Exception("Change component failed for OneWorld Client Install directory instance: " + instanceName);
						}
				
			try{
				// The CD Template copy runs only when the current ptf version does not count as
				// pre-9.2.3.0. A failure only sets returnCode to "failed", and later steps still
				// run.
				if (!isPre9230DeploymentServer(getptfVersion())){
				copyIntoESUASUDir(tempDownLoadPath, mappedDriveSystemVersionPath, false);
			    }
			}
			catch(Exception ex2)
			{
				
				returnCode = "failed";
				String strMsg2 = MessageFormat.format("Failed to copy in the CD Template directory {0}  to  {1}.  ",tempDownLoadPath, mappedDriveSystemVersionPath);
				logger.log( Level.WARNING,strMsg2);
			}
						
			}
			
			if (step.equals("0") || step.equals("11") )
			{
			
				logger.log( Level.FINE,"Step 11: Finish up: Update Oraparamini.");
				
				// delete and recreate the multfiles.txt
				String ptfVersion = getptfVersion();
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();
				
				try {
						// The mapped drive and its backup folder have to pass the checks before
						// oraparams.ini and jde.ini are changed.
						E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive, getINIDirectoryPaths());
						E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath, getDirectoryPathsForValidation());                    
						E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive, getDirectoryPathsForValidation());                    
				}
				catch (Exception ex){
					String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive Step 11: Error invalid directories: {0} or {1} ",mappedDriveSystemVersionPath, systemVersionPathMapDrive);
					logger.log(Level.WARNING,strMsg);
					throw new java.lang.Exception(strMsg);
				}
				
				
				try {
										
					processOraparamIni(mappedDriveSystemVersionPath, systemVersionPathMapDrive);
					
				}catch (Exception ex2) {
					logger.log(Level.WARNING,"changeComponentWindowsMappedDrive Step 11: Error in processing the oraparams.ini.");
					throw new java.lang.Exception("changeComponentWindowsMappedDrive Step 11: Error in processing the oraparams.ini.");
				}
				
				try {
																	
					// The in-process JVM home in jde.ini follows the bitness of the download.
					checkInHomeJVM(installPath, getDownloadBitness());
					
				}catch (Exception ex2){
					
					logger.log(Level.WARNING,"changeComponentWindowsMappedDrive Step 11: Error in processing the jde.ini for the InProcessJVMHome.");
          throw new java.lang.Exception( "changeComponentWindowsMappedDrive Step 11: Error in processing the jde.ini for the InProcessJVMHome.");
				}
			
				String systemVersionPath = installPath + java.io.File.separatorChar + "foundation_" +  getptfVersion();
				// Reads the mapped drive version after the swap, so with mode 1 this reflects the
				// new system.
				String sysVer  = readDeploymentServerFile (mappedDriveSystemVersionPath , 1);
				getptfmappedDriveVersion();
				//Delete the multfiles.txt file.
				deleteMFFile(mappedDriveSystemVersionPath);
				String ptfVer = "";
				try{
					ptfVer  = readDeploymentServerFile (tempDownLoadPath , 1); 
				}
				catch(Exception ex)
				{
					throw new java.lang.Exception("Read ptf.log fail on the deployment server");
				}
				AddMultFoundationRec(mappedDriveSystemVersionPath, ptfVer, "DEFAULT", true);
				// With compressFlag "1" only the local backup folder is deleted. The mapped drive
				// backup is kept, because updateHTMFile above reads from it.
				if (compressFlag.equals("1")){
					logger.log( Level.FINE,"Finish up: Delete and create multifile.txt and update the InstallManager.html file.");
					try{
						processFeatureINF(mappedDriveSystemVersionPath,ptfVersion);
						changePackageInf( mappedDriveSystemVersionPath, ptfVersion, true, true);
						checkMultfileCreate(mappedDriveSystemVersionPath,ptfVersion, true);
						updateHTMFile(systemVersionPathMapDrive, mappedDriveSystemVersionPath, true);
						try {
							E1AgentUtils.checkForValidDirectory(systemVersionPath,getINIDirectoryPaths());
							E1AgentUtils.checkForValidDirectory(systemVersionPath,getDirectoryPathsForValidation());
						}
						catch (Exception ex){
							String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Invalid directory, systemVersionPath: {0} ",systemVersionPath);
							logger.log(Level.WARNING,strMsg);
							throw new java.lang.Exception(strMsg);
						}
						
						E1AgentUtils.recursiveDelete(   new java.io.File(systemVersionPath) ); // Delete the backup system
					}catch (Exception ex2){
						logger.log( Level.WARNING, "changeComponentWindowsMappedDrive: Error processing step 11, finishing the component swap." );
						throw new java.lang.Exception("changeComponentWindowsMappedDrive: Error processing step 11, finishing the component swap.");
					}	
				}else{
					// Without compression both backups are deleted, but only if the version folder
					// was created by this run. The flag is reset afterwards. If the folder existed
					// before, the flag is not reset here.
					if (!getkeepVersionPath()){
						logger.log( Level.FINE,"Finish up: Delete system version  {0} and {1}.", new Object[] {systemVersionPath, systemVersionPathMapDrive});
						try {
							E1AgentUtils.checkForValidDirectory(systemVersionPath,getINIDirectoryPaths());
							E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getINIDirectoryPaths());
							E1AgentUtils.checkForValidDirectory(systemVersionPath,getDirectoryPathsForValidation());
							E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getDirectoryPathsForValidation());
						}
						catch (Exception ex){
							String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory systemVersionPath: {0} or systemVersionPathMapDrive: {1}. ",systemVersionPath, systemVersionPathMapDrive);
							logger.log(Level.WARNING,strMsg);
							throw new java.lang.Exception(strMsg);
						}
						E1AgentUtils.recursiveDelete(   new java.io.File(systemVersionPath) ); // Delete the backup system
						E1AgentUtils.recursiveDelete(   new java.io.File(systemVersionPathMapDrive) ); // Delete the backup system
						setkeepVersionPath(false);
					}
				}

			}
			// This is "success" unless the CD Template copy in step 10 failed.
			return returnCode;
	}

    
    /**
     * This method is used to update the environment path.
     *  
     * Entries for the planner and system bin folders are replaced with the bin32/bin64
     * folder matching the component bitness, other entries under the base location are
     * switched to that bitness, and missing planner and system entries are appended.
     */
    private void updateEnvSettings (String OneWorldBaseLocation) {
        logger.log(Level.FINE, "Update the Environment Path with correct Information.");

        // Change to Lower case.
          String _oneWorldBaseLocation = OneWorldBaseLocation.toLowerCase();

          try {
              // This loads the current Path that getEnvVariable() returns. If loading fails the
              // method returns early, so nothing is written back and the registry Path stays as it
              // was.
              setEnvironmentPathfromReg();
           } catch (Exception e) {
                logger.log(Level.WARNING, "updateEnvSettings:Error processing environment variables, " +
                        "will not set the environment variables. ");
                return;
            }
        String path = getEnvVariable();
        logger.log(Level.FINE, "Old 'Path' for Environment Variable: " + path);

          // Tokenize and modify the path entries.
        StringTokenizer token = new StringTokenizer(path, ";");

        // The bitness string must equal "64" exactly to pick bin64. Any other value, including
        // "32", falls back to bin32.
        boolean is64Bit = false;
        String binPath = "bin32";
          if (getNewComponentBitness().equals("64")) {
            binPath = "bin64";
            is64Bit = true;
        }
          
          // plannerEntryPath and systemEntryPath are what matching entries are replaced with. With
          // base "c:\jdeplserver" and 64 bit, they are "c:\jdeplserver\planner\bin64" and
          // "c:\jdeplserver\system\bin64".
          String plannerEntryPath = _oneWorldBaseLocation + File.separatorChar   //  c:\jdeplserver
                  + "planner" + File.separatorChar                               //  +\planner\
                  + binPath;                                                     //  +bin64

          String systemEntryPath = _oneWorldBaseLocation + File.separatorChar    //  c:\jdeplserver
                  + "system" + File.separatorChar                                // +\system\
                  + binPath;                                                     //  +bin64

          // plannerBinPath and systemBinPath are match patterns, not values that get written.
          // Because "bin" is a prefix of "bin32" and "bin64", an existing "...\planner\bin32" or
          // "...\planner\bin64" entry also matches and is rewritten to the chosen bitness.
          String plannerBinPath = _oneWorldBaseLocation + File.separatorChar     //  c:\jdeplserver
                  + "planner" + File.separatorChar                               //  +\planner\
                  + "bin";                                                       //  +bin

          String systemBinPath = _oneWorldBaseLocation + File.separatorChar      //  c:\jdeplserver
                  + "system" + File.separatorChar                                // +\system\
                  + "bin";                                                       //  +bin

          // Each *Found flag lets only the first entry of its kind through, so later duplicates
          // are dropped. hasElementBeenUpdated marks that tempPath already holds an entry, so the
          // first entry kept gets no leading ";".
          boolean plannerBinPathFound = false;
          boolean systemBinPathFound = false;
          boolean oneWorldBinPathFound = false;
          boolean hasElementBeenUpdated = false;

        String tempPath = "";

          // Empty tokens are skipped, and StringTokenizer already folds ";;" into one separator.
          // Empty segments of the old Path are therefore not carried over.
          while (token.hasMoreTokens()) {
              String pathToken = token.nextToken();

              // Only modify if token value is not empty.
              if (!pathToken.isEmpty()) {
                  String tempPathToken = pathToken.toLowerCase();
                  // Modify the path if necessary.
                  if (is64Bit) {
                      /**
                       * Check all possible path variable scenarios and take appropriate action.
                       * If the path is not one of the following then it's added as it is
                       * back to the modified path variable.
                       * 1. planner bin path is replaced once by the planner bin64 path
                       * 2. system bin path is replaced once by the system bin64 path
                       * 3. other paths under the base location are added once, with bin32 set to bin64
                       */
                      if (tempPathToken.contains(plannerBinPath)) {

                          // add it only if this is the first item or if is not yet set.
                          if (hasElementBeenUpdated == false) {
                              tempPath = plannerEntryPath;
                              hasElementBeenUpdated = true;
                          } else if (plannerBinPathFound == false) {
                              tempPath = tempPath + ";" + plannerEntryPath;
                          }

                          plannerBinPathFound = true;
                      } else if (tempPathToken.contains(systemBinPath)) {

                          // add it only if this is the first item or if is not yet set.
                          if (hasElementBeenUpdated == false) {
                              tempPath = systemEntryPath;
                              hasElementBeenUpdated = true;
                          } else if (systemBinPathFound == false) {
                              tempPath = tempPath + ";" + systemEntryPath;
                          }

                          systemBinPathFound = true;
                    } else if (tempPathToken.contains(_oneWorldBaseLocation)) {

                          // found something under the base location.
                          if (!tempPathToken.contains("bin64") && tempPathToken.contains("bin32")) {
                              // replace it with 64 _oneWorldBaseLocation
                              tempPathToken = tempPathToken.replace("32", "64");
                          }
                          // add it only if this is the first item or if is not yet set.
                          if (hasElementBeenUpdated == false) {
                              tempPath = tempPathToken;
                              hasElementBeenUpdated = true;
                          } else if (oneWorldBinPathFound == false) {
                              tempPath = tempPath + ";" + tempPathToken;
                          }

                          oneWorldBinPathFound = true;
                      } else {
                          // if we are here, unknown entry. Keep it as it is.
                          if (hasElementBeenUpdated == false) {
                              tempPath = pathToken;
                              hasElementBeenUpdated = true;
                          } else {
                              tempPath = tempPath + ";" + pathToken;
                          }
                      }
                  } else {

                      /**
                       * Check all possible path variable scenarios and take appropriate action.
                       * If the path is not one of the following then it's added as it is
                       * back to the modified path variable.
                       * 1. planner bin path is replaced once by the planner bin32 path
                       * 2. system bin path is replaced once by the system bin32 path
                       * 3. other paths under the base location are added once, with bin64 set to bin32
                       */
                      if (tempPathToken.contains(plannerBinPath)) {

                          // add it only if this is the first item or if is not yet set.
                          if (hasElementBeenUpdated == false) {
                              tempPath = plannerEntryPath;
                              hasElementBeenUpdated = true;
                          } else if (plannerBinPathFound == false) {
                              tempPath = tempPath + ";" + plannerEntryPath;
                          }

                          plannerBinPathFound = true;
                      } else if (tempPathToken.contains(systemBinPath)) {

                          // add it only if this is the first item or if is not yet set.
                          if (hasElementBeenUpdated == false) {
                              tempPath = systemEntryPath;
                              hasElementBeenUpdated = true;
                          } else if (systemBinPathFound == false) {
                              tempPath = tempPath + ";" + systemEntryPath;
                          }

                          systemBinPathFound = true;
                      } else if (tempPathToken.contains(_oneWorldBaseLocation)) {

                          // found something under the base location.
                          if (tempPathToken.contains("bin64")) {
                              // replace it with 32 _oneWorldBaseLocation
                              tempPathToken = tempPathToken.replace("64", "32");
                          }
                          // add it only if this is the first item or if is not yet set.
                          if (hasElementBeenUpdated == false) {
                              tempPath = tempPathToken;
                              hasElementBeenUpdated = true;
                          } else if (oneWorldBinPathFound == false) {
                              tempPath = tempPath + ";" + tempPathToken;
                          }

                          oneWorldBinPathFound = true;
                      } else {
                          // if we are here, unknown entry. Keep it as it is.
                          if (hasElementBeenUpdated == false) {
                              tempPath = pathToken;
                              hasElementBeenUpdated = true;
                          } else {
                              tempPath = tempPath + ";" + pathToken;
                          }
                      }
                  }
              }
            }
         // Add the planner and system bin paths to the end.
          if (plannerBinPathFound == false) {
              tempPath = tempPath + ";" + plannerEntryPath;
          }

          if (systemBinPathFound == false) {
              tempPath = tempPath + ";" + systemEntryPath;
          }

          path = tempPath;

          logger.log(Level.FINE, "Modified 'Path' for Environment Variable: " + path);

        // Push env variable to the registry.
         try {
            // The new Path is only logged and pushed. A failure is logged as a warning, and the
            // caller gets no error.
            importEnvironmentPathtoReg(path);
         } catch (Exception e) {
                logger.log(Level.WARNING, "importEnvironmentPathtoReg:Error importing environment variables to registry. ");
         }
    }
    
    
    /**
     * This method is used to delete the planner spec files.
     * Delete files from planner\spec folder, simply the processed versions.
     *  dddict.ddb
     *  dddict.xdb
     *  ddtext.ddb
     *  ddtext.xdb
     *  glbltbl.ddb
     *  glbltbl.xdb
     * Delete " runtimeCache"
     */
    private void deletePlannerSpecFile (String OneWorldBaseLocation) {

          logger.log(Level.FINE, "Delete files from the planner spec directory.");
        // All deletions are relative to <base>\planner\spec. The delete() results are ignored, so
        // a locked file stays in place without any report.
        String specFolder = OneWorldBaseLocation + File.separatorChar + "planner" + File.separatorChar + "spec";

          // Each file is checked first, so a missing file is simply skipped.
          File fileName = new File(specFolder, "dddict.ddb");
          if (fileName.exists()) {
              fileName.delete();
        }
          fileName = new File(specFolder, "dddict.xdb");
          if (fileName.exists()) {
              fileName.delete();
        }
          fileName = new File(specFolder, "ddtext.ddb");
          if (fileName.exists()) {
              fileName.delete();
        }
          fileName = new File(specFolder, "ddtext.xdb");
          if (fileName.exists()) {
              fileName.delete();
        }
          fileName = new File(specFolder, "glbltbl.ddb");
          if (fileName.exists()) {
              fileName.delete();
        }
          fileName = new File(specFolder, "glbltbl.xdb");
          if (fileName.exists()) {
              fileName.delete();
        }

        //Delete runtimeCache folder.
          String runTimeCacheName = specFolder + File.separatorChar + "runtimeCache";
            // runtimeCache is a directory, so it is removed recursively, not with File.delete().
            File runTimeCacheDir = new File(runTimeCacheName);
            if (runTimeCacheDir.exists()) {
                E1AgentUtils.recursiveDelete(runTimeCacheDir);
        }
    }
    
    /**
     * This method is used to register the dlls.
     * 
     * Run regsvr32 on the BIN32/64 dlls to:
     * -- ActivBPMInterface.dll
     * -- ActivBPMXMLContent.dll
     * -- ActivDocumentation.dll
     * -- ActivDOM.dll
     * -- activExplorer.dll
     * -- ActivFindIt.dll
     * -- activHeader.dll
     * -- ActivMyActivEra.dll
     * -- activProperties.dll
     * -- activWebView.dll
     * -- BPMLogger.dll
     * -- CoMailMerge.dll
     * -- dataitem.ocx
     * -- DebuggerService.dll
     * -- design.ocx
     * -- E1Soap.dll
     * -- EnvServer.dll
     * -- EventClass.dll
     * -- FDAAxHostMod.dll
     * -- Jdboledb.dll
     * -- JDEBPMSoap.dll
     * -- JDEBPMSockets.dll
     * -- jdectocx.ocx
     * -- JDEMMC.dll
     * -- Jdeocx.ocx
     * -- Jdeowoda.dll
     * -- jdesplash.dll
     * -- JDETLBrowseMod.dll
     * -- jdeuser.dll
     * -- OneWorldInterfaceTx.dll
     * -- RdaReportView.ocx
     * -- TextCtrlMod.dll
     * -- TLBrowseCtrlMod.dll
     * -- WinUbeDbgService.dll
     */
    private void registerDLL (String OneWorldBaseLocation) {
        String logMessage = "";

        String systemDir = "";
        String sys32Dir = "";
        String binDir = "bin32";
        // The bitness of the regsvr32 binary must match the DLLs. On 64 bit Windows, system32
        // holds the 64 bit regsvr32 and syswow64 holds the 32 bit one.
        if (getNewComponentBitness().equals("64")) {
            binDir = "bin64";
            sys32Dir = "c:\\windows\\system32\\regsvr32.exe";
            systemDir = OneWorldBaseLocation + File.separatorChar + "system" + File.separatorChar + binDir
                    + File.separatorChar;
        } else {
            sys32Dir = "c:\\windows\\syswow64\\regsvr32.exe";
            systemDir = OneWorldBaseLocation + File.separatorChar + "system" + File.separatorChar + binDir
                    + File.separatorChar;
    }
        try {
            logMessage = "Registering dll for " + systemDir;
            logger.log(Level.FINE, logMessage);

            // "/s" runs regsvr32 silently so no dialog blocks the agent. The code checks no exit
            // codes, so a DLL that fails to register goes unnoticed.
            String regSvrDllPath = sys32Dir;
            // The registrations run one after another in this order. An exception from any
            // getInstance call skips all the registrations after it and only logs a warning.
            String[] cmdRegActivBPMInterface = { regSvrDllPath, "/s", systemDir + "ActivBPMInterface.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivBPMInterface = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivBPMInterface);
            logger.log(Level.FINE, "Register ActivBPMInterface.dll.");

            String[] cmdRegActivBPMXMLContent = { regSvrDllPath, "/s", systemDir + "ActivBPMXMLContent.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivBPMXMLContent = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivBPMXMLContent);
            logger.log(Level.FINE, "Register ActivBPMXMLContent.dll.");

            String[] cmdRegActivDocumentation = { regSvrDllPath, "/s", systemDir + "ActivDocumentation.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivDocumentation = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivDocumentation);
            logger.log(Level.FINE, "Register ActivDocumentation.dll.");

            String[] cmdRegActivDOM = { regSvrDllPath, "/s", systemDir + "ActivDOM.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivDOM = E1AgentUtils.CommandLineReader.getInstance(cmdRegActivDOM);
            logger.log(Level.FINE, "Register ActivDOM.dll.");

            String[] cmdRegActivExplorer = { regSvrDllPath, "/s", systemDir + "activExplorer.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivExplorer = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivExplorer);
            logger.log(Level.FINE, "Register activExplorer.dll.");

            String[] cmdRegActivFindIt = { regSvrDllPath, "/s", systemDir + "ActivFindIt.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivFindIt = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivFindIt);
            logger.log(Level.FINE, "Register ActivFindIt.dll.");

            String[] cmdRegActivHeader = { regSvrDllPath, "/s", systemDir + "activHeader.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivHeader = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivHeader);
            logger.log(Level.FINE, "Register activHeader.dll.");

            String[] cmdRegActivMyActivEra = { regSvrDllPath, "/s", systemDir + "ActivMyActivEra.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivMyActivEra = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivMyActivEra);
            logger.log(Level.FINE, "Register ActivMyActivEra.dll.");

            String[] cmdRegActivProperties = { regSvrDllPath, "/s", systemDir + "activProperties.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivProperties = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivProperties);
            logger.log(Level.FINE, "Register activProperties.dll.");

            String[] cmdRegActivWebView = { regSvrDllPath, "/s", systemDir + "activWebView.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivWebView = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivWebView);
            logger.log(Level.FINE, "Register activWebView.dll.");

            String[] cmdRegBPMLogger = { regSvrDllPath, "/s", systemDir + "BPMLogger.dll" };
            E1AgentUtils.CommandLineReader rdrRegBPMLogger = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegBPMLogger);
            logger.log(Level.FINE, "Register BPMLogger.dll.");

            String[] cmdRegCoMailMerge = { regSvrDllPath, "/s", systemDir + "CoMailMerge.dll" };
            E1AgentUtils.CommandLineReader rdrResRegCoMailMerge = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegCoMailMerge);
            logger.log(Level.FINE, "Register CoMailMerge.dll.");

            String[] cmdRegdataitem = { regSvrDllPath, "/s", systemDir + "dataitem.ocx" };
            E1AgentUtils.CommandLineReader rdrRegdataitem = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegdataitem);
            logger.log(Level.FINE, "Register dataitem.ocx.");

            String[] cmdRegDebuggerService = { regSvrDllPath, "/s", systemDir + "DebuggerService.dll" };
            E1AgentUtils.CommandLineReader rdrRegDebuggerService = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegDebuggerService);
            logger.log(Level.FINE, "Register DebuggerService.dll.");

            // The file registered here is design.ocx, although the log line says design.dll.
            String[] cmdRegdesign = { regSvrDllPath, "/s", systemDir + "design.ocx" };
            E1AgentUtils.CommandLineReader rdrRegdesign = E1AgentUtils.CommandLineReader.getInstance(cmdRegdesign);
            logger.log(Level.FINE, "Register design.dll.");

            String[] cmdRegE1Soap = { regSvrDllPath, "/s", systemDir + "E1Soap.dll" };
            E1AgentUtils.CommandLineReader rdrRegE1Soap = E1AgentUtils.CommandLineReader.getInstance(cmdRegE1Soap);
            logger.log(Level.FINE, "Register E1Soap.dll.");

            String[] cmdRegEnvServer = { regSvrDllPath, "/s", systemDir + "EnvServer.dll" };
            E1AgentUtils.CommandLineReader rdrRegEnvServer = E1AgentUtils.CommandLineReader.getInstance(cmdRegEnvServer);
            logger.log(Level.FINE, "Register EnvServer.dll.");

            String[] cmdRegEventClass = { regSvrDllPath, "/s", systemDir + "EventClass.dll" };
            E1AgentUtils.CommandLineReader rdrRegEventClass = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegEventClass);
            logger.log(Level.FINE, "Register EventClass.dll.");

            String[] cmdRegFDAAxHostMod = { regSvrDllPath, "/s", systemDir + "FDAAxHostMod.dll" };
            E1AgentUtils.CommandLineReader rdrRegFDAAxHostMod = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegFDAAxHostMod);
            logger.log(Level.FINE, "Register FDAAxHostMod.dll.");

            String[] cmdRegJdboledb = { regSvrDllPath, "/s", systemDir + "Jdboledb.dll" };
            E1AgentUtils.CommandLineReader rdrRegJdboledb = E1AgentUtils.CommandLineReader.getInstance(cmdRegJdboledb);
            logger.log(Level.FINE, "Register Jdboledb.dll.");

            String[] cmdRegJDEBPMSoap = { regSvrDllPath, "/s", systemDir + "JDEBPMSoap.dll" };
            E1AgentUtils.CommandLineReader rdrResRegJDEBPMSoap = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegJDEBPMSoap);
            logger.log(Level.FINE, "Register JDEBPMSoap.dll.");

            String[] cmdRegJDEBPMSockets = { regSvrDllPath, "/s", systemDir + "JDEBPMSockets.dll" };
            E1AgentUtils.CommandLineReader rdrResRegJDEBPMSockets = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegJDEBPMSockets);
            logger.log(Level.FINE, "Register JDEBPMSockets.dll.");

            String[] cmdRegjdectocx = { regSvrDllPath, "/s", systemDir + "jdectocx.ocx" };
            E1AgentUtils.CommandLineReader rdrRegjdectocx = E1AgentUtils.CommandLineReader.getInstance(cmdRegjdectocx);
            logger.log(Level.FINE, "Register jdectocx.ocx.");

            String[] cmdRegJDEMMC = { regSvrDllPath, "/s", systemDir + "JDEMMC.dll" };
            E1AgentUtils.CommandLineReader rdrRegJDEMMC = E1AgentUtils.CommandLineReader.getInstance(cmdRegJDEMMC);
            logger.log(Level.FINE, "Register JDEMMC.dll.");

            String[] cmdRegJdeocx = { regSvrDllPath, "/s", systemDir + "Jdeocx.ocx" };
            E1AgentUtils.CommandLineReader rdrRegJdeocx = E1AgentUtils.CommandLineReader.getInstance(cmdRegJdeocx);
            logger.log(Level.FINE, "Register Jdeocx.ocx.");

            String[] cmdRegJdeowoda = { regSvrDllPath, "/s", systemDir + "Jdeowoda.dll" };
            E1AgentUtils.CommandLineReader rdrRegJdeowoda = E1AgentUtils.CommandLineReader.getInstance(cmdRegJdeowoda);
            logger.log(Level.FINE, "Register Jdeowoda.dll.");

            String[] cmdRegjdesplash = { regSvrDllPath, "/s", systemDir + "jdesplash.dll" };
            E1AgentUtils.CommandLineReader rdrRegjdesplash = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegjdesplash);
            logger.log(Level.FINE, "Register jdesplash.dll.");

            String[] cmdRegJDETLBrowseMod = { regSvrDllPath, "/s", systemDir + "JDETLBrowseMod.dll" };
            E1AgentUtils.CommandLineReader rdrRegJDETLBrowseMod = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegJDETLBrowseMod);
            logger.log(Level.FINE, "Register JDETLBrowseMod.dll.");

            String[] cmdRegjdeuser = { regSvrDllPath, "/s", systemDir + "jdeuser.dll" };
            E1AgentUtils.CommandLineReader rdrRegjdeuser = E1AgentUtils.CommandLineReader.getInstance(cmdRegjdeuser);
            logger.log(Level.FINE, "Register jdeuser.dll.");

            String[] cmdRegOneWorldInterfaceTx = { regSvrDllPath, "/s", systemDir + "OneWorldInterfaceTx.dll" };
            E1AgentUtils.CommandLineReader rdrRegOneWorldInterfaceTx = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegOneWorldInterfaceTx);
            logger.log(Level.FINE, "Register OneWorldInterfaceTx.dll.");

            String[] cmdRegRdaReportView = { regSvrDllPath, "/s", systemDir + "RdaReportView.ocx" };
            E1AgentUtils.CommandLineReader rdrRegRdaReportView = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegRdaReportView);
            logger.log(Level.FINE, "Register RdaReportView.ocx.");

            String[] cmdRegTextCtrlMod = { regSvrDllPath, "/s", systemDir + "TextCtrlMod.dll" };
            E1AgentUtils.CommandLineReader rdrRegTextCtrlMod = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegTextCtrlMod);
            logger.log(Level.FINE, "Register TextCtrlMod.dll.");

            String[] cmdRegTLBrowseCtrlMod = { regSvrDllPath, "/s", systemDir + "TLBrowseCtrlMod.dll" };
            E1AgentUtils.CommandLineReader rdrRegTLBrowseCtrlMod = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegTLBrowseCtrlMod);
            logger.log(Level.FINE, "Register TLBrowseCtrlMod.dll.");

            String[] cmdRegWinUbeDbgService = { regSvrDllPath, "/s", systemDir + "WinUbeDbgService.dll" };
            E1AgentUtils.CommandLineReader rdrRegWinUbeDbgService = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegWinUbeDbgService);
            logger.log(Level.FINE, "Register WinUbeDbgService.dll.");

        } catch (Exception e) {
            logger.log(Level.WARNING, "Error with registering the dlls. ");
        }

    }
    
    /**
     * This method will create a shortcut of activeConsole to either the Desktop or
     * All Programs menu item depending on the flag set. 
     */
    private boolean createShortcuts (String OneWorldBaseLocation, String shortCutLocation, boolean isDesktop, String customDesktopPath) {
          logger.log(Level.FINE, "Create the Shortcut for ActiveConsole.exe.");

          // This is used as the .lnk file name when the shortcut goes in a special folder.
          String consoleShortName = "JD Edwards Solutions";

          String description = "";
          String arguments = "";
          String iconLocation = "";
          String workingDirectory = "";
          boolean showWarning = true;

          // Add an extra \\ for the path in a shortcut in the script.
           String updatedPath = OneWorldBaseLocation.replace("\\", "\\" + "\\");

           String consoleFullPathName = "";
           if (getNewComponentBitness().equals("64")) {
              // File.separatorChar is appended twice for the same JScript escaping reason. On
              // Windows the script text reads "c:\\jdeplserver\\system\\bin64\\activConsole.exe".
              consoleFullPathName = updatedPath + File.separatorChar + File.separatorChar + "system"
                      + File.separatorChar + File.separatorChar + "bin64" + File.separatorChar
                      + File.separatorChar + "activConsole.exe";
              workingDirectory = updatedPath + File.separatorChar + File.separatorChar + "system"
                      + File.separatorChar + File.separatorChar + "bin64";
          } else {
              consoleFullPathName = updatedPath + File.separatorChar + File.separatorChar + "system"
                      + File.separatorChar + File.separatorChar + "bin32" + File.separatorChar
                      + File.separatorChar + "activConsole.exe";
              workingDirectory = updatedPath + File.separatorChar + File.separatorChar + "system"
                      + File.separatorChar + File.separatorChar + "bin32";
          }

           String shortCutScriptFilePath = "";
           String logMsg = "";

        //  Update the registry for the run as admin settings before creating the desktop shortcut.
           if (isDesktop == true) {
               // Update registy settings: RUN as ADMIN for acitveconsole.exe
              try {
                  updateRegistrySettingsActiveConsole(consoleFullPathName);
              } catch (Exception e) {
                   String result = MessageFormat.format("createShortcuts:Error with running regedit to change the RunAsAdmin. ", logMsg);
                  logger.log(Level.WARNING, result);
                  return false;
            }

              // The desktop and All Programs shortcuts use separate script files in
              // getScriptDir(), so one does not overwrite the other.
              shortCutScriptFilePath = getScriptDir() + File.separatorChar + "DeskTopShortCut.js";
              logMsg = "/*Create shortcut for the Desktop */";

        } else {
              shortCutScriptFilePath = getScriptDir() + File.separatorChar + "ProgramShortCut.js";
              logMsg = "/*Create shortcut for All Programs Menu */";
          }

           File shortcutFileName = new File(shortCutScriptFilePath);

           // Any script left by an earlier run is removed so the file is written fresh.
           if (shortcutFileName.exists()) {
              shortcutFileName.delete();
          }

           description = "Shortcut To " + consoleFullPathName;
          try {
              PrintWriter shortCutFile = new PrintWriter(shortcutFileName);
            //Add the command to the script file
              shortCutFile.printf(logMsg);
              shortCutFile.printf("\n");
              shortCutFile.printf("try {\n");
              shortCutFile.printf(" wshshell = WScript.CreateObject(\"WScript.Shell\")\n");
              // With no custom path, the script resolves the special folder named by
              // shortCutLocation and adds "<consoleShortName>.lnk". With a custom path, that
              // string is passed to CreateShortcut as it is, so it must be the full .lnk path.
              if (customDesktopPath.isEmpty()) {
                  shortCutFile.printf("strDesktop = wshshell.SpecialFolders(\"%s\")\n", shortCutLocation);
                  shortCutFile.printf(" shortcut = wshshell.CreateShortcut(strDesktop + \"\\\\%s.lnk\")\n",
                          consoleShortName);
              } else {
                  //replace "\" in the path with \\.
                  customDesktopPath = customDesktopPath.replace("\\", "\\" + "\\");
                  shortCutFile.printf("strDesktop = \"%s\"\n", customDesktopPath);
                  shortCutFile.printf(" shortcut = wshshell.CreateShortcut(strDesktop )\n", consoleShortName);
              }
              shortCutFile.printf("shortcut.TargetPath = \"%s\"\n", consoleFullPathName);
              shortCutFile.printf("shortcut.Arguments = \"%s\"\n", arguments);
              shortCutFile.printf("shortcut.WindowStyle = 1\n");
              shortCutFile.printf("shortcut.HotKey = \"\"\n");
              // iconLocation is always empty here, so the IconLocation line is never written.
              if (iconLocation.length() > 0) {
                  shortCutFile.printf("shortcut.IconLocation = \"%s\"\n", iconLocation);
              }

              shortCutFile.printf("shortcut.Description = \"%s\"\n", description);
              shortCutFile.printf("shortcut.WorkingDirectory = \"%s\"\n", workingDirectory);
              shortCutFile.printf("shortcut.Save()\n");
              // If any script step fails, the script exits with code 1 instead of showing an error
              // dialog.
              shortCutFile.printf("} catch (err) {\n");
              shortCutFile.printf("WScript.Quit(1)\n");
              shortCutFile.printf("}\n");
              shortCutFile.close();
          } catch (Exception e) {
              String result = "Error with creating script file.";
              logger.log(Level.WARNING, result);
              return false;
        }

           try {
              // "//B" runs cscript in batch mode so script errors and prompts do not block.
              // "//nologo" suppresses the banner.
              String[] cmdArray = new String[] { "cscript.exe", shortCutScriptFilePath, "//nologo", "//B" };
              E1AgentUtils.CommandLineReader rdrForCommand = E1AgentUtils.CommandLineReader
                      .getInstance(cmdArray);
        } catch (Exception e) {
            String result = MessageFormat.format("Error with running regedit to change the RunAsAdmin. ", logMsg);
            logger.log(Level.WARNING, result);
            return false;
        }

           // The method returns true on success, because showWarning is never changed. It returns
           // false on any failure above.
           return showWarning;
    }


      /**
       * This method will update the registry settings to use to RUNASADMIN.
       *
       * HKEY_LOCAL_MACHINE\Software\Microsoft\Windows
       *        * NT\CurrentVersion\AppCompatFlags\Layers\
       * add value "C:\jdeplserver\system\bin<32|64>\ActiveConsole.exe"="RUNASADMIN"
       * @throws Exception 
       */
       private void updateRegistrySettingsActiveConsole(String consoleFullPathName) throws Exception {
              // This is a .reg value line, "<exe path>"="RUNASADMIN". The path arrives with
              // doubled backslashes, which is the escaping .reg files expect.
              String entry = "\"" + consoleFullPathName + "\"=\"RUNASADMIN\"";
          String fileName = getScriptDir() + File.separatorChar + "RegistryShortcut.reg";

          logger.log(Level.FINE, "Create the file and update the  Registry setting for RUN as Admin for ActiveConsole.exe: " + fileName);

          File f = new File(fileName);

          // The .reg file is recreated on every call, so an import never picks up old content.
          if (f.exists()) {
              f.delete();
        }
           //Create the file and add the registry settings.
        if (f.createNewFile()) {
             FileWriter fw = new FileWriter(f);
           try {
              // A .reg file must start with the header line that getFirstLineInReg() returns,
              // followed by a blank line, the key in brackets, and then the values.
              String firstLine = getFirstLineInReg();
              fw.write(firstLine + "\n");
               fw.write("\n");
               fw.write("[HKEY_LOCAL_MACHINE\\Software\\Microsoft\\Windows NT\\CurrentVersion\\AppCompatFlags\\Layers\\]"
                       + "\n");
               fw.write("\n");
               fw.write(entry + "\n");
          } catch (Exception e) {
              String result = MessageFormat.format("updateRegistrySettingsActiveConsole:Error processing the file: {0}.", fileName);
              logger.log(Level.WARNING, result);
              throw new Exception(result);
          } finally {
              try {
                  fw.flush();
              } catch (Exception e) {
                  String result = MessageFormat.format("updateRegistrySettingsActiveConsole:Error flushing the file: {0}.", fileName);
                  logger.log(Level.WARNING, result);
                  throw new Exception(result);
            } finally {
                  try {
                      fw.close();
                  } catch (Exception e) {
                      String result = MessageFormat.format("updateRegistrySettingsActiveConsole:Error closing the file: {0}.", fileName);
                      logger.log(Level.WARNING, result);
                      throw new Exception(result);
                }
            }

        }
        } else {
               String result = MessageFormat.format("updateRegistrySettingsActiveConsole: Error creating the file: {0}.", fileName);
              logger.log(Level.WARNING, result);
          }

        // apply the registry file to update the registry setting for activeconsole.exe.
          if (f.exists()) {
              try {
                  logger.log(Level.FINE, "Update the registry setting from the file:  " + fileName);
                // The import runs against both the 64 bit and the 32 bit registry views, so the
                // value is set in both. Only the second import's exit code is checked.
                String[] cmdArray = new String[] { "reg.exe", "import", fileName, "/reg:64" };
                E1AgentUtils.CommandLineReader rdrForCommand = E1AgentUtils.CommandLineReader
                        .getInstance(cmdArray);

                // update the regsitry setting for 32bit too.
                 cmdArray = new String[] { "reg.exe", "import", fileName, "/reg:32" };
                   rdrForCommand = E1AgentUtils.CommandLineReader.getInstance(cmdArray);

                 if (rdrForCommand.getExitCode() != 0) {
                    logger.log(Level.WARNING, "The update to the registry setting, to set RunAsAdmin failed for activeconsole.exe: {0}",
                              new Object[] { rdrForCommand.getStderr() });
                  }
           } catch (Exception e) {
                  String result = MessageFormat.format("updateRegistrySettingsActiveConsole:Error updating the resgistry " +
                           "from the file: {0}.", fileName);
                  logger.log(Level.WARNING, result);
                  throw new Exception(result);
            }
        } else {
               String result = MessageFormat.format("updateRegistrySettingsActiveConsole: Error finding the registry file: {0} to update the registry.", fileName);
              logger.log(Level.WARNING, result);
          }
    }
    
    /**
     * This method will return the special folder location depending on the input special folder name passed in.
     * 
     *@return String of the special folder location, as the first line printed by the script.
     *@throws Exception 
     */
    private String getSpecialFolder(String specialFolderName) throws Exception {
        String result = "";

        // The script goes in a new temp file, so concurrent calls do not clash. The file is
        // deleted when the JVM exits, not when the method returns.
        File tempDirectory = File.createTempFile("spfolder", ".vbs");
        // delete the temp script file on exit.
        tempDirectory.deleteOnExit();

        FileWriter fw = new FileWriter(tempDirectory);

        try {
            // specialFolderName is inserted into the VBScript string literal without escaping, so
            // it must not contain a double quote.
            String scriptFile ="Set WshShell = WScript.CreateObject(\"WScript.Shell\")\n" +
                               "wscript.echo WshShell.SpecialFolders(\"" + specialFolderName + "\")\n" +
                               "Set WSHShell = Nothing\n";
            fw.write(scriptFile);
        } catch (Exception e) {
            String logMsg = MessageFormat.format("getSpecialFolder: Error writing the {0} file.", tempDirectory.getAbsolutePath());
            logger.log(Level.WARNING, logMsg);
       } finally {
            try {
               fw.close();
            } catch (Exception e) {
                String logMsg = MessageFormat.format("getSpecialFolder:Error closing the file: {0}.", tempDirectory.getAbsolutePath());
                 logger.log(Level.WARNING, logMsg);
                 throw new Exception(logMsg);
             }
        }

        BufferedReader br = null;
             try {
                 // Only the first line of the script's output is read. If the script prints
                 // nothing, readLine() returns null and the method returns null.
                 Process commandProcess = Runtime.getRuntime().exec ("cscript //NoLogo " + tempDirectory.getPath());
             br = new BufferedReader(new InputStreamReader(commandProcess.getInputStream()));
             result = br.readLine();
           } catch (Exception e) {
               String logMsg = MessageFormat.format("getSpecialFolder:Error processing the file: {0}.", tempDirectory.getPath());
               logger.log(Level.WARNING, logMsg);
               throw new Exception(logMsg);
         } finally {
                 try {
                     // br is null if exec() threw, so this close fails and a close error is
                     // rethrown in place of the original processing error.
                     br.close();
                 } catch (Exception e) {
                    String logMsg = MessageFormat.format("getSpecialFolder:Error closing the file: {0}.", tempDirectory.getPath());
                     logger.log(Level.WARNING, logMsg);
                     throw new Exception(logMsg);
                 }
             }

        return result;
    }
		
	private void findStartMenuJDE() throws Exception {
		  String daFilePath = "";
			String allUsersStartMenu="";		
		   try {
			  allUsersStartMenu = getSpecialFolder("AllUsersStartMenu");		
		   } catch (Exception e) {
			   logger.log(Level.WARNING, "findStartMenuJDE: Error in getting special folder {0}."); 
			   throw new Exception("findStartMenuJDE: Error in getting special folder {0}.");				    
		   }
		   //need to look for folder
		   File startFiles = new File(allUsersStartMenu);
		   try{
			   E1AgentUtils.checkForValidDirectory(startFiles.getCanonicalPath(), getINIDirectoryPaths());
		   }catch( Exception e){
			   String msg = MessageFormat.format("findStartMenuJDE: Error invalid directory folder: {0}. ", startFiles.getCanonicalPath());
			   logger.log(Level.WARNING, msg); 
			   throw new Exception(msg);
		   }   
						
			listFilesForFolderShortcut(startFiles, false);		
	 }

	 //walk the folder and its subfolders until a shortcut has been processed
	 private boolean listFilesForFolderShortcut(final File folder, boolean foundit) { 
		 if (!foundit) {
		    for (final File fileEntry : folder.listFiles()) {       
		        if (!fileEntry.isDirectory()) {     
		                   foundit = processProgramFolder(fileEntry.getPath());                     
		        }
		        else{       
		         foundit = listFilesForFolderShortcut(fileEntry, foundit);         
		       }
		        if (foundit)
		        	break;
		     }
		 }
		 return foundit;
		}

	 private boolean processProgramFolder(String currentFile){	  
		 if (currentFile.contains("JD Edwards")){
			 File oFile = new File(currentFile);
			 if (oFile.exists()){
				 oFile.delete();		 
			 }
			 return createShortcuts(getInstallPath(),"",false, currentFile);
		 }
		 return false;
	 }
	 
	 private void deleteMFFile(String installPath){
		 String packageInf = getInstallPath() + File.separatorChar + "package_inf";
		 //need to check if existing
		 File mfFn = new File(packageInf, "MultiFile.txt");
		 if (mfFn.exists()){
			 logger.log(Level.FINE,"Delete the MultiFile from  " + packageInf);
			 mfFn.delete();		 
		 }
	 }
	 
	 
	 public void setEnvironmentPathfromReg() throws Exception{
		 String scriptFn = getScriptDir() + File.separatorChar + "RegEnvVarPathPath.reg";
			String reg = "HKLM\\SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment";
			 
			//get the Path directly from the registry
			File scriptFile = new File(scriptFn);
			if (scriptFile.exists()){
				scriptFile.delete();
			}
			
			String[] scriptCmd = {"reg.exe", "export", reg, scriptFn, "-y", "-reg:32"};

			E1AgentUtils.CommandLineReader clr =E1AgentUtils.CommandLineReader.getInstance(scriptCmd);				
			int exitcode = clr.getExitCode();
			if (exitcode != 0) {
				logger.log(Level.WARNING, "setEnvironmentPathfromReg:The export of the registry to {0} to get the Path {1} failed: {2}",new Object[] { scriptFn, reg, clr.getStderr()});	
				return;
			}
		 
			//read the file, and get the reg path information.
			if (scriptFile.exists()){
				
				//read it
				InputStreamReader fr = new InputStreamReader(new FileInputStream(scriptFn),"UTF-16");
				BufferedReader br = new BufferedReader(fr);
				try {	
					String thepath="";
					String val="";
					String currentLine;
					
					while ((currentLine = br.readLine()) != null) {
						if (currentLine.toLowerCase().startsWith("\"path\"")){
			
							//the path may be hex, but maybe not.  
							//depends on if the user has modified the path
							if (currentLine.contains("hex")){
								
								String thePathLine = currentLine;
							
								//want the text after the hex
								String afterHex="";
								afterHex = thePathLine.split(":")[1];

								logger.log(Level.FINE,"setEnvironmentPathfromReg: Incoming PATH from environment setting in registy: " + afterHex);

								//current path, not final
								String thePath = "";
								boolean atend = false;
								while (!atend) {

									//the text for this specific line								
									String t = convertHexToString(afterHex);
									
									thePath = thePath + t;
									
									currentLine = br.readLine();
									
								 atend = (currentLine.contains("=")) ? true: false;
								 if (!atend) {

									currentLine = currentLine.trim();
									
									//strip off the leading 00 of a continuation line
									if (currentLine.startsWith("00")){
										afterHex = currentLine.substring(3);
									}
									else{
										afterHex = currentLine;
									}	
								  }
								  else{   
									logger.log(Level.FINE,"setEnvironmentPathfromReg: Set environment path hex,  final string: " + thePath);	
									setEnvVariable(thePath);
								 }
							   }
						 }
						else { 	
							//strip off the key
							String thePath = currentLine.split("=")[1];
							//strip off the leading "
							thePath = thePath.substring(1);
							//replace the closing " with the ;
							thePath = thePath.replace("\"", ";");
							thePath = thePath.replaceAll("\\\\\\\\", "\\\\");			     													

							logger.log(Level.FINE,"setEnvironmentPathfromReg1: set environment path, final string: " + thePath);	
							setEnvVariable(thePath);

						}
					}
					}
	        }
			catch(Exception e){
				String msg = MessageFormat.format("setEnvironmentPathfromReg:Error processing the file: {0}.", scriptFn);
				logger.log(Level.WARNING, msg); 
				throw new Exception(msg);
			}
			finally{
				try{
					br.close();
				}catch(Exception e){
					String msg = MessageFormat.format("setEnvironmentPathfromReg:Error closing the file: {0}.", scriptFn);
					logger.log(Level.WARNING, msg); 
					throw new Exception(msg);
				}
				finally{
					try{
						fr.close();

					}catch(Exception e){
						String msg = MessageFormat.format("setEnvironmentPathfromReg:Error closing the stream to the file: {0}.", scriptFn);
						logger.log(Level.WARNING, msg); 
						throw new Exception(msg);
					}					
				}
			}			
			}
			else{
				String msg = "setEnvironmentPathfromReg: Error reading  the file " + scriptFn + " to get the information needed. ";
				logger.log(Level.WARNING, msg); 
			}
			
			
		}

	public void importEnvironmentPathtoReg(String newText) throws Exception{		 

		logger.log(Level.FINE,"Import the path: " + newText);		
		//export the current environment key, replace the Path value and import the result
		String scriptFn = getScriptDir() + File.separatorChar + "RegEnvVarPath.reg";
		String scriptImFn = getScriptDir() + File.separatorChar + "RegEnvVarPathImport.reg";
		String reg = "HKLM\\SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment";
		StringBuffer theEnvBuf = new StringBuffer();
		
		File scriptImFile = new File(scriptImFn);
		if (scriptImFile.exists()){
			scriptImFile.delete();
		}
		
		File scriptFile = new File(scriptFn);
		if (!scriptFile.exists()){
			scriptFile.delete();
		}		
		
		String[] scriptCmd = {"reg.exe", "export", reg, scriptFn, "-y", "-reg:32"};

		E1AgentUtils.CommandLineReader clr =E1AgentUtils.CommandLineReader.getInstance(scriptCmd);				
		int exitcode = clr.getExitCode();
		if (exitcode != 0) {
			logger.log(Level.WARNING, "importEnvironmentPathtoReg: The export of the registry to {0} to get the Path {1} failed: {2}",new Object[] { scriptFn, reg, clr.getStderr()});	
			return;
		}
	 
		//read the file, and get the reg path information.
		if (scriptFile.exists()){
			//read it
			InputStreamReader fr = new InputStreamReader(new FileInputStream(scriptFn),"UTF-16");
			BufferedReader br = new BufferedReader(fr);
			try {
				
				String thepath="";
				String val="";
				String currentLine;
				while ((currentLine = br.readLine()) != null) {  

					
					if (currentLine.toLowerCase().startsWith("\"path\"")){
						
						String theNewPathLine="";
						//the path may or may not be stored as hex, keep the format that was read
						
						if (currentLine.contains("hex")){
							String envStr = 	convertStringtoEnvVar(convertStringToHex(newText));	

							theNewPathLine = "\"Path\"=hex(2):" + envStr;

							int i = 0;
							int j = 77;
							int end = theNewPathLine.length();
							String newPathSeg =""; 
							//split the value into reg file continuation lines, the first one holds the key
							boolean first = true;
							while ( j < end){
								newPathSeg = theNewPathLine.substring(i, j); 
								if (first){
									theEnvBuf.append( "\n" + newPathSeg + "\\" + "\n");
									first = false;
									i = i + 77;
									j = j + 75;
								}
								else{
									theEnvBuf.append( "  " + newPathSeg + "\\" + "\n");
									i = i + 75;
									j = j + 75;
								}
							}
							newPathSeg = theNewPathLine.substring(i, end);
							logger.log(Level.FINE,"importEnvironmentPathtoReg: Set environment path hex,  final string: " + newPathSeg);
							theEnvBuf.append( "  " + newPathSeg + "\n");
						  
						}
						else{						 
							
							//double the backslash as needed
							newText = newText.replaceAll("\\\\", "\\\\\\\\");
							
							logger.log(Level.FINE,"importEnvironmentPathtoReg: Set environment path,  final string: " + newText);	
							String thePathLine = "\"Path\"=\"" + newText + "\"" ;
							theEnvBuf.append( "  " + thePathLine + "\n");
							
						}
						//skip the rest of the old path value and keep the next entry
							boolean atend = false;
							while (!atend) {
								currentLine = br.readLine();
								atend = (currentLine.contains("=")) ? true: false;
									if (atend) {
										theEnvBuf.append(currentLine + "\n");
									}
							}   
						}
					else {	
					  theEnvBuf.append(currentLine + "\n");
					}
				}
			}
			catch(Exception e){
				String msg = MessageFormat.format("importEnvironmentPathtoReg:Error processing the file: {0}.", scriptFn);
				logger.log(Level.WARNING, msg); 
				throw new Exception(msg);
			}
			finally{
				try{
					br.close();
				}catch(Exception e){
					String msg = MessageFormat.format("importEnvironmentPathtoReg:Error closing the file: {0}.", scriptFn);
					logger.log(Level.WARNING, msg); 
					throw new Exception(msg);
				}				 
			}			
			
			 
			//write the newfile
			
			File scriptImportFn = new File(scriptImFn);

			BufferedWriter bw = new BufferedWriter(new FileWriter(scriptImportFn));
			
			try{		
				bw.write(theEnvBuf.toString());
			}
			catch(Exception e){
				String msg = MessageFormat.format("importEnvironmentPathtoReg: Error writing to the file: {0}.", scriptImFn);
				logger.log(Level.WARNING, msg); 
				throw new Exception(msg);
			}
			finally{
				try{
					bw.close();
				}catch(Exception e){
					String msg = MessageFormat.format("importEnvironmentPathtoReg:Error closing the file: {0}.", scriptImFn);
					logger.log(Level.WARNING, msg); 
					throw new Exception(msg);
				}
				finally{
	               try{
					fr.close();
				}catch(Exception e){
					String msg = MessageFormat.format("importEnvironmentPathtoReg:Error closing the stream to the file: {0}.", scriptImFn);
					logger.log(Level.WARNING, msg); 
					throw new Exception(msg);
	              }					
			    }
			}
			try{
				String[] scriptCmd2 = {"reg.exe", "import", scriptImFn};
				clr =E1AgentUtils.CommandLineReader.getInstance(scriptCmd2);				
				exitcode = clr.getExitCode();
				if (exitcode != 0) {
					logger.log(Level.WARNING, "The update to the registry setting for environment variables failed.");		
			    }
			}catch(Exception e){
				String msg = MessageFormat.format("importEnvironmentPathtoReg:Error importing the file to the registry {0}.", scriptImFn);
				logger.log(Level.WARNING, msg); 
				throw new Exception(msg);
			}
			}
		else{
			String msg = "importEnvironmentPathtoReg: Error reading the file " + scriptFn + "to get the information needed. ";
			logger.log(Level.WARNING, msg); 
	    }
	}

	public String convertStringToHex(String str){

		  char[] chars = str.toCharArray();

		  StringBuffer hex = new StringBuffer();
		  for(int i = 0; i < chars.length; i++)
		  {
		    hex.append(Integer.toHexString((int)chars[i]));
		  }
		  return hex.toString();
	}

	public String convertHexToString(String hex){
	  StringBuilder sb = new StringBuilder();
	  StringBuilder temp = new StringBuilder();

	  //the reg value is written as "xx,00," per character, take the first byte of each
	  for( int i=0; i<hex.length()-1; i+=6 ){

	      //grab the hex in pairs
	      String output = hex.substring(i, (i + 2));
	      //convert hex to decimal
	      int decimal = Integer.parseInt(output, 16);
	      //convert the decimal to character
	      sb.append((char)decimal);

	      temp.append(decimal);
	  }

	  return sb.toString();
	}

	public String convertStringtoEnvVar(String str){

		String retStr ="";
	      String segment = "";
	      int i = 0;
	      int j = 2;
	      int end = str.length();
	      
	      while ( j + 1  < end){
	    	  segment = str.substring(i, j); 
	    	  
	    	  //need ,00 before new segment
	    	  retStr =retStr +  segment + ",00,"; 
	    	  
	    	  i = i + 2;
	    	  j = j + 2;
	      }

	      retStr= retStr + "00,00";
	      logger.log(Level.FINE,"convertStringtoEnvVar:" + retStr);
		return  retStr; 	  
	}
	      
	public void checkMultfileCreate(String installPath, String releaseVersion, boolean isCCver5) throws Exception {
	    //this is where we create the multifoundation record
		String mnfrDir = installPath + File.separatorChar + "package_inf";
		//need to check if existing and valid mutifile
		File mFile = new File(mnfrDir, "MultiFile.txt");
		if (!mFile.exists()) {
			try{
				E1AgentUtils.checkForValidExtension(mFile.getCanonicalPath(), getINIExtension()); 
				E1AgentUtils.checkForValidDirectory(mFile.getCanonicalPath(), getINIDirectoryPaths());
				E1AgentUtils.checkForValidDirectory(mFile.getCanonicalPath(), getDirectoryPathsForValidation());			
			}catch( Exception e){
				String msg = MessageFormat.format("checkMultfileCreate: Invalid directory, packageINFFile: {0} ", mFile.getCanonicalPath()); 
				logger.log(Level.WARNING, msg); 
				throw new Exception(msg);
			}		
				AddMultFoundationRec(installPath, releaseVersion, "F" + releaseVersion.replace(".", ""), isCCver5);
		}
	}
	
	public String detectComponentBitnessChangeDS(String downloadId, String changeOption) throws Exception {
		String result = "0"; //Continue
		String asmJarFile = "";
		String version = "";
		String curVersion = "";
		int appInstallCount = 0;
		boolean systemBit64 = false;
		boolean asmBit64 = false;
		boolean installed = true;
		logger.log(Level.FINE, "detectComponentBitnessChangeDS -Component change flag is set to " + changeOption);
		this.setMultiFoundation(changeOption);
		if (changeOption.equals("0")) { 
			logger.log(Level.FINE, "Component Change radio button set to 0.");
		} else if(changeOption.equals("1")) {
			logger.log(Level.FINE, "Component Change radio button set to 1.");
		} else if(changeOption.equals("2")) {
			logger.log(Level.FINE, "Component Change radio button set to 2.");
		}
		//first check to see if the system is a valid deployment server
		if (validateDSWindows())
		{
			//now check if the Deploymentserver is installed bitness
			String ds64bitPath =	getInstallPath() + File.separatorChar + "system" + File.separatorChar + "bin64";
			String ds32bitPath =	getInstallPath() + File.separatorChar + "system" + File.separatorChar + "bin32";
			File check64File = new File(ds64bitPath);
			File check32File = new File(ds32bitPath);
			
			if (check64File.exists()) {
				//DS is 64-bit
				logger.log(Level.FINE, "Deployment server Install is 64-Bit.  Installed component is 64-bit.");
				systemBit64 = true;
			}else if (check32File.exists()){
				//DS is 32-bit
				logger.log(Level.FINE, "Deployment server Install is 32-Bit.  Installed component is 32-bit.");
			}		
					
			try {
				//Get the current release version, ie 9.2.3.5
				int bit = 0;
				curVersion = readDeploymentServerFile(getInstallPath(), bit);
			} catch (Exception e) {
				throw new Exception("Read ptf.log fail on the deployment server to get the Tools Release version.");
			}	
			
		    //now read the component file to see if the bitness is different
		
			try {
				logger.log(Level.FINE, "Look for JAR file for component:  " + downloadId);
				ObjectName downloadIdObjectName = ObjectName.getInstance(downloadId);
				MBeanServer mBeanServer = Server.getServer().getMBeanServer();
				asmJarFile = (String)mBeanServer.getAttribute(downloadIdObjectName, "jarfile");						
				File jFile = new File(E1Agent.getAgent().getComponentsDir(), asmJarFile);
				if (!jFile.exists()) {
					logger.log(Level.FINE, " Component JAR file was NOT found: " + downloadId);
					throw new NullPointerException("file");
				}
				logger.log(Level.FINE, "****** Component JAR file was found");		
				JarFile jar = new JarFile(jFile);
				ZipEntry smc = jar.getEntry("scf-manifest.xml");
				if (smc != null) {			
					InputStream smcis = jar.getInputStream(smc);
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					//don't resolve external entities in the manifest
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					factory.setExpandEntityReferences(false);
					DocumentBuilder builder = factory.newDocumentBuilder();
					Document doc = builder.parse(smcis);	
					Element elmRoot = doc.getDocumentElement();
					if (elmRoot.hasAttribute("version")) {
						version = elmRoot.getAttribute("version");
					}
					if (elmRoot.hasAttribute("description")) {
						asmBit64 =  (elmRoot.getAttribute("description").toLowerCase().contains("x64"))?true:false;
					}
					if (elmRoot.hasAttribute("mode")) {
						this.setMode(elmRoot.getAttribute("mode"));
					}
				}			
			}
			 catch (Exception e) {
				String msg = MessageFormat.format("detectComponentBitnessChangeDS: Unable to find jar file for component {0}.", downloadId);
				logger.log(Level.WARNING, msg); 
				throw new Exception(msg);
			}
			
			//set the base path
			setScriptDir(getInstallPath() + File.separatorChar + "scriptFiles");
		
			logger.log(Level.FINE, "Deployment Server: "+ "Current system: " + curVersion +
					". Downloaded version: " + version);
			if(systemBit64) {
				logger.log(Level.FINE, "Deployment Server: " + "Current system Bitness is 64-bit");
			}else {
				logger.log(Level.FINE, "Deployment Server: " + "Current system Bitness is 32-bit");
			}
			if(asmBit64) {
				logger.log(Level.FINE, "Deployment Server: " + "Downloaded system Bitness is 64-bit");
			}else {
				logger.log(Level.FINE, "Deployment Server: " + "Downloaded system Bitness is 32-bit");
			}
			
			if (installed) {
				if (isDownloadPre924(version) &&  isDownloadPre924(curVersion) ) {
										
					result = detectActionOnComponentPRE924(changeOption, systemBit64, asmBit64, version);
					
				} else {
					
					//we are post 9.2.4, we have to compare the deployment server and the new installed component
			
						result = detectActionOnComponentPOST924(changeOption, systemBit64, asmBit64,version, curVersion);
					
					
				}
			} else {
				logger.log(Level.FINE, "Deployment Server component is not installed.  Confirmation not required.");
				
			}
			
			
		}else {
			logger.log(Level.FINE, "This is not a valid deployment server. It is missing either the System directory bin32 or bin64 or the 2 files activeconsole.exe or jdekrnl.dll in the bin32, bin64 or the jde.ini file. Copy in a valid system to continue.");
			result = "13";  //User should take action,has to manually copy in a deployment server
		}
		return result;
	}
	
	
	private String detectActionOnComponentPRE924(String changeOption, boolean systemBit64, boolean asmBit64, String version) throws Exception{
		logger.log(Level.FINE, "Compare the bitness of the installed system and the new components of TR before 9.2.4.");
		String result = "0";
		//the changeOption can be 0,1 or 2
		if(systemBit64 == asmBit64){//if same bitness, only the multi-foundation option changes the result
			if (changeOption.equals("2")){
				logger.log(Level.FINE, "Installed component does not matter, Downloading component into a version/multi-foundation directory, returning value of 9");
				result = "9";
			}
		}else{
			logger.log(Level.FINE, "The installed system and new component have different levels of bitness.");
			if(systemBit64){//current system is 64-bit
				this.setNewComponentBitness("32");
				if (version.indexOf("9.2.3") != -1) {
					logger.log(Level.FINE, "Installed system is 64-bit, Installing 32-bit component with multi-foundation, system is >= 9.2.3, returning value of 3.");
					this.setMultiFoundation("2");
					result = "3";
				}else{  //component is less than 9.2.3
					logger.log(Level.FINE, "Installed system  is 64-bit, Installing 32 bit component that is < 9.2.3.");
					boolean oracle64 = false;
					int appInstallCount = 0;
					
					//we need to find out if there is a saved 32 bit jre
					boolean backup = false;
					try{
						backup = checkForSaved32BitJRE(getInstallPath());
					}catch( Exception e){
						String msg = MessageFormat.format("detectComponentBitnessChangeDS: Error checking for the saved JRE directory under  {0}. ", getInstallPath());
						logger.log(Level.WARNING, msg); 
						throw new Exception(msg);
					}
					
					if(changeOption.equals("2")){
						
							if (backup == true){
								result = "9";
							}else{
								result = "10";
							}
						logger.log(Level.FINE, "Downloading component which is 32-bit  into a version/multi-foundation directory, returning value of " + result);
					}
					else{
	
					if (backup == true){
						result = "4";
					}else{
						result = "5";
					}
						boolean checkOracle = true;
						
						//check if there is an oracle 32 registry entry
						try {
							oracle64 = getOracleClient32Bit();
						}catch( Exception e){
							logger.log(Level.WARNING, "detectComponentBitnessChangeDS: Error in getting the Oracle client values for 32-bit");		      
							throw new Exception("detectComponentBitnessChangeDS: Error in getting the Oracle client values for 32-bit");
						}
						if (oracle64) {
							//found an Oracle entry
							try {
								oracle64 = getOracleClient64Bit();
								}catch( Exception e){
								logger.log(Level.WARNING, "detectComponentBitnessChangeDS: Error in getting the Oracle client values for 64-bit");		      
								throw new Exception("detectComponentBitnessChangeDS: Error in getting the Oracle client values for 64-bit");
							}
							
							if (!checkEnvironmentVariable32Bit()){
								if (backup == true)
								{
									result = "6";
									logger.log(Level.FINE, "New component is 32-bit, 32-Bit Oracle client not in Env variable or not before 64 bit and found the 32 bit backup jre, returning value of 6.");
								}else {
									result = "7";
									logger.log(Level.FINE, "New component is 32-bit, 32-Bit Oracle client not in Env variable or not before 64 bit and did NOT find the 32 bit backup jre, returning value of 7.");
								}
							}
						}else{
							if (backup == true)
							{
								result = "6";
								logger.log(Level.FINE," New component is 32-bit, 32-Bit Oracle client not in 32 bit registry and found backup jre, returning value of 6");
							}else {
								result = "7";
								logger.log(Level.FINE," New component is 32-bit, 32-Bit Oracle client not in 32 bit registry and did NOT find backup jre, returning value of 7.");
							}
						}
					if(result.equals("4")){
						logger.log(Level.FINE, "New component is 32-bit, 32 Bit Oracle client was found and found backup jre,  eturning value of 4.");
					}else if(result.equals("5")){
						logger.log(Level.FINE,"New component is 32-bit, 32 Bit Oracle client was found and did NOT find backup jre, returning value of 5.");
					}	
				}
				}
			}else{//if install component is 64 bit
				if(checkSetifReleaseE920()){
				this.setNewComponentBitness("64");
				logger.log(Level.FINE,"Install component is 64 bit, downloading component into a version/multi-foundation directory, for now this is only allowed, returning value of 11" );
				result = "11";
				this.setMultiFoundation("2");
				}else{
				result = "8";
				logger.log(Level.FINE," New component is 64-bit, the release is not E920, cannot put down system, returning value of 8.");
				}
			}
			
		}
		logger.log(Level.FINE,"detectActionOnComponentPre924: return result :" + result );
		return result;		
	}

	/**
	 * Maps the current and new bitness, the multi-foundation flag and the two releases to a string
	 * action code for the caller. Codes set below: 0 install in place, 1 or 2 for a 64-bit
	 * component over a 32-bit system with or without a usable 64-bit Oracle client, 4 to 7 for a
	 * 32-bit component over a 64-bit system by Oracle client and saved JRE, 8 not installable, 9,
	 * 10, 14, 15 and 20 for a multi-foundation download. Side effects: it may set the
	 * multi-foundation flag and the new component bitness.
	 */
	private String detectActionOnComponentPOST924(String m_multiFoundation, boolean m_currentSysMode, boolean m_newSysMode,
			String m_newSysRelease, String m_currentSysRelease) throws Exception {
		logger.log(Level.FINE, "Compare the bitness of the installed system and the new components with one of them being 9.2.4.");
		String trValue = "0";
		int trJREValue = 0;

		// Equal bitness is decided only by release and multi-foundation; the Oracle client and the
		// saved JRE are checked only when the bitness changes.
		if (m_currentSysMode == m_newSysMode) { // installed system and component have same level of bitness
			// case 1: currentSysmode and newSysMode == True;
			// case 2: currentSysmode and newSysMode == False;
			if (m_multiFoundation.equals("2")) { // Create a multifoundation environment
				logger.log(Level.FINE,
						"Installed component does not matter, Downloading component into a "
								+ "version/multi-foundation directory, returning value of 9");
				trValue = "9";
				setMultiFoundation("2");
			} else {
				// Create foundation // 64-bit or 32--bit
				if (checkSetifReleaseE920()) { // E920
					// case 1: currentSysmode and newSysMode == True; E920
					if ((m_currentSysMode == true)) { // 64-Bit

						// When the installed 64-bit system is itself pre-924, neither inner branch
						// runs and the result stays at its initial "0".
						if (!isDownloadPre924(m_currentSysRelease)) { // 924 or >
							if (!isDownloadPre924(m_newSysRelease)) { // >= 924
								logger.log(Level.FINE,
										"Release E920, current system is 64-bit 924 or >, "
												+ "Installing 64-bit 924 or > component. Return 0.");
								trValue = "0";
							} else {
								logger.log(Level.FINE,
										"Release E920, current system is 64-bit >= 924 , Installing 64-bit < 924  component. Return 20, multifoundation.");
								String multiFoundation = "2";
								setMultiFoundation("2");
								trValue = "20";
							}
						}

					} else { // 32-Bit
								// case 1: currentSysmode and newSysMode == False; E920
						logger.log(Level.FINE, "Release E920, current system is 32-bit, Installing 32-bit component. Return 0.");
						trValue = "0";
					}
				} else { // not E920
					if (!m_currentSysMode) { // currentSysMode == 32bit
						// case 3: not E920; currentSysMode==false; newSysMode==false;
						logger.log(Level.FINE, "Release is not  E920, this is  32-bit and can be installed.");
						trValue = "0";
					} else {
						logger.log(Level.FINE, "Release is not E920, this is  64-bit and can not be installed, should never be here because release "
								+ "should not abe at 64-bit default system");
						trValue = "8"; // should never be here because release should not abe at 64-bit default system
					}
				}

			}
		} else { // installed system and new component different bitness
			boolean checkBackup = false;
			logger.log(Level.FINE, "The installed system and new component have different levels of bitness.");
			// currentSysmode and newSysMode;
			if (m_currentSysMode == true) { // installed system 64 bit and new component 32 bit
				setNewComponentBitness("32");
				logger.log(Level.FINE, "Installed system is 64-bit, Installing 32 bit component.");
				try {
					checkBackup = checkForSaved32BitJRE(getInstallPath());
				} catch (Exception e) {

					String msgerr = MessageFormat
							.format("detectComponentBitnessChangeDS: Error checking for the saved " + "JRE directory under  {0}. ", getInstallPath());
					logger.log(Level.WARNING, msgerr);
					throw new Exception(msgerr);
				}

				// In multi-foundation mode the Oracle client is not inspected; 15 means a saved
				// JRE was found, 10 means it was not.
				if (m_multiFoundation.equals("2")) {
					// case 5: currentSysmode==true and newSysMode==false;
					if (checkBackup) {
						trValue = "15";
					} else {
						trValue = "10";
					}
					setMultiFoundation("2");
					logger.log(Level.FINE,
							"Downloading component which is 32-bit  into a "
									+ "version/multi-foundation directory, check release flag, returning value of " + trValue);

				} else { // Create foundation

					// 4 and 5 are only provisional; they stay only when a 32-bit Oracle client is
					// found and is set in the environment variable, otherwise they become 6 or 7.
					if (checkBackup) {
						// case 4: CurrentSystemMode == 64bit and NewSystemMOde == 32bit, Oracle client for
						// 32bit found, jre saved
						trValue = "4"; // prompt message
					} else {
						// case 5: CurrentSystemMode == 64bit and NewSystemMOde == 32bit, Oracle client for
						// 32bit found, jre not saved
						trValue = "5"; // prompt message
					}
					// check if 32bit oracle client is installed, both in registry & environment variable;

					boolean check32bitOracle = false;
					check32bitOracle = true;
					try {
						// The true assigned just above is always overwritten here, or the method
						// throws.
						check32bitOracle = getOracleClient32Bit();
					} catch (Exception e) {

						logger.log(Level.WARNING, "detectComponentBitnessChangeDS: Error in getting the Oracle client values for 32-bit");
						throw new Exception("detectComponentBitnessChangeDS: Error in getting the Oracle client values for 32-bit");
					}

					if (check32bitOracle) {

						try {
							// The return value is ignored; the call is kept only for what it does
							// besides returning, and any failure from it aborts the detection.
							getOracleClient64Bit();
						} catch (Exception e) {
							logger.log(Level.WARNING, "detectComponentBitnessChangeDS: Error in getting the Oracle client values " + "for 64-bit");
							throw new Exception("detectComponentBitnessChangeDS: Error in getting the Oracle client values " + "for 64-bit");
						}

						if (!checkEnvironmentVariable32Bit()) {
							// case 1: CurrentSystemMode == 64bit and NewSystemMOde == 32bit, 32-bit oracle client
							// not in environment variable

							if (checkBackup) {
								trValue = "6";
								logger.log(Level.FINE, "New component is 32-bit, 32-Bit Oracle client not "
										+ "in Env variable or not before 64 bit and found the 32 bit backup jre, returning value of 6.");
							} else {
								trValue = "7";
								logger.log(Level.FINE, "New component is 32-bit, 32-Bit Oracle client not "
										+ "in Env variable or not before 64 bit and did NOT find the 32 bit backup jre, returning value of 7.");
							}

						}

					} else { // not-32 bit oracle client was found in the registry

						if (checkBackup) {
							// case 2: CurrentSystemMode == 64bit and NewSystemMode == 32bit, 32-bit Oracle client
							// not in the registry but found backup 32-bit jre;
							trValue = "6";
							logger.log(Level.FINE, " New component is 32-bit, 32-Bit Oracle client not "
									+ "in 32 bit registry and found backup jre, returning value of 6");
						} else {
							// case 3: CurrentSystemMode == 64bit and NewSystemMode == 32bit, 32-bit Oracle client
							// not in the registry and not found backup 32-bit jre;
							trValue = "7";
							logger.log(Level.FINE, " New component is 32-bit, 32-Bit Oracle client not "
									+ "in 32 bit registry and did NOT find backup jre, returning value of 7.");
						}

					}
					// These branches only log; the value has already been decided above.
					if (trValue.equals("4")) {
						logger.log(Level.FINE, "New component is 32-bit, 32 Bit Oracle client was found "
								+ "and found backup jre,  returning value of 4.");

					} else if (trValue.equals("5")) {
						logger.log(Level.FINE, "New component is 32-bit, 32 Bit Oracle client was found "
								+ "and did NOT find backup jre, returning value of 5.");
					}

				}
			} else { // installed system 32-bit and new component 64-bit
				// case 1: currentsysMode false and newSysMode true
				if (checkSetifReleaseE920()) {
					setNewComponentBitness("64");
					if (m_multiFoundation.equals("2")) {
						logger.log(Level.FINE,
								"Install component is 64 bit, downloading component into a version/multi-foundation "
										+ "directory, returning value of 14");
						trValue = "14";
						setMultiFoundation("2");
					} else {
						// INSTALL =64bit 924 or >;
						if (!isDownloadPre924(m_newSysRelease)) {
							// before 924 the check is skipped, trValue ==14;
							String multiFoundation = "1";
							setMultiFoundation("1");
							trValue = "1";
							// check if 64bit oracle is installed, both in registry & environment variable;

							boolean check64bitOracle = false;
							// Unlike the 32-bit path, exceptions from these Oracle lookups are not
							// wrapped and reach the caller unchanged.
							check64bitOracle = getOracleClient64Bit();
							if (check64bitOracle == true) {
								// 64-bit oracle was installed;
								getOracleClient32Bit();

								if (!checkEnvironmentVariable64Bit()) {
									// case 1: CurrentSystemMode == 32bit and NewSystemMOde == 64bit, 64-bit oracle
									// client not in environment variable

									trValue = "2";
									logger.log(Level.FINE, "New component is 64-bit, 64 Bit Oracle client not "
											+ "in Env variable or not before 32 bit, returning value of 2.");

								}

							} else {
								// case 1: CurrentSystemMode == 32bit and NewSystemMOde == 64bit, 64-bit Oracle client
								// not found in registry;
								trValue = "2";
								logger.log(Level.FINE, "New component is 64-bit, 64 Bit Oracle client not found, "
										+ "returning value of 2.");
							}
							if (trValue.equals("1")) {
								logger.log(Level.FINE, "New component is 64-bit, 64 Bit Oracle client was found, " + "returning value of 1.");
							}

						} else {
							logger.log(Level.FINE,
									"Install component is 64 bit< 9.2.4, downloading component into a version/multi-foundation "
											+ "directory, returning value of 14");
							trValue = "14";
							setMultiFoundation("2");
						}
					}
				} else {
					// A 64-bit component needs release E920; other releases give code 8.
					trValue = "8";
					logger.log(Level.FINE, "New component is 64-bit, the release is not E920, cannot put down 64-bit system, returning value of 8.");
				}
			} // end if (m_currentSysMode)

		} // end if (m_currentSysMode == m_newSysMode)

		logger.log(Level.FINE, "detectActionOnComponentPOST924: return result :" + trValue);
		return trValue;
	}

	/**
	 * Check for jre in backUp directory
	 * 
	 * @param m_localInstlPath
	 *            server installation path
	 * @return boolean result
	 */
	public boolean checkForSaved32BitJRE(String m_localInstlPath) throws Exception {
		// Returns true only if the saved-JRE directory exists; it throws if the path fails either
		// directory validation, whether or not it exists.
		boolean result = true;
		// Example: install path C:\DS gives C:\DS\32BitJREsaved\jre on Windows.
		String jre32BitPath = m_localInstlPath + File.separatorChar + "32BitJREsaved"
				+ File.separatorChar + "jre";

		logger.log(Level.FINE, "Check if there is a save32BitJRE directory with the 32-bit jre path.");

		File dirJREsave32 = new File(jre32BitPath);

		try {
			E1AgentUtils.checkForValidDirectory(dirJREsave32.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(dirJREsave32.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception e) {
			String msgerr = MessageFormat.format("checkForSaved32BitJRE: Error invalid directory JRE32Path: {0}. ",
					dirJREsave32.getCanonicalPath());

			logger.log(Level.WARNING, msgerr);
			throw new Exception(msgerr);
		}
		if (dirJREsave32.exists()) {
			// the JRE directory exist
			logger.log(Level.FINE, "The save32BitJRE directory exist.");
		} else {
			logger.log(Level.WARNING, "The save32BitJRE directory DOES NOT exist.");
			result = false;
		}
		return result;

	}

	/**
	 * Check for JRE path
	 * 
	 * @param jreFullPath
	 * @return "1" if the JRE path and its jvm.dll exist, otherwise "0"
	 */
	public String checkForJREPath(String jreFullPath) {

		logger.log(Level.FINE, "Check for JRE path: " + jreFullPath);

		// The result is a string, "1" or "0", not a boolean, because callers store or pass it on
		// as text.
		String result = "1";

		// A null path throws NullPointerException here; an empty path returns "0" without saving
		// any JRE path.
		if (jreFullPath.isEmpty()) {
			// JRE path is empty
			logger.log(Level.WARNING, "JRE path is Empty.");
			result = "0";

		} else {
			File dirJRE = new File(jreFullPath);
			if (!dirJRE.exists()) {
				String msgerr = MessageFormat.format("JRE path does not exist: {0}.", jreFullPath);
				logger.log(Level.WARNING, msgerr);
				result = "0";

			} else {
				// jre path exist, now check for the jvm.dll
				String jvmPath = "";
				// With a bitness other than "64" or "32" jvmPath stays empty, the existence check
				// then fails and the result is "0".
				String newComponentbitness = getNewComponentBitness();
				if (newComponentbitness.equals("64")) {
					// The separator is appended before a suffix that already begins with
					// backslashes, giving a doubled separator that Windows accepts.
					jvmPath = jreFullPath + File.separatorChar + "\\bin\\server\\jvm.dll";
				} else if (newComponentbitness.equals("32")) {
					jvmPath = jreFullPath + File.separatorChar + "\\bin\\client\\jvm.dll";
				}
				File dirJVM = new File(jvmPath);
				if (!dirJVM.exists()) {
					String msgerr = MessageFormat.format("JRE path to the jvm does not exist: {0}.", jvmPath);
					logger.log(Level.WARNING, msgerr);
					result = "0";
				}

			}
			// save jre path
			if (result == "1") {
				saveJREPath(jreFullPath);
			} else {
				// A failed check clears the saved path so that an earlier valid JRE path is not
				// kept.
				saveJREPath("");
			}
		}
		return result;
	}

	/**
	 * checkifReleaseE920
	 * 
	 * @return boolean true if E920
	 */
	public boolean checkSetifReleaseE920() throws Exception {

		// The export target sits inside the script directory, so that directory must exist before
		// reg.exe runs.
		String regFileLocation = getScriptDir() + File.separatorChar + "BrivoZaRegistry.reg";
		String registryKey = "HKLM\\SOFTWARE\\Wow6432Node\\JDEdwards\\OneWorld\\install.ini\\";
		String registryKeyNative = "HKLM\\SOFTWARE\\JDEdwards\\OneWorld\\install.ini\\";

		boolean isReleaseE920 = false;

		logger.log(Level.FINE, "Check if release is E920: " + regFileLocation);
		File scriptDirFile = new File(getScriptDir());
		// create dir if not there
		if (scriptDirFile.exists() == false) {
			scriptDirFile.mkdirs();
		} else {
			// try to delete and recreate the script directory
			scriptDirFile.delete();
			scriptDirFile.mkdirs();
		}

		// export JDE registry
		E1AgentUtils.CommandLineReader.getInstance(
				new String[] { "reg.exe", "export", registryKeyNative, regFileLocation, "-y", "-reg:64" });

		// check if the file was created
		File regTmpFile = new File(regFileLocation);
		/* check if the file exist */
		if (!regTmpFile.exists()) {
			E1AgentUtils.CommandLineReader.getInstance(
					new String[] { "reg.exe", "export", registryKey, regFileLocation, "-y", "-reg:32" });
			// Without an export file the release cannot be read, so the method answers false,
			// which the callers treat the same as a release that is not E920.
			if (!regTmpFile.exists()) {
				logger.log(Level.WARNING, "Can not create/open the " + regFileLocation
						+ ". You will not be able to continue. Check the permission of the directory.");
				// ** if there is no file created with the registry key information return false

				return false;
			}
		}

		// open file
		InputStreamReader iNReader = new InputStreamReader(new FileInputStream(regFileLocation), "UTF-16");

		BufferedReader inputStream = new BufferedReader(iNReader);
		try {// look for line
			String tmpLine = "";
			String currentRelease = "";

			// The loop stops at the first CurrentRelease line equal to E920; a non-E920
			// CurrentRelease line does not stop it, so a later line can still overwrite the stored
			// current release.
			while (((tmpLine = inputStream.readLine()) != null) && (!isReleaseE920)) {

				if (tmpLine.startsWith("\"CurrentRelease")) {
					// Only the text after the first '=' is kept; a line with no '=' throws
					// ArrayIndexOutOfBoundsException, which the catch below rethrows as a generic
					// processing error.
					String traxStr[] = tmpLine.split("=");
					currentRelease = traxStr[1];
					// clear string from quote
					currentRelease = currentRelease.replaceAll("\"", "");
					setCurrentRelease(currentRelease);
					logger.log(Level.FINE, "checkifReleaseE920: current release " + currentRelease);
					if (currentRelease.equals("E920")) { // the release is E920. set the global field
						// only once
						isReleaseE920 = true;

					} // end if

				}

			} // end while

		} catch (Exception e) {
			String msgerr = MessageFormat.format("checkSetifReleaseE920:Error processing the file: {0}.", regFileLocation);

			logger.log(Level.WARNING, msgerr);
			throw new Exception(msgerr);

		} finally {

			try {
				inputStream.close();
			} catch (Exception e) {

				String msgerr = MessageFormat.format("checkSetifReleaseE920:Error closing the file: {0}.", regFileLocation);

				logger.log(Level.WARNING, msgerr);
				throw new Exception(msgerr);
			} finally {
				try {
					iNReader.close(); // close the stream
				} catch (Exception e) {
					String msgerr = MessageFormat.format("checkSetifReleaseE920:Error closing the stream to the file: {0}.", regFileLocation);

					logger.log(Level.WARNING, msgerr);
					throw new Exception(msgerr);

				}

			}

		}// end finally
		return isReleaseE920;

	}// end checkifReleaseE920

	/**
	 * Returns the last line of MultiFile.txt, looked for first under the install path and then
	 * under the deployment map drive. Returns "0" when neither file exists and "" when the file is
	 * empty.
	 */
	public String checkMFFile() throws Exception {
		logger.log(Level.FINE, "Step 6 or Step 12: Get the contents from the MultiFile.txt to update the "
				+ "package tables.");

		String filePath = getInstallPath() + File.separatorChar + "package_inf";
		File fileMF = new File(filePath, "MultiFile.txt");

		String lastLine = ""; // default value or error

		if (fileMF.exists() == false) {
			// go to another location
			filePath = getDeploymentMapDrive() + File.separatorChar + "package_inf";
			fileMF = new File(filePath, "MultiFile.txt");
			if (fileMF.exists() == false)
				lastLine = "0";

		}

		if (fileMF.exists()) {// look for line
			// filePath still names the directory that held the file here, so the file name is
			// appended before opening.
			filePath = filePath + File.separatorChar + "MultiFile.txt";
			logger.log(Level.FINE, "The path to the multifile.txt file is: " + filePath);
			// open file
			InputStreamReader iNReader = new InputStreamReader(new FileInputStream(filePath));

			BufferedReader inputStream = new BufferedReader(iNReader);
			try {// look for line
				String tmpLine = "";

				int countLine = 1;

				while ((tmpLine = inputStream.readLine()) != null) {
					lastLine = tmpLine;
				} // end while

			} catch (Exception e) {
				String msgerr = MessageFormat.format("checkMFFile:Error processing the file: {0}.", filePath);

				logger.log(Level.WARNING, msgerr);
				throw new Exception(msgerr);

			} finally {

				try {
					inputStream.close();
				} catch (Exception e) {

					String msgerr = MessageFormat.format("checkMFFile:Error closing the file: {0}.", filePath);

					logger.log(Level.WARNING, msgerr);
					throw new Exception(msgerr);
				} finally {
					try {
						iNReader.close(); // close the stream
					} catch (Exception e) {
						String msgerr = MessageFormat.format("checkMFFile:Error closing the stream to the file: {0}.", filePath);

						logger.log(Level.WARNING, msgerr);
						throw new Exception(msgerr);
					}
				}

			} // end finally

		} // end if file exist
		logger.log(Level.FINE, "Return results from the multifile.txt: " + lastLine);
		return lastLine;
	}

	/**
	 * Copies the specified ASU/ESU directory for this server to specified directory
	 *
	 * @param installPath
	 * @param backPath
	 * @param subDir
	 * @param doDelete
	 * @throws Exception
	 */
	private void copyASUESUDirectory(String installPath, String backPath, String subDir, boolean doDelete) throws Exception {

		String directoryToBackup = "";
		String backupLocation = "";

		directoryToBackup = installPath + File.separatorChar + "CD Templates" + File.separatorChar + "Esu & Asu";
		if (subDir.equals("backupTRFiles")) {
			backupLocation = backPath + File.separatorChar + subDir + File.separatorChar + "ESUInstaller";
		} else if (subDir.isEmpty()) {
			backupLocation = backPath + File.separatorChar + "CD Templates";
		} else {
			backupLocation = backPath + File.separatorChar + subDir + File.separatorChar + "CD Templates";
		}

		File dirToBackup = new File(directoryToBackup);

		// Both paths must pass both the INI directory list and the validation list before anything
		// is deleted or copied.
		try {
			E1AgentUtils.checkForValidDirectory(dirToBackup.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(dirToBackup.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception e) {
			String msgerr = MessageFormat.format("copyASUESUDirectory: Error invalid directory directoryToBackup: {0}. ",
					dirToBackup.getCanonicalPath());

			logger.log(Level.WARNING, msgerr);
			throw new Exception(msgerr);
		}
		// doDelete removes the source before the copy, so with it set the copy below has nothing
		// to copy and fails; a failed copy aborts the tools release with an exception.
		if (doDelete && dirToBackup.exists())
			E1AgentUtils.recursiveDelete(dirToBackup);

		File dirBackupLocation = new File(backupLocation);

		try {
			E1AgentUtils.checkForValidDirectory(dirBackupLocation.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(dirBackupLocation.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception e) {
			String msgerr = MessageFormat.format("copyASUESUDirectory: Error invalid directory backupLocation: {0}. ",
					dirBackupLocation.getCanonicalPath());

			logger.log(Level.WARNING, msgerr);
			throw new Exception(msgerr);
		}

		if (dirBackupLocation.exists() == false) { // make the directory
			if (dirBackupLocation.mkdirs()) {

			}

		}

		// copy the directory
		if (E1AgentUtils.copyDirectory(dirToBackup, dirBackupLocation)) {
			logger.log(Level.FINE, "Successfully copied directory {0} for deployment server instance {1} to  {2}", new Object[] { dirToBackup.getAbsolutePath(),
					this.getInstanceName(), dirBackupLocation.getAbsolutePath() });
		} else {
			String message = MessageFormat.format(
					"Failed to copy directory {0} for deployment server instance {1} to  {2};  the tools release will not proceed.",
					dirToBackup.getAbsolutePath(), this.getInstanceName(), dirBackupLocation.getAbsolutePath());
			logger.log(Level.WARNING, message);
			throw new Exception(message);
		}

	}

	/**
	 * Copies the ESU Installer directory for this server to the CD template directory
	 *
	 * @param installPath
	 * @param scriptPath
	 * @param deleteContent delete the content of the ESUInstaller from the package directory
	 * @throws Exception
	 */
	private void copyIntoESUASUDir(String installPath, String scriptPath, boolean deleteContent) throws Exception {

		logger.log(Level.FINE, "copyIntoESUASUDir: copy the ESU Installer into CD Template. ");

		String directoryToCopy_ESUInstaller = "";
		String directoryToRename_ESUASUFile = "";
		String copyto_CDTemplatesFolder = "";

		directoryToCopy_ESUInstaller = installPath + File.separatorChar + "ESUInstaller";
		directoryToRename_ESUASUFile = installPath + File.separatorChar + "Esu & Asu";

		File checkDirCopyFrom = new File(directoryToCopy_ESUInstaller);
		if (checkDirCopyFrom.exists()) { // The ESU installer directory exists

			// rename the directory first
			if (genericRename(directoryToCopy_ESUInstaller, directoryToRename_ESUASUFile, "Esu & Asu")) { // renamed

				File ESUASUFileRenamed = new File(directoryToRename_ESUASUFile);
				File CD_ESUASUFile = new File(scriptPath + File.separatorChar + "CD Templates");

				try {
					E1AgentUtils.checkForValidDirectory(ESUASUFileRenamed.getCanonicalPath(), getINIDirectoryPaths());
					E1AgentUtils.checkForValidDirectory(CD_ESUASUFile.getCanonicalPath(), getINIDirectoryPaths());

					E1AgentUtils.checkForValidDirectory(ESUASUFileRenamed.getCanonicalPath(), getDirectoryPathsForValidation());
					E1AgentUtils.checkForValidDirectory(CD_ESUASUFile.getCanonicalPath(), getDirectoryPathsForValidation());
				} catch (Exception e) {
					String msgerr = MessageFormat.format("copyIntoESUASUDir: Error invalid directory ESUASUFileRenamed: {0} or CD_ESUASUFile: {1}. ",
							ESUASUFileRenamed.getCanonicalPath(), CD_ESUASUFile.getCanonicalPath());

					logger.log(Level.WARNING, msgerr);
					throw new Exception(msgerr);
				}

				CD_ESUASUFile.mkdirs(); // make sure the directory exists

				// copy the directory
				if (E1AgentUtils.copyDirectory(ESUASUFileRenamed, CD_ESUASUFile)) {
					logger.log(Level.FINE, "Successfully copied directory {0} to directory  {1} ",
								new Object[] { ESUASUFileRenamed.getAbsolutePath(), CD_ESUASUFile.getAbsolutePath() });

					// The source is deleted only after a successful copy, so a failed copy never
					// loses the renamed folder.
					if (deleteContent) { // delete the source folder
						boolean deldirectory = E1AgentUtils.recursiveDelete(ESUASUFileRenamed);
						if (deldirectory == false) {

							String msgerr = MessageFormat.format("Failed to delete the  directory {0}, will continue.", directoryToRename_ESUASUFile);

							logger.log(Level.WARNING, msgerr);

						}
					} // else don't delete the source

				} else { // not copy file successfully

					String msgerr = MessageFormat.format("Failed to copy directory {0} to {1} ;  .", ESUASUFileRenamed.getAbsolutePath(),
							CD_ESUASUFile.getAbsolutePath());
					logger.log(Level.WARNING, msgerr);
				}

			} else { // Can not rename the ESUInstaller directory
				String msgerr = MessageFormat.format("Failed to rename {0} to {1}", directoryToCopy_ESUInstaller, directoryToRename_ESUASUFile);

				logger.log(Level.WARNING, msgerr);
			}

		} // else the ESUInstaller directory does not exist; nothing is copied.

	}

	/**
	 * Reads the scf-manifest.xml of the component's JAR file, stores its mode and tells whether its
	 * description marks it as x64.
	 *
	 * @param component
	 * @return true if the component is 64-bit
	 * @throws Exception
	 */
	private boolean checkBitnessofComponent(String component) throws Exception {

		boolean x64 = false;
		String description = "";
		try {
			logger.log(Level.FINE, "Look for JAR file for component:  " + component);
			File file;

			String jarName = (String) Server.getServer().getMBeanServer().getAttribute(ObjectName.getInstance(component), "jarfile");
			file = new File(E1Agent.getAgent().getComponentsDir(), jarName);

			if (!file.exists()) {
				logger.log(Level.FINE, " Component JAR file was NOT found: " + component);
				// Thrown only to reach the catch below, which turns a missing JAR into a false
				// result.
				throw new NullPointerException("file");
			}
			logger.log(Level.FINE, "****** Component JAR file was found");
			JarFile jfile = new JarFile(file);
			ZipEntry entry = jfile.getEntry("scf-manifest.xml");

			if (entry != null) {
				InputStream in = jfile.getInputStream(entry);
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// do not resolve external entities or DTDs from the manifest
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				dbf.setExpandEntityReferences(false);
				DocumentBuilder dbuilder = dbf.newDocumentBuilder();
				org.w3c.dom.Document doc = dbuilder.parse(in);
				Element root = doc.getDocumentElement();

				if (root.hasAttribute("version")) {
					String version = root.getAttribute("version");
				}
				if (root.hasAttribute("description")) {
					description = root.getAttribute("description");
					description = description.toLowerCase();
					// The test ignores case because the description is lowered first; for example
					// "Tools X64 Build" counts as 64-bit.
					if (description.contains("x64"))
						x64 = true;
				}

				if (root.hasAttribute("mode")) {
					String mode = root.getAttribute("mode");
					// The mode is stored as a side effect even when the description does not mark
					// the component as x64.
					setMode(mode);
				}

			}
		} catch (Exception e) {
			// swallow exception for now because if the jar file doesnt exist, need to continue
			logger.warning("Unable to find jar file for component " + component);
		}
		return x64;
	}

	private void setForValidExtension(String pathToE1Install) throws Exception {
		try {
			String defaultExtensions = ""; //$NON-NLS-1$
			// This is the built-in fallback used when there is no jde.ini, no SMValidExtensions
			// entry, or an entry shorter than this list.
			String directoryPathsForValidation = ".esu;.log;.properties;.ini;.htm;.txt;.inf;.ora;.rsp;.pdf;";
			String iniFile = pathToE1Install;

			File jdeINIFile = new File(iniFile);
			if (jdeINIFile.exists()) {
				defaultExtensions = E1AgentUtils.getJDEINISetting(
						"smvalidextensions", iniFile);
				if (defaultExtensions == null || defaultExtensions.isEmpty()) {

					defaultExtensions = directoryPathsForValidation;
					logger.log(Level.FINE,
							"No Entry in jde.ini for 'SMValidExtensions', default to: "
									+ defaultExtensions);
				} else {
					// check for trailing ';'
					if (defaultExtensions.lastIndexOf(";") != defaultExtensions
							.length() - 1) {
						// Appending ';' makes every entry, including the last, end with the
						// separator, the same shape as the built-in list.
						defaultExtensions = defaultExtensions + ";";
					}
					// convert to lower case
					defaultExtensions = defaultExtensions.toLowerCase();
					// An entry shorter than the built-in list is replaced by the built-in list, so
					// jde.ini can extend the defaults but never narrow them. The comparison is by
					// length only, after the ';' has been added. For example, ".log;" (5
					// characters) loses to the 61-character default.
					if (directoryPathsForValidation.length() > defaultExtensions
							.length()) {
						// The jde.ini entry is shorter than the default list,
						// so the default list is used instead.
						logger.log(
								Level.FINE,
								"Using the default entry for 'SMValidExtensions': "
										+ directoryPathsForValidation
										+ " instead of the jde.ini: "
										+ defaultExtensions);
						defaultExtensions = directoryPathsForValidation;
					}
					logger.log(Level.FINE, "For 'SMValidExtensions': "
							+ defaultExtensions);
				}
			} else {
				defaultExtensions = directoryPathsForValidation;
				logger.log(Level.FINE,
						"No jde.ini file, set entry for 'SMValidExtensions', default to: "
								+ defaultExtensions);
			}
			// Every branch above leaves a non-empty, ';'-terminated value here.
			setINIExtension(defaultExtensions); // set the property from the dep
												// server's jde.ini or the default
		} catch (Exception e) {
			logger.log(
					Level.WARNING,
					"Error reading the jde.ini entry for 'SMValidExtensions'. This entry needs to be in the jde.ini file under [VALIDATION].");
			// Any failure above, including one from the ini lookup, surfaces only as this generic
			// message.
			throw new Exception(
					"Error reading the jde.ini entry for 'SMValidExtensions'. This entry needs to be in the jde.ini file under [VALIDATION].");
		}
	}

	private void setForValidDirectory(String pathToE1Install) throws Exception {
		try {
			String defaultDirs = ""; //$NON-NLS-1$
			// The built-in directory names are mostly lower case, while the ini value is
			// lower-cased. "thirdParty" keeps its capital letter, so it is compared as written.
			String directoryPathsForValidation = "bin32;bin64;system;systemcomp;client;classes;backupspecialfiles;oneworld client install;foundation;thirdParty;start menu;jre;trdownload;package_inf;misc;cd templates;esu & asu;capturediagnostics;package;logs;backuptrfiles;windows;printqueue;oeebackup;";
			String iniFile = pathToE1Install;

			File jdeINIFile = new File(iniFile);
			if (jdeINIFile.exists()) {
				defaultDirs = E1AgentUtils.getJDEINISetting(
						"smvaliddirectories", iniFile);

				if (defaultDirs == null || defaultDirs.isEmpty()) {

					defaultDirs = directoryPathsForValidation;
					logger.log(Level.FINE,
							"No Entry in jde.ini for 'SMValidDirectories', default to: "
									+ defaultDirs);
				} else {
					// check for trailing ';'
					if (defaultDirs.lastIndexOf(";") != defaultDirs.length() - 1) {
						defaultDirs = defaultDirs + ";";
					}
					// convert to lower case
					defaultDirs = defaultDirs.toLowerCase();
					// The same length rule as for extensions applies. An ini list shorter than the
					// built-in directory list is ignored in favour of the defaults.
					if (directoryPathsForValidation.length() > defaultDirs
							.length()) {
						// The jde.ini entry is shorter than the default list,
						// so the default list is used instead.
						logger.log(
								Level.FINE,
								"Using the default entry for 'SMValidDirectories': "
										+ directoryPathsForValidation
										+ " instead of the jde.ini: "
										+ defaultDirs);
						defaultDirs = directoryPathsForValidation;
					}
					logger.log(Level.FINE, "For 'SMValidDirectories': "
							+ defaultDirs);
				}
			} else {
				defaultDirs = directoryPathsForValidation;
				logger.log(Level.FINE,
						"No jde.ini File, set entry for 'SMValidDirectories', default to: "
								+ defaultDirs);
			}
			setINIDirectoryPaths(defaultDirs); // set the property from the dep
												// server's jde.ini or the default
		} catch (Exception e) {
			logger.log(Level.WARNING,
					"Error reading the jde.ini entry for 'SMValidDirectories'. ");
			throw new Exception(
					"Error reading the jde.ini entry for 'SMValidDirectories'. ");
		}
	}

	private void setForValidInstallPath() throws Exception {
		try {
			String value = ""; //$NON-NLS-1$
			String fullPathToInstall = getInstallPath();
			if ((fullPathToInstall == null) || fullPathToInstall.isEmpty()) {
				logger.log(Level.WARNING,
						"Error: The install path is empty, it should not be empty!!");
				throw new Exception(
						"Error: The install path is empty, it should not be empty!!");

			}
			// For a drive path, skip the ':' and the separator after it. For example,
			// "C:\JDEdwards\E920" becomes "brivoza\e920;" after lower-casing.
			int index = fullPathToInstall.indexOf(':');
			if (index >= 0) {
				value = fullPathToInstall.substring(index + 2) + ";"; //$NON-NLS-1$
			} else {
				// Must be UNC
				index = fullPathToInstall.indexOf('\\', 3);
				if (index >= 0) {
					value = fullPathToInstall.substring(index) + ";"; //$NON-NLS-1$
				}
			}
			// convert to lower case - we want to do a case insensitive search
			value = value.toLowerCase();
			logger.log(Level.FINE, "Set partial Install directory: " + value);
			// A second ';' is appended, so the stored value ends in ";;". If neither form matched,
			// the value is just ";".
			value = value + ";";
			// Store the install path for future reference
			setInstallDirectoryPath(value);
			// This replaces the validation paths with the install path alone. Any mapped-drive
			// path is added later by setForValidMappedDrivePath.
			setDirectoryPathsForValidation(value);
		} catch (Exception e) {
			logger.log(Level.WARNING,
					"Error getting the partial path from the  install path.");
			throw new Exception(
					"Error getting the partial path from the  install path.");
		}
	}

	/**
	 * This must run after setForValidInstallPath, because it rebuilds the validation paths from
	 * the stored install directory path and fails if that path is empty. It does nothing when no
	 * mapped drive is configured.
	 */
	private void setForValidMappedDrivePath() throws Exception {
		try {
			String paths = ""; //$NON-NLS-1$
			String value = ""; //$NON-NLS-1$
			String deploySvrInstallPath = getDeploymentMapDrive();
			if (deploySvrInstallPath != null && !deploySvrInstallPath.isEmpty()) {

				int index = deploySvrInstallPath.indexOf(':');
				if (index >= 0) {
					value = deploySvrInstallPath.substring(index + 2) + ";"; //$NON-NLS-1$
				} else {
					index = deploySvrInstallPath.indexOf('\\', 3);
					if (index >= 0) {
						value = deploySvrInstallPath.substring(index) + ";"; //$NON-NLS-1$
					}
				}
				// convert to lower case - we want to do a case insensitive
				// search
				value = value.toLowerCase();
				logger.log(Level.FINE, "Set partial mappedPath directory: "
						+ value);
				paths = getInstallDirectoryPath();
				if ((paths == null) || paths.isEmpty()) {
					logger.log(
							Level.WARNING,
							"Error: The install path is empty when validation of the mapped drive, it should not be empty!!");
					throw new Exception(
							"Error: The install path is empty when validation of the mapped drive, it should not be empty!!");

				}
				// The result is the install path, then the mapped path, each followed by extra ';'
				// separators. The previous validation value is overwritten, not extended.
				paths = paths + ";" + value + ";";
				setDirectoryPathsForValidation(paths);
				logger.log(Level.FINE, "Set Mapped drive directory: " + paths);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING,
					"Error geting the partial path from the mapped drive. ");
			throw new Exception(
					"Error geting the partial path from the mapped drive. ");
		}
	}

	/*
	 * Updates the jde.ini in the misc folder with the allowed zip extensions
	 * and directories, adding the [VALIDATION] section if it is missing. The
	 * path is checked against the valid directories before reading and writing.
	 */
	public void performMiscConfig(String path) throws Exception {
		String jdeIni = "jde.ini";
		String jdeINIFolder = path + File.separatorChar
				+ "OneWorld Client Install" + File.separatorChar + "misc";
		File file = new File(jdeINIFolder, jdeIni);
		// The stream is opened before the directory check, so a missing jde.ini fails here with
		// FileNotFoundException rather than with the check's message.
		FileInputStream iStream = new FileInputStream(file);

		// Before we load check for valid directory
		try {
			E1AgentUtils.checkForValidDirectory(file.getCanonicalPath(),
					getDirectoryPathsForValidation());
		} catch (Exception e) {
			String errMsg = MessageFormat
					.format("performMiscConfiga: Error invalid directory, jdeINIFile:{0}, ",
							file.getCanonicalPath());
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}

		// Load this jde.ini into memory
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				iStream));
		// The whole file is buffered because the FileWriter below truncates jde.ini as soon as it
		// is opened. Reading and writing cannot overlap.
		StringBuffer output = new StringBuffer();
		boolean foundValidation = false;
		try {
			String line = "";
			while ((line = reader.readLine()) != null) {
				// Iterate over the document line by line
				if (line.equalsIgnoreCase("[VALIDATION]")) {
					foundValidation = true;
				} else if (line.toLowerCase().startsWith(
						"allowedzipextensions")) {
					line = "allowedZipExtensions="
							+ ".zip;.c;.h;.hxx;.gif;.bmp;.jpg;.avi;.ico;.db;.cur;.rgs;.avi;.tdl;.rc2;.rc;.rh;.inf;.vss;.vst;.dll;.png;.dlg;.fts;.htm;.xml;.jar;";
				} else if (line.toLowerCase().startsWith(
						"allowedzipdirectories")) {
					line = "allowedZipDirectories=" + "spkgtmp;esuXML;";
				}
				output.append(line + "\r\n");
			}
			// When the section is missing, it is appended at the end of the file together with
			// both keys.
			if (!foundValidation) {
				String section = "[VALIDATION]";

				output.append(section + "\r\n");
				String errMsg = MessageFormat
						.format("Add VALIDATION section to jde.ini in the Misc folder: {0}. ",
								file.getAbsolutePath());
				logger.log(Level.FINE, errMsg);

				line = "allowedZipExtensions="
						+ ".zip;.c;.h;.hxx;.gif;.bmp;.jpg;.avi;.ico;.db;.cur;.rgs;.avi;.tdl;.rc2;.rc;.rh;.inf;.vss;.vst;.dll;.png;.dlg;.fts;.htm;.xml;.jar;";
				output.append(line + "\r\n");
				errMsg = MessageFormat
						.format("Add allowedZipExtensions section to jde.ini in the Misc folder: {0}. ",
								file.getAbsolutePath());
				logger.log(Level.FINE, errMsg);

				line = "allowedZipDirectories=" + "spkgtmp;esuXML;";

				output.append(line + "\r\n");
				errMsg = MessageFormat
						.format("Add allowedZipDirectories section to jde.ini in the Misc folder: {0}. ",
								file.getAbsolutePath());
				logger.log(Level.FINE, errMsg);
			}
		} catch (Exception e1) {
			String errMsg = MessageFormat.format(
					"performMiscConfig:Error processing the file: {0}.",
					file.getCanonicalPath());
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		} finally {
			try {
				reader.close();
			} catch (Exception e) {
				String errMsg = MessageFormat.format(
						"performMiscConfig:Error closing the file: {0}.",
						file.getCanonicalPath());
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			}
		}
		// Write out the jde.ini
		BufferedWriter writer = new BufferedWriter(new FileWriter(file));
		try {
			// Before doing this, lets make sure its a valid directory to write
			try {
				E1AgentUtils.checkForValidDirectory(file.getCanonicalPath(),
						getDirectoryPathsForValidation());
				writer.write(output.toString());
			} catch (Exception e) {
				String errMsg = MessageFormat
						.format("performMiscConfig: Error writing to the jde.ini file out in the misc folder:{0}, ",
								file);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			}

		} finally {
			try {
				writer.close();
			} catch (Exception e) {
				String errMsg = MessageFormat
						.format("performMiscConfig: Error closing the {0} file.",
								file);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			} finally {
				try {
					iStream.close();
				} catch (Exception e) {
					String errMsg = MessageFormat
							.format("performMiscConfig: Error closing the file stream of {0} file.",
									file);
					logger.log(Level.WARNING, errMsg);
					throw new Exception(errMsg);
				}
			}
		}
	}

	/*
	 * Processes each file in package_inf\feature_inf, looking for
	 * [ThirdPartyApps] entries that reference WASH4A or WLSH4A.
	 */
	private void processFeatureINF(String depSvrInstallPath,
			String rdaSubSystemName) throws Exception {
		String fIPath = depSvrInstallPath + File.separatorChar + "package_inf"
				+ File.separatorChar + "feature_inf";

		File file = new File(fIPath);
		// Names collected on an earlier run are cleared, so only features found in this scan
		// remain.
		resetNameOfFeatures();
		try {
			// The folder must pass both the ini directory list and the install or mapped-drive
			// paths.
			E1AgentUtils.checkForValidDirectory(file.getCanonicalPath(),
					this.getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(file.getCanonicalPath(),
					getDirectoryPathsForValidation());
		} catch (Exception e) {
			String errMsg = MessageFormat
					.format("processFeatureINF: Error invalid directory folder: {0} . ",
							file.getCanonicalPath());
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}
		logger.log(Level.FINE, "Process feature inf files: " + file.getPath());
		try {
			// listFiles returns null when the folder is missing or is not a directory. The
			// resulting exception is reported as a listing error.
			for (File f : file.listFiles()) {
				if (!f.isDirectory()) {
					logger.log(Level.FINEST,
							"listFilesForFolder feature inf " + f.getPath());
					processfeature(rdaSubSystemName, f.getPath());
				}
			}
		} catch (Exception e2) {
			String errMsg = MessageFormat
					.format("processFeatureINF: Error getting list of files from folder: {0} . ",
							file.getCanonicalPath());
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}
	}

	private void processfeature(String rdaSubSystemName,
			String feature)  throws Exception {
		File file = new File(feature);
		try {
			E1AgentUtils.checkForValidDirectory(file.getCanonicalPath(),
					this.getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(file.getCanonicalPath(),
					getDirectoryPathsForValidation());
		} catch (Exception e) {
			String errMsg = MessageFormat
					.format("processfeature: Error invalid directory folder: {0} . ",
							file.getCanonicalPath());
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}
		FileInputStream iStream = new FileInputStream(file);
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				iStream));
		boolean foundThirdParty = false;
		boolean fileFound = false;
		try {
			String line = "";
			// Once [ThirdPartyApps] is seen, every later line is examined, including lines in any
			// following sections.
			while ((line = reader.readLine()) != null) {

				if (!foundThirdParty) {
					// See if this is the [ThirdPartyApps] section
					if (line.equalsIgnoreCase("[ThirdPartyApps]")) {
						foundThirdParty = true;
					}
				} else {
					// Lines that already mention "foundation" are skipped, so an entry already
					// pointing to a foundation_ folder does not trigger another copy.
					if (!line.toLowerCase().contains("foundation")) {
						if (line.toLowerCase().contains("wash4a")
								|| line.toLowerCase().contains("wlsh4a")) {
							logger.log(
									Level.FINEST,
									"processfeature: Found wash4a or wlsh4a in  feature inf "
											+ file);
							fileFound = true;
						}
					}
				}
			}
		} catch (Exception e1) {
			String errMsg = MessageFormat
					.format("processfeature: Error reading {0} file.", file);
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		} finally {
			try {
				reader.close();
			} catch (Exception e) {
				String errMsg = MessageFormat
						.format("processfeature: Cannot close {0} file.",
								feature);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			} finally {
				try {
					iStream.close();
				} catch (Exception e) {
					String errMsg = MessageFormat
							.format("processfeature: Cannot close the stream to  {0} file.",
									feature);
					logger.log(Level.WARNING, errMsg);
					throw new Exception(errMsg);
				}
			}
		}
		// A copy is made only when at least one WASH4A/WLSH4A reference was found.
		if (fileFound) {
			processFeatureFile(rdaSubSystemName, feature);
		}
	}

	/*
	 * Copies the feature file to a name suffixed with the rdaSubSystemName,
	 * tags it with the rdaSubSystemName on its first line and, in the
	 * [ThirdPartyApps] section, points WASH4A/WLSH4A entries to
	 * foundation_<rdaSubSystemName>. The copy is rewritten only if such an
	 * entry was found.
	 */
	private void processFeatureFile(String rdaSubSystemName, String feature)
			 throws Exception {
		logger.log(Level.FINEST, "processFeatureFile: Process feature file  "
				+ feature);
		// Take off the .inf
		String target;
		// This cuts at the first ".inf", matched case-insensitively. For example,
		// "...\feature_inf\ABC.INF" with subsystem "DV" gives "...\feature_inf\ABC_DV.inf". A name
		// without ".inf" throws StringIndexOutOfBoundsException here.
		target = feature.substring(0, feature.toLowerCase().indexOf(".inf"));
		// Get the file without the path info
		String shortName = feature.substring(feature.lastIndexOf("\\") + 1);
		// Append the rdaSubSystemName to the name of the file
		String newFeature = target + "_" + rdaSubSystemName + ".inf";

		File file = new File(newFeature);
		if (file.exists()) {
			// Deleting first makes the copy start fresh even if an earlier run left a rewritten
			// file.
			file.delete(); // remove any earlier copy
		}
		try {
			E1AgentUtils.checkForValidDirectory(feature,
					this.getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(feature,
					getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(newFeature,
					getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(newFeature,
					getDirectoryPathsForValidation());
		} catch (Exception e) {
			String errMsg = MessageFormat
					.format("processFeatureINF: Error invalid directory folder: {0} or {1} . ",
							feature, newFeature);
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}
		// The copy, not the original, is read and rewritten, so the source feature file is never
		// changed.
		E1AgentUtils.copyFile(new File(feature), file);
		// Load the copied feature file into memory
		FileInputStream iStream = new FileInputStream(file);
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				iStream));
		StringBuffer output = new StringBuffer();
		boolean foundThirdParty = false;
		boolean fileFound = false;
		boolean foundFeatureBase = true;
		String prefixTag = "";
		try {
			String line = "";
			while ((line = reader.readLine()) != null) {

				// The tag line is emitted once, before the first line read. An empty file gets no
				// tag.
				if (foundFeatureBase) {
					// write the subsystem tag as the first line of the file
					output.append("## " + rdaSubSystemName + "\r\n");
					foundFeatureBase = false;
				}
				if (!foundThirdParty) {
					// See if this is the [ThirdPartyApps] section
					if (line.equalsIgnoreCase("[ThirdPartyApps]")) {
						foundThirdParty = true;
					}
					output.append(line + "\r\n");
				} else {
					// This loop has no "foundation" filter, unlike processfeature. It works on a
					// fresh copy of the original file.
					if (line.toLowerCase().contains("wash4a")
							|| line.toLowerCase().contains("wlsh4a")) {

						// Set the name of the file for this feature.
						setNameOfFeatures(shortName);
						// Modify the line with the value
						int index = line.toLowerCase().indexOf("oneworld");
						String newLine = "";
						prefixTag = line.substring(0, index);
						String suffixTag = line.substring(index);
						// insert foundation_rdaSubSystemName before the oneworld part
						newLine = prefixTag + "foundation_" + rdaSubSystemName
								+ File.separatorChar + suffixTag;

						output.append(newLine + "\r\n");
						fileFound = true;
					} else {
						output.append(line + "\r\n");
					}
				}
			}
		} catch (Exception e1) {
			String errMsg = MessageFormat.format(
					"processFeatureFile: Error reading {0} file.", file);
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		} finally {
			try {
				reader.close();
			} catch (Exception e) {
				String errMsg = MessageFormat.format(
						"processFeatureFile: Cannot close  {0} file.", file);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			}
		}

		// Now write out the modified feature inf
		if (fileFound) {
			logger.log(Level.FINE, "Process  file: " + file.getAbsolutePath());
			// The tagged and redirected content overwrites the copy, not the source file.
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			try {
				writer.write(output.toString());
			} catch (Exception e) {
				String errMsg = MessageFormat
						.format("processFeatureFile: Error writing {0} file.",
								file);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			} finally {
				try {
					writer.close();
				} catch (Exception e) {
					String errMsg = MessageFormat.format(
							"processFeatureFile: Error closing the feature ing {0} file.", file);
					logger.log(Level.WARNING, errMsg);
					throw new Exception(errMsg);
				} finally {
					try {
						iStream.close();
					} catch (Exception e) {
						String errMsg = MessageFormat
								.format("processFeatureFile: Error closing the stream to the feature inf {0} file.",
										file);
						logger.log(Level.WARNING, errMsg);
						throw new Exception(errMsg);
					}
				}
			}
		}
	}

	/*
	 * Returns true if the lower-cased feature contains any of the
	 * ';'-separated valid feature names.
	 */
	public static boolean checkForValidFeature(String feature,
			String validFeatureNames) throws Exception {
		boolean valid = false;

		// A null or empty argument yields false rather than an exception.
		if ((feature == null) || feature.isEmpty()
				|| (validFeatureNames == null) || validFeatureNames.isEmpty()) {
			return valid;
		}
		feature = feature.toLowerCase();
		// StringTokenizer skips empty tokens, so ";;" and a trailing ';' add no match-everything
		// entry.
		StringTokenizer tokens = new StringTokenizer(validFeatureNames, ";");
		while (tokens.hasMoreTokens() && !valid) {
			String match = tokens.nextToken();
			// Only the feature is lower-cased. Names in validFeatureNames must already be lower
			// case to match, and matching is by substring.
			if (feature.contains(match)) {
				valid = true;
			}
		}
		return valid;
	}

    
    
    private void processResponseFiles(String m_installPath, String m_name ) throws Exception
    {
    	logger.log(Level.FINE, "Processing the response file: " + m_name + " under the OneWorld client install thirdparty directory.");
    	/*
    	 * <OneWorldInstallHome>/backupSpecialFiles/<name>
    	*/		
		String rspFileName = m_name + "_install.rsp";
		String backupTop = m_installPath + File.separatorChar + "backupSpecialFiles";
		String rspTop = m_installPath +  File.separatorChar + "OneWorld Client Install" + File.separatorChar
						+ "ThirdParty" + File.separatorChar
						+ "WebDevFeature" + File.separatorChar
						+ m_name  + File.separatorChar + "response";
		
		File rsp = new File(rspTop, rspFileName);
		logger.log(Level.FINE, "Processing the response file: " + rsp.getCanonicalPath());
		try
		{
			// The extension and directory checks run on the canonical path, so ".." segments or
			// links in the component name are resolved before the allowed-directory lists are
			// consulted.
			E1AgentUtils.checkForValidExtension(rsp.getCanonicalPath(), getINIExtension());
			E1AgentUtils.checkForValidDirectory(rsp.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(rsp.getCanonicalPath(), getDirectoryPathsForValidation());
		}
		catch (Exception ex)
		{
			String msg = MessageFormat.format(
					"processResponseFiles: Error invalid directory: {0} . ", rsp.getCanonicalPath());
			logger.log(Level.WARNING, msg);
			throw new Exception(msg);
		}
		
		// A missing response file is not an error; the method returns without copying anything.
		if (rsp.exists()) {
			File destFolder = new File(backupTop, m_name );
			logger.log(Level.FINE, "Processing the response file: Exist" + destFolder.getCanonicalPath());
			
			try
			{
				// The backup destination is validated before mkdirs so that no directory is
				// created outside the permitted paths.
				E1AgentUtils.checkForValidDirectory(destFolder.getCanonicalPath(), getINIDirectoryPaths());
				E1AgentUtils.checkForValidDirectory(destFolder.getCanonicalPath(), getDirectoryPathsForValidation());
	
			}
			catch (Exception e)
			{
				String msg = MessageFormat.format(
						"processResponseFiles: Error invalid directory folder: {0}  . ",
						destFolder.getCanonicalPath());
				logger.log(Level.WARNING, msg);
				throw new Exception(msg);
			}
	
			
			try
			{
				if (!destFolder.exists()) {
					// The boolean from mkdirs is ignored; a failed create shows up only later,
					// when the copy fails.
					destFolder.mkdirs();
				}
			}
			catch (Exception e)
			{
				String msg = MessageFormat.format(
						"processResponseFiles: Error creating the backup  directory folder: {0}. ",
						destFolder.getCanonicalPath());
				logger.log(Level.WARNING, msg);
				throw new Exception(msg);
			}

			try
			{
				// The source path is validated a second time, just before the copy, after the
				// destination has been created.
				E1AgentUtils.checkForValidDirectory(rsp.getCanonicalPath(), getINIDirectoryPaths());
				E1AgentUtils.checkForValidDirectory(rsp.getCanonicalPath(), getDirectoryPathsForValidation());
	
			}
			catch (Exception e)
			{
				String msg = MessageFormat.format(
						"processResponseFiles: Error invalid directory folder: {0}  . ",
						rsp.getCanonicalPath());
				logger.log(Level.WARNING, msg);
				throw new Exception(msg);
			}

			try
			{
						E1AgentUtils.copyFile(rsp, destFolder);

			}
			catch (Exception e)
			{
				String msg = MessageFormat
						.format("processResponseFiles: Error invalid copy from: {0} to {1} . ", rsp
								.getCanonicalPath(), destFolder.getCanonicalPath());
				logger.log(Level.WARNING, msg);
				throw new Exception(msg);
			}
		}							
    }
    
    private String checkVersionofComponent(String name) throws Exception
    {
	// "0" is returned whenever the jar, the manifest entry or its version attribute is absent.
	String version = "0";
    try {
	logger.log(Level.FINE, "Look for JAR file for component: " + " " + name);
	// The jar name comes from the "jarfile" attribute of the MBean registered under the given
	// name, resolved against the agent's components directory.
	File jarFile = new File(E1Agent.getAgent().getComponentsDir(), (String)Server.getServer().getMBeanServer().getAttribute(ObjectName.getInstance(name), "jarfile"));

	if (jarFile.exists())
	{
		logger.log(Level.FINE, "****** Component JAR file was found"); 
		// The jar and its entry stream are not closed on any path in this method.
		JarFile jar = new JarFile(jarFile);
		ZipEntry entry = jar.getEntry("scf-manifest.xml");

		if ( entry != null ) {
			InputStream inputStream = jar.getInputStream(entry);
			DocumentBuilderFactory factory
				 = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities or DTDs from the manifest
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document doc = builder.parse(inputStream);
				Element root = doc.getDocumentElement();
		
				if (root.hasAttribute("version"))
					version = root.getAttribute("version");
			}
		}
	else
	{
		logger.log(Level.FINE, " Component JAR file was NOT found: " + name);
		// This exception exists only to jump to the catch below, which swallows it, so a missing
		// jar yields version "0" instead of an error.
		throw new NullPointerException("file");
	}	
	}
	catch (Exception e)
	{
		// Every failure in this method, including a bad object name, a missing MBean attribute or
		// an XML parse error, is logged here and turned into version "0"; callers cannot tell "not
		// found" from "version 0".
		logger.warning("Unable to find jar file for component " + name);
	}
	return version;
    }

    private void setScriptDirectory()
	{	
		File scriptDir = new File(getInstallPath() + File.separatorChar + "scriptFiles");
		// On every call the directory ends up existing when possible, and setScriptDir is always
		// given the same path whether or not the create succeeded.
		if (!scriptDir.exists())
		{
			scriptDir.mkdirs();
		}
		else
		{
			// Delete the directory (only succeeds when it is empty) and re-create it if it is gone
			scriptDir.delete();
			if (!scriptDir.exists())
				scriptDir.mkdirs();
		}
		
		this.setScriptDir(getInstallPath() + File.separatorChar + "scriptFiles");
	}
    
	// RESTAPI Work
	private void pre924ComponentCheck_restAPI(String componentId, boolean preDL924Bitness) throws Exception
	{
		String msg = "";
		String multiFound = getMultiFoundation();
		// Enforce the multi-foundation system check

		if ((multiFound.equals("0") || multiFound.equals("1")) && preDL924Bitness)
					{
					setMultiFoundation("2");
					logger.log(Level.FINE,
							"pre924ComponentCheck_restAPI: Reset the multi-foundation option to 2. The 64-bit Component {0} has to be downloaded as a multi-foundation system.",
							new Object[]
							{ componentId });
					}

					// This is re-read instead of using multiFound because the block above may have
					// just changed it.
					if (getMultiFoundation().equals("2") && preDL924Bitness)
					{
					// Check for a JRE path if any 64-bit is involved
					String path = getJREPath();
					logger.log(Level.FINE,
							"pre924ComponentCheck_restAPI: Component is 64-bit, valid the JRE Path {0} ",
							new Object[]
							{ path });
					// Is indicating a 64 bit component found
					setNewComponentBitness("64");
					// An empty JRE path stops the download before checkForJREPath is reached.
					if (path.isEmpty())
					{
					msg = "pre924ComponentCheck_restAPI: JRE Path is empty. New Component is 64-bit. A JRE Path is required to download a new 64-bit component .The install will not continue.";
					logger.log(Level.WARNING, msg);
					throw new Exception(msg);
					}
					else
					{
					// This compares string references with ==, not content, so the branch is taken
					// only when checkForJREPath hands back the same String instance as the literal
					// "0".
					if (checkForJREPath(path) == "0")
					{
					msg = MessageFormat.format("pre924ComponentCheck_restAPI:  JRE Path {0} is not a valid 64-bit JRE path. The install will not continue. ", path);
					logger.log(Level.WARNING, msg);
					throw new Exception(msg);
					}
					}
					}
						}
		
		// Post 9.24 component the bitness determines where the component should be downloaded. 
		private void post924ComponentCheck_restAPI(String componentId, boolean postDL924Bitness, String componentVersion, String maxVersion) throws Exception
		{
					String msg = "";
					// This is read before any settings change, so the JRE check below uses the
					// system bitness as it was on entry.
					int currentBitness = getCurrentSystemBitness();
					boolean preDL924 = isDownloadPre924(componentVersion);
					String multiFound = getMultiFoundation();
					// Enforce the multi-foundation system check.  if the component can be a pre 9.24
					if ((multiFound.equals("0") || multiFound.equals("1")))
					{

						// A 64-bit component is installed for the default system only when it is
						// post 9.2.4 and the release is E920, otherwise for the multi-foundation system
						if (postDL924Bitness)
						{
							
					setNewComponentBitness("64");
					// A 64-bit component that is also pre-9.24 always goes to multi-foundation,
					// whatever the release.
					if (preDL924) {
					setMultiFoundation("2");
					logger.log(Level.FINE,
							"post924ComponentCheck_restAPI: Reset the multi-foundation option to 2. The 64-bit Component {0} has to be downloaded as a multi-foundation system.",
							new Object[] {componentId });
					}
					else if (getCurrentRelease().equals("E920"))
					{
					logger.log(Level.FINE,
							"post924ComponentCheck_restAPI: The 64-bit Component {0} will be installed for the default system.",
							new Object[] {componentId });
					}
					else
					{
					// Check for E920 release
					try
					{
					// When the cached release is not E920, this refreshes it; on failure the
					// SCFException with code 90004 replaces the original error.
					checkSetifReleaseE920();
					}
					catch (Exception e)
					{
					msg = "post924ComponentCheck_restAPI: Error getting the release version of the install. ";
					logger.log(Level.WARNING, msg);
					throw new SCFException(90004L, msg);
					}
					String tmpRel = getCurrentRelease();
					// After the refresh, "2" is set even if the release turns out to be E920.
					setMultiFoundation("2");
					logger.log(Level.FINE,
							" post924ComponentCheck_restAPI: Reset the multi-foundation option to 2. The 64-bit Component {0} can only be installed on E920 release, this is {1} release and can only be downloaded as a multi-foundation system.",
							new Object[]{componentId, tmpRel });
					}
										}
						else
						{
							// Check the release of the agent
							readDeploymentServerFile(getInstallPath(), 0);
							if (getCurrentRelease().equals("E920"))
							{
								if (!preDL924)
									logger.log(Level.FINE,
											"post924ComponentCheck_restAPI: The 32-bit Component {0} 9.2.4 or > can be installed for the default system.",
											new Object[]{componentId });
								else if (preDL924)
									logger.log(Level.FINE,
											"post924ComponentCheck_restAPI: The 32-bit Component {0} 9.2.4 or < can be installed for the default system.",
											new Object[]{componentId });
							}
							else
							{
						// Release is not E920
						logger.log(Level.FINE,
									"post924ComponentCheck_restAPI: The 32-bit Component {0} will be installed for the default system.",
									new Object[]{componentId });
							}

						}
					}

					// This repeats the 64-bit marking for systems that were already
					// multi-foundation on entry and so skipped the block above.
					if (getMultiFoundation().equals("2") && postDL924Bitness)
					{
				setNewComponentBitness("64");
					}
																		
					// A JRE path is demanded only when a 64-bit component is being installed on a
					// 32-bit system.
					if ((postDL924Bitness) && (currentBitness == 32))
					{
					// Check for a JRE path if any 64-bit is involved
					String path = getJREPath();
					if (path.isEmpty())
					{
					msg = "post924ComponentCheck_restAPI: JRE Path is empty. New Component is 64-bit. A JRE Path is required to download a new 64-bit component .The install will not continue.";
					logger.log(Level.WARNING, msg);
					throw new Exception(msg);
					}
					else
					{
					// Reference comparison, as in the pre-9.24 check: the branch is taken only
					// when checkForJREPath returns the same String instance as the literal "0".
					if (checkForJREPath(path) == "0")
					{
					msg = MessageFormat.format("post924ComponentCheck_restAPI: JRE Path {0} is not a valid 64-bit JRE path. The install will not continue. ", path);
					logger.log(Level.WARNING, msg);
					throw new Exception(msg);
										}
													}
									}
	
		}
	
	// End Restapi work
	

	
	/**
	 * Capture information request gathers the E1 log files and relevent data for the required package
	 * 
	 * Log files of interest in the <InstallHome>\J<release>
	 * <ul>
	 * <li> jde.ini
	 * <li> All logs in the <InstallHome>\JDE<release>/log directory and sub directories
	 * <li> UBE logs from <InstallHome>\JDE<release>\print
	 * </ul>
	 * 
	 * @return A size flag (1 when the zip size check passes, otherwise 0) followed by the path of the par file containing the requested log files.
	 * @throws Exception When an error occurs, typically if thexml or logs can not be retrieved.
	 */
	public String CaptureLogInfoDS(String esuDiags, String installDiags,String packageDiags, String ubeDiags, String smDiags, String pathcode, String packName, String ubeName) throws Exception
	{
		String ds = "CaptureLogInfoDS: ";
		String par = "";
		// Get parmaeters and check if any data has leading and trailing blanks
		pathcode = pathcode.trim();
		packName = packName.trim();
		ubeName = ubeName.trim();

		
		String msg = MessageFormat.format("Gather the log files and information requested ESU Flag: {0} Install Flag: {1} Package Flag {2} UBE Flag: {3} Server Manager Flag: {4}  UBE name: {5} Pathcode Name: {6}  Package name: {7} .",esuDiags, installDiags, packageDiags, ubeDiags, smDiags,ubeName, pathcode, packName);

		logger.log(Level.FINE, msg);

		// Only the exact string "1" turns a capture on, yet only the exact string "0" counts as
		// off here. Any other value passes this guard and captures nothing.
		if ((esuDiags.equals("0")) && (installDiags.equals("0")) && (packageDiags.equals("0")) && (ubeDiags.equals("0")) && (smDiags.equals("0")))
		{
			msg = ds + "All parameter were set to 0, no logs were captured.";
			logger.log(Level.WARNING, msg);
			String status = "failed";
			throw new Exception(msg);
		}
		else
		{
		// Create a log dir under the CaptureDiagnostics directory under the E1 installpath
		File captureDiagsDir = new File( getInstallPath(), "CaptureDiagnostics");
		try
		
		{
			try
			{
				E1AgentUtils.checkForValidDirectory(captureDiagsDir.getCanonicalPath(), getINIDirectoryPaths());
				E1AgentUtils.checkForValidDirectory(captureDiagsDir.getCanonicalPath(), getDirectoryPathsForValidation());
			}
			catch (Exception ex)
			{
				msg = ds + MessageFormat.format("Invalid path: {0}  .", captureDiagsDir.getCanonicalPath());
				logger.log(Level.WARNING, msg);
				throw new Exception(msg);
			}

			// Earlier captures are wiped so the par holds only this run's output. The directory is
			// validated before the recursive delete so that delete cannot reach outside the
			// permitted paths.
			if ( captureDiagsDir.exists() )
			{
				E1AgentUtils.recursiveDelete( captureDiagsDir );
			}
			captureDiagsDir.mkdirs();
			
		}
		catch ( Exception ex )
		{
			// Any failure in this block, including the validation failure just above, is reported
			// with this delete and recreate message.
			msg = ds + MessageFormat.format("Failed to delete and recreate {0} .",captureDiagsDir.getAbsolutePath() );
			logger.log(Level.WARNING, msg);
			String status = "failed";
			throw new Exception(msg);
		}
		    // The flags are handled in a fixed order: ESU, UBE, install, package, Server Manager.
		    // The first failing step aborts the whole capture and leaves a partial
		    // CaptureDiagnostics directory behind.
		    if (esuDiags.equals("1"))
			{
				// Get the Logs for the ESU process
				msg = "Get logs for ESU process  process.";
				logger.log(Level.FINE, msg);
				
				try 
				{
				 loadJdeLogFilesandIni();
				}
				catch (Exception ex)
				{
					msg = ds + "Failed to capture the logs for ESU  process.";
					logger.log(Level.WARNING, msg);
					String status = "failed";
					throw new Exception(msg);
				}
	
				// Get the PDFs for the reports
				try 
				{
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R98403XB");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R98700");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R96701");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R98407");

					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R98405");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R989200P");

					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R9600042");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R9690002O");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R98800");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R96951002");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R96956002");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R96956202");

				}
				catch (Exception ex)
				{
					msg = ds + "Failed to capture the UBE reports for ESU.";
					logger.log(Level.WARNING, msg);
					String status = "failed";
					throw new Exception(msg);
				}
	
			}
				
				if (ubeDiags.equals("1"))
				{
					// Get the Logs for the UBE process
					msg = ("Get logs fo UBE process.");
					logger.log(Level.FINE, msg);
						
					if ((ubeName == null) || (ubeName.isEmpty()))
					 {
					  	throw new IOException(ds + "UBEName is blank.");
					  }
		
					// Get the Logs
					try 
					{
									// Don't load it if ESU capture has already been called
						if (!esuDiags.equals("1"))
						{
							loadJdeLogFilesandIni();
						}
					}
					catch (Exception ex)
					{
						msg = ds + "Failed to capture the logs for UBE process.";
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
		
					// Get the PDFs for the reports
					try 
					{
						E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), ubeName);
					}
					catch (Exception ex)
					{
						msg = ds + "Failed to capture the UBE the pdf for " + ubeName + " .";
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
				}
						
				if (installDiags.equals("1"))
				{
					// Get the Logs for install process
					msg = ("Get logs for OneWorld Client Install directory.");
					logger.log(Level.FINE, msg);
					try 
					{
						loadJdeLogFilesandIni();
					}
					catch (Exception ex)
					{
						msg = ds + "Failed to capture the logs for Client Install process.";
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
		
					try 
					{
						captureInstallInfo();
					}
					catch (Exception ex)
					{
						msg = ds + "Failed to capture the logs from the OneWorld Client Install directory.";
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}

				}

				if (packageDiags.equals("1"))
				{
					// Get the Logs for package process
					msg = MessageFormat.format(" Get logs for package process with package name {0} and pathcode {1}.", packName, pathcode);
					logger.log(Level.FINE, msg);
	
				 if (( packName == null ) || (packName.isEmpty()))
				 {
				  	msg =	ds + "PackageName is blank.";
						logger.log(Level.WARNING, msg);
				  	throw new IOException(msg);
				  }
		
				 if (( pathcode == null ) || (pathcode.isEmpty()))
				 {
				  	msg = ds + "Pathcode is blank.";
						logger.log(Level.WARNING, msg);
				  	throw new IOException(msg);
				  }
		
					// Get the Logs
					try 
					{
						// Package capture skips the log load only when ESU or UBE has already
						// loaded them. An earlier install capture does not count.
						if ((!esuDiags.equals("1")) && (!ubeDiags.equals("1")))
						{
							loadJdeLogFilesandIni();
						}
					}
					catch (Exception ex)
					{
						msg = ds + MessageFormat.format("Failed to capture the jde.ini and logs for package {0} and pathcode {1}.", packName, pathcode);
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
		

					// Get Build package logs
					try 
					{
						capturePackagebuildLogs(captureDiagsDir,pathcode, packName );
					}
					catch (Exception ex)
					{
						msg = ds + MessageFormat.format("Failed to capture the logs for package {0} and pathcode {1}.",packName, pathcode);
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
		
					// Get the PDFs for the R9621S and R9622C  reports
					try 
					{
						E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R9621S");
						E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R9622C");

					}
					catch (Exception ex)
					{
						msg = ds + MessageFormat.format("Failed to capture the UBE R9621S and R9622C for package:  {0} and pathcode {1}.", packName, pathcode);
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
	
				}
	
				if (smDiags.equals("1"))
				{
					try
					{
						captureSMLogs(captureDiagsDir);
					}
					catch (Exception ex)
					{
						msg = ds + "Failed to capture the Server Manager logs";
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
				}

	
				String status = "";
				msg = "Create Zip file from the CaptureDiagnostics Directory.";
				logger.log(Level.FINE, msg);

				String captureDiagsZipDirStr;
				String captureDiagsZipFile;
				try 
				{
					String origPar = getInstallPath() ;
					origPar = origPar.trim();
					// A trailing backslash is not doubled; a trailing forward slash would still
					// get a separator appended.
					if (origPar.endsWith("\\"))
						captureDiagsZipDirStr =  origPar + "CaptureDiagnosticsZip";
					else
						captureDiagsZipDirStr = origPar +	File.separatorChar + "CaptureDiagnosticsZip";


					try
					{
						E1AgentUtils.checkForValidDirectory(captureDiagsZipDirStr, getINIDirectoryPaths());
						E1AgentUtils.checkForValidDirectory(captureDiagsZipDirStr, getDirectoryPathsForValidation());
					}
					catch (Exception ex)
					{
						msg = ds + MessageFormat.format("Invalid path: {0}  .", captureDiagsZipDirStr);
						logger.log(Level.WARNING, msg);
						throw new Exception(msg);
					}
		
					
					captureDiagsZipFile = E1AgentUtils.createParFileofCapture(captureDiagsZipDirStr, captureDiagsDir.getAbsolutePath(), this.instanceName,"DEP");
				}
				catch (Exception ex)
				{
					msg = ds + "Failed to create the par file from the CaptureDiagnostics Directory.";
					logger.log(Level.WARNING, msg);
					status = "failed";
					throw new Exception(msg);
				}

				try
				{
					File tempDir = new File( captureDiagsZipDirStr, "temp");
					File diag = new File(tempDir, "DEP_CaptureLogs.zip");
					File origPacFile = new File(captureDiagsZipFile);
					// The copy to temp/DEP_CaptureLogs.zip is made only if the par file exists. A
					// missing par is silently skipped, and its path is still returned below.
					if ( origPacFile.exists() )
					{
						try
						{
							E1AgentUtils.checkForValidDirectory(origPacFile.getCanonicalPath(), getINIDirectoryPaths());
							E1AgentUtils.checkForValidDirectory(origPacFile.getCanonicalPath(), getDirectoryPathsForValidation());
							E1AgentUtils.checkForValidDirectory(diag.getCanonicalPath(), getINIDirectoryPaths());
							E1AgentUtils.checkForValidDirectory(diag.getCanonicalPath(), getDirectoryPathsForValidation());
						}
						catch(Exception ex)
						{
							msg = ds + MessageFormat.format("Invalid path: {0} or {1}.",origPacFile.getCanonicalPath(),diag.getCanonicalPath()  );
							logger.log(Level.WARNING, msg);
							throw new Exception(msg);
						}
						 E1AgentUtils.copyFile(origPacFile, diag);
					}
				}
				catch (Exception ex)
				{
					msg = "CaptureLogInfoDS:Failed to create the temp par file from the CaptureDiagnosticsZip Directory.." + captureDiagsZipFile;
					logger.log(Level.WARNING, msg);
					status = "failed";

					throw new Exception(msg);
				}
				int chkSize = 0;
				// The size check decides only the leading flag digit; an oversized zip is still
				// returned.
				if (E1AgentUtils.checkSizeOfZip(captureDiagsZipFile))
				{
					chkSize = 1;
				}

				// The result is the digit 1 or 0 glued directly to the front of the par path with
				// no separator, so callers must split off the first character to recover the path.
				// Example: a passing size check with path C:\x\a.par returns "1C:\x\a.par".
				par = chkSize + captureDiagsZipFile;

				msg = "Finished gathering the files for Capturing the Diagnostics in " + captureDiagsZipFile;
				logger.log(Level.FINE, msg);
				
			}
			msg =	"CaptureLogInfoDS: Return result: " + par;
			logger.finest(msg);

			return par;
	}

	/**
	 * Only a bad target directory or a failed log copy at the end aborts this method; every other
	 * step logs a warning and goes on.
	 */
	private void loadJdeLogFilesandIni() throws Exception {

		// The machine ini is read from a fixed Windows path, not from the install path; the same
		// path is used again at the end to find the log locations.
		String jdeIniFile = "c:" + File.separatorChar + "windows" + File.separatorChar + "jde.ini";
		
		//Set a location for the capture diagnostics utility
		String sourceLocation = getInstallPath() + File.separatorChar + "CaptureDiagnostics";
		// sourceRoot and target hold the same value; sourceRoot is kept so the second target
		// folder can be built from the root after target's folder has been used.
		String sourceRoot = sourceLocation;
		String target = sourceLocation;
		
		//Set a location for the JDEINI/LOG capture utility
		File targetDirectory = new File(target, "DepServerINIs");
		
		try {
			// Both directory lists must accept the folder before anything is created or written in
			// it; if either rejects it the whole method stops with an exception.
			E1AgentUtils.checkForValidDirectory(targetDirectory.getCanonicalPath(), getINIDirectoryPaths());
 			E1AgentUtils.checkForValidDirectory(targetDirectory.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception exp) {
			String errorMsg =  errorMsg = MessageFormat.format("loadJdeLogFilesandIni: Error invalid directory : {0}. ", targetDirectory.getCanonicalPath());
			logger.log(Level.WARNING, errorMsg);
			throw new Exception(errorMsg);
		}	
		
		//Create the directory if it does not exist
		if (!targetDirectory.exists()) {
			// A failed mkdirs is only logged; the copies below then fail their own checks and log
			// on their own.
			if (targetDirectory.mkdirs()) {
				String e1Msg = MessageFormat.format("The directory {0} was created.", 
						new Object[] { target });
				logger.log(Level.FINE, e1Msg);	
			} else {
				String e2Msg = MessageFormat.format("Failed to create directory {0}.", 
						new Object[] { target });
				logger.log(Level.WARNING, e2Msg);
			}
		}
		//copy the jde.ini from windows drive c:
		File iniTarget = new File(targetDirectory, "jde.ini");
		try {
		
			// copyFilesForCaptureLogs logs and swallows its own failures, so this catch is mostly
			// reached when removing the password entries fails.
			copyFilesForCaptureLogs(jdeIniFile,targetDirectory);
			// Password entries are removed from the copy in the capture folder; the source jde.ini
			// is left as it was.
			E1AgentUtils.removePasswordEntries(iniTarget);	
	
		} catch (Exception e) {
			String e2Msg = MessageFormat.format("loadJdeLogFilesandIni: Error copy jde.ini files to the capture log directory: {0}", 
					new Object[] { iniTarget });
			logger.log(Level.WARNING, e2Msg);
		} 
		
		//copy the ptf.log only if it exists - bin32 is tried first, then bin64.
		try {
			// The bin64 copy is used only when bin32 has no ptf.log; if neither has one, nothing
			// is copied and no warning is logged.
			String ptf_source1 = getInstallPath() + File.separatorChar +"system" + File.separatorChar + "bin32";
			File ptfLog = new File(ptf_source1, "ptf.log");
			if (! ptfLog.exists()) {
				String ptf_source2 = getInstallPath() + File.separatorChar +"system" + File.separatorChar + "bin64";
				ptfLog = new File(ptf_source2, "ptf.log");
			}
			if (ptfLog.exists()) {
				copyFilesForCaptureLogs(ptfLog.getCanonicalPath(), targetDirectory);
			}
		} catch (Exception e) {
			String e2Msg = MessageFormat.format("loadJdeLogFilesandIni: Error copy ptf.log to the capture log directory. ", new Object[0]);
			logger.log(Level.WARNING, e2Msg);
		} 
		
		//Get the WebInfDir setting from the registry
		try {
			// A false result is only a warning; the copies below still run with whatever
			// getWebInfPath returns.
			if (!getwebDirINIpath()) {
				String e2Msg = MessageFormat.format("loadJdeLogFilesandIni: Could not read the WebInfDir In the registry.  ", new Object[0]);
				logger.log(Level.WARNING, e2Msg);
			}
		} catch (Exception e) {
			String e2Msg = MessageFormat.format("loadJdeLogFilesandIni:Error reading the WebInfDir setting in the registry. ", new Object[0]);
			logger.log(Level.WARNING, e2Msg);
		} 
		
        //copy jdbj.ini, jas.ini, jdelog.properties and tnsnames.ora to the target directory
 		try {
 			
 			// All four copies share one try block. A failed copy is swallowed inside
 			// copyFilesForCaptureLogs, so the rest still run, but a failed password removal skips
 			// the files that follow it.
 			File jdbIniFile = new File(getWebInfPath(),"jdbj.ini");
			copyFilesForCaptureLogs(jdbIniFile.getCanonicalPath(),targetDirectory);
			File jdbIniTgtFile = new File(targetDirectory,"jdbj.ini");
			// Only jdbj.ini and jas.ini have password entries removed; jdelog.properties and
			// tnsnames.ora are copied as they are.
			E1AgentUtils.removePasswordEntries(jdbIniTgtFile);

			File jasIniFile= new File(getWebInfPath(),"jas.ini");
			copyFilesForCaptureLogs(jasIniFile.getCanonicalPath(),targetDirectory);
			File jasIniTgtFile = new File(targetDirectory,"jas.ini");
			E1AgentUtils.removePasswordEntries(jasIniTgtFile);

			File jdeLogPropFile = new File(getWebInfPath(),"jdelog.properties");
			copyFilesForCaptureLogs(jdeLogPropFile.getCanonicalPath(), targetDirectory);
			
			File tnsNameFile = new File(getWebInfPath(), "tnsnames.ora");
			copyFilesForCaptureLogs(tnsNameFile.getCanonicalPath(), targetDirectory);
			
			
		} catch (Exception e) {
			String e2Msg = MessageFormat.format("loadJdeLogFilesandIni:Error copy of the jdbj.ini, jas.ini or jdelog.properties file. ", new Object[0]);
			logger.log(Level.WARNING, e2Msg);			
		} 

		String target2 = sourceRoot;
		//Set a location for the deployment server log capture
		target2 = target2 + File.separatorChar + "DeploymentServerLogs";
		targetDirectory = new File(target2);

		//check that the target directory is a valid path
		try {
			E1AgentUtils.checkForValidDirectory(targetDirectory.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(targetDirectory.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception exp) {
			String errorMsg =  errorMsg = MessageFormat.format("loadJdeLogFilesandIni: Error invalid directory : {0}. ", targetDirectory.getCanonicalPath());
			logger.log(Level.WARNING, errorMsg);
			throw new Exception(errorMsg);
		}	
		
		//Create the directory if it does not exist
		if (!targetDirectory.exists()) {
			if (targetDirectory.mkdirs()) {
				String e1Msg = MessageFormat.format("The directory {0} was created.", 
						new Object[] { targetDirectory });
				logger.log(Level.FINE, e1Msg);	
			} else {
				String e2Msg = MessageFormat.format("Failed to create directory {0}.", 
						new Object[] { targetDirectory });
				logger.log(Level.WARNING, e2Msg);
			}
		}	
		
		//check that the target directory is a valid path
		try {
			// Checked again after mkdirs, since the canonical path of a folder that now exists can
			// differ from the one checked before it was created.
			E1AgentUtils.checkForValidDirectory(targetDirectory.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception e) {
			String e2Msg = MessageFormat.format("loadJdeLogFilesandIni: Invalid directory : {0}.", 
					new Object[] { targetDirectory.getCanonicalPath() });
			logger.log(Level.WARNING, e2Msg);
			throw new Exception(e2Msg);
		}
		
		//Begin the copy of the log files.
		try {	
			// These keys are looked up in jde.ini and the log files they name are copied; any
			// failure here ends the method with an exception.
			String splKeys[] = { "DebugFile", "JobFile" };
			
			E1AgentUtils.copyLogfromINIPath(splKeys, targetDirectory,
					jdeIniFile);
		} catch (Exception e) {
			String e2Msg = MessageFormat.format("loadJdeLogFilesandIni: Could not copy the logs to: {0}.",
					new Object[] { targetDirectory.getCanonicalPath() });
			logger.log(Level.WARNING, e2Msg);
			
			throw new Exception(e2Msg);
		}
	}
	
	//copy the given file to the target directory
	private void copyFilesForCaptureLogs(String ini_source, File target) throws Exception {
		File srcIni = new File( ini_source);
		try {
			String e2Msg = MessageFormat.format("Copy the {0} file to {1}.",
					new Object[] { srcIni.getCanonicalPath(), target.getCanonicalPath()});
			logger.log(Level.FINE, e2Msg);
			try {
				E1AgentUtils.checkForValidExtension(srcIni.getCanonicalPath(), getINIExtension());
				E1AgentUtils.checkForValidDirectory(target.getCanonicalPath(), getINIDirectoryPaths());
				E1AgentUtils.checkForValidDirectory(target.getCanonicalPath(), getDirectoryPathsForValidation());
			} catch (Exception exp) {
				String errorMsg =  errorMsg = MessageFormat.format("copyFilesForCaptureLogs: Invalid path: {0}  or {1}.",
						new Object[] { srcIni.getCanonicalPath(), target.getCanonicalPath()});
				logger.log(Level.WARNING, errorMsg);
				throw new Exception(errorMsg);
			}
			
			E1AgentUtils.copyFile(srcIni, target);
		} catch (Exception e) {
			String e2Msg = MessageFormat.format("copyFilesForCaptureLogs: Failed to copy: {0} to {1}.",
					new Object[] { srcIni.getCanonicalPath(), target.getCanonicalPath() });
			logger.log(Level.WARNING, e2Msg);
		} 
	}
	
	//Listing of the OneWorld Client install files
	private void captureInstallInfo() throws Exception {
		logger.log(Level.FINE, "Capture OneWorld client install files from the Deployment Server.");
		
		String CAPTURE_DIAGNOSTIC_ROOT  = getInstallPath() + File.separatorChar + "CaptureDiagnostics";
		// The capture subfolder has the same name as the source subfolder under the install path.
		String CAPTURE_CLIENT_INSTALL_SUBDIR  = "OneWorld Client Install";
		String CAPTURE_DEP_CLIENT_INSTALL_SUBDIR  = "OneWorld Client Install";
		String CAPTURE_DEP_INSTALL_MANAGER  = "InstallManager.htm";
		String CAPTURE_DEP_INSTALL_SUBDIR = "install";
		String CAPTURE_DEP_TMPL_FILENAME = "oraparam.ini";
		String CAPTURE_DEP_STAGE_SUBDIR = "stage";
		String CAPTURE_DEP_TMPL_PRODFILENAME = "products.xml";
		String CAPTURE_DEP_MISC_DIR = "misc";
		
		String CAPTURE_DEP_THIRDPARTY_DIR = "ThirdParty";
		String CAPTURE_DEP_WEBDEV_DIR = "WebDevFeature";
		String CAPTURE_DEP_WASH4A_DIR = "WASH4A";
		String CAPTURE_DEP_WLSH4A_DIR = "WLSH4A";
		
		String CAPTURE_DEP_RESPONSE_SUBDIR = "response";

		
		String CAPTURE_OWCI_DIR = CAPTURE_DIAGNOSTIC_ROOT + File.separatorChar + CAPTURE_CLIENT_INSTALL_SUBDIR;
		String CAPTURE_DEP_OWCI_DIR =getInstallPath() + File.separatorChar + CAPTURE_DEP_CLIENT_INSTALL_SUBDIR;
		String CAPTURE_DEPLOYMENT_INSTALL_FILENAME = "OWCIContents.txt";
		
		File installTarget = new File(CAPTURE_OWCI_DIR);
		// The result of mkdirs is ignored; the checks below reject a folder that cannot be used.
		installTarget.mkdirs();
		
		File installSource = new File(CAPTURE_DEP_OWCI_DIR);
		File installFile = new File(installTarget,CAPTURE_DEPLOYMENT_INSTALL_FILENAME);
		
		// The listing starts with no indent; listDirs adds two spaces for each level.
		String ident = "";
		PrintWriter writer = null;
		
		try {
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(),getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(installTarget.getCanonicalPath(),getDirectoryPathsForValidation());
			// The listing file name must pass the same extension check used for copied ini files.
			E1AgentUtils.checkForValidExtension(installFile.getCanonicalPath(), getINIExtension());
 			E1AgentUtils.checkForValidDirectory(installFile.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception exp) {
			String i1Msg = MessageFormat.format("captureInstallInfo: Invalid directory : {0} or {1}.",
					new Object[] { installSource.getCanonicalPath(), installFile.getCanonicalPath()}); 
			logger.log(Level.WARNING, i1Msg);	
			throw new Exception(i1Msg);
		}
		
		//write out the contents of the OWCI files
		try {
			// PrintWriter creates the file or truncates an existing one, so each run replaces the
			// earlier listing.
			writer = new PrintWriter(installFile);
			listDirs(ident, installSource, writer);
		} catch (Exception e) {
			String i2Msg = MessageFormat.format("captureInstallInfo: Failed to create  {0} with error: {1} .",
					new Object[] { installFile.getAbsolutePath(), e.getMessage()}); 
			logger.log(Level.WARNING, i2Msg);			
			throw new Exception(i2Msg);
		} finally {
			// The writer is closed whether or not the listing succeeded; a failure while closing
			// also ends the method.
			try {
				if (writer != null) {
					writer.close();
				}
			}
			catch (Exception exc) {
				String i11Msg = MessageFormat.format("captureInstallInfo:Error closing the file: {0}.",
						new Object[] { installFile.getCanonicalPath()});
				logger.log(Level.WARNING, i11Msg);
				throw new Exception(i11Msg);
			}
		}
		
		//Copy the InstallManager.htm file
		try {
			File i2Source = new File(installSource, CAPTURE_DEP_INSTALL_MANAGER);
			E1AgentUtils.copyFile(i2Source, installTarget);
		} catch (Exception e) {
			String i5Msg = MessageFormat.format("captureInstallInfo: Could not copy {0} from {1} to  {2}.",
					new Object[] { CAPTURE_DEP_INSTALL_MANAGER, installSource.getPath(), installTarget.getPath() });
			logger.log(Level.WARNING, i5Msg);
			throw new Exception(i5Msg);
		}
		
		//Setup the Target
		File i3Target = new File(installTarget.getPath(), CAPTURE_DEP_INSTALL_SUBDIR);
		
		try {
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(), getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(i3Target.getCanonicalPath(),getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(i3Target.getCanonicalPath(),getDirectoryPathsForValidation());
		} catch (Exception exp) {
			String i3Msg = MessageFormat.format("captureInstallInfo: Invalid directory : {0} or {1}.",
					new Object[] { installSource.getCanonicalPath(), i3Target.getCanonicalPath()}); 
			logger.log(Level.WARNING, i3Msg);	
			throw new Exception(i3Msg);
		}
		
		//Copy the Oraparam.ini
		try {
			// The folder is created only after the checks pass, so no folder is made under a
			// rejected path.
			i3Target.mkdirs();

			File i3Source = new File(installSource.getPath() + File.separatorChar + CAPTURE_DEP_INSTALL_SUBDIR, CAPTURE_DEP_TMPL_FILENAME);

			E1AgentUtils.copyFile(i3Source, i3Target);
		} catch (Exception e) {
			String i3Msg = MessageFormat.format("captureInstallInfo: Could not copy {0} to  {1}.",
					new Object[] { installSource.getPath() + File.separatorChar + CAPTURE_DEP_INSTALL_SUBDIR + File.separatorChar + CAPTURE_DEP_TMPL_FILENAME, i3Target.getAbsolutePath()});
			logger.log(Level.WARNING, i3Msg);
			throw new Exception(i3Msg);
		}
	
		//Copy the products.xml file
		File p1Target = new File(installTarget.getPath() + File.separatorChar + CAPTURE_DEP_STAGE_SUBDIR);
		try {
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(), getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(p1Target.getCanonicalPath(),getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(p1Target.getCanonicalPath(),getDirectoryPathsForValidation());
		} catch (Exception exp) {
			String i3Msg = MessageFormat.format("captureInstallInfo: Invalid directory : {0} or {1}.",
					new Object[] { installSource.getCanonicalPath(), p1Target.getCanonicalPath()}); 
			logger.log(Level.WARNING, i3Msg);	
			throw new Exception(i3Msg);
		}
		
		try {
			p1Target.mkdirs();
			File p1Source = new File(installSource.getPath() + File.separatorChar + CAPTURE_DEP_STAGE_SUBDIR, CAPTURE_DEP_TMPL_PRODFILENAME);
			E1AgentUtils.copyFile( p1Source, p1Target );
		} catch (Exception e) {
			String i3Msg = MessageFormat.format("captureInstallInfo: Could not copy {0} to {1}.",
					new Object[] { installSource.getPath() + File.separatorChar + CAPTURE_DEP_STAGE_SUBDIR + File.separatorChar + CAPTURE_DEP_TMPL_PRODFILENAME, p1Target.getAbsolutePath()});
			logger.log(Level.WARNING, i3Msg);
			throw new Exception(i3Msg);
		}
		
		//Copy Misc files
		try {
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(),getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(),getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(installTarget.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(installTarget.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception exp) {
			String j2Msg = MessageFormat.format("captureInstallInfo: Invalid directory : {0} or {1}.",
					new Object[] { installSource.getCanonicalPath(),  installTarget.getCanonicalPath()}); 
			logger.log(Level.WARNING, j2Msg);	
			throw new Exception(j2Msg);
		}
		
		try {
			File miscSrcDir = new File(installSource.getPath() + File.separatorChar + CAPTURE_DEP_MISC_DIR);
			// The contents of misc are copied straight into the capture root and not into a misc
			// subfolder.
			E1AgentUtils.copyDirectory(miscSrcDir, installTarget);
		} catch (Exception e) {
			String i3Msg = MessageFormat.format("captureInstallInfo: Could not copy {0} to {1}.",
					new Object[] { installSource.getPath() + File.separatorChar + CAPTURE_DEP_MISC_DIR, installTarget.getAbsolutePath()});
			logger.log(Level.WARNING, i3Msg);
			throw new Exception(i3Msg);
		}
		
		//Copy WASH4A Install Template
		String ThirdPartyWashDir = CAPTURE_DEP_THIRDPARTY_DIR + File.separatorChar + CAPTURE_DEP_WEBDEV_DIR + File.separatorChar + CAPTURE_DEP_WASH4A_DIR;
		String ThirdPartyWashInstDir = ThirdPartyWashDir + File.separatorChar + CAPTURE_DEP_INSTALL_SUBDIR;
		File ThirdPartyWashInstTarget = new File(installTarget.getPath(), ThirdPartyWashInstDir);
		
		try {
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(),getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(),getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(ThirdPartyWashInstTarget.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(ThirdPartyWashInstTarget.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception exp) {
			String j3Msg = MessageFormat.format("captureInstallInfo: Invalid directory : {0} or {1}.",
					new Object[] { installSource.getCanonicalPath(),  ThirdPartyWashInstTarget.getCanonicalPath()}); 
			logger.log(Level.WARNING, j3Msg);	
			throw new Exception(j3Msg);
		}
		
		try {
			ThirdPartyWashInstTarget.mkdirs();
			File ThirdPartyWashInstSource = new File(installSource.getPath() + File.separatorChar + ThirdPartyWashInstDir, CAPTURE_DEP_TMPL_FILENAME);
			E1AgentUtils.copyFile(ThirdPartyWashInstSource, ThirdPartyWashInstTarget);	
		} catch (Exception e) {
			String i3Msg = MessageFormat.format("captureInstallInfo: Could not copy {0} to {1}.",
					new Object[] { installSource.getPath() + File.separatorChar + ThirdPartyWashInstDir + File.separatorChar + CAPTURE_DEP_TMPL_FILENAME, ThirdPartyWashInstTarget.getAbsolutePath()});
			logger.log(Level.WARNING, i3Msg);
			throw new Exception(i3Msg);
		}
	
		//Copy WASH4A Install Response Template	
		String ThirdPartyWashResponseDir = ThirdPartyWashDir + File.separatorChar + CAPTURE_DEP_RESPONSE_SUBDIR;
		try {
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(),getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(),getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(installTarget.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(installTarget.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception exp) {
			String j3Msg = MessageFormat.format("captureInstallInfo: Invalid directory : {0} or {1}.",
					new Object[] { installSource.getCanonicalPath(),  installTarget.getCanonicalPath()}); 
			logger.log(Level.WARNING, j3Msg);	
			throw new Exception(j3Msg);
		}
		
		try {
			File ThirdPartyWashResSource = new File(installSource.getPath() + File.separatorChar + ThirdPartyWashResponseDir);
			// The response folder is copied into the WASH4A folder itself, while the install and
			// stage files go into their own subfolders.
			File ThirdPartyWashTarget = new File(installTarget.getPath() + File.separatorChar + ThirdPartyWashDir);
			E1AgentUtils.copyDirectory(ThirdPartyWashResSource, ThirdPartyWashTarget);	
		} catch (Exception e) {
			String i3Msg = MessageFormat.format("captureInstallInfo: Could not copy {0} to {1}.",
					new Object[] { installSource.getPath() + File.separatorChar + ThirdPartyWashDir, installTarget.getPath() + File.separatorChar + ThirdPartyWashDir });
			logger.log(Level.WARNING, i3Msg);
			throw new Exception(i3Msg);
		}

		
		//Copy WASH4A Install Stage
		String ThirdPartyWashStageDir = ThirdPartyWashDir + File.separatorChar + CAPTURE_DEP_STAGE_SUBDIR;
		File ThirdPartyWashStageTarget = new File(installTarget.getPath() + File.separatorChar + ThirdPartyWashStageDir);
		
		try {
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(),getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(ThirdPartyWashStageTarget.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(ThirdPartyWashStageTarget.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception exp) {
			String j3Msg = MessageFormat.format("captureInstallInfo: Invalid directory : {0} or {1}.",
					new Object[] { installSource.getCanonicalPath(),  ThirdPartyWashStageTarget.getCanonicalPath()}); 
			logger.log(Level.WARNING, j3Msg);	
			throw new Exception(j3Msg);
		}
		
		try {
			ThirdPartyWashStageTarget.mkdirs();
			File ThirdPartyWashStageSource = new File(installSource.getPath() + File.separatorChar + ThirdPartyWashStageDir, CAPTURE_DEP_TMPL_PRODFILENAME);
			E1AgentUtils.copyFile(ThirdPartyWashStageSource, ThirdPartyWashStageTarget);	
		} catch (Exception e) {
			String i3Msg = MessageFormat.format("captureInstallInfo: Could not copy {0} to {1}.",
					new Object[] { installSource.getPath() + File.separatorChar + ThirdPartyWashStageDir + File.separatorChar + CAPTURE_DEP_TMPL_PRODFILENAME, ThirdPartyWashStageTarget.getAbsolutePath()});
			logger.log(Level.WARNING, i3Msg);
			throw new Exception(i3Msg);
		}
	
		//Copy WLSH4A Install Template
		String ThirdPartyWlsDir = CAPTURE_DEP_THIRDPARTY_DIR + File.separatorChar + CAPTURE_DEP_WEBDEV_DIR + File.separatorChar + CAPTURE_DEP_WLSH4A_DIR;
		String ThirdPartyWlsInstDir = ThirdPartyWlsDir + File.separatorChar + CAPTURE_DEP_INSTALL_SUBDIR;
		File ThirdPartyWlsInstTarget = new File(installTarget.getPath() + File.separatorChar + ThirdPartyWlsInstDir);
		
		try {
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(),getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(ThirdPartyWlsInstTarget.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(ThirdPartyWlsInstTarget.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception exp) {
			String j3Msg = MessageFormat.format("captureInstallInfo: Invalid directory : {0} or {1}.",
					new Object[] { installSource.getCanonicalPath(),  ThirdPartyWlsInstTarget.getCanonicalPath()}); 
			logger.log(Level.WARNING, j3Msg);	
			throw new Exception(j3Msg);
		}
		
		try {
			ThirdPartyWlsInstTarget.mkdirs();
			File ThirdPartyWlsInstSource = new File(installSource.getPath() + File.separatorChar + ThirdPartyWlsInstDir, CAPTURE_DEP_TMPL_FILENAME);
			E1AgentUtils.copyFile(ThirdPartyWlsInstSource, ThirdPartyWlsInstTarget);	
		} catch (Exception e) {
			String i3Msg = MessageFormat.format("captureInstallInfo: Could not copy {0} to {1}.",
					new Object[] { installSource.getPath() + File.separatorChar + ThirdPartyWlsInstDir + File.separatorChar + CAPTURE_DEP_TMPL_FILENAME, ThirdPartyWlsInstTarget.getAbsolutePath()});
			logger.log(Level.WARNING, i3Msg);
			throw new Exception(i3Msg);
		}
	
		//Copy WLSH4A Install Response Template	
		String ThirdPartyWlsResponseDir = ThirdPartyWlsDir + File.separatorChar + CAPTURE_DEP_RESPONSE_SUBDIR;
		File ThirdPartyWlsTarget = new File(installTarget.getPath() + File.separatorChar + ThirdPartyWlsDir);
		
		try {
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(),getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(ThirdPartyWlsTarget.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(ThirdPartyWlsTarget.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception exp) {
			String j3Msg = MessageFormat.format("captureInstallInfo: Invalid directory : {0} or {1}.",
					new Object[] { installSource.getCanonicalPath(),  ThirdPartyWlsTarget.getCanonicalPath()}); 
			logger.log(Level.WARNING, j3Msg);	
			throw new Exception(j3Msg);
		}
		
		try {
			File ThirdPartyWlsResSource = new File(installSource.getPath() + File.separatorChar + ThirdPartyWlsResponseDir);
			E1AgentUtils.copyDirectory(ThirdPartyWlsResSource, ThirdPartyWlsTarget);	
		} catch (Exception e) {
			String i3Msg = MessageFormat.format("captureInstallInfo: Could not copy {0} to {1}.",
					new Object[] { installSource.getPath() + File.separatorChar + ThirdPartyWlsResponseDir, ThirdPartyWlsTarget.getAbsolutePath()});
			logger.log(Level.WARNING, i3Msg);
			throw new Exception(i3Msg);
		}
	
		//Copy WLSH4A Install Stage
		String ThirdPartyWlsStageDir = ThirdPartyWlsDir + File.separatorChar + CAPTURE_DEP_STAGE_SUBDIR;
		File ThirdPartyWlsStageTarget = new File(installTarget.getPath() + File.separatorChar + ThirdPartyWlsStageDir);
		
		try {
			E1AgentUtils.checkForValidDirectory(installSource.getCanonicalPath(),getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(ThirdPartyWlsStageTarget.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(ThirdPartyWlsStageTarget.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception exp) {
			String j3Msg = MessageFormat.format("captureInstallInfo: Invalid directory : {0} or {1}.",
					new Object[] { installSource.getCanonicalPath(),  ThirdPartyWlsStageTarget.getCanonicalPath()}); 
			logger.log(Level.WARNING, j3Msg);	
			throw new Exception(j3Msg);
		}
		
		try {
			ThirdPartyWlsStageTarget.mkdirs();
			File ThirdPartyWlsStageSource = new File(installSource.getPath() + File.separatorChar + ThirdPartyWlsStageDir, CAPTURE_DEP_TMPL_PRODFILENAME);
			E1AgentUtils.copyFile(ThirdPartyWlsStageSource, ThirdPartyWlsStageTarget);	
		} catch (Exception e) {
			String i3Msg = MessageFormat.format("captureInstallInfo: Could not copy {0} to {1}.",
					new Object[] { installSource.getPath() + File.separatorChar + ThirdPartyWlsStageDir + File.separatorChar + CAPTURE_DEP_TMPL_PRODFILENAME, ThirdPartyWlsStageTarget.getAbsolutePath()});
			logger.log(Level.WARNING, i3Msg);
			throw new Exception(i3Msg);
		}
		
		logger.log(Level.FINE, "Return files from Capture OneWorld client install files from the Deployment Server.");       
	}	
	
	//create a listing of the files and subdirectories within a directory
	private void listDirs(String indent, File dir, PrintWriter writer)
			throws IOException {
		// listFiles returns null when dir is missing or unreadable. The loop then throws
		// NullPointerException, which captureInstallInfo reports as a failure to create the
		// listing.
		for (File file : dir.listFiles())
			if (file.isDirectory()) {
				// Directories are printed with one space after the indent and files with two. A
				// top folder a prints " a", a file in it prints "    f", and a top-level file
				// prints "  f".
				writer.println(indent + " " + file.getName());
				listDirs("  " + indent, file, writer);
			} else
				writer.println(indent + "  " + file.getName());
	}
  
    

	/**
	 * Copies the package build logs for envName and packageName from the install path into
	 * logInfoDir/packageName. Each source and destination is checked against the allowed
	 * directories and extensions before it is touched, and any failed check aborts with an
	 * exception.
	 */
	private void capturePackagebuildLogs(File logInfoDir, String envName, String packageName) throws Exception {
        
        logger.log( Level.FINE, "Capture files from the Deployment Server for Package build ");

 
        // Need to validate the final destination to secure the target
        File packageInfoDir = new File( logInfoDir.getAbsolutePath(), packageName );
        try {
			// Verify against the path in the ini for this directory 
			E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getINIDirectoryPaths());
			// Verify against the white list for the directories
			E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception e) {
			 String errMsg = MessageFormat.format("CaptureLogInfoDS: Invalid path: {0} .", packageInfoDir.getCanonicalPath());
			 logger.log(Level.WARNING, errMsg);
			 throw new Exception(errMsg);
		}

        try
        {
            // mkdirs reports failure by returning false, not by throwing, so a directory that
            // could not be created is not caught here and only shows up as a later copy failure.
            packageInfoDir.mkdirs();
        } 
        catch( Exception e)
        {
            String errMsg = MessageFormat.format( "capturePackagebuildLogs: Failed to create directory : {0}.", packageInfoDir.getCanonicalPath() );
            logger.log( Level.WARNING, errMsg);
            throw new Exception(errMsg);
        }
        
        // Need to verify that the path specified is not in a one that is not allowed.
        String pathPackageLogs = getInstallPath() + File.separatorChar + envName + File.separatorChar + "package" + File.separatorChar + packageName;

        File packageLogs = new File(pathPackageLogs);
        
        try {
 			// Verify against the white list for the directories
			E1AgentUtils.checkForValidDirectory(packageLogs.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception e) {
			 String errMsg = MessageFormat.format("capturePackagebuildLogs: Invalid directory : {0}.", packageLogs.getCanonicalPath());
			 logger.log(Level.WARNING, errMsg);
			 throw new Exception(errMsg);
		}
        // A package directory that does not exist is logged but is not an error; the empty
        // destination directory created above remains.
        if( packageLogs.exists())
        {
            // Copy all of the ServerLogs.
            try 
            {
                if( E1AgentUtils.copyDirectory( new File( pathPackageLogs, "ServerLogs"), packageInfoDir))
                    logger.log( Level.FINE, "capturePackagebuildLogs: Sucessfull copy of package directory  ServerLogs");

                // Need to validate the final destination to secure the target
                File pkgSvrBuildLog = new File(pathPackageLogs, "svrpkgbuild.log");
                try {
					E1AgentUtils.checkForValidExtension(pkgSvrBuildLog.getCanonicalPath(), getINIExtension());
					// Verify the source against the white list for the directories
					E1AgentUtils.checkForValidDirectory(pkgSvrBuildLog.getCanonicalPath(), getDirectoryPathsForValidation());
					// Verify against the white list for the directories
					E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getDirectoryPathsForValidation());
				} catch (Exception e) {
					 String errMsg = MessageFormat.format("capturePackagebuildLogs: Invalid directory : {0} or {1}.", pkgSvrBuildLog.getCanonicalPath(), packageInfoDir.getCanonicalPath() );
					 logger.log(Level.WARNING, errMsg);
					 throw new Exception(errMsg);
				}

                if( pkgSvrBuildLog.exists())
                {
                    if( E1AgentUtils.copyFile(pkgSvrBuildLog, packageInfoDir))
                        logger.log( Level.FINE, "capturePackagebuildLogs: Sucessful copy of package directory svrpkgbuild");
                }
                
				// Need to validate the final destination to secure the target
                try {
					// Verify against the white list for the source
					E1AgentUtils.checkForValidDirectory(pathPackageLogs, getDirectoryPathsForValidation());
					// Verify against the path in the ini for this directory 
					E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getINIDirectoryPaths());
					// Verify against the white list for the directories
					E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getDirectoryPathsForValidation());
				} catch (Exception e) {
					 String errMsg = MessageFormat.format("capturePackagebuildLogs: Invalid directory : {0} or {1}.", pathPackageLogs, packageInfoDir.getCanonicalPath() );
					 logger.log(Level.WARNING, errMsg);
					 throw new Exception(errMsg);
				}

                if (E1AgentUtils.copyDirectory( new File(pathPackageLogs, "work"), packageInfoDir))
                    logger.log( Level.FINE, "capturePackagebuildLogs: Sucessfull copy of package directory work");

                File clientPkgLog = new File(packageLogs, "clientpkgbuild.log");

                try {
					E1AgentUtils.checkForValidExtension(clientPkgLog.getCanonicalPath(), getINIExtension());
					// Verify the source against the white list for the directories
					E1AgentUtils.checkForValidDirectory(clientPkgLog.getCanonicalPath(), getDirectoryPathsForValidation());
					// Verify against the white list for the directories
					E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getDirectoryPathsForValidation());
				} catch (Exception e) {
					 String errMsg = MessageFormat.format("capturePackagebuildLogs: Invalid directory : {0} or {1}.", clientPkgLog.getCanonicalPath(), packageInfoDir.getCanonicalPath() );
					 logger.log(Level.WARNING, errMsg);
					 throw new Exception(errMsg);
				}

				if (clientPkgLog.exists()) 
                {
                    if( E1AgentUtils.copyFile(clientPkgLog, packageInfoDir ))
                        logger.log( Level.FINE, "capturePackagebuildLogs: Sucessfull copy of package directory client log");
                }
                
                // The .inf file lives under package_inf in the install path, not in the
                // environment's package directory, so it is handled by its own checks.
                copyPackageInf(packageName, packageInfoDir );

            } 
            catch( Exception e)
            {
                String errMsg = MessageFormat.format( "capturePackagebuildLogs: Unable to copy package {0} directory to {1}.", packageLogs.getCanonicalPath(), packageInfoDir.getCanonicalPath() );
                logger.log( Level.WARNING, errMsg);
                throw new Exception(errMsg);
            }

        }
        else
        {
            String errMsg = MessageFormat.format( "capturePackagebuildLogs: Package does not exist {0} .", packageLogs.getCanonicalPath() );
            logger.log( Level.WARNING, errMsg);
        }

        logger.log( Level.FINE, "Finished Capture files from the Deployment Server for Package build; ");
    }
 
    /**
     * Copies package_inf/<packageName>.inf into packageInfoDir when it exists; a missing file is
     * silently skipped, while failed checks or copy errors are rethrown under one generic message.
     */
    private void copyPackageInf(String packageName, File packageInfoDir) throws Exception 
    {
       String pathPackageInfLog = getInstallPath() + File.separatorChar + "package_inf" + File.separatorChar + packageName + ".inf";
       try
       {
            File packageInf = new File(pathPackageInfLog);

            try {
				E1AgentUtils.checkForValidExtension(packageInf.getCanonicalPath(), getINIExtension());
				// Verify against the white list for the directories
				E1AgentUtils.checkForValidDirectory(packageInf.getCanonicalPath(), getDirectoryPathsForValidation());
				// Verify against the white list for the directories
				E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getDirectoryPathsForValidation());
			} catch (Exception e) {
				 String errMsg = MessageFormat.format("copyPackageInf: Invalid directory : {0} or {1}.", packageInf.getCanonicalPath(), packageInfoDir.getCanonicalPath());
				 logger.log(Level.WARNING, errMsg);
				 throw new Exception(errMsg);
			}

            if( packageInf.exists())
            {
            	copyFilesForCaptureLogs(pathPackageInfLog, packageInfoDir);
            }
        }
        catch( Exception e)
        {
            String errMsg = MessageFormat.format( "copyPackageInf: Cannot copy {0} to {1} .", pathPackageInfLog, packageInfoDir.getCanonicalPath() );
            logger.log( Level.WARNING, errMsg);
            throw new Exception(errMsg);
        }

    }
     
    /**
     * Copies the logs directory under the jde.home system property into
     * logInfoDir/ServerManagerLogs. Both source and destination must lie within the INI directory
     * paths.
     */
    private void captureSMLogs(File logInfoDir) throws Exception {
        
        logger.log( Level.FINE, "Capture files from the Server Manager. ");
 
        // Need to validate the final destination to secure the target
        File logDestDir = new File(logInfoDir.getAbsolutePath(), "ServerManagerLogs" );

        try {
			// Verify against the path in the ini for this directory 
			E1AgentUtils.checkForValidDirectory(logDestDir.getCanonicalPath(), getINIDirectoryPaths());
			// Verify against the white list for the directories
			E1AgentUtils.checkForValidDirectory(logDestDir.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception e) {
			 String errMsg = MessageFormat.format("captureSMLogs: Invalid directory : {0} .", logDestDir.getCanonicalPath());
			 logger.log(Level.WARNING, errMsg);
			 throw new Exception(errMsg);
		}

        try
        {
            logDestDir.mkdirs();
        } 
        catch( Exception e)
        {
            String errMsg = MessageFormat.format( "captureSMLogs: Failed to create directory : {0}.", logDestDir.getAbsolutePath() );
            logger.log( Level.WARNING, errMsg);
            throw new Exception(errMsg);
        }
 
        // Need to verify that the path specified is not in a one that is not allowed.
        File logSrcDir = new File(System.getProperty("jde.home"), "logs");
        
		// Need to validate the final destination to secure the target
        try {
			// Verify against the path in the ini for this directory 
			E1AgentUtils.checkForValidDirectory(logSrcDir.getCanonicalPath(), getINIDirectoryPaths());
			// Verify against the path in the ini for this directory 
			E1AgentUtils.checkForValidDirectory(logDestDir.getCanonicalPath(), getINIDirectoryPaths());
		} catch (Exception e) {
			 String errMsg = MessageFormat.format("captureSMLogs: Invalid directories : {0}  or {1}.", logSrcDir.getCanonicalPath(), logDestDir.getCanonicalPath());
			 logger.log(Level.WARNING, errMsg);
			 throw new Exception(errMsg);
		}
        
        try
        {
            if( E1AgentUtils.copyDirectory( logSrcDir, logDestDir ))
            {
                String errMsg = MessageFormat.format( "captureSMLogs: Sucessfully copied the Server manager logs from {0} to {1} .", logSrcDir.getAbsolutePath(), logDestDir.getAbsolutePath() );
                logger.log( Level.FINE, errMsg);
            }
        }
        catch( Exception e)
        {
            String errMsg = MessageFormat.format( "captureSMLogs: Failed to copy files from  {0} to {1}. {0}.", logSrcDir.getAbsolutePath(), logDestDir.getAbsolutePath() );
            logger.log( Level.WARNING, errMsg);
            throw new Exception(errMsg);
        }
    }
    
    /**
     * Checks the InProcessJVMHome entry in the fixed c:\windows\jde.ini against the given bitness
     * (32 or 64) and, when it is missing on disk or mismatched, resets it to the JVM bundled under
     * e1InstallPath.
     */
    private void checkInHomeJVM( String e1InstallPath, int bitness ) throws Exception
    {
    	// Check the new agent jde.ini as the process of update changes the jde.ini of the agent
    	// The local need to have this verified and reset to  the correct value
    	String pathJDEINI = "c:" + File.separatorChar + "windows" + File.separatorChar + "jde.ini";
    	String pathJVMHOME = "";
    	String InProcessJVMHome = "InProcessJVMHome";
    	
    	
    	logger.log( Level.FINE, "Check the InProcessJVMHome in the jde.ini for new system, the bitnes:" + bitness );
    	try
    	{
    		File jdeIniFile = new File(pathJDEINI);

            boolean pathOK = false;
            
            try {
    			// Verify against the path in the ini for this directory 
    			E1AgentUtils.checkForValidDirectory(jdeIniFile.getCanonicalPath(), getINIDirectoryPaths());
    			// Verify against the path in the ini for this directory 
    			E1AgentUtils.checkForValidExtension(jdeIniFile.getCanonicalPath(), getINIExtension());

    		} catch (Exception e) {
    			 String errMsg = MessageFormat.format("checkInHomeJVM: Invalid directory : {0}  .", jdeIniFile.getCanonicalPath());
    			 logger.log(Level.WARNING, errMsg);
    			 throw new Exception(errMsg);
    		}
    		if (jdeIniFile.exists())
    		{
    			pathJVMHOME = E1AgentUtils.getJDEINISetting( InProcessJVMHome, pathJDEINI );
    			// A missing, empty or commented-out entry is not repaired; only an existing value
    			// is checked and possibly replaced.
    			if( pathJVMHOME != null && !pathJVMHOME.isEmpty())
    			{
    				File pathJVMHOMEFile = null;
    				// Check to see if this will be an issue with running on 64bit OE
    				// exists means that the path is valid 
    				// need to verify the path is valid for the bitness installed
    				pathJVMHOMEFile = new File(pathJVMHOME);
    				// pathOK starts true and is cleared only when the configured file is missing
    				// or its path does not match the bitness; for a bitness other than 32 or 64 an
    				// existing path is always accepted.
    				pathOK = true;
    				if (pathJVMHOMEFile.exists())
    				{
    					// Check for correct path
    					if( bitness == 32 )
    					{
    						// The bitness rule is a plain substring test on the lowercased path: a
    						// 32-bit JVM path must contain "client" and a 64-bit one "server",
    						// anywhere in the path.
    						if( pathJVMHOME.toLowerCase().contains("client"))
    						{
        						pathOK = true;
    						}
    						else
    						{
    							pathOK = false;
    						}

    					}
    					else if( bitness == 64 )
    					{
    						if(pathJVMHOME.toLowerCase().contains("server"))
    						{
        						pathOK = true;
    						}
    						else
    						{
    							pathOK = false;
    						}
    					}
    					
    					if( pathOK )
    						logger.log(Level.FINE, "Path for 'InProcessJVMHome'exist: " + pathJVMHOME );
    					else
    						logger.log(Level.FINE, "Path for 'InProcessJVMHome'is not valid for the bitness installed: " + pathJVMHOME );    						
    				} else {
    					logger.log(Level.FINE, "Path for 'InProcessJVMHome'is not valid: " + pathJVMHOME );
    					pathOK = false;
    				}

    				// On reset the replacement is the jvm.dll under the given install path's
    				// system\jre\bin\client or \server; it is written only when that file exists,
    				// otherwise the invalid entry stays as it was.
    				if( !pathOK )
    				{
    					logger.log( Level.FINE, "Path was not valid: " + pathJVMHOME + " reset to a valid path." );
    					// Set the InProcessJVMHome for 32 bit systems
    					if (bitness == 32)
    					{
    						String path = e1InstallPath + File.separatorChar + "system" + File.separatorChar + "jre" + File.separatorChar +
    								"bin" + File.separatorChar + "client" + File.separatorChar + "jvm.dll";
    						File pathFile = new File(path);
    	                    try {
    							// Verify against the path in the ini for this directory 
    							E1AgentUtils.checkForValidDirectory(pathFile.getCanonicalPath(), getINIDirectoryPaths());
    						} catch (Exception e) {
    							String errMsg = MessageFormat.format("setJDEINIJVMHOME: Invalid InProcessJVMHome directory for 32 bit: {0}  .", pathFile.getCanonicalPath());
    							logger.log( Level.WARNING, errMsg );
    							throw new Exception( errMsg );
    						}
    	                    
    						if (pathFile.exists())
    						{
    							logger.log( Level.FINE, "(32)Reset InProcessJVMHome with path: " + path );
    							setJDEINIJVMHOME( InProcessJVMHome, path , pathJDEINI);
    						}
    						else 
    							logger.log( Level.FINE, "Path for 'InProcessJVMHome' was not set in the jde.ini." );
    	                    
    					} 
    					else if (bitness == 64) 
    					{
    						String path = e1InstallPath + File.separatorChar + "system" + File.separatorChar + "jre" + File.separatorChar +
    							"bin" + File.separatorChar + "server" + File.separatorChar + "jvm.dll";
    						File pathFile = new File(path);
    	                    try {
    							// Verify against the path in the ini for this directory 
    							E1AgentUtils.checkForValidDirectory(pathFile.getCanonicalPath(), getINIDirectoryPaths());
    						} catch (Exception e) {
    							String errMsg = MessageFormat.format("setJDEINIJVMHOME: Invalid InProcessJVMHome directory for 64bit: {0}  .", pathFile.getCanonicalPath());
    							logger.log( Level.WARNING, errMsg );
    							throw new Exception( errMsg );
    						}

    						if (pathFile.exists())	
    						{
    							logger.log( Level.FINE, "(64)Reset InProcessJVMHome with path: " + path );
    							setJDEINIJVMHOME( InProcessJVMHome, path, pathJDEINI );
    						}
    						else 
    							logger.log( Level.FINE, "Path for 'InProcessJVMHome' was not set in the jde.ini." );
    					} 					
    				}
    			} else {
    				// No entry in jde.ini for this module or it is commented out
    				logger.log( Level.FINE, "No Entry in jde.ini for 'InProcessJVMHome' or it is commented out " );
    			}
    		}         
    	} catch( Exception e) {
    		logger.log( Level.WARNING, "checkInHomeJVM: Failed valid the InProcessJVMHome in the jde.ini" ); 
    	}
    	logger.log( Level.FINE, "Exiting checkInHomeJVM " );
    } 
    
    /**
     * Replaces the value of every line in the jde.ini at pathJDEINI that starts with key by
     * pathJVMHOME. It does nothing when any argument is null or empty, and throws only when the
     * path or extension checks fail.
     */
    private void setJDEINIJVMHOME( String key, String pathJVMHOME, String pathJDEINI ) throws Exception 
    {
    	BufferedReader in = null;
    	BufferedWriter out = null;
    	String line = "";
    	boolean lineFound = false;

    	logger.log( Level.FINE, "setJDEINIJVMHOME " + key + "  " + pathJVMHOME + "  " + pathJDEINI );
    	
    	if(key != null && ! key.isEmpty() && pathJDEINI != null && ! pathJDEINI.isEmpty() && pathJVMHOME != null && ! pathJVMHOME.isEmpty())
    	{
    		StringBuffer buff = new StringBuffer();   		
    		String keyLower = key.toLowerCase();
    		InputStreamReader isReader = null;

    		try
    		{
    			try {
    				E1AgentUtils.checkForValidDirectory(pathJDEINI, getINIDirectoryPaths());
    				E1AgentUtils.checkForValidExtension(pathJDEINI, getINIExtension());
    			}
    			catch (Exception e) {
    				String errMsg = MessageFormat.format("setJDEINIJVMHOME: Invalid directory : {0}  .", pathJDEINI);
    				logger.log(Level.WARNING, errMsg);
    				throw new Exception(errMsg);
    			}
    			isReader = new InputStreamReader(new FileInputStream(pathJDEINI));
    			in = new BufferedReader(isReader);
    			while ( (line = in.readLine()) != null )
    			{
    				// Matching is a case-insensitive prefix test, so any line that begins with the
    				// key text is rewritten, including a longer key that starts with it; every
    				// matching line is replaced, not just the first.
    				if (line.toLowerCase().startsWith(keyLower))
    				{
    					// Only the text before the first '=' is kept; the old value and anything
    					// after a later '=' are dropped. For "InProcessJVMHome=C:\old\jvm.dll" the
    					// new line becomes "InProcessJVMHome=" followed by the new path.
    					String[] pieces = line.split("=");
    					line = pieces[0] + "=" + pathJVMHOME;
    					lineFound = true;
    					logger.log( Level.FINE, "setJDEINIJVMHOME: Set Path to " + line );
    				}
    				// Every line, changed or not, is buffered with a CRLF ending, so the rewritten
    				// file always uses CRLF line breaks whatever the original used.
    				buff.append(line + "\r\n");
    			}
    			in.close();
    		}catch (Exception e) {
    			String errMsg = MessageFormat.format( "setJDEINIJVMHOME: Error in processing jde.ini {0}. ", pathJDEINI );
    			logger.log( Level.WARNING, errMsg );
    		} finally{
    			try {
    				// The reader is closed here only when no line matched; on a match it stays
    				// open until after the write and is closed in the innermost finally below. If
    				// opening the file failed, isReader is still null and the resulting exception
    				// is caught and only logged.
    				if( ! lineFound )
    					isReader.close();
    			} catch (Exception e)
    			{
    				String errMsg = MessageFormat.format( "setJDEINIJVMHOME:Error closing the file: {0}.", pathJDEINI );
    				logger.log( Level.WARNING, errMsg );
    			}		    			
    		}
    		
    		// The file is rewritten only when at least one key line was found; a jde.ini without
    		// the key is left untouched and nothing is appended.
    		if( lineFound )
    		{
    			try {
    				// Verify against the white list for the directories
    				E1AgentUtils.checkForValidDirectory(pathJDEINI, getINIDirectoryPaths());
    				E1AgentUtils.checkForValidExtension(pathJDEINI, getINIExtension());
    			}
    			catch (Exception e) {
    				String errMsg = MessageFormat.format("setJDEINIJVMHOME: Invalid directory : {0}  .", pathJDEINI);
    				logger.log(Level.WARNING, errMsg);
    				throw new Exception(errMsg);
    			}

    			// Opening the FileWriter truncates jde.ini at once, so the whole content must
    			// already be held in the buffer; if the write then fails, the failure is only
    			// logged.
    			out = new BufferedWriter(new FileWriter(pathJDEINI));
    			try
    			{
    				out.write(buff.toString());
    			}
    			catch( Exception e)
    			{
    				String errMsg = MessageFormat.format( "setJDEINIJVMHOME: Error in writing to the  jde.ini {0}. ", pathJDEINI );
    				logger.log( Level.WARNING, errMsg );
    			} finally
    			{
    				try{
    					out.close();
    				} 
    				catch( Exception e)
    				{
    					String errMsg = MessageFormat.format( "setJDEINIJVMHOME: Error in closing the jde.ini {0}. ", pathJDEINI );
    					logger.log( Level.WARNING, errMsg );
    				}			
    				finally
    				{
    					try{
    						isReader.close();
    					}
    					catch(Exception e)
    					{
    						String errMsg = MessageFormat.format( "setJDEINIJVMHOME: Error in closing the stream to the jde.ini {0}. ", pathJDEINI );
    						logger.log( Level.WARNING, errMsg );
    					}
    				} 		
    			}
    		}
    	}
    }
	
	/**
	 * Support for oracle XEngine delete component
	 * @param rootDirPath
	 * @param directoryPath
	 * @param directory
	 * @param backUpDirectory 
	 */
	private void deleteOWcomponent(String rootDirPath,String directoryPath, String directory, Boolean backUpDirectory) throws Exception {
		// The directory being removed is directoryPath/directory, and the backup always goes to
		// rootDirPath/OEEBackup.
		String backupFrom  = directoryPath+ File.separatorChar +directory;
		File backupFromDir = new File(backupFrom);
		// If a backup is requested and any step of it fails, including the directory checks below,
		// the outer catch logs and returns, so the component is not deleted.
		if(backUpDirectory){
			try {
				if (backupFromDir.exists()) {
					// recreate the backup directory
					String backupTo = rootDirPath + File.separatorChar + "OEEBackup";
					File backupToDir = new File(backupTo);
					// Both paths must pass both validation lists before anything is deleted or
					// copied.
					try {
						E1AgentUtils.checkForValidDirectory(backupToDir.getCanonicalPath(), getINIDirectoryPaths());
						E1AgentUtils.checkForValidDirectory(backupToDir.getCanonicalPath(), getDirectoryPathsForValidation());

						E1AgentUtils.checkForValidDirectory(backupFromDir.getCanonicalPath(), getINIDirectoryPaths());
						E1AgentUtils.checkForValidDirectory(backupFromDir.getCanonicalPath(), getDirectoryPathsForValidation());
					} catch (Exception e) {
						String errMsg = MessageFormat.format("deleteOWcomponent: Error invalid directory delete ORACLE directory: {0} or backup {1}. ",backupFromDir.getCanonicalPath(), backupToDir.getCanonicalPath());
						logger.log(Level.WARNING, errMsg);
						throw new Exception(errMsg);
					}

					// The backup directory is wiped first, so it only ever holds the copy from the
					// most recent call.
					if (backupToDir.exists()) {
						E1AgentUtils.recursiveDelete(backupToDir);
					}
					backupToDir.mkdir();

					// copy the directory into the backup directory
					if (E1AgentUtils.copyDirectory(backupFromDir, backupToDir)) {
						logger.log(Level.FINE, "Successfully copied the files from {0} to {1}", new Object[] { backupFrom ,backupTo});
					} else {
						String errMsg = MessageFormat.format("Failed to copy  the files from {0} to {1}", backupFrom ,backupTo);
						logger.log(Level.WARNING, errMsg);
						throw new Exception(errMsg);
					}

				}
			} catch (Exception e) {
				String errMsg = MessageFormat.format("deleteOWcomponent: Failed to backup the Oracle file {0} . ", backupFromDir.getCanonicalPath());
				logger.log(Level.WARNING, errMsg);
				return;
			}
		}

		// The directory checks run again so that the delete is validated when no backup is
		// requested.
		try {
			E1AgentUtils.checkForValidDirectory(backupFromDir.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(backupFromDir.getCanonicalPath(), getDirectoryPathsForValidation());

		} catch (Exception e) {
			String errMsg = MessageFormat.format("deleteOWcomponent: Error invalid directory delete ORACLE directory: {0} . ",backupFromDir.getCanonicalPath());
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}
		if (backupFromDir.exists()) {
			E1AgentUtils.recursiveDelete(backupFromDir);
		}
	}
	
	/**
	 * Support for oracle XEngine copy Cab files
	 * @param rootDirPath
	 * @param directory
	 */
	private void copyOEEcabFiles(String rootDirPath, String directory) throws Exception {
		// This restores rootDirPath/OEEBackup/directory into the "OneWorld Client
		// Install/Thirdparty" tree, which deleteOWcomponent backed up under OEEBackup.
		String bkupFrom  = rootDirPath+ File.separatorChar +"OneWorld Client Install"+ File.separatorChar+"Thirdparty"+ File.separatorChar+directory;
		File bkupFromDir = new File(bkupFrom);
		String bkupTo = rootDirPath+ File.separatorChar +"OEEBackup"+ File.separatorChar +directory;
		File bkupToDir = new File(bkupTo);
		try {
			// See if backup exists.
			if (bkupToDir.exists()) {
				try {
					E1AgentUtils.checkForValidDirectory(bkupToDir.getCanonicalPath(), getINIDirectoryPaths());
					E1AgentUtils.checkForValidDirectory(bkupToDir.getCanonicalPath(), getDirectoryPathsForValidation());

					E1AgentUtils.checkForValidDirectory(bkupFromDir.getCanonicalPath(), getINIDirectoryPaths());
					E1AgentUtils.checkForValidDirectory(bkupFromDir.getCanonicalPath(), getDirectoryPathsForValidation());
				} catch (Exception e) {
					String errMsg = MessageFormat.format("copyOEEcabFiles: Error invalid directory copy ORACLE directory: {0} or backup {1}. ",bkupToDir.getCanonicalPath(), bkupFromDir.getCanonicalPath());
					logger.log(Level.WARNING, errMsg);
					throw new Exception(errMsg);
				}

				// The current Thirdparty/directory is removed before the backup is copied back.
				if (bkupFromDir.exists()) {
					E1AgentUtils.recursiveDelete(bkupFromDir);
				}

				String cabDir = rootDirPath+ File.separatorChar +"OneWorld Client Install"+ File.separatorChar+"Thirdparty";

				// The copy target is the Thirdparty parent, not Thirdparty/directory.
				if (E1AgentUtils.copyDirectory(bkupToDir, new File(cabDir))) {
					logger.log(Level.FINE, "Successfully copied the files from {0} to {1}", new Object[] { bkupTo ,cabDir});
				} else {
					String errMsg = MessageFormat.format("copyOEEcabFiles: Failed to copy  the files from {0} to {1}", bkupToDir,cabDir);
					logger.log(Level.WARNING, errMsg);
					throw new Exception(errMsg);
				}
			}
		} catch (Exception e) {
			String errMsg = MessageFormat.format("copyOEEcabFiles : Failed to copy  the files from {0} to {1}", bkupToDir,bkupFrom);
			logger.log(Level.WARNING, errMsg);
			return;
		}

	}
	
	/**
	 * Take the jde version and return the version bitness
	 * @param jdeVersion Full JDE version
	 * @return version bitness
	 */
	private String getFoundationBitnessFromVersion(String jdeVersion)
	{
		// Any version string without "x64" (case-insensitive) counts as 32-bit, e.g. "E920 x64"
		// gives "64" and "E920" gives "32". A null version throws NullPointerException.
		String bitness = "32"; // default to 32 versus checking for x86
		if (jdeVersion.toLowerCase().contains("x64"))
		{
			bitness = "64";
		}
		
		logger.log(Level.FINE, " System bitness is " + bitness);
		
		return bitness;
	}

	/**
	 * Get the Windows service name for the service.
	 * @return a String containing the service name
	 */
	private String getServiceName()
	{
		return SERVICE_NAME;
	}

	/**
	 * if appropriate, install the JDE B9 Client Network service
	 * @param directoryPath
	 * @throws Exception
	 */
	private void installWindowsService(String directoryPath) throws Exception
	{
		// A null or empty path is rejected before any version check or filesystem access.
		if ((directoryPath == null) || (directoryPath.isEmpty()))
		{
			String errMsg = "Directory name is empty. Cannot install service '" + getServiceName() + "' for deployment server instance '" + instanceName + "'.";
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}
		
		if(isDownloadPre925(getVersion())){
			logger.info("System is prior to 9.2.5.0 so it does not have a service on the deployment server."+
					"  Will not attempt to install Windows service.");
			return;
		}

		logger.log(Level.FINE, "Install service '" + getServiceName() + "' for deployment server instance '" + instanceName + "'.");

		String systemDir = directoryPath + File.separatorChar + "system";

		// bin64 is preferred. bin32 is used whenever bin64 is not an existing directory, without
		// checking that bin32 exists.
		String binDir = systemDir + File.separatorChar + "bin64";
		File theDir = new File(binDir);
		if (!theDir.isDirectory())
		{
			binDir = systemDir + File.separatorChar + "bin32";
		}

		String cmd[] = new String[3];
		cmd[0] = binDir + File.separatorChar + "jdesclientnet";
		cmd[1] = "-i";
		cmd[2] = "-s";
		
		logger.log(Level.FINER, "Installing service - trying to run '" + cmd[0] + "'.");

		//check if it exists
		File installCheck = new File(cmd[0] + ".exe");
		// The existence check adds ".exe", but the command is run with the bare name. A missing
		// executable logs and returns without an error.
		if (!installCheck.exists())
		{
			StringBuffer sb = new StringBuffer();
			sb.append("Did not find " + cmd[0] + ". Unable to install Windows service.");
			logger.info(sb.toString());
			return;//not much point in running this if the executable does not exist.
		}
		
		E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getInstance(cmd);
		String [] stdout = clr.getStdoutAsArray();
		if (stdout != null)
		{
			for (int i=0; i < stdout.length; i++)
			{
				logger.log(Level.FINER, stdout[i]);
			}
		}
		
		// Only a non-zero exit code is an error here. Stdout is only logged.
		if (clr.getExitCode() != 0)
		{
			String errMsg = "Could not install the deployment server service correctly.\n<br>" + clr.getStdout() + 
				"\n<br>" + clr.getStderr() + "\n<br>This might be the result of missing Microsoft Visual " +
				"Studio rumtime DLLs on your system. \n<br>Verify that your system conforms to the MTR.";
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);	
		}
		
		// The service start reads the fixed Windows jde.ini, not a file under directoryPath.
		String jdeIniFile="C:\\Windows\\jde.ini";
		// Getting ClientType from jde.ini.
		String clientType=getClientTypeFromJdeIni(jdeIniFile);
		// Getting Credentails from SECURITY section in jde.ini.
		String user=getSecurityUserFromJdeIni(jdeIniFile);
		String password=getSecurityPasswordFromJdeIni(jdeIniFile);
		// Check for clientType,user,password
			
		if((!clientType.isEmpty()) && (clientType.equalsIgnoreCase("deployment")) && (!user.isEmpty()) && (!password.isEmpty())){
			// Start the deployment server services now by calling internal method.
			start(null);
		}
		return;
	}
	
	/**
	 * if appropriate, uninstall the JDE B9 Client Network service
	 * @param directoryPath
	 * @throws Exception
	 */
	private void uninstallWindowsService(String directoryPath) throws Exception
	{
		String version="";
		try {
			 // Index 0 of the deployment server file supplies the version used for the pre-9.2.5
			 // check. Any read failure becomes a generic ptf.log error.
			 version = readDeploymentServerFile(directoryPath,0);
		} catch (Exception e) {
			throw  new Exception("Read ptf.log failed on the deployment server.");
		}
		
		if(isDownloadPre925(version)){
			logger.info("System is prior to 9.2.5.0 so it does not have a service on the deployment server."+
			"  Will not attempt to uninstall Windows service.");	
			return;
		}

		logger.log(Level.FINE, "Uninstall service '" + getServiceName() + "' for deployment server instance '" + instanceName + "'.");
		
		String systemDir = directoryPath + File.separatorChar + "system";
		String binDir = systemDir + File.separatorChar + "bin64";
		File theDir = new File(binDir);
		if (!theDir.isDirectory())
		{
			//default to bin32, if it exists
			binDir = systemDir + File.separatorChar + "bin32";
		}
		
		String cmd[] = new String[3];
		cmd[0] = binDir + File.separatorChar + "jdesclientnet";
		cmd[1] = "-u";
		cmd[2] = "-s";
		
		logger.log(Level.FINER, "Uninstalling service - trying to run '" + cmd[0] + "'.");

		// check if it exists
		File uninstallCheck = new File(cmd[0] + ".exe");
		if (!uninstallCheck.exists())
		{
			StringBuffer sb = new StringBuffer();
			sb.append("Did not find " + cmd[0] + ". Unable to remove Windows service '" + getServiceName() + "'." + 
			"  The service may need to be removed manually.");
			logger.info(sb.toString());
			return;//not much point in running this if the executable does not exist.
		}

		E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getInstance(cmd);
		
		// The uninstall is judged by the tool's output text, not its exit code. It fails only when
		// the service was not reported as "not installed" and no line reported it "removed".
		boolean exists = true;
		boolean removed = false;
		String [] stdout = clr.getStdoutAsArray();
		String serviceUninstalled = this.getServiceName() + " removed";
		
		//were not installed
		String neverInstalled = this.getServiceName() + " is not installed";
		
		if (stdout != null)
		{
			for (int i=0; i < stdout.length; i++)
			{
				if (stdout[i].indexOf(serviceUninstalled) != -1)
				{
					removed = true;
				}
				else if (stdout[i].indexOf(neverInstalled) != -1)
				{
					exists = false;
				}
			}
		}
		
		if (!exists)
		{
			logger.log(Level.FINER, "Service did not exist prior to uninstall: " + instanceName + ".");
		}
		else
		{
			if (!removed)
			{
				String errMsg = "Could not uninstall Windows service for instance: " + instanceName + "\n<br>" + 
					clr.getStdout() + "\n<br>" + clr.getStderr() + "\n<br>This might fail if Microsoft " +
					"Visual Studio runtime libraries have already been removed.";
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);	
			}
		}
	}

	private boolean checkForLocksWindows() throws Exception
	{
		boolean locked = false; //default of not locked
		// The install root is two levels above scfTargetDir, and ProcessViewer.exe is expected in
		// its bin folder.
		File rootDir = scfTargetDir.getParentFile().getParentFile();
		File binDir = new File(rootDir, "bin");
		File processViewer = new File(binDir, "ProcessViewer.exe");
		
		String[] args = {processViewer.getCanonicalPath()};
		
		E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getInstance(args);
		String [] stdout = clr.getStdoutAsArray();  		
		
		if (stdout != null)
		{			
			for (int i=0; i < stdout.length; i++)
			{				
				// The separator is appended so a sibling path sharing the prefix, e.g. C:\E920_1
				// for install C:\E920, does not count as locked.
				if (stdout[i].indexOf(getInstallPath() + File.separator) != -1)
				{		
					locked = true;
					logger.log(Level.FINE, "Running process found for Windows deployment server instance " + instanceName + ": " + stdout[i]);
				}				
			}
		}
		return locked;
	}

	/**
	 * Maps 0 to STARTING, 1 to RUNNING, 2 to STOPPING, 3 to STOPPED and 4 to FAILED. Any other
	 * value maps to UNKNOWN.
	 */
	public static String getStrState(int nState) {
		String strRc = null;
		if (nState == 0) 
			strRc = "STARTING";
		else if (nState == 1) 
			strRc = "RUNNING";
		else if (nState == 2) 
			strRc = "STOPPING";
		else if (nState == 3) 
			strRc = "STOPPED";
		else if (nState == 4)
			strRc = "FAILED";
		else 		
			strRc = "UNKNOWN";
		return strRc;
	}

	private String getClientTypeFromJdeIni(String fileName)
	{
		// On any lookup failure the warning is logged and "" is returned.
		String clientType = "";
		String section = "INSTALL";
		String key = "ClientType";
		try
		{
			clientType = getValueFromIni(fileName, section, key);
		}
		catch (Exception e)
		{
			String msg = MessageFormat.format("getClientTypeFromJdeIni: Could not determine if {0} contained section {1} and key {2}", fileName, section, key);
			logger.log(Level.WARNING, msg);
		}

		return clientType;
	}
	private String getSecurityUserFromJdeIni(String fileName)
	{
		String clientType = "";
		String section = "SECURITY";
		String key = "user";
		try
		{
			clientType = getValueFromIni(fileName, section, key);
		}
		catch (Exception e)
		{
			String msg = MessageFormat.format("getClientTypeFromJdeIni: Could not determine if {0} contained section {1} and key {2}", fileName, section, key);
			logger.log(Level.WARNING, msg);
		}

		return clientType;
	}
	private String getSecurityPasswordFromJdeIni(String fileName)
	{
		String clientType = "";
		String section = "SECURITY";
		String key = "password";
		try
		{
			clientType = getValueFromIni(fileName, section, key);
		}
		catch (Exception e)
		{
			String msg = MessageFormat.format("getClientTypeFromJdeIni: Could not determine if {0} contained section {1} and key {2}", fileName, section, key);
			logger.log(Level.WARNING, msg);
		}

		return clientType;
	}

	/**
	 * 
	 * @param fileName fully-qualified path to jde.ini
	 * @param section section in the INI to search
	 * @param key key that is being searched for in section
	 * @return value of the key from the section in the INI
	 * @throws Exception
	 */
	private String getValueFromIni(String fileName, String section, String key) throws Exception {
		String value = "";
		try {
			// The extension is validated before the file is opened, and a failure is rethrown with
			// a new message.
			E1AgentUtils.checkForValidExtension(fileName, getINIExtension());
		} catch (Exception e) {
			String errMsg = MessageFormat.format("getJDELogPath: Invalid extension, jdeIniFile: {0} ", fileName);
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}

		InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(fileName));
		BufferedReader reader = new BufferedReader(inputStreamReader);
		try {
			String line = "";
			boolean foundSection = false;
			boolean foundKey = false;
			// Keys are matched case-insensitively by prefix, so a line only has to start with the
			// key.
			key = key.toUpperCase();
			// The first match wins, and reading stops as soon as a value is found.
			while (((line = reader.readLine()) != null) && (!foundKey)) {
				if (!foundSection) {
					// search for section...
					if (line.equalsIgnoreCase("[" + section + "]")) {
						foundSection = true;
					}
				} else // now in correct section looking for key
				{
					// Leaving the section resets the search, so a later section with the same name
					// can still supply the key.
					if (line.startsWith("[")) {
						// started a new section with no match
						foundSection = false;
					} else {
						if (line.toUpperCase().startsWith(key)) {
							int idx = line.indexOf('=');
							if (idx > -1) {
								// found it
								value = line.substring(idx + 1);
								foundKey = true;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			String errMsg = MessageFormat.format("getValueFromIni: Error opening file: {0}.", fileName);
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		} finally {
			try {
				reader.close();
			} catch (Exception e) {
				String errMsg = MessageFormat.format("getValueFromIni: Error closing file: {0}.", fileName);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			} finally {
				try {
					inputStreamReader.close();
				} catch (Exception e) {
					String errMsg = MessageFormat.format(
							"getValueFromIni: Error closing the input stream for file: {0}.", fileName);
					logger.log(Level.WARNING, errMsg);
					throw new Exception(errMsg);
				}
			}
		}
		return value;
	}

	/**
	 * This always throws for flag ROLLBACK (0) or FAILURE_NO_ROLLBACK (1). For any other flag it
	 * returns normally.
	 */
	private void rollbackPrintLogMessageandThrowException(int flag,String rootDirPath,String rollBackDir,String directory, boolean backUpDirectory ) throws Exception {
		String errMsg ="";

		if (flag==ROLLBACK) {
			// roll back and copy it back.
			int lastRollBackFlag =copySystemToVersionPath(rootDirPath, rollBackDir, directory, backUpDirectory);	
			// A result of 0 or 1 from copySystemToVersionPath counts as a failed rollback. Any
			// other value counts as success.
			if ((lastRollBackFlag==ROLLBACK) || (lastRollBackFlag==FAILURE_NO_ROLLBACK)) {
				errMsg = MessageFormat.format("Change component failed, Rollback attempt failed to copy back the {0} folder from  {1} "
						+" to the original location {2}.",directory, rootDirPath,rollBackDir);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			} 
			else {
				errMsg = MessageFormat.format("Change component failed, Rollback was successfull, rollback {0} folder from {1}"
						+ "  to the original location {2}." , directory, rootDirPath,rollBackDir);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			}
		} else if (flag==FAILURE_NO_ROLLBACK) {
			errMsg = MessageFormat.format("Change component failed, Attempt to copy the {0} folder from " 
					+" {1} "+ " to the location {2}. Check to make sure the folder is not being used.",
					directory, rootDirPath,rollBackDir);
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}
	}

	/**
	 * This mirrors rollbackPrintLogMessageandThrowException but returns the message instead of
	 * throwing. It returns "" for any flag other than 0 or 1.
	 */
	private String rollBackandPrintMessage (int flag,String rootDirPath,String rollBackDir,String directory, boolean backUpDirectory ) {
		String errMsg ="";
		int lastRollBackFlag =ROLLBACK;	

		if (flag==ROLLBACK) {
			// roll back and copy it back.
			try {
				// An exception from the copy-back is reported with the same message as a failure
				// code.
				lastRollBackFlag =copySystemToVersionPath(rootDirPath, rollBackDir, directory, backUpDirectory);
			} catch (Exception e1) {
				errMsg = MessageFormat.format("Change component failed. Rollback attempt failed to copy the {0} folder from " +
						" {1}  to the original location {2}.",directory, rootDirPath,rollBackDir);
				logger.log(Level.WARNING, errMsg);

				return errMsg;
			}
			if ((lastRollBackFlag==ROLLBACK) || (lastRollBackFlag==FAILURE_NO_ROLLBACK)) {
				errMsg = MessageFormat.format("Change component failed. Rollback attempt failed to copy the {0} folder from " +
						" {1}  to the original location {2}.",directory, rootDirPath,rollBackDir);
				logger.log(Level.WARNING, errMsg);
	

			} else {
				errMsg = MessageFormat.format("Change component failed. Rollback was successful. Copied {0}" +
						" folder from {1}  to the original location {2}.",directory, rootDirPath,rollBackDir);
				logger.log(Level.WARNING, errMsg);
	
			}
		} else if (flag==FAILURE_NO_ROLLBACK) {
			errMsg = MessageFormat.format("Change component failed. Attempt to copy the {0} folder from " +
					" {1}  to the location {2}. Check to make sure the folder is not being used.", directory, rootDirPath,rollBackDir);
			logger.log(Level.WARNING, errMsg);
		}
		return errMsg;
	}
}
