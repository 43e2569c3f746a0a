/*
 * Wraps an X509TrustManager chosen from an array. Before delegating, it rejects null or empty
 * certificate chains on both the client and server side. Any CertificateException from the
 * delegate is logged at SEVERE and then rethrown.
 */
package com.brivoza.mgmt.agent;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

class MyImprovedX509TrustManager implements X509TrustManager 
{
    private static Logger logger = Logger.getLogger(MyX509TrustManager.class.getName());
    X509TrustManager pkixTrustManager;

    /**
     * Keeps only the first X509TrustManager in the array. An array without one, including an empty
     * array, makes construction fail with SecurityException.
     */
    MyImprovedX509TrustManager (TrustManager[] trustManagers) throws SecurityException 
    {
      for (int i = 0; i < trustManagers.length; i++) 
      {
        if (trustManagers[i] instanceof X509TrustManager) 
        {
          pkixTrustManager = (X509TrustManager) trustManagers[i];
          return;
        }
      }
      throw new SecurityException("Couldn't initialize");
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException 
    {
      // Fails before delegating, so the wrapped manager never receives a null or empty chain.
      if (chain == null || chain.length == 0) 
      {
        throw new CertificateException("Empty client certificate chain");
      }

      try 
      {
        pkixTrustManager.checkClientTrusted(chain, authType);
      } 
      catch (CertificateException ce) 
      { 
        // Logging does not absorb the failure; rethrowing the same exception keeps the handshake
        // rejected.
        logger.log(Level.SEVERE, "Exception occurred in checkClientTrusted ", ce); 
        throw ce;
      }
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException 
    {
      if (chain == null || chain.length == 0) 
      {
        throw new CertificateException("Empty server certificate chain");
      }

      try 
      {
        pkixTrustManager.checkServerTrusted(chain, authType);
      } 
      catch (CertificateException ce) 
      { 
        logger.log(Level.SEVERE, "Exception occurred in checkServerTrusted ", ce); 
        throw ce;
      }
    }

    public X509Certificate[] getAcceptedIssuers() 
    {
      // Returns whatever issuers the wrapped manager accepts.
      return pkixTrustManager.getAcceptedIssuers();
    }
}
