package com.brivoza.system.security.as400;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.as400.access.AS400;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.SecurityServerInstance;
import com.brivoza.system.security.SecurityServerResponse;

import org.junit.jupiter.api.Test;

class SecurityServerAS400Test {

	/**
	 * Sign-on against an AS/400 needs an IBM i host; none answers at [SECURITY] SecurityServer
	 * here, so the check the configured factory leads to ends in the connection error. A host that
	 * accepts the sign-on stands in for the answer, so the valid sign-on's response is followed.
	 */
	@Test
	void theFactoryTheConfigurationNamesChecksSignOnOnTheAS400() throws Exception {
		// Set before getInstance so the instance comes from this factory. It is cleared in finally
		// so later tests do not pick it up.
		JdeProperty.setProperty("SECURITY", "Factory", SecurityServerAS400Factory.class.getName());
		try {
			SecurityServer server = SecurityServerInstance.getInstance();
			assertTrue(server instanceof SecurityServerAS400Impl, server.getClass().getName());
			SecurityServerException e = assertThrows(SecurityServerException.class, () -> server.login("JDE", "secret"));
			assertEquals("IO Error in Validating user from AS400 system", e.getMessage());

			// as400System is static, so the host is saved here and restored in finally.
			AS400 host = SecurityServerAS400Impl.as400System;
			// A stub that accepts any sign-on without contacting a host.
			SecurityServerAS400Impl.as400System = new AS400() {
				@Override
				public boolean validateSignon(String userId, String password) {
					return true;
				}
			};
			try {
				SecurityServerResponse valid = server.login("JDE", "secret");
				assertTrue(valid.isLoginValid());
				assertEquals("JDE", valid.getUserID());
				// Both user IDs are the name signed on with.
				assertEquals("JDE", valid.getE1UserID());
			} finally {
				SecurityServerAS400Impl.as400System = host;
			}
		} finally {
			JdeProperty.setProperty("SECURITY", "Factory", null);
		}
	}
}
