package unnamed;

/**
 * A value that a platform query may or may not have, handed out as a wrapper so that callers
 * check the wrapper for null before reading it (Platform.autofillIdOf wraps a view's AutofillId).
 */
public final class OptionalValue {
    public final Object value;

    public OptionalValue(Object value) {
        this.value = value;
    }
}
