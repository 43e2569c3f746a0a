package com.brivoza.database.services.spec;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.serviceobj.F989999;

/**
 * Looks up serialized specs by object id, user and language, through the spec cache.
 */
class SpecUserAndLanguageTable extends JDBBaseLookupService
{
	SpecUserAndLanguageTable(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache)
	{
		// Reads through the given cache with SerializedSpecSelectionFactory, which is the read
		// selection. Deletes select their rows with SpecTableDeleteSelectionFactory.
		super(databaseAccess, "Serialized spec by user and language", serviceCache, F989999.getInstance(),
			SerializedSpecSelectionFactory.INSTANCE, null, SerializedSpecDataFactory.INSTANCE, null, null, false);
	}
}
