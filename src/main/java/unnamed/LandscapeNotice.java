package unnamed;

/**
 * The "new landscapes" notice of a location; at most one is shown (SwitchTask kind 10 hides it
 * and marks the location's landscapes as notified).
 */
public final class LandscapeNotice {
    public static LandscapeNotice current;
    public final String locationId;

    public LandscapeNotice(String locationId) {
        this.locationId = locationId;
    }

    public static void hide() {
        current = null;
    }
}
