package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An observable value that delivers its changes to observers while they are active (the copy of
 * androidx.lifecycle's LiveData). Each observer is held in an ObservableNode: an owner-bound one
 * (LifecycleBoundObserver) is active while its lifecycle is at least STARTED, an observeForever one
 * (AlwaysEnabledItem) always. onActive runs when the number of active observers goes from 0 to 1,
 * onInactive when it drops back to 0. setValue must be called on the main thread; postValue may be
 * called from any thread and hands the value to the main thread.
 */
public abstract class ObservableData {
    /** Marks a value that was never set (or a posted value already taken). */
    public static final Object NOT_SET = new Object();
    public static final int START_VERSION = -1;

    public final Object dataLock = new Object();
    public final LinkedHashMap<androidx.lifecycle.Observer, ObservableNode> observers = new LinkedHashMap<>();
    /** How many observers are active now; ObservableNode.setEnabled keeps it. */
    public int activeCount;
    /** Set while onActive/onInactive run, so nested changes of activeCount are replayed, not nested. */
    public boolean dispatching;
    public volatile Object data;
    public volatile Object pendingData = NOT_SET;
    public int version;
    public boolean dispatchingValue;
    public boolean dispatchInvalidated;

    private final Runnable postValueRunnable = new Runnable() {
        @Override
        public void run() {
            Object newValue;
            synchronized (dataLock) {
                newValue = pendingData;
                pendingData = NOT_SET;
            }
            setValue(newValue);
        }
    };

    public ObservableData(Object value) {
        this.data = value;
        this.version = START_VERSION + 1;
    }

    public ObservableData() {
        this.data = NOT_SET;
        this.version = START_VERSION;
    }

    /** Hands the current value to one observer if it is active and has not seen this version. */
    private void considerNotify(ObservableNode node) {
        if (!node.enabled) {
            return;
        }
        // The node's own check comes first: its owner may have stopped before the event arrived.
        if (!node.isActive()) {
            node.setEnabled(false);
            return;
        }
        if (node.count >= this.version) {
            return;
        }
        node.count = this.version;
        node.owner.onChanged(this.data);
    }

    /**
     * Delivers the value to the given node, or to every observer when it is null. A change made
     * while dispatching restarts the loop over the observers.
     */
    public void dispatchChange(ObservableNode initiator) {
        if (this.dispatchingValue) {
            this.dispatchInvalidated = true;
            return;
        }
        this.dispatchingValue = true;
        do {
            this.dispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                for (ObservableNode node : new ArrayList<>(this.observers.values())) {
                    considerNotify(node);
                    if (this.dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (this.dispatchInvalidated);
        this.dispatchingValue = false;
    }

    /**
     * Observes while owner's lifecycle is at least STARTED; the observer is removed when the owner
     * is destroyed. Nothing happens for an owner that is already destroyed.
     */
    public void observe(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Observer observer) {
        assertMainThread("observe");
        if (owner.getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(this, owner, observer);
        ObservableNode existing = this.observers.get(observer);
        if (existing != null && !existing.handleEvent(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        this.observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    /** Observes until removeObserver; the observer is always active. */
    public void observeForever(androidx.lifecycle.Observer observer) {
        assertMainThread("observeForever");
        AlwaysEnabledItem wrapper = new AlwaysEnabledItem(this, observer);
        ObservableNode existing = this.observers.get(observer);
        if (existing instanceof LifecycleBoundObserver) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        this.observers.put(observer, wrapper);
        wrapper.setEnabled(true);
    }

    public void removeObserver(androidx.lifecycle.Observer observer) {
        assertMainThread("removeObserver");
        ObservableNode removed = this.observers.remove(observer);
        if (removed == null) {
            return;
        }
        // Detaches an owner-bound observer from its lifecycle, then counts it out.
        removed.onChanged();
        removed.setEnabled(false);
    }

    /** Removes every observer bound to the given owner. */
    public void removeObservers(androidx.lifecycle.LifecycleOwner owner) {
        assertMainThread("removeObservers");
        for (Map.Entry<androidx.lifecycle.Observer, ObservableNode> entry : new ArrayList<>(this.observers.entrySet())) {
            if (entry.getValue().handleEvent(owner)) {
                removeObserver(entry.getKey());
            }
        }
    }

    /** Sets the value from any thread; the main thread delivers it, and only the last of several posts. */
    public void postValue(Object value) {
        boolean postTask;
        synchronized (this.dataLock) {
            postTask = this.pendingData == NOT_SET;
            this.pendingData = value;
        }
        if (!postTask) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(this.postValueRunnable);
    }

    public void setValue(Object value) {
        assertMainThread("setValue");
        this.version++;
        this.data = value;
        dispatchChange(null);
    }

    /** The current value, or null when none was ever set. */
    public Object getValue() {
        Object value = this.data;
        return value != NOT_SET ? value : null;
    }

    public boolean isInitialized() {
        return this.data != NOT_SET;
    }

    public int getVersion() {
        return this.version;
    }

    /** Called when the number of active observers goes from 0 to 1. */
    public void onActive() {
    }

    /** Called when the number of active observers drops to 0. */
    public void onInactive() {
    }

    public boolean hasObservers() {
        return !this.observers.isEmpty();
    }

    public boolean hasActiveObservers() {
        return this.activeCount > 0;
    }

    private static void assertMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }
}
