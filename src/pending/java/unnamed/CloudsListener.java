package unnamed;

/**
 * CloudsController's listeners. Kind 0 hears the landscape context's change signal and follows
 * its valid flag into the controller's enabled flag, as the constructor does once. Kind 1 hears
 * the clouds timer: each tick starts a cloud pass and arms the timer with a new random wait.
 */
public final class CloudsListener implements EventHandler5 {
    public final CloudsController controller;
    public final int kind;

    public CloudsListener(CloudsController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object event) {
        CloudsController controller = this.controller;
        if (this.kind == 0) {
            boolean valid = controller.host.getContext().valid;
            if (controller.isEnabled != valid) {
                controller.isEnabled = valid;
                controller.updateTimerState();
            }
        } else {
            controller.cloudsStartHandler.run();
            controller.restartTimer();
        }
    }
}
