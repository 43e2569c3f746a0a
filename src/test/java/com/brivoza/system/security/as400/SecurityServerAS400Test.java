package com.brivoza.system.security.as400;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.SecurityServerInstance;

import org.junit.jupiter.api.Test;

class SecurityServerAS400Test {

	/**
	 * Sign-on against an AS/400 needs an IBM i host; none answers at [SECURITY] SecurityServer
	 * here, so the check the configured factory leads to ends in the connection error.
	 */
	@Test
	void theFactoryTheConfigurationNamesChecksSignOnOnTheAS400() throws Exception {
		JdeProperty.setProperty("SECURITY", "Factory", SecurityServerAS400Factory.class.getName());
		try {
			SecurityServer server = SecurityServerInstance.getInstance();
			assertTrue(server instanceof SecurityServerAS400Impl, server.getClass().getName());
			SecurityServerException e = assertThrows(SecurityServerException.class, () -> server.login("JDE", "secret"));
			assertEquals("IO Error in Validating user from AS400 system", e.getMessage());
		} finally {
			JdeProperty.setProperty("SECURITY", "Factory", null);
		}
	}
}
