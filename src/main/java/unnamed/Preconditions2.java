/*
 * Static helpers that each throw one standard exception with the given message and never return
 * normally.
 */
package unnamed;

public abstract class Preconditions2 {
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The Void return type lets a call stand where an expression is needed, even though it always
     * throws.
     */
    public static final Void throwIllegalArgumentVoid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** A failed check or state test (Kotlin's check and error). */
    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }
}
