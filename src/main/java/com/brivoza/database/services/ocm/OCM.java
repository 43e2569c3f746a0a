package com.brivoza.database.services.ocm;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.base.util.Platforms;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBLookupSequence;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrap;
import com.brivoza.services.objectlookup.BaseBusinessLogicDataSource;
import com.brivoza.services.objectlookup.BusinessLogicDataSource;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.kernel.OCMInterface;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeNetConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * OCM provides methods to search for and manipulate the OCM.
 */

public class OCM implements OCMInterface {

    /**
     * The role value corresponding to all roles.
     */
    private final static String ALL_ROLES = "*ALL";


    /**
     * The default indicator that is used to search the OCM tables.
     */
    final static String DEFAULT_OBJECT = "DEFAULT";

   /**
     * The specific indicator that identifies an entry is for the public user.
    */

    final static String PUBLIC = "*PUBLIC";

    
    /**
     * Whether web development is enabled.
     */
    private static final boolean isH4AEnabled = JdeUtil.getIsWebDevelopmentEnabled();


    /**
     * Object names that resolve straight to the bootstrap physical OCM datasource, skipping the
     * OCM search (see searchOCM), since they cannot be resolved through OCM itself.
     */
    private static final String OCM_TABLE = "F986101";
    private static final String DATASOURCE_MASTER_TABLE = "F98611";

    private DatabaseDataSourceMasterTable databaseDataSourceMasterTable;
    private BusinessLogicDataSourceMasterTable businessLogicDataSourceMasterTable;
    private OCMTable ocmTable;
    private JDBServiceCache serviceCache;

    /**
     * Shared by every OCM instance and guarded by synchronizing on the map itself. Keys are OCMKey
     * built from user, environment, object name, object type and override name, with no role, so
     * an override applies to the user whatever role is in use.
     */
    private static Map overrideMap = new HashMap();

    /**
     * Pools of reusable lookup keys and sequences. Every object taken must be released in a
     * finally block, or the pool loses it.
     */
    private static ObjectDispenser ocmKeyDispenser = new ObjectDispenser(new OCMKey(), 5);
    private static ObjectDispenser dsKeyDispenser = new ObjectDispenser(new DataSourceKey(), 5);
    private static ObjectDispenser lookupDispenser = new ObjectDispenser(new JDBLookupSequence(), 5);


     /**
     * Enterprise server Logger.
     */
    private static E1Logger e1Logger = JdeLog.getE1Logger(OCM.class);

    /**
     * Enterprise server In-Memory Business Logic datasource.
     */
    private static BaseBusinessLogicDataSource inMemoryDS = null;

    /**
     * The datasource NAME to be used in the new In-Memory Business Logic datasource.
     */
    private static String LOCAL = "LOCAL";



    /**
     * All three table wrappers share the same database access and service cache, so cached rows
     * are visible across them.
     */
    public OCM(JDBDatabaseAccess databaseAccess, JDBServiceCache cache) throws JDBException {
        ocmTable = new OCMTable(databaseAccess, cache);
        databaseDataSourceMasterTable = new DatabaseDataSourceMasterTable(databaseAccess, cache);
        businessLogicDataSourceMasterTable = new BusinessLogicDataSourceMasterTable(databaseAccess, cache);
        serviceCache = cache;
    }

    /**
     * Adds an override datasource to the OCM
     *
     * @param user The signed on user. Cannot be null.
     * @param environment The signed on environment. Cannot be null.
     * @param objectName The name of the object being overridden. Cannot be null.
     * @param objectType The type of the object being overridden. Cannot be null.
     * @param dataSourceName The requested overriding datasource name. Cannot be null.
     * @param override The override name. Cannot be null.
    */

    public void addOverrideDataSource(String user, String environment, String objectName, ObjectType objectType, String dataSourceName, String override) throws JDBException {
        if (user == null) throw new NullPointerException("user");
        if (environment == null) throw new NullPointerException("environment");
        if (objectName == null) throw new NullPointerException("objectName");
        if (objectType == null) throw new NullPointerException("objectType");
        if (dataSourceName == null) throw new NullPointerException("dataSourceName");
        if (override == null) throw new NullPointerException("override");
        // The named datasource is resolved twice. Its database name replaces the requested name,
        // and the datasource registered under that database name is what gets stored as the
        // override.
        DatabaseDataSource databaseDataSource = getDatabaseDataSource(dataSourceName);
        dataSourceName = databaseDataSource.getDatabase();
        databaseDataSource = getDatabaseDataSource(dataSourceName);
        addOverrideDataSource(user, environment, objectName, objectType, databaseDataSource, override);
    }

    /**
     * Adds an override datasource to the OCM
     *
     * @param user The signed on user. Cannot be null.
     * @param environment The signed on environment. Cannot be null.
     * @param objectName The name of the object being overridden. Cannot be null.
     * @param objectType The type of the object being overridden. Cannot be null.
     * @param overrideDataSource The requested overriding datasource. Cannot be null.
     * @param override The override name. Cannot be null.
    */

    public void addOverrideDataSource(String user, String environment, String objectName, ObjectType objectType, DatabaseDataSource overrideDataSource,
						 String override) throws JDBException {
        if (user == null) throw new NullPointerException("user");
        if (environment == null) throw new NullPointerException("environment");
        if (objectName == null) throw new NullPointerException("objectName");
        if (objectType == null) throw new NullPointerException("objectType");
        if (overrideDataSource == null) throw new NullPointerException("overrideDataSource");
        if (override == null) throw new NullPointerException("override");
        // A new key is built here rather than a pooled one, because the map keeps this key for as
        // long as the override exists.
        synchronized (overrideMap) {
            OCMKey key = new OCMKey(user, environment, objectName, objectType, override);
            if (e1Logger.isDebug()){
                StringBuffer b = new StringBuffer(286);
                b.append("OCM override added for Key : ");
                b.append(key);
                b.append(" and points to : ");
                b.append(overrideDataSource.getName());
                e1Logger.debug(23, b.toString(), null, null, null);
            }
            // A second add with an equal key replaces the earlier datasource.
            overrideMap.put(key, overrideDataSource);
        }
    }

    /**
     * Retrieves the primary Business Logic datasource from OCM.
     *
     * @param user The JDE user. Cannot be null.
     * @param environment The JDE environment. Cannot be null.
     * @param role The JDE role. Cannot be null.
     * @param objectName The object name. Cannot be null.
     * @param objectType The object type. Cannot be null.
     * @return The primary Business Logic datasource.
    */

    public BusinessLogicDataSource getBusinessLogicDataSource(String user,
							  String environment,
							  String role,
							  String objectName,
							  ObjectType objectType) throws JDBException {
	if (user == null) throw new NullPointerException("user");
	if (environment == null) throw new NullPointerException("environment");
        if (role == null) throw new NullPointerException("role");
        if (objectName == null) throw new NullPointerException("objectName");
        if (objectType == null) throw new NullPointerException("objectType");

	return (BusinessLogicDataSource) getDataSource(user,
						       environment,
						       role,
						       objectName,
						       objectType,
						       true,
						       DataSourceType.BUSINESS_LOGIC,
						       null);
    }

   /**
     * Retrieves a Business Logic datasource from the OCM.
	 *
	 * @param dataSourceName The Business Logic datasource name.
	 * @return The Business Logic datasource.
	*/

    public BusinessLogicDataSource getBusinessLogicDataSource(String dataSourceName) throws JDBException {	
	return (BusinessLogicDataSource) getDataSource(dataSourceName, 
						       DataSourceType.BUSINESS_LOGIC);
    }


    /**
     * Retrieves the primary Database datasource from OCM.
     *
     * @param user The JDE user. Cannot be null.
     * @param environment The JDE environment. Cannot be null.
     * @param role The JDE role. Cannot be null.
     * @param objectName The name of the object. Cannot be null.
     * @param objectType The type of the object. Cannot be null.
     * @param override The override defined for this object
     * @return The primary Database datasource.
    */

    public DatabaseDataSource getDatabaseDataSource(String user,
						String environment,
						String role,
						String objectName,
						ObjectType objectType,
						String override) throws JDBException {
	if (user == null) throw new NullPointerException("user");
	if (environment == null) throw new NullPointerException("environment");
        if (role == null) throw new NullPointerException("role");
        if (objectName == null) throw new NullPointerException("objectName");
        if (objectType == null) throw new NullPointerException("objectType");

	return (DatabaseDataSource) getDataSource(user,
					      environment,
					      role,
					      objectName,
					      objectType,
					      true,
					      DataSourceType.DATABASE,
					      override);
    }

    /**
     * Retrieves a Database datasource from OCM.
	 *
	 * @param dataSourceName The Database datasource name.
	 */

    public DatabaseDataSource getDatabaseDataSource(String dataSourceName) throws JDBException {
	return (DatabaseDataSource) getDataSource(dataSourceName, 
						  DataSourceType.DATABASE);
    }

    /**
     * Retrieves the Business Logic datasource of an interop service from OCM.
     *
     * @param user The JDE user. Cannot be null.
     * @param environment The JDE environment. Cannot be null.
     * @param role The JDE role. Cannot be null.
     * @param objectName The object name. Cannot be null.
     * @param objectType The object type. Cannot be null.
     * @return The Business Logic datasource.
    */

    public BusinessLogicDataSource getInteropServiceDataSource(String user,
							  String environment,
							  String role,
							  String objectName,
							  ObjectType objectType) throws JDBException {
	if (user == null) throw new NullPointerException("user");
	if (environment == null) throw new NullPointerException("environment");
        if (role == null) throw new NullPointerException("role");
        if (objectName == null) throw new NullPointerException("objectName");
        if (objectType == null) throw new NullPointerException("objectType");

        return (BusinessLogicDataSource) searchOCM(
                false,
                user,
                environment,
                role,
                objectName,
                objectType,
                true,
                DataSourceType.BUSINESS_LOGIC,
                null);
    }



    /**
     * Retrieves the secondary Business Logic datasource from OCM.
	 *
     * @param user The JDE user. Cannot be null.
     * @param environment The JDE environment. Cannot be null.
     * @param role The JDE role. Cannot be null.
	 * @param objectName The object name. Cannot be null.
	 * @param objectType The object type. Cannot be null.
	 * @return The secondary Business Logic datasource.
	*/

    public BusinessLogicDataSource getSecondaryBusinessLogicDataSource(String user,
								   String environment,
								   String role,
                                                                   String objectName,
								   ObjectType objectType) throws JDBException {
	if (user == null) throw new NullPointerException("user");
	if (environment == null) throw new NullPointerException("environment");
        if (role == null) throw new NullPointerException("role");
        if (objectName == null) throw new NullPointerException("objectName");
        if (objectType == null) throw new NullPointerException("objectType");

	return (BusinessLogicDataSource) getDataSource(user,
						       environment,
						       role,
						       objectName,
						       objectType,
						       false,
						       DataSourceType.BUSINESS_LOGIC,
						       null);
    }

    /**
     * Removes an override from the OCM. 
     *
     * @param user The signed on user. Cannot be null.
     * @param environment The signed on environment. Cannot be null.
     * @param objectName The name of the object being overridden. Cannot be null.
     * @param objectType The type of the object being overridden. Cannot be null.
     * @param override The override name. Cannot be null.
     * @return The removed override datasource, or null if none was registered.
    */

    public DatabaseDataSource removeOverrideDataSource(String user, String environment, String objectName, ObjectType objectType, String override) {
        if (user == null) throw new NullPointerException("user");
        if (environment == null) throw new NullPointerException("environment");
        if (objectName == null) throw new NullPointerException("objectName");
        if (objectType == null) throw new NullPointerException("objectType");
        if (override == null) throw new NullPointerException("override");
        DatabaseDataSource customOCMDataSource = null;
        synchronized (overrideMap) {
            OCMKey key = null;
            try {
                // A pooled key is enough here because it is only used for the lookup and is
                // released in the finally block.
                key = (OCMKey) ocmKeyDispenser.getObject();
                key.setUserOrRole(user);
                key.setEnvironment(environment);
                key.setObjectName(objectName);
                key.setObjectType(objectType);
                key.setOverride(override);
                if (e1Logger.isDebug())
                    e1Logger.debug(23, "OCM override removed for Key : " + key, null, null, null);
                customOCMDataSource = (DatabaseDataSource) overrideMap.remove(key);
            } finally {
                ocmKeyDispenser.releaseObject(key);
            }
        }
        return customOCMDataSource;
    }

    /**
     * Retrieves the status from OCM for a given user, environment, role and object name.
     * 
     * @param user The user.
     * @param environment The environment.  
     * @param role The role.   
     * @param objectName The object name.       
     * @param objectType The object type.
     * @return The status value.
    */

     public Object getQBEStatus(String user,
				String environment,
				String role,
				String objectName,
				ObjectType objectType) throws JDBException {
	return searchOCM(true,
			 user,
			 environment,
			 role,
			 objectName,
			 objectType,
			 false,
			 null,
			 null);
     }

    /**
     * Retrieves a datasource from OCM.
     *
     * @param user The JDE user.
     * @param environment The JDE environment.
     * @param role The JDE role.
     * @param objectName The object name.
     * @param objectType The object type.
     * @param isPrimary Whether or not the primary datasource is sought. True means the primary datasource. False means the secondary datasource.
     * @param dataSourceType Whether a Business Logic or Database datasource is sought.
     * @param override The name of the override in use, if any.
     * @return The datasource.
    */

     private Object getDataSource(String user,
				 String environment, 
				 String role,
				 String objectName,
				 ObjectType objectType,
				 boolean isPrimary,
				 DataSourceType dataSourceType,
                                 String override) throws JDBException {

	return searchOCM(false,
		         user,
			 environment,
			 role,
			 objectName,
			 objectType,
			 isPrimary,
                         dataSourceType,
                         override);
     }

    /**
     * Retrieves a datasource from the OCM.
     *
	 * @param dataSourceName The datasource name.
     * @param dataSourceType Whether or not a Business Logic or Database datasource is sought.
	 * @return The datasource.
	 */

    private Object getDataSource(String dataSourceName,
			     DataSourceType dataSourceType) throws JDBException {

	DataSourceKey lookupKey = null;

	try {
	    Object answer = null;

	    // The pooled key is only valid inside this try. It is released in finally even when the
	    // table lookup throws.
	    lookupKey = (DataSourceKey) dsKeyDispenser.getObject();
	    lookupKey.setDataSourceName(dataSourceName);
	    lookupKey.setDataSourceType(dataSourceType);
	    
	    if (dataSourceType == DataSourceType.DATABASE)
                answer = databaseDataSourceMasterTable.getSingle(lookupKey);
	    else
                answer = businessLogicDataSourceMasterTable.getSingle(lookupKey);

	    return answer;
	} finally {
	    dsKeyDispenser.releaseObject(lookupKey);
	}
    }

    /**
     * Retrieves the datasource from the OCM
     *
     * @param ocmInfo The OCM information used to retrieve the appropriate datasource.
     * @param isPrimary Whether or not the primary datasource is sought. True means the primary datasource. False means the secondary datasource.
     * @param dataSourceType Whether or not a Business Logic or Database datasource is sought.
     * @return The datasource.
    */

    private Object getDataSource(DataSourceInformation ocmInfo,
			              boolean isPrimary,
				      DataSourceType dataSourceType) throws JDBException {

        String dataSourceName = null;

	// If the chosen name is null the method returns null instead of throwing, so callers asking
	// for a secondary datasource must allow a null result.
	if (isPrimary)
            dataSourceName = ocmInfo.getPrimaryDataSourceName();
	else 
            dataSourceName = ocmInfo.getSecondaryDataSourceName();

	if (dataSourceName == null)
	    return null;

	return getDataSource(dataSourceName, dataSourceType);
    }

    /*
     * Initialize the In-Memory datasource for Enterprise Server
     */
    private static synchronized BaseBusinessLogicDataSource getAndSetInMemoryDS()
    {
        // Built once per JVM under the class lock. Later calls return the same instance even if
        // the network configuration changes.
        if (null == inMemoryDS)
        {
           JdeNetConfig jdeNetConfig = new JdeNetConfig();
           jdeNetConfig.load();
           String host = jdeNetConfig.getNetHostName();
           // An empty net host name from the configuration falls back to the machine's short host
           // name.
           if (host.equals(""))
           {
               host = Statics.getShortHostName();
           }
           else
           {
                   if ( e1Logger.isDebug() ){
                        e1Logger.debug(23, "getAndSetInMemoryDS: "
                                       + "using netHostName ("+ host + ") from JAS.INI", null, null, null);
                   }
           }

           // Truncate the domain part of the host name
           String shortName = host.split("\\.", 2)[0];

           if (!shortName.equals(host))
           {
             e1Logger.warn(23, "In getAndSetInMemoryDS(), truncated host (" + host  + ") to ("
                                 + shortName + ")", null, null, null);
           }

           // On a Windows enterprise server the host name is uppercased, e.g. "srv1" becomes
           // "SRV1".
           if (Platforms.getEntServer() && Platforms.getCurrentPlatform().equals(Platforms.PC_SERVER))
           {
             shortName = shortName.toUpperCase();
             if ( e1Logger.isDebug() ){
               e1Logger.debug(23, "In getAndSetInMemoryDS(), running on Windows Server, "
                                   + "using uppercase host (" + shortName + ")", null, null, null);
             }
           }

           inMemoryDS = new BaseBusinessLogicDataSource(LOCAL, shortName, Integer.toString(jdeNetConfig.getServiceNameConnect()));
           if (e1Logger.isDebug())
           {
               e1Logger.debug(23, "Created in-memory " + LOCAL
                                 + " Business Logic datasource using host (" + shortName
                                 + ") and port (" + Integer.toString(jdeNetConfig.getServiceNameConnect()) + ")",
                                 null, null, null);
           }
        }
        return inMemoryDS;
    }

    /**
     * Retrieves a datasource from the OCM.
     *
     * @param qbe Whether or not this method is being invoked for a QBE. True means status is requested.
     * @param user The JDE user.
     * @param environment The JDE environment.
     * @param role The JDE role.
     * @param objectName The name of the object.
     * @param objectType The type of the object.
     * @param isPrimary Whether or not the primary datasource is sought. True means the primary datasource. False means the secondary datasource.
     * @param dataSourceType Whether or not a Business Logic or Database datasource is sought.
     * @param override The name of the override in use, if any.
     * @return The result of the search.
    */

    private Object searchOCM(boolean qbe,
			     String user,
			     String environment,
			     String role,
			     String objectName,
			     ObjectType objectType,
			     boolean isPrimary,
			     DataSourceType dataSourceType,
                             String override) throws JDBException {

	// Search order: override map, bootstrap tables, user+object, role+object, *PUBLIC+object, user
	// DEFAULT, role DEFAULT, *PUBLIC DEFAULT, then platform fallbacks. The first hit wins.
	OCMKey baseKey = null;
	JDBLookupSequence userLookup = null;
	JDBLookupSequence roleLookup = null;
    boolean primaryNotFound = false;
    boolean secondaryNotFound = false;

    try {
	    userLookup = (JDBLookupSequence) lookupDispenser.getObject();
	    // Both sequences cache not-found results, so a miss on the specific object lets the
	    // matching DEFAULT lookup be skipped.
	    userLookup.setCacheNotFoundIndicators(true);
	    userLookup.setJDBBaseLookupServiceParams(ocmTable);
        userLookup.setJDBServiceCache(serviceCache);

	    roleLookup = (JDBLookupSequence) lookupDispenser.getObject();
	    roleLookup.setCacheNotFoundIndicators(true);
	    roleLookup.setJDBBaseLookupServiceParams(ocmTable);
        roleLookup.setJDBServiceCache(serviceCache);

        baseKey = (OCMKey) ocmKeyDispenser.getObject();
	    baseKey.setUserOrRole(user);
	    baseKey.setEnvironment(environment);	    
	    baseKey.setObjectName(objectName);
	    baseKey.setObjectType(objectType);
        baseKey.setOverride(override);
        // Overrides are only checked when an override name is given, and a hit returns before any
        // table lookup, even for QBE requests.
        if(override != null)
        {
            DatabaseDataSource overrideDataSource = null;
            synchronized (overrideMap) {
                overrideDataSource = (DatabaseDataSource) overrideMap.get(baseKey);
            }
            if(overrideDataSource != null)
            {
                if (e1Logger.isDebug()){
                    StringBuffer b = new StringBuffer(286);
                    b.append("OCM override retrieved for Key : ");
                    b.append(baseKey);
                    b.append(" and the override points to : ");
                    b.append(overrideDataSource);
                    e1Logger.debug(23, b.toString(), null, null, null);
                }
                return overrideDataSource;
            }
        }

        // The OCM and datasource master tables resolve to the bootstrap physical datasource, since
        // their own location cannot come from OCM. QBE requests still go through the search.
        if (!qbe && (OCM_TABLE.equals(objectName) || DATASOURCE_MASTER_TABLE.equals(objectName))) {
            return JDBBootstrap.getPhysicalOCMDatabaseDataSource();
        }

	/*
	 * See if the specific user-object combination is defined.
	 */

	baseKey.setObjectName(null);
	baseKey.setObjectType(null);
	baseKey.setOverride(null);
        ocmTable.prime(baseKey);
	baseKey.setObjectName(objectName);
	baseKey.setObjectType(objectType);

    Object answer = userLookup.getSingle(baseKey);

    /* 
     * If there is a not-found shortcut object set the not-found
     * indicator for the user look-up and move on.
     */
    if (answer == JDBLookupSequence.NOT_FOUND_SHORTCUT_OBJECT) {
        // The user row for this object is known to be missing, so the user DEFAULT lookup further
        // down is skipped.
        primaryNotFound = true;
    }
    else if (answer != null) {
        if (!qbe) {
        if (objectType == ObjectType.INTEROP_SERVICE) {
            DataSourceInformation ds = (DataSourceInformation) answer;
            // Interop services build their datasource from the OCM row itself, using the primary
            // name as both name and host together with the row's port, with no master table
            // lookup.
            return new BaseBusinessLogicDataSource(ds.getPrimaryDataSourceName(), ds.getPrimaryDataSourceName(), ds.getPortNumber());
        } else
            return getDataSource((DataSourceInformation) answer, isPrimary, dataSourceType);
        }
	    else
		    return ((DataSourceInformation) answer).getQBEStatus();
    }

	/*
	 * See if the specific role-object combination is defined.
         * Bypass this look-up for a role of *ALL
	 */
	boolean isAllRole = role.equals(ALL_ROLES);
    // With the *ALL role there are no role-specific rows, so both role lookups are skipped.
    if (!isAllRole)
	{
	    baseKey.setUserOrRole(role);
	    baseKey.setObjectName(null);
	    baseKey.setObjectType(null);
	    ocmTable.prime(baseKey);
        baseKey.setObjectName(objectName);
        baseKey.setObjectType(objectType);

	    answer = roleLookup.getSingle(baseKey);

        if (answer == JDBLookupSequence.NOT_FOUND_SHORTCUT_OBJECT) {
            secondaryNotFound = true;
        }
        else if (answer != null) {
            if (!qbe) {
                if (objectType == ObjectType.INTEROP_SERVICE)
                {
                    DataSourceInformation ds = (DataSourceInformation) answer;
                    return new BaseBusinessLogicDataSource(ds.getPrimaryDataSourceName(), ds.getPrimaryDataSourceName(), ds.getPortNumber());
                } else
                    return getDataSource((DataSourceInformation) answer, isPrimary, dataSourceType);
            }
		    else
			    return ((DataSourceInformation) answer).getQBEStatus();
	    }
	}

	/*
	 * See if the *PUBLIC already exists for this object.
	 */

	baseKey.setUserOrRole(PUBLIC);
	baseKey.setObjectName(null);
	baseKey.setObjectType(null);
	ocmTable.prime(baseKey);
	baseKey.setObjectName(objectName);
	baseKey.setObjectType(objectType);
	
    // *PUBLIC is read straight from the table, not through a lookup sequence, so no not-found
    // shortcut applies.
    answer = ocmTable.getSingle(baseKey);

    if (answer != null) {
	    if (!qbe) {
	        if (objectType == ObjectType.INTEROP_SERVICE)
                {
                    DataSourceInformation ds = (DataSourceInformation) answer;
                    return new BaseBusinessLogicDataSource(ds.getPrimaryDataSourceName(), ds.getPrimaryDataSourceName(), ds.getPortNumber());
                } else
                    return getDataSource((DataSourceInformation) answer, isPrimary, dataSourceType);
                }
	    else
		    return ((DataSourceInformation) answer).getQBEStatus();
	    }
	 /*
	 * See if the DEFAULT user entry exists for this object. Bypass this
     * look-up if a not-found shortcut object had been found for the user.
     */
    baseKey.setObjectName(DEFAULT_OBJECT);
    if (!primaryNotFound) {
        baseKey.setUserOrRole(user);
        answer = userLookup.getSingle(baseKey);
        
        if (answer != null && answer != JDBLookupSequence.NOT_FOUND_SHORTCUT_OBJECT) {
            if (!qbe)
            {
                if (objectType == ObjectType.INTEROP_SERVICE)
                {
                    DataSourceInformation ds = (DataSourceInformation) answer;
                    return new BaseBusinessLogicDataSource(ds.getPrimaryDataSourceName(), ds.getPrimaryDataSourceName(), ds.getPortNumber());
                } else
                    return getDataSource((DataSourceInformation) answer, isPrimary, dataSourceType);

            }
            else
                return ((DataSourceInformation) answer).getQBEStatus();
        }
        else {
            // Ends the user sequence once its DEFAULT lookup misses.
            userLookup.end();
        }
    }

	/*
	 * See if the DEFAULT role entry exists for this object. Bypass this
     * look-up if a not-found shortcut object was found for the role
     * or with a role of *ALL.
	 */
	if (!isAllRole && !secondaryNotFound) {
	    baseKey.setUserOrRole(role);
	    answer = roleLookup.getSingle(baseKey);

        if (answer != null && answer != JDBLookupSequence.NOT_FOUND_SHORTCUT_OBJECT) {
            if (!qbe)
            {
                if (objectType == ObjectType.INTEROP_SERVICE)
                {
                    DataSourceInformation ds = (DataSourceInformation) answer;
                    return new BaseBusinessLogicDataSource(ds.getPrimaryDataSourceName(), ds.getPrimaryDataSourceName(), ds.getPortNumber());
                }
                else
                    return getDataSource((DataSourceInformation) answer, isPrimary, dataSourceType);
            }
            else
                return ((DataSourceInformation) answer).getQBEStatus();
        }
            else {
            roleLookup.end();
        }
	}

	/*
	 * Last chance for *PUBLIC DEFAULT
	 */
	baseKey.setUserOrRole(PUBLIC);
	answer = ocmTable.getSingle(baseKey);
	
    if (answer != null) {
	    if (!qbe) {
            if (objectType == ObjectType.INTEROP_SERVICE) {
              DataSourceInformation ds = (DataSourceInformation) answer;
              return new BaseBusinessLogicDataSource(ds.getPrimaryDataSourceName(), ds.getPrimaryDataSourceName(), ds.getPortNumber());
            } else
                return getDataSource((DataSourceInformation) answer, isPrimary, dataSourceType);
	    }
	    else
		    return ((DataSourceInformation) answer).getQBEStatus();
	    }
	
        // For media objects and, with web development enabled, business functions, the method
        // returns null instead of throwing the not-found error.
        if (objectType == ObjectType.MEDIA_OBJECT) {
            // no datasource for media objects
            return null;
        }

	// no business function datasource when web development is enabled
	if (isH4AEnabled) {
	    if (objectType == ObjectType.BUSINESS_FUNCTION) {
		return null;
		}
	}

    // On an enterprise server, business functions with no OCM row fall back to the in-memory LOCAL
    // datasource built from this host.
    if (Platforms.getEntServer())
    {
      if (objectType == ObjectType.BUSINESS_FUNCTION)
      {
        if (null == inMemoryDS) {
            getAndSetInMemoryDS();
        }

        if (e1Logger.isDebug()) {
        e1Logger.debug(23, "Running on Enterprise Server. Returning in-memory "
        + LOCAL + " Business Logic datasource", null, null, null);
        }
        return inMemoryDS;
      }
    }

	// Only reached when no row matched and no fallback applied. The environment is passed as the
	// error detail.
	throw new JDBException(JDBErrorCode.OCM_DEFAULT_ENTRY_NOT_FOUND,
			       environment);

    }
        finally {
	    // Releases run even after an early return. The sequences are cleared first so the next
	    // user of the pool starts with no leftover state.
	    ocmKeyDispenser.releaseObject(baseKey);
            if(userLookup != null){    
                userLookup.clear();
            }
	    lookupDispenser.releaseObject(userLookup);
            if(roleLookup != null){        
                roleLookup.clear();
            }
	    lookupDispenser.releaseObject(roleLookup);
        }
	}
}
