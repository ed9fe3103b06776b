package unnamed;

/**
 * The empty read-only list (EmptyList.INSTANCE) under the names its users take.
 */
public final class EmptyCollections {
    public static final EmptyList EMPTY_LIST = EmptyList.INSTANCE, LIST = EMPTY_LIST;

    private EmptyCollections() {
    }
}
