package com.brivoza.database.services.e1central;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.StringUtils;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap;
import com.brivoza.database.services.serviceobj.F98CCONF;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.IniDynamicMBean;
import com.brivoza.services.objectlookup.BaseDatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.lib.E1CentralProperties;

import java.io.File;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the E1Central configuration state and the single bootstrap database connection, all in
 * static fields shared by every caller of getInstance().
 */
public class E1Central {

	private static final E1Logger sE1Logger = JdeLog
	.getE1Logger(E1Central.class); 
	
	private static final String DEFAULT_JDELOG_PROPERTIES = "jdelog.properties";
	private static final String DEFAULT_INTEROP_INI = "jdeinterop.ini";
	private static final String DEFAULT_PATH_PROPERTY = "default_path";

	private static final String DEFAULT_TOKENGEN_INI = "TokenGen.ini";

	private static final String DEFAULT_JDBJ_INI = "jdbj.ini";

	private static final String DEFAULT_AIS_INI = "rest.ini";
	private static final String DEFAULT_JAS_INI = "jas.ini";
	
	private static Map<String, HashMap<String, HashMap<String, String>>> iniValues = null;
 
	private static String instanceName = null;
	private static String jdeHome = null;
	private static String hostName = null;
	private static String groupName = null;
	private static DatabaseDataSource ddsBootStrap = null;
	private static JDBDatabaseAccess jdbBootStrap = null;
	private static boolean bE1Central = false;
	

	private static final String WEB_TARGET = "webserver";
	private static final String REST_TARGET = "restserver";

	private static E1Central SINGLETON = null;
	private static String configPath = null;

	// Static initialization of the E1Central settings and singleton
	static {
		if (E1CentralProperties.isE1Central()) {
			configPath = E1CentralProperties.getConfigPath();
			jdeHome = E1CentralProperties.getInstance().getValue("jde.home", null);
			instanceName = E1CentralProperties.getInstance().getValue("jde.instance.name", null);
			// A value from E1CentralProperties takes precedence, and the system property is used
			// only when that value is null.
			if (jdeHome == null) {
				jdeHome = System.getProperty("jde.home");
			}
			if (instanceName == null) {
				instanceName = System.getProperty("jde.instance.name");
			}
			// The machine lookup runs here as the default argument, so it is evaluated even when
			// "jde.hostname" is set.
			hostName = E1CentralProperties.getInstance().getValue("jde.hostname", getMachineHostName());
			groupName = E1CentralProperties.getInstance().getValue("jde.group", "*DEFAULT");
			// Upper-cased so it compares equal to the upper-cased instance names that
			// ImportINTItoDB stores in "instname".
			groupName = groupName.toUpperCase();
		}
		SINGLETON = new E1Central();
		iniValues = new HashMap<String, HashMap<String, HashMap<String,String>>>();
	}

	// Default constructor to apply access modifier as protected
	protected E1Central() {
		bE1Central = connectDB();
	}

	// Return Singelton Instance
	public static E1Central getInstance()
	{
		return SINGLETON;
	}
	
	// Check if the E1Central database connection is available
	public static boolean isE1Central()
	{
		return bE1Central;
	}

	/**
	 * Gets the integer value from JDB properties for the specified key.
	 * 
	 * @param key
	 *            the name of the property to get
	 * @param defaultValue
	 *            the value to use if the property is not found
	 * @return the int value from JDB properties for the specified key.
	 */
	public int getIntValue(String key, int defaultValue) {
		String value = E1CentralProperties.getInstance().get().getProperty(key);

		if (value != null) {
			return Integer.parseInt(value);
		}

		return defaultValue;
	}

	/**
	 * Gets the boolean value from JDB properties for the specified key.
	 * 
	 * @param key
	 *            the name of the property to get
	 * @param defaultValue
	 *            the value to use if the property is not found
	 * @return the boolean value from JDB properties for the specified key.
	 */
	public boolean getBooleanValue(String key, boolean defaultValue) {
		String value = E1CentralProperties.getInstance().get().getProperty(key);

		if (value != null) {
			return StringUtils.stringToBoolean(value);
		}

		return defaultValue;
	}

	/**
	 * Gets the string value from JDB properties for the specified key.
	 * 
	 * @param key
	 *            the name of the property to get
	 * @param defaultValue
	 *            the value to use if the property is not found
	 * @return the string value from JDB properties for the specified key.
	 */
	public String getValue(String key, String defaultValue) {
		if (key == null) {
			throw new NullPointerException("key");
		}
		String value = E1CentralProperties.getInstance().get().getProperty(key);

		if (value != null) {
			if (key.compareToIgnoreCase("password") == 0) {
				try {
					String tmp = E1AgentUtils.DecodeBufferV1(value);
					// An empty decode result is taken to mean the value was not encoded, so the
					// raw value is kept and a warning is logged. If decoding throws, the raw value
					// is also returned.
					if (tmp.length() != 0)
						value = tmp;
					else
						sE1Logger.severe(22,"WARNING!!!! Password ["+key+"] not encrypted",null,null, null);
				} catch (Exception ex) {
					sE1Logger.severe(22,"Exception decoding password" + ex.getCause(),null,null,null);
				}
			}
			return value;
		}

		return defaultValue;
	}
	
	/**
	 * Gets the integer value from JDB properties for the specified key, and section.
	 * 
	 * @param section 
	 * 				the name of the section of a property to get
	 * @param key
	 *            the name of the property to get
	 * @param defaultValue
	 *            the value to use if the property is not found
	 * @return the int value from JDB properties for the specified key.
	 */
	public int getIntValue(String section, String key, int defaultValue) {
		String value = E1CentralProperties.getInstance().get().getProperty(key);

		if (value != null) {
			return Integer.parseInt(value);
		}

		return defaultValue;
	}

	/**
	 * Gets the boolean value from JDB properties for the specified key, and section.
	 * 
	 * @param section 
	 * 				the name of the section of a property to get
	 * @param key
	 *            the name of the property to get
	 * @param defaultValue
	 *            the value to use if the property is not found
	 * @return the boolean value from JDB properties for the specified key.
	 */
	public boolean getBooleanValue(String section, String key, boolean defaultValue) {
		String value = E1CentralProperties.getInstance().get().getProperty(key);

		if (value != null) {
			return StringUtils.stringToBoolean(value);
		}

		return defaultValue;
	}

	/**
	 * Gets the string value from JDB properties for the specified key, and section.
	 * 
	 * @param section 
	 * 				the name of the section of a property to get
	 * @param key
	 *            the name of the property to get
	 * @param defaultValue
	 *            the value to use if the property is not found
	 * @return the string value from JDB properties for the specified key.
	 */
	public String getValue(String section, String key, String defaultValue) {
		if (key == null) {
			throw new NullPointerException("key");
		}
		String value = E1CentralProperties.getInstance().get().getProperty(key);

		if (value != null) {
			if (key.compareToIgnoreCase("password") == 0) {
				try {
					String tmp = E1AgentUtils.DecodeBufferV1(value);
					if (tmp.length() != 0)
						value = tmp;
					else
						sE1Logger.severe(22,"WARNING!!!! Password ["+key+"] not encrypted",null,null, null);
				} catch (Exception ex) {
					sE1Logger.severe(22,"Exception decoding password" + ex.getCause(),null,null,null);
				}
			}
			return value;
		}

		return defaultValue;
	}

	/**
	 * Rewrites jas.ini, jdbj.ini, jdelog.properties and TokenGen.ini under configPath from the
	 * database. It returns true whether or not each import succeeded, and does nothing when
	 * configPath is null.
	 */
	public boolean SaveWebserverConfig()
	{
		sE1Logger.debug(22,"Entering SaveWebserverConfig",null,null,null);
		if (configPath != null)
		{
			ImportINIfromDB(configPath + File.separator + DEFAULT_JAS_INI,jdeHome,instanceName,WEB_TARGET);
			ImportINIfromDB(configPath + File.separator + DEFAULT_JDBJ_INI,jdeHome,instanceName,WEB_TARGET);
			ImportINIfromDB(configPath + File.separator + DEFAULT_JDELOG_PROPERTIES,jdeHome,instanceName,WEB_TARGET);
			ImportINIfromDB(configPath + File.separator + DEFAULT_TOKENGEN_INI,jdeHome,instanceName,WEB_TARGET);
		}
		sE1Logger.debug(22,"Exiting SaveWebserverConfig",null,null,null);
		return true;

	}	

	/**
	 * Same as SaveWebserverConfig but for the REST target: rest.ini replaces jas.ini, and
	 * TokenGen.ini is not written.
	 */
	public boolean SaveRestserverConfig()
	{
		sE1Logger.debug(22,"Entering SaveRestserverConfig",null,null,null);
		if (configPath != null)
		{
			ImportINIfromDB(configPath + File.separator + DEFAULT_AIS_INI,jdeHome,instanceName,REST_TARGET);
			ImportINIfromDB(configPath + File.separator + DEFAULT_JDBJ_INI,jdeHome,instanceName,REST_TARGET);
			ImportINIfromDB(configPath + File.separator + DEFAULT_JDELOG_PROPERTIES,jdeHome,instanceName,REST_TARGET);
		}
		sE1Logger.debug(22,"Exiting SaveRestserverConfig",null,null,null);
		return true;
	}
	
	@SuppressWarnings("static-access")
	protected boolean connectDB()
	{
		try
		{
			boolean flag = true;
			if ((jdeHome== null) || (instanceName == null))
			{
				return false;
			}
			
			flag = E1CentralProperties.isE1Central();
			if (flag == false)
				return false;
			
			String dbUser = E1CentralProperties.getInstance().getValue("user", null);
			String dbPass = E1CentralProperties.getInstance().getValue("password", null);

			// Set up Bootstrap Data Source and JDBStandalone instance to perform generic database work
			ddsBootStrap = new BaseDatabaseDataSource(E1CentralProperties.getInstance().get());
			// Sets the shared jdbBootStrap used by both import methods; they refuse to run while
			// bE1Central is false.
			jdbBootStrap = JDBStandalone.connect( dbUser, dbPass, ddsBootStrap, JDBBootstrapSpecMap.getInstance() );
			return true;
		}
		catch (Exception ex)
		{
			StringBuffer sb = new StringBuffer();
			sb.append("Uanble to connect to E1 DB for Monitor Notification :" + ex.getCause());
			sE1Logger.severe(22,"Exception Connecting to CConfig DB : " + sb.toString(),null, null, null);
		}
		return false;
	}
	
	@SuppressWarnings("static-access")
	public void disconnect()
	{
		String dbUser = null;
		String dbPass = null;
		try
		{
			// Credentials are read only when the connection was made, so the pool cleanup below
			// runs only in that case.
			if (bE1Central)
			{
				dbUser = E1CentralProperties.getInstance().getValue("user", null);
				dbPass = E1CentralProperties.getInstance().getValue("password", null);
			}
		}
		catch (Exception ex)
		{
			StringBuffer sb = new StringBuffer();
			sb.append("Exception during cleanup of E1 DB connections for Monitor Notification :" + ex.getCause());
			sE1Logger.severe(22,"Exception Disconnect to CConfigDB : " + sb.toString(),null, null, null);
		}
		finally
		{
			// Cleanup always runs, whether or not the credentials were read
			try
			{
				jdbBootStrap.close();
				jdbBootStrap = null;
				// The connection pools and caches are cleared only when both the user and the
				// password are known, since removeConnection needs them to identify the
				// connection.
				if ((dbUser != null) && dbPass != null)
				{
					JDBStandalone.removeConnection(ddsBootStrap, dbUser, dbPass);
					JDBConnectionManager.getInstance().cleanPreparedStatementCache();
					JDBConnectionManager.getInstance().cleanAllConnectionPools();
					JDBConnectionManager.getInstance().cleanCheckedoutConnections();
				}
				else
				{
					sE1Logger.severe(22,"Exception Connecting to CConfig DB : Error during cleanup of E1 DB connections for Monitor Notification : user or password is null",null, null, null);
				}
			}
			catch (Exception ex)
			{
				StringBuffer sb = new StringBuffer();
				sb.append("Exception during cleanup of E1 DB connections for Monitor Notification :" + ex.getCause());
				sE1Logger.severe(22,"Exception Disconnect to CConfigDB : " + sb.toString(),null, null, null);
			}
		}
	}

		
	/**
	 * Writes every variable of the INI file at path into F98CCONF as one row per section and
	 * variable, all stamped with the same update time.
	 */
	protected boolean ImportINTItoDB(String path,String jdehome,String instname,String type)
	{
		try
		{
			if (bE1Central == false)
			{
				return false;
			}
			
			JDECalendar cal = null;
			cal = new JDECalendar();
			cal.setCurrentTime();
			
			String hostname = hostName.trim().toUpperCase();
			String instanceName = instname;
			// Upper-casing here must match ImportINIfromDB, which compares these columns for
			// equality.
			if (jdehome != null)
				jdehome = jdehome.toUpperCase();
			if (instanceName != null)
				instanceName = instanceName.toUpperCase();
			else   // No foundation specified
				instanceName = groupName;
			IniDynamicMBean.INIFileParser ifp =  IniDynamicMBean.INIFileParser.getInstance(path, false);
			String[] subjects = ifp.getSubjects();
			// Keeps the text after the last separator, upper-cased; for example, "/cfg/jas.ini"
			// becomes "JAS.INI".
			String fileName = path.substring(path.lastIndexOf(File.separator) + 1).toUpperCase();
			for (int i = 0; i < subjects.length; i++) {
				String[] variables = ifp.getVariables(subjects[i]);
				for (int j = 0; j < variables.length; j++) {
					String value = ifp.getValue(subjects[i],
							variables[j]);
					JDBFieldAssignment sa = new JDBFieldAssignment();
					sa.addField("instname",instanceName);
					sa.addField("tgttype",type);
					// A null jdehome stores null host and home columns. These are the group-wide
					// rows that ImportINIfromDB selects with tgthost and jdehome equal to null.
					if (jdehome != null)
					{
						sa.addField("tgthost",hostname);
						sa.addField("jdehome",jdehome);
					}
					else
					{
						sa.addField("tgthost",null);
						sa.addField("jdehome",null);
					}
					sa.addField("updtt",cal);
					sa.addField("conffile",fileName);
					sa.addField("confsec",subjects[i].trim());
					sa.addField("confname",variables[j].trim());
					sa.addField("confval",value.trim());
					sa.addField("verrel","V1");
					jdbBootStrap.insert(new JDBTable("F98CCONF"), sa);
				}
			}						
	    }
	    catch(Exception ex)
	    {
					String msg = "Error while getting host name for insert into F9883 for multi-foundation records: " + ex.getCause();
					sE1Logger.severe(22,"Exception ImportINTItoDB : " + msg,null, null, null);
					return false;
	    }
		return true;
	}	

	/**
	 * Rebuilds the INI file at path in two passes: group-wide rows first, then rows for this
	 * instance, host and home. A later setValue on the same section and name overwrites the
	 * earlier one, so instance values win over group values.
	 */
	protected boolean ImportINIfromDB(String path,String jdehome,String instname,String tgtType)
	{
		try
		{
			if (bE1Central == false)
			{
				return false;
			}

			String hostname = hostName.trim().toUpperCase();
			String instanceName = instname;
			if (jdehome != null)
				jdehome = jdehome.toUpperCase();
			if (instanceName != null)
				instanceName = instanceName.toUpperCase();
			String fileName = path.substring(path.lastIndexOf(File.separator) + 1).toUpperCase();
			// The parser is created only once a query returns rows, so the file is left untouched
			// when neither query returns anything.
			IniDynamicMBean.INIFileParser ifp =  null;

			JDBResultSet rs = null;
			// Each pass has its own try, so a failure in the group query still lets the instance
			// query run.
			try
			{
				String grpName = E1Central.groupName;
				JDBCompositeSelection selDB = new JDBCompositeSelection();
				// Set Group name in the selection object
				selDB.addSelection(new JDBFieldComparison("instname", JDBComparisonOp.EQ, grpName));    
				selDB.addSelection(new JDBFieldComparison("tgttype", JDBComparisonOp.EQ, tgtType));    
				// In case of *DEFAULT hostname & enterprise is not required for select statement
				selDB.addSelection(new JDBFieldComparison("tgthost", JDBComparisonOp.EQ, null));
				selDB.addSelection(new JDBFieldComparison("jdehome", JDBComparisonOp.EQ, null));
				selDB.addSelection(new JDBFieldComparison("conffile", JDBComparisonOp.EQ, fileName));

				rs = jdbBootStrap.select(F98CCONF.getInstance(), new JDBField[] { F98CCONF.CONFIGSECTION_FIELD, F98CCONF.CONFIGNAME_FIELD,
						F98CCONF.CONFIGVALUE_FIELD,F98CCONF.EXTRA1_FIELD}, selDB, null);
				if (rs.hasMoreRows() == true)
				{
					ifp =  IniDynamicMBean.INIFileParser.getInstance(path, false);
					while (rs.hasMoreRows() == true)
					{
						JDBFieldMap jdbFM = rs.fetchNext();
						String ss = jdbFM.getString(0).trim();
						String sn = jdbFM.getString(1).trim();
						// The stored value is the trimmed CONFIGVALUE followed by the trimmed
						// EXTRA1, joined with no separator.
						String sv = jdbFM.getString(2).trim() + jdbFM.getString(3).trim();
						ifp.setValue(ss, sn, sv);
					}
				}		
				rs.close();
				rs = null;
			}
			catch (Exception ex)
			{
				StringBuffer sb = new StringBuffer();
				sb.append("Error while retreving configuration records from CConfig DB for gorup: "+ E1Central.groupName + ":" + ex.getCause());
				sE1Logger.severe(22,"Exception ImportINIfromDB : " + sb.toString(),null, null, null);
			}
			try
			{
				JDBCompositeSelection selDB = new JDBCompositeSelection();
				// Set instance name in the selection object
				selDB.addSelection(new JDBFieldComparison("instname", JDBComparisonOp.EQ, instanceName));    
				selDB.addSelection(new JDBFieldComparison("tgttype", JDBComparisonOp.EQ, tgtType));    
				selDB.addSelection(new JDBFieldComparison("tgthost", JDBComparisonOp.EQ, hostname));
				selDB.addSelection(new JDBFieldComparison("jdehome", JDBComparisonOp.EQ, jdehome));
				selDB.addSelection(new JDBFieldComparison("conffile", JDBComparisonOp.EQ, fileName));

				rs = jdbBootStrap.select(F98CCONF.getInstance(), new JDBField[] { F98CCONF.CONFIGSECTION_FIELD, F98CCONF.CONFIGNAME_FIELD,
						F98CCONF.CONFIGVALUE_FIELD,F98CCONF.EXTRA1_FIELD}, selDB, null);
				if (rs.hasMoreRows() == true)
				{
					if (ifp == null)
					{
						ifp =  IniDynamicMBean.INIFileParser.getInstance(path, false);
					}
					while (rs.hasMoreRows() == true)
					{
						JDBFieldMap jdbFM = rs.fetchNext();
						String ss = jdbFM.getString(0).trim();
						String sn = jdbFM.getString(1).trim();
						String sv = jdbFM.getString(2).trim() + jdbFM.getString(3).trim();
						ifp.setValue(ss, sn, sv);
					}
				}		
				rs.close();
				rs = null;
			}
			catch (Exception ex)
			{
				StringBuffer sb = new StringBuffer();
				sb.append("Error while retreving configuration records from CConfig DB for instance: "+ instanceName + ":" + ex.getCause());
				sE1Logger.severe(22,"Exception ImportINIfromDB : " + sb.toString(),null, null, null);
			}
			// The file is saved only if at least one row was applied.
			if (ifp != null)
				ifp.saveFile();	
			
			return false;
	    }
	    catch(Exception ex)
	    {
	    	String msg = "Error while retreving configuration records from CConfig DB " + ex.getCause();
			sE1Logger.severe(22,"Exception ImportINIfromDB : " + msg,null, null, null);
			return false;
	    }
	}	

	private static String getMachineCanonicalHostNameByInetAddress()
			throws UnknownHostException {

		String hostname = null;
		if (InetAddress.getLocalHost() instanceof Inet6Address) {
			hostname = Inet6Address.getLocalHost().getCanonicalHostName();
		} else if (InetAddress.getLocalHost() instanceof Inet4Address) {
			hostname = Inet4Address.getLocalHost().getCanonicalHostName();
		}
		return hostname;
	}

	/**
	 * Falls back in order: canonical host name, plain host name, IP address, and finally
	 * "localhost". The result is never null, except when the local address is neither IPv4 nor
	 * IPv6.
	 */
	private static String getMachineHostName() {
		String hostname = null;

		try {
			hostname = getMachineCanonicalHostNameByInetAddress();
			System.out
					.println("Resolved the canonical host name to be '" + hostname + "'.");
		} catch (UnknownHostException e) {
			try {
				if (InetAddress.getLocalHost() instanceof Inet6Address) {
					hostname = Inet6Address.getLocalHost().getHostName();
				} else if (InetAddress.getLocalHost() instanceof Inet4Address) {
					hostname = Inet4Address.getLocalHost().getHostName();
				}
				System.out.println("Resolved the host name to be '" + hostname + "'.");
			} catch (UnknownHostException ex) {
				try {
					if (InetAddress.getLocalHost() instanceof Inet6Address) {
						hostname = Inet6Address.getLocalHost().getHostAddress();
					} else if (InetAddress.getLocalHost() instanceof Inet4Address) {
						hostname = Inet4Address.getLocalHost().getHostAddress();
					}
					System.out.println("Resolved the host address to be '" + hostname
							+ "'.");
				} catch (UnknownHostException exc) {
					hostname = "localhost";
				}
			}
		}
		return hostname;
	}
}
