/*
 * Reads Build.VERSION.SDK_INT by reflection once, when the class loads. sdkInt stays null off
 * Android, on any lookup failure, or for a non-positive value.
 */
package unnamed;

public abstract class AndroidSdkVersion {
    public static final Integer sdkInt;

    static {
        Integer num;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            num = obj instanceof Integer ? (Integer) obj : null;
        } catch (Throwable e) {
            num = null;
        }
        sdkInt = (num == null || num.intValue() <= 0) ? null : num;
    }
}
