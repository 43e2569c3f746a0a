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
import java.util.logging.Level;
import java.util.logging.Logger;

    /**
     * Managed target for a Deployment Server. It reads settings from a previous oraparam.ini and
     * rewrites jde.ini, InstallManager.htm and package_inf\MultiFile.txt for a new install.
     */
    public class DeploymentServer extends ManagedTarget {

    private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());
    
    
    /**
     * Reads each recognised key from the first line that starts with it, matched
     * case-insensitively, and keeps only that first value. Other lines are ignored and nothing is
     * written back.
     */
    public void getPararmsFromPrevious(String previousOraparamIniFile) throws Exception
    {
        // Search this file for the first line starting with DEFAULT_HOME_LOCATION,
        // DEFAULT_HOME_NAME, PACKAGEINFS, CURRENTRELEASEMASTERPATH, DATABYPATHCODE
        // and CONFIGTOOLTIMEOUTMINS, and retrieve each value from after the equals sign to the end of line.
        
        int defaultHomeLocationIsSet = 0;
        int defaultHomeNameIsSet = 0;
        int packageINFIsSet = 0;
        int currentReleaseMasterPathIsSet = 0;
        int dataByPathCodeIsSet = 0;
        int configToolsTimeoutIsSet = 0;
        int insideFileLocationsSection = 0;
        
        // The file is opened before the path checks, so a missing file fails with the open error
        // rather than the validation message.
        FileInputStream fis = new FileInputStream(previousOraparamIniFile);
        try
        {
            // All three checks must pass: an allowed INI directory, an allowed extension and a
            // validated directory. Any failure is rethrown as one generic message.
            E1AgentUtils.checkForValidDirectory(previousOraparamIniFile, getINIDirectoryPaths());
            E1AgentUtils.checkForValidExtension(previousOraparamIniFile, getINIExtension());
            E1AgentUtils.checkForValidDirectory(previousOraparamIniFile, getDirectoryPathsForValidation());
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("getPararmsFromPrevious: Error invalid directory previousOraparamIniFile: {0}. ", previousOraparamIniFile);
            
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        
        BufferedReader br = new BufferedReader(new InputStreamReader(fis));
        StringBuffer newOraparamFileData = new StringBuffer();
        String strLine;
        try
        {
            // Any exception thrown while reading, including a too-short line in a substring call,
            // becomes the generic "Error processing the file" exception in the catch below.
            while ((strLine = br.readLine()) != null)
            {
                // The offsets skip the key plus one character for '=', so
                // "Default_Home_Location=C:\x" gives "C:\x" (21 + 1 = 22). A space around '='
                // would shift the value.
                if ((defaultHomeLocationIsSet == 0) && strLine.toLowerCase().startsWith("default_home_location"))
                {
                    setDefaultHomeLocation(strLine.substring(22));
                    defaultHomeLocationIsSet = 1;
                    continue;
                }
                else if ((defaultHomeNameIsSet == 0) && strLine.toLowerCase().startsWith("default_home_name"))
                {
                    // 17 characters of key plus '=' gives 18.
                    setDefaultHomeName(strLine.substring(18));
                    defaultHomeNameIsSet = 1;
                    continue;
                }
                else if ((packageINFIsSet == 0) && strLine.toLowerCase().startsWith("packageinfs"))
                {
                    // 11 characters of key plus '=' gives 12.
                    setPackageinfPath(strLine.substring(12));
                    packageINFIsSet = 1;
                    continue;
                }
                else if ((currentReleaseMasterPathIsSet == 0) && strLine.toLowerCase().startsWith("currentreleasemasterpath"))
                {
                    // An empty value is allowed here with only a warning. updateHTMFile later
                    // refuses to work with an empty master path.
                    if (strLine.substring(25).isEmpty())
                    {
                        String extraMessage = MessageFormat.format("getPararmsFromPrevious: The setting for [FileLocations] CurrentReleaseMasterPath in {0} is empty.  This may cause problems later.", previousOraparamIniFile);
                        logger.log(Level.WARNING, extraMessage);
                    }
                    // 24 characters of key plus '=' gives 25.
                    setCurrentReleaseMasterPath(strLine.substring(25));
                    currentReleaseMasterPathIsSet = 1;
                    continue;
                }
                else if ((dataByPathCodeIsSet == 0) && strLine.toLowerCase().startsWith("databypathcode"))
                {
                    // 14 characters of key plus '=' gives 15.
                    setdatabyPathcode(strLine.substring(15));
                    dataByPathCodeIsSet = 1;
                    continue;
                }
                else if ((configToolsTimeoutIsSet == 0) && strLine.toLowerCase().startsWith("configtooltimeoutmins"))
                {
                    // 21 characters of key plus '=' gives 22.
                    setConFigTools(strLine.substring(22));  
                    configToolsTimeoutIsSet = 1;
                }
                else
                {
                    continue;
                }
            }
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("getPararmsFromPrevious: Error processing the file: {0}. ", previousOraparamIniFile);

            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        finally
        {
            try
            {
                br.close();
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("getPararmsFromPrevious: Error closing the {0} file.", previousOraparamIniFile);
                
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
            finally
            {
                try
                {
                    fis.close();
                }
                catch (Exception ex)
                {
                    String message = MessageFormat.format("getPararmsFromPrevious: Error closing the stream of {0} file.", previousOraparamIniFile);
                
                    logger.log(Level.WARNING, message);
                    throw new Exception(message);
                }
            }
        }
    } 
     

    /**
     * Rewrites the path keys of the [SVR] section in c:\windows\jde.ini to match the bitness of
     * the new install. All other lines are copied unchanged, and the file is rewritten with CRLF
     * line endings.
     */
    public void setJDEINIsettings(String newInstallPathRoot) throws Exception
    {
        String jdeIniFile = "c:" + File.separatorChar + "windows" + File.separatorChar + "jde.ini";

        int is64BitInstall = 0;
        int foundSVRSectionInJdeIni = 0;

        logger.log(Level.FINE, "Update the jde.ini setting for the bitness installed.");
     
        // bin64 takes precedence over bin32. If neither exists, is64BitInstall stays 0 and the
        // 32-bit values are written.
        if (new File(newInstallPathRoot + File.separatorChar + "system" + File.separatorChar + "bin64").exists())
        {                       
            is64BitInstall = 1;

        }
        else if (new File(newInstallPathRoot + File.separatorChar + "system" + File.separatorChar + "bin32").exists())
        {
            is64BitInstall = 0;

        }
        
        FileInputStream fis = new FileInputStream(jdeIniFile);
        BufferedReader br = new BufferedReader(new InputStreamReader(fis));
        StringBuffer newIniFileData = new StringBuffer();
        String strLine;	
        try
        {    
            while ((strLine = br.readLine()) != null)
            {
                // Only the path settings inside the [SVR] section are rewritten
                if (strLine.equals("[SVR]"))
                {
                    foundSVRSectionInJdeIni = 1;
                }
                else if (strLine.equals("[INSTALL]"))
                {
                    if (foundSVRSectionInJdeIni == 1)
                    {
                        foundSVRSectionInJdeIni = 0;
                    }
                }
                if (foundSVRSectionInJdeIni == 1)
                {
                    // Matching is by prefix, so a key such as "ObjectPathX" is also replaced.
                    // "libpath" does not match "LibVPath" lines, and "headerpath" does not match
                    // "HeaderVPath" lines, so the order of the checks does not matter for those
                    // pairs.
                    if (strLine.toLowerCase().startsWith("objectpath"))
                    {
                        if (is64BitInstall == 1)
                        {
                            strLine = "ObjectPath=obj64";
                        }
                        else
                        {
                            strLine = "ObjectPath=obj";
                        }
                    }
                    else if (strLine.toLowerCase().startsWith("binpath"))
                    {
                        if (is64BitInstall == 1)
                        {
                            strLine = "BinPath=bin64";
                        }
                        else
                        {
                            strLine = "BinPath=bin32";
                        }
                    }
                    else if (strLine.toLowerCase().startsWith("libpath"))
                    {
                        if (is64BitInstall == 1)
                        {
                            strLine = "LibPath=lib64";
                        }
                        else
                        {
                            strLine = "LibPath=lib32";
                        }
                    }
                    else if (strLine.toLowerCase().startsWith("libvpath"))
                    {
                        if (is64BitInstall == 1)
                        {
                            strLine = "LibVPath=libv64";
                        }
                        else
                        {
                            strLine = "LibVPath=libv32";
                        }
                    }
                    else if (strLine.toLowerCase().startsWith("source"))
                    {
                        strLine = "SourcePath=source";
                    }
                    else if (strLine.toLowerCase().startsWith("headerpath"))
                    {
                        strLine = "HeaderPath=include";
                    }
                    else if (strLine.toLowerCase().startsWith("headervpath"))
                    {
                        strLine = "HeaderVPath=includev";
                    }
                    newIniFileData.append(strLine + "\r\n");

                }
                else
                {
                    newIniFileData.append(strLine + "\r\n");
                 }
            }
            
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("setJDEINIsettings: Error in processing jde.ini {0}. ", jdeIniFile);

            logger.log(Level.WARNING,message);
            throw new Exception(message);
        }
        finally
        {
            try
            {
                br.close();
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("setJDEINIsettings:Error closing the file: {0}.",jdeIniFile);
                
                logger.log(Level.WARNING,message);
                throw new Exception(message);
            }
        }
        // The whole file is read into memory before FileWriter truncates it. Reading and writing
        // the same path at once would lose data.
        BufferedWriter bw = new BufferedWriter(new FileWriter(jdeIniFile));
        try
        {
            bw.write(newIniFileData.toString());
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("setJDEINIsettings: Error in writing to the  jde.ini {0}. ", jdeIniFile);

            logger.log(Level.WARNING,message);
            throw new Exception(message);
        }
        finally
        {
            try
            {
                bw.close();
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("setJDEINIsettings: Error in closing the jde.ini {0}. ",jdeIniFile);

                logger.log(Level.WARNING,message);
                throw new Exception(message);
            }
            finally
            {
                try
                {
                    fis.close();
                }
                catch (Exception ex)
                {
                    String message = MessageFormat.format("setJDEINIsettings: Error in closing the stream to the jde.ini {0}. ",jdeIniFile);
                    
                    logger.log(Level.WARNING,message);
                    throw new Exception(message);
                }
            }
        }
    }
    /*
    *Determine if the install directory is a 64-Bit or 32-bit install.
    * 
    * Throws exception
    * Throws IOexception
     */
    public int checkInstallBitness(String path2test) throws Exception
    {
        int bitness = 32;
        File bin64Dir = new File(path2test + File.separatorChar + "system" + File.separatorChar + "bin64");

	try 
        {
            E1AgentUtils.checkForValidDirectory(bin64Dir.getCanonicalPath(), getINIDirectoryPaths());
            E1AgentUtils.checkForValidDirectory(bin64Dir.getCanonicalPath(), getDirectoryPathsForValidation());
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("checkInstallBitness: Error invalid directory binDir: {0}. ", bin64Dir.getCanonicalPath());
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        if (bin64Dir.exists())
        {
            bitness = 64;
        }
        return bitness;
    }
	
    /*
    Download the respective component to the target system's download location

    File.separatorChar is the OS specific version of '/' or '\'
    File.pathSeparator is an OS-specific version of ':' or ';'
    File.pathSeparatorChar is an OS-specific version of ':' or ';'

    */
    public void downloadParFile(String parFile, String deploymentServerInstallLocation) throws Exception 
    {
        
        String downLoadDir = deploymentServerInstallLocation + File.separatorChar + "TRdownload";

        logger.log(Level.FINE, "Download the new par file to the Deployment server under the TRdowload directory.");
        
        logger.log(Level.FINE, "Delete download file: " + downLoadDir);
     
        // The old download directory is deleted first, so files left from an earlier par file
        // cannot affect the bin64 check below.
        E1AgentUtils.recursiveDelete(new File(downLoadDir));

        logger.log(Level.FINE, "Extracting par file to " + downLoadDir);
        if(!extractComponent(parFile, downLoadDir, true))
        {
            String message = MessageFormat.format("Unable to extract the software component identified by {0} to the temporary location {1}", parFile, downLoadDir);

            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        //Check the bitness of the par file and record it as the new component bitness.
        if (new File(downLoadDir + File.separatorChar + "system" + File.separatorChar + "bin64").exists())
        {                       
            logger.log(Level.FINE, "Deployment server Install is 64-Bit.  Installing component  64-bit.");
            setNewComponentBitness("64");  
        }
        else
        {
            logger.log(Level.FINE, "Deployment server Install is 32-Bit.  Installing component 32-bit.");
            setNewComponentBitness("32");
        }
    }
    
    //Saves a copy of the 32-bit JRE of the new install when the deployment server install is 64-bit
    public void checkAndSaveJre(String deploymentServerInstallLocation, String newInstallPath) throws Exception
    {
        
        int deploymentSvrIsWindows64 = checkInstallBitness(deploymentServerInstallLocation);
        int targetSysIsWindows64 = checkInstallBitness(newInstallPath);
        
        if ((deploymentSvrIsWindows64 == 64) && (targetSysIsWindows64 == 32))
        {
            String save32bitJREPath = newInstallPath + File.separatorChar + "32BitJREsaved";
            String systemJREPath = newInstallPath + File.separatorChar + "system" + File.separatorChar + "jre";
                       
            File destinationJRELocation = new File(save32bitJREPath);
            try
            {
                E1AgentUtils.checkForValidDirectory(destinationJRELocation.getCanonicalPath(), getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(destinationJRELocation.getCanonicalPath(), getDirectoryPathsForValidation());
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("checkAndSaveJre: Error invalid directory save32bitJREPath: {0}  . ", destinationJRELocation.getCanonicalPath());
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
            
            // The destination is created only after it passes validation.
            if(!destinationJRELocation.exists())
            {
                destinationJRELocation.mkdirs();
            }
            
            File copyJRELocation = new File(systemJREPath);
            try
            {
                E1AgentUtils.checkForValidDirectory(systemJREPath, getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(systemJREPath, getDirectoryPathsForValidation());
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("checkAndSaveJre: Error invalid directory systemJREPath: {0}. ", systemJREPath);
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
            
            // A failed copy is logged as a warning and not thrown, so the caller continues.
            if (E1AgentUtils.copyDirectory(copyJRELocation, destinationJRELocation))
            {
                String message = MessageFormat.format("Sucessfully Copied JRE directory" + " from install path {0} to 32 bit saved JRE directory {1}.", systemJREPath, save32bitJREPath);               		
		logger.log(Level.FINE, message);
            }
            else
            {
                String message = MessageFormat.format("Unable to copy jre directory from install path {0} to 32 bit saved JRE directory {1}.", systemJREPath, save32bitJREPath);               		
		logger.log(Level.WARNING, message);
            }                       
        }
    }
    
    /**
     * Appends varTroSaveParam to package_inf\MultiFile.txt, creating the file if needed. No line
     * separator is added, so the caller must include one.
     */
    public void addToPackageInfFile(String deploymentServerInstallLocation, String varTroSaveParam) throws Exception
    {
        String path2Multifile = deploymentServerInstallLocation + File.separatorChar + "package_inf";
                
        File packageINFFile = new File(path2Multifile, "MultiFile.txt");
        logger.log(Level.FINE, "addToPackageInfFile: Write to the MultiFile.txt: " + varTroSaveParam);
        BufferedWriter bw = null;
        //Open up the file and write the values to it.  Close it.
        try
        {
           
            // Validate the package_inf MultiFile.txt path before writing to it
            try
            {
                E1AgentUtils.checkForValidExtension(packageINFFile.getCanonicalPath(), getINIExtension());
                E1AgentUtils.checkForValidDirectory(packageINFFile.getCanonicalPath(), getINIDirectoryPaths());
                E1AgentUtils.checkForValidDirectory(packageINFFile.getCanonicalPath(), getDirectoryPathsForValidation());
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("addToPackageInfFile: Invalid directory, packageINFFile: {0} ", packageINFFile.getCanonicalPath());
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
            
            // FileWriter with append=true keeps the existing entries. A new file is created only
            // when none exists.
            if (packageINFFile.exists())
                    {
                        bw = new BufferedWriter(new FileWriter(packageINFFile,true));
                             
                    }
                    else
                    {
                        bw = new BufferedWriter(new FileWriter(packageINFFile));
                    }
               
            
            bw.write(varTroSaveParam.toString());
                  
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("addToPackageInfFile: Error while writing to the MultiFile.txt save file: {0} error:. ", packageINFFile.getAbsolutePath(), ex);

            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        finally
        {
            try
            {
                if (bw != null)
                {
                    bw.close();
                }
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("addToPackageInfFile: Error in close {0}. ", packageINFFile.getAbsolutePath());
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
        }
    }

    /*
    updateHTMFile -- Updates the InstallManager.htm with the new OEE install path 
     */
    private void updateHTMFile(String deploymentServerInstallLocation, String newInstallPath, boolean upgrade64to64) throws java.lang.Exception
    {
        String newInstallPathUNC = "";
        String currentReleaseMasterPath = "";
        String uncInstallServer = "";
        String releaseFolder = "";
        String clientOneWorldPath = deploymentServerInstallLocation + File.separatorChar + "OneWorld Client Install";
        int updateHTMCode = 0;
        
        logger.log(Level.FINEST, "Process InstallManager.htm file in  " + clientOneWorldPath);
        if (upgrade64to64 == false)
        {
            //Pull the CURRENTRELEASEMASTERPATH from the oraparam.ini file to replace the server value at the top of the installManager.htm 
            currentReleaseMasterPath = getCurrentReleaseMasterPath();

            // An empty master path would make the UNC parsing below fail, so it is rejected first
            // with a clear message.
            if (currentReleaseMasterPath.isEmpty())
            {
               String message = MessageFormat.format("updateHTMFile: The CurrentReleaseMasterPath in the oraparam.ini is empty.  Cannot update InstallManager.htm file in {0}. ", clientOneWorldPath);
               logger.log(Level.WARNING, message);
               throw new Exception(message);
            }     
            // CurrentReleaseMasterPath should be in UNC format in the form of: \\JDE-HOST-FQDN\MASTERRLSTG\1032\ 
            uncInstallServer = currentReleaseMasterPath.substring(2, currentReleaseMasterPath.indexOf('\\', 3)).toUpperCase();
            releaseFolder = getCurrentRelease();
            // Example: server "HOST" and release "E920" give "\\HOST\E920", then
            // "\\HOST\E920\OneWorld Client Install\".
            newInstallPathUNC = "\\\\" + uncInstallServer + File.separatorChar + releaseFolder;
            newInstallPathUNC.trim();            
            newInstallPathUNC = newInstallPathUNC + File.separatorChar +  "OneWorld Client Install" + File.separatorChar;
        }
        else
        {
            newInstallPathUNC = newInstallPath + File.separatorChar +  "OneWorld Client Install" + File.separatorChar;        
        }
        
        
        File htmFileToUpdate = new File(clientOneWorldPath, "InstallManager.htm");
        try
        {
            E1AgentUtils.checkForValidDirectory(htmFileToUpdate.getCanonicalPath(), getINIDirectoryPaths());
            E1AgentUtils.checkForValidExtension(htmFileToUpdate.getCanonicalPath(), getINIExtension());
            E1AgentUtils.checkForValidDirectory(htmFileToUpdate.getCanonicalPath(), getDirectoryPathsForValidation());
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("updateHTMFile: Error invalid directory htmFile: {0}  . ", htmFileToUpdate.getCanonicalPath());
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        FileInputStream fisInstallHTM = new FileInputStream(htmFileToUpdate);
        BufferedReader br = new BufferedReader(new InputStreamReader(fisInstallHTM));
        StringBuffer newOracleFileData = new StringBuffer();
        String strInstallManLine;
        //Keeps track if OEE line exists
        int oeeDetected = 0;
        try
        {
            while ((strInstallManLine = br.readLine()) != null)
            {
                //This looks for the environment specific value in the OEE line 
                if (oeeDetected == 0)
                {
                    if (strInstallManLine.toLowerCase().contains("oee12setup"))
                    {
                        oeeDetected = 1;
                        strInstallManLine = strInstallManLine.trim();
                                                
                        // If the line already names the UNC server, it is kept and the file is not
                        // rewritten.
                        if (strInstallManLine.toUpperCase().contains(uncInstallServer))
                        {
                            updateHTMCode = 0;
                        }
                        else
                        {
                            int indexAfterLinkEquals = strInstallManLine.indexOf("link=");
                            // The split lands 6 characters past the start of "link=", one
                            // character beyond the 5-character "link=" itself. This keeps the
                            // character after '=' (for example, an opening quote) in front of the
                            // inserted path.
                            String originalStringBeforeLink = strInstallManLine.substring(0, indexAfterLinkEquals + 6);
                            String originalStringAfterLink = strInstallManLine.substring((indexAfterLinkEquals + 6));
                            // The line was trimmed above, so fixed 12-space indentation is
                            // restored here.
                            strInstallManLine = "            " + originalStringBeforeLink + newInstallPathUNC + originalStringAfterLink;
                            updateHTMCode = 1;
                            
                            String message = MessageFormat.format("OEE path in InstallManager.htm of version directory:  {0}. ", strInstallManLine);               		
		            logger.log(Level.FINE, message);
                        }
                    }
                }
                newOracleFileData.append(strInstallManLine + "\r\n");
            }
        }
        catch (Exception ex)
        {
            String message = MessageFormat.format("updateHTMFile:Error processing the file: {0}.", htmFileToUpdate);

            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        finally
        {
            try
            {
                br.close();
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("updateHTMFile:Error closing the file: {0}.", htmFileToUpdate);
                
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
        }
        // The file is rewritten only when the OEE line changed. An unchanged file keeps its
        // original line endings.
        if (updateHTMCode == 1)
        {
            BufferedWriter bw = new BufferedWriter(new FileWriter(htmFileToUpdate));
            try
            {
                bw.write(newOracleFileData.toString());
            }
            catch (Exception ex)
            {
                String message = MessageFormat.format("updateHTMFile: Error writing the file: {0}, ", htmFileToUpdate.getAbsolutePath());

                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
            finally
            {
                try
                {
                    bw.close();
                }
                catch (Exception ex)
                {
                    String message = MessageFormat.format("updateHTMFile: Error closing the file: {0}.", htmFileToUpdate.getAbsolutePath());
                    
                    logger.log(Level.WARNING, message);
                    throw new Exception(message);
                }
                finally
                {
                    try
                    {
                        fisInstallHTM.close();
                    }
                    catch (Exception ex)
                    {
                        String message = MessageFormat.format("updateHTMFile: Error closing the stream to the file: {0}.", htmFileToUpdate.getAbsolutePath());

                        logger.log(Level.WARNING, message);
                        throw new Exception(message);
                    }
                }
            }
        }
    }
}
