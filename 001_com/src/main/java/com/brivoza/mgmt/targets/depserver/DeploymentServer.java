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

public class DeploymentServer extends ManagedTarget
{
	public static String CONFIG_PROP_DIR_NAME = "savedconfigs";
	public static String CONFIG_PROP_FILE_NAME = "config.properties";
	public static String SERVICE_NAME = "JDE B9 Client Network";
	
	/**
	 * Hashtable rejects null keys and values.
	 */
	private Map managedConfigs = new Hashtable();
	
	private static int ROLLBACK = 0;
	private static int FAILURE_NO_ROLLBACK = 1;
	private static int SUCCESS_COPY = 2;
	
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

}
