/*
 * Wraps the JAXP factories: each call builds a fresh DocumentBuilder or Transformer through
 * newInstance, so no parser or transformer is shared between calls or threads. Parsing takes a
 * byte stream or an InputSource and may validate; writing sends the whole document through a
 * transformer to a writer or a stream.
 */
package com.brivoza.base.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Creates, parses and writes DOM documents.
 */
public final class XmlDocument {

	private XmlDocument() {
	}

	/**
	 * A new empty document.
	 */
	public static Document createXmlDocument() throws ParserConfigurationException {
		return newBuilder(false).newDocument();
	}

	/**
	 * Parses the stream; validating asks the parser to check the document against its DTD.
	 */
	public static Document createXmlDocument(InputStream in, boolean validating)
			throws IOException, SAXException, ParserConfigurationException {
		// The byte stream is wrapped without an encoding, so the parser works the encoding out
		// from the document itself.
		return createXmlDocument(new InputSource(in), validating);
	}

	public static Document createXmlDocument(InputSource in, boolean validating) throws IOException, SAXException {
		try {
			return newBuilder(validating).parse(in);
		} catch (ParserConfigurationException e) {
			// A builder that cannot be configured comes out as a SAXException, which is why this
			// overload does not declare ParserConfigurationException.
			throw new SAXException(e);
		}
	}

	/**
	 * Writes the document and flushes the writer, which stays open.
	 */
	public static void write(Document doc, Writer out) throws IOException, TransformerException {
		newTransformer().transform(new DOMSource(doc), new StreamResult(out));
		out.flush();
	}

	public static void write(Document doc, OutputStream out) throws TransformerException {
		// Unlike the Writer overload, this one does not flush the stream.
		newTransformer().transform(new DOMSource(doc), new StreamResult(out));
	}

	private static DocumentBuilder newBuilder(boolean validating) throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(validating);
		return factory.newDocumentBuilder();
	}

	private static Transformer newTransformer() throws TransformerException {
		// A transformer made without a stylesheet copies the document unchanged.
		return TransformerFactory.newInstance().newTransformer();
	}
}
