/*
 * Verifies signed JWT bearer tokens against RSA public keys read from configured keystores, and
 * returns the user id named in the verified claims. Keystore paths and passwords are read from the
 * SECURITY properties when the class loads, and the passwords are decoded in the static block. On
 * each call, validateOAuthLocal fills the internal and external key caches through
 * populateCertificateCache if they are not loaded yet. It then has verifyLoopCerts try each cached
 * key through getJWTPayload, maps the payload into LocalOAuthAssertion with Jackson, and picks
 * prn, upn or sub as the user id. Tokens carrying a jti are tracked in activeJWTIDs, which counts
 * their uses, honours invalidateOAuth and drops them once expired. Callers see only exceptions
 * whose message is VALIDATION_ERROR or TIMEOUT_ERROR; any other failure yields null.
 */
package com.brivoza.system.security;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.system.lib.JdeProperty;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.RSASSAVerifier;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

public class OAuthJWTAuthenticationManager
{
  private static E1Logger sE1Logger = JdeLog.getE1Logger(OAuthJWTAuthenticationManager.class);

  private static final String SECURITY = "SECURITY";

  /**
   * Internal keystore path and password, read once at class load; the static block below replaces
   * the password with its decoded form.
   */
  private static String keystoreLoc = JdeProperty.getProperty(SECURITY, "KeystoreLocation", null);
  private static String keypass     = JdeProperty.getProperty(SECURITY, "KeystorePassword", null);
  /**
   * Set only in the static block; when true, the internal cache also receives the key from the
   * bundled demo keystore.
   */
  private static boolean useDemoCert;
  /**
   * External keystore settings fill their own cache, and those keys are tried only after every
   * internal key has failed.
   */
  private static String keystoreLocExt = JdeProperty.getProperty(SECURITY, "KeystoreLocationExt", null);
  private static String keypassExt     = JdeProperty.getProperty(SECURITY, "KeystorePasswordExt", null);

  /**
   * Shared instance created on the first getInstance call; its key caches and jti table last as
   * long as the class is loaded.
   */
  private static OAuthJWTAuthenticationManager instance;

  //----------------------------------------------------
  private boolean cacheLoadedInternal;
  /**
   * A store's flag is set once its load attempt finishes without an exception. validateOAuthLocal
   * loads only stores whose flag is still false, so a load that threw is tried again on the next
   * call.
   */
  private boolean cacheLoadedExternal;

  /**
   * Maps alias to public key for the internal store, including the demo alias when the demo
   * keystore is enabled.
   */
  private Map<String, RSAPublicKey>        localKeyCache    = new HashMap<>();
  private Map<String, RSAPublicKey>        localKeyExtCache = new HashMap<>();
  /**
   * Tokens accepted so far, keyed by jti, with their use count and logout mark; entries leave only
   * when validateOAuthLocal finds them expired.
   */
  private Map<String, LocalOAuthAssertion> activeJWTIDs     = new HashMap<>();


  //JWT Verification Errors
  private static final String VALIDATION_ERROR = "52";
  /**
   * getJWTPayload and validateOAuthLocal rethrow only exceptions whose message equals one of these
   * two codes; every other failure becomes null or a skipped key.
   */
  private static final String TIMEOUT_ERROR    = "53";

  /**
   * Alias under which the demo certificate is read from the bundled keystore and stored in the
   * internal cache; that keystore is opened with DEMO_CERT_PASS.
   */
  private static final String DEMO_CERT_DOMAIN = "democert";
  private static final String DEMO_CERT_PASS   = "demopass";
  //Keystore Type keys identifiers
  private static final String JKS_TYPE    = "jks";
  private static final String PKCS12_TYPE = "PKCS12";

  public static final int MIN_ENC_LEN = 44;

  //----------------------------------------------------

  static
  {
    // Each password goes through DecodeBufferV1. A non-empty result replaces it, while an empty
    // result or an exception leaves the configured text unchanged.
    if (keypass != null)
    {
      try
      {
        //Password if present should be encrypted
        String tempPassword = E1AgentUtils.DecodeBufferV1(keypass);

        if (tempPassword.length() != 0)
        {
          keypass = tempPassword;
        }
      }
      catch (Exception e)
      {
        //Just log exception and assume existing format
        sE1Logger.severe(31, "OAuthJWTAuthenticationManager: failed to decrypt internal keystore password", null, null, e);
      }
    }

    // Same decoding rule, applied to the external keystore password.
    if (keypassExt != null)
    {
      try
      {
        //Password if present should be encrypted
        String tempPassword = E1AgentUtils.DecodeBufferV1(keypassExt);

        if (tempPassword.length() != 0)
        {
          keypassExt = tempPassword;
        }
      }
      catch (Exception e)
      {
        //Just log exception and assume existing format
        sE1Logger.severe(31, "OAuthJWTAuthenticationManager: failed to decrypt external keystore password", null, null, e);
      }
    }

    // Only a case-insensitive "true" turns the demo keystore on; a missing property or any other
    // text leaves it off.
    useDemoCert = Boolean.parseBoolean(JdeProperty.getProperty(SECURITY, "UseDemoCert", "false"));

    if (sE1Logger.isDebug())
    {
      sE1Logger.debug(31, "OAuthJWTAuthenticationManager: UseDemoCert: " + useDemoCert, null, null, null);
    }
  }

  /**
   * Creates the shared instance on the first call and returns that same object on every later
   * call.
   */
  public static OAuthJWTAuthenticationManager getInstance()
  {
    if (instance == null)
    {
      instance = new OAuthJWTAuthenticationManager();
    }

    return instance;
  }


  /**
   * Loads each certificate of one keystore into the cache chosen by pIsInternalCertStore, then
   * marks that store loaded. If the location is blank or the file is missing, no file keys are
   * added, yet the flag is still set, so that store is not read again. If a keystore or load
   * exception occurs, the flag stays false, and the next validateOAuthLocal call retries the load.
   */
  private void populateCertificateCache(String pKeystoreLoc, String pKeypass, boolean pIsInternalCertStore)
  {
    if (sE1Logger.isDebug())
    {
      sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() START - internal " + pIsInternalCertStore, null, null, null);
    }

    //If already loaded can just return
    if (pIsInternalCertStore ? cacheLoadedInternal : cacheLoadedExternal)
    {
      //Check if loaded for external and internal
      if (cacheLoadedInternal && cacheLoadedExternal)
      {
        if (sE1Logger.isDebug())
        {
          sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - both caches already loaded", null, null, null);
        }
        return;
      }
    }

    //Local Variables
    InputStream tempStream = null;

    try
    {
      // 1 get an instance of KeyStore
      KeyStore keystore = null;

      // 2 Handle Keystore Location and Keystore password
      if (!Statics.isNullOrBlank(pKeystoreLoc))
      {
        try
        {

          // A missing file is only logged; tempStream stays null, and the file section below is
          // skipped.
          tempStream = new FileInputStream(pKeystoreLoc);
        }
        catch (FileNotFoundException e1)
        {
          sE1Logger.warn(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - failed to load keystore " + pKeystoreLoc, null, null, e1);
        }
      }

      //Keystore cacheing
      if (useDemoCert && pIsInternalCertStore)
      {
        if (sE1Logger.isDebug())
        {
          sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() loading demo cert", null, null, null);
        }
        // The demo key is read from the class path into the internal cache only, and is added
        // alongside the keys from the internal file rather than replacing them.
        InputStream is = OAuthJWTAuthenticationManager.class.getClassLoader().getResourceAsStream("com/brivoza/system/security/jdedemostore.jks");

        if (is != null)
        {
          final String demoKeyStorePass = DEMO_CERT_PASS;
          keystore = KeyStore.getInstance(JKS_TYPE);
          keystore.load(is, demoKeyStorePass.toCharArray());
          // A missing demo alias makes getCertificate return null, and a non-RSA key fails the
          // cast; either way the generic catch below logs it and leaves the flag unset.
          setLocalKey(DEMO_CERT_DOMAIN, (RSAPublicKey) ((X509Certificate) keystore.getCertificate(DEMO_CERT_DOMAIN)).getPublicKey(),
                      pIsInternalCertStore);
          if (sE1Logger.isDebug())
          {
            sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() demo cert cached", null, null, null);
          }
          try
          {
            is.close();
          }
          catch (IOException e)
          {
            sE1Logger.warn(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore IO close failed", null, null, e);
          }
        }
        else
        {
          sE1Logger.warn(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - failed to load demo keystore, resource null", null, null, null);
        }
      }

      // A fresh KeyStore replaces the demo one; its type follows the extension of the configured
      // location.
      keystore = KeyStore.getInstance(getKeystoreType(pKeystoreLoc));

      // The password must be non-null when a file was opened, because a null password fails in
      // toCharArray and is caught as a load failure.
      if (tempStream != null)
      {
        if (sE1Logger.isDebug())
        {
          sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore Location " + pKeystoreLoc, null, null, null);
        }
        // 3 load the keystore into memory
        keystore.load(tempStream, pKeypass.toCharArray());

        // 4 get the trusted certificate
        Enumeration<String> aliases = keystore.aliases();

        // The alias enumeration is copied into a list before iterating, and aliases whose
        // getCertificate returns null are skipped.
        Iterator<String> cacheKeys = Collections.list(aliases).iterator();

        while (cacheKeys.hasNext())
        {
          String certAlias = cacheKeys.next();

          if (sE1Logger.isDebug())
          {
            sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore Alias " + certAlias, null, null, null);
          }

          X509Certificate certificate = (X509Certificate) keystore.getCertificate(certAlias);

          if (certificate != null)
          {
            // Within one cache, a repeated alias overwrites the earlier key, including the demo
            // alias. A certificate whose key is not RSA fails the cast and stops the rest of this
            // load.
            setLocalKey(certAlias, (RSAPublicKey) certificate.getPublicKey(), pIsInternalCertStore);

            if (sE1Logger.isDebug())
            {
              sE1Logger.debug(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore certificate fetched and cached: " + certAlias,
                              null, null, null);
            }
          }
        }
      }

      // Reached only when nothing above threw, including when no file was opened.
      if (pIsInternalCertStore)
      {
        cacheLoadedInternal = true;
      }
      else
      {
        cacheLoadedExternal = true;
      }
    }
    catch (java.security.KeyStoreException e2)
    {
      sE1Logger.warn(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore creation failed", null, null, e2);
    }
    catch (Exception e)
    {
      sE1Logger.warn(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore read/load failed", null, null, e);
    }
    finally
    {
      // Closes the keystore file stream whether the load succeeded or failed.
      try
      {
        if (tempStream != null)
        {
          tempStream.close();
        }
      }
      catch (IOException ex)
      {
        sE1Logger.warn(31, "OAuthJWTAuthenticationManager: populateCertificateCache() - Keystore IO close failed", null, null, ex);
      }
    }
  }

  /**
   * Uses the text after the last period, ignoring case, to pick the keystore type.
   * "keys/store.p12" gives PKCS12 and "store.JKS" gives jks. Any other extension, no period, a
   * period only at index 0, or a null location gives KeyStore.getDefaultType().
   */
  private static String getKeystoreType(String pKeystoreLocation)
  {
    //Determine the keystore file type from the location.
    String storeType = KeyStore.getDefaultType();

    if (pKeystoreLocation != null)
    {
      String fileExt = null;
      int lastPeriod = pKeystoreLocation.lastIndexOf('.');

      if (lastPeriod > 0)
      {
        fileExt = pKeystoreLocation.substring(lastPeriod + 1);
      }
      if (fileExt != null)
      {
        if (fileExt.equalsIgnoreCase("p12"))
        {
          storeType = PKCS12_TYPE;
        }
        else if (fileExt.equalsIgnoreCase("jks"))
        {
          storeType = JKS_TYPE;
        }
      }
      if (sE1Logger.isDebug())
      {
        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: getKeystoreType() - Keystore Type " + storeType + " location " + keystoreLoc, null, null,
                        null);
      }
    }
    return storeType;
  }

  //Public Methods


  public static boolean isOAuthJWTAuthorizationConfigured()
  {
    // True when either store has both a location and a password, or when the demo keystore is
    // enabled. The check reads configuration only and loads no keys.
    if ((!Statics.isNullOrBlank(keystoreLoc) && !Statics.isNullOrBlank(keypass)) || useDemoCert
        || (!Statics.isNullOrBlank(keystoreLocExt) && !Statics.isNullOrBlank(keypassExt)))
    {
      if (sE1Logger.isDebug())
      {
        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: isOAuthJWTAuthorizationConfigured=true", null, null, null);
      }
      return true;
    }

    if (sE1Logger.isDebug())
    {
      sE1Logger.debug(31, "OAuthJWTAuthenticationManager: isOAuthJWTAuthorizationConfigured=false", null, null, null);
    }
    return false;
  }


  //Tries every cached internal key, then every external key, until one verifies the token
  private String verifyLoopCerts(String pJWTbearer, int idLoginType) throws Exception
  {
    // idLoginType is used only in the debug log. HashMap order decides which alias is tried first;
    // the first key that yields a payload ends the search, and null means no key matched.
    String payload = null;

    if (sE1Logger.isDebug())
    {
      sE1Logger.debug(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() loginType: " + idLoginType, null, null, null);
    }

    if (sE1Logger.isDebug())
    {
      sE1Logger.debug(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() localKeyExtCache: " + localKeyExtCache, null, null, null);
    }

    if (sE1Logger.isDebug())
    {
      sE1Logger.debug(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() localKeyCache: " + localKeyCache, null, null, null);
    }

    if (localKeyCache == null || localKeyCache.isEmpty())
    {
      sE1Logger.warn(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() - Internal Cache is Empty ", null, null, null);
    }
    else
    {
      //Loop over the cache map
      for (Iterator<String> cacheIter = localKeyCache.keySet().iterator(); cacheIter.hasNext();)
      {
        String keyAlias = cacheIter.next();

        if (sE1Logger.isDebug())
        {
          sE1Logger.debug(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() - Attempt to Validate JWT Token with: " + keyAlias, null, null, null);
        }
        // A key that fails returns null and the loop moves on. Only an exception carrying
        // VALIDATION_ERROR or TIMEOUT_ERROR stops the search, and it then propagates to
        // validateOAuthLocal.
        payload = getJWTPayload(pJWTbearer, keyAlias, true);
        if (payload != null)
        {
          break;
        }
      }
    }

    // External keys are consulted only when no internal key verified the token.
    if (payload == null)
    {
      if (localKeyExtCache == null || localKeyExtCache.isEmpty())
      {
        sE1Logger.warn(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() - External Cache is Empty ", null, null, null);
      }
      else
      {
        for (Iterator<String> cacheIter = localKeyExtCache.keySet().iterator(); cacheIter.hasNext();)
        {
          String keyAlias = cacheIter.next();

          if (sE1Logger.isDebug())
          {
            sE1Logger.debug(31, "OAuthJWTAuthenticationManager: verifyLoopCerts() - Attempt to Validate JWT Token with: " + keyAlias, null, null, null);
          }
          payload = getJWTPayload(pJWTbearer, keyAlias, false);
          if (payload != null)
          {
            break;
          }
        }

      }
    }

    return payload;
  }


  /**
   * Parses the compact JWS and checks its RSA signature against one cached key, returning the
   * payload text on success. A signature that does not verify returns null. Parse errors and other
   * exceptions are logged and also become null, so a malformed token fails quietly for every
   * alias.
   */
  private String getJWTPayload(String pJWTbearer, String keyAlias, boolean internal) throws Exception
  {
    try
    {
      /* If the token is signed, the Payload and Signature will be populated */
      JWSObject signedJWT = JWSObject.parse(pJWTbearer);

      // Create an RSA verifier with the public key
      RSASSAVerifier verifier = new RSASSAVerifier(getPublicKey(keyAlias, internal));

      if (sE1Logger.isDebug())
      {
        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: getJWTPayload() - Attempt to Validate JWT Token ", null, null, null);
      }

      // Validate the signature
      if (signedJWT.verify(verifier))
      {
        if (sE1Logger.isDebug())
        {
          sE1Logger.debug(31, "OAuthJWTAuthenticationManager: getJWTPayload() - JWT Token is valid", null, null, null);
        }
        return signedJWT.getPayload().toString();
      }
    }
    catch (Exception e)
    {
      sE1Logger.warn(31, "OAuthJWTAuthenticationManager: getJWTPayload() - JWT token validation failed", null, null, e);
      //Only validation and timeout errors are passed on to the caller
      if (VALIDATION_ERROR.equals(e.getMessage()) || TIMEOUT_ERROR.equals(e.getMessage()))
      {
        throw e;
      }
    }

    //Token could not be verified with this key
    return null;
  }


  /**
   * Holds the claims Jackson maps from a verified payload through the setters, such as jti, prn,
   * exp and at_use_nbr. It also keeps two values that live only in memory: how many times the jti
   * was accepted, and whether it was logged out.
   */
  public static class LocalOAuthAssertion
  {
    private String jti;
    //E1 User Id
    private String prn;
    //Tenant UPN based User ID
    private String upn;
    //Tenant User ID
    private String sub;
    private String iss;
    /**
     * hasExpired compares exp with the clock as seconds since the epoch; a token without an exp
     * claim leaves it null.
     */
    private Long   exp;
    private Long   iat;
    /**
     * Maximum number of accepted uses for the jti; zero or less, including an absent claim, means
     * no limit.
     */
    private int    at_use_nbr;


    // Local items for cache use.
    private int numberOfUses;
    /**
     * Set by invalidateOAuth; once true, isTokenValid rejects this jti from then on.
     */
    private boolean hasExplicitlyLoggedOut;


    /**
     * @param prn the prn to set
     */
    public void setPrn(String prn)
    {
      this.prn = prn;
    }

    /**
     * @return the prn
     */
    public String getPrn()
    {
      return prn;
    }

    /**
     * @param exp the exp to set
     */
    public void setExp(Long exp)
    {
      this.exp = exp;
    }

    /**
     * @return the exp
     */
    public Long getExp()
    {
      return exp;
    }

    /**
     * @param iat the iat to set
     */
    public void setIat(Long iat)
    {
      this.iat = iat;
    }

    /**
     * @return the iat
     */
    public Long getIat()
    {
      return iat;
    }


    /**
     * @param upn the upn to set
     */
    public void setUpn(String upn)
    {
      this.upn = upn;
    }

    /**
     * @return the upn
     */
    public String getUpn()
    {
      return upn;
    }

    /**
     * @param sub the sub to set
     */
    public void setSub(String sub)
    {
      this.sub = sub;
    }

    /**
     * @return the sub
     */
    public String getSub()
    {
      return sub;
    }


    /**
     * @param iss the iss to set
     */
    public void setIss(String iss)
    {
      this.iss = iss;
    }

    /**
     * @return the iss
     */
    public String getIss()
    {
      return iss;
    }

    /**
     * @param at_use_nbr the at_use_nbr to set
     */
    public void setAt_use_nbr(int at_use_nbr)
    {
      this.at_use_nbr = at_use_nbr;
    }

    /**
     * @return the at_use_nbr
     */
    public int getAt_use_nbr()
    {
      return at_use_nbr;
    }

    /**
     * Used in debug logs; it lists the claims but not the use count or the logout mark.
     */
    @Override
    public String toString()
    {
      StringBuffer sb = new StringBuffer(256);

      sb.append("JWT TOKEN:");
      sb.append(" jti:").append(jti);
      sb.append(" prn:").append(prn);
      sb.append(" upn:").append(upn);
      sb.append(" sub:").append(sub);
      sb.append(" iat:").append(iat);
      sb.append(" exp:").append(exp);
      sb.append(" iss:").append(iss);
      sb.append(" at_use_nbr:").append(at_use_nbr);


      return sb.toString();
    }

    /**
     * @param jti the jti to set
     */
    public void setJti(String jti)
    {
      this.jti = jti;
    }

    /**
     * @return the jti
     */
    public String getJti()
    {
      return jti;
    }


    /**
     * @param numberOfUses the numberOfUses to set
     */
    public void setNumberOfUses(int numberOfUses)
    {
      this.numberOfUses = numberOfUses;
    }


    /**
     * @return the numberOfUses
     */
    public int getNumberOfUses()
    {
      return numberOfUses;
    }

    public void incrementNumberOfUses()
    {
      this.numberOfUses++;
    }

    /**
     * Test number of uses logged in versus max number of login
     */
    private boolean validForLoginBasedOnNbrUses()
    {
      // With at_use_nbr 2, a numberOfUses of 0 or 1 passes and 2 or more fails; with at_use_nbr 0
      // or less it always passes.
      return (at_use_nbr > 0 && numberOfUses >= at_use_nbr) ? false : true;
    }


    /**
     * Tests if the token's expiration time has passed
     */
    public boolean hasExpired()
    {
      // getTimeInMillis is epoch time whatever the time zone, so exp is compared with the current
      // second. For exp 1000 and a clock at 1000.9 s, 1000 - 1000 = 0, which counts as expired. A
      // null exp throws on unboxing.
      Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

      if (getExp() - (cal.getTimeInMillis() / 1000) <= 0L)
      {
        return true;
      }

      return false;
    }

    public void setHasExplicitlyLoggedOut(boolean pHasExplicitlyLoggedOut)
    {
      this.hasExplicitlyLoggedOut = pHasExplicitlyLoggedOut;
    }


    /**
     * isTokenValid() checks for an explicit logout, then enforces the number of uses, and then that the token hasn't expired yet.
     * @return true if the token may still be used
     */
    public boolean isTokenValid()
    {
      // Any one of the three conditions rejects the token; the order only decides which reason is
      // logged.
      if (hasExplicitlyLoggedOut || !validForLoginBasedOnNbrUses() || hasExpired())
      {
        if (sE1Logger.isDebug())
        {
          String reason = "unknown";
          if (hasExplicitlyLoggedOut)
          {
            reason = "Token was explicitly logged out";
          }
          else if (!validForLoginBasedOnNbrUses())
          {
            reason = "Token has exceeded number of uses";
          }
          else //everything else should have failed, so it is expired
          {
            reason = "Token has expired";
          }
          sE1Logger.debug(31, "OAuthJWTAuthenticationManager: isTokenValid() returned false due to: " + reason, null, null, null);
        }

        return false;
      }


      return true;
    }
  }

  /*
   * private method to cache keys and check if exist
   */
  private RSAPublicKey getLocalKey(String pKeyName, boolean pIsInternalCertStore)
  {
    // Chooses the cache by the store flag and returns null for an alias not in it.
    if (pIsInternalCertStore)
    {
      return localKeyCache.get(pKeyName);
    }
    else
    {
      return localKeyExtCache.get(pKeyName);
    }
  }

  /**
   * Replaces any key already stored under the same alias in the chosen cache.
   */
  private void setLocalKey(String pKeyName, RSAPublicKey pKey, boolean pIsInternalCertStore)
  {
    if (pIsInternalCertStore)
    {
      localKeyCache.put(pKeyName, pKey);
    }
    else
    {
      localKeyExtCache.put(pKeyName, pKey);
    }
  }

  /*
   * Returns the cached public key for the alias, or null if it is not cached
   */
  private RSAPublicKey getPublicKey(String pKeyAlias, boolean pIsInternalCertStore) throws Exception
  {
    //Check Cache if Key Exist
    if (getLocalKey(pKeyAlias, pIsInternalCertStore) != null)
    {
      // Callers pass aliases taken from the same cache, so the lookup normally finds a key; the
      // null result is reached only for an alias that is absent.
      if (sE1Logger.isDebug())
      {
        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: getPublicKey() - Keystore certificate returned from cache: " + pKeyAlias, null, null, null);
      }
      return getLocalKey(pKeyAlias, pIsInternalCertStore);
    }
    else
    {
      if (sE1Logger.isDebug())
      {
        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: getPublicKey() - Keystore failed to find in cache cache: " + pKeyAlias, null, null, null);
      }
    }

    return null;
  }

  /**
   * Marks a cached jti as logged out, so its next validateOAuthLocal call throws VALIDATION_ERROR;
   * the entry stays in activeJWTIDs until its exp passes. A blank or unknown jti does nothing, so
   * a token not yet seen cannot be blocked in advance.
   */
  public synchronized void invalidateOAuth(String pJti) throws Exception
  {
    if (!Statics.isNullOrBlank(pJti))
    {
      if (sE1Logger.isDebug())
      {
        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: invalidateOAuth() - Invalidate token: " + pJti, null, null, null);
      }

      LocalOAuthAssertion cachedAssertion = activeJWTIDs.get(pJti);

      if (!Statics.isNullOrBlank(cachedAssertion))
      {
        cachedAssertion.setHasExplicitlyLoggedOut(true);
      }

    }
  }


  /**
   * Overload for callers that do not need the jti; the buffer it creates is discarded.
   */
  public synchronized String validateOAuthLocal(String pJWTbearer, int idLoginType) throws Exception
  {
    return validateOAuthLocal(pJWTbearer, idLoginType, new StringBuffer(64));
  }



  /**
   * Validates the JWT bearer token against the cached keys and returns the user id it names.
   * The token's jti, if any, is appended to pJtiString.
   */
  public synchronized String validateOAuthLocal(String pJWTbearer, int idLoginType, StringBuffer pJtiString) throws Exception
  {
    // Check for expired tokens in use.
    if ((activeJWTIDs != null) && (!activeJWTIDs.isEmpty()))
    {
      if (sE1Logger.isDebug())
      {
        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - Check for expired tokens", null, null, null);
      }
      // The iterator performs the removal, so the map can shrink during the walk. This purge runs
      // on every call under the instance lock, before the bearer is examined.
      for (Iterator<String> cacheIter = activeJWTIDs.keySet().iterator(); cacheIter.hasNext();)
      {
        String jti = cacheIter.next();

        LocalOAuthAssertion cachedAssertion = activeJWTIDs.get(jti);

        if (cachedAssertion != null)
        {
          if (cachedAssertion.hasExpired())
          {
            if (sE1Logger.isDebug())
            {
              sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - Remove expired token: " + cachedAssertion.toString(),
                              null, null, null);
            }
            cacheIter.remove();
          }
        }
      }
    }

    if (sE1Logger.isDebug())
    {
      sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - START, loginType: " + idLoginType, null, null, null);
    }


    // Key caches are filled lazily under the instance lock on the first call, and again on later
    // calls for as long as a store's load keeps throwing.
    if (cacheLoadedInternal == false)
    {
      populateCertificateCache(keystoreLoc, keypass, true);
      if (sE1Logger.isDebug())
      {
        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - Load Internal Cache Called", null, null, null);
      }
    }

    if (cacheLoadedExternal == false)
    {
      populateCertificateCache(keystoreLocExt, keypassExt, false);
      if (sE1Logger.isDebug())
      {
        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - Load External Cache Called", null, null, null);
      }
    }

    //Default - assume token is just not for local validation
    String userId = null;

    // A null bearer skips verification and returns null without an exception.
    if (pJWTbearer != null)
    {

      if (sE1Logger.isDebug())
      {
        sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - JWT Token present in request", null, null, null);
      }

      try
      {
        String payload = verifyLoopCerts(pJWTbearer, idLoginType);

        if (payload != null)
        {
          // Unknown claims are ignored, so payloads with extra fields still map. Malformed JSON
          // throws an exception whose message is neither code, so the catch below returns null.
          ObjectMapper mapper = new ObjectMapper();

          mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
          LocalOAuthAssertion lOAuthAssertion = mapper.readValue(payload, LocalOAuthAssertion.class);

          // The user id is taken from prn, then upn, then sub.
          userId = lOAuthAssertion.getPrn();
          if (sE1Logger.isDebug())
          {
            sE1Logger.debug(31, "InitialOAuthJWTLoginState: validateOAuthLocal(): " + lOAuthAssertion.toString(), null, null, null);
          }

          // Each fallback runs only if the earlier claim is null or blank; for example, an empty
          // prn with a non-blank upn yields the upn.
          if (Statics.isNullOrBlank(userId))
          {
            userId = lOAuthAssertion.getUpn();

            if (sE1Logger.isDebug())
            {
              sE1Logger.debug(31, "InitialOAuthJWTLoginState: validateOAuthLocal() - JWT assertion upn: " + userId, null, null, null);
            }
          }
          else
          {
            if (sE1Logger.isDebug())
            {
              sE1Logger.debug(31, "InitialOAuthJWTLoginState: validateOAuthLocal() - JWT assertion prn: " + userId, null, null, null);
            }
          }

          if (Statics.isNullOrBlank(userId))
          {
            userId = lOAuthAssertion.getSub();

            if (sE1Logger.isDebug())
            {
              sE1Logger.debug(31, "InitialOAuthJWTLoginState: validateOAuthLocal() - JWT assertion sub: " + userId, null, null, null);
            }
          }


          if (sE1Logger.isDebug())
          {
            sE1Logger.debug(31, "InitialOAuthJWTLoginState: validateOAuthLocal() - JWT assertion principal/E1 User Id: " + userId, null, null, null);
          }


          // Validate the User Id.
          if (Statics.isNullOrBlank(userId))
          {
            // A verified token that names no user in prn, upn or sub is rejected as a validation
            // error.
            throw new Exception(VALIDATION_ERROR);
          }

          // Check if the token has expired.
          if (lOAuthAssertion.hasExpired())
          {
            if (sE1Logger.isDebug())
            {
              sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - JWT Token assertion has timed out", null, null, null);
              sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - asertion expiration " + lOAuthAssertion.getExp(), null, null,
                              null);
            }

            // The expired jti is removed from the table before the timeout is reported.
            if (!Statics.isNullOrBlank(lOAuthAssertion.getJti()))
            {
              if (sE1Logger.isDebug())
              {
                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - Token Expired - remove: " + lOAuthAssertion.toString(),
                                null, null, null);
              }
              activeJWTIDs.remove(lOAuthAssertion.getJti());
            }
            throw new Exception(TIMEOUT_ERROR);
          }

          // Tokens without a jti are neither counted nor tracked, so use limits and
          // invalidateOAuth never apply to them.
          if (!Statics.isNullOrBlank(lOAuthAssertion.getJti()))
          {
            // The jti is appended before the use check, so the caller's buffer holds it even when
            // the token is then rejected.
            pJtiString.append(lOAuthAssertion.getJti());

            //Validate nbr of uses
            //If not in Cache accept and add
            LocalOAuthAssertion cachedAssertion = activeJWTIDs.get(lOAuthAssertion.getJti());

            // With at_use_nbr 1, the first call caches the assertion with numberOfUses 1 without
            // consulting the limit. The second call finds it, isTokenValid sees 1 >= 1, and it
            // throws VALIDATION_ERROR.
            if (cachedAssertion == null)
            {
              // Doesn't exist, put in cache and increment number of uses.
              lOAuthAssertion.incrementNumberOfUses();
              activeJWTIDs.put(lOAuthAssertion.getJti(), lOAuthAssertion);
            }
            else
            {
              if (sE1Logger.isDebug())
              {
                sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - Found Cached Token: " + cachedAssertion.toString(), null,
                                null, null);
              }
              // Token exists, check if there are any uses left
              if (cachedAssertion.isTokenValid())
              {
                // Token is valid Update the cache, and increment number of uses;
                cachedAssertion.incrementNumberOfUses();
                // The cached object keeps the running count; the claims parsed from this request
                // are discarded once a cached entry exists.
                activeJWTIDs.put(cachedAssertion.getJti(), cachedAssertion);
              }
              else
              {
                // Token is invalid
                if (sE1Logger.isDebug())
                {
                  sE1Logger.debug(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - Token Invalid: " + cachedAssertion.toString(), null, null,
                                  null);
                }

                throw new Exception(VALIDATION_ERROR);
              }
            }
          }
        }
        else
        {
          // No cached key verified the token
          throw new Exception(VALIDATION_ERROR);
        }

      }
      catch (Exception e)
      {
        // Failures other than the two codes, such as parse or key errors, give a null user id
        // rather than an exception.
        sE1Logger.warn(31, "OAuthJWTAuthenticationManager: validateOAuthLocal() - JWT token validation failed", null, null, e);
        //Only validation and timeout errors are passed on to the caller
        if (VALIDATION_ERROR.equals(e.getMessage()) || TIMEOUT_ERROR.equals(e.getMessage()))
        {
          throw e;
        }
        else
        {
          return null;
        }
      }
    }
    // Null here only when pJWTbearer was null; a verified token either returns a non-blank id or
    // throws.
    return userId;


  }


}
