package unnamed;

/**
 * The landscape transform panel's step that its locale listener (ReceiverInvoker kinds 21 and 22)
 * posts to the landscape's thread. Kind 0 puts the Restore view and Save labels back in the
 * current language, with the same texts the panel's constructor sets.
 */
public final class PanelTransformTask implements NoArgAction {
    public final LandscapeTransformPanel panel;
    public final int kind;

    public PanelTransformTask(LandscapeTransformPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                this.panel.restoreButton.getLabel().setText(LocaleManager.translate("Restore view"));
                this.panel.saveButton.getLabel().setText(LocaleManager.translate("Save"));
                return UnitValue.INSTANCE;
        }
    }
}
