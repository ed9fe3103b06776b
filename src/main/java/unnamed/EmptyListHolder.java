package unnamed;

/**
 * The empty read-only list (EmptyList.INSTANCE) under the names its users take.
 */
public final class EmptyListHolder {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE, VALUE = INSTANCE, instance = INSTANCE;

    private EmptyListHolder() {
    }
}
