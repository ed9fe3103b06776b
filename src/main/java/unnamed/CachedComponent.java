package unnamed;

/**
 * A component a LazyComponentCache holds, with the key it is registered under in its scope.
 */
public final class CachedComponent {
    public final Object key;
    public final Object value;

    public CachedComponent(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
