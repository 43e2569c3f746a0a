/*
 * Delivers the output of a submitted report job (PDF, CSV, OSA output or job logs) to the browser.
 * The encrypted query string is decrypted into name/value parameters, and serving requires a
 * session with a logged-on LoginContext and a live user session. The job's F986110 record is read
 * over the session's NetManager to derive the output file name; a per-session data source override
 * for that table is installed before the read and removed after it. The file is then either copied
 * from the F986110R repository table into the temp directory, when that table exists and the file
 * is under a size limit, or fetched through LaunchUBE over JDENET. It is streamed with
 * content-type and Content-Disposition headers, or, when PDF byte serving is on, handed to
 * byteServePDF, which answers HTTP Range requests through sendSingleRange and sendMultiRange.
 */
package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.jas.net.BadResponseDataException;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.kernel.LaunchUBE;
import com.brivoza.system.kernel.LaunchUBEException;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.security.UserOCMContextSession;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URLDecoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.InflaterInputStream;

import javax.crypto.NoSuchPaddingException;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 
 * <b>Function:</b>
 * <p>This servlet serves the output of submitted reports.</p>
 * 
 **/

public class ube extends HttpServlet {

    
    /**
     * Class-wide logger shared by the instance methods and the static data source override
     * helpers; debug text is only built when isDebug() is true.
     */
    private static E1Logger sE1Logger = JdeLog.getE1Logger(ube.class);

    /**
     * JDENET port from the JDENET section's serviceNameConnect setting, 6003 when unset; it is
     * passed to every LaunchUBE fetch and is also the PRTQ value that an F986110R row must match.
     */
    private final int port = JASProperty.getProperty("JDENET", "serviceNameConnect", 6003);
    /**
     * Size of the copy buffer that myService allocates once per request and shares with
     * byteServePDF and the range senders, where buffer.length also caps each read.
     */
    private int buffLen = 4096;

    /**
     * FITYPE values matched against the F986110R FITYPE column; the view type PDF, CSV or OSA
     * picks the one with the same text.
     */
    private final String FITYPE_PDF = "PDF";
    private final String FITYPE_CSV = "CSV";
    private final String FITYPE_OSA = "OSA";
    
    /**
     * Repository table holding job output as a blob; each request checks that it exists before
     * trying the direct fetch.
     */
    private static final JDBTable F986110R_TABLE = new JDBTable("F986110R");

    /**
     * Bytes per megabyte as a long, so the threshold product is computed in long arithmetic; the
     * default 2 MB limit becomes 2 * 1,048,576 = 2,097,152 bytes.
     */
    private static final long ONE_MB = 1024*1024;

    // cache obtained ObjectLookupService instances; keyed by user's UserSession id
    private static ConcurrentHashMap<Long,ObjectLookupService> objLookSrvc = new ConcurrentHashMap<Long,ObjectLookupService>();

    

    /**
     * No setup of its own; all per-request state is built inside myService.
     */
    public void init(ServletConfig config) throws ServletException {

        super.init(config);

    }

    
    /**
     * Overrides the method-based dispatch, so every request, whatever its HTTP method, goes to
     * myService. Any exception escaping it is logged here and not rethrown, so the client receives
     * only what was already written.
     */
    public void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException  {
    	try {
    	 // All request handling, including the response body, happens in myService.
    	 myService(req,res);
    	}catch(Exception e) {
    		sE1Logger.severe(7, "ube.service(): Error occurred when trying myService", null, null,e);
    	}
    }
    
    // Serves the report output named by the encrypted query string.
    void myService(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException  {

        // Stays null when decryption fails with any of the four caught exceptions; the failure is
        // only logged.
        String decQueryStr = null;
        
        try {
            // Raw query string as sent, still in encrypted form.
            String inQueryStr = req.getQueryString();
            
            // WSRP requires URL decoding.
            if (req.getSession().getAttribute("isWSRP") != null) {
                // For a session marked isWSRP, the string is URL-decoded first; if it then
                // contains RID=, only the text after the first '?' is kept, so "page?RID=x"
                // becomes "RID=x".
                inQueryStr = URLDecoder.decode(inQueryStr, "UTF-8");
                if (inQueryStr.indexOf("RID=") != -1) {
                    inQueryStr = inQueryStr.substring(inQueryStr.indexOf("?") + 1);
                }
            }

            // The decrypted text is parsed below as name=value pairs joined by '&'.
            decQueryStr = E1Agent.decrypt(inQueryStr);
        } catch (InvalidKeySpecException ikse) {
            sE1Logger.warn(7, "Unable to parse URL for UBE operation, message is " + ikse.getMessage(), null, null, null);
        } catch (InvalidKeyException ike) {
            sE1Logger.warn(7, "Unable to parse URL for UBE operation, message is " + ike.getMessage(), null, null, null);
        } catch (NoSuchAlgorithmException nsae) {
            sE1Logger.warn(7, "Unable to parse URL for UBE operation, message is " + nsae.getMessage(), null, null, null);
        } catch (NoSuchPaddingException nspe) {
            sE1Logger.warn(7, "Unable to parse URL for UBE operation, message is " + nspe.getMessage(), null, null, null);
        }

        // Each '&'-separated token is split at its first '='; "SERVER=ent1&JOBNUMBER=42" yields
        // SERVER to ent1 and JOBNUMBER to 42.
        StringTokenizer st = new StringTokenizer(decQueryStr, "&");
        Map<String, String> hash = new HashMap<String, String>();
        
        // The map holds the parameters read below: SERVER, ACTUALSVR, JOBNUMBER, USERID, VIEWTYPE
        // and LOGTYPE.
        while (st != null && st.hasMoreTokens()) {
            String str = st.nextToken();
            
            String param = null;
            if (str != null) {
                // Name is the text before the first '='.
                param = str.substring(0, str.indexOf("="));
            }
            
            String value = null;
            if (str != null) {
                // Value is everything after the first '=', so "A=b=c" maps A to "b=c".
                value = str.substring(str.indexOf("=") + 1, str.length());
            }

            // A repeated name keeps only its last value, because HashMap.put replaces the earlier
            // entry.
            hash.put(param, value);
        }
        
        
        // initialize arguments

        String jobNumberString     = null;
        String server              = null;
        String viewType            = null;
        File PDFFile               = null;
        String PDFFullPath         = null;
        String outputFilePath      = null;
        boolean pdfFromOsa         = false;
        ServletOutputStream se     = null;
        String userId              = null;
        // Allocated once and reused for the full-file copy and, through byteServePDF, for the
        // range copies.
        byte buffer[]              = new byte[buffLen];

        String logType             = null; 
        UserSession userSession    = null;

        // look up the server components
        JDEOWDirect jdeowDirect = (JDEOWDirect)ServletProxyInstance.getInstance().getServerComponent("com.brivoza.jas.JDEOWDirect");
        // Server components come from the ServletProxyInstance singleton; the UserManager resolves
        // USERID to a user session.
        UserManager userManager = (UserManager) ServletProxyInstance.getInstance().getServerComponent("com.brivoza.jas.UserManager");

        // getSession(false) never creates a session, so a request without one fails the
        // LoginContext check below.
        HttpSession session = req.getSession(false);

        // Localized strings, in the request locale, used for the invalid-session and
        // invalid-login-context messages.
        ResourceBundle res_bundle = ResourceBundle.getBundle("com.brivoza.jas.res.OWResource", req.getLocale());

        // the session must carry a logged-on LoginContext
        if(session!=null && String.valueOf(session.getAttribute("LoginContext"))
				.contains("LOGINCONTEXT--" + "state=com.brivoza.services.login.LoggedOn")){

	        // extract parameters 
	
	        // server name
	        if((server = hash.get("SERVER"))==null)
	        {  
	            // Each required-parameter check writes a plain message, logs it, closes the stream
	            // and returns before any table is read.
	            ServletOutputStream so = res.getOutputStream();
	            so.println("The host name is not valid. The report can not be found.");
	            sE1Logger.severe(7,"ube.myService(): The host name is not valid. The report can not be found.", "The host name should not be null." , null, null);
	            so.close();
	            return;        
	        }
            // Optional server that the JDENET fetch is sent to; the F986110 and F986110R reads
            // still filter on SERVER.
            String theActualServer = hash.get("ACTUALSVR");
            // Without an actual server, assume a pre-9.2.5.0 F986110 record and use the server
            if(theActualServer==null||theActualServer.trim().isEmpty())
            {
                // With ACTUALSVR missing or blank, SERVER is used for the launch as well.
                theActualServer = server;
                sE1Logger.app(7,"ube.myService(): The Actual Server (jcfndfuf1) column not populated.Pre-9.2.5.0 F986110 Record Assumed",null,null, null);
            }
	        
	        // job number
	        if((jobNumberString = hash.get("JOBNUMBER"))==null)
	        {    
	        	ServletOutputStream so = res.getOutputStream();
	            so.println("The job number is not valid. The report can not be found.");
	        	sE1Logger.severe(7, "ube.myService(): The job number is not valid. The report can not be found.", "The job number should not be null." , null, null);
	            so.close();
	            return;        
	        }
	        
	        // userid
	        if((userId = hash.get("USERID"))==null)
	        {
	        	ServletOutputStream so = res.getOutputStream();
	            so.println("The user is not valid. The report can not be found.");
	        	sE1Logger.severe(7, "ube.myService(): The user is not valid. The report can not be found.", "The user Id should not be null." , null, null);
	            so.close();
	            return;
	        }

	        
	        // view type
	        if((viewType = hash.get("VIEWTYPE"))==null)
	        {
	            // A missing view type is logged but not rejected; the request goes on as PDF.
	            sE1Logger.severe(7,"ube.myService(): Viewtype is invalid. Assume PDF.", null, null, null);
	            viewType = "PDF";
	        }
	            
	        StringBuffer localStringBuffer;
	        // The 286-character capacity only presizes the buffer; the message is built only when
	        // debug logging is on.
	        if(sE1Logger.isDebug()) {
	            localStringBuffer = new StringBuffer(286);
	            localStringBuffer.append("ube.myService(): ");
	            localStringBuffer.append("Servlet UBE service called server.");
	            localStringBuffer.append(" | Server : ");
	            localStringBuffer.append(server);
	            localStringBuffer.append(", ");
	            localStringBuffer.append("Job number : ");
	            localStringBuffer.append(jobNumberString);
	            localStringBuffer.append(", ");
	            localStringBuffer.append("User id : ");
	            localStringBuffer.append(userId);
	            localStringBuffer.append(", ");
	            localStringBuffer.append("View type : ");
	            localStringBuffer.append(viewType);
	            sE1Logger.debug(7, localStringBuffer.toString(), null, null ,null );
	        }
	        
	        
	        // LOG requires LOGTYPE; the values JDE, JDEDEBUG and BOTH are handled in the JDENET
	        // fetch, and any other value is answered there as an invalid log type.
	        if (viewType.equals("LOG")) {
	        	 if((logType = hash.get("LOGTYPE"))==null) {
	        		 ServletOutputStream so = res.getOutputStream();
	        		 so.println("Logtype is invalid. The report can not be found.");
	        		 sE1Logger.warn(7, "ube.myService(): Logtype is invalid. The report can not be found.", "The logtype should not be null." , null, null);
	        		 so.close();
	        		 return;
	        	 }
	        }

	        // USERID is parsed as a Long session key; a non-numeric value throws
	        // NumberFormatException, which service catches and logs with nothing written.
	        userSession = userManager.getUserSession(new Long(userId));
	        if ( userSession == null) {
			      ServletOutputStream so = res.getOutputStream();
			      so.println(res_bundle.getString("JAS_UBE_INVALID_USERSESSION"));
			      sE1Logger.severe(7, "ube.myService(): The user session is not valid. The report can not be found.", " User Session should not be null." , null, null);
			      so.flush();
			      so.close();
			      return ;
	        }
	        
            // Points F986110 at the primary database behind SERVER's data source for this session.
            // The success, no-row and exception paths of the read below each call
            // removeJobControlStatusMasterTableOcmMapping, so the override lasts only for this
            // read.
            setJobControlStatusMasterTableOcmMapping( userSession, server );

            NetManager netManager = userSession.getNetManager();
            // Template for the F986110 job record, filled with filters and columns before the
            // synchronous call.
            STemplate Template = new STemplate("F986110",8388608);
            if (Template != null) {
                // Filters on executing host and job number; only USER, FNDFUF2 and, for OSA, the
                // SRVBLOBA blob that carries the output file name are fetched.
                Template.addWhereColumn("EXEHOST", server, "=");
                Template.addWhereColumn("JOBNBR", jobNumberString, "=");
                // select only the columns that are needed
                 Template.addSelectColumn("USER");
                 Template.addSelectColumn("FNDFUF2");
                 if ( viewType.equals("OSA"))
                	 Template.addSelectColumn("SRVBLOBA");

                 try
                 {
                	 // Synchronous table read through the session's NetManager; its result set is
                	 // read by row index and column name.
                	 DBResponse dbResponse = (DBResponse)netManager.callTableIO("F986110",9,-1,99999,Template,NetManager.SYNC,null);
                	 JASResultSet rs = dbResponse.getJASResultSet();

                	 // No row means the job record is absent or not visible to this user; the user
                	 // gets a message and the log gets server, job and user name.
                	 if ( rs.getRows() <= 0 ) {
                		 ServletOutputStream so = res.getOutputStream();
                		 so.println("The file may not exist on Enterprise Server or Security prevents the user from viewing the file.");
                		 StringBuffer severeBff = new StringBuffer(286);
                		 severeBff.append("ube.myService() : ");
                		 severeBff.append("The file may not exist on Enterprise Server");
                		 severeBff.append(" or Security prevents the user from viewing the file");
                		 severeBff.append(" | Server : ");
                		 severeBff.append(server);
                		 severeBff.append(", "); 
                		 severeBff.append("Job Number : ");
                		 severeBff.append(jobNumberString);
                		 severeBff.append(", "); 
                		 severeBff.append("User Name : ");
                		 severeBff.append(userSession.getUserName());
                		 sE1Logger.severe(7, severeBff.toString(), null, null ,null );
                		 so.close();
                		 removeJobControlStatusMasterTableOcmMapping( userSession );

                		 return;
                	 }

                	 // use the first returned record
                	 String FNDFUFL2out = ((String)rs.getValue(0,"FNDFUF2")).trim();

                	 /*
		              * Set the file name for the view type, checking the internal
		              * name for a "_PDF" suffix.
		              * If the file is OSA then fetch the file name from the blob
		              */

                	 if ( viewType.equals("PDF") )
                	 {
                		 // check the internal name for a "_PDF" suffix
                		 if ( FNDFUFL2out.endsWith("_PDF") )
                			 PDFFullPath = FNDFUFL2out + "_" + jobNumberString +".pdf";
                		 else
                			 PDFFullPath = FNDFUFL2out + "_" + jobNumberString + "_PDF.pdf";
                	 }
                	 else if ( viewType.equals("CSV") )
                	 {
                		 // check the internal name for a "_PDF" suffix
                		 if ( FNDFUFL2out.endsWith("_PDF") )
                			 PDFFullPath = FNDFUFL2out + "_" + jobNumberString +".csv";
                		 else
                			 PDFFullPath = FNDFUFL2out + "_" + jobNumberString + "_PDF.csv";
                	 }
                	 else if ( viewType.equals("OSA") )
                	 {
                		 // For OSA the file name is stored inside SRVBLOBA, and the F9650 host
                		 // type for the server decides where it lies and how it is encoded.
                		 STemplate Template2 = new STemplate("F9650",8388608);
                		 if (Template2 != null) {
                			 // F9650 is keyed by MKEY on the server name, and only the host type
                			 // HSTTYP is selected.
                			 Template2.addWhereColumn("MKEY", server, "=");
                			 Template2.addSelectColumn("HSTTYP");
                			 DBResponse dbResponse1 = (DBResponse)netManager.callTableIO("F9650",9,-1,99999,Template2,NetManager.SYNC,null);
                			 JASResultSet rs1 = dbResponse1.getJASResultSet();

                			 // Without an F9650 row no name is derived, so PDFFullPath stays null.
                			 if ( rs1.getRows() > 0 ) {
                				 String FNHSTTYPout = ((String)rs1.getValue(0,"HSTTYP")).trim();

                				 // offset of the file name inside SRVBLOBA for this host type
                				 int locOffset;
                				 // Host type "10" reads the name at offset 2434; every other host
                				 // type reads it at 2380.
                				 if(FNHSTTYPout.equalsIgnoreCase("10") )
                					 locOffset = 2434;
                				 else
                					 locOffset = 2380;

                				 // Copies a fixed 512-byte window, so the blob must reach at least
                				 // offset + 512 bytes; for type "10" that is bytes 2434 through
                				 // 2945.
                				 byte[] byteFileName = new byte[512];
                				 int initPos = locOffset;
                				 byte[] byteArr = (byte[])rs.getValue(0, "SRVBLOBA");
                				 // Plain byte copy from the blob returned by the first F986110
                				 // read, not from the F9650 result.
                				 for (int i=0;i < 512;i++) {
                					 byteFileName[i] = byteArr[initPos + i];
                				 }

                				 String OSAFileName = "";
                				 // Type "50" decodes UTF-16LE and keeps the text after the last
                				 // backslash, type "35" decodes UTF-16LE and splits on '/', and
                				 // any other type decodes UTF-16BE and splits on '/'. trim() also
                				 // strips the NUL padding, because it removes every char at or
                				 // below U+0020. A path "/out/job.xml" gives "job.xml"; with no
                				 // separator, lastIndexOf returns -1 and the whole string is kept.
                				 if (FNHSTTYPout.equalsIgnoreCase("50") ) {
                                     String FNHSTTYPout1 = new String(byteFileName,"UTF-16LE").trim();
                                     OSAFileName = FNHSTTYPout1.substring(FNHSTTYPout1.lastIndexOf("\\") + 1);
                                 } else if (FNHSTTYPout.equalsIgnoreCase("35") ) {
                                     String FNHSTTYPout1 = new String(byteFileName,"UTF-16LE").trim();
                                     OSAFileName = FNHSTTYPout1.substring(FNHSTTYPout1.lastIndexOf("/") + 1);

                                 } else {
                                     String FNHSTTYPout1 = new String(byteFileName,"UTF-16BE").trim();
                                     OSAFileName = FNHSTTYPout1.substring(FNHSTTYPout1.lastIndexOf("/") + 1);
                                 }

                				 // Marks an OSA output that is really a PDF, which makes it
                				 // eligible for byte serving later.
                				 if (OSAFileName.endsWith(".pdf"))
                					 pdfFromOsa = true;
                				 else
                                     pdfFromOsa = false;
                				 // For OSA the bare file name is the output name, with no
                				 // job-number suffix added.
                				 PDFFullPath = OSAFileName;
                			 }
                		 }
                	 }
                 }
                 catch( Exception e) {
                	 // Any failure in the read or in the name derivation is logged, the override
                	 // is removed, and the request ends with nothing written.
                	 sE1Logger.severe(7,"ube.myService() : Exception in myService()", null, null, e);
                	 removeJobControlStatusMasterTableOcmMapping( userSession );
                	 return;
                 }
                 
                 // Success path: the override comes off once the file name is known, before the
                 // output is fetched.
                 removeJobControlStatusMasterTableOcmMapping( userSession );
              
            }
            else
            {
            	// Creating the template is not expected to give null; this branch still logs and
            	// removes the override.
            	sE1Logger.severe(7, "ube.myService() : The F986110 STemplate creation failed.", "The STemplate should not be null.",null, null);
            	removeJobControlStatusMasterTableOcmMapping( userSession );
				return;
            }
            
	        // launcher used to fetch the output from the server
	        LaunchUBE lUBE = new LaunchUBE(userSession.getUserEnv());
	        // The code page follows the user's language preference and is set before any view call
	        // on this launcher.
	        lUBE.setCodePage(userSession.getUserPreference().getLanguagePreference());

	        // Stays 0 only for an empty job number string; a non-numeric one throws
	        // NumberFormatException out to service.
	        int jobNumber = 0;
	        if ( jobNumberString != null && !jobNumberString.isEmpty() ) {
	            jobNumber = Integer.parseInt(jobNumberString);
	        }

            // Local database access of this session, used for the F986110R existence check and the
            // FISZE select.
            JDBDatabaseAccess dba = userSession.getDatabaseAccess();
            boolean repoExists = false;
            boolean useRepoMethod = false;

            try
            {
            	// A failing check leaves repoExists false, so the output is fetched through
            	// JDENET.
            	repoExists = dba.doesTableExist(F986110R_TABLE);
            }
            catch( JDBException jde )
            {
            	sE1Logger.severe(7,"ube.myService():Database Exception while finding F986110R Exists", null, null, jde);
            }


	        String fiType       = null;
	        int fisze           = 0; // size
	        String fiext        = null; // extension
	        // Temp-directory target named after the derived file name; the repository copy writes
	        // here, and byteServePDF looks here before fetching.
	        String fiFullPath   = JdeUtil.gettempFileDir() + PDFFullPath;
                        
	        // Logs are never read from the repository; they always go through JDENET.
	        if (repoExists && !viewType.equals("LOG") )
	        {

	        	// Five columns are requested, but only FISZE is read from the row.
	        	String[] s = new String[5];
	        	int i=0;

	        	s[i++] = "EXEHOST";
	        	s[i++] = "JOBNBR";
	        	s[i++] = "PRTQ";
	        	s[i++] = "FITYPE";
	        	s[i++] = "FISZE";


	        	// Any view type other than PDF, CSV or OSA leaves fiType null.
	        	if ( viewType.equals("PDF") )
	        		fiType = FITYPE_PDF;
	        	else if ( viewType.equals("CSV"))
	        		fiType = FITYPE_CSV;
	        	else if ( viewType.equals("OSA"))
	        		fiType = FITYPE_OSA;

	        	try
	            {
	        		JDBCompositeSelection Sel = new JDBCompositeSelection();

	        		Sel.addSelection(new JDBFieldComparison("EXEHOST", JDBComparisonOp.EQ, server));
	        		Sel.addSelection(new JDBFieldComparison("JOBNBR", JDBComparisonOp.EQ, jobNumberString ));
	        		// The row must also match this servlet's JDENET port in PRTQ.
	        		Sel.addSelection(new JDBFieldComparison("PRTQ", JDBComparisonOp.EQ, port ));
	        		Sel.addSelection(new JDBFieldComparison("FITYPE", JDBComparisonOp.EQ, fiType ));

	        		// A null result set or an empty one both leave the output to the JDENET fetch.
	        		JDBResultSet resultSet = dba.select(F986110R_TABLE,s, Sel,null );
	        		
	        		JDBFieldMap fieldMap = null;
	        		
	        		if ( resultSet == null ) {
	        			sE1Logger.app(7, "resultSet is null, 0 records returned from F986110R", null, null,null);
	        			useRepoMethod = false;
	        		}
	        		else {
	        			// Only the first matching row is used.
	        			fieldMap = resultSet.fetchNext();

	        			if ( fieldMap == null ) {
	        				sE1Logger.app(7, "resultSet is empty, 0 records returned from F986110", null, null,null);
	        				useRepoMethod = false;
	        			}
	        			else {
	        				
	        				// Stored file size in bytes, compared against the threshold below.
	        				fisze = Integer.parseInt(fieldMap.getString("FISZE"));
	        				useRepoMethod = true;
	        			}
	        		}
	        		if ( resultSet != null )
	        			resultSet.close();

	        		// Limit from OWWEB's UBEDirectRepoFetchFileSizeLimitInMB, 2 when unset. Zero
	        		// or a negative value turns the direct fetch off. With the default, FISZE
	        		// 3,000,000 is greater than 2,097,152, so the output falls back to JDENET.
	        		int thresholdInMB = JASProperty.getProperty("OWWEB","UBEDirectRepoFetchFileSizeLimitInMB", 2);
                	if (thresholdInMB <= 0)
                		useRepoMethod = false;
                	else if ( fisze > (thresholdInMB*ONE_MB))
                	{
                		sE1Logger.app(7, "The requested output file is more than the threshold. Falling back to JDENET method", null,null, null);
                		useRepoMethod = false;
                	}
                	
	        		if ( useRepoMethod == true )
	        		{
	        			NetManager nm = userSession.getNetManager();

	        			// The blob is read through the NetManager, filtered by host, job and file
	        			// type, together with its extension and size.
	        			STemplate Template1 = new STemplate("F986110R",8388608);
	        			if (Template1 != null) {
	        				Template1.addWhereColumn("EXEHOST", server, "=");
	        				Template1.addWhereColumn("JOBNBR", jobNumberString, "=");
	        				Template1.addWhereColumn("FITYPE", fiType, "=");
	        				Template1.addSelectColumn("FIDATBLB");
	        				Template1.addSelectColumn("FIEXT");
	        				Template1.addSelectColumn("FISZE");

	        				DBResponse dbResponse = (DBResponse)nm.callTableIO("F986110R",9,-1,99999,Template1,NetManager.SYNC,null);
	        				JASResultSet rs1 = dbResponse.getJASResultSet();

	        				// Without the blob row the user is told and the flag is cleared, so
	        				// the JDENET fetch below takes over.
	        				if ( rs1.getRows() <= 0 ) {
	        					se = res.getOutputStream();
	        					se.println("F986110R output may not exist on Enterprise Server");
	        					
	        					StringBuffer severeBff = new StringBuffer(286);
	        					severeBff.append("ube.myService() : ");
	        					severeBff.append(" | Server : ");
	        					severeBff.append(server);
	        					severeBff.append(", "); 
	        					severeBff.append("Job Number : ");
	        					severeBff.append(jobNumberString);
	        					severeBff.append(", "); 
	        					severeBff.append("User Name : ");
	        					severeBff.append(userSession.getUserName());
	        					sE1Logger.severe(7, severeBff.toString(), null, null ,null );
	        					
	        					se.close();
	        					useRepoMethod = false;
	        				}
	        				else
	        				{
	        					// Removes a leftover file of the same name before this copy is
	        					// written.
	        					File debType = new File(JdeUtil.gettempFileDir(), PDFFullPath);
	        					if (debType.exists()) {
	        						debType.delete(); 
	        					}
                      

	        					FileOutputStream fout = new FileOutputStream(fiFullPath);
	        					BufferedOutputStream bfout = new BufferedOutputStream(fout);


	        					// FIEXT decides whether the blob is written as stored or inflated;
	        					// see ubeRepoCompressionUsed.
	        					fiext = ((String)rs1.getValue(0,"FIEXT")).trim();
	        					if ( ubeRepoCompressionUsed( fiext ) == false ) {
	        						byte[] bytes = (byte[])rs1.getValue(0,"FIDATBLB");
	        						// A null or empty blob writes nothing, so the output file is
	        						// empty.
	        						if ( bytes != null && bytes.length > 0 ) {
	        							bfout.write(bytes);
	        							bfout.flush();
	        							bfout.close();
	        							fout.close();
	        							fout = null;
	        						}
	        					}
	        					else {
	        						byte[] bytes = (byte[])rs1.getValue(0,"FIDATBLB");
	        						byte[] bufferA = new byte[2048];
	        						ByteArrayInputStream bain = new ByteArrayInputStream(bytes);
	        						// InflaterInputStream decodes zlib-wrapped deflate data,
	        						// copied in chunks of up to 2048 bytes until read returns -1.
	        						InflaterInputStream in = new InflaterInputStream(bain);
	        						int numberOfBytes = 0;
	        						while((numberOfBytes = in.read(bufferA,0,2048)) != -1)
	        							bfout.write(bufferA,0,numberOfBytes);

	        						bfout.flush();
	        						bfout.close();
	        						fout.close();
	        						fout = null;
	        						bain = null;
	        						bufferA = null;
	        					}
	        					// Use the written temp file as the output, as the JDENET path would
	        					outputFilePath = fiFullPath;
	        				}
	        			}
	        			Template1 = null;
	        		}
	            }
	            catch(JDBException je)
	            {
	            	// Errors in the repository path are only logged; the code then continues to
	            	// the fetch decision below.
	            	sE1Logger.severe(7,"ube.myService():Database Exception while Fetching F986110R records", null, null, je);
	            }
	            catch( JASServiceException jase)
	            {
	            	sE1Logger.severe(7,"ube.myService():JAS Exception while Fetching F986110R records", null, null, jase);

	            }
	            catch(BadResponseDataException brde)
	            {
	            	sE1Logger.severe(7,"ube.myService(): BadResponseDataException while selecting F986110R records", null, null, brde);
	            }
	        }        
	                
            
            Template = null;

            // use actual server from hash to launch request, if present
            String theServer = !(theActualServer==null||theActualServer.isEmpty())?theActualServer:server;
            // fetch the output through JDENET unless it came from F986110R
            if (!useRepoMethod) {
               // Each view call returns a local file path; the display code strips the temp
               // directory prefix from it, so the path is expected to start with that directory.
               try {
                   if ( viewType.equals("PDF") )
                   {
                       outputFilePath = lUBE.viewPDF(theServer, port, jobNumber);
                   }
                   else if ( viewType.equals("CSV") )
                   {
                       outputFilePath = lUBE.viewCSV(theServer, port, jobNumber);	      	
                   }
                   else if ( viewType.equals("OSA") )
                   {
                       outputFilePath = lUBE.viewOSA(theServer, port, jobNumber);
                   }
                   else if ( viewType.equals("LOG") ) {
                       if (logType.equals("JDE")) {
                           // LOGTYPE JDE passes "2", JDEDEBUG passes "3" and BOTH passes "1".
                           outputFilePath = lUBE.viewLog(theServer,port,jobNumber,"2");
                       }
                       else if (logType.equals("JDEDEBUG")) {
                           outputFilePath = lUBE.viewLog(theServer,port,jobNumber,"3");
                       }                                          
                       else if (logType.equals("BOTH")) {
                           outputFilePath = lUBE.viewLog(theServer,port,jobNumber,"1");
                       }
                       else {
                           // An unknown log type or view type only writes a message; no file path
                           // is set.
                           se = res.getOutputStream();
                           se.println("UBE servlet: Invalid log type");
                           sE1Logger.warn(7, "ube.myService() : Invalid log type | Log type" + logType, null, null ,null );
                       }
                   }
                   else { 
                       se = res.getOutputStream();
                       se.println("UBE servlet: Invalid view type");
                       sE1Logger.severe(7,"ube.myService() : Invalid view type", null, null ,null);
                   }
               } catch(LaunchUBEException e) {
               	// A launch failure is shown to the user with its message, and the request ends
               	// there.
               	ServletOutputStream outs = res.getOutputStream();
               	outs.println("UBE: " + e.getMessage());
               	sE1Logger.severe(7,"ube.myService() : UBE exception:" + e.getMessage(), null, null ,e);

               	return;
               }

            }
            
            // Byte serving of PDF output is enabled by the UBE PDFByteServing property.
            String pdfByteServe = JdeProperty.getProperty("UBE", "PDFByteServing", "False");
	       
            // Byte serving applies only when UBE's PDFByteServing is "True", in any letter case,
            // and the output is a PDF or an OSA file ending in .pdf; everything else is streamed
            // whole below.
            if(pdfByteServe.equalsIgnoreCase("True") && (viewType.equals("PDF")  || pdfFromOsa)){
                try{
                    // byteServePDF reuses the temp-directory file when present, as after a
                    // repository copy, and otherwise fetches the file itself from theServer.
                    byteServePDF( req, res, lUBE , jobNumber, PDFFullPath, pdfFromOsa, userId, theServer, jobNumberString, buffer );
                }
                catch(Exception e)
                {
                    StringBuffer severeBff = new StringBuffer(286);
                    severeBff.append("ube.myService(): ");
                    severeBff.append("Error in function byteServePDF.");
                    severeBff.append("An error occurred trying to byte serve the PDF to the browser.");
                    severeBff.append(" | UBE : ");
                    severeBff.append(lUBE);
                    severeBff.append(", "); 
                    severeBff.append("Job Number : ");
                    severeBff.append(jobNumber);
                    severeBff.append(", "); 
                    severeBff.append("PDF Name : ");
                    severeBff.append(PDFFullPath);
                    severeBff.append(", "); 
                    severeBff.append("User Name : ");
                    severeBff.append(userSession.getUserName());
                    sE1Logger.severe(7, severeBff.toString(), null, null ,e );
                    return;
                }
            }
            // receive file and display
            else{
            // Declared outside the try so the finally block can close it.
            InputStream bis = null;

            // Guarantee streams and files are closed to enable deletion
            try 
            {
            	// Splits the path after the temp directory prefix at the first dot: with temp dir
            	// "/tmp/" and path "/tmp/rpt_42_PDF.pdf", tmpName is "rpt_42_PDF" and tmpExt is
            	// ".pdf"; a name like "a.b.csv" gives "a" and ".b.csv".
            	String fullPathStr = outputFilePath.toString();
            	String filetmpDir = JdeUtil.gettempFileDir();
            	int ptDirLen = filetmpDir.length();
            	int dotPos;
            	String tmpName = fullPathStr.substring(ptDirLen);
            	dotPos = tmpName.indexOf('.');
            	String tmpExt = tmpName.substring(dotPos,tmpName.length());
            	tmpName = tmpName.substring(0,dotPos);
            	String contentStr = null;
            	
            	// Set the content type and the content disposition header.
            	
            		if (viewType.equals("PDF")) {
            			// PDF output always gets a .pdf download name.
            			res.setContentType("application/pdf");
            			contentStr = ubeSetCntDspHeader(tmpName+".pdf");
            		}
            		else if (viewType.equals("CSV")) {
            			// CSV output not ending in .csv goes out as text/plain under its own
            			// extension.
            			if(fullPathStr.endsWith(".csv")) {
            				res.setContentType("application/csv");
            				contentStr = ubeSetCntDspHeader(tmpName + ".csv");
            			}else {
            				res.setContentType("text/plain");
            				contentStr = ubeSetCntDspHeader(tmpName + tmpExt);
            			}
            		}
            		else if (viewType.equals("OSA")) {
            			// OSA types are chosen by suffix in this order; an unmatched suffix goes
            			// out as text/plain with the whole name after the temp directory.
            			if (fullPathStr.endsWith(".xml")) {
            				res.setContentType("text/xml");
            				contentStr = ubeSetCntDspHeader(tmpName + ".xml");
            			} else if (fullPathStr.endsWith(".htm")) {
            				res.setContentType("text/html");
            				contentStr = ubeSetCntDspHeader(tmpName + ".htm");
            			} else if (fullPathStr.endsWith(".html")) {
            				res.setContentType("text/html");
            				contentStr = ubeSetCntDspHeader(tmpName + ".html");
            			} else if (fullPathStr.endsWith(".pdf")) {
            				res.setContentType("application/pdf");
            				contentStr = ubeSetCntDspHeader(tmpName + ".pdf");
            			} else if (fullPathStr.endsWith(".csv")) {
            				res.setContentType("application/csv");
            				contentStr = ubeSetCntDspHeader(tmpName + ".csv");
            			} else {
            				res.setContentType("text/plain");
            				contentStr = ubeSetCntDspHeader(fullPathStr.substring(ptDirLen));
            			}
            		} else if (viewType.equals("LOG")) {
            			// Logs are always plain text, named with the full file name after the temp
            			// directory.
            			res.setContentType("text/plain");
            			contentStr = ubeSetCntDspHeader(fullPathStr.substring(ptDirLen));
            		}

            	// The value comes from ubeSetCntDspHeader, so the configured attachment-or-inline
            	// choice applies to every view type.
            	res.setHeader("Content-Disposition",contentStr);

            	if(sE1Logger.isDebug()){
            		sE1Logger.debug(7,"ube.myService(): Set the Content-Disposition header to " + contentStr, null, null, null);
            	}
            	
            	se = res.getOutputStream();

                PDFFile = new File(fullPathStr);
                int fileLen = new Long(PDFFile.length()).intValue();  
                
                // The default value for the PDF Padding property is False
                String paddingProp = JdeProperty.getProperty("OWWEB","PDFPaddingCompatibility", "FALSE");

                if ((paddingProp.trim().toUpperCase()).equals("TRUE")) {          
                    if (fileLen < 8192){
                        fileLen = 8193;
                    }
                }
                
                if(sE1Logger.isDebug()) {
                	sE1Logger.debug(7,"ube.myService(): Start sending response file" + fullPathStr + " to browser", null, null, null);
                }

                // Copies the file in buffer-sized reads; outLen counts the bytes written.
                bis = new BufferedInputStream(new FileInputStream(fullPathStr));
                int l = 0;  
                int outLen = 0; 
                
                while( ( l = bis.read(buffer) ) != -1 ){
                    outLen = outLen + l;
                    se.write(buffer,0,l);
                }

                // Content length is set from the bytes actually copied, after the body is written.
                res.setContentLength(outLen);

                // if the output is shorter than 8192 bytes, pad it with spaces
                if ((paddingProp.trim().toUpperCase()).equals("TRUE")) {       
                    if (outLen < 8192){
                        // With PDFPaddingCompatibility TRUE, a body under 8192 bytes is padded;
                        // 5000 bytes gets 3192 spaces and a newline.
                        padOutput(se, outLen);
                    }   
                }
                
                se.close();
                if(sE1Logger.isDebug()) {
                	sE1Logger.debug(7,"ube.myService(): End sending response file" + fullPathStr + " to browser", null, null, null);
                }

                // The stream is closed before the delete so the file is no longer held open.
                bis.close();
                bis           = null;
                File deletePdf = new File(fullPathStr);
                // The temp copy is deleted only after a successful send; on an exception it stays
                // in the temp directory.
                deletePdf.delete();
            } 
            catch (Exception e)
            {
                sE1Logger.severe(7,"ube.myService() : An error occurred trying viewing pdf/csv/osa/log files.", null, null ,e);
            }
            finally 
            {
                // Runs on every path, including after the explicit closes above.
                if (bis != null){
                    bis.close();
                }
                if (se != null){
                    se.close();
                }
            }
            }
        }
        else{
            // Without a session holding a logged-on LoginContext, only the localized message is
            // sent.
            ServletOutputStream so = res.getOutputStream();
            so.println(res_bundle.getString("JAS_UBE_INVALID_LOGINCONTEXT"));
            sE1Logger.severe(7, "ube.myService(): The login context is not valid. The report can not be found.", " No valid Login Context found." , null, null);
            so.flush();
            so.close();
            return ;
        }
    }          
    /**
     * Serves a PDF with range support. It uses the temp-directory copy if present, or fetches
     * through viewOSA or viewPDF and renames the result to the expected name. It checks whether
     * the PDF is linearized; if so, it advertises byte ranges with Accept-Ranges, Last-Modified
     * and an ETag built from server, job and user, and serves a bytes Range header through
     * sendSingleRange or sendMultiRange. Otherwise, or when no usable range is given, it sends the
     * whole file with status 200. The file is not deleted here, so a later request for the same
     * job finds it already in place.
     */
    void byteServePDF(HttpServletRequest req,HttpServletResponse res, LaunchUBE lUBE , int jobNumber, String PDFFullPath, boolean pdfFromOsa, String userId, String server, String jobNumberString , byte[] buffer) throws IOException
    {
    	File PDFFile = null;
        RandomAccessFile reqRandFile = null;
        ServletOutputStream se = null;
        // Reuse the PDF in the temp directory if it is there; otherwise fetch it from the server.
        
        String DBType;
        // Expected location: the temp directory plus the name derived from F986110.
        DBType = JdeUtil.gettempFileDir() + PDFFullPath;
        File ubeDbInt = new File(DBType);
        String pdfPath;
        if(ubeDbInt.exists()) {
        	pdfPath = DBType;
        }else{
        String sysType;
        String sysSep;

        sysType = null;
        if (File.separatorChar != '/')
            sysSep = new String("\\");
        else
            sysSep = new String("/");       
        
         try 
         {
           String launchedPath;
           // OSA output that is a PDF is fetched with viewOSA; plain PDF output with viewPDF.
           if ( pdfFromOsa )
             launchedPath = lUBE.viewOSA(server, port, jobNumber);
           else
             launchedPath = lUBE.viewPDF(server, port, jobNumber);
           File ube = new File(launchedPath.toString());     
           // Renames the fetched file to the expected name so a later request's exists check finds
           // it.
           ube.renameTo(ubeDbInt); 
           pdfPath = DBType;
  		
        } catch(LaunchUBEException e) {
            // A fetch failure goes to the client as text, and the method returns before any PDF
            // headers are set.
            ServletOutputStream outs = res.getOutputStream();
            outs.println("UBE: " + e.getMessage());
            StringBuffer severeBff = new StringBuffer(286);
            severeBff.append("ube.byteServePDF(): ");
            severeBff.append("UBE exception: ");
            severeBff.append(e.getMessage());
            severeBff.append(" | UBE : ");
            severeBff.append(lUBE);
            severeBff.append(", "); 
            severeBff.append("Job Number : ");
            severeBff.append(jobNumber);
            severeBff.append(", "); 
            severeBff.append("PDF Name : ");
            severeBff.append(PDFFullPath);
            severeBff.append(", "); 
            severeBff.append("User Name : ");
            severeBff.append(userId);
            sE1Logger.severe(7, severeBff.toString(), null, null ,e );
            return;
        }
        }
       
        try 
        {
        	long ubeInitPos = 0;
            String fullPathStr = pdfPath.toString();
            PDFFile = new File(fullPathStr);  
            // File length is narrowed to int; it is the total in Content-Range headers and the
            // clamp for range ends.
            int fileLen = new Long(PDFFile.length()).intValue();
            reqRandFile = new RandomAccessFile(PDFFile, "r");
            
            // create ServletOutputStream
            se = res.getOutputStream();

            // The download name is the derived file name; the content type is always
            // application/pdf here.
            String contentStr = ubeSetCntDspHeader(PDFFullPath);
            res.setContentType("application/pdf");
            res.setHeader("Content-Disposition",contentStr);
            
            if(sE1Logger.isDebug()){
            	sE1Logger.debug(7,"ube.byteServePDF(): Set the Content-Disposition header to " + contentStr, null, null, null);
            }
            // Check if PDF is linearized to ensure that the byteServing functionality can be leveraged
            reqRandFile.read(buffer);
            // The first buffer of the file is decoded with the platform charset and split on '/'.
            // A header "%PDF-1.4 ... << /Linearized 1 /L ..." yields a second token "Linearized 1
            // ", which marks the file as linearized.
            StringTokenizer str = new StringTokenizer(new String(buffer), "/");
            str.nextToken();
            String isLinearSt;
            boolean isLinear = false;
            if (str.hasMoreTokens()) {
              isLinearSt = str.nextToken();
              if (isLinearSt.startsWith("Linearized 1" )) {
                isLinear = true;
              }
            }
            // Stays true unless a range sender serves the request itself.
            boolean sendWholeFile = true;
    
            if (isLinear == true) {
                // Range support is advertised only for linearized files; other PDFs go out whole
                // without these headers.
                res.addHeader("Accept-Ranges" , "bytes");
               
                //set last modified date to the date of the file.  This date is used by clients
                //to check their cache to see if there has been any changes to the file.
                res.addHeader("Last-Modified", new Date(PDFFile.lastModified()).toString());
        
                //set etag to let the client know that the data it is receiving is unique.
                res.addHeader("ETag","\"" + server + "-" + jobNumberString + "-" + userId + "\"");
            
                if(sE1Logger.isDebug()) {
                	sE1Logger.debug(7,"ube.byteServePDF(): Start sending response file" + fullPathStr + " to browser", null, null, null);
                }
                // check to see if a "Range" header request was sent in the servlet request.  If not then 
                // send the entire file, else find out the bytes that were requested to be sent and send only
                // those bytes.
                String byteServingParmater = req.getHeader("Range"); 
                // A header "bytes=0-1023" splits into the unit "bytes" and the spec "0-1023"; any
                // other unit falls back to the whole file.
                if (byteServingParmater != null) {
            	    
                    if(sE1Logger.isDebug()) {
                    	sE1Logger.debug(7,"ube.byteServePDF(): Range Header in request:" + byteServingParmater, null, null, null);
                    }
            	
                    String parseByteRangeParm = byteServingParmater.substring(0, byteServingParmater.indexOf("="));
            	
            	    // Support Byte range request for PDF files   
                    if (parseByteRangeParm != null && parseByteRangeParm.equalsIgnoreCase( "bytes" )) {
                        String byteRange = byteServingParmater.substring(byteServingParmater.indexOf("=") + 1);
                
                        // a single range has no comma
                        if (byteRange.indexOf(",") == -1) {
                        
                            if(sE1Logger.isDebug()) {
                            	sE1Logger.debug(7,"ube.byteServePDF(): Serving single byte range request.", null, null, null);
                            }
                        
                            // Both senders return true only for a spec with neither end given,
                            // such as "-", and in that case the whole file is sent below.
                            sendWholeFile = sendSingleRange(res, reqRandFile, se, byteRange, fileLen, buffer);
                        }
                        else {
                        
                            if(sE1Logger.isDebug()) {
                        	    sE1Logger.debug(7,"ube.byteServePDF(): Serving multiple byte range request.", null, null, null);
                            }
                            
                            sendWholeFile = sendMultiRange(res, reqRandFile, se, byteRange, fileLen, buffer);
                        }
                    }
                    else {
                	    if(sE1Logger.isDebug()) {
                	        sE1Logger.debug(7,"ube.byteServePDF(): Range Header does not request byte range in the servlet request, sending full file", null, null, null);
                        }
                    }
                }
                else {
            	    if(sE1Logger.isDebug()) {
                        sE1Logger.debug(7,"ube.byteServePDF(): No Range Header in the servlet request, sending full file", null, null, null);
                    }
                }
            }
            // Full-file response with status 200.
            if (sendWholeFile == true) {
                int l = 0;    
                int outLen = 0;      
                String paddingProp;  
                paddingProp = JdeProperty.getProperty("OWWEB", "PDFPaddingCompatibility", "FALSE");

                res.setStatus(200);
                if ((paddingProp.trim().toUpperCase()).equals("TRUE")) {            
                    if (fileLen < 8193) {
                        // With padding on, a file under 8193 bytes has its length preset to 8192;
                        // the count of bytes actually sent replaces it after the copy.
                        res.setContentLength(8192);
                    }
                    else {   
                        res.setContentLength(fileLen);
                    }
                }
                // Rewinds to the start, because the linearization check already read the first
                // buffer.
                reqRandFile.seek(0);
                while((l = reqRandFile.read(buffer)) != -1) {
                    outLen = outLen + l;   
                    se.write(buffer, 0, l);
                }
                res.setContentLength(outLen);
            
                // pad the output to 8192 bytes
                if ((paddingProp.trim().toUpperCase()).equals("TRUE")){
            
                    // Pads short bodies the same way as the non-byte-serving path.
                    if ( outLen < 8192 ) {
                        padOutput(se, outLen);
                    }           
                }
            }
        
            se.close();
            reqRandFile.close();
            if(sE1Logger.isDebug()){
            	sE1Logger.debug(7,"ube.byteServePDF() : End sending response file " + fullPathStr + " to browser", null, null, null);
            }
        }
         catch (Exception e)
         {
           sE1Logger.severe(7,"ube.byteServePDF() : Error in function byteServePDF", null , null, e);

         }
         finally { 
         	 // Closes the file and the stream on every path, including after an exception.
         	 if(reqRandFile != null) {
                 reqRandFile.close();
                 reqRandFile = null;
              }
         	 if(se != null) {
                 se.close();
                 se = null;
               }
         }
    }
    
    /**
     * Serves one byte range with status 206 and returns false, or returns true to request the full
     * file when both ends are blank. With fileLen 10000: "500-999" serves 500 to 999, "-500"
     * serves the last 500 bytes, 9500 to 9999, "9500-" serves 9500 to 9999, and "0-20000" clamps
     * the end to 9999. Content-Range then reads "bytes 500-999/10000" for the first case.
     */
    boolean sendSingleRange(HttpServletResponse res,RandomAccessFile reqRandFile,ServletOutputStream se,String byteRange,int fileLen,byte[]buffer) throws IOException {
        int rangePos = 0;
        int l;
        int rangeEnd = fileLen-1;
        int rangeStart = 0;
        String byteRangeStart;
        String byteRangeEnd;
        int buffLen = buffer.length;
        byteRangeStart = byteRange.substring(0, byteRange.indexOf("-"));
        boolean byteRangeStartEmpty = Statics.isNullOrBlank(byteRangeStart);
        byteRangeEnd = byteRange.substring(byteRange.indexOf("-") + 1);
        boolean byteRangeEndEmpty = Statics.isNullOrBlank(byteRangeEnd);

        if (byteRangeStartEmpty && byteRangeEndEmpty)
            return true;
        else if (byteRangeStartEmpty && !byteRangeEndEmpty) {  
            // Suffix form: the value is a byte count from the end, and a count larger than the
            // file starts at 0.
            rangeStart = fileLen - Integer.valueOf(byteRangeEnd).intValue();
            if (rangeStart < 0)
                rangeStart = 0;
        }
        else if (!byteRangeStartEmpty && byteRangeEndEmpty)
            rangeStart = Integer.valueOf(byteRangeStart).intValue();
        else {
            rangeStart = Integer.valueOf(byteRangeStart).intValue();
            rangeEnd = Integer.valueOf(byteRangeEnd).intValue();
            if (rangeEnd >= fileLen) {
                rangeEnd = fileLen-1;
            }     
        }

        res.setStatus(206);
        String contentRangeHeader = "bytes "+Integer.toString(rangeStart)+"-"+Integer.toString(rangeEnd)+"/"+Integer.toString(fileLen);
        res.addHeader("Content-Range", contentRangeHeader);
        // Length is the inclusive span; 500 to 999 gives 500.
        res.setContentLength(rangeEnd-rangeStart+1);
        int outLen = 0;
        rangePos = rangeStart;
    
        // Reads are capped at the span, so a 500-byte range with a 4096-byte buffer reads 500 at a
        // time.
        if ((rangeEnd-rangeStart+1) < buffLen) {
            buffLen = rangeEnd-rangeStart+1;
        }  
        reqRandFile.seek(rangeStart);
            
    
        // After each read the cap shrinks to what remains. For 500 to 999, one 500-byte read moves
        // rangePos to 1000 and the cap to 0; the next read returns 0 and rangePos <= rangeEnd
        // fails, ending the loop.
        while(((l = reqRandFile.read(buffer,0,buffLen)) != -1) && (rangePos <= rangeEnd)) {  
            rangePos = rangePos + l;
            if ((rangeEnd-rangePos+1) < buffLen) {
                buffLen = rangeEnd-rangePos+1;
            }
            se.write(buffer,0,l);             
        } 
        return false;
    }
        
    /**
     * Serves several comma-separated ranges as a multipart/byteranges body whose parts are
     * separated by "--multipart/byteranges_boundary". Each spec is parsed like a single range,
     * with blanks trimmed, and is written as a boundary line, Content-Type, Content-Range, a blank
     * line and the bytes. "0-99,200-299" gives two parts of 100 bytes each. Returns false when
     * done, or true as soon as a spec has both ends blank.
     */
    boolean sendMultiRange(HttpServletResponse res,RandomAccessFile reqRandFile,ServletOutputStream se,String byteRange,int fileLen, byte[] buffer) throws IOException {
        int l;
        int rangeStart=0;
        int rangeEnd=fileLen-1;
        int outLen;
        int buffLen = buffer.length;
        outLen = 0;
        res.setStatus(206);
        // The boundary token in the content type is the one each part line repeats.
        res.setContentType("multipart/byteranges; " + "boundary=multipart/byteranges_boundary");
        // Two empty lines come before the first part.
        se.println();
        se.println();

        StringTokenizer str1 = new StringTokenizer(byteRange, ",");
        while (str1.hasMoreTokens()) {
            String range = null;
            rangeStart = 0;
            rangeEnd = fileLen-1; 
            // Start, end and read size are reset for each part, so one part's clamping does not
            // carry into the next.
            buffLen = buffer.length;
            range = str1.nextToken();
            String byteRangeStart = range.substring(0, range.indexOf("-"));
            boolean byteRangeStartEmpty = Statics.isNullOrBlank(byteRangeStart);
            String byteRangeEnd = range.substring(range.indexOf("-") + 1);
            boolean byteRangeEndEmpty = Statics.isNullOrBlank(byteRangeEnd);

            if (byteRangeStartEmpty && byteRangeEndEmpty){
                return true;
            }
            else if (byteRangeStartEmpty && !byteRangeEndEmpty) {
                // Same suffix rule as sendSingleRange: the last N bytes, starting at 0 when N
                // exceeds the file.
                rangeStart = fileLen - Integer.valueOf(byteRangeEnd.trim()).intValue();
                if (rangeStart < 0){
                    rangeStart = 0;
                }
            }

            else if (!byteRangeStartEmpty && byteRangeEndEmpty) {
                rangeStart = Integer.valueOf(byteRangeStart.trim()).intValue();
            }

            else {
                rangeStart = Integer.valueOf(byteRangeStart.trim()).intValue();
                rangeEnd = Integer.valueOf(byteRangeEnd.trim()).intValue();
                if (rangeEnd >= fileLen){
                    rangeEnd = fileLen-1;
                }
            }

            int cntr = 0;
            int rangePos = rangeStart;
            if ((rangeEnd-rangeStart+1) < buffLen) {
                buffLen = rangeEnd-rangeStart+1;
            }
            reqRandFile.seek(rangeStart);
            
            se.println();
            // Part header lines are written with println before the part's raw bytes.
            se.println("--multipart/byteranges_boundary");
            se.println("Content-Type: " + "application/pdf");
            se.println("Content-Range: " + "bytes " + Integer.toString(rangeStart) + "-" + Integer.toString(rangeEnd) + "/" + Integer.toString(fileLen));
            se.println();  
            // Same shrinking-read loop as sendSingleRange, bounded by this part's end.
            while(((l = reqRandFile.read(buffer,0,buffLen)) != -1) && (rangePos <= rangeEnd)) { 
                rangePos = rangePos + l;
                if ((rangeEnd-rangePos+1) < buffLen){
                    buffLen = rangeEnd-rangePos+1;
                }     
                se.write(buffer,0,l);             
            } 
        }
        se.println();
        // Closing boundary with the trailing "--" ends the multipart body.
        se.println("--multipart/byteranges_boundary--");
        return false;
    }
        
    /**
     * Writes spaces from outLen up to 8191 and then one newline; outLen 8000 gives 192 spaces plus
     * '\n', and outLen 8192 or more gives only the newline. Callers pad only when outLen is below
     * 8192.
     */
    void padOutput(OutputStream se, int outLen) throws IOException  {
        // to 8192 bytes
        for(int i=outLen;i<8192;i++)
            se.write(' ');
        se.write((int)'\n');

        se.flush();
    }
 

    private String ubeSetCntDspHeader(String fileName) {
		String contentStr = null;

		// OWWEB's UBEContentDisposition, true when unset, selects attachment; false selects inline
		// display.
		boolean atch = JdeProperty.getProperty("OWWEB",
				"UBEContentDisposition", true);

		if (atch) {
			// For "out.pdf" this gives attachment; filename="out.pdf", with the name placed
			// between quotes as given.
			contentStr = "attachment; filename=\"" + fileName + "\"";
		} else {
			contentStr = "inline; filename=\"" + fileName + "\"";
		}

		return contentStr;
	}
    /**
     * Extensions "pdf", "zip" and "gz" and the value "*" mean the blob is stored as is; any other
     * value, including "PDF" since equals is case-sensitive, is treated as deflate-compressed and
     * inflated.
     */
    private boolean ubeRepoCompressionUsed(String fiext)
	{
		if ( fiext.equals("pdf") || fiext.equals("zip") || 
			 fiext.equals("gz") || fiext.equals("*") )
				return false;
		
		return true;
	}
    
    /**
     * This method fetches an ObjectLookupService using the ObjectLookupServiceLoader.
     * @param userSession user session
     * @return properly initialized ObjectLookupService
     * @throws ServiceException 
     */
    private static ObjectLookupService getObjectLookupService( UserSession userSession )
    throws ServiceException
    {
        // Cached per user-session ID, so the set and remove calls of one request work on the same
        // service instance.
        ObjectLookupService lookupService = objLookSrvc.get( userSession.getSessionID() );
        if ( lookupService == null ) {
            // The loader gets the user session wrapped in a UserOCMContextSession under "session",
            // and the session ID as text under "override".
            Properties initProps = new Properties();
            initProps.put("session",new UserOCMContextSession(userSession));
            initProps.put( "override", String.valueOf( userSession.getSessionID() ) );
            lookupService = ObjectLookupServiceLoader.findService( initProps );
            // be sure to cache the service for future use
            objLookSrvc.put(userSession.getSessionID(), lookupService );
            sE1Logger.debug( 7, "ube.getObjectLookupService: Adding lookupService to cache "+lookupService.toString() +" for UserSession having id "+userSession.getSessionID(), null, null );
            return lookupService;
        }
        sE1Logger.debug( 7, "ube.getObjectLookupService:Returning lookupService from objLookSrvc cache "+lookupService.toString() +" for UserSession having id "+userSession.getSessionID(), null, null );
        return lookupService;
    }
	
    /**
     * Resolves a data source chain and installs it as a per-session override for F986110. The
     * F98611 owner table's data source is looked up first, then SERVER's data source (upper-cased,
     * so "ent1" becomes "ENT1"), then the data source named by that one's database. Any lookup
     * failure logs a warning and returns with no override in place.
     */
    private static void setJobControlStatusMasterTableOcmMapping( UserSession userSession, String priDS )
    {
        String tableName    = "F986110";
        String ownerLib = "F98611";
        // initialize objects being accessed
        ObjectLookupService objectLookupService = null;
        try {
            objectLookupService = getObjectLookupService( userSession );
        } catch (ServiceException se)
        {
            sE1Logger.warn(7,"ube.setJobControlStatusMasterTableOcmMapping: Unable to initialize ObjectLookupService", null, se );
            return;
        }


        // need to get Database datasource for ownerLib table
        DatabaseDataSource ownerLibDS = null;
        try {
            // The result is only logged, but a failed lookup still stops the method before the
            // override is added.
            ownerLibDS = objectLookupService.getDatabaseDataSource( ownerLib, ObjectType.TABLE );
        } catch (DataSourceNotFoundException dne)
        {
            sE1Logger.warn(7,"ube.setJobControlStatusMasterTableOcmMapping: Unable to initialize "+
                    "DatabaseDataSource for ds", null, dne );
            return;
        }
        if (sE1Logger.isDebug()){
            StringBuffer localStringBuffer = new StringBuffer(286);
            localStringBuffer.append("ube.setJobControlStatusMasterTableOcmMapping: ");
            localStringBuffer.append("ds is "+ownerLibDS.getDatabase()+" "+ownerLibDS.getDatabaseInstance()+" "+ownerLibDS.getDatabasePrefix()+" "+
                    ownerLibDS.getDatabaseType().toString()+" "+ownerLibDS.getName()+" "+ownerLibDS.getOwner()+" "
                    +ownerLibDS.getPhysicalDatabase()+" "+ownerLibDS.getServer()+" "+ownerLibDS.getServerPort()+" "+
                    ownerLibDS.toString());
            sE1Logger.debug(7,localStringBuffer.toString(), null, null, null );
        }
        // need to get Database datasource for Primary Data Source
        DatabaseDataSource priDS1 = null;
        try {
            // SERVER is upper-cased before the lookup.
            priDS1 = objectLookupService.getDatabaseDataSource( priDS.toUpperCase() );
        } catch (DataSourceNotFoundException dne)
        {
            sE1Logger.warn(7,"ube.setJobControlStatusMasterTableOcmMapping: Unable to initialize "+
                    "DatabaseDataSource for priDS", null, dne );
            return;
        }
        if (sE1Logger.isDebug()){
            StringBuffer localStringBuffer = new StringBuffer(286);
            localStringBuffer.append("ube.setJobControlStatusMasterTableOcmMapping: ");
            localStringBuffer.append("priDS is "+priDS1.getDatabase()+" "+priDS1.getDatabaseInstance()+" "+priDS1.getDatabasePrefix()+" "+
                    priDS1.getDatabaseType().toString()+" "+priDS1.getName()+" "+priDS1.getOwner()+" "
                    +priDS1.getPhysicalDatabase()+" "+priDS1.getServer()+" "+priDS1.getServerPort()+" "+
                    priDS1.toString());
            sE1Logger.debug(7,localStringBuffer.toString(), null, null, null );
        }
        // need to get Database datasource for Primary Database
        DatabaseDataSource priDataSource = null;
        try {
            // The database name held by SERVER's data source is itself looked up as a data source,
            // and that result becomes the override.
            priDataSource = objectLookupService.getDatabaseDataSource( priDS1.getDatabase() );
        } catch (DataSourceNotFoundException dne)
        {
            sE1Logger.warn(7,"ube.setJobControlStatusMasterTableOcmMapping: Unable to initialize "+
                    "DatabaseDataSource for secDS", null, dne );
            return;
        }	    

        // Apply override ds for the specified table
        objectLookupService.addOverrideDatabaseDataSource( tableName, ObjectType.TABLE, priDataSource );
        if(sE1Logger.isDebug()){
            StringBuffer localStringBuffer = new StringBuffer(286);
            localStringBuffer.append("ube.setJobControlStatusMasterTableOcmMapping: ");
            localStringBuffer.append("secDS is "+priDataSource.getDatabase()+" "+priDataSource.getDatabaseInstance()+" "+priDataSource.getDatabasePrefix()+" "+
                    priDataSource.getDatabaseType().toString()+" "+priDataSource.getName()+" "+priDataSource.getOwner()+" "
                    +priDataSource.getPhysicalDatabase()+" "+priDataSource.getServer()+" "+priDataSource.getServerPort()+" "+
                    priDataSource.toString());
            sE1Logger.debug(7,localStringBuffer.toString(), null, null, null );
        }


    }

    /**
     * Removes the F986110 override from the same cached lookup service; a null result, meaning no
     * override was present (for example after a failed set), is logged at debug level only.
     */
    private static void removeJobControlStatusMasterTableOcmMapping( UserSession userSession )
    {
        String tableName    = "F986110";

        // initialize objects being accessed
        ObjectLookupService objectLookupService = null;
        try {
            objectLookupService = getObjectLookupService( userSession );
        } catch (ServiceException se)
        {
            sE1Logger.warn(7,"ube.removeJobControlStatusMasterTableOcmMapping: Unable to initialize "+
                    "ObjectLookupService", null, se );
            return;
        }
        // Returns the removed data source, or null when none was present.
        DatabaseDataSource removedDS = objectLookupService.removeOverrideDatabaseDataSource( tableName, ObjectType.TABLE );
        if (removedDS == null)
        {
            if(sE1Logger.isDebug()){
                StringBuffer localStringBuffer = new StringBuffer(286);
                localStringBuffer.append("ube.removeJobControlStatusMasterTableOcmMapping no override datasource exists for "+tableName+" Table for UserSession having id "+userSession.getSessionID());
                sE1Logger.debug(7,localStringBuffer.toString(), null, null, null );
            }
        }
        else {
            if(sE1Logger.isDebug()){
                StringBuffer localStringBuffer = new StringBuffer(286);
                localStringBuffer.append("ube.removeJobControlStatusMasterTableOcmMapping removed override datasource: ");
                localStringBuffer.append("ds is "+removedDS.getDatabase()+" "+removedDS.getDatabaseInstance()+" "+removedDS.getDatabasePrefix()+" "+
                        removedDS.getDatabaseType().toString()+" "+removedDS.getName()+" "+removedDS.getOwner()+" "
                        +removedDS.getPhysicalDatabase()+" "+removedDS.getServer()+" "+removedDS.getServerPort()+" "+
                        removedDS.toString()+" for "+tableName+" Table for UserSession having id "+userSession.getSessionID());
                sE1Logger.debug(7,localStringBuffer.toString(), null, null, null );
            }
        }
    }
    
}
