package unnamed;

/**
 * The parts of a location model that keep it up to date: its location and its weather. A managed
 * model is driven by its owner (a widget scene) instead of the app's location selection.
 */
public final class ModelComponents {
    public boolean managed;
    public final LocationComponent location;
    public final WeatherLocationLoader weather;

    public ModelComponents(WeatherModel model) {
        this.location = new LocationComponent();
        this.weather = model.weather;
    }
}
