/*
 * Stand-in for the XML parser library's node list (only the members the project calls).
 */
package oracle.xml.parser.v2;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLNodeList implements NodeList
{
	private final List<Node> nodes = new ArrayList<Node>();

	public XMLNodeList(NodeList list)
	{
		for (int i = 0; list != null && i < list.getLength(); i++)
			nodes.add(list.item(i));
	}

	public Node item(int index)
	{
		return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
	}

	public int getLength()
	{
		return nodes.size();
	}
}
