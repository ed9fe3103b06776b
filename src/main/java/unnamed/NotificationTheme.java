package unnamed;

/**
 * The notification themes by the names NotificationSettings.theme holds: "default" keeps the
 * system's notification look, "day" is light and "night" dark.
 */
public final class NotificationTheme {
    public static final String DEFAULT = "default";
    public static final String DAY = "day";
    public static final String NIGHT = "night";

    private NotificationTheme() {
    }
}
