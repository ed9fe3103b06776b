package unnamed;

/**
 * Forces the winter-like look on a window's landscape (the screenshot tool turns it on for its
 * winter presets): while enabled, apply() makes the window's location take the winter season
 * (WeatherModel.seasonOverride) and brings the moment model up to date.
 */
public final class WinterLikeController {
    public final YoWindowApp app;
    public boolean enabled;

    public WinterLikeController(YoWindowApp app) {
        this.app = app;
    }

    public final void apply() {
        HudLocation scene = this.app.getGlView().model;
        WeatherModel location = scene.location;
        location.seasonOverride = "winter";
        location.seasonOverrideEnabled = this.enabled;
        LandscapeInfoHolder moment = scene.liveModel;
        moment.invalidate();
        moment.validate();
    }
}
