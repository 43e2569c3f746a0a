package com.brivoza.mgmt.targets.depserver;

import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Gathers diagnostics from a deployment server into the CaptureDiagnostics folder under the
 * install path: ini files, logs and a record of the client install tree.
 */
public class DeploymentServer extends ManagedTarget {
	private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());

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
			String e2Msg = MessageFormat.format("loadJdeLogFilesandIni: Error copy ptf.log to the capture log directory. ");
			logger.log(Level.WARNING, e2Msg);
		} 
		
		//Get the WebInfDir setting from the registry
		try {
			// A false result is only a warning; the copies below still run with whatever
			// getWebInfPath returns.
			if (!getwebDirINIpath()) {
				String e2Msg = MessageFormat.format("loadJdeLogFilesandIni: Could not read the WebInfDir In the registry.  ");
				logger.log(Level.WARNING, e2Msg);
			}
		} catch (Exception e) {
			String e2Msg = MessageFormat.format("loadJdeLogFilesandIni:Error reading the WebInfDir setting in the registry. ");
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
			String e2Msg = MessageFormat.format("loadJdeLogFilesandIni:Error copy of the jdbj.ini, jas.ini or jdelog.properties file. ");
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
}
