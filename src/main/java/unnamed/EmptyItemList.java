package unnamed;

/**
 * The empty read-only list (EmptyList.INSTANCE) under the name its users take.
 */
public final class EmptyItemList {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;

    private EmptyItemList() {
    }
}
