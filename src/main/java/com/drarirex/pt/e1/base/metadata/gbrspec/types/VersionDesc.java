package com.drarirex.pt.e1.base.metadata.gbrspec.types;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

/**
 * Version of an application or report that an event rule calls.
 */
public class VersionDesc extends AbstractStringValue {

	/**
	 * The version string is wrapped as given by this constructor.
	 */
	public VersionDesc(String value) {
		super(value);
	}
}
