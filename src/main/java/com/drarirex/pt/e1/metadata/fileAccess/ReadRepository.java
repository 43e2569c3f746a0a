package com.drarirex.pt.e1.metadata.fileAccess;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the spec records of a repository file written by WriteRepository.
 */
public class ReadRepository extends FileRepository {

	/**
	 * Every selection made from this repository reads through this same ZipFile, so once it is
	 * closed no further reads through those selections succeed.
	 */
	private final ZipFile zipFile;

	public ReadRepository(String fileName) throws IOException {
		zipFile = new ZipFile(fileName);
	}

	/**
	 * @return the records of the spec type, in the order they were written
	 */
	public RepositorySelection selectAll(JdeSpecType specType) {
		return new RepositorySelection(zipFile, getEntries(null, specType), specType);
	}

	/**
	 * @return the records of the spec type whose key is aKey, in the order they were written
	 */
	public RepositorySelection select(String aKey, JdeSpecType specType) {
		return new RepositorySelection(zipFile, getEntries(aKey, specType), specType);
	}

	public int getCount(String aKey, JdeSpecType specType) {
		return getEntries(aKey, specType).size();
	}

	public void close() throws IOException {
		zipFile.close();
	}

	private List<ZipEntry> getEntries(String aKey, JdeSpecType specType) {
		List<ZipEntry> entries = new ArrayList<ZipEntry>();
		// Every entry is scanned on each call, so counting and selecting cost grows with the size
		// of the file. Matches are kept in archive order.
		for (Enumeration<? extends ZipEntry> e = zipFile.entries(); e.hasMoreElements();) {
			ZipEntry entry = e.nextElement();
			if (matches(entry.getName(), aKey, specType)) {
				entries.add(entry);
			}
		}
		return entries;
	}
}
