package unnamed;

/**
 * A stored value read through its reader, with an in-memory cache of the newest read and a lock
 * (the runner) that keeps one writer at a time and counts the versions.
 */
public final class DataRepository {
    public final NoArgAction reader;
    public final Runner runner;
    // The in-memory cache under the names its readers use.
    public final State state;
    public final State stateHolder;

    public DataRepository(NoArgAction reader) {
        this.reader = reader;
        this.runner = new Runner();
        this.state = new State();
        this.stateHolder = this.state;
    }

    public final Runner getRunner() {
        return runner;
    }

    public final Runner status() {
        return runner;
    }

    /**
     * A failed read is returned as a result, not thrown.
     */
    public final StoreLoadResult load(boolean hasWriteLock) {
        int version = runner.fetchCode();
        try {
            return new StoreLoadResult(reader.invoke(), null, version);
        } catch (Exception e) {
            return new StoreLoadResult(null, e, version);
        }
    }

    public static final class Runner {
        public int version;

        public final synchronized Object run(NoArgAction block) {
            return block.invoke();
        }

        public final synchronized Integer fetchCode() {
            return version;
        }

        public final synchronized int incrementVersion() {
            return ++version;
        }
    }

    public static final class State {
        public StoreLoadResult current;

        public final StoreLoadResult currentState() {
            return current;
        }

        /**
         * An older read never replaces a newer one.
         */
        public final synchronized void update(StoreLoadResult result) {
            if (current == null || result.version >= current.version) {
                current = result;
            }
        }
    }
}
