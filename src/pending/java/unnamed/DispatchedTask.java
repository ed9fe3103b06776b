package unnamed;

public final class DispatchedTask {
    public final NoArgAction scope;
    public final String tag;
    public final DispatchStep postStartTask;
    public final CallbackScheduler dispatcher;
    public boolean active;
    public final DeferredQueue channel;

    /**
     * If dispatcher is null, an existing one is looked up first and a new one is created only when
     * none is found.
     */
    public DispatchedTask(NoArgAction scope, String tag, CallbackScheduler dispatcher) {
        this.scope = scope;
        this.tag = tag;
        // Created ahead of time with step 2; the post methods below make a new step on each call.
        postStartTask = new DispatchStep(this, 2);
        if (dispatcher == null) {
            dispatcher = EngineLocator.current();
            if (dispatcher == null) {
                dispatcher = EngineLocator.main();
            }
        }
        this.dispatcher = dispatcher;
        active = true;
        channel = dispatcher.getDispatcher();
    }

    public final void postStart() {
        // Each post method builds a new DispatchStep, so two calls never pass the same object.
        DispatchStep step = new DispatchStep(this, 0);
        dispatcher.cancelPost(step);
    }

    public final void postStop() {
        DispatchStep step = new DispatchStep(this, 3);
        dispatcher.cancelPost(step);
    }

    public final void postUpdate() {
        DispatchStep step = new DispatchStep(this, 1);
        dispatcher.cancelPost(step);
    }
}
