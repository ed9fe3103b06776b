package unnamed;

/**
 * The change event of an alert's user state: the WeatherAlertInfo that changed.
 */
public interface AlertUpdate {
}
