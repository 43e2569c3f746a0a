/*
 * Writes spec records into a new zip file. insert serializes each record into memory first, and
 * only then adds one entry named from its spec type, the number of entries written so far and its
 * key, so entries are numbered 0, 1, 2 in write order. The written names are also kept in memory,
 * and getCount scans them with the shared matches rule. close must be called to finish the
 * archive.
 */
package com.drarirex.pt.e1.metadata.fileAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes spec records to a new repository file, replacing any file of that name.
 */
public class WriteRepository extends FileRepository {

	private final ZipOutputStream zipOut;

	/**
	 * Names of the entries written so far. Its size is the running number of the next entry.
	 */
	private final List<String> entryNames = new ArrayList<String>();

	public WriteRepository(String fileName) throws IOException {
		zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(fileName)));
	}

	/**
	 * Adds the spec as the XML the serializer writes for it. A spec that cannot be written adds
	 * no entry.
	 */
	public void insert(IMetaDataObject mdo, Serializer serializer) throws IOException, SerializationException {
		// The XML is built in memory, so a serializer failure throws before putNextEntry and
		// leaves no half-written entry.
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		Writer writer = new OutputStreamWriter(xml, CHAR_ENCODING);
		serializer.getXMLFromInstance(writer, mdo);
		// Closing flushes the encoder's buffered characters into xml. Without it the entry could
		// lose the tail of the XML.
		writer.close();

		// Example: for the third record written, a DDTABL with key K, entryNames already holds two
		// names, so the name is DDTABL/2/K.
		String entryName = getEntryName(mdo.getSpecType(), entryNames.size(), mdo.getID());
		zipOut.putNextEntry(new ZipEntry(entryName));
		xml.writeTo(zipOut);
		zipOut.closeEntry();
		// Added only after the entry is closed, so a write that fails does not advance the number.
		entryNames.add(entryName);
	}

	public int getCount(String aKey, JdeSpecType specType) {
		int count = 0;
		for (String entryName : entryNames) {
			if (matches(entryName, aKey, specType)) {
				count++;
			}
		}
		return count;
	}

	public void close() throws IOException {
		zipOut.close();
	}
}
