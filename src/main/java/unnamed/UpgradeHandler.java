package unnamed;


/**
 * Told by the host when the app's version code differs from the one stored at the last launch.
 */
public final class UpgradeHandler {
    /** Set once this launch is the first one after an upgrade. */
    public static boolean upgraded;

    public static void onVersionChanged() {
        upgraded = true;
        DebugLog.info("UpgradeHandler", "onVersionChanged(), versionCode=" + BuildInfo.versionCode());
    }
}
