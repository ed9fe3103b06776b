package unnamed;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.options.DebugOptions;

/**
 * The debug panel over the HUD: a column of debug controls (the weather visibility slider) shown
 * while the debug option "panel" is on. start() runs on the main thread, where the options live;
 * the view is built and shown on the screen's thread. view stays null until the panel is first
 * shown.
 */
public final class DebugPanelController {
    public final HudScreenBase controller;
    public LayoutContainer view;
    public volatile boolean panelVisible;
    public final DebugPanelTask optionsListener;

    public DebugPanelController(HudScreenBase controller) {
        this.controller = controller;
        this.optionsListener = new DebugPanelTask(this, 1);
    }

    public final void start() {
        EngineLocator.main().checkThread();
        YoModel.INSTANCE.getOptions().onChange.add(this.optionsListener);
        update();
    }

    /**
     * Reads the option on the main thread and hands the result to the screen's thread.
     */
    public final void update() {
        this.panelVisible = DebugOptions.INSTANCE.isPanelVisible();
        this.controller.getScreen().getThreadController().post(new DebugPanelTask(this, 2));
    }

    public final void applyVisibility() {
        LandscapeViewScreen screen = this.controller.getScreen();
        if (screen.isDisposed()) {
            return;
        }
        boolean visible = this.panelVisible;
        if (visible && this.view == null) {
            LayoutContainer panel = new LayoutContainer(new VerticalLayout());
            panel.setName("debugPanel");
            panel.addChild(new VisibilitySlider(screen));
            screen.getHud().addChild(panel);
            this.view = panel;
        }
        if (this.view != null) {
            this.view.setVisible(visible);
            screen.invalidate();
        }
    }
}
