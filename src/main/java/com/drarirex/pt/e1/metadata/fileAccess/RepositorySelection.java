package com.drarirex.pt.e1.metadata.fileAccess;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The records a ReadRepository selected, read one after the other.
 */
public class RepositorySelection {

	private final JdeSpecType specType;

	private ZipFile zipFile;

	/**
	 * release sets this to null, and hasNext then reports no more records.
	 */
	private Iterator<ZipEntry> entries;

	RepositorySelection(ZipFile zipFile, List<ZipEntry> entries, JdeSpecType specType) {
		this.zipFile = zipFile;
		this.entries = entries.iterator();
		this.specType = specType;
	}

	public JdeSpecType getSpecType() {
		return specType;
	}

	public boolean hasNext() {
		return null != entries && entries.hasNext();
	}

	/**
	 * @return a reader of the next record's XML, which the caller closes; null when no record is
	 *         left
	 */
	public Reader nextAsReader() throws IOException {
		if (!hasNext()) {
			return null;
		}
		// Each call opens a new stream on the next entry and decodes it as UTF-8, the encoding
		// WriteRepository used to write it.
		return new InputStreamReader(zipFile.getInputStream(entries.next()), FileRepository.CHAR_ENCODING);
	}

	/**
	 * Drops the selection; the repository stays open.
	 */
	public void release() {
		entries = null;
		zipFile = null;
	}
}
