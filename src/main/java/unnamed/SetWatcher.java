package unnamed;

/**
 * Watches a set of objects and fires changeEvent when an applied change touches one of them:
 * watchedSet holds the watched objects, or when it is null, watchedKeys does.
 */
public class SetWatcher {
    public final Object lock = new Object();
    public ObjectChunkArrays watchedSet;
    public Iterable watchedKeys;
    public EventId changeEvent;
}
