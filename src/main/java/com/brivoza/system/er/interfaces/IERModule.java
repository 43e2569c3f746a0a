package com.brivoza.system.er.interfaces;

import com.brivoza.system.er.base.ERException;

/**
 * The event rules of an application, found by object and event.
 */
public interface IERModule {

	boolean hasEventRules(Object objectID, int eventID);

	/**
	 * Implementations signal a failed rule with ERException; StopProcessingException is one such
	 * subtype.
	 */
	void executeEventRules(IERStateBase sbs, Object objectID, int eventID, int counter) throws ERException;

	boolean isIncludedInTransaction(Object objectID, int eventID);
}
