package unnamed;

import android.graphics.Rect;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * The bounds of an accessibility node in its parent (ExploreByTouchHelper's node adapter for
 * FocusStrategy), which RectPositionComparator reads when it orders virtual views.
 */
public final class NodeRectSource implements RectSource {
    @Override
    public void obtainBounds(Object node, Rect outBounds) {
        ((AccessibilityNodeInfoCompat) node).getBoundsInParent(outBounds);
    }
}
