/*
 * Client-side proxy that carries logon, logoff, password changes, token checks, configuration
 * lookups and extended-token requests to an ordered list of remote security servers over pooled
 * sockets. Public methods fill a SecValData or a token into a numbered JdeMsg.
 * processSecurityServerRequest and validateTokenOnSecServer then walk ssContext.servers, and
 * processLogon gives each server three attempts through sendMsg; the direct-socket helpers run
 * their own three-tries-per-server loops. Replies are decrypted packet by packet, each packet's
 * first byte giving its byte order, and become a SecurityServerProxyResponse whose login context
 * keeps the SecMsgHandle under "SecurityHandle" for later calls. The context, the installed
 * instance and the server-version flag are static, so every instance shares them.
 */
package com.brivoza.system.security.proxy;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetAssociatedKernelException;
import com.brivoza.system.net.JdeNetConnectionClosedException;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.SecurityServerLoginContext;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Vector;

import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

/**
 * Extends NotificationBroadcasterSupport so that sendNotification can emit a JMX Notification to
 * any listener registered on this object when the request path gives up on every server.
 */
public class SecurityServerProxyImpl extends NotificationBroadcasterSupport
		implements SecurityServer
{
	/**
	 * Shared by every instance and replaced by each constructor call. It supplies the server list,
	 * port, timeout, standalone flag, storage type, remote code page and remote OS read throughout
	 * the request paths.
	 */
	static SecurityServerProxyContext	ssContext	= null;
	private String						username;
	private String						environment;
	private String						role;
	private String						hostName;
	private ObjectName					objectName	= null;
	/**
	 * The single instance that install creates. InteropLogin and validateInteropToken send their
	 * login, token and logoff calls through this object, not through this.
	 */
	static SecurityServerProxyImpl		securityServer;
	/**
	 * Configuration names sent to the server by processGetConfiguration; the reply string for the
	 * first two is compared with "true", and for the language key any non-blank value counts.
	 */
	final static String	LDAP_AUTHENTICATION_KEY	= "LDAPAuthentication";
	final static String	LDAP_ROLEINLDAP_KEY		= "RoleInLdap";
	final static String	LDAP_LANGUAGE_KEY		= "LanguageAttri";
	/**
	 * Same text as the "*ALL" literal that validateTokenOnSecServer matches against each returned
	 * role.
	 */
	final static String	DEFAULT_ROLE			= "*ALL";
	final static int					MAX_PWD	= 40;		// Maximum pwd length
	/**
	 * SECVER_UNINITIALIZED and SECVER_ATLEAST9243 both equal 1, and secSvrPxyPwd starts at 1, so
	 * the == SECVER_UNINITIALIZED test in processSecurityServerRequest holds until the probe in
	 * chkSecSvrSupportLongPxyPwd stores 0. buildMsg sends 1 when the flag is at least 1, else 0.
	 */
	final static int	SECVER_UNINITIALIZED	= 1;		// Secsvr passw
															// uninitalized
	final static byte	SECVER_PRE9243			= 0;		// Secsvr passw prior
															// to
															// Tr9243
	final static byte	SECVER_ATLEAST9243		= 1;		// Secsvr passw
															// greater/equal
															// to Tr9243
	static int			secSvrPxyPwd			= SECVER_ATLEAST9243;
	private static E1Logger	sE1Logger	= JdeLog.getE1Logger(SecurityServerProxyImpl.class.getName());

	/**
	 * Creates the shared instance on the first call only; later calls return that same object and
	 * ignore pContextAttributes, so the context can't be changed through install once set.
	 */
	protected static SecurityServerProxyImpl install(Hashtable pContextAttributes)
	{
		if (securityServer == null)
		{
			securityServer = new SecurityServerProxyImpl(pContextAttributes);
		}
		return securityServer;
	}

	/**
	 * A null attribute table falls back to the no-argument SecurityServerProxyContext; either way
	 * the work continues in the context constructor below.
	 */
	protected SecurityServerProxyImpl(Hashtable pContextAttributes)
	{
		this(pContextAttributes == null ? new SecurityServerProxyContext()
				: new SecurityServerProxyContext(pContextAttributes));
	}

	/**
	 * Stores the context in the static field, so building any instance changes the context seen by
	 * all of them.
	 */
	protected SecurityServerProxyImpl(SecurityServerProxyContext pCtx)
	{
		ssContext = pCtx;
		try
		{
			// Registration happens only in a managed environment; otherwise objectName stays null,
			// and the notification blocks in processSecurityServerRequest end in their warning
			// handlers.
			if (E1AgentUtils.isRunningInSCFManagedEnviroment())
			{
				String tmpObjName = Server.getServer().registerRuntimeMetric(
						(Object) this, (String) null,
						"security_server_proxy");
				// A malformed name returned by registration leaves objectName null rather than
				// failing construction.
				objectName = ObjectName.getInstance(tmpObjName);
			}
		}
		catch (MalformedObjectNameException excp)
		{
			objectName = null;
		}
	}

	/**
	 * Stores the four history values on this instance. The requests below take their history from
	 * a UserHistInfo argument instead of these fields.
	 */
	public void setSecHistoryData(String pUsername, String pEnvironment,
			String pRole, String pHostName)
	{
		username = pUsername;
		environment = pEnvironment;
		role = pRole;
		hostName = pHostName;
	}

	/**
	 * pValData is not used.
	 */
	private void sendMsg(SecMsgHandle pHandle, SecValData pValData)
			throws JdeNetAssociatedKernelException, JdeNetException,
			InterruptedIOException, IOException
	{
		// Cleared on a closed connection or I/O failure so that the finally block hands the socket
		// back through checkinBad, not checkin.
		boolean returnPconFlag = true;
		JdeSocket pcon = null;
		try
		{
			// The host comes from the handle, while port and timeout come from the shared context,
			// so a handle only controls which server is used.
			pcon = JdeConnectionManager.getManager().checkout(pHandle.getHost(),
					ssContext.port, ssContext.timeout);
			pcon.setTimeout(ssContext.timeout);
			// After execute returns, the reply packets are read from this same JdeMsg by the
			// callers through getNumPackets and getPacket.
			pHandle.getJdeMsg().execute(pcon);
		}
		catch (JdeNetConnectionClosedException exception)
		{
			// The exception is rethrown after marking the socket bad; the retry decision belongs
			// to processLogon or processSecurityServerRequest.
			returnPconFlag = false;
			throw exception; // caught by the caller and deal with closed
								// connection situation accordingly
		}
		catch (IOException exception)
		{
			returnPconFlag = false;
			throw exception; // caught by the caller
		}
		finally
		{
			// Return connection to pool.
			if (pcon != null)
			{
				// Runs on success and failure alike, so every socket checked out is returned to
				// the pool exactly once; pcon stays null when checkout itself threw.
				if (returnPconFlag)
					JdeConnectionManager.getManager().checkin(pcon);
				else
					JdeConnectionManager.getManager().checkinBad(pcon);
				pcon = null;
			}
		}
	}

	/**
	 * Overload without history data; delegates with a null UserHistInfo so that no history string
	 * is appended.
	 */
	private void buildMsg(SecMsgHandle pHandle, SecValData pValData,
						  SecurityToken pToken) throws SecurityServerException
	{
		buildMsg(pHandle, pValData, pToken, null);
	}
	
	/**
	 * Appends the request body to the handle's JdeMsg in a fixed order: encrypted SecValData, a
	 * placeholder string, the local host name, the version byte, then an optional encrypted token
	 * and an optional history string.
	 */
	private void buildMsg(SecMsgHandle pHandle, SecValData pValData,
			SecurityToken pToken, UserHistInfo pUserHistInfo) throws SecurityServerException
	{
		try
		{
			JdeNetOutputStream nos = new JdeNetOutputStream();
			// The SecValData is written as UTF-16 little-endian; the server reads these bytes
			// after the encrypt step reverses on its side.
			nos.setEncoding("UTF-16LE");
			pValData.writeObject(nos);
			byte[] outb = nos.getBytes();
			nos.close();
			// encrypt is called without using a return value, so it transforms outb in place
			// before the bytes are added.
			JdeNetUtil.encrypt(outb);
			// Calls must be in exactly the following order.
			pHandle.getJdeMsg().addData(outb);
			// The placeholder keeps the host name and version byte at the positions the server
			// reads them from.
			pHandle.getJdeMsg().addData("junk"); // dummy
			pHandle.getJdeMsg().addUnicodeData(
					InetAddress.getLocalHost().getHostName());
			// With secSvrPxyPwd at 1 the byte sent is 1; after the probe stores 0 it is 0.
			int secSvrPwd = 0;
			if (secSvrPxyPwd >= SECVER_ATLEAST9243)
				secSvrPwd = 1;
			pHandle.getJdeMsg().addData((byte) secSvrPwd);
			if (pToken != null)
			{
				// The token is NUL-terminated before conversion, so the server receives a
				// terminated UTF-16 string.
				String token = pToken.getToken() + '\0';
				byte[] outtoken = null;
				try
				{
					outtoken = JdeNetUtil.getUnicodeBytes(token);
				}
				catch (UnsupportedEncodingException uee)
				{
					sE1Logger.severe(7, "LogOff: "+
						"Failure while coverting to Unicode in Security Kernel : ",
						null, null, uee);
					throw new SecurityServerException("Failure while coverting to " +
						"Unicode in Security Kernel");
				}
				JdeNetUtil.encrypt(outtoken);
				pHandle.getJdeMsg().addData(outtoken);
			}
			if (pUserHistInfo != null)
			{
				// The history travels as one string of username, environment, role and host name
				// joined by "|", for example "U|E|R|H".
				pHandle.getJdeMsg().addData(pUserHistInfo.getUsername()+"|"+ pUserHistInfo.getEnvironment()+"|"+ pUserHistInfo.getRole()+"|"+ pUserHistInfo.getHostName());
			}
		}
		catch (Exception e)
		{
			// Every exception raised while building, including the SecurityServerException thrown
			// above, ends in this handler and is only logged, so buildMsg returns normally and the
			// caller sends the message as built so far.
			sE1Logger.severe(7, "SecurityServer.buildMsg() Error: ", null,
					null, e);
		}
	}

	/**
	 * Overload without history data; delegates with a null UserHistInfo.
	 */
	private SecMsgHandle processLogon(int pMsgCode, SecValData pValData,
									  String host, SecurityToken pToken) throws SecurityServerException
	{
		return processLogon(pMsgCode, pValData, host, pToken, null);
	}
	
	/**
	 * Returns the handle whose JdeMsg now holds the reply packets, or throws
	 * SecurityServerException wrapping the last failure after the third attempt.
	 */
	private SecMsgHandle processLogon(int pMsgCode, SecValData pValData,
			String host, SecurityToken pToken, UserHistInfo pUserHistInfo) throws SecurityServerException
	{
		SecMsgHandle handle = null;
		Exception exception = null;
		// Each request gets three attempts against the same host. A new handle and JdeMsg are
		// built on every pass, so each attempt sends only its own data.
		for (int i = 0; i < 3; ++i)
		{
			handle = new SecMsgHandle(
					new JdeMsg(pMsgCode, 2, 0), host,
					ssContext.port);
			try
			{
				// token validation vs. password change by token vs. data request
				if (pMsgCode == 568
						|| pMsgCode == 582)
				{
					// Codes 568 and 582 send only the token; 586 sends the data and the token; any
					// other code sends the data without a token.
					buildTokenMsg(handle, pToken, pUserHistInfo);
				}
				else if (pMsgCode == 586)
				{
					buildMsg(handle, pValData, pToken, pUserHistInfo);
				}
				else
				{
					buildMsg(handle, pValData, null, pUserHistInfo);
				}
				// Any exception from building or sending, checked or not, is caught below and
				// counted as one failed attempt.
				sendMsg(handle, pValData);
			} // try
			catch (Exception e)
			{
				exception = e;
			}

			if (exception != null)
			{
				// Attempts 0 and 1 clear the error and loop again; attempt 2 turns it into a
				// SecurityServerException.
				if (i != 2) // not last attempt
				{
					exception = null;
					if (sE1Logger.isDebug())
					{
						StringBuffer sb = new StringBuffer(286);
						sb.append("Failed to connect to security server <");
						sb.append(host);
						sb.append(">, trying ");
						sb.append(i);
						sE1Logger.debug(7, sb.toString(), null, null,
								null);
					}
				}
				else
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("Could not reach security server <");
					sb.append(host);
					sb.append(">, ");
					sb.append(exception.getMessage());

					sE1Logger.severe(7, sb.toString(), null, null, null);

					throw new SecurityServerException(exception);
				}
			}
			else
			{
				break;
			}
		} // for

		// Only reached after a successful pass, because the third failure throws inside the loop.
		return handle;
	} // processLogon

	/**
	 * Probes a server with an empty message 553 and records in the static secSvrPxyPwd whether it
	 * replied with two or more packets, which later decides the version byte buildMsg sends.
	 */
	private void chkSecSvrSupportLongPxyPwd(String host, Integer port,
			Long timeout) throws SecurityServerException
	{
		JdeSocket pcon = null;
		Exception exception = null;
		boolean returnPconFlag = true;
		JdeMsg jdemsg = null;
		// Built once before the loop, so the same message object is executed on each of the up to
		// three attempts.
		jdemsg = new JdeMsg(553,
				JdeMsg.nUserData, 0);
		for (int i = 0; i < 3; ++i)
		{
			try
			{
				pcon = JdeConnectionManager.getManager().checkout(host, port,
						timeout);
				pcon.setTimeout(timeout);
				jdemsg.execute(pcon);
				// servers at 9.2.4.3 or higher return at least two packets
				int secSvrPwd = 0;
				// A reply of one packet gives 0; two or more packets give 1.
				if (jdemsg.getNumPackets() >= 2)
				{
					secSvrPwd = 1;
				}
				// Written to the shared static field, so this result affects every later request
				// from every instance.
				secSvrPxyPwd = secSvrPwd;
				if (secSvrPxyPwd >= SECVER_ATLEAST9243)
				{
					if (sE1Logger.isDebug())
					{
						StringBuffer sb = new StringBuffer(286);
						sb.append("Security server <");
						sb.append(host);
						sb.append("> is TR 9.2.4.3 or higher");
						sb.append(i);
						sE1Logger.debug(7, sb.toString(), null,
								null, null);
					}
				}
				else
				{
					if (sE1Logger.isDebug())
					{
						StringBuffer sb = new StringBuffer(286);
						sb.append("Security server <");
						sb.append(host);
						sb.append("> TR less than 9.2.4.3 ");
						sb.append(i);
						sE1Logger.debug(7, sb.toString(), null,
								null, null);
					}
				}
				// Leaves the loop on the first reply; later passes run only after a caught
				// exception.
				break;
			} // try
			catch (JdeNetConnectionClosedException excp)
			{
				returnPconFlag = false;
				exception = excp;
			}
			catch (JdeNetException excp)
			{
				// A JdeNetException leaves returnPconFlag true, so that socket goes back to the
				// pool through checkin.
				exception = excp;
			}
			catch (InterruptedIOException excp)
			{
				returnPconFlag = false;
				exception = excp;
			}
			catch (IOException excp)
			{
				returnPconFlag = false;
				exception = excp;
			}
			finally
			{
				// Return connection to pool.
				if (pcon != null)
				{
					if (returnPconFlag)
						JdeConnectionManager.getManager().checkin(pcon);
					else
						JdeConnectionManager.getManager().checkinBad(pcon);
					pcon = null;
				}
			}

			// general error processing.
			if (exception != null)
			{
				// Same three-attempt rule as processLogon: the first two failures are logged at
				// debug level and retried, the third throws.
				if (i != 2) // not last attempt
				{
					exception = null;
					if (sE1Logger.isDebug())
					{
						StringBuffer sb = new StringBuffer(286);
						sb.append("Failed to connect to security server <");
						sb.append(host);
						sb.append(">, trying ");
						sb.append(i);
						sE1Logger.debug(7, sb.toString(), null, null,
								null);
					}
				}
				else
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("Could not reach security server <");
					sb.append(host);
					sb.append(">, ");
					sb.append(exception.getMessage());
					sE1Logger.severe(7, sb.toString(), null, null, null);
					throw new SecurityServerException(exception);
				}
			}
		} // for
	} // chkSecSvrSupportLongPxyPwd

	/**
	 * Overload without history data; delegates with a null UserHistInfo.
	 */
	private SecurityServerResponse processSecurityServerRequest(SecMsgHandle pHandle,
			int pMsgCode, SecValData pValData, SecurityToken pToken) throws SecurityServerException
	{
		return processSecurityServerRequest(pHandle, pMsgCode, pValData, pToken, null);
	}
	
	/**
	 * Sends one request with code pMsgCode, to a new logon through processLogon when pHandle is
	 * null, otherwise over the host of the existing handle. It fails over across ssContext.servers
	 * and turns the reply into a response with status, security entries, token and a login context
	 * holding the handle; it returns null when no servers are configured.
	 */
	private SecurityServerResponse processSecurityServerRequest(SecMsgHandle pHandle,
			int pMsgCode, SecValData pValData, SecurityToken pToken, UserHistInfo pUserHistInfo) throws SecurityServerException
	{
		Exception exception = null;
		SecurityServerResponse response = null;
		// Stays 1 when the reply code matches none of the parsing branches below.
		int security_status = 1;
		SecurityToken outToken = null;
		// The length check runs only when the short user field is not null; an empty short user
		// falls back to the long user's length.
		if (pValData.sec.scuser != null)
		{ // not work with StandAlone version
			Vector v = new Vector(1);
			v.addElement(pValData.getSecurityEntry());
			int size = pValData.sec.scuser.length();
			if (size == 0)
			{
				size = pValData.sec.scluser.length();
			}
			// Example: a 300-character long user with an empty short user gives size 300, so a
			// status-1 response is returned without contacting any server.
			if ((size) > 256)
			{
				if (sE1Logger.isDebug())
				{
					sE1Logger.debug(2, "Error: User ID is too big. "+
							"Maximum size should be 256 characters.", null, null, null);
				}
				return (new SecurityServerProxyResponse(1, null, v));
			}
		}
		// In standalone mode no server is contacted: the user id and password are copied into the
		// system user and password fields and a status-0 response is returned.
		if (ssContext.isStandAlone())
		{
			Vector v = new Vector(1);
			pValData.sec.scsecusr = pValData.sec.scuser;
			pValData.sec.scsecpwd = pValData.sec.scowpwd;
			v.addElement(pValData.getSecurityEntry());
			sE1Logger.severe(7, "This is a StandAlone JAS, OW user id "+
					"and pwd are used as sys user id and pwd", null, null, null);
			return (new SecurityServerProxyResponse(0, null, v));
		}
		// Each pass covers one server; the first pass that raises no exception parses the reply
		// and breaks out.
		for (int i = 0; i < ssContext.servers.length; ++i)
		{
			try
			{
				// Probes the current server before the request while the version flag still equals
				// 1, which with the shared constants means on each pass until a probe stores 0.
				if (secSvrPxyPwd == SECVER_UNINITIALIZED)
				{
					chkSecSvrSupportLongPxyPwd(ssContext.servers[i], ssContext.port,
							ssContext.timeout);
				}
				if (pHandle == null)
				{
					// Only code 586 hands the token on to processLogon; every other code starts
					// its logon without one.
					if (pMsgCode != 586)
					{
						pHandle = processLogon(pMsgCode, pValData, ssContext.servers[i], null, pUserHistInfo);
					}
					else
					{
						pHandle = processLogon(pMsgCode, pValData, ssContext.servers[i], pToken, pUserHistInfo);
					}
				}
				else
				{
					// The handle from the earlier call is rebuilt around a new JdeMsg made from
					// its previous message and sent to that handle's own host and port, so on this
					// branch servers[i] appears only in the log text.
					pHandle = new SecMsgHandle(new JdeMsg(pHandle.getJdeMsg(), pMsgCode,
							JdeMsg.nUserData, 0), pHandle.getHost(), pHandle.getPort());
					// Codes 555 and 586 carry the token; other codes send the data alone.
					if (pMsgCode == 555
							|| pMsgCode == 586)
					{
						buildMsg(pHandle, pValData, pToken, pUserHistInfo);
					}
					else
					{
						buildMsg(pHandle, pValData, null, pUserHistInfo);
					}
					sendMsg(pHandle, pValData);
				}
			} // try
			catch (JdeNetAssociatedKernelException e)
			{
				// Code 555 skips the warning because it returns null just below.
				if (pMsgCode != 555)
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("SecurityServer <");
					sb.append(pHandle.getHost());
					sb.append("> has been re-bounced or re-cycled");
					sE1Logger.warn(7, sb.toString(), null, null, e);
				}
				// For 555 the caller gets null instead of an exception.
				if (pMsgCode == 555)
				{
					return null; // return to ask the user to check connection
				}
				else if (pMsgCode == 552)
				{
					// reconnect
					pHandle = processLogon(551, pValData,
							pHandle.getHost(), null, pUserHistInfo);
					if (sE1Logger.isDebug())
					{
						sE1Logger.debug(7, 
								"Trying to reconnect to the security server", null, null, 
								null);
					}
				}
				// The exception is kept even after a reconnect, so the loop still fails over; the
				// next pass then builds on the reconnected handle.
				exception = e;
			}
			catch (JdeNetException ne)
			{
				exception = ne;
			}
			catch (InterruptedIOException io)
			{
				exception = io;
			}
			catch (IOException ie)
			{
				exception = ie;
			}
			catch (SecurityServerException ss)
			{
				exception = ss;
			}
			// All caught failures end here; any other exception leaves the method directly.
			if (exception != null)
			{
				// Example with three servers: a failure on the first or second logs the failover
				// target and clears the error; only a failure on the third reaches the branch
				// below.
				if (i < (ssContext.servers.length - 1))
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("Could not reach security server <");
					sb.append(ssContext.servers[i]);
					sb.append(">, [STD] Failed over to ");
					sb.append(ssContext.servers[i + 1]);
					sE1Logger.severe(7, sb.toString(), null, null, null);
					exception = null;
				}
				else
				{
					sE1Logger.severe(7, "Attempts to all security server "+
							"failed. [STD] "+exception.getMessage(), null, null, null);

					StringBuffer sb = new StringBuffer(286);
					sb.append("Failed to contact a valid security server.  "+
							"The following security servers were used:\n");
					for (int j = 0; j < ssContext.servers.length; ++j)
					{
						sb.append(ssContext.servers[j]);
						sb.append(":");
						sb.append(ssContext.getPort());
						sb.append("\n");
					}
					// Any failure while building or sending the notification, including a null
					// objectName, is only logged as a warning, so the SecurityServerException
					// below is still thrown.
					try
					{
						String instanceName = objectName
								.getKeyProperty("instanceName");
						ObjectName newObjName = E1AgentUtils
								.createObjectNameForSmcNotification(objectName);
						if (newObjName != null)
						{
							Notification notif = new Notification(
									"com.brivoza.system.security.SecurityServerConnectFailed",
									newObjName, System.currentTimeMillis());
							notif.setUserData("Instance : "
									+ instanceName
									+ ":"
									+ E1Agent.getAgent().getHostName()
									+ ":"
									+ E1AgentUtils.getJdeAgentHome()
									+ "\r\n" + sb.toString());
							sendNotification(notif);
						}
						else
						{	
							sE1Logger.warn(7, "SMC Monitor Notification Failed "+
								"with error: ObjectName is null", null, null, null);
						}
					}
					catch (Throwable t)
					{
						sE1Logger.warn(7, "SMC Monitor Notification Failed "+
								"with error: "+t.getMessage(), null, null, null);
					}
					// Wraps only the message text of the last failure, not the exception itself.
					throw new SecurityServerException("FAILURE: " + exception.getMessage());
				}
			}
			else
			{
				// A reply with no packets is treated as a failure rather than an empty result.
				int num_packets = pHandle.getJdeMsg().getNumPackets();
				if (num_packets == 0)
					throw new SecurityServerException("FAILURE: "+
							"Security Kernel has returned zero packet");
				JdeNetInputStream nis = null;
				// Collects the security entries whose status passes isValidStatus; it stays empty
				// for every code except 575.
				Vector result = new Vector(10, 10);
				try
				{
					// For 575 (the code login sends) every packet but the last is a SecValData,
					// and the last holds the token.
					if (pMsgCode == 575)
					{
						// One packet per horizontal signon, the last packet holds the token.
						for (int j = 0; j < (num_packets - 1); ++j)
						{
							byte packetData[] = (((JdeDataPacket) pHandle.getJdeMsg().getPacket(j))
									.getData());
							JdeNetUtil.encrypt(packetData);
							// The first byte of each decrypted packet gives the byte order; 1
							// selects UTF-16BE, any other value UTF-16LE, and the same byte gives
							// the alignment flag to readObject.
							int or = JdeNetUtil.getByteOrder(packetData[0]);
							if (or == 1)
							{
								nis = new JdeNetInputStream(packetData, "UTF-16BE");
							}
							else
							{
								nis = new JdeNetInputStream(packetData, "UTF-16LE");
							}
							nis.setByteOrder(or);
							SecValData tmp = SecValData.readObject(nis,
									JdeNetUtil.isNatualAlignment(packetData[0]));
							// take the returned user only when it differs from the role
							if (!tmp.sec.scuser.equalsIgnoreCase(tmp.role))
							{
								pValData.setOneWorldUser(tmp.sec.scuser);
								pValData.setOneWorldLongUser(tmp.sec.scluser);
							}
							nis.close();
							// The entry is checked and added before the status remapping below, so
							// a status-8 entry is still included.
							if (isValidStatus(tmp.status))
							{
								result.addElement(tmp.getSecurityEntry());
							}
							// Example: a last packet with status 8 is added to result, then
							// becomes 13, so the response reports 13.
							if (tmp.status == 8)
							{
								tmp.status = 13;
							}
							// Status 15 logs and broadcasts a notification, but parsing continues
							// and no exception is thrown for it.
							if (tmp.status == 15)
							{
								sE1Logger.severe(7, 
										" Security System Failure. Please see Security "+
										"Server logs for details", null, null, null);
								// Notify the administrator that the Security
								// Kernel has encountered a failure.
								StringBuffer sb = new StringBuffer(286);
								sb.append("Failed to contact a valid security "+
										"server.  The following security servers "+
										"were used:\n");
								for (int k = 0; k < ssContext.servers.length; ++k)
								{
									sb.append(ssContext.servers[k]);
									sb.append(":");
									sb.append(ssContext.getPort());
									sb.append("\n");
								}
								try
								{
									String instanceName = objectName
											.getKeyProperty("instanceName");
									ObjectName newObjName = E1AgentUtils
											.createObjectNameForSmcNotification(objectName);
									if (newObjName != null)
									{
										Notification notif = new Notification(
												"com.brivoza.system.security.SecurityServerConnectFailed",
												newObjName, System.currentTimeMillis());
										notif.setUserData("Instance : "+instanceName+
											":"+E1Agent.getAgent().getHostName()+
											":"+E1AgentUtils.getJdeAgentHome()+
											"\r\n"+sb.toString());
										sendNotification(notif);
									}
									else
									{
										sE1Logger.warn(7, "SMC Monitor "+
												"Notification Failed with because "+
												"ObjectName is null", null, null, null);
									}
								}
								catch (Throwable t)
								{
									sE1Logger.warn(7, "SMC Monitor Notification "+
											"Failed with error: "+t.getMessage(), null, null, 
											null);
								}
							} // if security status is 15
							// Overwritten on each packet, so the response carries the status of
							// the last entry packet.
							security_status = tmp.status;
						} // for each packet
						// The last packet is decrypted in place and read as UTF-16 little-endian
						// text to form the returned token.
						byte[] tokenarray = ((JdeDataPacket) pHandle.getJdeMsg().getPacket(num_packets - 1)).getData();
						JdeNetUtil.encrypt(tokenarray);
						try
						{
							String token = new String(tokenarray, "UTF-16LE");
							outToken = new SecurityToken(token);
						}
						catch (UnsupportedEncodingException exp)
						{
							sE1Logger.severe(7, "Failure while coverting "+
									"token to Unicode in Security Kernel : ", null, null, exp);
							throw new SecurityServerException("Failure while coverting token "+
									"to Unicode in Security Kernel");
						}
					}
					else if (pMsgCode == 554
							|| pMsgCode == 552
							|| pMsgCode == 586)
					{
						// These codes read only packet 0; result stays empty and no token is set.
						byte packetData[] = (((JdeDataPacket) pHandle.getJdeMsg().getPacket(0))
								.getData());
						JdeNetUtil.encrypt(packetData);
						int or = JdeNetUtil.getByteOrder(packetData[0]);
						nis = null;
						if (or == 1)
						{
							nis = new JdeNetInputStream(packetData, "UTF-16BE");
						}
						else
						{
							nis = new JdeNetInputStream(packetData, "UTF-16LE");
						}
						nis.setByteOrder(or);
						SecValData tmp = SecValData.readObject(nis, JdeNetUtil
								.isNatualAlignment(packetData[0]));
						if (!tmp.sec.scuser.equalsIgnoreCase(tmp.role))
						{
							pValData.setOneWorldUser(tmp.sec.scuser);
							pValData.setOneWorldLongUser(tmp.sec.scluser);
						}
						security_status = tmp.status;
					}
					else if (pMsgCode == 555)
					{
						// A logoff reply is reported as status 0 whatever its packets contain.
						security_status = 0;
					}
				}
				catch (IOException io)
				{
					throw new SecurityServerException(io, "IO: read data failed " + io);
				}
				// The handle is stored under "SecurityHandle", which logoff and the password
				// change methods read back to reuse the connection state.
				Hashtable ht = new Hashtable();
				ht.put("SecurityHandle", pHandle);
				SecurityServerLoginContext loginctx = null;
				{
					// The context keeps the short password when it is non-empty, otherwise the
					// long one.
					loginctx = new SecurityServerLoginContext(pValData.sec.scuser,
							pValData.sec.scowpwd.length() > 0 ? pValData.sec.scowpwd
									: pValData.sec.scowlpwd, outToken, ht,
							pValData.sec.scluser);
				}
				response = new SecurityServerProxyResponse(security_status,
						loginctx, result, outToken, pValData.sec.scuser,
						pValData.sec.scuser);
				// Ends the failover loop after the first server that answered.
				break;
			}
		} // for each server

		// Null only when ssContext.servers is empty, because every other path returns, throws or
		// breaks with a response set.
		return response;
	}

	/**
	 * Reads the byte-order byte, skips three more bytes when extra is true, reads an int in that
	 * byte order and maps its decimal text to an encoding name through JdeUtil.getEncoding.
	 */
	private String getRemoteCodePage(byte pData[], boolean extra)
			throws IOException
	{
		JdeNetInputStream nis = new JdeNetInputStream(pData);
		byte or = nis.readByte();
		if (extra)
		{
			nis.readByte();
			nis.readByte();
			nis.readByte();
		}
		nis.setByteOrder(JdeNetUtil.getByteOrder(or));
		int remote = nis.readInt();
		nis.close();
		return JdeUtil.getEncoding(String.valueOf(remote));
	}

	public SecurityServerResponse login(String pUserName, String pPassword)
			throws SecurityServerException
	{
		return login(pUserName, pPassword, null);
	}
	
	/**
	 * Splits the user name and password into short or long fields by length and sends request 575
	 * to a new logon, with history data when given.
	 */
	public SecurityServerResponse login(String pUserName, String pPassword,
			UserHistInfo pUserHistInfo) throws SecurityServerException
	{
		SecValData s = new SecValData(ssContext.getStorageType(),
				ssContext.getRemoteCP(), ssContext.getRemoteOS());
		if (pUserName != null)
		{
			int namelen = pUserName.length();
			// Example: a 5-character name fills only the short field, an 8-character name fills
			// both, and a 12-character name fills only the long field.
			if (namelen <= 10)
			{
				if (namelen < 6)
				{
					s.setOneWorldUser(pUserName);
				}
				else
				{
					s.setOneWorldUser(pUserName);
					s.setOneWorldLongUser(pUserName);
				}
			}
			else
			{
				s.setOneWorldLongUser(pUserName);
			}
		}
		if (pPassword != null)
		{
			int pwdlen = pPassword.length();
			// Passwords of up to 10 characters go in the short field, longer ones only in the long
			// field.
			if (pwdlen <= 10)
			{
				s.setOneWorldPassword(pPassword);
			}
			else
			{
				s.setOneWorldLongPassword(pPassword);
			}
		}
		// A null handle makes processSecurityServerRequest start a fresh logon on each server in
		// turn.
		return processSecurityServerRequest(null, 575, s, null, pUserHistInfo);
	}

	/**
	 * Sends request 555 over the handle stored in the login context, with user and password fields
	 * rebuilt from that context.
	 */
	public SecurityServerResponse logoff(SecurityServerLoginContext pLoginContext)
			throws SecurityServerException
	{
		String userName = pLoginContext.getUser();
		String password = pLoginContext.getPassword();
		String longUserName = pLoginContext.getLongUser();
		// The cast assumes the context's loggedin table holds the SecMsgHandle stored by
		// processSecurityServerRequest or validateTokenOnSecServer.
		SecMsgHandle handle = (SecMsgHandle) pLoginContext
				.getLoggedinInfo().get("SecurityHandle");
		SecValData s = new SecValData(ssContext.getStorageType(),
				ssContext.getRemoteCP(), ssContext.getRemoteOS());
		// A short name of up to 10 characters fills the short field, plus the long field when it
		// has 6 or more characters and a long name exists; otherwise only the long name is used.
		if (userName != null && userName.length() <= 10)
		{
			int clen = userName.length();
			if (clen < 6)
			{
				s.setOneWorldUser(userName);
			}
			else
			{
				s.setOneWorldUser(userName);
				if (longUserName != null)
				{
					s.setOneWorldLongUser(longUserName);
				}
			}
		}
		else if (longUserName != null)
		{
			s.setOneWorldLongUser(longUserName);
		}
		if (password != null)
		{
			int pwdlen = password.length();
			if (pwdlen <= 10)
			{
				s.setOneWorldPassword(password);
			}
			else
			{
				s.setOneWorldLongPassword(password);
			}
		}
		// If the server kernel has been restarted, this call returns null instead of throwing.
		return processSecurityServerRequest(handle, 555, s,
				pLoginContext.getSecurityToken());
	}

	/**
	 * Sends request 586 with the new password and the token. With no login context the handle is
	 * null, so processSecurityServerRequest starts a fresh logon that carries the token.
	 */
	public SecurityServerResponse changePasswordForPwdReset(
			SecurityServerLoginContext pLoginCtx, String pOwUserName,
			SecurityToken pSecToken, String pNewPassword)
			throws SecurityServerException
	{
		SecMsgHandle handle = null;
		if (pLoginCtx != null)
		{
			handle = (SecMsgHandle) pLoginCtx.getLoggedinInfo().get(
					("SecurityHandle"));
		}
		SecValData s = new SecValData(ssContext.getStorageType(),
				ssContext.getRemoteCP(), ssContext.getRemoteOS());
		if (pOwUserName != null)
		{
			int clen = pOwUserName.length();
			if (clen <= 10)
			{
				if (clen < 6)
				{
					s.setOneWorldUser(pOwUserName);
				}
				else
				{
					s.setOneWorldUser(pOwUserName);
					s.setOneWorldLongUser(pOwUserName);
				}
			}
			else
			{
				s.setOneWorldLongUser(pOwUserName);
			}
		}
		if (pNewPassword != null)
		{
			int pwdlen = pNewPassword.length();
			if (pwdlen <= 10)
			{
				// Only the new-password fields are filled; no old password is sent on this path.
				s.setNewOneWorldPassword(pNewPassword);
			}
			else
			{
				s.setNewOneWorldLongPassword(pNewPassword);
			}
		}
		return processSecurityServerRequest(handle,
				586, s, pSecToken);
	} // changePasswordForPwdReset

	/**
	 * Sends request 552 with old and new passwords, reusing the login context's handle when one is
	 * given; a closed kernel connection on that handle triggers a reconnect with code 551 inside
	 * processSecurityServerRequest.
	 */
	public SecurityServerResponse changePassword(
			SecurityServerLoginContext pLoginCtx, String pOwUserName,
			String pOldPassword, String pNewPassword)
			throws SecurityServerException
	{
		SecMsgHandle handle = null;
		if (pLoginCtx != null)
		{
			handle = (SecMsgHandle) pLoginCtx.getLoggedinInfo().get(
					("SecurityHandle"));
		}

		SecValData s = new SecValData(ssContext.getStorageType(),
				ssContext.getRemoteCP(), ssContext.getRemoteOS());
		if (pOwUserName != null)
		{
			int clen = pOwUserName.length();
			if (clen <= 10)
			{
				if (clen < 6)
				{
					s.setOneWorldUser(pOwUserName);
				}
				else
				{
					s.setOneWorldUser(pOwUserName);
					s.setOneWorldLongUser(pOwUserName);
				}
			}
			else
			{
				s.setOneWorldLongUser(pOwUserName);
			}
		}
		if (pOldPassword != null)
		{
			int pwdlen = pOldPassword.length();
			if (pwdlen <= 10)
			{
				s.setOneWorldPassword(pOldPassword);
			}
			else
			{
				s.setOneWorldLongPassword(pOldPassword);
			}
		}
		if (pNewPassword != null)
		{
			int pwdlen = pNewPassword.length();
			if (pwdlen <= 10)
			{
				s.setNewOneWorldPassword(pNewPassword);
			}
			else
			{
				s.setNewOneWorldLongPassword(pNewPassword);
			}
		}
		return processSecurityServerRequest(handle,
				552, s, null);
	}

	/**
	 * Thin wrapper: code 560 through validateExternalUser.
	 */
	public boolean validateInteropUser(String pUserName, String pPassword)
			throws SecurityServerException
	{
		return validateExternalUser(pUserName, pPassword,
				560);
	}

	/**
	 * Thin wrapper: code 559 through validateExternalUser.
	 */
	public boolean validateXMLUser(String pUserName, String pPassword)
			throws SecurityServerException
	{
		return validateExternalUser(pUserName, pPassword,
				559);
	}

	/**
	 * Tries each server up to three times and returns on the first reply; it throws only when the
	 * last server also fails all three attempts, and returns false when no servers are configured.
	 */
	private boolean validateExternalUser(String pUserName, String pPassword,
			int pMsgType) throws SecurityServerException
	{
		// The message is built once and executed again on every attempt and every server.
		JdeMsg jdemsg = new JdeMsg(pMsgType, JdeMsg.nUserData, 0);
		jdemsg.addData(pUserName);
		jdemsg.addData(pPassword);
		JdeSocket pcon = null;
		Exception exception = null;
		boolean returnPconFlag = true;
		for (int i = 0; i < ssContext.servers.length; ++i)
		{
			// A reply of any kind returns from both loops at once; only the caught network and I/O
			// exceptions lead to another attempt.
			for (int j = 0; j < 3; ++j)
			{
				try
				{
					pcon = JdeConnectionManager.getManager().checkout(ssContext.servers[i],
							ssContext.port,	ssContext.timeout);
					pcon.setTimeout(ssContext.timeout);
					jdemsg.execute(pcon);
					byte[] returnStatus = ((JdeDataPacket) jdemsg.getPacket(0)).getData();
					// A first status byte of zero is the only outcome that returns true. Any other
					// status returns false at once, without asking any server again.
					if (returnStatus[0] == 0)
					{
						return true;
					}
					return false;
				} // try
				catch (JdeNetConnectionClosedException excp)
				{
					returnPconFlag = false;
					exception = excp;
				}
				catch (JdeNetException excp)
				{
					exception = excp;
				}
				catch (InterruptedIOException excp)
				{
					returnPconFlag = false;
					exception = excp;
				}
				catch (IOException excp)
				{
					returnPconFlag = false;
					exception = excp;
				}
				finally
				{
					// Return connection to pool.
					if (pcon != null)
					{
						if (returnPconFlag)
							JdeConnectionManager.getManager().checkin(pcon);
						else
							JdeConnectionManager.getManager().checkinBad(pcon);
						pcon = null;
					}
				}
				if (exception != null && sE1Logger.isDebug())
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("Failed to connect to security server ");
					sb.append(ssContext.servers[i]);
					sb.append(", [Interop/XML]trying ");
					sb.append(j);

					sE1Logger.debug(7, sb.toString(), null, null, null);
				}
			}
			// Checked after all three attempts on a server; if the last one failed, the server is
			// given up, and on the last server the failure is thrown.
			if (exception != null)
			{
				if (i >= (ssContext.servers.length - 1))
				{
					sE1Logger.severe(7, "Attempt to all security servers "+
							"failed.  [Interop/XML]", null, null, null);
					throw new SecurityServerException(exception);
				}
				else
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("Could not talk to security server ");
					sb.append(ssContext.servers[i]);
					sb.append(", [Interop/XML] ");
					sb.append(exception.getMessage());

					sE1Logger.severe(7, sb.toString(), null, null, exception);
					exception = null;
				}
			}
		}
		return false;
	}

	/**
	 * 
	 * This function is used by <code>InteropLoginService</code> for generating
	 * the extended token with the source token to do a horizontal login.
	 */
	public SecurityServerResponse InteropLogin(String userName, String password)
			throws SecurityServerException
	{
		return InteropLogin(userName, password, null);
	}
	
	/**
	 * 
	 * This function is used by <code>InteropLoginService</code> for generating
	 * the extended token with the source token to do a horizontal login.
	 */
	
	public SecurityServerResponse InteropLogin(String userName, String password,
		UserHistInfo pUserHistInfo) throws SecurityServerException
	{
		// 32 random bytes serve as the key sent with the extended-token request.
		byte[] tokenPwd = new byte[32];
		new SecureRandom().nextBytes(tokenPwd);
		SecurityServerResponse response = null;
		// InteropLogin works through the installed instance, so install must have been called
		// first.
		if (securityServer == null)
		{
			throw new SecurityServerException("Security Server has not been installed");
		}
		response = securityServer.login(userName, password, pUserHistInfo);
		// The session opened by the login is closed at once; only the validity flag and the
		// extended token are used afterwards.
		securityServer.logoff(response.getLoginContext());
		if (response.isLoginValid())
		{
			// The server is asked for the extended token only after a valid login, with the same
			// user name and password.
			SecurityToken xToken = getExtendedTokenByPwd(userName, password,
					tokenPwd);
			response.setToken(xToken);
		}
		return response;
	}

	public boolean isLDAPAuthenticationEnabled(String userName, String password)
			throws SecurityServerException
	{
		boolean retval = false;
		String value = processGetConfiguration(userName, password,
				LDAP_AUTHENTICATION_KEY, null);
		// The comparison is case-insensitive, so "TRUE" and "True" also give true.
		if ("true".compareToIgnoreCase(value) == 0)
		{
			retval = true;
		}
		return retval;
	}

	public boolean isRoleRelationshipInLDAP(String userName, String password)
			throws SecurityServerException
	{
		boolean retval = false;
		String value = processGetConfiguration(userName, password,
				LDAP_ROLEINLDAP_KEY, null);
		if ("true".compareToIgnoreCase(value) == 0)
		{
			retval = true;
		}
		return retval;
	}

	public boolean isLanguageInLDAP(String userName, String password)
			throws SecurityServerException
	{
		boolean retval = false;
		String value = processGetConfiguration(userName, password,
				LDAP_LANGUAGE_KEY, null);
		// Any non-blank value counts as enabled, whatever its text.
		if (value != null && value.trim().length() > 0)
		{
			retval = true;
		}
		return retval;
	}

	/**
	 * Asks the servers for one configuration value, authenticated by user name and password or,
	 * when pToken is given, by the token alone. Each server gets up to three attempts and the
	 * first reply decides the result.
	 */
	private String processGetConfiguration(String pUserName, String pPassword,
			String pConfiguration, SecurityToken pToken)
			throws SecurityServerException
	{
		JdeMsg jdemsg = null;
		JdeSocket pcon = null;
		Exception exception = null;
		boolean returnPconFlag = true;
		// The request is built once before the loops and re-executed on each attempt.
		if (pToken == null)
		{
			jdemsg = buildLDAPConfigMsg(pUserName, pPassword, pConfiguration);
		}
		else
		{
			jdemsg = buildLDAPConfigMsgByToken(pToken, pConfiguration);
		}
		for (int i = 0; i < ssContext.servers.length; ++i)
		{
			for (int j = 0; j < 3; ++j)
			{
				try
				{
					pcon = JdeConnectionManager.getManager().checkout(ssContext.servers[i],
							ssContext.port,	ssContext.timeout);
					pcon.setTimeout(ssContext.timeout);
					jdemsg.execute(pcon);
					// Packet 0 carries the status as Unicode text; example: "0" or "13" passes
					// isValidStatus, while "15" makes the method throw.
					int status = Integer.parseInt(((JdeUnicodePacket) jdemsg
							.getPacket(0)).getString());
					if (!isValidStatus(status))
					{
						sE1Logger.severe(7, "Failure in retrieving "+
								"configuration from Security Kernel",null, null, null);
						throw new SecurityServerException("Failure in retrieving "+
								"configuration from Security Kernel");
					}
					// Packet 1 holds the configuration value as a Unicode string.
					String returnvalue = ((JdeUnicodePacket) jdemsg.getPacket(1))
							.getString();
					return returnvalue;
				} // try
				catch (JdeNetConnectionClosedException excp)
				{
					returnPconFlag = false;
					exception = excp;
				}
				catch (JdeNetException excp)
				{
					exception = excp;
				}
				catch (InterruptedIOException excp)
				{
					returnPconFlag = false;
					exception = excp;
				}
				catch (IOException excp)
				{
					returnPconFlag = false;
					exception = excp;
				}
				finally
				{
					// Return connection to pool.
					if (pcon != null)
					{
						if (returnPconFlag)
							JdeConnectionManager.getManager().checkin(pcon);
						else
							JdeConnectionManager.getManager().checkinBad(pcon);
						pcon = null;
					}
				}
				if (exception != null && sE1Logger.isDebug())
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("Failed to connect to security server ");
					sb.append(ssContext.servers[i]);
					sb.append(", [Interop/XML]trying ");
					sb.append(j);

					sE1Logger.debug(7, sb.toString(), null, null, null);
				}
			}
			if (exception != null)
			{
				if (i >= (ssContext.servers.length - 1))
				{
					sE1Logger.severe(7, "Attempt to all security servers "+
							"failed.  [processGetConfiguration]", null, null, null);
					throw new SecurityServerException(exception);
				}
				else
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("Could not talk to security server ");
					sb.append(ssContext.servers[i]);
					sb.append(", [Interop/XML] ");
					sb.append(exception.getMessage());
					sE1Logger.severe(7, sb.toString(), null, null, null);
					exception = null;
				}
			}
		}
		// Reached only when no servers are configured.
		return null;
	}

	/**
	 * Request 567: user name as Unicode, password NUL-terminated, converted to Unicode bytes and
	 * encrypted in place, then the configuration key as Unicode.
	 */
	private JdeMsg buildLDAPConfigMsg(String pUserName, String pPassword,
			String pConfiguration) throws SecurityServerException
	{
		JdeMsg jdemsg = null;
		jdemsg = new JdeMsg(567, JdeMsg.nUserData,
				0);
		jdemsg.addUnicodeData(pUserName);
		String pwd = pPassword + '\0';
		byte[] outb = null;
		try
		{
			outb = JdeNetUtil.getUnicodeBytes(pwd);
		}
		catch (UnsupportedEncodingException uee)
		{
			sE1Logger.severe(7, "Failure while coverting to Unicode in Security Kernel : ",
					null, null, uee);
			throw new SecurityServerException(
				"Failure while coverting to Unicode in Security Kernel");
		}
		JdeNetUtil.encrypt(outb);
		jdemsg.addData(outb);
		jdemsg.addUnicodeData(pConfiguration);
		return jdemsg;
	}

	/**
	 * Statuses 0, 8, 13 and 14 count as success; every other value fails.
	 */
	private boolean isValidStatus(int status)
	{
		if (!(status == 0 || status == 8 || status == 13 || status == 14))
		{
			return false;
		}
		return true;
	}

	/**
	 * @see com.brivoza.system.security.SecurityServer#isLDAPAuthenticationEnabled
	 */
	public boolean isLDAPAuthenticationEnabled(SecurityToken pToken)
			throws SecurityServerException
	{
		boolean retval = false;
		// User name and password are null because the token variant builds its request from the
		// token alone.
		String value = processGetConfiguration(null, null,
				LDAP_AUTHENTICATION_KEY, pToken);
		if ("true".compareToIgnoreCase(value) == 0)
		{
			retval = true;
		}
		return retval;
	}

	/**
	 * @see com.brivoza.system.security.SecurityServer#isRoleRelationshipInLDAP
	 */
	public boolean isRoleRelationshipInLDAP(SecurityToken pToken)
			throws SecurityServerException
	{
		boolean retval = false;
		String value = processGetConfiguration(null, null, LDAP_ROLEINLDAP_KEY,
				pToken);
		if ("true".compareToIgnoreCase(value) == 0)
		{
			retval = true;
		}
		return retval;
	}

	/**
	 * @see com.brivoza.system.security.SecurityServer#isLanguageInLDAP
	 */
	public boolean isLanguageInLDAP(SecurityToken pToken)
			throws SecurityServerException
	{
		boolean retval = false;
		String value = processGetConfiguration(null, null, LDAP_LANGUAGE_KEY,
				pToken);
		if (value != null && value.trim().length() > 0)
		{
			retval = true;
		}
		return retval;
	}

	/**
	 * Request 571: the NUL-terminated token as Unicode bytes encrypted in place, followed by the
	 * configuration key as Unicode.
	 */
	private JdeMsg buildLDAPConfigMsgByToken(SecurityToken pToken,
			String pConfiguration) throws SecurityServerException
	{
		JdeMsg jdemsg = null;
		byte[] buf = null;
		jdemsg = new JdeMsg(571,
				JdeMsg.nUserData, 0);
		String token = pToken.getToken() + '\0';
		try
		{
			buf = JdeNetUtil.getUnicodeBytes(token);
		}
		catch (UnsupportedEncodingException uee)
		{
			sE1Logger.severe(7, "Failure while coverting to Unicode in Security Kernel : ",
					null, null, uee);
			throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
		}
		JdeNetUtil.encrypt(buf);
		jdemsg.addData(buf);
		jdemsg.addUnicodeData(pConfiguration);
		return jdemsg;
	}

	/**
	 * @see SecurityServer#validateToken
	 */
	public SecurityServerResponse validateToken(SecurityToken pToken)
			throws SecurityServerException
	{
		return validateToken(pToken, null);
	}
	
	/**
	 * @see SecurityServer#validateToken
	 */
	public SecurityServerResponse validateToken(SecurityToken pToken, UserHistInfo pUserHistInfo)
			throws SecurityServerException
	{
		return validateTokenOnSecServer(pToken, null,
				568, pUserHistInfo);
	}

	/**
	 * @see SecurityServer#validateSignOnToken
	 */
	public SecurityServerResponse validateSignOnToken(SecurityToken pToken,
			Vector pRoles) throws SecurityServerException
	{
		return validateSignOnToken(pToken, pRoles, null);
	}
	
	/**
	 * @see SecurityServer#validateSignOnToken
	 */
	public SecurityServerResponse validateSignOnToken(SecurityToken pToken,
		Vector pRoles, UserHistInfo pUserHistInfo) throws SecurityServerException
	{
		return validateTokenOnSecServer(pToken, pRoles,
				582, pUserHistInfo);
	}

	// validateSignOnToken and validateToken share this function.
	private SecurityServerResponse validateTokenOnSecServer(SecurityToken pToken,
			Vector pRoles, int msgType) throws SecurityServerException
	{
		return validateTokenOnSecServer(pToken, pRoles, msgType, null);
	}
	
	/**
	 * Sends the token with code 568 or 582 to each server in turn through processLogon and reads
	 * every reply packet as a SecValData. It returns a response whose login context holds the
	 * returned user names and the handle.
	 */
	private SecurityServerResponse validateTokenOnSecServer(SecurityToken pToken,
		Vector pRoles, int msgType, UserHistInfo pUserHistInfo) throws SecurityServerException
	{
		SecMsgHandle handle = null;
		Exception exception = null;
		SecurityServerResponse response = null;
		// Starts as the message code but is overwritten by each packet's status, so a reply of one
		// or more packets reports the last packet's status.
		int security_status = msgType;
		String streturnName = null;
		String stReturnLongName = null;
		// Token validation is not available in standalone mode, unlike logon, which returns a
		// local response.
		if (ssContext.isStandAlone())
		{
			sE1Logger.severe(7, "This is a standalone version, this "+
					"version does not support token validation", null, null, null);
			throw new SecurityServerException("This standalone version does not support "+
					"token validation");
		}
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(7, "Validate token with msgType = "+msgType, null, 
					null, null);
		}
		for (int i = 0; i < ssContext.servers.length; ++i)
		{
			try
			{
				// pass in null for SecValData as token messages carry only the token
				handle = processLogon(msgType, null, ssContext.servers[i], pToken, pUserHistInfo);
			} // try
			catch (Exception ne)
			{
				// Every exception from processLogon, which has already made three attempts, counts
				// as this server's failure.
				exception = ne;
			}
			if (exception != null)
			{
				if (i < (ssContext.servers.length - 1))
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("Could not reach security server <");
					sb.append(ssContext.servers[i]);
					sb.append(">, [STD] Failed over to ");
					sb.append(ssContext.servers[i + 1]);

					sE1Logger.severe(7, sb.toString(), null, null, exception);
					exception = null;
				}
				else
				{
					sE1Logger.severe(7, "Attempts to all security server failed. [STD] "+exception.getMessage(),
							null, null, exception);
					throw new SecurityServerException("FAILURE: " + exception.getMessage());
				}
			}
			else
			{
				int numPackets = handle.getJdeMsg().getNumPackets();
				if (numPackets == 0)
				{
					// A reply with no packets returns null, unlike processSecurityServerRequest,
					// which throws in this case.
					return response;
				}
				Vector result = new Vector(10, 10);
				try
				{
					for (int j = 0; j < numPackets; ++j)
					{
						byte packetData[] = (((JdeDataPacket) handle.getJdeMsg().getPacket(j))
								.getData());
						JdeNetUtil.encrypt(packetData);
						int or = JdeNetUtil.getByteOrder(packetData[0]);
						JdeNetInputStream nis = null;
						if (or == 1)
						{
							nis = new JdeNetInputStream(packetData, "UTF-16BE");
						}
						else
						{
							nis = new JdeNetInputStream(packetData, "UTF-16LE");
						}
						nis.setByteOrder(or);
						SecValData tmp = SecValData.readObject(nis, JdeNetUtil
								.isNatualAlignment(packetData[0]));
						nis.close();
						security_status = tmp.status;
						// For 568, or when no roles were passed, the valid entries are collected
						// and the returned name comes from the packet whose role is "*ALL".
						if (pRoles == null || msgType == 568)
						{
							if (isValidStatus(tmp.status))
							{
								result.addElement(tmp.getSecurityEntry());
							}
							if ("*ALL".equals(tmp.role))
							{
								streturnName = tmp.getSecurityEntry().getUser();
								stReturnLongName = tmp.sec.scluser;
							}
						}
						else
						{
							// With roles passed for 582, each packet overwrites the names, so the
							// last packet supplies them and result stays empty.
							streturnName = tmp.getSecurityEntry().getUser();
							stReturnLongName = tmp.sec.scluser;
						}
					} // for each payload
				}
				catch (IOException io)
				{
					throw new SecurityServerException(io,
						"Read data failed when communicating with Security Kernel" + io);
				}
				Hashtable h = new Hashtable();
				h.put("SecurityHandle", handle);
				SecurityServerLoginContext loginctx = new SecurityServerLoginContext(
						streturnName, null, pToken, h, stReturnLongName);
				// The response carries the collected entries in the first case and the caller's
				// own pRoles in the second.
				if (pRoles == null || msgType == 568)
				{
					response = new SecurityServerProxyResponse(security_status, loginctx,
							result, pToken, streturnName, streturnName);
				}
				else
				{
					response = new SecurityServerProxyResponse(security_status, loginctx,
							pRoles, pToken, streturnName, streturnName);
				}
				break;
			}
		} // for each server
		return response;
	}

	// validateSignOnToken and validateToken share this function.
	private void buildTokenMsg(SecMsgHandle pHandle, SecurityToken pToken) throws SecurityServerException
	{
		buildTokenMsg(pHandle, pToken, null);
	}
		
	/**
	 * Fills the handle's JdeMsg for token requests: the encrypted NUL-terminated token, the local
	 * host name and, when given, the "|"-joined history string.
	 */
	private void buildTokenMsg(SecMsgHandle pHandle, SecurityToken pToken, UserHistInfo pUserHistInfo) throws SecurityServerException
	{
		byte[] outb = null;
		try
		{
			String token = pToken.getToken() + '\0';
			try
			{
				outb = JdeNetUtil.getUnicodeBytes(token);
			}
			catch (UnsupportedEncodingException uee)
			{
				sE1Logger.severe(7, "Failure while coverting to Unicode in Security Kernel : ",
						null, null, uee);
				throw new SecurityServerException("Failure while coverting to Unicode "+
						"in Security Kernel");
			}
			JdeNetUtil.encrypt(outb);
			pHandle.getJdeMsg().addData(outb);
			pHandle.getJdeMsg().addUnicodeData(
					InetAddress.getLocalHost().getHostName());
			if (pUserHistInfo != null)
			{
				pHandle.getJdeMsg().addData(pUserHistInfo.getUsername()+"|"+ pUserHistInfo.getEnvironment()+"|"+ pUserHistInfo.getRole()+"|"+ pUserHistInfo.getHostName());
			}
		}
		catch (Exception e)
		{
			// Every failure, including the Unicode conversion error above, is logged again and
			// rethrown as a new SecurityServerException, so the caller's retry loop sees it.
			sE1Logger.severe(7, "Faliure while creating token message : ",
					null, null, e);
			throw new SecurityServerException("Faliure while creating token message");
		}
	}

	/**
	 * @see SecurityServer#validateInteropToken
	 */
	public SecurityServerResponse validateInteropToken(SecurityToken pToken)
			throws SecurityServerException
	{
		return validateInteropToken(pToken, null);
	}
	
	/**
	 * @see SecurityServer#validateInteropToken
	 */
	public SecurityServerResponse validateInteropToken(SecurityToken pToken,
		UserHistInfo pUserHistInfo) throws SecurityServerException
	{
		// use the token to generate an extented token with a name and
		// a pwd
		byte[] tokenPwd = new byte[32];
		// A fresh 32-byte random key is used for each request.
		new SecureRandom().nextBytes(tokenPwd);
		
		// Uses the installed instance; the token session it opens is logged off at once, and only
		// the validity check and the extended token are kept.
		SecurityServerResponse response = securityServer.validateToken(pToken, pUserHistInfo);
		securityServer.logoff(response.getLoginContext());
		if (response.isLoginValid())
		{
			SecurityToken xToken = getExtendedTokenByToken(pToken, tokenPwd);
			response.setToken(xToken);
		}
		return response;
	}

	private SecurityToken getExtendedTokenByPwd(String pUserName, String pPassword,
			byte[] pKey) throws SecurityServerException
	{
		return processGetExtendedToken(pUserName, pPassword, null, pKey);
	}

	private SecurityToken getExtendedTokenByToken(SecurityToken pToken, byte[] pKey)
			throws SecurityServerException
	{
		return processGetExtendedToken(null, null, pToken, pKey);
	}

	/**
	 * Requests an extended token, by user name and password when pToken is null or by the token
	 * otherwise, sending pKey with it. Each server gets up to three attempts, and it returns null
	 * only when no servers are configured.
	 */
	private SecurityToken processGetExtendedToken(String pUserName,
		String pPassword, SecurityToken pToken, byte[] pKey) throws SecurityServerException
	{
		JdeMsg jdemsg = null;
		JdeSocket pcon = null;
		Exception exception = null;
		boolean returnPconFlag = true;
		// The request is built once, and building it transforms pKey in place, so the key bytes
		// are not the raw random values after this call.
		if (pToken == null)
		{
			jdemsg = buildExtendedTokenByPwdMsg(pUserName, pPassword, pKey);
		}
		else
		{
			jdemsg = buildExtendedTokenByTokenMsg(pToken, pKey);
		}
		for (int i = 0; i < ssContext.servers.length; ++i)
		{
			for (int j = 0; j < 3; ++j)
			{
				try
				{
					pcon = JdeConnectionManager.getManager().checkout(ssContext.servers[i],
							ssContext.port,	ssContext.timeout);
					pcon.setTimeout(ssContext.timeout);
					jdemsg.execute(pcon);
					// Packet 0 holds the status as Unicode text; a status outside 0, 8, 13 or 14
					// throws.
					int status = Integer.parseInt(((JdeUnicodePacket) jdemsg
							.getPacket(0)).getString());
					if (!isValidStatus(status))
					{
						sE1Logger.severe(7, "Failure in retrieving extended "+
								"token from Security Kernel", null, null, null);
						throw new SecurityServerException("Failure in retrieving extended token "+
								"from Security Kernel");
					}
					// Packet 1 is decrypted in place and read as UTF-16 little-endian text to make
					// the extended token.
					byte[] tokenarray = ((JdeDataPacket) jdemsg.getPacket(1)).getData();
					JdeNetUtil.encrypt(tokenarray);
					try
					{
						String token = new String(tokenarray, "UTF-16LE");
						SecurityToken xtoken = new SecurityToken(token);
						return xtoken;
					}
					catch (UnsupportedEncodingException exp)
					{
						sE1Logger.severe(7, "Failure while converting token to "+
								"Unicode in Security Kernel : ", null, null, exp);
						throw new SecurityServerException("Failure while coverting token to "+
								"Unicode in Security Kernel");
					}
				} // try
				catch (JdeNetConnectionClosedException excp)
				{
					returnPconFlag = false;
					exception = excp;
				}
				catch (JdeNetException excp)
				{
					exception = excp;
				}
				catch (InterruptedIOException excp)
				{
					returnPconFlag = false;
					exception = excp;
				}
				catch (IOException excp)
				{
					returnPconFlag = false;
					exception = excp;
				}
				finally
				{
					// Return connection to pool.
					if (pcon != null)
					{
						if (returnPconFlag)
							JdeConnectionManager.getManager().checkin(pcon);
						else
							JdeConnectionManager.getManager().checkinBad(pcon);
						pcon = null;
					}
				}
				if (exception != null && sE1Logger.isDebug())
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("Failed to connect to security server ");
					sb.append(ssContext.servers[i]);
					sb.append(", [processGetExtendedToken] trying ");
					sb.append(j);

					sE1Logger.debug(7, sb.toString(), null, null, exception);
				}
			}
			if (exception != null)
			{
				if (i >= (ssContext.servers.length - 1))
				{
					sE1Logger.severe(7, "Attempt to all security "+
							"servers failed.  [processGetExtendedToken]", null, null, null);
					throw new SecurityServerException(exception);
				}
				else
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("Could not talk to security server ");
					sb.append(ssContext.servers[i]);
					sb.append(", [processGetExtendedToken] ");
					sb.append(exception.getMessage());
					sE1Logger.severe(7, sb.toString(), null, null, null);
					exception = null;
				}
			}
		}
		return null;
	}

	/**
	 * Request 572: user name as Unicode, the NUL-terminated password as encrypted Unicode bytes,
	 * then the encrypted key.
	 */
	private JdeMsg buildExtendedTokenByPwdMsg(String pUserName, String pPassword,
			byte[] pKey) throws SecurityServerException
	{
		JdeMsg jdemsg = null;
		jdemsg = new JdeMsg(572, JdeMsg.nUserData,
				0);
		jdemsg.addUnicodeData(pUserName);
		String pwd = pPassword + '\0';
		byte[] outb = null;
		try
		{
			outb = JdeNetUtil.getUnicodeBytes(pwd);
		}
		catch (UnsupportedEncodingException uee)
		{
			sE1Logger.severe(7, "Failure while coverting to Unicode in Security Kernel : ",
					null, null, uee);
			throw new SecurityServerException(
				"Failure while coverting to Unicode in Security Kernel");
		}
		JdeNetUtil.encrypt(outb);
		jdemsg.addData(outb);
		// encrypt works in place, so the caller's key array holds the transformed bytes after this
		// line.
		JdeNetUtil.encrypt(pKey);
		jdemsg.addData(pKey);
		return jdemsg;
	}

	private JdeMsg buildExtendedTokenByTokenMsg(SecurityToken pToken, byte[] pKey)
			throws SecurityServerException
	{
		JdeMsg jdemsg = null;
		byte[] buf = null;
		// Request 573: the NUL-terminated token as encrypted Unicode bytes, followed by the key.
		jdemsg = new JdeMsg(573,
				JdeMsg.nUserData, 0);
		String token = pToken.getToken() + '\0';
		try
		{
			buf = JdeNetUtil.getUnicodeBytes(token);
		}
		catch (UnsupportedEncodingException uee)
		{
			sE1Logger.severe(7, "Failure while coverting to Unicode in Security Kernel : ",
					null, null, uee);
			throw new SecurityServerException(
				"Failure while coverting to Unicode in Security Kernel");
		}
		JdeNetUtil.encrypt(buf);
		jdemsg.addData(buf);
		// As in the password variant, the key array is transformed in place before it is added.
		JdeNetUtil.encrypt(pKey);
		jdemsg.addData(pKey);
		return jdemsg;
	}
}
