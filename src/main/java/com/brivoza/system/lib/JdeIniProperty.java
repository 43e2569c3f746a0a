/*
 * Reads jde.ini once during class initialization and answers section/key lookups against it
 * through static getters. It also caches, per path code, the spec package name and data source
 * read from that path code's spec.ini. After parsing jde.ini, the static block loads spec
 * information for the Default PathCode in DB SYSTEM SETTINGS, but only when web development is
 * enabled and that value is non-blank. getLocalSpecInfo() fills the two maps together, and the
 * lookup methods call it again when a path code has no cached entry.
 */
package com.brivoza.system.lib;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.IniFile;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.base.util.Statics;

import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;

public class JdeIniProperty
{
  /* For logging */
  private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeIniProperty.class.getName());

  public static final String JDEINI_DBSYSTEM = "DB SYSTEM SETTINGS";

  public static final String JDEINI_INSTALL = "INSTALL";

  public static final String JDEINI_JDENET = "JDENET";
  public static final String JDEINI_PKGBUILD = "PACKAGE BUILD";
  public static final String JDEINI_SECURITY = "SECURITY";
  public static final String JDEINI_SIGNON = "SIGNON";
  public static final String JDEINI_SVR = "SVR";

  public static final String SPECINI_LOCATIONS_SECTION = "SPEC LOCATIONS";
  public static final String SPECINI_PACKAGENAME = "_Package";
  public static final String SPECINI_DATASOURCE = "_DataSource";
  public static final String SPEC_INI_FILE_NAME = "spec.ini";
     
  private static IniFile m_jdeIniFile = null;
  private static JdeIniProperty m_jdeIni = null;
  /**
   * Keyed by trimmed path code. These maps are declared before the static block, so they already
   * exist when it calls getLocalSpecInfo().
   */
  private static HashMap<String, String> m_MultiPathCodeSpecPkg = new HashMap<String, String> ();
  private static HashMap<String, String> m_MultiPathCodeSpecDS = new HashMap<String, String> ();

  static
  {
    InputStreamReader jdeIni = null;
    boolean isAppDev = true;
    try
    {

      // With no known location, m_jdeIniFile stays null and the problem is only logged.
      if (JdeUtil.JDE_INI_FILE_LOCATION == null)
      {
        sE1Logger.severe(7, "JdeIniProperty:  Unable to find JDE.INI .",null,null,null);        
      }
      else
      {
        jdeIni = new InputStreamReader(IniFileLoader.getInputStream("jde.ini", JdeUtil.JDE_INI_FILE_LOCATION));
        m_jdeIniFile = new IniFile(jdeIni);
        // getProperty works here because m_jdeIniFile was assigned on the line above; this first
        // call also makes getInstance() create the instance.
        String pathCode = JdeIniProperty.getProperty(JDEINI_DBSYSTEM, "Default PathCode", "");
        isAppDev = JdeUtil.getIsWebDevelopmentEnabled();
        if (isAppDev && !Statics.isNullOrBlank(pathCode)) 
        {
          // process local spec location from spec.ini
          getLocalSpecInfo(pathCode);
        }
      }
    }
    catch (Exception e)
    {
      sE1Logger.severe(7, "JdeIniProperty:   Failed to read JDE.INI.  Exception: ", null, null, e);
    }
  }

  public static JdeIniProperty getInstance()
  {
    // Lazy creation; the instance holds no state of its own, and every getter reads the static
    // m_jdeIniFile.
    if (m_jdeIni == null)
    {
      m_jdeIni = new JdeIniProperty();
    }
    return m_jdeIni;
  }

  private IniFile getJdeIni()
  {
    return m_jdeIniFile;
  }

  public static String getProperty(String section, String key, String defaultValue)
  {
    return getInstance().getJdeIni().getValue(section, key, defaultValue);
  }

  public static int getProperty(String section, String key, int defaultValue)
  {
    return getInstance().getJdeIni().getIntValue(section, key, defaultValue);
  }

  public static boolean getProperty(String section, String key, boolean defaultValue)
  {
    return getInstance().getJdeIni().getBooleanValue(section, key, defaultValue);
  }
  
  public static String getLocalSpecPackageName(String pathCode)
  {
    // A blank or missing entry triggers one load attempt and a second lookup, so the result is
    // null when spec.ini has no usable entry. pathCode must be non-null because it is trimmed.
    String packageName = m_MultiPathCodeSpecPkg.get(pathCode.trim());
    if (Statics.isNullOrBlank(packageName))
    {
        getLocalSpecInfo(pathCode);
        packageName = m_MultiPathCodeSpecPkg.get(pathCode.trim());
    }
    return packageName;
  }
    
  public static String getLocalSpecDataSource(String pathCode)
  {
    String dataSource = m_MultiPathCodeSpecDS.get(pathCode.trim());
    if (Statics.isNullOrBlank(dataSource))
    {
        getLocalSpecInfo(pathCode);
        dataSource = m_MultiPathCodeSpecDS.get(pathCode.trim());
    }
    return dataSource;
  }

  private static void getLocalSpecInfo(String pathCode) 
  {
    IniFile specIniFile = null;
    StringBuffer specIniFilePath = null;
    InputStreamReader specIni = null;
    String trimmedPathCode = pathCode.trim();

    // If the path code is already in the package map, both maps hold it, because they are only
    // written together below.
    if (m_MultiPathCodeSpecPkg.containsKey(trimmedPathCode))
      return;
    
    try
    {
      // The root directory comes from the B9 key of the INSTALL section. For a root R and path
      // code PD1, the file read is R/PD1/spec/spec.ini, using the platform separator.
      String brivoZaPath = JdeIniProperty.getProperty(JdeIniProperty.JDEINI_INSTALL, "B9", "");
      if (Statics.isNullOrBlank(brivoZaPath))
      {
        sE1Logger.app(7, "Fail to get path for spec.ini = ", null, null, null);
      }
      else
      {
        sE1Logger.debug(7, "Path for spec.ini = " + brivoZaPath, null, null, null);
        specIniFilePath = new StringBuffer(550);
        specIniFilePath.append(brivoZaPath);
        specIniFilePath.append(File.separatorChar);
        specIniFilePath.append(trimmedPathCode);
        specIniFilePath.append(File.separatorChar);
        specIniFilePath.append("spec");
        specIniFilePath.append(File.separatorChar);
        specIniFilePath.append(JdeIniProperty.SPEC_INI_FILE_NAME);
        specIni = new InputStreamReader(IniFileLoader.getInputStream(JdeIniProperty.SPEC_INI_FILE_NAME, specIniFilePath.toString()));
        specIniFile = new IniFile(specIni);
        if (specIniFile != null)
        {
          // Keys are the path code plus a suffix, for example PD1_Package and PD1_DataSource in
          // SPEC LOCATIONS.
          String fullPCPkg = specIniFile.getValue(JdeIniProperty.SPECINI_LOCATIONS_SECTION,
                                                  trimmedPathCode + JdeIniProperty.SPECINI_PACKAGENAME);
          if (Statics.isNullOrBlank(fullPCPkg))
          {
            sE1Logger.app(7, "spec.ini has invalid entry for package name", null, null, null);
          }
          else
          {
            String fullDS = specIniFile.getValue(JdeIniProperty.SPECINI_LOCATIONS_SECTION,
                                                  trimmedPathCode + JdeIniProperty.SPECINI_DATASOURCE);
            if (Statics.isNullOrBlank(fullDS))
            {
              sE1Logger.app(7, "spec.ini has invalid entry for spec datasource", null, null, null);
            }
            else
            {
              // Both values are cached only when both are non-blank, so a partly filled spec.ini
              // leaves nothing cached and is read again on the next lookup.
              m_MultiPathCodeSpecPkg.put(trimmedPathCode, fullPCPkg);
              m_MultiPathCodeSpecDS.put(trimmedPathCode, fullDS);
            }
          }
        }
        else
        {
          sE1Logger.warn(7, "Fail to open spec.ini file", null, null, null);
        }
      }
    }
    catch (Exception e)
    {
      // Any failure, including an unreadable spec.ini, is logged and leaves the maps unchanged.
      sE1Logger.severe(7, "Unable to access local spec ini - will not be able to access specs.", null, null, e);
    }
  }
}
