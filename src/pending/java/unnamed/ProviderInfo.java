package unnamed;

/**
 * The type of WeatherLocationLoader.provider. Nothing in the tree sets that field, and its one
 * reader (CopyrightBar's forecast source label) reads the forecast's own provider id and link
 * (WeatherForecast.provider / weatherStats) instead, so no member is known.
 */
public interface ProviderInfo {
}
