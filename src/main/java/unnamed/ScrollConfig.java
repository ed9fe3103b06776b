/*
 * Reads the platform scroll friction once, when the class is initialized, and keeps it as a
 * constant.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollConfig {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();
}
