package com.brivoza.mgmt.targets.depserver;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Create and manage an JDE Deployment Server.
 * 
 */
public class DeploymentServer extends ManagedTarget
{
	// Windows service name
	public static String SERVICE_NAME = "JDE B9 Client Network";

	private static int ROLLBACK = 0;
	private static int FAILURE_NO_ROLLBACK = 1;

	private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());
	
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
