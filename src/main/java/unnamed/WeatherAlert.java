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
    // "unknown" until the report names one of the known severities.
    public String severity = "unknown";
    public String icon;
    public long onset;
    public long ends;
    public long expires;
    public AlertArea area;
    // A page or an action with more about the alert, offered on its row in the alert list
    // (LandscapeListAdapter); the report names none, so both stay null unless set.
    public String infoUrl;
    public Runnable infoAction;

    public WeatherAlert(String locationId) {
        this.locationId = locationId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getSessionId() {
        return this.id;
    }

    public final String key() {
        return this.id;
    }

    public final String id() {
        return this.id;
    }

    // Past its expiry time, or its end time where it names no expiry.
    public final boolean isExpired() {
        long time = this.expires;
        if (Clock2.isNullTime(time)) {
            time = this.ends;
        }
        if (!Clock2.isNullTime(time)) {
            return Clock2.getCurrentTime() > time;
        }
        ThrowHelpers.throwIllegalState("expirationGmt is NaN");
        return false;
    }

    public final boolean isDismissed() {
        return isExpired();
    }

    // An alert needs its id and title.
    public final boolean isIncomplete() {
        return this.id == null || this.title == null;
    }
}
