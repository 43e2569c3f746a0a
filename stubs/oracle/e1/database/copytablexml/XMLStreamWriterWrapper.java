package oracle.e1.database.copytablexml;

import java.io.IOException;
import java.io.Writer;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Stand-in for the maker's copy-table XML library (not available): an XML stream writer over the
 * JDK's StAX, onto a character stream.
 */
public class XMLStreamWriterWrapper
{
	private final Writer mOut;
	private final XMLStreamWriter mWriter;
	private final boolean mTextAsCData;

	public XMLStreamWriterWrapper(Writer out) throws XMLStreamException
	{
		this(out, false);
	}

	/**
	 * @param textAsCData write text values as CDATA sections, for free text that holds markup
	 */
	public XMLStreamWriterWrapper(Writer out, boolean textAsCData) throws XMLStreamException
	{
		mOut = out;
		mWriter = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
		mTextAsCData = textAsCData;
	}

	XMLStreamWriter getWriter()
	{
		return mWriter;
	}

	boolean isTextAsCData()
	{
		return mTextAsCData;
	}

	public void close() throws XMLStreamException, IOException
	{
		mWriter.close();
		mOut.close();
	}
}
