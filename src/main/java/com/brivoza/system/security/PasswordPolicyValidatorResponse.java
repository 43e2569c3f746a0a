package com.brivoza.system.security;

/**
 * This class encapsulates the response model of a password validation data
 * request.
 */
public class PasswordPolicyValidatorResponse {
	/**
	 * Outcome was a success - there are no exceptions.
	 */
	public static final int SUCCESS = 0;

	// Response information
	private int mErrorCode;
	private String mErrorText;
	/**
	 * Extra data for the caller; it does not affect isValid.
	 */
	private Object mInfo;		// Object thet the validator can pass back to the caller along with this resopnse object.

	// Methods

	/**
	 * Creates a new PasswordPolicyValidatorResponse object with no data.
	 */
	public PasswordPolicyValidatorResponse() {
		// A response with no arguments counts as valid.
		mErrorCode = SUCCESS;
		mErrorText = null;
		mInfo = null;
	}

	/**
	 * Create a new PasswordPolicyValidatorResponse object.
	 * <p>
	 * @param i_error_code - The error code associated with this response.
	 */
	public PasswordPolicyValidatorResponse(int i_errorCode){
		mErrorCode = i_errorCode ;
		mErrorText = null ;
		mInfo = null;
	}

	/**
	 * Create a new PasswordPolicyValidatorResponse object.
	 * <p>
	 * @param i_error_code - The error code associated with this response.
	 * @param i_error_text - The error text associated with this response.
	*/
	public PasswordPolicyValidatorResponse(int i_errorCode, String i_errorText){
		mErrorCode = i_errorCode ;
		mErrorText = i_errorText;
		mInfo = null;
	}

	/**
	 * Create a new PasswordPolicyValidatorResponse object.
	 * @param i_error_code - The error code associated with this response.
	 * @param i_error_text - The error text associated with this response.
	 * @param i_info - Information sent with this response
	 */
	public PasswordPolicyValidatorResponse(int i_errorCode, String i_errorText, Object i_info){
		mErrorCode = i_errorCode ;
		mErrorText = i_errorText;
		mInfo = i_info;
	}

	// Getter and setter methods
	/**
	 * This method returns the error text.
	 * <p>
	 * @return The error text.
	*/
	public String getErrorMessageText(){
		return mErrorText;
	}

	/**
	 * This method returns the error code.
	 *
	 * @return The error code.
	 */
	public int getErrorCode(){
		return mErrorCode ;
	}


	/**
	 * This method sets the error text.
	 *
	 * @param ErrorText - the new error text.
	 */
	public void setErrorMessageText(String i_errorText){
		mErrorText = i_errorText;
	}

	/**
	 * This method sets the error code.
	 *
	 * @param errorCode - the new error code.
	*/
	public void setErrorCode(int i_errorCode){
		mErrorCode = i_errorCode ;
	}

	/**
	 * @return true if this response is error-free, false otherwise.
	 */
	public boolean isValid(){
		// Only the error code decides validity; error text alone does not make a response invalid.
		return (mErrorCode == SUCCESS) ;
	}

	/**
	 * Returns the info object.
	 *
	 * @return the info object
	 */
	public Object getInfo() {
		return mInfo;
	}

	/**
	 * Sets the info object.
	 *
	 * @param i_info - The info object to set.
	 */
	public void setInfo( Object i_info )	{
		mInfo = i_info;
	}
}
