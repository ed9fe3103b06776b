/*
 * Fragment strict-mode support: reportReuse builds a FragmentReuseViolation and logs it at debug
 * level, then looks up the policy. getPolicy walks the parent chain but always returns the shared
 * empty default.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentStrictModeUtils {
    public static final EmptyRegistry DEFAULT_POLICY = EmptyRegistry.instance;

    public static EmptyRegistry getPolicy(Fragment fragment) {
        // Climbs through parent fragments until null; checking isAdded first keeps
        // getParentFragmentManager from being called on a fragment that has no manager.
        while(fragment != null) {
            if(fragment.isAdded()) {
                fragment.getParentFragmentManager().getClass();
            }
            fragment = fragment.getParentFragment();
        }
        return FragmentStrictModeUtils.DEFAULT_POLICY;
    }

    public static void logViolation(Violation violation) {
        // Level 3 is Log.DEBUG, matching the Log.d call.
        if(FragmentManager.isLoggingEnabled(3)) {
            Log.d("FragmentManager", ("StrictMode violation in " + violation.getFragment().getClass().getName()), violation);
        }
    }

    public static final void reportReuse(Fragment fragment, String previousFragmentId) {
        // Calling getClass on each argument throws NullPointerException early when it is null.
        fragment.getClass();
        previousFragmentId.getClass();
        FragmentReuseViolation violation = new FragmentReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        logViolation(violation);
        FragmentStrictModeUtils.getPolicy(fragment).getClass();
    }
}
