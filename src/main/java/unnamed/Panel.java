package unnamed;

/**
 * A HUD panel that the window's panel host shows one at a time over the landscape
 * (YoWindowApp.getPanelHost; LandscapeSetupPanel is one).
 */
public abstract class Panel extends BasePanel {

    public Panel(HudScreenBase hud) {
        super(hud);
    }
}
