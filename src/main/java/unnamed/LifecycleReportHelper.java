/*
 * Connects platform Activities to the AndroidX lifecycle. injectReportFragment hooks an activity
 * so its lifecycle events get reported: it registers activity lifecycle callbacks on API 29 and up
 * and adds a headless ReportFragment under a fixed tag at most once. addObserver forwards a single
 * event to the activity's LifecycleRegistry.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public abstract class LifecycleReportHelper {
    public static void addObserver(Activity activity, androidx.lifecycle.Lifecycle.Event event) {
        // Touching the event before any check makes a null event throw at once, even for
        // activities that would otherwise be skipped.
        event.getClass();
        // Activities that are not lifecycle owners, or whose lifecycle is not a LifecycleRegistry,
        // get no event and no error (ReportFragment.dispatch; the activities are the served
        // AndroidX lifecycle owners).
        if (!(activity instanceof androidx.lifecycle.LifecycleOwner)) {
            return;
        }
        androidx.lifecycle.Lifecycle lifecycle = ((androidx.lifecycle.LifecycleOwner)activity).getLifecycle();
        if (!(lifecycle instanceof LifecycleRegistry)) {
            return;
        }
        ((LifecycleRegistry)lifecycle).handleLifecycleEvent(event);
    }

    public static void injectReportFragment(Activity activity) {
        // The callbacks are added only on API 29 and up, while the fragment below is added on
        // every version.
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.LifecycleCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps a second call for the same activity from adding a duplicate
        // fragment.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Running the pending transaction right away means a repeated call finds the fragment
            // by its tag instead of adding another.
            fragmentManager.executePendingTransactions();
        }
    }
}
