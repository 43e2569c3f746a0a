/*
 * Loads one e1central.properties file into a shared Properties object when the class is first
 * initialized, then answers typed lookups from it. The static block sets configPath from the
 * default_path system property, creates the Properties, and only then builds the single instance.
 * That order matters because the constructor runs load(), which writes into e1props. If the file
 * is missing or fails to load, e1props stays empty: isE1Central() reports false and every getter
 * returns its default. The password key is passed through DecodeBufferV1 before it is returned.
 */
package com.brivoza.system.lib;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.base.util.StringUtils;
import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class E1CentralProperties {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(E1CentralProperties.class);

    
    private static final String DEFAULT_E1CENTRAL_PROPERTIES = "e1central.properties";

    private static final String DEFAULT_PATH_PROPERTY = "default_path";
    /**
     * If configPath equals either of these placeholder tokens, load() treats the path as unset and
     * searches for the file instead.
     */
    private static final String DEFAULT_JAS_PATH = "~JAS_LOCATION~";
    private static final String DEFAULT_AIS_PATH = "~REST_LOCATION~";
    
    private static E1CentralProperties SINGLETON = null;
    private static Properties e1props = null;
    private static String configPath = null;
    
    static {   

       // Only a non-empty default_path property sets configPath; an empty one leaves it null, so
       // load() falls back to the file search.
       if ( System.getProperty(DEFAULT_PATH_PROPERTY) != null && System.getProperty(DEFAULT_PATH_PROPERTY).length() > 0)
           configPath = System.getProperty(DEFAULT_PATH_PROPERTY);
       
       e1props = new Properties();
       SINGLETON = new E1CentralProperties();
    }

    protected E1CentralProperties( ) {
        load();
    }

    public static E1CentralProperties getInstance() {
        return SINGLETON;
    } 
    
    public static boolean isE1Central() { 
        
        // True only when load() read at least one property, so a file that exists but is empty
        // also counts as not configured.
        if (e1props.isEmpty())  {
            return false;
        }
        return true;
    }      

    public Properties get() { 
        return e1props;
    }    
    
    public int getIntValue(String key, int defaultValue) {
        int result = defaultValue;
        String prop = e1props.getProperty(key);
        if (prop != null) {
            // A value such as "10" yields 10 and an absent key yields defaultValue, but a present
            // non-numeric value makes Integer.parseInt throw NumberFormatException instead of
            // returning the default.
            result = Integer.parseInt(prop);
        }
        return result;
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        boolean result = defaultValue;
        String prop = e1props.getProperty(key);
        if (prop != null) {
            result = StringUtils.stringToBoolean(prop);
        }
        return result;
    }

    public String getValue(String key, String defaultValue) {
        
        if (key == null) {
            throw new NullPointerException("key");
        }
        
        String prop = e1props.getProperty(key);        
        if (prop != null) {
            // Only a key equal to password, ignoring case, is decoded. A non-empty decode result
            // replaces the stored text. An empty result keeps the stored text and logs a warning.
            // A thrown exception also keeps the stored text.
            if (key.compareToIgnoreCase("password") == 0)
            {
	        try {
	                String p = E1AgentUtils.DecodeBufferV1(prop);                          		        
					if (p.length() != 0) 
					{
						prop = p;
					} else {                		            
					sE1Logger.severe(22, "WARNING!!!! Password [" + key + "] not encrypted",null,null,null);                		
					}					
				} catch (Exception e) {
					e.printStackTrace();
				}            
            }
        } else {
            // defaultValue is returned as given, so the result may be null.
            prop = defaultValue;
        }
        
        return prop;
    }

    // The section argument is ignored; lookups use the key only.
    public int getIntValue(String section, String key, int defaultValue) {
        int result = defaultValue;
        String prop = e1props.getProperty(key);
        if (prop != null) {
            result = Integer.parseInt(prop);
        }
        return result;
    }

    public boolean getBooleanValue(String section, String key, boolean defaultValue) {
        boolean result = defaultValue;
        String prop = e1props.getProperty(key);
        if (prop != null) {
            result = StringUtils.stringToBoolean(prop);
        }
        return result;
    }

    public String getValue(String section, String key, String defaultValue) {
        
        if (key == null) {
            throw new NullPointerException("key");
        }
        
        String prop = e1props.getProperty(key);
        if (prop != null) {
            if (key.compareToIgnoreCase("password") == 0)
            {
	        try {
	                String p = E1AgentUtils.DecodeBufferV1(prop);                          		        
					if (p.length() != 0) 
					{
						prop = p;
					} else {                		            
					sE1Logger.severe(22, "WARNING!!!! Password [" + key + "] not encrypted",null,null,null);                		
					}					
				} catch (Exception e) {
					e.printStackTrace();
				}            
            }
        } else {
            prop = defaultValue;
        }
        
        return prop;
    }

    /**
     * Runs only from the constructor, so the file is read once per class initialization.
     */
    void load( ) {
        try {
            sE1Logger.debug(22, "Trying to Loading e1central.properties",null,null,null);

            // First check to see if there is a value set for the file system path for JAS or AIS
            if ((configPath == null || configPath.isEmpty()) || (configPath.equals(DEFAULT_JAS_PATH) || configPath.equals(DEFAULT_AIS_PATH))) 
            {
                // Get the fully qualified name
                configPath = IniFileLoader.getAbsoluteFileName(E1CentralProperties.DEFAULT_E1CENTRAL_PROPERTIES);
                if (configPath == null || configPath.isEmpty()) {
                    // With no file located, e1props stays empty and isE1Central() returns false.
                    sE1Logger.mandatory(22,"Unable to locate the Centralized Configuration properties file: "+E1CentralProperties.DEFAULT_E1CENTRAL_PROPERTIES,null,null,null);
                    return;
                }
                // configPath keeps the parent directory, not the file name, so getConfigPath()
                // returns a directory and the file name is appended again below.
                configPath = new File(configPath).getParent();
            }

            File f = new File (configPath+ File.separator + E1CentralProperties.DEFAULT_E1CENTRAL_PROPERTIES);
            System.out.println("Loading :" + E1CentralProperties.DEFAULT_E1CENTRAL_PROPERTIES +" from : " + configPath + File.separator + E1CentralProperties.DEFAULT_E1CENTRAL_PROPERTIES );
            // A missing file is not treated as an error here; e1props simply stays empty.
            if (f.exists()) {
                sE1Logger.mandatory(22,"Loading "
                                    + E1CentralProperties.DEFAULT_E1CENTRAL_PROPERTIES 
                                    + " from : " 
                                    + f.getCanonicalPath(),
                                    null,
                                    null,
                                    null);
                FileInputStream fis = new FileInputStream(f);
                try 
                {
                    // Properties.load adds to whatever e1props already holds, and the finally
                    // block closes the stream even when parsing fails.
                    e1props.load(fis);
                } finally 
                {
                    try {
                        fis.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Exception Loading ");
            sb.append(configPath);
            sb.append(File.separator);
            sb.append(E1CentralProperties.DEFAULT_E1CENTRAL_PROPERTIES);
            sb.append(" : ");
            // Only the exception's cause is logged, which prints null when the exception has no
            // cause.
            sb.append(e.getCause());
            sE1Logger.severe(22, sb.toString(),null,null,null);
            
        }
    }
    /**
     * Set the path to e1central.properties file. 
     * @param configPath
     */
    public static final void setConfigPath(String configPath) {
    	// Affects only load() calls made after this point; the singleton loaded at class
    	// initialization is not reread here.
    	E1CentralProperties.configPath = configPath;
	}
    /**
     * Gets the parent path of e1central.properties
     * @return
     */
    public static final String getConfigPath() {
    	return configPath;
	}
    
}
