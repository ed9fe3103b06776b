package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The lifecycle of one owner (androidx.lifecycle LifecycleRegistry) in the tree's Lifecycle copy:
 * an AbstractSchedule whose state moves by handleLifecycleEvent, bringing every attached observer
 * through the intermediate events in order (older observers first going up, newer first going
 * down). Observers are EventHandler8 (LifecycleEventObserver) and/or StateListener
 * (DefaultLifecycleObserver: onBegin = onCreate, onEnd = onDestroy); other observer classes are
 * dispatched through their ParamBinding-annotated methods (ObserverInfoCache). The owner is held
 * weakly; with enforceMainThread every call must come from the main thread.
 */
public class LifecycleRegistry2 extends AbstractSchedule {
    public final boolean enforceMainThread;
    /** Observers in the order they were attached (FastSafeIterableMap in the library). */
    public ArrayList observers = new ArrayList();
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final WeakReference owner;
    public int addingObserverCounter;
    public boolean handlingEvent;
    public boolean newEventOccurred;
    public final ArrayList parentStates = new ArrayList();

    public LifecycleRegistry2(DialogContent owner, boolean enforceMainThread) {
        this.enforceMainThread = enforceMainThread;
        this.owner = new WeakReference(owner);
    }

    /** One attached observer and the state it has been brought to (ObserverWithState). */
    public static final class ObserverState {
        public final StateCallbacks observer;
        public LifecycleState state;

        public ObserverState(StateCallbacks observer, LifecycleState initialState) {
            this.observer = observer;
            this.state = initialState;
        }

        public final void dispatchEvent(DialogContent owner, androidx.lifecycle.Lifecycle.Event event) {
            LifecycleState newState = toState(event.getTargetState());
            this.state = min(this.state, newState);
            deliver(this.observer, owner, event);
            this.state = newState;
        }
    }

    public static LifecycleState toState(androidx.lifecycle.Lifecycle.State state) {
        return LifecycleState.values()[state.ordinal()];
    }

    public static androidx.lifecycle.Lifecycle.State toLibraryState(LifecycleState state) {
        return androidx.lifecycle.Lifecycle.State.values()[state.ordinal()];
    }

    public static LifecycleState min(LifecycleState a, LifecycleState b) {
        return b != null && b.compareTo(a) < 0 ? b : a;
    }

    /**
     * Hands one event to an observer the way Lifecycling's adapters do: the DefaultLifecycleObserver
     * callback first, then the event observer; a plain observer gets its annotated methods.
     */
    public static void deliver(StateCallbacks observer, DialogContent owner, androidx.lifecycle.Lifecycle.Event event) {
        boolean isListener = observer instanceof StateListener;
        boolean isHandler = observer instanceof EventHandler8;
        if (isListener) {
            StateListener listener = (StateListener) observer;
            switch (event) {
                case ON_CREATE:
                    listener.onBegin(owner);
                    break;
                case ON_START:
                    listener.onStart(owner);
                    break;
                case ON_RESUME:
                    listener.onResume(owner);
                    break;
                case ON_PAUSE:
                    listener.onPause(owner);
                    break;
                case ON_STOP:
                    listener.onStop(owner);
                    break;
                case ON_DESTROY:
                    listener.onEnd(owner);
                    break;
                default:
                    throw new IllegalArgumentException("ON_ANY must not been send by anybody");
            }
        }
        if (isHandler) {
            ((EventHandler8) observer).handle(owner, event);
            return;
        }
        if (!isListener) {
            ObserverRegistry registry = ObserverInfoCache.instance.getRegistry(observer.getClass());
            StateEvent source = owner instanceof StateEvent ? (StateEvent) owner : null;
            ObserverRegistry.dispatch((java.util.List) registry.observersByEvent.get(event), source, event, observer);
            ObserverRegistry.dispatch((java.util.List) registry.observersByEvent.get(androidx.lifecycle.Lifecycle.Event.ON_ANY), source, event, observer);
        }
    }

    public final int indexOf(StateCallbacks observer) {
        ArrayList list = this.observers;
        for (int i = 0; i < list.size(); i++) {
            if (((ObserverState) list.get(i)).observer.equals(observer)) {
                return i;
            }
        }
        return -1;
    }

    public final void enforceMainThreadIfNeeded(String methodName) {
        if (this.enforceMainThread && !androidx.arch.core.executor.ArchTaskExecutor.getInstance().isMainThread()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    /** The current state. */
    @Override
    public LifecycleState createSession() {
        return this.state;
    }

    public void setCurrentState(LifecycleState state) {
        enforceMainThreadIfNeeded("setCurrentState");
        moveToState(state);
    }

    /** Moves to the state the event leads to, telling the observers. */
    public void handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event event) {
        enforceMainThreadIfNeeded("handleLifecycleEvent");
        moveToState(toState(event.getTargetState()));
    }

    public final void moveToState(LifecycleState next) {
        if (this.state == next) {
            return;
        }
        if (this.state == LifecycleState.INITIALIZED && next == LifecycleState.DESTROYED) {
            throw new IllegalStateException("no event down from " + this.state + " in component " + this.owner.get());
        }
        this.state = next;
        // An event while observers are being told or added is picked up by the running sync.
        if (this.handlingEvent || this.addingObserverCounter != 0) {
            this.newEventOccurred = true;
            return;
        }
        this.handlingEvent = true;
        sync();
        this.handlingEvent = false;
        if (this.state == LifecycleState.DESTROYED) {
            this.observers = new ArrayList();
        }
    }

    public final boolean isSynced() {
        ArrayList list = this.observers;
        if (list.isEmpty()) {
            return true;
        }
        LifecycleState eldest = ((ObserverState) list.get(0)).state;
        LifecycleState newest = ((ObserverState) list.get(list.size() - 1)).state;
        return eldest == newest && this.state == newest;
    }

    /** No observer may go past the one attached before it, nor past a state being dispatched. */
    public final LifecycleState calculateTargetState(StateCallbacks observer) {
        int index = indexOf(observer);
        LifecycleState sibling = index > 0 ? ((ObserverState) this.observers.get(index - 1)).state : null;
        LifecycleState parent = this.parentStates.isEmpty() ? null : (LifecycleState) this.parentStates.get(this.parentStates.size() - 1);
        return min(min(this.state, sibling), parent);
    }

    /**
     * Brings the new observer up to the current state at once (an observer attached to a
     * DESTROYED lifecycle starts there and gets nothing). Attaching the same observer twice does
     * nothing.
     */
    @Override
    public void attach(StateCallbacks observer) {
        enforceMainThreadIfNeeded("addObserver");
        LifecycleState initialState = this.state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        if (indexOf(observer) >= 0) {
            return;
        }
        ObserverState statefulObserver = new ObserverState(observer, initialState);
        this.observers.add(statefulObserver);
        DialogContent owner = (DialogContent) this.owner.get();
        if (owner == null) {
            // The owner is gone; the observer stays until it is removed.
            return;
        }
        boolean isReentrance = this.addingObserverCounter != 0 || this.handlingEvent;
        LifecycleState targetState = calculateTargetState(observer);
        this.addingObserverCounter++;
        while (statefulObserver.state.compareTo(targetState) < 0 && indexOf(observer) >= 0) {
            this.parentStates.add(statefulObserver.state);
            androidx.lifecycle.Lifecycle.Event event = androidx.lifecycle.Lifecycle.Event.upFrom(toLibraryState(statefulObserver.state));
            if (event == null) {
                throw new IllegalStateException("no event up from " + statefulObserver.state);
            }
            statefulObserver.dispatchEvent(owner, event);
            popParentState();
            targetState = calculateTargetState(observer);
        }
        if (!isReentrance) {
            sync();
        }
        this.addingObserverCounter--;
    }

    @Override
    public void detach(StateCallbacks observer) {
        enforceMainThreadIfNeeded("removeObserver");
        int index = indexOf(observer);
        if (index >= 0) {
            this.observers.remove(index);
        }
    }

    public final void popParentState() {
        this.parentStates.remove(this.parentStates.size() - 1);
    }

    /** Oldest first, including observers attached meanwhile; removed ones are skipped. */
    public final void forwardPass(DialogContent owner) {
        int i = 0;
        while (i < this.observers.size() && !this.newEventOccurred) {
            ObserverState observer = (ObserverState) this.observers.get(i);
            while (observer.state.compareTo(this.state) < 0 && !this.newEventOccurred && indexOf(observer.observer) >= 0) {
                this.parentStates.add(observer.state);
                androidx.lifecycle.Lifecycle.Event event = androidx.lifecycle.Lifecycle.Event.upFrom(toLibraryState(observer.state));
                if (event == null) {
                    throw new IllegalStateException("no event up from " + observer.state);
                }
                observer.dispatchEvent(owner, event);
                popParentState();
            }
            int at = this.observers.indexOf(observer);
            i = at >= 0 ? at + 1 : i;
        }
    }

    /** Newest first, over the observers present when it starts; removed ones are skipped. */
    public final void backwardPass(DialogContent owner) {
        ArrayList snapshot = new ArrayList(this.observers);
        for (int i = snapshot.size() - 1; i >= 0 && !this.newEventOccurred; i--) {
            ObserverState observer = (ObserverState) snapshot.get(i);
            while (observer.state.compareTo(this.state) > 0 && !this.newEventOccurred && indexOf(observer.observer) >= 0) {
                androidx.lifecycle.Lifecycle.Event event = androidx.lifecycle.Lifecycle.Event.downFrom(toLibraryState(observer.state));
                if (event == null) {
                    throw new IllegalStateException("no event down from " + observer.state);
                }
                this.parentStates.add(toState(event.getTargetState()));
                observer.dispatchEvent(owner, event);
                popParentState();
            }
        }
    }

    public final void sync() {
        DialogContent owner = (DialogContent) this.owner.get();
        if (owner == null) {
            throw new IllegalStateException("LifecycleOwner of this LifecycleRegistry is already garbage collected. It is too late to change lifecycle state.");
        }
        while (!isSynced()) {
            this.newEventOccurred = false;
            if (this.state.compareTo(((ObserverState) this.observers.get(0)).state) < 0) {
                backwardPass(owner);
            }
            if (!this.newEventOccurred && !this.observers.isEmpty()
                    && this.state.compareTo(((ObserverState) this.observers.get(this.observers.size() - 1)).state) > 0) {
                forwardPass(owner);
            }
        }
        this.newEventOccurred = false;
    }
}
