package unnamed;

/**
 * The marker of a drag state that has no value yet.
 */
public final class Payload {
    public static final Payload NotInitialized = new Payload();

    private Payload() {
    }

    @Override
    public final String toString() {
        return "NotInitialized";
    }
}
