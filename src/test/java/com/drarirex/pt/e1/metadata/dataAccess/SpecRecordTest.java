/*
 * Checks the POTEXT spec database service both ways between a processing-option-text spec and a
 * table row, and the key selections and sorts it builds. Each test loads its own service through
 * the service helper and builds its input spec with the text helper. The row must hold the key
 * columns TMPL, LNGP and TXTID, plus a SPECBLOB of raw-deflated UTF-8 XML that decodes back to the
 * same spec. Further tests cover copying as JDBj XML and the error codes for a damaged blob, for a
 * service without field types (MANIFEST) and for a spec type with no service (GBRSPEC).
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBSortField;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.SpecManifestCbImpl;
import com.drarirex.pt.e1.metadata.dataAccess.dataStructures.POTEXTImpl;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.junit.jupiter.api.Test;

/**
 * A spec record of a spec table through its database service: the row made of a spec, the spec
 * read back from the row, the record copied as JDBj XML, and the key selections.
 */
class SpecRecordTest {

	/**
	 * Sets the template name, text id, default language and free text, which are the values the
	 * row and XML assertions look for.
	 */
	private static POTEXTImpl text(String template, long id, String text) {
		POTEXTImpl potext = new POTEXTImpl();
		potext.setTemplateName(new NID(template));
		potext.setTextID(new UnsignedInt(id));
		potext.setLanguage(Language.DEFAULT_LANG);
		potext.setText(text);
		return potext;
	}

	/**
	 * Every call loads a new service, so no test shares a service with another.
	 */
	private static SpecDatabaseService service(JdeSpecType type) throws Exception {
		return new SpecDatabaseServiceLoader().loadDatabaseService(type);
	}

	@Test
	void recordHoldsKeyAndCompressedXmlAndReadsBack() throws Exception {
		SpecDatabaseService service = service(JdeSpecType.POTEXT);
		JDBFieldMap record = service.newJDBRecord(text("T0101", 3, "Amount <due> & paid"));

		assertEquals("T0101", record.getValue("TMPL"));
		// The default language is expected in LNGP as a single blank, not as an empty string or
		// null.
		assertEquals(" ", record.getValue("LNGP"));
		// TXTID comes back as a Long, so the UnsignedInt id of 3 is compared as 3L.
		assertEquals(3L, record.getValue("TXTID"));
		// the blob is UTF-8 XML compressed as raw deflate
		byte[] blob = (byte[]) record.getValue("SPECBLOB");
		// Inflater(true) reads a deflate stream with no zlib header or checksum, so the blob
		// carries neither.
		String xml = new String(new InflaterInputStream(new ByteArrayInputStream(blob), new Inflater(true)).readAllBytes(),
				StandardCharsets.UTF_8);
		// The text holds <, > and &, so this shows they are written as entities in the XML before
		// compression.
		assertTrue(xml.contains("Amount &lt;due&gt; &amp; paid"), xml);

		// Reading the row back with a null second argument still gives the spec, with the entities
		// turned back into plain characters.
		POTEXTImpl back = (POTEXTImpl) service.newSpecData(record, null).getMetaDataObject();
		assertEquals("T0101", back.getTemplateName().toString());
		assertEquals(3L, back.getTextID().toLong());
		assertEquals("Amount <due> & paid", back.getText());
		// A null record gives null spec data rather than an exception.
		assertNull(service.newSpecData(null, null));
	}

	@Test
	void damagedBlobEndsInDataCreateFailure() throws Exception {
		SpecDatabaseService service = service(JdeSpecType.POTEXT);
		JDBFieldMap record = service.newJDBRecord(text("T0101", 3, "Amount"));
		// XORing every byte with 0x5A keeps the length but scrambles the deflate stream. The clone
		// leaves the record's own array unchanged.
		byte[] blob = ((byte[]) record.getValue("SPECBLOB")).clone();
		for (int i = 0; i < blob.length; i++) {
			blob[i] ^= 0x5A;
		}
		// Copies every field of the good row and then sets SPECBLOB, so the damaged row differs
		// from the good one only in its blob.
		JDBFieldAssignment damaged = new JDBFieldAssignment();
		damaged.addFields(record);
		damaged.addField("SPECBLOB", blob);

		// The decode failure has to reach the caller as JDESpecException carrying
		// SPEC_DATA_CREATE_FAILURE.
		JDESpecException e = assertThrows(JDESpecException.class, () -> service.newSpecData(damaged, null));
		assertSame(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e.getErrorCode());
	}

	@Test
	void recordCopiedAsJdbXmlAndBack() throws Exception {
		SpecDatabaseService service = service(JdeSpecType.POTEXT);
		StringWriter out = new StringWriter();
		// The expected output has a POTEXT element and a field named POTEXT.TXTID holding 7.
		service.marshalToJdbXML(out, text("T0101", 7, "Print <all> rows"));
		String xml = out.toString();
		assertTrue(xml.contains("<POTEXT>") && xml.contains("name=\"POTEXT.TXTID\">7<"), xml);
		// free text of processing option texts goes as CDATA
		assertTrue(xml.contains("<![CDATA[T0101]]>"), xml);

		// The round trip must restore the text with its < and > intact.
		POTEXTImpl back = (POTEXTImpl) service.unmarshalFromJdbXML(new StringReader(xml));
		assertEquals("T0101", back.getTemplateName().toString());
		assertEquals(7L, back.getTextID().toLong());
		assertEquals("Print <all> rows", back.getText());
	}

	@Test
	void servicesWithoutFieldTypesRefuseJdbXml() throws Exception {
		// MANIFEST's service refuses both directions with JDB_XML_ERROR, even for the bare
		// document <MANIFEST/>.
		SpecDatabaseService service = service(JdeSpecType.MANIFEST);
		SerializationException e = assertThrows(SerializationException.class,
				() -> service.marshalToJdbXML(new StringWriter(), new SpecManifestCbImpl()));
		assertSame(SerializationException.ErrorCode.JDB_XML_ERROR, e.getErrorCode());
		e = assertThrows(SerializationException.class, () -> service.unmarshalFromJdbXML(new StringReader("<MANIFEST/>")));
		assertSame(SerializationException.ErrorCode.JDB_XML_ERROR, e.getErrorCode());
	}

	@Test
	void unservedSpecTypeFailsToLoad() {
		JDESpecException e = assertThrows(JDESpecException.class,
				() -> new SpecDatabaseServiceLoader().loadDatabaseService(JdeSpecType.GBRSPEC));
		assertSame(JDESpecErrorCode.SPEC_DATABASE_SERVICE_LOAD_FAILED, e.getErrorCode());
	}

	@Test
	void keySelectsLeadingColumnsAndSortsOnTheRest() throws Exception {
		SpecDatabaseService service = service(JdeSpecType.POTEXT);
		// The key is index 1 of POTEXT, and only its first value, the template name, is set.
		SpecKeyImpl key = (SpecKeyImpl) JDESpecKeyFactory.create(JdeSpecType.POTEXT, 1);
		key.setValue(0, "T0101");

		// A selection over one leading column gives a one-field key, TMPL = T0101.
		JDBKeySelection selection = service.newKeySelection(key, 1);
		assertEquals(1, selection.getKey().size());
		assertEquals("T0101", selection.getKey().getValue("TMPL"));
		// The sort covers the columns after the first one, LNGP then TXTID, so this key has three
		// columns in all.
		JDBSortField[] sort = ((JDBCompositeSort) service.newKeySortFromKey(key, 1)).getSortFields();
		assertArrayEquals(new String[] {"LNGP", "TXTID"},
				new String[] {sort[0].getField().getAlias(), sort[1].getField().getAlias()});
		// Zero leading columns give no selection, and sorting from column 3 leaves no columns, so
		// both give null.
		assertNull(service.newKeySelection(key, 0));
		assertNull(service.newKeySortFromKey(key, 3));

		// a gap in the key's values, or more columns than the key has, is refused
		assertThrows(IllegalArgumentException.class, () -> service.newKeySelection(key, 2));
		// Four is more than the key's three columns.
		assertThrows(IllegalArgumentException.class, () -> service.newKeySelection(key, 4));
	}
}
