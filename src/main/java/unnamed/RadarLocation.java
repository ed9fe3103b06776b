package unnamed;

/**
 * The location whose weather the radar's weather cells show (the cells controller's location,
 * NativeBannerController.getLocation): its id and its weather, the nowcasting and the forecast.
 */
public final class RadarLocation {
    public final String id;
    public final RadarLocationWeather weather;

    public RadarLocation(String id) {
        this.id = id;
        this.weather = new RadarLocationWeather(this);
    }

    public String getId() {
        return this.id;
    }

    /** Brings the weather's requests up to date (a forecast marked invalid gets a new request). */
    public void refresh() {
        this.weather.refresh();
    }
}
