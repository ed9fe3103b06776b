/*
 * Reacts to events for a LampController in a way chosen by kind. Kind 0 refreshes the controller.
 * Any other kind, unless the controller's mode is 2 or 3, stamps lastActiveTime with the current
 * time and runs the controller's listeners.
 */
package unnamed;

public final class MqListener implements EventListener2 {
    public final int kind;
    public final LampController controller;

    public MqListener(LampController lampController, int kind) {
        this.kind = kind;
        this.controller = lampController;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                this.controller.refresh();
                return;
            default:
                int mode = this.controller.mode;
                // Events are ignored while mode is 2 or 3.
                if (mode != 3 && mode != 2) {
                    double now = System.currentTimeMillis();
                    // Dividing by 1.0 and subtracting 0.0 leave the value unchanged, so this
                    // stores the current epoch milliseconds.
                    this.controller.lastActiveTime = (long) (now / 1.0 - 0.0);
                    this.controller.runListeners();
                }
                return;
        }
    }
}
