/*
 * Records the Throwable that a result ended with, plus a handled flag stored as an int (1 or 0).
 * At class load, the flag field's offset is looked up through Unsafe2.unsafe so the field can be
 * read and written by offset.
 */
package unnamed;

public class CompletedExceptionally {
    public final Throwable cause;

    // Looked up by name for the field offset below.
    private volatile int _handled$volatile;

    public static final long HANDLED_OFFSET;

    static {
        try {
            // The string passed to getDeclaredField must match the field name exactly, or the
            // lookup fails when the class loads.
            HANDLED_OFFSET = Unsafe2.unsafe.objectFieldOffset(
                    CompletedExceptionally.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable e) {
            // Any lookup failure escapes as the original Throwable, unwrapped.
            throw rethrow(e);
        }
    }

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + cause + ']';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
