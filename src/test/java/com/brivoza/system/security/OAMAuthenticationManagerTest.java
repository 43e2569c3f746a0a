/*
 * Serves the two OAM endpoints at the ports and paths jas.ini gives in OAMAuthenticationURL and
 * OAMTokensURL, on the loopback address. The token endpoint issues a token only for a POST with
 * the expected client credentials, grant type, scope, user and password. It records each token in
 * a shared set. The validation endpoint accepts only tokens from that set, and only with the
 * E1Domain header. The tests check that tokenOAMMobileAuth gets a token that then validates with
 * the client's name, and that a wrong password or a forged token gives null.
 */
package com.brivoza.system.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.OAMAuthenticationManager.OAM12cMobileAuthenticationObject;
import com.brivoza.system.security.OAMAuthenticationManager.OAM12cMobileAuthenticationResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OAMAuthenticationManagerTest {

	/**
	 * Started once for the class and stopped after the last test.
	 */
	private static HttpServer oam;

	/**
	 * The OAM 12c token service at the address jas.ini names: it hands a token to the client it
	 * knows for a user with the right password, and tells the tokens it handed out.
	 */
	@BeforeAll
	static void startOAM() throws Exception {
		// Only the port and path of this URL are used; the server always binds the loopback
		// address.
		URL authURL = new URL(JdeProperty.getProperty("SECURITY", "OAMAuthenticationURL", null));
		// A concurrent set, because the token handler adds to it and the validation handler reads
		// it, both on the server's threads.
		Set<String> tokens = ConcurrentHashMap.newKeySet();
		// The exact Authorization header value expected: "Basic " plus the base64 of
		// "e1client:e1secret".
		String client = "Basic " + Base64.getEncoder().encodeToString("e1client:e1secret".getBytes(StandardCharsets.UTF_8));
		oam = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), authURL.getPort()), 0);
		oam.createContext(authURL.getPath(), exchange -> {
			Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// Any mismatch in method, header or form field gets a 401 with invalid_grant.
			if (!exchange.getRequestMethod().equals("POST") || !client.equals(exchange.getRequestHeaders().getFirst("Authorization"))
					|| !"password".equals(form.get("grant_type")) || !"e1.user".equals(form.get("scope"))
					|| !"JDE".equals(form.get("username")) || !"oampw".equals(form.get("password"))) {
				reply(exchange, 401, "{\"error\":\"invalid_grant\"}");
				return;
			}
			// The count and nanoTime keep tokens distinct, so the first token looks like "oam-0-"
			// followed by a nanosecond reading.
			String token = "oam-" + tokens.size() + "-" + System.nanoTime();
			tokens.add(token);
			reply(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":3600}");
		});
		oam.createContext(new URL(JdeProperty.getProperty("SECURITY", "OAMTokensURL", null)).getPath(), exchange -> {
			// The token to check comes from the access_token query parameter.
			String token = form(exchange.getRequestURI().getRawQuery()).get("access_token");
			if (!"E1Domain".equals(exchange.getRequestHeaders().getFirst("X-OAUTH-IDENTITY-DOMAIN-NAME")) || !tokens.contains(token)) {
				reply(exchange, 401, "{\"errorCode\":\"invalid_token\"}");
				return;
			}
			// The reply names e1client, which the first test reads back with getClient.
			reply(exchange, 200, "{\"iss\":\"OAM\",\"client\":\"e1client\",\"expires_in\":3600}");
		});
		oam.start();
	}

	@AfterAll
	static void stopOAM() {
		oam.stop(0);
	}

	/**
	 * Splits the text on "&" and then on the first "=". Both sides are URL-decoded, and a key
	 * without "=" maps to "". For example, "a=1&b" gives a=1 and b="". A repeated key keeps its
	 * last value.
	 */
	private static Map<String, String> form(String text) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		for (String pair : text.split("&")) {
			String[] kv = pair.split("=", 2);
			values.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		return values;
	}

	/**
	 * Sends the JSON with its exact byte length and a JSON content type, and closes the body
	 * stream to finish the exchange.
	 */
	private static void reply(HttpExchange exchange, int status, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * Wraps the token in a request object and sends it to the VALIDATE operation, returning the
	 * response, which is null when the token is refused.
	 */
	private static OAM12cMobileAuthenticationResponse validate(String token) {
		OAM12cMobileAuthenticationObject request = new OAM12cMobileAuthenticationObject();
		request.setToken(token);
		return OAMAuthenticationManager.oam12cRESTService(OAMAuthenticationManager.VALIDATE, request);
	}

	@Test
	void aTokenIsGotForTheUserAndValidated() {
		String token = OAMAuthenticationManager.tokenOAMMobileAuth("JDE", "oampw");
		assertNotNull(token);
		OAM12cMobileAuthenticationResponse validated = validate(token);
		assertNotNull(validated);
		assertEquals("e1client", validated.getClient());
	}

	@Test
	void aWrongPasswordGetsNoTokenAndAnUnknownTokenDoesNotValidate() {
		assertNull(OAMAuthenticationManager.tokenOAMMobileAuth("JDE", "wrong"));
		assertNull(validate("oam-forged"));
	}
}
