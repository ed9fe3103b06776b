package unnamed;

/** Shared values of the alarm list: the weekday initials and the colour of a chosen day by hour. */
public final class ClockUtils {
    /** One-letter weekday names, built once by AlarmListAdapter. */
    public static String[] dayInitials;

    /** The colour of a chosen weekday button at each hour of the day: deep blue at night, light at noon. */
    public static final String[] hourColors = {
            "#1A237E", "#1A237E", "#1C2785", "#1E2B8C", "#213093", "#26379B",
            "#2C3FA3", "#3447AB", "#3D50B3", "#4659BB", "#5063C2", "#5A6DC9",
            "#6477D0", "#5A6DC9", "#5063C2", "#4659BB", "#3D50B3", "#3447AB",
            "#2C3FA3", "#26379B", "#213093", "#1E2B8C", "#1C2785", "#1A237E"};

    private ClockUtils() {
    }
}
