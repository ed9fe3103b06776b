package unnamed;

/**
 * The landscape setup panel of a window (TaskCallback's default case makes it once and keeps it
 * as YoWindowApp.setupPanel): a HUD panel whose controller, the window, selects the landscape
 * that the panel was asked for.
 */
public final class LandscapeSetupPanel extends Panel {
    public final YoWindowApp controller;

    public LandscapeSetupPanel(GlView engine) {
        super(engine);
        this.controller = engine.app;
    }

    @Override
    public final void layoutChildren() {
    }
}
