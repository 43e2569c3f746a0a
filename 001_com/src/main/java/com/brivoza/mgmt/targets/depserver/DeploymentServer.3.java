package com.brivoza.mgmt.targets.depserver;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.log.JdelogPropertiesManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.management.ObjectName;
import oracle.xml.parser.v2.XMLElement;
import org.apache.commons.modeler.Registry;

/**
 * The JDE Deployment Server target managed bean object
 */
public class DeploymentServer
     extends ManagedTarget
{
    private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());
    private String componentName;
    private String version;
    protected JdelogPropertiesManager jdelogPropertiesManager = null;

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
                
                     // Create a new registry for the new configuration metrics.
                     this.theRegistry.unregisterRegistry(this);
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
}
