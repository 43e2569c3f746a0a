package com.drarirex.pt.e1.base.metadata.types;

/**
 * Key of the event rule spec that an event is linked to.
 */
public class EventSpecKey extends AbstractStringValue {

	/**
	 * Null is accepted; toString then gives the empty string.
	 */
	public EventSpecKey(String value) {
		super(value);
	}
}
