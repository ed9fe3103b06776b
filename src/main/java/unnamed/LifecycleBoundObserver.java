/*
 * Ties an observer to a LifecycleOwner. The observer counts as active only while the owner's
 * lifecycle is at least STARTED. On each lifecycle event it either unregisters itself from the
 * observable data, once the owner is DESTROYED, or recomputes its enabled flag from isActive.
 * handleEvent reports whether a given owner is the bound one, and onChanged detaches this object
 * from the owner's lifecycle.
 */
package unnamed;

public final class LifecycleBoundObserver extends ObservableNode implements androidx.lifecycle.LifecycleEventObserver {
    public final ObservableData observable;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public LifecycleBoundObserver(ObservableData observableData, androidx.lifecycle.LifecycleOwner walSourceProvider, androidx.lifecycle.Observer walPresenter) {
        super(observableData, walPresenter);
        this.observable = observableData;
        this.lifecycleOwner = walSourceProvider;
    }

    @Override
    public final void onChanged() {
        // Stops further lifecycle callbacks to this object; it does not touch the observable data.
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean handleEvent(androidx.lifecycle.LifecycleOwner walSourceProvider) {
        // Identity comparison: true only for the exact owner instance given at construction.
        return this.lifecycleOwner == walSourceProvider;
    }

    @Override
    public final boolean isActive() {
        return this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner walSourceProvider, androidx.lifecycle.Lifecycle.Event event) {
        androidx.lifecycle.LifecycleOwner owner = this.lifecycleOwner;
        androidx.lifecycle.Lifecycle.State currentState = owner.getLifecycle().getCurrentState();
        if (currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            // On DESTROYED the observer is removed from the data and no enabled update is made.
            this.observable.removeObserver(this.owner);
            return;
        }
        // Repeat until the state stops changing while the active flag is updated.
        androidx.lifecycle.Lifecycle.State previousState = null;
        // Each pass re-reads the state after setEnabled and loops again if it differs. For
        // example, if STARTED is read first and RESUMED is read after the first pass, the loop
        // runs twice, and the flag settles on the last state seen. If nothing changes, one pass is
        // made.
        while (previousState != currentState) {
            setEnabled(isActive());
            androidx.lifecycle.Lifecycle.State nextState = owner.getLifecycle().getCurrentState();
            previousState = currentState;
            currentState = nextState;
        }
    }
}
