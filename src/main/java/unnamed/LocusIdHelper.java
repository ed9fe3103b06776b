/*
 * Static pass-throughs to platform calls that exist only from API 29, each forwarding its
 * arguments unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.LocusId;
import android.content.res.Resources;
import android.view.ViewGroup;

/**
 * Calls that exist only from API 29; callers check the SDK level first.
 */
public abstract class LocusIdHelper {
    public static LocusId create(String id) {
        return new LocusId(id);
    }

    public static void registerLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        // Registers the callbacks for this one activity, not for every activity of the
        // application.
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        // True holds back layout passes for the group until it is called again with false.
        group.suppressLayout(suppress);
    }

    public static void rebase(Resources.Theme theme) {
        theme.rebase();
    }
}
