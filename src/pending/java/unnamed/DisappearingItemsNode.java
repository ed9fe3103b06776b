package unnamed;

/**
 * The modifier node that DisappearingItemsElement makes for an ItemLayoutPlanner: it holds the
 * planner whose disappearing items it shows. The element swaps the planner when it changes while
 * this node is attached.
 */
final class DisappearingItemsNode extends ItemKey {
    public ItemLayoutPlanner animator;
}
