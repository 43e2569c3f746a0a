package com.drarirex.pt.e1.common.events.naming;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks up the resources of the events system in the naming service of the application server.
 */
public final class JNDIUtil {

	private static InitialContext sContext = null;

	private JNDIUtil() {
	}

	/**
	 * The object bound under the name. The initial context is created at the first lookup and
	 * kept for the later ones.
	 */
	public static synchronized Object lookup( String name ) throws NamingException {
		// Synchronized so only one InitialContext is created; a failing constructor leaves
		// sContext null and the next lookup tries again.
		if( sContext == null ) {
			sContext = new InitialContext();
		}
		return sContext.lookup( name );
	}
}
