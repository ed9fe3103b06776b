package unnamed;

import android.graphics.Point;

/**
 * What the app found out about the device when it started: the TV flag, the screen size in pixels
 * and the smallest and largest size the display reports.
 */
public abstract class DeviceProfile {
    public static boolean isTv;
    public static boolean isXiaomi;
    public static boolean isLowEnd;
    public static int screenWidth;
    public static int screenHeight;
    public static Point smallestSize;
    public static Point largestSize;
}
