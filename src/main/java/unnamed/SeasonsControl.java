package unnamed;

/**
 * The HUD's seasons control (HudScreenBase.seasons) and its mode controller.
 */
public final class SeasonsControl {
    public final ModeController controller = new ModeController();

    public final ModeController getController() {
        return this.controller;
    }
}
