/*
 * Builds a vertical panel with a non-interactive "Landscape - Preview" title and a centered row
 * holding Select and Cancel buttons, whose presses go to GameEventListener with codes 1 and 0.
 * Spacing is scaled by the stage's UI scale, so the screen must already have a stage when this is
 * constructed. Visibility follows the host's preview state. The adapter subscribed to the
 * landscape nest's change event in the constructor is removed in doDispose, and updateVisibility
 * also runs when the panel joins a stage.
 */
package unnamed;

public final class LandscapePreviewPanel extends LayoutContainer {
    public final LandscapeViewScreen host;
    public final CallbackAdapter2 visibilityAdapter;

    public LandscapePreviewPanel(LandscapeViewScreen screen) {
        // The layout comes from a static helper because it must exist before the super call, when
        // no instance fields are set yet.
        super(createLayout(screen));
        this.host = screen;
        GameEventListener selectListener = new GameEventListener(this, 1);
        GameEventListener cancelListener = new GameEventListener(this, 0);
        this.visibilityAdapter = new CallbackAdapter2(this, 16);
        LabeledButton titleLabel = new LabeledButton();
        titleLabel.setInteractive(false);
        titleLabel.initControl();
        String landscapeText = LocaleManager.translate("Landscape");
        String previewText = LocaleManager.translate("Preview");
        titleLabel.setText(landscapeText + " - " + previewText);
        titleLabel.validate();
        this.addChild(titleLabel);
        float scaleX = screen.requireStage().getUiManager().getScale();
        ColumnLayout buttonLayout = new ColumnLayout();
        // Button gap is 20 units times the UI scale. For example, a scale of 2 gives 40.
        buttonLayout.setItemSpacing(20.0F * scaleX);
        buttonLayout.setAlignmentCenter();
        LayoutContainer buttonRow = new LayoutContainer(buttonLayout);
        this.addChild(buttonRow);
        LabeledButton b1 = new LabeledButton();
        b1.initControl();
        b1.setText(LocaleManager.translate("Select"));
        buttonRow.addChild(b1);
        b1.pressSignal.subscribe(selectListener);
        LabeledButton b2 = new LabeledButton();
        b2.initControl();
        b2.setText(LocaleManager.translate("Cancel"));
        buttonRow.addChild(b2);
        b2.pressSignal.subscribe(cancelListener);
        buttonRow.deactivate();
        SignalDispatcher changeSignal = screen.owner.getLandscapeNest().changeEvent;
        // This subscription holds a reference to the panel until doDispose removes it.
        changeSignal.add(this.visibilityAdapter);
    }

    private static VerticalLayout createLayout(LandscapeViewScreen screen) {
        float scaleX = screen.requireStage().getUiManager().getScale();
        VerticalLayout layout = new VerticalLayout();
        layout.setGap(scaleX * 20.0F);
        layout.setAlign(5);
        return layout;
    }

    public final void updateVisibility() {
        this.setVisible(this.host.getPreviewState().visible);
        // Invalidating then validating lays the panel out again right away after its visibility
        // changes.
        this.invalidate();
        this.validate();
    }

    @Override
    public final void doDispose() {
        this.host.owner.getLandscapeNest().changeEvent.remove(this.visibilityAdapter);
        super.doDispose();
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        // Syncs visibility with the current preview state as soon as the panel is on a stage.
        this.updateVisibility();
    }
}
