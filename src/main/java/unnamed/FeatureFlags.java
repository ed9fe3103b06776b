package unnamed;

/**
 * Flags and modes that several parts read under this one name: the content modes of a landscape
 * context (NONE, DAY, NIGHT, DUSK), the culture and region of a location (DEFAULT, SLAVIC,
 * ALTERNATE, INTER_REGION), the sections that a widget configuration screen shows, and two global
 * switches.
 */
public final class FeatureFlags {
    public static final FeatureFlags NONE = new FeatureFlags("none");
    public static final FeatureFlags DAY = new FeatureFlags("day");
    public static final FeatureFlags NIGHT = new FeatureFlags("night");
    public static final FeatureFlags DUSK = new FeatureFlags("dusk");

    public static final FeatureFlags DEFAULT = new FeatureFlags("default");
    public static final FeatureFlags SLAVIC = new FeatureFlags("slavic");
    public static final FeatureFlags ALTERNATE = new FeatureFlags("alternate");
    public static final FeatureFlags INTER_REGION = new FeatureFlags("inter_region");

    public static boolean radarButtonGuide;
    public static boolean proVersion;

    public final String id;

    // Widget configuration: whether the screen offers the "Show controls" switch and the font
    // section.
    public boolean isControlsEnabled;
    public boolean isFontSectionEnabled;

    public FeatureFlags() {
        this.id = null;
    }

    private FeatureFlags(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id != null ? id : "isControlsEnabled=" + isControlsEnabled + ", isFontSectionEnabled=" + isFontSectionEnabled;
    }
}
