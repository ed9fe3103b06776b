package unnamed;

/**
 * The widget providers' names by provider id (1 mini, 2 nano, 3 forecast, 4 inspector, 5 clock,
 * 6 small clock; 0 is no provider).
 */
public final class WidgetProviders {
    public static final String[] names = {"?", "mini", "nano", "forecast", "inspector", "clock", "clockSmall"};
}
