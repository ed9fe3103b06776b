package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProviderCompat {
    public final ExploreByTouchHelper host;

    public AccessibilityNodeProviderAdapter(ExploreByTouchHelper accessibilityDelegate) {
        this.host = accessibilityDelegate;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        // Copies the helper's node info so the caller gets its own instance.
        AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(
                this.host.obtainAccessibilityNodeInfo(virtualViewId).info);
        return new AccessibilityNodeInfoCompat(obtain);
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focusType) {
        int p;
        ExploreByTouchHelper scrollCaptureTarget = this.host;
        // Focus type 2 asks for accessibility focus; any other type uses keyboard focus.
        if (focusType == 2) {
            p = scrollCaptureTarget.mAccessibilityFocusedVirtualViewId;
        } else {
            p = scrollCaptureTarget.mKeyboardFocusedVirtualViewId;
        }
        // Integer.MIN_VALUE means no virtual view holds that focus.
        if (p == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(p);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.host.performAction(virtualViewId, action, arguments);
    }
}
