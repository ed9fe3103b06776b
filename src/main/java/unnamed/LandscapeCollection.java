package unnamed;

/**
 * A named collection of landscapes in storage (the author landscapes, "recent", ...), kept in a
 * folder of files or of the storage access framework; contains tells whether a landscape of that
 * name (its folder) is in it.
 */
public abstract class LandscapeCollection {
    public final String name;

    public LandscapeCollection(String name) {
        this.name = name;
    }

    /** For a collection known by its folder alone (Cache kind 16, a File folder); name stays null. */
    protected LandscapeCollection() {
        this.name = null;
    }

    public abstract boolean contains(String landscapeName);
}
