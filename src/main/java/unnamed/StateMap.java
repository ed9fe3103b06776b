package unnamed;

/**
 * The composition-local maps a composition context starts with: EMPTY is the empty persistent map.
 */
public abstract class StateMap {
    public static final PersistentMap EMPTY = PersistentMap.EMPTY;
}
