/*
 * Runs a fixed series of health checks against a database target and returns one result map per
 * check. Each map carries HealthCheckName, Result (Passed or Failed) and may carry Message,
 * Warning and data keys. check opens a connection, reads the app version from the target's
 * scf-manifest.xml, picks the JDE database for that version, then runs the configuration and
 * schema deployment checks, plus an account check for the JDE user when a shared schema is found.
 * The steps pass state through instance fields (actualConn, appVersion, dbName, isShared), so each
 * later step relies on the earlier ones having set them. Every SQL batch starts with a use
 * statement so its names resolve inside the chosen database.
 */
package com.brivoza.mgmt.targets.mssqldb;

import com.brivoza.mgmt.HealthChecker;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DBHealthChecker extends HealthChecker
{
	private static Logger logger = Logger.getLogger("com.brivoza.mgmt.targets.mssqldb.DBHealthChecker");
	/**
	 * Target that supplies the connection, instance name and schema flags; it must be set through
	 * setMSSqldb before check, since getAppVersion and getDeploySchemas dereference it directly.
	 */
	private MSSqldb actualmssqldb = null;
	/**
	 * Connection opened by getDBConnection and closed at the end of check; the helpers receive it
	 * as a parameter rather than reading the field.
	 */
	private Connection actualConn = null;
	/**
	 * Set to true by getSchemaDeployment when a SY schema is expected or present; check reads it
	 * to decide whether to add the E1 user account check.
	 */
	private boolean isShared = false;
	/**
	 * Version attribute read from scf-manifest.xml and appended to schema and database names, e.g.
	 * version 920 gives SY920 and JDE920.
	 */
	private String appVersion = null;
	/**
	 * Database chosen by getJDEDBName; while it is null every later check fails its preconditions
	 * instead of querying.
	 */
	private String dbName = null;
	
	private MSSqldb getMssqldb() { return actualmssqldb; }
	public void setMSSqldb(MSSqldb actualmssqldb) { this.actualmssqldb = actualmssqldb; }
	
	
	/**
	 * Returns the schema that owns table F98OWSEC, taken from information_schema.tables. If
	 * several schemas hold the table, the last row read wins; null is returned when none does or
	 * the query fails.
	 */
	private String getF98OWSECObjectOwner(Connection connection)
	{
		String owner = null;
		Statement st = null;
		ResultSet rs = null;
		try 
		{
				String sqlStr1= null;
				logger.fine("DBHealthChecker:getF98OWSECObjectOwner -  Getting OWNER of table F98OWSEC");
				sqlStr1 = "use ["+dbName+"];select table_schema from information_schema.tables where table_name = 'F98OWSEC'";
				st = connection.createStatement();
				rs = st.executeQuery(sqlStr1);
				
				while (rs.next())
				{
					owner=rs.getString(1);
					logger.fine("DBHealthChecker:getF98OWSECObjectOwner -  OWNER of table F98OWSEC is "+owner);
				}
			
			} 
			catch (SQLException e) 
					{
						logger.severe("DBHealthChecker:getF98OWSECObjectOwner :: Unable to get owner of table F98OWSEC:: "+ e.getMessage());			
					}
			finally 
				{
						// Result set and statement are closed in separate try blocks so that a
						// failure closing one still lets the other close; close errors are only
						// logged, never rethrown.
						try 
						{							if( rs != null) {	rs.close(); rs = null;}					
						}
						catch (Exception e)
						{
							logger.severe("DBHealthChecker.getF98OWSECObjectOwner : Unable to close resultset : " + e.getMessage());
						}
						try 
						{
							if((st != null)) {	st.close(); st = null;	}
						}
						catch (Exception e)
						{
							logger.severe("DBHealthChecker.getF98OWSECObjectOwner : Unable to close statement : " + e.getMessage());
						}
				}
		return owner;	 
	}
	
	/**
	 * Looks up the login in sys.server_principals and writes Result into the caller's map: Passed
	 * when is_disabled is 0, Failed with a message when the login is missing or disabled
	 * (is_disabled 1 gives 'Account status for JDE is 1'). A SQL error also gives Failed.
	 */
	private void getDBUserAccountStatus(Map<String, String> returnMap,Connection connection,String user)
	{
		Statement st = null;
		ResultSet rs = null;
		try 
		{
				String sqlStr1= null;
				int accountStatus;
				logger.fine("DBHealthChecker:getDBUserAccountStatus -  Getting account status for user "+user);
				sqlStr1 = "use ["+dbName+"];select is_disabled from sys.server_principals where name = '"+user+"'";
				st = connection.createStatement();
				rs = st.executeQuery(sqlStr1);
				if(!rs.next())
				{
					logger.fine("DBHealthChecker:getDBUserAccountStatus -  User "+user+" does not exist.");
					returnMap.put("Result", "Failed");
					returnMap.put("Message", "User "+user+" does not exist.");
				}
				else
				{
					accountStatus=rs.getInt(1);
					logger.fine("DBHealthChecker:getDBUserAccountStatus -  Account status for user "+user+"is "+accountStatus);
					if(accountStatus==0)
						returnMap.put("Result", "Passed");
					else
					{
						returnMap.put("Result", "Failed");
						returnMap.put("Message", "Account status for "+user+" is "+accountStatus);
					}
				}
			} 
			catch (SQLException e) 
					{
						returnMap.put("Result", "Failed");
						returnMap.put("Message", "Unable to get user account status for user "+user);			
						logger.severe("DBHealthChecker:getDBUserAccountStatus Unable to get E1 User account status for user :: "+user+ e.getMessage());			
					}
			finally 
				{
						try 
						{							if( rs != null) { rs.close(); rs=null;}					
						} 
						catch (Exception e)
						{
							logger.severe("DBHealthChecker.getDBUserAccountStatus : Unable to close resultset : " + e.getMessage());
						}
						try 
						{
							if((st != null)){ st.close(); st=null;	}
						}
						catch (Exception e)
						{
							logger.severe("DBHealthChecker.getDBUserAccountStatus : Unable to close statement : " + e.getMessage());
						}
				}
	}
	
	/**
	 * Reads is_expiration_checked for the sa login and stores the 0 or 1 under Password Lifetime;
	 * 1 adds a Warning. No sa row in sys.sql_logins sets Failed, which keeps getConfiguration from
	 * writing its final Passed.
	 */
	private void getPwdProfileInfo(Map<String, String> returnMap,Connection connection)
	{
		Statement st = null;
		ResultSet rs = null;
		try 
		{
				String sqlStr1= null;
				int pwdLtime;
				logger.fine("DBHealthChecker:getPwdProfileInfo -  Getting Password profile information");
				
				sqlStr1 = "use ["+dbName+"];select is_expiration_checked from sys.sql_logins WHERE name = 'sa';";
				st = connection.createStatement();
				rs = st.executeQuery(sqlStr1);
				if(!rs.next())
				{
					logger.fine("DBHealthChecker:getPwdProfileInfo -  PASSWORD_LIFE_TIME parameter is not set");
					returnMap.put("Result", "Failed");
					returnMap.put("Message", "PASSWORD EXPIRATION is not set.");
				}
				else
				{
					pwdLtime=rs.getInt(1);
					logger.fine("DBHealthChecker:getPwdProfileInfo -  PASSWORD EXPIRATION is set to "+pwdLtime);
					returnMap.put("Password Lifetime", Integer.toString(pwdLtime));
					if(pwdLtime == 1)
					{
						returnMap.put("Warning", "Password EXPIRATION is set");
					}
				}
				
			} 
			catch (SQLException e) 
					{
						returnMap.put("Result", "Failed");
						returnMap.put("Message", "Unable to get password profile info");			
						logger.severe("DBHealthChecker:getPwdProfileInfo Unable to get Password profile info :: "+ e.getMessage());			
					}
			finally 
				{
						try 
						{							if( rs != null) {	rs.close(); rs=null; }					
						} 
						catch (Exception e)
						{
							logger.severe("DBHealthChecker.getPwdProfileInfo : Unable to close resultset : " + e.getMessage());
						}
						try 
						{
							if((st != null)) {	st.close(); st=null; }
						}
						catch (Exception e)
						{
							logger.severe("DBHealthChecker.getPwdProfileInfo : Unable to close statement : " + e.getMessage());
						}
				}
	}
	
	/**
	 * Reads the recovery model of dbName and stores it under Log Mode. Any value other than FULL,
	 * compared without case, adds a Warning, e.g. SIMPLE gives 'Database recovery mode set to
	 * SIMPLE. Recommended value FULL'. No row leaves the map unchanged; only a SQL error sets
	 * Failed.
	 */
	private void getLogMode(Map<String, String> returnMap,Connection connection)
	{
		Statement st = null;
		ResultSet rs = null;
		
		try 
		{
				String sqlStr1= null;
				String logMode;
				logger.fine("DBHealthChecker:getLogMode -  Getting databaselog mode");
				
				sqlStr1 = "use ["+dbName+"];select recovery_model_desc from sys.databases where name = '"+dbName+"'";
				st = connection.createStatement();
				rs = st.executeQuery(sqlStr1);
				while (rs.next())
				{
					logMode = rs.getString(1);
					logger.fine("DBHealthChecker:getLogMode -  Database log mode is set to "+logMode);
					returnMap.put("Log Mode", logMode);
					if(!logMode.equalsIgnoreCase("FULL"))	// check if value is anything except "FULL" Generate warning
					{
						// A Warning written here is replaced if getPwdProfileInfo later writes its
						// own Warning into the same map.
						returnMap.put("Warning", "Database recovery mode set to "+ logMode+". Recommended value FULL");			
					}
				}
			} 
			catch (SQLException e) 
					{
						returnMap.put("Result", "Failed");
						returnMap.put("Message", "Unable to get database recovery mode");			
						logger.severe("DBHealthChecker:getLogMode Unable to get database recovery mode :: "+ e.getMessage());			
					}
			finally 
				{
						try 
						{							if( rs != null) {	rs.close(); rs=null;}					
						} 
						catch (Exception e)
						{
							logger.severe("DBHealthChecker.getLogMode : Unable to close resultset : " + e.getMessage());
						}
						try 
						{
							if((st != null)) {	st.close(); st=null; }
						}
						catch (Exception e)
						{
							logger.severe("DBHealthChecker.getLogMode : Unable to close statement : " + e.getMessage());
						}
				}
	}
	
	/**
	 * Checks that user has a row in F98OWSEC with a blank SCSECF1 and that its SCSECUSR value
	 * equals user. Only the first row is read; a missing row gives Failed with a message, while a
	 * different mapped user gives Failed with no Message key.
	 */
	private void getE1UserMapping(Map<String, String> returnMap,Connection connection,String user)
	{
		Statement st = null;
		ResultSet rs = null;
		try 
		{
				String sqlStr1= null;
				String f98OWSECObjectOwner = null;
				logger.fine("DBHealthChecker:getE1UserMapping -  Checking if user "+user+" is an E1 user");
				// The owner lookup finishes and closes its own statement before this one is
				// created, so only one result set is open on the connection at a time.
				f98OWSECObjectOwner = getF98OWSECObjectOwner(connection);
				sqlStr1 = "use ["+dbName+"];select SCSECUSR from "+f98OWSECObjectOwner+".F98OWSEC where SCUSER='"+user+"' and SCSECF1 = ' '";
				st = connection.createStatement();
				rs = st.executeQuery(sqlStr1);
				if(!rs.next())
				{
					logger.fine("DBHealthChecker:getE1UserMapping -  User "+user+" is not an E1 user");
					returnMap.put("Result", "Failed");
					returnMap.put("Message", "User "+user+" is not an E1 user.");
				}
				else
				{
					// Trimming and a case-free compare let a padded value such as 'jde   ' match
					// user JDE.
					String mapeduser = rs.getString(1).trim();
					if(mapeduser.equalsIgnoreCase(user))
						returnMap.put("Result", "Passed");
					else
					{
						returnMap.put("Result", "Failed");
					}	
				}
				
			} 
			catch (SQLException e) 
					{
						returnMap.put("Result", "Failed");
						returnMap.put("Message", "Unable to get user mapping info for user "+user);			
						logger.severe("DBHealthChecker:getE1UserMapping Unable to get user mapping info:: "+ e.getMessage());			
					}
			finally 
				{
						try 
						{							if( rs != null) {	rs.close(); rs=null; }					
						} 
						catch (Exception e)
						{
							logger.severe("DBHealthChecker.getE1UserMapping : Unable to close resultset : " + e.getMessage());
						}
						try 
						{
							if((st != null)) {	st.close(); st=null; }
						}
						catch (Exception e)
						{
							logger.severe("DBHealthChecker.getE1UserMapping : Unable to close statement : " + e.getMessage());
						}
				}
	}
	
	/**
	 * Compares the schemas expected from the target's flags with the database users actually
	 * present, and sets isShared. With expected schemas, each must be present or the check fails
	 * on the first missing name; with none expected, any deployed users pass and a name starting
	 * with SY marks the database shared.
	 */
	private Map<String, String> getSchemaDeployment(Connection connection)
	{
		Map<String, String> returnMap = new HashMap<String, String>();
		List<String>  deployedSchemas = new ArrayList<String>();
		Statement st = null;
		ResultSet rs = null;
		
		returnMap.put("HealthCheckName", "Schema Deployment");  
		  
		// Each failed precondition overwrites Message, so when several fail the last one wins: a
		// null connection together with a null dbName reports 'No JDE Database found'.
		if (connection == null){returnMap.put("Result", "Failed");
			returnMap.put("Message", "DB connection not available");}
		if(appVersion==null){returnMap.put("Result", "Failed");
			returnMap.put("Message", "App version of DB component not found");}
		if(dbName==null){returnMap.put("Result", "Failed");
			returnMap.put("Message", "No JDE Database found");}
		
		if(!Objects.equals(returnMap.get("Result"),"Failed"))
		{
			try 
			{
					String sqlStr1= null;
					String schema = null;
					logger.fine("DBHealthChecker:getSchemaDeployment -  Getting schema deployment status");
					
					// Lists database users that are not roles, have database access and are not
					// Windows names; these users are what this check treats as deployed schemas.
					sqlStr1 = "use ["+dbName+"];select name from sys.sysusers where issqlrole <> 1 and hasdbaccess <> 0 and isntname <> 1";
					st = connection.createStatement();
					rs = st.executeQuery(sqlStr1);
					while (rs.next())
					{
						schema=rs.getString(1);
						deployedSchemas.add(schema);
					}
					
					List<String> schemas = getDeploySchemas();
					// Example with appVersion 920 and only PROD flagged: PD920, PRODDTA and
					// PRODCTL must all be present, and isShared is not set because SY920 is not
					// expected.
					if(schemas.size()>0 && appVersion!=null)
					{
						for (String usedSchema : schemas)
						{
							if(usedSchema.equalsIgnoreCase("SY"+appVersion))
								isShared = true;
							// contains compares with case, unlike the SY test above, so
							// flag-derived names must match the catalog spelling exactly.
							if(!deployedSchemas.contains(usedSchema))
							{
								logger.severe("DBHealthChecker:getSchemaDeployment -  Schema "+usedSchema+" does not exist");
								returnMap.put("Result", "Failed");
								returnMap.put("Message", "Schema "+usedSchema+" does not exist");
								// Returning inside try still runs the finally block, so the result
								// set and statement are closed on this path too.
								return returnMap;
							}	
						}
						returnMap.put("Schemas",schemas.toString());
						returnMap.put("Result", "Passed");
					}
					else if(deployedSchemas.size()>0)
					{
						// Reached when no flags are true: whatever users exist are reported as the
						// schemas and the check passes.
						for(String usedSchema : deployedSchemas)
						{
							if(usedSchema.startsWith("SY"))
								isShared = true;
						}
						returnMap.put("Schemas", deployedSchemas.toString());
						returnMap.put("Result", "Passed");					
					}
					else
					{
						logger.fine("DBHealthChecker:getSchemaDeployment -  No schemas deployed in database");
						returnMap.put("Result", "Failed");
						returnMap.put("Message", "No schemas deployed");	
					}			
				} 
				catch (SQLException e) 
				{
						logger.severe("DBHealthChecker.getSchemaDeployment : Exception getting schema deployment details : " + e.getMessage());
						returnMap.put("Result", "Failed");
						returnMap.put("Message", "Unable to get schema deployment details");
				}
				finally 
				{
						try 
						{							if( rs != null) {rs.close(); rs=null;}					
						} 
						catch (Exception e)
						{
							logger.severe("DBHealthChecker.getSchemaDeployment : Unable to close resultset : " + e.getMessage());
						}
						try 
						{
							if((st != null)) {st.close(); st=null;	}
						}
						catch (Exception e)
						{
							logger.severe("DBHealthChecker.getSchemaDeployment : Unable to close statement : " + e.getMessage());
						}
				}			
		}
		return returnMap;
	}	

	
	/**
	 * Scans every database name for one built from appVersion. JDE plus the version ends the scan
	 * and always wins; otherwise the last JDE_DV, JDE_PD, JDE_PY or JDE_PS name in result order is
	 * kept, e.g. with version 920 and rows JDE_DV920 then JDE_PY920 the result is JDE_PY920. With
	 * no match or a SQL error, dbName keeps its previous value.
	 */
	private String getJDEDBName(Connection connection)
	{
		Statement st = null;
		ResultSet rs = null;
		try 
		{
				String sqlStr1= null;
				String dbList = null;
				logger.fine("DBHealthChecker:getJDEDBName -  Getting JDE database name");
					// Runs in master because dbName is not known yet and sys.databases there lists
					// every database.
					sqlStr1 = "use [master];select name from sys.databases;";
					st = connection.createStatement();
				rs = st.executeQuery(sqlStr1);
				while (rs.next())
				{
					dbList=rs.getString(1);
					if(dbList.equals("JDE"+appVersion)) { dbName = dbList; break;}
					if(dbList.equals("JDE_DV"+appVersion)) dbName = dbList;
					if(dbList.equals("JDE_PD"+appVersion)) dbName = dbList;
					if(dbList.equals("JDE_PY"+appVersion)) dbName = dbList;
					if(dbList.equals("JDE_PS"+appVersion)) dbName = dbList;
				}
			} 
			catch (SQLException e) 
			{
					logger.severe("DBHealthChecker.getJDEDBName : Exception getting schema deployment details : " + e.getMessage());
			}
			finally 
			{
					try 
					{							if( rs != null) {rs.close(); rs=null;}					
					} 
					catch (Exception e)
					{
						logger.severe("DBHealthChecker.getJDEDBName : Unable to close resultset : " + e.getMessage());
					}
					try 
					{
						if((st != null)) {st.close(); st=null;	}
					}
					catch (Exception e)
					{
						logger.severe("DBHealthChecker.getJDEDBName : Unable to close statement : " + e.getMessage());
					}
			}
		return dbName;
	}
	
	/**
	 * Reads the version attribute of scf-manifest.xml in the folder named after the instance under
	 * the agent's targets directory. When no value comes back, the field keeps its previous value
	 * and a severe message is logged; check stores the return into the same field.
	 */
	private String getAppVersion()
	{
		logger.fine("DBHealthChecker:getAppVersion -  Getting app version of DB schemas");
		String scfLocation = E1Agent.getAgent().getTargetsDirectory().getAbsolutePath() + File.separatorChar + actualmssqldb.getInstanceName();
		String scfmanifest = scfLocation+File.separatorChar+"scf-manifest.xml";
		Object result = E1AgentUtils.extractXMLValue(scfmanifest, "/scf-manifest/@version", "java.lang.String", null);
		if(result!=null)
		{
			appVersion = (String)result;
			logger.fine("DBHealthChecker:getAppVersion -  App version of DB schemas is "+appVersion);
		}
		else
		{
			logger.severe("DBHealthChecker:getAppVersion -  "+"App version of DB component not found. Please check the scf-manifest.xml of DB component");
		}
		return appVersion;
	}
	
	/**
	 * Builds the schema names expected for each flag that is true: SHARED, DEV, PROD, CRP and
	 * PRIST each add a version-tagged schema plus companions, e.g. PRIST with version 920 adds
	 * PS920, PS920DTA and PS920CTL. Keys match without case, other keys add nothing, and the order
	 * follows the map's iteration order.
	 */
	private List<String> getDeploySchemas()
	{
		List<String> schemas = new ArrayList<String>();
		Map<String,Boolean> schemaFlags = actualmssqldb.getSchemaFlags();
		for(String s : schemaFlags.keySet())
		{
			// The Boolean value is unboxed here, so each flag value must be non-null.
			if(schemaFlags.get(s))
			{
				if(s.equalsIgnoreCase("SHARED"))
				{
					schemas.add("SY"+appVersion);
					schemas.add("SVM"+appVersion);
					schemas.add("OL"+appVersion);
					schemas.add("DD"+appVersion);
				}
				if(s.equalsIgnoreCase("DEV"))
				{
					schemas.add("DV"+appVersion);
					schemas.add("TESTDTA");
					schemas.add("TESTCTL");
				}
				if(s.equalsIgnoreCase("PROD"))
				{
					schemas.add("PD"+appVersion);
					schemas.add("PRODDTA");
					schemas.add("PRODCTL");
				}
				if(s.equalsIgnoreCase("CRP"))
				{
					schemas.add("PY"+appVersion);
					schemas.add("CRPDTA");
					schemas.add("CRPCTL");
				}
				if(s.equalsIgnoreCase("PRIST"))
				{
					schemas.add("PS"+appVersion);
					schemas.add("PS"+appVersion+"DTA");
					schemas.add("PS"+appVersion+"CTL");
				}
			}
		}
		return schemas;
	}
	
	private void checkDBSessions(Map<String, String> returnMap,Connection connection)
	{
		Statement st = null;
		ResultSet rs = null;
		try 
		{
			String sqlStr1= null;
			int dbSession;
			logger.fine("DBHealthChecker:checkDBSessions -  Checking no of DB processes");
			sqlStr1 = "use ["+dbName+"];SELECT @@MAX_CONNECTIONS AS 'Max Connections';";
			st = connection.createStatement();
			rs = st.executeQuery(sqlStr1);
			while (rs.next())
			{
				dbSession = rs.getInt(1);
				logger.fine("DBHealthChecker:checkDBSessions -  Number of DB processes is "+dbSession);
				returnMap.put("DB Processes", Integer.toString(dbSession));
			}
			
		}
		catch (SQLException e) 
		{
				logger.severe("DBHealthChecker.checkDBSessions : Exception checking no of DB processes : " + e.getMessage());
				returnMap.put("Result", "Failed");
				returnMap.put("Message", "Unable to check DB processes");
		}
		finally 
		{
				try 
				{							if( rs != null) {rs.close(); rs=null;}					
				} 
				catch (Exception e)
				{
					logger.severe("DBHealthChecker.checkDBSessions : Unable to close resultset : " + e.getMessage());
				}
				try 
				{
					if((st != null)) {st.close(); st=null;	}
				}
				catch (Exception e)
				{
					logger.severe("DBHealthChecker.checkDBSessions : Unable to close statement : " + e.getMessage());
				}
		}
	}
	
	/**
	 * Obtains a connection from the target and keeps it in actualConn for all later checks. Any
	 * exception gives Failed and leaves actualConn as it was, which is null on a fresh instance.
	 */
	private Map<String, String> getDBConnection()
	{
		Map<String, String> returnMap = new HashMap<String, String>();
		returnMap.put("HealthCheckName", "Connection");
		
		try {
				logger.fine("DBHealthChecker:getDBConnection -  Getting DB connection");
				actualConn = getMssqldb().getDBConnection();
				logger.fine("DBHealthChecker:getDBConnection -  DB connection is obtained");
				returnMap.put("Result", "Passed");
			}
			catch (Exception e)
			{
				logger.severe("DBHealthChecker.getDBConnection : Exception getting DB Connection : " + e.getMessage());
				returnMap.put("Result", "Failed");
				returnMap.put("Message", "Unable to establish DB Connection");
			}
		return returnMap;
	}
	
	/**
	 * Runs the configuration steps in order on one shared map, each only while Result is not
	 * Failed, so the first failing step supplies the Message. Passed is written only at the end,
	 * and Warning keys never change the Result.
	 */
	private Map<String, String> getConfiguration(Connection connection)
	{
		Map<String, String> returnMap = new HashMap<String, String>();
		returnMap.put("HealthCheckName", "Configuration");
		// Same preconditions as getSchemaDeployment; any failure here skips every step below.
		if (connection == null){returnMap.put("Result", "Failed");
			returnMap.put("Message", "DB connection not available");}
		if(appVersion==null){returnMap.put("Result", "Failed");
			returnMap.put("Message", "App version of DB component not found");}
		if(dbName==null){returnMap.put("Result", "Failed");
			returnMap.put("Message", "No JDE Database found");}
		if(!Objects.equals(returnMap.get("Result"),"Failed"))
		{
			checkDBSessions(returnMap, connection);
		}
		if(!Objects.equals(returnMap.get("Result"),"Failed"))
		{
			getLogMode(returnMap, connection);
		}	
		if(!Objects.equals(returnMap.get("Result"),"Failed"))
		{
			getPwdProfileInfo(returnMap, connection);
		}
		if(!Objects.equals(returnMap.get("Result"),"Failed"))
		{
			returnMap.put("Result", "Passed");
		}
		return returnMap;
	}
	

	/**
	 * After the shared preconditions, runs the F98OWSEC mapping check and then the login status
	 * check; the status check runs only when the mapping did not set Failed, and its Passed or
	 * Failed becomes the final Result.
	 */
	private Map<String, String> getE1UserAccount(Connection connection,String user)
	{
		Map<String, String> returnMap = new HashMap<String, String>();
		returnMap.put("HealthCheckName", "E1 User Account");
		
		if (connection == null){returnMap.put("Result", "Failed");
			returnMap.put("Message", "DB connection not available");}
		if(appVersion==null){returnMap.put("Result", "Failed");
			returnMap.put("Message", "App version of DB component not found");}
		if(dbName==null){returnMap.put("Result", "Failed");
			returnMap.put("Message", "No JDE Database found");}
		
		if(!Objects.equals(returnMap.get("Result"),"Failed"))
			{
				getE1UserMapping(returnMap, connection, user);
			}
		if(!Objects.equals(returnMap.get("Result"),"Failed"))
			{
				getDBUserAccountStatus(returnMap, connection, user);
			}
				return returnMap;
	}
	
	/**
	 * The order matters: appVersion is needed to find dbName, both are needed by the checks, and
	 * isShared is only known after getSchemaDeployment. When no exception escapes, the connection,
	 * configuration and schema maps are always added, and the user account map only when isShared
	 * is set.
	 */
	@Override
	public List<Map<String,String>> check(String serviceType, String serviceName, String schemaUser) {
		List<Map<String,String>> healthCheckMaps = new ArrayList<Map<String,String>>();
		 logger.log(Level.FINE,"DBHealthChecker's Check Method is invoked");
		 
		 try
		 {
			 logger.log(Level.FINE,"DBHealthChecker -  About to Invoke getDBConnection");
			 healthCheckMaps.add(getDBConnection());
			 logger.log(Level.FINE,"DBHealthChecker -  getDBConnection Completed");
			 appVersion = getAppVersion();
			 // Without a connection dbName stays null, so the later checks record Failed instead
			 // of querying.
			 if (actualConn != null)
				 dbName = getJDEDBName(actualConn);
			 logger.log(Level.FINE,"DBHealthChecker -  About to Invoke getConfiguration");
			 healthCheckMaps.add(getConfiguration(actualConn));
			 logger.log(Level.FINE,"DBHealthChecker -  getConfiguration Completed");
			 logger.log(Level.FINE,"DBHealthChecker -  About to Invoke getSchemaDeployment");
			 healthCheckMaps.add(getSchemaDeployment(actualConn));
			 logger.log(Level.FINE,"DBHealthChecker -  getSchemaDeployment Invoke Completed");
			 if(isShared)
			 {
				 logger.log(Level.FINE,"DBHealthChecker -  About to Invoke getE1UserAccount");
				 healthCheckMaps.add(getE1UserAccount(actualConn, "JDE"));
				 logger.log(Level.FINE,"DBHealthChecker -  getE1UserAccount Completed");
			 }
		 }
		 catch(Exception e)
		 {
			 // Any exception, for example from a target that was never set, ends the sequence; the
			 // maps added before it are still returned.
			 StringWriter sw = new StringWriter();
	         e.printStackTrace(new PrintWriter(sw));
			 logger.severe("DBHealthChecker caught Exception:: "+ e +"\n "+ sw.toString());
		 }
		 finally
		 {
			 // The connection is closed here whatever happened, so it lasts only for this call of
			 // check.
			 try {
				 		if(actualConn != null)
				 		{
				 			actualConn.close();
				 		}
				 }
		         catch(SQLException e){
		         StringWriter sw = new StringWriter();
		         e.printStackTrace(new PrintWriter(sw));
		         logger.severe("DBHealthChecker: Unable to close DB HealthCheck connection:: "+ e +"\n "+ sw.toString());
		         }
		 }
		 return healthCheckMaps;
	}
}
