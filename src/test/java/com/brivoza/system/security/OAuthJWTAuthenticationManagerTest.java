/*
 * Builds the PKCS12 keystore that jas.ini's KeystoreLocation names, using the JDK's keytool to
 * make one RSA key pair under alias e1issuer. It keeps the private key to sign RS256 tokens.
 * validateOAuthLocal must return the prn user of a token signed with that key and hand back its
 * jti. It must refuse an expired token with message "53" and a token signed with another key with
 * message "52".
 */
package com.brivoza.system.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brivoza.system.lib.JdeProperty;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSASSASigner;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OAuthJWTAuthenticationManagerTest {

	/**
	 * keytool uses this one password both for the store and for the key inside it, and the key is
	 * read back with the same password.
	 */
	private static final String STORE_PASSWORD = "storepass1";

	private static PrivateKey signingKey;

	/**
	 * Makes the keystore jas.ini names: one RSA key pair with its certificate.
	 */
	@BeforeAll
	static void makeKeystore() throws Exception {
		File store = new File(JdeProperty.getProperty("SECURITY", "KeystoreLocation", null));
		Files.createDirectories(store.getParentFile().toPath());
		// keytool refuses to generate a key pair under an alias that already exists in the store,
		// so any old file is deleted first.
		Files.deleteIfExists(store.toPath());
		// Merging standard error into the discarded output means neither stream can fill a pipe
		// and stall keytool.
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-alias", "e1issuer", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=E1 Test Issuer",
				"-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
				"-storepass", STORE_PASSWORD).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// An exit code of 0 means the store was written.
		assertEquals(0, keytool.waitFor());
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(store)) {
			keyStore.load(in, STORE_PASSWORD.toCharArray());
		}
		signingKey = (PrivateKey) keyStore.getKey("e1issuer", STORE_PASSWORD.toCharArray());
	}

	/**
	 * Signs a token for JDE whose iat is the current time in seconds and whose exp is iat plus
	 * expiresInSeconds. A value of -60 makes it a minute past its expiry.
	 */
	private static String jwt(PrivateKey key, String jti, long expiresInSeconds) throws Exception {
		long now = System.currentTimeMillis() / 1000;
		JWSObject jws = new JWSObject(new JWSHeader(JWSAlgorithm.RS256), new Payload("{\"prn\":\"JDE\",\"jti\":\"" + jti
				+ "\",\"iss\":\"e1test\",\"iat\":" + now + ",\"exp\":" + (now + expiresInSeconds) + "}"));
		jws.sign(new RSASSASigner(key));
		return jws.serialize();
	}

	@Test
	void aTokenSignedWithAKeystoreKeyNamesItsUser() throws Exception {
		// The StringBuffer is an out-parameter; the validation writes the token's jti into it.
		StringBuffer jti = new StringBuffer();
		assertEquals("JDE", OAuthJWTAuthenticationManager.getInstance().validateOAuthLocal(jwt(signingKey, "jti-1", 300), 1, jti));
		assertEquals("jti-1", jti.toString());
	}

	@Test
	void anExpiredTokenIsRefusedAsTimedOut() throws Exception {
		String expired = jwt(signingKey, "jti-2", -60);
		Exception e = assertThrows(Exception.class, () -> OAuthJWTAuthenticationManager.getInstance().validateOAuthLocal(expired, 1));
		assertEquals("53", e.getMessage());
	}

	@Test
	void aTokenSignedWithAnotherKeyIsRefused() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		// A freshly generated key is not in the keystore, so this token's signature cannot be
		// verified.
		String forged = jwt(generator.generateKeyPair().getPrivate(), "jti-3", 300);
		Exception e = assertThrows(Exception.class, () -> OAuthJWTAuthenticationManager.getInstance().validateOAuthLocal(forged, 1));
		assertEquals("52", e.getMessage());
	}
}
