/*
 * Exceptional completion that carries a throwable and a handled flag, plus a volatile int accessed
 * through Unsafe at an offset computed once when the class loads.
 */
package unnamed;

public final class ResumeException extends CompletedExceptionally {
    public static final long RESUMED_OFFSET;
    // Accessed through Unsafe by its field offset
    private volatile int _resumed$volatile;

    static {
        try {
            RESUMED_OFFSET = Unsafe2.instance.objectFieldOffset(ResumeException.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public ResumeException(Throwable exception, boolean handled) {
        super(exception, handled);
    }

    /**
     * The erased generic cast lets a checked throwable propagate without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
