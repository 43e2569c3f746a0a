package com.drarirex.pt.e1.base.metadata.factory;

/**
 * Helpers shared by the metadata object implementations.
 */
public final class TypeUtils {

	private TypeUtils() {
	}

	/**
	 * @return an id that names this one object instance: its class and identity hash
	 */
	public static String getObjectID(Object obj) {
		// Identity hashes are not guaranteed unique, so two live objects can share an id. A null
		// object throws NullPointerException.
		return obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
	}
}
