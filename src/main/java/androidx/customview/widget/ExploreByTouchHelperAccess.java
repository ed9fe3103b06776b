package androidx.customview.widget;

import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Reaches ExploreByTouchHelper's package-private node building and action dispatch for the tree's
 * copy of its node provider (unnamed.AccessibilityNodeProviderAdapter).
 */
public final class ExploreByTouchHelperAccess {
    private ExploreByTouchHelperAccess() {
    }

    /** The node info of the virtual view (the host view itself for HOST_ID). */
    public static AccessibilityNodeInfoCompat obtainAccessibilityNodeInfo(ExploreByTouchHelper helper, int virtualViewId) {
        return helper.obtainAccessibilityNodeInfo(virtualViewId);
    }

    /** Performs the action on the virtual view (or on the host for HOST_ID). */
    public static boolean performAction(ExploreByTouchHelper helper, int virtualViewId, int action, Bundle arguments) {
        return helper.performAction(virtualViewId, action, arguments);
    }
}
