package unnamed;

/**
 * Character classes for text layout.
 */
public final class CharClasses {

    /** Digits: right-to-left text keeps them in a left-to-right run of their own. */
    public static boolean isNumeric(char c) {
        return Character.isDigit(c);
    }
}
