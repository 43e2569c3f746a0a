/*
 * Stand-in for the XML parser library's node type (only the members the project calls):
 * a DOM node that answers XPath selections, evaluated with the JDK's javax.xml.xpath.
 */
package oracle.xml.parser.v2;

import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public interface XMLNode extends Node
{
	NodeList selectNodes(String xpath) throws XPathExpressionException;

	NodeList selectNodes(String xpath, NSResolver resolver) throws XPathExpressionException;

	Node selectSingleNode(String xpath) throws XPathExpressionException;

	Node selectSingleNode(String xpath, NSResolver resolver) throws XPathExpressionException;

	/** Evaluates XPath expressions against a context node. */
	final class Select
	{
		private Select() {}

		private static XPath xpath(final NSResolver resolver)
		{
			XPath xp = XPathFactory.newInstance().newXPath();
			if (resolver != null)
			{
				xp.setNamespaceContext(new NamespaceContext() {
					public String getNamespaceURI(String prefix)
					{
						String uri = resolver.resolveNamespacePrefix(prefix);
						return uri == null ? XMLConstants.NULL_NS_URI : uri;
					}
					public String getPrefix(String uri) { return null; }
					public Iterator<String> getPrefixes(String uri) { return null; }
				});
			}
			return xp;
		}

		static NodeList nodes(Node context, String expression, NSResolver resolver) throws XPathExpressionException
		{
			return new XMLNodeList((NodeList) xpath(resolver).evaluate(expression, context, XPathConstants.NODESET));
		}

		static Node node(Node context, String expression, NSResolver resolver) throws XPathExpressionException
		{
			return (Node) xpath(resolver).evaluate(expression, context, XPathConstants.NODE);
		}
	}
}
