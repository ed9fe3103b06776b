/*
 * Singleton that reports the device's Android SDK level.
 */
package unnamed;

public final class PlatformInfo {
    public static final PlatformInfo INSTANCE = new PlatformInfo();

    public final int getVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
