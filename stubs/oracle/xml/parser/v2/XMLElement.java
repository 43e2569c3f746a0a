/*
 * Stand-in for the XML parser library's element (only the members the project calls): a Xerces DOM
 * element that answers XPath selections.
 */
package oracle.xml.parser.v2;

import javax.xml.xpath.XPathExpressionException;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLElement extends ElementNSImpl implements XMLNode
{
	private static final long serialVersionUID = 1L;

	protected XMLElement(CoreDocumentImpl owner, String namespaceURI, String qualifiedName)
	{
		super(owner, namespaceURI, qualifiedName);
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
