package unnamed;

/**
 * One observer's scope map of a ChangeNotifier (Compose's SnapshotStateObserver.ObservedScopeMap):
 * onChanged is told each scope in entries, the scopes invalidated since the last notification;
 * count is the depth of derived-state reads in progress.
 */
public final class CounterTarget2 {
    public final ScopeInitializer onChanged;
    public final ObjectChunkArrays entries = new ObjectChunkArrays();
    public int count;

    public CounterTarget2(ScopeInitializer onChanged) {
        this.onChanged = onChanged;
    }
}
