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

public class DeploymentServer extends ManagedTarget {

    private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());

    /**
     * Get the 64-bit Oracle client info from the registry.
     *
     * @return true if the 64-bit Oracle client home was found in the registry.
     * @throws Exception
     */
    public boolean getOracleClient64Bit() throws Exception {

        String registryFile = getScriptDir() + File.separatorChar + "OracleClient64.reg";
        String CLIENT_REG = "HKLM\\SOFTWARE\\ORACLE";

        boolean keyFound = false;
        boolean pathFound = false;
        File regFile = new File(registryFile);
        // An old export is removed first so that, if reg.exe fails below, a stale file from an
        // earlier run is not parsed as if it were current.
        if (regFile.exists()) {
            regFile.delete();
        }

        //64 bit
        E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getInstance(new String[]{"reg.exe", "export", CLIENT_REG, registryFile, "-y", "-reg:64"});
        // A failed export is only logged; the later exists check decides whether parsing happens,
        // so a missing key yields false rather than an exception.
        if (clr.getExitCode() != 0) {
            logger.log(Level.WARNING, "The export of the registry to get the 64-bit client failed: {0}", new Object[]{clr.getStderr()});
        }

        if (regFile.exists()) {

            // reg.exe export writes the file in UTF-16 with a byte order mark, so reading it with
            // any other charset would never match the key or value text.
            InputStreamReader isr = new InputStreamReader(new FileInputStream(registryFile), "UTF-16");
            BufferedReader br = new BufferedReader(isr);

            try {
                String returnSuccess = "";
                String oraclePath;

                // Stops at the first "ORACLE_HOME" line seen after any line containing
                // key_oraclient12home; once keyFound is set it stays set, so a later key's
                // ORACLE_HOME can still match if the 12 home key had none.
                while ((returnSuccess = br.readLine()) != null && !pathFound) {
                    if (returnSuccess.toLowerCase().contains("key_oraclient12home")) {
                        keyFound = true;
                        continue;
                    }

                    if (keyFound) {
                        if (returnSuccess.startsWith("\"ORACLE_HOME\"")) {
                            // Takes only the text between the first and second '='; a value that
                            // itself contains '=' would be cut short, and a line with nothing
                            // after '=' throws, which the catch below logs as a processing error.
                            oraclePath = returnSuccess.split("=")[1];
                            oraclePath = oraclePath.replaceAll("\"", "");
                            // The regex "\\\\\\\\" matches two literal backslashes and the
                            // replacement writes one, undoing the doubling reg.exe uses in
                            // exported values, e.g. C:\\app\\client becomes C:\app\client.
                            oraclePath = oraclePath.replaceAll("\\\\\\\\", "\\\\");
                            pathFound = true;
                            set64BitOracleClientPath(oraclePath);
                            logger.log(Level.FINE, "From Registery 64-bit ORACLE HOME PATH " + oraclePath);
                        }
                    }
                }

            } catch (Exception e) {
                String message = MessageFormat.format("getOracleClient64Bit:Error process the {0} file.", registryFile);
                logger.log(Level.WARNING, message);
            } finally {
                try {
                    br.close();
                } catch (Exception ex) {
                    String message = MessageFormat.format("getOracleClient64Bit:Error closing the {0} file.", registryFile);
                    logger.log(Level.WARNING, message);
                }
            }
        } else {
            String message = "getOracleClient64Bit: Error reading the file " + registryFile + "to get the information needed which is okay if installing a 32-bit system. ";
            logger.log(Level.WARNING, message);
        }
        boolean persist = true;
        // Both flags must be set; pathFound can only become true after keyFound, so this returns
        // true exactly when a path was stored.
        if (!pathFound || !keyFound) {
            persist = false;
        } else {
            logger.log(Level.FINE, "Found 64-bit Oracle client in Registry.");
        }

        return persist;
    }

    /**
     * Get the 32-bit Oracle client info from the registry.
     *
     * @return true if the 32-bit Oracle client home was found in the registry.
     * @throws Exception
     */
    public boolean getOracleClient32Bit() throws Exception {

        String registryFile = getScriptDir() + File.separatorChar + "OracleClient32.reg";
        String CLIENT_REG = "HKLM\\SOFTWARE\\Wow6432Node\\Oracle";

        boolean keyFound = false;
        boolean pathFound = false;
        File regFile = new File(registryFile);
        // Deleting a previous export keeps a failed reg.exe run from leaving old contents to be
        // read.
        if (regFile.exists()) {
            regFile.delete();
        }

        E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getInstance(new String[]{"reg.exe", "export", CLIENT_REG, registryFile, "-y", "-reg:32"});
        if (clr.getExitCode() != 0) {
            logger.log(Level.WARNING, "The export of the registry to get the 32-bit client failed: {0}", new Object[]{clr.getStderr()});
        }

        if (regFile.exists()) {

            InputStreamReader isr = new InputStreamReader(new FileInputStream(registryFile), "UTF-16");
            BufferedReader br = new BufferedReader(isr);

            try {

                String returnSuccess = "";
                String oraclePath;

                // Same parsing rules as the 64-bit export: first ORACLE_HOME after a
                // key_oraclient12home line wins, and later lines are not read.
                while ((returnSuccess = br.readLine()) != null && !pathFound) {
                    if (returnSuccess.toLowerCase().contains("key_oraclient12home")) {
                        keyFound = true;
                        continue;
                    }

                    if (keyFound) {
                        if (returnSuccess.startsWith("\"ORACLE_HOME\"")) {
                            // Splits on '=' and keeps the second piece, so a value containing '='
                            // is truncated and an empty value throws into the catch below.
                            oraclePath = returnSuccess.split("=")[1];
                            oraclePath = oraclePath.replaceAll("\"", "");
                            // Collapses the doubled backslashes from the .reg export to single
                            // ones, e.g. C:\\x\\y becomes C:\x\y.
                            oraclePath = oraclePath.replaceAll("\\\\\\\\", "\\\\");
                            pathFound = true;
                            set32BitOracleClientPath(oraclePath);
                            logger.log(Level.FINE, "From Registery 32-bit ORACLE HOME PATH " + oraclePath);
                        }
                    }
                }

            } catch (Exception e) {
                String message = MessageFormat.format("getOracleClient32Bit:Error processing the file: {0}.", registryFile);
                logger.log(Level.WARNING, message);
            } finally {
                try {
                    br.close();
                } catch (Exception ex) {
                    String message = MessageFormat.format("getOracleClient32Bit:Error closing the file: {0}.", registryFile);
                    logger.log(Level.WARNING, message);
                }
            }
        } else {
            String message = "getOracleClient32Bit: Error reading the file " + registryFile + "to get the information needed which is okay if installing a 64-bit system. ";
            logger.log(Level.WARNING, message);
        }
        boolean persist = true;
        if (!pathFound || !keyFound) {
            persist = false;
        } else {
            logger.log(Level.FINE, "Found 32-bit Oracle client in Registry.");
        }

        return persist;
    }

    /**
     * check the 64-bit Oracle client location in the environment variable PATH.
     *
     * @return true if the 64-bit client from the Registry is in PATH and ahead of any 32-bit client.
     */
    public boolean checkEnvironmentVariable64Bit() {

        //Check the existing client 64 bit
        String oracleClientPath64 = get64BitOracleClientPath();
        if (oracleClientPath64.isEmpty()) {
            logger.log(Level.FINE, "There is no 64 bit Oracle client path in the registry.");

            return false; //No client, no comaring
        } else {
            logger.log(Level.FINE, "There is a 64 bit Oracle client path in the registry to compare.");

        }

        try {
            // Reloads PATH from the registry each call, so the check uses the stored value rather
            // than this process's inherited environment.
            this.setEnvironmentPathfromReg(); //Get the "environment path and save it. 
        } catch (Exception e) {
            logger.log(Level.WARNING, "checkEnvironmentVariable64Bit:Error processing environment variables. ");
            return false;
        }
        String retString = getEnvVariable().toLowerCase();

        logger.log(Level.FINE, "Existing Environment Path 64: " + retString);

        //Oracle client path
        String compareString = oracleClientPath64.toLowerCase();
        logger.log(Level.FINE, "Existing Oracle Path 64: " + compareString);

        int index = 0;
        int location64 = 0;
        // PATH entries are compared in lower case with contains, so an entry that is a longer path
        // starting with the client home also counts as a match.
        String[] splt = retString.split(";");
        // index is 1-based so that 0 can mean "not found"; on several matches the last one wins,
        // e.g. entries 2 and 5 both matching give location64 = 5.
        for (String s : splt) {
            index++;
            if (!s.isEmpty()) {
                boolean found = s.contains(compareString);
                logger.log(Level.FINE, "compare string  Path 64: " + compareString);
                logger.log(Level.FINE, "return string  Path 64: " + s);
                if (found) {
                    logger.log(Level.FINE, "return string  Path 64: " + index);
                    location64 = index;
                }
            }
        }

        if (location64 == 0) {
            logger.log(Level.WARNING, "Did not find matching registry path for 64-bit Oracle client: {0},  in Environment Variable PATH.", new Object[]{compareString});
            return false; //No match
        }
        //A 64 bit client was found in the path, now compare to the 32-bit client if 32-bit was in the path

        //Check the existing client 32 bit
        String oracleClientPath32 = get32BitOracleClientPath();
        if (oracleClientPath32.isEmpty()) {
            logger.log(Level.FINE, "There is no 32  bit Oracle client path, no need to compare.");
            return true; //No client, no comaring
        } else {
            logger.log(Level.FINE, "There is a  32 client path in the registry.");

        }

        //Oracle client path
        String compareString32 = oracleClientPath32.toLowerCase();
        String retString32;
        String paths[] = null;
        boolean found = false;

        index = 0;
        int location32 = 0;
        // Unlike the loop above, empty entries are not skipped here, but they still advance index,
        // so both loops number entries the same way and positions stay comparable.
        paths = retString.split(";");
        for (String s : paths) {
            index++;
            retString32 = s;
            found = retString32.contains(compareString32);

            if (found) {
                location32 = index;
            }
        }
        logger.log(Level.FINE, "Compare location of PATH in Env Variable for 64-bit comparison, Location 64: " + location64 + " Location 32 " + location32);
        if (location32 == 0) {
            return true;
        } else {
            // The 64-bit client must come strictly before the 32-bit one, e.g. 64 at position 2
            // and 32 at 4 passes; a single entry matching both names gives equal positions and
            // fails.
            if (location64 < location32) {
                return true;
            } else //Then the 32-bit is before the 64-bit which is an error
            {
                return false;
            }
        }
    }

    /**
     * check the 32-bit Oracle client location in the environment variable PATH.
     *
     * @return true if the 32-bit client from the Registry is in PATH and ahead of any 64-bit client.
     */
    public boolean checkEnvironmentVariable32Bit() {

        String oracleClientPath32 = get32BitOracleClientPath();
        if (oracleClientPath32.isEmpty()) {
            logger.log(Level.FINE, "There is no 32 bit Oracle client path in the registry.");

            return false; //No client, no comaring
        } else {
            logger.log(Level.FINE, "There is a 32 bit Oracle client path in the registry to compare.");

        }

        try {
            this.setEnvironmentPathfromReg(); //Get the "environment path and save it. 
        } catch (Exception e) {
            logger.log(Level.WARNING, "checkEnvironmentVariable32Bit:Error processing environment variables. ");
            return false;
        }
        String retString = getEnvVariable().toLowerCase();

        //Oracle client path
        String compareString = oracleClientPath32.toLowerCase();
        logger.log(Level.FINE, "Existing Environment Path 32: " + retString);
        logger.log(Level.FINE, "Existing Oracle client Path 32: " + compareString);

        int index = 0;
        int location32 = 0;

        boolean found = false;
        // Entry numbers start at 1 and the last matching entry is kept, e.g. matches at positions
        // 1 and 3 give location32 = 3.
        String paths[] = retString.split(";"); // retString is the savedpath
        for (String s : paths) {
            index++;
            if (!s.isEmpty()) {
                found = s.contains(compareString);
                logger.log(Level.FINE, "Existing Oracle client Path 32 : " + compareString);
                logger.log(Level.FINE, "Existing retString Path 32: " + s);

                if (found) {
                    location32 = index;
                    logger.log(Level.FINE, "Existing Path 32 index32Save: " + location32);
                }
            }
        }

        if (location32 == 0) {
            logger.log(Level.WARNING, "Did not find matching registry path for 32-bit Oracle client: {0},  in Env Variable PATH.", new Object[]{compareString});
            return false;
        }

        //Found a 32 bit client. see if there is a 64-bit client from the registry.

        //Check the existing client 64 bit
        String oracleClientPath64 = get64BitOracleClientPath();
        if (oracleClientPath64.isEmpty()) {
            logger.log(Level.FINE, "There is no 64-bit Oracle client path, no need to compare.");
            return true; //No client, no comaring
        } else {
            logger.log(Level.FINE, "There is a  64-bit Oracle client path in the registry");

        }

        //Oracle client path
        String compareString64 = oracleClientPath64.toLowerCase();
        String retString64;
        String paths64[] = null;
        found = false;

        int index64Save = 0;
        int location64 = 0;
        // Empty entries are counted here too, so positions line up with the 32-bit loop above.
        paths64 = retString.split(";");
        for (String s : paths64) {
            index64Save++;
            retString64 = s;
            found = retString64.contains(compareString64);
            if (found) {
                location64 = index64Save;
            }
        }

        logger.log(Level.FINE, "Compare location of PATH in Env Variable for 32-bit comparison, Location 32: " + location32 + " Location 64: " + location64);
        if (location64 == 0) {
            return true; //No 64 bit client in environment variable.
        } else {
            // Strict comparison: if one PATH entry contains both client homes, positions are equal
            // and the 32-bit check fails.
            if (location32 < location64) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Checks whether the given knowledge base string names a release earlier than 9.2.3.
     *
     * @param kb
     * @return true if the kb names a release earlier than 9.2.3, otherwise false.
     */
    private boolean isDownloadPre923(String kb) {
        boolean pre923 = false;

        // Matching is by substring anywhere in kb, so "9.1" also matches strings such as 9.10 or
        // 9.1.x, and SP1 or SP2 anywhere marks the kb as old.
        if (kb.indexOf("SP1") > -1 ||
                kb.indexOf("SP2") > -1
                || kb.indexOf("8.93") > -1
                || kb.indexOf("8.94") > -1
                || kb.indexOf("8.95") > -1
                || kb.indexOf("8.96") > -1
                || kb.indexOf("9.1") > -1
                || kb.indexOf("9.0") > -1
                || kb.indexOf("9.2.2") > -1
                || kb.indexOf("9.2.0") > -1
                || kb.indexOf("9.2.1") > -1) {

            pre923 = true;

        }

        return pre923;
    }

    /**
     * Checks whether the given knowledge base string names a release earlier than 9.2.4.
     *
     * @param kb
     * @return true if the kb names 9.2.3 or an earlier release, otherwise false.
     */
    private boolean isDownloadPre924(String kb) {
        boolean pre924 = false;
        logger.log(Level.FINEST, "isDownloadPre924: " + kb);
        // Same list as isDownloadPre923 plus 9.2.3; any kb not named here is treated as 9.2.4 or
        // later.
        if (kb.indexOf("SP1") > -1 ||
                kb.indexOf("SP2") > -1
                || kb.indexOf("8.93") > -1
                || kb.indexOf("8.94") > -1
                || kb.indexOf("8.95") > -1
                || kb.indexOf("8.96") > -1
                || kb.indexOf("9.1") > -1
                || kb.indexOf("9.0") > -1
                || kb.indexOf("9.2.2") > -1
                || kb.indexOf("9.2.0") > -1
                || kb.indexOf("9.2.1") > -1
                || kb.indexOf("9.2.3") > -1) {

            pre924 = true;
            logger.log(Level.FINEST, "Deployment Server: isDownloadPre924 version is 9.2.3,or 9.2.1, or 9.2.0 or earlier.");
        } else {
            logger.log(Level.FINEST, "Deployment Server: isDownloadPre924 version is 9.2.4 or later such as 9.2.5. ");
        }

        return pre924;
    }
    
     /**
     * Checks whether the given knowledge base string names a release earlier than 9.2.5.
     *
     * @param kb
     * @return true if the kb names 9.2.4 or an earlier release, otherwise false.
     */
    private boolean isDownloadPre925(String kb) {
        boolean pre925 = false;
        logger.log(Level.FINEST, "isDownloadPre925: " + kb);
        // Extends the isDownloadPre924 list with 9.2.4; everything else counts as 9.2.5 or later.
        if (kb.indexOf("SP1") > -1 ||
                kb.indexOf("SP2") > -1
                || kb.indexOf("8.93") > -1
                || kb.indexOf("8.94") > -1
                || kb.indexOf("8.95") > -1
                || kb.indexOf("8.96") > -1
                || kb.indexOf("9.1") > -1
                || kb.indexOf("9.0") > -1
                || kb.indexOf("9.2.2") > -1
                || kb.indexOf("9.2.0") > -1
                || kb.indexOf("9.2.1") > -1
                || kb.indexOf("9.2.3") > -1
                || kb.indexOf("9.2.4") > -1) {

            pre925 = true;
            logger.log(Level.FINEST, "Deployment Server: isDownloadPre925 version is earlier than 9.2.5");
        } else {
            logger.log(Level.FINEST, "Deployment Server: isDownloadPre924 version is 9.2.5 or later such as 9.2.5. ");
        }

        return pre925;
    }

    /**
     * <pre>
     * Copies a JRE into the download directory, choosing the source by the bitness of the install path and of the download directory.
     *  1. Same bitness:
     *       Copy the JRE under the install path's system directory.
     *  2. Install path is 32-bit and Download is 64-bit:
     *       Copy the JRE from jrePath.
     *  3. Install path is 64-bit and Download is 32-bit:
     *       Copy the saved 32-bit JRE under base if there is one, otherwise the JRE from jrePath.
     * </pre>
     *
     * @param base
     * @param fallbackPath
     * @param downloadPath
     * @param jrePath
     * @throws Exception
     */
    public void copyJREtoLocation(String base, String fallbackPath, String downloadPath, String jrePath) throws Exception {
        // The copy source is chosen by comparing the bitness of the fallback install path with
        // that of the download directory.
        int jreInstallbit = checkInstallBitness(fallbackPath);
        int downloadbit = checkInstallBitness(downloadPath);
        // With matching bitness the JRE under the install path's system folder is used; jrePath is
        // ignored.
        if (jreInstallbit == downloadbit) {
            String copyToloc = fallbackPath + File.separatorChar + "system" + File.separatorChar + "jre";
            // Any failed copy is logged and rethrown so the caller cannot go on with a download
            // directory lacking a JRE.
            if (!copyJREDirectory(downloadPath, copyToloc)) {
                String message = MessageFormat.format("Unable to copy jre directory from install path {0} to download directory {1}.", new Object[]{fallbackPath, downloadPath});
                logger.log(Level.WARNING, message);
                throw new Exception(message);
            }
        } else {
            // Only the 32-to-64 and 64-to-32 pairs are handled; any other unequal pair of values
            // copies nothing and returns without error.
            if (jreInstallbit == 32 && downloadbit == 64) { // Copy 64-bit JRE
                if (!copyJREDirectory(downloadPath, jrePath)) {
                    String message = MessageFormat.format("Unable to copy jre directory from install path {0} to download directory {1}.", new Object[]{getJREPath(), downloadPath});
                    logger.log(Level.WARNING, message);
                    throw new Exception(message);
                }
            } else if (jreInstallbit == 64 && downloadbit == 32) { //Copy 32-bit JRE
                // A saved 32-bit JRE under base is preferred over jrePath when the download side
                // is 32-bit.
                if (checkForSaved32BitJRE(base)) {
                    String savePath = base + File.separatorChar + "32BitJREsaved" + File.separatorChar + "jre";
                    if (!copyJREDirectory(downloadPath, savePath)) {
                        String message = MessageFormat.format("Unable to copy jre directory from install path {0} to download directory {1}.", new Object[]{savePath, downloadPath});
                        logger.log(Level.WARNING, message);
                        throw new Exception(message);
                    }
                } else {
                    if (!copyJREDirectory(downloadPath, jrePath)) {
                        String message = MessageFormat.format("Unable to copy jre directory from install path {0} to download directory {1}.", new Object[]{jrePath, downloadPath});
                        logger.log(Level.WARNING, message);
                        throw new Exception(message);
                    }

                }
            }
        }
        
    }
}
