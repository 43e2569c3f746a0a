package com.brivoza.mgmt.targets.depserver;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Managed target for the deployment server.
 */
@SuppressWarnings("nls")
public class DeploymentServer extends ManagedTarget {

	private static Logger logger = Logger.getLogger(DeploymentServer.class
			.getName());

	private void setForValidExtension(String pathToE1Install) throws Exception {
		try {
			String defaultExtensions = ""; //$NON-NLS-1$
			// This is the built-in fallback used when there is no jde.ini, no SMValidExtensions
			// entry, or an entry shorter than this list.
			String directoryPathsForValidation = ".esu;.log;.properties;.ini;.htm;.txt;.inf;.ora;.rsp;.pdf;";
			String iniFile = pathToE1Install;

			File jdeINIFile = new File(iniFile);
			if (jdeINIFile.exists()) {
				defaultExtensions = E1AgentUtils.getJDEINISetting(
						"smvalidextensions", iniFile);
				if (defaultExtensions == null || defaultExtensions.isEmpty()) {

					defaultExtensions = directoryPathsForValidation;
					logger.log(Level.FINE,
							"No Entry in jde.ini for 'SMValidExtensions', default to: "
									+ defaultExtensions);
				} else {
					// check for trailing ';'
					if (defaultExtensions.lastIndexOf(";") != defaultExtensions
							.length() - 1) {
						// Appending ';' makes every entry, including the last, end with the
						// separator, the same shape as the built-in list.
						defaultExtensions = defaultExtensions + ";";
					}
					// convert to lower case
					defaultExtensions = defaultExtensions.toLowerCase();
					// An entry shorter than the built-in list is replaced by the built-in list, so
					// jde.ini can extend the defaults but never narrow them. The comparison is by
					// length only, after the ';' has been added. For example, ".log;" (5
					// characters) loses to the 61-character default.
					if (directoryPathsForValidation.length() > defaultExtensions
							.length()) {
						// The jde.ini entry is shorter than the default list,
						// so the default list is used instead.
						logger.log(
								Level.FINE,
								"Using the default entry for 'SMValidExtensions': "
										+ directoryPathsForValidation
										+ " instead of the jde.ini: "
										+ defaultExtensions);
						defaultExtensions = directoryPathsForValidation;
					}
					logger.log(Level.FINE, "For 'SMValidExtensions': "
							+ defaultExtensions);
				}
			} else {
				defaultExtensions = directoryPathsForValidation;
				logger.log(Level.FINE,
						"No jde.ini file, set entry for 'SMValidExtensions', default to: "
								+ defaultExtensions);
			}
			// Every branch above leaves a non-empty, ';'-terminated value here.
			setINIExtension(defaultExtensions); // set the property from the dep
												// server's jde.ini or the default
		} catch (Exception e) {
			logger.log(
					Level.WARNING,
					"Error reading the jde.ini entry for 'SMValidExtensions'. This entry needs to be in the jde.ini file under [VALIDATION].");
			// Any failure above, including one from the ini lookup, surfaces only as this generic
			// message.
			throw new Exception(
					"Error reading the jde.ini entry for 'SMValidExtensions'. This entry needs to be in the jde.ini file under [VALIDATION].");
		}
	}

	private void setForValidDirectory(String pathToE1Install) throws Exception {
		try {
			String defaultDirs = ""; //$NON-NLS-1$
			// The built-in directory names are mostly lower case, while the ini value is
			// lower-cased. "thirdParty" keeps its capital letter, so it is compared as written.
			String directoryPathsForValidation = "bin32;bin64;system;systemcomp;client;classes;backupspecialfiles;oneworld client install;foundation;thirdParty;start menu;jre;trdownload;package_inf;misc;cd templates;esu & asu;capturediagnostics;package;logs;backuptrfiles;windows;printqueue;oeebackup;";
			String iniFile = pathToE1Install;

			File jdeINIFile = new File(iniFile);
			if (jdeINIFile.exists()) {
				defaultDirs = E1AgentUtils.getJDEINISetting(
						"smvaliddirectories", iniFile);

				if (defaultDirs == null || defaultDirs.isEmpty()) {

					defaultDirs = directoryPathsForValidation;
					logger.log(Level.FINE,
							"No Entry in jde.ini for 'SMValidDirectories', default to: "
									+ defaultDirs);
				} else {
					// check for trailing ';'
					if (defaultDirs.lastIndexOf(";") != defaultDirs.length() - 1) {
						defaultDirs = defaultDirs + ";";
					}
					// convert to lower case
					defaultDirs = defaultDirs.toLowerCase();
					// The same length rule as for extensions applies. An ini list shorter than the
					// built-in directory list is ignored in favour of the defaults.
					if (directoryPathsForValidation.length() > defaultDirs
							.length()) {
						// The jde.ini entry is shorter than the default list,
						// so the default list is used instead.
						logger.log(
								Level.FINE,
								"Using the default entry for 'SMValidDirectories': "
										+ directoryPathsForValidation
										+ " instead of the jde.ini: "
										+ defaultDirs);
						defaultDirs = directoryPathsForValidation;
					}
					logger.log(Level.FINE, "For 'SMValidDirectories': "
							+ defaultDirs);
				}
			} else {
				defaultDirs = directoryPathsForValidation;
				logger.log(Level.FINE,
						"No jde.ini File, set entry for 'SMValidDirectories', default to: "
								+ defaultDirs);
			}
			setINIDirectoryPaths(defaultDirs); // set the property from the dep
												// server's jde.ini or the default
		} catch (Exception e) {
			logger.log(Level.WARNING,
					"Error reading the jde.ini entry for 'SMValidDirectories'. ");
			throw new Exception(
					"Error reading the jde.ini entry for 'SMValidDirectories'. ");
		}
	}

	private void setForValidInstallPath() throws Exception {
		try {
			String value = ""; //$NON-NLS-1$
			String fullPathToInstall = getInstallPath();
			if ((fullPathToInstall == null) || fullPathToInstall.isEmpty()) {
				logger.log(Level.WARNING,
						"Error: The install path is empty, it should not be empty!!");
				throw new Exception(
						"Error: The install path is empty, it should not be empty!!");

			}
			// For a drive path, skip the ':' and the separator after it. For example,
			// "C:\JDEdwards\E920" becomes "brivoza\e920;" after lower-casing.
			int index = fullPathToInstall.indexOf(':');
			if (index >= 0) {
				value = fullPathToInstall.substring(index + 2) + ";"; //$NON-NLS-1$
			} else {
				// Must be UNC
				index = fullPathToInstall.indexOf('\\', 3);
				if (index >= 0) {
					value = fullPathToInstall.substring(index) + ";"; //$NON-NLS-1$
				}
			}
			// convert to lower case - we want to do a case insensitive search
			value = value.toLowerCase();
			logger.log(Level.FINE, "Set partial Install directory: " + value);
			// A second ';' is appended, so the stored value ends in ";;". If neither form matched,
			// the value is just ";".
			value = value + ";";
			// Store the install path for future reference
			setInstallDirectoryPath(value);
			// This replaces the validation paths with the install path alone. Any mapped-drive
			// path is added later by setForValidMappedDrivePath.
			setDirectoryPathsForValidation(value);
		} catch (Exception e) {
			logger.log(Level.WARNING,
					"Error getting the partial path from the  install path.");
			throw new Exception(
					"Error getting the partial path from the  install path.");
		}
	}

	/**
	 * This must run after setForValidInstallPath, because it rebuilds the validation paths from
	 * the stored install directory path and fails if that path is empty. It does nothing when no
	 * mapped drive is configured.
	 */
	private void setForValidMappedDrivePath() throws Exception {
		try {
			String paths = ""; //$NON-NLS-1$
			String value = ""; //$NON-NLS-1$
			String deploySvrInstallPath = getDeploymentMapDrive();
			if (deploySvrInstallPath != null && !deploySvrInstallPath.isEmpty()) {

				int index = deploySvrInstallPath.indexOf(':');
				if (index >= 0) {
					value = deploySvrInstallPath.substring(index + 2) + ";"; //$NON-NLS-1$
				} else {
					index = deploySvrInstallPath.indexOf('\\', 3);
					if (index >= 0) {
						value = deploySvrInstallPath.substring(index) + ";"; //$NON-NLS-1$
					}
				}
				// convert to lower case - we want to do a case insensitive
				// search
				value = value.toLowerCase();
				logger.log(Level.FINE, "Set partial mappedPath directory: "
						+ value);
				paths = getInstallDirectoryPath();
				if ((paths == null) || paths.isEmpty()) {
					logger.log(
							Level.WARNING,
							"Error: The install path is empty when validation of the mapped drive, it should not be empty!!");
					throw new Exception(
							"Error: The install path is empty when validation of the mapped drive, it should not be empty!!");

				}
				// The result is the install path, then the mapped path, each followed by extra ';'
				// separators. The previous validation value is overwritten, not extended.
				paths = paths + ";" + value + ";";
				setDirectoryPathsForValidation(paths);
				logger.log(Level.FINE, "Set Mapped drive directory: " + paths);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING,
					"Error geting the partial path from the mapped drive. ");
			throw new Exception(
					"Error geting the partial path from the mapped drive. ");
		}
	}

	/*
	 * Updates the jde.ini in the misc folder with the allowed zip extensions
	 * and directories, adding the [VALIDATION] section if it is missing. The
	 * path is checked against the valid directories before reading and writing.
	 */
	public void performMiscConfig(String path) throws Exception {
		String jdeIni = "jde.ini";
		String jdeINIFolder = path + File.separatorChar
				+ "OneWorld Client Install" + File.separatorChar + "misc";
		File file = new File(jdeINIFolder, jdeIni);
		// The stream is opened before the directory check, so a missing jde.ini fails here with
		// FileNotFoundException rather than with the check's message.
		FileInputStream iStream = new FileInputStream(file);

		// Before we load check for valid directory
		try {
			E1AgentUtils.checkForValidDirectory(file.getCanonicalPath(),
					getDirectoryPathsForValidation());
		} catch (Exception e) {
			String errMsg = MessageFormat
					.format("performMiscConfiga: Error invalid directory, jdeINIFile:{0}, ",
							file.getCanonicalPath());
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}

		// Load this jde.ini into memory
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				iStream));
		// The whole file is buffered because the FileWriter below truncates jde.ini as soon as it
		// is opened. Reading and writing cannot overlap.
		StringBuffer output = new StringBuffer();
		boolean foundValidation = false;
		try {
			String line = "";
			while ((line = reader.readLine()) != null) {
				// Iterate over the document line by line
				if (line.equalsIgnoreCase("[VALIDATION]")) {
					foundValidation = true;
				} else if (line.toLowerCase().startsWith(
						"allowedzipextensions")) {
					line = "allowedZipExtensions="
							+ ".zip;.c;.h;.hxx;.gif;.bmp;.jpg;.avi;.ico;.db;.cur;.rgs;.avi;.tdl;.rc2;.rc;.rh;.inf;.vss;.vst;.dll;.png;.dlg;.fts;.htm;.xml;.jar;";
				} else if (line.toLowerCase().startsWith(
						"allowedzipdirectories")) {
					line = "allowedZipDirectories=" + "spkgtmp;esuXML;";
				}
				output.append(line + "\r\n");
			}
			// When the section is missing, it is appended at the end of the file together with
			// both keys.
			if (!foundValidation) {
				String section = "[VALIDATION]";

				output.append(section + "\r\n");
				String errMsg = MessageFormat
						.format("Add VALIDATION section to jde.ini in the Misc folder: {0}. ",
								file.getAbsolutePath());
				logger.log(Level.FINE, errMsg);

				line = "allowedZipExtensions="
						+ ".zip;.c;.h;.hxx;.gif;.bmp;.jpg;.avi;.ico;.db;.cur;.rgs;.avi;.tdl;.rc2;.rc;.rh;.inf;.vss;.vst;.dll;.png;.dlg;.fts;.htm;.xml;.jar;";
				output.append(line + "\r\n");
				errMsg = MessageFormat
						.format("Add allowedZipExtensions section to jde.ini in the Misc folder: {0}. ",
								file.getAbsolutePath());
				logger.log(Level.FINE, errMsg);

				line = "allowedZipDirectories=" + "spkgtmp;esuXML;";

				output.append(line + "\r\n");
				errMsg = MessageFormat
						.format("Add allowedZipDirectories section to jde.ini in the Misc folder: {0}. ",
								file.getAbsolutePath());
				logger.log(Level.FINE, errMsg);
			}
		} catch (Exception e1) {
			String errMsg = MessageFormat.format(
					"performMiscConfig:Error processing the file: {0}.",
					file.getCanonicalPath());
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		} finally {
			try {
				reader.close();
			} catch (Exception e) {
				String errMsg = MessageFormat.format(
						"performMiscConfig:Error closing the file: {0}.",
						file.getCanonicalPath());
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			}
		}
		// Write out the jde.ini
		BufferedWriter writer = new BufferedWriter(new FileWriter(file));
		try {
			// Before doing this, lets make sure its a valid directory to write
			try {
				E1AgentUtils.checkForValidDirectory(file.getCanonicalPath(),
						getDirectoryPathsForValidation());
				writer.write(output.toString());
			} catch (Exception e) {
				String errMsg = MessageFormat
						.format("performMiscConfig: Error writing to the jde.ini file out in the misc folder:{0}, ",
								file);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			}

		} finally {
			try {
				writer.close();
			} catch (Exception e) {
				String errMsg = MessageFormat
						.format("performMiscConfig: Error closing the {0} file.",
								file);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			} finally {
				try {
					iStream.close();
				} catch (Exception e) {
					String errMsg = MessageFormat
							.format("performMiscConfig: Error closing the file stream of {0} file.",
									file);
					logger.log(Level.WARNING, errMsg);
					throw new Exception(errMsg);
				}
			}
		}
	}

	/*
	 * Processes each file in package_inf\feature_inf, looking for
	 * [ThirdPartyApps] entries that reference WASH4A or WLSH4A.
	 */
	private void processFeatureINF(String depSvrInstallPath,
			String rdaSubSystemName) throws Exception {
		String fIPath = depSvrInstallPath + File.separatorChar + "package_inf"
				+ File.separatorChar + "feature_inf";

		File file = new File(fIPath);
		// Names collected on an earlier run are cleared, so only features found in this scan
		// remain.
		resetNameOfFeatures();
		try {
			// The folder must pass both the ini directory list and the install or mapped-drive
			// paths.
			E1AgentUtils.checkForValidDirectory(file.getCanonicalPath(),
					this.getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(file.getCanonicalPath(),
					getDirectoryPathsForValidation());
		} catch (Exception e) {
			String errMsg = MessageFormat
					.format("processFeatureINF: Error invalid directory folder: {0} . ",
							file.getCanonicalPath());
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}
		logger.log(Level.FINE, "Process feature inf files: " + file.getPath());
		try {
			// listFiles returns null when the folder is missing or is not a directory. The
			// resulting exception is reported as a listing error.
			for (File f : file.listFiles()) {
				if (!f.isDirectory()) {
					logger.log(Level.FINEST,
							"listFilesForFolder feature inf " + f.getPath());
					processfeature(rdaSubSystemName, f.getPath());
				}
			}
		} catch (Exception e2) {
			String errMsg = MessageFormat
					.format("processFeatureINF: Error getting list of files from folder: {0} . ",
							file.getCanonicalPath());
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}
	}

	private void processfeature(String rdaSubSystemName,
			String feature)  throws Exception {
		File file = new File(feature);
		try {
			E1AgentUtils.checkForValidDirectory(file.getCanonicalPath(),
					this.getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(file.getCanonicalPath(),
					getDirectoryPathsForValidation());
		} catch (Exception e) {
			String errMsg = MessageFormat
					.format("processfeature: Error invalid directory folder: {0} . ",
							file.getCanonicalPath());
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}
		FileInputStream iStream = new FileInputStream(file);
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				iStream));
		boolean foundThirdParty = false;
		boolean fileFound = false;
		try {
			String line = "";
			// Once [ThirdPartyApps] is seen, every later line is examined, including lines in any
			// following sections.
			while ((line = reader.readLine()) != null) {

				if (!foundThirdParty) {
					// See if this is the [ThirdPartyApps] section
					if (line.equalsIgnoreCase("[ThirdPartyApps]")) {
						foundThirdParty = true;
					}
				} else {
					// Lines that already mention "foundation" are skipped, so an entry already
					// pointing to a foundation_ folder does not trigger another copy.
					if (!line.toLowerCase().contains("foundation")) {
						if (line.toLowerCase().contains("wash4a")
								|| line.toLowerCase().contains("wlsh4a")) {
							logger.log(
									Level.FINEST,
									"processfeature: Found wash4a or wlsh4a in  feature inf "
											+ file);
							fileFound = true;
						}
					}
				}
			}
		} catch (Exception e1) {
			String errMsg = MessageFormat
					.format("processfeature: Error reading {0} file.", file);
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		} finally {
			try {
				reader.close();
			} catch (Exception e) {
				String errMsg = MessageFormat
						.format("processfeature: Cannot close {0} file.",
								feature);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			} finally {
				try {
					iStream.close();
				} catch (Exception e) {
					String errMsg = MessageFormat
							.format("processfeature: Cannot close the stream to  {0} file.",
									feature);
					logger.log(Level.WARNING, errMsg);
					throw new Exception(errMsg);
				}
			}
		}
		// A copy is made only when at least one WASH4A/WLSH4A reference was found.
		if (fileFound) {
			processFeatureFile(rdaSubSystemName, feature);
		}
	}

	/*
	 * Copies the feature file to a name suffixed with the rdaSubSystemName,
	 * tags it with the rdaSubSystemName on its first line and, in the
	 * [ThirdPartyApps] section, points WASH4A/WLSH4A entries to
	 * foundation_<rdaSubSystemName>. The copy is rewritten only if such an
	 * entry was found.
	 */
	private void processFeatureFile(String rdaSubSystemName, String feature)
			 throws Exception {
		logger.log(Level.FINEST, "processFeatureFile: Process feature file  "
				+ feature);
		// Take off the .inf
		String target;
		// This cuts at the first ".inf", matched case-insensitively. For example,
		// "...\feature_inf\ABC.INF" with subsystem "DV" gives "...\feature_inf\ABC_DV.inf". A name
		// without ".inf" throws StringIndexOutOfBoundsException here.
		target = feature.substring(0, feature.toLowerCase().indexOf(".inf"));
		// Get the file without the path info
		String shortName = feature.substring(feature.lastIndexOf("\\") + 1);
		// Append the rdaSubSystemName to the name of the file
		String newFeature = target + "_" + rdaSubSystemName + ".inf";

		File file = new File(newFeature);
		if (file.exists()) {
			// Deleting first makes the copy start fresh even if an earlier run left a rewritten
			// file.
			file.delete(); // remove any earlier copy
		}
		try {
			E1AgentUtils.checkForValidDirectory(feature,
					this.getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(feature,
					getDirectoryPathsForValidation());
			E1AgentUtils.checkForValidDirectory(newFeature,
					getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(newFeature,
					getDirectoryPathsForValidation());
		} catch (Exception e) {
			String errMsg = MessageFormat
					.format("processFeatureINF: Error invalid directory folder: {0} or {1} . ",
							feature, newFeature);
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}
		// The copy, not the original, is read and rewritten, so the source feature file is never
		// changed.
		E1AgentUtils.copyFile(new File(feature), file);
		// Load the copied feature file into memory
		FileInputStream iStream = new FileInputStream(file);
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				iStream));
		StringBuffer output = new StringBuffer();
		boolean foundThirdParty = false;
		boolean fileFound = false;
		boolean foundFeatureBase = true;
		String prefixTag = "";
		try {
			String line = "";
			while ((line = reader.readLine()) != null) {

				// The tag line is emitted once, before the first line read. An empty file gets no
				// tag.
				if (foundFeatureBase) {
					// write the subsystem tag as the first line of the file
					output.append("## " + rdaSubSystemName + "\r\n");
					foundFeatureBase = false;
				}
				if (!foundThirdParty) {
					// See if this is the [ThirdPartyApps] section
					if (line.equalsIgnoreCase("[ThirdPartyApps]")) {
						foundThirdParty = true;
					}
					output.append(line + "\r\n");
				} else {
					// This loop has no "foundation" filter, unlike processfeature. It works on a
					// fresh copy of the original file.
					if (line.toLowerCase().contains("wash4a")
							|| line.toLowerCase().contains("wlsh4a")) {

						// Set the name of the file for this feature.
						setNameOfFeatures(shortName);
						// Modify the line with the value
						int index = line.toLowerCase().indexOf("oneworld");
						String newLine = "";
						prefixTag = line.substring(0, index);
						String suffixTag = line.substring(index);
						// insert foundation_rdaSubSystemName before the oneworld part
						newLine = prefixTag + "foundation_" + rdaSubSystemName
								+ File.separatorChar + suffixTag;

						output.append(newLine + "\r\n");
						fileFound = true;
					} else {
						output.append(line + "\r\n");
					}
				}
			}
		} catch (Exception e1) {
			String errMsg = MessageFormat.format(
					"processFeatureFile: Error reading {0} file.", file);
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		} finally {
			try {
				reader.close();
			} catch (Exception e) {
				String errMsg = MessageFormat.format(
						"processFeatureFile: Cannot close  {0} file.", file);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			}
		}

		// Now write out the modified feature inf
		if (fileFound) {
			logger.log(Level.FINE, "Process  file: " + file.getAbsolutePath());
			// The tagged and redirected content overwrites the copy, not the source file.
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			try {
				writer.write(output.toString());
			} catch (Exception e) {
				String errMsg = MessageFormat
						.format("processFeatureFile: Error writing {0} file.",
								file);
				logger.log(Level.WARNING, errMsg);
				throw new Exception(errMsg);
			} finally {
				try {
					writer.close();
				} catch (Exception e) {
					String errMsg = MessageFormat.format(
							"processFeatureFile: Error closing the feature ing {0} file.", file);
					logger.log(Level.WARNING, errMsg);
					throw new Exception(errMsg);
				} finally {
					try {
						iStream.close();
					} catch (Exception e) {
						String errMsg = MessageFormat
								.format("processFeatureFile: Error closing the stream to the feature inf {0} file.",
										file);
						logger.log(Level.WARNING, errMsg);
						throw new Exception(errMsg);
					}
				}
			}
		}
	}

	/*
	 * Returns true if the lower-cased feature contains any of the
	 * ';'-separated valid feature names.
	 */
	public static boolean checkForValidFeature(String feature,
			String validFeatureNames) throws Exception {
		boolean valid = false;

		// A null or empty argument yields false rather than an exception.
		if ((feature == null) || feature.isEmpty()
				|| (validFeatureNames == null) || validFeatureNames.isEmpty()) {
			return valid;
		}
		feature = feature.toLowerCase();
		// StringTokenizer skips empty tokens, so ";;" and a trailing ';' add no match-everything
		// entry.
		StringTokenizer tokens = new StringTokenizer(validFeatureNames, ";");
		while (tokens.hasMoreTokens() && !valid) {
			String match = tokens.nextToken();
			// Only the feature is lower-cased. Names in validFeatureNames must already be lower
			// case to match, and matching is by substring.
			if (feature.contains(match)) {
				valid = true;
			}
		}
		return valid;
	}
}
