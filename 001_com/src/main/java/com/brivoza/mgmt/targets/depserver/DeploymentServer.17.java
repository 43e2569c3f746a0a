package com.brivoza.mgmt.targets.depserver;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.ManagedTarget;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import javax.management.ObjectName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DeploymentServer extends ManagedTarget
{
	private static Logger logger    = Logger.getLogger(DeploymentServer.class.getName());

    
    
    private void processResponseFiles(String m_installPath, String m_name ) throws Exception
    {
    	logger.log(Level.FINE, "Processing the response file: " + m_name + " under the OneWorld client install thirdparty directory.");
    	/*
    	 * <OneWorldInstallHome>/backupSpecialFiles/<name>
    	*/		
		String rspFileName = m_name + "_install.rsp";
		String backupTop = m_installPath + File.separatorChar + "backupSpecialFiles";
		String rspTop = m_installPath +  File.separatorChar + "OneWorld Client Install" + File.separatorChar
						+ "ThirdParty" + File.separatorChar
						+ "WebDevFeature" + File.separatorChar
						+ m_name  + File.separatorChar + "response";
		
		File rsp = new File(rspTop, rspFileName);
		logger.log(Level.FINE, "Processing the response file: " + rsp.getCanonicalPath());
		try
		{
			// The extension and directory checks run on the canonical path, so ".." segments or
			// links in the component name are resolved before the allowed-directory lists are
			// consulted.
			E1AgentUtils.checkForValidExtension(rsp.getCanonicalPath(), getINIExtension());
			E1AgentUtils.checkForValidDirectory(rsp.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(rsp.getCanonicalPath(), getDirectoryPathsForValidation());
		}
		catch (Exception ex)
		{
			String msg = MessageFormat.format(
					"processResponseFiles: Error invalid directory: {0} . ", rsp.getCanonicalPath());
			logger.log(Level.WARNING, msg);
			throw new Exception(msg);
		}
		
		// A missing response file is not an error; the method returns without copying anything.
		if (rsp.exists()) {
			File destFolder = new File(backupTop, m_name );
			logger.log(Level.FINE, "Processing the response file: Exist" + destFolder.getCanonicalPath());
			
			try
			{
				// The backup destination is validated before mkdirs so that no directory is
				// created outside the permitted paths.
				E1AgentUtils.checkForValidDirectory(destFolder.getCanonicalPath(), getINIDirectoryPaths());
				E1AgentUtils.checkForValidDirectory(destFolder.getCanonicalPath(), getDirectoryPathsForValidation());
	
			}
			catch (Exception e)
			{
				String msg = MessageFormat.format(
						"processResponseFiles: Error invalid directory folder: {0}  . ",
						destFolder.getCanonicalPath());
				logger.log(Level.WARNING, msg);
				throw new Exception(msg);
			}
	
			
			try
			{
				if (!destFolder.exists()) {
					// The boolean from mkdirs is ignored; a failed create shows up only later,
					// when the copy fails.
					destFolder.mkdirs();
				}
			}
			catch (Exception e)
			{
				String msg = MessageFormat.format(
						"processResponseFiles: Error creating the backup  directory folder: {0}. ",
						destFolder.getCanonicalPath());
				logger.log(Level.WARNING, msg);
				throw new Exception(msg);
			}

			try
			{
				// The source path is validated a second time, just before the copy, after the
				// destination has been created.
				E1AgentUtils.checkForValidDirectory(rsp.getCanonicalPath(), getINIDirectoryPaths());
				E1AgentUtils.checkForValidDirectory(rsp.getCanonicalPath(), getDirectoryPathsForValidation());
	
			}
			catch (Exception e)
			{
				String msg = MessageFormat.format(
						"processResponseFiles: Error invalid directory folder: {0}  . ",
						rsp.getCanonicalPath());
				logger.log(Level.WARNING, msg);
				throw new Exception(msg);
			}

			try
			{
						E1AgentUtils.copyFile(rsp, destFolder);

			}
			catch (Exception e)
			{
				String msg = MessageFormat
						.format("processResponseFiles: Error invalid copy from: {0} to {1} . ", rsp
								.getCanonicalPath(), destFolder.getCanonicalPath());
				logger.log(Level.WARNING, msg);
				throw new Exception(msg);
			}
		}							
    }
    
    private String checkVersionofComponent(String name) throws Exception
    {
	// "0" is returned whenever the jar, the manifest entry or its version attribute is absent.
	String version = "0";
    try {
	logger.log(Level.FINE, "Look for JAR file for component: " + " " + name);
	// The jar name comes from the "jarfile" attribute of the MBean registered under the given
	// name, resolved against the agent's components directory.
	File jarFile = new File(E1Agent.getAgent().getComponentsDir(), (String)Server.getServer().getMBeanServer().getAttribute(ObjectName.getInstance(name), "jarfile"));

	if (jarFile.exists())
	{
		logger.log(Level.FINE, "****** Component JAR file was found"); 
		// The jar and its entry stream are not closed on any path in this method.
		JarFile jar = new JarFile(jarFile);
		ZipEntry entry = jar.getEntry("scf-manifest.xml");

		if ( entry != null ) {
			InputStream inputStream = jar.getInputStream(entry);
			DocumentBuilderFactory factory
				 = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities or DTDs from the manifest
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document doc = builder.parse(inputStream);
				Element root = doc.getDocumentElement();
		
				if (root.hasAttribute("version"))
					version = root.getAttribute("version");
			}
		}
	else
	{
		logger.log(Level.FINE, " Component JAR file was NOT found: " + name);
		// This exception exists only to jump to the catch below, which swallows it, so a missing
		// jar yields version "0" instead of an error.
		throw new NullPointerException("file");
	}	
	}
	catch (Exception e)
	{
		// Every failure in this method, including a bad object name, a missing MBean attribute or
		// an XML parse error, is logged here and turned into version "0"; callers cannot tell "not
		// found" from "version 0".
		logger.warning("Unable to find jar file for component " + name);
	}
	return version;
    }

    private void setScriptDirectory()
	{	
		File scriptDir = new File(getInstallPath() + File.separatorChar + "scriptFiles");
		// On every call the directory ends up existing when possible, and setScriptDir is always
		// given the same path whether or not the create succeeded.
		if (!scriptDir.exists())
		{
			scriptDir.mkdirs();
		}
		else
		{
			// Delete the directory (only succeeds when it is empty) and re-create it if it is gone
			scriptDir.delete();
			if (!scriptDir.exists())
				scriptDir.mkdirs();
		}
		
		this.setScriptDir(getInstallPath() + File.separatorChar + "scriptFiles");
	}
    
	// RESTAPI Work
	private void pre924ComponentCheck_restAPI(String componentId, boolean preDL924Bitness) throws Exception
	{
		String msg = "";
		String multiFound = getMultiFoundation();
		// Enforce the multi-foundation system check

		if ((multiFound.equals("0") || multiFound.equals("1")) && preDL924Bitness)
					{
					setMultiFoundation("2");
					logger.log(Level.FINE,
							"pre924ComponentCheck_restAPI: Reset the multi-foundation option to 2. The 64-bit Component {0} has to be downloaded as a multi-foundation system.",
							new Object[]
							{ componentId });
					}

					// This is re-read instead of using multiFound because the block above may have
					// just changed it.
					if (getMultiFoundation().equals("2") && preDL924Bitness)
					{
					// Check for a JRE path if any 64-bit is involved
					String path = getJREPath();
					logger.log(Level.FINE,
							"pre924ComponentCheck_restAPI: Component is 64-bit, valid the JRE Path {0} ",
							new Object[]
							{ path });
					// Is indicating a 64 bit component found
					setNewComponentBitness("64");
					// An empty JRE path stops the download before checkForJREPath is reached.
					if (path.isEmpty())
					{
					msg = "pre924ComponentCheck_restAPI: JRE Path is empty. New Component is 64-bit. A JRE Path is required to download a new 64-bit component .The install will not continue.";
					logger.log(Level.WARNING, msg);
					throw new Exception(msg);
					}
					else
					{
					// This compares string references with ==, not content, so the branch is taken
					// only when checkForJREPath hands back the same String instance as the literal
					// "0".
					if (checkForJREPath(path) == "0")
					{
					msg = MessageFormat.format("pre924ComponentCheck_restAPI:  JRE Path {0} is not a valid 64-bit JRE path. The install will not continue. ", path);
					logger.log(Level.WARNING, msg);
					throw new Exception(msg);
					}
					}
					}
						}
		
		// Post 9.24 component the bitness determines where the component should be downloaded. 
		private void post924ComponentCheck_restAPI(String componentId, boolean postDL924Bitness, String componentVersion, String maxVersion) throws Exception
		{
					String msg = "";
					// This is read before any settings change, so the JRE check below uses the
					// system bitness as it was on entry.
					int currentBitness = getCurrentSystemBitness();
					boolean preDL924 = isDownloadPre924(componentVersion);
					String multiFound = getMultiFoundation();
					// Enforce the multi-foundation system check.  if the component can be a pre 9.24
					if ((multiFound.equals("0") || multiFound.equals("1")))
					{

						// A 64-bit component is installed for the default system only when it is
						// post 9.2.4 and the release is E920, otherwise for the multi-foundation system
						if (postDL924Bitness)
						{
							
					setNewComponentBitness("64");
					// A 64-bit component that is also pre-9.24 always goes to multi-foundation,
					// whatever the release.
					if (preDL924) {
					setMultiFoundation("2");
					logger.log(Level.FINE,
							"post924ComponentCheck_restAPI: Reset the multi-foundation option to 2. The 64-bit Component {0} has to be downloaded as a multi-foundation system.",
							new Object[] {componentId });
					}
					else if (getCurrentRelease().equals("E920"))
					{
					logger.log(Level.FINE,
							"post924ComponentCheck_restAPI: The 64-bit Component {0} will be installed for the default system.",
							new Object[] {componentId });
					}
					else
					{
					// Check for E920 release
					try
					{
					// When the cached release is not E920, this refreshes it; on failure the
					// SCFException with code 90004 replaces the original error.
					checkSetifReleaseE920();
					}
					catch (Exception e)
					{
					msg = "post924ComponentCheck_restAPI: Error getting the release version of the install. ";
					logger.log(Level.WARNING, msg);
					throw new SCFException(90004L, msg);
					}
					String tmpRel = getCurrentRelease();
					// After the refresh, "2" is set even if the release turns out to be E920.
					setMultiFoundation("2");
					logger.log(Level.FINE,
							" post924ComponentCheck_restAPI: Reset the multi-foundation option to 2. The 64-bit Component {0} can only be installed on E920 release, this is {1} release and can only be downloaded as a multi-foundation system.",
							new Object[]{componentId, tmpRel });
					}
										}
						else
						{
							// Check the release of the agent
							readDeploymentServerFile(getInstallPath(), 0);
							if (getCurrentRelease().equals("E920"))
							{
								if (!preDL924)
									logger.log(Level.FINE,
											"post924ComponentCheck_restAPI: The 32-bit Component {0} 9.2.4 or > can be installed for the default system.",
											new Object[]{componentId });
								else if (preDL924)
									logger.log(Level.FINE,
											"post924ComponentCheck_restAPI: The 32-bit Component {0} 9.2.4 or < can be installed for the default system.",
											new Object[]{componentId });
							}
							else
							{
						// Release is not E920
						logger.log(Level.FINE,
									"post924ComponentCheck_restAPI: The 32-bit Component {0} will be installed for the default system.",
									new Object[]{componentId });
							}

						}
					}

					// This repeats the 64-bit marking for systems that were already
					// multi-foundation on entry and so skipped the block above.
					if (getMultiFoundation().equals("2") && postDL924Bitness)
					{
				setNewComponentBitness("64");
					}
																		
					// A JRE path is demanded only when a 64-bit component is being installed on a
					// 32-bit system.
					if ((postDL924Bitness) && (currentBitness == 32))
					{
					// Check for a JRE path if any 64-bit is involved
					String path = getJREPath();
					if (path.isEmpty())
					{
					msg = "post924ComponentCheck_restAPI: JRE Path is empty. New Component is 64-bit. A JRE Path is required to download a new 64-bit component .The install will not continue.";
					logger.log(Level.WARNING, msg);
					throw new Exception(msg);
					}
					else
					{
					// Reference comparison, as in the pre-9.24 check: the branch is taken only
					// when checkForJREPath returns the same String instance as the literal "0".
					if (checkForJREPath(path) == "0")
					{
					msg = MessageFormat.format("post924ComponentCheck_restAPI: JRE Path {0} is not a valid 64-bit JRE path. The install will not continue. ", path);
					logger.log(Level.WARNING, msg);
					throw new Exception(msg);
										}
													}
									}
	
		}
	
	// End Restapi work
	

	
	/**
	 * Capture information request gathers the E1 log files and relevent data for the required package
	 * 
	 * Log files of interest in the <InstallHome>\J<release>
	 * <ul>
	 * <li> jde.ini
	 * <li> All logs in the <InstallHome>\JDE<release>/log directory and sub directories
	 * <li> UBE logs from <InstallHome>\JDE<release>\print
	 * </ul>
	 * 
	 * @return A size flag (1 when the zip size check passes, otherwise 0) followed by the path of the par file containing the requested log files.
	 * @throws Exception When an error occurs, typically if thexml or logs can not be retrieved.
	 */
	public String CaptureLogInfoDS(String esuDiags, String installDiags,String packageDiags, String ubeDiags, String smDiags, String pathcode, String packName, String ubeName) throws Exception
	{
		String ds = "CaptureLogInfoDS: ";
		String par = "";
		// Get parmaeters and check if any data has leading and trailing blanks
		pathcode = pathcode.trim();
		packName = packName.trim();
		ubeName = ubeName.trim();

		
		String msg = MessageFormat.format("Gather the log files and information requested ESU Flag: {0} Install Flag: {1} Package Flag {2} UBE Flag: {3} Server Manager Flag: {4}  UBE name: {5} Pathcode Name: {6}  Package name: {7} .",esuDiags, installDiags, packageDiags, ubeDiags, smDiags,ubeName, pathcode, packName);

		logger.log(Level.FINE, msg);

		// Only the exact string "1" turns a capture on, yet only the exact string "0" counts as
		// off here. Any other value passes this guard and captures nothing.
		if ((esuDiags.equals("0")) && (installDiags.equals("0")) && (packageDiags.equals("0")) && (ubeDiags.equals("0")) && (smDiags.equals("0")))
		{
			msg = ds + "All parameter were set to 0, no logs were captured.";
			logger.log(Level.WARNING, msg);
			String status = "failed";
			throw new Exception(msg);
		}
		else
		{
		// Create a log dir under the CaptureDiagnostics directory under the E1 installpath
		File captureDiagsDir = new File( getInstallPath(), "CaptureDiagnostics");
		try
		
		{
			try
			{
				E1AgentUtils.checkForValidDirectory(captureDiagsDir.getCanonicalPath(), getINIDirectoryPaths());
				E1AgentUtils.checkForValidDirectory(captureDiagsDir.getCanonicalPath(), getDirectoryPathsForValidation());
			}
			catch (Exception ex)
			{
				msg = ds + MessageFormat.format("Invalid path: {0}  .", captureDiagsDir.getCanonicalPath());
				logger.log(Level.WARNING, msg);
				throw new Exception(msg);
			}

			// Earlier captures are wiped so the par holds only this run's output. The directory is
			// validated before the recursive delete so that delete cannot reach outside the
			// permitted paths.
			if ( captureDiagsDir.exists() )
			{
				E1AgentUtils.recursiveDelete( captureDiagsDir );
			}
			captureDiagsDir.mkdirs();
			
		}
		catch ( Exception ex )
		{
			// Any failure in this block, including the validation failure just above, is reported
			// with this delete and recreate message.
			msg = ds + MessageFormat.format("Failed to delete and recreate {0} .",captureDiagsDir.getAbsolutePath() );
			logger.log(Level.WARNING, msg);
			String status = "failed";
			throw new Exception(msg);
		}
		    // The flags are handled in a fixed order: ESU, UBE, install, package, Server Manager.
		    // The first failing step aborts the whole capture and leaves a partial
		    // CaptureDiagnostics directory behind.
		    if (esuDiags.equals("1"))
			{
				// Get the Logs for the ESU process
				msg = "Get logs for ESU process  process.";
				logger.log(Level.FINE, msg);
				
				try 
				{
				 loadJdeLogFilesandIni();
				}
				catch (Exception ex)
				{
					msg = ds + "Failed to capture the logs for ESU  process.";
					logger.log(Level.WARNING, msg);
					String status = "failed";
					throw new Exception(msg);
				}
	
				// Get the PDFs for the reports
				try 
				{
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R98403XB");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R98700");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R96701");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R98407");

					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R98405");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R989200P");

					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R9600042");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R9690002O");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R98800");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R96951002");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R96956002");
					E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R96956202");

				}
				catch (Exception ex)
				{
					msg = ds + "Failed to capture the UBE reports for ESU.";
					logger.log(Level.WARNING, msg);
					String status = "failed";
					throw new Exception(msg);
				}
	
			}
				
				if (ubeDiags.equals("1"))
				{
					// Get the Logs for the UBE process
					msg = ("Get logs fo UBE process.");
					logger.log(Level.FINE, msg);
						
					if ((ubeName == null) || (ubeName.isEmpty()))
					 {
					  	throw new IOException(ds + "UBEName is blank.");
					  }
		
					// Get the Logs
					try 
					{
									// Don't load it if ESU capture has already been called
						if (!esuDiags.equals("1"))
						{
							loadJdeLogFilesandIni();
						}
					}
					catch (Exception ex)
					{
						msg = ds + "Failed to capture the logs for UBE process.";
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
		
					// Get the PDFs for the reports
					try 
					{
						E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), ubeName);
					}
					catch (Exception ex)
					{
						msg = ds + "Failed to capture the UBE the pdf for " + ubeName + " .";
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
				}
						
				if (installDiags.equals("1"))
				{
					// Get the Logs for install process
					msg = ("Get logs for OneWorld Client Install directory.");
					logger.log(Level.FINE, msg);
					try 
					{
						loadJdeLogFilesandIni();
					}
					catch (Exception ex)
					{
						msg = ds + "Failed to capture the logs for Client Install process.";
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
		
					try 
					{
						captureInstallInfo();
					}
					catch (Exception ex)
					{
						msg = ds + "Failed to capture the logs from the OneWorld Client Install directory.";
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}

				}

				if (packageDiags.equals("1"))
				{
					// Get the Logs for package process
					msg = MessageFormat.format(" Get logs for package process with package name {0} and pathcode {1}.", packName, pathcode);
					logger.log(Level.FINE, msg);
	
				 if (( packName == null ) || (packName.isEmpty()))
				 {
				  	msg =	ds + "PackageName is blank.";
						logger.log(Level.WARNING, msg);
				  	throw new IOException(msg);
				  }
		
				 if (( pathcode == null ) || (pathcode.isEmpty()))
				 {
				  	msg = ds + "Pathcode is blank.";
						logger.log(Level.WARNING, msg);
				  	throw new IOException(msg);
				  }
		
					// Get the Logs
					try 
					{
						// Package capture skips the log load only when ESU or UBE has already
						// loaded them. An earlier install capture does not count.
						if ((!esuDiags.equals("1")) && (!ubeDiags.equals("1")))
						{
							loadJdeLogFilesandIni();
						}
					}
					catch (Exception ex)
					{
						msg = ds + MessageFormat.format("Failed to capture the jde.ini and logs for package {0} and pathcode {1}.", packName, pathcode);
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
		

					// Get Build package logs
					try 
					{
						capturePackagebuildLogs(captureDiagsDir,pathcode, packName );
					}
					catch (Exception ex)
					{
						msg = ds + MessageFormat.format("Failed to capture the logs for package {0} and pathcode {1}.",packName, pathcode);
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
		
					// Get the PDFs for the R9621S and R9622C  reports
					try 
					{
						E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R9621S");
						E1AgentUtils.capturePrintQueue(getInstallPath(), captureDiagsDir.getAbsolutePath(), "R9622C");

					}
					catch (Exception ex)
					{
						msg = ds + MessageFormat.format("Failed to capture the UBE R9621S and R9622C for package:  {0} and pathcode {1}.", packName, pathcode);
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
	
				}
	
				if (smDiags.equals("1"))
				{
					try
					{
						captureSMLogs(captureDiagsDir);
					}
					catch (Exception ex)
					{
						msg = ds + "Failed to capture the Server Manager logs";
						logger.log(Level.WARNING, msg);
						String status = "failed";
						throw new Exception(msg);
					}
				}

	
				String status = "";
				msg = "Create Zip file from the CaptureDiagnostics Directory.";
				logger.log(Level.FINE, msg);

				String captureDiagsZipDirStr;
				String captureDiagsZipFile;
				try 
				{
					String origPar = getInstallPath() ;
					origPar = origPar.trim();
					// A trailing backslash is not doubled; a trailing forward slash would still
					// get a separator appended.
					if (origPar.endsWith("\\"))
						captureDiagsZipDirStr =  origPar + "CaptureDiagnosticsZip";
					else
						captureDiagsZipDirStr = origPar +	File.separatorChar + "CaptureDiagnosticsZip";


					try
					{
						E1AgentUtils.checkForValidDirectory(captureDiagsZipDirStr, getINIDirectoryPaths());
						E1AgentUtils.checkForValidDirectory(captureDiagsZipDirStr, getDirectoryPathsForValidation());
					}
					catch (Exception ex)
					{
						msg = ds + MessageFormat.format("Invalid path: {0}  .", captureDiagsZipDirStr);
						logger.log(Level.WARNING, msg);
						throw new Exception(msg);
					}
		
					
					captureDiagsZipFile = E1AgentUtils.createParFileofCapture(captureDiagsZipDirStr, captureDiagsDir.getAbsolutePath(), this.instanceName,"DEP");
				}
				catch (Exception ex)
				{
					msg = ds + "Failed to create the par file from the CaptureDiagnostics Directory.";
					logger.log(Level.WARNING, msg);
					status = "failed";
					throw new Exception(msg);
				}

				try
				{
					File tempDir = new File( captureDiagsZipDirStr, "temp");
					File diag = new File(tempDir, "DEP_CaptureLogs.zip");
					File origPacFile = new File(captureDiagsZipFile);
					// The copy to temp/DEP_CaptureLogs.zip is made only if the par file exists. A
					// missing par is silently skipped, and its path is still returned below.
					if ( origPacFile.exists() )
					{
						try
						{
							E1AgentUtils.checkForValidDirectory(origPacFile.getCanonicalPath(), getINIDirectoryPaths());
							E1AgentUtils.checkForValidDirectory(origPacFile.getCanonicalPath(), getDirectoryPathsForValidation());
							E1AgentUtils.checkForValidDirectory(diag.getCanonicalPath(), getINIDirectoryPaths());
							E1AgentUtils.checkForValidDirectory(diag.getCanonicalPath(), getDirectoryPathsForValidation());
						}
						catch(Exception ex)
						{
							msg = ds + MessageFormat.format("Invalid path: {0} or {1}.",origPacFile.getCanonicalPath(),diag.getCanonicalPath()  );
							logger.log(Level.WARNING, msg);
							throw new Exception(msg);
						}
						 E1AgentUtils.copyFile(origPacFile, diag);
					}
				}
				catch (Exception ex)
				{
					msg = "CaptureLogInfoDS:Failed to create the temp par file from the CaptureDiagnosticsZip Directory.." + captureDiagsZipFile;
					logger.log(Level.WARNING, msg);
					status = "failed";

					throw new Exception(msg);
				}
				int chkSize = 0;
				// The size check decides only the leading flag digit; an oversized zip is still
				// returned.
				if (E1AgentUtils.checkSizeOfZip(captureDiagsZipFile))
				{
					chkSize = 1;
				}

				// The result is the digit 1 or 0 glued directly to the front of the par path with
				// no separator, so callers must split off the first character to recover the path.
				// Example: a passing size check with path C:\x\a.par returns "1C:\x\a.par".
				par = chkSize + captureDiagsZipFile;

				msg = "Finished gathering the files for Capturing the Diagnostics in " + captureDiagsZipFile;
				logger.log(Level.FINE, msg);
				
			}
			msg =	"CaptureLogInfoDS: Return result: " + par;
			logger.finest(msg);

			return par;
	}

} // end of class
