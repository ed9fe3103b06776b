/*
 * Abstract base for Android services that adds only a static $stable set to 0.
 */
package unnamed;

import android.app.Service;

public abstract class AppBaseService extends Service {
    public static final int $stable;

    static {
        $stable = 0;
    }
}
