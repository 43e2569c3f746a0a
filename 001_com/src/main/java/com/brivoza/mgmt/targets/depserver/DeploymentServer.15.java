package com.brivoza.mgmt.targets.depserver;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import javax.management.ObjectName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;

 /**
 * Managed target for a JD Edwards deployment server.
 */
public class DeploymentServer extends ManagedTarget {

	private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());

	/**
	 * Maps the current and new bitness, the multi-foundation flag and the two releases to a string
	 * action code for the caller. Codes set below: 0 install in place, 1 or 2 for a 64-bit
	 * component over a 32-bit system with or without a usable 64-bit Oracle client, 4 to 7 for a
	 * 32-bit component over a 64-bit system by Oracle client and saved JRE, 8 not installable, 9,
	 * 10, 14, 15 and 20 for a multi-foundation download. Side effects: it may set the
	 * multi-foundation flag and the new component bitness.
	 */
	private String detectActionOnComponentPOST924(String m_multiFoundation, boolean m_currentSysMode, boolean m_newSysMode,
			String m_newSysRerease, String m_currentSysRealease) throws Exception {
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
						if (!isDownloadPre924(m_currentSysRealease)) { // 924 or >
							if (!isDownloadPre924(m_newSysRerease)) { // >= 924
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
						if (!isDownloadPre924(m_newSysRerease)) {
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



}
