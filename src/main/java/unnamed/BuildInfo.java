package unnamed;

/**
 * The build's facts under the name its callers use: DeviceQuirks' statics, the version code and
 * the inline-marker flags word that the weather and action code read.
 */
public abstract class BuildInfo extends DeviceQuirks {
    public static final int flags = 0;

    /** The app's version code, as the package manager reports it. */
    public static int versionCode() {
        return getVersionCode();
    }
}
