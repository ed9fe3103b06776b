/*
 * Script action that either runs a callback or waits for another task, chosen by constructor.
 * Category 0 invokes a ScopeInitializer with the host. Category 1 listens on a ScriptAction's
 * listeners. Category 2 listens on a Task4's finish signal. Each path goes on by calling start2,
 * and categories 1 and 2 also call it at once when the task they watch has already started or
 * finished.
 */
package unnamed;

public final class WaitingTask extends ScriptAction {
    public final int $opcodeCategory;
    public final String described;
    public final Object target;

    public WaitingTask(ScopeInitializer scopeInitializer) {
        this.$opcodeCategory = 0;
        this.target = scopeInitializer;
        this.described = "callback";
    }

    /**
     * Every category returns described: callback for category 0 and wait for the others.
     */
    @Override
    public String describe() {
        switch (this.$opcodeCategory) {
            case 1:
                return this.described;
            case 2:
                return this.described;
            default:
                return this.described;
        }
    }

    @Override
    public void onFinishing() {
        switch (this.$opcodeCategory) {
            // Category 0 runs the callback synchronously, then goes on at once.
            case 0:
                ((ScopeInitializer) this.target).invoke(getHost());
                start2();
                break;
            case 1:
                ScriptAction action = (ScriptAction) this.target;
                if (action.started) {
                    start2();
                }
                SignalDispatcher signalDispatcher = action.listeners;
                // It goes on with start2(), as the finish wait below does.
                ScopeInitializer callback = event -> {
                    start2();
                    return UnitValue.INSTANCE;
                };
                signalDispatcher.getClass();
                signalDispatcher.addListener(callback);
                // Category 1 returns here without calling super.onFinishing.
                return;
            default:
                super.onFinishing();
                break;
        }
    }

    @Override
    public void onResume() {
        // Only category 2 does its waiting in onResume; the other categories do nothing here.
        switch (this.$opcodeCategory) {
            case 2:
                Task4 task = (Task4) this.target;
                if (task != null) {
                    if (task.isFinished()) {
                        start2();
                    }
                    SignalDispatcher signalDispatcher = task.onFinishSignal;
                    ScopeInitializer finishCallback = event -> {
                        start2();
                        return UnitValue.INSTANCE;
                    };
                    signalDispatcher.getClass();
                    signalDispatcher.addListener(finishCallback);
                    return;
                }
                // With no task to wait for, the action goes on immediately.
                start2();
                return;
            default:
                return;
        }
    }

    public WaitingTask(CrouchIdleAnimation crouchIdleAnimation) {
        this.$opcodeCategory = 1;
        crouchIdleAnimation.getClass();
        this.target = crouchIdleAnimation;
        this.described = "wait";
    }

    /**
     * The composite task is stored as an Object and cast to Task4 in onResume.
     */
    public WaitingTask(CompositeTask compositeTask) {
        this.$opcodeCategory = 2;
        this.target = compositeTask;
        this.described = "wait";
    }

    // Waits for a Task4 (category 2) that the caller holds as a plain Task4, such as a spine
    // load task.
    public WaitingTask(Task4 task) {
        this.$opcodeCategory = 2;
        this.target = task;
        this.described = "wait";
    }
}
