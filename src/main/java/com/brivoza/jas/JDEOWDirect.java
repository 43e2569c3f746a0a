package com.brivoza.jas;

/**
 * The JAS server component through which a servlet reaches the server directly, in the same JVM,
 * rather than over a dispatcher; servlets look it up by class name from ServletProxyInstance.
 */
public class JDEOWDirect {
}
