package unnamed;

/**
 * A landscape screen's HUD as its header's location button reads it (LandscapeViewScreen.model):
 * the HUD's stage, the screen's header config (config.searchMode) and the HUD's location model,
 * whose controller is the location's weather model.
 */
public final class LocationInfoHolder {
    public final LandscapeViewScreen config;
    public final HudScreenBase hud;
    public final HudLocation locationModel;

    public LocationInfoHolder(LandscapeViewScreen screen) {
        this.config = screen;
        this.hud = screen.host;
        this.locationModel = screen.host.locationSource;
    }

    public final ResourceIds getMainStage() {
        return this.hud.getStage();
    }
}
