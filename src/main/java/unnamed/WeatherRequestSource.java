package unnamed;

/**
 * Where a weather request comes from, as the model's request parameters tell it.
 */
public interface WeatherRequestSource {
}
