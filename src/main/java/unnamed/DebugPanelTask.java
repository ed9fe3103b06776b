package unnamed;

/**
 * The debug panel's callbacks: kind 0 starts the controller, 1 answers an options change (both on
 * the main thread), 2 applies the panel's visibility on the screen's thread.
 */
public final class DebugPanelTask implements NoArgAction {
    public final DebugPanelController controller;
    public final int kind;

    public DebugPanelTask(DebugPanelController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.controller.start();
                break;
            case 1:
                this.controller.update();
                break;
            default:
                this.controller.applyVisibility();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
