package com.brivoza.system.kernel;

import com.brivoza.base.audit.AuditInfo;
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
import com.brivoza.database.services.serviceobj.F986130;
import com.brivoza.services.objectlookup.BusinessLogicDataSource;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeError;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeFilePacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetConfig;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeNetInvalidRequestException;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class LaunchUBE
{
    //  E1Logger Object - Logs messages as selected in logging.properties file
    private static E1Logger sE1Logger    = JdeLog.getE1Logger(LaunchUBE.class.getName());

   // LaunchUBE Message numbers
   final static int JDEMSGLAUNCHUBE          = 360;       // LaunchUBE Message
   final static int JDEMSGSERVERPRINT        = 361;       // print a report on the server
   final static int JDEMSGKILLUBE             = 367;       // kill a ube or a print batch
   final static int JDEMSGSENDPDFFILE        = 369;       // receive a pdf file from the kernel
   final static int JDEMSGVIEWLOG            = 371;       // receive BSFN or ATAM log file from the kernel
   final static int JDEMSGSENDCSVFILE        = 374;       // receive a CSV file from the kernel
   final static int JDEMSGLAUNCHUBEEX        = 377;       // extended LaunchUBE Message
   final static int JDEMSGSENDOSAFILE        = 379;       // receive a OSA pdf file from the kernel

   // types of files to be handled by LaunchUBE FileRetrieve
   public final static String ePDFFILE            = "0";     // receive a pdf
   public final static String eLOGFILE            = "1";     // receive BSFN or ATAM log file from the kernel
   public final static String eJDELOGFILE         = "2";     // receive the jdelog from the kernel
   public final static String eJDEDEBUGLOGFILE    = "3";     // receive the jdedebug log from the kernel
   public final static String TABLE_CONVERSION_UBE = "5";
   public final static String QUEUE_DEFAULT       = "01";
   private final static String F9650_MACHINE_USAGE_VIRTUAL = "21";
   private final static String F9655_JDEQUE_SERVER_QK_IS_SCHEDULING = "Y";
   private final static String F9655_JDEQUE_SERVER_ACTIVE = "2";

    static final String OBJECT_TYPE = "UBE";

   // Specs Installed Flag
   static final byte INSTALL_SPEC      = 0x1;
   static final byte DO_NOT_INSTALL_SPEC     = 0x0;

   // Print Report immediately and hold flag
   static final byte PRINT_UBE                  = 0x1;
   static final byte HOLD_UBE                = 0x0;

   // Keep UBE Record on clean up flag
   static final byte KEEP_UBE_RECORD               = 0x1;
   static final byte DELETE_UBE_RECORD             = 0x0;

   // Report Flags
   public static final int eDRRPTTypeIsTableConversion      =       0x0001;
   public static final int eDRRPTShowPDFLink                =       0x0002;
   public static final int eDRRPTOverrideOrientation        =   0x0004;
   public static final int eDRRPTPrintImmediate             =0x0008;
   public static final int eDRRPTSpecInstallOnly            =   0x0010;
   public static final int eDRRPTDisableTP                  =0x0020;
   public static final int eDRRPTSavePDL                    =     0x0040;
   public static final int eDRRPTCreateCSV                  =   0x0080;
   public static final int eDRRPTIsPrinterLogicSimplified   =  0x0100;
   public static final int eDRRPTHasPrintInfo               =0x0200;
   public static final int eDRRPTHasRI                      =   0x0400;
   public static final int eDRRPTHasPO                      =   0x0800;
   public static final int eDRRPTFromRDA                    =   0x1000;
   public static final int eDRRPTHasDataSelection           =   0x4000;
   public static final int eDRRPTHasDataSequencing          =   0x8000;
   public static final int eDRRPTFromHTMLClient             =   0x40000;
   public static final int eDRRPTUsedXMLPReporting          =   0x100000;

    static OCMInterface Ocm;

    public static void installOCM(final OCMInterface ocm)
    {
        Ocm = ocm;
    }

    public static OCMInterface getOCM()
    {
        return Ocm;
    }

	// Enterprise Server Data
	UserEnv userEnv;
	long timeout;
    boolean bInstallSpec;
    boolean bPrintImmediate;
    boolean bKeepUBE;
    String printerName;
    String codePage;
    private static boolean WEB_DEVELOPMENT_SETUP = JdeProperty.getProperty("WEB DEVELOPMENT", "WebDevelopment", false);
    private static final String LOCALHOSTNAME = "localhost";
    private static final String LOCALHOSTMAP = "LOCAL";

	/**
	 * LaunchUBE Class Constructor
	 * @param userEnv - UserEnv 		Enterprise Server Security Object
	 */

	public LaunchUBE(UserEnv userEnv)
	{
		// The OCM must be installed before construction, because host lookups depend on it;
		// otherwise the constructor throws.
		this.userEnv = userEnv;

		if (Ocm == null) {
			throw errorLog(new JdeError("No OCM installed!!  Must install OCM with LaunchUBE#installOCM(...) method."));
		}

    bInstallSpec = false;
    bPrintImmediate = false;
    bKeepUBE = true;
    printerName = "Default";
    timeout = JdeUtil.getDefaultTimeout();
    codePage = "1252";
	}

  /**
   * Set the code page for the server (default is 1252).
   * The value is passed through JdeUtil.getCodePage and the result is
   * what's sent to enterprise server.
   * @param codePageStr Name or number of the code page.
   */
  public void setCodePage(String codePageStr)
  {
    // The value stored is the normalized result from JdeUtil.getCodePage, not the caller's raw
    // input.
    codePage = JdeUtil.getCodePage(codePageStr);
  }

  /**
   * Get the code page setting
   * @return String representing code page to be used on the server
   */
  public String getCodePage()
  {
    return codePage;
  }

	/**
	 * This method returns the default time out
	 * @return long - The time in milliseconds
	 */
	public long getTimeout()
	{
		return timeout;
	}
	/**
	 * This method is used to set the time out
	 * @param timeout - Time in milliseconds
	 */
	public void setTimeout(long timeout)
	{
		this.timeout = timeout;
	}

  /**
	 * This method is used to set the Install Spec flag
	 * @param bInstallSpec - Install spec when running ube.
	 */
	public void setInstallSpec (boolean bInstallSpec)
	{
    this.bInstallSpec = bInstallSpec;
	}

  /**
   * This method is used to return the Install Spec flag
   */
  public boolean getInstallSpec()
  {
    return bInstallSpec;
  }


  /**
	 * This method is used to set the Print Immediate flag
	 * @param bPrintImmediate - Print Immediate when running ube.
	 */
	public void setPrintImmediate (boolean bPrintImmediate)
	{
    this.bPrintImmediate = bPrintImmediate;
	}
  /**
   * This method is used to return the Print Immediate flag
   */
  public boolean getPrintImmediate()
  {
    return bPrintImmediate;
  }


    /**
	 * This method is used to set the Keep UBE Record flag
	 * @param bKeepUBE - keep the UBE record
	 */

	public void setKeepUBE (boolean bKeepUBE)
	{
    this.bKeepUBE = bKeepUBE;
	}
  /**
   * This method is used to return the Keep UBE Record flag
   */
  public boolean getKeepUBE()
  {
    return bKeepUBE;
  }


    /**
	 * This method is used to set the printer name for print immediate functionality.
	 * @param printerName
	 */
	public void setPrinterName (String printerName)
	{
    this.printerName = printerName;
	}
  /**
   * This method is used to return the name of the printer to print the report on
   * when Print Immediate is on
   */
  public String getPrinterName()
  {
    return printerName;
  }

	private void handleUBEReturn(JdeUnicodePacket returnCodePacket,
				     JdeUnicodePacket jobNumberPacket)
   throws LaunchUBEException
   {
		String jobNumber;


   		// get the error code from the first unicode data packet
		String theStr;
		String errMsg;

   		theStr = getStringFromPacket(returnCodePacket);

	   	// anything but 0 is an error
     	if (!(theStr.equals("0")))
	 	{
			 jobNumber = getStringFromPacket(jobNumberPacket);

			 if (theStr.equals("1")) //invalid product code
	  	 	 {
     		 	errMsg = "LaunchUBE failed[" + theStr + "] - Product Version not Supported.";
	     	 }
	     	 else if (theStr.equals("4")) // queue error
	     	 {
				errMsg = "LaunchUBE failed[4] - Invalid Queuename - not defined for server. See version specs for queue override and queue definitions in P986130 to correct.";
		     }
	     	 else if (theStr.equals("19")) //invalid report interconnect
	     	 {
				errMsg = "LaunchUBE failed[19] - Invalid Report Interconnet.";
		     }
	     	 else if (theStr.equals("20")) //invalid processing options
	     	 {
				errMsg = "LaunchUBE failed[20] - Invalid Processing Options.";
		     }
	     	 else if (theStr.equals("23")) //invalid print info
	     	 {
				errMsg = "LaunchUBE failed[23] - Invalid Print Info. See version specs for printer override and printer definitions in P98616 to correct.";
		     }
     	 	 else
        	 {
		 	  errMsg = "LaunchUBE failed[JDEKDCL.h/UBEERRORCODE:" + theStr +"] - Internal error.";
	         }

	         // "0" or an empty job number means no job was created, so it is left out of the
	         // message.
	         if ((jobNumber.length() > 0) && (!jobNumber.equals("0")))
	         {
		 	    errMsg += "; job Number = " + jobNumber;
 	 	     }

          throw errorLog(new LaunchUBEException(errMsg));
       }

	}

	private String getStringFromPacket (JdeUnicodePacket pkt) throws LaunchUBEException
	{
        String theStr = "";
   		byte[] vals;

		// A missing packet returns an empty string instead of failing, so an absent job number
		// shows up as no job number at all.
		if (null != pkt)
		{
			vals = pkt.getData();
		}
		else
		{
		    return theStr;
		}

        // The last two bytes are the UTF-16LE null terminator; a packet shorter than two bytes
        // returns an empty string, which handleUBEReturn treats as an error.
        if (vals.length >= 2)
        {
   		try
   		{
   		   theStr = new String(vals, 0, vals.length-2, "UTF-16LE");
	    }
		catch (UnsupportedEncodingException e)
 		{
           throw errorLog(new LaunchUBEException("LaunchUBE Encoding Exception in job number String"));
 		}
        }

		return theStr;
	}


  /**
   * execute LaunchUBE from the browser
   *
   * @param host -  if null, a datasource lookup will be done via OCM.
   *                pass 'LOCAL' when trying to run on the local host for development on the web.
   *                other string values are assumed to be proper host names.
   * @param var  - UBEVar - UBE name, DVG name and Flags
   * @param info - PrintInfo - user printer name , system printer name, data dictionary
   * @param dsi - report interconnect - optional (can be null)
   * @param poTemplateId - optional (can by null)- number of template format
   * @param poDataStructure - optional (can be null) - name of the PO data structure
   * @param poFormStructure - optional (can be null)- name of the PO form structure
   * @param dataSelection - optional (can be null) - data selection format string
   * @param dataSequencing - optional (can be null) - data sequencing format string
   * @param specInstallOnly - boolean - Spec Install only and do not run ube.
   * @param info1 - AuditInfo - optional (can be null)
   * @param tokenPriority - string
   * @param submitUid - optional (can be null) - report definition submit id
   * @return the job number
   */
   public int executeWeb(String host,
	 		        UBEVar var,
	                PrtInfo info,
	                DSInterface dsi,
                    String poTemplateId,
                    String poDataStructure,
                    String poFormStructure,
                    String dataSelection,
                    String dataSequencing,
                    boolean specInstallOnly,
                   	AuditInfo info1,
                    String tokenPriority,
                    String submitUid)
   throws LaunchUBEException
   {
		return executeEx(host,var,info,dsi,poTemplateId,poDataStructure,poFormStructure,
  			             dataSelection,dataSequencing,specInstallOnly,info1,tokenPriority,false,0,
                         submitUid, new UBEResponseHandler()
                         {
                            protected void getErrorCodeFromMessage(JdeMsg msg) throws LaunchUBEException
                            {
                                try
                                {
                                   // The web reply puts the return code first, so packet 0 must be
                                   // a unicode packet; any other type reaches the
                                   // ClassCastException handler.
                                   JdeUnicodePacket pktEC = (JdeUnicodePacket)msg.getPacket(0);
   			                      JdeUnicodePacket pktJob = null;
   			                      // The job number packet is optional; a non-unicode second packet
   			                      // is ignored and the error text then has no job number.
   			                      if(msg.getNumPackets()>1) //the job number packet is optional
                                  {
       				                 if(msg.getPacket(1) instanceof JdeUnicodePacket)
       				                 {
   				                        pktJob = (JdeUnicodePacket)msg.getPacket(1);
   				                     }
                                  }
   			                      handleUBEReturn(pktEC,pktJob);

                                }
                                catch (ClassCastException ce)
                                {
                                    throw errorLog(new LaunchUBEException(ce, "UBE Server did not return a packet of type JdeUnicodePacket.  Packet type: " + ce.getMessage()));
                                }
                                catch (ArrayIndexOutOfBoundsException ae)
                                {
                                    //  No packets came back, so successful submittal cannot be assumed.
                                    throw errorLog(new LaunchUBEException(ae, "UBE Server did not return any messages.  Assume failure of submission."));
                                }
                            }
                         });
   }

    /**
     * Returns a handler that checks the packets from the JDEKDCL EndMsg.  If any of the bytes in
     * the first packet are non-zero, the second packet holds the return code and the optional third
     * packet the job number; a non-zero return code throws a LaunchUBEException.
     * @throws LaunchUBEException
     */
    private UBEResponseHandler getErrorCodeFromMsg()    throws LaunchUBEException
    {
      return new UBEResponseHandler()
      {
        // In the classic reply, packet 0 is a control block, and any non-zero byte in it means
        // packets 1 and 2 carry a return code and a job number.
        protected void getErrorCodeFromMessage(JdeMsg msg) throws LaunchUBEException
        {
            int control = 0;
                try
                {
                    byte[] data = ((JdeDataPacket)msg.getPacket(0)).getData();
                    if (null != data)
                    {
                        int x = 0;
                        // The scan stops at the first non-zero byte; an empty or null block leaves
                        // control at 0, so the submit counts as a success.
                        while (x < data.length  &&  control == 0)
                        {
                            control = data[x++] != 0x00 ? 1 : 0;
                        }
                    }
                }
                catch (ClassCastException ce)
                {
                    throw errorLog(new LaunchUBEException(ce, "UBE Server did not return a packet of type JdeDataPacket.  Packet type: " + ce.getMessage()));
                }
                catch (ArrayIndexOutOfBoundsException ae)
                {
                    //  No packets came back, so successful submittal cannot be assumed.
                    throw errorLog(new LaunchUBEException(ae, "UBE Server did not return any messages.  Assume failure of submission."));
                }
                try
                {
                    // A set control flag with only one packet is treated as success, because there
                    // is no return code to check.
                    if (control != 0  &&  msg.getNumPackets() > 1)
                    {
                        //  Look at second packet.
                        JdeUnicodePacket pktEC = (JdeUnicodePacket)msg.getPacket(1);
                        JdeUnicodePacket pktJob = null;
                        if (msg.getNumPackets() > 2)
                        {
                            if (msg.getPacket(2) instanceof JdeUnicodePacket)
                            {
                                pktJob = (JdeUnicodePacket)msg.getPacket(2);
                            }
                        }
                        handleUBEReturn(pktEC, pktJob);
                    }
                    // else success is assumed.
                }
                catch (ClassCastException ce)
                {
                    throw errorLog(new LaunchUBEException(ce, "UBE Server did not return a packet of type JdeUnicodePacket.  Packet type: " + ce.getMessage()));
                }
        }
      };
    }


  /**
  * execute LaunchUBE
  *
  * @param host -  java host name or OCM host name
  * @param var  - UBEVar - UBE name, DVG name and Flags
  * @param info - PrintInfo - user printer name , system printer name, data dictionary
  * @param poDataStructure - optional - name of PO data structure
  * @param poFormStructure - optional - name of PO form structure
  * @param installSpecFile - file name of spec file to install.  Null is acceptable and no specs will be installed.
  * @param specInstallOnly - boolean - Spec Install only and do not run ube.
  * @param info1 - AuditInfo - optional (can be null)
  * @param tokenPriority - string
  * @param installSpecNumber - number of the spec install
  * @param submitUid - optional (can be null) - report definition submit id
  * @return the job number
  */
   public int execute (String host,
	 		           UBEVar var,
	                   PrtInfo info,
                       String poDataStructure,
                       String poFormStructure,
                       String installSpecFile,
                       boolean specInstallOnly,
                       AuditInfo info1,
                       String tokenPriority,
                       int installSpecNumber,
                       String submitUid)
   throws LaunchUBEException
   {
        return executeEx(host, var, info, null, null, poDataStructure, poFormStructure, installSpecFile, null,
                specInstallOnly, info1, tokenPriority, true, installSpecNumber, submitUid,
                getErrorCodeFromMsg());
   }

   public int execute (UBEVar var,
	 		           PrtInfo info,
	                   DSInterface dsi,
                       AuditInfo info1,
                       String tokenPriority,
                       String submitUid)
   throws LaunchUBEException
   {
       return executeEx(null, var, info, dsi, null, null, null, null, null,
               false, info1, tokenPriority, true, 0, submitUid, getErrorCodeFromMsg());
   }

    /**
     * Common submit path: build the message, work out the host (OCM lookup, development localhost,
     * virtual host), send on a pooled socket, then let the handler read the job number.
     */
    private int executeEx(String host,
                          UBEVar var,
                          PrtInfo info,                     // UBE Print Info
                          DSInterface dsi,                  // Report Interconnect
                          String poTemplateId,
                          String poDataStructure,
                          String poFormStructure,
                          String dataSelectionOrInstallSpec,
                          String dataSequencing,
                          boolean specInstallOnly,
                          AuditInfo info1,
                          String tokenPriority,
                          boolean classic,
                          int installSpecNumber,
                          String submitUid,
                          UBEResponseHandler handler)
    throws LaunchUBEException
    {
        JdeMsg msg;
        JdeSocket s = null;
        boolean bStatus = true;

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(3, "executeEx LaunchUBE report/version", null, var, null);
		}

		try
		{
            // The web path sends JDEMSGLAUNCHUBEEX with placeholder fields; the classic path sends
            // JDEMSGLAUNCHUBE and reuses the same argument for the install-spec file name.
            if (false == classic)
            {
                msg = buildMsgWeb(var,
                                  info,
                                  dsi,
                                  poTemplateId,
                                  poDataStructure,
       		                      poFormStructure,
                                  dataSelectionOrInstallSpec,    // dataSelection
                                  dataSequencing,
                                  specInstallOnly,
                                  info1,
                                  tokenPriority,
                                  submitUid);

            }
            else
            {
                try
                {
                    msg = buildMsg(var,
                                   info,
                                   dsi,
                                   poDataStructure,
       		                       poFormStructure,
                                   dataSelectionOrInstallSpec,     // installSpecFile,
                                   specInstallOnly,
                                   info1,
                                   tokenPriority,
                                   installSpecNumber,
                                   submitUid);
                }
                catch (JdeNetException e)
                {
           	       	 throw errorLog(new LaunchUBEException(e));
                }

            }

		}
		catch (IOException e)
		{
            throw errorLog(new LaunchUBEException(e));
		}

        JdeNetConfig nc = new JdeNetConfig();
        nc.load();
        HAP hap = null;
        // With no host given, OCM is asked where the report runs; on a development setup the
        // "LOCAL" mapping, or a failed lookup, falls back to localhost.
        if (null == host)
        {
            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(3, "Host was null, doing OCM lookup.", null, null, null);
            }

            BusinessLogicDataSource[] datasource = null;
            try
            {
                datasource = userEnv.getObjectLookupService().getBusinessLogicDataSources(var.getReport(), ObjectType.getInstance("UBE"));
                // An empty datasource array would throw ArrayIndexOutOfBoundsException here, which
                // the DataSourceNotFoundException handler does not catch.
                if (datasource[0] != null)
                {
                    host = datasource[0].getServerHost();
                    if (sE1Logger.isDebug())
                    {
                        sE1Logger.debug(3, "OCM resolved to hostname [" + host + "]", null, null, null);
                    }
                }
                if (null != host)
                {
	        		if ( WEB_DEVELOPMENT_SETUP && host.equalsIgnoreCase(LOCALHOSTMAP) )
	        		{
	        			hap = new HAP("localhost", nc.getServiceNameConnect());
	        		}
                    if (null == hap)
					{
                        hap = new HAP(host, nc.getServiceNameConnect());
                     }
               }
            }
            catch(DataSourceNotFoundException e)
            {
        		if (WEB_DEVELOPMENT_SETUP)
				{
					hap = new HAP("localhost", nc.getServiceNameConnect());
				}
				if (null == hap)
				{
                    StringBuffer buf = new StringBuffer (286);
					buf.append("LaunchUBE: Datasource not found exception for host ");
					buf.append(host);
					throw errorLog(new LaunchUBEException(e, buf.toString()));
				}
            }
        }
        else
		{
			if ( WEB_DEVELOPMENT_SETUP && host.equalsIgnoreCase(LOCALHOSTMAP) )
			{
				hap = new HAP(LOCALHOSTNAME, nc.getServiceNameConnect());
			}
			if (null == hap)
			{
		        hap = new HAP(host, nc.getServiceNameConnect());
			}
        }

        // The virtual-host check only runs when a real host name is known, so a development
        // fallback with a null host goes straight to localhost.
        if (null != host)
        {
            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(3, "Checking if host isVirtual for [" + host + "]", null, null, null);
            }
            if (isHostnameVirtual(host))
            {
                if (sE1Logger.isDebug())
                {
                    sE1Logger.debug(3, "Host is virtual!  Getting actual hostname to submit job to.", null, null, null);
                }

                // A virtual host is swapped for a concrete execution server picked by job queue;
                // the port found earlier is kept.
                String hostName = GetActualHostWithQueueForVirtualCom(host, var.getJobQueue());
                if (null == hostName)
                {
                    throw errorLog(new LaunchUBEException("Virtual host did not resolve to actual host for virtual host " + host + ". Please check virtual host configuration in P98654A/P98654W, P9655, and queue config in P986130."));
                }
                else
                {
                    hap = new HAP(hostName,hap.getPort());
                    if (sE1Logger.isDebug())
                    {
                        sE1Logger.debug(3, "Found virtual host, resolving to [" + hostName + "]", null, null, null);
                    }
                }
            }
        }

        // This is reached when OCM returned no usable host and no development fallback applied.
        if (hap == null)
        {
            throw errorLog(new LaunchUBEException("OCM look up failed for UBE" + var.getReport()));
        }

		try
		{
            //  Get a socket connection from the connection manager
			s = JdeConnectionManager.getManager().checkout(hap.getHost(),hap.getPort(),timeout);
			s.setTimeout(timeout);

		}
		catch (JdeNetException e)
		{
           	 throw errorLog(new LaunchUBEException(e));
		}

        try
        {
		    msg.execute (s);
        }
        catch (JdeNetInvalidRequestException e)
        {
           throw errorLog(new LaunchUBEException(e, "Enterprise Server does not support Skinny Batch Version"));
        }
        catch (InterruptedIOException e)
        {
            bStatus = false;
            throw errorLog(new LaunchUBEException(e, "LaunchUBE timeout"));
        }
        catch (IOException e)
        {
            // A timeout or general IO failure marks the socket bad; after an invalid request it is
            // still checked back in as good.
            bStatus = false;
			throw errorLog(new LaunchUBEException(e, "Fatal: Internal LaunchUBE error."));
        }
        finally
        {
            //  Check the connection back into the connection manager
            if (s != null)
            {
                if (bStatus)
                {
                    JdeConnectionManager.getManager().checkin(s);
                    s = null;
                }
                else
                {
                    JdeConnectionManager.getManager().checkinBad(s);
                    s = null;
                }
            }
        }

		// The reply is parsed after the socket is returned, since msg already holds the received
		// packets.
		return handler.processResponse(msg, var);
	}



	/**
	 * A host is virtual when F9650 has a row with that machine key, the configured service port,
	 * and the virtual machine-usage code.
	 */
	private boolean isHostnameVirtual(final String hostname) throws LaunchUBEException
	{
        JDBDatabaseAccess db = userEnv.getSessionHandle().getUserDBAccess();
        boolean isVirtual = false;

        // Do a simple count.  Return true if there is a result, false if none.
        JDBCompositeSelection jdbXos = new JDBCompositeSelection();
        try
        {
            JdeNetConfig nc = new JdeNetConfig();
            nc.load();

            // If the host name is in F9650 as a virtual host, then count(*) is > 0
            JDBFieldComparison machKey = new JDBFieldComparison(F9650.MACHINE_KEY_FIELD, JDBComparisonOp.EQ, hostname);
            JDBFieldComparison portNum = new JDBFieldComparison(F9650.PORT_NUMBER_FIELD, JDBComparisonOp.EQ, nc.getServiceNameConnect());
            JDBFieldComparison machUse = new JDBFieldComparison(F9650.MACHINE_USAGE_FIELD, JDBComparisonOp.EQ, F9650_MACHINE_USAGE_VIRTUAL);

            jdbXos.addSelection(machKey);
            jdbXos.addSelection(JDBConjunctionOp.AND, portNum);
            jdbXos.addSelection(JDBConjunctionOp.AND, machUse);

            if (db.count(new JDBTable("F9650"), jdbXos) > 0L)
            {
                isVirtual = true;
            }

            return isVirtual;
        }
        catch (JDBException je)
        {
            sE1Logger.severe(25, je.getMessage(), null, null, je);
            throw new LaunchUBEException(je);
        }
	}


    /**
     * Returns a random execution host behind the virtual host, preferring active scheduling
     * servers whose queue status is QUEUE_DEFAULT, then active servers in any other status, then
     * inactive ones. Returns null when none matches.
     */
    private String GetActualHostWithQueueForVirtualCom(final String virtualHost, String jobQueue) throws LaunchUBEException
    {
        JDBDatabaseAccess db = userEnv.getSessionHandle().getUserDBAccess();
        String execHost = null;
        JDBCompositeSelection jdbXos = new JDBCompositeSelection();
        try
        {
            JdeNetConfig nc = new JdeNetConfig();
            nc.load();

            JDBFieldComparison machKey = new JDBFieldComparison(F9655.MACHINE_KEY_FIELD, JDBComparisonOp.EQ, virtualHost);
            JDBFieldComparison portNum = new JDBFieldComparison(F9655.PORT_NUMBER_FIELD, JDBComparisonOp.EQ, nc.getServiceNameConnect());
            jdbXos.addSelection(machKey);
            jdbXos.addSelection(JDBConjunctionOp.AND, portNum);

            JDBField[] qryFlds = new JDBField[3];
            qryFlds[0] = F9655.EXEHOST_FIELD;
            qryFlds[1] = F9655.VIRTHOST_SETSTATUS_FIELD;
            qryFlds[2] = F9655.VIRTHOST_ACTSTATUS_FIELD;
            JDBResultSet rs = db.select(new JDBTable("F9655"), qryFlds, jdbXos, null);
            if (rs != null)
            {
                ArrayList hostOnReadyQ = new ArrayList();
                ArrayList hostOnNonReadyQ = new ArrayList();
                ArrayList hostOnOtherQ = new ArrayList();
                String execHost1;
                String setStatus;
                String activeStatus;
                // A fetchNext argument of -1 reads every row; the result set is closed before the
                // per-host queue lookups, which open their own.
                JDBFieldMap[] results = rs.fetchNext(-1);
                rs.close();
                for ( JDBFieldMap tmpRes : results)
                {
                    execHost1 = tmpRes.getString(F9655.EXEHOST_FIELD).trim();
                    setStatus = tmpRes.getString(F9655.VIRTHOST_SETSTATUS_FIELD).trim();
                    activeStatus = tmpRes.getString(F9655.VIRTHOST_ACTSTATUS_FIELD).trim();

                    // Get the QUEUE status
                    JDBCompositeSelection jdbXos2 = new JDBCompositeSelection();
                    try
                    {
                        JDBFieldComparison host_name = new JDBFieldComparison(F986130.EXEHOST_FIELD, JDBComparisonOp.EQ, execHost1);
                        JDBFieldComparison port_num = new JDBFieldComparison(F986130.PORTNM_FIELD, JDBComparisonOp.EQ, nc.getServiceNameConnect());
                        JDBFieldComparison job_queue = new JDBFieldComparison(F986130.JOBQUE_FIELD, JDBComparisonOp.EQ, jobQueue);
                        jdbXos2.addSelection(host_name);
                        jdbXos2.addSelection(JDBConjunctionOp.AND, port_num);
                        jdbXos2.addSelection(JDBConjunctionOp.AND, job_queue);
                        JDBField[] qryFlds2 = new JDBField[1];
                        qryFlds2[0] = F986130.QUSTS_FIELD;
                        JDBResultSet rs2 = db.select(new JDBTable("F986130"), qryFlds2, jdbXos2, null);
                        if (rs2 != null)
                        {
                            JDBFieldMap[] results2 = rs2.fetchNext(-1);
                            rs2.close();
                            // A host with several matching queue rows is added once per row, which
                            // raises its chance in the random pick.
                            for  ( JDBFieldMap tmpRes2 : results2 )
                            {
                                String queStatus2 = tmpRes2.getString(F986130.QUSTS_FIELD).trim();
                                if (queStatus2.equals(QUEUE_DEFAULT))
                                {
                                    if ((setStatus.equals(F9655_JDEQUE_SERVER_QK_IS_SCHEDULING)) &&
                                            (activeStatus.equals(F9655_JDEQUE_SERVER_ACTIVE)))
                                    {
                                        hostOnReadyQ.add(execHost1);
                                    }
                                    else
                                    {
                                        hostOnNonReadyQ.add(execHost1);
                                    }
                                }
                                else
                                {
                                    if ((setStatus.equals(F9655_JDEQUE_SERVER_QK_IS_SCHEDULING))
                                         && (activeStatus.equals(F9655_JDEQUE_SERVER_ACTIVE)))
                                    {
                                        hostOnOtherQ.add(execHost1);
                                    }
                                    else
                                    {
                                        hostOnNonReadyQ.add(execHost1);
                                    }
                                }
                            }
                        }
                    }
                    catch (JDBException je)
                    {
                        sE1Logger.severe(25, je.getMessage(), null, null, je);
                        throw new LaunchUBEException(je);
                    }
                }

                // pick a random host, preferring ready queues, then other active queues
                if (!hostOnReadyQ.isEmpty())
                {
                    // The index Math.random()*size truncates into 0..size-1; for example, 3 hosts
                    // and a random value of 0.7 give index 2.
                    execHost = (String)hostOnReadyQ.get( (int)( Math.random() * hostOnReadyQ.size() ) );
                }
                else
                {
                    if (!hostOnOtherQ.isEmpty())
                    {
                        execHost = (String)hostOnOtherQ.get( (int)( Math.random() * hostOnOtherQ.size() ) );
                    }
                    else
                    {
                        if (!hostOnNonReadyQ.isEmpty())
                        {
                            execHost = (String)hostOnNonReadyQ.get( (int)( Math.random() * hostOnNonReadyQ.size() ) );
                        }
                    }
                }
            }
            return execHost;
        }
        catch (JDBException je)
        {
            sE1Logger.severe(25, je.getMessage(), null, null, je);
            throw new LaunchUBEException(je);
        }
    }


	/**
	 * method is used to build the jdenet message
	 *
	 */

    JdeMsg buildMsg (UBEVar var,
  	                 PrtInfo info,
  	                 DSInterface dsi,
                     String poDataStructure,
       	             String poFormStructure,
                     String installSpecFile,
                     boolean specInstallOnly,
                     AuditInfo info1,
                     String tokenPriority,
                     int installSpecNumber,
                     String submitUid)
    throws IOException, JdeNetException
	{


        // use JdeNetOutputStream in order to use flatten to create the streams for the UBEVar and PrintInfo objects.
        JdeNetOutputStream jdeOutStream = getJdeNetOutputStream();
		// Field order here is what the classic server expects: format flag, code page, UBEVar,
		// token and host, spec install, print info, RI, PO, audit, submit id, and storage schema
		// last.
		JdeMsg msg = new JdeMsg(JDEMSGLAUNCHUBE, JdeMsg.nUserData, 0);
		msg.addUnicodeData("1");                    // used to be formating flag.
                                                    // leave set to 1 so that the server knows how to interpret the string being passed

		// add the code page
		addCodePageToMsg(msg);

	    // DVG
	    addUBEVarToMsg(var,info,dsi,poDataStructure,null,null,specInstallOnly,submitUid,jdeOutStream, msg);

        // token priority
		addTokenPriorityNHostToMsg(tokenPriority,msg);

		// for specs
		addInstallSpecToMsg(installSpecFile, installSpecNumber, msg);

		addPrintInfoToMsg(var,info,jdeOutStream,msg);

	    // add report interconnect
		addRIToMsg(dsi,jdeOutStream,msg,false);
		// Classic messages carry PO names only when both are present, and omit them otherwise
		// rather than sending placeholders.
		if ((poFormStructure != null) && (poDataStructure != null))
		{
			addPOFSToMsg(poFormStructure,msg,false);
			addPODSToMsg(poDataStructure,msg,false);
		}
		addAuditInfoToMsg(var,info1,msg,false);
        addRepDefSubmitUid(submitUid, msg);
        addStorageSchemaToMsg(msg);

		return msg;
   }

    private void addInstallSpecToMsg(String installSpecFile, int installSpecNumber, JdeMsg msg) throws IOException, JdeNetException
    {
        // Install writes a flag byte, the file, and the spec number as a one-element int array;
        // otherwise only the flag byte is written.
        if (installSpecFile != null)
        {
            // need to add the specs, a byte, the spec file name and the spec number
            msg.addData(INSTALL_SPEC);
            msg.addFile(true, true, installSpecFile);
            int[] iSpecNum = new int[1];
            iSpecNum[0] = installSpecNumber;
            msg.addIntArrayData(iSpecNum);
        }
        else
            msg.addData(DO_NOT_INSTALL_SPEC);
    }


	/**
	 * private method is used to build the jdenet message
	 *
	 */

    private JdeMsg buildMsgWeb (UBEVar var,
                               PrtInfo info,                     // UBE Print Info
                               DSInterface dsi,                  // the Report Interconnect
                               String poTemplateId,
                               String poDataStructure,           // the pseudo object definition file
                               String poFormStructure,           // the pseudo object template form structure definition file
                               String dataSelection,
                               String dataSequencing,
                               boolean specInstallOnly,
                   			   AuditInfo info1,
                               String tokenPriority,
                               String submitUid)
    throws IOException
	{


        // use JdeNetOutputStream in order to use flatten to create the streams for the UBEVar and PrintInfo objects.
        JdeNetOutputStream jdeOutStream = getJdeNetOutputStream();
		// The extended message moves the storage schema and a RESERVED field up front, and fills
		// every optional slot with DONOTUSE, so the server can read fields by position.
		JdeMsg msg = new JdeMsg(JDEMSGLAUNCHUBEEX, JdeMsg.nUserData, 0);
		msg.addUnicodeData("1");                            // used to be formating flag.
                                                            // leave set to 1 so that the server knows how to interpret the string being passed

		// add the code page
		addCodePageToMsg(msg);

    addStorageSchemaToMsg(msg);
    String reserved = "RESERVED";
    msg.addUnicodeData(reserved);

	    // DVG
	    addUBEVarToMsg(var,info,dsi,poDataStructure,dataSelection,dataSequencing,specInstallOnly,submitUid,jdeOutStream, msg);

        // token priority
		addTokenPriorityNHostToMsg(tokenPriority,msg);

		addPrintInfoToMsg(var,info,jdeOutStream,msg);

	    // add report interconnect
		addRIToMsg(dsi,jdeOutStream,msg,true);

	    // add PO Template ID
		addPOTmplIDToMsg(poTemplateId, poDataStructure,msg);

		// add PO Data Structure
		addPODSToMsg(poDataStructure,msg,true);

		// add selection and sequencing data structure
		addSelDSNSeqDSToMsg(dataSelection,dataSequencing,msg);

		// add poform POFS file
	    addPOFSToMsg(poFormStructure,msg,true);

		addAuditInfoToMsg(var,info1,msg,true);

        addRepDefSubmitUid(submitUid, msg);

		return msg;
   }

    private void addRepDefSubmitUid(String submitUid, JdeMsg msg)
    {
        if (submitUid != null)
            msg.addUnicodeData(submitUid);
        else
            msg.addUnicodeData("DONOTUSE");
    }

	private void addAuditInfoToMsg(UBEVar var, AuditInfo info1, JdeMsg msg, boolean dummy)
					throws IOException
   	{
		if (info1 != null)
		{
			msg.addUnicodeData(AuditInfo.getFormatString());
			byte[] data = JdeNetUtil.createAuditInfoPacket(var.getReport(),info1,codePage);
			msg.addData(data);
		}
		else
		{
		    // Web messages need two placeholder fields to match the format string plus data pair;
		    // classic messages leave audit info out entirely.
		    if (dummy)          // add placeholders to the message
            {
				msg.addUnicodeData("DUMMYAUDITINFO");
           		msg.addUnicodeData("DUMMYAUDITINFO");
  		    }
       }
	}

	private void addSelDSNSeqDSToMsg(String dataSelection, String dataSequencing, JdeMsg msg)
   	{
		if (dataSelection != null)
		{
			msg.addUnicodeData(dataSelection);
		}
		else
		{
		   msg.addUnicodeData("DONOTUSE");
		}
		if (dataSequencing != null)
		{
		    msg.addUnicodeData(dataSequencing);
		}
		else
		{
		   msg.addUnicodeData("DONOTUSE");
		}

	}

   	private void addPOTmplIDToMsg(String poTemplateId, String poDataStructure, JdeMsg msg)
   	{
		// The template id is sent only when a PO data structure exists, and it may itself be null.
		if (poDataStructure != null)
		{
		   msg.addUnicodeData(poTemplateId);
		}
		else
		{
		   msg.addUnicodeData("DONOTUSE");
		}

	}

   	private void addPODSToMsg(String poDataStructure, JdeMsg msg, boolean fillit)
   	{
		if (poDataStructure != null)
		{
			msg.addUnicodeData(poDataStructure);
		}
		else
		{
		   if (fillit)
		   {
				msg.addUnicodeData("DONOTUSE");
		   }
		}

   }


   	private void addPOFSToMsg(String poFormStructure, JdeMsg msg, boolean fillit)
   	{
		if (poFormStructure != null)
		{
			msg.addUnicodeData(poFormStructure);
		}
		else
		{
		   if (fillit)
		   {
				msg.addUnicodeData("DONOTUSE");
		   }
		}

	}

   	private void addRIToMsg(DSInterface dsi, JdeNetOutputStream jdeOutStream, JdeMsg msg, boolean fillit)
   	throws IOException
   	{
	    if (dsi != null)
	    {
            msg.addUnicodeData(dsi.getFormatString());
            dsi.flatten(jdeOutStream);
            msg.addData(jdeOutStream.getBytes());
	    }
	    else
	    {
		   // The placeholder goes into both the format slot and the data slot, so the field count
		   // stays the same as with a real interconnect.
		   if (fillit)
		   {
				msg.addUnicodeData("DONOTUSE");
				msg.addData("DONOTUSE");
		   }
	    }

   	}

	private void addPrintInfoToMsg(UBEVar var,
  	                               PrtInfo info,
                                   JdeNetOutputStream jdeOutStream,
                                   JdeMsg msg)
   throws IOException
   {
		int printerFlags = info.getPrinterFlags();
        boolean printImmediate =  (printerFlags & eDRRPTPrintImmediate) == eDRRPTPrintImmediate;
		if (printImmediate)
		{
		   msg.addData(PRINT_UBE);
		   if (sE1Logger.isDebug())
           {
			   StringBuffer buf = new StringBuffer (286);
               buf.append("PrintImmediate on for User: ");
			   buf.append(var.getUser());
			   buf.append(", Report: ");
			   buf.append(var.getReport());
			   sE1Logger.debug(3, buf.toString(), null, null, null);
           }
	    }
		else
		{
		   msg.addData(HOLD_UBE);
		   if (sE1Logger.isDebug())
           {
			   StringBuffer buf = new StringBuffer (286);
               buf.append("PrintImmediate off for User: ");
			   buf.append(var.getUser());
			   buf.append(", Report: ");
			   buf.append(var.getReport());
			   sE1Logger.debug(3, buf.toString(), null, null, null);
           }
	    }

		// Any value other than "TRUE" (any case) or "1" deletes the job record after the run; the
		// keepUBE instance flag is not consulted here.
		String keepJDEBase = JdeProperty.getProperty("OWWEB","keepUBE","TRUE");
		if ((keepJDEBase.trim().toUpperCase().equals("TRUE")) ||
			 (keepJDEBase.trim().equals("1")))
		{
			msg.addData(KEEP_UBE_RECORD);
		}
		else
		{
			msg.addData(DELETE_UBE_RECORD);
		}

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(3, "Adding PrintInfo object in JDEMSGLAUNCHUBEEX", null, null, null);
		}
		msg.addUnicodeData(info.getFormatString());
		info.flatten(jdeOutStream);
		msg.addData(jdeOutStream.getBytes());


   }



   	private void addTokenPriorityNHostToMsg(String tokenPriority, JdeMsg msg)
   	{
		// The UBE priority comes from configuration, default "5", and is sent after the caller's
		// token priority.
		String ube = JdeProperty.getProperty("OWWEB","UBEPriority","5");
		msg.addUnicodeData(tokenPriority);
		msg.addUnicodeData(ube);
		InetAddress localAddress = null;
		String clientMachineName = "Unknown";
    	try
    	{
   			// If the local name cannot be resolved, "Unknown" is sent, so message building never
   			// fails on this.
   			localAddress = InetAddress.getLocalHost();
      		clientMachineName = localAddress.getHostName();
    	}
    	catch (UnknownHostException e)
    	{
				clientMachineName = "Unknown";
    	}
		msg.addUnicodeData(clientMachineName);
	}


   	private void addUBEVarToMsg(UBEVar var,
                                PrtInfo info,
                                DSInterface dsi,
                                String poDataStructureFileName,
                                String dataSelection,
                                String dataSequencing,
                                boolean specInstallOnly,
                                String submitUid,
                                JdeNetOutputStream jdeOutStream,
                                JdeMsg msg)
   	throws IOException
   	{
        int flags = var.getReportFlags();
        // add (or eval) all local UBEVar flags
        flags |= eDRRPTHasPrintInfo | eDRRPTFromHTMLClient;//0x40200//

	     // First evaluate the PrintFlags and apply to the UBEVar flags
	     int printerFlags = info.getPrinterFlags();

	     // get related UBEFlags
	     if ((printerFlags & 0x4) == 0x4)
	     {
   	         flags |= eDRRPTOverrideOrientation;
	     }

	     if ((printerFlags & 0x40) == 0x40)
	     {
   	         flags |= eDRRPTSavePDL;             // save the pdf to the server
	     }
           if ((printerFlags & 0x80) == 0x80)
  	     {
        	     flags |= eDRRPTCreateCSV;
  	     }

         if (dsi != null)
         {
	         flags |= eDRRPTHasRI;
         }

	     if (poDataStructureFileName != null)
	     {
	         flags |= eDRRPTHasPO;
         }

		if (dataSelection != null)
        {
            flags |= eDRRPTHasDataSelection;
        }
		if (dataSequencing != null)
        {
            flags |= eDRRPTHasDataSequencing;
        }
        if (specInstallOnly)
        {
            flags |= eDRRPTSpecInstallOnly;
        }

       	 // Only a non-blank submit id marks XMLP reporting; the id itself is still sent by
       	 // addRepDefSubmitUid, with DONOTUSE used for null.
       	 if (Statics.isNullOrBlank(submitUid) == false)
      	{
        	    flags |= eDRRPTUsedXMLPReporting;
      	}

	    if ((printerFlags & eDRRPTPrintImmediate) == eDRRPTPrintImmediate)
       {
		     if (sE1Logger.isDebug())
           {
			     StringBuffer buf = new StringBuffer (286);
               buf.append("Added printImmediate flag to UBEVAR.");
			     sE1Logger.debug(7, buf.toString(), null, null, null);
           }
           flags |= eDRRPTPrintImmediate;
       }

	    // This writes the merged flags back into the caller's UBEVar, so calling again only ORs in
	    // the same bits.
	    var.setReportFlags(flags);
        // add UBEVar
        msg.addUnicodeData(var.getFormatString());
        var.flatten(jdeOutStream);
        msg.addData(jdeOutStream.getBytes());
   	}

    private void addCodePageToMsg(JdeMsg msg)
    {
      msg.addUnicodeData(codePage);
    }

    private void addStorageSchemaToMsg(JdeMsg msg)
    {
        byte[] storageSchemaBytes = new byte[1];
        // storage schema flag
        storageSchemaBytes[0] = (byte)1;
        msg.addData(storageSchemaBytes);
    }

   	/**
   	 * The stream is created fresh for each message but reused by each add step; every getBytes
   	 * call is assumed to return only what was flattened since the last call.
   	 */
   	private JdeNetOutputStream getJdeNetOutputStream()
   	{
		// Enterprise Server retrieves chars in unicode format UTF-16LE.  Add them in that format
        JdeNetOutputStream jdeOutStream = new JdeNetOutputStream();
        String encoding = "UTF-16LE";
        jdeOutStream.setEncoding(encoding);
		if (sE1Logger.isDebug())
      	{
           StringBuffer buf = new StringBuffer (286);
           buf.append("LaunchUBEWeb codePage ");
           buf.append(codePage);
           buf.append(" encoding ");
           buf.append(encoding);
		   sE1Logger.debug(7, buf.toString(), null, null, null);
      }

        return jdeOutStream;
    }

	/**
	 * execute LaunchUBE retrieving pdf file into the temp directory on the local
	 * machine.
	 *
	 * @param host   Host name
	 * @param port   port number
	 * @param jobNumber  unique job number for this report
	 * @return path of the retrieved file
	 */
	public String viewPDF(String host, int port, long jobNumber)
	throws LaunchUBEException
	{
		return viewFile(host,port,jobNumber,JDEMSGSENDPDFFILE,"");
	}

	public String viewCSV(String host, int port, long jobNumber)
	throws LaunchUBEException
	{
		return viewFile(host,port,jobNumber,JDEMSGSENDCSVFILE,"");
	}

	public String viewOSA(String host, int port, long jobNumber)
	throws LaunchUBEException
	{
		return viewFile(host,port,jobNumber,JDEMSGSENDOSAFILE,"");
	}

	public String viewLog (String host, int port, long jobNumber, String logType)
	throws LaunchUBEException
	{
		return viewFile(host,port,jobNumber,JDEMSGVIEWLOG,logType);
	}


	/**
	 * Shared send-and-fetch for PDF, CSV, OSA and log files. It returns the local path the
	 * retrieved file was moved to, and throws on any server error byte.
	 */
	String viewFile (String host, int port, long jobNumber, int messageType,String logType)
	throws LaunchUBEException
	{
		JdeSocket s = null;
		boolean bStatus = true;

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(3, "execute LaunchUBE retrieving file, job number " + jobNumber, null, null, null);
		}

		// send a message to the server to retrieve the file using host and port
		int msgType = messageType;
		if (messageType == JDEMSGVIEWLOG)
			msgType = JDEMSGSENDPDFFILE;

  		// A log request goes out as a PDF-file message, and the appended log type tells the server
  		// which file is wanted.
  		JdeMsg msg = new JdeMsg(msgType,JdeMsg.nUserData,0);
		msg.addUnicodeData("1");            			// add dummy format flag
		msg.addUnicodeData(codePage);
		msg.addUnicodeData(host);						// add host
		msg.addUnicodeData(Long.toString(jobNumber));
		// add job number file to be retrieved
		msg.addUnicodeData("4294967295");
		if (messageType == JDEMSGVIEWLOG)			// if getting log, add name of file to compare
			msg.addUnicodeData(logType);				// to retrieve

		try
		{
			s = JdeConnectionManager.getManager().checkout(host,port,timeout);
			s.setTimeout(timeout);
		}
		catch (JdeNetException e)
		{
           	throw errorLog2(new LaunchUBEException(e));
		}

		try
		{
  			msg.execute(s);
		}
		catch (InterruptedIOException e)
		{
            bStatus = false;
            throw errorLog2(new LaunchUBEException(e, "LaunchUBE view file timeout"));
		}
		catch (IOException e)
		{
            bStatus = false;
			throw errorLog2(new LaunchUBEException(e, e.getMessage()));
		}
		finally
		{
			//  Check the connection back into the connection manager
			if (s != null)
			{
                if (bStatus)
                {
    				JdeConnectionManager.getManager().checkin(s);
	    			s = null;
                }
                else
                {
    				JdeConnectionManager.getManager().checkinBad(s);
	    			s = null;
                }
			}
		}

		// if errors then log them
		// byte[0] is ok flag
		// byte[1] is constant (error type)
		JdeDataPacket  err = (JdeDataPacket)msg.getPacket(0);
		byte buf[] = err.getData();

		// The first non-zero byte in packet 0 is the error code; all zeros, or an empty block,
		// means the file came back.
		int i=0;
		while ((i < buf.length) && (buf[i] == 0))
			i++;

		traceLog(">>>> ViewPDF errorBytes " + JdeUtil.makeHexString(buf) + " i " + i);

		// 0xFF means the file is missing, 0x55 means there was not enough disk space, and any
		// other non-zero code is unknown.
		if (i < buf.length)
			if ((buf[i] & 0xff) == 0xFF)
			{
				throw errorLog2(new LaunchUBEException("Retrieve of UBE file failed.  The file may not exist on Enterprise Server."));
			}
			else if ((buf[i] & 0xff) == 0x55)	// "U" aka 85 decimal
			{
				throw errorLog2(new LaunchUBEException("file size greater than available disk space"));
			}
			else
			{
				throw errorLog2(new LaunchUBEException("unknown server error code"));
			}

    	// get the file returned
		String fullPath = JdeUtil.gettempFileDir();
		JdeFilePacket pdfFile = (JdeFilePacket)msg.getPacket(1);
		String tempFile = pdfFile.getDiskFileName();
		// get the pdf file name.
   		String  pdfFileNameRetrieved;

		JdeUnicodePacket pdfFileNamePkt = (JdeUnicodePacket)msg.getPacket(2);
	   	byte[] vals = pdfFileNamePkt.getData();
	   	try
	   	{
	   		pdfFileNameRetrieved = new String(vals, "UTF-16LE");
	   	}
		catch (UnsupportedEncodingException e)
 		{
           	throw errorLog(new LaunchUBEException("LaunchUBE Encoding Exception in Server File Name "));
 		}

	   	// chop off trailing character from LaunchUBE's String
	   	pdfFileNameRetrieved = pdfFileNameRetrieved.substring(0,pdfFileNameRetrieved.length()-1);

	   // strip path information out
	   int i1 = 0;
		int i2 = 0;
		// A forward slash takes priority, and a backslash is only looked for when none is found,
		// so both Unix and Windows server paths reduce to the bare file name.
		i1 = pdfFileNameRetrieved.lastIndexOf('/',pdfFileNameRetrieved.length());
		if (i1 == -1)
		{
			i2 = pdfFileNameRetrieved.lastIndexOf('\\',pdfFileNameRetrieved.length());
		}
		else
		{
			i2 = i1;
		}
		if (i2 != -1)
			pdfFileNameRetrieved = pdfFileNameRetrieved.substring(i2+1);

   		// add .pdf to it
		if (messageType == JDEMSGSENDPDFFILE)
		{
		   pdfFileNameRetrieved += ".pdf";
		}

		File source = new File(tempFile);
		File dest = new File(fullPath, pdfFileNameRetrieved);

		if (source.exists() == false)
		{
			throw errorLog2(new LaunchUBEException("Temporary file " + tempFile + "does not exist."));
		}

		// An existing file with the same name is removed first, because renameTo will not replace
		// a file on every platform; the result of renameTo is not checked.
		if (dest.exists())
		{					// to overwrite
			dest.delete();
		}
		source.renameTo(dest);
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(3, "complete LaunchUBE file retrieved " + pdfFileNameRetrieved,
						   null, null, null);
		}

        // The result joins the two strings directly, so it relies on gettempFileDir ending with a
        // separator, while dest is built with File and does not.
        return fullPath+pdfFileNameRetrieved;
	}


	/**
	 * execute LaunchUBE sending pdf file off to printer.
	 *
	 * @param host   Host name
	 * @param port   port (of pdf server)
	 * @param jobStruct ServerPrintStruct object
	 * @param printerName print to this printer instead of the one in job struct.
	 */
	public void printJob(String host, int port, ServerPrintStruct jobStruct,
						 String printerName)
	throws LaunchUBEException
	{
	   this.workJob(host,port,jobStruct,printerName,JDEMSGSERVERPRINT);
	}


	/**
	 * execute LaunchUBE killing all with server handle in job struct..
	 *
	 * @param host   Host name
	 * @param port   port (of ube server)
	 * @param jobStruct ServerPrintStruct object
	 */
	public void killJob(String host, int port, ServerPrintStruct jobStruct)
	throws LaunchUBEException
	{
	   this.workJob(host,port,jobStruct,null,JDEMSGKILLUBE);
	}


	/**
	 * method to do print or kill file
	 */
	void workJob (String host, int port, ServerPrintStruct jobStruct,
				  String printerName, int messageType)
	throws LaunchUBEException
	{
		JdeSocket s = null;
		JdeNetOutputStream jdeOutStream = new JdeNetOutputStream();
        String encoding = "UTF-16LE";
        jdeOutStream.setEncoding(encoding);

		boolean bStatus = true;
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(3, "execute LaunchUBE work with job", null, null, null);
		}

	   	JdeMsg msg = new JdeMsg(messageType,JdeMsg.nUserData,0);
	   	// first add the format flag
	   	msg.addUnicodeData(TABLE_CONVERSION_UBE);
	   	// second add the code page flag
	   	msg.addUnicodeData(codePage);
      // next add the job struct format string
      msg.addUnicodeData(jobStruct.getFormatString());
      try
      {
         jobStruct.flatten(jdeOutStream);
         msg.addData(jdeOutStream.getBytes());
      }
      catch (IOException e)
      {
         throw errorLog(new LaunchUBEException(e));
      }

      // A null or empty name keeps the printer stored in the job struct. The flag is set after the
      // struct was flattened, so it only decides whether a printer name is appended.
      if (printerName == null || printerName.equals(""))
	   {
	      jobStruct.setHasNewPrinter(false);
	   }
		else
		{
	      jobStruct.setHasNewPrinter(true);
	   }

	   // Only a print request carries the login credentials; a kill request sends just the job
	   // struct.
	   if (messageType == JDEMSGSERVERPRINT)
	   {
	      // insert login and environment data into message for authentication
   	      // on the server.
		msg.addUnicodeData(userEnv.getDBUserName());
	   	byte[] passwordBA = null;

		  try
		  {
		  	  // The password is encrypted as UTF-16LE bytes and then closed with two zero bytes,
		  	  // one full UTF-16 null, as a C-style wide string.
		  	  passwordBA = userEnv.getDBPassword().getBytes("UTF-16LE");
			  	JdeNetUtil.encrypt(passwordBA);
              // Double NULL terminate the password string
              byte[] encPassword = new byte[passwordBA.length + 2];
              int i = 0;
			     // The loop stops two short of the new length, so it copies exactly the encrypted
			     // bytes and leaves room for the terminator.
			     for (i = 0; i < encPassword.length - 2; i++)
		  	     {
      				encPassword[i] = passwordBA[i];
	       	     }
	           // Null - TWO TIMES
              encPassword[i++] = 0;
	           encPassword[i++] = 0;
		  	   msg.addData(encPassword);
		  }
	  	  catch (UnsupportedEncodingException e)
	  	  {
			  throw errorLog2(new LaunchUBEException(e, "Encoding Exception in UBE Retrieve File"));
	  	  }

		msg.addUnicodeData(userEnv.getEnvironmentName());

		if (jobStruct.getHasNewPrinter())
		{
			msg.addUnicodeData(printerName);
	 	 }
	   }

		try
		{
			s = JdeConnectionManager.getManager().checkout(host,port,timeout);
			s.setTimeout(timeout);
		}
		catch (JdeNetException e)
		{
		   throw errorLog(new LaunchUBEException(e));
		}

		try
		{
	  		msg.execute(s);
		}
		catch (InterruptedIOException e)
		{
            bStatus = false;
            throw errorLog2(new LaunchUBEException(e, "LaunchUBE timeout"));
		}
		catch (IOException e)
		{
            bStatus = false;
            throw errorLog2(new LaunchUBEException(e, "Fatal: Internal LaunchUBE error."));
		}
		finally
		{
			//  Check the connection back into the connection manager
			if (s != null)
			{
                if (bStatus)
                {
    				JdeConnectionManager.getManager().checkin(s);
	    			s = null;
                }
                else
                {
    				JdeConnectionManager.getManager().checkinBad(s);
	    			s = null;
                }
			}
		}

		// if errors then log them
		// byte[0] is ok flag
		// byte[1] is constant (error type)
		JdeDataPacket  err = (JdeDataPacket)msg.getPacket(0);
		byte buf[] = err.getData();

		// As in viewFile, any non-zero byte in packet 0 means failure; no specific code is decoded
		// here.
		int i=0;
		while ((i < buf.length) && (buf[i] == 0)) i++;

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(3, "complete LaunchUBE work with job", null, null, null);
		}

		if (i < buf.length)
			throw  errorLog2(new LaunchUBEException("UBE operation failed"));
		return;
  }

	private LaunchUBEException errorLog2(LaunchUBEException e)
	{
		// Adds the same prefix the string errorLog already adds, so these messages carry it twice.
		errorLog("*ERRROR* LaunchUBE: " + e.getMessage());
   		return e;
	}

	private JdeError errorLog(JdeError je)
	{
		errorLog(je.getMessage());
		return je;
	}

	private LaunchUBEException errorLog(LaunchUBEException e)
	{
		errorLog(e.getMessage());
		return e;
	}

	private void errorLog(String msg)
	{
		StringBuffer b = new StringBuffer(100);
		b.append("*ERRROR* LaunchUBE: ").append(msg).append(" user:").append(userEnv.getUserName()).append(" Env:").append(userEnv.getEnvironmentName());
		sE1Logger.severe(3, b.toString(), null, null, null);
	}

	private void traceLog(String msg)
	{
		traceLog (msg,null);
	}

	private void traceLog(String msg, UBEVar var)
	{
        StringBuffer b = new StringBuffer(100);
		if (sE1Logger.isDebug())
		{
			b.append("LaunchUBE: ");
			b.append(msg);
			if (var != null)
			{
			   b.append(" report:").append(var.getReport()).append(" version:").append(var.getVersion());
		    }
         b.append(" user:").append(userEnv.getUserName()).append(" Env:").append(userEnv.getEnvironmentName());
			sE1Logger.debug(3, b.toString(), null, null, null);
      }
	}

    /**
     * The inner handler keeps the reply-parsing path of executeEx shared, while the web and
     * classic submissions read their status packets differently.
     */
    abstract class UBEResponseHandler
    {
        /**
         * Template for both reply formats: the subclass decides whether the reply is an error, and
         * then the job number is always read from packet 1 in the same way.
         */
        int processResponse(JdeMsg msg, UBEVar var) throws LaunchUBEException
        {
            //  This method will throw an exception if the call was not successful.
            getErrorCodeFromMessage(msg);

            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(3, "complete LaunchUBE report/version", null, var, null);
            }

		    // Packet 1 is read as the job number after the handler accepted the reply, so a reply
		    // with only the status packet fails here with an unchecked exception.
		    JdeUnicodePacket unicodeStringPkt = (JdeUnicodePacket)msg.getPacket(1);
		    byte[] vals = unicodeStringPkt.getData();

		    // chop off trailing character from LaunchUBE's String
		    String UBEJobNumberInString = null;

		    try
		    {
               // The job number string ends in a two-byte UTF-16LE terminator, which is dropped
               // here; for example, bytes for "42" plus terminator are six bytes and the first
               // four decode to "42". A packet shorter than two bytes gives a negative length and
               // fails before decoding.
               UBEJobNumberInString = new String(vals, 0, vals.length-2, "UTF-16LE");
            }
            catch (UnsupportedEncodingException e)
            {
		        throw errorLog(new LaunchUBEException("LaunchUBE Encoding Exception in Job Number " + UBEJobNumberInString));
            }

		    // A non-numeric or empty job number throws NumberFormatException, which is not wrapped
		    // in LaunchUBEException.
		    return Integer.parseInt(UBEJobNumberInString);
        }

        protected abstract void getErrorCodeFromMessage(JdeMsg msg) throws LaunchUBEException;
    }
}
