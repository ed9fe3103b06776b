package unnamed;

/**
 * The Android API level of the device, read once by reflection from android.os.Build.VERSION;
 * null off Android or where it cannot be read.
 */
public final class SdkVersion {
    public static final Integer current;

    static {
        Integer version = null;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer && (Integer) value > 0) {
                version = (Integer) value;
            }
        } catch (Throwable e) {
            // not on Android
        }
        current = version;
    }

    private SdkVersion() {
    }
}
