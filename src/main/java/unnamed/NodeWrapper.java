package unnamed;

/**
 * The layout node as its layout pass reads it (Compose's MeasurePassDelegate.layoutNode, which is
 * the delegate's own LayoutNode): its inner coordinator and that coordinator's lookahead delegate.
 * UiNode is one.
 */
public interface NodeWrapper {
    CoordinatorNode getInnerCoordinator();

    LookaheadWrapper getLookaheadWrapper();
}
