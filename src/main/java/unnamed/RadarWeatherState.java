package unnamed;

/** The radar location weather's state: invalid while the forecast waits for a new request. */
public final class RadarWeatherState {
    public boolean invalid;
}
