package mil.af.cursorOnTarget;

/**
 * A sub-element of a Cursor On Target Detail element, such as 'remarks'.
 */
public interface DetailSubelement {

    /**
     * @return the name of this element.
     */
    String getName();

    /**
     * @return this element as an XML string.
     */
    String toXml();
}
