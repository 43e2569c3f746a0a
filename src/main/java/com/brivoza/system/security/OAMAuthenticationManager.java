/*
 * Obtains and checks OAuth access tokens from a configured identity service for mobile sign-in,
 * using settings read once from the SECURITY section when the class loads. tokenOAMMobileAuth
 * fills an OAM12cMobileAuthenticationObject with the user's credentials and the configured scope.
 * It hands that object to oam12cRESTService with AUTHENTICATE and returns the access_token from
 * the parsed OAM12cMobileAuthenticationResponse. oam12cRESTService picks the URL, HTTP method,
 * headers and body from the operation and the configured version ("12c" or "IDCS"), and reports
 * failures by logging and returning null. The static fields are shared by all callers and are
 * written only by the static initialiser.
 */
package com.brivoza.system.security;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.system.kernel.E1ConnectionFactory;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.util.EncryptTools;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.xerces.impl.dv.util.Base64;

public class OAMAuthenticationManager {

	private static E1Logger sE1Logger = JdeLog
			.getE1Logger(OAMAuthenticationManager.class);

    // HTTP Constants
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String APPLICATION_JSON = "application/json";

    /**
     * Operation names passed to oam12cRESTService are matched with equals, so any other string
     * skips both POST branches and is sent as a GET to the authentication URL.
     */
    public static final String AUTHENTICATE = "authenticate";
    public static final String VALIDATE = "validate";
    public static final String APPLICATION_JSON_URLENCODED = "application/x-www-form-urlencoded";
    public static final String AUTHORIZATION = "Authorization";
    public static final String CHARSET = "charset";
    /**
     * These are compared case-sensitively with the configured OAMVersion, so a value such as "12C"
     * matches neither constant and none of the version-specific headers or validate paths apply.
     */
    public static final String OAM_VERSION_12C = "12c";
    public static final String OAM_VERSION_IDCS = "IDCS";

    private static final String UTF_8 = "UTF-8";
    
    /**
     * Configuration is cached by the static initialiser; when OracleAccessSSO is not enabled, all
     * the strings stay null and isOAMMobileAuthorizationConfigured reports false.
     */
    private static boolean isOamEnabled;
    private static String oamMobileServiceDomain;
    private static String oamAuthenticateURL;
    private static String oamTokensURL;
    private static String oamVersion;
    private static String oamScope;
    private static String oamClientId;
    private static String oamSecret;
    
    static {
        // Boolean(String) yields true only for "true" in any letter case, so a missing property
        // (null) or "yes" leaves OAM disabled and skips loading the other settings.
        isOamEnabled = new Boolean(JdeProperty.getProperty("SECURITY", "OracleAccessSSO", null)).booleanValue();
        if ( isOamEnabled ) {
            oamMobileServiceDomain = JdeProperty.getProperty("SECURITY", "OAMMobileServiceDomain", null);
            oamAuthenticateURL = JdeProperty.getProperty("SECURITY", "OAMAuthenticationURL", null);
            oamTokensURL = JdeProperty.getProperty("SECURITY", "OAMTokensURL", null);
            oamVersion = JdeProperty.getProperty("SECURITY", "OAMVersion", null);
            oamScope = JdeProperty.getProperty("SECURITY", "OAMOAuthScope", null);
            oamClientId = JdeProperty.getProperty("SECURITY", "OAMOAuthClientId", null);
            oamSecret = JdeProperty.getProperty("SECURITY", "OAMOAuthSecret", null);
            // The stored secret is replaced by its decrypted form only when decryption succeeds
            // with a non-empty result; on an empty result or an exception, the stored value is
            // kept and later sent as is in the Basic header.
            if (oamSecret != null) {
                try {
                    String decryptedPwd = EncryptTools.jdeDecrypt(oamSecret);
                    if (decryptedPwd.length() != 0) {
                          oamSecret = decryptedPwd;                       
                    }
                } catch (Exception e) {
                    sE1Logger.severe(5, "OAMTAuthenticationManager: failed to decrypt OAM Client Secret", null, null, e);
                }
              }          
        }   
    }


    /**
     * Formats the cached settings for debug logging; the client secret is left out so it does not
     * reach the log.
     */
    public static String printStatics() {
        return String.format("OAMAuthenticationManager oamMobileServiceDomain=%s oamAuthenticateURL=%s oamTokensURL=%s isOamEnabled=%b oamVersion=%s oamScope=%s oamClientId=%s",
                oamMobileServiceDomain, oamAuthenticateURL, oamTokensURL, isOamEnabled, oamVersion, oamScope, oamClientId);
    }
    
    /**
	 * Authenticates user against the configured OAM 12c / IDCS token service
	 * 
	 * @return token (or null if no access_token was returned).
	 */
	public static String tokenOAMMobileAuth(String userID, String password)
			{
		// This stays null unless a response carrying an access_token arrives, so a non-200 reply,
		// a parse failure or a missing field all give null.
		String accessToken = null;
        
        if (sE1Logger.isDebug())
            sE1Logger.debug(5, "OAMAuthenticationManager: tokenOAMMobileAuth statics " + printStatics(), null, null, null);        
		
		try {
            // grant_type defaults to password, so this builds a resource-owner password request;
            // the token field is not set here.
            OAM12cMobileAuthenticationObject auth12cObj = new OAM12cMobileAuthenticationObject();
            auth12cObj.setUsername(userID);
            auth12cObj.setPassword(password);
            auth12cObj.setScope(oamScope);
            if (sE1Logger.isDebug())
                sE1Logger.debug(5, "OAMAuthenticationManager: tokenOAMMobileAuth auth12cObject " + auth12cObj, null, null, null);         
            
            OAM12cMobileAuthenticationResponse responseObj = oam12cRESTService(AUTHENTICATE, auth12cObj);
            if (sE1Logger.isDebug())
                sE1Logger.debug(5, "OAMAuthenticationManager: tokenOAMMobileAuth responseObj " + responseObj, null, null, null); 
            // oam12cRESTService returns null on HTTP, I/O or parsing failure, so this null check
            // covers those cases as well as a 200 reply without access_token.
            if ( responseObj != null && responseObj.getAccess_token() != null)
                accessToken = responseObj.getAccess_token();
            
		} catch (Exception ex) {
			
			// An exception that escapes the request code ends here and yields null, the same
			// result a rejected login gives, so callers cannot tell the two apart.
			sE1Logger
					.warn(5,
							"InitialOAMMobileLoginState: tokenOAMMobileAuth() - User validation failed", null, null, null);	
            return null;
		}
        
		return accessToken;
	}
	
	
	/**
	 * Returns true only when OAM is enabled and both the authentication and tokens URLs are
	 * non-blank; client id, secret, scope and version are not checked.
	 */
	public static boolean isOAMMobileAuthorizationConfigured() {

        if (!isOamEnabled || Statics.isNullOrBlank(oamAuthenticateURL) || Statics.isNullOrBlank(oamTokensURL)) {
            if (sE1Logger.isDebug())
                sE1Logger.debug(5, "OAMAuthenticationManager: isOAMMobileAuthorizationConfigured=false", null, null, null);
            
            return false;
        }

        if (sE1Logger.isDebug())
            sE1Logger.debug(5, "OAMAuthenticationManager: isOAMMobileAuthorizationConfigured=true", null, null, null);
        return true;

    }

    /**
     * Reads OAMVersion through JdeProperty on each call instead of returning the value cached at
     * class load.
     */
    public static String checkOAMVersion() {
        return JdeProperty.getProperty("SECURITY", "OAMVersion", null);
    }


    /**
     * Calls the OAM 12c / IDCS REST service to authenticate a user or validate a token.
     * @param operation AUTHENTICATE or VALIDATE
     * @param auth12cObj credentials or token to send
     * @return the parsed response, or null on failure
     */
    public static OAM12cMobileAuthenticationResponse oam12cRESTService(String operation, OAM12cMobileAuthenticationObject auth12cObj) {
        
        // This stays null on every failure path; only a 200 reply that parses as JSON fills it.
        OAM12cMobileAuthenticationResponse oam12cAuthObj = null;
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(5, "OAMAuthenticationManager oam12cRESTService - OAM 12c or IDCS Start HTTP Request ", null, null, null);
            sE1Logger.debug(5, "OAMTAuthenticationManager.oam12cRESTService(): operation " + operation, null, null, null); 
            }

        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        
        String inputStr;
        // readLine strips line terminators, so the body is rebuilt without newlines, which the
        // JSON parser tolerates.
        String httpResultString = "";
        ObjectMapper mapper = new ObjectMapper();
          // ignore response fields that have no matching property
          mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            URL url;
            // A 12c validate sends the token as an access_token query parameter on the tokens URL
            // and later falls through to the GET branch; every other combination, an IDCS validate
            // included, uses the authentication URL. For example, the token "a b" becomes
            // "?access_token=a+b".
            if ( operation.equals(VALIDATE) && OAM_VERSION_12C.equals(oamVersion) ) {
                StringBuffer urlSuffix = new StringBuffer(1024);
                urlSuffix.append("?").append("access_token").append("=").append(URLEncoder.encode(auth12cObj.getToken(), UTF_8));
                url = new URL(oamTokensURL + urlSuffix.toString());
            } else {
               url = new URL(oamAuthenticateURL);
            }
            // The setRequestProperty and setRequestMethod calls that follow must come before
            // getOutputStream or getResponseCode, because HttpURLConnection rejects them once
            // connected.
            urlConnection = E1ConnectionFactory.createHTTPConnectionInstance(url);
            
            // 12c needs the OAM identity domain header
            if ( !Statics.isNullOrBlank(oamMobileServiceDomain) && OAM_VERSION_12C.equals(oamVersion) )
                urlConnection.setRequestProperty("X-OAUTH-IDENTITY-DOMAIN-NAME", oamMobileServiceDomain);
            else if ( OAM_VERSION_12C.equals(oamVersion) )
                sE1Logger.severe(5, "OAMTAuthenticationManager.oam12cRESTService(): OAM Identity Domain value must be set in JAS.ini", null, null, null);               

            // Authenticate posts a form body with HTTP Basic client credentials, whichever version
            // is configured.
            if ( operation.equals(AUTHENTICATE) ) {
                // Create Credentials
                String credentials = oamClientId + ":" + oamSecret;
                // The Basic credentials are the Base64 of "clientId:secret", taken from bytes in
                // the platform default charset.
                String basicAuth = new String(Base64.encode(credentials.getBytes()));   

                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);

                urlConnection.setRequestProperty(CONTENT_TYPE, APPLICATION_JSON_URLENCODED);
                urlConnection.setRequestProperty(AUTHORIZATION, "Basic " + basicAuth);
                urlConnection.setRequestProperty(CHARSET, UTF_8);
                // If scope, username or password is null, URLEncoder throws here, and the outer
                // catch logs it and the method returns null.
                String urlParameters = getDataString(auth12cObj);
                DataOutputStream wr = null;
                try {
                     // The body is ASCII after URL encoding, so writeBytes, which keeps only the
                     // low byte of each char, loses nothing.
                     wr = new DataOutputStream(urlConnection.getOutputStream());
                     wr.writeBytes(urlParameters);
                     wr.flush();
                } catch (Exception e ) {
                    // A write failure is only logged; execution continues to getResponseCode,
                    // whose status then decides what is returned.
                    sE1Logger.severe(5, "OAMTAuthenticationManager.oam12cRESTService() httpRequest() ", null, null, e);
                } finally {
                    // Closing ends the request body; an IOException from close reaches the outer
                    // catch.
                    if (wr != null )
                        wr.close();
                }                 
            
            } else if ( OAM_VERSION_IDCS.equals(oamVersion) && operation.equals(VALIDATE) ) {
                
               URL oncloudTokenCheckURL = new URL(oamTokensURL);
               // IDCS validation posts the token as a form field named token to the URL chosen
               // above, authenticated with the same Basic client credentials.
               urlConnection.setRequestMethod("POST");
               urlConnection.setDoOutput(true);
               
                 // Create Credentials
                String credentials = oamClientId + ":" + oamSecret;
                String basicAuth = new String(Base64.encode(credentials.getBytes()));  
               
               urlConnection.setRequestProperty(AUTHORIZATION, "Basic " + basicAuth);
               urlConnection.setRequestProperty(CONTENT_TYPE, APPLICATION_JSON_URLENCODED);
               urlConnection.setRequestProperty(CHARSET, UTF_8);
               
               StringBuffer tokenParam = new StringBuffer(1024);
               // Only the token goes in the body; the debug line below masks it.
               tokenParam.append("token").append("=").append(URLEncoder.encode(auth12cObj.getToken(), UTF_8));

               if (sE1Logger.isDebug())
                   sE1Logger.debug(5, "OAMTAuthenticationManager.oam12cRESTService(): POST validate params token=****", null, null, null); 

               DataOutputStream wr = null;
               try {
                   wr = new DataOutputStream(urlConnection.getOutputStream());
                   wr.writeBytes(tokenParam.toString());
                   wr.flush();
                    
               } catch (Exception e ) {
                   sE1Logger.severe(5, "OAMTAuthenticationManager.oam12cRESTService() httpRequest() VALIDATE IDCS ", null, null, e);
                } finally {
                    if (wr != null )
                        wr.close();
                }
            } else {
                // This branch is reached for a 12c validate, whose token is already in the query
                // string, and for any operation or version not handled above.
                urlConnection.setRequestMethod("GET");
            }
            
            // getResponseCode sends the request if it has not yet gone and blocks until the status
            // line arrives.
            int status = urlConnection.getResponseCode();
            
            // Only 200 counts as success; any other status, other 2xx codes included, takes the
            // failure path below.
            if (status == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.getInputStream();
            } else {
                inputStream = urlConnection.getErrorStream();
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            while ((inputStr = reader.readLine()) != null) {
                httpResultString = httpResultString + inputStr;
            }
            reader.close();
            
            if (status == HttpURLConnection.HTTP_OK) {
                // Unknown JSON fields are ignored because of the mapper setting, and a missing
                // expires_in stays 0.
                oam12cAuthObj = mapper.readValue(httpResultString, OAM12cMobileAuthenticationResponse.class);
            } else {
                // For a non-200 status, the code and the body read from the error stream are
                // logged and null is returned.
                sE1Logger.severe(5, "OAMTAuthenticationManager.oam12cRESTService() Response Code not OK - "+ status, null, null, null);
                sE1Logger.severe(5, "OAMTAuthenticationManager.oam12cRESTService() Result - " + httpResultString, null, null, null);
            }
        } catch (IOException e) {

            // I/O failures and any other exception are logged alike and produce null instead of
            // propagating to the caller.
            sE1Logger.severe(5, "OAMAuthenticationManager.oam12cRESTService() - httpRequest() Failure - HTTP Request - Check AIS Server configuration in jas.ini", null, null, e);

        } catch (Exception e) {
            sE1Logger.severe(5, "OAMAuthenticationManager.oam12cRESTService() - httpRequest() Failure - HTTP Request - Check AIS Server configuration in jas.ini", null, null, e);
            
        } finally {
            if (urlConnection != null) {
                // disconnect runs in finally, so the connection is released on every path,
                // including after a failed write or a parse error.
                urlConnection.disconnect();
            }
        }
        if (sE1Logger.isDebug())
            sE1Logger.debug(5, "OAMAuthenticationManager.oam12cRESTService() - END HTTP Request ", null, null, null);
        return oam12cAuthObj;
    }

    /**
     * Builds an application/x-www-form-urlencoded body in fixed order. For example, username "a@b"
     * and password "p q" give grant_type=password&scope=s&username=a%40b&password=p+q.
     */
    private static String getDataString(OAM12cMobileAuthenticationObject auth12cObj) throws UnsupportedEncodingException
    {
        StringBuilder result = new StringBuilder();
        result.append(URLEncoder.encode("grant_type", UTF_8));
        result.append("=");
        result.append(URLEncoder.encode(auth12cObj.getGrant_type(), UTF_8));

        result.append("&");
        result.append(URLEncoder.encode("scope", UTF_8));
        result.append("=");
        result.append(URLEncoder.encode(auth12cObj.getScope(), UTF_8));
       
        result.append("&");
        result.append(URLEncoder.encode("username", UTF_8));
        result.append("=");
        result.append(URLEncoder.encode(auth12cObj.getUsername(), UTF_8));
       
        result.append("&");
        result.append(URLEncoder.encode("password", UTF_8));
        result.append("=");
        result.append(URLEncoder.encode(auth12cObj.getPassword(), UTF_8));                                   

        return result.toString();
    }
    
 
    /**
     * Jackson skips the token property; the other setters bind to the X-Idaas-Rest-* property
     * names, and the subject and token types start with the defaults below.
     */
    @JsonIgnoreProperties("token")
    public static class OAMMobileAuthenticationObject {
        
        private String subjectType = "USERCREDENTIAL";
        private String typeToCreate = "USERTOKEN";
        private String username;
        private String password;
        private String principal;
        private String token;
        
        public OAMMobileAuthenticationObject() {
            
        }
        
        @JsonProperty("X-Idaas-Rest-Subject-Type")
        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }
        public String getSubjectType() {
            return subjectType;
        }
        @JsonProperty("X-Idaas-Rest-New-Token-Type-To-Create")
        public void setTypeToCreate(String typeToCreate) {
            this.typeToCreate = typeToCreate;
        }
        public String getTypeToCreate() {
            return typeToCreate;
        }
        @JsonProperty("X-Idaas-Rest-Subject-Username")
        public void setUsername(String username) {
            this.username = username;
        }
        public String getUsername() {
            return username;
        }
        @JsonProperty("X-Idaas-Rest-Subject-Password")
        public void setPassword(String password) {
            this.password = password;
        }
        public String getPassword() {
            return password;
        }
        @JsonProperty("X-Idaas-Rest-User-Principal")
        public void setPrincipal(String principal) {
            this.principal = principal;
        }
        public String getPrincipal() {
            return principal;
        }
        public void setToken(String token) {
            this.token = token;
        }
        public String getToken() {
            return token;
        }
          
    }
    
    /**
     * Request holder for oam12cRESTService: authenticate reads grant_type, scope, username and
     * password through getDataString, and validate reads only token; Jackson is told to skip
     * token.
     */
    @JsonIgnoreProperties("token")
    public static class OAM12cMobileAuthenticationObject {
        private String username;
        private String password;
        private String scope;
        /**
         * getDataString sends this value as grant_type unless a caller replaces it.
         */
        private String grant_type = "password";
        private String token;

        public OAM12cMobileAuthenticationObject() {
            
        }
        
        public void setUsername(String username) {
            this.username = username;
        }
        public String getUsername() {
            return username;
        }
        public void setPassword(String password) {
            this.password = password;
        }
        public String getPassword() {
            return password;
        }
        public void setScope(String scope) {
            this.scope = scope;
        }
        public String getScope() {
            return scope;
        }
        public void setGrant_type(String grant_type) {
            this.grant_type = grant_type;
        }
        public String getGrant_type() {
            return grant_type;
        }
        public void setToken(String token) {
            this.token = token;
        }
        public String getToken() {
            return token;
        }
        
        @Override
        public String toString() {
            // the token is masked so it never reaches the log
            return String.format("OAM12cMobileAuthenticationObject username=%s scope=%s grant_type=%s token=%s", 
                    username, scope, grant_type, token != null ? "****" : null);
        }
    }
 
    
    /**
     * Reply fields map by name onto the snake_case properties such as access_token and expires_in;
     * fields without a property are tolerated because oam12cRESTService disables
     * FAIL_ON_UNKNOWN_PROPERTIES.
     */
    @JsonIgnoreProperties
    public static class OAM12cMobileAuthenticationResponse {
        private String access_token;
        private String token_type;
        private String refresh_token;
        /**
         * Because this is a primitive, it reads 0 when the reply omits expires_in.
         */
        private int expires_in;   
        /**
         * errorCode, errorDesc and secErrorDesc are filled only from a parsed reply, and parsing
         * happens only for a 200 status.
         */
        private String errorCode;
        private String errorDesc;
        private String secErrorDesc;
        private String client;
        private String iss;
        public OAM12cMobileAuthenticationResponse() {
            
        }
        public void setIss(String iss) {
            this.iss = iss;
        }
        public String getIss() {
            return iss;
        }
        public void setClient(String client) {
            this.client = client;
        }
        public String getClient() {
            return client;
        }
        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
        public String getAccess_token() {
            return access_token;
        }
        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }
        public String getToken_type() {
            return token_type;
        }
        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }
        public String getRefresh_token() {
            return refresh_token;
        }
        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }
        public int getExpires_in() {
            return expires_in;
        }
        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
        public String getErrorCode() {
            return errorCode;
        }
        public void setErrorDesc(String errorDesc) {
            this.errorDesc = errorDesc;
        }
        public String getErrorDesc() {
            return errorDesc;
        }
        public void setSecErrorDesc(String secErrorDesc) {
            this.secErrorDesc = secErrorDesc;
        }
        public String getSecErrorDesc() {
            return secErrorDesc;
        }

        @Override
        public String toString() {
            // tokens are masked so they never reach the log
            return String.format("OAM12cMobileAuthenticationResponse access_token=%s token_type=%s refresh_token=%s expires_in=%d errorCode=%s errorDesc=%s secErrorDesc=%s client=%s iss=%s", 
                    access_token != null ? "****" : null, token_type, refresh_token != null ? "****" : null, expires_in, errorCode, errorDesc, secErrorDesc, client, iss);
        }
    }
}
