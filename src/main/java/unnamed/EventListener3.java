package unnamed;

/**
 * Receives the semantics properties that a node sets on itself (Compose's
 * SemanticsPropertyReceiver).
 */
public interface EventListener3 {
    void set(AccessibilityKey key, Object value);

    /** Sets the property; the same as set. */
    default void add(AccessibilityKey key, Object value) {
        set(key, value);
    }
}
