/*
 * Provides a shared singleton and an empty PersistentMap as the default mode.
 */
package unnamed;

public final class DefaultsHolder {
    public static final DefaultsHolder INSTANCE = new DefaultsHolder();
    public static final PersistentMap DEFAULT_MODE = PersistentMap.EMPTY;
}
