package mil.af.cursorOnTarget;

/**
 * Thrown if the provided 'version' attribute value is not supported by this
 * library.
 */
public class UnsupportedCotVersionException extends Exception {

    /** For serialization. */
    private static final long serialVersionUID = -888802490923980975L;

    /**
     * Generic constructor.
     */
    public UnsupportedCotVersionException() {
        // This is a checked exception, so callers must catch or declare it.
        super("The provided value for the CoT event 'version' attribute is"
                + " not supported by this library.");
    }

}
