package unnamed;

/**
 * Told around a derived state's calculation (Compose's DerivedStateObserver): begin before the
 * derived state reads its dependencies, end after, even when the calculation throws.
 */
public interface ScopeObserver {
    void begin();

    void end();
}
