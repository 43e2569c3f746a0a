/*
 * Wraps the JVM's default X509 trust manager and passes each client check, server check and
 * accepted-issuer query straight to it, so chains are judged exactly as the platform's default
 * trust manager would judge them.
 */
package com.brivoza.mgmt.agent;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager checking certificate chains against the JVM's default trust store.
 */
class MyX509TrustManager implements X509TrustManager
{
	private final X509TrustManager defaultTrustManager;

	MyX509TrustManager() throws Exception
	{
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the platform's default trust store.
		tmf.init((KeyStore) null);
		defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
	}

	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
	{
		defaultTrustManager.checkClientTrusted(chain, authType);
	}

	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
	{
		defaultTrustManager.checkServerTrusted(chain, authType);
	}

	public X509Certificate[] getAcceptedIssuers()
	{
		return defaultTrustManager.getAcceptedIssuers();
	}
}
