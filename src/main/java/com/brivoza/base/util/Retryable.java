package com.brivoza.base.util;

/**
 * An operation that Retryer runs again after a pause while it reports it could not finish yet.
 */
public interface Retryable {

	/**
	 * Makes one attempt.
	 *
	 * @return true when the operation is done, false when it should be tried again
	 * @throws RetryException when the operation failed and trying again will not help
	 */
	boolean attempt() throws RetryException;
}
