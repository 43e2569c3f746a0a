/*
 * Builds the security server by loading the factory class named by the SECURITY/Factory property,
 * falling back to the proxy factory class, and calling its create method. Each call builds a new
 * server and overwrites the static securityServer. Any failure is logged and rethrown as
 * SecurityServerException.
 */
package com.brivoza.system.security;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;

import java.util.Hashtable;

public class SecurityServerInstance{

   private static final E1Logger sE1Logger = JdeLog.getE1Logger(SecurityServerInstance.class.getName());
   static SecurityServer securityServer = null;
   
   public static SecurityServer getInstance() throws SecurityServerException {

	   //returns instance of securityServer
	   
	   String securityFactoryStr = "com.brivoza.system.security.proxy.SecurityServerProxyFactory";
       // Never assigned, so create always receives a null table.
       Hashtable securityItems = null;
       
       securityFactoryStr = JdeProperty.getProperty("SECURITY", "Factory",securityFactoryStr);

      /*
       * Create the Security Server
       */
      try{
         Class securityFactoryClass = Class.forName(securityFactoryStr);
         SecurityServerFactory ssf = (SecurityServerFactory)securityFactoryClass.newInstance();

         securityServer = ssf.create(securityItems);
         
      } catch (Exception jdex){
   	 sE1Logger.severe( 3, "SecurityServer can not be started",null,null,jdex);
    	  	
         throw new SecurityServerException(jdex);
      }
      
      return securityServer;
   }
}
