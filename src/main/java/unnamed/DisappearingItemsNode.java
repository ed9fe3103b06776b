package unnamed;

/**
 * The modifier node that DisappearingItemsElement makes for an ItemLayoutPlanner: it holds the
 * planner whose disappearing items it shows. The element swaps the planner when it changes while
 * this node is attached.
 */
final class DisappearingItemsNode extends ItemKey {
    public ItemLayoutPlanner animator;

    /** Once attached, the planner knows this node as the one showing its items. */
    @Override
    public void onAttach() {
        this.animator.layoutReference = this;
    }

    /** On detach the planner's items are released, as the element does for a replaced planner. */
    @Override
    public void onDetach() {
        this.animator.disposeItems();
        this.animator.layoutReference = null;
    }
}
