package com.brivoza.mgmt.targets.depserver;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;
import java.io.File;
import java.io.FileWriter;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class to manage E1 Deployment Server
 */
public class DeploymentServer extends ManagedTarget {

	private String version;

    private static int ROLLBACK = 0;

    private static int FAILURE_NO_ROLLBACK = 1;

    private static int SUCCESS_COPY = 2;

    private static Logger logger = Logger.getLogger(DeploymentServer.class
            .getName());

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
}
