package unnamed;

/**
 * Holds two shared int-keyed maps created with initial capacity 0, plus a factory that makes new
 * maps.
 */
public abstract class DefaultSpecFactory {
    /**
     * The map is mutable and shared, so an entry put in it is seen by every user of DEFAULT.
     */
    public static final androidx.collection.MutableIntObjectMap DEFAULT = new androidx.collection.MutableIntObjectMap(0);

    /**
     * The shared empty int-keyed map.
     */
    public static final androidx.collection.MutableIntObjectMap DEFAULT_MAP = new androidx.collection.MutableIntObjectMap(0);

    /**
     * A new map is returned on each call, using the default capacity, so changes to it never reach
     * the shared maps.
     */
    public static final androidx.collection.MutableIntObjectMap create() {
        return new androidx.collection.MutableIntObjectMap();
    }
}
