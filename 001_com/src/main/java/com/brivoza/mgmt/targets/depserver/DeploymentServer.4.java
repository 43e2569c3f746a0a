package com.brivoza.mgmt.targets.depserver;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Backs up and restores the web, client-install and logging configuration files of a deployment
 * server around a Tools Release install. The backup root is always backupSpecialFiles under the
 * install path or, for a mapped deployment drive, under the mapped drive path.
 */
public class DeploymentServer extends ManagedTarget {

    private static Logger logger  = Logger.getLogger(DeploymentServer.class.getName());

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

}
