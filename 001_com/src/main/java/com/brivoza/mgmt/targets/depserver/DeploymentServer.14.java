package com.brivoza.mgmt.targets.depserver;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DeploymentServer extends ManagedTarget {
   
	private static Logger logger = Logger.getLogger(
			DeploymentServer.class.getName()
		);
		
	private void findStartMenuJDE() throws Exception {
		  String daFilePath = "";
			String allUsersStartMenu="";		
		   try {
			  allUsersStartMenu = getSpecialFolder("AllUsersStartMenu");		
		   } catch (Exception e) {
			   logger.log(Level.WARNING, "findStartMenuJDE: Error in getting special folder {0}."); 
			   throw new Exception("findStartMenuJDE: Error in getting special folder {0}.");				    
		   }
		   //need to look for folder
		   File startFiles = new File(allUsersStartMenu);
		   try{
			   E1AgentUtils.checkForValidDirectory(startFiles.getCanonicalPath(), getINIDirectoryPaths());
		   }catch( Exception e){
			   String msg = MessageFormat.format("findStartMenuJDE: Error invalid directory folder: {0}. ", startFiles.getCanonicalPath());
			   logger.log(Level.WARNING, msg); 
			   throw new Exception(msg);
		   }   
						
			listFilesForFolderShortcut(startFiles, false);		
	 }

	 //walk the folder and its subfolders until a shortcut has been processed
	 private boolean listFilesForFolderShortcut(final File folder, boolean foundit) { 
		 if (!foundit) {
		    for (final File fileEntry : folder.listFiles()) {       
		        if (!fileEntry.isDirectory()) {     
		                   foundit = processProgramFolder(fileEntry.getPath());                     
		        }
		        else{       
		         foundit = listFilesForFolderShortcut(fileEntry, foundit);         
		       }
		        if (foundit)
		        	break;
		     }
		 }
		 return foundit;
		}

	 private boolean processProgramFolder(String currentFile){	  
		 if (currentFile.contains("JD Edwards")){
			 File oFile = new File(currentFile);
			 if (oFile.exists()){
				 oFile.delete();		 
			 }
			 return createShortcuts(getInstallPath(),"",false, currentFile);
		 }
		 return false;
	 }
	 
	 private void deleteMFFile(String installPath){
		 String packageInf = getInstallPath() + File.separatorChar + "package_inf";
		 //need to check if existing
		 File mfFn = new File(packageInf, "MultiFile.txt");
		 if (mfFn.exists()){
			 logger.log(Level.FINE,"Delete the MultiFile from  " + packageInf);
			 mfFn.delete();		 
		 }
	 }
	 
	 
	 public void setEnvironmentPathfromReg() throws Exception{
		 String scriptFn = getScriptDir() + File.separatorChar + "RegEnvVarPathPath.reg";
			String reg = "HKLM\\SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment";
			 
			//get the Path directly from the registry
			File scriptFile = new File(scriptFn);
			if (scriptFile.exists()){
				scriptFile.delete();
			}
			
			String[] scriptCmd = {"reg.exe", "export", reg, scriptFn, "-y", "-reg:32"};

			E1AgentUtils.CommandLineReader clr =E1AgentUtils.CommandLineReader.getInstance(scriptCmd);				
			int exitcode = clr.getExitCode();
			if (exitcode != 0) {
				logger.log(Level.WARNING, "setEnvironmentPathfromReg:The export of the registry to {0} to get the Path {1} failed: {2}",new Object[] { scriptFn, reg, clr.getStderr()});	
				return;
			}
		 
			//read the file, and get the reg path information.
			if (scriptFile.exists()){
				
				//read it
				InputStreamReader fr = new InputStreamReader(new FileInputStream(scriptFn),"UTF-16");
				BufferedReader br = new BufferedReader(fr);
				try {	
					String thepath="";
					String val="";
					String currentLine;
					
					while ((currentLine = br.readLine()) != null) {
						if (currentLine.toLowerCase().startsWith("\"path\"")){
			
							//the path may be hex, but maybe not.  
							//depends on if the user has modified the path
							if (currentLine.contains("hex")){
								
								String thePathLine = currentLine;
							
								//want the text after the hex
								String afterHex="";
								afterHex = thePathLine.split(":")[1];

								logger.log(Level.FINE,"setEnvironmentPathfromReg: Incoming PATH from environment setting in registy: " + afterHex);

								//current path, not final
								String thePath = "";
								boolean atend = false;
								while (!atend) {

									//the text for this specific line								
									String t = convertHexToString(afterHex);
									
									thePath = thePath + t;
									
									currentLine = br.readLine();
									
								 atend = (currentLine.contains("=")) ? true: false;
								 if (!atend) {

									currentLine = currentLine.trim();
									
									//strip off the leading 00 of a continuation line
									if (currentLine.startsWith("00")){
										afterHex = currentLine.substring(3);
									}
									else{
										afterHex = currentLine;
									}	
								  }
								  else{   
									logger.log(Level.FINE,"setEnvironmentPathfromReg: Set environment path hex,  final string: " + thePath);	
									setEnvVariable(thePath);
								 }
							   }
						 }
						else { 	
							//strip off the key
							String thePath = currentLine.split("=")[1];
							//strip off the leading "
							thePath = thePath.substring(1);
							//replace the closing " with the ;
							thePath = thePath.replace("\"", ";");
							thePath = thePath.replaceAll("\\\\\\\\", "\\\\");			     													

							logger.log(Level.FINE,"setEnvironmentPathfromReg1: set environment path, final string: " + thePath);	
							setEnvVariable(thePath);

						}
					}
					}
	        }
			catch(Exception e){
				String msg = MessageFormat.format("setEnvironmentPathfromReg:Error processing the file: {0}.", scriptFn);
				logger.log(Level.WARNING, msg); 
				throw new Exception(msg);
			}
			finally{
				try{
					br.close();
				}catch(Exception e){
					String msg = MessageFormat.format("setEnvironmentPathfromReg:Error closing the file: {0}.", scriptFn);
					logger.log(Level.WARNING, msg); 
					throw new Exception(msg);
				}
				finally{
					try{
						fr.close();

					}catch(Exception e){
						String msg = MessageFormat.format("setEnvironmentPathfromReg:Error closing the stream to the file: {0}.", scriptFn);
						logger.log(Level.WARNING, msg); 
						throw new Exception(msg);
					}					
				}
			}			
			}
			else{
				String msg = "setEnvironmentPathfromReg: Error reading  the file " + scriptFn + " to get the information needed. ";
				logger.log(Level.WARNING, msg); 
			}
			
			
		}

	public void importEnvironmentPathtoReg(String newText) throws Exception{		 

		logger.log(Level.FINE,"Import the path: " + newText);		
		//export the current environment key, replace the Path value and import the result
		String scriptFn = getScriptDir() + File.separatorChar + "RegEnvVarPath.reg";
		String scriptImFn = getScriptDir() + File.separatorChar + "RegEnvVarPathImport.reg";
		String reg = "HKLM\\SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment";
		StringBuffer theEnvBuf = new StringBuffer();
		
		File scriptImFile = new File(scriptImFn);
		if (scriptImFile.exists()){
			scriptImFile.delete();
		}
		
		File scriptFile = new File(scriptFn);
		if (!scriptFile.exists()){
			scriptFile.delete();
		}		
		
		String[] scriptCmd = {"reg.exe", "export", reg, scriptFn, "-y", "-reg:32"};

		E1AgentUtils.CommandLineReader clr =E1AgentUtils.CommandLineReader.getInstance(scriptCmd);				
		int exitcode = clr.getExitCode();
		if (exitcode != 0) {
			logger.log(Level.WARNING, "importEnvironmentPathtoReg: The export of the registry to {0} to get the Path {1} failed: {2}",new Object[] { scriptFn, reg, clr.getStderr()});	
			return;
		}
	 
		//read the file, and get the reg path information.
		if (scriptFile.exists()){
			//read it
			InputStreamReader fr = new InputStreamReader(new FileInputStream(scriptFn),"UTF-16");
			BufferedReader br = new BufferedReader(fr);
			try {
				
				String thepath="";
				String val="";
				String currentLine;
				while ((currentLine = br.readLine()) != null) {  

					
					if (currentLine.toLowerCase().startsWith("\"path\"")){
						
						String theNewPathLine="";
						//the path may or may not be stored as hex, keep the format that was read
						
						if (currentLine.contains("hex")){
							String envStr = 	convertStringtoEnvVar(convertStringToHex(newText));	

							theNewPathLine = "\"Path\"=hex(2):" + envStr;

							int i = 0;
							int j = 77;
							int end = theNewPathLine.length();
							String newPathSeg =""; 
							//split the value into reg file continuation lines, the first one holds the key
							boolean first = true;
							while ( j < end){
								newPathSeg = theNewPathLine.substring(i, j); 
								if (first){
									theEnvBuf.append( "\n" + newPathSeg + "\\" + "\n");
									first = false;
									i = i + 77;
									j = j + 75;
								}
								else{
									theEnvBuf.append( "  " + newPathSeg + "\\" + "\n");
									i = i + 75;
									j = j + 75;
								}
							}
							newPathSeg = theNewPathLine.substring(i, end);
							logger.log(Level.FINE,"importEnvironmentPathtoReg: Set environment path hex,  final string: " + newPathSeg);
							theEnvBuf.append( "  " + newPathSeg + "\n");
						  
						}
						else{						 
							
							//double the backslash as needed
							newText = newText.replaceAll("\\\\", "\\\\\\\\");
							
							logger.log(Level.FINE,"importEnvironmentPathtoReg: Set environment path,  final string: " + newText);	
							String thePathLine = "\"Path\"=\"" + newText + "\"" ;
							theEnvBuf.append( "  " + thePathLine + "\n");
							
						}
						//skip the rest of the old path value and keep the next entry
							boolean atend = false;
							while (!atend) {
								currentLine = br.readLine();
								atend = (currentLine.contains("=")) ? true: false;
									if (atend) {
										theEnvBuf.append(currentLine + "\n");
									}
							}   
						}
					else {	
					  theEnvBuf.append(currentLine + "\n");
					}
				}
			}
			catch(Exception e){
				String msg = MessageFormat.format("importEnvironmentPathtoReg:Error processing the file: {0}.", scriptFn);
				logger.log(Level.WARNING, msg); 
				throw new Exception(msg);
			}
			finally{
				try{
					br.close();
				}catch(Exception e){
					String msg = MessageFormat.format("importEnvironmentPathtoReg:Error closing the file: {0}.", scriptFn);
					logger.log(Level.WARNING, msg); 
					throw new Exception(msg);
				}				 
			}			
			
			 
			//write the newfile
			
			File scriptImportFn = new File(scriptImFn);

			BufferedWriter bw = new BufferedWriter(new FileWriter(scriptImportFn));
			
			try{		
				bw.write(theEnvBuf.toString());
			}
			catch(Exception e){
				String msg = MessageFormat.format("importEnvironmentPathtoReg: Error writing to the file: {0}.", scriptImFn);
				logger.log(Level.WARNING, msg); 
				throw new Exception(msg);
			}
			finally{
				try{
					bw.close();
				}catch(Exception e){
					String msg = MessageFormat.format("importEnvironmentPathtoReg:Error closing the file: {0}.", scriptImFn);
					logger.log(Level.WARNING, msg); 
					throw new Exception(msg);
				}
				finally{
	               try{
					fr.close();
				}catch(Exception e){
					String msg = MessageFormat.format("importEnvironmentPathtoReg:Error closing the stream to the file: {0}.", scriptImFn);
					logger.log(Level.WARNING, msg); 
					throw new Exception(msg);
	              }					
			    }
			}
			try{
				String[] scriptCmd2 = {"reg.exe", "import", scriptImFn};
				clr =E1AgentUtils.CommandLineReader.getInstance(scriptCmd2);				
				exitcode = clr.getExitCode();
				if (exitcode != 0) {
					logger.log(Level.WARNING, "The update to the registry setting for environment variables failed.");		
			    }
			}catch(Exception e){
				String msg = MessageFormat.format("importEnvironmentPathtoReg:Error importing the file to the registry {0}.", scriptImFn);
				logger.log(Level.WARNING, msg); 
				throw new Exception(msg);
			}
			}
		else{
			String msg = "importEnvironmentPathtoReg: Error reading the file " + scriptFn + "to get the information needed. ";
			logger.log(Level.WARNING, msg); 
	    }
	}

	public String convertStringToHex(String str){

		  char[] chars = str.toCharArray();

		  StringBuffer hex = new StringBuffer();
		  for(int i = 0; i < chars.length; i++)
		  {
		    hex.append(Integer.toHexString((int)chars[i]));
		  }
		  return hex.toString();
	}

	public String convertHexToString(String hex){
	  StringBuilder sb = new StringBuilder();
	  StringBuilder temp = new StringBuilder();

	  //the reg value is written as "xx,00," per character, take the first byte of each
	  for( int i=0; i<hex.length()-1; i+=6 ){

	      //grab the hex in pairs
	      String output = hex.substring(i, (i + 2));
	      //convert hex to decimal
	      int decimal = Integer.parseInt(output, 16);
	      //convert the decimal to character
	      sb.append((char)decimal);

	      temp.append(decimal);
	  }

	  return sb.toString();
	}

	public String convertStringtoEnvVar(String str){

		String retStr ="";
	      String segment = "";
	      int i = 0;
	      int j = 2;
	      int end = str.length();
	      
	      while ( j + 1  < end){
	    	  segment = str.substring(i, j); 
	    	  
	    	  //need ,00 before new segment
	    	  retStr =retStr +  segment + ",00,"; 
	    	  
	    	  i = i + 2;
	    	  j = j + 2;
	      }

	      retStr= retStr + "00,00";
	      logger.log(Level.FINE,"convertStringtoEnvVar:" + retStr);
		return  retStr; 	  
	}
	      
	public void checkMultfileCreate(String installPath, String releaseVersion, boolean isCCver5) throws Exception {
	    //this is where we create the multifoundation record
		String mnfrDir = installPath + File.separatorChar + "package_inf";
		//need to check if existing and valid mutifile
		File mFile = new File(mnfrDir, "MultiFile.txt");
		if (!mFile.exists()) {
			try{
				E1AgentUtils.checkForValidExtension(mFile.getCanonicalPath(), getINIExtension()); 
				E1AgentUtils.checkForValidDirectory(mFile.getCanonicalPath(), getINIDirectoryPaths());
				E1AgentUtils.checkForValidDirectory(mFile.getCanonicalPath(), getDirectoryPathsForValidation());			
			}catch( Exception e){
				String msg = MessageFormat.format("checkMultfileCreate: Invalid directory, packageINFFile: {0} ", mFile.getCanonicalPath()); 
				logger.log(Level.WARNING, msg); 
				throw new Exception(msg);
			}		
				AddMultFoundationRec(installPath, releaseVersion, "F" + releaseVersion.replace(".", ""), isCCver5);
		}
	}
	
	public String detectComponentBitnessChangeDS(String downloadId, String changeOption) throws Exception {
		String result = "0"; //Continue
		String asmJarFile = "";
		String version = "";
		String curVersion = "";
		int appInstallCount = 0;
		boolean systemBit64 = false;
		boolean asmBit64 = false;
		boolean installed = true;
		logger.log(Level.FINE, "detectComponentBitnessChangeDS -Component change flag is set to " + changeOption);
		this.setMultiFoundation(changeOption);
		if (changeOption.equals("0")) { 
			logger.log(Level.FINE, "Component Change radio button set to 0.");
		} else if(changeOption.equals("1")) {
			logger.log(Level.FINE, "Component Change radio button set to 1.");
		} else if(changeOption.equals("2")) {
			logger.log(Level.FINE, "Component Change radio button set to 2.");
		}
		//first check to see if the system is a valid deployment server
		if (validateDSWindows())
		{
			//now check if the Deploymentserver is installed bitness
			String ds64bitPath =	getInstallPath() + File.separatorChar + "system" + File.separatorChar + "bin64";
			String ds32bitPath =	getInstallPath() + File.separatorChar + "system" + File.separatorChar + "bin32";
			File check64File = new File(ds64bitPath);
			File check32File = new File(ds32bitPath);
			
			if (check64File.exists()) {
				//DS is 64-bit
				logger.log(Level.FINE, "Deployment server Install is 64-Bit.  Installed component is 64-bit.");
				systemBit64 = true;
			}else if (check32File.exists()){
				//DS is 32-bit
				logger.log(Level.FINE, "Deployment server Install is 32-Bit.  Installed component is 32-bit.");
			}		
					
			try {
				//Get the current release version, ie 9.2.3.5
				int bit = 0;
				curVersion = readDeploymentServerFile(getInstallPath(), bit);
			} catch (Exception e) {
				throw new Exception("Read ptf.log fail on the deployment server to get the Tools Release version.");
			}	
			
		    //now read the component file to see if the bitness is different
		
			try {
				logger.log(Level.FINE, "Look for JAR file for component:  " + downloadId);
				ObjectName downloadIdObjectName = ObjectName.getInstance(downloadId);
				MBeanServer mBeanServer = Server.getServer().getMBeanServer();
				asmJarFile = (String)mBeanServer.getAttribute(downloadIdObjectName, "jarfile");						
				File jFile = new File(E1Agent.getAgent().getComponentsDir(), asmJarFile);
				if (!jFile.exists()) {
					logger.log(Level.FINE, " Component JAR file was NOT found: " + downloadId);
					throw new NullPointerException("file");
				}
				logger.log(Level.FINE, "****** Component JAR file was found");		
				JarFile jar = new JarFile(jFile);
				ZipEntry smc = jar.getEntry("scf-manifest.xml");
				if (smc != null) {			
					InputStream smcis = jar.getInputStream(smc);
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					//don't resolve external entities in the manifest
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					factory.setExpandEntityReferences(false);
					DocumentBuilder builder = factory.newDocumentBuilder();
					Document doc = builder.parse(smcis);	
					Element elmRoot = doc.getDocumentElement();
					if (elmRoot.hasAttribute("version")) {
						version = elmRoot.getAttribute("version");
					}
					if (elmRoot.hasAttribute("description")) {
						asmBit64 =  (elmRoot.getAttribute("description").toLowerCase().contains("x64"))?true:false;
					}
					if (elmRoot.hasAttribute("mode")) {
						this.setMode(elmRoot.getAttribute("mode"));
					}
				}			
			}
			 catch (Exception e) {
				String msg = MessageFormat.format("detectComponentBitnessChangeDS: Unable to find jar file for component {0}.", downloadId);
				logger.log(Level.WARNING, msg); 
				throw new Exception(msg);
			}
			
			//set the base path
			setScriptDir(getInstallPath() + File.separatorChar + "scriptFiles");
		
			logger.log(Level.FINE, "Deployment Server: "+ "Current system: " + curVersion +
					". Downloaded version: " + version);
			if(systemBit64) {
				logger.log(Level.FINE, "Deployment Server: " + "Current system Bitness is 64-bit");
			}else {
				logger.log(Level.FINE, "Deployment Server: " + "Current system Bitness is 32-bit");
			}
			if(asmBit64) {
				logger.log(Level.FINE, "Deployment Server: " + "Downloaded system Bitness is 64-bit");
			}else {
				logger.log(Level.FINE, "Deployment Server: " + "Downloaded system Bitness is 32-bit");
			}
			
			if (installed) {
				if (isDownloadPre924(version) &&  isDownloadPre924(curVersion) ) {
										
					result = detectActionOnComponentPRE924(changeOption, systemBit64, asmBit64, version);
					
				} else {
					
					//we are post 9.2.4, we have to compare the deployment server and the new installed component
			
						result = detectActionOnComponentPOST924(changeOption, systemBit64, asmBit64,version, curVersion);
					
					
				}
			} else {
				logger.log(Level.FINE, "Deployment Server component is not installed.  Confirmation not required.");
				
			}
			
			
		}else {
			logger.log(Level.FINE, "This is not a valid deployment server. It is missing either the System directory bin32 or bin64 or the 2 files activeconsole.exe or jdekrnl.dll in the bin32, bin64 or the jde.ini file. Copy in a valid system to continue.");
			result = "13";  //User should take action,has to manually copy in a deployment server
		}
		return result;
	}
	
	
	private String detectActionOnComponentPRE924(String changeOption, boolean systemBit64, boolean asmBit64, String version) throws Exception{
		logger.log(Level.FINE, "Compare the bitness of the installed system and the new components of TR before 9.2.4.");
		String result = "0";
		//the changeOption can be 0,1 or 2
		if(systemBit64 == asmBit64){//if same bitness, only the multi-foundation option changes the result
			if (changeOption.equals("2")){
				logger.log(Level.FINE, "Installed component does not matter, Downloading component into a version/multi-foundation directory, returning value of 9");
				result = "9";
			}
		}else{
			logger.log(Level.FINE, "The installed system and new component have different levels of bitness.");
			if(systemBit64){//current system is 64-bit
				this.setNewComponentBitness("32");
				if (version.indexOf("9.2.3") != -1) {
					logger.log(Level.FINE, "Installed system is 64-bit, Installing 32-bit component with multi-foundation, system is >= 9.2.3, returning value of 3.");
					this.setMultiFoundation("2");
					result = "3";
				}else{  //component is less than 9.2.3
					logger.log(Level.FINE, "Installed system  is 64-bit, Installing 32 bit component that is < 9.2.3.");
					boolean oracle64 = false;
					int appInstallCount = 0;
					
					//we need to find out if there is a saved 32 bit jre
					boolean backup = false;
					try{
						backup = checkForSaved32BitJRE(getInstallPath());
					}catch( Exception e){
						String msg = MessageFormat.format("detectComponentBitnessChangeDS: Error checking for the saved JRE directory under  {0}. ", getInstallPath());
						logger.log(Level.WARNING, msg); 
						throw new Exception(msg);
					}
					
					if(changeOption.equals("2")){
						
							if (backup == true){
								result = "9";
							}else{
								result = "10";
							}
						logger.log(Level.FINE, "Downloading component which is 32-bit  into a version/multi-foundation directory, returning value of " + result);
					}
					else{
	
					if (backup == true){
						result = "4";
					}else{
						result = "5";
					}
						boolean checkOracle = true;
						
						//check if there is an oracle 32 registry entry
						try {
							oracle64 = getOracleClient32Bit();
						}catch( Exception e){
							logger.log(Level.WARNING, "detectComponentBitnessChangeDS: Error in getting the Oracle client values for 32-bit");		      
							throw new Exception("detectComponentBitnessChangeDS: Error in getting the Oracle client values for 32-bit");
						}
						if (oracle64) {
							//found an Oracle entry
							try {
								oracle64 = getOracleClient64Bit();
								}catch( Exception e){
								logger.log(Level.WARNING, "detectComponentBitnessChangeDS: Error in getting the Oracle client values for 64-bit");		      
								throw new Exception("detectComponentBitnessChangeDS: Error in getting the Oracle client values for 64-bit");
							}
							
							if (!checkEnvironmentVariable32Bit()){
								if (backup == true)
								{
									result = "6";
									logger.log(Level.FINE, "New component is 32-bit, 32-Bit Oracle client not in Env variable or not before 64 bit and found the 32 bit backup jre, returning value of 6.");
								}else {
									result = "7";
									logger.log(Level.FINE, "New component is 32-bit, 32-Bit Oracle client not in Env variable or not before 64 bit and did NOT find the 32 bit backup jre, returning value of 7.");
								}
							}
						}else{
							if (backup == true)
							{
								result = "6";
								logger.log(Level.FINE," New component is 32-bit, 32-Bit Oracle client not in 32 bit registry and found backup jre, returning value of 6");
							}else {
								result = "7";
								logger.log(Level.FINE," New component is 32-bit, 32-Bit Oracle client not in 32 bit registry and did NOT find backup jre, returning value of 7.");
							}
						}
					if(result.equals("4")){
						logger.log(Level.FINE, "New component is 32-bit, 32 Bit Oracle client was found and found backup jre,  eturning value of 4.");
					}else if(result.equals("5")){
						logger.log(Level.FINE,"New component is 32-bit, 32 Bit Oracle client was found and did NOT find backup jre, returning value of 5.");
					}	
				}
				}
			}else{//if install component is 64 bit
				if(checkSetifReleaseE920()){
				this.setNewComponentBitness("64");
				logger.log(Level.FINE,"Install component is 64 bit, downloading component into a version/multi-foundation directory, for now this is only allowed, returning value of 11" );
				result = "11";
				this.setMultiFoundation("2");
				}else{
				result = "8";
				logger.log(Level.FINE," New component is 64-bit, the release is not E920, cannot put down system, returning value of 8.");
				}
			}
			
		}
		logger.log(Level.FINE,"detectActionOnComponentPre924: return result :" + result );
		return result;		
	}

}
