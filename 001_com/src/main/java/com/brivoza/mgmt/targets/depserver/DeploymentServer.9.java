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

public class DeploymentServer extends ManagedTarget  {

    private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());

 /*
     *FUNCTION: changePackageInf  
     *process all package inf files in the package_inf directory: 
     * 1) replace the default SSYS source path in the [FILE] section. 
     * 2) customize feature file(*.INF) names in the [FEATURE] section, e.g. planningplm.inf becomes planningplm_<version>.inf
     * 3) add an MD string to the multifile.txt save file with action type 20
     * 
     * @param  outputDir    directory holding the package_inf folder
     * @param  version      foundation version
     * @param  mappedDrive  take the release folder from the master path
     * @param  mode         save the changed package inf files and use the foundation folder
     * @throws Exception    throw a Exception with the customized message.
     */
    private void changePackageInf(String outputDir, String version, boolean mappedDrive, boolean mode) throws Exception {
       
    	// The package_inf folder is validated against both the INI directory list and the general
    	// validation list before any file in it is read or rewritten. Any failure here is reported
    	// as an invalid directory, whatever the cause.
    	File packageInfDir = new File(outputDir + File.separatorChar + "package_inf");
    	
    	try {
    		
    		E1AgentUtils.checkForValidDirectory(packageInfDir.getCanonicalPath(), getINIDirectoryPaths());
			E1AgentUtils.checkForValidDirectory(packageInfDir.getCanonicalPath(), getDirectoryPathsForValidation());
	      
    	}
    	catch(Exception e) {
    		String errMessage = MessageFormat.format( "changePackageInf: Error invalid directory folder: {0}. ",packageInfDir.getCanonicalPath());
			logger.log(Level.WARNING, errMessage);   
			throw new Exception(errMessage);
    	}
		
		logger.log(Level.FINE,"Process package inf files: "+packageInfDir.getPath());
		try {
			// Errors from individual files are rethrown with one generic message, so the first
			// failing file stops the rest of the folder.
			listFilesForFolder(packageInfDir, version, outputDir, mappedDrive, mode);
		}
		catch (Exception e) {
			String errMessage = MessageFormat.format( "changePackageInf:Error processing the package inf file in directory {0}.",packageInfDir.getPath());
				logger.log(Level.WARNING, errMessage);
				throw new Exception(errMessage);
		}
	}
	

    
    /**
     * Only plain files directly in packageInfDir are processed. Subdirectories are skipped and not
     * searched.
     */
    private void listFilesForFolder(final File packageInfDir, String version, String outputDir, boolean mappedDrive, boolean mode) throws Exception {
    	
    	for (final File fileEntry : packageInfDir.listFiles()) {
            if (fileEntry.isDirectory()) {
               // Do Nothing
            } else {
                logger.log(Level.FINEST, "listFilesForFolder "+fileEntry.getPath()+ "  " +version );
                try {
					processPackageInf( outputDir, fileEntry.getPath(),version, mappedDrive, mode);
				} catch (Exception e) {
					String errMessage = "listFilesForFolder:Error processing the package inf files: "+e;
					logger.log(Level.WARNING, errMessage);
					throw new Exception(errMessage);
				}
               
            }
        }
    } 

	/* processPackageInf()
	 * FUNCTION: Modify the selected package inf file
	 * return: void
	 * param outputDir :directory of the multifile.txt save file
	 * param file :package inf file
	 * param version :foundation version
	 * param mappedDrive :take the release folder from the master path
	 * param mode :save the changed package inf file and use the foundation folder
	 * throws Exception
	 */

	private void processPackageInf(String outputDir, String file, String version,  boolean mappedDrive, boolean mode) throws Exception {
		logger.log(Level.FINEST,"Process package inf file: "+file);
		String currentRelease = "";
		String jdeDirectory;
		String type;
		boolean isSSYSChanged = false;
		boolean isFeatureChanged = false;
		
		String foundation = "foundation_"+version;
		String  fileMasterPath = getCurrentReleaseMasterPath();
		if( fileMasterPath.isEmpty() ){
    		String errMessage = MessageFormat.format("processPackageInf: The CurrentReleaseMasterPath in the oraparam.ini is empty.  Cannot update {0}. ",file );
			logger.log(Level.WARNING, errMessage);   
			throw new Exception(errMessage);		
    	}
    
    	logger.log(Level.FINEST,"Current Release : "+fileMasterPath);
    	
    	// The master path is expected in UNC form, for example \\DEPSRV\E920. The search starts at
    	// index 3 to skip the leading "\\" and at least one host character, so endDeviceIndex
    	// marks the backslash after the host. A path with no further backslash gives -1, and the
    	// substring call then throws.
    	int endDeviceIndex = fileMasterPath.indexOf('\\', 3);
		// With \\DEPSRV\E920 the device is "DEPSRV" and, on a mapped drive, currentRelease is
		// "E920". The device is upper-cased so the MD entry and the rebuilt paths use one
		// spelling.
		String device = fileMasterPath.substring(2,endDeviceIndex).toUpperCase();
        
		if(mappedDrive) {  // mapped drive: take the release folder from the master path
			currentRelease = fileMasterPath.substring(endDeviceIndex+1);
			jdeDirectory = "\\\\"+device + File.separatorChar + currentRelease;
		}
		else {
			jdeDirectory = "\\\\"+device + File.separatorChar + getCurrentRelease();
		}
		jdeDirectory.trim();
		// This is the default SSYS location the package inf is compared against, for example
		// \\DEPSRV\E920\systemcomp.
		String pkgInfPath = jdeDirectory + File.separatorChar + "systemcomp";
		logger.log(Level.FINEST,"Current pkgInfPath : "+pkgInfPath);
		
		String packageName = "";
		String pathCode = "";
		FileInputStream fstream = new FileInputStream(file);
		BufferedReader br = new BufferedReader(new InputStreamReader(
				fstream));
		StringBuffer buffer = new StringBuffer();
		String line; // String that holds current file line
		try {
			// Read current file line by line
			int readSSYS = 0;
			int readPackageName = 0;
			int readPathCode = 0;
			int isInFeatureList = 0;
			// Each line is matched by at most one branch of this else-if chain, in the order
			// shown. PackageName, pathCode and SSYS are each taken from their first occurrence
			// only; later occurrences are copied unchanged.
			while ((line = br.readLine()) != null) {
				
				
				if (readPackageName == 0 && line.toLowerCase().startsWith("packagename")) {
					line = line.trim();
					// The key is matched case-insensitively but cut by the fixed key length, so
					// any text after "=" is kept as the value, including surrounding blanks inside
					// the value.
					packageName = line.substring("PackageName=".length());
					readPackageName = 1;
				}
				else if (readPathCode == 0 && line.toLowerCase().startsWith("pathcode")) {
					line = line.trim();
					pathCode = line.substring("pathCode=".length());
					readPathCode = 1;
				}
				
				//Update the [FILES] section
				else if ( readSSYS == 0 && line.startsWith("SSYS") ) {
					line = line.trim();
					pkgInfPath = pkgInfPath.trim();
					String ssysPath = line.substring("SSYS=".length()).toLowerCase();
					String defaultPath = pkgInfPath.toLowerCase();
					logger.log(Level.FINEST,"Compare 2 paths for SSYS : "+defaultPath+" and "+ssysPath);
					//update SSYS path in the package_inf
					if(ssysPath.equals(defaultPath) ){
						line = "SSYS="+jdeDirectory+File.separatorChar+foundation+File.separatorChar+"systemcomp";
						isSSYSChanged = true;
						String message = MessageFormat.format("Update package inf {0} default path for SSYS to  {1}. ",file, line );
						logger.log(Level.FINE, message);
					}
					readSSYS = 1;
				}	
				
				//update the [FEATURE] section
				else if ( isInFeatureList == 0 &&  line.equalsIgnoreCase("[FEATURE]") ){
					isInFeatureList = 1;
				}
				else if ( isInFeatureList != 0  ){
					if ( line.startsWith("[") ){
						// The closing section header is not checked again for [FEATURE] in the
						// same pass, so a second [FEATURE] header right after the feature list is
						// treated as an ordinary line.
						isInFeatureList = 0;
					}
					else {
						boolean isFindFeature = DeploymentServer.checkForValidFeature(line, this.getNameOfFeatures() ); 
						if (isFindFeature){
							String feature = line.substring(0, line.toLowerCase().indexOf(".inf"));
							line = feature+"_"+version+".inf";
							isFeatureChanged = true;
							logger.log(Level.FINE,"processPackageInf: Changed feature to"+line+"of package:"+file);	
						}
					}
				}   
				// Every line is rewritten with CRLF endings, whatever the original file used.
				buffer.append(line+"\r\n");

			}
		}
		catch (Exception e){
			String errMessage = MessageFormat.format("processPackageInf: Error in closing {0} ",file);
				logger.log(Level.WARNING, errMessage);
				throw new Exception(errMessage);
		}
		finally {
			// Close the input stream
			try {
					br.close();
			}
			catch (Exception e){
				String errMessage = MessageFormat.format("processPackageInf: Error closing the {0} file.",file);
				logger.log(Level.WARNING, errMessage);
				throw new Exception(errMessage);
			}
		}
		
		//if package inf is changed, save it.	
		if ( ( isSSYSChanged || isFeatureChanged) &&  (mode) ){
			
			// Create file and save changes when package inf changed
			logger.log(Level.FINE,"Save the processed package inf file: "+file);
			BufferedWriter out = new BufferedWriter(new FileWriter(file));
			try {
				
				out.write(buffer.toString());
			}
			catch (Exception e ){
				String errMessage = MessageFormat.format("processPackageInf: Error in writing {0} ",file);
				logger.log(Level.WARNING, errMessage);
				
			}
			finally {
				// close the Output stream
				try {
					out.close();	
				}
				catch (Exception e ){
					String errMessage = MessageFormat.format("processPackageInf: Error in closing the file of {0} ",file);
					logger.log(Level.WARNING, errMessage);
					
				}
				finally {
					try {
						fstream.close();
					}
					catch (Exception e ){
						String errMessage = MessageFormat.format("processPackageInf: Error in closing the stream of {0} ",file);
						logger.log(Level.WARNING, errMessage);
					}
				}
			}
		}
		
		// The MD entry depends only on the SSYS change, not on mode. It is added even when the
		// package inf itself is not saved.
		if( isSSYSChanged ){
			//add "MD" entry to the multifile.txt file
			
			String newVersion = version;
			String versionNumber = newVersion.replace(".", "");
			int index = 4;
			String shortVersion = versionNumber.substring(0, index);
	
			type = "20";
		
	        String checkInfo;
	        
			String devRelease;
			
       	 	if ( mappedDrive ) {
       	 		devRelease = File.separatorChar+currentRelease+File.separatorChar;
       	 	}
       	 	else {
       	 			devRelease = File.separatorChar+getCurrentRelease()+File.separatorChar;
       	 	}
			if ( mode ) {	
				// The version is reassigned only after the file loop, so feature names above
				// always carry the dotted version. In the MD entry it becomes "F9210" in
				// foundation mode, or "DEFAULT" otherwise.
				version = "F"+newVersion.replace(".", "");
				checkInfo = foundation;
				devRelease += (foundation+File.separatorChar);
			}
			else {
				version = "DEFAULT";
				checkInfo = "DEFAULT";
			}
			
			String pathChSaveFile = devRelease + "system";
	        
	        // The fields are comma-separated and the entry ends with ":". The field order is
	        // fixed: MD, package, path code, release, type, short version, version, check folder,
	        // device, save path, bitness.
	        String scriptEntry = "MD,"+packageName+","+pathCode+","+getCurrentRelease()+","+type+","+shortVersion+","+
	        		version + "," + checkInfo + "," + device + "," + pathChSaveFile + "," + getFoundationBitnessFromVersion(versionNumber) + ":";
			addToPackageInfFile(outputDir, scriptEntry);
			
	    }
		
		
    }
	
	/* AddMultFoundationRec()
	 * FUNCTION:add string MF to the multifile.txt save file in order to update the package tables
	 * return: void
	 * param outputDir :directory of the multifile.txt save file
	 * param version :foundation version
	 * param installname :DEFAULT or the name of the foundation install
	 * param mappedDrive :take the release folder from the master path
	 * throws Exception
	 */

	private void AddMultFoundationRec(String outputDir, String version, String installname, boolean mappedDrive) throws Exception {
		logger.log(Level.FINE,"Add string to the multifile.txt to update the package tables.");
		String type;
		String currentRelease = "";
		String jdeDirectory;
		
       
    	String  fileMasterPath = getCurrentReleaseMasterPath();
    	if( fileMasterPath.isEmpty() ){
    		String errMessage = MessageFormat.format("AddMultFoundationRec: The CurrentReleaseMasterPath in the oraparam.ini is empty.  Cannot add string to the multifile.txt to update the package tables.","");
			logger.log(Level.WARNING, errMessage);   
			throw new Exception(errMessage);		
    	}
    
    logger.log(Level.FINEST,"Current Release : "+fileMasterPath);
        
		int endDeviceIndex = fileMasterPath.indexOf('\\', 3);
		String device = fileMasterPath.substring(2,endDeviceIndex).toUpperCase();
        
		if(mappedDrive) { // mapped drive: take the release folder from the master path
			currentRelease = fileMasterPath.substring(endDeviceIndex+1);
			jdeDirectory = "\\\\"+device + File.separatorChar + currentRelease;
			jdeDirectory.trim();
			logger.log(Level.FINEST,"Current jdeDirectory for Mapped drive : "+jdeDirectory);
		}
		else {
			jdeDirectory = "\\\\"+device + File.separatorChar + getCurrentRelease();
			jdeDirectory.trim();
			logger.log(Level.FINEST,"Current jdeDirectory : "+jdeDirectory);
		}
		
		// Type 10 is the default. It becomes 20 only when the mode text contains "Release", which
		// is case-sensitive.
		type = "10";
		if(getMode().contains("Release")) {
			type = "20";
		}
		
		String versionNumber = version;
		versionNumber = versionNumber.replace(".", "");
		int index = 4;
		versionNumber = versionNumber.substring(0, index);
        String origDir;
        
        if( mappedDrive ) {
	        origDir = File.separatorChar+currentRelease+File.separatorChar;
        }
        else {	
        	origDir = File.separatorChar+getCurrentRelease()+File.separatorChar;
        }
      
        String checkFolder;
		// "DEFAULT" is compared case-sensitively. Any other install name is treated as a
		// foundation install and gets the foundation_<version> folder, both as the check folder
		// and in the save path.
		if(installname.equals("DEFAULT")) {
			checkFolder = installname;
		}
		else{
			checkFolder = "foundation_"+version;
			origDir += (checkFolder+File.separatorChar);
		}
		
		String pathChSaveFile = origDir + "system";

		String scriptFile = "MF,"+getCurrentRelease()+","+type+","+versionNumber+","+installname+","+checkFolder+","+device+","+pathChSaveFile+","+getFoundationBitnessFromVersion(version)+":";
		try {
			// A failure writing the MF entry is logged and not thrown, so the caller continues
			// without the package-table record.
			addToPackageInfFile(outputDir, scriptFile);
		}
		catch (Exception e) {
			String errMessage= "Error while writing to the MultiFile.txt save file: "+scriptFile + "Error: " + e;			
			logger.log(Level.WARNING, errMessage);
		}
	}

 /*  Reads the settings from the previous oraparam.ini and writes them into the
  *  oraparam.ini below outputDir, replacing the first line of each of:
  *  DEFAULT_HOME_LOCATION, DEFAULT_HOME_NAME, PackageInfs, CurrentReleaseMasterPath,
  *  SourceTnsnamesPath, DataByPathCode and ConfigToolTimeoutMins.
  */
    public void processOraparamIni(String outputDir, String previousDir) throws Exception {
		
		String file = outputDir + File.separatorChar + "OneWorld Client Install" + File.separatorChar + "install"
				+ File.separatorChar + "oraparam.ini";
		String previousFile = previousDir + File.separatorChar + "OneWorld Client Install" + File.separatorChar + "install"
				+ File.separatorChar + "oraparam.ini";

		boolean isPackageInfsChanged      			= false; 
    	boolean isCurrentReleaseMasterPathChanged 	= false;
    	boolean isSourcetnsnamesChanged         	= false;
    	boolean isConFigToolsChanged         	 	= false;
    	boolean isdatabyPathcodeChanged           	= false;
    	boolean isDefaultHomeLocationChanged		= false;
    	boolean isDefaultHomeNameChanged       		= false;

	
		//get params from the previous oraparam.ini file
		
		logger.log(Level.FINE,"getPararmsFromPrevious "+previousFile);
		try {
			// This must run before the rewrite, because the getters used below return the values
			// it loads.
			getPararmsFromPrevious(previousFile);
		}
		catch (Exception e){
			String errMessage = MessageFormat.format("processOraparamIni: Error in processing previous oraparams.ini: {0}. ", previousFile );
			logger.log(Level.WARNING, errMessage);
			throw new Exception(errMessage);
		}
		
		// The input stream is opened before the path is validated, so a missing file fails here
		// and not in the validation below.
		FileInputStream fstream = new FileInputStream(file);
		
		try {
			E1AgentUtils.checkForValidDirectory(file, getINIDirectoryPaths());
			E1AgentUtils.checkForValidExtension(file,this.getINIExtension() );
			E1AgentUtils.checkForValidDirectory(file, getDirectoryPathsForValidation());	
		}
		catch(Exception e ) {
			String errMessage = MessageFormat.format( "processOraparamIni: Error invalid directory oraparamIniFilea: {0}. ",file);
			logger.log(Level.WARNING, errMessage);
			throw new Exception(errMessage);
		}
		
		BufferedReader br = new BufferedReader(new InputStreamReader( fstream));       
		// Holds text file once referenced file modification is applied
		StringBuffer buffer = new StringBuffer();
		try {
			// original line being processed that will hold 'current line
			String line;
			while ((line = br.readLine()) != null ) {
				if ( isDefaultHomeLocationChanged == false && line.toLowerCase().startsWith("default_home_location") ) {  
					line = "DEFAULT_HOME_LOCATION="+ getDefaultHomeLocation();
					isDefaultHomeLocationChanged = true;
					 logger.log(Level.FINE, "Update oraparam.ini setting DEFAULT_HOME_LOCATION to {0}.",  new Object[]{line});
				}
				else if ( isDefaultHomeNameChanged == false && line.toLowerCase().startsWith("default_home_name" ) ) { 
					line = "DEFAULT_HOME_NAME=" + getDefaultHomeName();
					isDefaultHomeNameChanged = true;
					 logger.log(Level.FINE, "Update oraparam.ini setting DEFAULT_HOME_NAME to {0}.",  new Object[]{line});
				}
				
				else if (isPackageInfsChanged == false && line.toLowerCase().startsWith("packageinfs")) {
					// Update packageinfs path
					line = "PackageInfs=" + getPackageinfPaths();
					isPackageInfsChanged = true;
					 logger.log(Level.FINE, "Update oraparam.ini setting PackageInfs to {0}.",  new Object[]{line});
				}
				
				else if (isCurrentReleaseMasterPathChanged == false && line.toLowerCase().startsWith("currentreleasemasterpath")) {
					line = "CurrentReleaseMasterPath=" + getCurrentReleaseMasterPath();
					
					// The line has already been built, but an empty master path aborts the whole
					// rewrite before anything is written. The original file stays unchanged.
					if( getCurrentReleaseMasterPath().isEmpty() ) {
						String errMessage = MessageFormat.format("processOraparamIni: The CurrentReleaseMasterPath in the previous oraparam.ini is empty.  Cannot update the current oraparam.ini.","");
						logger.log(Level.WARNING, errMessage);
						throw new Exception(errMessage);
					}
			    	
		    		isCurrentReleaseMasterPathChanged = true;
		    		logger.log(Level.FINE, "Update oraparam.ini setting CurrentReleaseMasterPath to {0}.",  new Object[]{line});
				}
				else if (isSourcetnsnamesChanged==false && line.toLowerCase().startsWith("sourcetnsnamespath")) {
					// Update sourcetnsnamespath	
					line = "SourceTnsnamesPath=" + getSourceTnsname();
					isSourcetnsnamesChanged = true;
					logger.log(Level.FINE, "Update oraparam.ini setting SourceTnsnamesPath to {0}.",  new Object[]{line});
				}
				else if (isdatabyPathcodeChanged == false && line.toLowerCase().startsWith("databypathcode")) {
					line ="DataByPathCode="+getdatabyPathcode();
					isdatabyPathcodeChanged = true;
					logger.log(Level.FINE, "Update oraparam.ini setting DataByPathCode to {0}.",  new Object[]{line});
				}
				else if (isConFigToolsChanged == false && line.toLowerCase().startsWith("configtooltimeoutmins")) {
					line ="ConfigToolTimeoutMins="+getConFigTools();
					isConFigToolsChanged = true;
					logger.log(Level.FINE, "Update oraparam.ini setting ConfigToolTimeoutMins to {0}.",  new Object[]{line});
				}

				buffer.append(line + "\r\n");
			}
		}	
		catch (Exception e ) {
			String errMessage = MessageFormat.format("processOraparamIni: Error processing the oraparams.ini file: {0}. ",file );
			logger.log(Level.WARNING, errMessage);
			throw new Exception(errMessage);
		} 
		finally {
				// Close the input stream
				try {
					br.close();
				}
				catch (Exception e){
					String errMessage = MessageFormat.format("processOraparamIni: Error closing the {0} file.",file);
					logger.log(Level.WARNING, errMessage);
					throw new Exception(errMessage);
				}
		}
		
		
		// Creating the FileWriter truncates the file at once. If the validation below then fails,
		// the file is left empty, because the buffered content is only written afterwards.
		BufferedWriter out  = new BufferedWriter(new FileWriter(file));
		try {
			E1AgentUtils.checkForValidDirectory(file, getINIDirectoryPaths());
			E1AgentUtils.checkForValidExtension(file,this.getINIExtension() );

			E1AgentUtils.checkForValidDirectory(file, getDirectoryPathsForValidation());	
		}
		catch(Exception e ) {
			String errMessage = MessageFormat.format( "processOraparamIni: Error invalid directory oraparamIniFileb: {0}. ",file);
			logger.log(Level.WARNING, errMessage);
			throw new Exception(errMessage);
		}
				
		try {		
			out.write(buffer.toString());
		}
		catch (Exception e ) {
			String errMessage = MessageFormat.format("processOraparamIni: Error writing to the oraparamIni File: {0}. ", file);
			logger.log(Level.WARNING, errMessage);
			throw new Exception(errMessage);
		}
		finally {
				try { 
						out.close();
				}
				catch (Exception e ) {
					String errMessage = MessageFormat.format("processOraparamIni: Error closing the oraparamIni File: {0}. ", file);
					logger.log(Level.WARNING, errMessage);
					throw new Exception(errMessage);
				}
				finally {
					try {
						// The input stream is closed again here, after br.close() has already
						// closed it through the reader chain.
						fstream.close();
					}
					catch (Exception e ) {
						String errMessage = MessageFormat.format("processOraparamIni: Error closing the stream oraparamIni File: {0}. ", file);
						logger.log(Level.WARNING, errMessage);
						throw new Exception(errMessage);
					}
				}
			
		}
	}


}
