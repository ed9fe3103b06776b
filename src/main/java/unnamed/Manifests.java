package unnamed;

/**
 * The library manifest found on the class path (WeatherUtils.loadManifests): init marks it
 * initialized, once one single manifest is found.
 */
public final class Manifests {
    public static volatile boolean initialized;

    private Manifests() {
    }

    public static void init() {
        initialized = true;
    }
}
