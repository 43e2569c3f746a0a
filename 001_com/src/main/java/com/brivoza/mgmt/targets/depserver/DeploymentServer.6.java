package com.brivoza.mgmt.targets.depserver;

import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class that will provide operations associated with a deploymentServer.
 */
public class DeploymentServer extends ManagedTarget {

	/**
	 * Logger
	 */
	private static Logger logger = Logger.getLogger(DeploymentServer.class
			.getName());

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
		String errSring = "";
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
			errSring = MessageFormat
					.format("copyDownLoadOWDira: Error invalid directory currentOWDir: {0} or downLoadOWDir: {1} ",
							currentOWDir, downLoadOWDir);
			logger.log(Level.WARNING, errSring);
			throw new Exception(errSring);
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
			errSring = MessageFormat
					.format("copyDownLoadOWDirb: Error invalid directory currentOWDir: {0} or downLoadOWDir: {1} ",
							currentOWDir, downLoadOWDir);
			logger.log(Level.WARNING, errSring);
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
                errSring = MessageFormat
                        .format("copyDownLoadOWDirb: Error invalid directory currentOWDirWLS: {0} or currentOWDirWAS: {1} ",
                                currentOWDirWLS, currentOWDirWAS);
                logger.log(Level.WARNING, errSring);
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
	    String errSring = "";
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
            errSring = MessageFormat
                    .format("copyJREDirectory: Error invalid directory currentJREPath: {0} or systemdownloadPathJRE: {1}. "
                            ,currentJREPath, systemdownloadPathJRE);
            logger.log(Level.WARNING, errSring);

            throw new Exception(errSring);
            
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
		    errSring = MessageFormat
                .format("Failed to copy the system from JRE directory {0} to the download system directory {1} before compression of system."
                        ,currentJREPath, systemdownloadPathJRE);
		    logger.log(Level.WARNING, errSring);

		    throw new Exception(errSring);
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
                errSring = MessageFormat
                        .format("copyJREDirectory: Error invalid directory jreDirFile: {0} or currentDirFile: {1}. "
                                ,jreDirFile.getCanonicalPath(), currentDirFile.getCanonicalPath());
                
                logger.log(Level.WARNING, errSring);
                throw new Exception(errSring);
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
        String errSring = "";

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
	                errSring = MessageFormat
	                        .format("compressSystem: Error invalid directory jdeZip: {0}. "
	                                ,jdeCompressDirFile.getCanonicalPath());
	                
	                logger.log(Level.WARNING, errSring);
	                throw new Exception(errSring);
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
		                errSring = MessageFormat
		                        .format("compressSystem: Error invalid directory jdeCompressPathTemp: {0}. "
		                                ,jdeCompressDirFileTEMP.getCanonicalPath());
		                
		                logger.log(Level.WARNING, errSring);
		                throw new Exception(errSring);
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

        
        String errSring = "";
		
	     try {
	            E1AgentUtils.checkForValidDirectory(srcFile.getCanonicalPath(), getINIDirectoryPaths());
	            E1AgentUtils.checkForValidDirectory(destFile.getCanonicalPath(), getINIDirectoryPaths());
	            E1AgentUtils.checkForValidDirectory(srcFile.getCanonicalPath(), getDirectoryPathsForValidation());
	            E1AgentUtils.checkForValidDirectory(destFile.getCanonicalPath(), getDirectoryPathsForValidation());

	        } catch (Exception ex) {
	            errSring = MessageFormat
	                    .format("copySyscomponent: Error invalid directory directoryToBackup: {0} or backupLocation: {1}. "
	                            ,srcFile.getCanonicalPath(), destFile.getCanonicalPath());
	            logger.log(Level.WARNING, errSring);
	            throw new Exception(errSring);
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
			errSring = MessageFormat.format("Failed to copy directory {0} for deployment server instance {1} to  {2};  the tools release will not proceed.",
			srcFile.getAbsolutePath(),
			this.getInstanceName(),
			destFile.getAbsolutePath() );
			logger.log(Level.WARNING, errSring);
			throw new Exception(errSring);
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

}
