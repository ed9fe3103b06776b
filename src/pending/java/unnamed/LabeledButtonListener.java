package unnamed;

/**
 * A button's listeners: kind 0 the bound style source's change (the mask state), kind 1 the
 * button's touches (the hit state of a toggle skin), kind 2 the stage's scale or theme change
 * (icon and label colour styles).
 */
public final class LabeledButtonListener implements ScopeInitializer {
    public final LabeledButton button;
    public final int kind;

    public LabeledButtonListener(LabeledButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.kind) {
            case 0:
                this.button.updateMaskState();
                break;
            case 1:
                this.button.updateHitState();
                break;
            default:
                this.button.refreshLayout();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
