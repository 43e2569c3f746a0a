package com.drarirex.pt.e1.common.events;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.io.Serializable;

/**
 * Holds the connector credential information.
 */
@XmlAccessorType( XmlAccessType.NONE )
public class ConnectorCredentials implements Serializable {

	/**
	 * Serialized as child elements, not attributes, because the accessor type ignores unannotated
	 * members.
	 */
	@XmlElement( name = "username" )
	private String mUsername = null;
	@XmlElement( name = "environment" )
	private String mEnvironment = null;
	/**
	 * Carried in plain form both in XML and in Java serialization.
	 */
	@XmlElement( name = "security-token" )
	private String mSecurityToken = null;

	public ConnectorCredentials() {
		
	}
	
	/**
	 * Any argument may be null; no checks are made.
	 */
	public ConnectorCredentials( String username, String environment, String token ) {
		mUsername = username;
		mEnvironment = environment;
		mSecurityToken = token;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return mUsername;
	}

	/**
	 * @return the environment
	 */
	public String getEnvironment() {
		return mEnvironment;
	}

	/**
	 * @return the token
	 */
	public String getSecurityToken() {
		return mSecurityToken;
	}

	/**
	 * @param environment the environment to set
	 */
	public void setEnvironment( String environment ) {
		mEnvironment = environment;
	}

	/**
	 * @param securityToken the token to set
	 */
	public void setSecurityToken( String securityToken ) {
		mSecurityToken = securityToken;
	}

	/**
	 * @param username the username to set
	 */
	public void setUsername( String username ) {
		mUsername = username;
	}
	
}
