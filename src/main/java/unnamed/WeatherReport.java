package unnamed;

import java.util.List;

/**
 * The weather alerts of a location as its provider reports them: the area, the provider, the
 * alerts in the order given and sorted by WeatherAlert.COMPARATOR.
 */
public final class WeatherReport {
    // The form of the stored report.
    public static final int VERSION = 1;

    public LiteralMatcher area;
    public HourMinuteFormat provider;
    public List alerts;
    public List sortedAlerts;
}
