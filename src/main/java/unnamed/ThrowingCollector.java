package unnamed;

/**
 * Emitter that fails every emit with the stored cause.
 */
public final class ThrowingCollector implements ValueEmitter {
    public final Throwable cause;

    public ThrowingCollector(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        throw rethrow(this.cause);
    }

    // Throws the given throwable unchecked, even when it is a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
