/*
 * Sends three kinds of synchronous requests to an enterprise server over pooled JdeSocket
 * connections: fetching a named object file, republishing an XMLP report definition, and executing
 * an XMLP report that comes back as bytes. Each public call follows the same path: a build method
 * packs positional fields into a JdeMsg, a HAP picks the host and port (a virtual host is first
 * mapped to a real one through the F9650 and F9655 tables), and the socket is checked out, used
 * and checked back in. A process method then reads the reply packets: packet 0 holds a return
 * code, and on success packets 1 and 2 describe a file that getFile moves into the temp directory.
 * A static OCM must be installed before any instance is built, and every error is logged through
 * errorLog before it is thrown.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.serviceobj.F9650;
import com.brivoza.database.services.serviceobj.F9655;
import com.brivoza.services.objectlookup.BusinessLogicDataSource;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeFilePacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetConfig;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeNetInvalidRequestException;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* XmlpReportProcessor provides methods to retrieve a BIP object, and republish/execute BIP reports.
* An OCM (Object Configuration Manager) must be installed with installOCM()
* before an XmlpReportProcessor is constructed, otherwise the constructor
* throws an XmlpReportProcessorException.
*/
public class XmlpReportProcessor
{
	private static E1Logger	sE1Logger =  JdeLog.getE1Logger(XmlpReportProcessor.class);

	/**
	 * JdeMsg type ids. buildExecuteReportMsg uses 15901, buildRepublishReportMsg uses 387 and
	 * buildRetrieveObjectMsg uses 381.
	 */
	static final int	JDEMSG_XMLP_EXECUTE_REPORT_SYNC			= 15901;
	static final int	JDEMSG_XMLP_PUBLISH_REPORTDEF_ASYNC		= 15902;
	static final int	JDEMSG_SENDRDOUTPUT_SYNC				= 381;
	static final int	JDEMSG_REPUBLISH_XMLP_WEB				= 387;
	
	/**
	 * Compared with F9650's machine-usage field in isHostnameVirtual; a matching row marks the
	 * host as virtual.
	 */
	private static final String F9650_MACHINE_USAGE_VIRTUAL = "21";
	private static final String F9655_JDEQUE_SERVER_QK_IS_SCHEDULING = "Y";
	private static final String F9655_JDEQUE_SERVER_ACTIVE = "2";


	/**
	 * One value serves as both the checkout wait and the socket timeout for every request from
	 * this instance.
	 */
	private long	mTimeOut	= JdeUtil.getDefaultTimeout();
	/**
	 * Sent as the second field of the republish message; setCodePage replaces it. The network
	 * stream encoding stays UTF-16LE whatever this holds.
	 */
	private String	mCodePage = "1252";
	UserEnv mUserEnv;
	
	/**
	 * Static, so one installed OCM is shared by every instance; the constructor refuses to run
	 * while this is null.
	 */
	private static OCMInterface	mOcm = null;

	static final String	  	OBJECT_TYPE  			= "UBE";
	/**
	 * Built once in the constructor and sent as the last field of the republish message.
	 */
	private String 			mUserRoles				= null;
	/**
	 * When null, buildRetrieveObjectMsg falls back to the user environment's name.
	 */
	private String			mExecEnv				= null;


	
	/**
	* Constructor for XmlpReportProcessor objects
	* @param ue the user environment
	* @param userRoles user roles, joined with commas
	* @param exeEnv execution environment, or null to use the user environment
	* @throws XmlpReportProcessorException if no OCM is installed
	*/
	public XmlpReportProcessor(UserEnv ue, String[] userRoles, String exeEnv) throws XmlpReportProcessorException {
		mUserEnv  = ue;
		mExecEnv = exeEnv;
		
		// The OCM check runs before the roles are joined, so a missing OCM fails even when
		// userRoles is valid.
		if (mOcm == null) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("No OCM installed!!  Must install OCM with ");
			sb.append("LaunchUBE#installOCM(...) method.");

			throw errorLog("XmlpReportProcessor", 
			                   new XmlpReportProcessorException(sb.toString()));
		}
		
		int i;
		StringBuffer sb = new StringBuffer(100);
		// Joins the roles with commas and no trailing comma: {"A","B","C"} gives "A,B,C", and an
		// empty array gives "".
		for (i = 0; i < userRoles.length; i++) {
			sb.append(userRoles[i]);
			if (i+1 < userRoles.length)
				sb.append(",");
		}
		mUserRoles = sb.toString();
	}
	
	/**
	* Install the OCM (Object Configuration Manager)
	* @param OCM
	*/
	public static void installOCM(OCMInterface ocm) { mOcm = ocm; }
	
	/**
	* Get the OCM (Object Configuration Manager)
	*/
	public static OCMInterface getOCM() { return mOcm; }
	
	/**
	* Retrieve the BIP object using the
	* default port from JdeNetConfig
	*
	* @param String hostString
	* @param String objectName
	* @param String objectPath
	* @throws XmlpReportProcessorException
	*/
	public String retrieveObject(String hostString, String objectName,
		String objectPath)
		throws XmlpReportProcessorException
	{
		return retrieveObject(hostString, objectName, objectPath, 0);
	}

	
	/**
	* Retrieve the BIP object
	*
	* @param String hostString
	* @param String objectName
	* @param String objectPath
	* @param int port
	* @throws XmlpReportProcessorException
	*/
	public String retrieveObject(String hostString, String objectName, 
							  String objectPath, int port) 
        throws XmlpReportProcessorException
    {
		HAP		hap = null;
		JdeSocket	jdeSocket	= null;
		boolean			noError		= true;
		JdeMsg 			jdeMsg 		= buildRetrieveObjectMsg(objectName, objectPath);
				
		// A port of 0 means "use the configured default", read from a freshly loaded JdeNetConfig.
		if (port == 0) {
			JdeNetConfig jdeConfig = new JdeNetConfig();
			jdeConfig.load();
			port = jdeConfig.getServiceNameConnect();
		}
		hap = new HAP(hostString, port);
		if (hap == null) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("OCM look up failed for host " + hostString);

			throw errorLog("retrieveObject", 
			                   new XmlpReportProcessorException(sb.toString()));
		}
	
		// A checkout failure is thrown before the socket variable is set, so the finally block
		// below never checks in a socket that was not obtained.
		try {
			jdeSocket = 
				JdeConnectionManager.getManager().checkout(hap.getHost(), 
				                                            hap.getPort(), 
				                                            mTimeOut);
			jdeSocket.setTimeout(mTimeOut);
		} catch (JdeNetException jne) {
			throw errorLog("retrieveObject", 
			                   new XmlpReportProcessorException(jne));
		}
	
		// InterruptedIOException is a subclass of IOException, so it has to be caught first for
		// the timeout to get its own message.
		try {
			
			jdeMsg.execute(jdeSocket);
	
		} catch (JdeNetInvalidRequestException jnire) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("Enterprise Server does not support Download Object.");

			throw errorLog("downloadObject", 
			                   new XmlpReportProcessorException(jnire,
			                                                     sb.toString()));
		} catch (InterruptedIOException iioe) {
			noError = false;
			StringBuffer sb = new StringBuffer(286);
			sb.append("XmlpReportProcessor timeout");

			throw errorLog("retrieveObject", 
			                   new XmlpReportProcessorException(iioe,
			                                                     sb.toString()));
	
		} catch (IOException ioe) {
			// A timeout or general IOException marks the socket as bad; after an invalid request
			// the socket is checked back in as usable.
			noError = false;
			StringBuffer sb = new StringBuffer(286);
			sb.append("Fatal: Internal XmlpReportProcessor error.");

			throw errorLog("retrieveObject", 
			                   new XmlpReportProcessorException(ioe,
			                                                     sb.toString()));
		} finally {
			// Only a socket that failed with an I/O error or a timeout goes back through
			// checkinBad; all other outcomes return it to the pool as usable.
			if (jdeSocket != null) { 
				if (noError) {
					JdeConnectionManager.getManager().checkin(jdeSocket); 
				} else {
					JdeConnectionManager.getManager().checkinBad(jdeSocket);
				}
			}
		}

		// Runs after the socket is returned, so reading the reply never holds a pooled connection.
		return processRetrieveObjectResponse(jdeMsg);
	}

	/**
	* Republish the XMLP Report definition back to the server
	*
	* @param String	   environmentName
	* @param String	   xmlReportPath
	* @param String	   xmlReportTemplate
	* @param String	   hostString - Host to send the republish request to.
	* @param String	   jasLogname	   - The output queue to deliver to.
	* @param PrtInfo	   prtInfo - print information
	*/
	public Integer republishReport(String environmentName, String xmlReportPath,
		String xmlReportTemplate, String hostString, String jasLogname, 
		PrtInfo prtInfo)
		throws XmlpReportProcessorException
	{
		HAP		hap = null;
		JdeSocket	jdeSocket	= null;
		boolean			noError		= true;
		JdeMsg 			jdeMsg;
		
		try {
			jdeMsg = buildRepublishReportMsg(xmlReportPath, xmlReportTemplate,
				jasLogname, prtInfo);
		} catch (IOException ioe) {
			throw errorLog("republishReport", 
			                   new XmlpReportProcessorException(ioe));
		}
		
		JdeNetConfig jdeConfig = new JdeNetConfig();
		jdeConfig.load();
		
		// With no host given, the first business-logic data source of the "UBE" object type in the
		// named environment supplies the server host, on the configured port.
		if (Statics.isNullOrBlank(hostString)) {
			/* Get hostname by calling OCM lookup */
			if(sE1Logger.isDebug())
				sE1Logger.debug(3, "Host was null, doing OCM lookup.",null, null,(Throwable) null);
			try {
				BusinessLogicDataSource[] ds = 
					mUserEnv.getObjectLookupService().getBusinessLogicDataSources(environmentName,
						ObjectType.getInstance(OBJECT_TYPE));
				// Only element 0 is consulted. If it is null, hostString stays unset and hap stays
				// null, which leads to the lookup-failure error below.
				if (ds[0] != null) {
					hostString = ds[0].getServerHost();
					if(sE1Logger.isDebug())
						sE1Logger.debug(3, 
							"OCM resolved to hostname [" + hostString + "]",
							null,null,(Throwable) null);
				}
				if (null != hostString) {
					hap = new HAP(hostString, jdeConfig.getServiceNameConnect());
				}
				
			} catch (DataSourceNotFoundException e) {
				StringBuffer sb = new StringBuffer(286);
				sb.append("Datasource not found exception for host " + 
				hostString);
	
				throw errorLog("republishReport", 
				    new XmlpReportProcessorException(sb.toString()));
			}
		} else {
			hap = new HAP(hostString, jdeConfig.getServiceNameConnect());
		}
		
		// Both explicit and looked-up hosts are checked, so a virtual name from either source is
		// replaced by a real execution host.
		if ((null != hostString) ) {
			if(sE1Logger.isDebug())
				sE1Logger.debug(3, "Checking if host isVirtual for [" + hostString + "]",null,null,(Throwable) null);
			if (isHostnameVirtual(hostString)) {				
				if(sE1Logger.isDebug())
					sE1Logger.debug(3, "Host is virtual!  Getting actual hostname to send republish job message to.",null,null,(Throwable) null);
				String exeHost = GetActualHostForBIPVirtualCom(hostString);
				if (exeHost == null) { 
					StringBuffer sb = new StringBuffer(286);
					sb.append("Virtual host did not resolve to actual host for virtual host " + 
					hostString + ". Please check virtual host configuration in P98654A/P98654W & P9655 and BIP server group configuration in P95647.");
					throw errorLog("republishReport", 
	                   new XmlpReportProcessorException(sb.toString()));				
				}
				// Only the host changes; the port of the HAP built above is kept.
				hap = new HAP(exeHost,  hap.getPort());
				if(sE1Logger.isDebug())
					sE1Logger.debug(3, "Found virtual host, resolving to [" + 
						exeHost + "]",null,null,(Throwable) null);				
			}				
		}


		// Reached with a null hap when the OCM lookup produced no host.
		if (hap == null) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("OCM look up failed for host " + hostString);

			throw errorLog("republishReport", 
			                   new XmlpReportProcessorException(sb.toString()));
		}
	
		try {
			jdeSocket = 
				JdeConnectionManager.getManager().checkout(hap.getHost(), 
				                                            hap.getPort(), 
				                                            mTimeOut);
			jdeSocket.setTimeout(mTimeOut);
		} catch (JdeNetException jne) {
			throw errorLog("republishReport", 
			                   new XmlpReportProcessorException(jne));
		}
	
		try {
			
			jdeMsg.execute(jdeSocket);
	
		} catch (JdeNetInvalidRequestException jnire) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("Enterprise Server does not support XMLP Report republish.");

			throw errorLog("republishReport", 
			                   new XmlpReportProcessorException(jnire,
			                                                     sb.toString()));
		} catch (InterruptedIOException iioe) {
			noError = false;
			StringBuffer sb = new StringBuffer(286);
			sb.append("XmlpReportProcessor timeout");

			throw errorLog("republishReport", 
			                   new XmlpReportProcessorException(iioe,
			                                                     sb.toString()));
	
		} catch (IOException ioe) {
			noError = false;
			StringBuffer sb = new StringBuffer(286);
			sb.append("Fatal: Internal XmlpReportProcessor error.");

			throw errorLog("republishReport", 
			                   new XmlpReportProcessorException(ioe,
			                                                     sb.toString()));
		} finally {
			if (jdeSocket != null) { 
				if (noError) {
					JdeConnectionManager.getManager().checkin(jdeSocket); 
				} else {
					JdeConnectionManager.getManager().checkinBad(jdeSocket);
				}
			}
		}
	
		// A zero return code becomes Integer 0; any other code is parsed and returned.
		return processRepublishReportResponse(jdeMsg);
	}
	
	/**
	* Executes the XMLP Report.
	*
	* @param String reportName, String hostString, String versionNum, String environment, String format (PDF / XLS / HTML), 
	* String language, String templateName (optional field)
	* @throws XmlpReportProcessorException
	* @return byte[] the report document
	*/
	public byte[] executeReport(String reportName, String hostString, String versionNum, String environment,
		String format, String language, String templateName)
		throws XmlpReportProcessorException {
		
		JdeSocket	jdeSocket	= null;
		boolean			noError		= true;
		HAP  			hap			= null;
		JdeMsg 			jdeMsg 		= buildExecuteReportMsg(reportName, hostString, versionNum, environment, format,
															language, templateName);
		JdeNetConfig jdeConfig = new JdeNetConfig();
		jdeConfig.load();
		// The HAP is built from hostString as given, on the configured port; a virtual host
		// replaces it below.
		hap = new HAP(hostString, jdeConfig.getServiceNameConnect());
		
		
		if (null != hostString) {
			if(sE1Logger.isDebug())
				sE1Logger.debug(3, "Checking if host isVirtual for [" + hostString + "]",null,null,(Throwable) null);
			if (isHostnameVirtual(hostString)) {				
				if(sE1Logger.isDebug())
					sE1Logger.debug(3, "Host is virtual!  Getting actual hostname to send BIP execute job message to.",null,null,(Throwable) null);
				String exeHost = GetActualHostForBIPVirtualCom(hostString);
				if (exeHost == null) { 
					StringBuffer sb = new StringBuffer(286);
					sb.append("Virtual host did not resolve to actual host for virtual host " + 
					hostString + ". Please check virtual host configuration in P98654A/P98654W & P9655 and BIP server group configuration in P95647.");
					throw errorLog("executeReport", new XmlpReportProcessorException(sb.toString()));				
				}
				hap = new HAP(exeHost,  hap.getPort());
				if(sE1Logger.isDebug())
					sE1Logger.debug(3, "Found virtual host, resolving to [" + exeHost + "]",null,null,(Throwable) null);				
			}				
		}
			
		if (hap == null) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("ubeHost passed into routine failed to make a HAP for host '" + hostString + "'");
			throw errorLog("executeReport", new XmlpReportProcessorException(sb.toString()));
		}
	
		try {
			jdeSocket = JdeConnectionManager.getManager().checkout(hap.getHost(), hap.getPort(), mTimeOut);
			jdeSocket.setTimeout(mTimeOut);
		} catch (JdeNetException jne) {
			throw errorLog("executeReport", new XmlpReportProcessorException(jne));
		}
	
		try {
			jdeMsg.execute(jdeSocket);
	
		} catch (JdeNetInvalidRequestException jnire) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("Enterprise Server does not support XMLP Report execution.");
			throw errorLog("executeReport", new XmlpReportProcessorException(jnire, sb.toString()));
		} catch (InterruptedIOException iioe) {
			noError = false;
			StringBuffer sb = new StringBuffer(286);
			sb.append("XmlpReportProcessor timeout");
			throw errorLog("executeReport", new XmlpReportProcessorException(iioe, sb.toString()));
	
		} catch (IOException ioe) {
			noError = false;
			StringBuffer sb = new StringBuffer(286);
			sb.append("Fatal: Internal XmlpReportProcessor error.");
			throw errorLog("executeReport", new XmlpReportProcessorException(ioe, sb.toString()));
		} finally {
			if (jdeSocket != null) { 
				if (noError) {
					JdeConnectionManager.getManager().checkin(jdeSocket); 
				} else {
					JdeConnectionManager.getManager().checkinBad(jdeSocket);
				}
			}
		}
		return processExecuteReportResponse(jdeMsg);
	}
	
	private boolean isHostnameVirtual(String hostString) throws XmlpReportProcessorException {
		JDBDatabaseAccess jdeDbAccess = mUserEnv.getSessionHandle().getUserDBAccess();
		JDBCompositeSelection jdeSelect = new JDBCompositeSelection();
		boolean isVirtual = false;
		try {
			JdeNetConfig jnc = new JdeNetConfig();
			jnc.load();
			
			// Counts F9650 rows that match the host name, the configured port and the virtual
			// machine-usage value; any count above zero means virtual.
			JDBFieldComparison condition1 = new JDBFieldComparison(F9650.MACHINE_KEY_FIELD, JDBComparisonOp.EQ, hostString);
			JDBFieldComparison condition2 = new JDBFieldComparison(F9650.PORT_NUMBER_FIELD, JDBComparisonOp.EQ, jnc.getServiceNameConnect());
			JDBFieldComparison condition3 = new JDBFieldComparison(F9650.MACHINE_USAGE_FIELD, JDBComparisonOp.EQ, F9650_MACHINE_USAGE_VIRTUAL);
			jdeSelect.addSelection(condition1);
			jdeSelect.addSelection(JDBConjunctionOp.AND, condition2);
			jdeSelect.addSelection(JDBConjunctionOp.AND, condition3);
			
			// A database failure is logged at severe level and rethrown; it is never treated as
			// "not virtual".
			if (jdeDbAccess.count(new JDBTable("F9650"), jdeSelect) > 0)
				isVirtual = true;	
		} catch (JDBException ex) {
			sE1Logger.severe(25, ex.getMessage(), null, null, ex);
			throw new XmlpReportProcessorException(ex);
		}
		return isVirtual;
	}
	
	private String GetActualHostForBIPVirtualCom(String hostString) throws XmlpReportProcessorException {
		JDBDatabaseAccess jdeDbAccess = mUserEnv.getSessionHandle().getUserDBAccess();
		JDBResultSet		jdeResultSet;
		JDBCompositeSelection jdeSelect = new JDBCompositeSelection();
		String					 actualHost = null;
		try {
			JdeNetConfig jnc = new JdeNetConfig();
			jnc.load();
			
			JDBFieldComparison condition1 = new JDBFieldComparison(F9655.MACHINE_KEY_FIELD, JDBComparisonOp.EQ, hostString);
			JDBFieldComparison condition2 = new JDBFieldComparison(F9655.PORT_NUMBER_FIELD, JDBComparisonOp.EQ, jnc.getServiceNameConnect());
			jdeSelect.addSelection(condition1);
			jdeSelect.addSelection(JDBConjunctionOp.AND, condition2);
			JDBField[] columns =
				new JDBField[] {F9655.EXEHOST_FIELD, F9655.VIRTHOST_SETSTATUS_FIELD, F9655.VIRTHOST_ACTSTATUS_FIELD};
			// Reads every F9655 row for this virtual host and port, fetching the execution host
			// and its two status columns.
			jdeResultSet = jdeDbAccess.select(new JDBTable("F9655"), columns, jdeSelect, null);
			
			if (jdeResultSet != null) {
				ArrayList<String> sentActHosts = new ArrayList<String>();
				ArrayList<String> otherHosts =   new ArrayList<String>();
				String sentHostName;
				String virtHostSetStatus;
				String virtHostActStatus;
				// The result set is closed right after the fetch, so the loop below works only on
				// the fetched array.
				JDBFieldMap[] fieldMap = jdeResultSet.fetchNext(-1);
				jdeResultSet.close();
				
				for (JDBFieldMap mp : fieldMap) {
					sentHostName = mp.getString(F9655.EXEHOST_FIELD).trim();
					virtHostSetStatus = mp.getString(F9655.VIRTHOST_SETSTATUS_FIELD).trim();
					virtHostActStatus = mp.getString(F9655.VIRTHOST_ACTSTATUS_FIELD).trim();					
					// Trimmed values are compared, so padding in the columns does not stop a
					// "Y"/"2" row from counting as set and active.
					if (virtHostSetStatus.equals("Y") && virtHostActStatus.equals("2")) {
						sentActHosts.add(sentHostName);
					} else {
						otherHosts.add(sentHostName);
					}					
				}
				/* Pick a random host, preferring hosts that are set and active */
				if (!sentActHosts.isEmpty()) {
					// The index is in range: with 3 hosts, Math.random() * 3 lies in [0, 3) and
					// the cast yields 0, 1 or 2. Every other row is used only when no row is set
					// and active.
					actualHost = sentActHosts.get((int) (Math.random() * sentActHosts.size()));
				} else if (!otherHosts.isEmpty()) {
					actualHost = otherHosts.get((int) (Math.random() * otherHosts.size()));
				}
			}			
		} catch (JDBException ex) {
			sE1Logger.severe(25, ex.getMessage(), null, null, ex);
			throw new XmlpReportProcessorException(ex);
		}
		// Null when no F9655 row matched; both callers turn that into a configuration error.
		return actualHost;
	}

	private JdeMsg buildRetrieveObjectMsg(String objectName, String objectPath) {
		// Fields are positional: object name, target path, free space, then environment.
		JdeMsg jdeMsg = new JdeMsg(JDEMSG_SENDRDOUTPUT_SYNC, JdeMsg.nUserData, 0);

		jdeMsg.addUnicodeData(objectName);	//Object filename to download.
		jdeMsg.addUnicodeData(objectPath);	//Path to save the file.
		// getFreeSpace runs a shell command on some platforms, so building this message can start
		// a child process.
		jdeMsg.addUnicodeData(getFreeSpace());		//Free disk space

		if (mExecEnv == null) {
			jdeMsg.addUnicodeData(mUserEnv.getEnvironmentName());		//Environment
		} else {
			jdeMsg.addUnicodeData(mExecEnv);		//Execution environment
		}
		return jdeMsg;
	}
	
	private JdeMsg buildRepublishReportMsg(String xmlReportPath,
		String xmlReportTemplate, String jasLogname, PrtInfo prtInfo) 
		throws IOException, JdeNetException {
		
		// The stream is created first so addPrintInfoToMsg can flatten the print info into it.
		JdeNetOutputStream	ntwOut	= getJdeNetOutputStream();
		JdeMsg 			jdeMsg = new JdeMsg(JDEMSG_REPUBLISH_XMLP_WEB, JdeMsg.nUserData, 0);
		
		// Field order defines the republish layout: mode "1", code page, storage-schema byte,
		// report name, template, output queue, print info (format string and then flattened
		// bytes), originating host and user, environment, and roles.
		jdeMsg.addUnicodeData("1");							// Republish Report using:
															//	 1 = Report Name

		jdeMsg.addUnicodeData(mCodePage);					// Code page
		addStorageSchemaToMsg(jdeMsg);						// Storage Schema
		jdeMsg.addUnicodeData(xmlReportPath);				// Report Name
		jdeMsg.addUnicodeData(xmlReportTemplate);			// Report Template Name
		jdeMsg.addUnicodeData(jasLogname);					// Output que
 		addPrintInfoToMsg(prtInfo, ntwOut, jdeMsg);			// Printer Info
		addOrigHostAndUserToMsg(jdeMsg);					// Orig Host/User
		jdeMsg.addUnicodeData(mUserEnv.getEnvironmentName());		// Environment
		jdeMsg.addUnicodeData(mUserRoles);					// roles
		return jdeMsg;
	}
	
	private JdeMsg buildExecuteReportMsg(String reportName, String hostString, String versionNum, String environment,
		String format, String language, String templateName) {
		
		JdeMsg jdeMsg = new JdeMsg(JDEMSG_XMLP_EXECUTE_REPORT_SYNC, JdeMsg.nUserData, 0);
		
		jdeMsg.addUnicodeData(reportName);	//Report Name
		jdeMsg.addUnicodeData(hostString);	//Host
		jdeMsg.addUnicodeData(versionNum);	//Version
		jdeMsg.addUnicodeData(environment);	//Environment
		jdeMsg.addUnicodeData(format);	//Desired Output Format PDF/HTML/XLS/Doc
		jdeMsg.addUnicodeData(language);	//Desired Language	
		// The user's own environment follows the caller's environment argument. The template name
		// is appended only when it is non-null, so the message carries 7 or 8 fields.
		jdeMsg.addUnicodeData(mUserEnv.getEnvironmentName());
		
		/*
		* The optional field 'templateName' specifies the layout template for the report.
		*/
		if (templateName != null)
			jdeMsg.addUnicodeData(templateName);
		
		return jdeMsg;
	}

	private String processRetrieveObjectResponse(JdeMsg jdeMsg) 
    	throws XmlpReportProcessorException
    {
		String response	= null;
	
		// A non-null result is a non-"0" return code, and it is returned in place of a file path.
		if ((response = getErrorCodeFromMessage(jdeMsg)) != null)
		{
			return response;
		}
	
		return getFile(jdeMsg);
	}
	
	private Integer processRepublishReportResponse(JdeMsg jdeMsg) 
    	throws XmlpReportProcessorException
    {
		String response	= null;
		// Stays 0 when packet 0 reports success.
		Integer returnCode = new Integer(0);
	
		if ((response = getErrorCodeFromMessage(jdeMsg)) != null)
		{
			try {
				// For example, a code of "12" returns 12, while a non-numeric code is logged and
				// thrown as an XmlpReportProcessorException.
				returnCode = new Integer (response);
			} catch (NumberFormatException nfe) {
				StringBuffer sb = new StringBuffer(286);
				sb.append("Error parsing the return code. Return Code : ");
				sb.append(response);
				sb.append(" | Exception : ");
				sb.append(nfe.getMessage());
	
				throw errorLog("processRepublishReportResponse", 
		                   new XmlpReportProcessorException(nfe,
		                                                     sb.toString()));
			}
		}
	
		return returnCode;
	}
	
	/** Get the file from the jdeMsg, read the temp file into a byte array
	*	and erase the file from the temp file system
	*
	* @param JdeMsg jdeMsg the executed report message
	* @throws XmlpReportProcessorException
	* @return byte[] the report document, or the error code bytes
	*/
	private byte[] processExecuteReportResponse(JdeMsg jdeMsg) 
    	throws XmlpReportProcessorException
    {
		String response	= null;
	
		if ((response = getErrorCodeFromMessage(jdeMsg)) != null)
		{
			// On failure the return-code string, in the platform default charset, is returned in
			// place of report bytes.
			return response.getBytes();
		}
		String fileName	= getFile(jdeMsg);
	
		File xmlReportFile = new File(fileName);
		// Reads the whole moved temp file into memory; the file is deleted once its bytes are
		// copied.
		ByteArrayOutputStream reportToBytes = readByteArrayFromFile(xmlReportFile);
		
		try {
			reportToBytes.close();
		}catch (IOException ioe) {
			throw errorLog("processRepublishReportResponse", 
			                   new XmlpReportProcessorException(ioe));
		}
		
		//after turning file into a byte array we should erase the copy of the file from temp file system
		xmlReportFile.delete();
		return reportToBytes.toByteArray();
	}
	
	private String getFile(JdeMsg jdeMsg) throws XmlpReportProcessorException
	{
		String			tmpDir			=  JdeUtil.gettempFileDir();
		String			fileName		= null;
		String			tempfilename	= null;
		byte[]			tmpBytes		= null;
		JdeFilePacket 	jdeFilePacket   = null;
		JdeUnicodePacket jdeUnicodePacket = null;
	
		// Packet 1 carries the received file, stored on local disk under a temp name; packet 2
		// carries the server-side file name.
		try
		{
			//packet 1 is expected to be a file packet
			jdeFilePacket = (JdeFilePacket) jdeMsg.getPacket(1);
			tempfilename = jdeFilePacket.getDiskFileName();
		}
		catch ( ClassCastException cce )
		{
			StringBuffer sb = new StringBuffer(286);
			sb.append("Enterprise Server did not return a ");
			sb.append("packet of type JdeFilePacket.  Packet type: ");
			sb.append(cce.getMessage());
	
			throw errorLog("getFile", 
			                   new XmlpReportProcessorException(cce,
			                                                     sb.toString()));
		}
		catch ( ArrayIndexOutOfBoundsException aioe )
		{
			StringBuffer sb = new StringBuffer(286);
			sb.append("Enterprise Server did not return any messages.");
	
			throw errorLog("getFile", 
			                   new XmlpReportProcessorException(aioe,
			                                                     sb.toString()));
		}
	
		//get filename
		try
		{
			//packet 2 is expected to be a unicode packet
			jdeUnicodePacket = (JdeUnicodePacket) jdeMsg.getPacket(2);
			tmpBytes = jdeUnicodePacket.getData();
		}
		catch ( ClassCastException cce )
		{
			StringBuffer sb = new StringBuffer(286);
			sb.append("Enterprise Server did not return a ");
			sb.append("packet of type JdeUnicodePacket.  Packet type: ");
			sb.append(cce.getMessage());
	
			throw errorLog("getFile", 
			                   new XmlpReportProcessorException(cce,
			                                                     sb.toString()));
		}
		catch ( ArrayIndexOutOfBoundsException aioe )
		{
			StringBuffer sb = new StringBuffer(286);
			sb.append("Enterprise Server did not return any messages.");
	
			throw errorLog("getFile", 
			                   new XmlpReportProcessorException(aioe,
			                                                     sb.toString()));
		}
	
		try
		{
			// The name arrives as UTF-16LE bytes ending in one null character, which is stripped
			// next.
			fileName = new String(tmpBytes,"UTF-16LE");
		}
		catch (UnsupportedEncodingException uee)
		{
			StringBuffer sb = new StringBuffer(286);
			sb.append("Encoding Exception in Server File Name");
	
			throw errorLog("getFile", 
			                   new XmlpReportProcessorException(uee,
			                                                     sb.toString()));
		}
	
		// Example: "C:\out\R1.pdf" plus a null decodes, the null is dropped, and when
		// File.separator is "\" the text after the last separator gives "R1.pdf". The local
		// separator is used, so a name with other separators is kept whole.
		int ind = 0;
		//strip off end 0 (null) character.
		fileName = fileName.substring(0,fileName.length()-1);
		//keep only the part after the last file separator
	
		ind = fileName.lastIndexOf(File.separator,fileName.length());
		if (ind != -1)
			fileName = fileName.substring(ind+1);
		//rename and move files
		File returnedFile = new File(tempfilename);
		// The received file is moved to the temp directory under the server's file name.
		File fileToReturn = new File( tmpDir, fileName );
	
		// A missing temp file is an error before any rename or delete happens.
		if ( !returnedFile.exists() )
		{
			StringBuffer sb = new StringBuffer(286);
			sb.append("Temporary file ");
			sb.append(tempfilename);
			sb.append(" does not exist.");
	
			throw errorLog("getFile", 
			                   new XmlpReportProcessorException(sb.toString()));
		}
	
		// An existing file with the same name is deleted first, so the rename is not blocked by an
		// earlier copy.
		if ( fileToReturn.exists() )
		{
			fileToReturn.delete();
		}
	
		// The path is returned whether or not renameTo succeeds.
		returnedFile.renameTo(fileToReturn);
	
		return fileToReturn.getAbsolutePath();
	}
	
	private ByteArrayOutputStream readByteArrayFromFile(File returnFile) throws XmlpReportProcessorException {
		ByteArrayOutputStream tmpBytes = null;
		// A null file gives a null result rather than an empty stream.
		if (returnFile != null) {
			try {
				BufferedInputStream buffInStream = new BufferedInputStream(new FileInputStream(returnFile));
				tmpBytes = new ByteArrayOutputStream();
				
				byte[] buffer = new byte[4096];
				int bytesRead;
				
				// Copies in 4096-byte chunks until read returns -1 at end of file.
				while ( (bytesRead = buffInStream.read(buffer)) != -1 ) {
					tmpBytes.write(buffer,0,bytesRead);
				}
				buffInStream.close();
	
			} catch (java.io.IOException ioe) {
				StringBuffer sb = new StringBuffer(286);
				sb.append("An error occurred trying to read ByteArray ");
				sb.append("from the file | File " );
				sb.append(returnFile);
	
				throw errorLog("readByteArrayFromFile", 
				                   new XmlpReportProcessorException(ioe,
				                                                     sb.toString()));
			}
		}
		return tmpBytes;
	}

	private String getErrorCodeFromMessage(JdeMsg jdeMsg) 
    	throws XmlpReportProcessorException
    {
		// The return code is read from packet 0 with getString. Null or "0" counts as success and
		// yields null; any other code is returned.
		boolean			 	error		= false;
		JdeUnicodePacket 	codePckt    = null;
		String			 	errorCode	= null;
	
		try
		{
			//packet 0 is expected to be a unicode packet holding the return code
			codePckt = (JdeUnicodePacket) jdeMsg.getPacket(0);
			errorCode = codePckt.getString();
	
			if (null != errorCode) 
			{
				error = !errorCode.equals("0");
			}
		}
		catch ( ClassCastException cce )
		{
			StringBuffer sb = new StringBuffer(286);
			sb.append("Enterprise Server did not return a ");
			sb.append("packet of type JdeUnicodePacket.  Packet type: ");
			sb.append(cce.getMessage());
	
			throw errorLog("getErrorCodeFromMessage", 
			                   new XmlpReportProcessorException(cce,
			                                                     sb.toString()));
		}
		catch ( ArrayIndexOutOfBoundsException aioe )
		{
			StringBuffer sb = new StringBuffer(286);
			sb.append("Enterprise Server did not return any messages.");
	
			throw errorLog("getErrorCodeFromMessage", 
			                   new XmlpReportProcessorException(aioe,
			                                                     sb.toString()));
		}
	
		// On failure, a second Unicode packet, if present, holds a message text. It is logged, but
		// the code is still returned rather than thrown.
		if (error)
		{
			String errorMessage	= null;
			JdeUnicodePacket msgPckt		= null;
			try
			{
				// Packet 1 is read only when more than one packet exists, so a reply holding just
				// a code never causes an index error here.
				if (jdeMsg.getNumPackets() > 1)
				{
					msgPckt = (JdeUnicodePacket) jdeMsg.getPacket(1);
					errorMessage = getStringFromPacket(msgPckt);
		
					if (!errorMessage.equals("0"))
					{
						StringBuffer sb = new StringBuffer(286);
						sb.append("XmlpReportProcessor failed.  ");
						sb.append("Error Message:  ");
						sb.append(errorMessage);
			
						errorLog("getErrorCodeFromMessage", 
				                 new XmlpReportProcessorException(sb.toString()));
					}
				}
			}
			catch ( ClassCastException cce )
			{
				StringBuffer sb = new StringBuffer(286);
				sb.append("Enterprise Server did not return a ");
				sb.append("packet of type JdeUnicodePacket.  Packet type: ");
				sb.append(cce.getMessage());
		
				throw errorLog("getErrorCodeFromMessage", 
				                   new XmlpReportProcessorException(cce,
				                                                     sb.toString()));
			}
		}
		else 
			errorCode = null;
	
		// Null when there is no error, otherwise the raw code string from packet 0.
		return errorCode;
	}
	
	private String getStringFromPacket(JdeUnicodePacket jdeUnicodePacket) 
    	throws XmlpReportProcessorException
    {
		String tempString = "";
	
		if (null != jdeUnicodePacket)
		{
			byte[] data = jdeUnicodePacket.getData();
			// Drops the final 2 bytes, one UTF-16LE code unit used as the terminator: 8 bytes
			// decode as 6 bytes, or 3 characters. Fewer than 2 bytes, or a null packet, give "".
			if (data.length >= 2) {
				try
				{
					tempString = new String(data,0,data.length-2,"UTF-16LE");	
				}
				catch (UnsupportedEncodingException uee)
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("XmlpReportProcessor Encoding Exception ");
					sb.append(uee.getMessage());
			
					throw errorLog("getStringFromPacket", 
					                   new XmlpReportProcessorException(uee,
					                                                     sb.toString()));	
				}
			}
		}
	
		return tempString;
	}

	/**
	 * Logs "XmlpReportProcessor().method():  message" at severe level and returns the same
	 * exception, so callers can write "throw errorLog(...)" in one statement.
	 */
	private XmlpReportProcessorException errorLog(String methodName, 
    	XmlpReportProcessorException ape)
	{
		StringBuffer sb = new StringBuffer(286);

		sb.append("XmlpReportProcessor().");
		sb.append(methodName);
		sb.append("():  ");
		sb.append(ape.getMessage());

		sE1Logger.severe(3, sb.toString(), null,
				null, ape);

		return ape;
	}
	
	/**
	 * Set the code page, defaults to "1252"
	*/
	public void setCodePage(String codePage) {
		// Stores whatever JdeUtil.getCodePage returns for the given value.
		mCodePage = JdeUtil.getCodePage(codePage);
	}
	
	/**
	 * Get the code page. Default is "1252"
	 *
	*/
	public String getCodePage() {
		return mCodePage;
	}


	private void addStorageSchemaToMsg(JdeMsg jdeMsg) {
	    // The storage-schema field is a single data packet holding the byte 1.
	    byte retData[] = new byte[1];  // single byte, value 1
		retData[0] = 0x01;
		jdeMsg.addData(retData);
	}
	
	private void addPrintInfoToMsg(PrtInfo prtInfo,
										   JdeNetOutputStream ntwOut,
										   JdeMsg jdeMsg) throws IOException {
		
		// Adds the format string as a Unicode field, then flattens prtInfo into the shared stream
		// and adds the stream's bytes as one data packet.
		jdeMsg.addUnicodeData(prtInfo.getFormatString());
		prtInfo.flatten( ntwOut );
		jdeMsg.addData(ntwOut.getBytes());
	}
	
	private JdeNetOutputStream getJdeNetOutputStream() 
	{
		JdeNetOutputStream	ntwOut	= new JdeNetOutputStream();
	
		// Fixed at UTF-16LE whatever mCodePage holds; the code page appears only in the debug log.
		String encoding =   "UTF-16LE";
	
		ntwOut.setEncoding(encoding);
	
		if ( sE1Logger.isDebug() )
		{
			StringBuffer sb = new StringBuffer(286);
		
			sb.append("XmlpReportProcessor.getJdeNetOutputStream(): ");
			sb.append("codePage = ");
			sb.append(mCodePage);
			sb.append(" , encoding = ");
			sb.append(encoding);

			sE1Logger.debug(7, sb.toString(), null, 
					null,(Throwable) null);

		}
	
		return ntwOut;
	}
	
	private void addOrigHostAndUserToMsg(JdeMsg jdeMsg)
	{
		String origHost = "Unknown";
	
		try {
	        // If the local name cannot be resolved, "Unknown" is sent and a warning is logged; the
	        // user name is always added after it.
	        origHost = InetAddress.getLocalHost().getHostName();
	    }
		catch (UnknownHostException uhe) 
		{
			StringBuffer sb = new StringBuffer(286);
		
			sb.append("XmlpReportProcessor.addOrigHostAndUserToMsg(): ");
		
			sE1Logger.warn(7, sb.toString(), null,
					null, uhe);
		}
	
		jdeMsg.addUnicodeData(origHost);
		jdeMsg.addUnicodeData(mUserEnv.getUserName());
	}
	
	/**
	* On Linux, FreeBSD and Mac OS X, use 'df -k' and grab the free block count.
	* On Windows, use 'dir' on the temp directory and grab the free bytes.
	*
	* @return String The free space reported by the system, or a default value
	*/
	private static String getFreeSpace() {

		// Returned unchanged on OS/400, on other unmatched systems, on an IOException, or when the
		// df output never yields 6 tokens.
		String origSpace = "1000000000";

		try {
			// The non-short-circuit | makes all three name comparisons run; any match takes the df
			// path.
			if (System.getProperty("os.name").equalsIgnoreCase("Linux")	
				| System.getProperty("os.name").equalsIgnoreCase("FreeBSD")
				| System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
				Process p = null;
				p = Runtime.getRuntime().exec("df -k");

				BufferedReader dfResults = 	new BufferedReader(new InputStreamReader(p.getInputStream()));

				int indexer = 0;
				// Skips the header line and tokenizes the first data line, which df wraps when the
				// filesystem name is long.
				dfResults.readLine(); //skip header
				String results = dfResults.readLine();
				StringTokenizer tokenizer = new StringTokenizer(results);
				String[] tokenArray = new String[6];

				//a long filesystem name can wrap the results onto several lines,
				//so keep appending lines until we have 6 tokens

				// Upper limit prevents an infinite loop
				int lineRead = 0;
				// Joins up to 10 more lines until exactly 6 tokens exist; if the count is still
				// not 6, the default stays.
				while ((lineRead < 10) &&(tokenizer.countTokens() != 6)) {
					results = results + " " + dfResults.readLine();
					tokenizer  = new StringTokenizer(results);
					lineRead++;
				}

				if(tokenizer.countTokens() == 6) {
					indexer = 0;
					while(tokenizer.hasMoreTokens()) {
						tokenArray[indexer++] = tokenizer.nextToken();
					}
					// Takes the fourth column, which in standard df -k output is the available
					// space in 1K blocks for the first listed filesystem.
					origSpace = tokenArray[3];
				}

			}
			else if (System.getProperty("os.name").toUpperCase().startsWith("WINDOWS")) {
				Process p = null;
				// /c switch runs the command and then exits
				p = Runtime.getRuntime().exec("cmd /c dir \"" + JdeUtil.gettempFileDir() + "\"");

				BufferedReader dir = new BufferedReader(new InputStreamReader(p.getInputStream()));

				String lineRead;
				Vector<String> lines = new Vector<String> ();

				//read out in Vector the output from directory output
				while ((lineRead = dir.readLine()) != null) {
					lines.add(lineRead);
				}               

				//if we have lines, get the last one, and make tokens
				if (lines.size() > 0) {
					// The last line of dir output looks like "2 Dir(s) 12,345,678 bytes free": the
					// third token "12,345,678" becomes "12345678" once the commas are removed.
					StringTokenizer spaceSubstring = new StringTokenizer(lines.get(lines.size() - 1 ));
					//shift two and grab the third token
					spaceSubstring.nextToken();
					spaceSubstring.nextToken();
					origSpace = spaceSubstring.nextToken().replaceAll(",","");
				}
			}
			else if(System.getProperty("os.name").equalsIgnoreCase("OS/400")) {
				//free space is not determined on OS/400; the default is used
			}
		}
		catch(IOException ioe) {
			StringBuffer sb = new StringBuffer(286);

			sb.append("XmlpReportProcessor.getFreeSpace(): ");

			sE1Logger.warn(7, sb.toString(), null,
				null, ioe);
		}

		// Returned as text, in blocks from df or in bytes from dir, and sent as-is as the
		// free-space field.
		return origSpace;
	}
}
