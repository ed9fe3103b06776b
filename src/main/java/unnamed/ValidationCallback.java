package unnamed;

/**
 * A box's listener for the stage's validation (kind 1) and render (kind 0) passes: either pass
 * brings the box's layout up to date before it is drawn.
 */
public final class ValidationCallback implements NoArgAction, ScopeInitializer {
    public final ValidatingBox box;
    public final int kind;

    public ValidationCallback(ValidatingBox box, int kind) {
        this.box = box;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.box.revalidate();
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object event) {
        return invoke();
    }
}
