package com.brivoza.system.security;

/**
 * This exception is used to return an error raised by a security server.
 * 
 * 
 */
public class SecurityServerException extends Exception {

    /**
     * The wrapped cause is held here, not passed to super, so getCause does not return it.
     */
    Exception e = null;
    
    public SecurityServerException(String s){
        super(s);
    }
    
    public SecurityServerException(Exception sysEx, String s){
        super(s);
    	e = sysEx;
       
    }
    
    public SecurityServerException( Exception sysEx){
    	super();
    	e = sysEx;
    }        

}
