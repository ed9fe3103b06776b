/*
 * Bridges Android lifecycle callbacks to a BooleanHolder gate. onStart always fires it, and
 * onPause fires it empty only while pending is set. onResume and onDestroy do nothing. onCreate
 * and onStop only call getClass on their argument, which throws a NullPointerException on null.
 */
package unnamed;

public final class SuspendableListener implements androidx.lifecycle.DefaultLifecycleObserver {
    public final androidx.lifecycle.Lifecycle owner;
    /**
     * Starts false. In this class it is only fired, by onStart and onPause.
     */
    public final BooleanHolder gate = new BooleanHolder(false);
    public boolean pending = false;
    /** Set once the activity is ready (SceneHolder case 24), which then fires the gate itself if the activity has already started. */
    public boolean started;

    public SuspendableListener(androidx.lifecycle.Lifecycle owner) {
        this.owner = owner;
    }


    @Override
    public final void onCreate(androidx.lifecycle.LifecycleOwner event) {
        event.getClass();
    }
    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner event) {}
    @Override
    public final void onPause(androidx.lifecycle.LifecycleOwner event) {
        event.getClass();
        // Returns without firing unless pending has been set beforehand.
        if (!this.pending) {
            return;
        }
        this.gate.fireEmpty();
    }
    @Override
    public final void onResume(androidx.lifecycle.LifecycleOwner event) {}
    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner event) {
        this.gate.fire();
    }
    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner event) {
        event.getClass();
    }
}
