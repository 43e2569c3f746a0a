/*
 * Stand-in for the XML parser library's document (only the members the project calls): a Xerces DOM
 * document whose elements are XMLElements, which answers XPath selections and prints itself.
 */
package oracle.xml.parser.v2;

import java.io.File;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathExpressionException;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLDocument extends DocumentImpl implements XMLNode
{
	private static final long serialVersionUID = 1L;

	public XMLDocument()
	{
		super();
	}

	/** Parses a file (namespace aware) into an XMLDocument. */
	public static XMLDocument parse(File file) throws Exception
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setExpandEntityReferences(false);
		Document parsed = factory.newDocumentBuilder().parse(file);
		XMLDocument doc = new XMLDocument();
		doc.appendChild(doc.importNode(parsed.getDocumentElement(), true));
		return doc;
	}

	@Override
	public Element createElement(String tagName) throws DOMException
	{
		return new XMLElement(this, null, tagName);
	}

	@Override
	public Element createElementNS(String namespaceURI, String qualifiedName) throws DOMException
	{
		return new XMLElement(this, namespaceURI, qualifiedName);
	}

	public void print(OutputStream out) throws Exception
	{
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(this), new StreamResult(out));
		out.flush();
	}

	public NodeList selectNodes(String xpath) throws XPathExpressionException
	{
		return Select.nodes(this, xpath, null);
	}

	public NodeList selectNodes(String xpath, NSResolver resolver) throws XPathExpressionException
	{
		return Select.nodes(this, xpath, resolver);
	}

	public Node selectSingleNode(String xpath) throws XPathExpressionException
	{
		return Select.node(this, xpath, null);
	}

	public Node selectSingleNode(String xpath, NSResolver resolver) throws XPathExpressionException
	{
		return Select.node(this, xpath, resolver);
	}
}
