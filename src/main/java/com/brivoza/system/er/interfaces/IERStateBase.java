package com.brivoza.system.er.interfaces;

import com.brivoza.system.kernel.UserEnv;

/**
 * The state event rules run against: the user's environment and the variables scoped to the
 * current event.
 */
public interface IERStateBase {

	/**
	 * Returned as Object, so callers cast to the type the implementation stores.
	 */
	Object getEventScopeVariables();

	/**
	 * Gives the event a fresh set of event-scope variables.
	 */
	void refreshEventScopeVariables();

	void setEventScopeVariables(Object variables);

	UserEnv getUserEnv();
}
