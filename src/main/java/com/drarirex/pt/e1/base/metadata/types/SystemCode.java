/*
 * Gives product code strings their own type among the string value classes.
 */
package com.drarirex.pt.e1.base.metadata.types;

/**
 * Product (system) code.
 */
public class SystemCode extends AbstractStringValue {

	public SystemCode(String value) {
		super(value);
	}
}
