/*
 * Read, write and delete service for serialized specs stored in F989999, built on
 * JDBBaseUpdateService with this package's selection, data, field-assignment and delete factories.
 * Each get, put and delete borrows a pooled SerializedSpecKey and sets it in a fixed order:
 * personal flag, reference, user, then language. It then calls the base service and releases the
 * key in a finally block. Shorter overloads supply primary=false, write2db=false and the global
 * personal-specs setting. getSpecReferences queries the database directly rather than going
 * through the cache.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.services.base.JDBBaseUpdateService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.serviceobj.F989999;
import com.brivoza.system.lib.JdeUtil;

/*package*/ class SerializedSpecTable extends JDBBaseUpdateService {
   private static final String SERVICE_NAME =
      "Serialized spec table";
   private static final JDBField[] SPEC_REFERENCE_QUERY_FIELDS = {
      F989999.OBJECT_ID_FIELD,
   };

   /**
    * Shares SerializedSpecMap's pool, so keys borrowed here come from the same set of instances.
    */
   private static ObjectDispenser specKeyDispenser =
      SerializedSpecMap.specKeyDispenser;

   private JDBServiceCache serviceCache;

   /*package*/ SerializedSpecTable(JDBDatabaseAccess databaseAccess,
                                   JDBServiceCache serviceCache) {

      super(databaseAccess, SERVICE_NAME, serviceCache, F989999.getInstance(),
         SerializedSpecSelectionFactory.INSTANCE, null,
         SerializedSpecDataFactory.INSTANCE, null, null, false,
         SerializedSpecFieldAssignmentFactory.INSTANCE,
         SpecTableDeleteSelectionFactory.INSTANCE);

      this.serviceCache = serviceCache;
   }

   /*package*/ Object getSpec(SpecReference specReference, String user,
                              String language)
      throws JDBException
   {
      return getSpec(specReference, user, language, false);
   }

   /*package*/ Object getSpec(SpecReference specReference, String user,
                              String language, boolean primary)
      throws JDBException
   {
      return getSpec(specReference, user, language, primary, JdeUtil.usePersonalSpecs());
   }

   /*package*/ Object getSpec(SpecReference specReference, String user,
                              String language, boolean primary, boolean usePersonalSpecs)
      throws JDBException
   {
      // Checked before a key is borrowed, so a null reference never touches the pool.
      if (specReference == null) {
         throw new NullPointerException("specReference");
      }

      SerializedSpecKey key = null;

      try {
         // The order matters, because setUser decides between the given user and DEFAULT from the
         // personal flag and the reference already set.
         key = (SerializedSpecKey) specKeyDispenser.getObject();
         key.setPersonalSpecs(usePersonalSpecs);
         key.setSpecReference(specReference);
         key.setUser(user);
         key.setLanguage(language);

         return getSingle(key, primary);
      }
      finally {
         // Releases the key even when getSingle throws; releasing null is possible if getObject
         // itself failed.
         specKeyDispenser.releaseObject(key);
      }
   }

   /*package*/ void putSpec(SpecReference specReference, String user,
                            String language, Object spec, boolean primary)
         throws JDBException
   {
      // Defaults write2db to false.
      putSpec(specReference, user, language, spec, primary, false, JdeUtil.usePersonalSpecs());
   }
   
   /*package*/ void putSpec(SpecReference specReference, String user,
           String language, Object spec, boolean primary, boolean write2db, boolean usePersonalSpecs)
		throws JDBException
	{	   
	   if (specReference == null) {
		throw new NullPointerException("specReference");
	   }
	   
	   if (spec == null) {
		throw new NullPointerException("spec");
	   }
	   
	   SerializedSpecKey key = null;
	   
	   try {
		key = (SerializedSpecKey) specKeyDispenser.getObject();
		key.setPersonalSpecs(usePersonalSpecs);
		key.setSpecReference(specReference);
		key.setUser(user);
		key.setLanguage(language);
		
		put(key, spec, true, primary, write2db);
	   }
	   finally {
		specKeyDispenser.releaseObject(key);
	   }
	}
   
   /*package*/ void deleteSpec(SpecReference specReference, String user,
           String language)
			throws JDBException
   {
	   deleteSpec(specReference, user, language, false);
   }
   
   /*package*/ void deleteSpec(SpecReference specReference, String user,
           String language, boolean primary)
			throws JDBException
   {
	   deleteSpec(specReference, user, language, primary, JdeUtil.usePersonalSpecs());
   }
   /*package*/ void deleteSpec(SpecReference specReference, String user,
                               String language, boolean primary, boolean usePersonalSpecs)
                               throws JDBException
   {
	   if (specReference == null) {
		   throw new NullPointerException("specReference");
	   }
	   
 	   SerializedSpecKey key = null;
 	   
 	   try {
		   key = (SerializedSpecKey) specKeyDispenser.getObject();
		   key.setPersonalSpecs(usePersonalSpecs);
		   key.setSpecReference(specReference);
		   key.setUser(user);
		   // Uses setLanguageNotrim, so a null or blank language becomes two spaces and
		   // "DISCOVERY" becomes null, which isPartialOf treats as matching any language.
		   key.setLanguageNotrim(language);
 		  
		   delete(key, false, primary);
	   }
	   finally {
		   specKeyDispenser.releaseObject(key);
	   }
	}
   /*package*/ SpecReference[] getSpecReferences(SpecReference specReference)
      throws JDBException
   {
	  // Prints the comparison to standard output; specReference is not null-checked, so a null
	  // argument fails here with NullPointerException.
	  System.out.println("getSpecReferences:" + 		  new JDBFieldComparison(F989999.OBJECT_ID_FIELD,
              			JDBComparisonOp.LIKE,
              			specReference.toString()) + ":");
      
      // LIKE against the reference's string form, so wildcard characters in that string widen the
      // match to several object ids.
      JDBResultSet resultSet = getDatabaseAccess().select(
         getDatabaseObject(), SPEC_REFERENCE_QUERY_FIELDS,
         new JDBFieldComparison(F989999.OBJECT_ID_FIELD,
            JDBComparisonOp.LIKE, specReference.toString()),
         null /*orderBy*/);

      // -1 reads every remaining row in one call.
      JDBFieldMap[] fields = resultSet.fetchNext(-1 /*read all*/);
      resultSet.close();

      SpecReference[] references = new SpecReference[fields.length];
      for (int i = 0; i < references.length; i++) {
         // Trims the padding from the column value before building each reference.
         references[i] = new SpecReference(fields[i].
            getString(F989999.OBJECT_ID_FIELD).trim());
      }

      return references;
   }
}
