package com.brivoza.mgmt.targets.depserver;

import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;
import java.io.File;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Deployment server target. Swaps the installed tools release for the one staged under TRdownload,
 * keeping a foundation_<ptfVersion> copy of the old release to roll back from.
 */
public class DeploymentServer extends ManagedTarget {

    // Constants used to determine the results of the copy of the system or systemcomp directories.
    private static int ROLLBACK = 0;
    /**
     * Result codes from copySystemToVersionPath. Only ROLLBACK and FAILURE_NO_ROLLBACK are
     * checked; any other value counts as success.
     */
    private static int FAILURE_NO_ROLLBACK = 1;
    private static int SUCCESS_COPY = 2;

    private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());

    private String version;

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

}
