package com.brivoza.system.bsfn;

import com.brivoza.base.resource.UserPreference;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.system.orchestrator.IOrchestrationManager;

/**
 * A signed-on user's session on this server.
 */
public interface IUserSession {

	/**
	 * The preferences of the signed-on user.
	 */
	UserPreference getUserPreference();

	/**
	 * Database access under the user's sign-on.
	 */
	JDBDatabaseAccess getUserDBAccess();

	/**
	 * The orchestration manager for this session.
	 */
	IOrchestrationManager getOrchestrationManager();
}
