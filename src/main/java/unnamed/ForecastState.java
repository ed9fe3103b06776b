package unnamed;

/**
 * The forecast row state of the location properties screen: the initial value of
 * LocationPropertiesViewModel.forecastState. No caller in the tree sets or reads a member of it.
 */
public final class ForecastState {
}
