/*
 * Finds where a chosen Visual Studio release and its Windows SDK are installed, builds compiler
 * path lists from templates, and writes them into other configuration metrics through JMX.
 * Directory lookups export registry keys with REGEDIT or, for 2022, run vswhere. The results fill
 * the product, VS and SDK directory fields; setVisualStudioVariables then fills the path-fragment
 * fields, and replaceVariables puts all of them into a ${...} template. setVisualStudioRelease
 * pushes the results to the entserver_jde_cg and entserver_bsfn_build metrics, while ChangeVSAttr
 * returns one filled template. The bean must be registered first, since preRegister supplies the
 * MBeanServer and object name those writes use.
 */
package com.brivoza.mgmt.targets.entserver;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.AttributeList;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.apache.commons.modeler.ManagedBean;

public class VisualStudioBean
  implements MBeanRegistration
{
  /**
   * Assigned in the static initializer at the bottom of the class.
   */
  private static final Logger logger;

  /**
   * Holds the constructor argument cast to EnterpriseServer; it supplies the instance name, target
   * type, temp directory, registry and bitness used throughout.
   */
  EnterpriseServer parentServer;
  /**
   * Set only at the very end of a successful setVisualStudioRelease, so a failed reconfiguration
   * keeps the previous release; getVisualStudioRelease returns it when it is not blank.
   */
  private String visualStudioRelease;

  /**
   * Set in preRegister and cleared in postDeregister, together with objectName;
   * setVisualStudioRelease and findMetric need both, so they work only while the bean is
   * registered.
   */
  private MBeanServer mBeanServer;
  private ObjectName objectName;
  private String metricName;
  /**
   * Path fragments filled by setVisualStudioVariables and substituted for the same-named ${...}
   * placeholders; sdkAddInclude is a full path list, while the others are relative to a directory
   * that the template puts in front of them.
   */
  private String sdkAddInclude;
  private String sdkAddLib;
  private String pdAddLib;
  private String pdAddBinamd;
  private String sdkAddBin;

  /**
   * Built as "VC\Tools\MSVC\" plus toolsetVersionDir, and only for the matching release; each is
   * placed between ${productdir} and include or lib in the 2017 or 2022 templates.
   */
  private String vs2017subpath;
  private String vs2022subpath;
  /**
   * First line of the toolset version file, trimmed; written as a side effect of
   * getToolsSetVersionDir and read when the two subpaths are built.
   */
  private String toolsetVersionDir;

  /**
   * Folder names that go after $(SYSTEM) and $(APP) in the include and lib templates; LIB32/LIBV32
   * or LIB64/LIBV64 are chosen by bitness.
   */
  private String bitnessINCLUDE;

  private String bitnessAddLIBV;

  private String bitnessAddLIB;

  /**
   * Compiler product directory for the selected release, with no trailing backslash; it replaces
   * ${productdir}.
   */
  private String m_productDir;

  /**
   * SDK root directory; it replaces ${sdkdir} and is also the prefix of the SDK include and lib
   * fragments.
   */
  private String m_sdkDir;

  /**
   * IDE directory that replaces ${productdirVS}; it is empty for 2017 and 2022, whose MAKEDIR
   * templates use ${productdir} instead.
   */
  private String m_productDirVS;

  /**
   * Semicolon-separated template for releases other than 2017 and 2022. Only the ${...} forms are
   * replaced; $(SYSTEM) and $(APP) use parentheses, which replaceVariables does not match, so they
   * stay in the output as written.
   */
  private String attrINCLUDES = "${productdir}\\include;${productdir}\\atlmfc\\include;${sdkAddInclude};$(SYSTEM)\\INCLUDE;$(SYSTEM)\\INCLUDEV;$(APP)\\${bitnessINCLUDE};";
  /**
   * For example, with productdir C:\VC and pdAddLib lib\amd64, the first entry becomes
   * C:\VC\lib\amd64 and the second C:\VC\atlmfc\lib\amd64.
   */
  private String attrLIBS = "${productdir}\\${pdAddLib};${productdir}\\atlmfc\\${pdAddLib};${sdkdir}\\${sdkAddLib};$(SYSTEM)\\${bitnessAddLIB};$(SYSTEM)\\${bitnessAddLIBV};$(APP)\\${bitnessAddLIB};";
  private String attrMAKEDIR = "${productdirVS}\\Common7\\Tools;${productdir}\\${pdAddBinamd};${productdirVS}\\Common7\\IDE;${sdkdir}\\${sdkAddBin};";
  private String attrSTDLIBDIR = "${productdir}\\${pdAddLib};${productdir}\\atlmfc\\${pdAddLib};${sdkdir}\\${sdkAddLib};";

  /**
   * The 2017 templates insert ${vs2017subpath} after the product directory and use ${productdir}
   * for Common7, because productdirVS is empty for this release.
   */
  private String attrINCLUDES2017 = "${productdir}\\${vs2017subpath}\\include;${productdir}\\${vs2017subpath}\\atlmfc\\include;${sdkAddInclude};$(SYSTEM)\\INCLUDE;$(SYSTEM)\\INCLUDEV;$(APP)\\${bitnessINCLUDE};";
  private String attrLIBS2017 = "${productdir}\\${vs2017subpath}\\${pdAddLib};${productdir}\\${vs2017subpath}\\atlmfc\\${pdAddLib};${sdkdir}\\${sdkAddLib};$(SYSTEM)\\${bitnessAddLIB};$(SYSTEM)\\${bitnessAddLIBV};$(APP)\\${bitnessAddLIB};";
  private String attrMAKEDIR2017 = "${productdir}\\Common7\\Tools;${productdir}\\${vs2017subpath}\\${pdAddBinamd};${productdir}\\Common7\\IDE;${sdkdir}\\${sdkAddBin};";
  private String attrSTDLIBDIR2017 = "${productdir}\\${vs2017subpath}\\${pdAddLib};${productdir}\\${vs2017subpath}\\atlmfc\\${pdAddLib};${sdkdir}\\${sdkAddLib};";

  /**
   * Same layout as the 2017 set, but with ${vs2022subpath}; ChangeVSAttr picks these only when the
   * release is exactly "2022".
   */
  private String attrINCLUDES2022 = "${productdir}\\${vs2022subpath}\\include;${productdir}\\${vs2022subpath}\\atlmfc\\include;${sdkAddInclude};$(SYSTEM)\\INCLUDE;$(SYSTEM)\\INCLUDEV;$(APP)\\${bitnessINCLUDE};";
  private String attrLIBS2022 = "${productdir}\\${vs2022subpath}\\${pdAddLib};${productdir}\\${vs2022subpath}\\atlmfc\\${pdAddLib};${sdkdir}\\${sdkAddLib};$(SYSTEM)\\${bitnessAddLIB};$(SYSTEM)\\${bitnessAddLIBV};$(APP)\\${bitnessAddLIB};";
  private String attrMAKEDIR2022 = "${productdir}\\Common7\\Tools;${productdir}\\${vs2022subpath}\\${pdAddBinamd};${productdir}\\Common7\\IDE;${sdkdir}\\${sdkAddBin};";
  private String attrSTDLIBDIR2022 = "${productdir}\\${vs2022subpath}\\${pdAddLib};${productdir}\\${vs2022subpath}\\atlmfc\\${pdAddLib};${sdkdir}\\${sdkAddLib};";

  private void setProductDirectory(String inpd)
  {
    this.m_productDir = inpd;
  }
  private void setProductDirectoryVS(String inpd) {
    this.m_productDirVS = inpd;
  }

  private void setsdkDirectory(String inpd) {
    this.m_sdkDir = inpd;
  }

  private String getProductDirectory() {
    return this.m_productDir;
  }

  private String getProductDirectoryVS() {
    return this.m_productDirVS;
  }

  private String getsdkDirectory() {
    return this.m_sdkDir;
  }

  /**
   * Rejects non-Windows platforms before anything else, so on other platforms no instance is ever
   * created and parentServer is never cast.
   */
  public VisualStudioBean(ManagedTarget p_parentServer, String p_metricName)
  {
    this.parentServer = null;

    this.visualStudioRelease = null;

    this.mBeanServer = null;
    this.objectName = null;
    this.metricName = null;

    this.sdkAddInclude = null;
    this.sdkAddLib = null;
    this.pdAddLib = null;
    this.pdAddBinamd = null;
    this.sdkAddBin = null;

    this.vs2017subpath = null;
    this.vs2022subpath = null;

    this.toolsetVersionDir = null;

    this.bitnessINCLUDE = null;

    this.bitnessAddLIBV = null;

    this.bitnessAddLIB = null;

    if (!("windows".equals(E1Agent.getAgent().getPlatform())))
    {
      logger.log(Level.WARNING, "The visual studio bean is only applicable to Windows based operating systems.  It will be ignored on the current platform.");
      // The exception is what stops creation; the warning alone would not prevent the bean from
      // existing.
      throw new IllegalStateException("The visual studio bean is only applicable to Windows based operating systems.  It will be ignored on the current platform.");
    }

    // Fails with ClassCastException when the target is not an EnterpriseServer.
    this.parentServer = ((EnterpriseServer)p_parentServer);

    this.metricName = p_metricName;
  }

  /**
   * Every getDetected... lookup returns the registry ProductDir value with one trailing backslash
   * removed, or null when the key or value is missing or the export fails; for example
   * "C:\VS\VC98\" becomes "C:\VS\VC98". A non-null result is what counts as an installed release.
   */
  public String getDetectedVisualStudio60Location()
  {
    String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\VisualStudio\\6.0\\Setup\\Microsoft Visual C++", "ProductDir");
    if ((productDir != null) && (productDir.endsWith("\\")))
    {
      productDir = productDir.substring(0, productDir.length() - 1);
    }
    return productDir;
  }

  public String getDetectedVisualStudio2003Location()
  {
    String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\VisualStudio\\7.1\\Setup\\VC", "ProductDir");
    if ((productDir != null) && (productDir.endsWith("\\")))
    {
      productDir = productDir.substring(0, productDir.length() - 1);
    }
    return productDir;
  }

  public String getDetectedVisualStudio2005Location()
  {
    // From 2005 on the keys are read under Wow6432Node, the 32-bit registry view on 64-bit
    // Windows.
    String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\8.0\\Setup\\VC", "ProductDir");
    if ((productDir != null) && (productDir.endsWith("\\")))
    {
      productDir = productDir.substring(0, productDir.length() - 1);
    }
    return productDir;
  }

  public String getDetectedVisualStudio2008Location()
  {
    String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\9.0\\Setup\\VC", "ProductDir");
    if ((productDir != null) && (productDir.endsWith("\\")))
    {
      productDir = productDir.substring(0, productDir.length() - 1);
    }
    return productDir;
  }

  public String getDetectedVisualStudio2010Location()
  {
    String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\10.0\\Setup\\VC", "ProductDir");
    if ((productDir != null) && (productDir.endsWith("\\")))
    {
      productDir = productDir.substring(0, productDir.length() - 1);
    }
    return productDir;
  }

    // Visual Studio 2010 IDE (VS) location, as opposed to the VC location

    public String getDetectedVisualStudio2010LocationVS() {
        // Reads the VS (IDE) setup key, not the VC key, so getProductDirVS can fill
        // ${productdirVS} with the IDE root for 2010.
        String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\10.0\\Setup\\VS", "ProductDir");
        if ((productDir != null) && (productDir.endsWith("\\"))) {
            productDir = productDir.substring(0, productDir.length() - 1);
        }
        return productDir;
    }

    public String getDetectedVisualStudio2013Location() {
        String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\12.0\\Setup\\VC", "ProductDir");
        if ((productDir != null) && (productDir.endsWith("\\"))) {
            productDir = productDir.substring(0, productDir.length() - 1);
        }
        return productDir;
    }

    public String getDetectedVisualStudio2013LocationVS() {
        String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\12.0\\Setup\\VS", "ProductDir");
        if ((productDir != null) && (productDir.endsWith("\\"))) {
            productDir = productDir.substring(0, productDir.length() - 1);
        }

        return productDir;
    }

    public String getDetectedVisualStudio2017Location() {

        String productDir = "";
        // For 2017 the install root is the data of a value named "15.0" under the SxS\VS7 key, not
        // a ProductDir value; the initial empty string is always overwritten, possibly with null.
        productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\VisualStudio\\SxS\\VS7", "15.0");

        if ((productDir != null) && (productDir.endsWith("\\"))) {
            productDir = productDir.substring(0, productDir.length() - 1);
        }
        return productDir;
    }

    public String getDetectedVisualStudio2022Location() {
        String visualStudioPath = null;
        // Locates vswhere under the 32-bit Program Files folder and asks for installations with
        // versions from 17.0 to 18.0, printing only their installation paths.
        String programFile = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\WOW6432Node\\Microsoft\\Windows\\CurrentVersion", "ProgramFilesDir (x86)");
        if (programFile != null) {
            String command = "\"" + programFile + "\\Microsoft Visual Studio\\Installer\\vswhere.exe\" -version [17.0,18.0] -property installationPath";
            // executeCommand joins all output lines with no separator, so the result is one path
            // only when vswhere prints one line; empty output is turned into null so that callers
            // treat the release as not installed.
            visualStudioPath = executeCommand(command);
            if (visualStudioPath.isEmpty()) visualStudioPath = null;
        }
        return visualStudioPath;
    }

    /**
     * Runs the command, reads standard output to its end and returns the lines joined without line
     * breaks. The result is never null: it is empty when the command prints nothing to standard
     * output or cannot be started, and the IOException is only logged.
     */
    public String executeCommand(String arg_command) {
        String command = "";
        String currLine = "";
        String errorStr = "";
        try {
            Process process = Runtime.getRuntime().exec(arg_command);
            DataInputStream dis1 = new DataInputStream(process.getInputStream());
            BufferedReader in = new BufferedReader(new InputStreamReader(dis1));
            while ((currLine = in.readLine()) != null) {
                command = command + currLine;
            }
            in.close();
            dis1.close();
            // Standard error is read only when standard output was empty, and then only logged;
            // its text never reaches the return value.
            if (command.isEmpty()) {
                dis1 = new DataInputStream(process.getErrorStream());
                in = new BufferedReader(new InputStreamReader(dis1));
                currLine = "";
                while ((currLine = in.readLine()) != null) {
                    errorStr = errorStr + currLine;
                }
                if (errorStr != "") {
                    logger.log(Level.WARNING, "Failed to execute Command : " + errorStr);
                }
                in.close();
                dis1.close();
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "Failed to execute Command : " + e.getMessage());
        }
        return command;
    }

  /**
   * For 6.0, 2003 and 2005 the SDK is taken to live inside the product directory; for example
   * "C:\VS\VC98" gives "C:\VS\VC98\PlatformSDK". No registry or file check is made.
   */
  public String getSDKDirbeforeVS2008(String productDir)
  {
      String temp = productDir + "\\PlatformSDK";
      return temp;

  }

  public String getSDKDirpostVS2008()
  {
    // Used for 2008 and 2010; unlike the compiler lookups it reads the native registry view, not
    // Wow6432Node.
    String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Microsoft SDKs\\Windows", "CurrentInstallFolder");
    if ((productDir != null) && (productDir.endsWith("\\")))
    {
      productDir = productDir.substring(0, productDir.length() - 1);
    }
    return productDir;
  }


    public String getSDKDirpostVS2013()
    {
      // Used for 2013; the Windows Kits root for that SDK is stored under the KitsRoot81 value.
      String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows Kits\\Installed Roots", "KitsRoot81");
      if ((productDir != null) && (productDir.endsWith("\\")))
      {
        productDir = productDir.substring(0, productDir.length() - 1);
      }
      return productDir;
    }

    public String getSDKDirpostVS2017() {
        // Reads KitsRoot10; the 2022 variant below reads the same value, so both releases share
        // one SDK root.
        String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows Kits\\Installed Roots", "KitsRoot10");
        if ((productDir != null) && (productDir.endsWith("\\"))) {
            productDir = productDir.substring(0, productDir.length() - 1);
        }
        return productDir;
    }

    public String getSDKDirpostVS2022() {
        String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows Kits\\Installed Roots", "KitsRoot10");
        if ((productDir != null) && (productDir.endsWith("\\"))) {
            productDir = productDir.substring(0, productDir.length() - 1);
        }
        return productDir;
    }

  /**
   * Exports the key with REGEDIT /E into a temporary file in the target's SCF directory, then
   * scans the UTF-16 export for the first line that starts with "label"=. Any Throwable, including
   * a failure to start regedit, is logged and yields null, as does a value that is not found.
   */
  private String getRegistryKey(String pRegistryKey, String pRegistryLabel)
  {
    logger.log(Level.FINE, "Reading the Windows registry key {0} looking for value {1}", new Object[] { pRegistryKey, pRegistryLabel });

    BufferedReader reader = null;
    File temp = null;
    try
    {
      // The temp file is deleted in the finally block; deleteOnExit covers the case where that
      // delete does not happen.
      temp = File.createTempFile("tmp", "reg", this.parentServer.getScfTargetDirectory());
      logger.log(Level.FINER, "Using the temporary file {0} to read the Windows registry key {1} looking for value {2}", new Object[] { temp.getAbsolutePath(), pRegistryKey, pRegistryLabel });

      temp.deleteOnExit();

      E1AgentUtils.CommandLineReader cmdReader = E1AgentUtils.CommandLineReader.getInstance(new String[] { "REGEDIT.EXE", "/E", temp.getAbsolutePath(), pRegistryKey });
      // The exit code is only logged; the export file is read whatever the code was, and an empty
      // or missing export simply finds no match.
      logger.log(Level.FINER, "The regedit application returned value {0} while reading the Windows registry key {1} looking for value {2}", new Object[] { new Integer(cmdReader.getExitCode()), pRegistryKey, pRegistryLabel });

      reader = new BufferedReader(new InputStreamReader(new FileInputStream(temp), "UTF-16"));
      for (String line = reader.readLine(); line != null; line = reader.readLine())
      {
        if (line.startsWith("\"" + pRegistryLabel + "\"="))
        {
          // Keeps the text after the first '=', removes all quotes and collapses each run of two
          // or more backslashes into one. For example "ProductDir"="C:\\VS\\VC\\" gives C:\VS\VC\,
          // whose trailing backslash the callers then strip.
          String retval = line.substring(line.indexOf("=") + 1).replaceAll("\"", "").replaceAll("\\\\\\\\+", "\\\\");
          logger.log(Level.FINE, "Reading the Windows registry key {0} looking for value {1} returned {2}", new Object[] { pRegistryKey, pRegistryLabel, retval });

          return retval;
        }
      }

    }
    catch (Throwable t)
    {
      logger.log(Level.WARNING, MessageFormat.format("Unable to read  Windows registry key {0} looking for value {1} ; an unexpected error occurred while retrieving the registry key", new Object[] { pRegistryKey, pRegistryLabel }), t);

      return null;
    }
    finally
    {
      if (reader != null)
      {
        try
        {
          reader.close();
        }
        catch (Throwable t)
        {
        }
      }
      if (temp != null)
      {
        temp.delete();
      }
    }

    logger.log(Level.FINE, "Reading the Windows registry key {0} looking for value {1} returned null;  the registry key was not found", new Object[] { pRegistryKey, pRegistryLabel });

    return null;
  }

  /**
   * Accepts only the eight listed release strings, resolves the directories, fills the fragments
   * and writes the jde_cg and bsfn_build metrics. Error code 30001 means a bad or undetected
   * release, 30002 a missing metric, and 30003 any failure while building or writing the
   * attributes.
   */
  public void setVisualStudioRelease(String visualStudioRelease)
    throws SCFException
  {
    String msg;
    if ((!("6.0".equals(visualStudioRelease))) && (!("2003".equals(visualStudioRelease))) && (!("2005".equals(visualStudioRelease))) && (!("2008".equals(visualStudioRelease))) && (!("2010".equals(visualStudioRelease))) && (!("2013".equals(visualStudioRelease)))
    && (!("2017".equals(visualStudioRelease))) && (!("2022".equals(visualStudioRelease))))
    {
      msg = MessageFormat.format("An invalid visual studio release level {0} specified;  only 6.0, 2003,2005,2008,2010,2013,2017,2022 is supported", new Object[] { visualStudioRelease });

      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }

    logger.log(Level.FINE, "Reconfiguring the visual studio release to {0}", visualStudioRelease);

    String productDir = null;
    String sdkDir = null;
    String productDirVS = null;

    productDir = getProductDir(visualStudioRelease);

    if (productDir == null)
    {
      msg = MessageFormat.format("An invalid visual studio release level {0} specified;  the selected release could not be detected in the Windows registry", new Object[] { visualStudioRelease });

      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }

    // The product directory must be stored before getSDKDir runs, since releases before 2008
    // derive the SDK path from it, and before replaceVariables reads it through the getter.
    setProductDirectory(productDir);

    // The SDK directory must be stored before setVisualStudioVariables, which reads it to build
    // sdkAddInclude and, for 2017 and 2022, sdkAddLib.
    sdkDir = getSDKDir(visualStudioRelease,productDir);

    setsdkDirectory(sdkDir);

    // For 2017 and 2022 getProductDirVS returns an empty string, so this null check passes for
    // those releases.
    productDirVS = getProductDirVS(visualStudioRelease);

    if (productDirVS == null)
    {
      msg = MessageFormat.format("An invalid visual studio release level {0} specified;  the selected release could not be detected in the Windows registry of VS product dir", new Object[] { visualStudioRelease });

      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }

    setProductDirectoryVS(productDirVS);

    // The target's detected bitness picks the 64-bit fragments when true; releases other than
    // 2013, 2017 and 2022 get the 32-bit set either way.
    setVisualStudioVariables(visualStudioRelease,this.parentServer.detectEntServerBitness());

    logger.log(Level.FINE, "Attempting to change the visual studio compiler level to {0} for managed instance {1}", new Object[] { visualStudioRelease, this.parentServer.getInstanceName() });

    logger.log(Level.FINE, "Detected an installation of visual studio version {0} in directory {1}", new Object[] { visualStudioRelease, productDir });

    ObjectName jdeCgObjectName = null;

    ObjectName bsfnBuildObjectName = null;
    try
    {
      // A NoSuchElementException from findMetric, when a metric is not registered for this
      // instance, is turned into SCFException 30002.
      jdeCgObjectName = findMetric("entserver_jde_cg");
      bsfnBuildObjectName = findMetric("entserver_bsfn_build");
    }
    catch (Exception e)
    {
      msg = MessageFormat.format("Unable to reconfigure the enterprise server to use visual studio release {0};  the configuration metric containing the JDE_CG INI settings could not be found", new Object[] { visualStudioRelease });

      logger.log(Level.WARNING, msg);
      throw new SCFException(30002L, msg);
    }

    logger.log(Level.FINER, "Found the configuration metric entserver_jde_cg with object name {0}", jdeCgObjectName.toString());

    logger.log(Level.FINER, "Found the configuration metric entserver_bsfn_build with object name {0}", bsfnBuildObjectName.toString());

    logger.log(Level.FINE, "Configuring the JDE_CG related INI sectiosn to use the new compiler release for instance {0}", new Object[] { this.parentServer.getInstanceName() });

    // Templates come from the modeler description of this bean's own metricName key, which is
    // entserver_visual_studio as set in preRegister, so preRegister must have run first.
    ManagedBean managedBean = this.parentServer.getRegistry().findManagedBean(this.objectName.getKeyProperty("metricName"));

    String includes = null;
    // For 2017 and 2022 the field name gets the release as a suffix, for example "includes2017";
    // other releases share the plain "includes" field. The libs and stdlibdir lookups below follow
    // the same rule.
    if ("2017".equals(visualStudioRelease)) {
        includes = E1AgentUtils.getField(managedBean.getFields(), "includes" + visualStudioRelease);
    } else if ("2022".equals(visualStudioRelease)) {
        includes = E1AgentUtils.getField(managedBean.getFields(), "includes" + visualStudioRelease);
    } else
        includes = E1AgentUtils.getField(managedBean.getFields(), "includes");
    try
    {
      includes = replaceVariables(includes);
      AttributeList attrList = new AttributeList();

      logger.log(Level.FINEST, "Configuring the includes attribute of the entserver_jde_cg metric with new value {0}", includes);

      attrList.add(new javax.management.Attribute("includes", includes));

      String libs = null;
      if ("2017".equals(visualStudioRelease)) {
          libs = E1AgentUtils.getField(managedBean.getFields(), "libs" + visualStudioRelease);
      }else if ("2022".equals(visualStudioRelease)) {
          libs = E1AgentUtils.getField(managedBean.getFields(), "libs" + visualStudioRelease);
      }else
          libs = E1AgentUtils.getField(managedBean.getFields(), "libs");
      libs = replaceVariables(libs);

      logger.log(Level.FINEST, "Configuring the libs attribute of the entserver_jde_cg metric with new value {0}", libs);

      attrList.add(new javax.management.Attribute("libs", libs));

      String stdlibdir = null;
      if ("2017".equals(visualStudioRelease)) {
          stdlibdir = E1AgentUtils.getField(managedBean.getFields(), "stdlibdir" + visualStudioRelease);
      } else if ("2022".equals(visualStudioRelease)) {
          stdlibdir = E1AgentUtils.getField(managedBean.getFields(), "stdlibdir" + visualStudioRelease);
      } else
          stdlibdir = E1AgentUtils.getField(managedBean.getFields(), "stdlibdir");
      stdlibdir = replaceVariables(stdlibdir);

      logger.log(Level.FINE, "Configuring the stdlibdir attribute of the entserver_jde_cg metric with new value {0}", stdlibdir);

      attrList.add(new javax.management.Attribute("stdlibdir", stdlibdir));

      String makedir = null;
      // makedir is always looked up with the release suffix, for example "makedir2010", so a field
      // must exist for every supported release.
      makedir = E1AgentUtils.getField(managedBean.getFields(), "makedir" + visualStudioRelease);
      makedir = replaceVariables(makedir);

      logger.log(Level.FINE, "Configuring the makedir attribute of the entserver_jde_cg metric with new value {0}", makedir);

      attrList.add(new javax.management.Attribute("makedir", makedir));

      String manVer = null;
      manVer = E1AgentUtils.getField(managedBean.getFields(),"VisualStudioVersion");
      // Only the ${visualStudioRelease} placeholder is replaced here; the release is escaped so
      // that any backslash or dollar sign in it is inserted literally.
      manVer = manVer.replaceAll("\\$\\{" + "visualStudioRelease" + "}", escapeForRegexReplacement(visualStudioRelease));
      logger.log(Level.FINE, "Configuring the VisualStudioVersion attribute of the entserver_jde_cg metric with new value {0}", manVer);

      attrList.add(new javax.management.Attribute("VisualStudioVersion", manVer));

      // The jde_cg attributes are written before the bsfn_build ones, in a separate call, so a
      // failure after this point leaves the jde_cg values already changed.
      this.mBeanServer.setAttributes(jdeCgObjectName, attrList);

      logger.log(Level.FINE, "Successfully configured the JDE_CG related INI sectiosn to use the new compiler release for instance {0}", new Object[] { this.parentServer.getInstanceName() });

      // Optimization and debug flags are taken per release exactly as stored, with no placeholder
      // substitution.
      String optimizationFlags = E1AgentUtils.getField(managedBean.getFields(), "optimizationFlags" + visualStudioRelease);
      attrList = new AttributeList();

      logger.log(Level.FINE, "Configuring the optimizationflags attribute of the entserver_bsfn_build metric with new value {0}", optimizationFlags);

      attrList.add(new javax.management.Attribute("optimizationflags", optimizationFlags));

      logger.log(Level.FINE, "Configuring the debugflags attribute of the entserver_bsfn_build metric with new value {0}", optimizationFlags);

      String debugFlags = E1AgentUtils.getField(managedBean.getFields(), "debugFlags" + visualStudioRelease);

      attrList.add(new javax.management.Attribute("debugflags", debugFlags));

      this.mBeanServer.setAttributes(bsfnBuildObjectName, attrList);

      logger.log(Level.FINE, "Successfully configured the BSFN BUILD related INI sectiosn to use the new compiler release for instance {0}", new Object[] { this.parentServer.getInstanceName() });
    }
    catch (Throwable t)
    {
      msg = MessageFormat.format("Caught an unexpected exception while attempting to reconfigure the compiler for managed instance {0} to visual studio release {1}", new Object[] { this.parentServer.getInstanceName(), visualStudioRelease });

      logger.log(Level.WARNING, msg, t);
      throw new SCFException(30003L, msg, t);
    }

    this.visualStudioRelease = visualStudioRelease;
  }

  /**
   * Returns the stored release when one is set; otherwise it returns a pipe-separated list of
   * detected releases, for example "2010|2017|" with a trailing pipe. When detection throws or
   * finds nothing, it returns all eight releases with no trailing pipe.
   */
  public String getVisualStudioRelease()
  {
    logger.log(Level.FINEST, "Entering VisualStudioBean.getVisualStudioRelease");

    if ((this.visualStudioRelease != null) && (
      (!(this.visualStudioRelease.trim().equals("")))))
    {
      logger.log(Level.INFO, "Compiler already set to " + this.visualStudioRelease);

      logger.log(Level.FINEST, "Exiting VisualStudioBean.getVisualStudioRelease");
      return this.visualStudioRelease;
    }

    String[] compilerList = null;

    try
    {
      compilerList = getAvailableCompilerReleases();
    }
    catch (Exception e)
    {
      logger.log(Level.WARNING, "Exception in retrieving list of installed compilers.", e);
      return new String("6.0" + "|" + "2003" + "|" + "2005" + "|" + "2008" + "|" + "2010" + "|" + "2013" + "|" + "2017" + "|" + "2022");
    }

    if ((compilerList == null) || (compilerList.length == 0))
    {
      logger.log(Level.WARNING, "No supported compiler installations detected.");

      logger.log(Level.FINEST, "Exiting VisualStudioBean.getVisualStudioRelease");

      return new String("6.0" + "|" + "2003" + "|" + "2005" + "|" + "2008" + "|" + "2010" + "|" + "2013"+ "|" + "2017" + "|" + "2022");
    }

    // 23 is only the initial capacity; the buffer grows as needed.
    StringBuffer buff = new StringBuffer(23);
    for (int i = 0; i < compilerList.length; i++)
    {
      buff.append(compilerList[i]);
      buff.append("|");
    }

    logger.log(Level.INFO, "Following compilers detected and being returned " + buff.toString());

    logger.log(Level.FINEST, "Exiting VisualStudioBean.getVisualStudioRelease");
    return buff.toString();
  }

  public ObjectName preRegister(MBeanServer pMBeanServer, ObjectName pName)
    throws MalformedObjectNameException
  {
    // The name the MBeanServer proposes is ignored; the bean always registers under the name built
    // here from the parent's instance name and target type.
    this.mBeanServer = pMBeanServer;

    this.objectName = ObjectName.getInstance("jde:instanceName=" + this.parentServer.getInstanceName() + ",targetType=" + this.parentServer.getTargetType() + ",metricName=entserver_visual_studio,metricType=config,metricGroup=Package Builds");

    return this.objectName;
  }

  public void postRegister(Boolean pRegistrationDone)
  {
  }

  public void preDeregister()
  {
  }

  /**
   * Clearing these means setVisualStudioRelease cannot write metrics after deregistration.
   */
  public void postDeregister()
  {
    this.mBeanServer = null;
    this.objectName = null;
  }

  /**
   * The trailing ",*" makes the pattern match names with extra key properties; the first name the
   * query set yields is returned, and an empty result throws NoSuchElementException from next().
   */
  private ObjectName findMetric(String metricName)
    throws MalformedObjectNameException, NoSuchElementException
  {
    return this.mBeanServer.queryNames(ObjectName.getInstance("jde:metricType=config,metricName=" + metricName + ",instanceName=" + this.parentServer.getInstanceName() + ",targetType=" + this.parentServer.getTargetType() + ",*"), null).iterator().next();
  }

  /**
   * Escapes backslash and dollar sign so that String.replaceAll inserts the value literally; for
   * example C:\VS becomes C:\\VS, which would otherwise be read as an escape. Null input returns
   * null.
   */
  private String escapeForRegexReplacement(String s)
    {
      if (s == null)
      {
        return null;
      }
      StringBuffer sb = new StringBuffer(20 + s.length());
      StringCharacterIterator itr = new StringCharacterIterator(s);
      // 65535 is CharacterIterator.DONE, which current and next return once the iterator passes
      // the end of the text.
      for (char c = itr.current(); c != 65535; c = itr.next())
      {
        if (c == '\\')
          sb.append("\\\\");
        else if (c == '$')
          sb.append("\\$");
        else {
          sb.append(c);
        }
      }
      return sb.toString();
    }

    /**
     * Probes each release from oldest to newest, so the array keeps that order; each probe runs a
     * registry export or, for 2022, vswhere, which makes the call slow. An empty array means no
     * release was detected.
     */
    public String[] getAvailableCompilerReleases()
    {
        ArrayList<String> availableArch = new ArrayList<String>();

        if (getDetectedVisualStudio60Location() != null)
        {
            availableArch.add("6.0");
        }
        if (getDetectedVisualStudio2003Location() != null)
        {
            availableArch.add("2003");
        }
        if (getDetectedVisualStudio2005Location() != null)
        {
            availableArch.add("2005");
        }
        if (getDetectedVisualStudio2008Location() != null)
        {
            availableArch.add("2008");
        }
        if (getDetectedVisualStudio2010Location() != null)
        {
            availableArch.add("2010");
        }
        if (getDetectedVisualStudio2013Location() != null) {
            availableArch.add("2013");
        }
        if (getDetectedVisualStudio2017Location() != null) {
            availableArch.add("2017");
        }
        if (getDetectedVisualStudio2022Location() != null) {
            availableArch.add("2022");
        }

        String[] result = availableArch.toArray(new String[availableArch.size()]);

        return result;
    }

  /**
   * Resolves the directories for the release as setVisualStudioRelease does, but uses the bitness
   * it is given and returns one filled template for INCLUDES, LIBS, MAKEDIR or STDLIBDIR instead
   * of writing metrics. An unknown release or keyword ends in SCFException 30001.
   */
  public String ChangeVSAttr(String release,boolean bitness ,String keyword)
    throws SCFException
  {
    logger.log(Level.FINE, "ChangeVSAttr: Reconfiguring the visual studio release to {0}", release);

    String productDir = null;
    String productDirVS = null;
    String sdkDir = null;

    productDir = getProductDir(release);

    if (productDir == null)
    {
      String msg = MessageFormat.format("An invalid visual studio release level {0} specified;  the selected release could not be detected in the Windows registry", new Object[] { release });

      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }

    setProductDirectory(productDir);

    // Unlike setVisualStudioRelease, this path rejects a null SDK directory with 30001 before any
    // template is filled.
    sdkDir = getSDKDir(release,productDir);

    if (sdkDir == null)
    {
      String msg = MessageFormat.format("An invalid SDK, windows tool kit, could not be detected in the Windows registry", new Object[] { release });

      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }

    setsdkDirectory(sdkDir);

    productDirVS = getProductDirVS(release);

    if (productDir == null)
    {
      String msg = MessageFormat.format("An invalid visual studio release level {0} specified;  the selected release could not be detected in the Windows registry", new Object[] { release });

      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }

    setProductDirectoryVS(productDirVS);


    logger.log(Level.FINE, "Detected an installation of visual studio version {0} in directory {1}", new Object[] { release, productDirVS });
    logger.log(Level.FINE, "Detected an installation of visual studio version VC {0} in directory {1}", new Object[] { release, productDir });
    logger.log(Level.FINE, "Detected an installation of windows toolkit  {0} in directory {1}", new Object[] { release, sdkDir });

    String retVal = null;

    // The first chain picks the 2017 or the generic template; the second one puts the 2022
    // template in its place for release 2022.
    if ("INCLUDES".equals(keyword)) {
        if ("2017".equals(release))
            retVal = this.attrINCLUDES2017;
        else
            retVal = this.attrINCLUDES;
    }
    else if ("LIBS".equals(keyword)) {
        if ("2017".equals(release))
            retVal = this.attrLIBS2017;
        else
            retVal = this.attrLIBS;
    }
    else if ("MAKEDIR".equals(keyword)) {
        if ("2017".equals(release))
            retVal = this.attrMAKEDIR2017;
        else
            retVal = this.attrMAKEDIR;
    }
    else if ("STDLIBDIR".equals(keyword)) {
        if ("2017".equals(release))
            retVal = this.attrSTDLIBDIR2017;
        else
            retVal = this.attrSTDLIBDIR;
    }


    if ("INCLUDES".equals(keyword)) {
        if ("2022".equals(release))
            retVal = this.attrINCLUDES2022;
    }
    else if ("LIBS".equals(keyword)) {
        if ("2022".equals(release))
            retVal = this.attrLIBS2022;
    }
    else if ("MAKEDIR".equals(keyword)) {
        if ("2022".equals(release))
            retVal = this.attrMAKEDIR2022;
    }
    else if ("STDLIBDIR".equals(keyword)) {
        if ("2022".equals(release))
            retVal = this.attrSTDLIBDIR2022;
    }

    // Null here means the keyword matched none of the four names; keywords are compared
    // case-sensitively.
    if (retVal == null )
    {
      String msg = MessageFormat.format("An invalid attribute,''{0} , for the jde.ini", new Object[] { keyword });

      logger.log(Level.WARNING, msg);
      throw new SCFException(30001L, msg);
    }

    setVisualStudioVariables(release, bitness);
    try
    {
      String libs = null;
      libs = replaceVariables(retVal);

      logger.log(Level.FINEST, "Final attribute setting: " + libs);

      return libs;
    } catch (Throwable t) {
      String msg = MessageFormat.format("Caught an unexpected exception while attempting to reconfigure the compiler  to visual studio release {0}", new Object[] { release });

      logger.log(Level.WARNING, msg, t);
      throw new SCFException(30003L, msg, t);
    }
  }
  /**
   * Maps a release to its registry lookup; any other string returns null, which both callers
   * report as an undetected release.
   */
  private String getProductDir(String release) {
    String loc = null;
    if ("6.0".equals(release))
      loc = getDetectedVisualStudio60Location();
    else if ("2003".equals(release))
      loc = getDetectedVisualStudio2003Location();
    else if ("2005".equals(release))
      loc = getDetectedVisualStudio2005Location();
    else if ("2008".equals(release))
      loc = getDetectedVisualStudio2008Location();
    else if ("2010".equals(release))
      loc = getDetectedVisualStudio2010Location();
    else if ("2013".equals(release))
      loc = getDetectedVisualStudio2013Location();
    else if ("2017".equals(release))
        loc = getDetectedVisualStudio2017Location();
    else if ("2022".equals(release))
        loc = getDetectedVisualStudio2022Location();
    return loc;
  }

  /**
   * 2010 and 2013 read a separate VS key; 2017 and 2022 return an empty string because their
   * templates do not use ${productdirVS}; older releases reuse the product directory, so Common7
   * is looked for under it.
   */
  private String getProductDirVS(String release)
    {
      String loc = null;
      if ("2010".equals(release))
        loc = getDetectedVisualStudio2010LocationVS();
      else if ("2013".equals(release))
        loc = getDetectedVisualStudio2013LocationVS();
      else if ("2017".equals(release))
          loc = "";
      else if ("2022".equals(release))
          loc = "";
      else
        loc = getProductDir(release);


      return loc;
    }

  /**
   * 6.0, 2003 and 2005 use a folder inside the product directory; 2008 and 2010 use
   * CurrentInstallFolder, 2013 KitsRoot81, and 2017 and 2022 KitsRoot10. Any other release gives
   * null.
   */
  private String getSDKDir(String release,String productDir)
  {
    String loc = null;
    if ("6.0".equals(release))
      loc = getSDKDirbeforeVS2008(productDir);
    else if ("2003".equals(release))
      loc = getSDKDirbeforeVS2008(productDir);
    else if ("2005".equals(release))
      loc = getSDKDirbeforeVS2008(productDir);
    else if ("2008".equals(release))
      loc = getSDKDirpostVS2008();
    else if ("2010".equals(release))
      loc = getSDKDirpostVS2008();
    else if ("2013".equals(release))
      loc = getSDKDirpostVS2013();
    else if ("2017".equals(release))
        loc = getSDKDirpostVS2017();
    else if ("2022".equals(release))
        loc = getSDKDirpostVS2022();
    return loc;
  }


  /**
   * Fills the fragment fields for the release and bitness. It reads the stored SDK directory, so
   * setsdkDirectory must come first. For 2017 and 2022 it also reads the SDK version from the
   * registry and refreshes toolsetVersionDir from disk.
   */
  public void setVisualStudioVariables(String release,boolean bitness) {

        String sdkDir = this.getsdkDirectory();

        if ("2013".equals(release)) {
            if (bitness) {
                logger.log(Level.FINEST, "Reconfigure the paths for VS 2013 and 64-bit.");
                // Gives absolute um and shared include folders, because the templates insert
                // ${sdkAddInclude} without a directory in front of it.
                this.sdkAddInclude = sdkDir + "\\Include\\um;" + sdkDir + "\\Include\\shared";
                this.sdkAddLib = "lib\\winv6.3\\um\\x64";
                this.pdAddLib = "lib\\amd64";
                this.pdAddBinamd = "bin\\amd64";
                this.sdkAddBin = "bin\\x64";
                this.bitnessINCLUDE = "INCLUDE"; // Place Holder
                this.bitnessAddLIBV = "LIBV64";
                this.bitnessAddLIB = "LIB64";
            } else {
                logger.log(Level.FINEST, "Reconfigure the paths for VS 2013 and 32-bit.");
               this.sdkAddInclude = sdkDir + "\\Include\\um;" + sdkDir + "\\Include\\shared";
                this.sdkAddLib = "lib\\winv6.3\\um\\x86";
                this.pdAddLib = "lib";
                this.pdAddBinamd = "bin";
                this.sdkAddBin = "bin\\x86";
                this.bitnessINCLUDE = "INCLUDE"; // Place Holder
                this.bitnessAddLIBV = "LIBV32";
                this.bitnessAddLIB = "LIB32";
            }
        } else if ("2017".equals(release)) {
            String sdkVersion = this.getsdkVersion();
            try {
                // refreshes the toolsetVersionDir field
                this.getToolsSetVersionDir(release);
            } catch (SCFException e) {
                logger.log(Level.WARNING, "Could not get the Visual Studio 2017 Toolset Version for 2017. ");
            }
            if (bitness) {
                logger.log(Level.FINEST, "Reconfigure the paths for VS 2017 and 64-bit.");
                this.vs2017subpath = "VC\\Tools\\MSVC\\" + this.toolsetVersionDir;
                this.sdkAddInclude = sdkDir + "\\Include\\" + sdkVersion + "\\um;" + sdkDir + "\\Include\\" + sdkVersion + "\\shared;" + sdkDir +
                        "\\Include\\" + sdkVersion + "\\ucrt;" + sdkDir + "\\Include\\" + sdkVersion + "\\winrt";
                this.sdkAddLib = "Lib\\" + sdkVersion + "\\um\\x64;" + sdkDir + "\\Lib\\" + sdkVersion + "\\ucrt\\x64;";
                this.pdAddLib = "lib\\x64";
                this.pdAddBinamd = "bin\\Hostx64\\x64";
                this.sdkAddBin = "bin\\x64";
                this.bitnessINCLUDE = "INCLUDE"; // Place Holder
                this.bitnessAddLIBV = "LIBV64";
                this.bitnessAddLIB = "LIB64";
            } else {
                logger.log(Level.FINEST, "Reconfigure the paths for VS 2017 and 32-bit.");
                this.vs2017subpath = "VC\\Tools\\MSVC\\" + this.toolsetVersionDir;
                this.sdkAddInclude = sdkDir + "\\Include\\" + sdkVersion + "\\um;" + sdkDir + "\\Include\\" + sdkVersion + "\\shared;" + sdkDir +
                        "\\Include\\" + sdkVersion + "\\ucrt;" + sdkDir + "\\Include\\" + sdkVersion + "\\winrt";
                this.sdkAddLib = "Lib\\" + sdkVersion + "\\um\\x86;" + sdkDir + "\\Lib\\" + sdkVersion + "\\ucrt\\x86;";
                this.pdAddLib = "lib\\x86";
                this.pdAddBinamd = "bin\\Hostx86\\x86";
                this.sdkAddBin = "bin";
                this.bitnessINCLUDE = "INCLUDE"; // Place Holder
                this.bitnessAddLIBV = "LIBV32";
                this.bitnessAddLIB = "LIB32";
            }

        } else if ("2022".equals(release)) {
            String sdkVersion = this.getsdkVersion();
            try {
                // refreshes the toolsetVersionDir field
                this.getToolsSetVersionDir(release);
            } catch (SCFException e) {
                logger.log(Level.WARNING, "Could not get the Visual Studio 2022 Toolset Version for 2022. ");
            }
            if (bitness) {
                logger.log(Level.FINEST, "Reconfigure the paths for VS 2022 and 64-bit.");
                // The 2022 branch writes vs2022subpath and leaves vs2017subpath alone, since each
                // set of templates uses only its own subpath.
                this.vs2022subpath = "VC\\Tools\\MSVC\\" + this.toolsetVersionDir;
                this.sdkAddInclude = sdkDir + "\\Include\\" + sdkVersion + "\\um;" + sdkDir + "\\Include\\" + sdkVersion + "\\shared;" + sdkDir +
                        "\\Include\\" + sdkVersion + "\\ucrt;" + sdkDir + "\\Include\\" + sdkVersion + "\\winrt";
                this.sdkAddLib = "Lib\\" + sdkVersion + "\\um\\x64;" + sdkDir + "\\Lib\\" + sdkVersion + "\\ucrt\\x64;";
                this.pdAddLib = "lib\\x64";
                this.pdAddBinamd = "bin\\Hostx64\\x64";
                this.sdkAddBin = "bin\\x64";
                this.bitnessINCLUDE = "INCLUDE"; // Place Holder
                this.bitnessAddLIBV = "LIBV64";
                this.bitnessAddLIB = "LIB64";
            } else {
                logger.log(Level.FINEST, "Reconfigure the paths for VS 2022.");
                this.vs2022subpath = "VC\\Tools\\MSVC\\" + this.toolsetVersionDir;
                this.sdkAddInclude = sdkDir + "\\Include\\" + sdkVersion + "\\um;" + sdkDir + "\\Include\\" + sdkVersion + "\\shared;" + sdkDir +
                        "\\Include\\" + sdkVersion + "\\ucrt;" + sdkDir + "\\Include\\" + sdkVersion + "\\winrt";
                this.sdkAddLib = "Lib\\" + sdkVersion + "\\um\\x86;" + sdkDir + "\\Lib\\" + sdkVersion + "\\ucrt\\x86;";
                this.pdAddLib = "lib\\x86";
                this.pdAddBinamd = "bin\\Hostx86\\x86";
                this.sdkAddBin = "bin";
                this.bitnessINCLUDE = "INCLUDE"; // Place Holder
                this.bitnessAddLIBV = "LIBV32";
                this.bitnessAddLIB = "LIB32";
            }

        } else {
            // Releases 6.0 to 2010 always get these 32-bit fragments, whatever bitness is passed
            // in.
            logger.log(Level.FINEST, "Reconfigure the paths for all other Visual Studio Version.");
            this.sdkAddInclude = sdkDir + "\\Include";
            this.sdkAddLib = "lib";
            this.pdAddLib = "lib";
            this.pdAddBinamd = "bin\\x86";
            this.sdkAddBin = "bin";
            this.bitnessINCLUDE = "INCLUDE"; // Place Holder
            this.bitnessAddLIBV = "LIBV32";
            this.bitnessAddLIB = "LIB32";
        }

    }

    /**
     * Substitutes the thirteen ${name} placeholders in order with the stored directories and
     * fragments. The closing brace in each pattern keeps ${productdir} from matching inside
     * ${productdirVS}, and ${bitnessAddLIB} from matching inside ${bitnessAddLIBV}. A null field
     * fails, through replaceAll, only when its placeholder occurs; any unknown ${...} is left
     * unchanged.
     */
    public String replaceVariables(String attr)
  {
    String productDir = getProductDirectory();
    String productDirVS = getProductDirectoryVS();
    String sdkDir = getsdkDirectory();

    return attr.replaceAll("\\$\\{" + "productdir" + "}", escapeForRegexReplacement(productDir)).replaceAll("\\$\\{" + "productdirVS" + "}", escapeForRegexReplacement(productDirVS))
      .replaceAll("\\$\\{" + "sdkdir" + "}", escapeForRegexReplacement(sdkDir)).replaceAll("\\$\\{" + "sdkAddInclude" + "}", escapeForRegexReplacement(this.sdkAddInclude))
      .replaceAll("\\$\\{" + "sdkAddLib" + "}", escapeForRegexReplacement(this.sdkAddLib))
      .replaceAll("\\$\\{" + "pdAddLib" + "}", escapeForRegexReplacement(this.pdAddLib)).replaceAll("\\$\\{" + "pdAddBinamd" + "}", escapeForRegexReplacement(this.pdAddBinamd))
      .replaceAll("\\$\\{" + "sdkAddBin" + "}", escapeForRegexReplacement(this.sdkAddBin)).replaceAll("\\$\\{" + "bitnessINCLUDE" + "}", escapeForRegexReplacement(this.bitnessINCLUDE))
      .replaceAll("\\$\\{" + "bitnessAddLIB" + "}", escapeForRegexReplacement(this.bitnessAddLIB))
      .replaceAll("\\$\\{" + "bitnessAddLIBV" + "}", escapeForRegexReplacement(this.bitnessAddLIBV))
      .replaceAll("\\$\\{" + "vs2017subpath" + "}", escapeForRegexReplacement(this.vs2017subpath))
      .replaceAll("\\$\\{" + "vs2022subpath" + "}", escapeForRegexReplacement(this.vs2022subpath));

  }

    public String getToolsSetVersionDir(String release) throws SCFException {

        File vcDirectoryFile;
        FileReader fr = null;

        try {
            String productDir = getProductDir(release);
            // A null product directory raises NullPointerException, which the IOException handler
            // below does not catch, so it reaches the caller.
            if (productDir == null)
                throw new NullPointerException("Cannot determine the directory info as the productDir is not set.");

            Path path_Product_Dir = Paths.get(productDir).normalize();
            String normalized_Product_path = path_Product_Dir.toString();
            String productDirectory = normalized_Product_path + "\\VC\\Auxiliary\\Build\\Microsoft.VCToolsVersion.default.txt";
            vcDirectoryFile = new File(productDirectory);

            try {
                // A failed extension or directory check is only logged; the file is still opened
                // and read.
                E1AgentUtils.checkForValidExtension(vcDirectoryFile.getCanonicalPath(), this.parentServer.getINIDirectoryPaths());
            } catch (Exception e) {
                String msg = MessageFormat.format("getToolsSetVersionDir: Error invalid directory Visual Studio path: {0}  . ", new Object[]{vcDirectoryFile.getCanonicalPath()});
                logger.log(Level.WARNING, msg);
            }

            fr = new FileReader(vcDirectoryFile);
            BufferedReader br = new BufferedReader(fr);
            String str = br.readLine();
            // An empty file is the only case that throws SCFException 30001;
            // setVisualStudioVariables catches it, logs it and keeps the old toolset value.
            if (str == null) {
                String msg = "Microsoft.VCToolsVersion.default.txt is Empty";
                logger.log(Level.WARNING, msg);
                throw new SCFException(30001L, msg);
            } else {
                this.toolsetVersionDir = str.trim();
                logger.log(Level.WARNING, this.toolsetVersionDir);
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "Could not find the Visual Studio 2017 Toolset Version File. ");
        }

        return (this.toolsetVersionDir);
    }

    /**
     * Reads ProductVersion from the v10.0 SDK key and appends ".0" to match the SDK folder names;
     * for example 10.0.19041 becomes 10.0.19041.0. When the value is missing, the string
     * concatenation yields "null.0".
     */
    public String getsdkVersion() {
        String productDir = getRegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\Microsoft SDKs\\Windows\\v10.0", "ProductVersion");
        if ((productDir != null) && (productDir.endsWith("\\"))) {
            productDir = productDir.substring(0, productDir.length() - 1);
        }
        String sdkVersion = productDir + ".0";

        return (sdkVersion);
    }

    /**
     * Runs once when the class is loaded, before any constructor can log through the logger.
     */
    static
    {
        logger = Logger.getLogger(VisualStudioBean.class.getName());
    }
}
