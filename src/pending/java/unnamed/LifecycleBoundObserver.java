package unnamed;

/**
 * Observer that is active only while its owner's lifecycle is at least STARTED, and detaches once
 * the owner is destroyed.
 */
public final class LifecycleBoundObserver extends ObservableNode implements Listener {
    public final ObservableData observable;
    public final DialogContent lifecycleOwner;

    public LifecycleBoundObserver(ObservableData observableData, DialogContent walSourceProvider, DataObserver walPresenter) {
        super(observableData, walPresenter);
        this.observable = observableData;
        this.lifecycleOwner = walSourceProvider;
    }

    @Override
    public final void onChanged() {
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean handleEvent(DialogContent walSourceProvider) {
        // Only events from this observer's own owner are handled.
        return this.lifecycleOwner == walSourceProvider;
    }

    @Override
    public final boolean isActive() {
        return this.lifecycleOwner.getLifecycle().getCurrentState().compareTo(LifecycleState.STARTED) >= 0;
    }

    @Override
    public final void onStateChanged(DialogContent walSourceProvider, androidx.lifecycle.Lifecycle.Event event) {
        DialogContent owner = this.lifecycleOwner;
        LifecycleState currentState = owner.getLifecycle().getCurrentState();
        if (currentState == LifecycleState.DESTROYED) {
            // Once the owner is destroyed the observer removes itself so the owner is not kept
            // alive.
            this.observable.removeObserver(this.owner);
            return;
        }
        // Repeat until the state stops changing while the active flag is updated.
        LifecycleState previousState = null;
        while (previousState != currentState) {
            setEnabled(isActive());
            LifecycleState nextState = owner.getLifecycle().getCurrentState();
            previousState = currentState;
            currentState = nextState;
        }
    }
}
