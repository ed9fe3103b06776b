package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects the sets of objects that applied snapshots changed and tells its observers about them
 * (Compose's SnapshotStateObserver): pendingState holds the sets not drained yet, result the
 * observed scope maps, onChangedCallback runs the notification, and signBits is set while one
 * runs under lock.
 */
public abstract class ChangeNotifier {
    public final Object lock = new Object();
    /** The changed sets not drained yet: null, one set, or a list of sets. */
    public final AtomicReference pendingState = new AtomicReference(null);
    /** The observed scope maps (CounterTarget2). */
    public final ObjectVector result;
    /** Runs the notification it is given (the observer's executor). */
    public final ScopeInitializer onChangedCallback;
    /** True while notifications are being sent. */
    public boolean signBits;

    public ChangeNotifier(ObjectVector result, ScopeInitializer onChangedCallback) {
        this.result = result;
        this.onChangedCallback = onChangedCallback;
    }

    /**
     * Drains pendingState into the observed scope maps; true when any of them now has changes to
     * report.
     */
    public abstract boolean hasPendingChanges();
}
