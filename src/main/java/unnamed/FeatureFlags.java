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
    // The culture whose national day dresses the grandpa in the "_p" holiday cloth (Player); the
    // American one.
    public static final FeatureFlags ALTERNATE = new FeatureFlags("alternate", true);
    public static final FeatureFlags INTER_REGION = new FeatureFlags("inter_region");

    public static boolean radarButtonGuide;
    /** Read (not acted on) before the HUD's seasons control changes mode. */
    public static boolean enabled;
    public static boolean proVersion;

    public final String id;
    /** Whether this is the American culture (the grandpa's and grandma's "american" skins). */
    public final boolean isAmerican;

    // Widget configuration: whether the screen offers the "Show controls" switch and the font
    // section.
    public boolean isControlsEnabled;
    public boolean isFontSectionEnabled;

    public FeatureFlags() {
        this.id = null;
        this.isAmerican = false;
    }

    private FeatureFlags(String id) {
        this(id, false);
    }

    private FeatureFlags(String id, boolean isAmerican) {
        this.id = id;
        this.isAmerican = isAmerican;
    }

    @Override
    public String toString() {
        return id != null ? id : "isControlsEnabled=" + isControlsEnabled + ", isFontSectionEnabled=" + isFontSectionEnabled;
    }
}
