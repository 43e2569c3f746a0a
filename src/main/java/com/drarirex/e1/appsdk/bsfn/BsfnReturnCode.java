package com.drarirex.e1.appsdk.bsfn;

/**
 * How a business function call ended.
 */
public enum BsfnReturnCode {
	/**
	 * Only these two values exist, so every outcome is read as one or the other.
	 */
	SUCCESS,
	ERROR
}
