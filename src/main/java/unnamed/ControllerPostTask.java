/*
 * A task that, when run, reads the model's isPending flag and passes a FlagAndRun built from that
 * flag and the target to the controller's thread controller through cancelPost. Kind 0 builds it
 * with variant 0; every other kind uses variant 1.
 */
package unnamed;

public final class ControllerPostTask implements Task2 {

    public final int kind;
    public final PendingResponse model;
    public final Task4 controller;
    public final PendingResponse target;

    public ControllerPostTask(PendingResponse model, Task4 controller, PendingResponse target, int kind) {
        this.kind = kind;
        this.model = model;
        this.controller = controller;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The flag is read when the task runs, not when it is built, so it reflects the
                // model's state at execution.
                boolean homeMode = this.model.isPending;
                this.controller.getThreadController().cancelPost(new FlagAndRun(homeMode, target, 0));
                return;
            }
            default: {
                boolean alternateMode = this.model.isPending;
                this.controller.getThreadController().cancelPost(new FlagAndRun(alternateMode, target, 1));
                return;
            }
        }

    }

}
