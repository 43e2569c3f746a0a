/*
 * Stand-in for the XML parser library's namespace resolver (only the member the project calls).
 * It resolves the prefixes used in XPath expressions to namespace URIs.
 */
package oracle.xml.parser.v2;

public interface NSResolver
{
	String resolveNamespacePrefix(String prefix);
}
