package unnamed;

/**
 * The weather source of a scene's weather model: its location's weather loader, whose change
 * signal reports each update (onUpdate).
 */
public final class WeatherSource {
    public final WeatherLocationLoader loader;
    public final Signal onUpdate;

    public WeatherSource(WeatherLocationLoader loader) {
        this.loader = loader;
        this.onUpdate = loader.changeSignal;
    }
}
