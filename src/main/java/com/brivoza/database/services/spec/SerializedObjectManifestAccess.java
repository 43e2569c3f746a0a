/*
 * Reads and writes the serialized object manifest as a single record, keyed by one shared MANIFEST
 * spec reference, in the serialized spec table built on the bootstrap spec cache. A read drops any
 * cached copy first and then reads the stored record, while a write replaces the existing record.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.manifest.SerializedObjectManifest;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;

/**
 * Reads and writes the serialized object manifest in the serialized spec table.
 */
public class SerializedObjectManifestAccess {
  
  private static E1Logger sE1Logger = JdeLog.getE1Logger(SerializedObjectManifestAccess.class.getName());

  /**
   * The reference is static, so a package name set through setManifestPackageName applies to every
   * instance of this class.
   */
  private static final SpecReference mSpecRef = new SpecReference("MANIFEST", SpecType.MANIFEST);
  
  private SerializedSpecTable mF989999; // Serialized spec table

  public SerializedObjectManifestAccess(JDBDatabaseAccess db) throws JDBException {
    JDBServiceCache cache = JDBBootstrapCaches.getBootstrapSpecCache();
    mF989999 = new SerializedSpecTable(db, cache);
  }

  public SerializedObjectManifest read() throws JDBException {
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(23, "Reading a serialized object manifest", null, null, null);
    }

    // The package and book name stay null for both read and write.
    String packageName = null;
    String bookName = null;
    SerializedObjectManifest manifest = null;

    // Force removal from the cache.
    mF989999.deleteSpec(mSpecRef, null, null, true);

    // Perform the read
    PObject object = (PObject) mF989999.getSpec(mSpecRef, packageName, bookName, false);

    // The method returns null when no record exists or when the stored object is not a
    // SerializedObjectManifest.
    if (object != null) {
      Object o = object.getObject();
      if (o instanceof SerializedObjectManifest) {
        manifest = (SerializedObjectManifest) o;
      }
    }
    return manifest;
  }

  public void write(SerializedObjectManifest manifest) throws JDBException {
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(23, "Writing a serialized object manifest", null, null, null);
    }
    String packageName = null;
    String bookName = null;

    String versionNumber = mSpecRef.getName();
    // The reference name is used as the record's version value.
    PObject pObject = new PObject(null, versionNumber, null, 28, manifest);

    // The old record is deleted before the new one is put, so the table holds only one manifest.
    mF989999.deleteSpec(mSpecRef, packageName, bookName);
    mF989999.putSpec(mSpecRef, packageName, bookName, pObject, false);
  }
  
  public void setManifestPackageName(String packageName){
    mSpecRef.setPackageName(packageName);
  }
}
