package unnamed;

/**
 * The values a weather alert may carry: its severities from least to most severe (callers rank
 * alerts by their index here), and the alert kinds that have an "alert_" icon (AndroidImages).
 */
public final class AlertValues {
    public static final String[] severityNames = {"unknown", "minor", "moderate", "severe", "extreme"};
    public static final String[] iconNames = {"fire", "flood", "frost", "heat", "high_surf", "mist", "rain", "small_craft_advisory", "snow", "storm", "thunderstorm", "wind"};
}
