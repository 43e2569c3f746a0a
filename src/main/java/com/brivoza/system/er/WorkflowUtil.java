/*
 * Sends an XML system function to the workflow kernel over a socket checked out from
 * JdeConnectionManager, then reads the XML reply out of the message that comes back. The message
 * is built in a fixed order: token, environment and role, then the function text, then the package
 * name. All of these, and the kernel host and port, come from the UserEnv of the state passed to
 * the constructor. Callers run jdeNetXMLRemoteProcedureCall first and pass the message it returns
 * to getXMLReply.
 */
package com.brivoza.system.er;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.er.interfaces.IERStateBase;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeIntArrayPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdePacket;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.security.SecurityToken;

import java.util.Vector;

public class WorkflowUtil
{
  private static E1Logger sE1Logger = JdeLog.getE1Logger(WorkflowUtil.class.getName());

  private Vector params = null;
  /**
   * Every header value, the package name and the kernel host and port are read from this state's
   * UserEnv.
   */
  private IERStateBase state = null;
  private int row = 0;

  public WorkflowUtil(Vector parameters, IERStateBase sbs, int row)
  {
    this.params = parameters;
    this.state = sbs;
    this.row = row;
  }

  /**
   * Returns null when no socket can be checked out or when execute throws. Otherwise it returns
   * the executed message, even when the status in its first packet is non-zero, because that case
   * is only logged.
   */
  public JdeMsg jdeNetXMLRemoteProcedureCall(String system_function)
  {
    sE1Logger.severe(5,system_function,null,null, null);
    JdeMsg setup = new JdeMsg(4008, JdeMsg.nUserData, 0);
    addHeaderData(setup);
    setup.addData(system_function);
    setup.addUnicodeData(getPackage());

    HAP wfKernelHostAndPort = WFJDENET.getWfKernelHostAndPort(state.getUserEnv());
    String localhost = wfKernelHostAndPort.getHost();
    int localport = wfKernelHostAndPort.getPort();
    long t = JdeUtil.getDefaultTimeout();

    // attempt to checkout a Kernel Network socket connection
    JdeConnectionManager mng = JdeConnectionManager.getManager();
    JdeSocket sock = null;

    try
    {
      sock = mng.checkout(localhost, localport, t);
      sock.setTimeout(t);
    }
    catch (Exception e)
    {
      sE1Logger.severe(5,"Unable to checkout a socket.",null,null,e);
      return null;
    }
    try
    {
      setup.execute(sock);
      // The socket goes back through checkin only after a successful execute; on any failure the
      // catch hands it to checkinBad instead.
      mng.checkin(sock);
      sock = null;
    }
    catch (Exception e)
    {
      mng.checkinBad(sock);
      sE1Logger.severe(5,"Unable to execute system function.",null,null,e);
      return null;
    }
    JdeIntArrayPacket retval = ((JdeIntArrayPacket)setup.getPacket(0));
    int intArray[] = retval.getIntArray();
    // Element 0 of the first reply packet holds the status. Any non-zero value is logged together
    // with the function text, and the message is still returned.
    if (intArray[0] != 0)
    {
      StringBuffer sb = new StringBuffer(286);
      sb.append("Error during system function execution,");
      sb.append(" JDENet returned an error.  XML System Function: \n");
      sb.append(system_function);
      sE1Logger.severe(5,sb.toString(),null,null, null);
    }
    return setup;
  }

  /**
   * Writes three unicode strings in the order token, environment, role, ahead of whatever the
   * caller adds next.
   */
  public void addHeaderData(JdeMsg setup)
  {
    setup.addUnicodeData(getToken());
    setup.addUnicodeData(getEnvironment());
    setup.addUnicodeData(getRole());
  }

  private String getToken()
  {
    String keyString = null;

    UserEnv userEnv = state.getUserEnv();
    SecurityToken stk  = userEnv.getToken();

    // When the UserEnv has no token, null is passed on to addUnicodeData rather than a placeholder
    // string.
    keyString = (stk == null) ? null : stk.toString();

    return keyString;
  }

  private String getEnvironment()
  {
    UserEnv userEnv = state.getUserEnv();
    return userEnv.getEnvironmentName();
  }

  private String getRole()
  {
    UserEnv userEnv = state.getUserEnv();
    return userEnv.getUserRole();
  }

  /**
   * Any exception while walking session handle, user preference and package info, including a null
   * anywhere in that chain, is logged and replaced by UserEnv.JDE_LATEST_PACKAGE.
   */
  private String getPackage()
  {
    String packageName = null;

    try
    {
      UserEnv userEnv = state.getUserEnv();

      packageName = userEnv.getSessionHandle().getUserPreference().getUserPackageInfo().getPackageName();
    }
    catch (Exception e)
    {
      StringBuffer sb = new StringBuffer(286);
      sb.append("*ERROR* In WorkflowUtil getPackage, packageName not found, using (");
      sb.append(UserEnv.JDE_LATEST_PACKAGE);
      sb.append(" for env: ");
      sb.append(getEnvironment());
      sE1Logger.severe(5,sb.toString(),null,null, null);
      packageName = UserEnv.JDE_LATEST_PACKAGE;
    }
    return packageName;
  }

  public String getXMLReply(JdeMsg msg)
  {
    String retval = null;
    // Returns null unless the message holds a second packet of the unicode type; only that
    // packet's string is taken.
    if (msg.getNumPackets() > 1)
    {
      JdePacket packet = msg.getPacket(1);
      // type 3 is a unicode packet
      if (packet.getType() == 3)
      {
        JdeUnicodePacket up = (JdeUnicodePacket)packet;
        retval = up.getString();
      }
    }
    return retval;
  }
}
