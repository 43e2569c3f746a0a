/*
 * Exercises the configured SecurityServer against the enterprise server with two users that share
 * one database login. The first test depends on the order of its steps. It signs on with history,
 * reads the granted database login and validates the token. The old password fails only after the
 * change, and the token fails only after the logoff. The change of JDE's password persists for the
 * rest of the class, so the second test uses the other user.
 */
package com.brivoza.system.security.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.standin.EnterpriseServer;
import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerInstance;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SecurityServerProxyTest {

	private static EnterpriseServer server;

	@BeforeAll
	static void startServer() throws Exception {
		server = EnterpriseServer.start();
		// Both users get the same database login, which the sign-on hands back in its security
		// entry.
		server.addUser("JDE", "secret1", "jdbtest", "jdbtest-pw");
		server.addUser("PSFTUSER", "psft", "jdbtest", "jdbtest-pw");
	}

	@AfterAll
	static void stopServer() {
		server.stop();
	}

	@Test
	void signOnValidateTheTokenChangeThePasswordAndSignOff() throws Exception {
		SecurityServer securityServer = SecurityServerInstance.getInstance();
		// The history names the user, environment, role and host of the sign-on.
		SecurityServerResponse login = securityServer.login("JDE", "secret1",
				new UserHistInfo("JDE", "DV920", "*ALL", "localhost"));
		assertTrue(login.isLoginValid());
		assertEquals("JDE", login.getE1UserID());
		SecurityEntry entry = (SecurityEntry) login.getSecurityEntryMap().get("");
		assertEquals("jdbtest", entry.getSecurityUser());
		assertEquals("jdbtest-pw", entry.getSecurityPassword());
		SecurityToken token = login.getToken();

		SecurityServerResponse validated = securityServer.validateToken(token);
		assertTrue(validated.isLoginValid());
		assertEquals("JDE", validated.getE1UserID());

		// Changing the password needs the login context from the sign-on.
		SecurityServerResponse changed = securityServer.changePassword(login.getLoginContext(), "JDE", "secret1", "secret2");
		assertTrue(changed.isChangeOfPasswordValid());
		// After the change, the old password is refused as invalid rather than accepted.
		assertEquals(SecurityServerResponse.eSecInvalidPassword, securityServer.login("JDE", "secret1").getStatus());

		assertEquals(SecurityServerResponse.eSecValid, securityServer.logoff(login.getLoginContext()).getStatus());
		// Once the sign-on is logged off, its token no longer validates.
		assertEquals(SecurityServerResponse.eSecInvalidToken, securityServer.validateToken(token).getStatus());
	}

	@Test
	void aWrongPasswordIsRefusedAndGrantsNothing() throws Exception {
		SecurityServerResponse login = SecurityServerInstance.getInstance().login("PSFTUSER", "wrong");
		assertFalse(login.isLoginValid());
		assertEquals(SecurityServerResponse.eSecInvalidPassword, login.getStatus());
		// A refused sign-on grants no security entries at all.
		assertTrue(login.getSecurityEntries().isEmpty());
	}
}
