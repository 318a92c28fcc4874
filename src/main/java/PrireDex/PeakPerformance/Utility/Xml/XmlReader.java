/*
 * Parses an XML string into a DOM once and runs XPath lookups on it. getNode stores its result, so
 * getAttribute reads from the last node found and must follow a getNode call. Parse and XPath
 * errors surface as IllegalArgumentException.
 */
package PrireDex.PeakPerformance.Utility.Xml;

import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.InputSource;

public class XmlReader
{
    private Document document;
    private Node current;

    public XmlReader(String xml)
    {
        try
        {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException(e);
        }
    }

    public Node getNode(String xpath)
    {
        return getNode(document, xpath);
    }

    public Node getNode(Node node, String xpath)
    {
        try
        {
            // With XPathConstants.NODE the first match in document order comes back, or null when
            // nothing matches, leaving current null too.
            current = (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, node, XPathConstants.NODE);
            return current;
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException(e);
        }
    }

    public String getAttribute(String name)
    {
        // Throws ClassCastException if the last node is not an element and NullPointerException if
        // none matched; a missing attribute gives an empty string.
        return ((Element) current).getAttribute(name);
    }

    public static String toString(Element element)
    {
        LSSerializer serializer = ((DOMImplementationLS) element.getOwnerDocument().getImplementation()).createLSSerializer();
        serializer.getDomConfig().setParameter("xml-declaration", false);
        return serializer.writeToString(element);
    }
}
