package unnamed;

/**
 * The lazy values of a StretchController, by kind (nothing reads them yet): 0 the level, 1 a
 * signal of its own, any other kind the stage.
 */
public final class StretchInitializer implements NoArgAction {
    public final StretchController controller;
    public final int kind;

    public StretchInitializer(StretchController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.controller.getLevel();
            case 1:
                return new Signal(false);
            default:
                return this.controller.getStage();
        }
    }
}
