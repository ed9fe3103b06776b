package unnamed;

/**
 * The phase a layout node is in (Compose's LayoutNode.LayoutState): measuring or laying out, in
 * the lookahead pass or the main one, or Idle between passes. ConstraintLayout's class holds the
 * name LayoutState in this package, so the enum stands under this name.
 */
public enum NodeLayoutState {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
