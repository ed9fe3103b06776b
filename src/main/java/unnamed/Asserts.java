package unnamed;

/**
 * State assertions, thrown as Kotlin's check would throw them.
 */
public abstract class Asserts {

    /** A state that must not hold: when condition is true, fails with message. */
    public static void failIf(String message, boolean condition) {
        if (condition) {
            throw new IllegalStateException(message);
        }
    }
}
