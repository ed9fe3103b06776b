package unnamed;

/**
 * The app-wide shared instance that WeatherUtils.getSharedInstance gives, made on first use.
 */
public final class SharedInstance {
    public static final Lazy instance = new Lazy(SharedInstance::new);
}
