package unnamed;

/**
 * The colour scheme that a small clock widget's clock and its large forecast share
 * (ClockSmallExtendedWidgetController): the text colour and background alpha of the widget's
 * settings, so both parts match.
 */
public final class WidgetColorSchemes {
    /** The scheme last made by update; null when the layout uses no shared scheme. */
    public static ColorScheme current;

    private WidgetColorSchemes() {
    }

    /** Makes current from settings for the large forecast layout; the other layouts share none. */
    public static void update(SystemSettingsSnapshot settings, boolean largeForecast) {
        current = largeForecast ? new ColorScheme(settings.textColor, settings.backgroundAlpha) : null;
    }
}
