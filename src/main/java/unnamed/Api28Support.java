/*
 * Computes once, when the class loads, whether the device runs API level 28 or later.
 */
package unnamed;

import android.os.Build;

public abstract class Api28Support {
    public static final boolean isApi28;


    static {
        isApi28 = Build.VERSION.SDK_INT >= 28;
    }
}
