/*
 * Builds the cache and database lookup key for a serialized spec from a spec reference, a user, a
 * language and the reference's package name. The user is stored as "DEFAULT" unless personal specs
 * are on and the reference's type allows a personal version. Keys are mutable so that pooled
 * instances from a shared dispenser can be reset through the setters, and every setter drops the
 * cached hash code and string. getPartials derives broader keys by dropping the language, the user
 * or both. equals and isPartialOf compare reference, user and language.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.base.util.Prototype;
import com.brivoza.base.util.Statics;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.system.lib.JdeUtil;

public class SerializedSpecKey implements JDBServiceKey, Prototype {
   private static final String DEFAULT_LANGUAGE = "";

   /**
    * Pool of reusable keys, seeded with a blank instance as its prototype; a borrower must reset
    * every field through the setters and release the key when done.
    */
   private static ObjectDispenser specKeyDispenser =
      new ObjectDispenser(new SerializedSpecKey(), 5);

   /**
    * Cached result of toString; null means it must be rebuilt.
    */
   private String asString = null;
   private String language;
   private SpecReference specReference;
   private String mpkgName;
   private String user;
   /**
    * Read from the global setting so the no-argument constructor used for pooling still has a
    * value; constructors and setPersonalSpecs override it.
    */
   private boolean                                                mPersonalSpecs = JdeUtil.usePersonalSpecs();

   /**
    * -1 marks the hash as not yet computed; a real hash equal to -1 is simply recomputed on each
    * call.
    */
   private int hashCode = -1;

   public SerializedSpecKey() {
   }

   public SerializedSpecKey(SpecReference specReference, String user,
                               String language)
   {
      this(specReference, user, language, JdeUtil.usePersonalSpecs());
   }
   
   public SerializedSpecKey(SpecReference specReference, String user,
                               String language, boolean usePersonalSpecs)
   {
      this.specReference = specReference;
      // Must run before the user check below, which reads mPersonalSpecs.
      setPersonalSpecs(usePersonalSpecs);
      // With personal specs off, or for a type without personal versions, any user passed in is
      // discarded in favour of DEFAULT.
      this.user = "DEFAULT";

      if (mPersonalSpecs &&
            specReference != null &&
            specReference.getType().isPersonalVersionApplicable()) {
         this.user = user;
      }
      if (specReference != null)
      {
    	  this.mpkgName = specReference.getPackageName();
      }
      // A null package name is normalized to empty so that hashing and toString skip it.
      if (mpkgName == null)
      {
  	  	  mpkgName = "";
      }

      if (language == null) {
         this.language = DEFAULT_LANGUAGE;
      } else {
         // Trimming makes "E  " and "E" produce equal keys.
         this.language = language.trim();
      }
   }

   public String getLanguage() {
      return language;
   }

   public SpecReference getSpecReference() {
      return specReference;
   }

   public String getUser() {
      // Returns the user converted by JdeUtil.buildSerializeUserName, while equals, hashing and
      // isPartialOf use the raw field.
      return JdeUtil.buildSerializeUserName(user);
   }

   /**
    * Override the use of personal specs
    * @param b whether personal specs are used
    */
   public void setPersonalSpecs(boolean b)
   {
	   mPersonalSpecs = b;
   }

   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }

      if (!(other instanceof SerializedSpecKey)) {
         return false;
      }

      SerializedSpecKey test = (SerializedSpecKey) other;

      // Cheap rejection through the cached hashes; because the hash includes the package name,
      // keys from different packages usually fail here even though the comparison below ignores
      // the package.
      if (test.hashCode() != this.hashCode()) {
         return false;
      }

      return specReference.equals(test.specReference) &&
         (user == null? test.user == null : user.equals(test.user)) &&
         (language == null? test.language == null : language.equals(test.language));
   }

   /**
    * @see java.lang.Object#hashCode()
    */
   public int hashCode() {
      if (hashCode == -1) {
         hashCode = calculateHashCode();
      }

      return hashCode;
   }

   private int calculateHashCode() {
      // Requires a spec reference. Worked example: reference hash 1, null user, language "" (hash
      // 0), blank package gives 629 + 1 = 630, then 37 * 630 + 0 = 23310.
      int hash = 17 * 37 + specReference.hashCode();

      if (user != null) {
         hash = 37 * hash + user.hashCode();
      }

      if (language != null) {
         hash = 37 * hash + language.hashCode();
      }
      // mpkgName is part of the hashcode to differentiate objects with same name
      // and type but residing in different packages.
      if (!Statics.isNullOrBlank(mpkgName))
      {
    	  hash = 37 * hash + mpkgName.hashCode();
      }
      return hash;
   }

   /**
    * @see com.brivoza.database.services.base.JDBServiceKey#isPrimable()
    */
   public boolean isPrimable() {
      return true;
   }

   /**
    * @see com.brivoza.database.services.base.JDBServiceKey#isPartialOf(com.brivoza.database.services.base.JDBServiceKey)
    */
   public boolean isPartialOf(JDBServiceKey key) {
      // A null user, reference or language in this key acts as a wildcard, and each non-null field
      // must equal the other key's field.
      if (key == this) {
         return true;
      }

      if (!(key instanceof SerializedSpecKey)) {
         return false;
      }

      SerializedSpecKey test = (SerializedSpecKey) key;

      // setUser never stores null unless personal versions apply and null was passed, and
      // setLanguage stores "" for null, so null fields come mainly from
      // setLanguageNotrim("DISCOVERY").
      if (user != null && !user.equals(test.user)) {
         return false;
      }

      if (specReference != null && !specReference.equals(test.specReference)) {
         return false;
      }

      if (language != null &&
          !language.equals(test.language)) {

         return false;
      }

      return true;
   }

   /**
    * @see com.brivoza.database.services.base.JDBServiceKey#getPartials()
    */
   public JDBServiceKey[] getPartials() {
      // Produces three broader keys: without language, without user, and without either;
      // setLanguage(null) stores "", so "without language" means an empty language.
      SerializedSpecKey partial0 = null;
      SerializedSpecKey partial1 = null;
      SerializedSpecKey partial2 = null;

      try {
         partial0 = (SerializedSpecKey) specKeyDispenser.getObject();
         // Personal flag and reference are set before setUser because setUser reads both.
         partial0.setPersonalSpecs(mPersonalSpecs);
         partial0.setSpecReference(specReference);
         partial0.setUser(user);
         partial0.setLanguage(null);

         partial1 = (SerializedSpecKey) specKeyDispenser.getObject();
         partial1.setPersonalSpecs(mPersonalSpecs);
         partial1.setSpecReference(specReference);
         partial1.setUser(null);
         partial1.setLanguage(language);

         partial2 = (SerializedSpecKey) specKeyDispenser.getObject();
         partial2.setPersonalSpecs(mPersonalSpecs);
         partial2.setSpecReference(specReference);
         partial2.setUser(null);
         partial2.setLanguage(null);

         // Each copy goes through the four-argument constructor, which reruns the user and
         // language normalization and reads the package name from the reference.
         return new JDBServiceKey[] {
            (SerializedSpecKey) partial0.newCopy(),
            (SerializedSpecKey) partial1.newCopy(),
            (SerializedSpecKey) partial2.newCopy()
         };
      }
      finally {
         // Pooled keys go back to the pool; the caller receives independent copies of them.
         specKeyDispenser.releaseObject(partial0);
         specKeyDispenser.releaseObject(partial1);
         specKeyDispenser.releaseObject(partial2);
      }
   }

   /**
    * @see com.brivoza.base.util.Prototype#newCopy()
    */
   public Object newCopy() {
      // The stored user, already DEFAULT when personal versions do not apply, passes through the
      // constructor unchanged, so the copy equals this key.
      return new SerializedSpecKey(specReference, user, language, mPersonalSpecs);
   }

   public void setLanguage(String language) {
      if (language == null) {
         this.language = DEFAULT_LANGUAGE;
      } else {
         this.language = language.trim();
      }
      
      // Invalidating the caches keeps a reused pooled key from reporting the previous key's hash
      // or string.
      this.hashCode = -1;
      this.asString = null;
   }

   public void setLanguageNotrim(String language) {
	   // Null or blank becomes two spaces, "DISCOVERY" becomes null, and any other value is still
	   // trimmed.
	   if (Statics.isNullOrBlank(language)) {
		   this.language = "  ";
	   }
	   else if ("DISCOVERY".equals(language)) {
		   this.language = null;
	   } else {
		   this.language = language.trim();
	   }
	   
	   this.hashCode = -1;
	   this.asString = null;
   }

   public void setSpecReference(SpecReference specReference) {
      this.specReference = specReference;
      this.hashCode = -1;
      this.asString = null;
      if (specReference != null)
      {
    	  this.mpkgName = specReference.getPackageName();
      }
   }

   public void setUser(String user) {
      // Depends on mPersonalSpecs and specReference, so callers set those first.
      this.user = "DEFAULT";
      if (mPersonalSpecs &&
			  specReference != null &&
			  specReference.getType().isPersonalVersionApplicable()) {
         this.user = user;
      }
      
      this.hashCode = -1;
      this.asString = null;
   }

   /**
    * @see java.lang.Object#toString()
    */
   public String toString() {
      // Format is reference-user-language, with "-package" appended only when a package name is
      // present.
      if (asString == null) {
         StringBuffer buffer = new StringBuffer(70);

         buffer.append(specReference);
         buffer.append('-');
         buffer.append(user);
         buffer.append('-');
         buffer.append(language);

         // Add the package to the string value
         if (!Statics.isNullOrBlank(mpkgName))
         {
	         buffer.append('-');
	         buffer.append(mpkgName);
         }
         asString = buffer.toString();
      }

      return asString;
   }
}
