/*
 * Injects the lifecycle report fragment into each activity as it is created, leaving every other
 * lifecycle callback empty.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedListener extends EmptyActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LifecycleReportHelper.injectReportFragment(activity);
    }
}
