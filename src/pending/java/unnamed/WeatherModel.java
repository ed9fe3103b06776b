package unnamed;

/**
 * The weather model of one location: the location model (LandscapeController2, its base) as the
 * callers that name it WeatherModel use it. Every location model is made as a WeatherModel.
 */
public final class WeatherModel extends LandscapeController2 {
    public final Signal onChange = changeEvents;
    public final ThreadBoundObject thread = (ThreadBoundObject) threadController;
    public final ThreadBoundObject threadBinding = thread;
    public final WeatherLocationLoader loader = sunMoonHandler;
    // The location's weather (current and forecast).
    public final WeatherLocationLoader weather = sunMoonHandler;
    // Its location and weather parts (Scene: a widget's model).
    public final ModelComponents components = new ModelComponents(this);
    // The weather that the user reported for this location takes the place of the current weather.
    public boolean userWeatherEnabled;
    // A season that replaces the one the location's date gives, while enabled.
    public String seasonOverride;
    public boolean seasonOverrideEnabled;
    // The model's options: wallpaper use, and the signal that reports their changes.
    public final WeatherModelOptions options = new WeatherModelOptions();

    public WeatherModel(LocationManager2 locationManager, String name) {
        super(locationManager, name);
    }
}
