package com.brivoza.mgmt.targets.depserver;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.config.ConfigPropertiesManager;
import com.brivoza.mgmt.targets.log.JdelogPropertiesManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.ObjectName;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * <p>
 * Instances of this class represent an instance of an EnterpriseOne Deployment Server.
 * </p>
 */
public class DeploymentServer extends ManagedTarget {

    /**
     * The logger.
     */
    private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());

    protected JdelogPropertiesManager jdelogPropertiesManager = null;
    protected ConfigPropertiesManager configPropertiesManager = null;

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
            on = (ObjectName)conns.iterator().next();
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

}
