package unnamed;

import android.os.Handler;

/**
 * Drives a service's lifecycle (androidx.lifecycle ServiceLifecycleDispatcher): each event is
 * posted to the front of the main queue, and a still-pending earlier event is delivered first, so
 * events reach the registry in order and right after the service callback that caused them.
 */
public final class LifecycleDispatcher {
    public final LifecycleRegistry2 registry;
    public final Handler handler = new Handler();
    public EventRunnable lastDispatchRunnable;

    public LifecycleDispatcher(DialogContent provider) {
        this.registry = new LifecycleRegistry2(provider, true);
    }

    /** Runs once: hands its event to the registry (ServiceLifecycleDispatcher.DispatchRunnable). */
    public static final class EventRunnable implements Runnable {
        public final LifecycleRegistry2 registry;
        public final androidx.lifecycle.Lifecycle.Event event;
        public boolean wasExecuted;

        public EventRunnable(LifecycleRegistry2 registry, androidx.lifecycle.Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public final void run() {
            if (!this.wasExecuted) {
                this.registry.handleLifecycleEvent(this.event);
                this.wasExecuted = true;
            }
        }
    }

    /** postDispatchRunnable. */
    public final void handleEvent(androidx.lifecycle.Lifecycle.Event event) {
        EventRunnable last = this.lastDispatchRunnable;
        if (last != null) {
            last.run();
        }
        EventRunnable runnable = new EventRunnable(this.registry, event);
        this.lastDispatchRunnable = runnable;
        this.handler.postAtFrontOfQueue(runnable);
    }
}
