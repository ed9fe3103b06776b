package unnamed;

import android.graphics.Rect;
import android.view.View;
import androidx.collection.MutableIntObjectMap;

/**
 * The accessibility delegate of a layout tree's owner view (Compose's
 * AndroidComposeViewAccessibilityDelegateCompat) as its scroll reporting reads it (ActionLambda,
 * case 3): the view, the current semantics nodes by virtual view id, the focused (primary) and
 * hovered (secondary) virtual views with their node infos, and the scroll ranges last reported
 * by virtual view id.
 */
public abstract class SemanticsAccessibilityHelper {
    public final View view;
    public int primaryViewId = Integer.MIN_VALUE;
    public int secondaryViewId = Integer.MIN_VALUE;
    public NodeInfoWrapper primaryNodeInfo;
    public NodeInfoWrapper secondaryNodeInfo;
    public final MutableIntObjectMap startAxisMap = new MutableIntObjectMap();
    public final MutableIntObjectMap endAxisMap = new MutableIntObjectMap();
    /**
     * The current semantics nodes (NodeEntry) by virtual view id.
     */
    public MutableIntObjectMap currentNodes = new MutableIntObjectMap();

    public SemanticsAccessibilityHelper(View view) {
        this.view = view;
    }

    public final MutableIntObjectMap getCurrentNodes() {
        return this.currentNodes;
    }

    /**
     * The virtual view id of a semantics node id (the root's node is the view itself, -1).
     */
    public abstract int toVirtualViewId(int semanticsNodeId);

    /**
     * The node's bounds on the screen; throws IllegalStateException when the node is gone.
     */
    public abstract Rect boundsOf(NodeEntry entry);

    /**
     * Tells accessibility that the subtree of the layout node changed, if it is watched.
     */
    public abstract void notifySubtreeChanged(UiNode node);
}
