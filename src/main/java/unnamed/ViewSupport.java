package unnamed;

import android.os.Build;

/**
 * Platform view support that AppCompat's ViewUtils checks once (SDK_LEVEL_SUPPORTS_AUTOSIZE):
 * whether the platform (API 27+) does what the compat views otherwise do themselves.
 */
public abstract class ViewSupport {
    public static final boolean enabled = Build.VERSION.SDK_INT >= 27;
}
