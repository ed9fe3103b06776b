package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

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
    // The scope that reads and writes run on, and the actor that takes the writes one at a time.
    public final CoroutineScope scope;
    public final WriteActor writeActor;

    public DataRepository(NoArgAction reader) {
        this.reader = reader;
        this.runner = new Runner();
        this.state = new State();
        this.stateHolder = this.state;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.writeActor = new WriteActor(this.scope);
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

    /**
     * Writes a new value (DataStore's writeData): it takes the next version, and with updateCache
     * it becomes the cached state at once; the version is returned. There is no writer, so the
     * value lives in the cache.
     */
    public final int store(Object value, boolean updateCache) {
        int version = runner.incrementVersion();
        if (updateCache) {
            state.update(new DataState(value, version));
        }
        return version;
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

    /**
     * The write queue: messages wait in the channel, and a consumer is started on the scope when
     * the count of waiting messages goes up from zero.
     */
    public static final class WriteActor {
        public final CoroutineScope scope;
        public final Channel messages = ChannelKt.Channel(Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        public final CounterHolder remaining = new CounterHolder();

        public WriteActor(CoroutineScope scope) {
            this.scope = scope;
        }
    }

    public static final class State {
        public StoreLoadResult current;
        // Follows the cache, for collectors of its changes.
        public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);

        public final StoreLoadResult currentState() {
            return current;
        }

        /**
         * An older read never replaces a newer one.
         */
        public final synchronized void update(StoreLoadResult result) {
            if (current == null || result.version >= current.version) {
                current = result;
                stateFlow.setValue(result);
            }
        }
    }
}
