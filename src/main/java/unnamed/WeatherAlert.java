package unnamed;

import java.util.Comparator;

/**
 * One weather alert for a location: what it is, how severe, and when it begins (onset), ends and
 * expires (GMT ms).
 */
public final class WeatherAlert {
    // Alerts in the order they begin.
    public static final Comparator<WeatherAlert> COMPARATOR = (a, b) -> Long.compare(a.onset, b.onset);

    public final String locationId;
    public String id;
    public String title;
    public String summary;
    public String description;
    public String instruction;
    public String severity;
    public String icon;
    public long onset;
    public long ends;
    public long expires;
    public AlertArea area;

    public WeatherAlert(String locationId) {
        this.locationId = locationId;
    }

    public final String getId() {
        return this.id;
    }

    // An alert needs its id and title.
    public final boolean isIncomplete() {
        return this.id == null || this.title == null;
    }
}
