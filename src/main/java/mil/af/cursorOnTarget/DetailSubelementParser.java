package mil.af.cursorOnTarget;

/**
 * Parses the XML string of one kind of Detail sub-element.
 */
public interface DetailSubelementParser {

    /**
     * @param elementXML
     *            the XML of the element.
     * @return the parsed element.
     * @throws DetailSubelementException
     *             if the XML is not an element of this parser's kind.
     */
    DetailSubelement parse(String elementXML);
}
