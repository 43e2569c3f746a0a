package oracle.e1.database.copytablexml;

import java.io.IOException;
import java.io.Reader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Stand-in for the maker's copy-table XML library (not available): an XML stream reader over the
 * JDK's StAX, from a character stream.
 */
public class XMLStreamReaderWrapper
{
	private final Reader mIn;
	private final XMLStreamReader mReader;

	public XMLStreamReaderWrapper(Reader in) throws XMLStreamException
	{
		XMLInputFactory factory = XMLInputFactory.newInstance();
		factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		mIn = in;
		mReader = factory.createXMLStreamReader(in);
	}

	XMLStreamReader getReader()
	{
		return mReader;
	}

	public void close() throws XMLStreamException, IOException
	{
		mReader.close();
		mIn.close();
	}
}
