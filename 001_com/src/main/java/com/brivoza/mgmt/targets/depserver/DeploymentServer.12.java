package com.brivoza.mgmt.targets.depserver;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

	/**
	 * Deployment server target whose changeComponentWindowsMappedDrive swaps in a new tools
	 * release, both under the local install path and on the mapped drive, backing up the current
	 * release into foundation_<version> folders first.
	 */
	public class DeploymentServer extends ManagedTarget
	{	
		/**
		 * Result codes compared against what copySystemToVersionPath returns. ROLLBACK and
		 * FAILURE_NO_ROLLBACK lead to different handling in steps 3 and 4, so the three values
		 * must stay distinct.
		 */
		private static int ROLLBACK = 0;
		private static int FAILURE_NO_ROLLBACK = 1;
		private static int SUCCESS_COPY = 2;
		
		private String version;
    /**
     * Steps log at FINE, and a rollback path at FINER, so the full trace of a swap is visible only
     * with FINE or lower enabled for this class name.
     */
    private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());

			
		/**
		*  changeComponentWindowsMappedDrive installs the new component to the mapped drive location.
		*  During the roll back process the system is restored from the version path.
		*
		*  Install the systemcomp into the mapped drive location.
		*/
		private String changeComponentWindowsMappedDrive(String parPath, String installPath,  String mappedDriveSystemVersionPath, 
										   String jrePath, String compressFlag, String step) 
			                               throws java.lang.Exception
		{
			String returnCode = "success";
			String statusMsg = "";
			// Holds the downloaded release. With installPath "D:\E1" on Windows it is
			// "D:\E1\TRdownload". Steps 8, 9 and 10 copy from here.
			String tempDownLoadPath = installPath + java.io.File.separatorChar + "TRdownload" ;
			// Starts as SUCCESS_COPY so the step 5 rollbacks get a defined value when steps 3 and
			// 4 did not run in this call.
			int copyResult = SUCCESS_COPY;
			
			
			logger.log(Level.FINE,"Install the new component to the mapped drive on the Deployment server.");
			
			if (step.equals("0") || step.equals("2") )
			{
				logger.log( Level.FINE,"Step 2: Back up the JRE if necessary . " );
				try{
					// Both current versions are read with mode 1 and kept on the object. They name
					// the backup folders foundation_<ptfVersion> under installPath and
					// foundation_<mappedDriveVersion> on the mapped drive.
					setptfVersion( readDeploymentServerFile (installPath , 1) );
					setptfmappedDriveVersion( readDeploymentServerFile (mappedDriveSystemVersionPath, 1) );
					
					// The JRE under installPath is saved through the download folder before
					// anything is copied or deleted.
					checkAndSaveJre ( tempDownLoadPath, installPath);
				}
				catch(Exception ex)
				{
					// Any failure here, including one from checkAndSaveJre, is reported as a
					// ptf.log read failure.
					throw new java.lang.Exception("Read ptf.log fail on the deployment server");
				}

			}
			
			if (step.equals("0") || step.equals("3") )
			{
				String systemVersionPath = installPath + java.io.File.separatorChar + "foundation_" +  getptfVersion();
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();

				logger.log( Level.FINE,"Step 3: Copy the existing system under {0} to the Version path {1} and mapped drive {2}. ",
									   new Object[] {installPath, systemVersionPath, systemVersionPathMapDrive});
				
				java.io.File systemFile = new java.io.File(systemVersionPath);
        try {
          // The backup folder has to pass both directory checks before anything is stopped,
          // uninstalled or copied.
          E1AgentUtils.checkForValidDirectory(systemFile.getCanonicalPath(),getINIDirectoryPaths());
          E1AgentUtils.checkForValidDirectory(systemFile.getCanonicalPath(),getDirectoryPathsForValidation());
        }
        catch (Exception ex){
          String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory in Step 3 systemFile: {0} ",systemFile.getCanonicalPath());
          logger.log(Level.WARNING,strMsg);          
          throw new java.lang.Exception(strMsg);
        }
        
				// A backup folder that was already there before this run is flagged, so the
				// non-compress finish in step 11 does not delete it.
				if (systemFile.exists() )
				{
					// The version path already exists, keep it.
					setkeepVersionPath(true);
				}
				
				// Stop the services
				stop(null);

				try
				{	
					// Any exception from the lock check is also treated as running processes and
					// aborts the step. Services stay stopped but are not yet uninstalled.
					if ( checkForLocksWindows( ))
						throw new java.lang.Exception("There are E1 processes running.");
					else
					{
						logger.log(Level.FINE,"There are no processes running, continue with the change component.");
					}
				}
				catch(Exception ex)
				{
					statusMsg = "failed";
					throw new java.lang.Exception("Change component failed. There are E1 processes running for instance " + instanceName);
				}
				
				// Uninstall the components
				uninstallWindowsService(installPath);	

				// Copy the system directory
				try{
							// The last argument is true for both system backups in this step and
							// false for every later copy or restore.
							copyResult = copySystemToVersionPath (installPath, systemVersionPath, "system", true);
							if (copyResult == FAILURE_NO_ROLLBACK){
								statusMsg = "failed";
								throw new java.lang.Exception("Change component failed. Cannot copy the system directory to the version directory for instance " + instanceName);
							}else if (copyResult == ROLLBACK){
								try{
									// This rolls back and throws, and the catch around it turns
									// that into the generic failure. The outer catch then replaces
									// that message again, so every error in this block surfaces as
									// the final message that includes instanceName.
									rollbackPrintLogMessageandThrowException(copyResult, systemVersionPath, installPath, "system", false);
								}catch (Exception ex2)
								{
									statusMsg = "failed";
									throw new java.lang.Exception("Change component failed. Cannot copy the system directory to the version directory for instance");
								}
							}
					}catch (Exception ex)
					{
							statusMsg = "failed";
							throw new java.lang.Exception("Change component failed. Cannot copy the system directory to the version directory for instance " + instanceName);
					}

					// Back up the JRE if necessary on the Mapped Drive				
					logger.log( Level.FINE,"Back up the JRE if necessary on mapped drive . " );
					// The mapped drive JRE is saved after the local backup and before the mapped
					// drive system is copied, following the same order as steps 2 and 3 for the
					// local path.
					checkAndSaveJre ( tempDownLoadPath, mappedDriveSystemVersionPath);
					 
					// Copy the system from the mapped drive into the foundation_<version> directory.
					logger.log( Level.FINE,"Copy the existing system under {0} to the Version path {1} . ",
													  new Object[] {mappedDriveSystemVersionPath, systemVersionPathMapDrive});
					try{
							
							// This is the same backup-and-rollback pattern as the local copy
							// above, applied to the mapped drive and its own version folder.
							copyResult = copySystemToVersionPath (mappedDriveSystemVersionPath, systemVersionPathMapDrive, "system", true);		
							if (copyResult == FAILURE_NO_ROLLBACK){
								statusMsg = "failed";
								throw new java.lang.Exception("Change component failed. Cannot copy the system directory to the version directory for instance " + instanceName);
							}else if (copyResult == ROLLBACK){
								try{
									rollbackPrintLogMessageandThrowException(copyResult, systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
								}catch (Exception ex2)
								{
									statusMsg = "failed";
									throw new java.lang.Exception("Change component failed. Cannot copy the system directory to the version directory for instance");
								}
							}
					}catch (Exception ex)
					{
									statusMsg = "failed";
									throw new java.lang.Exception("Change component failed. Cannot copy the system directory to the version directory for instance " + instanceName);
					}
					
			}
			
			if (step.equals("0") || step.equals("4") )
			{
				String systemVersionPath = installPath + java.io.File.separatorChar + "foundation_" +  getptfVersion();
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();

				logger.log( Level.FINE,"Step 4: Copy the existing systemcomp mapped drive under {0} to the Version path {1}, if no systemcomp then compress. ",
						   new Object[] {mappedDriveSystemVersionPath, systemVersionPathMapDrive});
				
				// Checks for the existing systemcomp on the mapped drive. If present it is backed
				// up. If not, a compressed one can be built from the backup.
				java.io.File jdeComp = new java.io.File( mappedDriveSystemVersionPath + java.io.File.separatorChar + "systemcomp");
        try {
          E1AgentUtils.checkForValidDirectory(jdeComp.getCanonicalPath(),getINIDirectoryPaths());
          E1AgentUtils.checkForValidDirectory(jdeComp.getCanonicalPath(),getDirectoryPathsForValidation());
        }
        catch (Exception ex){
          String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory jdeComp: {0}  . ",jdeComp.getCanonicalPath());
          logger.log(Level.WARNING,strMsg);          
          throw new java.lang.Exception(strMsg);
        }				
        
				if (jdeComp.exists())
				{
					copyResult = copySystemToVersionPath(mappedDriveSystemVersionPath, systemVersionPathMapDrive, "systemcomp", false);		
					// Unlike step 3, both failure codes lead to rollback here. The rollback is
					// given "system" rather than "systemcomp".
					if (copyResult == FAILURE_NO_ROLLBACK || copyResult == ROLLBACK){
						try{
							rollbackPrintLogMessageandThrowException(copyResult, systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
						}catch (Exception ex2)
						{
							statusMsg = "failed";
							throw new java.lang.Exception("Change component failed. Roll back the system directory from the version directory.");
						}
					}
				}
				else  // no systemcomp exists, compress the system
				{
					// Compression happens only when compressFlag is "1". A failed compression is
					// only logged and the swap continues.
					if ( compressFlag.equals("1"))
					{
						if (!compressSystem(systemVersionPathMapDrive, systemVersionPath)){
							String strMessage = MessageFormat.format("Unable to compress the system directory {0} to create the systemcomp folder. During the Package Build, compress the foundation.",
									systemVersionPathMapDrive);
							logger.log( Level.WARNING, strMessage );
						}
					}
				}
			}
			
			if (step.equals("0") || step.equals("5") )
			{
				// This one is relative, just "foundation_<mappedDriveVersion>", and not a full
				// path like in the other steps. The copy helpers below receive it as the target
				// folder name.
				String systemVersionPath = "foundation_" +  getptfmappedDriveVersion();
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();
				
				logger.log( Level.FINE,"Step 5: Copy the existing OneWorld Client Install from  {0} to the Version directory  {1}.", new Object[] {mappedDriveSystemVersionPath,systemVersionPath});
				try {
					// A response file failure restores systemcomp and system from the mapped drive
					// backup. rollbackPrintLogMessageandThrowException then ends up in the catch,
					// which throws.
					processResponseFiles(mappedDriveSystemVersionPath, "WASH4A");
				}catch (Exception ex2) {
					logger.log(Level.WARNING,"changeComponentWindowsMappedDrive Step 15: Error in processing the response file WASH4A.");
					try{
						rollBackandPrintMessage(copyResult,  systemVersionPathMapDrive, mappedDriveSystemVersionPath, "systemcomp", false);
						rollbackPrintLogMessageandThrowException(copyResult,  systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
					}catch (Exception ex3)
					{
						statusMsg = "failed";
						throw new java.lang.Exception("Change component failed. Cannot rollback  the system directory from the version directory.");
					}
				}
				try {
					processResponseFiles(mappedDriveSystemVersionPath, "WLSH4A");
				}catch (Exception ex2) {
					logger.log(Level.WARNING,"changeComponentWindowsMappedDrive Step 5: Error in processing the response file WLSH4A.");
					try{
						rollBackandPrintMessage(copyResult,  systemVersionPathMapDrive, mappedDriveSystemVersionPath, "systemcomp", false);
						rollbackPrintLogMessageandThrowException(copyResult,  systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
						}catch (Exception ex3)
						{
							statusMsg = "failed";
							throw new java.lang.Exception("Change component failed. Cannot rollback  the system directory from the version directory.");
						}
				}
				try{
					copyOWcomponentOWDirectory(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "install");
					copyOWcomponentOWDirectory(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "stage");
					copyOWcomponentOWDirectory(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "misc");
					// Cab files are copied only when getDownloadVersion counts as pre-9.2.5 and
					// getptfVersion does not.
					if (isDownloadPre925(getDownloadVersion()) && !isDownloadPre925(getptfVersion()))
					{
						copyOEEcabFiles (mappedDriveSystemVersionPath, "ORACLE");
					}
					// The ORACLE and SSE folders are backed up only when the current ptf version
					// counts as pre-9.2.5.
					if (isDownloadPre925(getptfVersion()))
					{
						copyOWcomponentORACLE(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "ORACLE", true);
						copyOWcomponentThirdPartyFiles(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "SSE");
					}
					// When the download is not pre-9.2.5, ORACLE and SSE are removed from
					// "OneWorld Client Install\Thirdparty" after any backup above. This order
					// keeps the copy made by the previous block.
					if ( !isDownloadPre925(getDownloadVersion() ) )
					{
						String strOraclePath = mappedDriveSystemVersionPath + java.io.File.separatorChar +  "OneWorld Client Install" + java.io.File.separatorChar + "Thirdparty";
						deleteOWcomponent(mappedDriveSystemVersionPath, strOraclePath, "ORACLE", true);
						deleteOWcomponent(mappedDriveSystemVersionPath, strOraclePath, "SSE", false);						
					}
					copyOWcomponentThirdPartyFiles(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "WebDevFeature");
					copyOWcomponentFiles(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "InstallManager.htm");
	 				copyOWcomponentFiles(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "OracleLogo.gif");
	 				copyOWcomponentFiles(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "InstallManager.exe");
	 				copyOWcomponentFiles(mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, "InstallManager.ico");
					
					// Any failure in the copies, deletes or version checks above is reported as
					// one generic client install failure, with no rollback.
					copyASUESUDirectory( mappedDriveSystemVersionPath, mappedDriveSystemVersionPath, systemVersionPath, false);
					
				}catch (Exception ex)
				{
					statusMsg = "failed";
					throw new java.lang.Exception("Change component failed. Attempted to copy the OneWorld Client Install folder for instance " + instanceName);
				}
				

			}
			
			if (step.equals("0") || step.equals("6") )
			{
				
				logger.log( Level.FINE,"Step 6: Check if PTF version is prior to 9.2.0 and if so then create Par file.");
				
				// A par file is built only for a deployment server release before 9.2.0 that is on
				// the mapped drive. For newer releases this step does nothing.
				if ( isPreScfDeploymentServer(getptfmappedDriveVersion()) )	// Check for Legacy (pre 9.2.0) Deployment Server - Release.
				{
					String toolsRelease  = getptfmappedDriveVersion();
				
					logger.log( Level.FINE,"Tools Release is prior to 9.2.0: " + getptfmappedDriveVersion() + ".");
					logger.log( Level.FINE,"Create a component par file for this version.");
				
					try{
							logger.log( Level.FINE,"Copy the system because system is prior to 9.2. Prepare for par file.");
							// The system and client install pieces are gathered under
							// installPath\backupTRFiles. The par file is then built from that
							// folder.
							copySyscomponent(mappedDriveSystemVersionPath, installPath, "system");
						}catch (Exception ex)
						{
							statusMsg = "failed";
							throw new java.lang.Exception("Change component failed in an attempt to copy the system to create a par file for " + instanceName);
						}
					
					// Copy the SystemDrive - OW , Third Party and Install Manager files.
					try{
						copyOWcomponentOWDirectory(mappedDriveSystemVersionPath, installPath, "backupTRFiles", "install");
						copyOWcomponentOWDirectory(mappedDriveSystemVersionPath, installPath, "backupTRFiles", "stage"); 				
						copyOWcomponentORACLE (mappedDriveSystemVersionPath, installPath, "backupTRFiles",  "ORACLE", false);
						copyOWcomponentThirdPartyFiles(mappedDriveSystemVersionPath, installPath, "backupTRFiles","SSE");
						copyOWcomponentThirdPartyFiles(mappedDriveSystemVersionPath, installPath, "backupTRFiles", "WebDevFeature");
						copyOWcomponentFiles(mappedDriveSystemVersionPath, installPath, "backupTRFiles", "InstallManager.htm");
						copyOWcomponentFiles(mappedDriveSystemVersionPath, installPath, "backupTRFiles", "OracleLogo.gif");
						copyOWcomponentFiles(mappedDriveSystemVersionPath, installPath, "backupTRFiles", "InstallManager.exe");
						
						copyASUESUDirectory(mappedDriveSystemVersionPath, installPath, "backupTRFiles", false);
						
					}catch (Exception ex)
					{
						statusMsg = "failed";
						throw new java.lang.Exception("Change component failed in an attempt to create a par file when copying the OneWorld Client Install folder for instance "  + instanceName);
					}
					
					try
					{
						String sourceFileBackUp  = installPath + java.io.File.separatorChar + "backupTRFiles";
						java.io.File backupTRFiles = new java.io.File( sourceFileBackUp );
						// Mode 0 is used to read the version of the gathered files, while the
						// backups used mode 1.
						String oldVer  = readDeploymentServerFile (sourceFileBackUp , 0);
						logger.log( Level.FINE,"CreatePar file for prior system.");
						createParWindows(backupTRFiles, parPath, oldVer);
					}
					catch(Exception ex)
					{
						statusMsg = "failed";
						throw new java.lang.Exception("Create par file failed.");
					}
					
					// Delete the BackupTrFiles.
					com.brivoza.mgmt.agent.E1AgentUtils.recursiveDelete(new java.io.File(installPath + java.io.File.separatorChar + "backupTRFiles"));
				}
				else	// Current Deployment Server - Release
				{
					logger.log( Level.FINE, "Tools Release is: " + getptfmappedDriveVersion() + ", no need to create Par file.");
				}
			}
			
			if (step.equals("0") || step.equals("7") )
			{
				
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();
				logger.log( Level.FINE,"Step 7: Copy the JRE from {0} to  the new system version {1} .", new Object[] {jrePath, systemVersionPathMapDrive});
				try{
					// Copies the JRE into the mapped drive system, using the mapped drive backup
					// folder and the download folder.
					copyJREtoLocation(mappedDriveSystemVersionPath, systemVersionPathMapDrive, tempDownLoadPath, jrePath);
				}
				catch(Exception ex)
				{
					try{
						logger.log(Level.FINER,"Exception error, need to roll back system directory from backup system.");
						// Need to Roll back the system directory.
		            	try {										
		                  	 // Both the mapped drive and its backup folder must pass the checks
		                  	 // before system and systemcomp are deleted for the restore.
		                  	 E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getINIDirectoryPaths());
		                  	 E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getINIDirectoryPaths());
		                   E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getDirectoryPathsForValidation());
		                   E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getDirectoryPathsForValidation());		                   
		                }
		                catch (Exception ex2){
		                	
		                  String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory mappedDrive: {0} or systemVersionPathMapDrive:{1} . ",mappedDriveSystemVersionPath, systemVersionPathMapDrive); 
		                  logger.log(Level.WARNING,strMsg);
		                  throw new java.lang.Exception(strMsg);
		        }
				// system and systemcomp are replaced from the foundation backup, and copy results
				// are not checked. The step then throws even when the restore succeeded, so the
				// caller always sees step 7 as failed.
				E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "system"));
				E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "systemcomp"));
				copySystemToVersionPath( systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
				copySystemToVersionPath( systemVersionPathMapDrive, mappedDriveSystemVersionPath, "systemcomp", false);
					}
					catch(Exception ex1)
					{
						statusMsg = "failed";
						String strMsg = MessageFormat.format("Failed to roll back system and systemcomp directory from {0}  to  {1}. The tools release will not proceed.", systemVersionPathMapDrive, mappedDriveSystemVersionPath);
						logger.log( Level.WARNING,strMsg);
						throw new java.lang.Exception(strMsg);
					}
					statusMsg = "failed";
					throw new java.lang.Exception("Change component failed to copy JRE. Restored the original tools release for instance " + instanceName);
				}
			}
			
			if (step.equals("0") || step.equals("8") )
			{
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();
				logger.log( Level.FINE,"Step 8: Copy the system  from  {0} to {1} and to mapped drive {2} .", new Object[] {tempDownLoadPath, installPath, mappedDriveSystemVersionPath});
				
				
				try
            	{
					logger.log( Level.FINE,"Copy the system from the download directory.");
            		try {
						// The download source and both targets are checked before the current
						// system is deleted. A rejected path therefore never reaches the deletes.
						E1AgentUtils.checkForValidDirectory(tempDownLoadPath,      getINIDirectoryPaths());
						E1AgentUtils.checkForValidDirectory(tempDownLoadPath,      getDirectoryPathsForValidation());
						E1AgentUtils.checkForValidDirectory(installPath,           getDirectoryPathsForValidation());
						E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getDirectoryPathsForValidation());
					}
					catch (Exception ex){
						String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory tempDownLoad: {0} or installCurrentPath:{1} or mappedDrive: {2} . ", 
						tempDownLoadPath, installPath, mappedDriveSystemVersionPath ); 
						logger.log(Level.WARNING,strMsg);
						throw new java.lang.Exception(strMsg);
					}
					
					// Each target is deleted before the copy so no old files survive inside the
					// new system. The local install is replaced before the mapped drive.
					E1AgentUtils.recursiveDelete(   new java.io.File(installPath, "system")); // delete current system
					E1AgentUtils.copyDirectory(new java.io.File(tempDownLoadPath, "system"), new java.io.File(installPath) );
					// Copy system components to deployment server
				   
					// Copy system component into mapped drive
					E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "system")); // Delete current system.
					E1AgentUtils.copyDirectory(new java.io.File(tempDownLoadPath, "system"), new java.io.File(mappedDriveSystemVersionPath) );        
            	}
            	catch(Exception ex)
            	{
            		statusMsg = "failed";
            		// Need to copy back the system directory.
            		try{
						logger.log(Level.FINER,"Exception error, need to roll back system directory from  backup system.");
            	// Need to Roll back the system directory.
		            	try {										
		                  	 // The restore source is checked only against the INI paths here.
		                  	 // installPath is checked only against the validation paths.
		                  	 E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive, getINIDirectoryPaths());
		                  	 E1AgentUtils.checkForValidDirectory(installPath,getDirectoryPathsForValidation());
		                  	 E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getDirectoryPathsForValidation());
 		                   E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getDirectoryPathsForValidation());                   
		                }
		                catch (Exception ex2){
		                  String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory installCurrentPath: {0} or  mappedDrive: {1} or systemVersionPathMapDrive: {2}. ",installPath, mappedDriveSystemVersionPath, systemVersionPathMapDrive); 
		                  logger.log(Level.WARNING,strMsg);
		                  throw new java.lang.Exception(strMsg);
		                }
		                E1AgentUtils.recursiveDelete(   new java.io.File(installPath, "system"));
						E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "system")); // Delete current system.
						// Both system folders are restored from the mapped drive backup, not from
						// the local one. Services are then reinstalled, since step 3 removed them.
						copySystemToVersionPath( systemVersionPathMapDrive, installPath, "system", false);
						copySystemToVersionPath( systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
					
					// After a restore this reads the version that is back in place. The step still
					// throws afterwards.
					version  = readDeploymentServerFile (installPath, 0);
					
					// Install the Windows services
					installWindowsService(installPath);
					
            		}
            		catch(Exception ex1)
            		{
						statusMsg = "failed";
						String strMsg = MessageFormat.format("Failed to roll back system  directory from {0}  to  {1}. The tools release will not proceed.", systemVersionPathMapDrive, mappedDriveSystemVersionPath);
						logger.log( Level.WARNING,strMsg);
						throw new java.lang.Exception(strMsg);			
            		}
            		statusMsg = "failed";
            		throw new java.lang.Exception("Change component failed. Restored the original tools release for instance " + instanceName);
            	}
				
				// On success the version and services come from the newly copied system.
				version  = readDeploymentServerFile (installPath, 0);
					
					// Install the Windows services
					installWindowsService(installPath);
					
				
			}
				   
			if (step.equals("0") || step.equals("9") )
			{
				logger.log( Level.FINE,"Step 9: Compress the system in {0} to systemcomp and copy systemcomp to mapped drive {1} .", new Object[] {tempDownLoadPath, mappedDriveSystemVersionPath} );
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();
				
				
				try{
					
					// The download system is compressed into systemcomp. Any failure from here to
					// the copy goes to the rollback below.
					if (!compressSystem( tempDownLoadPath, mappedDriveSystemVersionPath))
					{
						statusMsg = "failed";
						String strMessage = MessageFormat.format("Unable to compress the system directory {0} to create the systemcomp folder", tempDownLoadPath);
						logger.log( Level.WARNING, strMessage );
						throw new java.lang.Exception(strMessage);
					}	
                        	
                  logger.log( Level.FINE,"Download the systemcomp from the download directory.");                
                  // Copy systemcomp into the mapped drive location.
                
                  try {
                    E1AgentUtils.checkForValidDirectory(tempDownLoadPath, getINIDirectoryPaths());
                    E1AgentUtils.checkForValidDirectory(tempDownLoadPath,getDirectoryPathsForValidation());
                    E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getDirectoryPathsForValidation());                    
                  }
                  catch (Exception ex){
                    String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory tempDownLoad: {0}  mappedDrive: {1} . ",tempDownLoadPath,mappedDriveSystemVersionPath); 
                    logger.log(Level.WARNING,strMsg);
                    throw new java.lang.Exception(strMsg);
                  }                					
					
				   E1AgentUtils.copyDirectory(new java.io.File(tempDownLoadPath, "systemcomp"), new java.io.File(mappedDriveSystemVersionPath) );      					   
				}
				catch(Exception ex)
				{
					try{
							statusMsg = "failed";
							logger.log(Level.FINER,"Exception error, need to roll back system directory from  backup system.");
							// Need to Roll back the system directory.
							try {										
								 // This rollback replaces the local system and the mapped drive's
								 // system and systemcomp from the mapped drive backup. It then
								 // reinstalls services and always throws.
								 E1AgentUtils.checkForValidDirectory(installPath,getDirectoryPathsForValidation());
								 E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getDirectoryPathsForValidation());                   
							}
							catch (Exception ex2){
								// The first placeholder shows tempDownLoadPath even though
								// installPath is the one checked.
								String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: (rollback) Error invalid directory installCurrentPath: {0}  mappedDrive: {1} . ",tempDownLoadPath,mappedDriveSystemVersionPath); 
								logger.log(Level.WARNING,strMsg);
								throw new java.lang.Exception(strMsg);
							}
							E1AgentUtils.recursiveDelete(   new java.io.File(installPath, "system"));
							E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "system")); // Delete current system.
							E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "systemcomp"));
					
							copySystemToVersionPath( systemVersionPathMapDrive, installPath, "system", false);
							copySystemToVersionPath( systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
							copySystemToVersionPath( systemVersionPathMapDrive, mappedDriveSystemVersionPath, "systemcomp", false);
					
							version  = readDeploymentServerFile (installPath, 0);
					
							// Install the Windows services
							installWindowsService(installPath);
							}catch (Exception ex1){
								statusMsg = "failed";
								String strMsg = MessageFormat.format("Failed to roll back system and systemcomp directory from {0}  to  {1}. The tools release will not proceed.", systemVersionPathMapDrive, mappedDriveSystemVersionPath);
								logger.log( Level.WARNING,strMsg);
								throw new java.lang.Exception(strMsg);
							}
							statusMsg = "failed";
							throw new java.lang.Exception("Change component failed. Restored the original tools release for instance " + instanceName);
						}
				}
			
			if (step.equals("0") || step.equals("10") )
			{
				logger.log( Level.FINE,"Step 10: Copy OneWorld Client install from download {0} to  current install directory {1} .", new Object[] {tempDownLoadPath, mappedDriveSystemVersionPath} );
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();
				try{
							// The client install on the mapped drive is refreshed from the
							// download folder.
							copyDownLoadOWDir(mappedDriveSystemVersionPath, tempDownLoadPath, true, true);
						}
						catch(Exception ex)
						{
							try{
								logger.log( Level.WARNING,"Error: Roll back.");
				// Need to Roll back the system directory and the OneWorld Client Install directory.
				try {										
		              E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getINIDirectoryPaths());                   
					  E1AgentUtils.checkForValidDirectory(installPath,getDirectoryPathsForValidation());
		              E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath,getDirectoryPathsForValidation());
		              E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getDirectoryPathsForValidation());                     
		    	   }
		    	   catch (Exception ex2){
		        	  String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory installCurrentPath: {0} or  mappedDrive: {1} or systemVersionPathMapDrive: {2}. ",installPath, mappedDriveSystemVersionPath, systemVersionPathMapDrive); 
		            logger.log(Level.WARNING,strMsg);
		            throw new java.lang.Exception(strMsg);
		          }								
				  
				  statusMsg = "failed";
				  logger.log(Level.FINER,"Exception error, need to roll back system directory from  backup system.");
            				E1AgentUtils.recursiveDelete(   new java.io.File(installPath, "system"));
							E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "system")); // Delete current system.
							E1AgentUtils.recursiveDelete(   new java.io.File(mappedDriveSystemVersionPath, "systemcomp"));
							
							
							copySystemToVersionPath(systemVersionPathMapDrive, installPath, "system", false);
							copySystemToVersionPath(systemVersionPathMapDrive, mappedDriveSystemVersionPath, "system", false);
							copySystemToVersionPath(systemVersionPathMapDrive, mappedDriveSystemVersionPath, "systemcomp", false);
							// The client install is put back from the mapped drive backup with
							// both flags false. A false result aborts with its own message, which
							// the outer catch replaces.
							if(!copyDownLoadOWDir(mappedDriveSystemVersionPath, systemVersionPathMapDrive, false, false)){
								statusMsg = "failed";
								String errMsg = MessageFormat.format("Failed to roll back OneWorld Client Install directory from {0}  to  {1}.  The tools release will not proceed.", systemVersionPathMapDrive, mappedDriveSystemVersionPath);
                                logger.log(Level.WARNING, errMsg);
                                throw new java.lang.Exception(errMsg);
							}
				  			logger.log(Level.FINE,"Successfully rolled back OneWorld Client Install directory from {0} to {1}.", new Object[] {systemVersionPathMapDrive, mappedDriveSystemVersionPath});
							
							version  = readDeploymentServerFile (installPath, 0);
					

							// Install the Windows services
							installWindowsService(installPath);
							}catch (Exception ex1){
								statusMsg = "failed";
								throw new java.lang.Exception("Change component failed and the OneWorld Client Install could not be rolled back for instance : " + instanceName);
							}
							statusMsg = "failed";
							throw new java.lang.Exception("Change component failed for OneWorld Client Install directory instance: " + instanceName);
						}
				
			try{
				// The CD Template copy runs only when the current ptf version does not count as
				// pre-9.2.3.0. A failure only sets returnCode to "failed", and later steps still
				// run.
				if (!isPre9230DeploymentServer(getptfVersion())){
				copyIntoESUASUDir(tempDownLoadPath, mappedDriveSystemVersionPath, false);
			    }
			}
			catch(Exception ex2)
			{
				
				returnCode = "failed";
				String strMsg2 = MessageFormat.format("Failed to copy in the CD Template directory {0}  to  {1}.  ",tempDownLoadPath, mappedDriveSystemVersionPath);
				logger.log( Level.WARNING,strMsg2);
			}
						
			}
			
			if (step.equals("0") || step.equals("11") )
			{
			
				logger.log( Level.FINE,"Step 11: Finish up: Update Oraparamini.");
				
				// delete and recreate the multfiles.txt
				String ptfVersion = getptfVersion();
				String systemVersionPathMapDrive  = mappedDriveSystemVersionPath + java.io.File.separatorChar + "foundation_" +  getptfmappedDriveVersion();
				
				try {
						// The mapped drive and its backup folder have to pass the checks before
						// oraparams.ini and jde.ini are changed.
						E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive, getINIDirectoryPaths());
						E1AgentUtils.checkForValidDirectory(mappedDriveSystemVersionPath, getDirectoryPathsForValidation());                    
						E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive, getDirectoryPathsForValidation());                    
				}
				catch (Exception ex){
					String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive Step 11: Error invalid directories: {0} or {1} ",mappedDriveSystemVersionPath, systemVersionPathMapDrive);
					logger.log(Level.WARNING,strMsg);
					throw new java.lang.Exception(strMsg);
				}
				
				
				try {
										
					processOraparamIni(mappedDriveSystemVersionPath, systemVersionPathMapDrive);
					
				}catch (Exception ex2) {
					logger.log(Level.WARNING,"changeComponentWindowsMappedDrive Step 11: Error in processing the oraparams.ini.");
					throw new java.lang.Exception("changeComponentWindowsMappedDrive Step 11: Error in processing the oraparams.ini.");
				}
				
				try {
																	
					// The in-process JVM home in jde.ini follows the bitness of the download.
					checkInHomeJVM(installPath, getDownloadBitness());
					
				}catch (Exception ex2){
					
					logger.log(Level.WARNING,"changeComponentWindowsMappedDrive Step 11: Error in processing the jde.ini for the InProcessJVMHome.");
          throw new java.lang.Exception( "changeComponentWindowsMappedDrive Step 11: Error in processing the jde.ini for the InProcessJVMHome.");
				}
			
				String systemVersionPath = installPath + java.io.File.separatorChar + "foundation_" +  getptfVersion();
				// Reads the mapped drive version after the swap, so with mode 1 this reflects the
				// new system.
				String sysVer  = readDeploymentServerFile (mappedDriveSystemVersionPath , 1);
				getptfmappedDriveVersion();
				//Delete the multfiles.txt file.
				deleteMFFile(mappedDriveSystemVersionPath);
				String ptfVer = "";
				try{
					ptfVer  = readDeploymentServerFile (tempDownLoadPath , 1); 
				}
				catch(Exception ex)
				{
					throw new java.lang.Exception("Read ptf.log fail on the deployment server");
				}
				AddMultFoundationRec(mappedDriveSystemVersionPath, ptfVer, "DEFAULT", true);
				// With compressFlag "1" only the local backup folder is deleted. The mapped drive
				// backup is kept, because updateHTMFile above reads from it.
				if (compressFlag.equals("1")){
					logger.log( Level.FINE,"Finish up: Delete and create multifile.txt and update the InstallManager.html file.");
					try{
						processFeatureINF(mappedDriveSystemVersionPath,ptfVersion);
						changePackageInf( mappedDriveSystemVersionPath, ptfVersion, true, true);
						checkMultfileCreate(mappedDriveSystemVersionPath,ptfVersion, true);
						updateHTMFile(systemVersionPathMapDrive, mappedDriveSystemVersionPath, true);
						try {
							E1AgentUtils.checkForValidDirectory(systemVersionPath,getINIDirectoryPaths());
							E1AgentUtils.checkForValidDirectory(systemVersionPath,getDirectoryPathsForValidation());
						}
						catch (Exception ex){
							String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Invalid directory, systemVersionPath: {0} ",systemVersionPath);
							logger.log(Level.WARNING,strMsg);
							throw new java.lang.Exception(strMsg);
						}
						
						E1AgentUtils.recursiveDelete(   new java.io.File(systemVersionPath) ); // Delete the backup system
					}catch (Exception ex2){
						logger.log( Level.WARNING, "changeComponentWindowsMappedDrive: Error processing step 11, finishing the component swap." );
						throw new java.lang.Exception("changeComponentWindowsMappedDrive: Error processing step 11, finishing the component swap.");
					}	
				}else{
					// Without compression both backups are deleted, but only if the version folder
					// was created by this run. The flag is reset afterwards. If the folder existed
					// before, the flag is not reset here.
					if (!getkeepVersionPath()){
						logger.log( Level.FINE,"Finish up: Delete system version  {0} and {1}.", new Object[] {systemVersionPath, systemVersionPathMapDrive});
						try {
							E1AgentUtils.checkForValidDirectory(systemVersionPath,getINIDirectoryPaths());
							E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getINIDirectoryPaths());
							E1AgentUtils.checkForValidDirectory(systemVersionPath,getDirectoryPathsForValidation());
							E1AgentUtils.checkForValidDirectory(systemVersionPathMapDrive,getDirectoryPathsForValidation());
						}
						catch (Exception ex){
							String strMsg = MessageFormat.format("changeComponentWindowsMappedDrive: Error invalid directory systemVersionPath: {0} or systemVersionPathMapDrive: {1}. ",systemVersionPath, systemVersionPathMapDrive);
							logger.log(Level.WARNING,strMsg);
							throw new java.lang.Exception(strMsg);
						}
						E1AgentUtils.recursiveDelete(   new java.io.File(systemVersionPath) ); // Delete the backup system
						E1AgentUtils.recursiveDelete(   new java.io.File(systemVersionPathMapDrive) ); // Delete the backup system
						setkeepVersionPath(false);
					}
				}

			}
			// This is "success" unless the CD Template copy in step 10 failed.
			return returnCode;
	}
}
