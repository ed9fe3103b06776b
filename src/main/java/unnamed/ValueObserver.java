package unnamed;

/**
 * The observer that a mutable value holder (ValueHolder4) keeps.
 */
public interface ValueObserver {
}
