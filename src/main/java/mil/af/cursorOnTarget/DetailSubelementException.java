package mil.af.cursorOnTarget;

/**
 * Thrown when an XML string is not a valid sub-element of a CoT detail element.
 */
public class DetailSubelementException extends RuntimeException {

    /** For serialization. */
    private static final long serialVersionUID = -2716352519808263117L;

    /**
     * @param message
     *            what was wrong with the element.
     */
    public DetailSubelementException(String message) {
        super(message);
    }
}
