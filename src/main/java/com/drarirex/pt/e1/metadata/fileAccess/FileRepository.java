package com.drarirex.pt.e1.metadata.fileAccess;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.IOException;

/**
 * A file of spec records kept as a zip archive: one entry per record, holding the record's XML
 * in UTF-8. The entry name is the spec type, a running number and the record's key
 * (IMetaDataObject.getID()), so one key may have several records.
 */
public abstract class FileRepository {

	protected static final String CHAR_ENCODING = "UTF-8";

	public abstract void close() throws IOException;

	/**
	 * @return the number of records of the spec type whose key is aKey
	 */
	public abstract int getCount(String aKey, JdeSpecType specType) throws IOException;

	/**
	 * Example: DDTABL, 3 and key K give "DDTABL/3/K". The running number keeps entries with the
	 * same key distinct.
	 */
	protected static String getEntryName(JdeSpecType specType, int number, String aKey) {
		return specType.name() + '/' + number + '/' + aKey;
	}

	protected static JdeSpecType getSpecType(String entryName) {
		// Everything before the first slash. A name without a slash throws
		// StringIndexOutOfBoundsException, and a type not in JdeSpecType throws
		// IllegalArgumentException.
		return JdeSpecType.valueOf(entryName.substring(0, entryName.indexOf('/')));
	}

	/**
	 * @param aKey the key to match, or null to match every key
	 */
	protected static boolean matches(String entryName, String aKey, JdeSpecType specType) {
		int typeEnd = entryName.indexOf('/');
		// The key starts after the second slash, so a key that holds slashes is still compared as
		// a whole.
		int keyStart = entryName.indexOf('/', typeEnd + 1) + 1;
		return entryName.substring(0, typeEnd).equals(specType.name())
				&& (null == aKey || entryName.substring(keyStart).equals(aKey));
	}
}
