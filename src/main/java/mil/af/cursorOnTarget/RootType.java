package mil.af.cursorOnTarget;

/**
 * An enum that denotes the type hierarchy root node names for a given CoT type.
 * 
 * 
 */
public enum RootType {
    /**
     * Atoms are real-world things, those items that the event pertains to.
     * Examples of Atoms are: an airplane,a person, or an engagement point.
     */
    ATOMS,

    /**
     * Bits are meta-data about atom information (like where they came from).
     */
    BITS,

    /** Taskings are commands issued */
    TASKING,

    /** Replies are simply replies to Taskings. */
    REPLY;

    /**
     * Checks to see if the provided type string matches this Enum.
     * 
     * @param type
     *            the CotType (with the hyphens intact) to check.
     * @return true if the type string begins with the same 'root' as this type.
     * @throws IllegalArgumentException
     *             if there is no check implemented for this enum term.
     * @throws NullPointerException
     *             if the param type is null.
     */
    boolean matches(String type) throws IllegalArgumentException {
        if (type == null) {
            throw new NullPointerException("Type string cannot be null");
        }

        // "" splits to one empty term and matches nothing; a string of only hyphens such as "--"
        // splits to an empty array.
        String[] terms = type.split("-"); //$NON-NLS-1$

        if (terms.length == 0) {
            return false;
        }

        // Only the first term is compared, exactly and case-sensitively: "a-f-G" is ATOMS, "ab-f"
        // is not.
        switch (this) {
        case ATOMS:
            return terms[0].equals("a");

        case BITS:
            return terms[0].equals("b");

        case TASKING:
            return terms[0].equals("t");

        case REPLY:
            return terms[0].equals("y");

        default:
            throw new IllegalArgumentException(
                    "There is no check implemented for " + type);
        }
    }
}
