/*
 * Builds a Remarks object from a remarks XML string. The string is loaded as a DOM document and
 * its root is checked to be named remarks. Each attribute that is present is copied through the
 * matching Remarks setter, and the root's direct text children become the contents. Any exception
 * raised after loading, including setter validation and number parsing, is rethrown as a
 * DetailSubelementException naming the input.
 */
package mil.af.cursorOnTarget;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses an XML string and returns an Remarks object.
 * 
 * 
 */
public class RemarksParser implements DetailSubelementParser {

    @Override
    public Remarks parse(String elementXML) {
        Remarks remarks = new Remarks();

        // get the element node from the given XML string
        Document remarksDoc = XmlUtils.loadXmlDocument(elementXML);

        try {
            Element remarksElement = (Element) remarksDoc.getFirstChild();

            // make sure that we got a <remarks> root element.
            if (!remarksElement.getNodeName().equals("remarks")) { //$NON-NLS-1$
                // This exception is caught below and replaced by the one with the full message.
                throw new DetailSubelementException("");
            }

            // get all of the remarks attributes
            if (remarksElement.hasAttribute("source")) {
                remarks.setSource(remarksElement.getAttribute("source"));
            }

            if (remarksElement.hasAttribute("time")) {
                remarks.setTime(CotUtils
                        .convertCotDateStringToDate(remarksElement
                                .getAttribute("time")));
            }

            if (remarksElement.hasAttribute("to")) {
                remarks.setTo(remarksElement.getAttribute("to"));
            }

            if (remarksElement.hasAttribute("keywords")) {
                // setKeywords rejects lists that fail its pattern, such as "a,,b", and that
                // IllegalArgumentException ends up wrapped.
                remarks.setKeywords(remarksElement.getAttribute("keywords"));
            }

            if (remarksElement.hasAttribute("version")) {
                remarks.setVersion(Double.parseDouble(remarksElement
                        .getAttribute("version")));
            }

            // get the contents of this remarks element
            NodeList nodes = remarksElement.getChildNodes();
            StringBuilder sb = new StringBuilder();

            // Only direct TEXT_NODE children count, so for "<remarks>a<x>b</x>c</remarks>" the
            // contents become "ac".
            for (int i = 0; i < nodes.getLength(); i++) {
                if (nodes.item(i).getNodeType() == Node.TEXT_NODE) {
                    sb.append(nodes.item(i).getNodeValue());
                }
            }
            remarks.setContents(sb.toString());
        } catch (Exception e) {
            throw new DetailSubelementException("The string: " + elementXML + //$NON-NLS-1$
                    " is not a valid 'remarks' element"); //$NON-NLS-1$
        }

        return remarks;
    }
}
