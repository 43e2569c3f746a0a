package com.brivoza.system.security;

/**
 * This interface should be implemented by every password policy validator implementation.
 */
public interface PasswordPolicyValidator {
	
	/**
	 * This method validates the passed password information.
	 * Parameters are set when the administrator created the password
	 * validation expression.
	 *
	 * @param userId - The user ID
	 * @param oldPwd - The old password
	 * @param newPwd - The new password
	 *
	 * @exception Exception
	 */
	public PasswordPolicyValidatorResponse validatePassword(String i_userId, String i_oldPwd, String i_newPwd) throws Exception;
}
