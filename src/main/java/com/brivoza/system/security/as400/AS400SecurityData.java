/*
 * Holds the six credential strings of one sign-on in final fields, set once by the constructor and
 * handed back unchanged by the SecurityEntry getters; nothing is checked or defaulted, so a null
 * passed in comes back as null.
 */
package com.brivoza.system.security.as400;

import com.brivoza.system.security.SecurityEntry;

/**
 * The credentials an AS/400 sign-on gives: the signed-on user serves as database user too.
 */
public class AS400SecurityData implements SecurityEntry {

	private final String user;
	private final String oneWorldPassword;
	private final String securityUser;
	private final String securityPassword;
	private final String dataSource;
	private final String userGroup;

	/**
	 * All six parameters are Strings, so swapping two arguments still compiles; they must follow
	 * the field order: user, password, security user, security password, data source, user group.
	 */
	public AS400SecurityData(String user, String oneWorldPassword, String securityUser, String securityPassword,
			String dataSource, String userGroup) {
		this.user = user;
		this.oneWorldPassword = oneWorldPassword;
		this.securityUser = securityUser;
		this.securityPassword = securityPassword;
		this.dataSource = dataSource;
		this.userGroup = userGroup;
	}

	public String getUser() {
		return user;
	}

	public String getUserGroup() {
		return userGroup;
	}

	public String getOneWorldPassword() {
		return oneWorldPassword;
	}

	public String getDataSource() {
		return dataSource;
	}

	public String getSecurityUser() {
		return securityUser;
	}

	public String getSecurityPassword() {
		return securityPassword;
	}
}
