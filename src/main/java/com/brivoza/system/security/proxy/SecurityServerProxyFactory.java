package com.brivoza.system.security.proxy;

import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerFactory;

import java.util.Hashtable;

/**
 * The default security server factory: sign-on is checked by the security servers of the
 * configuration, reached over JDENET.
 */
public class SecurityServerProxyFactory implements SecurityServerFactory {

	public SecurityServer create(Hashtable i_ht) {
		// Every call returns the same installed instance. The table matters only on the first
		// call.
		return SecurityServerProxyImpl.install(i_ht);
	}
}
