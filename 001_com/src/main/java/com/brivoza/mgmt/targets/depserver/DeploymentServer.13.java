package com.brivoza.mgmt.targets.depserver;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DeploymentServer ManagedTarget object implementation.
 *
 */

public class DeploymentServer extends ManagedTarget {

    private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());

    
    /**
     * This method is used to update the environment path.
     *  
     * Entries for the planner and system bin folders are replaced with the bin32/bin64
     * folder matching the component bitness, other entries under the base location are
     * switched to that bitness, and missing planner and system entries are appended.
     */
    private void updateEnvSettings (String OneWorldBaseLocation) {
        logger.log(Level.FINE, "Update the Environment Path with correct Information.");

        // Change to Lower case.
          String _oneWorldBaseLocation = OneWorldBaseLocation.toLowerCase();

          try {
              // This loads the current Path that getEnvVariable() returns. If loading fails the
              // method returns early, so nothing is written back and the registry Path stays as it
              // was.
              setEnvironmentPathfromReg();
           } catch (Exception e) {
                logger.log(Level.WARNING, "updateEnvSettings:Error processing environment variables, " +
                        "will not set the environment variables. ");
                return;
            }
        String path = getEnvVariable();
        logger.log(Level.FINE, "Old 'Path' for Environment Variable: " + path);

          // Tokenize and modify the path entries.
        StringTokenizer token = new StringTokenizer(path, ";");

        // The bitness string must equal "64" exactly to pick bin64. Any other value, including
        // "32", falls back to bin32.
        boolean is64Bit = false;
        String binPath = "bin32";
          if (getNewComponentBitness().equals("64")) {
            binPath = "bin64";
            is64Bit = true;
        }
          
          // plannerEntryPath and systemEntryPath are what matching entries are replaced with. With
          // base "c:\jdeplserver" and 64 bit, they are "c:\jdeplserver\planner\bin64" and
          // "c:\jdeplserver\system\bin64".
          String plannerEntryPath = _oneWorldBaseLocation + File.separatorChar   //  c:\jdeplserver
                  + "planner" + File.separatorChar                               //  +\planner\
                  + binPath;                                                     //  +bin64

          String systemEntryPath = _oneWorldBaseLocation + File.separatorChar    //  c:\jdeplserver
                  + "system" + File.separatorChar                                // +\system\
                  + binPath;                                                     //  +bin64

          // plannerBinPath and systemBinPath are match patterns, not values that get written.
          // Because "bin" is a prefix of "bin32" and "bin64", an existing "...\planner\bin32" or
          // "...\planner\bin64" entry also matches and is rewritten to the chosen bitness.
          String plannerBinPath = _oneWorldBaseLocation + File.separatorChar     //  c:\jdeplserver
                  + "planner" + File.separatorChar                               //  +\planner\
                  + "bin";                                                       //  +bin

          String systemBinPath = _oneWorldBaseLocation + File.separatorChar      //  c:\jdeplserver
                  + "system" + File.separatorChar                                // +\system\
                  + "bin";                                                       //  +bin

          // Each *Found flag lets only the first entry of its kind through, so later duplicates
          // are dropped. hasElementBeenUpdated marks that tempPath already holds an entry, so the
          // first entry kept gets no leading ";".
          boolean plannerBinPathFound = false;
          boolean systemBinPathFound = false;
          boolean oneWorldBinPathFound = false;
          boolean hasElementBeenUpdated = false;

        String tempPath = "";

          // Empty tokens are skipped, and StringTokenizer already folds ";;" into one separator.
          // Empty segments of the old Path are therefore not carried over.
          while (token.hasMoreTokens()) {
              String pathToken = token.nextToken();

              // Only modify if token value is not empty.
              if (!pathToken.isEmpty()) {
                  String tempPathToken = pathToken.toLowerCase();
                  // Modify the path if necessary.
                  if (is64Bit) {
                      /**
                       * Check all possible path variable scenarios and take appropriate action.
                       * If the path is not one of the following then it's added as it is
                       * back to the modified path variable.
                       * 1. planner bin path is replaced once by the planner bin64 path
                       * 2. system bin path is replaced once by the system bin64 path
                       * 3. other paths under the base location are added once, with bin32 set to bin64
                       */
                      if (tempPathToken.contains(plannerBinPath)) {

                          // add it only if this is the first item or if is not yet set.
                          if (hasElementBeenUpdated == false) {
                              tempPath = plannerEntryPath;
                              hasElementBeenUpdated = true;
                          } else if (plannerBinPathFound == false) {
                              tempPath = tempPath + ";" + plannerEntryPath;
                          }

                          plannerBinPathFound = true;
                      } else if (tempPathToken.contains(systemBinPath)) {

                          // add it only if this is the first item or if is not yet set.
                          if (hasElementBeenUpdated == false) {
                              tempPath = systemEntryPath;
                              hasElementBeenUpdated = true;
                          } else if (systemBinPathFound == false) {
                              tempPath = tempPath + ";" + systemEntryPath;
                          }

                          systemBinPathFound = true;
                    } else if (tempPathToken.contains(_oneWorldBaseLocation)) {

                          // found something under the base location.
                          if (!tempPathToken.contains("bin64") && tempPathToken.contains("bin32")) {
                              // replace it with 64 _oneWorldBaseLocation
                              tempPathToken = tempPathToken.replace("32", "64");
                          }
                          // add it only if this is the first item or if is not yet set.
                          if (hasElementBeenUpdated == false) {
                              tempPath = tempPathToken;
                              hasElementBeenUpdated = true;
                          } else if (oneWorldBinPathFound == false) {
                              tempPath = tempPath + ";" + tempPathToken;
                          }

                          oneWorldBinPathFound = true;
                      } else {
                          // if we are here, unknown entry. Keep it as it is.
                          if (hasElementBeenUpdated == false) {
                              tempPath = pathToken;
                              hasElementBeenUpdated = true;
                          } else {
                              tempPath = tempPath + ";" + pathToken;
                          }
                      }
                  } else {

                      /**
                       * Check all possible path variable scenarios and take appropriate action.
                       * If the path is not one of the following then it's added as it is
                       * back to the modified path variable.
                       * 1. planner bin path is replaced once by the planner bin32 path
                       * 2. system bin path is replaced once by the system bin32 path
                       * 3. other paths under the base location are added once, with bin64 set to bin32
                       */
                      if (tempPathToken.contains(plannerBinPath)) {

                          // add it only if this is the first item or if is not yet set.
                          if (hasElementBeenUpdated == false) {
                              tempPath = plannerEntryPath;
                              hasElementBeenUpdated = true;
                          } else if (plannerBinPathFound == false) {
                              tempPath = tempPath + ";" + plannerEntryPath;
                          }

                          plannerBinPathFound = true;
                      } else if (tempPathToken.contains(systemBinPath)) {

                          // add it only if this is the first item or if is not yet set.
                          if (hasElementBeenUpdated == false) {
                              tempPath = systemEntryPath;
                              hasElementBeenUpdated = true;
                          } else if (systemBinPathFound == false) {
                              tempPath = tempPath + ";" + systemEntryPath;
                          }

                          systemBinPathFound = true;
                      } else if (tempPathToken.contains(_oneWorldBaseLocation)) {

                          // found something under the base location.
                          if (tempPathToken.contains("bin64")) {
                              // replace it with 32 _oneWorldBaseLocation
                              tempPathToken = tempPathToken.replace("64", "32");
                          }
                          // add it only if this is the first item or if is not yet set.
                          if (hasElementBeenUpdated == false) {
                              tempPath = tempPathToken;
                              hasElementBeenUpdated = true;
                          } else if (oneWorldBinPathFound == false) {
                              tempPath = tempPath + ";" + tempPathToken;
                          }

                          oneWorldBinPathFound = true;
                      } else {
                          // if we are here, unknown entry. Keep it as it is.
                          if (hasElementBeenUpdated == false) {
                              tempPath = pathToken;
                              hasElementBeenUpdated = true;
                          } else {
                              tempPath = tempPath + ";" + pathToken;
                          }
                      }
                  }
              }
            }
         // Add the planner and system bin paths to the end.
          if (plannerBinPathFound == false) {
              tempPath = tempPath + ";" + plannerEntryPath;
          }

          if (systemBinPathFound == false) {
              tempPath = tempPath + ";" + systemEntryPath;
          }

          path = tempPath;

          logger.log(Level.FINE, "Modified 'Path' for Environment Variable: " + path);

        // Push env variable to the registry.
         try {
            // The new Path is only logged and pushed. A failure is logged as a warning, and the
            // caller gets no error.
            importEnvironmentPathtoReg(path);
         } catch (Exception e) {
                logger.log(Level.WARNING, "importEnvironmentPathtoReg:Error importing environment variables to registry. ");
         }
    }
    
    
    /**
     * This method is used to delete the planner spec files.
     * Delete files from planner\spec folder, simply the processed versions.
     *  dddict.ddb
     *  dddict.xdb
     *  ddtext.ddb
     *  ddtext.xdb
     *  glbltbl.ddb
     *  glbltbl.xdb
     * Delete " runtimeCache"
     */
    private void deletePlannerSpecFile (String OneWorldBaseLocation) {

          logger.log(Level.FINE, "Delete files from the planner spec directory.");
        // All deletions are relative to <base>\planner\spec. The delete() results are ignored, so
        // a locked file stays in place without any report.
        String specFolder = OneWorldBaseLocation + File.separatorChar + "planner" + File.separatorChar + "spec";

          // Each file is checked first, so a missing file is simply skipped.
          File fileName = new File(specFolder, "dddict.ddb");
          if (fileName.exists()) {
              fileName.delete();
        }
          fileName = new File(specFolder, "dddict.xdb");
          if (fileName.exists()) {
              fileName.delete();
        }
          fileName = new File(specFolder, "ddtext.ddb");
          if (fileName.exists()) {
              fileName.delete();
        }
          fileName = new File(specFolder, "ddtext.xdb");
          if (fileName.exists()) {
              fileName.delete();
        }
          fileName = new File(specFolder, "glbltbl.ddb");
          if (fileName.exists()) {
              fileName.delete();
        }
          fileName = new File(specFolder, "glbltbl.xdb");
          if (fileName.exists()) {
              fileName.delete();
        }

        //Delete runtimeCache folder.
          String runTimeCacheName = specFolder + File.separatorChar + "runtimeCache";
            // runtimeCache is a directory, so it is removed recursively, not with File.delete().
            File runTimeCacheDir = new File(runTimeCacheName);
            if (runTimeCacheDir.exists()) {
                E1AgentUtils.recursiveDelete(runTimeCacheDir);
        }
    }
    
    /**
     * This method is used to register the dlls.
     * 
     * Run regsvr32 on the BIN32/64 dlls to:
     * -- ActivBPMInterface.dll
     * -- ActivBPMXMLContent.dll
     * -- ActivDocumentation.dll
     * -- ActivDOM.dll
     * -- activExplorer.dll
     * -- ActivFindIt.dll
     * -- activHeader.dll
     * -- ActivMyActivEra.dll
     * -- activProperties.dll
     * -- activWebView.dll
     * -- BPMLogger.dll
     * -- CoMailMerge.dll
     * -- dataitem.ocx
     * -- DebuggerService.dll
     * -- design.ocx
     * -- E1Soap.dll
     * -- EnvServer.dll
     * -- EventClass.dll
     * -- FDAAxHostMod.dll
     * -- Jdboledb.dll
     * -- JDEBPMSoap.dll
     * -- JDEBPMSockets.dll
     * -- jdectocx.ocx
     * -- JDEMMC.dll
     * -- Jdeocx.ocx
     * -- Jdeowoda.dll
     * -- jdesplash.dll
     * -- JDETLBrowseMod.dll
     * -- jdeuser.dll
     * -- OneWorldInterfaceTx.dll
     * -- RdaReportView.ocx
     * -- TextCtrlMod.dll
     * -- TLBrowseCtrlMod.dll
     * -- WinUbeDbgService.dll
     */
    private void registerDLL (String OneWorldBaseLocation) {
        String logMessage = "";

        String systemDir = "";
        String sys32Dir = "";
        String binDir = "bin32";
        // The bitness of the regsvr32 binary must match the DLLs. On 64 bit Windows, system32
        // holds the 64 bit regsvr32 and syswow64 holds the 32 bit one.
        if (getNewComponentBitness().equals("64")) {
            binDir = "bin64";
            sys32Dir = "c:\\windows\\system32\\regsvr32.exe";
            systemDir = OneWorldBaseLocation + File.separatorChar + "system" + File.separatorChar + binDir
                    + File.separatorChar;
        } else {
            sys32Dir = "c:\\windows\\syswow64\\regsvr32.exe";
            systemDir = OneWorldBaseLocation + File.separatorChar + "system" + File.separatorChar + binDir
                    + File.separatorChar;
    }
        try {
            logMessage = "Registering dll for " + systemDir;
            logger.log(Level.FINE, logMessage);

            // "/s" runs regsvr32 silently so no dialog blocks the agent. The code checks no exit
            // codes, so a DLL that fails to register goes unnoticed.
            String regSvrDllPath = sys32Dir;
            // The registrations run one after another in this order. An exception from any
            // getInstance call skips all the registrations after it and only logs a warning.
            String[] cmdRegActivBPMInterface = { regSvrDllPath, "/s", systemDir + "ActivBPMInterface.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivBPMInterface = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivBPMInterface);
            logger.log(Level.FINE, "Register ActivBPMInterface.dll.");

            String[] cmdRegActivBPMXMLContent = { regSvrDllPath, "/s", systemDir + "ActivBPMXMLContent.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivBPMXMLContent = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivBPMXMLContent);
            logger.log(Level.FINE, "Register ActivBPMXMLContent.dll.");

            String[] cmdRegActivDocumentation = { regSvrDllPath, "/s", systemDir + "ActivDocumentation.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivDocumentation = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivDocumentation);
            logger.log(Level.FINE, "Register ActivDocumentation.dll.");

            String[] cmdRegActivDOM = { regSvrDllPath, "/s", systemDir + "ActivDOM.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivDOM = E1AgentUtils.CommandLineReader.getInstance(cmdRegActivDOM);
            logger.log(Level.FINE, "Register ActivDOM.dll.");

            String[] cmdRegActivExplorer = { regSvrDllPath, "/s", systemDir + "activExplorer.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivExplorer = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivExplorer);
            logger.log(Level.FINE, "Register activExplorer.dll.");

            String[] cmdRegActivFindIt = { regSvrDllPath, "/s", systemDir + "ActivFindIt.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivFindIt = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivFindIt);
            logger.log(Level.FINE, "Register ActivFindIt.dll.");

            String[] cmdRegActivHeader = { regSvrDllPath, "/s", systemDir + "activHeader.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivHeader = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivHeader);
            logger.log(Level.FINE, "Register activHeader.dll.");

            String[] cmdRegActivMyActivEra = { regSvrDllPath, "/s", systemDir + "ActivMyActivEra.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivMyActivEra = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivMyActivEra);
            logger.log(Level.FINE, "Register ActivMyActivEra.dll.");

            String[] cmdRegActivProperties = { regSvrDllPath, "/s", systemDir + "activProperties.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivProperties = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivProperties);
            logger.log(Level.FINE, "Register activProperties.dll.");

            String[] cmdRegActivWebView = { regSvrDllPath, "/s", systemDir + "activWebView.dll" };
            E1AgentUtils.CommandLineReader rdrRegActivWebView = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegActivWebView);
            logger.log(Level.FINE, "Register activWebView.dll.");

            String[] cmdRegBPMLogger = { regSvrDllPath, "/s", systemDir + "BPMLogger.dll" };
            E1AgentUtils.CommandLineReader rdrRegBPMLogger = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegBPMLogger);
            logger.log(Level.FINE, "Register BPMLogger.dll.");

            String[] cmdRegCoMailMerge = { regSvrDllPath, "/s", systemDir + "CoMailMerge.dll" };
            E1AgentUtils.CommandLineReader rdrResRegCoMailMerge = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegCoMailMerge);
            logger.log(Level.FINE, "Register CoMailMerge.dll.");

            String[] cmdRegdataitem = { regSvrDllPath, "/s", systemDir + "dataitem.ocx" };
            E1AgentUtils.CommandLineReader rdrRegdataitem = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegdataitem);
            logger.log(Level.FINE, "Register dataitem.ocx.");

            String[] cmdRegDebuggerService = { regSvrDllPath, "/s", systemDir + "DebuggerService.dll" };
            E1AgentUtils.CommandLineReader rdrRegDebuggerService = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegDebuggerService);
            logger.log(Level.FINE, "Register DebuggerService.dll.");

            // The file registered here is design.ocx, although the log line says design.dll.
            String[] cmdRegdesign = { regSvrDllPath, "/s", systemDir + "design.ocx" };
            E1AgentUtils.CommandLineReader rdrRegdesign = E1AgentUtils.CommandLineReader.getInstance(cmdRegdesign);
            logger.log(Level.FINE, "Register design.dll.");

            String[] cmdRegE1Soap = { regSvrDllPath, "/s", systemDir + "E1Soap.dll" };
            E1AgentUtils.CommandLineReader rdrRegE1Soap = E1AgentUtils.CommandLineReader.getInstance(cmdRegE1Soap);
            logger.log(Level.FINE, "Register E1Soap.dll.");

            String[] cmdRegEnvServer = { regSvrDllPath, "/s", systemDir + "EnvServer.dll" };
            E1AgentUtils.CommandLineReader rdrRegEnvServer = E1AgentUtils.CommandLineReader.getInstance(cmdRegEnvServer);
            logger.log(Level.FINE, "Register EnvServer.dll.");

            String[] cmdRegEventClass = { regSvrDllPath, "/s", systemDir + "EventClass.dll" };
            E1AgentUtils.CommandLineReader rdrRegEventClass = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegEventClass);
            logger.log(Level.FINE, "Register EventClass.dll.");

            String[] cmdRegFDAAxHostMod = { regSvrDllPath, "/s", systemDir + "FDAAxHostMod.dll" };
            E1AgentUtils.CommandLineReader rdrRegFDAAxHostMod = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegFDAAxHostMod);
            logger.log(Level.FINE, "Register FDAAxHostMod.dll.");

            String[] cmdRegJdboledb = { regSvrDllPath, "/s", systemDir + "Jdboledb.dll" };
            E1AgentUtils.CommandLineReader rdrRegJdboledb = E1AgentUtils.CommandLineReader.getInstance(cmdRegJdboledb);
            logger.log(Level.FINE, "Register Jdboledb.dll.");

            String[] cmdRegJDEBPMSoap = { regSvrDllPath, "/s", systemDir + "JDEBPMSoap.dll" };
            E1AgentUtils.CommandLineReader rdrResRegJDEBPMSoap = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegJDEBPMSoap);
            logger.log(Level.FINE, "Register JDEBPMSoap.dll.");

            String[] cmdRegJDEBPMSockets = { regSvrDllPath, "/s", systemDir + "JDEBPMSockets.dll" };
            E1AgentUtils.CommandLineReader rdrResRegJDEBPMSockets = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegJDEBPMSockets);
            logger.log(Level.FINE, "Register JDEBPMSockets.dll.");

            String[] cmdRegjdectocx = { regSvrDllPath, "/s", systemDir + "jdectocx.ocx" };
            E1AgentUtils.CommandLineReader rdrRegjdectocx = E1AgentUtils.CommandLineReader.getInstance(cmdRegjdectocx);
            logger.log(Level.FINE, "Register jdectocx.ocx.");

            String[] cmdRegJDEMMC = { regSvrDllPath, "/s", systemDir + "JDEMMC.dll" };
            E1AgentUtils.CommandLineReader rdrRegJDEMMC = E1AgentUtils.CommandLineReader.getInstance(cmdRegJDEMMC);
            logger.log(Level.FINE, "Register JDEMMC.dll.");

            String[] cmdRegJdeocx = { regSvrDllPath, "/s", systemDir + "Jdeocx.ocx" };
            E1AgentUtils.CommandLineReader rdrRegJdeocx = E1AgentUtils.CommandLineReader.getInstance(cmdRegJdeocx);
            logger.log(Level.FINE, "Register Jdeocx.ocx.");

            String[] cmdRegJdeowoda = { regSvrDllPath, "/s", systemDir + "Jdeowoda.dll" };
            E1AgentUtils.CommandLineReader rdrRegJdeowoda = E1AgentUtils.CommandLineReader.getInstance(cmdRegJdeowoda);
            logger.log(Level.FINE, "Register Jdeowoda.dll.");

            String[] cmdRegjdesplash = { regSvrDllPath, "/s", systemDir + "jdesplash.dll" };
            E1AgentUtils.CommandLineReader rdrRegjdesplash = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegjdesplash);
            logger.log(Level.FINE, "Register jdesplash.dll.");

            String[] cmdRegJDETLBrowseMod = { regSvrDllPath, "/s", systemDir + "JDETLBrowseMod.dll" };
            E1AgentUtils.CommandLineReader rdrRegJDETLBrowseMod = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegJDETLBrowseMod);
            logger.log(Level.FINE, "Register JDETLBrowseMod.dll.");

            String[] cmdRegjdeuser = { regSvrDllPath, "/s", systemDir + "jdeuser.dll" };
            E1AgentUtils.CommandLineReader rdrRegjdeuser = E1AgentUtils.CommandLineReader.getInstance(cmdRegjdeuser);
            logger.log(Level.FINE, "Register jdeuser.dll.");

            String[] cmdRegOneWorldInterfaceTx = { regSvrDllPath, "/s", systemDir + "OneWorldInterfaceTx.dll" };
            E1AgentUtils.CommandLineReader rdrRegOneWorldInterfaceTx = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegOneWorldInterfaceTx);
            logger.log(Level.FINE, "Register OneWorldInterfaceTx.dll.");

            String[] cmdRegRdaReportView = { regSvrDllPath, "/s", systemDir + "RdaReportView.ocx" };
            E1AgentUtils.CommandLineReader rdrRegRdaReportView = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegRdaReportView);
            logger.log(Level.FINE, "Register RdaReportView.ocx.");

            String[] cmdRegTextCtrlMod = { regSvrDllPath, "/s", systemDir + "TextCtrlMod.dll" };
            E1AgentUtils.CommandLineReader rdrRegTextCtrlMod = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegTextCtrlMod);
            logger.log(Level.FINE, "Register TextCtrlMod.dll.");

            String[] cmdRegTLBrowseCtrlMod = { regSvrDllPath, "/s", systemDir + "TLBrowseCtrlMod.dll" };
            E1AgentUtils.CommandLineReader rdrRegTLBrowseCtrlMod = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegTLBrowseCtrlMod);
            logger.log(Level.FINE, "Register TLBrowseCtrlMod.dll.");

            String[] cmdRegWinUbeDbgService = { regSvrDllPath, "/s", systemDir + "WinUbeDbgService.dll" };
            E1AgentUtils.CommandLineReader rdrRegWinUbeDbgService = E1AgentUtils.CommandLineReader
                    .getInstance(cmdRegWinUbeDbgService);
            logger.log(Level.FINE, "Register WinUbeDbgService.dll.");

        } catch (Exception e) {
            logger.log(Level.WARNING, "Error with registering the dlls. ");
        }

    }
    
    /**
     * This method will create a shortcut of activeConsole to either the Desktop or
     * All Programs menu item depending on the flag set. 
     */
    private boolean createShortcuts (String OneWorldBaseLocation, String shortCutLocation, boolean isDesktop, String customDesktopPath) {
          logger.log(Level.FINE, "Create the Shortcut for ActiveConsole.exe.");

          // This is used as the .lnk file name when the shortcut goes in a special folder.
          String consoleShortName = "JD Edwards Solutions";

          String description = "";
          String arguments = "";
          String iconLocation = "";
          String workingDirectory = "";
          boolean showWarning = true;

          // Add an extra \\ for the path in a shortcut in the script.
           String updatedPath = OneWorldBaseLocation.replace("\\", "\\" + "\\");

           String consoleFullPathName = "";
           if (getNewComponentBitness().equals("64")) {
              // File.separatorChar is appended twice for the same JScript escaping reason. On
              // Windows the script text reads "c:\\jdeplserver\\system\\bin64\\activConsole.exe".
              consoleFullPathName = updatedPath + File.separatorChar + File.separatorChar + "system"
                      + File.separatorChar + File.separatorChar + "bin64" + File.separatorChar
                      + File.separatorChar + "activConsole.exe";
              workingDirectory = updatedPath + File.separatorChar + File.separatorChar + "system"
                      + File.separatorChar + File.separatorChar + "bin64";
          } else {
              consoleFullPathName = updatedPath + File.separatorChar + File.separatorChar + "system"
                      + File.separatorChar + File.separatorChar + "bin32" + File.separatorChar
                      + File.separatorChar + "activConsole.exe";
              workingDirectory = updatedPath + File.separatorChar + File.separatorChar + "system"
                      + File.separatorChar + File.separatorChar + "bin32";
          }

           String shortCutScriptFilePath = "";
           String logMsg = "";

        //  Update the registry for the run as admin settings before creating the desktop shortcut.
           if (isDesktop == true) {
               // Update registy settings: RUN as ADMIN for acitveconsole.exe
              try {
                  updateRegistrySettingsActiveConsole(consoleFullPathName);
              } catch (Exception e) {
                   String result = MessageFormat.format("createShortcuts:Error with running regedit to change the RunAsAdmin. ", logMsg);
                  logger.log(Level.WARNING, result);
                  return false;
            }

              // The desktop and All Programs shortcuts use separate script files in
              // getScriptDir(), so one does not overwrite the other.
              shortCutScriptFilePath = getScriptDir() + File.separatorChar + "DeskTopShortCut.js";
              logMsg = "/*Create shortcut for the Desktop */";

        } else {
              shortCutScriptFilePath = getScriptDir() + File.separatorChar + "ProgramShortCut.js";
              logMsg = "/*Create shortcut for All Programs Menu */";
          }

           File shortcutFileName = new File(shortCutScriptFilePath);

           // Any script left by an earlier run is removed so the file is written fresh.
           if (shortcutFileName.exists()) {
              shortcutFileName.delete();
          }

           description = "Shortcut To " + consoleFullPathName;
          try {
              PrintWriter shortCutFile = new PrintWriter(shortcutFileName);
            //Add the command to the script file
              shortCutFile.printf(logMsg);
              shortCutFile.printf("\n");
              shortCutFile.printf("try {\n");
              shortCutFile.printf(" wshshell = WScript.CreateObject(\"WScript.Shell\")\n");
              // With no custom path, the script resolves the special folder named by
              // shortCutLocation and adds "<consoleShortName>.lnk". With a custom path, that
              // string is passed to CreateShortcut as it is, so it must be the full .lnk path.
              if (customDesktopPath.isEmpty()) {
                  shortCutFile.printf("strDesktop = wshshell.SpecialFolders(\"%s\")\n", shortCutLocation);
                  shortCutFile.printf(" shortcut = wshshell.CreateShortcut(strDesktop + \"\\\\%s.lnk\")\n",
                          consoleShortName);
              } else {
                  //replace "\" in the path with \\.
                  customDesktopPath = customDesktopPath.replace("\\", "\\" + "\\");
                  shortCutFile.printf("strDesktop = \"%s\"\n", customDesktopPath);
                  shortCutFile.printf(" shortcut = wshshell.CreateShortcut(strDesktop )\n", consoleShortName);
              }
              shortCutFile.printf("shortcut.TargetPath = \"%s\"\n", consoleFullPathName);
              shortCutFile.printf("shortcut.Arguments = \"%s\"\n", arguments);
              shortCutFile.printf("shortcut.WindowStyle = 1\n");
              shortCutFile.printf("shortcut.HotKey = \"\"\n");
              // iconLocation is always empty here, so the IconLocation line is never written.
              if (iconLocation.length() > 0) {
                  shortCutFile.printf("shortcut.IconLocation = \"%s\"\n", iconLocation);
              }

              shortCutFile.printf("shortcut.Description = \"%s\"\n", description);
              shortCutFile.printf("shortcut.WorkingDirectory = \"%s\"\n", workingDirectory);
              shortCutFile.printf("shortcut.Save()\n");
              // If any script step fails, the script exits with code 1 instead of showing an error
              // dialog.
              shortCutFile.printf("} catch (err) {\n");
              shortCutFile.printf("WScript.Quit(1)\n");
              shortCutFile.printf("}\n");
              shortCutFile.close();
          } catch (Exception e) {
              String result = "Error with creating script file.";
              logger.log(Level.WARNING, result);
              return false;
        }

           try {
              // "//B" runs cscript in batch mode so script errors and prompts do not block.
              // "//nologo" suppresses the banner.
              String[] cmdArray = new String[] { "cscript.exe", shortCutScriptFilePath, "//nologo", "//B" };
              E1AgentUtils.CommandLineReader rdrForCommand = E1AgentUtils.CommandLineReader
                      .getInstance(cmdArray);
        } catch (Exception e) {
            String result = MessageFormat.format("Error with running regedit to change the RunAsAdmin. ", logMsg);
            logger.log(Level.WARNING, result);
            return false;
        }

           // The method returns true on success, because showWarning is never changed. It returns
           // false on any failure above.
           return showWarning;
    }


      /**
       * This method will update the registry settings to use to RUNASADMIN.
       *
       * HKEY_LOCAL_MACHINE\Software\Microsoft\Windows
       *        * NT\CurrentVersion\AppCompatFlags\Layers\
       * add value "C:\jdeplserver\system\bin<32|64>\ActiveConsole.exe"="RUNASADMIN"
       * @throws Exception 
       */
       private void updateRegistrySettingsActiveConsole(String consoleFullPathName) throws Exception {
              // This is a .reg value line, "<exe path>"="RUNASADMIN". The path arrives with
              // doubled backslashes, which is the escaping .reg files expect.
              String entry = "\"" + consoleFullPathName + "\"=\"RUNASADMIN\"";
          String fileName = getScriptDir() + File.separatorChar + "RegistryShortcut.reg";

          logger.log(Level.FINE, "Create the file and update the  Registry setting for RUN as Admin for ActiveConsole.exe: " + fileName);

          File f = new File(fileName);

          // The .reg file is recreated on every call, so an import never picks up old content.
          if (f.exists()) {
              f.delete();
        }
           //Create the file and add the registry settings.
        if (f.createNewFile()) {
             FileWriter fw = new FileWriter(f);
           try {
              // A .reg file must start with the header line that getFirstLineInReg() returns,
              // followed by a blank line, the key in brackets, and then the values.
              String firstLine = getFirstLineInReg();
              fw.write(firstLine + "\n");
               fw.write("\n");
               fw.write("[HKEY_LOCAL_MACHINE\\Software\\Microsoft\\Windows NT\\CurrentVersion\\AppCompatFlags\\Layers\\]"
                       + "\n");
               fw.write("\n");
               fw.write(entry + "\n");
          } catch (Exception e) {
              String result = MessageFormat.format("updateRegistrySettingsActiveConsole:Error processing the file: {0}.", fileName);
              logger.log(Level.WARNING, result);
              throw new Exception(result);
          } finally {
              try {
                  fw.flush();
              } catch (Exception e) {
                  String result = MessageFormat.format("updateRegistrySettingsActiveConsole:Error flushing the file: {0}.", fileName);
                  logger.log(Level.WARNING, result);
                  throw new Exception(result);
            } finally {
                  try {
                      fw.close();
                  } catch (Exception e) {
                      String result = MessageFormat.format("updateRegistrySettingsActiveConsole:Error closing the file: {0}.", fileName);
                      logger.log(Level.WARNING, result);
                      throw new Exception(result);
                }
            }

        }
        } else {
               String result = MessageFormat.format("updateRegistrySettingsActiveConsole: Error creating the file: {0}.", fileName);
              logger.log(Level.WARNING, result);
          }

        // apply the registry file to update the registry setting for activeconsole.exe.
          if (f.exists()) {
              try {
                  logger.log(Level.FINE, "Update the registry setting from the file:  " + fileName);
                // The import runs against both the 64 bit and the 32 bit registry views, so the
                // value is set in both. Only the second import's exit code is checked.
                String[] cmdArray = new String[] { "reg.exe", "import", fileName, "/reg:64" };
                E1AgentUtils.CommandLineReader rdrForCommand = E1AgentUtils.CommandLineReader
                        .getInstance(cmdArray);

                // update the regsitry setting for 32bit too.
                 cmdArray = new String[] { "reg.exe", "import", fileName, "/reg:32" };
                   rdrForCommand = E1AgentUtils.CommandLineReader.getInstance(cmdArray);

                 if (rdrForCommand.getExitCode() != 0) {
                    logger.log(Level.WARNING, "The update to the registry setting, to set RunAsAdmin failed for activeconsole.exe: {0}",
                              new Object[] { rdrForCommand.getStderr() });
                  }
           } catch (Exception e) {
                  String result = MessageFormat.format("updateRegistrySettingsActiveConsole:Error updating the resgistry " +
                           "from the file: {0}.", fileName);
                  logger.log(Level.WARNING, result);
                  throw new Exception(result);
            }
        } else {
               String result = MessageFormat.format("updateRegistrySettingsActiveConsole: Error finding the registry file: {0} to update the registry.", fileName);
              logger.log(Level.WARNING, result);
          }
    }
    
    /**
     * This method will return the special folder location depending on the input special folder name passed in.
     * 
     *@return String of the special folder location, as the first line printed by the script.
     *@throws Exception 
     */
    private String getSpecialFolder(String specialFolderName) throws Exception {
        String result = "";

        // The script goes in a new temp file, so concurrent calls do not clash. The file is
        // deleted when the JVM exits, not when the method returns.
        File tempDirectory = File.createTempFile("spfolder", ".vbs");
        // delete the temp script file on exit.
        tempDirectory.deleteOnExit();

        FileWriter fw = new FileWriter(tempDirectory);

        try {
            // specialFolderName is inserted into the VBScript string literal without escaping, so
            // it must not contain a double quote.
            String scriptFile ="Set WshShell = WScript.CreateObject(\"WScript.Shell\")\n" +
                               "wscript.echo WshShell.SpecialFolders(\"" + specialFolderName + "\")\n" +
                               "Set WSHShell = Nothing\n";
            fw.write(scriptFile);
        } catch (Exception e) {
            String logMsg = MessageFormat.format("getSpecialFolder: Error writing the {0} file.", tempDirectory.getAbsolutePath());
            logger.log(Level.WARNING, logMsg);
       } finally {
            try {
               fw.close();
            } catch (Exception e) {
                String logMsg = MessageFormat.format("getSpecialFolder:Error closing the file: {0}.", tempDirectory.getAbsolutePath());
                 logger.log(Level.WARNING, logMsg);
                 throw new Exception(logMsg);
             }
        }

        BufferedReader br = null;
             try {
                 // Only the first line of the script's output is read. If the script prints
                 // nothing, readLine() returns null and the method returns null.
                 Process commandProcess = Runtime.getRuntime().exec ("cscript //NoLogo " + tempDirectory.getPath());
             br = new BufferedReader(new InputStreamReader(commandProcess.getInputStream()));
             result = br.readLine();
           } catch (Exception e) {
               String logMsg = MessageFormat.format("getSpecialFolder:Error processing the file: {0}.", tempDirectory.getPath());
               logger.log(Level.WARNING, logMsg);
               throw new Exception(logMsg);
         } finally {
                 try {
                     // br is null if exec() threw, so this close fails and a close error is
                     // rethrown in place of the original processing error.
                     br.close();
                 } catch (Exception e) {
                    String logMsg = MessageFormat.format("getSpecialFolder:Error closing the file: {0}.", tempDirectory.getPath());
                     logger.log(Level.WARNING, logMsg);
                     throw new Exception(logMsg);
                 }
             }

        return result;
    }
}
