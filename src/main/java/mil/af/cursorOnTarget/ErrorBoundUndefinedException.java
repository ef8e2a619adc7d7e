package mil.af.cursorOnTarget;

/**
 * Thrown when a calculation needs an error bound of a CotPoint that is set to
 * CotPoint.UNDEFINED_ERROR_BOUND.
 */
public class ErrorBoundUndefinedException extends RuntimeException {

    /** For serialization. */
    private static final long serialVersionUID = 4811304218462931675L;

    /**
     * @param message
     *            what was undefined.
     */
    public ErrorBoundUndefinedException(String message) {
        super(message);
    }
}
