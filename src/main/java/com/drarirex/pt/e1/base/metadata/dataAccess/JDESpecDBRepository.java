package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecLocation;

/**
 * A spec repository in a spec database, with the connection of the signed-on user's own specs
 * when the user has them.
 */
public interface JDESpecDBRepository extends JDESpecRepository
{
	/**
	 * The repository's spec database, as opposed to the user's own specs.
	 */
	JDBDatabaseAccess getDBAccess();

	/**
	 * The connection to the user's own specs, null when the user has none.
	 */
	JDBDatabaseAccess getUserSpecDBAccess();

	/**
	 * The user the repository was opened for.
	 */
	String getSignonUser();

	JdeSpecLocation getLocation();
}
