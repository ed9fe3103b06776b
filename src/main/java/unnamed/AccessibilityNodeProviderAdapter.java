/*
 * Exposes the virtual views of an ExploreByTouchHelper through the AccessibilityNodeProviderCompat
 * interface. Node creation, focus lookup and actions are each passed on to the helper held in
 * host.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.customview.widget.ExploreByTouchHelper;
import androidx.customview.widget.ExploreByTouchHelperAccess;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProviderCompat {
    public final ExploreByTouchHelper host;

    public AccessibilityNodeProviderAdapter(ExploreByTouchHelper accessibilityDelegate) {
        this.host = accessibilityDelegate;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        // The helper's node is unwrapped to its platform form and handed to
        // AccessibilityNodeInfo.obtain, which returns a node initialized from it, and that node is
        // wrapped again as a compat node.
        AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(
                ExploreByTouchHelperAccess.obtainAccessibilityNodeInfo(this.host, virtualViewId).unwrap());
        return new AccessibilityNodeInfoCompat(obtain);
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focusType) {
        int p;
        ExploreByTouchHelper scrollCaptureTarget = this.host;
        // 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY; every other focus type, FOCUS_INPUT (1)
        // among them, is answered with the keyboard-focused virtual view.
        if (focusType == 2) {
            p = scrollCaptureTarget.getAccessibilityFocusedVirtualViewId();
        } else {
            p = scrollCaptureTarget.getKeyboardFocusedVirtualViewId();
        }
        // Integer.MIN_VALUE is ExploreByTouchHelper's invalid id, meaning no virtual view holds
        // that focus, so null is returned instead of building a node.
        if (p == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(p);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return ExploreByTouchHelperAccess.performAction(this.host, virtualViewId, action, arguments);
    }
}
