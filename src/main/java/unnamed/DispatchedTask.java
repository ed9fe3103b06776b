/*
 * Binds a scope and a tag to a CallbackScheduler. When none is passed it uses the current engine's
 * scheduler, and falls back to the main one. Each post method builds an ActionRunnable3 with its
 * own mode number (start 0, stop 3, update 1) and hands it to cancelPost. flush instead invokes a
 * mode 0 step directly, and postStartTask keeps a mode 2 step ready.
 */
package unnamed;

public final class DispatchedTask {
    public final NoArgAction scope;
    public final String tag;
    public final ActionRunnable3 postStartTask;
    public final CallbackScheduler dispatcher;
    public boolean active;
    public final DeferredQueue channel;

    public DispatchedTask(NoArgAction scope, String tag, CallbackScheduler dispatcher) {
        this.scope = scope;
        this.tag = tag;
        postStartTask = new ActionRunnable3(this, 2);
        // The fallback applies only to a null argument. Whichever scheduler is chosen also
        // supplies channel, so it must be settled before channel is read from it.
        if (dispatcher == null) {
            int zero = NumberFormats.ZERO;
            dispatcher = EngineLocator.current();
            if (dispatcher == null) {
                dispatcher = EngineLocator.main();
            }
        }
        this.dispatcher = dispatcher;
        active = true;
        channel = dispatcher.getDispatcher();
    }

    /**
     * Runs a pending scope now, on the calling thread, and drops its queued entry.
     */
    public final void flush() {
        new ActionRunnable3(this, 0).invoke();
    }

    public final void postStart() {
        ActionRunnable3 step = new ActionRunnable3(this, 0);
        dispatcher.cancelPost(step);
    }

    public final void postStop() {
        ActionRunnable3 step = new ActionRunnable3(this, 3);
        dispatcher.cancelPost(step);
    }

    public final void postUpdate() {
        ActionRunnable3 step = new ActionRunnable3(this, 1);
        dispatcher.cancelPost(step);
    }

    // Other names under which the callers schedule (request) and run now (validate) the scope.
    public final void request() {
        postUpdate();
    }

    public final void validate() {
        flush();
    }
}
