package unnamed;

/**
 * Whether a landscape shows a forecast now (LandscapeContext.weatherState): its moment is not live
 * but a chosen time. It follows the context's moment and announces each change of the moment on
 * onChange, after isForecast is brought up to date (the town's parts hide themselves during a
 * forecast, TownObject).
 */
public final class LandscapeForecastState {
    public final TimeState moment;
    public boolean isForecast;
    public final Signal onChange = new Signal(false);

    public LandscapeForecastState(TimeState moment) {
        this.moment = moment;
        this.isForecast = !moment.live;
        NoArgAction listener = () -> {
            this.isForecast = !this.moment.live;
            this.onChange.dispatch(null);
            return Unit.INSTANCE;
        };
        moment.onChange.add(listener);
    }
}
