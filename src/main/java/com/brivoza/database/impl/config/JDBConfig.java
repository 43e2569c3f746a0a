package com.brivoza.database.impl.config;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.IniFile;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.base.util.StringUtils;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.system.lib.E1CentralProperties;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public final class JDBConfig
{
  public static final String DEFAULT_JDBJ_INI = "jdbj.ini";
  
  private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBConfig.class);
  
  
  // Local members
  private IniFile mIniFile = null;
  private JDBException mInitException = null;
  private Object mLock = new Object();
  private Reader mOverridingIniContents = null;
  
  /**
   * Built-in section/key values used in place of jdbj.ini when E1 central mode is on or the ini
   * failed to load.
   */
  private static Map<String, HashMap<String, String>> e1centralProps = new HashMap();
  private static boolean useE1centralProp;
  
  static {
	  
	  // Read once at class load; setE1centralProp can change it later for every caller.
	  useE1centralProp = E1CentralProperties.isE1Central();
	  
	  e1centralProps.put("JDBj-CONNECTION POOL", new HashMap<String, String>() {{
		    put("cachePurgeSize", "5");
		    put("cleanPoolInterval", "100000");
		    put("connectionTimeout", "300000");
		    put("enableOracleDBConnectionPoolTrace", "false");
		    put("initialConnection", "5");
		    put("maxConnection", "50");
		    put("maxSize", "50");
		    put("minConnection", "5");
		    put("poolGrowth", "1");
		    put("useOracleDBConnectionPool", "false");
		}});
	  
		e1centralProps.put("JDBj-LOGS", new HashMap<String, String>() {{
		    put("sqlValInLine", "false");
		    // A null value makes the getters fall back to the caller's default.
		    put("sqlValDeLimiter", null);
		    put("sqlValQuoteChar", "'");
		    put("jdbcTrace", "false");
		}});	  

		e1centralProps.put("JDBj-ORACLE", new HashMap<String, String>() {{
		    put("tns", E1CentralProperties.getInstance().getValue("tns","tnsnames.ora"));
		}});	  
	
		e1centralProps.put("JDBj-RUNTIME PROPERTIES", new HashMap<String, String>() {{
		    put("AS400DatabaseASP", null);
		    put("as400ExtendedDynamic", "true");
		    put("as400NativeJDBCDriver", "true");
		    put("as400PackageLibrary", "JDBj-Library");
		    put("as400Package", "JDBj");
		    put("msSQLQueryAttempts", "3");
		    put("msSQLQueryTimeout", "10000");
		    put("resultSetTimeout", "60000");
		    put("retryInterval", "0");
		    put("retryMaximum", "5");
		    put("specConsistencyCheck", "minimal");
		    put("statementFetchSize", "0");
		    put("transactionIsolation", "default");
		    put("transactionTimeout", "120000");
		    put("usageExecutionThreshold", "5000");
		    put("usageFetchSizeThreshold", "500");
		    put("usageResultSetOpenThreshold", "60000");
		    put("usageTrackingOutput", "log");
		    put("usageTracking", "false");
		    put("usageUnusedFetchedFields", "false");
		    put("useTLS", E1CentralProperties.getInstance().getValue("db.tls","false"));
		}});	  

		e1centralProps.put("JDBj-JDBC DRIVERS", new HashMap<String, String>() {{
		    put("ORACLE", "oracle.jdbc.driver.OracleDriver");
		    put("SQLSERVER", "com.microsoft.sqlserver.jdbc.SQLServerDriver");
		    put("UDB", "com.ibm.db2.jcc.DB2Driver");
		    put("AS400", "com.ibm.as400.access.AS400JDBCDriver");
		}});	
		
		e1centralProps.put("JDBj-SERVER", new HashMap<String, String>() {{
		    put("dbcsConversionTolerant", E1CentralProperties.getInstance().getValue("db.as400.dbcsConversionTolerant","true"));
		}});	  
		
		e1centralProps.put("JDBj-UDB", new HashMap<String, String>() {{
		    put("progressiveStreaming", "false");
		}});	  
	  
  }

  
  // Singleton object
  private final static JDBConfig SINGLETON = new JDBConfig();
  
  public static JDBConfig getInstance()
  {
    return SINGLETON;
  }
  
  /**
   * The singleton is created at class load, so a missing or broken ini only records mInitException
   * and never throws here.
   */
  private JDBConfig() 
  {
    load();                 // If failed, will automatically mark the cache as invalid.
  }
  
  public boolean getBooleanConfigValue(String sectionName, String keyName)
    throws JDBException
  {
    return getBooleanConfigValue(sectionName, keyName, false);
  }

  public boolean getBooleanConfigValue(String sectionName, String keyName, 
    boolean defaultValue) throws JDBException
  {
    // The ini is used only if it loaded and central mode is off. Otherwise the built-in map is
    // used, and a section not in that map gives the default.
    if(mInitException == null && !useE1centralProp) 
    {
      return mIniFile.getBooleanValue(sectionName, keyName, defaultValue); 
    }
    else
    {
    	String value = e1centralProps.get(sectionName) == null ? null : e1centralProps.get(sectionName).get(keyName);
    	if(value != null) 
    	{
    		return StringUtils.stringToBoolean(value);
    	}
    }
    return defaultValue;
  }
  
  public int getIntConfigValue(String sectionName, String keyName)
    throws JDBException
  {
    return getIntConfigValue(sectionName, keyName, 0);
  }

  public int getIntConfigValue(String sectionName, String keyName, int defaultValue)
    throws JDBException
  {
	    if(mInitException == null && !useE1centralProp) 
	    {
	      return mIniFile.getIntValue(sectionName, keyName, defaultValue); 
	    }
	    else
	    {
	    	String value = e1centralProps.get(sectionName) == null ? null : e1centralProps.get(sectionName).get(keyName);
	    	if(value != null) 
	    	{
	    		// Integer.parseInt throws NumberFormatException on a non-numeric built-in value;
	    		// it does not fall back to the default.
	    		return Integer.parseInt(value);
	    	}
	    }
    return defaultValue;
  }
  
  public String getConfigValue(String sectionName, String keyName)
    throws JDBException
  {
    return getConfigValue(sectionName, keyName, null);
  }

  public String getConfigValue(String sectionName, String keyName,
    String defaultValue) throws JDBException
  {
    if(mInitException == null && !useE1centralProp) 
    {
      return mIniFile.getValue(sectionName, keyName, defaultValue );
    }
    else
    {
    	String value = e1centralProps.get(sectionName) == null ? null : e1centralProps.get(sectionName).get(keyName);
    	if(value != null) 
    	{
    		return value;
    	}
    }
    return defaultValue;
  }
  
  public Map getSection(String sectionName) throws JDBException
  {
    if( mInitException == null && !useE1centralProp) 
    {
      return mIniFile.getSection(sectionName);
    }
    else
    {
    	// Returns the shared static map itself, and null for an unknown section.
    	return e1centralProps.get(sectionName);
    }
  }
  
  public boolean ifSectionExists(String sectionName) throws JDBException
  {
    // Unknown built-in sections fall through to mIniFile; if the ini never loaded, they do not exist.
    if( (mInitException == null && !useE1centralProp) || e1centralProps.get(sectionName) == null) 
    {
      return mIniFile != null && mIniFile.sectionExists(sectionName);
    }
    else
    {
    	return true;
    }
  }
  
  private void load()
  {
    // Serializes reloads from the constructor, overrideIniContents and refreshConfigCache. The
    // getters read mIniFile without this lock.
    synchronized(mLock)
    {
      try
      {        
        if (mOverridingIniContents == null)
        {
          mIniFile = IniFileLoader.load(DEFAULT_JDBJ_INI);
        }
        else
        {  
          mIniFile = new IniFile(mOverridingIniContents);
        }
        // Clears a failure from an earlier load so the getters go back to using the ini.
        mInitException = null;
      }
      catch(Exception excp)
      {
        // Any load failure is kept rather than thrown. mIniFile keeps its previous value, and the
        // getters switch to the built-in values.
        mInitException = new JDBException(JDBErrorCode.BOOTSTRAP_ERROR, excp);
      }
    }
  }
  
  /**
   * Overrides the contents of the default ini file location.
   *
   * <p>Call this method with a non-null reader to have JDBJ use the given reader
   * to load the ini contents instead of the file it is configured for. Multiple
   * calls with different readers will cause the configuration to be reloaded from 
   * the different reader arguments.
   * </p> 
   * 
   * @param overridingIniContents the reader to load the ini contents from; must not be null
   */
    public void overrideIniContents(Reader overridingIniContents)
    {
    	if (overridingIniContents == null)
    	{
    		throw new NullPointerException("overridingIniContents");
    	}
    	
    	// Stored permanently, so refreshConfigCache keeps these contents rather than reading the
    	// default file.
    	mOverridingIniContents = overridingIniContents;
    	if (sE1Logger.isDebug())
    	{
    		sE1Logger.debug(23, "Overriding ini contents with an input stream.", null, null, null);
    	}
    
    	load();
    }
  
  public void refreshConfigCache()
  {
    // Overriding contents are loaded already; their Reader cannot be read a second time.
    if (mOverridingIniContents == null)
    {
      load();
    }
  }

  public String getConfigFile() throws IOException
  {
    // Returns the absolute path of the ini file as resolved by IniFileLoader.
    return IniFileLoader.getAbsoluteFileName(DEFAULT_JDBJ_INI);
  }
  
  /**
   * Sets whether the built-in E1 central properties are used instead of the ini file.
   * 
   * @param useE1central true to use the E1 central properties
   */
  public static void setE1centralProp(boolean useE1central) 
  {
      sE1Logger.debug(22, "Setting E1CENTRAL : " + useE1central, null, null, null);
      useE1centralProp = useE1central;
  }
  
}
