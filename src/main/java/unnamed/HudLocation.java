package unnamed;

import yo.lib.mp.model.moment.MomentController;

/**
 * The location that the landscape screen shows: its weather model, the live moment model that
 * follows it and the moment controller, as Scene(id) builds them. The screen's parts read the
 * moment model under several names; they all hold the same object.
 */
public final class HudLocation {
    public final WeatherModel location;
    public final WeatherModel weather;
    public final WeatherModel weatherModel;
    public final LiveMomentModel liveModel;
    public final LiveMomentModel model;
    public final LiveMomentModel landscapeInfo;
    public final LiveMomentModel landscape;
    public final LiveMomentModel liveMoment;
    public final LiveMomentModel value;
    public final LiveMomentModel liveMomentModel;
    public final MomentController momentController;
    /** The weather model under the name the header's location button reads (location). */
    public final WeatherModel controller;
    public final MomentController moment;
    /**
     * The link of the location's weather provider (a kind 2 HourMinuteFormat: url, text, short
     * text) that a press on the HUD's screen opens (TaskEventHandler kind 26); null while there is
     * none.
     */
    public HourMinuteFormat format;

    public HudLocation(String locationId) {
        Scene scene = new Scene(locationId);
        this.location = (WeatherModel) scene.owner;
        this.weather = this.location;
        this.weatherModel = this.location;
        this.controller = this.location;
        this.liveModel = (LiveMomentModel) scene.target;
        this.model = this.liveModel;
        this.landscapeInfo = this.liveModel;
        this.landscape = this.liveModel;
        this.liveMoment = this.liveModel;
        this.value = this.liveModel;
        this.liveMomentModel = this.liveModel;
        this.momentController = (MomentController) scene.source;
        this.moment = this.momentController;
    }
}
