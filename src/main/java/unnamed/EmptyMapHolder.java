package unnamed;

/**
 * The empty read-only map (EmptyMap.INSTANCE) under the names its users take.
 */
public final class EmptyMapHolder {
    public static final EmptyMap INSTANCE = EmptyMap.INSTANCE, EMPTY = INSTANCE, instance = INSTANCE;

    private EmptyMapHolder() {
    }
}
