/*
 * Builds a SecurityServer from whatever entries the supplied Hashtable holds.
 */
package com.brivoza.system.security;

import java.util.Hashtable;

public interface SecurityServerFactory  {
    
    SecurityServer create(Hashtable i_ht);

}
