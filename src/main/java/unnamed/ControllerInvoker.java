/*
 * Reacts to a pending response by posting a step for its owner task on the owner's thread
 * controller. It does so only while the controller's flag is clear, and kind picks the step: 0
 * posts TaskStep 3, 1 counts the response and posts a PendingResponseStep, and any other kind
 * posts TaskStep 2.
 */
package unnamed;

public final class ControllerInvoker implements ScopeInitializer {
    public final int kind;
    public final ThreadSwitchTask owner;

    public ControllerInvoker(ThreadSwitchTask controller, int kind) {
        this.kind = kind;
        this.owner = controller;
    }

    @Override
    public final Object invoke(Object param) {
        UnitValue v0 = UnitValue.INSTANCE;
        ((PendingResponse) param).getClass();
        CallbackScheduler controller;
        switch (this.kind) {
            case 0:
                controller = this.owner.getThreadController();
                // The controller is read as a ThreadBoundObject, so it must be one. Nothing is
                // posted while its flag is set.
                if (!((ThreadBoundObject) controller).isFlagSet()) {
                    controller = this.owner.getThreadController();
                    controller.post(new TaskStep(this.owner, 3));
                }
                break;
            case 1:
                controller = this.owner.getThreadController();
                if (!((ThreadBoundObject) controller).isFlagSet()) {
                    ((PendingResponse) param).pendingResponseCount++;
                    controller = this.owner.getThreadController();
                    controller.post(new PendingResponseStep(this.owner, ((PendingResponse) param), 0));
                }
                break;
            default:
                controller = this.owner.getThreadController();
                if (!((ThreadBoundObject) controller).isFlagSet()) {
                    controller = this.owner.getThreadController();
                    controller.post(new TaskStep(this.owner, 2));
                }
        }
        return v0;
    }
}
