package com.brivoza.base.util;

import com.brivoza.system.security.SecurityToken;

import java.io.Serializable;

/**
 * What a user signs on with: user and password, or a security token; and the environment and
 * role.
 */
public class UserLoginInfo implements Serializable
{
	/**
	 * The object is serializable, so the password is written with it. For a token login,
	 * SecurityToken must be serializable as well.
	 */
	private final String mUser;
	private final String mPassword;
	private final SecurityToken mToken;
	private final String mEnvironment;
	private final String mRole;

	public UserLoginInfo(String user, String password, String environment, String role)
	{
		mUser = user;
		mPassword = password;
		mToken = null;
		mEnvironment = environment;
		mRole = role;
	}

	public UserLoginInfo(SecurityToken token, String environment, String role)
	{
		mUser = null;
		mPassword = null;
		mToken = token;
		mEnvironment = environment;
		mRole = role;
	}

	/**
	 * Whether the user signs on with a token rather than user and password.
	 */
	public boolean usingToken()
	{
		// An object built with a null token reads as a user and password login whose user and
		// password are null.
		return mToken != null;
	}

	public SecurityToken getToken()
	{
		return mToken;
	}

	public String getUser()
	{
		return mUser;
	}

	public String getPassword()
	{
		return mPassword;
	}

	public String getEnvironment()
	{
		return mEnvironment;
	}

	public String getRole()
	{
		return mRole;
	}
}
