package unnamed;

/**
 * Listener on the sky task that HorseMeadowScene waits for before it hangs its decor from the
 * moon layer (kind 0, the only kind its caller uses): when the task finishes, the scene adds the
 * hanging decor and then runs the action that invokeAction left for it, so that action runs only
 * once the decor is placed.
 */
public final class SkyReadyCallback implements EventListener2 {
    public final Task4 task;
    public final int kind;
    public final HorseMeadowScene scene;
    public final DispatchTask action;

    public SkyReadyCallback(Task4 task, int kind, HorseMeadowScene scene, DispatchTask action) {
        this.task = task;
        this.kind = kind;
        this.scene = scene;
        this.action = action;
    }

    @Override
    public final void onEvent(Object event) {
        this.scene.addHangingDecor();
        this.action.invoke();
    }
}
