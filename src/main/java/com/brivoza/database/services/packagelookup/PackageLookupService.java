package com.brivoza.database.services.packagelookup;

import com.brivoza.base.install.JDEPackageInfo;
import com.brivoza.base.install.PackageInfo;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.pathcode.PathcodeLookupService;
import com.brivoza.database.services.serviceobj.F9651;
import com.brivoza.database.services.serviceobj.F96511;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.BusinessLogicDataSource;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.security.Session;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecManager;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.manifest.SpecManifestPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;

import java.util.Hashtable;
import java.util.Properties;

/**
 * Public interface to provide package lookup for environment User.
 */
public class PackageLookupService
{
	/**
	 * Cached hashtable for the F9651 and F96511 lookup records.
	 */
	private static Hashtable<Integer, String> sPkgTable = new Hashtable<Integer, String>();
	
	/**
	 * Constants for the packagelookup type.
	 * VALUE_PRE_DEPLOYMENT ("50") : Pre-Deployment mode
	 * VALUE_PRODUCTION ("30") : Production mode
	 * VALUE_UNAVAILABLE ("10") : Unavailable
	 */
	private static final String VALUE_PRE_DEPLOYMENT = "50";
	private static final String VALUE_PRODUCTION = "30";
	private static final String VALUE_UNAVAILABLE = "10";

	/**
	 * Constants for the record type in the F9651 table.
	 * F9651_TYPE_DEPLOYMENT_STATUS ("32") : Type indicates whether this server is in
	 * pre-deployment or production mode.
	 */
	private static final String F9651_TYPE_DEPLOYMENT_STATUS = "32";

	/**
	 * Constants for the record type in the F96511 table.
	 * F96511_TYPE_PACKAGE_NAME ("31") : Type indicates the record describes the package name to use
	 * for a server.
	 * F96511_TYPE_PACKAGE_DATASOURCE ("33") : Type indicates the record describes the server
	 * datasource to use for a server.
	 */
	private static final String F96511_TYPE_PACKAGE_NAME = "31";
	private static final String F96511_TYPE_PACKAGE_DATASOURCE = "33";

	/**
	 * Information about the connected Environment user.
	 */
	private Session mSession;

	/**
	 * Cached enterprise server host and port.
	 */
	private static EnterpriseServer mEnterpriseSvrHostPort = null;
	
	/**
	 * Database access used for the F9651 and F96511 lookups.
	 */
	private JDBDatabaseAccess mDatabaseAccess;
	
	/**
	 * Object lookup service.
	 */
	private ObjectLookupService mObjectLookupService;
	
	/**
	 * Tracing boolean value
	 */
	private boolean mTrace;

	/**
	 * Initialize logger.
	 */
	private static E1Logger sE1Logger = JdeLog.getE1Logger(PackageLookupService.class);
	
	/**
	 * Constructor
	 * @param pSession represents current session 
	 * @param pDatabaseAccess database access
	 */
	public PackageLookupService(Session pSession, JDBDatabaseAccess pDatabaseAccess)
		throws PackageLookupServiceException
	{
		Init(pSession, pDatabaseAccess, false);
	}
	
	/**
	 * Constructor
	 * @param pSession represents current session 
	 * @param pDatabaseAccess database access
	 * @param pTrace tracing boolean value
	 */
	public PackageLookupService(Session pSession, JDBDatabaseAccess pDatabaseAccess, 
		boolean pTrace)
		throws PackageLookupServiceException
	{
		Init(pSession, pDatabaseAccess, pTrace);
	}
	
	/**
	 * Method for the constructors. Sets the ObjectLookupService.
	 * @param pSession represents current session.
	 * @param pDatabaseAccess database access
	 * @param pTrace tracing boolean value.
	 */
	private void Init(Session pSession, JDBDatabaseAccess pDatabaseAccess, 
		boolean pTrace)
		throws PackageLookupServiceException
	{
		mTrace = pTrace;

		if (pSession == null)
		{
			throw new NullPointerException("session");
		}
		mSession = pSession;
		mDatabaseAccess = pDatabaseAccess;
		
		// A null database access is replaced by a logical connection for the session, so
		// mDatabaseAccess is never null once Init returns.
		if (mDatabaseAccess == null)
		{
			try
			{
				mDatabaseAccess = JDBSystem.getLogicalConnection(pSession, null);
			}
			catch (JDBException ex)
			{
				throw new PackageLookupServiceException(ex);
			}
		}
		
		Properties props = new Properties();
		props.put("session", pSession);
		try
		{
			mObjectLookupService = ObjectLookupServiceLoader.findService(props);
		}
		catch (ServiceException e)
		{
			sE1Logger.severe(25, e.getMessage(), null, null, e);
			throw new PackageLookupServiceException(e);
		}
	}
	
	/**
	 * Get the EnterpriseSvr host, port of pool connection.
	 * NOTE this method caches the result for all instances; changed properties only take
	 * effect after a restart.
	 * @return EnterpriseServer - object carrying the host name and port of the server.
	 * @throws PackageLookupServiceException - Error occurred in looking up the name and port of the server.
	 */
	public EnterpriseServer getEnterPriseSvrHostPort()
		throws PackageLookupServiceException
	{
		String methodName = "getEnterPriseSvrHostPort";
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "Entering " + methodName, null, null, null);
		}
		
		// The static cache is checked without synchronization, so concurrent first calls may each
		// resolve and assign the value; the last assignment wins. After that the value never
		// changes for the life of the class.
		if (mEnterpriseSvrHostPort != null)
		{
			return mEnterpriseSvrHostPort;
		}	

		Object serviceLookup = null;
		Object user = null;
		String enterPriseSvrHost = null;
		int enterPriseSvrPort = 0;
		try
		{
			enterPriseSvrHost = JdeProperty.getProperty(
				"PACKAGE BUILD", "PackageDomainServer", "DEFAULT");
			enterPriseSvrPort = JdeProperty.getProperty(
					"PACKAGE BUILD", "PackageDomainPort", 0);
			// Falling back to the first business-function datasource for the DEFAULT environment
			// happens when the host is still "DEFAULT" (in any case or padding) or the port is 0.
			// Only one of the two needs to be unset, but both are then replaced from the
			// datasource.
			if (enterPriseSvrHost.trim().toUpperCase().equals("DEFAULT") || enterPriseSvrPort == 0)
			{
				BusinessLogicDataSource[] dataSources
					= mObjectLookupService.getBusinessLogicDataSources("DEFAULT",
						ObjectType.BUSINESS_FUNCTION);
				// An empty datasource array would throw ArrayIndexOutOfBoundsException here. A
				// non-numeric port would throw NumberFormatException. Neither is caught by the
				// handler below.
				enterPriseSvrHost = dataSources[0].getServerHost();
				enterPriseSvrPort = Integer.parseInt(dataSources[0].getServerPort());
				if (sE1Logger.isDebug())
				{
					sE1Logger.debug(25, "Setting enterPriseSvrHost(" 
						+ enterPriseSvrHost + "), enterPriseSvrPort(" + enterPriseSvrPort
						+ ") from dataSources[0](" + dataSources[0] + ")", null, null, null);
				}
			}
		}
		catch (DataSourceNotFoundException e)
		{
			sE1Logger.severe(25, "DataSourceNotFoundException exception "
				+ "thrown from " + methodName + ":" + e.getMessage(),
				null, null, e);
			throw new PackageLookupServiceException(e);
		}
		mEnterpriseSvrHostPort = new EnterpriseServer(enterPriseSvrHost, enterPriseSvrPort);
		
		if (sE1Logger.isApp())
		{
			StringBuffer buf = new StringBuffer(100);
			buf.append("EnterPrise Server name: ");
			buf.append(enterPriseSvrHost);
			buf.append(" and Port number: ");
			buf.append(enterPriseSvrPort);
			sE1Logger.app(25, buf.toString(), null, null, null);
		}
		return mEnterpriseSvrHostPort;
	}
	
	/**
	 * Get the deployment status of OWEnterpriseserver
	 * The status is retrieved from the F9651 table
	 * @param pServer -the OW enterprise server.
	 * @return ServerDeploymentStatus - the status of the server.
	 * @throws PackageLookupServiceException
	 */
	public ServerDeploymentStatus getServerDeploymentStatus(EnterpriseServer pServer)
		throws PackageLookupServiceException
	{
		ServerDeploymentStatus deploymentStatus = null;
		String fetchedStatus = fetchFromF9651(F9651_TYPE_DEPLOYMENT_STATUS, pServer.getHostname(),
			Integer.toString(pServer.getPort()));
		
		if (fetchedStatus != null)
		{
			// The status codes are compared exactly, with no trimming here; fetchFromF9651 already
			// trims the value. Any code other than 10, 30 or 50 throws IllegalArgumentException,
			// which is unchecked and not wrapped.
			if (fetchedStatus.equals(VALUE_UNAVAILABLE))
			{
				deploymentStatus = ServerDeploymentStatus.UNAVAILABLE;
			}
			else if (fetchedStatus.equals(VALUE_PRE_DEPLOYMENT))
			{
				deploymentStatus = ServerDeploymentStatus.PRE_DEPLOYMENT;
			}
			else if (fetchedStatus.equals(VALUE_PRODUCTION))
			{
				deploymentStatus = ServerDeploymentStatus.PRODUCTION;
			}
			else
			{
				IllegalArgumentException iaex = new IllegalArgumentException(fetchedStatus);
				throw iaex;
			}
		}
		else
		{
			// A missing F9651 record is not an error; it maps to UNDEFINED.
			deploymentStatus = ServerDeploymentStatus.UNDEFINED;
		}
		
		if (sE1Logger.isApp())
		{
			StringBuffer buf = new StringBuffer(100);
			buf.append("Deploymnent status: ");
			buf.append(deploymentStatus.toString());
			sE1Logger.app(25, buf.toString(), null, null, null);
		}

		return deploymentStatus;
	}
	
	/**
	 * Get the package information - which package is associated with the specified pathcode on this
	 * server.
	 * @param pServer EnterpriseServer - (host, port) where to look up the package.
	 * @param pPathcode String - pathcode for which package info is required.
	 * @return PackageInfo - info about the package read from the OCM record for the server + pathcode.
	 * @throws PackageLookupServiceException - Error occurred in looking up the package info.
	 */
	public PackageInfo getPackageInfo(EnterpriseServer pServer, String pPathcode)
		throws PackageLookupServiceException
	{
		String packageName = null;
		String datasource = null;
		
		Object tmpVar1 = null;
		Object tmpVar2 = null;

		// In web development mode the package and datasource come from local settings and pServer
		// is never read. Otherwise both values come from F96511, and a missing record there ends
		// in PackageLookupServiceException.
		if (JdeUtil.getIsWebDevelopmentEnabled())
		{
			packageName = JdeUtil.getLocalSpecPackageName(pPathcode);
			datasource  = JdeUtil.getLocalSpecDataSource(pPathcode);
		}
		else
		{
			String specificHost = pServer.getHostname();
			String specificPort = Integer.toString(pServer.getPort());
			packageName = fetchFromF96511(F96511_TYPE_PACKAGE_NAME, specificHost, specificPort, pPathcode);
			datasource = fetchFromF96511(F96511_TYPE_PACKAGE_DATASOURCE, specificHost, specificPort, pPathcode);
		}

		PackageInfo pkgInfo = new JDEPackageInfo(packageName, datasource);
		return pkgInfo;
	}

	/**
	 * Get the Spec Manifest to access the detaileds of the package elements.
	 * @param pPackageInfo - (packagename, datasource) to identify the package.
	 * @return manifest for the package identified by the package info.
	 * @throws PackageLookupServiceException - Error occurred in getting the manifest
	 */
	public ISpecManifest getSpecManifest(PackageInfo pPackageInfo)
		throws PackageLookupServiceException
	{
		ISpecManifest resultObject = null;
		JDESpecRepository remoteRepository = null;

		Object localRepository = null;
		Object localAccess = null;
		Object specKey = null;

		try
		{
			remoteRepository = JDESpecManager.getSingleton().connectToRemote(
				mSession, pPackageInfo
			);
			JDESpecAccess localSpecAccess =
				(JDESpecAccess) remoteRepository.getSpecAccess(JdeSpecType.MANIFEST);
			SpecManifestPrimarySpecKey specKeyObject =
				(SpecManifestPrimarySpecKey) JDESpecKeyFactory.create(JdeSpecType.MANIFEST,
					1);
			// The package manifest is selected under the fixed name "MANIFEST".
			specKeyObject.setManifestName(new ManifestName("MANIFEST"));

			// cast the selected metadata object to the manifest type
			resultObject = (ISpecManifest) localSpecAccess.selectSingle(specKeyObject).getMetaDataObject();
		}
		catch (JDESpecException specException)
		{
			sE1Logger.severe(25, specException.getMessage(), null, null, specException);
			throw new PackageLookupServiceException(specException);
		}
		finally
		{
			// The remote repository is closed on both the success and failure paths.
			if (remoteRepository != null)
			{
				remoteRepository.close();

				remoteRepository = null;
			}
		}

		return resultObject;
	}

	/**
	 * Fetch a value from the F9651 table, using the cache when possible.
	 * @param pMdType - a record type in the F9651 table.
	 * @param pHostname - a OW enterprise server host name.
	 * @param pPort - port number for the host.
	 */
	private String fetchFromF9651(String pMdType, String pHostname, String pPort)
		throws PackageLookupServiceException
	{
		JDBCompositeSelection primaryKey;
		JDBFieldComparison hostKey;
		JDBFieldComparison portKey;
		JDBFieldComparison typeKey;
		JDBFieldMap rawData;
		
		String fieldName = null;
		primaryKey = new JDBCompositeSelection();
		try
		{
			int hashCode = buildPackageKey("F9651", pMdType,
				pHostname, pPort, null, null);
			Integer key = new Integer(hashCode);
			// Only non-null trimmed values are ever stored, so a hit is returned directly. A miss,
			// or a record that was absent last time, goes to the database again on every call.
			if (sPkgTable.containsKey(key))
			{
				fieldName = sPkgTable.get(key);
				if (fieldName != null)
				{
					return fieldName;
				}
			}
			hostKey = new JDBFieldComparison(F9651.MACHINE_KEY_FIELD, JDBComparisonOp.EQ, pHostname);
			portKey = new JDBFieldComparison(F9651.PORT_NUMBER_FIELD, JDBComparisonOp.EQ, pPort);
			typeKey = new JDBFieldComparison(F9651.MACHINE_DETAIL_TYPE_FIELD, JDBComparisonOp.EQ, pMdType);
			primaryKey.addSelection(hostKey);
			primaryKey.addSelection(portKey);
			primaryKey.addSelection(typeKey);
			JDBField[] columns = new JDBField[1];
			columns[0] = F9651.MACHINE_DETAIL_RECORD_NAME_FIELD;
			rawData = mDatabaseAccess.selectSingleRow(new JDBTable("F9651"), columns, primaryKey, null);
			if (rawData != null)
			{
				fieldName = rawData.getString(F9651.MACHINE_DETAIL_RECORD_NAME_FIELD);
				if (fieldName != null)
				{
					if (sE1Logger.isApp())
					{
						StringBuffer buf = new StringBuffer(150);
						buf.append("PackageLookUpService: adding value=(");
						buf.append(fieldName);
						buf.append(") for key=(");
						buf.append(key);
						buf.append("), machineDetailType=(");
						buf.append(pMdType);						
						buf.append("), host=(");
						buf.append(pHostname);
						buf.append("), port=(");
						buf.append(pPort);						
						buf.append(") in F9651 record cache, size=(");
						buf.append(sPkgTable.size());
						buf.append(")");
						sE1Logger.app(25, buf.toString(), null, null, null);
					}
					// The value is stored trimmed so later cache hits return it without trimming
					// it again.
					fieldName = fieldName.trim();

					// make sure stored value is trimmed to avoid trimming later on each fetch
					sPkgTable.put(key, fieldName);
				}
			}
		}
		catch (JDBException ex)
		{
			sE1Logger.severe(25, ex.getMessage(), null, null, ex);
			throw new PackageLookupServiceException(ex);
		}
		// null is returned when no record is found
		return fieldName;
	}
	
	/**
	 * Compute a unique key for hashing data in the Package Table.
	 *
	 * @param pTableName  the table name, e.g. F9651 or F96511
	 * @param pMdType     the F9651 and F96511 table definitions specify the record type is
	 *                    machine detail type, e.g. pathcode, host, and port
	 * @param pHostname   the OW enterprise server host name
	 * @param pPort       port number for the host
	 * @param pPathcode   the pathcode for the host
	 * @param pToken      Session authentication token (to allow unique lookups for sso)
	 *
	 * @return a unique hash code
	 */
	private int buildPackageKey(String pTableName, String pMdType, String pHostname, String pPort,
		String pPathcode, String pToken)
	{
		// Parts are concatenated with no separator, so distinct inputs can give the same text
		// (host "ab" with port "1" equals host "a" with port "b1"), and the result is a String
		// hash, so different texts can also collide. Either case makes two lookups share one cache
		// slot.
		StringBuffer buf = new StringBuffer(4606);
		// The table name is trimmed without a null check, so a null table name throws
		// NullPointerException. Null or blank host, port and pathcode are skipped rather than
		// rejected.
		buf.append(pTableName.trim());
		if (!Statics.isNullOrBlank(pHostname))
		{
			buf.append(pHostname.trim());
		}
		if (!Statics.isNullOrBlank(pPort))
		{
			buf.append(pPort.trim());
		}
		if (!Statics.isNullOrBlank(pPathcode))
		{
			buf.append(pPathcode.trim());
		}
		// The session token is folded into the key only for package-name lookups, so each session
		// caches its own package name while datasource lookups (type 33) share one entry per host,
		// port and pathcode. The test uses ==, so it only matches when the caller passes this same
		// constant; an equal string built elsewhere would not add the token.
		if (F96511_TYPE_PACKAGE_NAME == pMdType && !Statics.isNullOrBlank(pToken))
		{
			buf.append(pToken.trim());
		}
		String bufString = buf.toString();
		int hashCode = bufString.hashCode();
		return hashCode;
	}   

	/**
	 * Removes an entry from the static table in memory (cache).
	 * This method is used by sso to remove specific session token information.
	 */
	public void removeUserPackageName(EnterpriseServer pServer, String pPathcode,
		String pToken)
	{
		String specificHost = pServer.getHostname();
		String specificPort = Integer.toString(pServer.getPort());
		
		// generate hash key that includes session authentication token
		int hashCode = buildPackageKey("F96511", F96511_TYPE_PACKAGE_NAME,
			specificHost, specificPort, pPathcode, pToken);
		Integer key = new Integer(hashCode);
		
		if (sPkgTable.containsKey(key))
		{   
			if (sE1Logger.isApp())
			{
				// extract string so logging output does not show null
				String fieldName = sPkgTable.get(key);
				StringBuffer buf = new StringBuffer(150);
				buf.append("PackageLookUpService: removing value=(");
				buf.append(fieldName);
				buf.append(") for key=(");
				buf.append(key);
				buf.append("), user=(");
				buf.append(mSession.getUser().trim());
				buf.append("), machineDetailType=(");
				buf.append(F96511_TYPE_PACKAGE_NAME);						
				buf.append("), host=(");
				buf.append(specificHost);
				buf.append("), port=(");
				buf.append(specificPort);	
				buf.append("), pathcode=(");
				buf.append(pPathcode);	
				buf.append(") from F96511 record cache, size=(");
				buf.append(sPkgTable.size());
				buf.append(")");
				sE1Logger.app(25, buf.toString(), null, null, null);
			}
			sPkgTable.remove(key);
		}
	}
	
	/**
	 * Fetch a value from the F96511 table, using the cache when possible.
	 * @param pMdType - a record type in the F96511 table.
	 * @param pHostname - a OW enterprise server host name.
	 * @param pPort - port number for the host.
	 * @param pPathcode - pathcode as type into the window.
	 */
	private String fetchFromF96511(String pMdType, String pHostname, String pPort, String pPathcode)
		throws PackageLookupServiceException
	{
		JDBCompositeSelection primaryKey;
		JDBFieldComparison hostKey;
		JDBFieldComparison portKey;
		JDBFieldComparison typeKey;
		JDBFieldComparison pathKey;
		JDBFieldMap rawData;
		
		String fieldName = null;
		primaryKey = new JDBCompositeSelection();
		try
		{
			String userName = mSession.getUser().trim();
			// The key includes the session token for package-name lookups, so a new session misses
			// the cache and queries the table again. Entries stay in the static table until
			// removeUserPackageName removes them.
			int hashCode = buildPackageKey("F96511", pMdType, 
				pHostname, pPort, pPathcode, mSession.getToken().toString());
			Integer key = new Integer(hashCode);
			if (sPkgTable.containsKey(key))
			{
				fieldName = sPkgTable.get(key);
				if (fieldName != null)
				{
					if (mTrace && sE1Logger.isApp())
					{
						StringBuffer buf = new StringBuffer(150);
						buf.append("PackageLookUpService: retrieving value=(");
						buf.append(fieldName);
						buf.append(") for key=(");
						buf.append(key);
						buf.append("), user=(");
						buf.append(userName);
						buf.append("), machineDetailType=(");
						buf.append(pMdType);						
						buf.append("), host=(");
						buf.append(pHostname);
						buf.append("), port=(");
						buf.append(pPort);	
						buf.append("), pathcode=(");
						buf.append(pPathcode);	
						buf.append(") from F96511 record cache, size=(");
						buf.append(sPkgTable.size());
						buf.append(")");
						sE1Logger.app(25, buf.toString(), null, null, null);
					}
					return fieldName;
				}
			}
			
			// Only add portion of key (without session token) to JDB field comparison
			hostKey = new JDBFieldComparison(F96511.MACHINE_KEY_FIELD, JDBComparisonOp.EQ, pHostname);
			portKey = new JDBFieldComparison(F96511.PORT_NUMBER_FIELD, JDBComparisonOp.EQ, pPort);
			pathKey = new JDBFieldComparison(F96511.PATHCODE_FIELD, JDBComparisonOp.EQ, pPathcode);
			typeKey = new JDBFieldComparison(F96511.MACHINE_DETAIL_TYPE_FIELD, JDBComparisonOp.EQ, pMdType);
			
			primaryKey.addSelection(hostKey);
			primaryKey.addSelection(portKey);
			primaryKey.addSelection(pathKey);
			primaryKey.addSelection(typeKey);

			JDBField[] columns = new JDBField[1];
			columns[0] = F96511.SERVER_SHARE_PATH_FIELD;
			rawData = mDatabaseAccess.selectSingleRow(new JDBTable("F96511"), columns, primaryKey, null);
			if (rawData != null)
			{
				fieldName = rawData.getString(F96511.SERVER_SHARE_PATH_FIELD);
				if (fieldName != null)
				{
					fieldName = fieldName.trim();
					
					if (sE1Logger.isApp())
					{
						StringBuffer buf = new StringBuffer(150);
						buf.append("PackageLookUpService: adding value=(");
						buf.append(fieldName);
						buf.append(") for key=(");
						buf.append(key);
						buf.append("), user=(");
						buf.append(userName);
						buf.append("), machineDetailType=(");
						buf.append(pMdType);						
						buf.append("), host=(");
						buf.append(pHostname);
						buf.append("), port=(");
						buf.append(pPort);	
						buf.append("), pathcode=(");
						buf.append(pPathcode);	
						buf.append(") in F96511 record cache, size=(");
						buf.append(sPkgTable.size());
						buf.append(")");
						sE1Logger.app(25, buf.toString(), null, null, null);
					}
					sPkgTable.put(key, fieldName);
				}
			}
			// Unlike fetchFromF9651, a missing F96511 record is treated as an error rather than
			// returning null.
			if (fieldName == null)
			{
				StringBuffer buf = new StringBuffer(150);
				buf.append("PackageLookUpService: ");
				buf.append("Could not find attribute <");
				buf.append(pMdType);
				buf.append("> in table F96511 for host <");
				buf.append(pHostname);
				buf.append(">, port <");
				buf.append(pPort);
				buf.append(">, pathcode <");
				buf.append(pPathcode);
				buf.append(">.");

				sE1Logger.severe(25, buf.toString(), null, null, null);
				throw new PackageLookupServiceException(buf.toString());
			}
		}
		catch (JDBException ex)
		{
			sE1Logger.severe(25, "An JDB exception occurs for PackageLookupService for type=" 
				+ pMdType + ", F96511 table. Exception=", null, null, ex);
			throw new PackageLookupServiceException(ex);
		}
		catch (PackageLookupServiceException ex)
		{
			throw ex;
		}
		catch (Exception ex2)
		{
			sE1Logger.severe(25, "An exception occurs for PackageLookupService for type=" 
				+ pMdType + ", Exception=", null, null, ex2);
		}
		return fieldName;
	}

	/**
	 * Gets the PackageInfo object containing the package and datasource
	 * information associated with this user's pathcode.  If an error occurs
	 * while attempting to search for this information, null will be returned.
	 * This method can be used in situations where a PackageInfo will be applied
	 * to a SpecRepository object.
	 * 
	 * @return The PackageInfo object for this user environment.
	 */
	public PackageInfo getPackageInformation()
	{
		String pathcode = null;
		try
		{
			// On any pathcode failure this method returns null instead of throwing, and every
			// later failure is handled the same way.
			pathcode = PathcodeLookupService.getPathcode(mSession, mDatabaseAccess);
		}
		catch (JDBException e)
		{
			if (sE1Logger.isApp())
			{
				StringBuffer buf = new StringBuffer(150);
				buf.append("Failed to get pathcode for env=(");
				buf.append(mSession.getEnvironment());
				buf.append("), user=(");
				buf.append(mSession.getUser());
				buf.append(")");
				sE1Logger.app(23, buf.toString(), null, null, e);
			}
			return null;
		}
		
		PackageInfo pkgInfo = null;
		if (JdeUtil.getIsWebDevelopmentEnabled())
		{
			String packageName = JdeUtil.getLocalSpecPackageName(pathcode);
			String datasource = JdeUtil.getLocalSpecDataSource(pathcode);
			pkgInfo = new JDEPackageInfo(packageName, datasource);
			if (mTrace && sE1Logger.isApp())
			{
				StringBuffer buf = new StringBuffer(200);
				buf.append("getPackageInformation (webdev) for env=(");
				buf.append(mSession.getEnvironment());
				buf.append("), user=(");
				buf.append(mSession.getUser());
				buf.append("), package=(");
				buf.append(pkgInfo.getPackageName());
				buf.append("), pkgname=(");
				buf.append(packageName);
				buf.append("), pathcode=(");
				buf.append(pathcode);
				buf.append("), datasource=(");
				buf.append(datasource);
				buf.append(")");
				sE1Logger.app(25, buf.toString(), null, null, null);
			}
		}
		else
		{
			PackageLookupService packageLookupService = null;
			Object packageLookupAPI = null;
			EnterpriseServer enterpriseServer = null;
			
			try
			{
				packageLookupService = this;
				packageLookupAPI = null;
				enterpriseServer = packageLookupService.getEnterPriseSvrHostPort();
				packageLookupAPI = null;
			}
			catch (PackageLookupServiceException e)
			{
				if (sE1Logger.isApp())
				{
					StringBuffer buf = new StringBuffer(200);
					buf.append("Failed to locate the enterprise server with OCM for env=(");
					buf.append(mSession.getEnvironment());
					buf.append("), user=(");
					buf.append(mSession.getUser());
					buf.append("), pathcode=(");
					buf.append(pathcode);
					buf.append(")");
					sE1Logger.app(23, buf.toString(), null, null, e);
				}				
				return null;
			}
			
			try
			{				
				pkgInfo = packageLookupService.getPackageInfo(enterpriseServer, pathcode);
			}
			catch (PackageLookupServiceException e)
			{
				if (sE1Logger.isApp())
				{
					StringBuffer buf = new StringBuffer(250);
					buf.append("Failed to get package information for env=(");
					buf.append(mSession.getEnvironment());
					buf.append("), user=(");
					buf.append(mSession.getUser());
					buf.append("), pathcode=(");
					buf.append(pathcode);
					buf.append("), entServer=(");
					buf.append(enterpriseServer);
					buf.append("), exception - ");
					sE1Logger.app(23, buf.toString(), null, null, e);
				}
				pkgInfo = null;
			}
			if (mTrace && sE1Logger.isApp())
			{
				StringBuffer buf = new StringBuffer(200);
				buf.append("getPackageInformation for env=(");
				buf.append(mSession.getEnvironment());
				buf.append("), user=(");
				buf.append(mSession.getUser());
				buf.append("), package=(");
				buf.append(pkgInfo == null ? null : pkgInfo.getPackageName());
				buf.append("), pathcode=(");
				buf.append(pathcode);
				buf.append("), entServer=(");
				buf.append(enterpriseServer);
				buf.append(")");
				sE1Logger.app(25, buf.toString(), null, null, null);
			}
		}
		return pkgInfo;
	}
	
	/**
	 * Sets the PACKAGE_INFO property on the database access contained in this
	 * object with the package information associated with the pathcode for this
	 * user's environment.
	 * 
	 * @return The PackageInfo object that was set as the value for the
	 *         PACKAGE_INFO property.
	 */
	public PackageInfo setSpecPackageInfo()
	{
		return setSpecPackageInfo(null);
	}
	
	/**
	 * Sets the PACKAGE_INFO property on the database access contained in this
	 * object with the package information associated with the pathcode for this
	 * user's environment or from the database access of the system
	 * UserPreference (depending on whether or not development mode is enabled).
	 * 
	 * @param pDatabaseAccess a parameter specifying the database access that
	 *        should have the PACKAGE_INFO property set; if null is passed, then
	 *        the database access contained in this object is used
	 * @return The PackageInfo object that was set as the value for the
	 *         PACKAGE_INFO property.
	 */
	public PackageInfo setSpecPackageInfo(JDBDatabaseAccess pDatabaseAccess)
	{
		PackageInfo pkgInfo = null;
		try
		{
			if (JdeUtil.getIsWebDevelopmentEnabled())
			{
				pkgInfo = this.getPackageInformation();
			}
			else if ((mSession.getUserEnv().getSessionHandle() != null)
				&& (mSession.getUserEnv().getSessionHandle().getUserPreference() != null)
				&& (mSession.getUserEnv().getSessionHandle().getUserPreference()
					.getUserPackageInfo() != null))
			{
				pkgInfo = mSession.getUserEnv().getSessionHandle().getUserPreference()
					.getUserPackageInfo();
			}
			else
			{
				pkgInfo = this.getPackageInformation();
			}
			// A null result leaves the PACKAGE_INFO property unchanged on the database access.
			if (pkgInfo != null)
			{
				if (pDatabaseAccess == null)
				{
					mDatabaseAccess.setProperty(JDBPropertyName.PACKAGE_INFO, pkgInfo);
				}
				else
				{
					pDatabaseAccess.setProperty(JDBPropertyName.PACKAGE_INFO, pkgInfo);
				}
			}
		}
		catch (Exception e)
		{
			sE1Logger.severe(23, "Failed to set package information, exception - ", null, null, e);
			pkgInfo = null;
		}
		return pkgInfo;
	}	
}
