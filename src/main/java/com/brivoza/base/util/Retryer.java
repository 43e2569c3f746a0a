package com.brivoza.base.util;

/**
 * Runs a Retryable, and again after a pause while it has not finished, up to a number of retries.
 */
public final class Retryer {

	private Retryer() {
	}

	/**
	 * @param retryable the operation
	 * @param interval the pause before each retry, in milliseconds
	 * @param maxRetries how many times the operation is tried again after the first attempt
	 * @throws RetryException when the operation failed, or had not finished after the last retry
	 */
	public static void retry(Retryable retryable, long interval, int maxRetries) throws RetryException {
		// A maxRetries of 0 makes one attempt. A maxRetries of 3 makes up to four attempts with
		// three pauses; no pause follows the last attempt.
		for (int attempt = 0;; attempt++) {
			if (retryable.attempt()) {
				return;
			}
			if (attempt >= maxRetries) {
				throw new RetryException("Operation did not succeed after " + maxRetries + " retries");
			}
			try {
				Thread.sleep(interval);
			} catch (InterruptedException e) {
				// The interrupt flag is restored so that callers further up still see it.
				Thread.currentThread().interrupt();
				throw new RetryException(e);
			}
		}
	}
}
