/*
 * Provides a lifecycle that is always in the resumed state and never ends. Attaching an observer
 * immediately runs it through begin, start and resume in that order. Detaching does nothing.
 */
package unnamed;

public final class GlobalLifecycle extends AbstractSchedule {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final LifecycleProvider LifecycleProvider = new LifecycleProvider();

    @Override
    public final void attach(StateCallbacks stateCallbacks) {
        if (stateCallbacks instanceof StateListener) {
            StateListener stateListener = (StateListener) stateCallbacks;
            LifecycleProvider lifecycleProvider = LifecycleProvider;
            stateListener.onBegin(lifecycleProvider);
            stateListener.onStart(lifecycleProvider);
            stateListener.onResume(lifecycleProvider);
            return;
        }
        // Observers that are not a StateListener cannot receive the callbacks, so they are
        // rejected instead of being ignored.
        throw new IllegalArgumentException((stateCallbacks + " must implement androidx.lifecycle.DefaultLifecycleObserver."));
    }

    @Override
    public final LifecycleState createSession() {
        // Each session reports RESUMED, which matches the callbacks that attach replays.
        return LifecycleState.RESUMED;
    }

    @Override
    public final void detach(StateCallbacks stateCallbacks) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
