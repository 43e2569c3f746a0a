package com.brivoza.system.security.as400;

import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerFactory;

import java.util.Hashtable;

/**
 * Security server factory for sign-on checked by an AS/400's own user profiles; chosen with
 * [SECURITY] Factory=com.brivoza.system.security.as400.SecurityServerAS400Factory.
 */
public class SecurityServerAS400Factory implements SecurityServerFactory {

	public SecurityServer create(Hashtable i_ht) {
		// Creation is left to install, so the implementation decides whether a call gets a new
		// instance.
		return SecurityServerAS400Impl.install(i_ht);
	}
}
