/*
 * Tracks ADF session details in a static map keyed by handshake ID and exchanges HTTP requests
 * with the Simplified UX web application. The static initializer reads the protocol, host, port,
 * context root, app path and handshake path from the OWWEB section. doHandshakeRequestToADF posts
 * the user's session data to the handshake URL and returns the response body. storeADFSessionInfo
 * records an ADF JSESSIONID under a handshake ID, and sendADFFacesGet later uses that entry to
 * send a keep-alive, handshake or logout GET carrying that cookie. The map methods synchronize on
 * the class, while the two request methods do their network I/O without holding that lock.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class ADFSessionManager
{
    private static E1Logger sE1Logger = JdeLog.getE1Logger(ADFSessionManager.class);
    /**
     * Keyed by handshake ID. Every method below that reads or changes it is synchronized on
     * ADFSessionManager.class.
     */
    private static HashMap<String, ADFSessionInfo> mADFSessionInfos = new HashMap<String, ADFSessionInfo>();
    
    private static final String AGENT_STRING = "Mozilla/5.0 (JD Edwards JAS_TO_ADF) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/39.0.2171.95 Safari/537.36";
    private static final String EQUALS = "=";
    private static final String HANDSHAKE_ID_PARAM = "?handshakeId=";
    private static final String UTF_8 = "UTF-8";
    private static final String TRUE = "true";
    private static final String KEEP_ALIVE_PARAM = "&keepAlive=";
    private static final String SLASH = "/";
    private static final String TIME_STAMP_PARAM = "&TimeStamp=";
    private static final String USER = "User";
    private static final String ENVIRONMENT = "Environment";
    private static final String PS_TOKEN = "PS_TOKEN";
    private static final String ROLE = "Role";
    private static final String JAS_SERVER = "jasServer";
    private static final String JAS_JSESSION = "jasJsession";
    private static final String AMPERSAND = "&";
    private static final String DO_HANDSHAKE_LOG_TEXT = "ADFSessionManager - doHandshakeRequestToADF(): ";

    /**
     * These modes choose the path and the query parameters in getSimplifiedUXURL; any other value
     * is built the same way as HANDSHAKE_MODE.
     */
    public static final int LOGOUT_MODE = 1;
    public static final int KEEP_ALIVE_MODE = 2;
    public static final int HANDSHAKE_MODE = 3;
    
    // ------------------------------------------------------------------------
    // URLs to Simplified UX
    //
    private static String sSimplifiedUXLogout = "faces/logout";
    /**
     * These stay null, or 0 for the port, whenever their property read in the static block throws.
     */
    private static String sSimplifiedUXProtocol;
    private static String sSimplifiedUXHost;
    private static int sSimplifiedUXPort;
    private static String sSimplifiedUXRoot;
    private static String sSimplifiedUXApp;
    private static String sSimplifiedUXHandShake;
    static 
    {
        // Load the Simplified UX settings from the OWWEB section
        
        try
        {
            sSimplifiedUXProtocol = JdeProperty.getProperty("OWWEB" , "SimplifiedUXProtocol", "");
        }
        catch (Exception e)
        {
            // PASS
        }
        try
        {
            sSimplifiedUXHost = JdeProperty.getProperty("OWWEB" , "SimplifiedUXHost", "");
        }
        catch (Exception e)
        {
            // PASS
        }
        try
        {
            // The empty default makes parseInt throw a NumberFormatException when the property is
            // absent, so the port then keeps its initial value of 0.
            sSimplifiedUXPort = Integer.parseInt(JdeProperty.getProperty("OWWEB" , "SimplifiedUXPort", ""));
        }
        catch (Exception e)
        {
            // PASS
        }
        try
        {
            sSimplifiedUXRoot = JdeProperty.getProperty("OWWEB" , "SimplifiedUXContextRoot", "");
        }
        catch (Exception e)
        {
            // PASS
        }
        try
        {
            sSimplifiedUXApp  = JdeProperty.getProperty("OWWEB" , "SimplifiedUXWebApp","");
        }
        catch (Exception e)
        {
            // PASS
        }
        try
        {
            sSimplifiedUXHandShake  = JdeProperty.getProperty("OWWEB" , "SimplifiedUXHandShake","");
        }
        catch (Exception e)
        {
            // PASS
        }
    }

    public synchronized static void addADFSessionInfo(String aHandShakeId, ADFSessionInfo aADFSessionInfo)
    {
        mADFSessionInfos.put(aHandShakeId, aADFSessionInfo);
    }

    public synchronized static void clearADFSessionInfos()
    {
        mADFSessionInfos.clear();
    }


    /**
     * Removes by value through the map's values view. Collection.remove takes out a single
     * matching entry, and since equals is not overridden in ADFSessionInfo, the match is by
     * identity.
     */
    public synchronized static void removeADFSessionInfo(ADFSessionInfo aADFSessionInfo)
    {
        // The map is keyed by hand shake ID, so remove the entry holding this info
        mADFSessionInfos.values().remove(aADFSessionInfo);
    }

    public synchronized static void removeADFSessionInfo(String aHandShakeId)
    {
        mADFSessionInfos.remove(aHandShakeId);
    }

    /**
     * Returns the map itself rather than a copy. Code that iterates it after this call returns
     * holds no lock unless it synchronizes on ADFSessionManager.class itself.
     */
    public synchronized static HashMap<String, ADFSessionInfo> getADFSessionInfos()
    {
        return mADFSessionInfos;
    }

    public synchronized static boolean doesADFSessionInfoExist(String aHandShakeId)
    {
        ADFSessionInfo tmp = mADFSessionInfos.get(aHandShakeId);
        if(tmp != null)
        {
            return true;
        }
        return false;
    }

    public synchronized static ADFSessionInfo getADFSessionInfo(String aHandShakeId)
    {
        return getADFSessionInfos().get(aHandShakeId);
    }

    /**
     * For a known ID, only the touch time stamp is refreshed and aADFJsession is ignored, so the
     * stored JSESSIONID stays unchanged. For a new ID, both times start at now. The nested calls
     * re-enter the class lock that this method already holds.
     */
    public synchronized static void storeADFSessionInfo(String aHandShakeId, String aADFJsession)
    {
        // Update the time of an existing session or add a new one to the map
        if (doesADFSessionInfoExist(aHandShakeId))
        {
            ADFSessionInfo tmp = getADFSessionInfo(aHandShakeId);
            tmp.setTimeStamp(System.currentTimeMillis());
        }
        else
        {
            ADFSessionInfo adfSessionInfo = new ADFSessionInfo(aADFJsession);
            getADFSessionInfos().put(aHandShakeId, adfSessionInfo);
        }
    }

    /**
     * Does nothing for an unknown ID, and it leaves the last keep-alive time as it is.
     */
    public synchronized static void touchADFSessionInfo(String aHandShakeId)
    {
        // Update the time of an existing session
        ADFSessionInfo tmp = ADFSessionManager.getADFSessionInfo(aHandShakeId);
        if (tmp != null)
        {
            tmp.setTimeStamp(System.currentTimeMillis());
        }
    }

    public static void sendADFFacesGet(String aHandShakeId, int aMode)
    {
        // Null IDs and the literal "waiting" are skipped, and so is any ID with no stored session
        // info, so no request is sent in those cases.
        if (aHandShakeId != null && !"waiting".equals(aHandShakeId))
        {
            ADFSessionInfo tmp = ADFSessionManager.getADFSessionInfo(aHandShakeId);
            // This URL is built before the stored-entry check below, so its debug logging happens
            // even when no request follows.
            String sessionServletUrl = getSimplifiedUXURL(aHandShakeId, aMode);
            if (tmp != null)
            {
                String inputLine = "";
                try
                {
                    StringBuffer urlSb = new StringBuffer(256);
                    urlSb.append(sessionServletUrl);
                    urlSb.append(TIME_STAMP_PARAM);
                    urlSb.append(System.currentTimeMillis());
                    // The current millisecond time is appended to each request. For example, root
                    // "r", app "a", ID "x y" and KEEP_ALIVE_MODE give
                    // /r/a?handshakeId=x+y&keepAlive=true&TimeStamp= followed by the time.
                    URL urlObj = new URL(urlSb.toString());
                    if(sE1Logger.isDebug())
                    {
                        sE1Logger.debug(5, "ADF Get URL: " + urlSb.toString() + " JSESSION " + tmp.getAdfJession(), null, null, null);
                    }
                    HttpURLConnection httpConn = E1ConnectionFactory.createHTTPConnectionInstance(urlObj);
                    httpConn.setRequestMethod("GET");
                    httpConn.setRequestProperty("Cache-Control", "private, max-age=0, no-cache");
                    StringBuffer cookieSb = new StringBuffer(256);
                    cookieSb.append("JSESSIONID");
                    cookieSb.append(EQUALS);
                    cookieSb.append(tmp.getAdfJession().trim());
                    // The cookie carries the trimmed ADF JSESSIONID that was stored for this
                    // handshake ID, so the request belongs to that ADF session.
                    httpConn.setRequestProperty("Cookie", cookieSb.toString());
                    // The body is read to its end, with its lines joined without separators, and
                    // the reader is then closed.
                    BufferedReader in = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
                    String inputLineTmp;
                    while( (inputLineTmp = in.readLine()) != null )
                    {
                        inputLine = inputLine + inputLineTmp;
                    }
                    // Close connection
                    in.close();
                }
                catch (IOException e)
                {
                    // Both catches only log the error, so the method returns normally whether the
                    // request failed or not.
                    sE1Logger.severe(5, "Failed to send Get Request to ADF "
                            + " Error : " + e.getMessage(), null, null, e);
                }
                catch (Exception e)
                {
                    sE1Logger.severe(5, "Failed to send Get Request to ADF "
                                + " Error : " + e.getMessage(), null, null, e);
                }
            }
        }
    }

    /**
     * The first switch picks the logout path or the app path, and the second switch adds
     * keepAlive=true only for KEEP_ALIVE_MODE. A null ID instead gives the path /root/handshake
     * with no query, whatever the mode. Any exception while building the URL is logged inside this
     * method.
     */
    private static String getSimplifiedUXURL(String aHandShakeId, int aMode)
    {
        URL sessionURL = null;
        try
        {
            // Path is /${sSimplifiedUXRoot}/[${sSimplifiedUXLogout} or ${sSimplifiedUXApp}]?handshakeId=... with a hand shake ID,
            // otherwise /${sSimplifiedUXRoot}/${sSimplifiedUXHandShake}
            if (aHandShakeId != null)
            {
                StringBuilder urlBuilder = new StringBuilder(256);
                urlBuilder.append(SLASH).append(sSimplifiedUXRoot).append(SLASH);
                
                switch (aMode)
                {
                    case LOGOUT_MODE:
                        // URL with hand shake ID for logout
                        urlBuilder.append(sSimplifiedUXLogout);
                        break;
                            
                    case KEEP_ALIVE_MODE:
                    case HANDSHAKE_MODE:
                    default:
                        urlBuilder.append(sSimplifiedUXApp);
                        break;
                }
                urlBuilder.append(HANDSHAKE_ID_PARAM);
                // The handshake ID is URL-encoded as UTF-8, so spaces become "+" and reserved
                // characters become percent escapes.
                urlBuilder.append(URLEncoder.encode(aHandShakeId, UTF_8));
                
                // Every mode with an ID builds a URL; keep-alive also adds the keepAlive parameter.
                switch (aMode)
                {
                    case KEEP_ALIVE_MODE:
                    {
                        // KeepAlive
                        urlBuilder.append(KEEP_ALIVE_PARAM);
                        urlBuilder.append(TRUE);
                        sessionURL = new URL(sSimplifiedUXProtocol, sSimplifiedUXHost, sSimplifiedUXPort, urlBuilder.toString());
                        break;
                    }
                        
                    case LOGOUT_MODE:
                        // Logout
                        sessionURL = new URL(sSimplifiedUXProtocol, sSimplifiedUXHost, sSimplifiedUXPort, urlBuilder.toString());
                        break;

                    case HANDSHAKE_MODE:
                    default:
                        sessionURL = new URL(sSimplifiedUXProtocol, sSimplifiedUXHost, sSimplifiedUXPort, urlBuilder.toString());
                        break;
                }
            }
            else
            {
                // URL without hand shake ID for session  
                StringBuilder urlBuilder = new StringBuilder(256);
                urlBuilder.append(SLASH).append(sSimplifiedUXRoot).append(SLASH).append(sSimplifiedUXHandShake);
                sessionURL = new URL(sSimplifiedUXProtocol, sSimplifiedUXHost, sSimplifiedUXPort, urlBuilder.toString());
            }
        }
        catch (Exception e)
        {
            sE1Logger.severe(5, "Failed to determine the ADF handshake page's URL.  Error : " + e.getMessage(), null, null, e);        
        }
        String sessionURLStr = new String(sessionURL.toExternalForm());

        if(sE1Logger.isDebug())
        {
            sE1Logger.debug(5, "getSimplifiedUXURL: " + sessionURLStr, null, null, null);
        }
        
        return sessionURLStr;
    }

    /**
     * Do a Handshake request to SimplifiedUX
     * 
     * @param aJasJsession
     * @param aPSToken
     * @param aEnvironment
     * @param aUser
     * @param aRole
     * @param aJasServer
     * @param aJasJsessionADF
     * @return the response payload, "" on a non-200 status or "See Log Files" on an exception
     */
    public static String doHandshakeRequestToADF(String aJasJsession, String aPSToken, String aEnvironment, String aUser, String aRole, String aJasServer, String aJasJsessionADF)
    {

        HttpPost post = null;
        try
        {
            DefaultHttpClient httpClient;
            // Only a protocol equal to "https", in any letter case, gets CustomHttpsClient; every
            // other value uses a plain DefaultHttpClient. A null protocol makes toLowerCase throw,
            // and the catch then returns "See Log Files".
            String protocol = sSimplifiedUXProtocol.toLowerCase();
            if (protocol.equals("https"))
            {
                httpClient = new CustomHttpsClient();
            }
            else // http
            {
                httpClient = new DefaultHttpClient();
            }

            // A null ID selects the ID-less handshake path, so the mode argument does not change
            // this URL.
            String sessionServletUrl = getSimplifiedUXURL(null, HANDSHAKE_MODE);

            post = new HttpPost(sessionServletUrl);
            
            // add header
            post.setHeader("User-Agent", AGENT_STRING);

            // Clean the JSessionID Value
            aJasJsession = aJasJsession.trim();
            // The JAS session ID is trimmed before it goes into the JSESSIONID cookie, so stray
            // whitespace does not end up in the header.
            StringBuffer sb = new StringBuffer(256);
            sb.append("JSESSIONID");
            sb.append(EQUALS).append(aJasJsession);
            post.setHeader("Cookie", sb.toString());
            
            // DateUtils.formatDate writes the current time in the standard HTTP date format.
            post.setHeader("Date",DateUtils.formatDate(new Date(System.currentTimeMillis())));

            // Setup the Posted Parameters
            List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
            // The six values are sent as URL-encoded form fields under the names User,
            // Environment, PS_TOKEN, Role, jasServer and jasJsession.
            urlParameters.add(new BasicNameValuePair(USER, aUser));
            urlParameters.add(new BasicNameValuePair(ENVIRONMENT, aEnvironment));
            urlParameters.add(new BasicNameValuePair(PS_TOKEN, aPSToken));
            urlParameters.add(new BasicNameValuePair(ROLE, aRole));
            urlParameters.add(new BasicNameValuePair(JAS_SERVER, aJasServer));
            urlParameters.add(new BasicNameValuePair(JAS_JSESSION, aJasJsessionADF));
            post.setEntity(new UrlEncodedFormEntity(urlParameters));
            // send the POST
            HttpResponse response = httpClient.execute(post);
            // Check to see if the POST was successful
            StatusLine statusLine = response.getStatusLine();
            int statusCode = statusLine.getStatusCode(); 
            String ADFHandshakeId = "";
            // There are three outcomes: status 200 returns the body, any other status returns "",
            // and an exception returns "See Log Files".
            if (statusCode == 200)
            {
            
                if (sE1Logger.isDebug())
                {
				String msg = buildLogMessage("Return status", "SUCCESS", statusLine.getReasonPhrase());
                	sE1Logger.debug(5, msg , null, null, null);
                    sE1Logger.debug(5, DO_HANDSHAKE_LOG_TEXT+"sessionServletURL = " + sessionServletUrl  , null, null, null);
                }
                HttpEntity respEntity = response.getEntity();
                // The entire body, untrimmed, is taken as the ADF handshake ID.
                ADFHandshakeId = EntityUtils.toString(respEntity);
                if (sE1Logger.isDebug())
                {
				String msg = buildLogMessage("Return payload", "SUCCESS", ADFHandshakeId);
                	sE1Logger.debug(5, msg , null, null, null);
                }
                // EntityUtils.toString has already read the content; consumeQuietly releases
                // anything left and swallows any IOException this raises.
                EntityUtils.consumeQuietly(respEntity);
            }
            else
            {
                if (sE1Logger.isDebug())
                {
				String msg = buildLogMessage("Return status", "FAILURE", "Status: " + statusCode + ", " + statusLine.getReasonPhrase());
                	sE1Logger.debug(5, msg , null, null, null);
                }
                return "";
            }
            return ADFHandshakeId;
        }
        catch (Exception ex)
        {
			String msg = buildLogMessage("Exception", "FAILURE", " Connection Exception - " + ex.getMessage() + "(" + ex.getClass().getName() + ")");
            sE1Logger.severe(5, msg, null, null, ex);        
        }
        finally
        {
            // Runs on every path, including the early return of "" and the path through the catch,
            // so the connection is always released.
            if (post != null)
                post.releaseConnection();
        }
        
        // Reached only after an exception was caught and logged.
        return "See Log Files";
    }
    
	/**
	 * For example, buildLogMessage("Return status", "SUCCESS", "OK") yields the
	 * DO_HANDSHAKE_LOG_TEXT prefix followed by "Return status -- Status: SUCCESS -- details: OK".
	 */
	private static String buildLogMessage(String aComment, String aStatus, String aMessage) 
	{
		StringBuilder msgBldr = new StringBuilder();
    	msgBldr.append(DO_HANDSHAKE_LOG_TEXT);
		msgBldr.append(aComment).append(" -- ").append("Status: ");
		msgBldr.append(aStatus).append(" -- ").append("details: ");
		msgBldr.append(aMessage);
		return msgBldr.toString();
	}
    
    /**
     * The SSLSession form delegates to the JVM's default HttpsURLConnection verifier. The socket,
     * certificate and name-list forms delegate to HttpClient's browser-compatible verifier, which
     * throws an SSLException on a host mismatch.
     */
    public static class CustomHttpsHostnameVerifier implements X509HostnameVerifier
    {

        public boolean verify(String host, SSLSession session)
        {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
        }

        public void verify(String host, SSLSocket ssl) throws IOException
        {
            SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, ssl);
        }

        public void verify(String host, X509Certificate cert) throws SSLException
        {
            SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, cert);
        }

        public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException
        {
            SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, cns, subjectAlts);
        }
    }

    /**
     * Create HttpsClient for SimplifiedUX
     */
    public static class CustomHttpsClient extends DefaultHttpClient
    {

        /**
         * Registers an https scheme for the configured port that uses the default SSLContext
         * together with CustomHttpsHostnameVerifier. If SSLContext.getDefault throws
         * NoSuchAlgorithmException, the error is logged and nothing is registered, so the client
         * keeps the scheme registry it was built with.
         */
        public CustomHttpsClient()
        {
            super();
            SSLContext sslcontext = null;
            try
            {
                sslcontext = SSLContext.getDefault();  
                X509HostnameVerifier hv = new CustomHttpsHostnameVerifier();
                
                SSLSocketFactory sslsf = new SSLSocketFactory(sslcontext,hv);
                Scheme sch = new Scheme("https", sSimplifiedUXPort, sslsf);
                getConnectionManager().getSchemeRegistry().register(sch);

            }
            catch (NoSuchAlgorithmException ex)
            {
				String msg = buildLogMessage("CustomHttpsClient", "FAILURE", "No Such Algorithm for SSLContext.getDefault()");
                sE1Logger.severe(5, msg, null, null, ex);       
            }

        }
    }


}
