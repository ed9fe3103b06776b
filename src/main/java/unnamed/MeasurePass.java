package unnamed;

import java.util.List;

/**
 * A layout node's measure pass (Compose's MeasurePassDelegate) as the inner layer reads it: how
 * the parent used the node, its alignment lines, its layout delegate (host) and pending flags,
 * its children's measurables, and its inner coordinator.
 */
public abstract class MeasurePass extends SizedItem {
    public PlacementUsage usage = PlacementUsage.NotUsed;
    public final AlignmentState alignment = new AlignmentState();
    /**
     * Set while the alignment lines are being gathered, so reading them does not count as a use.
     */
    public boolean queryingLines;
    public final LayoutPassState host;
    public boolean pendingLayout;
    public boolean pendingChildLayout;

    public MeasurePass(LayoutPassState host) {
        this.host = host;
    }

    /**
     * The children's measurables for the node's measure policy.
     */
    public abstract List getMeasurables();

    /**
     * Called once the node has been placed.
     */
    public abstract void onPlaced();

    /**
     * The node's inner coordinator.
     */
    public abstract CoordinatorNode getInnerLayer();

    /**
     * Lays out the node's children.
     */
    public abstract void layoutChildren();
}
