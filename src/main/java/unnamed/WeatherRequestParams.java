package unnamed;

/**
 * The request parameters a model holder carries; they name the source of its weather requests.
 */
public interface WeatherRequestParams {
    WeatherRequestSource getRequestSource();
}
